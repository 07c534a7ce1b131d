/*
 * Shows a transparent, wrap-sized popup that lists Storage items in a vertical RecyclerView,
 * placed at the top-end corner of the window that holds the parent view. The adapter reports a
 * picked item through this class's cloudCallback. That method passes the item on to the caller's
 * callback and then closes the popup.
 */
package com.elberel.sjdl.popu;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.elberel.sjdl.R;
import com.elberel.sjdl.adapter.BigPopuListAdapter;
import com.elberel.sjdl.connector.BigPopuAdapterCallback;
import com.elberel.sjdl.entity.Storage;

import java.util.List;

public class BigPopWindowUtil implements BigPopuAdapterCallback {


    private PopupWindow pop;
     RecyclerView custmer_recy;
     private LinearLayoutManager gridLayoutManager;

     BigPopuListAdapter adapter;
     BigPopuAdapterCallback specAdapterCallback;

    /**
     * An empty list returns before any window is built, so nothing is shown, but the caller's
     * callback is still stored. top and right are pixel offsets from the top and end edges of the
     * window holding parent.
     */
    public  void initPopWindow(View parent, List<Storage> customerlist,Activity context,BigPopuAdapterCallback
            specAdapterCallback,int top,int right){
        this.specAdapterCallback=specAdapterCallback;
        if (customerlist.size()==0){
            return;
        }

        pop = new PopupWindow(context);
        View view = LayoutInflater.from(context).inflate(R.layout.popupwindow_costu, null);
        custmer_recy=(RecyclerView)view.findViewById(R.id.custmer_recy_pop);
        //生成动态数组，并且转载数据
          gridLayoutManager= new LinearLayoutManager(context);
        custmer_recy.setLayoutManager(gridLayoutManager);
        adapter=new BigPopuListAdapter(context,customerlist,this);
        custmer_recy.setAdapter(adapter);

        pop.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        pop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        pop.setAnimationStyle(R.style.Anim);  //动画效果
        // With a background drawable set, focusable and outside-touchable let a tap outside the
        // content close the popup.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        pop.setBackgroundDrawable(dw);
        pop.setFocusable(true);
        pop.setOutsideTouchable(true);
        pop.setContentView(view);

        pop.showAtLocation(parent, Gravity.END|Gravity.TOP,right, top);

    }


    public  void dismiss(){
        pop.dismiss();
    }

    @Override
    public void cloudCallback(Storage storage) {

        // The caller is notified before the popup closes, so it sees the choice while the list is
        // still on screen.
        specAdapterCallback.cloudCallback(storage);
        pop.dismiss();

    }
}
