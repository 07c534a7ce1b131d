/*
 * Binds the SaleMerActivity layout's views to fields of a SaleMerActivity target and routes
 * tvScanType and btn_scak clicks to onViewClicked(View). The constructor needs an inflated layout
 * that contains every listed id. unbind nulls each bound field, removes the two click listeners
 * and clears the target; a later unbind then throws. Unlike SaleActivity_ViewBinding, this class
 * binds btn_title_right as a plain field with no click handler and binds device_filter to a field
 * of the same name.
 */
package com.elberel.sjdl.ui.sale;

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
import com.elberel.sjdl.view.FilterView;
import com.elberel.sjdl.view.MyEditText;

public class SaleMerActivity_ViewBinding<T extends SaleMerActivity> implements Unbinder {
  protected T target;

  /**
   * Both view fields keep a clickable view so that unbind can remove its listener.
   */
  private View view2131297143;

  private View view2131296406;

  public SaleMerActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.backward = Utils.findRequiredViewAsType(source, R.id.backward, "field \'backward\'", ImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field \'textTitle\'", TextView.class);
    // Looked up by id only, with no listener; SaleMerActivity hides this view in initView.
    target.btn_title_right = Utils.findRequiredViewAsType(source, R.id.btn_title_right, "field \'btn_title_right\'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvScanType, "field \'tvScanType\' and method \'onViewClicked\'");
    target.tvScanType = Utils.castView(view, R.id.tvScanType, "field \'tvScanType\'", TextView.class);
    view2131297143 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.filterEdit = Utils.findRequiredViewAsType(source, R.id.filter_edit, "field \'filterEdit\'", MyEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_scak, "field \'btnScak\' and method \'onViewClicked\'");
    target.btnScak = Utils.castView(view, R.id.btn_scak, "field \'btnScak\'", Button.class);
    view2131296406 = view;
    // This debouncing listener drops repeat clicks that arrive before the current one has
    // finished. SaleMerActivity also checks isFastClick for btn_scak.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field \'recyclerview\'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field \'refreshLayout\'", SmartRefreshLayout.class);
    // container and rank_btn_layout are required lookups, so the constructor throws if the layout
    // lacks either id.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field \'container\'", LinearLayout.class);
    target.rank_btn_layout = Utils.findRequiredView(source, R.id.rank_btn_layout, "field \'rank_btn_layout\'");
    target.filter_layout = Utils.findRequiredView(source, R.id.filter_layout, "field \'filter_layout\'");
    target.zonghe = Utils.findRequiredViewAsType(source, R.id.zonghe, "field \'zonghe\'", TextView.class);
    target.time_filter = Utils.findRequiredViewAsType(source, R.id.time_filter, "field \'time_filter\'", FilterView.class);
    target.device_filter = Utils.findRequiredViewAsType(source, R.id.device_filter, "field \'device_filter\'", FilterView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backward = null;
    target.textTitle = null;
    target.btn_title_right = null;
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

    // Detaching the listeners lets the views stop referencing the target through the anonymous
    // listener classes.
    view2131297143.setOnClickListener(null);
    view2131297143 = null;
    view2131296406.setOnClickListener(null);
    view2131296406 = null;

    this.target = null;
  }
}
