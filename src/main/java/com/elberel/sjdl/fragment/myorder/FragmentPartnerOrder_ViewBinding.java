/*
 * Binds the layout's views to FragmentPartnerOrder's fields and routes clicks on six of them to
 * its onViewClicked, following the ButterKnife binder pattern. The constructor looks up each view
 * by id, fails if one is missing or of the wrong type, and keeps the clickable views so unbind can
 * detach their listeners later. unbind clears the fragment's view fields, removes and drops the
 * click listeners, and forgets the target, so a second call throws.
 */
package com.elberel.sjdl.fragment.myorder;

import android.support.annotation.UiThread;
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

public class FragmentPartnerOrder_ViewBinding<T extends FragmentPartnerOrder> implements Unbinder {
  protected T target;

  /**
   * These clickable views are kept only so unbind can remove the listeners set on them.
   */
  private View scanTypeClickView;

  private View ivScanClickView;

  private View btnScakClickView;

  private View startTypeClickView;

  private View equipmentTypeClickView;

  private View screenClickView;

  /**
   * Each DebouncingOnClickListener passes the view to target.onViewClicked, which tells the clicks
   * apart by view id. findRequiredView throws if an id is absent from source.
   */
  @UiThread
  public FragmentPartnerOrder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvScanType, "field 'tvScanType' and method 'onViewClicked'");
    target.tvScanType = Utils.castView(view, R.id.tvScanType, "field 'tvScanType'", TextView.class);
    scanTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are looked up and cast in one step.
    target.filterEdit = Utils.findRequiredViewAsType(source, R.id.filter_edit, "field 'filterEdit'", MyEditText.class);
    view = Utils.findRequiredView(source, R.id.ivScan, "field 'ivScan' and method 'onViewClicked'");
    target.ivScan = Utils.castView(view, R.id.ivScan, "field 'ivScan'", ImageView.class);
    ivScanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_scak, "field 'btnScak' and method 'onViewClicked'");
    target.btnScak = Utils.castView(view, R.id.btn_scak, "field 'btnScak'", Button.class);
    btnScakClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvStartType, "field 'tvStartType' and method 'onViewClicked'");
    target.tvStartType = Utils.castView(view, R.id.tvStartType, "field 'tvStartType'", TextView.class);
    startTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEquipmentType, "field 'tvEquipmentType' and method 'onViewClicked'");
    target.tvEquipmentType = Utils.castView(view, R.id.tvEquipmentType, "field 'tvEquipmentType'", TextView.class);
    equipmentTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvScreen, "field 'tvScreen' and method 'onViewClicked'");
    target.tvScreen = Utils.castView(view, R.id.tvScreen, "field 'tvScreen'", TextView.class);
    screenClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_order_count, "field 'tvOrderCount'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: it is null only after an earlier unbind.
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

    // Listeners are removed as well as the references dropped, so these views no longer call back
    // into the fragment.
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

    // Cleared last, after every step that still needs target. This makes any later unbind fail at
    // the check above.
    this.target = null;
  }
}
