/*
 * Connects CommercialRecycleActivity to its layout by ButterKnife. The constructor finds each
 * bound view and assigns it to the activity's field. It attaches click listeners that call
 * showRecord, searchUser and handleClick. unbind undoes both, and it can run only once per
 * binding.
 */
package com.elberel.sjdl.ui.commercial;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elberel.sjdl.R;

public class CommercialRecycleActivity_ViewBinding<T extends CommercialRecycleActivity> implements Unbinder {
  /**
   * Kept until unbind. Null marks the binding as cleared.
   */
  protected T target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View viewBtnTitleRight;

  private View viewBtnAdd;

  private View viewBtnIssue;

  public CommercialRecycleActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // If an id is missing from the layout or has another view type, this throws, and the string
    // names the field in the message.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.tv_search_role = Utils.findRequiredViewAsType(source, R.id.tv_search_role, "field 'tv_search_role'", TextView.class);
    target.tvTileName = Utils.findRequiredViewAsType(source, R.id.tvTileName, "field 'tvTileName'", TextView.class);
    target.llName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'llName'", TextView.class);
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'llPhone'", TextView.class);
    target.store_name = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'store_name'", TextView.class);
    target.store_contact = Utils.findRequiredViewAsType(source, R.id.store_contact, "field 'store_contact'", TextView.class);
    // The title button is both a field and a click target, so it is found once, cast for the field
    // and kept for its listener.
    view = Utils.findRequiredView(source, R.id.btn_title_right, "field 'btnTitleRight' and method 'showRecord'");
    target.btnTitleRight = Utils.castView(view, R.id.btn_title_right, "field 'btnTitleRight'", TextView.class);
    viewBtnTitleRight  = view;
    // ButterKnife's debouncing listener drops clicks that come in quick succession, so one tap
    // cannot open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showRecord();
      }
    });
    // Bound as a plain View because the activity only changes its visibility.
    target.select_review_layout = Utils.findRequiredView(source, R.id.select_review_layout, "field 'select_review_layout'");
    target.rbRoleAgency = Utils.findRequiredViewAsType(source, R.id.rbRoleAgency, "field 'rbRoleAgency'", RadioButton.class);
    target.rbRolePartner = Utils.findRequiredViewAsType(source, R.id.rbRolePartner, "field 'rbRolePartner'", RadioButton.class);
    target.rbSelf = Utils.findRequiredViewAsType(source, R.id.rbSelf, "field 'rbSelf'", RadioButton.class);
    target.rgRole = Utils.findRequiredViewAsType(source, R.id.rgRole, "field 'rgRole'", RadioGroup.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.ivImg, "field 'ivImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvBtnAdd, "method 'searchUser'");
    viewBtnAdd  = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchUser();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBtnIssue, "method 'handleClick'");
    viewBtnIssue  = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, matching handleClick's parameter.
        target.handleClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws, because target is nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textTitle = null;
    target.tv_search_role = null;
    target.tvTileName = null;
    target.llName = null;
    target.llPhone = null;
    target.store_name = null;
    target.store_contact = null;
    target.btnTitleRight = null;
    target.select_review_layout = null;
    target.rbRoleAgency = null;
    target.rbRolePartner = null;
    target.rbSelf = null;
    target.rgRole = null;
    target.ivImg = null;

    // Removing the listeners stops the views from keeping the activity reachable after unbinding.
    viewBtnTitleRight.setOnClickListener(null);
    viewBtnTitleRight = null;
    viewBtnAdd.setOnClickListener(null);
    viewBtnAdd = null;
    viewBtnIssue.setOnClickListener(null);
    viewBtnIssue = null;

    this.target = null;
  }
}
