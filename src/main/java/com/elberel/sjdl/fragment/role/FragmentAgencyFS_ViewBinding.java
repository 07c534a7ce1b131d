/*
 * Looks up the views of FragmentAgencyFS in an inflated layout and stores them in its fields. It
 * routes taps on tvScanType and btn_scak to onViewClicked, and unbind() later clears those fields
 * and detaches both listeners.
 */
package com.elberel.sjdl.fragment.role;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elberel.sjdl.R;
import com.elberel.sjdl.view.FilterView;
import com.elberel.sjdl.view.MyEditText;

/**
 * Keeps the target and the two clickable views so that unbind() can detach their listeners.
 */
public class FragmentAgencyFS_ViewBinding<T extends FragmentAgencyFS> implements Unbinder {
  protected T target;

  /**
   * Holds the tvScanType view; view2131296406 holds the btn_scak view.
   */
  private View view2131297143;

  private View view2131296406;

  /**
   * Each lookup by id uses ButterKnife's required-view helpers, which throw if the layout lacks
   * the view or if it has the wrong type.
   */
  public FragmentAgencyFS_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvScanType, "field 'tvScanType' and method 'onViewClicked'");
    target.tvScanType = Utils.castView(view, R.id.tvScanType, "field 'tvScanType'", TextView.class);
    view2131297143 = view;
    // DebouncingOnClickListener drops a click that follows another too quickly. Both views forward
    // to the same onViewClicked, which decides by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.filterEdit = Utils.findRequiredViewAsType(source, R.id.filter_edit, "field 'filterEdit'", MyEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_scak, "field 'btnScak' and method 'onViewClicked'");
    target.btnScak = Utils.castView(view, R.id.btn_scak, "field 'btnScak'", Button.class);
    view2131296406 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.filter_layout = Utils.findRequiredView(source, R.id.filter_layout, "field 'filter_layout'");
    target.zonghe = Utils.findRequiredViewAsType(source, R.id.zonghe, "field 'zonghe'", TextView.class);
    target.time_filter = Utils.findRequiredViewAsType(source, R.id.time_filter, "field 'time_filter'", FilterView.class);
    target.device_filter = Utils.findRequiredViewAsType(source, R.id.device_filter, "field 'device_filter'", FilterView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() fails here because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvScanType = null;
    target.filterEdit = null;
    target.btnScak = null;
    target.recyclerview = null;
    target.refreshLayout = null;
    target.container = null;
    target.filter_layout = null;
    target.zonghe = null;
    target.time_filter = null;
    target.device_filter = null;

    // Removing the listeners keeps the views from holding on to the fragment through their
    // anonymous listeners.
    view2131297143.setOnClickListener(null);
    view2131297143 = null;
    view2131296406.setOnClickListener(null);
    view2131296406 = null;
    this.target = null;
  }
}
