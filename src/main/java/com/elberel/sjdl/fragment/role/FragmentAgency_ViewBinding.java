/*
 * Performs the same view binding as the FS variant for FragmentAgency: the same ids go into fields
 * of the same names and types. Taps on tvScanType and btn_scak go to the target's onViewClicked,
 * and unbind() clears every field and detaches both listeners, so the target must declare all ten
 * bound fields and that method.
 */
package com.elberel.sjdl.fragment.role;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elberel.sjdl.R;
import com.elberel.sjdl.view.FilterView;
import com.elberel.sjdl.view.MyEditText;

/**
 * The target and the two clickable views are stored so that unbind() can reach them after
 * construction.
 */
public class FragmentAgency_ViewBinding<T extends FragmentAgency> implements Unbinder {
    protected T target;

    /**
     * The tvScanType view, kept only so that its click listener can be removed in unbind().
     */
    private View view2131297143;

    /**
     * The btn_scak view, kept for the same reason.
     */
    private View view2131296406;

    /**
     * Any view missing from source, or of the wrong class, makes ButterKnife's helpers throw, so
     * the layout must contain all ten ids.
     */
    public FragmentAgency_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tvScanType, "field 'tvScanType' and method 'onViewClicked'");
        target.tvScanType = Utils.castView(view, R.id.tvScanType, "field 'tvScanType'", TextView.class);
        view2131297143 = view;
        // Taps that follow one another too quickly are dropped by the debouncing listener before
        // they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.filterEdit = Utils.findRequiredViewAsType(source, R.id.filter_edit, "field 'filterEdit'", MyEditText.class);
        view = Utils.findRequiredView(source, R.id.btn_scak, "field 'btnScak' and method 'onViewClicked'");
        target.btnScak = Utils.castView(view, R.id.btn_scak, "field 'btnScak'", Button.class);
        view2131296406 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
        target.filter_layout = Utils.findRequiredView(source, R.id.filter_layout, "field 'filter_layout'");
        target.zonghe = Utils.findRequiredViewAsType(source, R.id.zonghe, "field 'zonghe'", TextView.class);
        target.time_filter = Utils.findRequiredViewAsType(source, R.id.time_filter, "field 'time_filter'", FilterView.class);
        target.device_filter = Utils.findRequiredViewAsType(source, R.id.device_filter, "field 'device_filter'", FilterView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Calling unbind() twice throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvScanType = null;
        target.filterEdit = null;
        target.btnScak = null;
        target.recyclerview = null;
        target.refreshLayout = null;
        target.container = null;
        target.filter_layout = null;
        target.zonghe = null;
        target.time_filter = null;
        target.device_filter = null;

        // Clearing the listeners means the views no longer reference the target after unbinding.
        view2131297143.setOnClickListener(null);
        view2131297143 = null;
        view2131296406.setOnClickListener(null);
        view2131296406 = null;
        this.target = null;
    }
}
