/*
 * Looks up AutonymOneActivity's views in a layout root, stores them in the activity's fields, and
 * wires the confirm button to onViewClicked. unbind reverses this by nulling every field and
 * detaching the listener. The constructor must run before the activity touches its views. unbind
 * may run once per binding: a second call finds target null and throws IllegalStateException.
 */
package com.elberel.sjdl.ui.autonym;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elberel.sjdl.R;
import com.elberel.sjdl.view.ClearEditTextNoSphe;

public class AutonymOneActivity_ViewBinding<T extends AutonymOneActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the confirm button after its field in the target is nulled, so unbind can still remove
   * its listener.
   */
  private View view2131296394;

  public AutonymOneActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.backward = Utils.findRequiredViewAsType(source, R.id.backward, "field 'backward'", ImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.btnTitleRight = Utils.findRequiredViewAsType(source, R.id.btn_title_right, "field 'btnTitleRight'", TextView.class);
    target.ceName = Utils.findRequiredViewAsType(source, R.id.ceName, "field 'ceName'", ClearEditTextNoSphe.class);
    target.ceIdentity = Utils.findRequiredViewAsType(source, R.id.ceIdentity, "field 'ceIdentity'", ClearEditTextNoSphe.class);
    // A required lookup: if the layout lacks this id, binding fails with an exception carrying
    // this description instead of leaving btnConfirm null.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    view2131296394 = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // a quick double tap reaches onViewClicked once.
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
    // Guards against unbinding twice. Clearing this.target at the end is what makes a repeat call
    // throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backward = null;
    target.textTitle = null;
    target.btnTitleRight = null;
    target.ceName = null;
    target.ceIdentity = null;
    target.btnConfirm = null;

    // Detaching the listener drops its reference to the activity through the captured target.
    view2131296394.setOnClickListener(null);
    view2131296394 = null;

    this.target = null;
  }
}
