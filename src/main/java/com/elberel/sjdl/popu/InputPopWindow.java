/*
 * Full-screen popup that asks for one line of text under a given title and hint, and passes the
 * trimmed text to an InputPopuCallback. showAsDropDown plays the entry animation and arms the
 * clear button. The overridden dismiss plays the exit animation and closes the window only when
 * that animation ends, using isDismiss to ignore repeat requests in the meantime. Confirm and the
 * clear button skip the animation by calling the superclass dismiss directly, while taps on
 * llPopdis go through the animated path.
 */
package com.elberel.sjdl.popu;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elberel.sjdl.R;
import com.elberel.sjdl.connector.InputPopuCallback;
import com.elberel.sjdl.utils.ToastUtil;
import com.elberel.sjdl.utils.UIUtils;
import com.elberel.sjdl.view.ClearEditText;

public class InputPopWindow extends PopupWindow {

    private Context context;
    private View window;

    /**
     * True while an animated close is in progress; reset by showAsDropDown and when the exit
     * animation ends.
     */
    private boolean isDismiss = false;

    private Animation animationIn;//进出动画
    private Animation animationOut;

    InputPopuCallback callback;

    ClearEditText ceContnet;
    Button btnClean;
    Button btnConfirm;
    TextView tvTitle;

    private String title;
    private String hint;

    private LinearLayout llPopdis;
    private LinearLayout id_ll_root;


    public InputPopWindow(Context context,InputPopuCallback callback,String title,String hint) {
        this.context = context;
        this.callback = callback;
        this.hint = hint;
        this.title = title;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        window = inflater.inflate(R.layout.pop_input_show, null);
        setContentView(window);
        setWidth(UIUtils.getScreenWidth(context));
        setHeight(UIUtils.getScreenHeight(context));
        setAnimationStyle(R.style.WindowStyle);
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        // A non-null background lets this focusable, outside-touchable popup be closed by outside
        // touches and the back key on platform versions where PopupWindow needs a background for
        // that.
        setBackgroundDrawable(context.getResources().getDrawable(android.R.color.transparent));

        animationIn = AnimationUtils.loadAnimation(context, R.anim.photo_album_show);
        animationOut = AnimationUtils.loadAnimation(context, R.anim.photo_album_dismiss);

        initView();
    }

    private void initView() {
        id_ll_root = (LinearLayout) window.findViewById(R.id.llPopRoot);
        llPopdis = (LinearLayout) window.findViewById(R.id.llPopdis);

        btnClean = (Button) window.findViewById(R.id.btnClean);
        btnConfirm = (Button) window.findViewById(R.id.btnConfirm);
        tvTitle = (TextView) window.findViewById(R.id.tvTitle);
        tvTitle.setText(title);
        ceContnet = (ClearEditText) window.findViewById(R.id.ceContent);
        ceContnet.setHint(hint);
        id_ll_root = (LinearLayout) window.findViewById(R.id.llPopRoot);


        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Whitespace-only input counts as empty: the title is shown as a toast and the
                // popup stays open.
                if (TextUtils.isEmpty(ceContnet.getText().toString().trim())) {
                    ToastUtil.INSTANCE.showToast(context, title);
                    return;
                }
                // The callback gets the trimmed text, then the window closes at once without the
                // exit animation.
                callback.apadterCallback(ceContnet.getText().toString().trim());
                InputPopWindow.super.dismiss();
            }
        });

        llPopdis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    @Override
    public void showAsDropDown(View v) {
        super.showAsDropDown(v);
        isDismiss = false;
        id_ll_root.startAnimation(animationIn);
        // This listener is attached only here, so the clear button does nothing until the popup
        // has been shown through showAsDropDown; it closes without animation and does not call the
        // callback.
        btnClean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputPopWindow.super.dismiss();
            }
        });
    }

    @Override
    public void dismiss() {

        // A second dismiss while the exit animation runs returns here, so the animation is not
        // restarted.
        if (isDismiss) {
            return;
        }
        isDismiss = true;
        id_ll_root.startAnimation(animationOut);
        // This nested call returns at once because isDismiss was just set; the window itself
        // closes only in onAnimationEnd.
        dismiss();

        animationOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Clearing the flag lets a later dismiss take the animated path again.
                isDismiss = false;
                // On API level 16 and below, the real close is posted through a Handler instead of
                // being called inside the animation callback.
                if (Build.VERSION.SDK_INT <= 16) {
                    dismiss4Pop();
                } else {
                    InputPopWindow.super.dismiss();
                }

            }
        });
    }

    private void dismiss4Pop() {
        // new Handler() binds to the current thread's Looper, so the close runs as a later message
        // on the same thread.
        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                InputPopWindow.super.dismiss();
            }
        });
    }

}
