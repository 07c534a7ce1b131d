/*
 * Binds the activity's view fields to views in the given layout and routes clicks on the filter
 * label and the confirm button to target.onClick. The constructor does every lookup, failing if a
 * required view is absent, and keeps the two clickable views so unbind can detach their listeners.
 * unbind then clears every field and the target, and can run only once.
 */
package com.elberel.sjdl.ui.equipment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elberel.sjdl.R;

public class NotDistributedActivity_ViewBinding<T extends NotDistributedActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove this view's click listener.
   */
  private View tvRightDropDownView;

  private View btConfirmView;

  public NotDistributedActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.backward = Utils.findRequiredViewAsType(source, R.id.backward, "field 'backward'", ImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    View view;
    // findRequiredView throws if the id is missing; the message names both the field and the
    // onClick method bound to it.
    view = Utils.findRequiredView(source, R.id.tv_right_drop_down, "field 'tvRightDropDown' and method 'onClick'");
    target.tvRightDropDown = Utils.castView(view, R.id.tv_right_drop_down, "field 'tvRightDropDown'", TextView.class);
    tvRightDropDownView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.chebox, "field 'checkBox'", CheckBox.class);
    target.tvCheckNumber = Utils.findRequiredViewAsType(source, R.id.tvCheNumber, "field 'tvCheckNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'onClick'");
    target.btConfirm = Utils.castView(view, R.id.bt_confirm, "field 'btConfirm'", Button.class);
    btConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one nulls target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backward = null;
    target.textTitle = null;
    target.tvRightDropDown = null;
    target.checkBox = null;
    target.tvCheckNumber = null;
    target.btConfirm = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    // Detaches the listeners so these views no longer call back into the released activity.
    tvRightDropDownView.setOnClickListener(null);
    tvRightDropDownView = null;
    btConfirmView.setOnClickListener(null);
    btConfirmView = null;

    this.target = null;
  }
}
