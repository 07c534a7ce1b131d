/*
 * Binds WithdrawAccountListActivity's seven view fields and sends clicks on the two add buttons to
 * onViewClicked. It keeps those two button views so unbind can detach their listeners. Unbind
 * nulls the fields and detaches the listeners, and only then clears target, so calling it twice
 * throws.
 */
package com.elberel.sjdl.ui.wallet;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elberel.sjdl.R;

public class WithdrawAccountListActivity_ViewBinding<T extends WithdrawAccountListActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the click listeners set on these views.
   */
  private View alipayView;
  private View addWechatPayView;

  public WithdrawAccountListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click binding; the quoted description appears in
    // the exception if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.bt_add_alipay, "field 'btAddAlipay' and method 'onViewClicked'");
    target.btAddAlipay = Utils.castView(view, R.id.bt_add_alipay, "field 'btAddAlipay'", Button.class);
    alipayView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Both buttons share the same handler, which tells them apart by view id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_wechat_pay, "field 'btAddWechatPay' and method 'onViewClicked'");
    target.btAddWechatPay = Utils.castView(view, R.id.add_wechat_pay, "field 'btAddWechatPay'", Button.class);
    addWechatPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.backward = Utils.findRequiredViewAsType(source, R.id.backward, "field 'backward'", ImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.btnTitleRight = Utils.findRequiredViewAsType(source, R.id.btn_title_right, "field 'btnTitleRight'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btAddAlipay = null;
    target.btAddWechatPay = null;
    target.backward = null;
    target.textTitle = null;
    target.btnTitleRight = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    // Detaching the listeners drops the references to the activity that the anonymous listeners
    // hold.
    alipayView.setOnClickListener(null);
    alipayView = null;
    addWechatPayView.setOnClickListener(null);
    addWechatPayView = null;

    this.target = null;
  }
}
