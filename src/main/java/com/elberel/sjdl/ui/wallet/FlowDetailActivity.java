/*
 * Detail screen for one flow record passed in the intent extra "dataBean". initData fills the
 * type, signed amount, order number, record id, creation time and remark, and initView sets the
 * title and hides the right title button. If the extra is missing, every field keeps its layout
 * default.
 */
package com.elberel.sjdl.ui.wallet;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.elberel.sjdl.R;
import com.elberel.sjdl.base.BaseActivity;
import com.elberel.sjdl.entity.UsageEarningBean;
import com.elberel.sjdl.utils.MyUtils;

import java.text.DecimalFormat;

public class FlowDetailActivity extends BaseActivity {


    @BindView(R.id.backward)
    ImageView backward;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.btn_title_right)
    TextView btnTitleRight;
    @BindView(R.id.tv_flow_type)
    TextView tvFlowType;
    @BindView(R.id.tv_sum)
    TextView tvSum;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_flow_num)
    TextView tvFlowNum;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_comment)
    TextView tvComment;

    @Override
    protected int getContentViewId(Bundle savedInstanceState) {
        return R.layout.activity_flow_detail;
    }

    @Override
    public void initData() {
        // The extra must be a UsageEarningBean.DataBean.ListBean; any other serializable type
        // fails the cast.
        UsageEarningBean.DataBean.ListBean dataBean = (UsageEarningBean.DataBean.ListBean) getIntent().getSerializableExtra("dataBean");
        if (dataBean != null) {
            tvFlowType.setText(MyUtils.getBusinessType(dataBean.getBusinessType()) + "：");
            // An inOutFlag of 1 is shown as income, with a plus sign in orange. Any other value is
            // shown as outgoing, with a minus sign in light green.
            if (dataBean.getInOutFlag() == 1) {
                // The pattern "#0.00" keeps two decimals and at least one integer digit, so 3.5
                // becomes "3.50" and 0.456 becomes "0.46".
                tvSum.setText("+" + new DecimalFormat("#0.00").format(dataBean.getAmount()));
                tvSum.setTextColor(getResources().getColor(R.color.orange_color));
            } else {
                tvSum.setText("-" + new DecimalFormat("#0.00").format(dataBean.getAmount()));
                tvSum.setTextColor(getResources().getColor(R.color.light_green));
            }
            // Business type 5 hides the order number row, although its text is still set below.
            if (dataBean.getBusinessType() == 5) {
                tvOrderNum.setVisibility(View.GONE);
            }
            tvOrderNum.setText(MyUtils.notNull(dataBean.getSourceUuid()));
            // The numeric id is turned into text by concatenation before display.
            tvFlowNum.setText(MyUtils.notNull(dataBean.getId() + ""));
            tvCreateTime.setText(MyUtils.notNull(dataBean.getCreateTime()));
            tvComment.setText(MyUtils.notNull(dataBean.getRemark()));
        }
    }

    @Override
    public void initView() {
        textTitle.setText("详情");
        btnTitleRight.setVisibility(View.GONE);
    }
}
