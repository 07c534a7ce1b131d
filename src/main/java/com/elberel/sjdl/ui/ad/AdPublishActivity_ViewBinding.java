/*
 * Looks up the publish screen's views in the source hierarchy and stores them in the target
 * activity's fields. It also wires save_ad to saveAd and btn_select_eq to selectEq through
 * DebouncingOnClickListener. The constructor has to run before the activity uses those fields.
 * unbind reverses the binding: it nulls the same sixteen fields, removes both click listeners and
 * clears target, so a second unbind throws IllegalStateException.
 */
package com.elberel.sjdl.ui.ad;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.elberel.sjdl.R;

public class AdPublishActivity_ViewBinding<T extends AdPublishActivity> implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the binding as cleared, and a later unbind then
   * throws.
   */
  protected T target;

  /**
   * Kept apart from target.save_ad so unbind can still reach this view to remove its listener
   * after the activity field is nulled.
   */
  private View view2131492947;

  /**
   * Holds the btn_select_eq view, which has no field on the activity; this reference is the only
   * way unbind can detach its listener.
   */
  private View view2131492948;

  public AdPublishActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Every lookup here is required, so a layout missing one of these ids fails binding instead of
    // leaving a null field; the quoted text names the member in that error.
    target.ad_name = Utils.findRequiredViewAsType(source, R.id.ad_name, "field 'ad_name'", TextView.class);
    target.ad_time = Utils.findRequiredViewAsType(source, R.id.ad_time, "field 'ad_time'", TextView.class);
    target.ad_validity_time = Utils.findRequiredViewAsType(source, R.id.ad_validity_time, "field 'ad_validity_time'", TextView.class);
    target.ad_eq_type = Utils.findRequiredViewAsType(source, R.id.ad_eq_type, "field 'ad_eq_type'", TextView.class);
    target.snsTxt = Utils.findRequiredViewAsType(source, R.id.sns, "field 'snsTxt'", TextView.class);
    target.mSlider = Utils.findRequiredViewAsType(source, R.id.ad_slider, "field 'mSlider'", SliderLayout.class);
    target.ad_indicator = Utils.findRequiredViewAsType(source, R.id.ad_indicator, "field 'ad_indicator'", PagerIndicator.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", VideoView.class);
    target.picLayout = Utils.findRequiredView(source, R.id.picLayout, "field 'picLayout'");
    target.pic_time = Utils.findRequiredView(source, R.id.pic_time, "field 'pic_time'");
    target.eqLayout = Utils.findRequiredView(source, R.id.eqLayout, "field 'eqLayout'");
    // This one view reference serves two uses: it fills the activity's save_ad field and receives
    // the saveAd click handler.
    view = Utils.findRequiredView(source, R.id.save_ad, "field 'save_ad' and method 'saveAd'");
    target.save_ad = view;
    view2131492947 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not call saveAd
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveAd();
      }
    });
    target.text_title = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'text_title'", TextView.class);
    target.volume = Utils.findRequiredViewAsType(source, R.id.volume, "field 'volume'", SeekBar.class);
    target.sound_layout = Utils.findRequiredView(source, R.id.sound_layout, "field 'sound_layout'");
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", TextView.class);
    // Bound only for its click; the activity keeps no field for this view.
    view = Utils.findRequiredView(source, R.id.btn_select_eq, "method 'selectEq'");
    view2131492948 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectEq();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ad_name = null;
    target.ad_time = null;
    target.ad_validity_time = null;
    target.ad_eq_type = null;
    target.snsTxt = null;
    target.mSlider = null;
    target.ad_indicator = null;
    target.videoView = null;
    target.picLayout = null;
    target.pic_time = null;
    target.eqLayout = null;
    target.save_ad = null;
    target.text_title = null;
    target.volume = null;
    target.sound_layout = null;
    target.progress = null;

    // Listeners are removed before the references are dropped, because the anonymous listeners
    // capture target and would otherwise keep the activity reachable from its views.
    view2131492947.setOnClickListener(null);
    view2131492947 = null;
    view2131492948.setOnClickListener(null);
    view2131492948 = null;

    this.target = null;
  }
}
