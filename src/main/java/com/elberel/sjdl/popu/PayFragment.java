/*
 * Bottom dialog for confirming a withdrawal with a payment password typed only on an on-screen
 * keypad. onCreateView reads the amount and account type from the arguments and lays out the
 * header, amount lines and a PayPwdView. It then appends the keypad built by createKeyboard. Key
 * taps reach onKeyClick, which edits the PayPwdView's text directly, and the password view reports
 * completion to the InputCallBack it was given at build time. onStart places the window full width
 * at the bottom and keeps the system keyboard hidden.
 */
package com.elberel.sjdl.popu;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.text.Editable;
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
 * 提现支付密码弹窗（自定义数字键盘）
 * Shows the amount from "extra_content" and the account kind from "type" (2 支付宝, otherwise
 * 微信) above a six-digit PayPwdView typed on its own keypad. The sixth digit goes to the callback
 * set with setPaySuccessCallBack; the caller dismisses the dialog there.
 */
public class PayFragment extends DialogFragment {

    private static final String EXTRA_CONTENT = "extra_content";
    private static final String EXTRA_TYPE = "type";

    /**
     * This is read only in onCreateView, so setPaySuccessCallBack must be called before the dialog
     * is shown. A later call does not reach a PayPwdView that has already been built.
     */
    private PayPwdView.InputCallBack inputCallBack;
    /**
     * Kept as a field so that onKeyClick edits the same view the keypad sits under.
     */
    private PayPwdView pwdView;

    public void setPaySuccessCallBack(PayPwdView.InputCallBack inputCallBack) {
        this.inputCallBack = inputCallBack;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The no-title feature is requested here, before the fragment gives the dialog its content
        // view, because features cannot be requested after that.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Every pixel size below is a dp value multiplied by the density. At density 3.0, the 16dp
        // padding becomes 48px and the 45dp password row becomes 135px.
        float density = getResources().getDisplayMetrics().density;
        int padding = (int) (16 * density);
        String money = "";
        String type = "";
        // Without arguments both strings stay empty, so the dialog shows a bare "¥" and the 微信
        // line.
        if (getArguments() != null) {
            money = getArguments().getString(EXTRA_CONTENT, "");
            type = getArguments().getString(EXTRA_TYPE, "");
        }

        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout info = new LinearLayout(getActivity());
        info.setOrientation(LinearLayout.VERTICAL);
        info.setPadding(padding, padding, padding, padding);

        // 标题栏：左侧关闭
        LinearLayout titleBar = new LinearLayout(getActivity());
        titleBar.setOrientation(LinearLayout.HORIZONTAL);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        TextView btnClose = createText("×", 22, "#999999");
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        titleBar.addView(btnClose, new LinearLayout.LayoutParams((int) (32 * density), ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView tvTitle = createText("请输入支付密码", 17, "#333333");
        titleBar.addView(tvTitle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        // An empty view as wide as the close button balances the row, so the weighted title stays
        // centred in the dialog.
        titleBar.addView(new View(getActivity()), new LinearLayout.LayoutParams((int) (32 * density), 1));
        info.addView(titleBar);

        TextView tvLabel = createText("提现金额", 14, "#666666");
        LinearLayout.LayoutParams labelParams = wrapParams();
        labelParams.topMargin = (int) (12 * density);
        info.addView(tvLabel, labelParams);
        info.addView(createText("¥" + money, 26, "#333333"), wrapParams());
        // Only the exact string "2" selects 支付宝. An empty, absent or any other value shows 微信.
        info.addView(createText("提现到" + ("2".equals(type) ? "支付宝" : "微信"), 13, "#999999"), wrapParams());

        pwdView = new PayPwdView(getActivity());
        // 只用下方的数字键盘输入
        pwdView.setShowSoftInputOnFocus(false);
        pwdView.setInputCallBack(inputCallBack);
        LinearLayout.LayoutParams pwdParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (45 * density));
        pwdParams.topMargin = (int) (16 * density);
        info.addView(pwdView, pwdParams);
        root.addView(info);

        // The keypad is added to the root rather than the padded info block, so it spans the full
        // width.
        root.addView(createKeyboard(density));
        return root;
    }

    /**
     * 数字键盘：1-9，空白，0，删除
     */
    private View createKeyboard(float density) {
        // Twelve labels fill four rows of three. The empty tenth label becomes a grey filler key
        // with no click handler, and "0" lands in the middle of the fourth row.
        String[] keys = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "删除"};
        int keyHeight = (int) (52 * density);
        LinearLayout keyboard = new LinearLayout(getActivity());
        keyboard.setOrientation(LinearLayout.VERTICAL);
        keyboard.setBackgroundColor(Color.parseColor("#DDDDDD"));
        LinearLayout row = null;
        for (int i = 0; i < keys.length; i++) {
            // A new row starts at i = 0, 3, 6 and 9, so row is already set whenever a key is added
            // to it below.
            if (i % 3 == 0) {
                row = new LinearLayout(getActivity());
                row.setOrientation(LinearLayout.HORIZONTAL);
                LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, keyHeight);
                // The 1px top margin on each row, together with the 1px left margin on keys after
                // the first, lets the grey keyboard background show through as divider lines.
                rowParams.topMargin = 1;
                keyboard.addView(row, rowParams);
            }
            // The final copy is captured by the listener so that each key reports its own label.
            final String key = keys[i];
            TextView keyView = createText(key, 20, "#333333");
            keyView.setBackgroundColor(key.length() == 0 ? Color.parseColor("#EEEEEE") : Color.WHITE);
            if (key.length() > 0) {
                keyView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onKeyClick(key);
                    }
                });
            }
            // A width of 0 with weight 1 splits each row into three equal keys.
            LinearLayout.LayoutParams keyParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            if (i % 3 != 0) {
                keyParams.leftMargin = 1;
            }
            row.addView(keyView, keyParams);
        }
        return keyboard;
    }

    /**
     * Edits the view's Editable in place, so PayPwdView sees the change as typed input. A null
     * text is ignored. 删除 removes only the last digit and does nothing when the text is empty; for
     * example, "123" becomes "12".
     */
    private void onKeyClick(String key) {
        Editable text = pwdView.getText();
        if (text == null) {
            return;
        }
        if ("删除".equals(key)) {
            if (text.length() > 0) {
                text.delete(text.length() - 1, text.length());
            }
        } else {
            // PayPwdView keeps at most six digits; the sixth one reaches the callback.
            text.append(key);
        }
    }

    /**
     * Sizes are in sp, so they follow the user's font scale. The colour string must be one
     * Color.parseColor accepts, or the call throws.
     */
    private TextView createText(String text, int sp, String color) {
        TextView textView = new TextView(getActivity());
        textView.setText(text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        textView.setTextColor(Color.parseColor(color));
        textView.setGravity(Gravity.CENTER);
        return textView;
    }

    private LinearLayout.LayoutParams wrapParams() {
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            // 底部全宽显示，不弹系统键盘
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
            // ALWAYS_HIDDEN keeps the system keyboard closed at the window level as well as on the
            // password view.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }
    }
}
