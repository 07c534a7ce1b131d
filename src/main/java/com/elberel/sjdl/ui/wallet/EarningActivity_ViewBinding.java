/*
 * Butter Knife binding for EarningActivity. The constructor fills the four view fields from
 * source, and unbind nulls them again. No click listeners are set here, because EarningActivity
 * attaches its own in initView.
 */
package com.elberel.sjdl.ui.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elberel.sjdl.R;

public class EarningActivity_ViewBinding<T extends EarningActivity> implements Unbinder {
  protected T target;

  @UiThread
  public EarningActivity_ViewBinding(T target, View source) {
    this.target = target;

    // If any of these ids is missing from the layout or has the wrong class, binding throws.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.mTvRightDropdown = Utils.findRequiredViewAsType(source, R.id.tv_right_drop_down, "field 'mTvRightDropdown'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textTitle = null;
    target.mTvRightDropdown = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    this.target = null;
  }
}
