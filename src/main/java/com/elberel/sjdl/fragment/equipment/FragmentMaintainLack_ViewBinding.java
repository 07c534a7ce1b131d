/*
 * Connects FragmentMaintainLack to its layout for ButterKnife. The constructor looks up each
 * required view in source and stores it in the target's field. It also gives the three filter
 * labels debounced click listeners that forward to onViewClicked. Those three views are kept here
 * so unbind can detach their listeners; unbind then clears every field and the target.
 */
package com.elberel.sjdl.fragment.equipment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elberel.sjdl.R;

public class FragmentMaintainLack_ViewBinding<T extends FragmentMaintainLack> implements Unbinder {
    protected T target;

    private View tvStateView;
    private View tvEquipmentTypeView;
    private View tvNumberView;


    public FragmentMaintainLack_ViewBinding(final T target, View source) {
        this.target = target;

        View view1;
        // findRequiredView fails when the id is absent and castView fails when the type is wrong;
        // the description strings name the field and method in that error.
        view1 = Utils.findRequiredView(source, R.id.tvState, "field 'tvState' and method 'onViewClicked'");
        target.tvState = Utils.castView(view1, R.id.tvState, "field 'tvState'", TextView.class);
        tvStateView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view1 = Utils.findRequiredView(source, R.id.tvEquipmentType, "field 'tvEquipmentType' and method 'onViewClicked'");
        target.tvEquipmentType = Utils.castView(view1, R.id.tvEquipmentType, "field 'tvEquipmentType'", TextView.class);
        tvEquipmentTypeView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view1 = Utils.findRequiredView(source, R.id.tvNumber, "field 'tvNumber' and method 'onViewClicked'");
        target.tvNumber = Utils.castView(view1, R.id.tvNumber, "field 'tvNumber'", TextView.class);
        tvNumberView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The count label and the list have no click handler, so only their fields are set.
        target.tvEquipmentNumber = Utils.findRequiredViewAsType(source, R.id.tvEquipmentNumber, "field 'tvEquipmentNumber'", TextView.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is set to null at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvState = null;
        target.tvEquipmentType = null;
        target.tvNumber = null;
        target.tvEquipmentNumber = null;
        target.recyclerview = null;

        // Removing the listeners stops the views from holding the anonymous listeners, which refer
        // to the target fragment.
        tvStateView.setOnClickListener(null);
        tvStateView = null;
        tvEquipmentTypeView.setOnClickListener(null);
        tvEquipmentTypeView = null;
        tvNumberView.setOnClickListener(null);
        tvNumberView = null;

        this.target = null;
    }
}
