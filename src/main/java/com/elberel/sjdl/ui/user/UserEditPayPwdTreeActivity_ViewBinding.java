/*
 * Binds UserEditPayPwdTreeActivity's title views, both password fields and the confirm button, and
 * forwards confirm clicks to its onViewClicked. Every lookup is required, so a layout that lacks
 * one of these ids or uses another widget type fails when the binding is built. unbind clears the
 * fields and the listener once; a second call throws IllegalStateException.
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

public class UserEditPayPwdTreeActivity_ViewBinding<T extends UserEditPayPwdTreeActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the confirm listener.
   */
  private View btnConfirmView;

  public UserEditPayPwdTreeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.backward = Utils.findRequiredViewAsType(source, R.id.backward, "field 'backward'", ImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.btnTitleRight = Utils.findRequiredViewAsType(source, R.id.btn_title_right, "field 'btnTitleRight'", TextView.class);
    target.cePwd1 = Utils.findRequiredViewAsType(source, R.id.cePwd1, "field 'cePwd1'", ClearEditTextNoSphe.class);
    // The string argument only appears in the message thrown when the view is missing or has the
    // wrong type.
    target.cePed2 = Utils.findRequiredViewAsType(source, R.id.cePed2, "field 'cePed2'", ClearEditTextNoSphe.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
    // The debouncing listener ignores a click that comes right after another, so one tap sends one
    // password request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so this rejects a second release.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backward = null;
    target.textTitle = null;
    target.btnTitleRight = null;
    target.cePwd1 = null;
    target.cePed2 = null;
    target.btnConfirm = null;

    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;

    this.target = null;
  }
}
