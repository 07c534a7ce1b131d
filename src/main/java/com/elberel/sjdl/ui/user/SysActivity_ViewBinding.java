/*
 * Wires the permission-settings view in SysActivity to goHuaWeiMainager through a ButterKnife
 * debouncing listener. unbind detaches it, and a second call throws IllegalStateException.
 */
package com.elberel.sjdl.ui.user;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elberel.sjdl.R;

public class SysActivity_ViewBinding<T extends SysActivity> implements Unbinder {
  protected T target;

  private View view2131296837;

  @UiThread
  public SysActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // This view is bound for its click only, so no field on SysActivity is set.
    view = Utils.findRequiredView(source, R.id.phone_right_set, "method 'goHuaWeiMainager'");
    view2131296837 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goHuaWeiMainager();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    // No target fields are bound, so unbind only removes the listener and drops the target.
    view2131296837.setOnClickListener(null);
    view2131296837 = null;

    this.target = null;
  }
}
