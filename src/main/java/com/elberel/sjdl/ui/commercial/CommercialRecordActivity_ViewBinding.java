/*
 * Binds the transfer-record screen's title, list, filter input, refresh layout and type radio
 * buttons to fields of the target activity. The btn_scak view is wired only to call search. unbind
 * clears all bound fields, detaches that click listener, and throws if it is called twice.
 */
package com.elberel.sjdl.ui.commercial;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elberel.sjdl.R;
import com.elberel.sjdl.view.MyEditText;

public class CommercialRecordActivity_ViewBinding<T extends CommercialRecordActivity> implements Unbinder {
  protected T target;

  /**
   * btn_scak has no field on the target, so this reference is the only way unbind can reach it to
   * remove the listener.
   */
  private View btnScakView;

  public CommercialRecordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.btnTitleRight = Utils.findRequiredViewAsType(source, R.id.btn_title_right, "field 'btnTitleRight'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    // tvScanType and include_title are bound as plain Views with no cast, because the activity
    // only toggles their visibility.
    target.tvScanType = Utils.findRequiredView(source, R.id.tvScanType, "field 'tvScanType'");
    target.include_title = Utils.findRequiredView(source, R.id.include_title, "field 'include_title'");
    target.filter_edit = Utils.findRequiredViewAsType(source, R.id.filter_edit, "field 'filter_edit'", MyEditText.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.rbAll = Utils.findRequiredViewAsType(source, R.id.rbAll, "field 'rbAll'", RadioButton.class);
    target.rbSelf = Utils.findRequiredViewAsType(source, R.id.rbSelf, "field 'rbSelf'", RadioButton.class);
    target.rbPartner = Utils.findRequiredViewAsType(source, R.id.rbPartner, "field 'rbPartner'", RadioButton.class);
    target.rbAgency = Utils.findRequiredViewAsType(source, R.id.rbAgency, "field 'rbAgency'", RadioButton.class);
    // The description mentions only the method because this view is bound for its click and not
    // stored on the target.
    view = Utils.findRequiredView(source, R.id.btn_scak, "method 'search'");
    btnScakView = view;
    // Debouncing stops a fast double tap from starting two identical search requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.search();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null after the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textTitle = null;
    target.btnTitleRight = null;
    target.recyclerview = null;
    target.tvScanType = null;
    target.include_title = null;
    target.filter_edit = null;
    target.refreshLayout = null;
    target.rg = null;
    target.rbAll = null;
    target.rbSelf = null;
    target.rbPartner = null;
    target.rbAgency = null;

    // Clearing the listener releases the anonymous class's reference to the activity held by the
    // button.
    btnScakView.setOnClickListener(null);
    btnScakView = null;

    this.target = null;
  }
}
