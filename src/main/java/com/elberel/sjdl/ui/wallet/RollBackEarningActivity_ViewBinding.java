/*
 * Connects a RollBackEarningActivity to its layout: the constructor looks up six required views in
 * the source view by id and stores each, cast to its widget type, in the activity's fields, and
 * unbind later sets all six back to null and drops the target. ButterKnife's Utils lookup fails
 * with an exception naming the field when an id is absent from the layout.
 */
package com.elberel.sjdl.ui.wallet;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elberel.sjdl.R;

public class RollBackEarningActivity_ViewBinding<T extends RollBackEarningActivity> implements Unbinder {
  protected T target;

  public RollBackEarningActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.mTvRightDropdown = Utils.findRequiredViewAsType(source, R.id.tv_right_drop_down, "field 'mTvRightDropdown'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_order_count, "field 'tvOrderCount'", TextView.class);
    target.tvRollBackEarning = Utils.findRequiredViewAsType(source, R.id.tv_rollback_earning, "field 'tvRollBackEarning'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call finds the target already cleared and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.textTitle = null;
    target.mTvRightDropdown = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.tvOrderCount = null;
    target.tvRollBackEarning = null;

    this.target = null;
  }
}
