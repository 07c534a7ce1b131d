/*
 * Attaches the views of the phone-entry layout to UserEditPhoneTowActivity and sends clicks on the
 * get-code and confirm buttons to its onViewClicked, which switches on the view id. Each lookup
 * goes through ButterKnife's Utils, which fails when the id is missing or the view has another
 * type. The two private View fields keep the clickable views so unbind can detach listeners after
 * it has nulled the target's fields. unbind clears the target reference last, and a second call
 * throws.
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

public class UserEditPhoneTowActivity_ViewBinding<T extends UserEditPhoneTowActivity> implements Unbinder {
  protected T target;

  /**
   * Same view as target.btnGetCode, kept so its listener can be removed after the target field is
   * nulled.
   */
  private View btnGetCodeView;

  private View btnConfirmView;

  public UserEditPhoneTowActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.backward = Utils.findRequiredViewAsType(source, R.id.backward, "field 'backward'", ImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.btnTitleRight = Utils.findRequiredViewAsType(source, R.id.btn_title_right, "field 'btnTitleRight'", TextView.class);
    target.cePhone = Utils.findRequiredViewAsType(source, R.id.cePhone, "field 'cePhone'", ClearEditTextNoSphe.class);
    target.ceCode = Utils.findRequiredViewAsType(source, R.id.ceCode, "field 'ceCode'", ClearEditTextNoSphe.class);
    view = Utils.findRequiredView(source, R.id.btnGetCode, "field 'btnGetCode' and method 'onViewClicked'");
    target.btnGetCode = Utils.castView(view, R.id.btnGetCode, "field 'btnGetCode'", Button.class);
    btnGetCodeView = view;
    // The debouncing listener lets one click through until its posted reset runs, which blocks
    // double submission from a fast double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a repeated unbind, which would otherwise reach the nulled private views
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backward = null;
    target.textTitle = null;
    target.btnTitleRight = null;
    target.cePhone = null;
    target.ceCode = null;
    target.btnGetCode = null;
    target.btnConfirm = null;

    // The private copies are used here because target.btnGetCode and target.btnConfirm were
    // already cleared.
    btnGetCodeView.setOnClickListener(null);
    btnGetCodeView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;

    // Setting target to null is what makes the next unbind throw.
    this.target = null;
  }
}
