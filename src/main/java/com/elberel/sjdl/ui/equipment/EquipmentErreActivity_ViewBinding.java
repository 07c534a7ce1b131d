/*
 * Binds the equipment-error screen's title, radio group and ViewPager into the activity's fields,
 * and nulls them again on unbind.
 */
package com.elberel.sjdl.ui.equipment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elberel.sjdl.R;

public class EquipmentErreActivity_ViewBinding<T extends EquipmentErreActivity> implements Unbinder {
  protected T target;

  public EquipmentErreActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.rgOrder = Utils.findRequiredViewAsType(source, R.id.rg_order, "field 'rgOrder'", RadioGroup.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws if bindings were already cleared, so unbind can run only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textTitle = null;
    target.rgOrder = null;
    target.viewpager = null;

    this.target = null;
  }
}
