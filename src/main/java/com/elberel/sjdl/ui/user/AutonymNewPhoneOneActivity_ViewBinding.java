/*
 * Connects AutonymNewPhoneOneActivity's six view fields to views in the source layout and wires
 * btnConfirm to the activity's no-argument onViewClicked. unbind clears the fields, removes that
 * listener through the view kept in btnConfirmView, and clears target. A second unbind throws
 * IllegalStateException.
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

public class AutonymNewPhoneOneActivity_ViewBinding<T extends AutonymNewPhoneOneActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can still reach the button after target.btnConfirm has been cleared.
   */
  private View btnConfirmView;

  public AutonymNewPhoneOneActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.backward = Utils.findRequiredViewAsType(source, R.id.backward, "field 'backward'", ImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.btnTitleRight = Utils.findRequiredViewAsType(source, R.id.btn_title_right, "field 'btnTitleRight'", TextView.class);
    target.ceName = Utils.findRequiredViewAsType(source, R.id.ceName, "field 'ceName'", ClearEditTextNoSphe.class);
    target.ceIdentity = Utils.findRequiredViewAsType(source, R.id.ceIdentity, "field 'ceIdentity'", ClearEditTextNoSphe.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
    // The debounced listener keeps a quick double tap from sending the step-one request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The no-argument onViewClicked is called, so the activity gets no view; only btnConfirm
        // is wired to it.
        target.onViewClicked();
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
    target.ceName = null;
    target.ceIdentity = null;
    target.btnConfirm = null;

    // Removing the listener here drops the view's hold on the activity through the captured
    // target.
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;

    this.target = null;
  }
}
