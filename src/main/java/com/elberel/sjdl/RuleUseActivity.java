/*
 * Screen that shows the fixed permission-use rules. It hands its layout id to BaseActivity. In
 * initView it puts ruleText into tvContent, sets the title and hides the right title button. The
 * four view fields are assigned by RuleUseActivity_ViewBinding, and initView dereferences three of
 * them, so binding must happen first.
 */
package com.elberel.sjdl;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elberel.sjdl.base.BaseActivity;

/**
 * 权限使用规则
 */
public class RuleUseActivity extends BaseActivity {
    /**
     * The fields are package-private rather than private so that the generated binding class in
     * this package can assign them directly.
     */
    ImageView backward;
    TextView textTitle;
    TextView btnTitleRight;
    TextView tvContent;

    /**
     * Shown verbatim; the embedded \n breaks put each heading and clause on its own line.
     */
    String ruleText = "在此特别提醒您（用户）在注册成为用户之前，请认真阅读本《权限使用规则》（以下简称“规则”），确保您充分理解本规则中各条款。请您审慎阅读并选择接受或不接受本规则。您的注册、登录、使用等行为将视为对本规则的接受，并同意接受本规则各项条款的约束。本规则约定示例科技有限公司（以下简称“示例科技”）与用户之间关于“示例助手”软件服务（以下简称“服务”）的权利义务。“用户”是指注册、登录、使用本服务的个人。本规则可由示例随时更新，更新后的规则条款一旦公布即代替原来的规则条款，恕不再另行通知，用户可在本APP中查阅最新版规则条款。在修改规则条款后，如果用户不接受修改后的条款，请立即停止使用\"示例\"提供的服务，用户继续使用服务将被视为接受修改后的规则。\n" +
            " 一、权限使用说明\n" +
            " 1、手机号\n" +
            "用户在使用本服务前需要注册一个“示例助手”账号。“示例助手”账号应当使用手机号码绑定注册，请用户使用尚未与“示例助手”账号绑定的手机号码，以及未被服务根据本规则封禁的手机号码注册“示例助手”账号。服务可以根据用户需求或产品需要对账号注册和绑定的方式进行变更，而无须事先通知用户。\n" +
            " 2、手机设备识别码\n" +
            "鉴于“示例助手”账号的绑定注册方式，为用户提供更好的使用体验，您同意服务在注册时将允许您的手机号码及手机设备识别码等信息用于注册。\n" +
            " 3、相机\n" +
            "在“示例助手”使用过程中，用户如果使用“扫码”识别充电宝或机柜等设备二维码或SN编码时，需要调用相机功能用于识别扫码。同时如果用户需要上传商户图片或广告图片时，可选择使用相机拍照上传，“示例助手”不会在用户不知情情况下调用相机 \n" +
            " 4、拨号\n" +
            "方便用户可以在商户管理、服务商管理或设备管理等页面通过其他用户预留手机号或示例设备绑定手机号进行快速拨号，“示例助手”不会在用户后台自行拨号 \n" +
            " 5、存储\n" +
            " 在用户使用扫码功能时，可通过相册功能识别手机存储内部图片二维码；在商户管理中可使用图片设置商户图片；在广告发布功能中，可通过手机存储图片上传要发布广告内容。\n" +
            " 6、位置信息\n" +
            " 为了向用户提供更好的使用体验，“示例助手”会查询用户位置信息用于商户入驻时的地理位置快速输入，或用户周边充电宝列表的快速显示等\n" +
            " 二、其他\n" +
            "1、示例科技郑重提醒用户注意本规则中免除示例科技责任和限制用户权利的条款，请用户仔细阅读，自主考虑风险。未成年人应在法定监护人的陪同下阅读本规则。\n" +
            "2、本规则的效力、解释及纠纷的解决，适用于中华人民共和国法律。若用户和示例科技之间发生任何纠纷或争议，首先应友好协商解决，协商不成的，用户同意将纠纷或争议提交示例科技注册地有管辖权的人民法院管辖。\n" +
            "3、本规则的任何条款无论因何种原因无效或不具可执行性，其余条款仍有效，对双方具有约束力。\n\n" +
            "本《规则》版权由示例科技所有，示例科技保留一切对本《规则》解释的权利。\n";
    @Override
    protected int getContentViewId(Bundle savedInstanceState) {
        // The layout id is shared with the user-agreement screen. It must contain the backward,
        // text_title, btn_title_right and tv_content ids, or the required lookups in the binding
        // throw.
        return R.layout.activity_user_agreement;
    }

    @Override
    public void initView() {
        tvContent.setText(ruleText);
        textTitle.setText("权限使用规则");
        // GONE also frees the button's space in the title bar, unlike INVISIBLE.
        btnTitleRight.setVisibility(View.GONE);
    }

    @Override
    public void initData() {

    }
}
