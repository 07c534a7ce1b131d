/*
 * Binds FreeTransferActivity's fields to views found by id and routes clicks on the confirm button
 * and the title's right button to the activity's onClick. Both click listeners are debouncing
 * wrappers, and the two clickable views are kept so that unbind can detach their listeners. unbind
 * nulls every field, detaches the listeners, clears the target, and throws IllegalStateException
 * on a second call.
 */
package com.elberel.sjdl.ui.wallet;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elberel.sjdl.R;
import com.elberel.sjdl.view.ClearEditTextNoSphe;

public class FreeTransferActivity_ViewBinding<T extends FreeTransferActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can remove the listener set on it.
   */
  private View btnConfirmView;

  private View btnTitleRightView;

  public FreeTransferActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.cePhone = Utils.findRequiredViewAsType(source, R.id.cePhone, "field 'cePhone'", ClearEditTextNoSphe.class);
    target.ceTransferCount = Utils.findRequiredViewAsType(source, R.id.ceTransferCount, "field 'ceTransferCount'", ClearEditTextNoSphe.class);
    target.cePwd = Utils.findRequiredViewAsType(source, R.id.cePwd, "field 'cePwd'", ClearEditTextNoSphe.class);
    // Looked up as a plain view first, so the same reference serves both the field cast and the
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title's right button is bound to the tvTitleRight field as a TextView; onClick tells the
    // two buttons apart by view id.
    view = Utils.findRequiredView(source, R.id.btn_title_right, "field 'tvTitleRight' and method 'onClick'");
    target.tvTitleRight = Utils.castView(view, R.id.btn_title_right, "field 'tvTitleRight'", TextView.class);
    btnTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'tvTitle'", TextView.class);
    target.tvRestCount = Utils.findRequiredViewAsType(source, R.id.tv_rest_count, "field 'tvRestCount'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cePhone = null;
    target.ceTransferCount = null;
    target.cePwd = null;
    target.btnConfirm = null;
    target.tvTitleRight = null;
    target.tvTitle = null;
    target.tvRestCount = null;

    // Removing the listeners drops their references to the target activity.
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    btnTitleRightView.setOnClickListener(null);
    btnTitleRightView = null;

    this.target = null;
  }
}
