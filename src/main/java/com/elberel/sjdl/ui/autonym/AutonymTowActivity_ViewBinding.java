/*
 * Binds AutonymTowActivity's eleven view fields from a layout root. Both the get-code and the
 * confirm button go to the same onViewClicked(View), which tells them apart by view id. unbind
 * nulls every field and detaches both listeners, and a second unbind throws IllegalStateException
 * because target is already null.
 */
package com.elberel.sjdl.ui.autonym;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elberel.sjdl.R;
import com.elberel.sjdl.view.ClearEditTextNoSphe;

public class AutonymTowActivity_ViewBinding<T extends AutonymTowActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the get-code button so unbind can detach its listener after the target's field is
   * nulled.
   */
  private View view2131296373;

  /**
   * Holds the confirm button for the same reason.
   */
  private View view2131296394;

  public AutonymTowActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.backward = Utils.findRequiredViewAsType(source, R.id.backward, "field 'backward'", ImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.btnTitleRight = Utils.findRequiredViewAsType(source, R.id.btn_title_right, "field 'btnTitleRight'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.ceCode = Utils.findRequiredViewAsType(source, R.id.ceCode, "field 'ceCode'", ClearEditTextNoSphe.class);
    view = Utils.findRequiredView(source, R.id.btnGetCode, "field 'btnGetCode' and method 'onViewClicked'");
    target.btnGetCode = Utils.castView(view, R.id.btnGetCode, "field 'btnGetCode'", Button.class);
    view2131296373 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on because onViewClicked switches on its id. A button whose
        // id has no case would do nothing.
        target.onViewClicked(p0);
      }
    });
    target.ceLoginPwd = Utils.findRequiredViewAsType(source, R.id.ceLoginPwd, "field 'ceLoginPwd'", ClearEditTextNoSphe.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    view2131296394 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The name and identity fields are required here too. initView writes to them, so a layout
    // without them fails at binding time.
    target.cePayPwd = Utils.findRequiredViewAsType(source, R.id.cePayPwd, "field 'cePayPwd'", ClearEditTextNoSphe.class);
    target.ceName = Utils.findRequiredViewAsType(source, R.id.ceName, "field 'ceName'", ClearEditTextNoSphe.class);
    target.ceIdentity = Utils.findRequiredViewAsType(source, R.id.ceIdentity, "field 'ceIdentity'", ClearEditTextNoSphe.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Clearing this.target at the end makes any repeat unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backward = null;
    target.textTitle = null;
    target.btnTitleRight = null;
    target.tvPhone = null;
    target.ceCode = null;
    target.btnGetCode = null;
    target.ceLoginPwd = null;
    target.btnConfirm = null;
    target.cePayPwd = null;
    target.ceName = null;
    target.ceIdentity = null;

    // Detaching both listeners drops their captured references to the activity.
    view2131296373.setOnClickListener(null);
    view2131296373 = null;
    view2131296394.setOnClickListener(null);
    view2131296394 = null;

    this.target = null;
  }
}
