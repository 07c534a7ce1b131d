/*
 * Fills WalletOtherActivity's five view fields from the inflated layout and clears them again on
 * unbind. findRequiredViewAsType fails when an id is absent or the view has another type, using
 * the quoted field description in its message.
 */
package com.elberel.sjdl.ui.wallet;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elberel.sjdl.R;

public class WalletOtherActivity_ViewBinding<T extends WalletOtherActivity> implements Unbinder {
  protected T target;

  public WalletOtherActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.backward = Utils.findRequiredViewAsType(source, R.id.backward, "field 'backward'", ImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.tvRightDropDown = Utils.findRequiredViewAsType(source, R.id.tv_right_drop_down, "field 'tvRightDropDown'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is nulled on the first unbind, so a second call reaches this check and throws
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backward = null;
    target.textTitle = null;
    target.tvRightDropDown = null;
    target.recyclerview = null;
    target.refreshLayout = null;
  }
}
