/*
 * Connects AddCommercialActivityTow to its layout by looking up each view by id, assigning it to
 * the matching field on the target and sending clicks on eight of them to onViewClicked. The
 * constructor does all lookups and listener setup at once, and keeps the clickable views so that
 * unbind can remove their listeners. unbind clears every field and listener and may be called only
 * once per binding.
 */
package com.elberel.sjdl.ui.commercial;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elberel.sjdl.R;
import com.elberel.sjdl.view.ClearEditTextNoSphe;

public class AddCommercialActivityTow_ViewBinding<T extends AddCommercialActivityTow> implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which makes a second unbind throw.
   */
  protected T target;

  /**
   * Clickable views kept only so unbind can remove their listeners.
   */
  private View btnConfirmView;
  private View ceNameView;
  private View tvLoactinView;
  private View tvTypeView;
  private View tvTypeImgView;
  private View tvSendTimeView;
  private View tvEndTimeView;
  private View llImgView;

  public AddCommercialActivityTow_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Required lookups fail at bind time if the id is missing from the layout or has the wrong
    // view type, instead of leaving a null field.
    target.backward = Utils.findRequiredViewAsType(source, R.id.backward, "field 'backward'", ImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.btnTitleRight = Utils.findRequiredViewAsType(source, R.id.btn_title_right, "field 'btnTitleRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
    // The debouncing listener suppresses quick repeated clicks, so a double tap on confirm does
    // not start the next screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ceName, "field 'ceName' and method 'onViewClicked'");
    target.ceName = Utils.castView(view, R.id.ceName, "field 'ceName'", ClearEditTextNoSphe.class);
    ceNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLoactin, "field 'tvLoactin' and method 'onViewClicked'");
    target.tvLoactin = Utils.castView(view, R.id.tvLoactin, "field 'tvLoactin'", TextView.class);
    tvLoactinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ceAddress = Utils.findRequiredViewAsType(source, R.id.ceAddress, "field 'ceAddress'", ClearEditTextNoSphe.class);
    target.ivImgView = Utils.findRequiredViewAsType(source, R.id.ivImgView, "field 'ivImgView'", ImageView.class);
    target.ceDoorplate = Utils.findRequiredViewAsType(source, R.id.ceDoorplate, "field 'ceDoorplate'", ClearEditTextNoSphe.class);
    view = Utils.findRequiredView(source, R.id.tvType, "field 'tvType' and method 'onViewClicked'");
    target.tvType = Utils.castView(view, R.id.tvType, "field 'tvType'", TextView.class);
    tvTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Clicks here go to onViewClicked as well, but that switch has no branch for tvTypeImg, so
    // they have no effect there.
    view = Utils.findRequiredView(source, R.id.tvTypeImg, "field 'tvTypeImg' and method 'onViewClicked'");
    target.tvTypeImg = Utils.castView(view, R.id.tvTypeImg, "field 'tvTypeImg'", TextView.class);
    tvTypeImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSendTime, "field 'tvSendTime' and method 'onViewClicked'");
    target.tvSendTime = Utils.castView(view, R.id.tvSendTime, "field 'tvSendTime'", TextView.class);
    tvSendTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEndTime, "field 'tvEndTime' and method 'onViewClicked'");
    target.tvEndTime = Utils.castView(view, R.id.tvEndTime, "field 'tvEndTime'", TextView.class);
    tvEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.ivImg, "field 'ivImg'", ImageView.class);
    target.tvImgTitle = Utils.findRequiredViewAsType(source, R.id.tvImgTitle, "field 'tvImgTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llImg, "field 'llImg' and method 'onViewClicked'");
    target.llImg = Utils.castView(view, R.id.llImg, "field 'llImg'", RelativeLayout.class);
    llImgView = view;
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
    // Guards against unbinding twice, since target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backward = null;
    target.textTitle = null;
    target.btnTitleRight = null;
    target.btnConfirm = null;
    target.ceName = null;
    target.tvLoactin = null;
    target.ceAddress = null;
    target.ivImgView = null;
    target.ceDoorplate = null;
    target.tvType = null;
    target.tvTypeImg = null;
    target.tvSendTime = null;
    target.tvEndTime = null;
    target.ivImg = null;
    target.tvImgTitle = null;
    target.llImg = null;

    // Removing the listeners stops the views from keeping a reference to the activity through
    // their click handlers.
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    ceNameView.setOnClickListener(null);
    ceNameView = null;
    tvLoactinView.setOnClickListener(null);
    tvLoactinView = null;
    tvTypeView.setOnClickListener(null);
    tvTypeView = null;
    tvTypeImgView.setOnClickListener(null);
    tvTypeImgView = null;
    tvSendTimeView.setOnClickListener(null);
    tvSendTimeView = null;
    tvEndTimeView.setOnClickListener(null);
    tvEndTimeView = null;
    llImgView.setOnClickListener(null);
    llImgView = null;

    // Clearing target last makes any further unbind call throw.
    this.target = null;
  }
}
