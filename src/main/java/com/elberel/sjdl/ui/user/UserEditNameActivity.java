/*
 * Nickname edit screen. It shows the current nickname as a hint, sends the trimmed input to the
 * server when the title-right button is pressed, and on success stores the input in
 * AppConfig.NICKNAME and closes. UserDetailsActivity reads that field in onResume, so the new name
 * shows there when this screen closes.
 */
package com.elberel.sjdl.ui.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elberel.sjdl.R;
import com.elberel.sjdl.base.BaseActivity;
import com.elberel.sjdl.config.AppConfig;
import com.elberel.sjdl.connector.HttpRequestCallback;
import com.elberel.sjdl.net.BigHttpUtils;
import com.elberel.sjdl.view.MyEditText;

import org.json.JSONException;

import butterknife.BindView;
import butterknife.OnClick;

public class UserEditNameActivity extends BaseActivity implements HttpRequestCallback {
    @BindView(R.id.backward)
    ImageView backward;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.btn_title_right)
    TextView btnTitleRight;
    @BindView(R.id.filter_edit)
    MyEditText filterEdit;
    @BindView(R.id.container)
    LinearLayout container;


    @Override
    protected int getContentViewId(Bundle savedInstanceState) {
        return R.layout.activity_user_edit_name;
    }

    @Override
    public void initView() {
        textTitle.setText("修改昵称");
        titleBg("确定");
        // The current nickname is only a hint, not text, so the field starts empty and the user
        // must type a name before submitting.
        filterEdit.setHint(AppConfig.NICKNAME);
    }

    @Override
    public void initData() {
        /*重要注意---由于在initview里面给他设置了值，所以这个方法里面无需书写任何相关用户要修改的数据*/
    }

    @OnClick(R.id.btn_title_right)
    public void onViewClicked() {
        // The input is trimmed, so an entry of only spaces counts as empty: it shows a prompt and
        // sends no request.
        String filterEditText = filterEdit.getText().toString().trim();
        if (TextUtils.isEmpty(filterEditText)) {
            toast("请输入昵称");
            return;
        }
        // The result comes back to this activity's onResponse or onFailure.
        BigHttpUtils.getBigHttpUtils().updateNickname(this, "https://agent.example/mapi/agent/updateNickname?", filterEditText, this);
    }

    /*修改用户昵称成功之后的回调，修改全局变量用于，别的界面需要再次获取*/
    @Override
    public void onResponse(String response, String code, String url) throws JSONException {
        // The response body and code are not checked, so any response counts as success. The
        // stored nickname is read again from the edit text, trimmed the same way as the submitted
        // value.
        toast("修改成功");
        AppConfig.NICKNAME = filterEdit.getText().toString().trim();

        finish();
    }

    @Override
    public void onFailure(String error, String code, String url) {
        toast(error);
    }
}
