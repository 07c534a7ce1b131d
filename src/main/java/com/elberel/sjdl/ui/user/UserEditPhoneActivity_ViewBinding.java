/*
 * Attaches the views of a layout to the fields of UserEditPhoneActivity and sends clicks on three
 * views to its onViewClicked, then undoes both in unbind. The constructor finds each view by id
 * under source. ButterKnife's Utils fails when a required view is absent or has the wrong type, so
 * a layout change shows up at bind time. The private View fields keep the clickable views so
 * unbind can still detach their listeners after the target's fields are cleared. unbind may run
 * only once per binding.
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

public class UserEditPhoneActivity_ViewBinding<T extends UserEditPhoneActivity> implements Unbinder {
  protected T target;

  /**
   * Same view as target.btnGetCode, kept here because unbind nulls the target field before it
   * removes listeners.
   */
  private View btnGetCodeView;

  private View btnConfirmView;

  /**
   * The only handle on tvNewPhone, because the target has no field for it and the view exists here
   * just to receive clicks.
   */
  private View tvNewPhoneView;

  public UserEditPhoneActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.backward = Utils.findRequiredViewAsType(source, R.id.backward, "field 'backward'", ImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.btnTitleRight = Utils.findRequiredViewAsType(source, R.id.btn_title_right, "field 'btnTitleRight'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.ceCode = Utils.findRequiredViewAsType(source, R.id.ceCode, "field 'ceCode'", ClearEditTextNoSphe.class);
    view = Utils.findRequiredView(source, R.id.btnGetCode, "field 'btnGetCode' and method 'onViewClicked'");
    target.btnGetCode = Utils.castView(view, R.id.btnGetCode, "field 'btnGetCode'", Button.class);
    btnGetCodeView = view;
    // ButterKnife's debouncing listener passes on only one click until its posted reset runs, so a
    // quick double tap reaches onViewClicked once; the clicked view is passed so the target can
    // switch on its id.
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
    // The description names only the method, because this view is bound for clicks and not stored
    // on the target.
    view = Utils.findRequiredView(source, R.id.tvNewPhone, "method 'onViewClicked'");
    tvNewPhoneView = view;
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
    // A second unbind finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backward = null;
    target.textTitle = null;
    target.btnTitleRight = null;
    target.tvPhone = null;
    target.ceCode = null;
    target.btnGetCode = null;
    target.btnConfirm = null;

    // Listeners are removed through the private copies, since the target's button fields were
    // nulled just above.
    btnGetCodeView.setOnClickListener(null);
    btnGetCodeView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    tvNewPhoneView.setOnClickListener(null);
    tvNewPhoneView = null;

    // Clearing target marks this binding as released, which the check at the top of unbind relies
    // on.
    this.target = null;
  }
}
