/*
 * Binds the details screen's views to fields of the target activity and wires the title-bar right
 * button to its onViewClicked handler. The constructor looks up each view by id in the given
 * source view and stores it on the target. unbind clears those fields and detaches the click
 * listener, and it may run only once per binding.
 */
package com.elberel.sjdl.ui.commercial;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elberel.sjdl.R;

/**
 * The type parameter lets this binding serve the activity class or any subclass, writing straight
 * into its non-private view fields.
 */
public class CommercialDatilsActivity_ViewBinding<T extends CommercialDatilsActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the click listener; the other views are reached through the
   * target's fields.
   */
  private View btnTitleRightView;

  public CommercialDatilsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup is required, so a missing id or a view of the wrong type fails here with a
    // message built from the quoted field description.
    target.backward = Utils.findRequiredViewAsType(source, R.id.backward, "field 'backward'", ImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    // One lookup serves both the field and the click handler, so the description names both of
    // them for error reporting.
    view = Utils.findRequiredView(source, R.id.btn_title_right, "field 'btnTitleRight' and method 'onViewClicked'");
    target.btnTitleRight = Utils.castView(view, R.id.btn_title_right, "field 'btnTitleRight'", TextView.class);
    btnTitleRightView = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap on the title button
    // calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvJgNumber = Utils.findRequiredViewAsType(source, R.id.tvJgNumber, "field 'tvJgNumber'", TextView.class);
    target.tvXcNumber = Utils.findRequiredViewAsType(source, R.id.tvXcNumber, "field 'tvXcNumber'", TextView.class);
    target.tvJgFr = Utils.findRequiredViewAsType(source, R.id.tvJgFr, "field 'tvJgFr'", TextView.class);
    target.tvXcFr = Utils.findRequiredViewAsType(source, R.id.tvXcFr, "field 'tvXcFr'", TextView.class);
    target.tvJg = Utils.findRequiredViewAsType(source, R.id.tvJg, "field 'tvJg'", TextView.class);
    target.tvXc = Utils.findRequiredViewAsType(source, R.id.tvXc, "field 'tvXc'", TextView.class);
    target.tvNewTile = Utils.findRequiredViewAsType(source, R.id.tvNewTile, "field 'tvNewTile'", TextView.class);
    target.tvWithdraw = Utils.findRequiredViewAsType(source, R.id.tvWithdraw, "field 'tvWithdraw'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backward = null;
    target.textTitle = null;
    target.btnTitleRight = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvType = null;
    target.tvTime = null;
    target.tvAddress = null;
    target.tvJgNumber = null;
    target.tvXcNumber = null;
    target.tvJgFr = null;
    target.tvXcFr = null;
    target.tvJg = null;
    target.tvXc = null;
    target.tvNewTile = null;
    target.tvWithdraw = null;

    // Removing the listener breaks the anonymous class's reference to the target, so the view no
    // longer keeps the activity reachable.
    btnTitleRightView.setOnClickListener(null);
    btnTitleRightView = null;

    this.target = null;
  }
}
