/*
 * Attaches AddCommercialActivityOne's view fields and click handlers to an inflated layout. The
 * constructor looks up each required view by id and stores it in the target. For six clickable
 * views it also keeps the view and sets a DebouncingOnClickListener that calls onViewClicked,
 * selectSaler or delSale. unbind reverses this: it clears every target field, removes the
 * listeners and drops the target, and a second call throws IllegalStateException.
 */
package com.elberel.sjdl.ui.commercial;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elberel.sjdl.R;
import com.elberel.sjdl.view.ClearEditTextNoSphe;

public class AddCommercialActivityOne_ViewBinding<T extends AddCommercialActivityOne> implements Unbinder {
  /**
   * Non-null from construction until unbind; null means the bindings were already cleared.
   */
  protected T target;

  /**
   * These six fields keep the clickable views so unbind can remove their listeners. Each is set
   * once in the constructor.
   */
  private View view2131296419;

  private View view2131296408;

  private View view2131296403;

  private View view2131296394;

  private View view2131296539;

  private View view2131296522;

  public AddCommercialActivityOne_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Uses required lookups, so a layout without one of these ids fails during binding rather than
    // at first use.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.btnTitleRight = Utils.findRequiredViewAsType(source, R.id.btn_title_right, "field 'btnTitleRight'", TextView.class);
    target.cePhone = Utils.findRequiredViewAsType(source, R.id.ce_phone, "field 'cePhone'", ClearEditTextNoSphe.class);
    target.cePerson = Utils.findRequiredViewAsType(source, R.id.ce_person, "field 'cePerson'", ClearEditTextNoSphe.class);
    target.ceChance = Utils.findRequiredViewAsType(source, R.id.ce_chance, "field 'ceChance'", ClearEditTextNoSphe.class);
    target.ceLine = Utils.findRequiredViewAsType(source, R.id.ce_line, "field 'ceLine'", ClearEditTextNoSphe.class);
    target.ce_idcard = Utils.findRequiredViewAsType(source, R.id.ce_idcard, "field 'ce_idcard'", ClearEditTextNoSphe.class);
    // The checkbox also routes clicks to onViewClicked, which has no case for it, so only its own
    // change listener from initView acts.
    view = Utils.findRequiredView(source, R.id.cb_fenrun_set, "field 'cbFenrunSet' and method 'onViewClicked'");
    target.cbFenrunSet = Utils.castView(view, R.id.cb_fenrun_set, "field 'cbFenrunSet'", CheckBox.class);
    view2131296419 = view;
    // The debouncing listener drops taps that come too quickly after an earlier one, so confirm
    // can't send two checks from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ceLineVirtual = Utils.findRequiredViewAsType(source, R.id.ce_line_virtual, "field 'ceLineVirtual'", ClearEditTextNoSphe.class);
    target.ceDeviceVirtual = Utils.findRequiredViewAsType(source, R.id.ce_device_virtual, "field 'ceDeviceVirtual'", ClearEditTextNoSphe.class);
    target.server_fee = Utils.findRequiredViewAsType(source, R.id.server_fee, "field 'server_fee'", ClearEditTextNoSphe.class);
    view = Utils.findRequiredView(source, R.id.btn_subtract, "field 'btnSubtract' and method 'onViewClicked'");
    target.btnSubtract = Utils.castView(view, R.id.btn_subtract, "field 'btnSubtract'", Button.class);
    view2131296408 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ceNumber = Utils.findRequiredViewAsType(source, R.id.ce_number, "field 'ceNumber'", ClearEditTextNoSphe.class);
    view = Utils.findRequiredView(source, R.id.btn_plus, "field 'btnPlus' and method 'onViewClicked'");
    target.btnPlus = Utils.castView(view, R.id.btn_plus, "field 'btnPlus'", Button.class);
    view2131296403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rbComnOrder = Utils.findRequiredViewAsType(source, R.id.rb_comn_order, "field 'rbComnOrder'", RadioButton.class);
    target.rbComnCollect = Utils.findRequiredViewAsType(source, R.id.rb_comn_collect, "field 'rbComnCollect'", RadioButton.class);
    target.rgList = Utils.findRequiredViewAsType(source, R.id.rg_list, "field 'rgList'", RadioGroup.class);
    target.llFenrunSet = Utils.findRequiredViewAsType(source, R.id.ll_fenrun_set, "field 'llFenrunSet'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    view2131296394 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llLineVirtual = Utils.findRequiredViewAsType(source, R.id.ll_line_virtual, "field 'llLineVirtual'", LinearLayout.class);
    target.llPowerVirtual = Utils.findRequiredViewAsType(source, R.id.ll_power_virtual, "field 'llPowerVirtual'", LinearLayout.class);
    target.llMerchantFlag = Utils.findRequiredViewAsType(source, R.id.ll_merchant_flag, "field 'llMerchantFlag'", LinearLayout.class);
    target.llMerchantFlagList = Utils.findRequiredViewAsType(source, R.id.ll_merchant_flag_list, "field 'llMerchantFlagList'", LinearLayout.class);
    // Bound as a plain View with no cast; the activity only needs it as a View.
    target.id_layout = Utils.findRequiredView(source, R.id.id_layout, "field 'id_layout'");
    // Tapping the salesperson label opens the salesperson list through selectSaler.
    view = Utils.findRequiredView(source, R.id.ec_sale, "field 'ec_sale' and method 'selectSaler'");
    target.ec_sale = Utils.castView(view, R.id.ec_sale, "field 'ec_sale'", TextView.class);
    view2131296539 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectSaler();
      }
    });
    // Bound as a plain View; a tap clears the chosen salesperson.
    view = Utils.findRequiredView(source, R.id.del_sale, "field 'del_sale' and method 'delSale'");
    target.del_sale = view;
    view2131296522 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delSale();
      }
    });
    target.server_fee_layout = Utils.findRequiredView(source, R.id.server_fee_layout, "field 'server_fee_layout'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Keeps a second unbind from dereferencing views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears every field so the activity keeps no views once it is unbound.
    target.textTitle = null;
    target.btnTitleRight = null;
    target.cePhone = null;
    target.cePerson = null;
    target.ceChance = null;
    target.ceLine = null;
    target.ce_idcard = null;
    target.cbFenrunSet = null;
    target.ceLineVirtual = null;
    target.ceDeviceVirtual = null;
    target.server_fee = null;
    target.btnSubtract = null;
    target.ceNumber = null;
    target.btnPlus = null;
    target.rbComnOrder = null;
    target.rbComnCollect = null;
    target.rgList = null;
    target.llFenrunSet = null;
    target.btnConfirm = null;
    target.llLineVirtual = null;
    target.llPowerVirtual = null;
    target.llMerchantFlag = null;
    target.llMerchantFlagList = null;
    target.id_layout = null;
    target.ec_sale = null;
    target.del_sale = null;
    target.server_fee_layout = null;

    // Removes each listener, since each one holds the target and would otherwise keep the activity
    // reachable from its view.
    view2131296419.setOnClickListener(null);
    view2131296419 = null;
    view2131296408.setOnClickListener(null);
    view2131296408 = null;
    view2131296403.setOnClickListener(null);
    view2131296403 = null;
    view2131296394.setOnClickListener(null);
    view2131296394 = null;
    view2131296539.setOnClickListener(null);
    view2131296539 = null;
    view2131296522.setOnClickListener(null);
    view2131296522 = null;

    // Marks the binding as cleared for the guard above.
    this.target = null;
  }
}
