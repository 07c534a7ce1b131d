/*
 * Shows one order's details and lets the agent mark the order lost or end it. initData sends the
 * detail request using the order number passed in the intent. onResponse routes each reply by its
 * request URL, and setOrderDetailData parses the detail reply into orderDetailData, fills the
 * labels and decides whether the lost-confirm button appears. Both dialogs read orderDetailData
 * for the order id, so their confirm buttons send nothing until the detail reply has arrived. The
 * close dialog and pickTime share the day, hour and minute fields, and these are the values sent
 * when the order is ended.
 */
package com.elberel.sjdl.ui.timeout;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.elberel.sjdl.R;
import com.elberel.sjdl.base.BaseActivity;
import com.elberel.sjdl.connector.HttpRequestCallback;
import com.elberel.sjdl.entity.OrderDetailData;
import com.elberel.sjdl.net.BigHttpUtils;
import com.elberel.sjdl.utils.MyUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * Description:超时详情
 */

public class TimeOutDetailsActivity extends BaseActivity implements HttpRequestCallback {

    ImageView backward;
    TextView textTitle;
    TextView btnTitleRight;
    TextView tvOrderNum;//订单号
    TextView tvOrderPrice;//订单金额
    TextView tvOrderState;//订单状态
    TextView tvOrderDuration;//下单时长
    TextView tvOrderChannel;//支付方式
    TextView tvLeaseMerchant;//租赁商家
    TextView tvLeaseTime;//下单时间
    TextView tvLeaseStrategy;//租赁策略
    TextView tvEquipType;//格口主机类型
    TextView tvEquipNum;//格口主机编号
    TextView tvChargeDeviceNum;//充电板ID编号
    TextView tvMyBenefit;//我的收益
    TextView tvPayState;//还款状态
    LinearLayout llPayState;//还款状态布局
    TextView tvDetailsBenefit;//销售分润
    TextView tvUsrName;//用户名
    Button btLostConfirm;//确定遗失
    TextView btCloseOrder;//关闭订单
    /**
     * Holds the last parsed detail reply. It is null until the first response arrives, and both
     * dialogs read it for the order id and use time.
     */
    private OrderDetailData orderDetailData;
    /**
     * Duration sent with the end-order request, kept as strings. The close dialog fills it first
     * from the parsed use time, then the pickers overwrite it, and it is kept between openings of
     * that dialog.
     */
    private String day = "0", hour = "0", minute = "0";

    @Override
    public void initView() {
        textTitle.setText("订单详情");
        btnTitleRight.setVisibility(View.GONE);
        // The pay-state row is hidden on this screen, and nothing in this class shows it again.
        llPayState.setVisibility(View.GONE);
    }

    /**
     * The view binding wires this to the lost-confirm and close-order buttons and passes the
     * clicked view, so its id picks which dialog opens.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_lost_confirm://确定遗失
                showLostConfirmDialog();
                break;
            case R.id.bt_close_order://关闭订单
                showCloseOrderDialog();
                break;
        }
    }

    @Override
    public void initData() {
        String orderNum = getIntent().getStringExtra("orderNum");
        tvOrderNum.setText("" + orderNum);
        // The detail request is sent only for a non-empty order number. Without one, every label
        // except the order number stays as the layout left it.
        if (!TextUtils.isEmpty(orderNum))
            BigHttpUtils.getBigHttpUtils().getOrderDetailByNum(TimeOutDetailsActivity.this, "https://agent.example/mapi/order/orderDetailTwo", orderNum, this);
    }

    @Override
    protected int getContentViewId(Bundle savedInstanceState) {
        return R.layout.activity_time_out_details;
    }

    @Override
    public void onResponse(String response, String code, String tag) throws JSONException {
        // tag carries the URL the request was made with, so each case must match the URL string
        // passed to BigHttpUtils exactly.
        switch (tag) {
            case "https://agent.example/mapi/order/orderDetailTwo":
                setOrderDetailData(response);
                break;
            case "https://agent.example/mapi/order/lostOrder"://客户遗失后，确定后返回的
                toast("确定遗失成功");
                finish();
                break;
            case "https://agent.example/mapi/order/endOrder":
                finish();
                toast("结束订单成功");
                break;
        }
    }

    private void setOrderDetailData(String request) {
        // Replaces any earlier reply. When getData() is null, no label is touched, and the dialogs
        // still see no data.
        orderDetailData = gson.fromJson(request, OrderDetailData.class);
        OrderDetailData.DataBean data = orderDetailData.getData();
        if (data != null) {
            int status = data.getStatus();
            // A non-empty description is shown. An empty one hides the state label, though the
            // switch below still sets its background.
            String orderStateDescription = MyUtils.getOrderStateDiscription(status);
            if (!TextUtils.isEmpty(orderStateDescription)) {
                tvOrderState.setText(orderStateDescription);
            } else {
                tvOrderState.setVisibility(View.GONE);
            }
            // Statuses 0 and 1 overwrite the description with the in-progress text and a green
            // badge. Status 2 gets blue, and any other value gets orange.
            switch (status) {//0,1进行中
                case 0:
                case 1:
                    tvOrderState.setText("进行中");
                    tvOrderState.setBackgroundResource(R.drawable.shape_order_state_green);
                    break;
                case 2:
                    tvOrderState.setBackgroundResource(R.drawable.shape_order_state_blue);
                    break;
                default:
                    tvOrderState.setBackgroundResource(R.drawable.shape_order_state_orange);
                    break;
            }
            // The pattern always gives two decimals and at least one integer digit, so 12 shows as
            // 12.00 and 0.5 as 0.50.
            DecimalFormat decimalFormat = new DecimalFormat("#0.00");//格式化设置
            tvOrderPrice.setText(decimalFormat.format(data.getTotalPrice()));
            // This method only ever makes the lost-confirm button visible, never hides it. A total
            // of 99 or more, or a use time of at least 7 days, is enough.
            if (data.getTotalPrice() >= 99) {
                btLostConfirm.setVisibility(View.VISIBLE);
            }
            String useTime = data.getUseTime();
            // Example: "8天2小时" splits into "8" and "2小时", giving 8 days, so the button shows. "8天"
            // alone splits into a single element because split drops trailing empty strings, so no
            // day check runs.
            if (!TextUtils.isEmpty(useTime) && useTime.contains("天")) {
                String[] split = useTime.split("天");
                if (split.length == 2) {
                    if (!TextUtils.isEmpty(split[0]) && !TextUtils.isEmpty(split[1])) {
                        int daySize = Integer.parseInt(split[0]);
                        if (daySize >= 7) {
                            btLostConfirm.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
            // The raw use-time text is shown as received, even when the day check above did not
            // apply.
            tvOrderDuration.setText(MyUtils.notNull(useTime));
            tvLeaseMerchant.setText(MyUtils.notNull(data.getMerchantName()));
            tvLeaseTime.setText(MyUtils.notNull(data.getCreateTime()));
            tvLeaseStrategy.setText(MyUtils.notNull(data.getFeeRemark()));
            tvChargeDeviceNum.setText(MyUtils.notNull(data.getDeviceSn()));
            tvUsrName.setText(MyUtils.notNull(data.getUserName()));
            tvOrderChannel.setText(MyUtils.getOderPayType(data.getChannel()));
            tvEquipType.setText(MyUtils.getSlotType(data.getOrderEquipmentType(), data.getCabinetType()));
            tvEquipNum.setText(MyUtils.notNull(data.getBEquipmentSn()));
            tvMyBenefit.setText(MyUtils.notNull(data.getMyProfit()));
        }
    }

    @Override
    public void onFailure(String error, String code, String url) {
        // Only error is shown; code is not used.
        toast(error);
    }

    /**
     * 确定遗失
     */
    private void showLostConfirmDialog() {
        // A fresh dialog is built on every tap. Confirm sends the lost-order request with the
        // order id as text, and its reply comes back through onResponse, which closes the screen.
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();

        View inflate = View.inflate(this, R.layout.layout_lost_confirm_dialog, null);
        alertDialog.setView(inflate);
        Button lostYes = (Button) inflate.findViewById(R.id.bt_confirm);//确定
        Button lostNo = (Button) inflate.findViewById(R.id.bt_cancel);//取消

        lostYes.setOnClickListener((v) -> {
            // With no detail loaded yet, confirm only dismisses the dialog.
            if (orderDetailData != null && orderDetailData.getData() != null)
                BigHttpUtils.getBigHttpUtils().lostOrder(TimeOutDetailsActivity.this, "https://agent.example/mapi/order/lostOrder", orderDetailData.getData().getId() + "", this);
            alertDialog.dismiss();
        });

        lostNo.setOnClickListener((v) -> {//取消关闭对话框不处理任何事
            alertDialog.dismiss();
        });

        alertDialog.show();
        // The window is resized after show(), once the dialog's window is set up, so that it wraps
        // the inflated layout.
        alertDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /**
     * 关闭订单
     */
    private void showCloseOrderDialog() {
        // Builds the return dialog and prefills day, hour and minute from the order's use time.
        // Each value can then be changed with a picker, and confirm sends all three together with
        // the order id.
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        View inflate = View.inflate(this, R.layout.layout_charge_return_dialog, null);
        alertDialog.setView(inflate);

        Button lostYes = (Button) inflate.findViewById(R.id.bt_confirm);//确定
        TextView tvDay = (TextView) inflate.findViewById(R.id.tv_day);//天
        TextView tvHour = (TextView) inflate.findViewById(R.id.tv_hour);//小时
        TextView tvMinute = (TextView) inflate.findViewById(R.id.tv_minute);//分钟

        // Examples: "2天3小时30分钟" gives 2/3/30, "3小时30分钟" gives hour 3 and minute 30, and "45分钟"
        // gives minute 45. A missing hour or minute part after a day or hour part is taken as 0.
        // Fields not parsed keep their earlier values.
        if (orderDetailData != null && orderDetailData.getData() != null) {
            String useTime = orderDetailData.getData().getUseTime();
            if (!TextUtils.isEmpty(useTime)) {
                if (useTime.split("天").length > 1) {
                    day = useTime.split("天")[0];
                    String rest = useTime.split("天")[1];
                    hour = rest.contains("小时") ? rest.split("小时")[0] : "0";
                    minute = rest.endsWith("小时") ? "0" : (rest.contains("小时") ? rest.split("小时")[1] : rest).split("分钟")[0];
                } else {
                    if (useTime.contains("小时")) {
                        hour = useTime.split("小时")[0];
                        minute = useTime.endsWith("小时") ? "0" : useTime.split("小时")[1].split("分钟")[0];
                    } else {
                        minute = useTime.replace("分钟", "");
                    }
                }
            }
        }
        // The labels show the values with their units. From here on, pickTime updates each label
        // together with its field.
        tvDay.setText(day + "天");
        tvHour.setText(hour + "小时");
        tvMinute.setText(minute + "分钟");

        tvDay.setOnClickListener((v) -> {
            List<String> timeList = new ArrayList<>();
            // Days offer 0 to 100 (101 entries), hours offer 0 to 23, and minutes offer only 0 or
            // 30.
            for (int i = 0; i <= 100; i++) {
                timeList.add(i + "");
            }
            pickTime(timeList, "天", (TextView) v);
        });
        tvHour.setOnClickListener((v) -> {
            List<String> timeList = new ArrayList<>();
            for (int i = 0; i < 24; i++) {
                timeList.add(i + "");
            }
            pickTime(timeList, "小时", (TextView) v);
        });
        tvMinute.setOnClickListener((v) -> {
            List<String> timeList = new ArrayList<>();
            timeList.add("0");
            timeList.add("30");
            pickTime(timeList, "分钟", (TextView) v);
        });
        // Sends the day, hour and minute fields as they stand at confirm time, so any picker
        // choice made after opening is included. With no detail loaded, confirm only dismisses.
        lostYes.setOnClickListener((v) -> {
            if (orderDetailData != null && orderDetailData.getData() != null)
                BigHttpUtils.getBigHttpUtils().endTimeoutOrder(TimeOutDetailsActivity.this, "https://agent.example/mapi/order/endOrder", day, hour, minute, orderDetailData.getData().getId() + "", this);
            alertDialog.dismiss();
        });

        Button lostNo = (Button) inflate.findViewById(R.id.bt_cancel);//取消
        lostNo.setOnClickListener((v) -> {//取消关闭对话框不处理任何事
            alertDialog.dismiss();
        });
        alertDialog.show();
        alertDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Shows a one-column picker over timeList that always starts at the first entry. The chosen
     * item is written to the label with its unit and to the field that unit names. A unit other
     * than the three labels changes only the label.
     */
    private void pickTime(List<String> timeList, String unit, TextView textView) {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (option1, option2, option3, v) -> {
            String tx = timeList.get(option1);
            textView.setText(tx + unit);
            switch (unit) {
                case "天":
                    day = timeList.get(option1);
                    break;
                case "小时":
                    hour = timeList.get(option1);
                    break;
                case "分钟":
                    minute = timeList.get(option1);
                    break;
            }
        })
                .setSubmitText("确定")
                .setCancelText("取消")
                .setSubCalSize(18)
                .setTitleSize(20)
                .setContentTextSize(15)
                .setLabels(unit, "", "")
                .isCenterLabel(false)//是否只显示中间的label文字
                .setCyclic(false, false, false)
                .setSelectOptions(0, 0, 0)
                .setOutSideCancelable(false)
                .isDialog(true)
                .isRestoreItem(true)
                .build();
        // Only the first column is filled, so option1 is the only index the callback reads.
        pvOptions.setPicker(timeList);
        pvOptions.show();
    }

}
