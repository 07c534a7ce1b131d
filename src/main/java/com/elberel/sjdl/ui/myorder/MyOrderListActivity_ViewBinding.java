/*
 * Binds MyOrderListActivity's views from a source view and routes clicks on the three filter
 * labels and tv_screen to its onViewClicked; unbind later undoes all of it. The constructor stores
 * each found view in the target's field and fails at once on a missing or wrongly typed view. Each
 * clicked view is also held privately so unbind can detach its listener. unbind may run once: it
 * nulls the target's fields, removes the four listeners and clears target, and a second call
 * throws.
 */
package com.elberel.sjdl.ui.myorder;

import android.support.v4.widget.DrawerLayout;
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

public class MyOrderListActivity_ViewBinding<T extends MyOrderListActivity> implements Unbinder {
  /**
   * target stays set from construction until unbind, which uses its null value to reject repeat
   * calls.
   */
  protected T target;

  /**
   * Each of the four private View fields holds a view given a listener, so unbind can remove that
   * listener.
   */
  private View view2131296911;

  private View view2131296909;

  private View view2131296910;

  private View view2131297312;

  public MyOrderListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.filterEdit = Utils.findRequiredViewAsType(source, R.id.filter_edit, "field 'filterEdit'", MyEditText.class);
    // btnScak is bound as a field only and gets no click handler here.
    target.btnScak = Utils.findRequiredViewAsType(source, R.id.btn_scak, "field 'btnScak'", Button.class);
    // The label is looked up once and used both for the field cast and for the listener.
    view = Utils.findRequiredView(source, R.id.rb_or_today, "field 'rbOrToday' and method 'onViewClicked'");
    target.rbOrToday = Utils.castView(view, R.id.rb_or_today, "field 'rbOrToday'", TextView.class);
    view2131296911 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners pass the clicked view to onViewClicked, which switches on its id. The
        // debouncing base class suppresses repeated clicks that arrive in quick succession.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_or_seven, "field 'rbOrSeven' and method 'onViewClicked'");
    target.rbOrSeven = Utils.castView(view, R.id.rb_or_seven, "field 'rbOrSeven'", TextView.class);
    view2131296909 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_or_thirty, "field 'rbOrThirty' and method 'onViewClicked'");
    target.rbOrThirty = Utils.castView(view, R.id.rb_or_thirty, "field 'rbOrThirty'", TextView.class);
    view2131296910 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout_home, "field 'drawerLayout'", DrawerLayout.class);
    target.right_draw = Utils.findRequiredViewAsType(source, R.id.right_draw, "field 'right_draw'", LinearLayout.class);
    target.ivScan = Utils.findRequiredViewAsType(source, R.id.ivScan, "field 'ivScan'", ImageView.class);
    // tv_screen has a handler but no field, so the activity reaches it only through onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_screen, "method 'onViewClicked'");
    view2131297312 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeat unbind stops here, before it can call setOnClickListener on already nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textTitle = null;
    target.recyclerview = null;
    target.refreshLayout = null;
    target.filterEdit = null;
    target.btnScak = null;
    target.rbOrToday = null;
    target.rbOrSeven = null;
    target.rbOrThirty = null;
    target.drawerLayout = null;
    target.right_draw = null;
    target.ivScan = null;

    // Each anonymous listener holds target. Removing it before the reference is dropped keeps the
    // activity from staying reachable through the view.
    view2131296911.setOnClickListener(null);
    view2131296911 = null;
    view2131296909.setOnClickListener(null);
    view2131296909 = null;
    view2131296910.setOnClickListener(null);
    view2131296910 = null;
    view2131297312.setOnClickListener(null);
    view2131297312 = null;

    this.target = null;
  }
}
