/*
 * Shows a full-width popup with a four-column grid of ItmeData entries at the top-end of a parent
 * view's window. When the adapter reports a tap through EmptyResponse, this class forwards the
 * position first given to initPopWindow together with the adapter's second argument, then closes
 * the popup.
 */
package com.elberel.sjdl.popu;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.elberel.sjdl.R;
import com.elberel.sjdl.adapter.EquimentPopuAdapter;
import com.elberel.sjdl.connector.EquimentPopwCallback;
import com.elberel.sjdl.entity.ItmeData;

import java.util.List;

public class EquimentPopWindow implements EquimentPopwCallback {


    private PopupWindow pop;
     RecyclerView recyclerView;
    EquimentPopuAdapter adapter;
    int itmePos;
    List<ItmeData> list;

    EquimentPopwCallback callback;


    /**
     * pos is stored and passed back later, and lists goes to the adapter as given. The y offset is
     * top minus 20 pixels; for example, top 200 places the popup 180 pixels below the window's top
     * edge.
     */
    public  void initPopWindow(int pos, List<ItmeData> lists,int top, int right,View parent, Activity context,EquimentPopwCallback callback){
        this.list=lists;
        this.callback=callback;

        this.itmePos=pos;

        pop = new PopupWindow(context);
        View view = LayoutInflater.from(context).inflate(R.layout.equiment_popupwindow, null);
        recyclerView=(RecyclerView)view.findViewById(R.id.recyclerView);
        //生成动态数组，并且转载数据
        recyclerView.setLayoutManager(new GridLayoutManager(context,4));
        adapter=new EquimentPopuAdapter(context,list,this);
        recyclerView.setAdapter(adapter);
        pop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        pop.setAnimationStyle(R.style.Anim);  //动画效果
        ColorDrawable dw = new ColorDrawable(0x00000000);
        pop.setBackgroundDrawable(dw);
        pop.setFocusable(true);
        pop.setOutsideTouchable(true);
        pop.setContentView(view);

        pop.showAtLocation(parent, Gravity.END|Gravity.TOP, right, top-20);
    }


    /**
     * The adapter's pos is ignored. The caller gets the stored itmePos and itpos, and then the
     * popup closes.
     */
    @Override
    public void EmptyResponse(int pos,int itpos) {

        callback.EmptyResponse(itmePos,itpos);

        pop.dismiss();
    }
}
