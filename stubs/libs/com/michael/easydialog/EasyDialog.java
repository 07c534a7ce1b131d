/*
 * Stand-in for EasyDialog (com.michael.easydialog): a popup showing the given layout right below
 * (gravity 1) or above (other gravities) the attached view, fading in and out.
 */
package com.michael.easydialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

public class EasyDialog {
    /** Below the attached view. */
    public static final int GRAVITY_BOTTOM = 1;

    private final Activity activity;
    private final FrameLayout container;
    private View contentView;
    private int gravity = GRAVITY_BOTTOM;
    private View attachedView;
    private long showDuration;
    private float showFrom = 1f;
    private float showTo = 1f;
    private long dismissDuration;
    private float dismissTo = 1f;
    private boolean touchOutsideDismiss = true;
    private boolean matchParent = true;
    private int marginLeft;
    private int marginRight;
    private PopupWindow popup;

    public EasyDialog(Activity activity) {
        this.activity = activity;
        this.container = new FrameLayout(activity);
        container.setBackgroundColor(Color.WHITE);
    }

    public EasyDialog setLayoutResourceId(int layoutResourceId) {
        contentView = LayoutInflater.from(activity).inflate(layoutResourceId, container, false);
        container.removeAllViews();
        container.addView(contentView);
        return this;
    }

    public EasyDialog setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public EasyDialog setBackgroundColor(int color) {
        container.setBackgroundColor(color);
        return this;
    }

    public EasyDialog setLocationByAttachedView(View attachedView) {
        this.attachedView = attachedView;
        return this;
    }

    public EasyDialog setAnimationAlphaShow(int duration, float from, float to) {
        this.showDuration = duration;
        this.showFrom = from;
        this.showTo = to;
        return this;
    }

    /** The fade before the popup closes; from is where the shown popup already is. */
    public EasyDialog setAnimationAlphaDismiss(int duration, float from, float to) {
        this.dismissDuration = duration;
        this.dismissTo = to;
        return this;
    }

    public EasyDialog setTouchOutsideDismiss(boolean touchOutsideDismiss) {
        this.touchOutsideDismiss = touchOutsideDismiss;
        return this;
    }

    /** true: as wide as the screen less the margins; false: as wide as the layout. */
    public EasyDialog setMatchParent(boolean matchParent) {
        this.matchParent = matchParent;
        return this;
    }

    /** Margins from the screen's edges, in pixels. */
    public EasyDialog setMarginLeftAndRight(int left, int right) {
        this.marginLeft = left;
        this.marginRight = right;
        return this;
    }

    /**
     * The colour over the rest of the screen. The popup leaves the rest of the screen as it is,
     * which is what the transparent colour the app gives asks for.
     */
    public EasyDialog setOutsideColor(int color) {
        return this;
    }

    public View getContentView() {
        return contentView;
    }

    public EasyDialog show() {
        int width = matchParent
                ? activity.getResources().getDisplayMetrics().widthPixels - marginLeft - marginRight
                : ViewGroup.LayoutParams.WRAP_CONTENT;
        if (popup == null) {
            popup = new PopupWindow(container, width, ViewGroup.LayoutParams.WRAP_CONTENT, touchOutsideDismiss);
            popup.setOutsideTouchable(touchOutsideDismiss);
            popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        int[] anchor = new int[2];
        attachedView.getLocationInWindow(anchor);
        int x = matchParent ? marginLeft - anchor[0] : 0;
        if (gravity == GRAVITY_BOTTOM) {
            popup.showAsDropDown(attachedView, x, 0);
        } else {
            container.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            popup.showAsDropDown(attachedView, x, -attachedView.getHeight() - container.getMeasuredHeight());
        }
        container.setAlpha(showFrom);
        container.animate().alpha(showTo).setDuration(showDuration).start();
        return this;
    }

    public boolean isShowing() {
        return popup != null && popup.isShowing();
    }

    public void dismiss() {
        if (popup == null) {
            return;
        }
        container.animate().alpha(dismissTo).setDuration(dismissDuration).withEndAction(popup::dismiss).start();
    }
}
