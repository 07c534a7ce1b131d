/*
 * Connects AutonymNewPhoneTowActivity's seven view fields to views in the source layout and wires
 * btnGetCode and btnConfirm to onViewClicked(View). Both buttons pass the clicked view, so the
 * activity branches on its id. unbind clears the fields, removes both listeners through the view
 * references kept here, and clears target. A second unbind throws IllegalStateException.
 */
package com.elberel.sjdl.ui.user;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elberel.sjdl.R;
import com.elberel.sjdl.view.ClearEditTextNoSphe;

public class AutonymNewPhoneTowActivity_ViewBinding<T extends AutonymNewPhoneTowActivity> implements Unbinder {
  protected T target;

  /**
   * Both button views are kept because unbind clears the activity's fields before it detaches the
   * listeners.
   */
  private View btnGetCodeView;

  private View btnConfirmView;

  public AutonymNewPhoneTowActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.backward = Utils.findRequiredViewAsType(source, R.id.backward, "field 'backward'", ImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.btnTitleRight = Utils.findRequiredViewAsType(source, R.id.btn_title_right, "field 'btnTitleRight'", TextView.class);
    target.cePhone = Utils.findRequiredViewAsType(source, R.id.cePhone, "field 'cePhone'", ClearEditTextNoSphe.class);
    target.ceCode = Utils.findRequiredViewAsType(source, R.id.ceCode, "field 'ceCode'", ClearEditTextNoSphe.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnGetCode, "field 'btnGetCode' and method 'onViewClicked'");
    target.btnGetCode = Utils.castView(view, R.id.btnGetCode, "field 'btnGetCode'", Button.class);
    btnGetCodeView = view;
    // Passing v lets the activity's switch choose the branch for R.id.btnGetCode or
    // R.id.btn_confirm; a view with any other id would match neither case and do nothing.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
    // Debouncing here keeps a quick double tap on confirm from sending certUpdatePhoneStep2 twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backward = null;
    target.textTitle = null;
    target.btnTitleRight = null;
    target.cePhone = null;
    target.ceCode = null;
    target.btnGetCode = null;
    target.btnConfirm = null;

    // The listeners are removed through the kept references, since target.btnGetCode and
    // target.btnConfirm were already cleared above.
    btnGetCodeView.setOnClickListener(null);
    btnGetCodeView = null;

    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;

    this.target = null;
  }
}
