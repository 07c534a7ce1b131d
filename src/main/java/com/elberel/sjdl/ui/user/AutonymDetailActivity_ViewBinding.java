/*
 * Connects AutonymDetailActivity's five view fields to views found in the source layout by id.
 * There are no click handlers, so unbind only clears those fields and then target. A second unbind
 * throws IllegalStateException.
 */
package com.elberel.sjdl.ui.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elberel.sjdl.R;

public class AutonymDetailActivity_ViewBinding<T extends AutonymDetailActivity> implements Unbinder {
  protected T target;

  public AutonymDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class, and names the field in the message from the description string.
    target.backward = Utils.findRequiredViewAsType(source, R.id.backward, "field 'backward'", ImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.btnTitleRight = Utils.findRequiredViewAsType(source, R.id.btn_title_right, "field 'btnTitleRight'", TextView.class);
    target.tvCreditCardName = Utils.findRequiredViewAsType(source, R.id.tv_credit_card_name, "field 'tvCreditCardName'", TextView.class);
    target.tvCreditCardAccount = Utils.findRequiredViewAsType(source, R.id.tv_credit_card_account, "field 'tvCreditCardAccount'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backward = null;
    target.textTitle = null;
    target.btnTitleRight = null;
    target.tvCreditCardName = null;
    target.tvCreditCardAccount = null;

    // Clearing target is what makes a repeated unbind hit the guard above.
    this.target = null;
  }
}
