/*
 * Binds RegulateActivity's header views, the three role radio buttons, their group and the
 * fragment container from source by id, throwing IllegalStateException if any is missing or of the
 * wrong type. Only btn_title_right gets a debouncing click listener, and it calls showRole. unbind
 * nulls these fields, detaches that listener, clears target, and throws if called again.
 */
package com.elberel.sjdl.ui.equipment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elberel.sjdl.R;

public class RegulateActivity_ViewBinding<T extends RegulateActivity> implements Unbinder {
    protected T target;

    private View view2131296409;

    public RegulateActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.backward = Utils.findRequiredViewAsType(source, R.id.backward, "field 'backward'", ImageView.class);
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
        // Kept in a private field as well as in target.btnTitleRight, so unbind can remove the
        // listener after the typed field is nulled.
        view2131296409 = Utils.findRequiredView(source, R.id.btn_title_right, "field 'btnTitleRight' and method 'showRole'");
        target.btnTitleRight = Utils.castView(view2131296409, R.id.btn_title_right, "field 'btnTitleRight'", TextView.class);
        view2131296409.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showRole();
            }
        });
        target.rbMy = Utils.findRequiredViewAsType(source, R.id.rb_my, "field 'rbMy'", RadioButton.class);
        target.rbPartner = Utils.findRequiredViewAsType(source, R.id.rb_partner, "field 'rbPartner'", RadioButton.class);
        target.rbAgency = Utils.findRequiredViewAsType(source, R.id.rb_agency, "field 'rbAgency'", RadioButton.class);
        // These are the views initView uses: rg is checked before the activity becomes its
        // listener, and the radio button ids are the ones onCheckedChanged switches on.
        target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
        target.flShow = Utils.findRequiredViewAsType(source, R.id.fl_show, "field 'flShow'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.backward = null;
        target.textTitle = null;
        target.btnTitleRight = null;
        target.rbMy = null;
        target.rbPartner = null;
        target.rbAgency = null;
        target.rg = null;
        target.flShow = null;

        view2131296409.setOnClickListener(null);
        view2131296409 = null;

        this.target = null;
    }
}
