/*
 * Binds AddOrEditSaleActivity's view fields to views found under the given root and routes clicks
 * on the confirm button to saveInfo through a debouncing listener. The constructor has to run
 * before the activity uses any of those fields. unbind reverses every assignment, detaches the
 * click listener and clears the target, so a second call to unbind throws IllegalStateException.
 */
package com.elberel.sjdl.ui.sale;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elberel.sjdl.R;

public class AddOrEditSaleActivity_ViewBinding<T extends AddOrEditSaleActivity> implements Unbinder {
  /**
   * Holds the bound activity until unbind; null marks the binding as already cleared.
   */
  protected T target;

  /**
   * Keeps the confirm button so that unbind can remove the listener it was given.
   */
  private View view2131296394;

  @UiThread
  public AddOrEditSaleActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup is required; the quoted description names the field in the error raised when the
    // view is absent or has another type.
    target.backward = Utils.findRequiredViewAsType(source, R.id.backward, "field 'backward'", ImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.btnTitleRight = Utils.findRequiredViewAsType(source, R.id.btn_title_right, "field 'btnTitleRight'", TextView.class);
    target.ce_phone = Utils.findRequiredViewAsType(source, R.id.ce_phone, "field 'ce_phone'", EditText.class);
    target.ce_person = Utils.findRequiredViewAsType(source, R.id.ce_person, "field 'ce_person'", EditText.class);
    target.ce_chance = Utils.findRequiredViewAsType(source, R.id.ce_chance, "field 'ce_chance'", EditText.class);
    target.ce_line = Utils.findRequiredViewAsType(source, R.id.ce_line, "field 'ce_line'", EditText.class);
    target.fenrun_set = Utils.findRequiredViewAsType(source, R.id.fenrun_set, "field 'fenrun_set'", RadioGroup.class);
    target.fenrun_jicha = Utils.findRequiredViewAsType(source, R.id.fenrun_jicha, "field 'fenrun_jicha'", RadioButton.class);
    target.fenrun_guding = Utils.findRequiredViewAsType(source, R.id.fenrun_guding, "field 'fenrun_guding'", RadioButton.class);
    target.fenrun_xq = Utils.findRequiredViewAsType(source, R.id.fenrun_xq, "field 'fenrun_xq'", RadioGroup.class);
    target.fenrun_xq_show = Utils.findRequiredViewAsType(source, R.id.fenrun_xq_show, "field 'fenrun_xq_show'", RadioButton.class);
    target.fenrun_xq_hide = Utils.findRequiredViewAsType(source, R.id.fenrun_xq_hide, "field 'fenrun_xq_hide'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'saveInfo'");
    view2131296394 = view;
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap on confirm
    // does not reach saveInfo twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveInfo();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // This guard makes a second unbind fail loudly instead of writing nulls into an activity that
    // is already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.backward = null;
    target.textTitle = null;
    target.btnTitleRight = null;
    target.ce_phone = null;
    target.ce_person = null;
    target.ce_chance = null;
    target.ce_line = null;
    target.fenrun_set = null;
    target.fenrun_jicha = null;
    target.fenrun_guding = null;
    target.fenrun_xq = null;
    target.fenrun_xq_show = null;
    target.fenrun_xq_hide = null;

    // Removing the listener stops the button from keeping a reference to the target through the
    // anonymous class.
    view2131296394.setOnClickListener(null);
    view2131296394 = null;

    this.target = null;
  }
}
