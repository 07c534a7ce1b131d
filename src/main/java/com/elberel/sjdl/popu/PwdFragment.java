/*
 * Dialog that asks for a payment password typed on the system keyboard, sized to 85% of the screen
 * width. onCreateView stacks a title, the optional argument text, a focused PayPwdView wired to
 * the stored InputCallBack, and a 取消 button. onStart opens the soft keyboard. The 取消 button and a
 * system cancel both run the CancelCallback. The input callback is read when the view is built,
 * while the cancel callback is read when it fires.
 */
package com.elberel.sjdl.popu;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elberel.sjdl.view.PayPwdView;

/**
 * 输入支付密码弹窗
 * Shows the "extra_content" argument above a six-digit PayPwdView typed on the soft keyboard. The
 * sixth digit goes to the callback set with setPaySuccessCallBack; the caller dismisses the
 * dialog there. 取消 closes it and runs the cancel callback, if any. One instance may be shown
 * again: every show builds a fresh, empty input.
 */
public class PwdFragment extends DialogFragment {

    private static final String EXTRA_CONTENT = "extra_content";

    /**
     * Read only when onCreateView builds the PayPwdView, so it must be set before the dialog is
     * shown.
     */
    private PayPwdView.InputCallBack inputCallBack;
    /**
     * Read at the moment of a tap or cancel, so it can be set or replaced while the dialog is
     * open.
     */
    private CancelCallback cancelCallback;

    public void setPaySuccessCallBack(PayPwdView.InputCallBack inputCallBack) {
        this.inputCallBack = inputCallBack;
    }

    public void setCancelCallback(CancelCallback cancelCallback) {
        this.cancelCallback = cancelCallback;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        float density = getResources().getDisplayMetrics().density;
        int padding = (int) (16 * density);
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(padding, padding, padding, 0);

        TextView tvTitle = new TextView(getActivity());
        tvTitle.setText("请输入支付密码");
        tvTitle.setTextColor(Color.parseColor("#333333"));
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        tvTitle.setGravity(Gravity.CENTER);
        root.addView(tvTitle, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // A missing arguments bundle or a missing key both leave the line empty.
        String content = getArguments() == null ? null : getArguments().getString(EXTRA_CONTENT);
        TextView tvContent = new TextView(getActivity());
        tvContent.setText(content == null ? "" : content);
        tvContent.setTextColor(Color.parseColor("#666666"));
        tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvContent.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        contentParams.topMargin = (int) (10 * density);
        root.addView(tvContent, contentParams);

        PayPwdView pwdView = new PayPwdView(getActivity());
        pwdView.setInputCallBack(inputCallBack);
        LinearLayout.LayoutParams pwdParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (45 * density));
        pwdParams.topMargin = (int) (16 * density);
        root.addView(pwdView, pwdParams);
        // Focus is requested so that the soft keyboard opened in onStart types into this view.
        pwdView.requestFocus();

        TextView btnCancel = new TextView(getActivity());
        btnCancel.setText("取消");
        btnCancel.setTextColor(Color.parseColor("#999999"));
        btnCancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        btnCancel.setGravity(Gravity.CENTER);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss() does not trigger onCancel, so a tap on 取消 runs the cancel callback
                // exactly once.
                dismiss();
                if (cancelCallback != null) {
                    cancelCallback.onCancel();
                }
            }
        });
        root.addView(btnCancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (48 * density)));
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            // 宽度为屏幕的85%，弹出软键盘
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // For example, on a screen 1080px wide the window becomes (int) (1080 * 0.85) = 918px
            // wide.
            window.setLayout((int) (getResources().getDisplayMetrics().widthPixels * 0.85f), ViewGroup.LayoutParams.WRAP_CONTENT);
            // ALWAYS_VISIBLE opens the soft keyboard together with the window, since typing is the
            // only way to fill the PayPwdView.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * Back key or a touch outside, when the caller left the dialog cancelable.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // This is the same callback as the 取消 button, so callers handle both ways out in one
        // place.
        if (cancelCallback != null) {
            cancelCallback.onCancel();
        }
    }

    /**
     * 取消输入回调
     */
    public interface CancelCallback {
        void onCancel();
    }
}
