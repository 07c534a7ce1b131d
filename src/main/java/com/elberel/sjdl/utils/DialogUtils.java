/*
 * Singleton that builds alert dialogs and tracks one progress dialog. The two shorter
 * showNiceDialog variants and showNiceDialog2 all pass fixed button texts to the eight-argument
 * form, which adds a negative button only when its text is non-empty. showLoadingDialog keeps the
 * shown ProgressDialog in loadingDialog. loadSuccess or loadFailed then dismisses it and toasts a
 * message through the dialog's own context. A second showLoadingDialog before either close
 * replaces the stored reference.
 */
package com.elberel.sjdl.utils;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.elberel.sjdl.dialog.LoadingDialog;

/**
 * 提示框和加载框（单例，通过 DialogUtils.INSTANCE 调用）
 */
public final class DialogUtils {

    public static final DialogUtils INSTANCE = new DialogUtils();

    /**
     * 当前的加载框，loadSuccess / loadFailed 关闭它
     */
    private ProgressDialog loadingDialog;

    private DialogUtils() {
    }

    /**
     * 提示框
     *
     * @param negative    取消按钮文字，为空时不显示取消按钮
     * @param cancelable  是否可以按返回键或点外部关闭
     */
    public void showNiceDialog(Context context, String title, String msg, String positive, String negative,
                               DialogInterface.OnClickListener positiveListener,
                               DialogInterface.OnClickListener negativeListener, boolean cancelable) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setCancelable(cancelable)
                .setPositiveButton(positive, positiveListener);
        // An empty or null negative label leaves the positive button alone, which is how
        // showNiceDialog2 gets a single button.
        if (!TextUtils.isEmpty(negative)) {
            builder.setNegativeButton(negative, negativeListener);
        }
        builder.show();
    }

    /**
     * 确定/取消提示框
     */
    public void showNiceDialog(Context context, String title, String msg,
                               DialogInterface.OnClickListener positiveListener,
                               DialogInterface.OnClickListener negativeListener) {
        showNiceDialog(context, title, msg, "确定", "取消", positiveListener, negativeListener, true);
    }

    /**
     * 说明框，只有一个按钮
     */
    public void showNiceDialog2(Context context, String title, String msg) {
        // Null listeners leave the button with the AlertDialog default of just closing the dialog.
        showNiceDialog(context, title, msg, "我知道了", "", null, null, true);
    }

    /**
     * 显示加载框
     */
    public void showLoadingDialog(FragmentActivity activity, String msg) {
        // Indeterminate and not cancelable, so the back key cannot close it and only
        // closeLoadingDialog ends it.
        loadingDialog = ProgressDialog.show(activity, null, msg, true, false);
    }

    /**
     * 关闭加载框并提示成功，然后回调 listener
     */
    public void loadSuccess(String msg, LoadingDialog.OnFinshListener listener) {
        // msg must not be null here because trim is called on it, and listener must not be null;
        // the listener runs even when no loading dialog was showing.
        closeLoadingDialog(msg.trim());
        listener.onFinish();
    }

    /**
     * 关闭加载框并提示失败
     */
    public void loadFailed(String msg) {
        closeLoadingDialog(msg);
    }

    private void closeLoadingDialog(String msg) {
        ProgressDialog dialog = loadingDialog;
        // Clearing the field before dismissing makes a repeated close a no-op, with no second
        // dismiss and no second toast.
        loadingDialog = null;
        if (dialog != null) {
            dialog.dismiss();
            // The toast borrows the dialog's context because this singleton holds no context of
            // its own.
            ToastUtil.INSTANCE.showToast(dialog.getContext(), msg);
        }
    }
}
