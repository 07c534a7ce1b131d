/*
 * Connects AdDeviceFragment's seven view fields and its search button to views found under a root
 * view. The constructor assigns each field from its id and routes the button to searchEq through a
 * debouncing listener. ButterKnife's findRequiredView helpers throw if an id is missing or has the
 * wrong type. unbind clears the fields and the listener, and it may run only once.
 */
package com.elberel.sjdl.ui.ad.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elberel.sjdl.R;
import com.elberel.sjdl.view.MyEditText;

public class AdDeviceFragment_ViewBinding<T extends AdDeviceFragment> implements Unbinder {
  protected T target;

  /**
   * The search button is kept so unbind can remove its listener.
   */
  private View view2131296406;

  public AdDeviceFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvScanType = Utils.findRequiredView(source, R.id.tvScanType, "field 'tvScanType'");
    target.filter_edit = Utils.findRequiredViewAsType(source, R.id.filter_edit, "field 'filter_edit'", MyEditText.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rgRole = Utils.findRequiredViewAsType(source, R.id.rgRole, "field 'rgRole'", RadioGroup.class);
    target.rbBigQr = Utils.findRequiredViewAsType(source, R.id.rbBigQr, "field 'rbBigQr'", RadioButton.class);
    target.rbAdM = Utils.findRequiredViewAsType(source, R.id.rbAdM, "field 'rbAdM'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.btn_scak, "method 'searchEq'");
    view2131296406 = view;
    // The debouncing listener drops repeat taps until its reset runs, so one quick double tap
    // starts one search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchEq();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws IllegalStateException because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvScanType = null;
    target.filter_edit = null;
    target.recyclerview = null;
    target.refreshLayout = null;
    target.rgRole = null;
    target.rbBigQr = null;
    target.rbAdM = null;

    view2131296406.setOnClickListener(null);
    view2131296406 = null;

    this.target = null;
  }
}
