/*
 * Connects a SimPayHistoryActivity to its layout: four required views are looked up by id into the
 * activity's fields, and the back view gets a debounced click listener that calls back. unbind
 * nulls those fields, detaches the listener and drops the target so the activity is no longer
 * referenced; calling it twice throws.
 */
package com.elberel.sjdl.ui.wallet;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elberel.sjdl.R;

public class SimPayHistoryActivity_ViewBinding<T extends SimPayHistoryActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove its click listener; the activity has no field for this view.
   */
  private View llBackView;

  public SimPayHistoryActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.text_title = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'text_title'", TextView.class);
    // The click listener that opens the month picker on this view is set by the activity in
    // initView, not here.
    target.mTvRightDropdown = Utils.findRequiredViewAsType(source, R.id.tv_right_drop_down, "field 'mTvRightDropdown'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'back'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.text_title = null;
    target.mTvRightDropdown = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    llBackView.setOnClickListener(null);
    llBackView = null;

    this.target = null;
  }
}
