/*
 * Contact-support screen that sets its title, hides the right-hand title button and reacts to taps
 * on three rows. One row places a phone call after a permission check, and the other two each copy
 * a fixed string to the clipboard and confirm with a toast. The generated binding class injects
 * the views and sends all three clicks to onViewClicked.
 */
package com.elberel.sjdl.ui.user;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elberel.sjdl.R;
import com.elberel.sjdl.base.BaseActivity;
import com.elberel.sjdl.utils.MyUtils;

public class UserServiceActivity extends BaseActivity {


    @BindView(R.id.backward)
    ImageView backward;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.btn_title_right)
    TextView btnTitleRight;
    @BindView(R.id.tvCallPhone)
    TextView tvCallPhone;
    @BindView(R.id.tvWX)
    TextView tvWX;
    @BindView(R.id.tvQQ)
    TextView tvQQ;
    @BindView(R.id.container)
    LinearLayout container;

    @Override
    protected int getContentViewId(Bundle savedInstanceState) {
        return R.layout.activity_user_service;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        textTitle.setText("联系客服");
        // This screen has no right-hand title action, so the button is removed from the layout
        // with GONE.
        btnTitleRight.setVisibility(View.GONE);
    }


    @OnClick({R.id.tvCallPhone, R.id.tvWX, R.id.tvQQ})
    public void onViewClicked(View view) {
        ClipboardManager cmb;
        switch (view.getId()) {
            case R.id.tvCallPhone:
                // The call is placed only when the base class's requestPermissions returns true
                // for CALL_PHONE; otherwise this branch does nothing more.
                if (requestPermissions("需要打开拨号权限", new String[]{Manifest.permission.CALL_PHONE})) {
                    MyUtils.callPhone(this, "400-000-0000");
                }
                break;
            case R.id.tvWX:
                // Each copy branch replaces the whole clipboard text, so whatever the user had
                // copied before is overwritten.
                cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText("12345678900");
                toast("复制成功");

                break;
            case R.id.tvQQ:
                cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText("123456789");
                toast("复制成功");
                break;
        }
    }
}
