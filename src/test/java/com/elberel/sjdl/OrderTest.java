/*
 * Drives the order list, order details and overdue-rental screens under Robolectric against the
 * test backend's store. It checks that rows, counts and settlement results match what was put in
 * the store. Helpers add orders to the store, find a tab's fragment view by tag, read order
 * numbers out of the list adapter and poll until both the count label and the rows match. Filters
 * go through the same popups and dialogs a user opens, so each helper reads whichever popup or
 * dialog was shown last. Orders a test adds sit next to orders the store already holds, such as
 * those numbered O2024…, which several assertions expect alongside them.
 */
package com.elberel.sjdl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.elberel.sjdl.adapter.OrderListAdapter;
import com.elberel.sjdl.entity.MyOrderListData;
import com.elberel.sjdl.ui.myorder.MyOrderListActivity;
import com.elberel.sjdl.ui.myorder.OrderDetailsActivity;
import com.elberel.sjdl.ui.myorder.OrderListActivity;
import com.elberel.sjdl.ui.scan.SecondActivity;
import com.elberel.sjdl.ui.timeout.TimeOutDetailsActivity;
import com.elberel.sjdl.ui.timeout.TimeOutListActivity;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Orders and overdue rentals (J63-J67). */
public class OrderTest extends AppTestBase {

    // ---- helpers ----

    /** the view of the shown order tab (fragment tag "1" mine, "2" partners', "3" providers') */
    private static View tab(FragmentActivity activity, String tag) {
        // Polls for both the fragment and its view, because a fragment can be found before its
        // view exists; returning on the fragment alone could hand back a null view.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null
                && activity.getSupportFragmentManager().findFragmentByTag(tag).getView() != null);
        return activity.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    private static void waitCount(View tab, int count) {
        // Compares the whole label text, so the count must be exact: for count 3 it waits for the
        // prefix followed by 3.
        waitFor(() -> ("订单数量：" + count).equals(text(tab, R.id.tv_order_count)));
    }

    /** the order numbers the list holds, top down */
    private static List<String> rows(View tab) {
        // Reads the adapter's data rather than the RecyclerView's children, so rows not laid out
        // on screen still count.
        OrderListAdapter adapter = (OrderListAdapter) ((RecyclerView) tab.findViewById(R.id.recyclerview)).getAdapter();
        List<String> numbers = new ArrayList<>();
        // Before the tab sets an adapter this returns an empty list, which lets waitRows keep
        // polling instead of throwing.
        if (adapter == null) return numbers;
        // Each entry is cast to the list entity and reduced to its order number, in adapter order.
        for (Object row : adapter.getDataList()) numbers.add(((MyOrderListData.DataBean.ListBean) row).getOrderNo());
        return numbers;
    }

    /** waits until the tab shows exactly these orders and their count */
    private static void waitRows(View tab, String... numbers) {
        // Both the count label and the exact sequence must match, so the same orders in another
        // sort order keep the wait going.
        waitFor(() -> ("订单数量：" + numbers.length).equals(text(tab, R.id.tv_order_count)) && rows(tab).equals(Arrays.asList(numbers)));
    }

    /** presses search once the app's fast-click guard (1 s) has passed */
    private static void search(View root) {
        try {
            // The sleep comes before the click, so a search pressed right after an earlier click
            // still passes the guard.
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            // Wraps the interrupt as unchecked so callers need no throws clause.
            throw new RuntimeException(e);
        }
        click(root.findViewById(R.id.btn_scak));
    }

    /** picks an entry of the FilterDialog opened by the view with this id */
    private static void filter(View tab, int id, int item) {
        click(tab.findViewById(id));
        // The entries are children of this LinearLayout, so item is a child index: 0 is the first
        // entry.
        LinearLayout list = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.list_view);
        click(list.getChildAt(item));
    }

    /** opens the screen popup of the tab and clicks these views of it in turn */
    private static void screen(View tab, int... ids) {
        click(tab.findViewById(R.id.tvScreen));
        // The screen popup is a Dialog, unlike the filter's PopupWindow, so it is found through
        // ShadowDialog.
        View pop = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        for (int id : ids) click(pop.findViewById(id));
    }

    private static String ago(long hours) {
        // Formats the time that many hours before now; ago(72) subtracts 72 * 3600 * 1000 =
        // 259,200,000 ms. The product is computed in long because hours is long.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - hours * 3600 * 1000));
    }

    /** adds an order of a device of this agent at this merchant */
    private JsonObject order(long agentId, long merchantId, String sn, String amount, int status, String createTime) {
        JsonObject order = new JsonObject();
        // The number is T followed by the store's next orders id, so it differs from the
        // O-prefixed numbers already held.
        order.addProperty("orderNum", "T" + backend.store().nextId("orders"));
        order.addProperty("sn", sn);
        order.addProperty("merchantId", merchantId);
        order.addProperty("agentId", agentId);
        order.addProperty("amount", amount);
        order.addProperty("status", status);
        order.addProperty("createTime", createTime);
        order.addProperty("paymentFlag", "N");
        // Returns the stored object, so tests can later read fields the backend changed on it,
        // such as status and amount.
        return backend.store().add("orders", order);
    }

    // ---- J63 ----

    /** J63: Home's order tiles open the list on my tab; the other tabs; a row opens its details */
    @Test
    public void j63OrderTilesAndTabs() {
        // Agent 3's order is expected as the only row on the providers' tab.
        String provider = order(3, 4, "SN10000005", "8.00", 2, "2024-02-01 10:00:00").get("orderNum").getAsString();
        OrderListActivity list = tile(PROVIDER, "全部订单", OrderListActivity.class);
        View mine = tab(list, "1");
        waitRows(mine, "O202401100001", "O202401050002", "O202401050001");
        // The first laid-out row is the newest order, the first number waitRows just checked.
        click(((RecyclerView) mine.findViewById(R.id.recyclerview)).getChildAt(0));
        // The details screen receives the order number as the orderNum extra.
        assertEquals("O202401100001", follow(OrderDetailsActivity.class).getIntent().getStringExtra("orderNum"));

        click(list.findViewById(R.id.rb_partner));
        waitRows(tab(list, "2"), "O202401060001");
        click(list.findViewById(R.id.rb_agency));
        waitRows(tab(list, "3"), provider);
    }

    /** J63: each filter reaches the request and the list: search field, status, type, the screen popup, scan */
    @Test
    public void j63FiltersNarrowTheList() {
        // Created an hour ago, this order is the newest and so heads the list.
        String now = order(1, 2, "SN10000002", "0.00", 1, ago(1)).get("orderNum").getAsString();
        signIn(PROVIDER);
        OrderListActivity list = start(OrderListActivity.class, new Intent().putExtra("type", "全部订单"));
        View mine = tab(list, "1");
        waitRows(mine, now, "O202401100001", "O202401050002", "O202401050001");

        // search by a scanned SN (the scanner returns the SN), then by order number
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Index 2 of the search-type filter searches by SN and index 1, used later, by order
        // number, as the results that follow show.
        filter(mine, R.id.tvScanType, 2);
        click(mine.findViewById(R.id.ivScan));
        // The scan button starts the scanner screen; its intent is kept so a result can be handed
        // back as the scanner would.
        Intent scan = startedIntent();
        assertEquals(SecondActivity.class.getName(), scan.getComponent().getClassName());
        Bundle result = new Bundle();
        result.putInt("result_type", 1);
        result.putString("result_string", "SN10000002");
        // Delivers a result bundle of type 1 with the SN to the list, which puts it in the search
        // field.
        shadowOf(list).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtras(result));
        search(mine);
        // Two orders carry this SN: the one just added and one already in the store.
        waitRows(mine, now, "O202401050002");
        filter(mine, R.id.tvScanType, 1);
        ((TextView) mine.findViewById(R.id.filter_edit)).setText("0002");
        // Picking a status entry reruns the query, so the typed number applies without pressing
        // search.
        filter(mine, R.id.tvStartType, 0);
        waitRows(mine, "O202401050002");

        // status and device type
        ((TextView) mine.findViewById(R.id.filter_edit)).setText("");
        // Status entry 3 leaves only the older order, entry 1 only the new in-progress one, and
        // entry 0 clears the status filter.
        filter(mine, R.id.tvStartType, 3);
        waitRows(mine, "O202401100001");
        filter(mine, R.id.tvStartType, 1);
        waitRows(mine, now);
        filter(mine, R.id.tvStartType, 0);
        waitRows(mine, now, "O202401100001", "O202401050002", "O202401050001");
        // Device type entry 1 narrows the list to two orders; entry 0 restores all four.
        filter(mine, R.id.tvEquipmentType, 1);
        waitRows(mine, now, "O202401050002");
        filter(mine, R.id.tvEquipmentType, 0);
        waitRows(mine, now, "O202401100001", "O202401050002", "O202401050001");

        // the screen popup: paid state, price range, returned to the same or another merchant, lease or return time
        screen(mine, R.id.rbPayNot, R.id.btnConfirm);
        // Not paid leaves only the new order, whose paymentFlag the helper sets to N.
        waitRows(mine, now);
        click(mine.findViewById(R.id.tvScreen));
        View pop = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Clears the earlier pay choice first, so only the price range from 2 to 5 applies.
        click(pop.findViewById(R.id.btnClean));
        ((TextView) pop.findViewById(R.id.ceLowMoney)).setText("2");
        ((TextView) pop.findViewById(R.id.ceMaxMoney)).setText("5");
        click(pop.findViewById(R.id.btnConfirm));
        waitRows(mine, "O202401050001");
        // Returned to another merchant keeps one order, returned to the same merchant the other.
        screen(mine, R.id.btnClean, R.id.rbEquipmentElse, R.id.btnConfirm);
        waitRows(mine, "O202401050002");
        screen(mine, R.id.rbEquipmentRaw, R.id.btnConfirm);
        waitRows(mine, "O202401050001");
        click(mine.findViewById(R.id.tvScreen));
        pop = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        click(pop.findViewById(R.id.btnClean));
        ((TextView) pop.findViewById(R.id.tvStratTime)).setText("2024-1-5 13:0:0");
        ((TextView) pop.findViewById(R.id.endTime)).setText("2024-1-10 12:0:0");
        click(pop.findViewById(R.id.btnConfirm));
        // Lease time within this window keeps two orders; judging the same window by return time
        // selects a different pair.
        waitRows(mine, "O202401100001", "O202401050002");
        screen(mine, R.id.rbReturnTime, R.id.btnConfirm);
        waitRows(mine, "O202401050002", "O202401050001");
    }

    /** J63: the menus of other screens open the list on their tab with the search filled in; today and in-use tiles */
    @Test
    public void j63MenusPrefillTheSearch() {
        // Created now, so it counts toward both the today and in-use tiles.
        order(1, 1, "SN10000001", "0.00", 1, ago(0));
        signIn(PROVIDER);
        // Opens the list as other screens' menus do, with a role type and the value to search by.
        OrderListActivity partner = start(OrderListActivity.class, new Intent().putExtra("roleType", "partner").putExtra("phoneNum", PARTNER));
        View tab = tab(partner, "2");
        assertEquals(PARTNER, text(tab, R.id.filter_edit));
        // The partner role selects phone-number search and fills in the number.
        assertEquals("手机号", text(tab, R.id.tvScanType));
        waitCount(tab, 1);
        OrderListActivity merchant = start(OrderListActivity.class, new Intent().putExtra("roleType", "merchant_my").putExtra("merchantName", "悦来酒店"));
        waitCount(tab(merchant, "1"), 1);
        OrderListActivity device = start(OrderListActivity.class, new Intent().putExtra("roleType", "equipment_my").putExtra("sn", "SN10000001"));
        // The device search counts three orders for this SN.
        waitCount(tab(device, "1"), 3);
        OrderListActivity today = start(OrderListActivity.class, new Intent().putExtra("type", "今日订单"));
        waitCount(tab(today, "1"), 1);
        OrderListActivity inUse = start(OrderListActivity.class, new Intent().putExtra("type", "租借中"));
        waitCount(tab(inUse, "1"), 1);
        // The in-use entry also sets the status filter label to in progress.
        assertEquals("状态(进行中)", text(tab(inUse, "1"), R.id.tvStartType));
    }

    /** J63: a partner sees only its own orders, without the tab switcher */
    @Test
    public void j63PartnerSeesOwnOrdersOnly() {
        signIn(PARTNER);
        OrderListActivity list = start(OrderListActivity.class, new Intent().putExtra("type", "全部订单"));
        // The tab switcher is hidden for a partner, leaving only tab 1.
        assertEquals(View.GONE, list.findViewById(R.id.rg_operation).getVisibility());
        waitRows(tab(list, "1"), "O202401060001");
    }

    // ---- J64 ----

    /** J64: details by number and by id; the merchant's channel sees fewer rows and its own share */
    @Test
    public void j64OrderDetails() {
        signIn(PROVIDER);
        OrderDetailsActivity details = start(OrderDetailsActivity.class, new Intent().putExtra("orderNum", "O202401050002"));
        View root = details.getWindow().getDecorView();
        waitFor(() -> "6.00".equals(text(root, R.id.tv_order_price)));
        assertEquals("悦来酒店", text(root, R.id.tv_lease_merchant));
        assertEquals("星光咖啡", text(root, R.id.tv_return_merchant));
        assertEquals("已归还", text(root, R.id.tv_order_state));
        assertEquals("已支付", text(root, R.id.tv_pay_state));
        assertEquals("支付宝", text(root, R.id.tv_order_channel));
        assertEquals("三口机", text(root, R.id.tv_equip_type));
        // 1.80 is 30% of the 6.00 price; the channel agent signed in later sees 0.60, 10%.
        assertEquals("1.80", text(root, R.id.tv_my_benefit));
        assertEquals("2小时45分钟", text(root, R.id.tv_order_duration));
        assertEquals("5分钟免费，30分钟1.5元，日封顶30元", text(root, R.id.tv_lease_strategy));
        assertEquals(View.VISIBLE, root.findViewById(R.id.orderMoneyL).getVisibility());

        // orderId looks the order up by store id instead of by number.
        OrderDetailsActivity byId = start(OrderDetailsActivity.class, new Intent().putExtra("orderId", "3"));
        waitFor(() -> "O202401060001".equals(text(byId.getWindow().getDecorView(), R.id.tv_order_num)));
        assertEquals("未支付", text(byId.getWindow().getDecorView(), R.id.tv_pay_state));

        // Signed in as a channel agent, the details hide the money and return-device sections.
        signIn("13800000007");
        OrderDetailsActivity channel = start(OrderDetailsActivity.class, new Intent().putExtra("orderNum", "O202401050002"));
        View channelRoot = channel.getWindow().getDecorView();
        waitFor(() -> "0.60".equals(text(channelRoot, R.id.tv_my_benefit)));
        assertEquals(View.GONE, channelRoot.findViewById(R.id.orderMoneyL).getVisibility());
        assertEquals(View.GONE, channelRoot.findViewById(R.id.orderReturnEqL).getVisibility());
        // This order is outside the channel's reach, so the request ends in the not-found toast.
        start(OrderDetailsActivity.class, new Intent().putExtra("orderNum", "O202401050001"));
        waitForToast("订单不存在");
    }

    // ---- J65 ----

    /** J65: the old list starts (nothing in the app starts it); its header popups set the header */
    @Test
    public void j65OldOrderListHeaders() {
        signIn(PROVIDER);
        MyOrderListActivity list = start(MyOrderListActivity.class, new Intent().putExtra("TITLE", "订单列表"));
        click(list.findViewById(R.id.rb_or_seven));
        // The popup's content view holds the header's RecyclerView as its first child.
        RecyclerView items = (RecyclerView) ((ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).getChildAt(0);
        // Entry 2 is the provider entry, and its label becomes the header text.
        click(items.getChildAt(2).findViewById(R.id.tvTitleName));
        assertEquals("服务商", text(list.getWindow().getDecorView(), R.id.rb_or_seven));
    }

    // ---- J66, J67 ----

    /** the overdue rows as shown, top down */
    private static List<String> overdueRows(TimeOutListActivity screen) {
        // Reads laid-out children, unlike rows, so only items on screen are returned.
        RecyclerView list = screen.getSupportFragmentManager().findFragmentByTag("FragmentTimeout").getView().findViewById(R.id.recyclerView);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) rows.add(text(list.getChildAt(i), R.id.tv_itme_order));
        return rows;
    }

    private static String overdueRow(String orderNum, String merchant) {
        // Matches an item's text: the order number line, a newline, then the merchant line.
        return "订单号：" + orderNum + "\n商户：" + merchant;
    }

    /** J66: pending and handled counts, the list, sort by overdue time, search by merchant; a row opens its settling screen */
    @Test
    public void j66OverdueRentals() {
        // Created 72, 240 and 24 hours ago; the two pending rows expected are the 72- and 240-hour
        // ones, and the 240-hour rental, overdue longest, heads the default sort.
        String three = order(1, 1, "SN10000001", "0.00", 1, ago(72)).get("orderNum").getAsString();
        String ten = order(2, 3, "SN10000004", "0.00", 1, ago(240)).get("orderNum").getAsString();
        order(1, 2, "SN10000002", "0.00", 1, ago(24));
        TimeOutListActivity screen = tile(PROVIDER, "超时借出", TimeOutListActivity.class);
        View root = screen.getWindow().getDecorView();
        // Pending must read 2 and handled 1 before the list is read.
        waitFor(() -> "2".equals(text(root, R.id.tv_left_above)) && "1".equals(text(root, R.id.tv_right_above)));
        waitFor(() -> overdueRows(screen).size() == 2);
        assertEquals(overdueRow(ten, "好运便利店"), overdueRows(screen).get(0));

        click(screen.findViewById(R.id.tv_right_drop_down));
        // Entry 2 of the sort menu puts the 72-hour rental first.
        click(((LinearLayout) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.list_view)).getChildAt(2));
        waitFor(() -> overdueRows(screen).size() == 2 && overdueRows(screen).get(0).equals(overdueRow(three, "星光咖啡")));
        RecyclerView list = screen.getSupportFragmentManager().findFragmentByTag("FragmentTimeout").getView().findViewById(R.id.recyclerView);
        // The click target is the row's inner layout, not the row view itself.
        click(list.getChildAt(0).findViewById(R.id.ll_itme_click));
        assertEquals(three, follow(TimeOutDetailsActivity.class).getIntent().getStringExtra("orderNum"));

        ((TextView) screen.findViewById(R.id.filter_edit)).setText("星光");
        // The search button belongs to the activity, so the decor view is passed rather than the
        // fragment's view.
        search(screen.getWindow().getDecorView());
        waitFor(() -> overdueRows(screen).size() == 1 && overdueRows(screen).get(0).equals(overdueRow(three, "星光咖啡")));
        ((TextView) screen.findViewById(R.id.filter_edit)).setText("");
        // The right panel switches to handled rentals; one handled order is already in the store.
        click(screen.findViewById(R.id.ll_timeout_right));
        waitFor(() -> overdueRows(screen).size() == 1 && overdueRows(screen).get(0).equals(overdueRow("O202401100001", "星光咖啡")));
    }

    /** J67: mark one lost, end another with a charged duration; both leave the pending list; a handled one can't be settled again */
    @Test
    public void j67SettleOverdueRentals() {
        JsonObject lost = order(2, 3, "SN10000004", "0.00", 1, ago(240));
        JsonObject ended = order(1, 1, "SN10000001", "0.00", 1, ago(72));
        signIn(PROVIDER);
        TimeOutDetailsActivity details = start(TimeOutDetailsActivity.class, new Intent().putExtra("orderNum", lost.get("orderNum").getAsString()));
        // The lost button shows for the 240-hour rental; for the 72-hour one below it stays
        // hidden.
        waitFor(() -> details.findViewById(R.id.bt_lost_confirm).getVisibility() == View.VISIBLE);
        click(details.findViewById(R.id.bt_lost_confirm));
        // Confirming in the latest dialog marks the order lost and finishes the screen.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.bt_confirm));
        waitForToast("确定遗失成功");
        assertTrue(details.isFinishing());
        // Status 4 is read off the same store object order() returned, which the backend updated.
        assertEquals(4, lost.get("status").getAsInt());

        TimeOutDetailsActivity end = start(TimeOutDetailsActivity.class, new Intent().putExtra("orderNum", ended.get("orderNum").getAsString()));
        // Exactly 72 hours shows as 3 days, 0 hours and 0 minutes.
        waitFor(() -> "3天0小时0分钟".equals(text(end.getWindow().getDecorView(), R.id.tv_order_duration)));
        assertEquals(View.GONE, end.findViewById(R.id.bt_lost_confirm).getVisibility());
        click(end.findViewById(R.id.bt_close_order));
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("3天", ((TextView) dialog.findViewById(R.id.tv_day)).getText().toString());
        click(dialog.findViewById(R.id.tv_hour));
        // In the picker dialog's first content child, child 1 holds the NumberPicker and child 0
        // the row whose third view confirms.
        ViewGroup picker = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        ((NumberPicker) ((ViewGroup) picker.getChildAt(1)).getChildAt(0)).setValue(5);
        click(((ViewGroup) picker.getChildAt(0)).getChildAt(2));
        assertEquals("5小时", ((TextView) dialog.findViewById(R.id.tv_hour)).getText().toString());
        click(dialog.findViewById(R.id.bt_confirm));
        waitForToast("结束订单成功");
        // 3 days at the daily cap of 20, then 5 hours at 2 per hour
        assertEquals("70.00", ended.get("amount").getAsString());
        // Status 2 marks the order ended.
        assertEquals(2, ended.get("status").getAsInt());

        TimeOutListActivity screen = start(TimeOutListActivity.class, new Intent());
        // Both settled orders left pending, now 0, and handled went from 1 to 3.
        waitFor(() -> "0".equals(text(screen.getWindow().getDecorView(), R.id.tv_left_above))
                && "3".equals(text(screen.getWindow().getDecorView(), R.id.tv_right_above)));

        TimeOutDetailsActivity again = start(TimeOutDetailsActivity.class, new Intent().putExtra("orderNum", ended.get("orderNum").getAsString()));
        // The 5 charged hours are now added to the shown duration.
        waitFor(() -> "3天5小时0分钟".equals(text(again.getWindow().getDecorView(), R.id.tv_order_duration)));
        click(again.findViewById(R.id.bt_close_order));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.bt_confirm));
        // Settling a handled order again ends in the not-found-or-handled toast.
        waitForToast("订单不存在或已处理");
    }
}
