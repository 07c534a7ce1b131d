/*
 * Connects a FragmentUser to the views of its inflated layout. The constructor looks up each
 * required id in source, assigns typed views to the fragment's fields and adds a click listener
 * that forwards to onViewClicked. For each clickable view it keeps its own reference, so that
 * unbind can remove the listener. unbind clears the fragment's view fields, drops the listeners
 * and then nulls target, which marks the binding as used up.
 */
package com.elberel.sjdl.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elberel.sjdl.R;

/**
 * T is the fragment whose package-visible view fields are filled and cleared.
 */
public class FragmentUser_ViewBinding<T extends FragmentUser> implements Unbinder {
  protected T target;

  /**
   * References to every clickable view, kept only so that unbind can detach the listeners.
   */
  private View llItemClickView;

  private View llItmeClick3View;

  private View llItmeClick4View;

  private View ivSettingView;

  private View lldetailsView;

  private View llItemClick1View;

  private View llItemClick2View;

  private View tvUseRuleView;

  private View tvPrivacyAgreementView;

  private View tvUserAgreementView;

  /**
   * Each lookup fails with an exception if the id is missing from source or the view has the wrong
   * type, so the layout must contain all of these ids.
   */
  public FragmentUser_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.ivHeader, "field 'ivHeader'", ImageView.class);
    target.tvNeckName = Utils.findRequiredViewAsType(source, R.id.tvNeckName, "field 'tvNeckName'", TextView.class);
    target.tvUserType = Utils.findRequiredViewAsType(source, R.id.tvUserType, "field 'tvUserType'", TextView.class);
    target.swBenefitRemindPush = Utils.findRequiredViewAsType(source, R.id.sw_benefit_remind_push, "field 'swBenefitRemindPush'", Switch.class);
    target.tvEquipmentBonus = Utils.findRequiredViewAsType(source, R.id.tv_equipment_bonus, "field 'tvEquipmentBonus'", TextView.class);
    target.tvLineBonus = Utils.findRequiredViewAsType(source, R.id.tv_line_bonus, "field 'tvLineBonus'", TextView.class);
    // Clickable fields are found once, cast for the field and given a listener; the same view
    // object serves both purposes.
    view = Utils.findRequiredView(source, R.id.ll_itme_click, "field 'llItemClick' and method 'onViewClicked'");
    target.llItemClick = Utils.castView(view, R.id.ll_itme_click, "field 'llItemClick'", LinearLayout.class);
    llItemClickView = view;
    // Debouncing drops a click that quickly follows another, so one tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_itme_click3, "field 'llItmeClick3' and method 'onViewClicked'");
    target.llItmeClick3 = Utils.castView(view, R.id.ll_itme_click3, "field 'llItmeClick3'", LinearLayout.class);
    llItmeClick3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_itme_click4, "field 'llItmeClick4' and method 'onViewClicked'");
    target.llItmeClick4 = Utils.castView(view, R.id.ll_itme_click4, "field 'llItmeClick4'", LinearLayout.class);
    llItmeClick4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views get a click listener only and have no field on the fragment.
    view = Utils.findRequiredView(source, R.id.ivSetting, "method 'onViewClicked'");
    ivSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lldetails, "method 'onViewClicked'");
    lldetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_itme_click1, "method 'onViewClicked'");
    llItemClick1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_itme_click2, "method 'onViewClicked'");
    llItemClick2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_use_rule, "method 'onViewClicked'");
    tvUseRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy_agreement, "method 'onViewClicked'");
    tvPrivacyAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_agreement, "method 'onViewClicked'");
    tvUserAgreementView = view;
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
    // A null target means unbind already ran, so a second call fails rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivHeader = null;
    target.tvNeckName = null;
    target.tvUserType = null;
    target.swBenefitRemindPush = null;
    target.tvEquipmentBonus = null;
    target.tvLineBonus = null;
    target.llItemClick = null;
    target.llItmeClick3 = null;
    target.llItmeClick4 = null;

    // Each listener is removed before its reference is dropped, so the views no longer point back
    // to the fragment.
    llItemClickView.setOnClickListener(null);
    llItemClickView = null;
    llItmeClick3View.setOnClickListener(null);
    llItmeClick3View = null;
    llItmeClick4View.setOnClickListener(null);
    llItmeClick4View = null;
    ivSettingView.setOnClickListener(null);
    ivSettingView = null;
    lldetailsView.setOnClickListener(null);
    lldetailsView = null;
    llItemClick1View.setOnClickListener(null);
    llItemClick1View = null;
    llItemClick2View.setOnClickListener(null);
    llItemClick2View = null;
    tvUseRuleView.setOnClickListener(null);
    tvUseRuleView = null;
    tvPrivacyAgreementView.setOnClickListener(null);
    tvPrivacyAgreementView = null;
    tvUserAgreementView.setOnClickListener(null);
    tvUserAgreementView = null;

    // Cleared last; this null is what the check at the top of unbind detects.
    this.target = null;
  }
}
