/*
 * A plain RecyclerView adapter over a list of address results, each row showing a title, content
 * and a checkbox-style mark. A tap clears every entry's flag, sets the tapped entry's flag and
 * reports the position to the callback. The adapter never notifies itself, so the callback has to
 * refresh the list for the new mark to show.
 */
package com.elberel.sjdl.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elberel.sjdl.R;
import com.elberel.sjdl.connector.AmapAdapterCallback;
import com.elberel.sjdl.entity.AMapAdderssBan;
import com.elberel.sjdl.utils.MyUtils;

import java.util.ArrayList;

public class AmapAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context mCtx;
    /**
     * The caller's list is kept by reference, and flags are changed on its entries in place, so
     * the caller sees the selection directly.
     */
    ArrayList<AMapAdderssBan> result;
    AmapAdapterCallback callback;

    public AmapAdapter(Context mCtx, ArrayList<AMapAdderssBan> result, AmapAdapterCallback callback) {
        this.mCtx = mCtx;
        this.result = result;
        this.callback = callback;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mCtx).inflate(R.layout.amap_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((MyViewHolder) holder).amap_contact_content.setText(MyUtils.notNull(result.get(position).adderssName));
        ((MyViewHolder) holder).amap_contact_title.setText(MyUtils.notNull(result.get(position).adderssTitle));
        // The mark is drawn by swapping the background image, not by the checkbox's checked state.
        if (result.get(position).cheFlag) {
            ((MyViewHolder) holder).shenzhen.setBackgroundResource(R.mipmap.yes_chebox);
        } else {
            ((MyViewHolder) holder).shenzhen.setBackgroundResource(R.mipmap.no_chebox);
        }

        ((MyViewHolder) holder).amap_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // All flags are cleared first, so at most one entry stays selected. The tapped
                // flag is then false, so the toggle below always sets it to true, and tapping the
                // same row again keeps it selected.
                for (AMapAdderssBan mapBan : result) {
                    mapBan.cheFlag = false;
                }
                result.get(position).cheFlag = !result.get(position).cheFlag;
                callback.Callback(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return result.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they do not follow an entry if the list changes order.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a holder is only reused for the same position
        // and a new one is inflated for every position.
        return position;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView amap_contact_title, amap_contact_content;
        public CheckBox shenzhen;
        public LinearLayout amap_ll;

        public MyViewHolder(View view) {
            super(view);
            // The views are looked up once per holder rather than on every bind.
            amap_contact_title = (TextView) view.findViewById(R.id.amap_contact_title);
            amap_contact_content = (TextView) view.findViewById(R.id.amap_contact_content);
            amap_ll = (LinearLayout) view.findViewById(R.id.amap_ll);
            shenzhen = (CheckBox) view.findViewById(R.id.shenzhen);
        }
    }
}
