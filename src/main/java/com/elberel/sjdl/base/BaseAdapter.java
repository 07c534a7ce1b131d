/*
 * A base RecyclerView adapter that inflates one layout per row, wraps it in a BaseViewHolder and
 * passes each item with its position to the subclass's bindViewHolder. The backing list is never
 * null, because a null passed to the constructor or to setDataList becomes an empty ArrayList.
 * setDataList posts the change notification to run later through a Handler on the calling thread.
 */
package com.elberel.sjdl.base;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    public List<T> mData;
    int mLayoutResId;
    public Context context;
    public BaseAdapter(int layoutResId, List<T> data, Context context) {
        this.mData = data == null ? new ArrayList<T>() : data;
        this.context=context;
        // A zero id leaves mLayoutResId at its default of 0.
        if (layoutResId != 0) {
            this.mLayoutResId = layoutResId;
        }

    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(mLayoutResId, parent, false);
        // Binds ButterKnife-annotated fields of the adapter itself to the newly inflated row, so
        // those fields point to the most recently created row.
        ButterKnife.bind(this,view);
        BaseViewHolder baseViewHolder = new BaseViewHolder(view);
        return baseViewHolder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        bindViewHolder(holder, mData.get(position), position);
    }



    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is only recycled for the same position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        // The item id equals the position.
        return position;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public abstract void bindViewHolder(BaseViewHolder baseViewHolder, T item, int position);

    public Context getContext() {
        return context;
    }

    public List<T> getDataList() {
        return mData;
    }

    public void setDataList(List<T> dataList) {
        this.mData = dataList == null ? new ArrayList<T>() : dataList;
        // 通过Handler延后刷新列表
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                BaseAdapter.this.notifyDataSetChanged();
            }
        });

    }
}
