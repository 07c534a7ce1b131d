/*
 * Alpha fade helpers built on AlphaAnimation, each changing view visibility from animation
 * listeners. gradual(View, boolean) fades one view out or in and flips the shared
 * AppConfig.animatioFlag when the fade ends; gradual(View, View) chains a fade-out of one view
 * into a fade-in of another. The animShow overloads fade views in, either one view at once or a
 * list with growing start delays. Views are made visible when a fade-in starts and made GONE or
 * INVISIBLE only when a fade-out ends.
 */
package com.elberel.sjdl.utils;

import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;

import com.elberel.sjdl.config.AppConfig;

import java.util.List;

//动画效果
public class MyAnimationUtil {

    /**
     * 渐现消失的动画
     */
    public static void gradual(final View view, boolean restart) {
        // restart false fades out over 500 ms; restart true fades in over 1000 ms.
        if (!restart) {
            AlphaAnimation animation = new AlphaAnimation(1f, 0f);
            animation.setDuration(500);
            view.startAnimation(animation);
            animation.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Without GONE the view would reappear at full opacity, since the animation
                    // does not keep its end state.
                    view.setVisibility(View.GONE);
                    // Each completed fade, out or in, flips the flag once.
                    AppConfig.animatioFlag = !AppConfig.animatioFlag;
                }
            });
        } else {
            AlphaAnimation animation = new AlphaAnimation(0f, 1f);
            animation.setDuration(1000);
            view.startAnimation(animation);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationRepeat(Animation animation) {
                    Log.e("tag", "onAnimationRepeat");
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    Log.e("tag", "onAnimationEnd");
                    AppConfig.animatioFlag = !AppConfig.animatioFlag;
                }

                @Override
                public void onAnimationStart(Animation animation) {
                    Log.e("tag", "onAnimationStart");
                    // The view becomes visible at the start, so a view that begins GONE shows
                    // during the fade.
                    view.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    /**
     * 渐现消失的动画
     */
    public static void gradual(final View concealView, final View showView) {
        AlphaAnimation animation = new AlphaAnimation(1f, 0f);
        animation.setDuration(300);
        concealView.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // INVISIBLE keeps the layout unchanged until the fade-in starts and turns
                // concealView GONE; the whole swap takes about 600 ms.
                concealView.setVisibility(View.INVISIBLE);
                AlphaAnimation showAnimation = new AlphaAnimation(0f, 1f);
                showAnimation.setDuration(300);
                // The second fade starts only after the first one ends.
                showView.startAnimation(showAnimation);
                showAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationRepeat(Animation animation) {
                        Log.e("tag", "onAnimationRepeat");
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        Log.e("tag", "onAnimationEnd");
                    }

                    @Override
                    public void onAnimationStart(Animation animation) {
                        Log.e("tag", "onAnimationStart");
                        concealView.setVisibility(View.GONE);
                        showView.setVisibility(View.VISIBLE);
                    }
                });
            }
        });
    }

    /**
     * 延时加载动画
     */
    public static void animShow(List<View> view, int offset) {
        // Item i gets a start delay of (i + 1) * offset: with offset 200, the first three start at
        // 200, 400 and 600 ms.
        int startTime = offset;
        for (int i = 0; i < view.size(); i++) {
            final View finalView = view.get(i);
            AlphaAnimation animation = new AlphaAnimation(0f, 1f);
            animation.setDuration(1000);
            animation.setInterpolator(new OvershootInterpolator());
            animation.setStartOffset(startTime);
            startTime += offset;

            view.get(i).startAnimation(animation);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationRepeat(Animation animation) {
                    Log.e("tag", "onAnimationRepeat");
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    Log.e("tag", "onAnimationEnd");
                }

                @Override
                public void onAnimationStart(Animation animation) {
                    Log.e("tag", "onAnimationStart");
                    // Each view is shown only when its own delayed fade begins, so views that
                    // start hidden appear one by one.
                    finalView.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    /**
     * 渐显
     */
    public static void animShow(final View view) {
        // Unlike gradual(View, boolean), the end of this fade leaves AppConfig.animatioFlag
        // unchanged.
        AlphaAnimation animation = new AlphaAnimation(0f, 1f);
        animation.setDuration(1000);
        view.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationRepeat(Animation animation) {
                Log.e("tag", "onAnimationRepeat");
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
                Log.e("tag", "onAnimationStart");
                view.setVisibility(View.VISIBLE);
            }
        });
    }
}
