/*
 * Shows operating statistics in a fragment with two radio rows: the upper row picks whose figures
 * (my own, service providers or partners) and the lower row picks the view (summary, distribution
 * merchants or machines). Each selection change, search, filter pick or pull gesture goes through
 * getData, refresh or loadMore. These pick one of seven endpoints on the BigHttpUtils singleton
 * and pass this fragment as the callback. onResponse routes each reply by its request URL to a
 * handler that parses it, appends the page to the list for that view, and attaches or updates the
 * matching adapter. The selection ids, page number, filters and the three lists are shared fields,
 * so a selection change resets them and cancels pending OkGo calls before new requests start.
 */
package com.elberel.sjdl.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.elberel.sjdl.R;
import com.elberel.sjdl.adapter.CollectAdapter;
import com.elberel.sjdl.adapter.ConsultAdatapter;
import com.elberel.sjdl.adapter.EquipmentAdapter;
import com.elberel.sjdl.base.BaseFragment;
import com.elberel.sjdl.config.AppConfig;
import com.elberel.sjdl.connector.ConsultAdapterCallBack;
import com.elberel.sjdl.connector.EquipmentAdapterCallBack;
import com.elberel.sjdl.connector.HttpRequestCallback;
import com.elberel.sjdl.connector.MyCollectAdapterCallback;
import com.elberel.sjdl.entity.AgencyCollect;
import com.elberel.sjdl.entity.AgencyEquipment;
import com.elberel.sjdl.entity.AgentMerchant;
import com.elberel.sjdl.entity.MyOrPartnerEquipment;
import com.elberel.sjdl.entity.MyOrPartnerMerchant;
import com.elberel.sjdl.entity.MySumData;
import com.elberel.sjdl.entity.PartnerCollect;
import com.elberel.sjdl.net.BigHttpUtils;
import com.elberel.sjdl.popu.FilterDialog;
import com.elberel.sjdl.ui.operation.OperationDataActivity;
import com.elberel.sjdl.utils.MyUtils;
import com.elberel.sjdl.view.MyEditText;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Acts as its own radio, click, HTTP and item-click listener, so every callback below reads and
 * writes the same selection, filter and paging fields.
 */
public class FragmentOperation extends BaseFragment implements RadioGroup.OnCheckedChangeListener, View.OnClickListener, HttpRequestCallback, ConsultAdapterCallBack, EquipmentAdapterCallBack, MyCollectAdapterCallback {
    /**
     * Upper row; the id of its checked button is mirrored in RADIO_ABOVE_STATE.
     */
    @BindView(R.id.rg_operation)
    RadioGroup rgOperation;
    @BindView(R.id.rb_my)
    RadioButton rbMy;
    @BindView(R.id.rb_agency)
    RadioButton rbAgency;
    @BindView(R.id.rb_partner)
    RadioButton rbPartner;
    /**
     * Lower row; the id of its checked button is mirrored in RADIO_UNDER_STATE.
     */
    @BindView(R.id.rg_operation_under)
    RadioGroup rgOperationUnder;
    @BindView(R.id.rb_collect)
    RadioButton rbcollect;
    @BindView(R.id.rb_consult)
    RadioButton rbConsult;
    @BindView(R.id.rb_equipment)
    RadioButton rbEquipment;
    /**
     * Search box; every list request reads its trimmed text at the moment the request is built, so
     * typing alone sends nothing until a search, refresh or load-more runs.
     */
    @BindView(R.id.myEditText)
    MyEditText myEditText;

    /**
     * Opens the sort-order dialog, and shows the chosen order as its text.
     */
    @BindView(R.id.tvScanType)
    TextView tvScanType;

    @BindView(R.id.ll_collect)
    LinearLayout linearLayoutCollect;   //  我的，合伙人，服务商界面

    @BindView(R.id.tv_operation_data)
    TextView tvOperationData;   //  经营数据
    @BindView(R.id.tv_sum_consumption)
    TextView tvSumConsumption;  //  总贡献消费
    @BindView(R.id.tv_sum_benefit)
    TextView tvSumBenefit;  //  总收益贡献
    @BindView(R.id.tv_distribution_consumption)
    TextView tvDistributionConsumption; // 分销贡献消费
    @BindView(R.id.tv_distribution_benefit)
    TextView tvDistributionBenefit; // 分销收益贡献
    @BindView(R.id.tv_agent_contribution_consumption)
    TextView tvAgentContributionConsumption;    //  代理商贡献消费
    @BindView(R.id.tv_agency_benefit)
    TextView tvAgencyBenefit;   //代理商收益贡献
    @BindView(R.id.tv_partner_contribution_consumption)
    TextView tvPartnerContributionConsumption;  //  合伙人贡献消费
    @BindView(R.id.tv_partner_benefit)
    TextView tvPartnerBenefit;  //  合伙人收益贡献
    @BindView(R.id.tv_machine_sum)
    TextView tvMachineSum;  //  机器总数量
    @BindView(R.id.tv_machine_distribution)
    TextView tvMachineDistribution; //  机器分配数量
    @BindView(R.id.tv_machine_not_distributed)
    TextView tvMachineNotDistributed;   //  机器未分配数量
    @BindView(R.id.tv_machine_used)
    TextView tvMachineUsed; //  机器已使用
    @BindView(R.id.tv_machine_consumption)
    TextView tvMachineConsumption;  //  总贡献消费
    @BindView(R.id.tv_machine_benefit)
    TextView tvMachineBenefit;  //  总收益贡献
    @BindView(R.id.tv_wire_sum)
    TextView tvWireSum; // 线材总数量
    @BindView(R.id.tv_wire_distributed)
    TextView tvWireDistributed; // 线材分配数量
    @BindView(R.id.tv_wire_not_distributed)
    TextView tvWireNotDistributed;  //  线材未分配数量
    @BindView(R.id.tv_wire_used)
    TextView tvWireUsed; //  线材已使用
    @BindView(R.id.tv_wire_consumption)
    TextView tvWireConsumption; //  总贡献消费
    @BindView(R.id.tv_wire_benefit)
    TextView tvWireBenefit; // 总收益贡献
    /**
     * setVisibility shows this container for every combination except my summary.
     */
    @BindView(R.id.ll_consult)
    LinearLayout linearLayoutConsult;   //  分销界面
    @BindView(R.id.tv_direct_state)
    TextView tvDirectState;
    /**
     * Direct/affiliated toggle; getData shows it only for the service-provider summary and
     * distribution views.
     */
    @BindView(R.id.ll_direct)
    LinearLayout rlDirect;
    @BindView(R.id.tv_direct_count)
    TextView tvDirectCount;
    @BindView(R.id.tv_not_direct_count)
    TextView tvNotDirectCount;
    /**
     * Server total for the current list; hidden for the service-provider summary and distribution
     * views, where tvDirectCount and tvNotDirectCount carry the counts instead.
     */
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Its pull and load-more gestures drive refresh and loadMore for every list view.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Gestures on the my-summary panel; both directions just request mySum again, because that
     * view has no pages.
     */
    @BindView(R.id.refreshMycollect)
    SmartRefreshLayout refreshMycollect;

    @BindView(R.id.btn_scak)
    Button btSearch;

    /**
     * Holds the R.id of the checked upper button (rb_my, rb_agency or rb_partner), not an index;
     * every branch compares against those ids.
     */
    private int RADIO_ABOVE_STATE;  //  上方的筛选
    /**
     * Likewise for the lower row: rb_collect, rb_consult or rb_equipment.
     */
    private int RADIO_UNDER_STATE;  //  下方

    /**
     * Each adapter is created by the first reply for its view and then reused; it stays null until
     * then, which is why refresh and onCheckedChanged check it before use.
     */
    private CollectAdapter collectAdapter;
    private ConsultAdatapter consultAdatapter;
    private EquipmentAdapter equipmentAdapter;
    /**
     * Index of the chosen entry in stringDirectStateList, handed to FilterDialog as its
     * preselection; the dialog and agencyFilter keep it in step with agentType.
     */
    private int FILTER_DIRECT_INDEX = 0;    //  筛选
    private int FILTER_ORDER_INDEX = 0; //  筛选
    private List<String> stringDirectStateList = new ArrayList<>();
    private List<String> stringOrderList = new ArrayList<>();
    /**
     * 1-based page sent with each list request: refresh and selection changes reset it, loadMore
     * advances it and onFailure steps it back. The response handlers compare it with 1 to tell an
     * empty first page from the end of the list.
     */
    private int PAGE = 1;   //  当前页码
    /**
     * Page size, sent as a string like every other query value.
     */
    private final String LIMIT = "10";
    /**
     * Backs EquipmentAdapter for both my/partner and agency replies; agency rows are copied into
     * this bean type so one adapter serves both.
     */
    private List<MyOrPartnerEquipment.DataBean.ListBean> equipmentListData = new ArrayList<>();  //  机器的list
    /**
     * Backs ConsultAdatapter; agency merchant rows are copied into this bean type.
     */
    private List<MyOrPartnerMerchant.DataBean.ListBean> consultListData = new ArrayList<>();    //  分销的list
    /**
     * Backs CollectAdapter; agency summary rows are copied into this partner bean type.
     */
    private List<PartnerCollect.DataBean.ListBean> collectListData = new ArrayList<>();   //  汇总的list
    /**
     * Sent with my/partner machine requests: 1 when rb_my is checked, 2 for rb_partner. Agency
     * requests do not send it, so rb_agency leaves it unchanged.
     */
    private int equipmentType = 1;  //  机器类型
    private int merchantType = 1;   //  分销类型
    private String searchValue = ""; //  搜索值
    /**
     * "1" sorts by consumption high to low and "2" low to high, matching entries 0 and 1 of
     * stringOrderList.
     */
    private String orderBy = "1";   //  排序方式
    /**
     * "1" for direct and "2" for affiliated service providers; sent with every agency request.
     */
    private String agentType = "1";    //  服务商
    /**
     * 是否已初始化
     */
    private boolean isInit = false;
    /**
     * Last value reported by onHiddenChanged; onResume skips its reload while the fragment is
     * hidden.
     */
    private boolean isHidden = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_operatin;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Both defaults are checked before the listeners are attached, so this first selection
        // does not fire onCheckedChanged; the state fields are set by hand instead.
        rgOperation.check(R.id.rb_my);
        rgOperation.setOnCheckedChangeListener(this);
        rgOperationUnder.check(R.id.rb_collect);
        rgOperationUnder.setOnCheckedChangeListener(this);
        RADIO_ABOVE_STATE = R.id.rb_my;
        RADIO_UNDER_STATE = R.id.rb_collect;
        // Starts on the my-summary layout, with only the summary panel showing and an empty search
        // hint.
        setVisibility(View.VISIBLE, View.GONE, View.GONE, View.GONE, View.GONE, "");
        tvDirectState.setOnClickListener(this);
        // The order of this list matches the dialog indices: entry 0 maps to agentType "1" and
        // entry 1 to "2" in showDirectStatePop.
        stringDirectStateList.add("直属服务商");
        stringDirectStateList.add("附属服务商");
        // Entry 0 maps to orderBy "1" and entry 1 to "2" in showOrderPop.
        stringOrderList.add("消费从高到低");
        stringOrderList.add("消费从低到高");
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        RADIO_ABOVE_STATE = R.id.rb_my;
        RADIO_UNDER_STATE = R.id.rb_collect;
        refreshMycollect.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Turns off the opposite gesture while mySum is pending, so only one summary
                // request is started per pull.
                refreshLayout.setEnableLoadMore(false);
                BigHttpUtils.getBigHttpUtils().mySum(getActivity(), "https://agent.operator.example/mapi/stat/mySum?", FragmentOperation.this);
            }
        });
        refreshMycollect.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.setEnableRefresh(false);    //  上拉的时候，禁用下拉刷新
                BigHttpUtils.getBigHttpUtils().mySum(getActivity(), "https://agent.operator.example/mapi/stat/mySum?", FragmentOperation.this);
            }
        });
        btSearch.setOnClickListener(this);
        // Unlike the summary panel, the list layout branches on the current selection through
        // refresh and loadMore.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.setEnableLoadMore(false); //  下拉时候禁用上拉加载
                refresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.setEnableRefresh(false);  //  上拉加载禁用下拉刷新
                loadMore();
            }
        });
        // rb_my is already the checked button here, so this only repeats the default selection.
        rgOperation.check(R.id.rb_my);

        // For a partner account the upper row is hidden, so the selection stays on rb_my and only
        // that account's own views are reachable.
        if (AppConfig.MANAGEMENT.equals(AppConfig.MANAGEMENT_PARTNER)) {
            rgOperation.setVisibility(View.GONE);
        }
    }

    /**
     * 下拉刷新
     */
    private void refresh() {
        PAGE = 1;    //  重置为1
        // Cancelling every OkGo request stops a late reply for an old page from being appended
        // after the list is cleared below.
        OkGo.getInstance().cancelAll();
        // Each branch clears its list and notifies the adapter before requesting, so the view
        // empties at once and the reply fills page 1.
        if (RADIO_UNDER_STATE == R.id.rb_collect) {
            collectListData.clear();
            collectListData.clear();
            if (collectAdapter != null) {
                collectAdapter.notifyDataSetChanged();
            }
            if (RADIO_ABOVE_STATE == R.id.rb_agency) {
                getAgentCollectListData();
            } else if (RADIO_ABOVE_STATE == R.id.rb_partner) {
                getPartnerCollectListData();
            } else {
                // The remaining case is rb_my, whose summary is a single panel without pages.
                BigHttpUtils.getBigHttpUtils().mySum(getActivity(), "https://agent.operator.example/mapi/stat/mySum?", FragmentOperation.this);
            }
        }
        if (RADIO_UNDER_STATE == R.id.rb_consult) {
            consultListData.clear();
            if (consultAdatapter != null) {
                consultAdatapter.notifyDataSetChanged();
            }
            // rb_my and rb_partner share one endpoint; merchantType, set in onCheckedChanged,
            // tells them apart.
            if (RADIO_ABOVE_STATE == R.id.rb_agency) {
                getAgentConsultListData();
            } else {
                getMyOrPartnerConsultListData();
            }
        }
        if (RADIO_UNDER_STATE == R.id.rb_equipment) {
            equipmentListData.clear();
            if (equipmentAdapter != null) {
                equipmentAdapter.notifyDataSetChanged();
            }
            // rb_my and rb_partner share one endpoint; equipmentType tells them apart.
            if (RADIO_ABOVE_STATE == R.id.rb_agency) {
                getAgentEquipmentListData();
            } else {
                getMyOrPartnerEquipmentListData();
            }
        }
    }

    /**
     * 上拉加载
     */
    private void loadMore() {
        // The page is advanced first, so the request built below asks for the next page and its
        // handler appends it. For example, after a first page of 10 rows, PAGE becomes 2 and the
        // reply adds rows 11 to 20.
        PAGE++;
        if (RADIO_UNDER_STATE == R.id.rb_collect) {
            // Agency pages its own summary list; any other upper choice requests the next partner
            // summary page.
            if (RADIO_ABOVE_STATE == R.id.rb_agency) {
                getAgentCollectListData();
            } else {
                getPartnerCollectListData();
            }
        }
        if (RADIO_UNDER_STATE == R.id.rb_consult) {
            if (RADIO_ABOVE_STATE == R.id.rb_agency) {
                getAgentConsultListData();
            } else {
                getMyOrPartnerConsultListData();
            }
        }
        if (RADIO_UNDER_STATE == R.id.rb_equipment) {
            if (RADIO_ABOVE_STATE == R.id.rb_agency) {
                getAgentEquipmentListData();
            } else {
                getMyOrPartnerEquipmentListData();
            }
        }
    }

    @Override
    public void initData() {
        // Loads whatever the current selection pair shows, through the same path a selection
        // change uses.
        getData();
    }

    @Override
    public void onResume() {
        // The first resume only sets isInit; every later resume while the fragment is visible, for
        // example on returning from OperationDataActivity, reloads page 1 through refresh.
        super.onResume();
        if (isInit) {
            if (!isHidden) {
                refresh();
            }
        } else {
            isInit = true;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Showing the fragment again reloads page 1; hiding it only records the flag for onResume.
        super.onHiddenChanged(hidden);
        isHidden = hidden;
        if (!hidden) {
            refresh();
        }
    }

    /**
     * 网络请求
     */
    /**
     * 我的或合伙人的机器列表
     */
    public void getMyOrPartnerEquipmentListData() {
        // Query values go out as strings: page size, equipmentType, orderBy, the current PAGE and
        // the trimmed search text. The reply reaches onResponse keyed by this same URL literal.
        BigHttpUtils.getBigHttpUtils().myOrPartnerEquipment(getActivity(), "https://agent.operator.example/mapi/stat/myOrPartnerEquipment?", LIMIT, equipmentType + "", orderBy, PAGE + "", this.myEditText.getText().toString().trim(), this);
    }

    /**
     * 合伙人的汇总列表
     */
    public void getPartnerCollectListData() {
        // Partner summary sends no type value, since the endpoint itself names partners.
        BigHttpUtils.getBigHttpUtils().partnerSum(getActivity(), "https://agent.operator.example/mapi/aesStat/partnerSum?", LIMIT, orderBy, PAGE + "", this.myEditText.getText().toString().trim(), this);
    }

    /**
     * 我的或合伙人的分销列表
     */
    public void getMyOrPartnerConsultListData() {
        // merchantType tells my merchants (1) from partner merchants (2).
        BigHttpUtils.getBigHttpUtils().myOrPartnerMerchant(getActivity(), "https://agent.operator.example/mapi/aesStat/myOrPartnerMerchant?", LIMIT, merchantType + "", orderBy, PAGE + "", this.myEditText.getText().toString().trim(), this);
    }

    /**
     * 服务商的机器列表
     */
    public void getAgentEquipmentListData() {
        // Agency requests send agentType instead of a my/partner type, placed ahead of LIMIT in
        // the argument list.
        BigHttpUtils.getBigHttpUtils().agentEquipment(getActivity(), "https://agent.operator.example/mapi/aesStat/agentEquipment?", this.agentType, LIMIT, orderBy, PAGE + "", myEditText.getText().toString().trim(), this);
    }

    /**
     * 服务商的汇总列表
     */
    public void getAgentCollectListData() {
        BigHttpUtils.getBigHttpUtils().agentSum(getActivity(), "https://agent.operator.example/mapi/aesStat/agentSum?", agentType, LIMIT, orderBy, PAGE + "", this.myEditText.getText().toString().trim(), this);
    }

    /**
     * 服务商的分销列表
     */
    public void getAgentConsultListData() {
        BigHttpUtils.getBigHttpUtils().agentMerchant(getActivity(), "https://agent.operator.example/mapi/aesStat/agentMerchant?", agentType, LIMIT, orderBy, PAGE + "", this.myEditText.getText().toString().trim(), this);
    }



    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Both radio groups share this listener, so the switch on checkedId alone shows which row
        // changed; each case updates only that row's state field.
        switch (checkedId) {
            // Leaves equipmentType and merchantType as they were, because agency requests do not
            // send them.
            case R.id.rb_agency:    //  服务商
                RADIO_ABOVE_STATE = R.id.rb_agency;
                break;
            case R.id.rb_collect:   //  汇总
                RADIO_UNDER_STATE = R.id.rb_collect;
                break;
            case R.id.rb_consult:   //  分销
                RADIO_UNDER_STATE = R.id.rb_consult;
                break;
            case R.id.rb_equipment: //  机器
                RADIO_UNDER_STATE = R.id.rb_equipment;
                break;
            case R.id.rb_my:    //  我的
                RADIO_ABOVE_STATE = R.id.rb_my;
                equipmentType = 1;
                merchantType = 1;
                break;
            case R.id.rb_partner:   //  合伙人
                equipmentType = 2;
                merchantType = 2;
                RADIO_ABOVE_STATE = R.id.rb_partner;
                break;
        }
        // Re-attaches the adapter for the newly chosen view, if an earlier reply created it, so
        // the RecyclerView stops showing the previous view's rows. My summary gets none because it
        // uses the summary panel instead of the list.
        if (RADIO_UNDER_STATE == R.id.rb_collect) {
            if (RADIO_ABOVE_STATE != R.id.rb_my) {
                if (collectAdapter != null) {
                    recyclerView.setAdapter(collectAdapter);
                    collectAdapter.setDataList(collectListData);
                }
            }
        }
        if (RADIO_UNDER_STATE == R.id.rb_consult) {
            if (consultAdatapter != null) {
                recyclerView.setAdapter(consultAdatapter);
                consultAdatapter.setDataList(consultListData);
            }
        }
        if (RADIO_UNDER_STATE == R.id.rb_equipment) {
            if (equipmentAdapter != null) {
                recyclerView.setAdapter(equipmentAdapter);
                equipmentAdapter.setDataList(equipmentListData);
            }
        }
        // Every change restarts at page 1 with an empty search and cancels in-flight requests, so
        // a reply meant for the old selection cannot land in the new view's list.
        PAGE = 1;
        myEditText.setText("");
        searchValue = "";
        OkGo.getInstance().cancelAll();
        getData();
    }

    /**
     * 选择不同的"我的", "服务商", "合伙人"以及不同的汇总, 分销, 设备, 执行相应的网络请求方法
     */
    private void getData() {
        // All three lists are cleared, not only the active one, so a view chosen later starts
        // empty and its first reply is page 1 alone.
        consultListData.clear();
        collectListData.clear();
        equipmentListData.clear();
        // State fields only ever hold these button ids, so exactly one of the nine branches
        // matches. Each branch sets the panel visibility and search hint for its pair, then sends
        // the first request.
        if (RADIO_ABOVE_STATE == R.id.rb_my && RADIO_UNDER_STATE == R.id.rb_collect) {  //  我的汇总
            setVisibility(View.VISIBLE, View.GONE, View.GONE, View.GONE, View.GONE, "");
            BigHttpUtils.getBigHttpUtils().mySum(getActivity(), "https://agent.operator.example/mapi/stat/mySum?", this);
        }

        if (RADIO_ABOVE_STATE == R.id.rb_my && RADIO_UNDER_STATE == R.id.rb_consult) {  //  我的分销
            setVisibility(View.GONE, View.VISIBLE, View.VISIBLE, View.GONE, View.VISIBLE, "请输入店名");
            getMyOrPartnerConsultListData();
        }
        if (RADIO_ABOVE_STATE == R.id.rb_my && RADIO_UNDER_STATE == R.id.rb_equipment) {    //  我的机器
            setVisibility(View.GONE, View.VISIBLE, View.VISIBLE, View.GONE, View.VISIBLE, "请输入设备SN");
            getMyOrPartnerEquipmentListData();
        }
        // The agency summary and distribution views show the direct/affiliated toggle in place of
        // the count line.
        if (RADIO_ABOVE_STATE == R.id.rb_agency && RADIO_UNDER_STATE == R.id.rb_collect) {  //  服务商的汇总
            setVisibility(View.GONE, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.GONE, "请输入服务商名称");
            getAgentCollectListData();
        }
        if (RADIO_ABOVE_STATE == R.id.rb_agency && RADIO_UNDER_STATE == R.id.rb_consult) {  //  服务商的分销
            setVisibility(View.GONE, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.GONE, "请输入店名");
            getAgentConsultListData();
        }
        if (RADIO_ABOVE_STATE == R.id.rb_agency && RADIO_UNDER_STATE == R.id.rb_equipment) { //  服务商的机器
            setVisibility(View.GONE, View.VISIBLE, View.VISIBLE, View.GONE, View.VISIBLE, "请输入设备SN");
            getAgentEquipmentListData();
        }
        // Partner summary shows the plain count line, with no direct/affiliated toggle.
        if (RADIO_ABOVE_STATE == R.id.rb_partner && RADIO_UNDER_STATE == R.id.rb_collect) { //  合伙人的汇总
            setVisibility(View.GONE, View.VISIBLE, View.VISIBLE, View.GONE, View.VISIBLE, "请输入合伙人名称");
            getPartnerCollectListData();
        }
        if (RADIO_ABOVE_STATE == R.id.rb_partner && RADIO_UNDER_STATE == R.id.rb_consult) { //  合伙人的分销
            setVisibility(View.GONE, View.VISIBLE, View.VISIBLE, View.GONE, View.VISIBLE, "请输入店名");
            getMyOrPartnerConsultListData();
        }
        if (RADIO_ABOVE_STATE == R.id.rb_partner && RADIO_UNDER_STATE == R.id.rb_equipment) {   //  合伙人的机器
            setVisibility(View.GONE, View.VISIBLE, View.VISIBLE, View.GONE, View.VISIBLE, "请输入设备SN");
            getMyOrPartnerEquipmentListData();
        }
    }

    private void setVisibility(int collect, int consult, int tvScanType, int rlDirect, int tvCount, String hint) {
        // Arguments in order are the summary panel, list container, sort picker, direct/affiliated
        // toggle, count line and search hint; for example, my summary passes VISIBLE, then four
        // GONE values and an empty hint.
        linearLayoutCollect.setVisibility(collect);
        linearLayoutConsult.setVisibility(consult);
        this.tvScanType.setVisibility(tvScanType);
        myEditText.setHint(hint);
        this.rlDirect.setVisibility(rlDirect);
        this.tvCount.setVisibility(tvCount);
    }


    @Override
    @OnClick({R.id.tv_direct_state, R.id.tv_operation_data, R.id.btn_scak, R.id.tvScanType})
    public void onClick(View v) {
        switch (v.getId()) {
            // Search is just a refresh, because each list request reads the current text box
            // content for itself.
            case R.id.btn_scak: //  搜索
                // A tap is ignored when isFastClick reports true.
                if (MyUtils.isFastClick()) return;
                refresh();
                break;
            case R.id.tv_direct_state:  //  状态
                showDirectStatePop(stringDirectStateList, (TextView) v);
                break;
            case R.id.tv_operation_data:    //  经营数据
                // Opens this account's own figures; the item callbacks below open merchant,
                // equipment, agency or partner figures, passing an id or serial.
                startActivity(new Intent(getActivity(), OperationDataActivity.class).putExtra("roleType", "my"));
                break;
            case R.id.tvScanType:
                showOrderPop(stringOrderList, (TextView) v);
                break;
        }
    }

    private void showDirectStatePop(List<String> directStateList, final TextView v) {
        // The dialog opens on FILTER_DIRECT_INDEX and reports the chosen index. The entry text is
        // shown on the tapped label, and the index sets agentType before page 1 is reloaded.
        final FilterDialog d = new FilterDialog(getActivity(), v, directStateList, FILTER_DIRECT_INDEX);
        d.setOnFilterSelectedListener(new FilterDialog.OnFilterSelectedListener() {
            @Override
            public void onFilterSelected(int index) {
                FILTER_DIRECT_INDEX = index;
                String state = directStateList.get(FILTER_DIRECT_INDEX);
                v.setText(state);
                switch (index) {
                    case 0: //  直属服务商
                        agentType = "1";
                        break;
                    case 1: //  附属服务商
                        agentType = "2";
                        break;
                }
                refresh();
            }
        });
        d.show();
    }

    private void showOrderPop(List<String> admissionList, final TextView v) {
        // Same flow as the direct-state dialog, but the index picks orderBy, and the label shows
        // the chosen order.
        final FilterDialog d = new FilterDialog(getActivity(), v, admissionList, FILTER_ORDER_INDEX);
        d.setOnFilterSelectedListener(new FilterDialog.OnFilterSelectedListener() {
            @Override
            public void onFilterSelected(int index) {
                FILTER_ORDER_INDEX = index;
                String state = admissionList.get(FILTER_ORDER_INDEX);
                v.setText(state);
                switch (index) {
                    case 0: //  消费从高到低
                        orderBy = "1";
                        break;
                    case 1: //  消费从低到高
                        orderBy = "2";
                        break;
                }
                refresh();
            }
        });
        d.show();
    }

    @Override
    public void onResponse(String response, String code, String url) throws JSONException {
        // Only a "200" code with a non-empty body is dispatched. Anything else zeroes the count
        // and stops both refresh layouts, because which one was active is not known here.
        if ("200".equals(code) && !TextUtils.isEmpty(response)) {
            // The URL literal is the only link between a request and its handler, so each string
            // here must match the one its request method passes; a URL matching no case is
            // ignored.
            switch (url) {
                case "https://agent.operator.example/mapi/stat/mySum?":   //  我的汇总
                    responseMySum(response);
                    break;
                case "https://agent.operator.example/mapi/aesStat/myOrPartnerMerchant?":  //  我的或合伙人分销
                    responseMyOrPartnerMerchant(response);
                    break;
                case "https://agent.operator.example/mapi/aesStat/agentMerchant?":    //  服务商分销
                    responseAgencyMerchant(response);
                    break;
                case "https://agent.operator.example/mapi/stat/myOrPartnerEquipment?":    //  我的或合伙人机器
                    responseMyOrPartnerEquipment(response);
                    break;
                case "https://agent.operator.example/mapi/aesStat/agentEquipment?":  //  服务商机器
                    responseAgencyEquipment(response);
                    break;
                case "https://agent.operator.example/mapi/aesStat/partnerSum?":   //  合伙人汇总
                    responsePartnerSum(response);
                    break;
                case "https://agent.operator.example/mapi/aesStat/agentSum?":    //  服务商汇总
                    responseAgencySum(response);
                    break;
            }
        } else {
            tvCount.setText("数量：0");
            finishRefreshAndLoadMore(refreshLayout);
            finishRefreshAndLoadMore(refreshMycollect);
        }
    }

    private void responseMySum(String response) {
        // Stops the summary gesture before parsing, so the spinner ends even when the reply has no
        // data.
        finishRefreshAndLoadMore(refreshMycollect);
        MySumData mySumData = gson.fromJson(response, MySumData.class);
        if (mySumData != null && mySumData.getData() != null) {
            // "#0.00" keeps two decimals and at least one integer digit, with no grouping: 0.5
            // shows as 0.50 and 1234.5 as 1234.50.
            tvSumConsumption.setText(new DecimalFormat("#0.00").format(mySumData.getData().getUserStat().getConsumeTatal()));
            tvSumBenefit.setText(new DecimalFormat("#0.00").format(mySumData.getData().getUserStat().getIncomeTatal()));
            tvDistributionConsumption.setText(new DecimalFormat("#0.00").format(mySumData.getData().getUserStat().getPhConsume()));
            tvDistributionBenefit.setText(new DecimalFormat("#0.00").format(mySumData.getData().getUserStat().getPhIncome()));
            tvAgentContributionConsumption.setText(new DecimalFormat("#0.00").format(mySumData.getData().getUserStat().getAgentConsume()));
            tvAgencyBenefit.setText(new DecimalFormat("#0.00").format(mySumData.getData().getUserStat().getAgentIncome()));
            tvPartnerContributionConsumption.setText(new DecimalFormat("#0.00").format(mySumData.getData().getUserStat().getPartnerConsume()));
            tvPartnerBenefit.setText(new DecimalFormat("#0.00").format(mySumData.getData().getUserStat().getPartnerIncome()));

            // Counts are shown as plain integers through string concatenation.
            tvMachineSum.setText(mySumData.getData().getEquipmentStat().getPowerCount() + "");
            tvMachineDistribution.setText(mySumData.getData().getEquipmentStat().getPowerBindCount() + "");
            tvMachineNotDistributed.setText(mySumData.getData().getEquipmentStat().getPowerNotBindCount() + "");
            tvMachineUsed.setText(mySumData.getData().getEquipmentStat().getPowerUseCount() + "");
            tvMachineConsumption.setText(new DecimalFormat("#0.00").format(mySumData.getData().getEquipmentStat().getPowerConsumeMoney()));
            tvMachineBenefit.setText(new DecimalFormat("#0.00").format(mySumData.getData().getEquipmentStat().getPowerIncomeMoney()));

            tvWireSum.setText(mySumData.getData().getEquipmentStat().getLineCount() + "");
            tvWireDistributed.setText(mySumData.getData().getEquipmentStat().getLineBindCount() + "");
            tvWireNotDistributed.setText(mySumData.getData().getEquipmentStat().getLineNotBindCount() + "");
            tvWireUsed.setText(mySumData.getData().getEquipmentStat().getLineUseCount() + "");
            tvWireConsumption.setText(new DecimalFormat("#0.00").format(mySumData.getData().getEquipmentStat().getLineConsumeMoney()));
            tvWireBenefit.setText(new DecimalFormat("#0.00").format(mySumData.getData().getEquipmentStat().getLineIncomeMoney()));
        }
    }

    /**
     * 我的或合伙人的设备列表
     */
    private void responseMyOrPartnerEquipment(String response) {
        // Ends the list gesture first, so the layout is released whatever the reply holds.
        finishRefreshAndLoadMore(refreshLayout);
        MyOrPartnerEquipment myOrPartnerEquipment = gson.fromJson(response, MyOrPartnerEquipment.class);
        // The adapter wraps equipmentListData itself, so appends made to that list later reach the
        // same object the adapter was given.
        if (equipmentAdapter == null) {
            equipmentAdapter = new EquipmentAdapter(equipmentListData, getActivity(), FragmentOperation.this);
            recyclerView.setAdapter(equipmentAdapter);
        }
        if (myOrPartnerEquipment != null && myOrPartnerEquipment.getData() != null) {
            // Shows the server's total, not the number of rows loaded so far.
            tvCount.setText("数量 : " + myOrPartnerEquipment.getData().getTotalCount());
            if (myOrPartnerEquipment.getData().getList() != null) {
                // An empty page means no results when PAGE is 1. On later pages it means the end
                // of the list, and setNoMoreData stops further pull-ups.
                if (myOrPartnerEquipment.getData().getList().size() == 0) {
                    if (PAGE == 1) {
                        emptyLayout(true);
                    } else {
                        refreshLayout.setNoMoreData(true);
                    }

                } else {
                    emptyLayout(false);
                }
                for (int i = 0; i < myOrPartnerEquipment.getData().getList().size(); i++) {
                    // Rows get role "my" only in the my view; partner rows are left as parsed.
                    if (RADIO_ABOVE_STATE == R.id.rb_my) {
                        myOrPartnerEquipment.getData().getList().get(i).setRole("my");
                    }
                }
                // Appended, not replaced: refresh and getData clear the list before page 1, so
                // page N lands after pages 1 to N-1.
                equipmentListData.addAll(myOrPartnerEquipment.getData().getList());

            }
        }
        // If another view's adapter is attached, this one is swapped in; otherwise it is handed
        // the updated list.
        if (recyclerView.getAdapter() instanceof EquipmentAdapter) {
            equipmentAdapter.setDataList(equipmentListData);
        } else {
            recyclerView.setAdapter(equipmentAdapter);
        }
    }

    private void responseAgencyEquipment(String response) {
        finishRefreshAndLoadMore(refreshLayout);
        AgencyEquipment agencyEquipment = gson.fromJson(response, AgencyEquipment.class);
        if (equipmentAdapter == null) {
            equipmentAdapter = new EquipmentAdapter(equipmentListData, getActivity(), FragmentOperation.this);
            recyclerView.setAdapter(equipmentAdapter);
        }
        if (agencyEquipment != null && agencyEquipment.getData() != null && agencyEquipment.getData().getListData() != null) {
            tvCount.setText("数量 : " + agencyEquipment.getData().getListData().getTotalCount());
            // The direct and affiliated totals come from the top of the data, beside the paged
            // list.
            tvDirectCount.setText("直属服务商：" + agencyEquipment.getData().getDirectEquipmentCount());
            tvNotDirectCount.setText("附属服务商：" + agencyEquipment.getData().getFushuEquipmentCount());
            if (agencyEquipment.getData().getListData().getList() != null) {
                if (agencyEquipment.getData().getListData().getList().size() == 0) {
                    if (PAGE == 1) {
                        emptyLayout(true);
                    } else {
                        refreshLayout.setNoMoreData(true);
                    }
                } else {
                    emptyLayout(false);
                }
                // Agency rows are copied field by field into the my/partner bean type so
                // EquipmentAdapter can render them; only the six fields set here carry over, and
                // no role is set.
                List<MyOrPartnerEquipment.DataBean.ListBean> listBeanList = new ArrayList<>();
                List<AgencyEquipment.DataBean.ListDataBean.ListBean> listBean = agencyEquipment.getData().getListData().getList();
                for (int i = 0; i < listBean.size(); i++) {
                    MyOrPartnerEquipment.DataBean.ListBean listBean2 = new MyOrPartnerEquipment.DataBean.ListBean();
                    listBean2.setId(listBean.get(i).getId());
                    listBean2.setSlotType(listBean.get(i).getSlotType());
                    listBean2.setSn(listBean.get(i).getSn());
                    listBean2.setTotalConsume(listBean.get(i).getTotalConsume());
                    listBean2.setTotalIncome(listBean.get(i).getTotalIncome());
                    listBean2.setMerchantName(listBean.get(i).getMerchantName());
                    listBeanList.add(listBean2);
                }
                equipmentListData.addAll(listBeanList);
            }
        }
        if (recyclerView.getAdapter() instanceof EquipmentAdapter) {
            equipmentAdapter.setDataList(equipmentListData);
        } else {
            recyclerView.setAdapter(equipmentAdapter);
        }
    }

    /**
     * 我的或合伙人的分销列表
     */
    private void responseMyOrPartnerMerchant(String response) {
        finishRefreshAndLoadMore(refreshLayout);
        MyOrPartnerMerchant myOrPartnerMerchant = gson.fromJson(response, MyOrPartnerMerchant.class);
        if (consultAdatapter == null) {
            consultAdatapter = new ConsultAdatapter(consultListData, getActivity(), FragmentOperation.this);
            recyclerView.setAdapter(consultAdatapter);
        }
        // Unlike the equipment handlers, a missing list also skips the count update.
        if (myOrPartnerMerchant != null && myOrPartnerMerchant.getData() != null && myOrPartnerMerchant.getData().getList() != null) {
            tvCount.setText("数量 : " + myOrPartnerMerchant.getData().getTotalCount());
            if (myOrPartnerMerchant.getData().getList().size() == 0) {
                if (PAGE == 1) {
                    emptyLayout(true);
                } else {
                    refreshLayout.setNoMoreData(true);
                }
            } else {
                emptyLayout(false);
            }
            // Appends this page after the rows already loaded, as the equipment handlers do.
            consultListData.addAll(myOrPartnerMerchant.getData().getList());
        }
        if (recyclerView.getAdapter() instanceof ConsultAdatapter) {
            consultAdatapter.setDataList(consultListData);
        } else {
            recyclerView.setAdapter(consultAdatapter);
        }
    }

    /**
     * 服务商的分销列表
     */
    private void responseAgencyMerchant(String response) {
        finishRefreshAndLoadMore(refreshLayout);
        AgentMerchant agentMerchant = gson.fromJson(response, AgentMerchant.class);
        if (consultAdatapter == null) {
            consultAdatapter = new ConsultAdatapter(consultListData, getActivity(), FragmentOperation.this);
            recyclerView.setAdapter(consultAdatapter);
        }
        if (agentMerchant != null && agentMerchant.getData() != null && agentMerchant.getData().getListData() != null) {
            // Total count is set even though tvCount is hidden in this view; the visible counts
            // are the two direct/affiliated labels.
            tvCount.setText("数量 : " + agentMerchant.getData().getListData().getTotalCount());
            tvDirectCount.setText("直属服务商商户：" + agentMerchant.getData().getDirectMerchantCount());
            tvNotDirectCount.setText("附属服务商商户 ：" + agentMerchant.getData().getFushuMerchantCount());
            if (agentMerchant.getData().getListData() != null && agentMerchant.getData().getListData().getList() != null) {
                if (agentMerchant.getData().getListData().getList().size() == 0) {
                    if (PAGE == 1) {
                        emptyLayout(true);
                    } else {
                        refreshLayout.setNoMoreData(true);
                    }
                } else {
                    emptyLayout(false);
                }
                // Agency merchant rows are copied into the my/partner merchant bean, including the
                // show-button flag and the contact fields, so ConsultAdatapter renders both kinds
                // alike.
                List<MyOrPartnerMerchant.DataBean.ListBean> listBeanList = new ArrayList<>();
                List<AgentMerchant.DataBean.ListDataBean.ListBean> listBean = agentMerchant.getData().getListData().getList();
                for (int i = 0; i < listBean.size(); i++) {
                    MyOrPartnerMerchant.DataBean.ListBean listBean1 = new MyOrPartnerMerchant.DataBean.ListBean();
                    listBean1.setContactor(listBean.get(i).getContactor());
                    listBean1.setId(listBean.get(i).getId());
                    listBean1.setName(listBean.get(i).getName());
                    listBean1.setShowButton(listBean.get(i).isShowButton());
                    listBean1.setTotalConsume(listBean.get(i).getTotalConsume());
                    listBean1.setTotalIncome(listBean.get(i).getTotalIncome());
                    listBean1.setAesContactor(listBean.get(i).getAesContactor());
                    listBeanList.add(listBean1);
                }
                consultListData.addAll(listBeanList);
            }
        }
        if (recyclerView.getAdapter() instanceof ConsultAdatapter) {
            consultAdatapter.setDataList(consultListData);
        } else {
            recyclerView.setAdapter(consultAdatapter);
        }
    }

    /**
     * 合伙人的汇总列表
     */
    private void responsePartnerSum(String response) {
        finishRefreshAndLoadMore(refreshLayout);
        // Created before parsing, so the adapter exists even when the reply carries no list.
        if (collectAdapter == null) {
            collectAdapter = new CollectAdapter(collectListData, getActivity(), FragmentOperation.this);
            recyclerView.setAdapter(collectAdapter);
        }
        PartnerCollect partnerCollect = gson.fromJson(response, PartnerCollect.class);
        if (partnerCollect != null && partnerCollect.getData() != null && partnerCollect.getData().getList() != null) {
            tvCount.setText("数量 : " + partnerCollect.getData().getTotalCount());
            if (partnerCollect.getData().getList().size() == 0) {
                if (PAGE == 1) {
                    emptyLayout(true);
                } else {
                    refreshLayout.setNoMoreData(true);
                }
            } else {
                emptyLayout(false);
            }
            // Appends after the rows already loaded; page 1 arrives into a list that refresh or
            // getData has already cleared.
            collectListData.addAll(partnerCollect.getData().getList());  //  添加在原数据集后面
        }
        if (recyclerView.getAdapter() instanceof CollectAdapter) {   //  刷新界面数据
            collectAdapter.setDataList(collectListData);
        } else {
            recyclerView.setAdapter(collectAdapter);
        }
    }

    private void responseAgencySum(String response) {
        finishRefreshAndLoadMore(refreshLayout);
        if (collectAdapter == null) {
            collectAdapter = new CollectAdapter(collectListData, getActivity(), FragmentOperation.this);
            recyclerView.setAdapter(collectAdapter);
        }
        AgencyCollect agencyCollect = gson.fromJson(response, AgencyCollect.class);
        if (agencyCollect != null && agencyCollect.getData() != null && agencyCollect.getData().getListData() != null) {
            // Direct and affiliated agent totals fill the toggle labels, which replace tvCount in
            // this view.
            tvCount.setText("数量：" + agencyCollect.getData().getListData().getTotalCount());
            tvDirectCount.setText("直属服务商：" + agencyCollect.getData().getDirectAgentCount());
            tvNotDirectCount.setText("附属服务商：" + agencyCollect.getData().getFushuAgentCount());
            if (agencyCollect.getData().getListData() != null && agencyCollect.getData().getListData().getList() != null) {
                if (agencyCollect.getData().getListData().getList().size() == 0) {
                    if (PAGE == 1) {
                        emptyLayout(true);
                    } else {
                        refreshLayout.setNoMoreData(true);
                    }

                } else {
                    emptyLayout(false);
                }
                // Agency rows are copied into the partner summary bean, keeping the id, names,
                // aliases and distribution figures that CollectAdapter reads.
                List<PartnerCollect.DataBean.ListBean> listBeanList = new ArrayList<>();
                List<AgencyCollect.DataBean.ListDataBean.ListBean> listBean = agencyCollect.getData().getListData().getList();
                for (int i = 0; i < listBean.size(); i++) {
                    PartnerCollect.DataBean.ListBean listBean1 = new PartnerCollect.DataBean.ListBean();
                    listBean1.setAgentId(listBean.get(i).getAgentId());
                    listBean1.setAlias(listBean.get(i).getAlias());
                    listBean1.setNickname(listBean.get(i).getNickname());
                    listBean1.setPhConsume(listBean.get(i).getPhConsume());
                    listBean1.setPhIncome(listBean.get(i).getPhIncome());
                    listBean1.setAesNickName(listBean.get(i).getAesNickName());
                    listBean1.setAesAlias(listBean.get(i).getAesAlias());
                    listBeanList.add(listBean1);
                }
                collectListData.addAll(listBeanList);
            }
        }
        if (recyclerView.getAdapter() instanceof CollectAdapter) {   //  刷新界面数据
            collectAdapter.setDataList(collectListData);
        } else {
            recyclerView.setAdapter(collectAdapter);
        }
    }

    @Override
    public void onFailure(String msg, String code, String url) {
        // The failing request is not known here, so both refresh layouts are finished.
        // A failed load-more gives its page back so the next pull-up asks for it again.
        if (PAGE > 1) {
            // At page 1 nothing is given back, so a failed first load is simply retried as page 1
            // again.
            PAGE--;
        }
        // Zeroes the count line, so a failed search does not leave the previous total on screen.
        tvCount.setText("数量：0");
        finishRefreshAndLoadMore(refreshLayout);
        finishRefreshAndLoadMore(refreshMycollect);
        toast(msg);
    }

    /**
     * 分销的Item点击事件
     */
    @Override
    public void consultAdapterCallback(long id) {
        // Merchant figures are keyed by the tapped row's id, sent as a long extra.
        startActivity(new Intent(getActivity(), OperationDataActivity.class).putExtra("roleType", "merchant").putExtra("id", id));
    }

    /**
     * 机器的Item点击事件
     */
    @Override
    public void equipmentCallBack(String sn) {
        // Equipment figures are keyed by the serial string rather than an id.
        startActivity(new Intent(getActivity(), OperationDataActivity.class).putExtra("roleType", "equipment").putExtra("sn", sn));
    }

    /**
     * 汇总的Item点击事件
     */
    @Override
    public void myCollectCallBack(long id) {
        // Only the agency and partner summaries open a detail page; with rb_my checked neither
        // branch runs and the tap does nothing.
        if (RADIO_ABOVE_STATE == R.id.rb_agency) {  //  服务商
            startActivity(new Intent(getActivity(), OperationDataActivity.class).putExtra("roleType", "agency").putExtra("id", id));
        }
        if (RADIO_ABOVE_STATE == R.id.rb_partner) { //  合伙人
            startActivity(new Intent(getActivity(), OperationDataActivity.class).putExtra("roleType", "partner").putExtra("id", id));
        }
    }

    @OnClick({R.id.tv_direct_count, R.id.tv_not_direct_count})
    void agencyFilter(View view) {
        // Either count label switches agentType and FILTER_DIRECT_INDEX together, so the
        // direct-state dialog later opens on the same entry. It also swaps the selected and
        // unselected styles between the two labels before reloading page 1.
        switch (view.getId()) {
            case R.id.tv_direct_count:  //  直属
                this.agentType = "1";
                this.FILTER_DIRECT_INDEX = 0;
                tvDirectCount.setBackgroundResource(R.drawable.radiobutton_operation_shape_true_fr);
                tvDirectCount.setTextColor(getResources().getColor(R.color.white));
                tvNotDirectCount.setBackgroundResource(R.drawable.radiobutton_operation_shape_false_fr);
                tvNotDirectCount.setTextColor(getResources().getColor(R.color.colorPrimary));
                break;
            case R.id.tv_not_direct_count:  //  附属
                this.agentType = "2";
                this.FILTER_DIRECT_INDEX = 1;
                tvNotDirectCount.setBackgroundResource(R.drawable.radiobutton_operation_shape_true_fr);
                tvNotDirectCount.setTextColor(getResources().getColor(R.color.white));
                tvDirectCount.setBackgroundResource(R.drawable.radiobutton_operation_shape_false_fr);
                tvDirectCount.setTextColor(getResources().getColor(R.color.colorPrimary));
                break;
        }
        refresh();
    }
}
