/*
 * Binds views from the source layout into a TimeOutListActivity's fields and sends clicks on four
 * of them to the activity's onClick(View). The four are the right dropdown, btnScak and the left
 * and right timeout panes, and onClick tells them apart by the view it receives. The constructor
 * does every lookup and listener setup. unbind then undoes that work once. It clears the
 * activity's fields, detaches the four listeners through the view references kept here, and clears
 * target, so a second unbind throws IllegalStateException.
 */
package com.elberel.sjdl.ui.timeout;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elberel.sjdl.R;
import com.elberel.sjdl.view.MyEditText;

public class TimeOutListActivity_ViewBinding<T extends TimeOutListActivity> implements Unbinder {
  protected T target;

  /**
   * Each clickable view is also kept here because unbind clears the activity's fields before it
   * removes the listeners; without these references the listeners could not be detached.
   */
  private View tvRightDropdownView;

  private View btnScakView;

  private View timeoutLeftView;

  private View timeoutRightView;

  public TimeOutListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.flShow = Utils.findRequiredViewAsType(source, R.id.fl_show, "field 'flShow'", FrameLayout.class);
    View view;
    // If the id is absent from source, ButterKnife throws, and this description string names the
    // field and method in the message.
    view = Utils.findRequiredView(source, R.id.tv_right_drop_down, "field 'mTvRightDropdown' and method 'onClick'");
    target.mTvRightDropdown = Utils.castView(view, R.id.tv_right_drop_down, "field 'mTvRightDropdown'", TextView.class);
    tvRightDropdownView = view;
    // ButterKnife's DebouncingOnClickListener ignores a further click, on this or any other
    // debounced view, until its posted re-enable runs on the main thread, so a double tap reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The listener captures the constructor's target parameter, not the field, so it keeps
        // calling the activity until unbind removes it from the view.
        target.onClick(v);
      }
    });
    target.filterEdit = Utils.findRequiredViewAsType(source, R.id.filter_edit, "field 'filterEdit'", MyEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_scak, "field 'btnScak' and method 'onClick'");
    target.btnScak = Utils.castView(view, R.id.btn_scak, "field 'btnScak'", Button.class);
    btnScakView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvScanType = Utils.findRequiredViewAsType(source, R.id.tvScanType, "field 'mTvScanType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_timeout_left, "field 'mLLTimeoutLeft' and method 'onClick'");
    target.mLLTimeoutLeft = Utils.castView(view, R.id.ll_timeout_left, "field 'mLLTimeoutLeft'", LinearLayout.class);
    timeoutLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_timeout_right, "field 'mLLTimeoutRight' and method 'onClick'");
    target.mLLTimeoutRight = Utils.castView(view, R.id.ll_timeout_right, "field 'mLLTimeoutRight'", LinearLayout.class);
    timeoutRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvLeftAbove = Utils.findRequiredViewAsType(source, R.id.tv_left_above, "field 'mTvLeftAbove'", TextView.class);
    target.mTvLeftBelow = Utils.findRequiredViewAsType(source, R.id.tv_left_below, "field 'mTvLeftBelow'", TextView.class);
    target.mTvRightAbove = Utils.findRequiredViewAsType(source, R.id.tv_right_above, "field 'mTvRightAbove'", TextView.class);
    target.mTvRightBelow = Utils.findRequiredViewAsType(source, R.id.tv_right_below, "field 'mTvRightBelow'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; failing here avoids a NullPointerException on the
    // view references cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textTitle = null;
    target.flShow = null;
    target.mTvRightDropdown = null;
    target.filterEdit = null;
    target.btnScak = null;
    target.mTvScanType = null;
    target.mLLTimeoutLeft = null;
    target.mLLTimeoutRight = null;
    target.mTvLeftAbove = null;
    target.mTvLeftBelow = null;
    target.mTvRightAbove = null;
    target.mTvRightBelow = null;

    // Removing the listener drops the view's reference to the anonymous listener and, through it,
    // to the activity.
    tvRightDropdownView.setOnClickListener(null);
    tvRightDropdownView = null;

    btnScakView.setOnClickListener(null);
    btnScakView = null;

    timeoutLeftView.setOnClickListener(null);
    timeoutLeftView = null;

    timeoutRightView.setOnClickListener(null);
    timeoutRightView = null;

    this.target = null;
  }
}
