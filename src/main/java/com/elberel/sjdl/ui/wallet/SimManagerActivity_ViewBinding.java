/*
 * Connects a SimManagerActivity to its layout: seven required views are looked up by id and stored
 * in the activity's fields, and four views get listeners that forward clicks or checkbox changes
 * to showHistory, pay, selectAll and back. The views carrying listeners are also kept here so
 * unbind can detach those listeners, null the activity's fields and drop the target.
 */
package com.elberel.sjdl.ui.wallet;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elberel.sjdl.R;

public class SimManagerActivity_ViewBinding<T extends SimManagerActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the listeners set on them.
   */
  private View btnTitleRightView;
  private View tvBtnPayView;
  private View cheboxView;
  private View llBackView;

  public SimManagerActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.text_title = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'text_title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_title_right, "field 'btnTitleRight' and method 'showHistory'");
    target.btnTitleRight = Utils.castView(view, R.id.btn_title_right, "field 'btnTitleRight'", TextView.class);
    btnTitleRightView = view;
    // Clicks are debounced: after one is handled, further clicks are ignored until a posted
    // re-enable runs, so a quick double tap triggers showHistory once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showHistory();
      }
    });
    target.tvCheNumber = Utils.findRequiredViewAsType(source, R.id.tvCheNumber, "field 'tvCheNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvBtnPay, "field 'tvBtnPay' and method 'pay'");
    target.tvBtnPay = Utils.castView(view, R.id.tvBtnPay, "field 'tvBtnPay'", TextView.class);
    tvBtnPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.pay();
      }
    });
    view = Utils.findRequiredView(source, R.id.chebox, "field 'chebox' and method 'selectAll'");
    target.chebox = Utils.castView(view, R.id.chebox, "field 'chebox'", CheckBox.class);
    cheboxView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.selectAll(isChecked);
      }
    });
    // The back view gets a listener but has no field in the activity.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'back'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.text_title = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.btnTitleRight = null;
    target.tvCheNumber = null;
    target.tvBtnPay = null;
    target.chebox = null;

    // Removing the listeners stops the views from referencing this binding and, through it, the
    // activity.
    btnTitleRightView.setOnClickListener(null);
    btnTitleRightView = null;
    tvBtnPayView.setOnClickListener(null);
    tvBtnPayView = null;
    ((CompoundButton) cheboxView).setOnCheckedChangeListener(null);
    cheboxView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;

    this.target = null;
  }
}
