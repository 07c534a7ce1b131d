/*
 * Shows a full-screen popup with a white list built by PopuListAdapter at the top and a
 * translucent layer below it that closes the popup when tapped. The adapter reports a tapped row
 * through apadterCallback. That method forwards the title and this popup's tag to the registered
 * listener and then dismisses. The optional title view is marked selected when the popup is shown
 * with showAsDropDown(View) and is cleared whenever the popup is dismissed.
 */
package com.elberel.sjdl.popu;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elberel.sjdl.adapter.PopuListAdapter;
import com.elberel.sjdl.connector.PoputApadterCallback;
import com.elberel.sjdl.entity.GalleryBean;

import java.util.List;

/**
 * Drop-down list of options under a header. The picked title goes to OnPopItemSelectedListener
 * together with the popup's tag, so one listener can serve several headers. While the popup is
 * open the header view set by setPictureTitleView is shown as selected.
 */
public class ListPopWindow extends PopupWindow implements PoputApadterCallback {

    private OnPopItemSelectedListener mOnPopItemSelectedListener;

    /**
     * Passed back with every choice to tell the headers apart.
     */
    private String popuTag;

    private TextView titleView;

    public ListPopWindow(Activity context, List<GalleryBean> list, String popuTag) {
        this.popuTag = popuTag;

        // 列表下方半透明，点击关闭
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // Only the root gets the translucent colour. The list paints white over it, so the tint
        // shows in the area below the rows.
        root.setBackgroundColor(Color.parseColor("#66000000"));
        RecyclerView rvList = new RecyclerView(context);
        rvList.setBackgroundColor(Color.WHITE);
        rvList.setLayoutManager(new LinearLayoutManager(context));
        // Passing this popup as the adapter callback routes row taps to apadterCallback.
        rvList.setAdapter(new PopuListAdapter(context, list, this));
        root.addView(rvList, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Clicks that reach the root outside the list close the popup.
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        this.setContentView(root);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // The height is MATCH_PARENT so the tinted root fills the space below the anchor, not just
        // the height of the list.
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置可触
        this.setFocusable(true);
        //点击外部dismiss
        this.setOutsideTouchable(true);
        // A background drawable is set alongside outside touch so that outside touches and the
        // back key can dismiss the popup on older platform versions.
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * 设置标题控件，弹出时显示选中状态
     */
    public void setPictureTitleView(TextView titleView) {
        this.titleView = titleView;
    }

    /**
     * Only this overload marks the title as selected; the other showAsDropDown overloads and
     * showAtLocation are not overridden.
     */
    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
        if (titleView != null) {
            titleView.setSelected(true);
        }
    }

    /**
     * PopupWindow's own outside-touch and back-key dismissals also call this method, so the title
     * is deselected on those paths too.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (titleView != null) {
            titleView.setSelected(false);
        }
    }

    /**
     * The position is ignored, and the listener receives the title together with popuTag. For
     * example, a popup built with the tag "area" reports (title, "area"). The popup dismisses even
     * when no listener is set.
     */
    @Override
    public void apadterCallback(int position, String title) {
        if (mOnPopItemSelectedListener != null) {
            mOnPopItemSelectedListener.popItemSelected(title, popuTag);
        }
        dismiss();
    }

    public interface OnPopItemSelectedListener {

        void popItemSelected(String selItem, String popuTag);

    }

    /**
     * This replaces any earlier listener. With null, a tapped row still closes the popup but
     * nothing is reported.
     */
    public void setOnItemSelectedListener(OnPopItemSelectedListener listener) {
        this.mOnPopItemSelectedListener = listener;
    }
}
