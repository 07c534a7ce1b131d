/*
 * Binds the issue screen's views into fields of the activity and wires ten clickable views to the
 * activity's single onViewClicked handler, then undoes both on unbind. The constructor finds each
 * view by id in the source layout. For each clickable view it also keeps its own reference in a
 * view field, so unbind can detach the listener even when the activity has no field for that view.
 * Every listener passes the clicked view along, so onViewClicked must tell the buttons apart by
 * the view it receives. unbind may run only once: it nulls the activity's fields, removes all ten
 * listeners and drops the target.
 */
package com.elberel.sjdl.ui.equipment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elberel.sjdl.R;
import com.elberel.sjdl.view.ClearEditTextNoSphe;
import com.elberel.sjdl.view.MyEditText;

/**
 * Holds the target from construction until unbind. The click listeners capture the same target, so
 * it stays reachable from the views for as long as they are registered.
 */
public class IssueActivity_ViewBinding<T extends IssueActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these view fields holds one clickable view only so that unbind can call
   * setOnClickListener(null) on it. They are written in the constructor and read only in unbind.
   */
  private View view2131296409;

  private View view2131297094;

  private View view2131296625;

  private View view2131296621;

  private View view2131297099;

  private View view2131297095;

  private View view2131297096;

  private View view2131297097;

  private View view2131297107;

  private View view2131296366;

  /**
   * target is final because each anonymous listener refers to it. The single reused local view
   * carries each clickable view from lookup to cast, to field storage and to listener
   * registration.
   */
  public IssueActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.backward = Utils.findRequiredViewAsType(source, R.id.backward, "field 'backward'", ImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    // For clickable views the lookup is split in two. findRequiredView returns an untyped view
    // that can be stored and given a listener, then castView checks it against TextView before
    // assigning the activity field. The description names both the field and the method, so a
    // failure message points at either binding.
    view = Utils.findRequiredView(source, R.id.btn_title_right, "field 'btnTitleRight' and method 'onViewClicked'");
    target.btnTitleRight = Utils.castView(view, R.id.btn_title_right, "field 'btnTitleRight'", TextView.class);
    view2131296409 = view;
    // DebouncingOnClickListener forwards to doClick but drops clicks that arrive before its queued
    // re-enable has run on the main thread. A rapid double tap therefore reaches onViewClicked
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The three role buttons and their group are bound as plain fields, and this class registers
    // no listener for them.
    target.rbRoleAgency = Utils.findRequiredViewAsType(source, R.id.rbRoleAgency, "field 'rbRoleAgency'", RadioButton.class);
    target.rbRolePartner = Utils.findRequiredViewAsType(source, R.id.rbRolePartner, "field 'rbRolePartner'", RadioButton.class);
    target.rbRoleShop = Utils.findRequiredViewAsType(source, R.id.rbRoleShop, "field 'rbRoleShop'", RadioButton.class);
    target.rgRole = Utils.findRequiredViewAsType(source, R.id.rgRole, "field 'rgRole'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tvBtnAdd, "field 'tvBtnAdd' and method 'onViewClicked'");
    target.tvBtnAdd = Utils.castView(view, R.id.tvBtnAdd, "field 'tvBtnAdd'", TextView.class);
    view2131297094 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cePosition = Utils.findRequiredViewAsType(source, R.id.cePosition, "field 'cePosition'", ClearEditTextNoSphe.class);
    target.llPosition = Utils.findRequiredViewAsType(source, R.id.llPosition, "field 'llPosition'", LinearLayout.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tvShopName, "field 'tvShopName'", TextView.class);
    target.llShopName = Utils.findRequiredViewAsType(source, R.id.llShopName, "field 'llShopName'", LinearLayout.class);
    target.tvTileName = Utils.findRequiredViewAsType(source, R.id.tvTileName, "field 'tvTileName'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.llName = Utils.findRequiredViewAsType(source, R.id.llName, "field 'llName'", LinearLayout.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.llPhone, "field 'llPhone'", LinearLayout.class);
    target.rbEquipmentMore = Utils.findRequiredViewAsType(source, R.id.rbEquipmentMore, "field 'rbEquipmentMore'", RadioButton.class);
    target.rbEquipmentOne = Utils.findRequiredViewAsType(source, R.id.rbEquipmentOne, "field 'rbEquipmentOne'", RadioButton.class);
    target.rgEquipment = Utils.findRequiredViewAsType(source, R.id.rgEquipment, "field 'rgEquipment'", RadioGroup.class);
    target.tvStartEquipment = Utils.findRequiredViewAsType(source, R.id.tvStartEquipment, "field 'tvStartEquipment'", TextView.class);
    // editStrat and editEnd are bound as MyEditText, so the layout must declare that class or a
    // subclass at those ids, or the cast fails during construction.
    target.editStrat = Utils.findRequiredViewAsType(source, R.id.editStrat, "field 'editStrat'", MyEditText.class);
    view = Utils.findRequiredView(source, R.id.ivScan, "field 'ivScan' and method 'onViewClicked'");
    target.ivScan = Utils.castView(view, R.id.ivScan, "field 'ivScan'", ImageView.class);
    view2131296625 = view;
    // Both scan images share onViewClicked with the text buttons, so the handler can distinguish
    // them only by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llStart = Utils.findRequiredViewAsType(source, R.id.llStart, "field 'llStart'", LinearLayout.class);
    target.editEnd = Utils.findRequiredViewAsType(source, R.id.editEnd, "field 'editEnd'", MyEditText.class);
    view = Utils.findRequiredView(source, R.id.ivEndScan, "field 'ivEndScan' and method 'onViewClicked'");
    target.ivEndScan = Utils.castView(view, R.id.ivEndScan, "field 'ivEndScan'", ImageView.class);
    view2131296621 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llEnd = Utils.findRequiredViewAsType(source, R.id.llEnd, "field 'llEnd'", LinearLayout.class);
    target.llEquipent = Utils.findRequiredViewAsType(source, R.id.llEquipent, "field 'llEquipent'", LinearLayout.class);
    // recycler is cast to the support library RecyclerView, so the layout must use that same class
    // at this id.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.chebox = Utils.findRequiredViewAsType(source, R.id.chebox, "field 'chebox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tvBtnSave, "field 'tvBtnSave' and method 'onViewClicked'");
    target.tvBtnSave = Utils.castView(view, R.id.tvBtnSave, "field 'tvBtnSave'", TextView.class);
    view2131297099 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.equipmentNumber = Utils.findRequiredViewAsType(source, R.id.equipmentNumber, "field 'equipmentNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvBtnDelete, "field 'tvBtnDelete' and method 'onViewClicked'");
    target.tvBtnDelete = Utils.castView(view, R.id.tvBtnDelete, "field 'tvBtnDelete'", TextView.class);
    view2131297095 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBtnEdit, "field 'tvBtnEdit' and method 'onViewClicked'");
    target.tvBtnEdit = Utils.castView(view, R.id.tvBtnEdit, "field 'tvBtnEdit'", TextView.class);
    view2131297096 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBtnIssue, "field 'tvBtnIssue' and method 'onViewClicked'");
    target.tvBtnIssue = Utils.castView(view, R.id.tvBtnIssue, "field 'tvBtnIssue'", TextView.class);
    view2131297097 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llEditNumber = Utils.findRequiredViewAsType(source, R.id.llEditNumber, "field 'llEditNumber'", LinearLayout.class);
    target.tvCheNumber = Utils.findRequiredViewAsType(source, R.id.tvCheNumber, "field 'tvCheNumber'", TextView.class);
    target.tvSearchRole = Utils.findRequiredViewAsType(source, R.id.tv_search_role, "field 'tvSearchRole'", TextView.class);
    target.llEquipmentNumber = Utils.findRequiredViewAsType(source, R.id.ll_equipmentNumber, "field 'llEquipmentNumber'", LinearLayout.class);
    // tvEquipmentAdd and bt_multipleAdd are clickable but have no field on the activity. Their
    // descriptions name only the method, and view2131297107 and view2131296366 are the only
    // references kept to them.
    view = Utils.findRequiredView(source, R.id.tvEquipmentAdd, "method 'onViewClicked'");
    view2131297107 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_multipleAdd, "method 'onViewClicked'");
    view2131296366 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The null check runs first, so a second unbind fails with a clear IllegalStateException
    // rather than on a null reference further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling these fields only removes the activity's references; the views themselves stay in
    // their layout.
    target.backward = null;
    target.textTitle = null;
    target.btnTitleRight = null;
    target.rbRoleAgency = null;
    target.rbRolePartner = null;
    target.rbRoleShop = null;
    target.rgRole = null;
    target.tvBtnAdd = null;
    target.cePosition = null;
    target.llPosition = null;
    target.tvShopName = null;
    target.llShopName = null;
    target.tvTileName = null;
    target.tvName = null;
    target.llName = null;
    target.tvPhone = null;
    target.llPhone = null;
    target.rbEquipmentMore = null;
    target.rbEquipmentOne = null;
    target.rgEquipment = null;
    target.tvStartEquipment = null;
    target.editStrat = null;
    target.ivScan = null;
    target.llStart = null;
    target.editEnd = null;
    target.ivEndScan = null;
    target.llEnd = null;
    target.llEquipent = null;
    target.recycler = null;
    target.chebox = null;
    target.tvBtnSave = null;
    target.equipmentNumber = null;
    target.tvBtnDelete = null;
    target.tvBtnEdit = null;
    target.tvBtnIssue = null;
    target.llEditNumber = null;
    target.tvCheNumber = null;
    target.tvSearchRole = null;
    target.llEquipmentNumber = null;

    // Each listener holds the target, so detaching it breaks the link from the view back to the
    // activity. The listener and this binding's own reference are cleared as a pair for each of
    // the ten clickable views.
    view2131296409.setOnClickListener(null);
    view2131296409 = null;
    view2131297094.setOnClickListener(null);
    view2131297094 = null;
    view2131296625.setOnClickListener(null);
    view2131296625 = null;
    view2131296621.setOnClickListener(null);
    view2131296621 = null;
    view2131297099.setOnClickListener(null);
    view2131297099 = null;
    view2131297095.setOnClickListener(null);
    view2131297095 = null;
    view2131297096.setOnClickListener(null);
    view2131297096 = null;
    view2131297097.setOnClickListener(null);
    view2131297097 = null;
    view2131297107.setOnClickListener(null);
    view2131297107 = null;
    view2131296366.setOnClickListener(null);
    view2131296366 = null;

    // Nulling target last marks the binding as spent, which the check at the top relies on.
    this.target = null;
  }
}
