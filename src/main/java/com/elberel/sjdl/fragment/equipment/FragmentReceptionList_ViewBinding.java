/*
 * Binds the views of a FragmentReceptionList layout to that fragment's fields and wires taps on
 * ivScan and btn_scak to its onViewClicked. The constructor finds each view by id in source and
 * checks its type. It keeps the two clickable views in private fields and attaches debouncing
 * listeners to them. unbind nulls the fields, removes those two listeners and clears the target,
 * and it throws if called a second time.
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

public class FragmentReceptionList_ViewBinding<T extends FragmentReceptionList> implements Unbinder {
  protected T target;

  private View view2131296625;

  private View view2131296406;

  /**
   * Every listed id must be present in source with the expected type, or the lookup throws; this
   * includes include_title, which the fragment hides.
   */
  public FragmentReceptionList_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvScanType = Utils.findRequiredViewAsType(source, R.id.tvScanType, "field 'tvScanType'", TextView.class);
    target.filterEdit = Utils.findRequiredViewAsType(source, R.id.filter_edit, "field 'filterEdit'", MyEditText.class);
    view = Utils.findRequiredView(source, R.id.ivScan, "field 'ivScan' and method 'onViewClicked'");
    target.ivScan = Utils.castView(view, R.id.ivScan, "field 'ivScan'", ImageView.class);
    view2131296625 = view;
    // The listener passes the tapped view on, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_scak, "field 'btnScak' and method 'onViewClicked'");
    target.btnScak = Utils.castView(view, R.id.btn_scak, "field 'btnScak'", Button.class);
    view2131296406 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.include_title = Utils.findRequiredViewAsType(source, R.id.include_title, "field 'include_title'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerview = null;
    target.refreshLayout = null;
    target.tvScanType = null;
    target.filterEdit = null;
    target.ivScan = null;
    target.btnScak = null;
    target.include_title = null;

    // Detaching the listeners drops their reference to the target, so a cleared fragment gets no
    // further clicks.
    view2131296625.setOnClickListener(null);
    view2131296625 = null;
    view2131296406.setOnClickListener(null);
    view2131296406 = null;

    // Clearing target last makes a repeated unbind fail the null check and throw.
    this.target = null;
  }
}
