/*
 * Full-screen drop-down panel for entering a time-based charge: a billing period of 60 or 30
 * minutes chosen with radio buttons, a fixed free duration, a charge and a daily cap. Tapping a
 * preset such as "2-20" in a four-column grid fills the charge and cap fields through
 * apadterCallback. Confirm checks all four values and passes them to the
 * OnPopItemSelectedListener, which must be set beforehand. showAsDropDown plays an entry animation
 * on the root layout, and the animated dismiss plays an exit animation before closing, guarded by
 * isDismiss against repeated taps.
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
import android.widget.RadioGroup;
import android.widget.TextView;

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

public class CommeecialPopWindow extends PopupWindow implements CommPopuItmeApadterCallback, BigPopuAdapterCallback {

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

    RadioGroup rgPopuTime;
    TextView tvMfsc;
    ClearEditTextNoSphe ceMfscMoney;
    ClearEditTextNoSphe ceMfscYuan;
    TextView tvTimeMoney;

    /**
     * Set from the start of an animated dismiss until its exit animation ends, and cleared on each
     * show; while it is set, further dismiss calls return at once.
     */
    private boolean isDismiss = false;//防止连续点击事件   实现dismiss消失事件


    List<CommGalleryBean> list= new ArrayList<>();
    /**
     * Each preset is "charge-cap" with two parts, and apadterCallback reads parts 0 and 1 in that
     * order.
     */
    String strArr[]={"2-20","2-30","1.5-20","1.5-30","1-20","1-30","3-20","2.5-30"};

    /**
     * The billing period in minutes; it stays 60 until the radio group reports a different handled
     * button.
     */
    String cheTime="60";
    /**
     * The free-duration text sent to the listener; initView gives it a fixed value before Confirm
     * can be pressed.
     */
    String Mfsc="";

    public CommeecialPopWindow(Activity context) {
        this.context = context;

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        window = inflater.inflate(R.layout.pop_comm_show, null);

        this.setContentView(window);
        this.setWidth(UIUtils.getScreenWidth(context));
        // The panel starts at full screen size; showAsDropDown may shrink the height on Android N
        // and later.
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

        rgPopuTime =window.findViewById(R.id.rgPopuTime);
        tvMfsc =window.findViewById(R.id.tvMfsc);
        ceMfscMoney =window.findViewById(R.id.ceMfscMoney);
        ceMfscYuan =window.findViewById(R.id.ceMfscYuan);

        //控制输入的小数位数，根据输入的大小范围
        EditTextUtils.setDecimalDigits(ceMfscMoney,2,2,0.01,99);
        EditTextUtils.setDecimalDigits(ceMfscYuan,2,2,0.01,99);


        rvList = window.findViewById(R.id.rvList);
        btnClean = window.findViewById(R.id.btnClean);
        tvTimeMoney =window.findViewById(R.id.tvTimeMoney);
        btnConfirm =window.findViewById(R.id.btnConfirm);
        // Only the 60- and 30-minute buttons are handled. Any other checked id leaves cheTime and
        // the label as they were. The label shows the chosen minutes followed by the per-charge
        // text.
        rgPopuTime.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.rbTime60:
                        cheTime="60";
                        tvTimeMoney.setText(cheTime+"分钟收费/元");
                        break;

                    case R.id.rbTime30:
                        cheTime="30";
                        tvTimeMoney.setText(cheTime+"分钟收费/元");
                        break;
                }
            }});

        Mfsc="5分钟";
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in this order and stop at the first failure with a toast, so the
                // listener only gets complete input.
                if (TextUtils.isEmpty(cheTime)){
                    ToastUtil.INSTANCE.showToast(context,"请选择时间");
                    return;
                }
                if (TextUtils.isEmpty(Mfsc)){
                    ToastUtil.INSTANCE.showToast(context,"请选择免费时长");
                    return;
                }

                if (TextUtils.isEmpty(ceMfscMoney.getText().toString().trim())){
                    ToastUtil.INSTANCE.showToast(context,"请输入收费/元");
                    return;
                }
                if (TextUtils.isEmpty(ceMfscYuan.getText().toString().trim())){
                    ToastUtil.INSTANCE.showToast(context,"请输入日封顶/元");
                    return;
                }

                // The listener receives its arguments in this order: period, free duration,
                // charge, cap. Both amounts are trimmed.
                mOnPopItemSelectedListener.popItemSelected(cheTime,Mfsc,ceMfscMoney.getText().toString().trim(),
                        ceMfscYuan.getText().toString().trim());

                // Closes through PopupWindow directly, skipping the exit animation and the
                // isDismiss guard.
                CommeecialPopWindow.super.dismiss();

            }
        });


        // Four presets per row, so the eight presets fill two full rows.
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
     * On Android N and later the height becomes the space below the anchor. For example, a
     * 2340-pixel screen with the anchor's visible bottom at 540 gives 1800. With a navigation bar
     * the app's display height is used; otherwise the real screen size from DisplayHelper is used.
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

                CommeecialPopWindow.super.dismiss();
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
                    CommeecialPopWindow.super.dismiss();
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
     * new Handler() binds to the calling thread's looper, so the close runs on a later message
     * instead of inside onAnimationEnd.
     */
    private void dismiss4Pop() {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                CommeecialPopWindow.super.dismiss();
            }
        });
    }


    /**
     * position is not used. The preset is split on "-"; for example, "1.5-30" puts 1.5 in the
     * charge field and 30 in the daily-cap field. notifyDataSetChanged redraws every grid cell
     * first.
     */
    @Override
    public void apadterCallback(String str, int position) {


        if (adapter!=null){
            adapter.notifyDataSetChanged();
        }

        String strr[]=str.split("-");

        ceMfscMoney.setText(strr[0]);
        ceMfscYuan.setText(strr[1]);


    }

    /**
     * Required by BigPopuAdapterCallback; it does nothing in this panel.
     */
    @Override
    public void cloudCallback(Storage storage) {

    }


    /**
     * Receives period minutes, free duration, charge and daily cap, with the two amounts trimmed
     * and non-empty.
     */
    public interface OnPopItemSelectedListener {

        void popItemSelected(String cheTime, String mfsc, String ceMfsc,String ceYuan);

    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    public void setOnItemSelectedListener(OnPopItemSelectedListener listener) {
        this.mOnPopItemSelectedListener = listener;
    }

}
