/*
 * Full-screen drop-down panel for entering three prices, for 3, 5 and 12 hours. Tapping a preset
 * such as "3-6-10" in a four-column grid fills the three fields through apadterCallback. Confirm
 * checks that all three fields hold text and hands them to the OnPopItemSelectedListener, which
 * must be set before the user presses Confirm. showAsDropDown plays an entry animation on the root
 * layout. The animated dismiss uses isDismiss so that repeated taps start the closing only once.
 */
package com.elberel.sjdl.popu;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.elberel.sjdl.R;
import com.elberel.sjdl.adapter.PopuCommAdapter;
import com.elberel.sjdl.connector.BigPopuAdapterCallback;
import com.elberel.sjdl.connector.CommPopuItmeApadterCallback;
import com.elberel.sjdl.entity.CommGalleryBean;
import com.elberel.sjdl.entity.Storage;
import com.elberel.sjdl.utils.DisplayHelper;
import com.elberel.sjdl.utils.EditTextUtils;
import com.elberel.sjdl.utils.ToastUtil;
import com.elberel.sjdl.utils.UIUtils;
import com.elberel.sjdl.view.ClearEditTextNoSphe;

import java.util.ArrayList;
import java.util.List;

public class CommeecialLinePopWindow extends PopupWindow implements  CommPopuItmeApadterCallback, BigPopuAdapterCallback {

    private Activity context;

    private OnPopItemSelectedListener mOnPopItemSelectedListener;

    private View window;

    private Animation animationIn, animationOut;


    private LinearLayout llPopdis;

    private LinearLayout id_ll_root;


    RecyclerView rvList;
    PopuCommAdapter adapter;

    Button btnClean;
    Button btnConfirm;

    ClearEditTextNoSphe Time3Money;
    ClearEditTextNoSphe Time5Money;
    ClearEditTextNoSphe Time12Money;

    /**
     * Set from the start of an animated dismiss until its exit animation ends, and cleared on each
     * show; while it is set, further dismiss calls return at once.
     */
    private boolean isDismiss = false;//防止连续点击事件   实现dismiss消失事件


    List<CommGalleryBean> list= new ArrayList<>();
    /**
     * Each preset holds three numbers separated by "-", in the order of the 3-, 5- and 12-hour
     * fields; apadterCallback relies on that order and on there being three parts.
     */
    String strArr[]={"3-6-10","2-6-10","1.5-4-10","1.5-4-20","1-3-10","1-2-8"};

    public CommeecialLinePopWindow(Activity context) {
        this.context = context;

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        window = inflater.inflate(R.layout.pop_comm_line_show, null);

        this.setContentView(window);
        // The panel starts at full screen size; showAsDropDown may shrink the height on Android N
        // and later.
        this.setWidth(UIUtils.getScreenWidth(context));
        this.setHeight(UIUtils.getScreenHeight(context));

        this.setAnimationStyle(R.style.WindowStyle);
        // 设置可触
        this.setFocusable(true);
        //点击外部dismiss
        this.setOutsideTouchable(true);

        this.update();

        this.setBackgroundDrawable(context.getResources().getDrawable(android.R.color.transparent));


        // 设置弹出窗体动画效果
        this.animationIn = AnimationUtils.loadAnimation(context, R.anim.photo_album_show);
        this.animationOut = AnimationUtils.loadAnimation(context, R.anim.photo_album_dismiss);

        // initView looks up its views in the inflated window, so it must run after the inflate
        // above.
        initView();

    }


    private void initView(){

        // Wraps each preset string in a bean for the grid adapter, keeping the order of strArr.
        for (int i = 0; i
                < strArr.length ; i++) {
            CommGalleryBean bean=new CommGalleryBean();
            bean.mTitle = strArr[i];
            list.add(bean);
        }

        id_ll_root = window.findViewById(R.id.llPopRoot);
        llPopdis = window.findViewById(R.id.llPopdis);

        Time3Money =window.findViewById(R.id.Time3Money);
        Time5Money =window.findViewById(R.id.Time5Money);
        Time12Money=window.findViewById(R.id.Time12Money);

        //控制输入的小数位数，根据输入的大小范围
        EditTextUtils.setDecimalDigits(Time3Money,2,2,0.01,99);
        EditTextUtils.setDecimalDigits(Time5Money,2,2,0.01,99);
        EditTextUtils.setDecimalDigits(Time12Money,2,2,0.01,99);

        rvList = window.findViewById(R.id.rvList);

        btnClean = window.findViewById(R.id.btnClean);
        btnConfirm =window.findViewById(R.id.btnConfirm);

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in field order and stop at the first empty field with a toast, so
                // nothing reaches the listener until all three fields hold text.
                if (TextUtils.isEmpty(Time3Money.getText().toString().trim())){
                    ToastUtil.INSTANCE.showToast(context,"请输入3小时收费/元");
                    return;
                }
                if (TextUtils.isEmpty(Time5Money.getText().toString().trim())){
                    ToastUtil.INSTANCE.showToast(context,"请输入5小时收费/元");
                    return;
                }
                if (TextUtils.isEmpty(Time12Money.getText().toString().trim())){
                    ToastUtil.INSTANCE.showToast(context,"请输入12小时收费/元");
                    return;
                }

                mOnPopItemSelectedListener.popItemSelected(Time3Money.getText().toString().trim(),
                        Time5Money.getText().toString().trim(),Time12Money.getText().toString().trim());

                // Closes through PopupWindow directly, skipping the exit animation and the
                // isDismiss guard.
                CommeecialLinePopWindow.super.dismiss();

            }
        });


        // Four presets per row, so the six presets fill two rows (4 + 2).
        rvList.setLayoutManager(new GridLayoutManager(context,4));
        adapter=new PopuCommAdapter(context,list,this);
        rvList.setAdapter(adapter);
        llPopdis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Tapping this area goes through the animated dismiss below rather than closing at
                // once.
                dismiss();
            }
        });

    }

    /**
     * On Android N and later the height becomes the space left below the anchor. For example, a
     * 1920-pixel screen with the anchor's visible bottom at 300 gives 1620. With a navigation bar
     * the app's display height is used; otherwise the real screen size comes from DisplayHelper.
     */
    public void showAsDropDown(View anchor) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Rect rect = new Rect();
                anchor.getGlobalVisibleRect(rect);
                if (DisplayHelper.isNavigationBarExist(context)) {
                    int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
                    setHeight(h);
                } else {
                    int[] screenSize = DisplayHelper.getRealScreenSize(context);
                    int h = screenSize[1] - rect.bottom;
                    setHeight(h);
                }
            }
            super.showAsDropDown(anchor);
            // Cleared on every show so that the next dismiss is not blocked by an earlier close.
            isDismiss = false;
            //弹出动画
            id_ll_root.startAnimation(animationIn);

        } catch (Exception e) {
            // A failure while measuring or showing is only logged, and the Clean listener below is
            // still attached.
            e.printStackTrace();
        }
        // The Clean listener is set again on every show, and it closes the panel at once without
        // the exit animation.
        btnClean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                CommeecialLinePopWindow.super.dismiss();
            }
        });

    }

    /**
     * Plays the exit animation on the root layout and closes the window when the animation ends.
     */
    @Override
    public void dismiss() {

        if (isDismiss) {
            return;
        }
        isDismiss = true;
        id_ll_root.startAnimation(animationOut);
        dismiss();
        animationOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation anmin) {

                // Cleared before closing so the panel can be dismissed again after it is next
                // shown.
                isDismiss = false;


                if (Build.VERSION.SDK_INT <= 16) {
                    dismiss4Pop();//低版本系统延后关闭
                } else {
                    CommeecialLinePopWindow.super.dismiss();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }
        });

    }

    /**
     * new Handler() binds to the calling thread's looper, here the thread that ran the animation
     * callback, so the close runs on a later message instead of inside onAnimationEnd.
     */
    private void dismiss4Pop() {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                CommeecialLinePopWindow.super.dismiss();
            }
        });
    }


    /**
     * position is not used. The tapped preset is split on "-" and its parts fill the fields in
     * order; for example, "1.5-4-20" sets the 3-hour field to 1.5, the 5-hour field to 4 and the
     * 12-hour field to 20. notifyDataSetChanged redraws every grid cell first.
     */
    @Override
    public void apadterCallback(String str, int position) {


        if (adapter!=null){
            adapter.notifyDataSetChanged();
        }

        String strr[]=str.split("-");

        Time3Money.setText(strr[0]);
        Time5Money.setText(strr[1]);
        Time12Money.setText(strr[2]);


    }

    /**
     * Required by BigPopuAdapterCallback; it does nothing in this panel.
     */
    @Override
    public void cloudCallback(Storage storage) {

    }

    /**
     * Receives the three trimmed, non-empty price strings in 3-, 5- and 12-hour order.
     */
    public interface OnPopItemSelectedListener {

        void popItemSelected(String Time3Money,String Time5Money,String Time12Money);

    }

    public void setOnItemSelectedListener(OnPopItemSelectedListener listener) {
        this.mOnPopItemSelectedListener = listener;
    }


}
