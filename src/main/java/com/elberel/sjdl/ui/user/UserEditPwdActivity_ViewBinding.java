/*
 * Attaches the views of the password-change layout to UserEditPwdActivity, including the tvPhone
 * label and the ceNewPwd input, and sends clicks on the get-code and confirm buttons to
 * onViewClicked. Lookups go through ButterKnife's Utils, which fails fast when an id is missing or
 * a view has the wrong type. The two clickable views are also kept in private fields, so unbind
 * can remove their listeners after clearing the target's fields. unbind releases the target last
 * and throws if it is called again.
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

public class UserEditPwdActivity_ViewBinding<T extends UserEditPwdActivity> implements Unbinder {
  protected T target;

  /**
   * Duplicate reference to target.btnGetCode, needed because unbind clears the target field before
   * detaching listeners.
   */
  private View btnGetCodeView;

  private View btnConfirmView;

  public UserEditPwdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.backward = Utils.findRequiredViewAsType(source, R.id.backward, "field 'backward'", ImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.btnTitleRight = Utils.findRequiredViewAsType(source, R.id.btn_title_right, "field 'btnTitleRight'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.ceCode = Utils.findRequiredViewAsType(source, R.id.ceCode, "field 'ceCode'", ClearEditTextNoSphe.class);
    target.ceNewPwd = Utils.findRequiredViewAsType(source, R.id.ceNewPwd, "field 'ceNewPwd'", ClearEditTextNoSphe.class);
    view = Utils.findRequiredView(source, R.id.btnGetCode, "field 'btnGetCode' and method 'onViewClicked'");
    target.btnGetCode = Utils.castView(view, R.id.btnGetCode, "field 'btnGetCode'", Button.class);
    btnGetCodeView = view;
    // The debouncing listener accepts one click until its posted reset runs, so a fast double tap
    // reaches onViewClicked once.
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
    // A second unbind throws here rather than reaching the already-nulled views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backward = null;
    target.textTitle = null;
    target.btnTitleRight = null;
    target.tvPhone = null;
    target.ceCode = null;
    target.ceNewPwd = null;
    target.btnGetCode = null;
    target.btnConfirm = null;

    // Listeners are removed through these private references, since the target's button fields are
    // already null.
    btnGetCodeView.setOnClickListener(null);
    btnGetCodeView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;

    // Clearing target makes any later unbind fail the check at the top.
    this.target = null;
  }
}
