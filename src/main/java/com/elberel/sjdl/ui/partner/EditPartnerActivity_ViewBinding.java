/*
 * Binds the partner settings layout into an EditPartnerActivity. The constructor finds each
 * required view by id, casts it, stores it in the matching target field and hooks the confirm
 * button to onViewClicked. unbind, called once after construction, nulls those fields and detaches
 * the button's listener through a separately kept reference.
 */
package com.elberel.sjdl.ui.partner;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elberel.sjdl.R;
import com.elberel.sjdl.view.ClearEditTextNoSphe;

public class EditPartnerActivity_ViewBinding<T extends EditPartnerActivity> implements Unbinder {
  /**
   * Non-null until unbind, which relies on the null value to reject a second call.
   */
  protected T target;

  /**
   * Held so unbind can remove the confirm listener after target.btnConfirm has been cleared.
   */
  private View btnConfirmView;

  public EditPartnerActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if the id is missing from source or the view is not of
    // the given class.
    target.backward = Utils.findRequiredViewAsType(source, R.id.backward, "field 'backward'", ImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.btnTitleRight = Utils.findRequiredViewAsType(source, R.id.btn_title_right, "field 'btnTitleRight'", TextView.class);
    target.swhehrxdfrpz = Utils.findRequiredViewAsType(source, R.id.swhehrxdfrpz, "field 'swhehrxdfrpz'", Switch.class);
    target.cePhone = Utils.findRequiredViewAsType(source, R.id.cePhone, "field 'cePhone'", ClearEditTextNoSphe.class);
    target.ceRemark = Utils.findRequiredViewAsType(source, R.id.ceRemark, "field 'ceRemark'", ClearEditTextNoSphe.class);
    target.ceChance = Utils.findRequiredViewAsType(source, R.id.ceChance, "field 'ceChance'", ClearEditTextNoSphe.class);
    target.ceLine = Utils.findRequiredViewAsType(source, R.id.ceLine, "field 'ceLine'", ClearEditTextNoSphe.class);
    target.ceTallChance = Utils.findRequiredViewAsType(source, R.id.ceTallChance, "field 'ceTallChance'", ClearEditTextNoSphe.class);
    target.ceTallLine = Utils.findRequiredViewAsType(source, R.id.ceTallLine, "field 'ceTallLine'", ClearEditTextNoSphe.class);
    target.swLongin = Utils.findRequiredViewAsType(source, R.id.swLongin, "field 'swLongin'", Switch.class);
    target.swBall = Utils.findRequiredViewAsType(source, R.id.swBall, "field 'swBall'", Switch.class);
    target.swOvertime = Utils.findRequiredViewAsType(source, R.id.swOvertime, "field 'swOvertime'", Switch.class);
    target.swVirtual = Utils.findRequiredViewAsType(source, R.id.swVirtual, "field 'swVirtual'", Switch.class);
    target.tixian = Utils.findRequiredViewAsType(source, R.id.tixian, "field 'tixian'", Switch.class);
    target.puhuo = Utils.findRequiredViewAsType(source, R.id.puhuo, "field 'puhuo'", Switch.class);
    // The confirm button is the only view wired here; the activity attaches its own switch
    // listeners in initView.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
    // Debounced, so rapid taps reach onViewClicked only once. The call passes no view, which
    // matches the method's empty parameter list.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.llOverTime = Utils.findRequiredViewAsType(source, R.id.llOvertime, "field 'llOverTime'", LinearLayout.class);
    target.llVirtual = Utils.findRequiredViewAsType(source, R.id.llVirtual, "field 'llVirtual'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that the guard above trips on any later call.
    this.target = null;

    target.backward = null;
    target.textTitle = null;
    target.btnTitleRight = null;
    target.swhehrxdfrpz = null;
    target.cePhone = null;
    target.ceRemark = null;
    target.ceChance = null;
    target.ceLine = null;
    target.ceTallChance = null;
    target.ceTallLine = null;
    target.swLongin = null;
    target.swBall = null;
    target.swOvertime = null;
    target.swVirtual = null;
    target.tixian = null;
    target.puhuo = null;
    target.btnConfirm = null;
    target.llOverTime = null;
    target.llVirtual = null;

    // Removing the listener releases the anonymous listener that holds target.
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
