/*
 * Binds UserEditNameActivity's five view fields and sends clicks on the title-right button to
 * onViewClicked through a ButterKnife debouncing listener, so a double tap does not send the
 * nickname request twice. unbind nulls the fields, detaches the listener and drops the target, and
 * a second call throws IllegalStateException.
 */
package com.elberel.sjdl.ui.user;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elberel.sjdl.R;
import com.elberel.sjdl.view.MyEditText;

public class UserEditNameActivity_ViewBinding<T extends UserEditNameActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the title-right button only so that unbind can remove its listener.
   */
  private View view2131296409;

  @UiThread
  public UserEditNameActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.backward = Utils.findRequiredViewAsType(source, R.id.backward, "field 'backward'", ImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    // The title-right button is both a field and the submit trigger. The listener calls the
    // no-argument onViewClicked, which ignores which view was clicked.
    view = Utils.findRequiredView(source, R.id.btn_title_right, "field 'btnTitleRight' and method 'onViewClicked'");
    target.btnTitleRight = Utils.castView(view, R.id.btn_title_right, "field 'btnTitleRight'", TextView.class);
    view2131296409 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.filterEdit = Utils.findRequiredViewAsType(source, R.id.filter_edit, "field 'filterEdit'", MyEditText.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Once target is null, every later unbind call fails here before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backward = null;
    target.textTitle = null;
    target.btnTitleRight = null;
    target.filterEdit = null;
    target.container = null;

    view2131296409.setOnClickListener(null);
    view2131296409 = null;

    this.target = null;
  }
}
