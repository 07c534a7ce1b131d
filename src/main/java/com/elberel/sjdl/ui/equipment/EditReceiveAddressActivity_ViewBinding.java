/*
 * Binds the edit-receive-address screen's views into the activity's fields and routes clicks on
 * four views to the activity's single onClick. The constructor looks up each view by id in the
 * source view, casts it and stores it on the target, then gives the save button, delete button,
 * checkbox row and address-select row a debouncing listener. It also keeps each clicked view so
 * that unbind can later detach its listener. unbind nulls the target's fields, removes those
 * listeners and drops the target, so it can run once only.
 */
package com.elberel.sjdl.ui.equipment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elberel.sjdl.R;
import com.elberel.sjdl.view.ClearEditTextNoSphe;
import com.elberel.sjdl.view.SmoothCheckBox;

public class EditReceiveAddressActivity_ViewBinding<T extends EditReceiveAddressActivity> implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null value marks the bindings as already cleared.
   */
  protected T target;

  /**
   * Keeps the save button's view so unbind can remove the listener set on it; the three fields
   * below do the same for the delete button, checkbox row and address-select row.
   */
  private View view2131296405;

  private View view2131296396;

  private View view2131296713;

  private View view2131296957;

  public EditReceiveAddressActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.btnTitleRight = Utils.findRequiredViewAsType(source, R.id.btn_title_right, "field 'btnTitleRight'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // findRequiredView throws IllegalStateException when the id is absent from the layout, and its
    // description string goes into that error message, so a layout missing btn_save fails here
    // rather than later with a null field.
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onClick'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    view2131296405 = view;
    // Butter Knife's DebouncingOnClickListener ignores further clicks until a re-enable it posts
    // after the first click has run, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onClick'");
    target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", Button.class);
    view2131296396 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The checkbox itself has no listener; taps are handled on its surrounding ll_checkbox row
    // below.
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", SmoothCheckBox.class);
    target.ceReceiverName = Utils.findRequiredViewAsType(source, R.id.ce_receive_name, "field 'ceReceiverName'", ClearEditTextNoSphe.class);
    target.cePhone = Utils.findRequiredViewAsType(source, R.id.cePhone, "field 'cePhone'", ClearEditTextNoSphe.class);
    target.ceDetailAddress = Utils.findRequiredViewAsType(source, R.id.ceDetailAddress, "field 'ceDetailAddress'", ClearEditTextNoSphe.class);
    view = Utils.findRequiredView(source, R.id.ll_checkbox, "field 'llCheckbox' and method 'onClick'");
    target.llCheckbox = Utils.castView(view, R.id.ll_checkbox, "field 'llCheckbox'", LinearLayout.class);
    view2131296713 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This row gets only a listener and no field on the activity, so its view is kept here just
    // for unbind.
    view = Utils.findRequiredView(source, R.id.rl_select_address, "method 'onClick'");
    view2131296957 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise fail with a null target further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textTitle = null;
    target.btnTitleRight = null;
    target.tvAddress = null;
    target.btnSave = null;
    target.btnDelete = null;
    target.checkBox = null;
    target.ceReceiverName = null;
    target.cePhone = null;
    target.ceDetailAddress = null;
    target.llCheckbox = null;

    // Each listener captures the activity, so removing it stops the views from keeping the
    // activity alive after unbind.
    view2131296405.setOnClickListener(null);
    view2131296405 = null;
    view2131296396.setOnClickListener(null);
    view2131296396 = null;
    view2131296713.setOnClickListener(null);
    view2131296713 = null;
    view2131296957.setOnClickListener(null);
    view2131296957 = null;

    this.target = null;
  }
}
