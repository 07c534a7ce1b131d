/*
 * Shows a fixed user-agreement text under a title bar, built the same way as the privacy screen.
 * getContentViewId names the layout, the binding fills the four view fields, and initView writes
 * the text and title and hides the right-hand button. initView must run while those fields are
 * bound; before binding or after unbind the first setText throws NullPointerException.
 */
package com.elberel.sjdl;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elberel.sjdl.base.BaseActivity;

/**
 * 用户协议
 */
public class UserAgreementActivity extends BaseActivity {
    /**
     * These four views are set by UserAgreementActivity_ViewBinding and set back to null by its
     * unbind.
     */
    ImageView backward;
    TextView textTitle;
    TextView btnTitleRight;
    TextView tvContent;

    /**
     * Shown as-is in tvContent; each "\n" starts a new line on screen.
     */
    String agreementText = "欢迎您使用“示例助手”软件服务（以下简称“服务”）。本《用户协议》（以下简称“协议”）是您（以下简称“用户”）与示例科技有限公司（以下简称“示例科技”）之间关于使用服务的约定。请您在注册前认真阅读本协议，您的注册、登录、使用等行为将视为对本协议的接受。\n" +
            " 一、服务内容\n" +
            "“示例助手”是面向示例共享充电宝代理商、合伙人及其员工的管理工具，提供商户入驻与管理、设备下发与回收、订单查询、收益统计、钱包与提现等功能。具体服务内容以软件实际提供的为准。\n" +
            " 二、账号\n" +
            "1、用户应使用本人手机号码注册账号，并按要求完成实名认证。\n" +
            "2、用户应妥善保管登录密码、支付密码和短信验证码。凡使用用户账号和密码进行的操作，均视为用户本人的行为。\n" +
            "3、如发现账号被他人使用，用户应立即修改密码并通知示例科技。\n" +
            " 三、用户的义务\n" +
            "1、用户录入的商户、设备和账户信息应真实、准确、完整。\n" +
            "2、用户不得利用服务从事违法活动，不得虚构交易、恶意套取收益，不得干扰服务的正常运行。\n" +
            "3、用户违反本协议的，示例科技有权暂停或终止其使用服务，并依法追究相关责任。\n" +
            " 四、收益与提现\n" +
            "用户的分润收益以系统结算结果为准。提现须使用用户本人的收款账号，提现的手续费、限额和到账时间以提现页面的说明为准。\n" +
            " 五、服务的变更与中断\n" +
            "因系统维护、升级或不可抗力导致服务中断的，示例科技将尽力提前通知并尽快恢复。\n" +
            " 六、其他\n" +
            "1、本协议可由示例科技随时更新，更新后的条款在软件中公布后生效。用户继续使用服务即视为接受修改后的协议。\n" +
            "2、本协议的效力、解释及纠纷的解决，适用中华人民共和国法律。协商不成的，提交示例科技注册地有管辖权的人民法院管辖。\n" +
            "3、本协议任何条款无论因何种原因无效或不具可执行性，其余条款仍有效。\n\n" +
            "本《协议》版权由示例科技所有，示例科技保留一切对本《协议》解释的权利。\n";

    /**
     * Any layout used here must carry the ids the binding looks up, or the fields stay null.
     */
    @Override
    protected int getContentViewId(Bundle savedInstanceState) {
        // Same layout as RuleUseActivity: backward, text_title, btn_title_right and tv_content.
        return R.layout.activity_user_agreement;
    }

    @Override
    public void initView() {
        tvContent.setText(agreementText);
        textTitle.setText("用户协议");
        // GONE frees the button's space as well as hiding it; this screen has no right-hand
        // action.
        btnTitleRight.setVisibility(View.GONE);
    }

    /**
     * Empty because the text is a field; no request or state is needed.
     */
    @Override
    public void initData() {

    }
}
