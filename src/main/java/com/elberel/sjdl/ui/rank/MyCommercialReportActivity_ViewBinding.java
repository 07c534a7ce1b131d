/*
 * Connects MyCommercialReportActivity's six view fields to views found by id under the given root
 * view, and releases them again. initView needs these fields set before it runs.
 * findRequiredViewAsType fails when an id is missing or the view has another type. unbind sets
 * every field back to null.
 */
package com.elberel.sjdl.ui.rank;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.elberel.sjdl.R;

public class MyCommercialReportActivity_ViewBinding<T extends MyCommercialReportActivity> implements Unbinder {
  protected T target;

  public MyCommercialReportActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", SegmentTabLayout.class);
    target.manageLayout = Utils.findRequiredViewAsType(source, R.id.manageLayout, "field 'manageLayout'", SegmentTabLayout.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.barChart = Utils.findRequiredViewAsType(source, R.id.bar_chart_above, "field 'barChart'", BarChart.class);
    target.pie_view = Utils.findRequiredViewAsType(source, R.id.pie_view, "field 'pie_view'", PieChart.class);
    target.btnTitleRight = Utils.findRequiredViewAsType(source, R.id.btn_title_right, "field 'btnTitleRight'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabLayout = null;
    target.manageLayout = null;
    target.textTitle = null;
    target.barChart = null;
    target.pie_view = null;
    target.btnTitleRight = null;

    this.target = null;
  }
}
