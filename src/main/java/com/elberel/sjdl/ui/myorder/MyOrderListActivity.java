/*
 * Shows an order list screen whose three filter labels each open a dropdown of fixed options, plus
 * a side drawer for further filtering. initData fills mList with three option lists in the order
 * type, user, machine. onViewClicked picks a list by index and opens a ListPopWindow tagged with
 * the matching constant. popItemSelected then uses that tag to write the chosen text onto the
 * label that opened it. Tapping an adapter row opens the order details screen. The @BindView
 * fields are null until MyOrderListActivity_ViewBinding has run.
 */
package com.elberel.sjdl.ui.myorder;

import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elberel.sjdl.R;
import com.elberel.sjdl.base.BaseActivity;
import com.elberel.sjdl.connector.OrderListApadterCallback;
import com.elberel.sjdl.entity.GalleryBean;
import com.elberel.sjdl.popu.ListPopWindow;
import com.elberel.sjdl.view.MyEditText;

import java.util.ArrayList;
import java.util.List;

public class MyOrderListActivity extends BaseActivity implements ListPopWindow.OnPopItemSelectedListener, OrderListApadterCallback {
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.filter_edit)
    MyEditText filterEdit;
    @BindView(R.id.btn_scak)
    Button btnScak;
    @BindView(R.id.rb_or_today)
    TextView rbOrToday;
    @BindView(R.id.rb_or_seven)
    TextView rbOrSeven;
    @BindView(R.id.rb_or_thirty)
    TextView rbOrThirty;
    @BindView(R.id.drawer_layout_home)
    DrawerLayout drawerLayout;
    @BindView(R.id.right_draw)
    LinearLayout right_draw;
    @BindView(R.id.ivScan)
    ImageView ivScan;
    /**
     * Each tag names which label a popup belongs to. They are final fields set from literals,
     * which makes them constant variables, and that is what lets popItemSelected use them as
     * switch case labels.
     */
    final String popuType = "popuType";
    final String popuUser = "popuUser";
    final String popuMachine = "popuMachine";
    /**
     * Index 0 holds type options, 1 user options and 2 machine options; onViewClicked relies on
     * this order. A click handled before initData would throw IndexOutOfBoundsException.
     */
    private List<List<GalleryBean>> mList = new ArrayList<>();

    @Override
    protected int getContentViewId(Bundle savedInstanceState) {
        return R.layout.activity_my_order_list;
    }

    @Override
    public void initView() {
        ivScan.setVisibility(View.VISIBLE);
        // The title comes from the launching intent's TITLE extra. Without that extra, setText
        // receives null and shows empty text.
        textTitle.setText(getIntent().getStringExtra("TITLE"));
    }

    @Override
    public void initData() {
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {

            }

            @Override
            public void onDrawerClosed(View drawerView) {

            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
        // 初始化数据
        List<GalleryBean> temList = new ArrayList<>();
        // Every list starts with 全部, so each filter offers an unfiltered choice.
        temList.add(new GalleryBean("全部"));
        temList.add(new GalleryBean("进行中"));
        temList.add(new GalleryBean("已归还"));
        temList.add(new GalleryBean("电包遗失"));
        temList.add(new GalleryBean("0元订单"));

        List<GalleryBean> temList2 = new ArrayList<>();
        temList2.add(new GalleryBean("全部"));
        temList2.add(new GalleryBean("我的"));
        temList2.add(new GalleryBean("服务商"));
        temList2.add(new GalleryBean("合伙人"));

        List<GalleryBean> temList3 = new ArrayList<>();
        temList3.add(new GalleryBean("全部"));
        temList3.add(new GalleryBean("三口"));
        temList3.add(new GalleryBean("七口"));
        temList3.add(new GalleryBean("十二口"));
        temList3.add(new GalleryBean("线充"));
        mList.add(temList);
        mList.add(temList2);
        mList.add(temList3);

    }


    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
    }

    /**
     * The binding class wires this to the three labels and tv_screen. A click from any other id
     * falls through the switch and does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rb_or_today:
                showPopu(mList.get(0), popuType, rbOrToday);
                break;
            case R.id.rb_or_seven:
                showPopu(mList.get(1), popuUser, rbOrSeven);
                break;
            case R.id.rb_or_thirty:
                showPopu(mList.get(2), popuMachine, rbOrThirty);
                break;
            // The filter entry opens the right_draw panel of drawerLayout instead of a popup.
            case R.id.tv_screen:// 过滤
                drawerLayout.openDrawer(right_draw);
                break;
        }
    }
    private void showPopu(List<GalleryBean> popuList, String tagType, TextView textView) {
        // A new popup is built on each click. It gets the tapped label so it can show its title,
        // and this activity as the selection listener.
        ListPopWindow listPopWindow = new ListPopWindow(this, popuList, tagType);
        listPopWindow.setPictureTitleView(textView);
        listPopWindow.setOnItemSelectedListener(this);
        if (listPopWindow.isShowing()) {
            listPopWindow.dismiss();
        } else {
            // The dropdown is anchored under rbOrToday for all three labels, not under the label
            // that was tapped.
            listPopWindow.showAsDropDown(rbOrToday);
        }
    }

    @Override
    public void popItemSelected(String selItem, String popuTag) {
        // Switching on a null tag throws NullPointerException, and an unknown tag changes nothing.
        // Example: choosing 七口 in the machine popup arrives with popuTag popuMachine and sets
        // rbOrThirty to 七口.
        switch (popuTag) {
            case popuType:
                rbOrToday.setText(selItem);
                break;
            case popuUser:
                rbOrSeven.setText(selItem);
                break;
            case popuMachine:
                rbOrThirty.setText(selItem);
                break;
        }
    }

    @Override
    public void apadterCallback(int position) {
        // The tapped position is not used. Every row opens OrderDetailsActivity with the TITLE
        // extra 订单详情.
        change(new Intent(mContext, OrderDetailsActivity.class).putExtra("TITLE", "订单详情"), false);
    }

}
