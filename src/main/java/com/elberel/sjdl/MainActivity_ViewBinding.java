/*
 * Butter Knife binder for MainActivity. The constructor finds the navigation view in source and
 * stores it on the target, and routes clicks on the rbAdd view to target.onClick. unbind undoes
 * both steps and can run only once.
 */
package com.elberel.sjdl;

import android.support.design.widget.BottomNavigationView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  /**
   * The clicked view is kept so that unbind can detach its listener.
   */
  private View rbAdd;

  public MainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.navigation = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'navigation'", BottomNavigationView.class);
    View view = Utils.findRequiredView(source, R.id.rbAdd, "method 'onClick'");
    rbAdd = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding the click to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The final line nulls this.target, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.navigation = null;

    rbAdd.setOnClickListener(null);
    rbAdd = null;

    this.target = null;
  }
}
