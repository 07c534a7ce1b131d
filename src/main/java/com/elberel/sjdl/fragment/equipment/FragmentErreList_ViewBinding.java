/*
 * Binds the two required views of FragmentErreList into its fields and clears them on unbind.
 * unbind may run only once; a second call throws IllegalStateException.
 */
package com.elberel.sjdl.fragment.equipment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elberel.sjdl.R;

public class FragmentErreList_ViewBinding<T extends FragmentErreList> implements Unbinder {
  protected T target;

  public FragmentErreList_ViewBinding(T target, View source) {
    this.target = target;

    // No listeners are attached here, so unbind only has to null these two fields.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.refreshLayout = null;
    target.recyclerview = null;

    this.target = null;
  }
}
