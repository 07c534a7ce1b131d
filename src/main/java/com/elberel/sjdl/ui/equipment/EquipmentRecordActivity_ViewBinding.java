/*
 * Looks up ten views in the given layout and stores each one in a field of the activity, then on
 * unbind sets those same ten fields back to null. The constructor does every lookup at once, so
 * each listed id must exist in the source view with a matching widget type. No click listeners are
 * attached, so unbind only has to clear fields.
 */
package com.elberel.sjdl.ui.equipment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elberel.sjdl.R;

public class EquipmentRecordActivity_ViewBinding<T extends EquipmentRecordActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup throws an exception that carries the quoted field description if the id is absent
   * or the view is not of the requested class, so a layout change can break construction before
   * the activity touches any field.
   */
  public EquipmentRecordActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.backward = Utils.findRequiredViewAsType(source, R.id.backward, "field 'backward'", ImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.btnTitleRight = Utils.findRequiredViewAsType(source, R.id.btn_title_right, "field 'btnTitleRight'", TextView.class);
    target.flShow = Utils.findRequiredViewAsType(source, R.id.fl_show, "field 'flShow'", FrameLayout.class);
    target.rbReception = Utils.findRequiredViewAsType(source, R.id.rbReception, "field 'rbReception'", RadioButton.class);
    target.rvIssue = Utils.findRequiredViewAsType(source, R.id.rvIssue, "field 'rvIssue'", RadioButton.class);
    target.rbUnbundle = Utils.findRequiredViewAsType(source, R.id.rbUnbundle, "field 'rbUnbundle'", RadioButton.class);
    target.rbRecycle = Utils.findRequiredViewAsType(source, R.id.rbRecycle, "field 'rbRecycle'", RadioButton.class);
    target.rbToRecycle = Utils.findRequiredViewAsType(source, R.id.rbToRecycle, "field 'rbToRecycle'", RadioButton.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Reading the field into a local and checking it for null makes a second unbind throw instead
    // of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backward = null;
    target.textTitle = null;
    target.btnTitleRight = null;
    target.flShow = null;
    target.rbReception = null;
    target.rvIssue = null;
    target.rbUnbundle = null;
    target.rbRecycle = null;
    target.rbToRecycle = null;
    target.rg = null;

    // Dropping the reference marks this binding as spent, which is what the null check at the top
    // detects.
    this.target = null;
  }
}
