/*
 * Connects the withdrawal form to its layout. It looks up every view field of the activity inside
 * source, and five clickable views also get a click listener that forwards to
 * target.onViewClicked, where the view id selects the action. References to those five views are
 * kept so unbind can detach their listeners. unbind nulls the activity's fields, removes the
 * listeners, and throws if it is called a second time.
 */
package com.elberel.sjdl.ui.wallet;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elberel.sjdl.R;
import com.elberel.sjdl.view.ClearEditTextNoSphe;

public class WithdrawMoneyActivity_ViewBinding<T extends WithdrawMoneyActivity> implements Unbinder {
  /**
   * Null after unbind, which makes a second unbind throw.
   */
  protected T target;

  /**
   * This and the next four fields keep each clickable view so unbind can remove its listener.
   */
  private View titleRightClickView;

  private View llPayTypeClickView;

  private View carryMoneyClickView;

  private View getCodeClickView;

  private View confirmClickView;

  public WithdrawMoneyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.backward = Utils.findRequiredViewAsType(source, R.id.backward, "field 'backward'", ImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    // Reused for each clickable view: it is found once as a plain View, then cast for the field,
    // so the field and the listener refer to the same object.
    View view;
    // The message names both the field and the method, so a missing id reports which binding
    // failed.
    view = Utils.findRequiredView(source, R.id.btn_title_right, "field 'btnTitleRight' and method 'onViewClicked'");
    target.btnTitleRight = Utils.castView(view, R.id.btn_title_right, "field 'btnTitleRight'", TextView.class);
    titleRightClickView = view;
    // A debouncing listener from the library, so one tap does not run onViewClicked more than once
    // before the main thread has handled the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view; onViewClicked picks its action from the view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pay_type, "field 'llPayType' and method 'onViewClicked'");
    target.llPayType = Utils.castView(view, R.id.ll_pay_type, "field 'llPayType'", LinearLayout.class);
    llPayTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_carry_money, "field 'tvCarryMoney' and method 'onViewClicked'");
    target.tvCarryMoney = Utils.castView(view, R.id.tv_carry_money, "field 'tvCarryMoney'", TextView.class);
    carryMoneyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onViewClicked'");
    target.btnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'btnGetCode'", Button.class);
    getCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    confirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views take no clicks, so they are only looked up and cast.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tvPhoneNum'", TextView.class);
    // Both input fields must be ClearEditTextNoSphe in the layout, otherwise the lookup fails.
    target.etInputMoney = Utils.findRequiredViewAsType(source, R.id.et_input_money, "field 'etInputMoney'", ClearEditTextNoSphe.class);
    target.tvInputCheckNum = Utils.findRequiredViewAsType(source, R.id.tv_input_check_num, "field 'tvInputCheckNum'", ClearEditTextNoSphe.class);
    target.tvPhoneReceived = Utils.findRequiredViewAsType(source, R.id.tv_phone_received, "field 'tvPhoneReceived'", TextView.class);
    target.llAddPayType = Utils.findRequiredViewAsType(source, R.id.ll_add_pay_type, "field 'llAddPayType'", LinearLayout.class);
    target.llDefaultType = Utils.findRequiredViewAsType(source, R.id.ll_default_type, "field 'llDefaultType'", LinearLayout.class);
    target.tvCanWithdraw = Utils.findRequiredViewAsType(source, R.id.tv_can_withdraw, "field 'tvCanWithdraw'", TextView.class);
    target.tvCanWithdrawPerDay = Utils.findRequiredViewAsType(source, R.id.tv_can_withdraw_per_day, "field 'tvCanWithdrawPerDay'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.finalMoney = Utils.findRequiredViewAsType(source, R.id.finalMoney, "field 'finalMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backward = null;
    target.textTitle = null;
    target.btnTitleRight = null;
    target.llPayType = null;
    target.tvCarryMoney = null;
    target.btnGetCode = null;
    target.btnConfirm = null;
    target.tvName = null;
    target.tvPayType = null;
    target.tvPhoneNum = null;
    target.etInputMoney = null;
    target.tvInputCheckNum = null;
    target.tvPhoneReceived = null;
    target.llAddPayType = null;
    target.llDefaultType = null;
    target.tvCanWithdraw = null;
    target.tvCanWithdrawPerDay = null;
    target.tvDescription = null;
    target.finalMoney = null;

    // Each listener holds the activity, so removing it from the view drops that reference before
    // the field is cleared.
    titleRightClickView.setOnClickListener(null);
    titleRightClickView = null;
    llPayTypeClickView.setOnClickListener(null);
    llPayTypeClickView = null;
    carryMoneyClickView.setOnClickListener(null);
    carryMoneyClickView = null;
    getCodeClickView.setOnClickListener(null);
    getCodeClickView = null;
    confirmClickView.setOnClickListener(null);
    confirmClickView = null;

    // Set last, after all fields and listeners are cleared.
    this.target = null;
  }
}
