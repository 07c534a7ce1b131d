/*
 * Connects FragmentCommAgency's @BindView fields and its @OnClick handler to the views of the
 * inflated layout, and detaches them again. The constructor looks up each id in source, casts it
 * to the field's type, and sends clicks on tvScanType and btn_scak through
 * DebouncingOnClickListener to onViewClicked. unbind undoes all of this and may be called once.
 */
package com.elberel.sjdl.fragment.commercial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class FragmentCommAgency_ViewBinding<T extends FragmentCommAgency> implements Unbinder {
  /**
   * Held until unbind; it is set to null at the end, so a second unbind throws.
   */
  protected T target;

  /**
   * The two clickable views are kept here so unbind can remove their listeners after the target's
   * fields have been set to null.
   */
  private View scanTypeClickView;

  private View btnScakClickView;

  @UiThread
  public FragmentCommAgency_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredView throws with this field-and-method text when the id is missing from the
    // layout, so a layout without tvScanType fails here, not later as a null.
    View scanTypeView = Utils.findRequiredView(source, R.id.tvScanType, "field 'tvScanType' and method 'onViewClicked'");
    target.tvScanType = Utils.castView(scanTypeView, R.id.tvScanType, "field 'tvScanType'", TextView.class);
    scanTypeClickView = scanTypeView;
    // DebouncingOnClickListener ignores clicks that come in quick succession, so a fast double tap
    // reaches onViewClicked once.
    scanTypeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.filterEdit = Utils.findRequiredViewAsType(source, R.id.filter_edit, "field 'filterEdit'", MyEditText.class);
    View btnScakView = Utils.findRequiredView(source, R.id.btn_scak, "field 'btnScak' and method 'onViewClicked'");
    target.btnScak = Utils.castView(btnScakView, R.id.btn_scak, "field 'btnScak'", Button.class);
    btnScakClickView = btnScakView;
    btnScakView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    // filter_layout is declared as a plain View, so no cast is needed.
    target.filter_layout = Utils.findRequiredView(source, R.id.filter_layout, "field 'filter_layout'");
    target.zonghe = Utils.findRequiredViewAsType(source, R.id.zonghe, "field 'zonghe'", TextView.class);
    target.time_filter = Utils.findRequiredViewAsType(source, R.id.time_filter, "field 'time_filter'", FilterView.class);
    target.device_filter = Utils.findRequiredViewAsType(source, R.id.device_filter, "field 'device_filter'", FilterView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice, since target is set to null below.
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

    // Clearing the listeners drops the anonymous click handlers, which hold a reference to target.
    scanTypeClickView.setOnClickListener(null);
    scanTypeClickView = null;
    btnScakClickView.setOnClickListener(null);
    btnScakClickView = null;

    this.target = null;
  }
}
