package com.elberel.sjdl.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;

/**
 * 地图中心定位点
 * The pin drawn over the middle of the map. transactionAnimWithMarker makes it jump once, to show
 * that the address under it has been looked up again.
 */
public class DdSpotMarkerView extends AppCompatImageView {

    private ObjectAnimator jumpAnimator;

    public DdSpotMarkerView(Context context) {
        super(context);
    }

    public DdSpotMarkerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DdSpotMarkerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 定位点跳动动画
     * Up by a third of the view's height and back, in 500 ms. A call during a running jump
     * restarts it.
     */
    public void transactionAnimWithMarker() {
        if (jumpAnimator != null && jumpAnimator.isRunning()) {
            jumpAnimator.cancel();
        }
        float height = getHeight() > 0 ? getHeight() / 3f : 30f;
        jumpAnimator = ObjectAnimator.ofFloat(this, "translationY", 0f, -height, 0f);
        jumpAnimator.setDuration(500);
        jumpAnimator.setInterpolator(new DecelerateInterpolator());
        jumpAnimator.start();
    }
}
