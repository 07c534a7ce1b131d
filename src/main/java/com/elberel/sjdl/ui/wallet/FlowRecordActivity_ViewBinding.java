/*
 * Binds FlowRecordActivity's five view fields to views found by id in the given root, and each
 * lookup is required and type-checked. unbind nulls those fields and the stored target, so it can
 * run only once; a second call throws IllegalStateException.
 */
package com.elberel.sjdl.ui.wallet;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elberel.sjdl.R;

public class FlowRecordActivity_ViewBinding<T extends FlowRecordActivity> implements Unbinder {
  protected T target;

  public FlowRecordActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails when the id is missing or the view is not of the given class; the quoted
    // text names the field in that error.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.mTvRightDropdown = Utils.findRequiredViewAsType(source, R.id.tv_right_drop_down, "field 'mTvRightDropdown'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textTitle = null;
    target.mTvRightDropdown = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.tvTime = null;

    this.target = null;
  }
}
