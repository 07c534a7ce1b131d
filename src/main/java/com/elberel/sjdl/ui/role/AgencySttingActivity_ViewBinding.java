/*
 * Binds AgencySttingActivity's views by id into its package-private fields and routes taps on the
 * confirm button to onViewClicked. unbind clears every field and the listener, and may run only
 * once.
 */
package com.elberel.sjdl.ui.role;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elberel.sjdl.R;
import com.elberel.sjdl.view.ClearEditTextNoSphe;

public class AgencySttingActivity_ViewBinding<T extends AgencySttingActivity> implements Unbinder {
  protected T target;

  private View btnConfirmView;

  public AgencySttingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each findRequiredViewAsType throws if the id is missing from the layout or the view has
    // another type, naming the field from its description string. A layout change that drops any
    // of these views therefore fails here rather than later in the activity.
    target.backward = Utils.findRequiredViewAsType(source, R.id.backward, "field 'backward'", ImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.btnTitleRight = Utils.findRequiredViewAsType(source, R.id.btn_title_right, "field 'btnTitleRight'", TextView.class);
    target.cePhone = Utils.findRequiredViewAsType(source, R.id.cePhone, "field 'cePhone'", ClearEditTextNoSphe.class);
    target.ceRemark = Utils.findRequiredViewAsType(source, R.id.ceRemark, "field 'ceRemark'", ClearEditTextNoSphe.class);
    target.ceChance = Utils.findRequiredViewAsType(source, R.id.ceChance, "field 'ceChance'", ClearEditTextNoSphe.class);
    target.ceLine = Utils.findRequiredViewAsType(source, R.id.ceLine, "field 'ceLine'", ClearEditTextNoSphe.class);
    target.ceLost = Utils.findRequiredViewAsType(source, R.id.ce_lost, "field 'ceLost'", ClearEditTextNoSphe.class);
    target.rbDepositOpen = Utils.findRequiredViewAsType(source, R.id.rbDepositOpen, "field 'rbDepositOpen'", RadioButton.class);
    target.rbDepositpOffer = Utils.findRequiredViewAsType(source, R.id.rbDepositpOffer, "field 'rbDepositpOffer'", RadioButton.class);
    target.rgDeposit = Utils.findRequiredViewAsType(source, R.id.rgDeposit, "field 'rgDeposit'", RadioGroup.class);
    target.rbVirtualOpen = Utils.findRequiredViewAsType(source, R.id.rbVirtualOpen, "field 'rbVirtualOpen'", RadioButton.class);
    target.rbVirtualOffer = Utils.findRequiredViewAsType(source, R.id.rbVirtualOffer, "field 'rbVirtualOffer'", RadioButton.class);
    target.rgVirtual = Utils.findRequiredViewAsType(source, R.id.rgVirtual, "field 'rgVirtual'", RadioGroup.class);
    target.rbJgOpen = Utils.findRequiredViewAsType(source, R.id.rbJgOpen, "field 'rbJgOpen'", RadioButton.class);
    target.rbJgOffer = Utils.findRequiredViewAsType(source, R.id.rbJgOffer, "field 'rbJgOffer'", RadioButton.class);
    target.rgJg = Utils.findRequiredViewAsType(source, R.id.rgJg, "field 'rgJg'", RadioGroup.class);
    View view;
    // The confirm button is the only view given a click handler. It is kept in btnConfirmView so
    // unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
    // Debouncing ignores a second tap that arrives before the reset is posted back on the main
    // thread. This adds to the activity disabling the button while it submits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, since target is set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to its views, so any later use of them in
    // the activity throws a NullPointerException.
    target.backward = null;
    target.textTitle = null;
    target.btnTitleRight = null;
    target.cePhone = null;
    target.ceRemark = null;
    target.ceChance = null;
    target.ceLine = null;
    target.ceLost = null;
    target.rbDepositOpen = null;
    target.rbDepositpOffer = null;
    target.rgDeposit = null;
    target.rbVirtualOpen = null;
    target.rbVirtualOffer = null;
    target.rgVirtual = null;
    target.rbJgOpen = null;
    target.rbJgOffer = null;
    target.rgJg = null;
    target.btnConfirm = null;

    // Removing the listener stops the anonymous listener, which captured target, from holding the
    // activity after unbind.
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;

    this.target = null;
  }
}
