/*
 * Binds FragmentCommMy's views from its layout with ButterKnife and routes clicks back to it. The
 * constructor fills eleven view fields and gives four views DebouncingOnClickListener instances
 * that call onViewClicked or showView. unbind nulls the fields, removes those listeners and can
 * run only once.
 */
package com.elberel.sjdl.fragment.commercial;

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

public class FragmentCommMy_ViewBinding<T extends FragmentCommMy> implements Unbinder {
  protected T target;

  /**
   * The four clickable views are kept so unbind can remove their listeners.
   */
  private View tvScanTypeView;

  private View btnScakView;

  private View allCommercialRankView;

  private View myCommercialDataView;

  public FragmentCommMy_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the description string when the id is absent from source, so a
    // layout change that drops any of these views fails here. castView does the same on a type
    // mismatch.
    view = Utils.findRequiredView(source, R.id.tvScanType, "field 'tvScanType' and method 'onViewClicked'");
    target.tvScanType = Utils.castView(view, R.id.tvScanType, "field 'tvScanType'", TextView.class);
    tvScanTypeView = view;
    // DebouncingOnClickListener drops a repeat click until its posted reset has run on the main
    // thread. This adds to the fragment's own throttles.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.filterEdit = Utils.findRequiredViewAsType(source, R.id.filter_edit, "field 'filterEdit'", MyEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_scak, "field 'btnScak' and method 'onViewClicked'");
    target.btnScak = Utils.castView(view, R.id.btn_scak, "field 'btnScak'", Button.class);
    btnScakView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.rank_btn_layout = Utils.findRequiredView(source, R.id.rank_btn_layout, "field 'rank_btn_layout'");
    target.filter_layout = Utils.findRequiredView(source, R.id.filter_layout, "field 'filter_layout'");
    target.zonghe = Utils.findRequiredViewAsType(source, R.id.zonghe, "field 'zonghe'", TextView.class);
    target.time_filter = Utils.findRequiredViewAsType(source, R.id.time_filter, "field 'time_filter'", FilterView.class);
    target.device_filter = Utils.findRequiredViewAsType(source, R.id.device_filter, "field 'device_filter'", FilterView.class);
    // all_commercial_rank and my_commercial_data are not stored on the fragment; only their clicks
    // are bound, to showView.
    view = Utils.findRequiredView(source, R.id.all_commercial_rank, "method 'showView'");
    allCommercialRankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_commercial_data, "method 'showView'");
    myCommercialDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is nulled at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvScanType = null;
    target.filterEdit = null;
    target.btnScak = null;
    target.recyclerview = null;
    target.refreshLayout = null;
    target.container = null;
    target.rank_btn_layout = null;
    target.filter_layout = null;
    target.zonghe = null;
    target.time_filter = null;
    target.device_filter = null;

    // Listeners are removed so the views no longer hold the fragment after unbinding.
    tvScanTypeView.setOnClickListener(null);
    tvScanTypeView = null;
    btnScakView.setOnClickListener(null);
    btnScakView = null;
    allCommercialRankView.setOnClickListener(null);
    allCommercialRankView = null;
    myCommercialDataView.setOnClickListener(null);
    myCommercialDataView = null;

    this.target = null;
  }
}
