/*
 * ButterKnife view binder for AddMemberActivity: the constructor looks up each required view by
 * id, stores it in the activity's fields, and sends confirm-button clicks to onViewClicked. unbind
 * reverses this, and throws IllegalStateException if called again after the bindings have been
 * cleared.
 */
package com.elberel.sjdl.ui.commercial;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elberel.sjdl.R;
import com.elberel.sjdl.view.ClearEditTextNoSphe;

public class AddMemberActivity_ViewBinding<T extends AddMemberActivity> implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null, which is what makes a repeated call throw.
     */
    protected T target;

    /**
     * Kept so the click listener can be removed in unbind.
     */
    private View btnConfirmView;

    public AddMemberActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the layout lacks the id or the view has another class,
        // with the field name in the message.
        target.backward = Utils.findRequiredViewAsType(source, R.id.backward, "field 'backward'", ImageView.class);
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
        target.btnTitleRight = Utils.findRequiredViewAsType(source, R.id.btn_title_right, "field 'btnTitleRight'", TextView.class);
        target.ceName = Utils.findRequiredViewAsType(source, R.id.ceName, "field 'ceName'", ClearEditTextNoSphe.class);
        target.cePhone = Utils.findRequiredViewAsType(source, R.id.cePhone, "field 'cePhone'", ClearEditTextNoSphe.class);

        View view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
        target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
        btnConfirmView = view;
        // Debouncing ignores a second tap that arrives before the first click is handled, which
        // helps prevent a duplicate request before the button is disabled.
        btnConfirmView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View param1View1) {
                // The handler takes no view, since this screen has only one clickable target.
                target.onViewClicked();
            }
        });
    }

    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.backward = null;
        target.textTitle = null;
        target.btnTitleRight = null;
        target.ceName = null;
        target.cePhone = null;

        target.btnConfirm = null;
        // The listener is removed before the reference is dropped so the button no longer points
        // back at the activity.
        btnConfirmView.setOnClickListener(null);
        btnConfirmView = null;
        this.target = null;
    }
}
