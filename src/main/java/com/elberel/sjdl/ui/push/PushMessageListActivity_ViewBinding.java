/*
 * Looks up PushMessageListActivity's title, right dropdown, list and refresh views by id in source
 * and stores them in its fields. It fails if any view is missing or has another type. unbind nulls
 * those fields and clears target, so it may be called only once.
 */
package com.elberel.sjdl.ui.push;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elberel.sjdl.R;

public class PushMessageListActivity_ViewBinding<T extends PushMessageListActivity> implements Unbinder {
  protected T target;

  public PushMessageListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.mTvRightDropdown = Utils.findRequiredViewAsType(source, R.id.tv_right_drop_down, "field 'mTvRightDropdown'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textTitle = null;
    target.mTvRightDropdown = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    this.target = null;
  }
}
