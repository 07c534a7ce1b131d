/*
 * Binds UserEditPayOneActivity's view fields to views in its layout and sends clicks on the
 * get-code and confirm buttons to onViewClicked(View), which switches on the view id. The
 * constructor looks up every view by id and fails if one is missing or has the wrong type. It
 * keeps the two clickable views so unbind can detach their listeners. unbind nulls every bound
 * field and may run only once.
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

public class UserEditPayOneActivity_ViewBinding<T extends UserEditPayOneActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener installed on it.
   */
  private View btnGetCodeView;

  private View btnConfirmView;

  public UserEditPayOneActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.backward = Utils.findRequiredViewAsType(source, R.id.backward, "field 'backward'", ImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.btnTitleRight = Utils.findRequiredViewAsType(source, R.id.btn_title_right, "field 'btnTitleRight'", TextView.class);
    target.cePhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'cePhone'", TextView.class);
    target.ceCode = Utils.findRequiredViewAsType(source, R.id.ceCode, "field 'ceCode'", ClearEditTextNoSphe.class);
    view = Utils.findRequiredView(source, R.id.btnGetCode, "field 'btnGetCode' and method 'onViewClicked'");
    target.btnGetCode = Utils.castView(view, R.id.btnGetCode, "field 'btnGetCode'", Button.class);
    btnGetCodeView = view;
    // The debouncing listener ignores a click that comes right after another, so a double tap does
    // not send two code requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both buttons use the same handler; the activity tells them apart by the clicked view's id.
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
    // target is null only after an earlier unbind, so a second call throws instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backward = null;
    target.textTitle = null;
    target.btnTitleRight = null;
    target.cePhone = null;
    target.ceCode = null;
    target.btnGetCode = null;
    target.btnConfirm = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    btnGetCodeView.setOnClickListener(null);
    btnGetCodeView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;

    this.target = null;
  }
}
