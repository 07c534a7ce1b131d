/*
 * Builds a list-picking dialog in code, with no layout file: one 48dp-tall row per label inside a
 * ScrollView, then a fixed cancel row. Each row's click listener captures its own index. Rows and
 * cancel both go through finish, which dismisses the dialog first and then tells the listener, if
 * any, the status and chosen item. items must hold at least as many entries as labels, since a tap
 * on row i reads items.get(i).
 */
package com.elberel.sjdl.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.List;

/**
 * 列表选择弹窗
 * Shows one row per label. Tapping row i reports status "OK" with items.get(i); the 取消 button
 * reports "CANCEL" with null. The dialog closes in both cases.
 */
public class ListDialog<T> extends Dialog {

    private static final String STATUS_OK = "OK";
    private static final String STATUS_CANCEL = "CANCEL";

    private OnResultListener<T> listener;

    /**
     * @param labels 显示的文字，与items按位置对应
     * @param items  选中后回调的数据
     */
    public ListDialog(Context context, List<String> labels, final List<T> items, OnResultListener<T> listener) {
        super(context);
        this.listener = listener;
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        float density = context.getResources().getDisplayMetrics().density;
        // Row height in pixels; for example, at density 2.0 a row is 96 px.
        int rowHeight = (int) (48 * density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout listLayout = new LinearLayout(context);
        listLayout.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < labels.size(); i++) {
            // Copied into a final local so each click listener keeps its own row index instead of
            // the loop variable.
            final int index = i;
            TextView row = createRow(context, labels.get(i), rowHeight);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish(STATUS_OK, items.get(index));
                }
            });
            listLayout.addView(row);
        }
        ScrollView scrollView = new ScrollView(context);
        scrollView.addView(listLayout);
        // At most six rows are visible; longer lists scroll.
        int maxHeight = rowHeight * Math.min(labels.size(), 6);
        // Worked example at density 2.0: 3 labels give 288 px, and 10 labels stop at 576 px. An
        // empty list gives height 0, leaving only the cancel row.
        root.addView(scrollView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, maxHeight));

        TextView cancel = createRow(context, "取消", rowHeight);
        cancel.setTextColor(Color.parseColor("#999999"));
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish(STATUS_CANCEL, null);
            }
        });
        root.addView(cancel);
        setContentView(root);
    }

    private TextView createRow(Context context, String text, int height) {
        TextView row = new TextView(context);
        row.setText(text);
        row.setGravity(Gravity.CENTER);
        row.setTextColor(Color.parseColor("#333333"));
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        row.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        return row;
    }

    private void finish(String status, T data) {
        // Dismissed before the callback runs, so the listener receives a dialog that is already
        // closing.
        dismiss();
        // A null listener is allowed; the dialog then just closes.
        if (listener != null) {
            listener.onResult(this, status, data);
        }
    }

    /**
     * 选择结果回调
     */
    public interface OnResultListener<T> {
        void onResult(ListDialog<T> dialog, String status, T data);
    }
}
