/*
 * Binds the operation screen's views into the fragment's fields: two radio groups with their
 * buttons, the collect and consult blocks, a MyEditText filter, two SmartRefreshLayout containers,
 * a RecyclerView and many TextViews for consumption, benefit, machine and wire figures. Six views
 * also get debounced click listeners, four forwarding to onClick and two to agencyFilter. All
 * lookups are required, so the layout must contain every id with a matching view class. unbind
 * nulls the fields, detaches the six listeners and then clears the target, after which a second
 * call throws.
 */
package com.elberel.sjdl.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elberel.sjdl.R;
import com.elberel.sjdl.view.MyEditText;

/**
 * The type bound gives direct access to FragmentOperation's view fields and its onClick and
 * agencyFilter methods, which therefore cannot be private.
 */
public class FragmentOperation_ViewBinding<T extends FragmentOperation> implements Unbinder {
  /**
   * Null only after unbind; this is the flag that rejects a second unbind.
   */
  protected T target;

  /**
   * One field per view with a listener, kept so unbind can call setOnClickListener(null) on it;
   * all six views also have fragment fields, but those are nulled before the listeners are
   * removed.
   */
  private View clickScanType;

  private View clickDirectCount;

  private View clickDirectState;

  private View clickNotDirectCount;

  private View clickOperationData;

  private View clickSearch;

  /**
   * If any id is missing or any view has another class, construction stops with an exception
   * naming the description string, and fields assigned before that point stay set on the fragment.
   */
  public FragmentOperation_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Radio buttons and their groups are bound separately, so the fragment can address single
    // buttons as well as each group.
    target.rbMy = Utils.findRequiredViewAsType(source, R.id.rb_my, "field 'rbMy'", RadioButton.class);
    target.rbAgency = Utils.findRequiredViewAsType(source, R.id.rb_agency, "field 'rbAgency'", RadioButton.class);
    target.rbPartner = Utils.findRequiredViewAsType(source, R.id.rb_partner, "field 'rbPartner'", RadioButton.class);
    target.rgOperation = Utils.findRequiredViewAsType(source, R.id.rg_operation, "field 'rgOperation'", RadioGroup.class);
    target.rbcollect = Utils.findRequiredViewAsType(source, R.id.rb_collect, "field 'rbcollect'", RadioButton.class);
    target.rbConsult = Utils.findRequiredViewAsType(source, R.id.rb_consult, "field 'rbConsult'", RadioButton.class);
    target.rbEquipment = Utils.findRequiredViewAsType(source, R.id.rb_equipment, "field 'rbEquipment'", RadioButton.class);
    target.rgOperationUnder = Utils.findRequiredViewAsType(source, R.id.rg_operation_under, "field 'rgOperationUnder'", RadioGroup.class);
    // tvScanType is both a field and a click source; it is found once untyped, cast to TextView,
    // and its listener sends the click to onClick.
    view = Utils.findRequiredView(source, R.id.tvScanType, "field 'tvScanType' and method 'onClick'");
    target.tvScanType = Utils.castView(view, R.id.tvScanType, "field 'tvScanType'", TextView.class);
    clickScanType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // include_collect and include_consult are cast to LinearLayout, so the element carrying each
    // id must be a LinearLayout or a subclass.
    target.linearLayoutCollect = Utils.findRequiredViewAsType(source, R.id.include_collect, "field 'linearLayoutCollect'", LinearLayout.class);
    target.linearLayoutConsult = Utils.findRequiredViewAsType(source, R.id.include_consult, "field 'linearLayoutConsult'", LinearLayout.class);
    // filter_edit is cast to the app's MyEditText class, so a plain EditText under that id would
    // fail the cast.
    target.myEditText = Utils.findRequiredViewAsType(source, R.id.filter_edit, "field 'myEditText'", MyEditText.class);
    // rlDirect is cast to LinearLayout, so the element with id rl_direct must be a LinearLayout or
    // a subclass.
    target.rlDirect = Utils.findRequiredViewAsType(source, R.id.rl_direct, "field 'rlDirect'", LinearLayout.class);
    // tv_direct_count and tv_not_direct_count both route to agencyFilter, which receives the
    // tapped TextView and needs it to tell the two apart.
    view = Utils.findRequiredView(source, R.id.tv_direct_count, "field 'tvDirectCount' and method 'agencyFilter'");
    target.tvDirectCount = Utils.castView(view, R.id.tv_direct_count, "field 'tvDirectCount'", TextView.class);
    clickDirectCount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.agencyFilter(p0);
      }
    });
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    // tvDirectState joins tvScanType, tvOperationData and btSearch on onClick, so that handler
    // sees four possible views in its argument.
    view = Utils.findRequiredView(source, R.id.tv_direct_state, "field 'tvDirectState' and method 'onClick'");
    target.tvDirectState = Utils.castView(view, R.id.tv_direct_state, "field 'tvDirectState'", TextView.class);
    clickDirectState = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_not_direct_count, "field 'tvNotDirectCount' and method 'agencyFilter'");
    target.tvNotDirectCount = Utils.castView(view, R.id.tv_not_direct_count, "field 'tvNotDirectCount'", TextView.class);
    clickNotDirectCount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.agencyFilter(p0);
      }
    });
    target.tvSumConsumption = Utils.findRequiredViewAsType(source, R.id.tv_sum_consumption, "field 'tvSumConsumption'", TextView.class);
    target.tvSumBenefit = Utils.findRequiredViewAsType(source, R.id.tv_sum_benefit, "field 'tvSumBenefit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_operation_data, "field 'tvOperationData' and method 'onClick'");
    target.tvOperationData = Utils.castView(view, R.id.tv_operation_data, "field 'tvOperationData'", TextView.class);
    clickOperationData = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Field and id names differ in several bindings below, e.g. tvAgentContributionConsumption
    // reads tv_agency_contribution_consumption, tvMachineDistribution reads tv_machine_distributed
    // and tvWireNotDistributed reads tv_wire_not_distribute; renaming an id in the layout means
    // editing the matching line here.
    target.tvDistributionConsumption = Utils.findRequiredViewAsType(source, R.id.tv_distribution_consumption, "field 'tvDistributionConsumption'", TextView.class);
    target.tvAgentContributionConsumption = Utils.findRequiredViewAsType(source, R.id.tv_agency_contribution_consumption, "field 'tvAgentContributionConsumption'", TextView.class);
    target.tvPartnerContributionConsumption = Utils.findRequiredViewAsType(source, R.id.tv_partner_contribution_consumption, "field 'tvPartnerContributionConsumption'", TextView.class);
    target.tvDistributionBenefit = Utils.findRequiredViewAsType(source, R.id.tv_distribution_benefit, "field 'tvDistributionBenefit'", TextView.class);
    target.tvAgencyBenefit = Utils.findRequiredViewAsType(source, R.id.tv_agency_benefit, "field 'tvAgencyBenefit'", TextView.class);
    target.tvPartnerBenefit = Utils.findRequiredViewAsType(source, R.id.tv_partner_benefit, "field 'tvPartnerBenefit'", TextView.class);
    target.tvMachineSum = Utils.findRequiredViewAsType(source, R.id.tv_machine_sum, "field 'tvMachineSum'", TextView.class);
    target.tvMachineDistribution = Utils.findRequiredViewAsType(source, R.id.tv_machine_distributed, "field 'tvMachineDistribution'", TextView.class);
    target.tvMachineNotDistributed = Utils.findRequiredViewAsType(source, R.id.tv_machine_not_distributed, "field 'tvMachineNotDistributed'", TextView.class);
    target.tvMachineUsed = Utils.findRequiredViewAsType(source, R.id.tv_machine_used, "field 'tvMachineUsed'", TextView.class);
    target.tvMachineConsumption = Utils.findRequiredViewAsType(source, R.id.tv_machine_consumption, "field 'tvMachineConsumption'", TextView.class);
    target.tvMachineBenefit = Utils.findRequiredViewAsType(source, R.id.tv_machine_benefit, "field 'tvMachineBenefit'", TextView.class);
    target.tvWireSum = Utils.findRequiredViewAsType(source, R.id.tv_wire_sum, "field 'tvWireSum'", TextView.class);
    target.tvWireDistributed = Utils.findRequiredViewAsType(source, R.id.tv_wire_distributed, "field 'tvWireDistributed'", TextView.class);
    target.tvWireNotDistributed = Utils.findRequiredViewAsType(source, R.id.tv_wire_not_distribute, "field 'tvWireNotDistributed'", TextView.class);
    target.tvWireUsed = Utils.findRequiredViewAsType(source, R.id.tv_wire_used, "field 'tvWireUsed'", TextView.class);
    target.tvWireConsumption = Utils.findRequiredViewAsType(source, R.id.tv_wire_consumption, "field 'tvWireConsumption'", TextView.class);
    target.tvWireBenefit = Utils.findRequiredViewAsType(source, R.id.tv_wire_benefit, "field 'tvWireBenefit'", TextView.class);
    // refresh_my_collect and refreshLayout are two distinct SmartRefreshLayout views, so settings
    // applied through one field do not reach the other.
    target.refreshMycollect = Utils.findRequiredViewAsType(source, R.id.refresh_my_collect, "field 'refreshMycollect'", SmartRefreshLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The button with id btn_scak is stored as btSearch and cast to Button; its clicks go to
    // onClick like the TextViews above.
    view = Utils.findRequiredView(source, R.id.btn_scak, "field 'btSearch' and method 'onClick'");
    target.btSearch = Utils.castView(view, R.id.btn_scak, "field 'btSearch'", Button.class);
    clickSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound last; since every lookup throws on failure, reaching this line means all the fields
    // above were set.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // This check makes unbind single-use, since the last line sets this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field the constructor assigned is set back to null, including the six that carry
    // listeners, so fragment code running after unbind sees null here.
    target.rbMy = null;
    target.rbAgency = null;
    target.rbPartner = null;
    target.rgOperation = null;
    target.rbcollect = null;
    target.rbConsult = null;
    target.rbEquipment = null;
    target.rgOperationUnder = null;
    target.tvScanType = null;
    target.linearLayoutCollect = null;
    target.linearLayoutConsult = null;
    target.myEditText = null;
    target.rlDirect = null;
    target.tvDirectCount = null;
    target.tvCount = null;
    target.tvDirectState = null;
    target.tvNotDirectCount = null;
    target.tvSumConsumption = null;
    target.tvSumBenefit = null;
    target.tvOperationData = null;
    target.tvDistributionConsumption = null;
    target.tvAgentContributionConsumption = null;
    target.tvPartnerContributionConsumption = null;
    target.tvDistributionBenefit = null;
    target.tvAgencyBenefit = null;
    target.tvPartnerBenefit = null;
    target.tvMachineSum = null;
    target.tvMachineDistribution = null;
    target.tvMachineNotDistributed = null;
    target.tvMachineUsed = null;
    target.tvMachineConsumption = null;
    target.tvMachineBenefit = null;
    target.tvWireSum = null;
    target.tvWireDistributed = null;
    target.tvWireNotDistributed = null;
    target.tvWireUsed = null;
    target.tvWireConsumption = null;
    target.tvWireBenefit = null;
    target.refreshMycollect = null;
    target.refreshLayout = null;
    target.btSearch = null;
    target.recyclerView = null;

    // Detaching the listeners releases the anonymous objects that captured the fragment; without
    // this the old views would keep the fragment reachable.
    clickScanType.setOnClickListener(null);
    clickScanType = null;
    clickDirectCount.setOnClickListener(null);
    clickDirectCount = null;
    clickDirectState.setOnClickListener(null);
    clickDirectState = null;
    clickNotDirectCount.setOnClickListener(null);
    clickNotDirectCount = null;
    clickOperationData.setOnClickListener(null);
    clickOperationData = null;
    clickSearch.setOnClickListener(null);
    clickSearch = null;

    // Cleared only after all listeners are removed, so if an earlier step throws the binding still
    // counts as bound.
    this.target = null;
  }
}
