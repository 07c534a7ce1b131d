/*
 * Connects OrderDetailsActivity's view fields to the inflated layout. The constructor looks up
 * each view in the source by resource ID and assigns it to the matching package-visible field of
 * the target, and unbind sets those same fields back to null. The target is kept so unbind knows
 * which activity to clear, and nulling it at the end marks the binding as used up. The field-name
 * strings serve only as labels in Butter Knife's error messages.
 */
package com.elberel.sjdl.ui.myorder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elberel.sjdl.R;

/**
 * The type parameter lets this binding serve OrderDetailsActivity or any subclass, since it writes
 * only fields declared there.
 */
public class OrderDetailsActivity_ViewBinding<T extends OrderDetailsActivity> implements Unbinder {
  protected T target;

  /**
   * Every lookup is the required variant, so a layout missing an ID, or a view that is not the
   * requested class, stops construction with an exception naming the field instead of leaving a
   * null. Adding a field to the activity means adding both a lookup here and a clearing line in
   * unbind.
   */
  public OrderDetailsActivity_ViewBinding(T target, View source) {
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
    target.tvReturnMerchant = Utils.findRequiredViewAsType(source, R.id.tv_return_merchant, "field 'tvReturnMerchant'", TextView.class);
    target.tvReturnTime = Utils.findRequiredViewAsType(source, R.id.tv_return_time, "field 'tvReturnTime'", TextView.class);
    target.tvReturnEquipNum = Utils.findRequiredViewAsType(source, R.id.tv_return_equip_num, "field 'tvReturnEquipNum'", TextView.class);
    target.tvUsrName = Utils.findRequiredViewAsType(source, R.id.tv_usrname, "field 'tvUsrName'", TextView.class);
    // The eight row containers are bound as plain View with no type check, because fixView only
    // changes their visibility.
    target.orderMoneyL = Utils.findRequiredView(source, R.id.orderMoneyL, "field 'orderMoneyL'");
    target.orderTimeL = Utils.findRequiredView(source, R.id.orderTimeL, "field 'orderTimeL'");
    target.orderStyleL = Utils.findRequiredView(source, R.id.orderStyleL, "field 'orderStyleL'");
    target.eqTypeL = Utils.findRequiredView(source, R.id.eqTypeL, "field 'eqTypeL'");
    target.eqSnL = Utils.findRequiredView(source, R.id.eqSnL, "field 'eqSnL'");
    target.baoSnL = Utils.findRequiredView(source, R.id.baoSnL, "field 'baoSnL'");
    target.orderReturnTL = Utils.findRequiredView(source, R.id.orderReturnTL, "field 'orderReturnTL'");
    target.orderReturnEqL = Utils.findRequiredView(source, R.id.orderReturnEqL, "field 'orderReturnEqL'");
  }

  @Override
  public void unbind() {
    T target = this.target;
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
    target.tvReturnMerchant = null;
    target.tvReturnTime = null;
    target.tvReturnEquipNum = null;
    target.tvUsrName = null;
    target.orderMoneyL = null;
    target.orderTimeL = null;
    target.orderStyleL = null;
    target.eqTypeL = null;
    target.eqSnL = null;
    target.baoSnL = null;
    target.orderReturnTL = null;
    target.orderReturnEqL = null;

    // Clearing target last is what makes a repeated unbind fail fast.
    this.target = null;
  }
}
