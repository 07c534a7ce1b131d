/*
 * Fills the ad manager activity's radio group, fragment container and three radio buttons from the
 * layout by id, and unbind nulls them again. No click listeners are set here; radio changes reach
 * the activity through the listener it registers itself.
 */
package com.elberel.sjdl.ui.ad;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elberel.sjdl.R;

public class AdManagerActivity_ViewBinding<T extends AdManagerActivity> implements Unbinder {
  protected T target;

  public AdManagerActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.rgOperation = Utils.findRequiredViewAsType(source, R.id.rg_operation, "field 'rgOperation'", RadioGroup.class);
    target.flShow = Utils.findRequiredViewAsType(source, R.id.fl_show, "field 'flShow'", FrameLayout.class);
    target.rb_device = Utils.findRequiredViewAsType(source, R.id.rb_device, "field 'rb_device'", RadioButton.class);
    target.rb_ad = Utils.findRequiredViewAsType(source, R.id.rb_ad, "field 'rb_ad'", RadioButton.class);
    target.rb_ad_publish = Utils.findRequiredViewAsType(source, R.id.rb_ad_publish, "field 'rb_ad_publish'", RadioButton.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rgOperation = null;
    target.flShow = null;
    target.rb_device = null;
    target.rb_ad = null;
    target.rb_ad_publish = null;

    this.target = null;
  }
}
