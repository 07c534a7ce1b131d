/*
 * Wires ForgetPwdActivity to its layout with ButterKnife. The constructor looks up each required
 * view by id and casts it into the matching field of the target. It also attaches click listeners
 * on the code and confirm buttons that forward to onViewClicked. unbind reverses this by nulling
 * the fields and listeners, and it may be called only once.
 */
package com.elberel.sjdl.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elberel.sjdl.R;
import com.elberel.sjdl.view.ClearEditTextNoSphe;

public class ForgetPwdActivity_ViewBinding<T extends ForgetPwdActivity> implements Unbinder {
  protected T target;

  /**
   * Held so unbind can detach the code button's listener.
   */
  private View view2131296398;

  /**
   * Held so unbind can detach the confirm button's listener.
   */
  private View view2131296394;

  public ForgetPwdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.backward = Utils.findRequiredViewAsType(source, R.id.backward, "field 'backward'", Button.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.btnTitleRight = Utils.findRequiredViewAsType(source, R.id.btn_title_right, "field 'btnTitleRight'", Button.class);
    target.cePhone = Utils.findRequiredViewAsType(source, R.id.cePhone, "field 'cePhone'", ClearEditTextNoSphe.class);
    target.cePhoneCode = Utils.findRequiredViewAsType(source, R.id.cePhoneCode, "field 'cePhoneCode'", ClearEditTextNoSphe.class);
    // findRequiredView fails when the id is absent, so the layout must contain every view listed
    // here.
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onViewClicked'");
    target.btnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'btnGetCode'", Button.class);
    view2131296398 = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so onViewClicked sees one click per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ceNewPwd = Utils.findRequiredViewAsType(source, R.id.ceNewPwd, "field 'ceNewPwd'", ClearEditTextNoSphe.class);
    target.ceComPwd = Utils.findRequiredViewAsType(source, R.id.ceComPwd, "field 'ceComPwd'", ClearEditTextNoSphe.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    view2131296394 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backward = null;
    target.textTitle = null;
    target.btnTitleRight = null;
    target.cePhone = null;
    target.cePhoneCode = null;
    target.btnGetCode = null;
    target.ceNewPwd = null;
    target.ceComPwd = null;
    target.btnConfirm = null;

    // Listeners are removed so the views no longer reference the activity.
    view2131296398.setOnClickListener(null);
    view2131296398 = null;
    view2131296394.setOnClickListener(null);
    view2131296394 = null;

    this.target = null;
  }
}
