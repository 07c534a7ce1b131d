/*
 * Builds two non-cancelable consent dialogs with 同意 and 不同意 buttons and leaves their handling to
 * the caller's listeners. The agreement dialog builds its message with appendLink, so the two
 * titles become spans that open the agreement screens. Link movement is turned on for the shown
 * message view so that those spans respond to taps.
 */
package com.elberel.sjdl.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.elberel.sjdl.AgreementActivity;
import com.elberel.sjdl.UserAgreementActivity;

/**
 * 协议授权弹窗
 */
public class CustomDialogUtils {

    /**
     * 服务协议和隐私政策弹窗，不能取消：同意或不同意
     */
    public static void showAgreementDialog(Context context, DialogInterface.OnClickListener agreeListener,
                                           DialogInterface.OnClickListener disagreeListener) {
        SpannableStringBuilder message = new SpannableStringBuilder(
                "欢迎使用！我们非常重视您的个人信息和隐私保护。在使用前，请您仔细阅读");
        // The links are placed as the text is appended. appendLink reads the current length first,
        // so each span covers exactly its own title.
        appendLink(message, context, "《用户协议》", UserAgreementActivity.class);
        message.append("和");
        appendLink(message, context, "《隐私政策》", AgreementActivity.class);
        message.append("，了解我们如何收集、使用和保护您的个人信息。点击“同意”即表示您已阅读并同意以上协议。");

        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle("服务协议和隐私政策")
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("同意", agreeListener)
                .setNegativeButton("不同意", disagreeListener)
                .show();
        // The message view exists only after show(), so the movement method is set on the returned
        // dialog; without it, the ClickableSpans do not respond. The null check covers a layout
        // that lacks android.R.id.message.
        TextView messageView = dialog.findViewById(android.R.id.message);
        if (messageView != null) {
            messageView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * 绑定微信提现账户前的授权弹窗：同意后拉起微信授权
     */
    public static void showWxAgreementDialog(Context context, DialogInterface.OnClickListener agreeListener,
                                             DialogInterface.OnClickListener disagreeListener) {
        // With setCancelable(false), the back key and outside taps do not close this dialog; only
        // the buttons do.
        new AlertDialog.Builder(context)
                .setTitle("微信授权")
                .setMessage("添加微信提现账户需要获取您的微信昵称、头像等公开信息，用于绑定提现账户。是否同意授权？")
                .setCancelable(false)
                .setPositiveButton("同意", agreeListener)
                .setNegativeButton("不同意", disagreeListener)
                .show();
    }

    /**
     * The context is kept by the span and used to start the activity. Starting an activity from a
     * non-Activity context throws unless FLAG_ACTIVITY_NEW_TASK is set.
     */
    private static void appendLink(SpannableStringBuilder builder, final Context context, String text,
                                   final Class<?> activity) {
        int start = builder.length();
        builder.append(text);
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended right after the title out of the link.
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                context.startActivity(new Intent(context, activity));
            }
        }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
