/*
 * Lets the user edit the order-list filters in a dialog shown at the top of the screen, then
 * returns them through OrderScreenPopWindowCallback. The filters are date type, time range, rent
 * range, payment state and returned-equipment type. The constructor copies the current filter
 * values into public fields, inflates the layout, shows the BoxDialog and binds the views with
 * ButterKnife. Only then does it attach the checkbox listeners and fill the views, because the
 * view fields are null before binding. onCheckedChanged keeps each pair of checkboxes to at most
 * one checked, and onViewClicked, reached through the binding's click listeners, resets the
 * filters, confirms them or opens a time picker.
 */
package com.elberel.sjdl.popu;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.elberel.sjdl.R;
import com.elberel.sjdl.connector.OrderScreenPopWindowCallback;
import com.elberel.sjdl.utils.DateUtil;
import com.elberel.sjdl.utils.EditTextUtils;
import com.elberel.sjdl.utils.MyUtils;
import com.elberel.sjdl.view.MyEditText;

import java.util.Calendar;
import java.util.Date;

/**
 * 首页订单弹窗筛选条件控件
 */

public class OrderScreenPopWindow implements CompoundButton.OnCheckedChangeListener {

    CheckBox rbLeaseTime;//租赁时间
    CheckBox rbReturnTime;//归还时间
    TextView tvStratTime;//开始时间
    TextView tvEndTime;//结束时间
    MyEditText ceLowMoney;//最少租金
    MyEditText ceMaxMoney;//最多租金
    Button btnClean;
    Button btnConfirm;
    LinearLayout llPopRoot;
    CheckBox rbEquipmentRaw;//原设备
    CheckBox rbEquipmentElse;//更换设备
    CheckBox rbPayAlready;//已支付
    CheckBox rbPayNot;//未支付



    private TimePickerView pvTime;

    private Context mContext;
    private BoxDialog boxDialog;
    OrderScreenPopWindowCallback callback;

    //N（未支付）||Y（已支付）
    public String paymentFlag;//支付状态
    //归还设备类型（0：原设备 1：其他设备）,
    public String returnMerchantType;//归还设备类型

    public String maxPrice;//最高租金
    public String minPrice;//最低租金
    public String endTime;//结束时间
    public String startTime;//开始时间
    public String searchDateType;//时间类型
    /**
     * Compared with the "今日订单" label; for that value the time fields are locked and a reset fills
     * in the bounds of the current day.
     */
    public String type;

    public OrderScreenPopWindow(Context context, String searchDateType, String startTime, String endTime, String minPrice, String maxPrice, String returnMerchantType, String paymentFlag,String type, OrderScreenPopWindowCallback callback) {
        mContext = context;
        this.callback = callback;
        this.searchDateType = searchDateType;
        this.startTime = startTime;
        this.endTime = endTime;
        this.minPrice = minPrice;
        this.maxPrice = maxPrice;
        this.returnMerchantType = returnMerchantType;
        this.paymentFlag = paymentFlag;
        this.type = type;
        View inflate = LayoutInflater.from(context).inflate(R.layout.order_drawerlayout_layout, null, false);
        boxDialog = new BoxDialog(context, inflate, BoxDialog.LocationView.TOP);
        boxDialog.getWindow().setWindowAnimations(R.style.BoxDialogAnimBottom);
        //是否可取消
        boxDialog.setisCancelable(true);
        //点击空白处是否能关闭
        boxDialog.setisCanceledOnTouchOutside(true);
        boxDialog.show();
        //控件绑定
        ButterKnife.bind(this, inflate);
        rbLeaseTime.setOnCheckedChangeListener(this);
        rbReturnTime.setOnCheckedChangeListener(this);
        rbEquipmentRaw.setOnCheckedChangeListener(this);
        rbEquipmentElse.setOnCheckedChangeListener(this);
        rbPayAlready.setOnCheckedChangeListener(this);
        rbPayNot.setOnCheckedChangeListener(this);

        setTextData();


    }

    /**
     * Copies the fields into the views. searchDateType, paymentFlag and returnMerchantType must be
     * non-null, because equals is called on them; an empty string, as set by a reset, leaves both
     * boxes of that pair unchecked.
     */
    void setTextData() {
        if ("今日订单".equals(type)){
            // These run after binding has attached click listeners, so making the time texts
            // unclickable stops taps on them from opening the picker.
            tvStratTime.setClickable(false);
            tvEndTime.setClickable(false);
        }
        tvStratTime.setText(startTime);
        tvEndTime.setText(endTime);
        ceLowMoney.setText(minPrice);
        ceMaxMoney.setText(maxPrice);
        EditTextUtils.setDecimalDigits(ceLowMoney, 2, 2, 0.01, 99);
        EditTextUtils.setDecimalDigits(ceMaxMoney, 2, 2, 0.01, 99);
        // searchDateType "1" checks the lease-time box and "2" checks the return-time box; any
        // other value checks neither.
        rbLeaseTime.setChecked(searchDateType.equals("1") ? true : false);
        rbReturnTime.setChecked(searchDateType.equals("2") ? true : false);
        rbPayAlready.setChecked(paymentFlag.equals("Y") ? true : false);
        rbPayNot.setChecked(paymentFlag.equals("N") ? true : false);
        rbEquipmentRaw.setChecked(returnMerchantType.equals("0") ? true : false);
        rbEquipmentElse.setChecked(returnMerchantType.equals("1") ? true : false);
    }

    // 重置、确认及时间选择的点击处理
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnClean:
                // A reset restores date type "1", clears every other filter and redraws the views;
                // nothing is sent to the callback until confirm.
                searchDateType = "1";
                if ("今日订单".equals(type)){
                    // For that type the range covers the whole current day, built from the date
                    // string that MyUtils.getOutTradeNo2 returns for the current time.
                    startTime = MyUtils.getOutTradeNo2(System.currentTimeMillis())+" 00:00:00";
                    endTime = MyUtils.getOutTradeNo2(System.currentTimeMillis())+" 23:59:59";
                }else {
                    startTime = "";
                    endTime = "";
                }
                minPrice = "";
                maxPrice = "";
                returnMerchantType = "";
                paymentFlag = "";
                setTextData();
                break;

            case R.id.btnConfirm:
                startTime = tvStratTime.getText().toString().trim();
                endTime = tvEndTime.getText().toString().trim();
                minPrice = ceLowMoney.getText().toString().trim();
                maxPrice = ceMaxMoney.getText().toString().trim();

                // If neither date box is checked, searchDateType keeps its previous value rather
                // than being cleared.
                if (rbLeaseTime.isChecked())
                    searchDateType = "1";
                if (rbReturnTime.isChecked())
                    searchDateType = "2";

                if (rbPayAlready.isChecked())
                    paymentFlag = "Y";
                if (rbPayNot.isChecked())
                    paymentFlag = "N";

                if (rbEquipmentRaw.isChecked())
                    returnMerchantType = "0";
                if (rbEquipmentElse.isChecked())
                    returnMerchantType = "1";

                // A pair with both boxes checked or both unchecked becomes an empty string,
                // meaning no payment or equipment filter; with one box of a pair checked, the
                // value set above stays.
                if (rbPayAlready.isChecked() && rbPayNot.isChecked())
                    paymentFlag = "";
                if (!rbPayAlready.isChecked() && !rbPayNot.isChecked())
                    paymentFlag = "";
                if (rbEquipmentElse.isChecked() && rbEquipmentRaw.isChecked())
                    returnMerchantType = "";
                if (!rbEquipmentElse.isChecked() && !rbEquipmentRaw.isChecked())
                    returnMerchantType = "";
                // Prices and times go out as the trimmed view text, so an empty field gives an
                // empty string.
                callback.PopWindowCallback(searchDateType, startTime, endTime, minPrice, maxPrice, returnMerchantType, paymentFlag);
                boxDialog.dismiss();
                break;

            case R.id.tvStratTime:
            // R.id.endTime is the ID the binding uses for tvEndTime; either time text is passed on
            // as the view that receives the picked value.
            case R.id.endTime:
                pickTime((TextView) view);
                break;
        }
    }

    private void pickTime(final TextView view) {
        // Closes a picker still open from an earlier tap before building a new one.
        if (pvTime != null && pvTime.isShowing()) {
            pvTime.dismiss();
        }

        // 一个月前的日期
        Date date_startTime =
                DateUtil.addDateMonth(new Date(), -1);
        int int_startYear = DateUtil.getYearDate(date_startTime);
        int int_startMonth = DateUtil.getMonthDate(date_startTime);
        int int_startDay = DateUtil.getDayDate(date_startTime);
        // 再往前29天的日期
        Date date_endTime = DateUtil.addDays(date_startTime, -29);
        int int_endYear = DateUtil.getYearDate(date_endTime);
        int int_endMonth = DateUtil.getMonthDate(date_endTime);
        int int_endDay = DateUtil.getDayDate(date_endTime);

        // 可选范围的起点（较早的日期）
        Calendar selectedDate_startTime = Calendar.getInstance();
        // Calendar months count from zero, hence the minus one on the DateUtil month; set(year,
        // month, day) leaves the current time of day from getInstance in place.
        selectedDate_startTime.set(int_endYear, int_endMonth - 1, int_endDay);
        // 可选范围的终点，也是默认选中的日期
        Calendar selectedDate_endTime = Calendar.getInstance();
        selectedDate_endTime.set(int_startYear, int_startMonth - 1, int_startDay);

        pvTime = new TimePickerBuilder(mContext, (Date date, View v) -> {

            // The parts are joined without zero padding, so month 3 and minute 5 appear as "-3-"
            // and ":5"; confirm later reads this text back as the time filter.
            String str_getYear = "" + DateUtil.getYearDate(date);
            String str_getMonth = "" + DateUtil.getMonthDate(date);
            String str_getDay = "" + DateUtil.getDayDate(date);

            String str_hour = "" + DateUtil.getHour(date);// 小时
            String str_minute = "" + DateUtil.getMinute(date);// 分钟
            String str_second = "" + DateUtil.getSecond(date);// 秒
            view.setText(str_getYear + "-" + str_getMonth + "-" + str_getDay
                    + " " + str_hour + ":" + str_minute + ":" + str_second);
        }).setRangDate(selectedDate_startTime, selectedDate_endTime)
                .setLabel("年", "月", "日", "时", "分", "秒").isDialog(true)
                .setType(new boolean[] { true, true, true, true, true, true })
                .setDate(selectedDate_endTime).build();
        Dialog mDialog = pvTime.getDialog();
        Window dialogWindow = mDialog.getWindow();
        // The dialog is shown only when it has a window, after its padding is removed and its
        // width is set to match the parent.
        if (dialogWindow != null) {
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);

            WindowManager.LayoutParams lp=dialogWindow.getAttributes();
            lp.width=WindowManager.LayoutParams.MATCH_PARENT;
            lp.horizontalMargin = 0f;
            dialogWindow.setAttributes(lp);
            mDialog.show();
        }

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checking one box of a pair unchecks its partner, which fires this listener again with
        // isChecked false and changes nothing; unchecking a box never touches the other, so both
        // boxes may end up unchecked.
        switch (buttonView.getId()) {
            case R.id.rbLeaseTime:
                if (isChecked) {
                    rbReturnTime.setChecked(false);
                }
                break;
            case R.id.rbReturnTime:
                if (isChecked) {
                    rbLeaseTime.setChecked(false);
                }
                break;
            case R.id.rbEquipmentRaw:
                if (isChecked) {
                    rbEquipmentElse.setChecked(false);
                }
                break;
            case R.id.rbEquipmentElse:
                if (isChecked) {
                    rbEquipmentRaw.setChecked(false);
                }
                break;
            case R.id.rbPayAlready:
                if (isChecked) {
                    rbPayNot.setChecked(false);
                }
                break;
            case R.id.rbPayNot:
                if (isChecked) {
                    rbPayAlready.setChecked(false);
                }
                break;
        }
    }
}
