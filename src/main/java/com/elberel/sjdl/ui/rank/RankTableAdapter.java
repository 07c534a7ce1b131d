/*
 * Shows merchant ranking rows in a RecyclerView and can scroll through them automatically. The
 * adapter keeps the list it was given: addData and clearData change that list in place, while
 * updateData swaps in another one. rollData starts a Timer whose task posts each step to mHandler,
 * which advances currentIndex and scrolls the RecyclerView passed to setLayoutManager. No
 * scrolling happens unless setLayoutManager has been called, and its attach listener stops the
 * timer on detach and restarts it on reattach.
 */
package com.elberel.sjdl.ui.rank;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elberel.sjdl.R;
import com.elberel.sjdl.entity.MerchantRankData;

import java.text.DecimalFormat;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class RankTableAdapter extends RecyclerView.Adapter<RankTableAdapter.RankHolder> {
    private Context mContext;
    private List<MerchantRankData.DataBean.ListBean> rankList;
    /**
     * A value of 1 selects the home_rank_item layout with no row striping; any other value uses
     * rank_item with alternating backgrounds.
     */
    private int type = 1;
    private RecyclerView parent;
    private Timer timer;

    /**
     * Uses the Looper of the thread that constructs the adapter, so the scroll steps run on that
     * thread.
     */
    private Handler mHandler = new Handler();
    private int currentIndex = 0;
    private boolean rollPaused = false;

    public RankTableAdapter(Context context, List<MerchantRankData.DataBean.ListBean> rankList,int type) {
        this.mContext = context;
        this.rankList = rankList;
        this.type = type;
    }

    public void updateData(List<MerchantRankData.DataBean.ListBean> data) {
        rankList = data;
        notifyDataSetChanged();
    }

    public void addData(List<MerchantRankData.DataBean.ListBean> data) {
        // Appends to the list held since construction, so the caller's list changes too.
        rankList.addAll(data);
        notifyDataSetChanged();
    }

    public void clearData(){
        if(rankList!=null){
            rankList.clear();
        }
        notifyDataSetChanged();
    }

    public void setFilter(int key){
        if(rankList==null || rankList.size()==0){
            return;
        }
        // The sort order comes from ListBean's own comparison, which this static key feeds, so the
        // key is shared by every list sorted afterwards.
        MerchantRankData.DataBean.ListBean.filter = key;
        Collections.sort(rankList);
        notifyDataSetChanged();
    }

    @Override
    public RankHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemLayoutView;
        if(type==1){//首页
            itemLayoutView = LayoutInflater.from(mContext).inflate(R.layout.home_rank_item, parent, false);
        }  else {
            itemLayoutView = LayoutInflater.from(mContext).inflate(R.layout.rank_item, parent, false);
        }
        return new RankHolder(itemLayoutView);
    }

    @Override
    public void onBindViewHolder(RankHolder holder, int position) {
        MerchantRankData.DataBean.ListBean item = rankList.get(position);
        // The rank is the 1-based position in the current order, so it follows any setFilter sort.
        holder.num.setText(position +1 + "");
        holder.name.setText(item.getName());
        holder.type.setText(item.getType_name());
        // Turnover is reformatted to two decimals, e.g. "12.5" shows as 12.50.
        holder.money.setText(new DecimalFormat("#0.00").format(Double.parseDouble(item.getTotal_turnover())));
        holder.volume.setText(item.getUse_time());

        if(type!=1) {
            if (position % 2 == 0) {
                holder.self.setBackgroundColor(0xffffffff);
            } else {
                holder.self.setBackgroundColor(0xfffef7e7);
            }
        }
    }

    @Override
    public int getItemCount() {
        return rankList.size();
    }

    public void setLayoutManager(RecyclerView recycleView) {
        parent = recycleView;
        parent.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // Restarts only when a detach stopped a running timer; rollData then begins again
                // from index 0.
                if (rollPaused) {
                    rollPaused = false;
                    rollData();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                    rollPaused = true;
                }
                // Removes scroll steps that were posted but have not run yet.
                mHandler.removeCallbacksAndMessages(null);
            }
        });
    }

    public void rollData() {
        if (timer != null) {
            timer.cancel();
        }
        currentIndex=0;
        // With fewer than 3 rows no new timer starts, although any earlier one has already been
        // cancelled.
        if(rankList.size()<3){
            return;
        }
        timer = new Timer();
        //每2秒执行一次run方法 用的是定时任务
        timer.scheduleAtFixedRate(new RollTask(), 2000, 2000);
    }

    private class RollTask extends TimerTask {
        @Override
        public void run() {
            //判断一下list  如果list为空 没有数据 就没必要走定时任务了
            if (rankList == null || rankList.isEmpty()) {
                if(timer!=null) {
                    timer.cancel();
                }
            }
            //使用Looper把当前任务添加到主线程的消息队列中
            mHandler.post(() -> {
                // Wraps to 0 after the last row, so with 5 rows the positions go 1, 2, 3, 4, 0, 1.
                currentIndex++;
                if (currentIndex >= rankList.size()) {
                    currentIndex = 0;
                }
                if(parent != null){
                    parent.scrollToPosition(currentIndex);
                }
            });
        }
    }

    public static class RankHolder extends RecyclerView.ViewHolder{
        View self;
        TextView num;
        TextView name;
        TextView type;
        TextView money;
        TextView volume;

        public RankHolder(View itemView) {
            super(itemView);
            self = itemView;
            num = itemView.findViewById(R.id.rank_num);
            name = itemView.findViewById(R.id.store_name);
            type = itemView.findViewById(R.id.store_type);
            money = itemView.findViewById(R.id.total_income);
            volume = itemView.findViewById(R.id.total_volume);
        }
    }
}
