/*
 * Binds the views of the operation data screen into the target activity and wires five of them to
 * the target's onClick. The constructor finds each view by id in source, casts it and assigns it
 * to a target field. It also keeps the five clickable views in private fields so unbind can detach
 * their listeners. unbind must run once, after construction: it clears every target field, then
 * removes and drops the listeners.
 */
package com.elberel.sjdl.ui.operation;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elberel.sjdl.R;

/**
 * T is bounded by the activity so this code can write its package-visible view fields directly and
 * call its onClick.
 */
public class OperationDataActivity_ViewBinding<T extends OperationDataActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses the null value to detect a second call.
   */
  protected T target;

  /**
   * Kept apart from target.tvTimeRight because unbind nulls the target fields before it removes
   * the listeners; the other four View fields serve the same purpose.
   */
  private View tvTimeRightView;

  private View llAboveLeftView;

  private View llAboveRightView;

  private View llBelowLeftView;

  private View llBelowRightView;

  public OperationDataActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each view that also gets a listener, so the lookup, cast and listener all act on
    // the same instance.
    View view;
    // findRequiredView throws, naming the quoted field and method, if the id is missing from
    // source, so a layout without this view fails at bind time rather than later through a null
    // field.
    view = Utils.findRequiredView(source, R.id.tv_time_right, "field 'tvTimeRight' and method 'onClick'");
    target.tvTimeRight = Utils.castView(view, R.id.tv_time_right, "field 'tvTimeRight'", TextView.class);
    tvTimeRightView = view;
    // All five listeners forward to the same target.onClick with the tapped view, so onClick has
    // to tell them apart by that view. The debouncing base class lets taps in quick succession
    // through only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handling are found and cast in one call; a view of the wrong class fails
    // here with the field's description.
    target.tvTotalConsume = Utils.findRequiredViewAsType(source, R.id.tv_total_consume, "field 'tvTotalConsume'", TextView.class);
    target.tvTotalIncome = Utils.findRequiredViewAsType(source, R.id.tv_total_income, "field 'tvTotalIncome'", TextView.class);
    target.barChartAbove = Utils.findRequiredViewAsType(source, R.id.bar_chart_above, "field 'barChartAbove'", BarChart.class);
    target.tvConsumeAll = Utils.findRequiredViewAsType(source, R.id.tv_consume_all, "field 'tvConsumeAll'", TextView.class);
    target.tvIncomeAll = Utils.findRequiredViewAsType(source, R.id.tv_income_all, "field 'tvIncomeAll'", TextView.class);
    target.barChartBelow = Utils.findRequiredViewAsType(source, R.id.bar_chart_below, "field 'barChartBelow'", BarChart.class);
    target.tvIncomeNum = Utils.findRequiredViewAsType(source, R.id.tv_income_num, "field 'tvIncomeNum'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scrollView'", NestedScrollView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.ll_consume_income_all, "field 'linearLayout'", LinearLayout.class);
    // The four quadrant layouts follow the same find, cast, store and listen pattern as
    // tvTimeRight.
    view = Utils.findRequiredView(source, R.id.ll_above_left, "field 'llAboveLeft' and method 'onClick'");
    target.llAboveLeft = Utils.castView(view, R.id.ll_above_left, "field 'llAboveLeft'", LinearLayout.class);
    llAboveLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_above_right, "field 'llAboveRight' and method 'onClick'");
    target.llAboveRight = Utils.castView(view, R.id.ll_above_right, "field 'llAboveRight'", LinearLayout.class);
    llAboveRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_below_left, "field 'llBelowLeft' and method 'onClick'");
    target.llBelowLeft = Utils.castView(view, R.id.ll_below_left, "field 'llBelowLeft'", LinearLayout.class);
    llBelowLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_below_right, "field 'llBelowRight' and method 'onClick'");
    target.llBelowRight = Utils.castView(view, R.id.ll_below_right, "field 'llBelowRight'", LinearLayout.class);
    llBelowRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAboveTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_above_title_left, "field 'tvAboveTitleLeft'", TextView.class);
    target.tvAboveTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_above_title_right, "field 'tvAboveTitleRight'", TextView.class);
    target.tvBelowTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_below_title_left, "field 'tvBelowTitleLeft'", TextView.class);
    target.tvBelowTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_below_title_right, "field 'tvBelowTitleRight'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field loop so that the guard above trips on any later call.
    this.target = null;

    target.tvTimeRight = null;
    target.tvTotalConsume = null;
    target.tvTotalIncome = null;
    target.barChartAbove = null;
    target.tvConsumeAll = null;
    target.tvIncomeAll = null;
    target.barChartBelow = null;
    target.tvIncomeNum = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.scrollView = null;
    target.linearLayout = null;
    target.llAboveLeft = null;
    target.llAboveRight = null;
    target.llBelowLeft = null;
    target.llBelowRight = null;
    target.tvAboveTitleLeft = null;
    target.tvAboveTitleRight = null;
    target.tvBelowTitleLeft = null;
    target.tvBelowTitleRight = null;

    // Listeners are removed through the stored references because the target fields were just
    // nulled; this also drops the anonymous listeners that hold target.
    tvTimeRightView.setOnClickListener(null);
    tvTimeRightView = null;
    llAboveLeftView.setOnClickListener(null);
    llAboveLeftView = null;
    llAboveRightView.setOnClickListener(null);
    llAboveRightView = null;
    llBelowLeftView.setOnClickListener(null);
    llBelowLeftView = null;
    llBelowRightView.setOnClickListener(null);
    llBelowRightView = null;
  }
}
