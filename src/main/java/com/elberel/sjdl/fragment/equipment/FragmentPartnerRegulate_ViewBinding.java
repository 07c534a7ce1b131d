/*
 * Binds the views of a FragmentPartnerRegulate layout to that fragment's fields and sends taps on
 * five of them to its onViewClicked. The constructor looks each view up by id in the source view
 * and casts it to the field's type. For each clickable view it also keeps the view in a private
 * field and attaches a debouncing listener. unbind reverses all of this: it nulls the target's
 * fields, detaches and drops the five listeners, then drops the target, so it works only once per
 * binding.
 */
package com.elberel.sjdl.fragment.equipment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elberel.sjdl.R;
import com.elberel.sjdl.view.MyEditText;

/**
 * target is held only until unbind; a null target marks the binding as already cleared.
 */
public class FragmentPartnerRegulate_ViewBinding<T extends FragmentPartnerRegulate> implements Unbinder {
  protected T target;

  /**
   * Each of these private view fields holds a clickable view found in the constructor, so unbind
   * can later remove its listener; views without a click handler are not kept here.
   */
  private View view2131297143;

  private View view2131296406;

  private View view2131297110;

  private View view2131297111;

  private View view2131296625;

  /**
   * findRequiredView and findRequiredViewAsType throw if an id is absent from source or the view
   * has another type, so the layout must contain every listed id; the quoted text names the field
   * in that error.
   */
  public FragmentPartnerRegulate_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvScanType, "field 'tvScanType' and method 'onViewClicked'");
    target.tvScanType = Utils.castView(view, R.id.tvScanType, "field 'tvScanType'", TextView.class);
    view2131297143 = view;
    // The listener passes the tapped view on to onViewClicked, which tells the views apart by
    // their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // filterEdit has no click handler, so it is only assigned and not kept for unbind.
    target.filterEdit = Utils.findRequiredViewAsType(source, R.id.filter_edit, "field 'filterEdit'", MyEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_scak, "field 'btnScak' and method 'onViewClicked'");
    target.btnScak = Utils.castView(view, R.id.btn_scak, "field 'btnScak'", Button.class);
    view2131296406 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEquipmentNumber = Utils.findRequiredViewAsType(source, R.id.tvEquipmentNumber, "field 'tvEquipmentNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvEquipmentState, "field 'tvEquipmentState' and method 'onViewClicked'");
    target.tvEquipmentState = Utils.castView(view, R.id.tvEquipmentState, "field 'tvEquipmentState'", TextView.class);
    view2131297110 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEquipmentType, "field 'tvEquipmentType' and method 'onViewClicked'");
    target.tvEquipmentType = Utils.castView(view, R.id.tvEquipmentType, "field 'tvEquipmentType'", TextView.class);
    view2131297111 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ivScan, "field 'ivScan' and method 'onViewClicked'");
    target.ivScan = Utils.castView(view, R.id.ivScan, "field 'ivScan'", ImageView.class);
    view2131296625 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target into a local first lets the null check reject a second unbind with
    // IllegalStateException before anything is changed.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvScanType = null;
    target.filterEdit = null;
    target.btnScak = null;
    target.tvEquipmentNumber = null;
    target.tvEquipmentState = null;
    target.tvEquipmentType = null;
    target.recyclerview = null;
    target.refreshLayout = null;
    target.container = null;
    target.ivScan = null;

    // Removing each listener cuts the anonymous listener's hold on the target, so a cleared
    // fragment gets no more clicks.
    view2131297143.setOnClickListener(null);
    view2131297143 = null;
    view2131296406.setOnClickListener(null);
    view2131296406 = null;
    view2131297110.setOnClickListener(null);
    view2131297110 = null;
    view2131297111.setOnClickListener(null);
    view2131297111 = null;
    view2131296625.setOnClickListener(null);
    view2131296625 = null;

    // Clearing target last makes any later unbind call fail the null check above.
    this.target = null;
  }
}
