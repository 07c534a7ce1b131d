/*
 * Binds the fragment's view fields to views found by id in the inflated layout and connects clicks
 * on the three filter labels to onViewClicked. The constructor has to run before the fragment uses
 * any bound field. unbind sets every field and listener back to null and throws if it is called a
 * second time.
 */
package com.elberel.sjdl.fragment.equipment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elberel.sjdl.R;

public class FragmentMaintainLost_ViewBinding<T extends FragmentMaintainLost> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View tvStateView;

  private View tvEquipmentTypeView;

  private View tvTimeView;

  public FragmentMaintainLost_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is of another type, with the
    // quoted field name in the message.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tvState, "field 'tvState' and method 'onViewClicked'");
    target.tvState = Utils.castView(view, R.id.tvState, "field 'tvState'", TextView.class);
    tvStateView = view;
    // The debouncing listener ignores a click that follows the previous one too quickly, so one
    // tap opens only one filter dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEquipmentType, "field 'tvEquipmentType' and method 'onViewClicked'");
    target.tvEquipmentType = Utils.castView(view, R.id.tvEquipmentType, "field 'tvEquipmentType'", TextView.class);
    tvEquipmentTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTime, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = Utils.castView(view, R.id.tvTime, "field 'tvTime'", TextView.class);
    tvTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEquipmentNumber = Utils.findRequiredViewAsType(source, R.id.tvEquipmentNumber, "field 'tvEquipmentNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // After the first unbind, target is null, so a second call throws here instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerview = null;
    target.refreshLayout = null;
    target.container = null;
    target.tvState = null;
    target.tvEquipmentType = null;
    target.tvTime = null;
    target.tvEquipmentNumber = null;

    tvStateView.setOnClickListener(null);
    tvStateView = null;
    tvEquipmentTypeView.setOnClickListener(null);
    tvEquipmentTypeView = null;
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;

    this.target = null;
  }
}
