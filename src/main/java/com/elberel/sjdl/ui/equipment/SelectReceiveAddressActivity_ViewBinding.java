/*
 * Wires SelectReceiveAddressActivity's title views, list and refresh layout to its layout, and
 * routes clicks on the add-address button to onClick. unbind nulls every bound field, detaches the
 * click listener and drops the target; a second unbind throws IllegalStateException.
 */
package com.elberel.sjdl.ui.equipment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elberel.sjdl.R;

public class SelectReceiveAddressActivity_ViewBinding<T extends SelectReceiveAddressActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the listener set on the add-address button.
   */
  private View view2131296387;

  public SelectReceiveAddressActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.btnTitleRight = Utils.findRequiredViewAsType(source, R.id.btn_title_right, "field 'btnTitleRight'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view2131296387 = Utils.findRequiredView(source, R.id.btn_add_address, "method 'onClick'");
    // ButterKnife's debouncing listener briefly ignores further clicks after one is delivered, in
    // addition to the isFastClick check inside onClick.
    view2131296387.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textTitle = null;
    target.btnTitleRight = null;
    target.recyclerview = null;
    target.refreshLayout = null;

    // Detaching the listener stops the button from keeping a reference to the activity.
    view2131296387.setOnClickListener(null);
    view2131296387 = null;

    this.target = null;
  }
}
