/*
 * Connects the slider and its page indicator from the inflated layout to AdPublishFragment's
 * fields by id. unbind nulls both fields and then the target, so calling unbind a second time
 * throws IllegalStateException.
 */
package com.elberel.sjdl.ui.ad.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.elberel.sjdl.R;

public class AdPublishFragment_ViewBinding<T extends AdPublishFragment> implements Unbinder {
  protected T target;

  public AdPublishFragment_ViewBinding(T target, View source) {
    this.target = target;

    // A missing view fails at once with an error naming the field.
    target.mSlider = Utils.findRequiredViewAsType(source, R.id.ad_slider, "field 'mSlider'", SliderLayout.class);
    target.ad_indicator = Utils.findRequiredViewAsType(source, R.id.ad_indicator, "field 'ad_indicator'", PagerIndicator.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSlider = null;
    target.ad_indicator = null;

    this.target = null;
  }
}
