/*
 * Binds FragmentRecycleList's views to its fields and sends taps on tvScanType, ivScan and
 * btn_scak to its onViewClicked. The constructor looks each id up in source with a type check. It
 * keeps the three clickable views in private fields and attaches debouncing listeners to them.
 * unbind nulls the fields, detaches those listeners and clears target, and a second call throws
 * IllegalStateException.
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

public class FragmentRecycleList_ViewBinding<T extends FragmentRecycleList> implements Unbinder {
  protected T target;

  /**
   * These three fields are the only handles left to the clickable views once unbind has nulled the
   * target's fields.
   */
  private View view2131297143;

  private View view2131296625;

  private View view2131296406;

  /**
   * Any id missing from source, or found with another type, makes the lookup throw at bind time;
   * recyclerview, refreshLayout, filterEdit and container are bound without listeners.
   */
  public FragmentRecycleList_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tvScanType, "field 'tvScanType' and method 'onViewClicked'");
    target.tvScanType = Utils.castView(view, R.id.tvScanType, "field 'tvScanType'", TextView.class);
    view2131297143 = view;
    // tvScanType gets a listener because the fragment opens its filter dialog from this label.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.filterEdit = Utils.findRequiredViewAsType(source, R.id.filter_edit, "field 'filterEdit'", MyEditText.class);
    view = Utils.findRequiredView(source, R.id.ivScan, "field 'ivScan' and method 'onViewClicked'");
    target.ivScan = Utils.castView(view, R.id.ivScan, "field 'ivScan'", ImageView.class);
    view2131296625 = view;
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
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A binding that has already been cleared is rejected here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerview = null;
    target.refreshLayout = null;
    target.tvScanType = null;
    target.filterEdit = null;
    target.ivScan = null;
    target.btnScak = null;
    target.container = null;

    // The listeners are removed after the fields are nulled, through the private view fields, so
    // the clickable views stop calling into the target.
    view2131297143.setOnClickListener(null);
    view2131297143 = null;
    view2131296625.setOnClickListener(null);
    view2131296625 = null;
    view2131296406.setOnClickListener(null);
    view2131296406 = null;

    // Clearing target last makes any later unbind fail the null check above.
    this.target = null;
  }
}
