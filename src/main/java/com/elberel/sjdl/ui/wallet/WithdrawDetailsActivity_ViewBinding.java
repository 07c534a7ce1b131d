/*
 * Looks up each view the withdrawal details screen needs inside the given root view and stores it
 * in the matching field of the target activity, then sets those fields back to null on unbind. The
 * constructor has to run before the activity reads any of these fields. unbind can run once; a
 * second call throws because target is already null by then.
 */
package com.elberel.sjdl.ui.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elberel.sjdl.R;

public class WithdrawDetailsActivity_ViewBinding<T extends WithdrawDetailsActivity> implements Unbinder {
  /**
   * Kept only so unbind can reach the activity; null after unbind, which is how a repeated unbind
   * is detected.
   */
  protected T target;

  public WithdrawDetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception if the id is absent from source or the view
    // has another class; the quoted field name goes into that error message.
    target.tvReceiveName = Utils.findRequiredViewAsType(source, R.id.tv_receive_name, "field 'tvReceiveName'", TextView.class);
    target.tvWithdrawChannel = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_channel, "field 'tvWithdrawChannel'", TextView.class);
    target.tvWithdrawState = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_state, "field 'tvWithdrawState'", TextView.class);
    target.tvDetailsBenefit = Utils.findRequiredViewAsType(source, R.id.tv_details_benefit, "field 'tvDetailsBenefit'", TextView.class);
    target.tvTax = Utils.findRequiredViewAsType(source, R.id.tv_tax, "field 'tvTax'", TextView.class);
    target.tvTradeFlowNum = Utils.findRequiredViewAsType(source, R.id.tv_trade_flow_num, "field 'tvTradeFlowNum'", TextView.class);
    target.tvWithdrawTime = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_time, "field 'tvWithdrawTime'", TextView.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
    target.tvRealIncome = Utils.findRequiredViewAsType(source, R.id.tv_real_income, "field 'tvRealIncome'", TextView.class);
    target.backward = Utils.findRequiredViewAsType(source, R.id.backward, "field 'backward'", ImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.btnTitleRight = Utils.findRequiredViewAsType(source, R.id.btn_title_right, "field 'btnTitleRight'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tv_rate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'tv_rate'", TextView.class);
    // rate_layout is looked up as a plain View with no cast, so any view type with this id is
    // accepted.
    target.rate_layout = Utils.findRequiredView(source, R.id.rate_layout, "field 'rate_layout'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field drops the activity's references into the view tree, so the views are not
    // held through the activity after teardown.
    target.tvReceiveName = null;
    target.tvWithdrawChannel = null;
    target.tvWithdrawState = null;
    target.tvDetailsBenefit = null;
    target.tvTax = null;
    target.tvTradeFlowNum = null;
    target.tvWithdrawTime = null;
    target.tvDescribe = null;
    target.tvRealIncome = null;
    target.backward = null;
    target.textTitle = null;
    target.btnTitleRight = null;
    target.tvOrderNum = null;
    target.tv_rate = null;
    target.rate_layout = null;

    // Clearing target makes a second unbind fail at the null check above instead of silently
    // repeating the work.
    this.target = null;
  }
}
