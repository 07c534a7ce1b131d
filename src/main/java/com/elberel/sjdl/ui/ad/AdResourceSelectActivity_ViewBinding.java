/*
 * Binds the material selection screen. recyclerview and select_all go into the activity's fields,
 * and five clickable views (select_all, add_new_resource, re_select, del_resource, use_resource)
 * are all sent to the one viewClick method, which tells them apart by id. Each click passes
 * through DebouncingOnClickListener. unbind nulls both fields, removes all five listeners and
 * clears target, so a second call throws IllegalStateException.
 */
package com.elberel.sjdl.ui.ad;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elberel.sjdl.R;

public class AdResourceSelectActivity_ViewBinding<T extends AdResourceSelectActivity> implements Unbinder {
  protected T target;

  /**
   * The five view fields keep the clickable views so unbind can detach their listeners; of those
   * views, only select_all also has an activity field.
   */
  private View view2131492947;

  private View view2131492948;

  private View view2131492949;

  private View view2131492950;

  private View view2131492951;

  public AdResourceSelectActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.select_all, "field 'select_all' and method 'viewClick'");
    // The single found view is cast to CheckBox for the field and also receives the listener. A
    // view of another type under this id makes binding fail here.
    target.select_all = Utils.castView(view, R.id.select_all, "field 'select_all'", CheckBox.class);
    view2131492947 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so that viewClick can switch on its id.
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_new_resource, "method 'viewClick'");
    view2131492948 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_select, "method 'viewClick'");
    view2131492949 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.del_resource, "method 'viewClick'");
    view2131492950 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.use_resource, "method 'viewClick'");
    view2131492951 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerview = null;
    target.select_all = null;

    // Removing the listeners drops their captured reference to target.
    view2131492947.setOnClickListener(null);
    view2131492947 = null;
    view2131492948.setOnClickListener(null);
    view2131492948 = null;
    view2131492949.setOnClickListener(null);
    view2131492949 = null;
    view2131492950.setOnClickListener(null);
    view2131492950 = null;
    view2131492951.setOnClickListener(null);
    view2131492951 = null;

    // Clearing target last is what makes the guard at the top reject a second unbind.
    this.target = null;
  }
}
