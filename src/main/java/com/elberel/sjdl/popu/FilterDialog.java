/*
 * Shows a list of strings as a popup anchored to a given view and reports which row the user taps.
 * The constructor builds the EasyDialog, then adds one inflated TextView per entry to its list
 * container, and marks the row at defIndex with a blue background and the navigation text color.
 * Each row's click handler passes its position to the listener, if one is set at that moment, and
 * then closes the dialog. show and dismiss act only when the dialog is in the opposite state.
 */
package com.elberel.sjdl.popu;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.michael.easydialog.EasyDialog;
import com.elberel.sjdl.R;
import com.elberel.sjdl.config.AppConfig;

import java.util.List;

public class FilterDialog {
    private EasyDialog dialog;
    private OnFilterSelectedListener listener;

    private static final int DURATION = 100;

    public FilterDialog(Activity context, View attachedView, List<String> data, int defIndex) {
        dialog = new EasyDialog(context)
                .setLayoutResourceId(R.layout.dialog_list_view)
                .setGravity(1)
                .setBackgroundColor(context.getResources().getColor(R.color.white))
                .setLocationByAttachedView(attachedView)
                .setAnimationAlphaShow(500, 0,1f)
                .setAnimationAlphaDismiss(300, 1, 0f)
                .setTouchOutsideDismiss(true)
                .setMatchParent(false)
                .setMarginLeftAndRight(24,24)
                .setOutsideColor(context.getResources().getColor(R.color.transparent));


        LinearLayout listView = (LinearLayout) dialog.getContentView().findViewById(R.id.list_view);
        float qbpx30 = context.getResources().getDimension(R.dimen.qb_px_30);
        // The container gets at least one qb_px_30 of height per entry, so five entries reserve
        // five times that dimension before the rows are laid out.
        listView.setMinimumHeight((int) (data.size() * qbpx30));
        // Parsed once before the loop; Color.parseColor throws IllegalArgumentException if the
        // configured string is not a valid color.
        int navigationTextColor = Color.parseColor(AppConfig.navigationColor);
        for (int i = 0; i < data.size(); i++) {
            String title = data.get(i);
            TextView v = (TextView) LayoutInflater.from(context).inflate(R.layout.list_item, null);
            v.setMinHeight((int) qbpx30);

            v.setText(title);
            listView.addView(v);
            // A defIndex outside 0..size-1, such as -1, leaves every row unhighlighted.
            if (i == defIndex) {
                v.setBackgroundColor(Color.parseColor("#0074FF"));
                v.setTextColor(navigationTextColor);
            }
            // Copied into a final local so each anonymous listener keeps its own position instead
            // of reading the changing loop variable.
            final int index = i;
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener field is read at click time, so setOnFilterSelectedListener may
                    // be called after construction; with no listener set, a tap only closes the
                    // dialog.
                    if (listener != null) {
                        listener.onFilterSelected(index);
                    }
                    dialog.dismiss();
                }
            });
        }

    }

    public void setOnFilterSelectedListener(OnFilterSelectedListener listener) {
        this.listener = listener;
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (isShowing()) {
            dialog.dismiss();
        }
    }

    public void show() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public interface OnFilterSelectedListener {
        void onFilterSelected(int index);
    }
}
