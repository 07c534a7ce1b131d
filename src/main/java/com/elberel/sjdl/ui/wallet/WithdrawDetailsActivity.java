/*
 * Shows the details of one withdrawal record passed in the intent extra "item_bean", which must be
 * a serializable WithDrawRecordData.DataBean.ListBean. initData passes text fields through
 * MyUtils.notNull, turns codes into labels through MyUtils and prints amounts with two decimals.
 * It hides the tax-rate row when the rate is zero or less. Without the extra, every view keeps its
 * layout default.
 */
package com.elberel.sjdl.ui.wallet;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elberel.sjdl.R;
import com.elberel.sjdl.base.BaseActivity;
import com.elberel.sjdl.entity.WithDrawRecordData;
import com.elberel.sjdl.utils.MyUtils;

import java.text.DecimalFormat;

/**
 * @description 提现详情
 */
public class WithdrawDetailsActivity extends BaseActivity {
    ImageView backward;
    TextView textTitle;
    TextView btnTitleRight;
    TextView tvOrderNum;
    TextView tvReceiveName;
    TextView tvWithdrawChannel;
    TextView tvWithdrawState;
    TextView tvDetailsBenefit;
    TextView tvTax;
    TextView tv_rate;
    TextView tvTradeFlowNum;
    TextView tvDescribe;
    TextView tvWithdrawTime;
    TextView tvRealIncome;
    /**
     * Container of the tax-rate row, hidden when the rate is not positive.
     */
    View rate_layout;

    @Override
    protected int getContentViewId(Bundle savedInstanceState) {
        return R.layout.activity_withdraw_details;
    }

    @Override
    public void initView() {
        btnTitleRight.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        // The cast throws ClassCastException if the extra holds some other Serializable type.
        WithDrawRecordData.DataBean.ListBean itemBean = (WithDrawRecordData.DataBean.ListBean) getIntent().getSerializableExtra("item_bean");
        if (itemBean != null) {
            tvOrderNum.setText(MyUtils.notNull(itemBean.getWithdrawNo()));//提现订单号
            tvReceiveName.setText(MyUtils.notNull(itemBean.getAccountName()));//收款账号
            tvWithdrawChannel.setText(MyUtils.getAccountType(itemBean.getAccountType()));//提现渠道
            tvWithdrawState.setText(MyUtils.withdrawStatusToText(itemBean.getStatus()));//提现状态

            // "#0.00" always prints two decimals and at least one integer digit: 5 becomes "5.00",
            // 0.5 becomes "0.50", and 1234.567 becomes "1234.57".
            tvDetailsBenefit.setText(new DecimalFormat("#0.00").format(itemBean.getMoney()));//提现利润
            tvTax.setText(new DecimalFormat("#0.00").format(itemBean.getServiceMoney()));    //税
            // The rate is stored as a fraction and scaled to a percentage, so 0.06 shows as
            // "6.00%".
            tv_rate.setText((new DecimalFormat("#0.00").format(itemBean.getTaxRate()*100.0)) + "%");
            // Concatenation with an empty string turns the numeric id into text for setText.
            tvTradeFlowNum.setText(itemBean.getId() + "");//交易流水编号
            tvDescribe.setText(MyUtils.notNull(itemBean.getRemark()));//描述
            tvWithdrawTime.setText(MyUtils.notNull(itemBean.getCreateTime()));//提现时间
            tvRealIncome.setText(new DecimalFormat("#0.00").format(itemBean.getRealMoney()));//实际到账


            if(itemBean.getTaxRate() <= 0){
                rate_layout.setVisibility(View.GONE);
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
