/*
 * Binds FragmentCommPartner's view fields by id from the inflated layout, and routes clicks on the
 * scan-type label and the search button to its onViewClicked. unbind reverses this by nulling the
 * fields and removing both listeners, and it can run only once.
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

public class FragmentCommPartner_ViewBinding<T extends FragmentCommPartner> implements Unbinder {
  /**
   * Held until unbind, which sets it back to null.
   */
  protected T target;

  /**
   * The two clickable views are kept so that unbind can remove their listeners.
   */
  private View scanTypeView;

  private View scakView;

  public FragmentCommPartner_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredView fails with this description if the layout has no view with
    // this id.
    view = Utils.findRequiredView(source, R.id.tvScanType, "field 'tvScanType' and method 'onViewClicked'");
    target.tvScanType = Utils.castView(view, R.id.tvScanType, "field 'tvScanType'", TextView.class);
    scanTypeView = view;
    // The debouncing listener ignores a click that comes right after another one, before
    // forwarding the view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.filterEdit = Utils.findRequiredViewAsType(source, R.id.filter_edit, "field 'filterEdit'", MyEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_scak, "field 'btnScak' and method 'onViewClicked'");
    target.btnScak = Utils.castView(view, R.id.btn_scak, "field 'btnScak'", Button.class);
    scakView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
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
    // A second call throws, because the first call already cleared target.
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

    // Removing the listeners stops these views from keeping the fragment reachable after unbind.
    scanTypeView.setOnClickListener(null);
    scanTypeView = null;
    scakView.setOnClickListener(null);
    scakView = null;

    this.target = null;
  }
}
