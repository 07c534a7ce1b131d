/*
 * Binds AllCommercialReportActivity's two tab bars, ranking list, title views and refresh layout
 * by id. Clicks on the income and volume headers go to toggleRank with the tapped view, and the
 * shared handler tells the two apart by view id. The two header views are kept in private fields
 * so unbind can remove their listeners. unbind also nulls every bound field and clears target, so
 * a second call throws IllegalStateException.
 */
package com.elberel.sjdl.ui.rank;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elberel.sjdl.R;

public class AllCommercialReportActivity_ViewBinding<T extends AllCommercialReportActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach this view's listener.
   */
  private View totalIncomeClickView;

  private View totalVolumeClickView;

  public AllCommercialReportActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", SegmentTabLayout.class);
    target.manageLayout = Utils.findRequiredViewAsType(source, R.id.manageLayout, "field 'manageLayout'", SegmentTabLayout.class);
    target.rank_list = Utils.findRequiredViewAsType(source, R.id.rank_list, "field 'rank_list'", RecyclerView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    View view;
    // Found as a plain View first, so the same instance can be cast into the field and also given
    // the click listener.
    view = Utils.findRequiredView(source, R.id.total_income, "field 'total_income' and method 'toggleRank'");
    target.total_income = Utils.castView(view, R.id.total_income, "field 'total_income'", TextView.class);
    totalIncomeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on so toggleRank can switch on its id.
        target.toggleRank(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.total_volume, "field 'total_volume' and method 'toggleRank'");
    target.total_volume = Utils.castView(view, R.id.total_volume, "field 'total_volume'", TextView.class);
    totalVolumeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toggleRank(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.btnTitleRight = Utils.findRequiredViewAsType(source, R.id.btn_title_right, "field 'btnTitleRight'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabLayout = null;
    target.manageLayout = null;
    target.rank_list = null;
    target.textTitle = null;
    target.total_income = null;
    target.total_volume = null;
    target.refreshLayout = null;
    target.btnTitleRight = null;

    // Removing the listeners stops the headers from keeping the activity reachable after unbind.
    totalIncomeClickView.setOnClickListener(null);
    totalIncomeClickView = null;
    totalVolumeClickView.setOnClickListener(null);
    totalVolumeClickView = null;

    // Clearing target makes any later unbind call fail fast instead of touching the fields again.
    this.target = null;
  }
}
