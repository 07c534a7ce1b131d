/*
 * Assigns the fragment's refreshLayout and recyclerview from the inflated layout by id, failing at
 * bind time if either is missing or of another type. unbind nulls both fields and the target, and
 * a second call throws IllegalStateException.
 */
package com.elberel.sjdl.fragment.equipment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elberel.sjdl.R;

public class FragmentOffLinList_ViewBinding<T extends FragmentOffLinList> implements Unbinder {
  protected T target;

  public FragmentOffLinList_ViewBinding(T target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.refreshLayout = null;
    target.recyclerview = null;

    // Cleared last, so a repeated unbind reaches the null check above.
    this.target = null;
  }
}
