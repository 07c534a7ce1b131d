/*
 * Binds the views of the SaleActivity layout to fields of a SaleActivity target and wires click
 * handling for three of them. The constructor looks up every view by id in source, so it needs an
 * inflated layout that contains each listed id. unbind undoes that work by nulling each target
 * field, detaching the three listeners and then dropping the target. After unbind has run, a
 * second call throws.
 */
package com.elberel.sjdl.ui.sale;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elberel.sjdl.R;
import com.elberel.sjdl.view.FilterView;
import com.elberel.sjdl.view.MyEditText;

public class SaleActivity_ViewBinding<T extends SaleActivity> implements Unbinder {
  /**
   * Held until unbind; a null here is what marks the binding as cleared.
   */
  protected T target;

  /**
   * Each of the three view fields keeps one clickable view so that unbind can remove its listener;
   * they are set in the constructor and nulled in unbind.
   */
  private View view2131296409;

  private View view2131297143;

  private View view2131296406;

  public SaleActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.backward = Utils.findRequiredViewAsType(source, R.id.backward, "field \'backward\'", ImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field \'textTitle\'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_title_right, "field \'btnTitleRight\', method \'onViewClicked\', and method \'onViewClicked\'");
    target.btnTitleRight = Utils.castView(view, R.id.btn_title_right, "field \'btnTitleRight\'", TextView.class);
    view2131296409 = view;
    // ButterKnife's DebouncingOnClickListener drops a repeat click that arrives before the
    // previous one has finished dispatching.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // On each click of this button the no-argument overload runs first, then the View
        // overload.
        target.onViewClicked();
        target.onViewClicked(p0);
      }
    });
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
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field \'recyclerview\'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field \'refreshLayout\'", SmartRefreshLayout.class);
    target.tvPartnerCount = Utils.findRequiredViewAsType(source, R.id.tv_partner_count, "field \'tvPartnerCount\'", TextView.class);
    target.filter_layout = Utils.findRequiredView(source, R.id.filter_layout, "field \'filter_layout\'");
    target.zonghe = Utils.findRequiredViewAsType(source, R.id.zonghe, "field \'zonghe\'", TextView.class);
    target.time_filter = Utils.findRequiredViewAsType(source, R.id.time_filter, "field \'time_filter\'", FilterView.class);
    // The merchant_filter field is filled from the device_filter id, so it holds that FilterView.
    target.merchant_filter = Utils.findRequiredViewAsType(source, R.id.device_filter, "field \'merchant_filter\'", FilterView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The last step of unbind clears target, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backward = null;
    target.textTitle = null;
    target.btnTitleRight = null;
    target.tvScanType = null;
    target.filterEdit = null;
    target.btnScak = null;
    target.recyclerview = null;
    target.refreshLayout = null;
    target.tvPartnerCount = null;
    target.filter_layout = null;
    target.zonghe = null;
    target.time_filter = null;
    target.merchant_filter = null;

    // Detaching the listeners lets the views stop referencing the target through the anonymous
    // listener classes.
    view2131296409.setOnClickListener(null);
    view2131296409 = null;
    view2131297143.setOnClickListener(null);
    view2131297143 = null;
    view2131296406.setOnClickListener(null);
    view2131296406 = null;

    this.target = null;
  }
}
