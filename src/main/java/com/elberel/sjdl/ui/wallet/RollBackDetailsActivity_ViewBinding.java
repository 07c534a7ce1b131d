/*
 * Binds RollBackDetailsActivity's view fields to views found in the source layout and clears them
 * again on unbind. It sets no click listeners; the one button gets its listener from the activity
 * itself. unbind may run once and throws if the target has already been cleared.
 */
package com.elberel.sjdl.ui.wallet;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elberel.sjdl.R;

public class RollBackDetailsActivity_ViewBinding<T extends RollBackDetailsActivity> implements Unbinder {
    /**
     * Activity whose fields are filled. unbind sets it to null so a repeat call is detected.
     */
    protected T target;

    public RollBackDetailsActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException, naming the field in its message, when the view
        // is missing from source. The layout must therefore contain all thirteen views.
        target.tvFlowType = Utils.findRequiredViewAsType(source, R.id.tv_flow_type, "field 'tvFlowType'", TextView.class);
        target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
        target.tvOriginOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_origin_order_num, "field 'tvOriginOrderNum'", TextView.class);
        target.tvRollbackNum = Utils.findRequiredViewAsType(source, R.id.tv_rollback_num, "field 'tvRollbackNum'", TextView.class);
        target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
        target.tvDivideBenefitRollback = Utils.findRequiredViewAsType(source, R.id.tv_divide_benefit_rollback, "field 'tvDivideBenefitRollback'", TextView.class);
        target.tvRollbackType = Utils.findRequiredViewAsType(source, R.id.tv_rollback_type, "field 'tvRollbackType'", TextView.class);
        target.tvRollbackReason = Utils.findRequiredViewAsType(source, R.id.tv_rollback_reason, "field 'tvRollbackReason'", TextView.class);
        target.tvUsrname = Utils.findRequiredViewAsType(source, R.id.tv_usrname, "field 'tvUsrname'", TextView.class);
        // tv_show_origin_order is bound as a Button, so the view in the layout must be a Button or
        // a subclass, or the cast fails with IllegalStateException.
        target.tvShowOriginOrder = Utils.findRequiredViewAsType(source, R.id.tv_show_origin_order, "field 'tvShowOriginOrder'", Button.class);
        target.backward = Utils.findRequiredViewAsType(source, R.id.backward, "field 'backward'", ImageView.class);
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
        target.btnTitleRight = Utils.findRequiredViewAsType(source, R.id.btn_title_right, "field 'btnTitleRight'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields lets the activity drop its references to the views after unbinding.
        target.tvFlowType = null;
        target.tvOrderNum = null;
        target.tvOriginOrderNum = null;
        target.tvRollbackNum = null;
        target.tvCreateTime = null;
        target.tvDivideBenefitRollback = null;
        target.tvRollbackType = null;
        target.tvRollbackReason = null;
        target.tvUsrname = null;
        target.tvShowOriginOrder = null;
        target.backward = null;
        target.textTitle = null;
        target.btnTitleRight = null;

        this.target = null;
    }
}
