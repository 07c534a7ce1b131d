/*
 * Binds AgencyActivity's views by id into its fields and routes taps on the title-bar right button
 * to onViewClicked. unbind undoes both and may run only once.
 */
package com.elberel.sjdl.ui.role;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elberel.sjdl.R;

public class AgencyActivity_ViewBinding<T extends AgencyActivity> implements Unbinder {
  protected T target;

  private View btnTitleRightView;

  public AgencyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.backward = Utils.findRequiredViewAsType(source, R.id.backward, "field 'backward'", ImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    View view;
    // The button is looked up as a plain View first so the same reference can be kept for
    // detaching the click listener in unbind. The description names both the field and the method
    // for the error thrown when the id is missing.
    view = Utils.findRequiredView(source, R.id.btn_title_right, "field 'btnTitleRight' and method 'onViewClicked'");
    target.btnTitleRight = Utils.castView(view, R.id.btn_title_right, "field 'btnTitleRight'", TextView.class);
    btnTitleRightView = view;
    // The debouncing listener ignores taps that arrive before its reset is posted back on the main
    // thread, so a quick double tap opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rbMy = Utils.findRequiredViewAsType(source, R.id.rb_my, "field 'rbMy'", RadioButton.class);
    target.rbAgency = Utils.findRequiredViewAsType(source, R.id.rb_agency, "field 'rbAgency'", RadioButton.class);
    target.rgOperation = Utils.findRequiredViewAsType(source, R.id.rg_operation, "field 'rgOperation'", RadioGroup.class);
    target.flShow = Utils.findRequiredViewAsType(source, R.id.fl_show, "field 'flShow'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target was set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backward = null;
    target.textTitle = null;
    target.btnTitleRight = null;
    target.rbMy = null;
    target.rbAgency = null;
    target.rgOperation = null;
    target.flShow = null;

    btnTitleRightView.setOnClickListener(null);
    btnTitleRightView = null;

    this.target = null;
  }
}
