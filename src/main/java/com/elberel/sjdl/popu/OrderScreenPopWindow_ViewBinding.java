/*
 * Connects an OrderScreenPopWindow to the views of its inflated layout: the constructor looks up
 * each required view by ID, casts it, and stores it in the target's field. The two time texts and
 * the reset and confirm buttons also get click listeners that forward the clicked view to the
 * target's onViewClicked. unbind reverses this by clearing the target's fields and removing those
 * four listeners, and it may run only once per instance.
 */
package com.elberel.sjdl.popu;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elberel.sjdl.R;
import com.elberel.sjdl.view.MyEditText;

public class OrderScreenPopWindow_ViewBinding<T extends com.elberel.sjdl.popu.OrderScreenPopWindow> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listeners attached here; the target's own fields are
   * cleared separately.
   */
  private View viewTvStratTime;

  private View viewEndTime;

  private View viewBtnClean;

  private View viewBtnConfirm;

  public OrderScreenPopWindow_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the field if the ID is missing
    // from the layout, so every listed view must exist.
    target.rbLeaseTime = Utils.findRequiredViewAsType(source, R.id.rbLeaseTime, "field 'rbLeaseTime'", CheckBox.class);
    target.rbReturnTime = Utils.findRequiredViewAsType(source, R.id.rbReturnTime, "field 'rbReturnTime'", CheckBox.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tvStratTime, "field 'tvStratTime' and method 'onViewClicked'");
    target.tvStratTime = Utils.castView(view, R.id.tvStratTime, "field 'tvStratTime'", TextView.class);
    viewTvStratTime = view;
    // DebouncingOnClickListener drops further clicks on any view bound this way until a re-enable
    // posted after the first click has run, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The end-time text is looked up under R.id.endTime rather than an ID named after tvEndTime,
    // and that is the ID onViewClicked checks.
    view = Utils.findRequiredView(source, R.id.endTime, "field 'tvEndTime' and method 'onViewClicked'");
    target.tvEndTime = Utils.castView(view, R.id.endTime, "field 'tvEndTime'", TextView.class);
    viewEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ceLowMoney = Utils.findRequiredViewAsType(source, R.id.ceLowMoney, "field 'ceLowMoney'", MyEditText.class);
    target.ceMaxMoney = Utils.findRequiredViewAsType(source, R.id.ceMaxMoney, "field 'ceMaxMoney'", MyEditText.class);
    view = Utils.findRequiredView(source, R.id.btnClean, "field 'btnClean' and method 'onViewClicked'");
    target.btnClean = Utils.castView(view, R.id.btnClean, "field 'btnClean'", Button.class);
    viewBtnClean = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", Button.class);
    viewBtnConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llPopRoot = Utils.findRequiredViewAsType(source, R.id.llPopRoot, "field 'llPopRoot'", LinearLayout.class);
    target.rbEquipmentRaw = Utils.findRequiredViewAsType(source, R.id.rbEquipmentRaw, "field 'rbEquipmentRaw'", CheckBox.class);
    target.rbEquipmentElse = Utils.findRequiredViewAsType(source, R.id.rbEquipmentElse, "field 'rbEquipmentElse'", CheckBox.class);
    target.rbPayAlready = Utils.findRequiredViewAsType(source, R.id.rbPayAlready, "field 'rbPayAlready'", CheckBox.class);
    target.rbPayNot = Utils.findRequiredViewAsType(source, R.id.rbPayNot, "field 'rbPayNot'", CheckBox.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.rbLeaseTime = null;
    target.rbReturnTime = null;
    target.tvStratTime = null;
    target.tvEndTime = null;
    target.ceLowMoney = null;
    target.ceMaxMoney = null;
    target.btnClean = null;
    target.btnConfirm = null;
    target.llPopRoot = null;
    target.rbEquipmentRaw = null;
    target.rbEquipmentElse = null;
    target.rbPayAlready = null;
    target.rbPayNot = null;

    // Listeners are removed through the stored views, because the target's fields were set to null
    // just above.
    viewTvStratTime.setOnClickListener(null);
    viewTvStratTime = null;
    viewEndTime.setOnClickListener(null);
    viewEndTime = null;
    viewBtnClean.setOnClickListener(null);
    viewBtnClean = null;
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;

    // Dropping the target reference marks the bindings as cleared for the check at the top of
    // unbind.
    this.target = null;
  }
}
