/*
 * Looks up the views of a FragmentAgencyRegulate layout from a root view, stores them in the
 * fragment's fields, and sends clicks on five of them to the fragment's onViewClicked. The
 * constructor does all of the binding at once, and unbind undoes it. The fields that hold the
 * clickable views exist so that unbind can detach their listeners. Calls must go in the order
 * construct, then unbind once; a second unbind throws.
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

public class FragmentAgencyRegulate_ViewBinding<T extends FragmentAgencyRegulate> implements Unbinder {
  /**
   * Cleared at the end of unbind, and a null value marks the binding as already used up.
   */
  protected T target;

  /**
   * Kept so that unbind can remove the listener; the same View object is also stored in
   * target.tvScanType.
   */
  private View tvScanTypeClick;

  private View btnScakClick;

  private View tvEquipmentStateClick;

  private View tvEquipmentTypeClick;

  private View ivScanClick;

  public FragmentAgencyRegulate_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source and puts the quoted description in
    // its message, so a layout missing this view fails at bind time rather than on a later click.
    view = Utils.findRequiredView(source, R.id.tvScanType, "field 'tvScanType' and method 'onViewClicked'");
    target.tvScanType = Utils.castView(view, R.id.tvScanType, "field 'tvScanType'", TextView.class);
    tvScanTypeClick = view;
    // DebouncingOnClickListener drops a click that comes right after another before calling
    // doClick. Every bound view shares target.onViewClicked, which has to tell them apart by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views bound with findRequiredViewAsType get no listener, so unbind needs no saved reference
    // to them.
    target.filterEdit = Utils.findRequiredViewAsType(source, R.id.filter_edit, "field 'filterEdit'", MyEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_scak, "field 'btnScak' and method 'onViewClicked'");
    target.btnScak = Utils.castView(view, R.id.btn_scak, "field 'btnScak'", Button.class);
    btnScakClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEquipmentNumber = Utils.findRequiredViewAsType(source, R.id.tvEquipmentNumber, "field 'tvEquipmentNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvEquipmentState, "field 'tvEquipmentState' and method 'onViewClicked'");
    target.tvEquipmentState = Utils.castView(view, R.id.tvEquipmentState, "field 'tvEquipmentState'", TextView.class);
    tvEquipmentStateClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEquipmentType, "field 'tvEquipmentType' and method 'onViewClicked'");
    target.tvEquipmentType = Utils.castView(view, R.id.tvEquipmentType, "field 'tvEquipmentType'", TextView.class);
    tvEquipmentTypeClick = view;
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
    ivScanClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the null check and the field clearing work on one reference, even though
    // this.target is reset at the end.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fragment's fields stops it from holding views after its layout is gone.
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

    // Listeners are removed before the references are dropped; a view that is still alive would
    // otherwise keep its anonymous listener, and through it the fragment, reachable.
    tvScanTypeClick.setOnClickListener(null);
    tvScanTypeClick = null;
    btnScakClick.setOnClickListener(null);
    btnScakClick = null;
    tvEquipmentStateClick.setOnClickListener(null);
    tvEquipmentStateClick = null;
    tvEquipmentTypeClick.setOnClickListener(null);
    tvEquipmentTypeClick = null;
    ivScanClick.setOnClickListener(null);
    ivScanClick = null;

    this.target = null;
  }
}
