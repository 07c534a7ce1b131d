/*
 * Binds UserEditPayPwdTowActivity's title bar, name and ID fields, and confirm button from the
 * layout, and sends confirm clicks to the no-argument onViewClicked. Each lookup fails at bind
 * time if a required id is missing or belongs to another view type. unbind clears every bound
 * field and the confirm listener.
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

public class UserEditPayPwdTowActivity_ViewBinding<T extends UserEditPayPwdTowActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the confirm button's listener.
   */
  private View btnConfirmView;

  public UserEditPayPwdTowActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.backward = Utils.findRequiredViewAsType(source, R.id.backward, "field 'backward'", ImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.btnTitleRight = Utils.findRequiredViewAsType(source, R.id.btn_title_right, "field 'btnTitleRight'", TextView.class);
    target.ceName = Utils.findRequiredViewAsType(source, R.id.ceName, "field 'ceName'", ClearEditTextNoSphe.class);
    target.ceIdentity = Utils.findRequiredViewAsType(source, R.id.ceIdentity, "field 'ceIdentity'", ClearEditTextNoSphe.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
    // Debouncing drops a click that follows another at once, so a double tap submits the name and
    // ID only once.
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
    // A null target means unbind already ran; reusing the binding throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backward = null;
    target.textTitle = null;
    target.btnTitleRight = null;
    target.ceName = null;
    target.ceIdentity = null;
    target.btnConfirm = null;

    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;

    this.target = null;
  }
}
