/*
 * Looks up the views of SelectRoleActivity's layout in a given root view, stores them in the
 * activity's fields, and sends clicks on four of them to the activity's single onViewClicked
 * handler. The constructor binds everything at once. unbind reverses this by clearing the fields
 * and detaching the click listeners, and works only once per instance. The four clickable views
 * are also kept in this object's own fields, so unbind can still reach them after the activity's
 * fields are nulled.
 */
package com.elberel.sjdl.ui.equipment;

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

public class SelectRoleActivity_ViewBinding<T extends SelectRoleActivity> implements Unbinder {
  /**
   * Activity being bound; set to null at the end of unbind, which is how a second unbind is
   * detected.
   */
  protected T target;

  /**
   * Held only so unbind can remove this view's listener; the three view fields below serve the
   * same purpose.
   */
  private View view2131296409;

  private View view2131297143;

  private View view2131296625;

  private View view2131296406;

  public SelectRoleActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, with a message naming the field, if the id is absent or the
    // view has the wrong type, so the layout must contain every id used here.
    target.backward = Utils.findRequiredViewAsType(source, R.id.backward, "field 'backward'", ImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    // Looked up as a plain View first so the same reference can be cast into the field and also
    // given a listener.
    view = Utils.findRequiredView(source, R.id.btn_title_right, "field 'btnTitleRight' and method 'onViewClicked'");
    target.btnTitleRight = Utils.castView(view, R.id.btn_title_right, "field 'btnTitleRight'", TextView.class);
    view2131296409 = view;
    // The debouncing listener drops a click that follows another too closely. Because all four
    // listeners call the same handler with the clicked view, onViewClicked has to tell the sources
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvScanType, "field 'tvScanType' and method 'onViewClicked'");
    target.tvScanType = Utils.castView(view, R.id.tvScanType, "field 'tvScanType'", TextView.class);
    view2131297143 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.filterEdit = Utils.findRequiredViewAsType(source, R.id.filter_edit, "field 'filterEdit'", MyEditText.class);
    view = Utils.findRequiredView(source, R.id.ivScan, "field 'ivScan' and method 'onViewClicked'");
    target.ivScan = Utils.castView(view, R.id.ivScan, "field 'ivScan'", ImageView.class);
    view2131296625 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_scak, "field 'btnScak' and method 'onViewClicked'");
    target.btnScak = Utils.castView(view, R.id.btn_scak, "field 'btnScak'", Button.class);
    view2131296406 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call fails here because target was nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backward = null;
    target.textTitle = null;
    target.btnTitleRight = null;
    target.tvScanType = null;
    target.filterEdit = null;
    target.ivScan = null;
    target.btnScak = null;
    target.recyclerview = null;
    target.refreshLayout = null;
    target.container = null;

    // Each listener holds the activity through the captured target, so detaching them stops the
    // views from keeping the activity reachable.
    view2131296409.setOnClickListener(null);
    view2131296409 = null;
    view2131297143.setOnClickListener(null);
    view2131297143 = null;
    view2131296625.setOnClickListener(null);
    view2131296625 = null;
    view2131296406.setOnClickListener(null);
    view2131296406 = null;

    this.target = null;
  }
}
