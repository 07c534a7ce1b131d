/*
 * Binding for FragmentRemedyOrderSend: construction copies the recyclerView and refreshLayout
 * views found under source into the fragment's fields, and unbind releases them.
 */
package com.elberel.sjdl.fragment.equipment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elberel.sjdl.R;

public class FragmentRemedyOrderSend_ViewBinding<T extends FragmentRemedyOrderSend> implements Unbinder {
  protected T target;

  public FragmentRemedyOrderSend_ViewBinding(T target, View source) {
    this.target = target;

    // Lookups run in field order; the first required view that is missing or of another class
    // throws IllegalStateException.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.refreshLayout = null;

    // Clearing target last makes any later unbind call throw.
    this.target = null;
  }
}
