/*
 * Shows a fixed privacy-agreement text under a title bar. getContentViewId supplies the shared
 * layout, the binding fills the four view fields, and initView then writes the text and title into
 * them and hides the right-hand title button. initView must run only while those fields are bound;
 * before binding or after unbind its first setText throws NullPointerException. initData is empty
 * because nothing is fetched.
 */
package com.elberel.sjdl;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elberel.sjdl.base.BaseActivity;

/**
 * 隐私协议
 */
public class AgreementActivity extends BaseActivity {
    /**
     * These four views are set by AgreementActivity_ViewBinding and set back to null by its unbind.
     */
    ImageView backward;
    TextView textTitle;
    TextView btnTitleRight;
    TextView tvContent;

    /**
     * Shown as-is in tvContent; each "\n" starts a new line on screen.
     */
    String agreementText = "示例科技有限公司（以下简称“示例科技”或“我们”）重视用户（以下简称“您”）的个人信息保护。本《隐私协议》说明“示例助手”软件（以下简称“本软件”）如何收集、使用、存储和保护您的个人信息。请您在使用本软件前仔细阅读本协议，您的注册、登录、使用等行为即视为您已阅读并同意本协议。\n" +
            " 一、我们收集的信息\n" +
            " 1、账号信息\n" +
            "您注册或登录时提供的手机号码、登录密码，以及实名认证时提供的姓名、身份证号码。\n" +
            " 2、业务信息\n" +
            "您在使用本软件过程中录入的商户资料（商户名称、联系人、联系电话、地址、门店图片等）、设备信息、订单信息、钱包及提现账号信息。\n" +
            " 3、设备与位置信息\n" +
            "为保障账号安全和提供商户入驻、周边设备查询等功能，我们会在您授权后获取手机设备识别码和位置信息。\n" +
            " 二、信息的使用\n" +
            "1、用于为您提供商户管理、设备管理、订单查询、收益结算和提现等服务；\n" +
            "2、用于身份验证、安全防范和处理纠纷；\n" +
            "3、用于向您发送服务通知，例如订单提醒、设备离线提醒和收益到账提醒。\n" +
            " 三、信息的共享\n" +
            "我们不会向任何无关第三方出售或提供您的个人信息。仅在以下情形下共享必要的信息：获得您的明确同意；为完成提现而向支付机构提供收款账号信息；依据法律法规或有权机关的要求。\n" +
            " 四、信息的存储与保护\n" +
            "您的个人信息存储于中华人民共和国境内。我们采取加密传输、访问控制等安全措施保护您的信息，防止信息被泄露、篡改或丢失。\n" +
            " 五、您的权利\n" +
            "您可以在本软件中查询、更正您的个人资料，修改登录密码和支付密码，也可以联系我们注销账号。注销后我们将删除或匿名化处理您的个人信息，法律法规另有规定的除外。\n" +
            " 六、其他\n" +
            "1、本协议可由示例科技适时更新，更新后的协议在本软件中公布后生效。如您不同意更新后的内容，请停止使用本软件。\n" +
            "2、本协议的效力、解释及纠纷的解决，适用中华人民共和国法律。\n\n" +
            "本《隐私协议》的最终解释权归示例科技所有。\n";

    /**
     * A layout returned here without these four ids would leave the fields null and make initView
     * fail.
     */
    @Override
    protected int getContentViewId(Bundle savedInstanceState) {
        // Same layout as RuleUseActivity and UserAgreementActivity: backward, text_title,
        // btn_title_right and tv_content.
        return R.layout.activity_user_agreement;
    }

    @Override
    public void initView() {
        tvContent.setText(agreementText);
        textTitle.setText("隐私协议");
        // GONE, not INVISIBLE, so the unused button also gives up its space in the title bar.
        btnTitleRight.setVisibility(View.GONE);
    }

    /**
     * Left empty: the text is built into the class, so there is nothing to request.
     */
    @Override
    public void initData() {

    }
}
