/*
 * Collects a real name and an ID card number, refuses to go on while either is empty after
 * trimming, and passes both to AutonymTowActivity as the "name" and "identity" extras.
 * AutonymOneActivity_ViewBinding fills the view fields and routes the confirm button to
 * onViewClicked, so the fields are usable only after binding.
 */
package com.elberel.sjdl.ui.autonym;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.elberel.sjdl.R;
import com.elberel.sjdl.base.BaseActivity;
import com.elberel.sjdl.view.ClearEditTextNoSphe;

/**
 * 实名认证一界面
 */


public class AutonymOneActivity extends BaseActivity {

    ImageView backward;
    TextView textTitle;
    TextView btnTitleRight;

    ClearEditTextNoSphe ceName;
    ClearEditTextNoSphe ceIdentity;
    Button btnConfirm;

    @Override
    protected int getContentViewId(Bundle savedInstanceState) {
        return R.layout.activity_autonym_one;
    }

    /**
     * The right-hand title button is hidden and the title set here. The entered values are read
     * only when confirm is clicked.
     */
    @Override
    public void initView() {
        btnTitleRight.setVisibility(View.GONE);
        textTitle.setText("完善个人资料");
    }

    @Override
    public void initData() {

    }



    /**
     * Name is checked before identity, so with both empty only the name toast shows.
     * Whitespace-only input counts as empty because of trim.
     */
    public void onViewClicked() {
        String Name = ceName.getText().toString().trim();
        String identity = ceIdentity.getText().toString().trim();
        if (TextUtils.isEmpty(Name)) {
            toast("请输入真实姓名");
            return;
        }
        if (TextUtils.isEmpty(identity)) {
            toast("请输入身份证号");
            return;
        }
        // The keys "name" and "identity" must match the getStringExtra keys in
        // AutonymTowActivity.initView.
        Intent towIntent = new Intent(this, AutonymTowActivity.class);
        towIntent.putExtra("name",Name);
        towIntent.putExtra("identity",identity);
        change(towIntent, false);
    }
}
