/*
 * Fills the device-select activity's view fields from the inflated layout by id and sends clicks
 * on the confirm button to the activity's onClick. The constructor looks up each required view,
 * and ButterKnife's findRequired helpers throw if an id is missing from the layout. unbind nulls
 * the fields, removes the click listener and can run only once.
 */
package com.elberel.sjdl.ui.ad;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elberel.sjdl.R;
import com.elberel.sjdl.view.MyEditText;

public class AdDeviceSelectActivity_ViewBinding<T extends AdDeviceSelectActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener after the target's fields have been cleared.
   */
  private View btConfirmView;

  public AdDeviceSelectActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.backward = Utils.findRequiredViewAsType(source, R.id.backward, "field 'backward'", ImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.tvRightDropDown = Utils.findRequiredViewAsType(source, R.id.tv_right_drop_down, "field 'tvRightDropDown'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.chebox, "field 'checkBox'", CheckBox.class);
    target.tvCheckNumber = Utils.findRequiredViewAsType(source, R.id.tvCheNumber, "field 'tvCheckNumber'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'onClick'");
    target.btConfirm = Utils.castView(view, R.id.bt_confirm, "field 'btConfirm'", Button.class);
    btConfirmView = view;
    // The debouncing listener drops repeat clicks that arrive before the first one has been
    // handled, so setResult and finish in onClick are not run twice from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvScanType = Utils.findRequiredView(source, R.id.tvScanType, "field 'tvScanType'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.filter_edit = Utils.findRequiredViewAsType(source, R.id.filter_edit, "field 'filter_edit'", MyEditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backward = null;
    target.textTitle = null;
    target.tvRightDropDown = null;
    target.checkBox = null;
    target.tvCheckNumber = null;
    target.btConfirm = null;
    target.tvScanType = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.filter_edit = null;

    // Removing the listener stops the button from keeping a reference to the activity.
    btConfirmView.setOnClickListener(null);
    btConfirmView = null;

    this.target = null;
  }
}
