/*
 * Connects MyWalletActivity to its layout. The constructor looks up every view it needs inside
 * source and assigns them to the activity's package-private fields. Clickable views also get a
 * DebouncingOnClickListener that forwards the click to onViewClicked. Each clickable view is kept
 * in a private field so unbind can detach its listener later. unbind clears the activity's view
 * fields and listeners and may run only once; a second call throws.
 */
package com.elberel.sjdl.ui.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elberel.sjdl.R;

public class MyWalletActivity_ViewBinding<T extends MyWalletActivity> implements Unbinder {
    /**
     * Activity being bound. unbind sets it to null, which is how a repeated unbind is detected.
     */
    protected T target;

    /**
     * Each of these fields holds one view that received a click listener. They are kept only so
     * unbind can remove that listener and drop the reference.
     */
    private View view2131296409;

    private View view2131296393;

    private View view2131296735;

    private View view2131296730;

    private View view2131296731;

    private View view2131296732;

    private View view2131296734;

    private View view2131296733;

    public MyWalletActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType casts the view to the given type. When the view is absent from
        // source it throws IllegalStateException using the quoted description, so the layout has
        // to contain every one of these views.
        target.backward = Utils.findRequiredViewAsType(source, R.id.backward, "field 'backward'", ImageView.class);
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
        // For views that are both stored and clickable, the view is found once, cast into the
        // field, remembered for unbind and then given a listener.
        view = Utils.findRequiredView(source, R.id.btn_title_right, "field 'btnTitleRight' and method 'onViewClicked'");
        target.btnTitleRight = Utils.castView(view, R.id.btn_title_right, "field 'btnTitleRight'", TextView.class);
        view2131296409 = view;
        // DebouncingOnClickListener drops clicks that arrive before its re-enable step has run on
        // the main thread, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvMayMoney = Utils.findRequiredViewAsType(source, R.id.tvMayMoney, "field 'tvMayMoney'", TextView.class);
        target.tvEarningMoney = Utils.findRequiredViewAsType(source, R.id.tvEarningMoney, "field 'tvEarningMoney'", TextView.class);
        target.tvRollbackMoney = Utils.findRequiredViewAsType(source, R.id.tvRollbackMoney, "field 'tvRollbackMoney'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
        target.tvOrtheMoney = Utils.findRequiredViewAsType(source, R.id.tvOrtheMoney, "field 'tvOrtheMoney'", TextView.class);
        target.tvServerMoney = Utils.findRequiredViewAsType(source, R.id.tvServerMoney, "field 'tvServerMoney'", TextView.class);
        target.tvFreeCount = Utils.findRequiredViewAsType(source, R.id.tv_free_count, "field 'tvFreeCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_itme_free_click, "field 'llItemFreeClick' and method 'onViewClicked'");
        target.llItemFreeClick = Utils.castView(view, R.id.ll_itme_free_click, "field 'llItemFreeClick'", LinearLayout.class);
        view2131296731 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // btn_carry is stored as a plain View, so no cast is needed.
        view = Utils.findRequiredView(source, R.id.btn_carry, "field 'btn_carry' and method 'onViewClicked'");
        target.btn_carry = view;
        view2131296393 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These rows are only clickable: no activity field is set, but the view is still kept for
        // unbind.
        view = Utils.findRequiredView(source, R.id.ll_itme_earning_click, "method 'onViewClicked'");
        view2131296730 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_itme_rollback_click, "method 'onViewClicked'");
        view2131296734 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_itme_money_click, "method 'onViewClicked'");
        view2131296732 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_itme_orthe_click, "method 'onViewClicked'");
        view2131296733 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_itme_server_click, "method 'onViewClicked'");
        view2131296735 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind, which would otherwise dereference the click views that
        // were already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.backward = null;
        target.textTitle = null;
        target.btnTitleRight = null;
        target.tvMayMoney = null;
        target.tvEarningMoney = null;
        target.tvRollbackMoney = null;
        target.tvMoney = null;
        target.tvOrtheMoney = null;
        target.tvServerMoney = null;
        target.tvFreeCount = null;
        target.llItemFreeClick = null;
        target.btn_carry = null;

        // Each anonymous listener captures target, so clearing them breaks the link from these
        // views back to the activity.
        view2131296409.setOnClickListener(null);
        view2131296409 = null;
        view2131296731.setOnClickListener(null);
        view2131296731 = null;
        view2131296393.setOnClickListener(null);
        view2131296393 = null;
        view2131296730.setOnClickListener(null);
        view2131296730 = null;
        view2131296734.setOnClickListener(null);
        view2131296734 = null;
        view2131296732.setOnClickListener(null);
        view2131296732 = null;
        view2131296733.setOnClickListener(null);
        view2131296733 = null;
        view2131296735.setOnClickListener(null);
        view2131296735 = null;

        // Clearing target last marks the binding as released for the guard above.
        this.target = null;
    }
}
