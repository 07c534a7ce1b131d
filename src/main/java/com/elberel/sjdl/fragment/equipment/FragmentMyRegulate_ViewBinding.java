/*
 * Connects a fragment's fields to views found by id in an inflated layout and sends clicks on five
 * of them to the fragment. The constructor looks up each required view and casts it into the
 * matching field of target. For the scan type label, the btn_scak button, the state and type
 * labels and the scan icon, it also attaches a debounced listener that calls target.onViewClicked.
 * unbind undoes this once: it nulls every field, detaches the five listeners and clears target.
 */
package com.elberel.sjdl.fragment.equipment;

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

public class FragmentMyRegulate_ViewBinding<T extends FragmentMyRegulate> implements Unbinder {
  protected T target;

  /**
   * The five views below are kept only so unbind can remove their click listeners. Views bound
   * without a listener are not stored.
   */
  private View scanTypeClickView;

  private View scakClickView;

  private View equipmentStateClickView;

  private View equipmentTypeClickView;

  private View scanIconClickView;

  public FragmentMyRegulate_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description if source has no such
    // id, and castView throws if the view is not a TextView, so a layout mismatch fails at bind
    // time.
    view = Utils.findRequiredView(source, R.id.tvScanType, "field 'tvScanType' and method 'onViewClicked'");
    target.tvScanType = Utils.castView(view, R.id.tvScanType, "field 'tvScanType'", TextView.class);
    scanTypeClickView = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the previous one is
    // released on the main thread, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All five listeners call the same method, so onViewClicked must tell the views apart by
        // the clicked view, such as by its id.
        target.onViewClicked(clickedView);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step.
    target.filterEdit = Utils.findRequiredViewAsType(source, R.id.filter_edit, "field 'filterEdit'", MyEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_scak, "field 'btnScak' and method 'onViewClicked'");
    target.btnScak = Utils.castView(view, R.id.btn_scak, "field 'btnScak'", Button.class);
    scakClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvEquipmentNumber = Utils.findRequiredViewAsType(source, R.id.tvEquipmentNumber, "field 'tvEquipmentNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvEquipmentState, "field 'tvEquipmentState' and method 'onViewClicked'");
    target.tvEquipmentState = Utils.castView(view, R.id.tvEquipmentState, "field 'tvEquipmentState'", TextView.class);
    equipmentStateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEquipmentType, "field 'tvEquipmentType' and method 'onViewClicked'");
    target.tvEquipmentType = Utils.castView(view, R.id.tvEquipmentType, "field 'tvEquipmentType'", TextView.class);
    equipmentTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ivScan, "field 'ivScan' and method 'onViewClicked'");
    target.ivScan = Utils.castView(view, R.id.ivScan, "field 'ivScan'", ImageView.class);
    scanIconClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call lands here, because target was nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tvScanType = null;
    target.filterEdit = null;
    target.btnScak = null;
    target.tvEquipmentNumber = null;
    target.tvEquipmentState = null;
    target.tvEquipmentType = null;
    target.recyclerview = null;
    target.refreshLayout = null;
    target.container = null;
    target.ivScan = null;

    // Each listener holds target, so it is detached before the reference to its view is dropped.
    scanTypeClickView.setOnClickListener(null);
    scanTypeClickView = null;
    scakClickView.setOnClickListener(null);
    scakClickView = null;
    equipmentStateClickView.setOnClickListener(null);
    equipmentStateClickView = null;
    equipmentTypeClickView.setOnClickListener(null);
    equipmentTypeClickView = null;
    scanIconClickView.setOnClickListener(null);
    scanIconClickView = null;

    this.target = null;
  }
}
