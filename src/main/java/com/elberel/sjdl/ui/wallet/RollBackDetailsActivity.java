/*
 * Shows one rollback record, passed from RollBackEarningActivity as the "item_bean" serializable
 * extra. It formats the record's amounts to two decimals and fills the text views bound by
 * RollBackDetailsActivity_ViewBinding. Its button opens OrderDetailsActivity for the record's
 * order number.
 */
package com.elberel.sjdl.ui.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.elberel.sjdl.R;
import com.elberel.sjdl.base.BaseActivity;
import com.elberel.sjdl.entity.RollBackBean;
import com.elberel.sjdl.ui.myorder.OrderDetailsActivity;
import com.elberel.sjdl.utils.MyUtils;

import java.text.DecimalFormat;

public class RollBackDetailsActivity extends BaseActivity {
    TextView tvFlowType;
    TextView tvOrderNum;
    TextView tvOriginOrderNum;
    TextView tvRollbackNum;
    TextView tvCreateTime;
    TextView tvDivideBenefitRollback;
    TextView tvRollbackType;
    TextView tvRollbackReason;
    TextView tvUsrname;
    Button tvShowOriginOrder;
    ImageView backward;
    TextView textTitle;
    TextView btnTitleRight;
    /**
     * Order number sent to OrderDetailsActivity. It stays empty when the activity was started
     * without an item_bean extra.
     */
    private String orderNum = "";

    @Override
    public void initView() {
        textTitle.setText("订单详情");
        btnTitleRight.setVisibility(View.GONE);
        // The listener reads orderNum at click time, so it uses whatever getData has stored by
        // then.
        tvShowOriginOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                change(new Intent(RollBackDetailsActivity.this, OrderDetailsActivity.class).putExtra("orderNum", orderNum), false);
            }
        });
    }

    @Override
    public void initData() {
        getData();
    }

    private void getData() {
        RollBackBean.DataBean.ListBean bean = (RollBackBean.DataBean.ListBean) getIntent().getSerializableExtra("item_bean");
        // Without the extra every label keeps its layout text and orderNum stays empty.
        if (bean != null) {
            orderNum = bean.getOrderNo();
            tvFlowType.setText("回退订单号：");
            tvOrderNum.setText(orderNum);
            tvOriginOrderNum.setText(MyUtils.notNull(bean.getOrderNo()));
            // The "#0.00" pattern always shows two decimals and at least one integer digit, e.g.
            // 3.5 becomes "3.50" and 0.126 becomes "0.13".
            tvRollbackNum.setText(new DecimalFormat("#0.00").format(bean.getReturnMoney()));
            tvCreateTime.setText(MyUtils.notNull(bean.getAuditTime()));
            tvDivideBenefitRollback.setText(new DecimalFormat("#0.00").format(bean.getSubBonus()));
            tvRollbackType.setText(MyUtils.getOptType(bean.getOptType()));
            tvRollbackReason.setText(MyUtils.notNull(bean.getRemark()));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentViewId(Bundle savedInstanceState) {
        return R.layout.activity_roll_back_details;
    }
}
