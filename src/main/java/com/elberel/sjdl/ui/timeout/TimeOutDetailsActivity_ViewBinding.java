/*
 * Connects TimeOutDetailsActivity's view fields to the views in its layout with ButterKnife, and
 * routes both button clicks to the activity's onClick. The constructor looks up each view by id,
 * and a missing view or one of the wrong type throws an exception naming the field. The two
 * clickable views are also kept in their own fields so that unbind can detach their listeners.
 * unbind clears every field set here along with the target, and calling it a second time throws.
 */
package com.elberel.sjdl.ui.timeout;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elberel.sjdl.R;

public class TimeOutDetailsActivity_ViewBinding<T extends TimeOutDetailsActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. Null means the bindings are already released.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the listener set on this view.
   */
  private View btLostConfirmView;

  private View btCloseOrderView;

  /**
   * The activity's content view must already be in place, since every lookup searches source and
   * fails when an id is absent.
   */
  public TimeOutDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.backward = Utils.findRequiredViewAsType(source, R.id.backward, "field 'backward'", ImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.btnTitleRight = Utils.findRequiredViewAsType(source, R.id.btn_title_right, "field 'btnTitleRight'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
    target.tvOrderState = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tvOrderState'", TextView.class);
    target.tvOrderDuration = Utils.findRequiredViewAsType(source, R.id.tv_order_duration, "field 'tvOrderDuration'", TextView.class);
    target.tvOrderChannel = Utils.findRequiredViewAsType(source, R.id.tv_order_channel, "field 'tvOrderChannel'", TextView.class);
    target.tvLeaseMerchant = Utils.findRequiredViewAsType(source, R.id.tv_lease_merchant, "field 'tvLeaseMerchant'", TextView.class);
    target.tvLeaseTime = Utils.findRequiredViewAsType(source, R.id.tv_lease_time, "field 'tvLeaseTime'", TextView.class);
    target.tvLeaseStrategy = Utils.findRequiredViewAsType(source, R.id.tv_lease_strategy, "field 'tvLeaseStrategy'", TextView.class);
    target.tvEquipType = Utils.findRequiredViewAsType(source, R.id.tv_equip_type, "field 'tvEquipType'", TextView.class);
    target.tvEquipNum = Utils.findRequiredViewAsType(source, R.id.tv_equip_num, "field 'tvEquipNum'", TextView.class);
    target.tvChargeDeviceNum = Utils.findRequiredViewAsType(source, R.id.tv_charge_device_num, "field 'tvChargeDeviceNum'", TextView.class);
    target.tvMyBenefit = Utils.findRequiredViewAsType(source, R.id.tv_my_benefit, "field 'tvMyBenefit'", TextView.class);
    target.tvPayState = Utils.findRequiredViewAsType(source, R.id.tv_pay_state, "field 'tvPayState'", TextView.class);
    target.llPayState = Utils.findRequiredViewAsType(source, R.id.ll_pay_state, "field 'llPayState'", LinearLayout.class);
    target.tvDetailsBenefit = Utils.findRequiredViewAsType(source, R.id.tv_details_benefit, "field 'tvDetailsBenefit'", TextView.class);
    target.tvUsrName = Utils.findRequiredViewAsType(source, R.id.tv_usrname, "field 'tvUsrName'", TextView.class);
    View view;
    // The view is looked up once, cast into the field and kept for unbind. The description string
    // names both the field and the onClick method that depend on this id.
    view = Utils.findRequiredView(source, R.id.bt_lost_confirm, "field 'btLostConfirm' and method 'onClick'");
    target.btLostConfirm = Utils.castView(view, R.id.bt_lost_confirm, "field 'btLostConfirm'", Button.class);
    btLostConfirmView = view;
    // DebouncingOnClickListener ignores clicks that follow another too quickly, then hands the
    // view to target.onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_close_order, "field 'btCloseOrder' and method 'onClick'");
    target.btCloseOrder = Utils.castView(view, R.id.bt_close_order, "field 'btCloseOrder'", TextView.class);
    btCloseOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of clearing fields on a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backward = null;
    target.textTitle = null;
    target.btnTitleRight = null;
    target.tvOrderNum = null;
    target.tvOrderPrice = null;
    target.tvOrderState = null;
    target.tvOrderDuration = null;
    target.tvOrderChannel = null;
    target.tvLeaseMerchant = null;
    target.tvLeaseTime = null;
    target.tvLeaseStrategy = null;
    target.tvEquipType = null;
    target.tvEquipNum = null;
    target.tvChargeDeviceNum = null;
    target.tvMyBenefit = null;
    target.tvPayState = null;
    target.llPayState = null;
    target.tvDetailsBenefit = null;
    target.tvUsrName = null;
    target.btLostConfirm = null;
    target.btCloseOrder = null;

    // The listeners are removed before the references are dropped, so these views stop calling
    // into the activity.
    btLostConfirmView.setOnClickListener(null);
    btLostConfirmView = null;
    btCloseOrderView.setOnClickListener(null);
    btCloseOrderView = null;

    this.target = null;
  }
}
