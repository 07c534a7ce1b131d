/*
 * Binds the seven required views of FragmentIssueList into its fields and makes the search-type
 * label, the scan icon and the search button call the fragment's onViewClicked. The three
 * clickable views are also held here so that unbind can remove their listeners before dropping
 * every reference. unbind works once and throws IllegalStateException if it is called again.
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

public class FragmentIssueList_ViewBinding<T extends FragmentIssueList> implements Unbinder {
  protected T target;

  /**
   * Same object as target.tvScanType, kept separately because unbind nulls the target's fields
   * first and still needs the view afterwards.
   */
  private View tvScanTypeClick;

  private View ivScanClick;

  private View btnScakClick;

  public FragmentIssueList_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // A missing id or a view of the wrong type makes findRequiredView or castView throw at bind
    // time.
    view = Utils.findRequiredView(source, R.id.tvScanType, "field 'tvScanType' and method 'onViewClicked'");
    target.tvScanType = Utils.castView(view, R.id.tvScanType, "field 'tvScanType'", TextView.class);
    tvScanTypeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.filterEdit = Utils.findRequiredViewAsType(source, R.id.filter_edit, "field 'filterEdit'", MyEditText.class);
    view = Utils.findRequiredView(source, R.id.ivScan, "field 'ivScan' and method 'onViewClicked'");
    target.ivScan = Utils.castView(view, R.id.ivScan, "field 'ivScan'", ImageView.class);
    ivScanClick = view;
    // The ivScan listener is attached even though onViewClicked does nothing for R.id.ivScan.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_scak, "field 'btnScak' and method 'onViewClicked'");
    target.btnScak = Utils.castView(view, R.id.btn_scak, "field 'btnScak'", Button.class);
    btnScakClick = view;
    // The debounced listener drops a click that arrives right after another; FragmentIssueList
    // adds its own isFastClick check for this button on top of that.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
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
    target.container = null;

    tvScanTypeClick.setOnClickListener(null);
    tvScanTypeClick = null;
    ivScanClick.setOnClickListener(null);
    ivScanClick = null;
    btnScakClick.setOnClickListener(null);
    btnScakClick = null;

    // Setting target to null is what makes a second unbind fail the check above.
    this.target = null;
  }
}
