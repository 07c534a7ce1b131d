/*
 * Connects a FragmentUnbundleList to its inflated layout: it looks up each field's view by id,
 * stores it on the target, and sends clicks from three of those views to the target's
 * onViewClicked. unbind undoes all of this and may run only once per instance.
 */
package com.elberel.sjdl.fragment.equipment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elberel.sjdl.R;
import com.elberel.sjdl.view.MyEditText;

public class FragmentUnbundleList_ViewBinding<T extends FragmentUnbundleList> implements Unbinder {
  /**
   * Set to null by unbind; a later unbind call detects the null and throws.
   */
  protected T target;

  /**
   * The clickable views are kept here so unbind can remove their listeners.
   */
  private View view2131297143;

  private View view2131296625;

  private View view2131296406;

  @UiThread
  public FragmentUnbundleList_ViewBinding(final T target, View source) {
    this.target = target;

    // Throws if the id is missing from the layout or the view has another type; the quoted text
    // names the field in that error.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    View view;
    // The lookup and the cast are separate steps because the same view is also kept for its
    // listener.
    view = Utils.findRequiredView(source, R.id.tvScanType, "field 'tvScanType' and method 'onViewClicked'");
    target.tvScanType = Utils.castView(view, R.id.tvScanType, "field 'tvScanType'", TextView.class);
    view2131297143 = view;
    // Filters out clicks that follow too closely on one already handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All three listeners call the same method, which switches on the clicked view's id.
        target.onViewClicked(clicked);
      }
    });
    target.filterEdit = Utils.findRequiredViewAsType(source, R.id.filter_edit, "field 'filterEdit'", MyEditText.class);
    view = Utils.findRequiredView(source, R.id.ivScan, "field 'ivScan' and method 'onViewClicked'");
    target.ivScan = Utils.castView(view, R.id.ivScan, "field 'ivScan'", ImageView.class);
    view2131296625 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_scak, "field 'btnScak' and method 'onViewClicked'");
    target.btnScak = Utils.castView(view, R.id.btn_scak, "field 'btnScak'", Button.class);
    view2131296406 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields stops the fragment from holding views after the layout is gone.
    target.recyclerview = null;
    target.refreshLayout = null;
    target.tvScanType = null;
    target.filterEdit = null;
    target.ivScan = null;
    target.btnScak = null;
    target.container = null;

    // The listeners capture target, so they are detached as well as dropped.
    view2131297143.setOnClickListener(null);
    view2131297143 = null;
    view2131296625.setOnClickListener(null);
    view2131296625 = null;
    view2131296406.setOnClickListener(null);
    view2131296406 = null;

    this.target = null;
  }
}
