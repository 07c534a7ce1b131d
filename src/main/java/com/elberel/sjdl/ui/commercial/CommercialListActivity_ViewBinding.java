/*
 * Binds the merchant list screen's title bar, its three tab radio buttons, their group and the
 * fragment container to fields of the target activity. The title-bar right button also gets a
 * click listener that calls onViewClicked. unbind nulls every bound field, detaches that listener,
 * and throws if it is called a second time.
 */
package com.elberel.sjdl.ui.commercial;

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

public class CommercialListActivity_ViewBinding<T extends CommercialListActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can later remove the click listener set on the title button.
   */
  private View btnTitleRightView;

  public CommercialListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.backward = Utils.findRequiredViewAsType(source, R.id.backward, "field 'backward'", ImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    // The single lookup feeds both the btnTitleRight field and the click wiring, so the
    // description names both for error reporting.
    view = Utils.findRequiredView(source, R.id.btn_title_right, "field 'btnTitleRight' and method 'onViewClicked'");
    target.btnTitleRight = Utils.castView(view, R.id.btn_title_right, "field 'btnTitleRight'", TextView.class);
    btnTitleRightView = view;
    // The debounced listener ignores rapid repeat taps, so a double tap does not open the
    // transfer-record screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.rbMy = Utils.findRequiredViewAsType(source, R.id.rb_my, "field 'rbMy'", RadioButton.class);
    target.rbPartner = Utils.findRequiredViewAsType(source, R.id.rb_partner, "field 'rbPartner'", RadioButton.class);
    target.rbAgency = Utils.findRequiredViewAsType(source, R.id.rb_agency, "field 'rbAgency'", RadioButton.class);
    // The rg_operation field name is used exactly as the activity declares it.
    target.rg_operation = Utils.findRequiredViewAsType(source, R.id.rg_operation, "field 'rg_operation'", RadioGroup.class);
    target.flShow = Utils.findRequiredViewAsType(source, R.id.fl_show, "field 'flShow'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The null check makes a repeated unbind fail loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backward = null;
    target.textTitle = null;
    target.btnTitleRight = null;
    target.rbMy = null;
    target.rbPartner = null;
    target.rbAgency = null;
    target.rg_operation = null;
    target.flShow = null;

    // Detaching the listener drops the anonymous class's hold on the target activity.
    btnTitleRightView.setOnClickListener(null);
    btnTitleRightView = null;

    this.target = null;
  }
}
