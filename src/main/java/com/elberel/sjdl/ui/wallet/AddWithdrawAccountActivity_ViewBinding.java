/*
 * Butter Knife binding for AddWithdrawAccountActivity. The constructor fills the activity's six
 * view fields from source and hooks the confirm button to onClick through a debouncing listener;
 * unbind nulls those fields and detaches the listener. It may be unbound once, and a second call
 * throws.
 */
package com.elberel.sjdl.ui.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elberel.sjdl.R;
import com.elberel.sjdl.view.ClearEditTextNoSphe;

public class AddWithdrawAccountActivity_ViewBinding<T extends AddWithdrawAccountActivity> implements Unbinder {
  protected T target;

  /**
   * This reference is kept separately so the listener can be removed after target.btConfirm has
   * been cleared.
   */
  private View clickableConfirm;

  @UiThread
  public AddWithdrawAccountActivity_ViewBinding(T target, View source) {
    this.target = target;

    View view;
    target.backward = Utils.findRequiredViewAsType(source, R.id.backward, "field 'backward'", ImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.btnTitleRight = Utils.findRequiredViewAsType(source, R.id.btn_title_right, "field 'btnTitleRight'", TextView.class);
    // Both input fields are looked up as the custom ClearEditTextNoSphe class, so a different
    // class for these ids in the layout throws at bind time.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", ClearEditTextNoSphe.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", ClearEditTextNoSphe.class);
    view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'onClick'");
    target.btConfirm = Utils.castView(view, R.id.bt_confirm, "field 'btConfirm'", Button.class);
    clickableConfirm = view;
    // The debounce keeps a fast double tap from sending the add-account request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backward = null;
    target.textTitle = null;
    target.btnTitleRight = null;
    target.etName = null;
    target.etAccount = null;
    target.btConfirm = null;

    // Detaching the listener drops the anonymous class's reference to target.
    clickableConfirm.setOnClickListener(null);
    clickableConfirm = null;

    this.target = null;
  }
}
