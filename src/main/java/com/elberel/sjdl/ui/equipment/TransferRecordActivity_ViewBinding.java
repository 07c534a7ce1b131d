/*
 * Fills TransferRecordActivity's four view fields from a root view and clears them again on
 * unbind. No listeners are attached, so the right-hand title button is only looked up here.
 */
package com.elberel.sjdl.ui.equipment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elberel.sjdl.R;

public class TransferRecordActivity_ViewBinding<T extends TransferRecordActivity> implements Unbinder {
  protected T target;

  public TransferRecordActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.btnTitleRight = Utils.findRequiredViewAsType(source, R.id.btn_title_right, "field 'btnTitleRight'", Button.class);
    // The radio group field is filled from the rg_title id, not from an id named after the field.
    target.rgOrder = Utils.findRequiredViewAsType(source, R.id.rg_title, "field 'rgOrder'", RadioGroup.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, since target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textTitle = null;
    target.btnTitleRight = null;
    target.rgOrder = null;
    target.viewpager = null;

    this.target = null;
  }
}
