/*
 * Connects OrderListActivity's title bar, the three radio buttons, their group and the fragment
 * container to the inflated layout by resource ID. unbind nulls the same eight fields and then the
 * target. Each lookup is required and typed, so a missing or mismatched view fails at
 * construction, and a repeated unbind throws because the target is already cleared.
 */
package com.elberel.sjdl.ui.myorder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elberel.sjdl.R;

public class OrderListActivity_ViewBinding<T extends OrderListActivity> implements Unbinder {
  protected T target;

  public OrderListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.backward = Utils.findRequiredViewAsType(source, R.id.backward, "field 'backward'", ImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.btnTitleRight = Utils.findRequiredViewAsType(source, R.id.btn_title_right, "field 'btnTitleRight'", TextView.class);
    target.rbMy = Utils.findRequiredViewAsType(source, R.id.rb_my, "field 'rbMy'", RadioButton.class);
    target.rbPartner = Utils.findRequiredViewAsType(source, R.id.rb_partner, "field 'rbPartner'", RadioButton.class);
    target.rbAgency = Utils.findRequiredViewAsType(source, R.id.rb_agency, "field 'rbAgency'", RadioButton.class);
    target.rgOperation = Utils.findRequiredViewAsType(source, R.id.rg_operation, "field 'rgOperation'", RadioGroup.class);
    // flShow is bound from fl_show, the same ID the activity passes as the container in its
    // fragment transactions.
    target.flShow = Utils.findRequiredViewAsType(source, R.id.fl_show, "field 'flShow'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backward = null;
    target.textTitle = null;
    target.btnTitleRight = null;
    target.rbMy = null;
    target.rbPartner = null;
    target.rbAgency = null;
    target.rgOperation = null;
    target.flShow = null;

    this.target = null;
  }
}
