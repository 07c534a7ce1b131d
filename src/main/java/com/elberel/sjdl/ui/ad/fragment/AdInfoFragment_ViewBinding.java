/*
 * Connects AdInfoFragment's annotated fields and click methods to views in the inflated layout,
 * and undoes that in unbind. The constructor finds each view by id and fills the four fields. It
 * also attaches click listeners to the search and add buttons that call searchAd and addNewAd.
 * Those button views are kept so unbind can detach their listeners before clearing everything.
 */
package com.elberel.sjdl.ui.ad.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elberel.sjdl.R;
import com.elberel.sjdl.view.MyEditText;

public class AdInfoFragment_ViewBinding<T extends AdInfoFragment> implements Unbinder {
  protected T target;

  private View btnScak;

  private View addNewAdBtn;

  public AdInfoFragment_ViewBinding(T target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field or method in the error raised when the layout lacks the
    // view.
    target.tvScanType = Utils.findRequiredView(source, R.id.tvScanType, "field 'tvScanType'");
    target.filter_edit = Utils.findRequiredViewAsType(source, R.id.filter_edit, "field 'filter_edit'", MyEditText.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_scak, "method 'searchAd'");
    btnScak = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap starts only one search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchAd();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_new_ad, "method 'addNewAd'");
    addNewAdBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addNewAd();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so a second call fails here instead of nulling
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvScanType = null;
    target.filter_edit = null;
    target.recyclerview = null;
    target.refreshLayout = null;

    // Listeners are removed so the button views no longer call into the fragment after unbinding.
    btnScak.setOnClickListener(null);
    btnScak = null;
    addNewAdBtn.setOnClickListener(null);
    addNewAdBtn = null;

    this.target = null;
  }
}
