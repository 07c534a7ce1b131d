/*
 * Fills eight SecondActivity view fields from their layout ids through ButterKnife's required-view
 * lookup, which throws if an id is missing or the view has the wrong type. unbind clears those
 * fields again and may run only once.
 */
package com.elberel.sjdl.ui.scan;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elberel.sjdl.R;

public class SecondActivity_ViewBinding<T extends SecondActivity> implements Unbinder {
    protected T target;

    /**
     * No click listeners are bound here; SecondActivity attaches its own in initView, so unbind
     * has only fields to clear.
     */
    public SecondActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.scan_layout = Utils.findRequiredViewAsType(source, R.id.scan_layout, "field 'scan_layout'", LinearLayout.class);
        target.backward = Utils.findRequiredViewAsType(source, R.id.backward, "field 'backward'", ImageView.class);
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
        target.btnTitleRight = Utils.findRequiredViewAsType(source, R.id.btn_title_right, "field 'btnTitleRight'", TextView.class);
        target.flMyContainer = Utils.findRequiredViewAsType(source, R.id.fl_my_container, "field 'flMyContainer'", FrameLayout.class);
        target.imageLight = Utils.findRequiredViewAsType(source, R.id.image_light, "field 'imageLight'", ImageView.class);
        target.linear1 = Utils.findRequiredViewAsType(source, R.id.linear1, "field 'linear1'", LinearLayout.class);
        target.activitySecond = Utils.findRequiredViewAsType(source, R.id.activity_second, "field 'activitySecond'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means the bindings were already cleared, so a repeated unbind throws
        // instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.scan_layout = null;
        target.backward = null;
        target.textTitle = null;
        target.btnTitleRight = null;
        target.flMyContainer = null;
        target.imageLight = null;
        target.linear1 = null;
        target.activitySecond = null;

        // Dropping the target last makes any later unbind call fail the check above.
        this.target = null;
    }
}
