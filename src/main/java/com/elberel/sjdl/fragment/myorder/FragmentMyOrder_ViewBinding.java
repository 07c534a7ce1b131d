/*
 * Connects FragmentMyOrder to its inflated layout: the constructor finds each required view by id,
 * casts it to the field's type and assigns it to the fragment. Six of these views also get a
 * DebouncingOnClickListener, which filters rapid repeat clicks and forwards the rest to the
 * fragment's single onViewClicked, which then branches on the view id. unbind reverses this by
 * nulling the fragment's fields and removing the stored listeners; it can run only once per
 * binding.
 */
package com.elberel.sjdl.fragment.myorder;

import android.support.annotation.CallSuper;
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

public class FragmentMyOrder_ViewBinding<T extends FragmentMyOrder> implements Unbinder {
  protected T target;

  /**
   * Holds the tvScreen view, while view2 to view6 hold the other clickable views in binding order;
   * unbind needs these references to remove their listeners.
   */
  private View view;

  private View view2;

  private View view3;

  private View view4;

  private View view5;

  private View view6;

  @UiThread
  public FragmentMyOrder_ViewBinding(final T target, View source) {
    this.target = target;

    // This local variable shadows the field of the same name, so the tvScreen view is stored
    // through this.view below.
    View view;
    // findRequiredView fails with an exception naming the field if the layout lacks this id, so a
    // missing view stops binding at this point.
    view = Utils.findRequiredView(source, R.id.tvScanType, "field 'tvScanType' and method 'onViewClicked'");
    target.tvScanType = Utils.castView(view, R.id.tvScanType, "field 'tvScanType'", TextView.class);
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The search field is bound without a click listener; the fragment only reads its text.
    target.filterEdit = Utils.findRequiredViewAsType(source, R.id.filter_edit, "field 'filterEdit'", MyEditText.class);
    view = Utils.findRequiredView(source, R.id.ivScan, "field 'ivScan' and method 'onViewClicked'");
    target.ivScan = Utils.castView(view, R.id.ivScan, "field 'ivScan'", ImageView.class);
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_scak, "field 'btnScak' and method 'onViewClicked'");
    target.btnScak = Utils.castView(view, R.id.btn_scak, "field 'btnScak'", Button.class);
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvStartType, "field 'tvStartType' and method 'onViewClicked'");
    target.tvStartType = Utils.castView(view, R.id.tvStartType, "field 'tvStartType'", TextView.class);
    view5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEquipmentType, "field 'tvEquipmentType' and method 'onViewClicked'");
    target.tvEquipmentType = Utils.castView(view, R.id.tvEquipmentType, "field 'tvEquipmentType'", TextView.class);
    view6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvScreen, "field 'tvScreen' and method 'onViewClicked'");
    target.tvScreen = Utils.castView(view, R.id.tvScreen, "field 'tvScreen'", TextView.class);
    this.view = view;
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
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Nulling target at the end makes a second unbind call fail here instead of clearing
    // already-null fields.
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

    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
    view5.setOnClickListener(null);
    view5 = null;
    view6.setOnClickListener(null);
    view6 = null;
    // Here view is the field holding tvScreen, since unbind declares no local of that name.
    view.setOnClickListener(null);
    view = null;

    this.target = null;
  }
}
