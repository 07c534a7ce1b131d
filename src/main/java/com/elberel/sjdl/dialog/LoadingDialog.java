/*
 * A code-built dark rounded box with a spinner and a caption that moves from a loading state to a
 * result state. Its Handler and one shared Runnable drive the delayed dismiss. show and close
 * remove any pending run, and each result call replaces the previous one, so at most one delayed
 * close is queued. The Handler is created with no Looper argument, so the dialog must be
 * constructed on a thread that has one, normally the main thread.
 */
package com.elberel.sjdl.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载中弹窗
 * show() starts in the loading state. loadSuccess and loadFailed swap the spinner for the result
 * text and close the dialog after a short delay. close() shuts it at once and drops any pending
 * delayed close. OnFinshListener is the callback DialogUtils.loadSuccess runs when its own
 * loading dialog ends.
 */
public class LoadingDialog extends Dialog {

    /**
     * 结果提示停留时间
     */
    private static final long RESULT_DELAY = 1000;

    private ProgressBar progressBar;
    private TextView tvText;
    private String loadingText = "加载中...";
    private String successText = "加载成功";
    private String failedText = "加载失败";
    /**
     * Bound to the constructing thread's Looper; postDelayed callbacks run there.
     */
    private Handler handler = new Handler();
    private Runnable finishRunnable = new Runnable() {
        @Override
        public void run() {
            dismiss();
        }
    };

    public LoadingDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable by the back key or an outside touch, so it ends only through code that
        // dismisses it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (20 * density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setPadding(padding, padding, padding, padding);
        root.setMinimumWidth((int) (120 * density));
        GradientDrawable background = new GradientDrawable();
        // CC alpha is 204 of 255, about 80 percent opaque black.
        background.setColor(Color.parseColor("#CC000000"));
        background.setCornerRadius(8 * density);
        root.setBackground(background);

        progressBar = new ProgressBar(context);
        root.addView(progressBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tvText = new TextView(context);
        tvText.setTextColor(Color.WHITE);
        tvText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvText.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textParams.topMargin = (int) (10 * density);
        root.addView(tvText, textParams);
        setContentView(root);
        // Transparent window background so only the rounded box shows, not the default dialog
        // frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setSuccessText(String successText) {
        // Takes effect at the next loadSuccess; text already shown is not changed.
        this.successText = successText;
    }

    public void setFailedText(String failedText) {
        this.failedText = failedText;
    }

    /**
     * 显示加载中状态
     */
    @Override
    public void show() {
        // Cancels a close queued by an earlier result, so a reused dialog is not dismissed one
        // second after reopening.
        handler.removeCallbacks(finishRunnable);
        progressBar.setVisibility(ProgressBar.VISIBLE);
        tvText.setText(loadingText);
        super.show();
    }

    /**
     * 加载成功，提示后关闭
     */
    public void loadSuccess() {
        showResult(successText);
    }

    /**
     * 加载失败，提示后关闭
     */
    public void loadFailed() {
        showResult(failedText);
    }

    private void showResult(String text) {
        progressBar.setVisibility(ProgressBar.GONE);
        tvText.setText(text);
        // Removing first means repeated results restart the 1000 ms timer; for example, loadFailed
        // at 0 ms then loadSuccess at 500 ms closes at 1500 ms.
        handler.removeCallbacks(finishRunnable);
        handler.postDelayed(finishRunnable, RESULT_DELAY);
    }

    /**
     * 立即关闭，不再回调
     */
    public void close() {
        handler.removeCallbacks(finishRunnable);
        dismiss();
    }

    /**
     * 加载结束后的回调
     */
    public interface OnFinshListener {
        void onFinish();
    }
}
