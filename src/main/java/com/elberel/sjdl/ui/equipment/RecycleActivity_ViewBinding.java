/*
 * Connects a RecycleActivity's widget fields to the views in its layout and routes their clicks.
 * The constructor looks up each view in source by id and stores it on target. For the clickable
 * views it also keeps the view in a private field and installs a debouncing listener that forwards
 * to target.onViewClicked. unbind must come after construction and only once: it nulls the fields
 * on target, removes the listeners through the private view fields, and clears target, so a second
 * call throws IllegalStateException.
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
import com.elberel.sjdl.view.MyEditText;

/**
 * The type parameter lets a subclass of RecycleActivity be bound while the anonymous listeners
 * still call its onViewClicked.
 */
public class RecycleActivity_ViewBinding<T extends RecycleActivity> implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; unbind reads a null value here as bindings
     * already cleared.
     */
    protected T target;

    /**
     * Clickable views are kept in these private fields, apart from the typed fields on target, so
     * unbind can still reach them to remove listeners after the target fields are nulled.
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
     * target is final so the anonymous listeners can capture it. findRequiredViewAsType and
     * castView throw IllegalStateException naming the field when an id is absent from source or
     * the view has another type. A layout missing any of these ids therefore fails here, not later
     * with a null pointer.
     */
    public RecycleActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.backward = Utils.findRequiredViewAsType(source, R.id.backward, "field 'backward'", ImageView.class);
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
        // Looked up as a plain View first so the same instance can be cast into
        // target.btnTitleRight and also kept for unbind; the description string only feeds the
        // error message.
        view2131296409 = Utils.findRequiredView(source, R.id.btn_title_right, "field 'btnTitleRight' and method 'onViewClicked'");
        target.btnTitleRight = Utils.castView(view2131296409, R.id.btn_title_right, "field 'btnTitleRight'", TextView.class);
        // DebouncingOnClickListener ignores clicks that arrive before the re-enable runnable it
        // posts to the view has run, so a rapid second tap is dropped instead of reaching
        // onViewClicked twice.
        view2131296409.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener in this constructor calls the same onViewClicked, so that method
                // must tell the buttons apart from the view it receives, for example by its id.
                target.onViewClicked(p0);
            }
        });
        target.rbRoleAgency = Utils.findRequiredViewAsType(source, R.id.rbRoleAgency, "field 'rbRoleAgency'", RadioButton.class);
        target.rbRolePartner = Utils.findRequiredViewAsType(source, R.id.rbRolePartner, "field 'rbRolePartner'", RadioButton.class);
        target.rbRoleShop = Utils.findRequiredViewAsType(source, R.id.rbRoleShop, "field 'rbRoleShop'", RadioButton.class);
        target.rgRole = Utils.findRequiredViewAsType(source, R.id.rgRole, "field 'rgRole'", RadioGroup.class);
        view2131297094 = Utils.findRequiredView(source, R.id.tvBtnAdd, "field 'tvBtnAdd' and method 'onViewClicked'");
        target.tvBtnAdd = Utils.castView(view2131297094, R.id.tvBtnAdd, "field 'tvBtnAdd'", TextView.class);
        view2131297094.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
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
        // editStrat and editEnd are bound as MyEditText, so the layout must declare that class at
        // these ids or castView throws.
        target.editStrat = Utils.findRequiredViewAsType(source, R.id.editStrat, "field 'editStrat'", MyEditText.class);
        view2131296625 = Utils.findRequiredView(source, R.id.ivScan, "field 'ivScan' and method 'onViewClicked'");
        target.ivScan = Utils.castView(view2131296625, R.id.ivScan, "field 'ivScan'", ImageView.class);
        view2131296625.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llStart = Utils.findRequiredViewAsType(source, R.id.llStart, "field 'llStart'", LinearLayout.class);
        target.editEnd = Utils.findRequiredViewAsType(source, R.id.editEnd, "field 'editEnd'", MyEditText.class);
        view2131296621 = Utils.findRequiredView(source, R.id.ivEndScan, "field 'ivEndScan' and method 'onViewClicked'");
        target.ivEndScan = Utils.castView(view2131296621, R.id.ivEndScan, "field 'ivEndScan'", ImageView.class);
        view2131296621.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llEnd = Utils.findRequiredViewAsType(source, R.id.llEnd, "field 'llEnd'", LinearLayout.class);
        target.llEquipent = Utils.findRequiredViewAsType(source, R.id.llEquipent, "field 'llEquipent'", LinearLayout.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.chebox = Utils.findRequiredViewAsType(source, R.id.chebox, "field 'chebox'", CheckBox.class);
        view2131297099 = Utils.findRequiredView(source, R.id.tvBtnSave, "field 'tvBtnSave' and method 'onViewClicked'");
        target.tvBtnSave = Utils.castView(view2131297099, R.id.tvBtnSave, "field 'tvBtnSave'", TextView.class);
        view2131297099.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.equipmentNumber = Utils.findRequiredViewAsType(source, R.id.equipmentNumber, "field 'equipmentNumber'", TextView.class);
        view2131297095 = Utils.findRequiredView(source, R.id.tvBtnDelete, "field 'tvBtnDelete' and method 'onViewClicked'");
        target.tvBtnDelete = Utils.castView(view2131297095, R.id.tvBtnDelete, "field 'tvBtnDelete'", TextView.class);
        view2131297095.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view2131297096 = Utils.findRequiredView(source, R.id.tvBtnEdit, "field 'tvBtnEdit' and method 'onViewClicked'");
        target.tvBtnEdit = Utils.castView(view2131297096, R.id.tvBtnEdit, "field 'tvBtnEdit'", TextView.class);
        view2131297096.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view2131297097 = Utils.findRequiredView(source, R.id.tvBtnIssue, "field 'tvBtnIssue' and method 'onViewClicked'");
        target.tvBtnIssue = Utils.castView(view2131297097, R.id.tvBtnIssue, "field 'tvBtnIssue'", TextView.class);
        view2131297097.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llEditNumber = Utils.findRequiredViewAsType(source, R.id.llEditNumber, "field 'llEditNumber'", LinearLayout.class);
        target.tvCheNumber = Utils.findRequiredViewAsType(source, R.id.tvCheNumber, "field 'tvCheNumber'", TextView.class);
        target.tvSearchRole = Utils.findRequiredViewAsType(source, R.id.tv_search_role, "field 'tvSearchRole'", TextView.class);
        // tvEquipmentAdd and bt_multipleAdd have no field on target; they are looked up only to
        // receive a click listener, and the private view fields are the binding's only references
        // to them.
        view2131297107 = Utils.findRequiredView(source, R.id.tvEquipmentAdd, "method 'onViewClicked'");
        view2131297107.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Same pattern as above: this view also forwards its debounced clicks to onViewClicked.
        view2131296366 = Utils.findRequiredView(source, R.id.bt_multipleAdd, "method 'onViewClicked'");
        view2131296366.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a repeated unbind, because the first call leaves this.target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // After these assignments the activity no longer holds its views, so RecycleActivity code
        // that runs after unbind must expect these fields to be null.
        target.backward = null;
        target.textTitle = null;
        target.btnTitleRight = null;
        target.rbRoleAgency = null;
        target.rbRolePartner = null;
        target.rbRoleShop = null;
        target.rgRole = null;
        target.tvBtnAdd = null;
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

        // Each anonymous listener captures target, so removing them keeps target from staying
        // reachable through these views; the private fields are nulled right after.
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

        // Cleared last so the guard at the top rejects any later call.
        this.target = null;
    }
}
