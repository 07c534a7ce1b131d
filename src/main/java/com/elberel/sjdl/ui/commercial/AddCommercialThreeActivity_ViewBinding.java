/*
 * ButterKnife view binder for AddCommercialThreeActivity: the constructor finds every required
 * view by id, writes it into the activity's package-visible fields, and routes clicks on the two
 * pricing rows and the confirm button to onViewClicked. unbind clears those fields and listeners
 * and must be called at most once per binder.
 */
package com.elberel.sjdl.ui.commercial;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elberel.sjdl.R;

public class AddCommercialThreeActivity_ViewBinding<T extends AddCommercialThreeActivity> implements Unbinder {
    /**
     * Held so unbind can null the activity's fields; it is set to null at the end of unbind, which
     * is how a second call is detected.
     */
    protected T target;

    /**
     * Clickable views kept separately so their listeners can be removed during unbind.
     */
    private View llLineMoneyView;
    private View llChanceMoneyView;
    private View btnConfirmView;

    public AddCommercialThreeActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view is not of
        // the given class, naming the field in the message.
        target.backward = Utils.findRequiredViewAsType(source, R.id.backward, "field 'backward'", ImageView.class);
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
        target.btnTitleRight = Utils.findRequiredViewAsType(source, R.id.btn_title_right, "field 'btnTitleRight'", TextView.class);
        target.ceName = Utils.findRequiredViewAsType(source, R.id.ceName, "field 'ceName'", TextView.class);
        target.tvLineMoney = Utils.findRequiredViewAsType(source, R.id.tvLineMoney, "field 'tvLineMoney'", TextView.class);

        // One lookup serves both the field and the click handler, so the message names both for a
        // missing view.
        View view = Utils.findRequiredView(source, R.id.llLineMoney, "field 'llLineMoney' and method 'onViewClicked'");
        target.llLineMoney = Utils.castView(view, R.id.llLineMoney, "field 'llLineMoney'", LinearLayout.class);
        llLineMoneyView = view;
        // DebouncingOnClickListener drops a further click that arrives before the previous one has
        // been handled, so a quick double tap opens one popup.
        llLineMoneyView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View param1View1) {
                // The view is passed on so onViewClicked can branch on its id.
                target.onViewClicked(param1View1);
            }
        });

        target.tvChanceMoney = Utils.findRequiredViewAsType(source, R.id.tvChanceMoney, "field 'tvChanceMoney'", TextView.class);
        target.tvTypeImg = Utils.findRequiredViewAsType(source, R.id.tvTypeImg, "field 'tvTypeImg'", TextView.class);

        view = Utils.findRequiredView(source, R.id.llChanceMoney, "field 'llChanceMoney' and method 'onViewClicked'");
        target.llChanceMoney = Utils.castView(view, R.id.llChanceMoney, "field 'llChanceMoney'", LinearLayout.class);
        llChanceMoneyView = view;
        llChanceMoneyView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View param1View1) {
                target.onViewClicked(param1View1);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
        target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
        btnConfirmView = view;
        // The confirm button shares the same handler; onViewClicked tells it apart by
        // R.id.btn_confirm.
        btnConfirmView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View param1View1) {
                target.onViewClicked(param1View1);
            }
        });
    }

    public void unbind() {
        T target = this.target;
        // A second unbind fails fast instead of dereferencing the already-cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.backward = null;
        target.textTitle = null;
        target.btnTitleRight = null;
        target.ceName = null;
        target.tvLineMoney = null;
        target.llLineMoney = null;
        target.tvChanceMoney = null;
        target.tvTypeImg = null;
        target.llChanceMoney = null;

        target.btnConfirm = null;
        // Listeners are removed so the views no longer hold references to the activity.
        llLineMoneyView.setOnClickListener(null);
        llLineMoneyView = null;
        llChanceMoneyView.setOnClickListener(null);
        llChanceMoneyView = null;
        btnConfirmView.setOnClickListener(null);
        btnConfirmView = null;
        this.target = null;
    }
}
