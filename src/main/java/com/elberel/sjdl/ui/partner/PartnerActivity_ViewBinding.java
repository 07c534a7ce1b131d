/*
 * Binds PartnerActivity's layout views to its fields and routes three clickable views to its
 * onViewClicked handlers, then undoes all of it on unbind. The constructor finds each view by id
 * in source and fails if a required view is missing or has another type. The three clickable views
 * are also kept in private fields so that unbind can detach their listeners. unbind is meant to
 * run once: it nulls the target's fields, removes the listeners and clears target, so a second
 * call throws IllegalStateException.
 */
package com.elberel.sjdl.ui.partner;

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

public class PartnerActivity_ViewBinding<T extends PartnerActivity> implements Unbinder {
  /**
   * The activity whose fields are filled. It becomes null after unbind, which is how a repeated
   * unbind is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener that the constructor sets.
   */
  private View titleRightClickView;

  private View scanTypeClickView;

  private View scakClickView;

  public PartnerActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.backward = Utils.findRequiredViewAsType(source, R.id.backward, "field 'backward'", ImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    View view;
    // Found as a plain View first, so that the same instance can be cast into the field and also
    // given the click listener. The description text appears only in the error raised when the id
    // is absent.
    view = Utils.findRequiredView(source, R.id.btn_title_right, "field 'btnTitleRight', method 'onViewClicked', and method 'onViewClicked'");
    target.btnTitleRight = Utils.castView(view, R.id.btn_title_right, "field 'btnTitleRight'", TextView.class);
    titleRightClickView = view;
    // DebouncingOnClickListener ignores clicks that arrive while an earlier click is still being
    // handled, so rapid taps don't run the handlers twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click on this view runs both handler overloads, the no-argument one first. The
        // other two clickable views trigger only the View overload.
        target.onViewClicked();
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvScanType, "field 'tvScanType' and method 'onViewClicked'");
    target.tvScanType = Utils.castView(view, R.id.tvScanType, "field 'tvScanType'", TextView.class);
    scanTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.filterEdit = Utils.findRequiredViewAsType(source, R.id.filter_edit, "field 'filterEdit'", MyEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_scak, "field 'btnScak' and method 'onViewClicked'");
    target.btnScak = Utils.castView(view, R.id.btn_scak, "field 'btnScak'", Button.class);
    scakClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvPartnerCount = Utils.findRequiredViewAsType(source, R.id.tv_partner_count, "field 'tvPartnerCount'", TextView.class);
    // Bound as a plain View with no cast, so a view of any type under this id is accepted.
    target.filter_layout = Utils.findRequiredView(source, R.id.filter_layout, "field 'filter_layout'");
    target.zonghe = Utils.findRequiredViewAsType(source, R.id.zonghe, "field 'zonghe'", TextView.class);
    target.time_filter = Utils.findRequiredViewAsType(source, R.id.time_filter, "field 'time_filter'", FilterView.class);
    target.device_filter = Utils.findRequiredViewAsType(source, R.id.device_filter, "field 'device_filter'", FilterView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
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
    target.device_filter = null;

    // Removing the listeners stops these views from keeping the target reachable through the
    // anonymous listeners.
    titleRightClickView.setOnClickListener(null);
    titleRightClickView = null;
    scanTypeClickView.setOnClickListener(null);
    scanTypeClickView = null;
    scakClickView.setOnClickListener(null);
    scakClickView = null;

    this.target = null;
  }
}
