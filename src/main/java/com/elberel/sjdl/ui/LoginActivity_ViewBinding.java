/*
 * Connects LoginActivity to its layout with ButterKnife. The constructor finds each required view
 * in source by id and stores it in the activity's package-visible fields. For six views it also
 * sets a DebouncingOnClickListener that forwards the click to target.onViewClicked. unbind undoes
 * this: it nulls the fields, detaches those six listeners and drops target, so a second unbind
 * throws.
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

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses null here to detect that it already ran.
   */
  protected T target;

  /**
   * Each viewNNN field keeps one clicked view only so that unbind can remove its listener again.
   */
  private View view2131755391;

  private View view2131755392;

  private View view2131755393;

  private View view2131755395;

  private View view2131755397;

  private View view2131755401;

  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType throw when the id is absent or of the wrong
    // type. The quoted text names the field in that error.
    target.llAccount = Utils.findRequiredViewAsType(source, R.id.ll_account, "field 'llAccount'", LinearLayout.class);
    target.llPasswords = Utils.findRequiredViewAsType(source, R.id.ll_passwords, "field 'llPasswords'", LinearLayout.class);
    target.txtPasswordLogin = Utils.findRequiredViewAsType(source, R.id.txtPasswordLogin, "field 'txtPasswordLogin'", ClearEditTextNoSphe.class);
    target.txtPhoneLogin = Utils.findRequiredViewAsType(source, R.id.txtPhoneLogin, "field 'txtPhoneLogin'", ClearEditTextNoSphe.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    // The same three steps repeat for each clickable view: find it, cast it into the field, then
    // keep it and attach the listener.
    view = Utils.findRequiredView(source, R.id.tv_forget, "field 'tvForget' and method 'onViewClicked'");
    target.tvForget = Utils.castView(view, R.id.tv_forget, "field 'tvForget'", TextView.class);
    view2131755392 = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // handled, so a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_agreement, "field 'tvUserAgreement' and method 'onViewClicked'");
    target.tvUserAgreement = Utils.castView(view, R.id.tv_user_agreement, "field 'tvUserAgreement'", TextView.class);
    view2131755393 = view;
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
    view2131755395 = view;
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
    view2131755391 = view;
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
    view2131755397 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    target.chebox = Utils.findRequiredViewAsType(source, R.id.chebox, "field 'chebox'", CheckBox.class);
    // tv_use_rule gets only a click listener and no activity field, which is why unbind has no
    // field to clear for it.
    view = Utils.findRequiredView(source, R.id.tv_use_rule, "method 'onViewClicked'");
    view2131755401 = view;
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

    target.llAccount = null;
    target.llPasswords = null;
    target.txtPasswordLogin = null;
    target.txtPhoneLogin = null;
    target.line = null;
    target.tvForget = null;
    target.tvUserAgreement = null;
    target.tvPrivacyAgreement = null;
    target.llAgreement = null;
    target.btnConfirm = null;
    target.tvPhoneLogin = null;
    target.chebox = null;

    // Removing the listeners stops the kept views from calling back into the activity after
    // unbinding.
    view2131755392.setOnClickListener(null);
    view2131755392 = null;
    view2131755393.setOnClickListener(null);
    view2131755393 = null;
    view2131755395.setOnClickListener(null);
    view2131755395 = null;
    view2131755391.setOnClickListener(null);
    view2131755391 = null;
    view2131755397.setOnClickListener(null);
    view2131755397 = null;
    view2131755401.setOnClickListener(null);
    view2131755401 = null;

    this.target = null;
  }
}
