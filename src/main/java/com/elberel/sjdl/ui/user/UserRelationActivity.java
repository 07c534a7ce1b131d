/*
 * Shows a feedback screen with a single text field and a confirm button. onViewClicked reads the
 * field and shows a prompt when it is blank.
 */
package com.elberel.sjdl.ui.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elberel.sjdl.R;
import com.elberel.sjdl.base.BaseActivity;
import com.elberel.sjdl.view.MyEditText;

public class UserRelationActivity extends BaseActivity {

    ImageView backward;
    TextView textTitle;
    TextView btnTitleRight;
    MyEditText filterEdit;
    Button btnConfirm;
    LinearLayout container;

    @Override
    public void initView() {
        textTitle.setText("意见反馈");
        btnTitleRight.setVisibility(View.GONE);
    }

    @Override
    public void initData() {

    }

    @Override
    protected int getContentViewId(Bundle savedInstanceState) {
        return R.layout.activity_user_relation;
    }


    /**
     * Takes no View because the binding calls it only from btnConfirm; trimming makes
     * whitespace-only input count as empty.
     */
    public void onViewClicked() {
        String etString = filterEdit.getText().toString().trim();
        if (TextUtils.isEmpty(etString)) {
            toast("请输入内容!");
        }
    }
}
