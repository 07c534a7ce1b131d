/*
 * Binds FragmentAgencyOrder's view fields to the views in source by id and routes six of them to
 * onViewClicked. The constructor looks up each required view, casts it to the field's type and
 * assigns it to the target; the clickable ones also get a DebouncingOnClickListener and are kept
 * in the private fields below. unbind reverses this: it sets the target's fields to null, detaches
 * and drops the kept listeners, then clears target, so it can run only once per binding.
 */
package com.elberel.sjdl.fragment.myorder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elberel.sjdl.R;
import com.elberel.sjdl.view.MyEditText;

public class FragmentAgencyOrder_ViewBinding<T extends FragmentAgencyOrder> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks the binding as released.
   */
  protected T target;

  /**
   * The six click views are kept only so that unbind can remove their listeners.
   */
  private View scanTypeClickView;

  private View ivScanClickView;

  private View btnScakClickView;

  private View startTypeClickView;

  private View equipmentTypeClickView;

  private View screenClickView;

  public FragmentAgencyOrder_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view, so the same reference gets the listener and is stored for
    // unbind.
    View view;
    // The description string names the field and the method, and goes into the error raised when
    // the id is missing from source.
    target.tvScanType = Utils.castView(view = Utils.findRequiredView(source, R.id.tvScanType, "field 'tvScanType' and method 'onViewClicked'"), R.id.tvScanType, "field 'tvScanType'", TextView.class);
    scanTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {target.onViewClicked(p0);
      }
    });
    // The edit box, list, refresh layout and count label are bound without a listener.
    target.filterEdit = Utils.findRequiredViewAsType(source, R.id.filter_edit, "field 'filterEdit'", MyEditText.class);
    target.ivScan = Utils.castView(view = Utils.findRequiredView(source, R.id.ivScan, "field 'ivScan' and method 'onViewClicked'"), R.id.ivScan, "field 'ivScan'", ImageView.class);
    ivScanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {target.onViewClicked(p0);
      }
    });
    target.btnScak = Utils.castView(view = Utils.findRequiredView(source, R.id.btn_scak, "field 'btnScak' and method 'onViewClicked'"), R.id.btn_scak, "field 'btnScak'", Button.class);
    btnScakClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {target.onViewClicked(p0);
      }
    });
    target.tvStartType = Utils.castView(view = Utils.findRequiredView(source, R.id.tvStartType, "field 'tvStartType' and method 'onViewClicked'"), R.id.tvStartType, "field 'tvStartType'", TextView.class);
    startTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {target.onViewClicked(p0);
      }
    });
    target.tvEquipmentType = Utils.castView(view = Utils.findRequiredView(source, R.id.tvEquipmentType, "field 'tvEquipmentType' and method 'onViewClicked'"), R.id.tvEquipmentType, "field 'tvEquipmentType'", TextView.class);
    equipmentTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {target.onViewClicked(p0);
      }
    });
    target.tvScreen = Utils.castView(view = Utils.findRequiredView(source, R.id.tvScreen, "field 'tvScreen' and method 'onViewClicked'"), R.id.tvScreen, "field 'tvScreen'", TextView.class);
    screenClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {target.onViewClicked(p0);
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_order_count, "field 'tvOrderCount'", TextView.class);
  }

  public void unbind() {
    T target = this.target;
    // A second unbind fails fast here instead of touching views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tvScanType = null;
    target.filterEdit = null;
    target.ivScan = null;
    target.btnScak = null;
    target.tvStartType = null;
    target.tvEquipmentType = null;
    target.tvScreen = null;
    target.recyclerview = null;
    target.refreshLayout = null;
    target.tvOrderCount = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the fragment.
    scanTypeClickView.setOnClickListener(null);
    scanTypeClickView = null;
    ivScanClickView.setOnClickListener(null);
    ivScanClickView = null;
    btnScakClickView.setOnClickListener(null);
    btnScakClickView = null;
    startTypeClickView.setOnClickListener(null);
    startTypeClickView = null;
    equipmentTypeClickView.setOnClickListener(null);
    equipmentTypeClickView = null;
    screenClickView.setOnClickListener(null);
    screenClickView = null;

    this.target = null;
  }
}
