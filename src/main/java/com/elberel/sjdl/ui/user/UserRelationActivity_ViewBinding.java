/*
 * Attaches the views of the feedback layout to UserRelationActivity and sends confirm-button
 * clicks to its onViewClicked. Every lookup goes through ButterKnife's Utils, which fails when a
 * required id is missing or has another type. Only the confirm button gets a listener, so it is
 * the only view also kept in a private field. unbind clears the target's fields, detaches that
 * listener and releases the target, and throws on a second call.
 */
package com.elberel.sjdl.ui.user;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elberel.sjdl.R;
import com.elberel.sjdl.view.MyEditText;

public class UserRelationActivity_ViewBinding<T extends UserRelationActivity> implements Unbinder {
  protected T target;

  /**
   * Duplicate reference to the confirm button, kept so its listener can be removed after
   * target.btnConfirm is nulled.
   */
  private View btnConfirmView;

  public UserRelationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.backward = Utils.findRequiredViewAsType(source, R.id.backward, "field 'backward'", ImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.btnTitleRight = Utils.findRequiredViewAsType(source, R.id.btn_title_right, "field 'btnTitleRight'", TextView.class);
    target.filterEdit = Utils.findRequiredViewAsType(source, R.id.filter_edit, "field 'filterEdit'", MyEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, because the target method takes no arguments.
        target.onViewClicked();
      }
    });
    // The container is looked up after the button; each lookup is independent, so the order only
    // matters for which missing view is reported first.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Rejects a repeated unbind before it reaches the nulled btnConfirmView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backward = null;
    target.textTitle = null;
    target.btnTitleRight = null;
    target.filterEdit = null;
    target.btnConfirm = null;
    target.container = null;

    // The listener is detached through the private reference because the target field was cleared
    // just above.
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;

    this.target = null;
  }
}
