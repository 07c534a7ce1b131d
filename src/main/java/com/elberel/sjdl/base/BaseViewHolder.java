/*
 * Wraps a RecyclerView item view and caches its child views by id, so each id costs one
 * findViewById per holder; every setter fetches its view through getView and then sets text,
 * colour, image, visibility or a listener.
 */
package com.elberel.sjdl.base;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views;
    public View convertView;

    public BaseViewHolder(View itemView) {
        super(itemView);
        views = new SparseArray<View>();
        convertView = itemView;
    }

    public <T extends View> T getViews(int viewId) {
        return getView(viewId);
    }

    /**
     * 设置TextView的值
     */
    public void setText(int viewId, CharSequence text) {
        TextView view = getView(viewId);
        view.setText(text);
    }

    public void setTextColor(int viewId, int color) {
        TextView view = getView(viewId);
        view.setTextColor(color);
    }

    /**
     * 设置图片
     */
    public void setImageResource(int viewId, int resId) {
        ImageView view = getView(viewId);
        view.setImageResource(resId);
    }

    public void setVisible(int viewId, boolean visible) {
        View view = getView(viewId);
        // false uses GONE, so the hidden view also gives up its space in the layout.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setOnClickListener(int viewId, View.OnClickListener listener) {
        View view = getView(viewId);
        view.setOnClickListener(listener);

    }

    public void setOnClickListener(View.OnClickListener listener) {
        convertView.setOnClickListener(listener);

    }

    @Deprecated
    public void setOnTouchListener(int viewId, View.OnTouchListener listener) {
        View view = getView(viewId);
        view.setOnTouchListener(listener);
    }

    /**
     * On a cache miss it calls findViewById and stores the result; an id not found in the item
     * stores null, which counts as a miss again next time. The cast is unchecked, so asking for
     * the wrong type fails with ClassCastException where the result is used.
     */
    public <T extends View> T getView(int viewId) {
        //从views中查找是否存在
        View view = views.get(viewId);
        if (view == null) {
            //这里一定要注意当前类继承的是RecyclerView.ViewHolder，不然会报错
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }
}
