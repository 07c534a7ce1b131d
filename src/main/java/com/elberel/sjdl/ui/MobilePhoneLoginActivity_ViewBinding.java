/*
 * Connects MobilePhoneLoginActivity to its layout with ButterKnife. The constructor finds each
 * required view in source by id and stores it in the activity's fields. Five of them also get a
 * DebouncingOnClickListener that forwards the click to target.onViewClicked. unbind reverses all
 * of this, after which a second call throws.
 */
package com.elberel.sjdl.ui;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elberel.sjdl.R;
import com.elberel.sjdl.view.ClearEditTextNoSphe;

public class MobilePhoneLoginActivity_ViewBinding<T extends MobilePhoneLoginActivity> implements Unbinder {
  /**
   * Non-null until unbind, which uses null here to refuse a second unbinding.
   */
  protected T target;

  /**
   * Each viewNNN field keeps one clicked view only so that unbind can detach its listener.
   */
  private View view2131755537;

  private View view2131755540;

  private View view2131755541;

  private View view2131755542;

  private View view2131755543;

  public MobilePhoneLoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // The lookup throws if the id is missing or of the wrong type. The quoted text names the field
    // in that error.
    target.cePhone = Utils.findRequiredViewAsType(source, R.id.cePhone, "field 'cePhone'", ClearEditTextNoSphe.class);
    target.cePhoneCode = Utils.findRequiredViewAsType(source, R.id.cePhoneCode, "field 'cePhoneCode'", ClearEditTextNoSphe.class);
    View view;
    // Each clickable view follows the same steps: find it, cast it into its field, keep it, and
    // attach a listener that calls onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onViewClicked'");
    target.btnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'btnGetCode'", Button.class);
    view2131755537 = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // handled, so a double tap sends one code request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // chebox and llAgreement get fields only. The checkbox's change listener is set in the
    // activity's initView instead.
    target.chebox = Utils.findRequiredViewAsType(source, R.id.chebox, "field 'chebox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_user_agreement, "field 'tvUserAgreement' and method 'onViewClicked'");
    target.tvUserAgreement = Utils.castView(view, R.id.tv_user_agreement, "field 'tvUserAgreement'", TextView.class);
    view2131755540 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy_agreement, "field 'tvPrivacyAgreement' and method 'onViewClicked'");
    target.tvPrivacyAgreement = Utils.castView(view, R.id.tv_privacy_agreement, "field 'tvPrivacyAgreement'", TextView.class);
    view2131755541 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    target.llAgreement = Utils.findRequiredViewAsType(source, R.id.ll_agreement, "field 'llAgreement'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    view2131755542 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone_login, "field 'tvPhoneLogin' and method 'onViewClicked'");
    target.tvPhoneLogin = Utils.castView(view, R.id.tv_phone_login, "field 'tvPhoneLogin'", TextView.class);
    view2131755543 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guard against unbinding twice: target is nulled at the end of this method.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cePhone = null;
    target.cePhoneCode = null;
    target.btnGetCode = null;
    target.chebox = null;
    target.tvUserAgreement = null;
    target.tvPrivacyAgreement = null;
    target.llAgreement = null;
    target.btnConfirm = null;
    target.tvPhoneLogin = null;

    // Detaching the five listeners stops the kept views from calling into the activity once it is
    // unbound.
    view2131755537.setOnClickListener(null);
    view2131755537 = null;
    view2131755540.setOnClickListener(null);
    view2131755540 = null;
    view2131755541.setOnClickListener(null);
    view2131755541 = null;
    view2131755542.setOnClickListener(null);
    view2131755542 = null;
    view2131755543.setOnClickListener(null);
    view2131755543 = null;

    this.target = null;
  }
}
