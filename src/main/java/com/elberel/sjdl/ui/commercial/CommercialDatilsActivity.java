/*
 * Shows one merchant's details from a list item passed in the intent and offers deletion from a
 * title-bar menu. initView reads the item and sets the menu icon, and initData copies its fields
 * into the text views. A title click opens a one-entry FilterDialog, choosing the entry shows a
 * confirm alert, and confirming sends the delete request; success finishes with RESULT_OK.
 */
package com.elberel.sjdl.ui.commercial;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.elberel.sjdl.R;
import com.elberel.sjdl.base.BaseActivity;
import com.elberel.sjdl.connector.HttpRequestCallback;
import com.elberel.sjdl.entity.CommListData;
import com.elberel.sjdl.net.BigHttpUtils;
import com.elberel.sjdl.popu.FilterDialog;

import java.util.ArrayList;
import java.util.List;

public class CommercialDatilsActivity extends BaseActivity implements HttpRequestCallback {

    ImageView backward;
    TextView textTitle;
    TextView btnTitleRight;
    TextView tvName;
    TextView tvPhone;
    TextView tvType;
    TextView tvTime;
    TextView tvAddress;
    TextView tvJgNumber;
    TextView tvXcNumber;
    TextView tvJgFr;
    TextView tvXcFr;
    TextView tvWithdraw;
    TextView tvJg;
    TextView tvXc;
    TextView tvNewTile;

    /**
     * Set in initView; initData dereferences it, so initView must have run first and the extra
     * must be present.
     */
    CommListData.DataBean.ListBean data;

    /**
     * Passed to FilterDialog as the selected entry and never changed here.
     */
    private int filterIndex = 0;//选择
    //转换菜单
    private List<String> FilterList = new ArrayList<String>() {{
        add("删除商户");
    }};

    @Override
    public void initView() {

        textTitle.setText("商户详情");

        data = (CommListData.DataBean.ListBean) getIntent().getSerializableExtra("CommListData");
        Drawable drawable = getResources().getDrawable(R.mipmap.btn_title_right);
        // Puts the menu icon on the right-hand title view, the one the filter dialog is anchored
        // to.
        titleDrawable(null, drawable, null, null, "");
    }

    @Override
    public void initData() {
        tvName.setText(data.getContactor());
        tvPhone.setText(data.getMerchantPhone());
        tvType.setText(data.getTypeIdValue());
        tvTime.setText(data.getBusinessHours());
        tvAddress.setText(data.getAddress());
        tvJgNumber.setText("" + data.getEquipmentNum());
        tvXcNumber.setText("" + data.getEquipmentLineNum());
        // The (int) cast drops any fractional part, so a rate of 12.7 would show as 12%.
        tvXcFr.setText((int) data.getXcProfitRate() + "%");
        tvJgFr.setText((int) data.getJgProfitRate() + "%");
        // A state of 0 is shown as yes; any other value as no.
        tvWithdraw.setText(data.getWithdrawalState() == 0 ? "是" : "否");
        // rentUnit 1 is shown as 60 minutes and anything else as 30, the same mapping used when
        // pricing is edited.
        tvJg.setText(data.getPowerFreeTime() + "分钟免费|" + data.getPrice() + "元/" + (data.getRentUnit() == 1 ? "60分钟" : "30分钟") + "|日封顶" + data.getPriceLimit() + "元");
        tvXc.setText(data.getLv2Price() + "元/3小时|" + data.getLv3Price() + "元/5小时|" + data.getLv4Price() + "元/12小时");
        tvNewTile.setText(data.getCreateTime());
    }

    @Override
    protected int getContentViewId(Bundle savedInstanceState) {
        return R.layout.activity_commercial_datils;
    }

    public void onViewClicked() {
        FilterDialog filterDialog = new FilterDialog(this, btnTitleRight, FilterList, filterIndex);
        filterDialog.setOnFilterSelectedListener(new FilterDialog.OnFilterSelectedListener() {
            @Override
            public void onFilterSelected(int index) {
                // Deletion needs this second confirmation; cancel passes no listener, so it only
                // closes the alert.
                alertMsg("确定要删除该商户吗?", "删除商户", "确定", "取消", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showLoadingDialog("数据提交中...", true);
                        // The request is identified by both the merchant's phone and its id.
                        BigHttpUtils.getBigHttpUtils().del(mContext, "https://agent.example/mapi/merchant/del?", data.getMerchantPhone(), data.getId() + "", CommercialDatilsActivity.this);
                    }
                }, null, true);
            }
        });
        filterDialog.show();
    }

    @Override
    public void onResponse(String response, String code, String api) {
        // The api argument is not checked, because delete is the only request this screen makes.
        closeLoadingDialog();
        toast("删除成功!");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onFailure(String msg, String code, String api) {
        closeLoadingDialog();
        toast(msg);
    }
}
