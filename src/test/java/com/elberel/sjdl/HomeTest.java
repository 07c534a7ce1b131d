/*
 * Drives the app's home, operation, push-message and shop screens under Robolectric and checks
 * what they show against orders written into the test backend's store. Each test seeds orders with
 * order(), signs in and opens a bottom-navigation tab through openTab(), then clicks views and
 * waits with waitFor-based helpers until the screen reflects the backend. Expected numbers are
 * computed either from the seeded amounts or by counting records in the shared store, so records
 * already in the store count too. The main field keeps the activity controller from the last
 * openTab() call for later navigation, recreation and pause/resume.
 */
package com.elberel.sjdl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.elberel.sjdl.adapter.ItmeAdapter;
import com.elberel.sjdl.config.HttpConfig;
import com.elberel.sjdl.entity.ItmeData;
import com.elberel.sjdl.ui.myorder.OrderDetailsActivity;
import com.elberel.sjdl.ui.operation.OperationDataActivity;
import com.elberel.sjdl.ui.push.PushMessageListActivity;
import com.elberel.sjdl.ui.rank.AllCommercialReportActivity;
import com.elberel.sjdl.ui.rank.MyCommercialReportActivity;
import com.elberel.sjdl.utils.SPUtils;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.BarDataSet;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.function.Predicate;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Home tab, ranks and charts, Operation tab, operation data, push messages, Shop tab. */
public class HomeTest extends AppTestBase {

    /**
     * Controller of the MainActivity started by the last openTab() call; it stays null until a
     * test calls openTab(), so tests that use main must open a tab first.
     */
    private ActivityController<MainActivity> main;

    /**
     * Runs before every test, so the flag is already true in shared preferences when any activity
     * of the test starts.
     */
    @Before
    public void agreed() {
        SPUtils.putBoolean(RuntimeEnvironment.getApplication(), "CHECK_AGREEMENT", true);
    }

    // ---- helpers ----

    private static String date(int daysAgo, String pattern) {
        // Calendar.getInstance() uses the default time zone and locale, so the result matches the
        // device clock the app under test reads.
        Calendar calendar = Calendar.getInstance();
        // Subtracting daysAgo moves the date back, for example 90 gives the day ninety days before
        // today; 0 keeps today.
        calendar.add(Calendar.DAY_OF_YEAR, -daysAgo);
        return new SimpleDateFormat(pattern).format(calendar.getTime());
    }

    /** adds an order of a device of this agent at this merchant, made daysAgo days ago */
    private void order(long agentId, long merchantId, String sn, String amount, int daysAgo, int status) {
        // Builds one order record and adds it to the store's orders collection, where every later
        // backend request and every count() call can see it.
        JsonObject order = new JsonObject();
        // The "T" prefix plus the store's next id for orders gives each seeded order its own order
        // number.
        order.addProperty("orderNum", "T" + backend.store().nextId("orders"));
        order.addProperty("sn", sn);
        order.addProperty("merchantId", merchantId);
        order.addProperty("agentId", agentId);
        order.addProperty("amount", amount);
        order.addProperty("status", status);
        // The timestamp is the current time of day, shifted back daysAgo days, so period filters
        // in the app place it by day.
        order.addProperty("createTime", date(daysAgo, "yyyy-MM-dd HH:mm:ss"));
        backend.store().add("orders", order);
    }

    /** how many orders of the store pass the test */
    private int count(Predicate<JsonObject> test) {
        // Counts over the whole orders collection, not just orders seeded by this test, so
        // expectations stay right whatever else the store holds.
        return (int) backend.store().all("orders").stream().filter(test).count();
    }

    /** signs in and starts the app at MainActivity; returns the view of the fragment with this tag */
    private View openTab(String phone, int navigationId, String tag) {
        // Signing in has to come before the activity is built so MainActivity starts with the
        // session already stored.
        signIn(phone);
        main = Robolectric.buildActivity(MainActivity.class).setup();
        click(main.get().findViewById(navigationId));
        // The tag must match the one the activity uses for that tab's fragment; any other tag
        // returns null and the getView() call throws.
        return main.get().getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    private static void waitText(View parent, int id, String text) {
        // Written as text.equals(...) so a null text from the view only keeps the wait going.
        waitFor(() -> text.equals(text(parent, id)));
    }

    private static void waitText(Activity activity, int id, String text) {
        waitText(activity.getWindow().getDecorView(), id, text);
    }

    /** the next started activity, checked to be of this class, built and shown */
    /** the text of a view in row i of a list, once the list shows at least i + 1 rows */
    private static String cell(RecyclerView list, int i, int id) {
        // getChildAt counts laid-out rows, so i indexes rows currently on screen, not adapter
        // positions.
        waitFor(() -> list.getChildCount() > i);
        return text(list.getChildAt(i), id);
    }

    private static void tab(View tabLayout, int position) {
        // The tab layout's child at position is clicked as a whole, selecting that tab as a user
        // tap would.
        click(((ViewGroup) tabLayout).getChildAt(position));
    }

    /** turns every column of the open picker dialog to its lowest value and confirms */
    private static void lowestAndConfirm() {
        // the picker dialog: a bar (cancel, space, confirm) above a row of columns
        ViewGroup picker = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        // Index 1 is the row of columns; index 0 is the bar whose third child (index 2) is the
        // confirm button clicked below.
        ViewGroup row = (ViewGroup) picker.getChildAt(1);
        for (int i = 0; i < row.getChildCount(); i++) {
            // Children that are not NumberPicker columns are skipped.
            if (!(row.getChildAt(i) instanceof NumberPicker)) continue;
            NumberPicker column = (NumberPicker) row.getChildAt(i);
            // The listener is called directly with the column's minimum as the new value; the
            // column's own value is left unchanged.
            shadowOf(column).getOnValueChangeListener().onValueChange(column, column.getValue(), column.getMinValue());
        }
        click(((ViewGroup) picker.getChildAt(0)).getChildAt(2));
    }

    // ---- J25 ----

    /** J25: income per period, custom range limited to the last 90 days, unread badge, tiles */
    @Test
    public void homeDashboard() {
        // Orders for two agents: a status-1 order today, a status-2 order three days ago and a
        // 100.00 order ninety days ago at the edge of the custom range.
        order(1, 1, "SN10000001", "10.00", 0, 1);
        order(2, 3, "SN10000004", "4.00", 3, 2);
        order(1, 2, "SN10000002", "100.00", 90, 2);
        View home = openTab(PROVIDER, R.id.navigation_home, "home");
        waitText(home, R.id.tvMyIncome, "3.00");
        assertEquals("0.00", text(home, R.id.tvPartnerIncome));
        // On the first tab the total is my income plus partner income, 3.00 + 0.00.
        assertEquals("3.00", text(home, R.id.tvTotalIncome));
        waitText(home, R.id.tv_unread_count, "2");
        ItmeAdapter tiles = (ItmeAdapter) ((RecyclerView) home.findViewById(R.id.rv_home)).getAdapter();
        // The first tile shows the count of status-1 orders across the store; the second shows
        // orders created today.
        assertEquals(count(o -> o.get("status").getAsInt() == 1), ((ItmeData) tiles.getDataList().get(0)).number);
        assertEquals(count(o -> o.get("createTime").getAsString().startsWith(date(0, "yyyy-MM-dd"))),
                ((ItmeData) tiles.getDataList().get(1)).number);
        RecyclerView tileList = home.findViewById(R.id.rv_home);
        // Waits for all four tile rows to be laid out before clicking the first one.
        waitFor(() -> tileList.getChildCount() == 4);
        click(tileList.getChildAt(0).findViewById(R.id.ll_itme_click));
        // The first tile passes its type as a string extra to the started screen.
        assertEquals("租借中", startedIntent().getStringExtra("type"));

        tab(home.findViewById(R.id.tablayout), 1);
        // On tab 1 partner income becomes 0.60 and the total 3.60, again the sum 3.00 + 0.60.
        waitText(home, R.id.tvPartnerIncome, "0.60");
        assertEquals("3.60", text(home, R.id.tvTotalIncome));
        assertEquals(View.INVISIBLE, home.findViewById(R.id.time_select_layout).getVisibility());
        click(home.findViewById(R.id.dateStart));
        // With the range selector hidden, tapping the start date opens no dialog at all in this
        // test.
        assertNull(ShadowDialog.getLatestDialog());

        tab(home.findViewById(R.id.tablayout), 3);
        assertEquals(View.VISIBLE, home.findViewById(R.id.time_select_layout).getVisibility());
        click(home.findViewById(R.id.dateStart));
        // Turning every column to its lowest value picks the earliest allowed start date, which
        // the next assertion shows is ninety days ago.
        lowestAndConfirm();
        assertEquals(date(90, "yyyy/MM/dd"), text(home, R.id.dateStart));
        // After the start moves back to that day, my income rises from 3.00 to 33.00.
        waitText(home, R.id.tvMyIncome, "33.00");

        // recreated (rotation, process restore): the restored home tab is used, not covered by a new one
        settle();
        // Recreating after settle() rebuilds the activity from saved state; the count below must
        // stay one home fragment.
        main.recreate();
        settle();
        assertEquals(1, main.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.elberel.sjdl.fragment.FragmentHome).count());
    }

    /** J25 and J28 for a partner: sales and own income only, fewer tiles, no role selector */
    @Test
    public void partnerSeesSalesAndNoRoleSelector() {
        // One 4.00 sale by agent 2 today, shown in the partner's distribution block with 0.60
        // benefit.
        order(2, 3, "SN10000004", "4.00", 0, 2);
        View home = openTab(PARTNER, R.id.navigation_home, "home");
        assertEquals(View.GONE, home.findViewById(R.id.ll_total_benefit).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_distribution).getVisibility());
        waitText(home, R.id.tv_distribution_sell, "4.00");
        assertEquals("0.60", text(home, R.id.tv_distribution_benefit));
        // The partner's second tile list holds eight items.
        assertEquals(8, ((RecyclerView) home.findViewById(R.id.rv_home1)).getAdapter().getItemCount());

        click(main.get().findViewById(R.id.navigation_dashboard));
        View operation = main.get().getSupportFragmentManager().findFragmentByTag("operation").getView();
        assertEquals(View.GONE, operation.findViewById(R.id.rg_operation).getVisibility());
        // Sums every order of agent 2 in the store, formatted with two decimals to match the
        // summary text.
        double sales = backend.store().all("orders").stream().filter(o -> o.get("agentId").getAsLong() == 2)
                .mapToDouble(o -> o.get("amount").getAsDouble()).sum();
        waitText(operation, R.id.tv_sum_consumption, String.format("%.2f", sales));
    }

    // ---- J26, J27 ----

    /** J26: the Home rank strip and the rank table by period, sort and scope */
    @Test
    public void merchantRank() {
        // Three orders from yesterday (20.00 at merchant 1, 5.00 and 6.00 at merchant 2) and one
        // 50.00 order at merchant 2 three days ago.
        order(1, 1, "SN10000001", "20.00", 1, 2);
        order(1, 2, "SN10000002", "5.00", 1, 2);
        order(1, 2, "SN10000002", "6.00", 1, 2);
        order(1, 2, "SN10000002", "50.00", 3, 2);
        View home = openTab(PROVIDER, R.id.navigation_home, "home");
        RecyclerView strip = home.findViewById(R.id.rank_list);
        assertEquals("星光咖啡", cell(strip, 0, R.id.store_name));
        // In the default period merchant 1 leads with 20.00 because merchant 2 only has 5.00 +
        // 6.00 = 11.00 there.
        assertEquals("20.00", cell(strip, 0, R.id.total_income));

        click(home.findViewById(R.id.rank_list_top));
        AllCommercialReportActivity rank = follow(AllCommercialReportActivity.class);
        RecyclerView table = rank.findViewById(R.id.rank_list);
        assertEquals("星光咖啡", cell(table, 0, R.id.store_name));
        // Sorting by order count puts merchant 2 first with its two orders from that period.
        click(rank.findViewById(R.id.total_volume));
        waitFor(() -> "悦来酒店".equals(cell(table, 0, R.id.store_name)));
        assertEquals("2", cell(table, 0, R.id.total_volume));
        click(rank.findViewById(R.id.total_volume));   // fewest orders first
        waitFor(() -> "0".equals(cell(table, 0, R.id.total_volume)));
        tab(rank.findViewById(R.id.tablayout), 1);     // a new period sorts by turnover again
        // Tab 1 covers the three-day-old order, so merchant 2 leads with 5.00 + 6.00 + 50.00 =
        // 61.00.
        waitFor(() -> "61.00".equals(cell(table, 0, R.id.total_income)));
        tab(rank.findViewById(R.id.manageLayout), 2);
        waitFor(() -> "好运便利店".equals(cell(table, 0, R.id.store_name)));
    }

    /** J27: bar chart (turnover and orders per merchant type) and pie chart (share of all orders) */
    @Test
    public void merchantCharts() {
        // Same yesterday orders as the rank test: 20.00 at merchant 1, 5.00 and 6.00 at merchant
        // 2.
        order(1, 1, "SN10000001", "20.00", 1, 2);
        order(1, 2, "SN10000002", "5.00", 1, 2);
        order(1, 2, "SN10000002", "6.00", 1, 2);
        View home = openTab(PROVIDER, R.id.navigation_home, "home");
        click(home.findViewById(R.id.my_commercial_data));
        MyCommercialReportActivity charts = follow(MyCommercialReportActivity.class);
        BarChart bar = charts.findViewById(R.id.bar_chart_above);
        PieChart pie = charts.findViewById(R.id.pie_view);
        waitFor(() -> bar.getData() != null && pie.getData() != null);
        BarDataSet turnover = bar.getData().getDataSetByIndex(0);
        assertEquals(20f, turnover.getEntryForIndex(0).getY(), 0.001);
        // The second type's bar is 5.00 + 6.00 = 11; its order bar below is 2.
        assertEquals(11f, turnover.getEntryForIndex(1).getY(), 0.001);
        assertEquals(2f, bar.getData().getDataSetByIndex(1).getEntryForIndex(1).getY(), 0.001);
        // the pie: each type's share of all orders at my merchants so far (星光咖啡 is the first type)
        long all = backend.store().all("orders").stream().filter(o -> o.get("merchantId").getAsLong() != 3).count();
        long first = backend.store().all("orders").stream().filter(o -> o.get("merchantId").getAsLong() == 1).count();
        assertEquals((float) first / all, pie.getData().getDataSetByIndex(0).getEntryForIndex(0).getY(), 0.001);
        tab(charts.findViewById(R.id.manageLayout), 2);
        // In scope tab 2 the chart has a single entry, with a turnover of 0.
        waitFor(() -> bar.getData().getDataSetByIndex(0).getEntryCount() == 1);
        assertEquals(0f, bar.getData().getDataSetByIndex(0).getEntryForIndex(0).getY(), 0.001);
    }

    // ---- J28, J29 ----

    /** J28: my summary follows new orders; my merchants with search; providers direct/affiliated */
    @Test
    public void operationTab() {
        View tab = openTab(PROVIDER, R.id.navigation_dashboard, "operation");
        // A non-zero device count shows the first load has finished, so the sum read next is the
        // value before the new order.
        waitFor(() -> !"0".equals(text(tab, R.id.tv_machine_sum)));
        double before = Double.parseDouble(text(tab, R.id.tv_sum_consumption));
        // The order is added after the summary has loaded; switching back to the summary later
        // must show it.
        order(1, 1, "SN10000001", "10.00", 0, 2);
        click(tab.findViewById(R.id.rb_consult));
        RecyclerView list = tab.findViewById(R.id.recyclerview);
        waitFor(() -> list.getChildCount() > 0);
        ((TextView) tab.findViewById(R.id.filter_edit)).setText("星光");
        click(tab.findViewById(R.id.btn_scak));
        // Searching for the name fragment leaves exactly one merchant in the list.
        waitText(tab, R.id.tv_count, "数量 : 1");
        assertEquals("星光咖啡", cell(list, 0, R.id.tv_name));

        click(tab.findViewById(R.id.rb_collect));
        // The summary reloads on return and grows by exactly the 10.00 just added.
        waitText(tab, R.id.tv_sum_consumption, String.format("%.2f", before + 10));

        click(tab.findViewById(R.id.rb_agency));
        // Both counts are taken from the agents collection through providers() rather than fixed
        // numbers.
        waitText(tab, R.id.tv_direct_count, "直属服务商：" + providers(true));
        assertEquals("附属服务商：" + providers(false), text(tab, R.id.tv_not_direct_count));
        click(tab.findViewById(R.id.rb_partner));
        click(tab.findViewById(R.id.rb_equipment));
        // Waits until rows are device rows, since the list still holds rows from the previous view
        // until the reload.
        waitFor(() -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.tv_device) != null);
        assertEquals("数量 : " + backend.store().all("devices").stream()
                .filter(d -> d.get("agentId").getAsLong() == 2 || d.get("agentId").getAsLong() == 6).count(), text(tab, R.id.tv_count));
        list.getChildAt(0).findViewById(R.id.bt_operation_data).performClick();
        assertEquals("equipment", startedIntent().getStringExtra("roleType"));
    }

    /** providers directly under agent 1, or under one of those */
    private long providers(boolean direct) {
        // Only agents with management 1 count; direct ones have parent 1, affiliated ones parent
        // 3.
        return backend.store().all("agents").stream().filter(a -> a.get("management").getAsInt() == 1
                && (direct ? a.get("parentId").getAsLong() == 1 : a.get("parentId").getAsLong() == 3)).count();
    }

    /** J29: my month (stocking and total charts, income list), each role the menus pass, month picker */
    @Test
    public void operationData() {
        // Two orders today: 10.00 by agent 1 and 4.00 by agent 2, together 14.00.
        order(1, 2, "SN10000002", "10.00", 0, 2);
        order(2, 3, "SN10000004", "4.00", 0, 2);
        View tab = openTab(PROVIDER, R.id.navigation_dashboard, "operation");
        click(tab.findViewById(R.id.tv_operation_data));
        OperationDataActivity my = follow(OperationDataActivity.class);
        waitText(my, R.id.tv_income_num, "收益笔数:2");
        assertEquals("10.00", text(my, R.id.tv_total_consume));
        assertEquals("14.00", text(my, R.id.tv_consume_all));
        BarChart stocking = my.findViewById(R.id.bar_chart_above);
        BarDataSet bars = stocking.getData().getDataSetByIndex(0);
        // The last bar's x is today's day of the month, so the chart runs up to today.
        float today = Float.parseFloat(date(0, "d"));
        assertEquals(today, bars.getEntryForIndex(bars.getEntryCount() - 1).getX(), 0.001);
        assertEquals(10f, bars.getEntryForIndex(bars.getEntryCount() - 1).getY(), 0.001);
        click(my.findViewById(R.id.ll_above_right));
        // The index comes from the entry count of the first chart, so the switched chart is
        // expected to have as many entries.
        assertEquals(3f, stocking.getData().getDataSetByIndex(0).getEntryForIndex(bars.getEntryCount() - 1).getY(), 0.001);

        // Each row holds a role type, the id passed as a long extra, and the expected count of
        // income records.
        String[][] roles = {{"agency", "3", "0"}, {"partner", "2", "1"}, {"merchant", "2", "1"}, {"sale", "7", "1"}, {"saleMerchant", "2", "1"}};
        for (String[] role : roles) {
            Intent intent = new Intent(my, OperationDataActivity.class).putExtra("roleType", role[0]).putExtra("id", Long.parseLong(role[1]));
            Activity screen = Robolectric.buildActivity(OperationDataActivity.class, intent).setup().get();
            waitText(screen, R.id.tv_income_num, "收益笔数:" + role[2]);
        }
        // A device screen is opened by serial number instead of id, and it hides the lower chart.
        Activity device = Robolectric.buildActivity(OperationDataActivity.class, new Intent(my, OperationDataActivity.class)
                .putExtra("roleType", "equipment").putExtra("sn", "SN10000002")).setup().get();
        waitText(device, R.id.tv_income_num, "收益笔数:1");
        assertEquals(View.GONE, device.findViewById(R.id.bar_chart_below).getVisibility());
        Robolectric.buildActivity(OperationDataActivity.class, new Intent(my, OperationDataActivity.class)
                .putExtra("roleType", "merchant").putExtra("id", 999L)).setup();
        waitForToast("无权查看该数据");

        click(my.findViewById(R.id.tv_time_right));
        lowestAndConfirm();
        Calendar first = Calendar.getInstance();
        first.add(Calendar.MONTH, -6);
        // The lowest month is six months back, shown as year and month with no zero padding;
        // Calendar months start at 0, hence the + 1.
        assertEquals(first.get(Calendar.YEAR) + "-" + (first.get(Calendar.MONTH) + 1), text(my, R.id.tv_time_right));
        // That month has no income records.
        waitText(my, R.id.tv_income_num, "收益笔数:0");
    }

    // ---- J82, J94 ----

    /** J82: the bell opens the messages; a tap marks one read, opens its order, the badge drops */
    @Test
    public void pushMessages() {
        View home = openTab(PROVIDER, R.id.navigation_home, "home");
        // The badge starts at 2 from the push records already in the store.
        waitText(home, R.id.tv_unread_count, "2");
        click(home.findViewById(R.id.rl_mag));
        PushMessageListActivity messages = follow(PushMessageListActivity.class);
        RecyclerView list = messages.findViewById(R.id.recyclerview);
        assertEquals("2024-01-06 09:30:00", cell(list, 0, R.id.tv_time));
        assertEquals("收益到账：0.30元", cell(list, 0, R.id.tv_benefit));
        // The first row is unread and shows a red dot; the third row is already read.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.red_dot).getVisibility());
        assertEquals(View.GONE, list.getChildAt(2).findViewById(R.id.red_dot).getVisibility());

        click(list.getChildAt(0));
        Intent order = startedIntent();
        assertEquals(OrderDetailsActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("O202401060001", order.getStringExtra("orderNum"));
        // Tapping a message marks push record 3 as read in the store.
        waitFor(() -> backend.store().byId("pushes", 3).get("isRead").getAsInt() == 1);
        // Pausing and resuming the main activity makes the home tab reload the unread count, which
        // drops to 1.
        main.pause().resume();
        waitText(home, R.id.tv_unread_count, "1");
    }

    /** J94: the Shop tab loads the shop page into its WebView */
    @Test
    public void shopTab() {
        View shop = openTab(PROVIDER, R.id.navigation_, "shopping");
        WebView web = shop.findViewById(R.id.web);
        // The WebView's last loaded URL must be exactly the configured shop page URL.
        assertEquals(HttpConfig.H5Url, shadowOf(web).getLastLoadedUrl());
        assertEquals("https", Uri.parse(HttpConfig.H5Url).getScheme());   // pages and session data encrypted in transit
        assertEquals(View.VISIBLE, shop.getVisibility());
    }
}
