package com.elberel.sjdl.fragment;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.elberel.sjdl.R;
import com.elberel.sjdl.adapter.ItmeAdapter;
import com.elberel.sjdl.base.BaseFragment;
import com.elberel.sjdl.config.AppConfig;
import com.elberel.sjdl.config.BaseConfig;
import com.elberel.sjdl.connector.HttpRequestCallback;
import com.elberel.sjdl.connector.ItmeApadterCallback;
import com.elberel.sjdl.entity.HomeIndex;
import com.elberel.sjdl.entity.ItmeData;
import com.elberel.sjdl.entity.MerchantRankData;
import com.elberel.sjdl.entity.PushListCountBean;
import com.elberel.sjdl.net.BigHttpUtils;
import com.elberel.sjdl.ui.ad.AdManagerActivity;
import com.elberel.sjdl.ui.commercial.AddCommercialActivityOne;
import com.elberel.sjdl.ui.commercial.CommercialListActivity;
import com.elberel.sjdl.ui.equipment.EquipmentMaintainActivity;
import com.elberel.sjdl.ui.equipment.IssueActivity;
import com.elberel.sjdl.ui.equipment.RecycleActivity;
import com.elberel.sjdl.ui.equipment.RegulateActivity;
import com.elberel.sjdl.ui.ld.LdActivity;
import com.elberel.sjdl.ui.myorder.OrderListActivity;
import com.elberel.sjdl.ui.partner.PartnerActivity;
import com.elberel.sjdl.ui.push.PushMessageListActivity;
import com.elberel.sjdl.ui.rank.AllCommercialReportActivity;
import com.elberel.sjdl.ui.rank.MyCommercialReportActivity;
import com.elberel.sjdl.ui.rank.RankTableAdapter;
import com.elberel.sjdl.ui.role.AgencyActivity;
import com.elberel.sjdl.ui.sale.SaleActivity;
import com.elberel.sjdl.ui.sale.SaleMerActivity;
import com.elberel.sjdl.ui.timeout.TimeOutListActivity;
import com.elberel.sjdl.ui.wallet.MyWalletActivity;
import com.elberel.sjdl.ui.wallet.SimManagerActivity;
import com.elberel.sjdl.utils.DateUtil;
import com.elberel.sjdl.utils.LogUtils;
import com.elberel.sjdl.utils.MyUtils;
import com.elberel.sjdl.utils.NotchUtils;
import com.uuzuche.lib_zxing.DisplayUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONException;

public class FragmentHome extends BaseFragment implements ItmeApadterCallback ,BaseConfig,HttpRequestCallback{
    @BindView(R.id.rv_home)
    RecyclerView rvHome;
    @BindView(R.id.rv_home1)
    RecyclerView rvHome1;
    @BindView(R.id.tv_unreadCount)
    TextView tvUnreadCount;
    @BindView(R.id.tab_layout)
    SegmentTabLayout tabLayout;
    @BindView(R.id.dateStart)
    TextView dateStart;
    @BindView(R.id.dateEnd)
    TextView dateEnd;
    @BindView(R.id.time_select_layout)
    View time_select_layout;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.iv_notification)
    ImageView ivNotification;
    @BindView(R.id.tv_my_income)
    TextView tvMyIncome;
    @BindView(R.id.tv_agent_income)
    TextView tvagentIncome;
    @BindView(R.id.tv_partner_income)
    TextView tvPartnerIncome;
    @BindView(R.id.tv_total_income)
    TextView tvTotalIncome;
    @BindView(R.id.ll_total_benefit)
    LinearLayout llTotalBenefit;
    @BindView(R.id.ll_distribution)
    LinearLayout llDistribution;
    @BindView(R.id.tv_distribution_benefit)
    TextView tvDistributionBenefit;
    @BindView(R.id.tv_distribution_sell)
    TextView tvDistributionSell;
    @BindView(R.id.ll_earning)
    LinearLayout llEarning;
    @BindView(R.id.rank_list)
    RecyclerView rank_list;
    @BindView(R.id.container)
    LinearLayout container;
    private TimePickerView pvTime;
    Unbinder unbinder;
    private ItmeAdapter itmeAdapter;
    private String type = "1";//1: 今日; 2:7天内; 3:30天内; 4:自定义
    private boolean isInit = false;
    private boolean isHidden = false;
    private Date startDate = new Date();
    private Date endDate = new Date();

    private RankTableAdapter rankTableAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

        // From Android P on, content is allowed to draw into the cutout area. On older versions a
        // detected notch is handled by making llTop taller instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams
                    .LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS;
            getActivity().getWindow().setAttributes(lp);
        }else {
            if (NotchUtils.hasNotch(getActivity())) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) llTop.getLayoutParams();
                // Adding to height only works if llTop has a fixed height. WRAP_CONTENT and
                // MATCH_PARENT are negative constants and would give a wrong value.
                params.height += NotchUtils.getNotchInHeight(getActivity());
                llTop.setLayoutParams(params);
            }
        }


        rvHome.setLayoutManager(new GridLayoutManager(mContext, 4));
        rvHome1.setLayoutManager(new GridLayoutManager(mContext, 4));

        List<ItmeData> dataList = new ArrayList<>();
        for (int i = 0; i < AppConfig.orderForme.length; i++) {
            ItmeData string = new ItmeData();
            string.icon = AppConfig.orderFormeIocn[i];
            string.tiem = AppConfig.orderForme[i];
            string.number = 0;
            dataList.add(string);
        }
        rvHome.setAdapter(new ItmeAdapter(mContext, dataList, this));
        List<ItmeData> dataList1 = new ArrayList<>();
        // The last facility entry is left out here. It is appended only when CARSHOW is 2, both
        // here and again in onResume.
        for (int i = 0; i < AppConfig.facility.length - 1; i++) {
            ItmeData string = new ItmeData();
            string.icon = AppConfig.facilityIocn[i];
            string.tiem = AppConfig.facility[i];
            // Only these two tiles get Integer.MAX_VALUE in number. The other tiles leave the
            // field unset.
            if (string.tiem == R.string.home_title_zl || string.tiem == R.string.home_title_hm)
                string.number = Integer.MAX_VALUE;
            dataList1.add(string);
        }

        if (AppConfig.MANAGEMENT.equals(AppConfig.MANAGEMENT_PARTNER)) {
            // Removals go from the highest index down so each one still points at the original
            // slot. Removing 4 twice drops the original positions 4 and 5. This needs at least 11
            // entries, so facility must have 12 or more items.
            dataList1.remove(10);
            dataList1.remove(9);
            dataList1.remove(4);
            dataList1.remove(4);
            llTotalBenefit.setVisibility(View.GONE);
            llDistribution.setVisibility(View.VISIBLE);
            llEarning.setVisibility(View.GONE);
        } else {
            if (AppConfig.CARSHOW == 2) {
                int pos =  AppConfig.facility.length - 1;
                ItmeData string = new ItmeData();
                string.icon = AppConfig.facilityIocn[pos];
                string.tiem = AppConfig.facility[pos];
                dataList1.add(string);
            }
        }
        itmeAdapter = new ItmeAdapter(mContext, dataList1, this);
        rvHome1.setAdapter(itmeAdapter);

        dateStart.setText(DateUtil.getCurDate("yyyy/MM/dd"));
        dateEnd.setText(DateUtil.getCurDate("yyyy/MM/dd"));
        // The tab order must match the switch positions below and the type values "1" to "4".
        tabLayout.setTabData(new String[]{"今日", "近7日", "近30日", "自定义"});
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                Calendar calendar = Calendar.getInstance();
                // The date pickers are hidden for every tab except custom. INVISIBLE keeps the
                // space they take up.
                time_select_layout.setVisibility(View.INVISIBLE);
                switch (position) {
                    case 0:
                        dateStart.setText(DateUtil.getCurDate("yyyy/MM/dd"));
                        dateEnd.setText(DateUtil.getCurDate("yyyy/MM/dd"));
                        type = "1";
                        break;
                    case 1:
                        // Going back 6 days and counting today gives 7 days. Going back 29 gives
                        // 30 days.
                        calendar.add(Calendar.DAY_OF_YEAR, -6);
                        dateStart.setText(DateUtil.getDateToString(calendar.getTime().getTime(), "yyyy/MM/dd"));
                        dateEnd.setText(DateUtil.getCurDate("yyyy/MM/dd"));
                        type = "2";
                        break;
                    case 2:
                        calendar.add(Calendar.DAY_OF_YEAR, -29);
                        dateStart.setText(DateUtil.getDateToString(calendar.getTime().getTime(), "yyyy/MM/dd"));
                        dateEnd.setText(DateUtil.getCurDate("yyyy/MM/dd"));
                        type = "3";
                        break;
                    case 3:
                        time_select_layout.setVisibility(View.VISIBLE);
                        // The custom tab shows the dates picked last, or today if none were
                        // picked.
                        dateStart.setText(DateUtil.getDateToString(startDate.getTime(), "yyyy/MM/dd"));
                        dateEnd.setText(DateUtil.getDateToString(endDate.getTime(), "yyyy/MM/dd"));
                        type = "4";
                        break;
                }
                // Every tab change reloads the data, even when the dates did not change.
                getData();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rank_list.setLayoutManager(layoutManager);
        rank_list.setHasFixedSize(true);

        rank_list.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // ACTION_DOWN starts every touch, including a scroll, so any touch on the list
                // opens the report. Returning false still passes the event on to the list.
                if(MotionEvent.ACTION_DOWN==event.getAction()){

                    startActivity(new Intent(getContext(), AllCommercialReportActivity.class));

                }
                return false;
            }
        });

    }

    void datePick(View view) {
        // Taps on the date fields do nothing unless the custom range (type "4") is active.
        if (!"4".equals(type)) {
            return;
        }
        switch (view.getId()) {
            case R.id.dateStart:
                pickTime(startDate, (TextView) view);
                break;
            case R.id.dateEnd:
                pickTime(endDate, (TextView) view);
                break;
        }
    }

    /**
     * 开始结束日期选择
     */
    private void pickTime(Date date, TextView textView) {
        // Any picker that is still open is closed first, so only one is ever on screen.
        if (pvTime != null) {
            if (pvTime.isShowing()) {
                pvTime.dismiss();
            }
        }
        // These locals hide the startDate and endDate fields. The picker callback writes the
        // fields through this.
        Calendar startDate = Calendar.getInstance();
        // The picker allows only the last 90 days up to today. It does not check that start is on
        // or before end.
        startDate.add(Calendar.DAY_OF_YEAR, -90);
        Calendar endDate = Calendar.getInstance();
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.setTime(date);
        // The result goes to the field matching the text view's id, then the view is updated and
        // the data reloaded.
        pvTime = new TimePickerBuilder(getActivity(), (date2, v) -> {
            switch (textView.getId()) {
                case R.id.dateStart:
                    this.startDate = date2;
                    break;
                case R.id.dateEnd:
                    this.endDate = date2;
                    break;
            }
            textView.setText(DateUtil.getDateToString(date2.getTime(), "yyyy/MM/dd"));
            getData();
        }).setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "", "", "")
                .setType(new boolean[]{true, true, true, false, false, false})
                .setDate(selectedDate)
                .build();
        pvTime.show();
    }

    private void getData() {
        //首页数据
        BigHttpUtils.getBigHttpUtils().indexIncomeStat(mContext, "https://api.example/mapi/stat/indexIncomeStat?", type, dateStart.getText().toString().trim().replace("/", "-"), dateEnd.getText().toString().trim().replace("/", "-"), this);

        //消息总数
        BigHttpUtils.getBigHttpUtils().getNotReadCount(mContext, "https://api.example/mapi/push/notReadCount", this);

        //商户排行(营业额从高到低, 昨日)
        BigHttpUtils.getBigHttpUtils().getRank(mContext, "https://api.example/mapi/stat/manageMerchantCharts", 1, 1, this);

    }


    @Override
    protected void initData() {
        getData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume only sets isInit, and initData does the first load. Later resumes
        // reload unless the fragment is hidden.
        if (isInit) {
            if (!isHidden) getData();
        } else {
            isInit = true;
        }

        // 根据 CARSHOW 显示或移除末尾的流量账单入口
        int pos = itmeAdapter.getItemCount();
        ItmeData string = itmeAdapter.getDataList().get(pos - 1);
        // CARSHOW is checked again on every resume, so the last tile is added or removed to match
        // it. The add is skipped if the sim tile is already last, so it never appears twice.
        if (AppConfig.CARSHOW == 2) {
            if (string.tiem != R.string.home_title_sim) {
                pos =  AppConfig.facility.length - 1;
                ItmeData string1 = new ItmeData();
                string1.icon = AppConfig.facilityIocn[pos];
                string1.tiem = AppConfig.facility[pos];
                itmeAdapter.getDataList().add(string1);
                itmeAdapter.notifyDataSetChanged();
            }
        } else {
            if (string.tiem == R.string.home_title_sim) {
                itmeAdapter.getDataList().remove(string);
                itmeAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // isHidden is read by onResume, so a hidden fragment does not reload when it resumes.
        this.isHidden = hidden;
        // The data is reloaded each time the fragment is shown again.
        if (!hidden)
            getData();
    }

    /**
     * This swings the view with shrinking rotation steps around its top centre, like a bell. With
     * a repeat count of 5 it runs 6 times at 3000ms each, 18 seconds in all.
     */
    private void animateNotification(View imageView) {
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(imageView,
                "rotation", 0.0F, 15.0F, -15.0F, 10.0F, -10.0F, 5.0F, -5.0F, 2.0F, -2.0F, 0.0F);
        animator1.setInterpolator(new DecelerateInterpolator());
        animator1.setRepeatCount(5);
        animator1.setDuration(3000);
        // A view that has not been laid out yet has width 0. In that case the animation is
        // skipped.
        if (imageView.getWidth() > 0) {
            imageView.setPivotX(imageView.getWidth() / 2);
            imageView.setPivotY(0);
            animator1.start();
        }

    }

    @Override
    public void apadterCallback(int tiem) {
        switch (tiem) {
            case R.string.home_title_ad:
                //广告推送
                LogUtils.loge("广告推送");
                change((new Intent(mContext, AdManagerActivity.class)).putExtra("TITLE", "广告推送"), false);
                break;
            case R.string.home_title_staff:
                //合伙人
                LogUtils.loge("合伙人");
                change((new Intent(mContext, PartnerActivity.class)).putExtra("TITLE", "合伙人"), false);
                break;
            case R.string.home_title_agency:
                //服务商
                LogUtils.loge("服务商");
                change((new Intent(mContext, AgencyActivity.class)).putExtra("TITLE", getResources(R.string.home_title_transfer)), false);
                break;
            case R.string.home_title_store:
                //商户录入
                LogUtils.loge("商户入驻");
                change((new Intent(mContext, AddCommercialActivityOne.class)).putExtra("TITLE", "商户入驻"), false);
                break;
            case R.string.home_title_tenant:
                //商户
                LogUtils.loge("商户");
                change((new Intent(mContext, CommercialListActivity.class)).putExtra("TITLE", "商户列表"), false);
                break;
            //订单
            case R.string.home_title_all_order:
                change((new Intent(mContext, OrderListActivity.class)).putExtra("TITLE", "订单列表").putExtra("type", getResources().getString(R.string.home_title_all_order)), false);
                break;
            case R.string.home_title_today_order:
                change((new Intent(mContext, OrderListActivity.class)).putExtra("TITLE", "订单列表").putExtra("type", getResources().getString(R.string.home_title_today_order)), false);
                break;
            case R.string.home_title_lease:
                change((new Intent(mContext, OrderListActivity.class)).putExtra("TITLE", "订单列表").putExtra("type", getResources().getString(R.string.home_title_lease)), false);
                break;
            //超时

            case R.string.home_title_overtime:
                LogUtils.loge("超时借出");
                change((new Intent(mContext, TimeOutListActivity.class)).putExtra("TITLE", "借超出48小时"), false);
                break;
            //设备
            case R.string.home_title_device:
                LogUtils.loge("设备管理");
                change((new Intent(mContext, RegulateActivity.class)).putExtra("TITLE", getResources(R.string.home_title_device)), false);
                break;
            case R.string.home_title_transfer:
                LogUtils.loge("设备回收");
                change((new Intent(mContext, RecycleActivity.class)).putExtra("TITLE", getResources(R.string.home_title_recycle)), false);
                break;
            case R.string.home_title_recycle:
                LogUtils.loge("设备下发");
                change((new Intent(mContext, IssueActivity.class)).putExtra("TITLE", getResources(R.string.home_title_recycle)), false);
                break;
            case R.string.home_title_withdraw:
                LogUtils.loge("设备维护");
                change((new Intent(mContext, EquipmentMaintainActivity.class)).putExtra("TITLE", "设备维护"), false);
                break;
            case R.string.home_title_zl:
                LogUtils.loge("战略领地");
                change((new Intent(mContext, LdActivity.class)).putExtra("TITLE", "战略领地"), false);
                break;
           //渠道
            case R.string.home_title_hm:
                LogUtils.loge("渠道商家");
                change((new Intent(mContext, SaleMerActivity.class)).putExtra("TITLE", "渠道商户"), false);
                break;
            case R.string.home_title_hh:
                LogUtils.loge("渠道");
                change((new Intent(mContext, SaleActivity.class)).putExtra("TITLE", "渠道"), false);
                break;
            case R.string.home_title_sim:
                LogUtils.loge("流量账单");
                change((new Intent(mContext, SimManagerActivity.class)).putExtra("TITLE", "流量账单"), false);
                break;

        }
    }

    @OnClick({R.id.ll_mywallet,R.id.rl_mag})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_mywallet:
                change(new Intent(mContext, MyWalletActivity.class).putExtra("TITLE", "钱包"), false);
                break;
            case R.id.rl_mag:
                change((new Intent(mContext, PushMessageListActivity.class)), false);
                break;
           }
    }

    @Override
    public void onResponse(String result, String code, String url) throws JSONException {
        // Only code "200" is handled. Any other code changes nothing on screen.
        if ("200".equals(code)) {
            switch (url) {
                case "https://api.example/mapi/stat/indexIncomeStat?":
                    HomeIndex homeIndex = new Gson().fromJson(result, HomeIndex.class);
                    tvMyIncome.setText(MyUtils.notNull(homeIndex.getData().getMyIncome()));//我的收益
                    tvagentIncome.setText(MyUtils.notNull(homeIndex.getData().getAgentIncome()));//服务商收益
                    tvPartnerIncome.setText(MyUtils.notNull(homeIndex.getData().getPartnerIncome()));//合伙人收益
                    tvTotalIncome.setText(MyUtils.notNull(homeIndex.getData().getTotalIncome()));//总收入
                    tvDistributionSell.setText(MyUtils.notNull(homeIndex.getData().getTotalIncome()));//销售金额
                    tvDistributionBenefit.setText(MyUtils.notNull(homeIndex.getData().getMyIncome()));//我的收益
                    break;
                case "https://api.example/mapi/push/notReadCount":
                    PushListCountBean pushListCountBean = gson.fromJson(result, PushListCountBean.class);
                    if (pushListCountBean != null) {
                        if (pushListCountBean.getData() > 0) {
                            tvUnreadCount.setVisibility(View.VISIBLE);
                            tvUnreadCount.setText(pushListCountBean.getData() + "");
                            animateNotification(ivNotification);
                        } else {
                            tvUnreadCount.setVisibility(View.GONE);
                        }

                    }

                    // The order tiles are rebuilt with a new adapter on every count response.
                    // Index 0 takes use, 1 takes today and 3 takes timeout. Index 2 is not set.
                    List<ItmeData> dataList = new ArrayList<>();
                    for (int i = 0; i < AppConfig.orderForme.length; i++) {
                        ItmeData string = new ItmeData();
                        string.icon = AppConfig.orderFormeIocn[i];
                        string.tiem = AppConfig.orderForme[i];
                        if (i == 0) {
                            string.number = pushListCountBean.getUse();
                        } else if (i == 1) {
                            string.number = pushListCountBean.getToday();
                        } else if (i == 3) {
                            string.number = pushListCountBean.getTimeout();
                        }
                        dataList.add(string);
                    }
                    rvHome.setAdapter(new ItmeAdapter(mContext, dataList, this));
                    break;

                case "https://api.example/mapi/stat/manageMerchantCharts":

                    MerchantRankData rankData = gson.fromJson(result, MerchantRankData.class);
                    if (rankData.getData().getList().size() > 0) {
                        // The adapter is created once and its data is replaced on later responses.
                        if (rankTableAdapter == null) {
                            rankTableAdapter = new RankTableAdapter(getContext(), rankData.getData().getList(), 1);
                            rankTableAdapter.setLayoutManager(rank_list);
                        } else {
                            rankTableAdapter.updateData(rankData.getData().getList());
                        }

                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rank_list.getLayoutParams();
                        // Each row is treated as 27dp tall. One row gives 27dp, and two or more
                        // give 54dp, so at most two rows show at once. An empty list leaves the
                        // previous rows and height untouched.
                        if(rankData.getData().getList().size()<=1){
                            layoutParams.height = DisplayUtil.dip2px(getContext(), 27);
                        }else {
                            layoutParams.height = DisplayUtil.dip2px(getContext(), 54);
                        }

                        // The rows are rolled before the adapter is attached to the list.
                        rankTableAdapter.rollData();
                        rank_list.setAdapter(rankTableAdapter);
                    }
                    break;

            }
        }
    }

    @Override
    public void onFailure(String msg, String code, String url) {
        toast(msg);
        // Any failed request hides the unread badge, including a failed income request.
        tvUnreadCount.setVisibility(View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Views are bound after the base class has inflated the layout.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding releases the bound views once the view is destroyed.
        unbinder.unbind();
    }



    void showView(View view) {
        // rank_list_top and all_commercial_rank both open the full report.
        switch (view.getId()) {

            case R.id.my_commercial_data:
                startActivity(new Intent(getContext(), MyCommercialReportActivity.class));
                break;
            case R.id.rank_list_top:
                startActivity(new Intent(getContext(), AllCommercialReportActivity.class));
                break;
            case R.id.all_commercial_rank:
                startActivity(new Intent(getContext(), AllCommercialReportActivity.class));
                break;

        }
    }

}
