/*
 * Shows one order's details. initData reads the order number or ID from the launching intent and
 * requests the detail from one of two endpoints, passing this activity as the callback. onResponse
 * parses the reply into OrderDetailData, fills the text views, and picks the state badge and the
 * equipment label. It then calls fixView to show or hide a set of row containers, depending on
 * whether the logged-in ID is the order's salesman. The bound view fields are set before initView
 * and initData run, so both methods write to them directly.
 */
package com.elberel.sjdl.ui.myorder;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elberel.sjdl.R;
import com.elberel.sjdl.base.BaseActivity;
import com.elberel.sjdl.config.AppConfig;
import com.elberel.sjdl.connector.HttpRequestCallback;
import com.elberel.sjdl.entity.OrderDetailData;
import com.elberel.sjdl.net.BigHttpUtils;
import com.elberel.sjdl.utils.MyUtils;

import java.text.DecimalFormat;

import org.json.JSONException;

/**
 * @see 订单详情页面
 */
public class OrderDetailsActivity extends BaseActivity implements HttpRequestCallback {
    ImageView backward;
    TextView textTitle;
    TextView btnTitleRight;
    TextView tvOrderNum;
    TextView tvOrderPrice;
    TextView tvOrderState;
    TextView tvOrderDuration;
    TextView tvOrderChannel;
    TextView tvLeaseMerchant;
    TextView tvLeaseTime;
    TextView tvLeaseStrategy;
    TextView tvEquipType;
    TextView tvEquipNum;
    TextView tvChargeDeviceNum;
    TextView tvMyBenefit;
    TextView tvPayState;
    TextView tvReturnMerchant;
    TextView tvReturnTime;
    TextView tvReturnEquipNum;
    TextView tvUsrName;

    /**
     * Row containers that fixView switches together, so each is shown or hidden as a whole row
     * rather than one text view at a time.
     */
    View orderMoneyL;
    View orderTimeL;
    View orderStyleL;
    View eqTypeL;
    View eqSnL;
    View baoSnL;
    View orderReturnTL;
    View orderReturnEqL;

    @Override
    protected int getContentViewId(Bundle savedInstanceState) {
        return R.layout.activity_order_details;
    }

    @Override
    public void initView() {
        textTitle.setText("订单详情");
        btnTitleRight.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        String orderNum = intent.getStringExtra("orderNum");
        String orderId = intent.getStringExtra("orderId");
        tvOrderNum.setText(MyUtils.notNull(orderNum));

        // The order number wins when both extras are present, and the ID is used only when it is
        // non-empty and not "0". With neither, no request is sent, and every view keeps its layout
        // default apart from the order number line set just above.
        if (!TextUtils.isEmpty(orderNum)) {
            BigHttpUtils.getBigHttpUtils().getOrderDetailByNum(this,
                    "https://api.example/mapi/order/orderDetailTwo", orderNum, this);
        } else if (!TextUtils.isEmpty(orderId) && !"0".equals(orderId)) {
            BigHttpUtils.getBigHttpUtils().getOrderDetailById(this,
                    "https://api.example/mapi/order/orderDetail", orderId + "", this);
        }
    }

    @Override
    public void onResponse(String result, String code, String reqUrl) throws JSONException {
        OrderDetailData orderDetailData = gson.fromJson(result, OrderDetailData.class);
        OrderDetailData.DataBean orderDetailDataData = orderDetailData.getData();
        // Fields are filled only when the code is "200" and data is present. Otherwise every view
        // keeps its layout default.
        if ("200".equals(code) && orderDetailDataData != null) {
            String discription;     // 订单总状态描述
            final int status = orderDetailDataData.getStatus();
            discription = MyUtils.getOrderStateDiscription(status);
            // An empty description hides the badge, but the status styling below still runs. For
            // status 0 or 1 the text is replaced while the view stays hidden.
            if (!TextUtils.isEmpty(discription)) {
                tvOrderState.setVisibility(View.VISIBLE);
                tvOrderState.setText(discription);
            } else {
                tvOrderState.setVisibility(View.GONE);
            }
            // 设置订单状态背景样式
            if (status == 0 || status == 1) {
                tvOrderState.setText("进行中");
                tvOrderState.setBackgroundResource(R.drawable.shape_order_state_green);
            } else if (status == 2) {
                tvOrderState.setBackgroundResource(R.drawable.shape_order_state_blue);
            } else {
                tvOrderState.setBackgroundResource(R.drawable.shape_order_state_orange);
            }

            // The number-based request already shows the intent's number, so only the ID-based
            // request takes the number from the reply.
            if ("https://api.example/mapi/order/orderDetail".equals(reqUrl)) {
                tvOrderNum.setText(MyUtils.notNull(orderDetailDataData.getOrderNo()));
            }
            String cabintType = MyUtils.getSlotType(orderDetailDataData.getOrderEquipmentType(), orderDetailDataData.getCabinetType());
            int orderEquipmentType = orderDetailDataData.getOrderEquipmentType();
            // Types 4, 8, 16, and 12 with a device SN starting with "X" override the getSlotType
            // result. For type 12 a missing device SN does not match.
            if (orderEquipmentType == 4 || orderEquipmentType == 8 || orderEquipmentType == 16 || (orderEquipmentType == 12 && orderDetailDataData.getDeviceSn() != null && orderDetailDataData.getDeviceSn().startsWith("X"))) {
                cabintType = "彩虹机";
            }
            // Type 2 is outside the set checked above, so the two overrides never compete. Any
            // other type keeps the getSlotType result.
            if (orderEquipmentType == 2) {
                cabintType = "新彩虹机";
            }

            // Always two decimals: a total of 3.5 shows as 3.50, and 12 shows as 12.00.
            tvOrderPrice.setText(new DecimalFormat("#0.00").format(orderDetailDataData.getTotalPrice()));
            tvOrderDuration.setText(MyUtils.notNull(orderDetailDataData.getUseTime()));
            tvLeaseMerchant.setText(MyUtils.notNull(orderDetailDataData.getMerchantName()));
            tvLeaseTime.setText(MyUtils.notNull(orderDetailDataData.getCreateTime()));
            tvLeaseStrategy.setText(MyUtils.notNull(orderDetailDataData.getFeeRemark()));
            tvChargeDeviceNum.setText(MyUtils.notNull(orderDetailDataData.getDeviceSn()));
            tvReturnMerchant.setText(MyUtils.notNull(orderDetailDataData.getReturnMerchantName()));
            tvReturnTime.setText(MyUtils.notNull(orderDetailDataData.getFinishTime()));
            tvUsrName.setText(MyUtils.notNull(orderDetailDataData.getUserName()));

            tvOrderChannel.setText(MyUtils.getOderPayType(orderDetailDataData.getChannel()));
            tvEquipType.setText(cabintType);
            tvMyBenefit.setText(MyUtils.notNull(orderDetailDataData.getMyProfit()));
            // Only the exact flags "N" and "Y" set the text. Any other value, including null,
            // leaves the pay state as the layout set it.
            if ("N".equals(orderDetailDataData.getPaymentFlag())) {
                tvPayState.setText("未支付");
            }
            if ("Y".equals(orderDetailDataData.getPaymentFlag())) {
                tvPayState.setText("已支付");
            }
            tvEquipNum.setText(MyUtils.notNull(orderDetailDataData.getBEquipmentSn()));
            tvReturnEquipNum.setText(MyUtils.notNull(orderDetailDataData.getREquipmentSn()));

            // 当前登录者是该订单的业务员时，隐藏一些信息
            if (AppConfig.LOGIN_ID.equals(orderDetailDataData.getAgentSalemanId())) {
                fixView(false);
            } else {
                fixView(true);
            }
        }
    }

    /**
     * Maps true to VISIBLE and false to GONE for all eight row containers at once. GONE also
     * removes their space from the layout.
     */
    private void fixView(boolean agent) {
        int i = agent ? View.VISIBLE : View.GONE;
        orderMoneyL.setVisibility(i);
        orderTimeL.setVisibility(i);
        orderStyleL.setVisibility(i);
        eqTypeL.setVisibility(i);
        eqSnL.setVisibility(i);
        baoSnL.setVisibility(i);
        orderReturnTL.setVisibility(i);
        orderReturnEqL.setVisibility(i);
    }

    /**
     * Only a toast appears. The views keep whatever they held, so an earlier successful fill is
     * not cleared.
     */
    @Override
    public void onFailure(String msg, String code, String reqUrl) {
        toast(msg);
    }
}
