/*
 * Connects InviteAgencyOrPartnerActivity to its layout with ButterKnife. Each required view is
 * looked up by id and stored in a field of the target. The share and save texts get click
 * listeners that call onClick. unbind clears the fields and listeners and throws if called again.
 */
package com.elberel.sjdl.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elberel.sjdl.R;

public class InviteAgencyOrPartnerActivity_ViewBinding<T extends InviteAgencyOrPartnerActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the share view's listener.
   */
  private View view2131297314;

  /**
   * Kept so unbind can remove the save view's listener.
   */
  private View view2131297311;

  public InviteAgencyOrPartnerActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The title bar views are bound as ImageView and TextView here, so the layout must declare
    // matching types or the cast fails.
    target.backward = Utils.findRequiredViewAsType(source, R.id.backward, "field 'backward'", ImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.btnTitleRight = Utils.findRequiredViewAsType(source, R.id.btn_title_right, "field 'btnTitleRight'", TextView.class);
    target.ivInvite = Utils.findRequiredViewAsType(source, R.id.iv_invite, "field 'ivInvite'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onClick'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    view2131297314 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both views go to the same onClick, which tells them apart by id.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    view2131297311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backward = null;
    target.textTitle = null;
    target.btnTitleRight = null;
    target.ivInvite = null;
    target.tvShare = null;
    target.tvSave = null;

    // Detaching the listeners drops their references to the activity.
    view2131297314.setOnClickListener(null);
    view2131297314 = null;
    view2131297311.setOnClickListener(null);
    view2131297311 = null;

    this.target = null;
  }
}
