/*
 * Stand-in for the app's business backend, home dashboard, statistics, reports, push messages:
 * the income figures and counters of the Home tab, merchant ranks and charts, the Operation tab's
 * summary and lists, monthly operation data, and the income-arrival messages. Every figure is a sum
 * or count over the store's orders, devices and merchants for the asked period and role.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

/**
 * data.json: "orders" (amount, createTime, agentId of the device's agent, merchantId, sn, status 1 =
 * in use), "pushes" ({agentId, content, createTime, isRead, orderNo}). Income: the order's agent
 * earns its powerRatio % of the amount; each agent above it earns the difference between its own
 * powerRatio and that of the agent below it on the way up (never less than 0).
 */
final class HomeApi {

    private HomeApi() {
    }

    static void register(Backend backend) {
        backend.signedIn("/mapi/stat/indexIncomeStat", HomeApi::indexIncomeStat);
        backend.signedIn("/mapi/push/notReadCount", HomeApi::notReadCount);
        backend.signedIn("/mapi/push/list", HomeApi::pushList);
        backend.signedIn("/mapi/push/readMessage", HomeApi::readMessage);
        backend.signedIn("/mapi/stat/manageMerchantCharts", HomeApi::merchantRank);
        backend.signedIn("/mapi/stat/manageTurnoverCharts", HomeApi::turnoverCharts);
        backend.signedIn("/mapi/stat/manageTypeCharts", HomeApi::typeCharts);
        backend.signedIn("/mapi/stat/mySum", HomeApi::mySum);
        backend.signedIn("/mapi/aesStat/partnerSum", HomeApi::partnerSum);
        backend.signedIn("/mapi/aesStat/agentSum", HomeApi::agentSum);
        backend.signedIn("/mapi/aesStat/myOrPartnerMerchant", HomeApi::myOrPartnerMerchant);
        backend.signedIn("/mapi/aesStat/agentMerchant", HomeApi::agentMerchant);
        backend.signedIn("/mapi/stat/myOrPartnerEquipment", HomeApi::myOrPartnerEquipment);
        backend.signedIn("/mapi/aesStat/agentEquipment", HomeApi::agentEquipment);
        backend.signedIn("/mapi/stat/statMyData", HomeApi::statMyData);
        backend.signedIn("/mapi/stat/statAgentData", HomeApi::statAgentData);
        backend.signedIn("/mapi/stat/statMerchantData", HomeApi::statMerchantData);
        backend.signedIn("/mapi/stat/statEquipmentData", HomeApi::statEquipmentData);
        backend.signedIn("/mapi/agent/saleman/salemanDataList", HomeApi::salemanData);
        backend.signedIn("/mapi/agent/saleman/salemanMerchantDataList", HomeApi::statMerchantData);
    }

    // ---- agents, shares, periods ----

    private static long id(JsonObject row, String field) {
        try {
            return Long.parseLong(Store.text(row, field));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static double amount(JsonObject order) {
        try {
            return Double.parseDouble(Store.text(order, "amount"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String money(double value) {
        return String.format(Locale.US, "%.2f", value);
    }

    private static boolean isPartner(JsonObject agent) {
        return "2".equals(Store.text(agent, "management"));
    }

    /**
     * The agent just below the viewer on the way up from agentId: the viewer itself for its own
     * agentId, null when agentId is not under the viewer.
     */
    private static JsonObject via(Store store, long agentId, long viewer) {
        JsonObject agent = store.byId("agents", agentId);
        while (agent != null) {
            if (id(agent, "id") == viewer || id(agent, "parentId") == viewer) return agent;
            agent = store.byId("agents", id(agent, "parentId"));
        }
        return null;
    }

    /** what the earner makes on this order (0 when the order is not under the earner) */
    private static double share(Store store, JsonObject order, JsonObject earner) {
        JsonObject below = via(store, id(order, "agentId"), id(earner, "id"));
        if (below == null) return 0;
        long belowRatio = id(below, "id") == id(earner, "id") ? 0 : id(below, "powerRatio");
        return amount(order) * Math.max(0, id(earner, "powerRatio") - belowRatio) / 100;
    }

    private static String day(int offset) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, offset);
        return new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
    }

    /** true if the order was made on a day from..to (yyyy-MM-dd, both included) */
    private static boolean within(JsonObject order, String from, String to) {
        String time = Store.text(order, "createTime");
        if (time.length() < 10) return false;
        String date = time.substring(0, 10);
        return date.compareTo(from) >= 0 && date.compareTo(to) <= 0;
    }

    /** the rank and chart periods: 1 yesterday, 2 the last 7 days, 3 the last 30 days */
    private static String[] rankPeriod(Call call) {
        switch (call.integer("type", 1)) {
            case 2:
                return new String[]{day(-6), day(0)};
            case 3:
                return new String[]{day(-29), day(0)};
            default:
                return new String[]{day(-1), day(-1)};
        }
    }

    // ---- home ----

    /**
     * statType 1 today, 2 the last 7 days, 3 the last 30 days, 4 startTime..endTime. Partners see
     * their sales amount as totalIncome.
     */
    static JsonObject indexIncomeStat(Call call) {
        String from;
        String to = day(0);
        switch (call.str("statType")) {
            case "2":
                from = day(-6);
                break;
            case "3":
                from = day(-29);
                break;
            case "4":
                from = call.str("startTime");
                to = call.str("endTime");
                break;
            default:
                from = to;
        }
        Store store = call.store();
        JsonObject me = call.agent();
        double mine = 0;
        double agents = 0;
        double partners = 0;
        double sales = 0;
        for (JsonObject order : store.all("orders")) {
            if (!within(order, from, to)) continue;
            JsonObject below = via(store, id(order, "agentId"), call.agentId());
            if (below == null) continue;
            double share = share(store, order, me);
            if (id(below, "id") == call.agentId()) {
                mine += share;
                sales += amount(order);
            } else if (isPartner(below)) {
                partners += share;
            } else {
                agents += share;
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("myIncome", money(mine));
        data.addProperty("agentIncome", money(agents));
        data.addProperty("partnerIncome", money(partners));
        data.addProperty("totalIncome", money(isPartner(me) ? sales : mine + agents + partners));
        return Reply.ok(data);
    }

    /**
     * data: my unread messages; use, today, timeout: the orders under me in use, made today, and in
     * use for more than 48 hours.
     */
    static JsonObject notReadCount(Call call) {
        Store store = call.store();
        int unread = 0;
        for (JsonObject push : store.all("pushes")) {
            if (id(push, "agentId") == call.agentId() && id(push, "isRead") == 0) unread++;
        }
        int use = 0;
        int today = 0;
        int timeout = 0;
        long limit = System.currentTimeMillis() - 48L * 3600 * 1000;
        for (JsonObject order : store.all("orders")) {
            if (via(store, id(order, "agentId"), call.agentId()) == null) continue;
            if (within(order, day(0), day(0))) today++;
            if (id(order, "status") != 1) continue;
            use++;
            try {
                if (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(Store.text(order, "createTime")).getTime() < limit) {
                    timeout++;
                }
            } catch (ParseException e) {
                // an order without a readable time is not counted as overdue
            }
        }
        JsonObject body = Reply.ok(new JsonPrimitive(unread));
        body.addProperty("use", use);
        body.addProperty("today", today);
        body.addProperty("timeout", timeout);
        return body;
    }

    /** my messages, newest first */
    static JsonObject pushList(Call call) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject push : call.store().all("pushes")) {
            if (id(push, "agentId") == call.agentId()) rows.add(push);
        }
        rows.sort(Comparator.comparing((JsonObject push) -> Store.text(push, "createTime")).reversed());
        return Reply.ok(Store.page(rows, call));
    }

    static JsonObject readMessage(Call call) {
        JsonObject push = call.store().find("pushes", "id", call.str("id"));
        if (push == null || id(push, "agentId") != call.agentId()) return Reply.fail("消息不存在");
        push.addProperty("isRead", 1);
        return Reply.ok("操作成功");
    }

    // ---- merchant ranks and charts ----

    /** the merchants of a scope: manage 0 my own, 1 those under my providers, 2 my partners' */
    private static List<JsonObject> merchants(Store store, long me, int manage) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject merchant : store.all("merchants")) {
            JsonObject below = via(store, id(merchant, "agentId"), me);
            if (below == null) continue;
            boolean mine = id(below, "id") == me;
            if (manage == 0 ? mine : !mine && (manage == 2) == isPartner(below)) rows.add(merchant);
        }
        return rows;
    }

    private static String typeName(Store store, JsonObject merchant) {
        JsonObject type = store.find("merchantTypes", "id", Store.text(merchant, "typeId"));
        return type == null ? "其他" : Store.text(type, "name");
    }

    /** name, type_name, total_turnover and use_time (order count) of one merchant in a period */
    private static JsonObject rankRow(Store store, JsonObject merchant, String from, String to) {
        double turnover = 0;
        int count = 0;
        for (JsonObject order : store.all("orders")) {
            if (id(order, "merchantId") == id(merchant, "id") && within(order, from, to)) {
                turnover += amount(order);
                count++;
            }
        }
        JsonObject row = new JsonObject();
        row.addProperty("name", Store.text(merchant, "name"));
        row.addProperty("type_name", typeName(store, merchant));
        row.addProperty("total_turnover", money(turnover));
        row.addProperty("use_time", String.valueOf(count));
        return row;
    }

    /**
     * The merchants of a scope with their turnover and order count in a period; orderby 1 turnover
     * high to low, 2 orders high to low, 3 turnover low to high, 4 orders low to high.
     */
    static JsonObject merchantRank(Call call) {
        String[] period = rankPeriod(call);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject merchant : merchants(call.store(), call.agentId(), call.integer("manage", 0))) {
            rows.add(rankRow(call.store(), merchant, period[0], period[1]));
        }
        int orderby = call.integer("orderby", 1);
        Comparator<JsonObject> order = Comparator.comparingDouble(row ->
                Double.parseDouble(Store.text(row, orderby % 2 == 1 ? "total_turnover" : "use_time")));
        rows.sort(orderby <= 2 ? order.reversed() : order);
        return Reply.ok(Store.page(rows, call));
    }

    /** turnover and order count per merchant type of a scope and period (types with merchants) */
    private static List<JsonObject> byType(Call call, String from, String to) {
        Map<String, double[]> sums = new LinkedHashMap<>();
        for (JsonObject merchant : merchants(call.store(), call.agentId(), call.integer("manage", 0))) {
            JsonObject row = rankRow(call.store(), merchant, from, to);
            double[] sum = sums.computeIfAbsent(Store.text(row, "type_name"), name -> new double[2]);
            sum[0] += Double.parseDouble(Store.text(row, "total_turnover"));
            sum[1] += Double.parseDouble(Store.text(row, "use_time"));
        }
        List<JsonObject> rows = new ArrayList<>();
        for (Map.Entry<String, double[]> sum : sums.entrySet()) {
            JsonObject row = new JsonObject();
            row.addProperty("type_name", sum.getKey());
            row.addProperty("total_turnover", money(sum.getValue()[0]));
            row.addProperty("use_time", String.valueOf((int) sum.getValue()[1]));
            rows.add(row);
        }
        return rows;
    }

    /** the bar chart: per merchant type, turnover and orders in the period (type 1-3) */
    static JsonObject turnoverCharts(Call call) {
        String[] period = rankPeriod(call);
        JsonArray data = new JsonArray();
        for (JsonObject row : byType(call, period[0], period[1])) data.add(row);
        return Reply.ok(data);
    }

    /** the pie chart: per merchant type, all orders so far (types without orders left out) */
    static JsonObject typeCharts(Call call) {
        JsonArray data = new JsonArray();
        for (JsonObject row : byType(call, "0000-00-00", "9999-99-99")) {
            if (!"0".equals(Store.text(row, "use_time"))) data.add(row);
        }
        return Reply.ok(data);
    }

    // ---- operation summary and lists ----

    private static final class Sum {
        double consume;
        double income;

        void add(Store store, JsonObject order, JsonObject earner) {
            consume += amount(order);
            income += share(store, order, earner);
        }
    }

    /** consumption and my income over the orders whose agent is under the given agent */
    private static Sum under(Store store, long agentId, JsonObject me) {
        Sum sum = new Sum();
        for (JsonObject order : store.all("orders")) {
            if (via(store, id(order, "agentId"), agentId) != null) sum.add(store, order, me);
        }
        return sum;
    }

    /** consumption and my income over the orders matching the test */
    private static Sum sum(Store store, Predicate<JsonObject> test, JsonObject me) {
        Sum sum = new Sum();
        for (JsonObject order : store.all("orders")) {
            if (test.test(order)) sum.add(store, order, me);
        }
        return sum;
    }

    /** my own consumption and income, and what my providers and partners bring; my devices */
    static JsonObject mySum(Call call) {
        Store store = call.store();
        JsonObject me = call.agent();
        Sum mine = new Sum();
        Sum agents = new Sum();
        Sum partners = new Sum();
        for (JsonObject order : store.all("orders")) {
            JsonObject below = via(store, id(order, "agentId"), call.agentId());
            if (below == null) continue;
            (id(below, "id") == call.agentId() ? mine : isPartner(below) ? partners : agents).add(store, order, me);
        }
        JsonObject user = new JsonObject();
        user.addProperty("agentId", call.agentId());
        user.addProperty("consumeTatal", mine.consume + agents.consume + partners.consume);
        user.addProperty("incomeTatal", mine.income + agents.income + partners.income);
        user.addProperty("phConsume", mine.consume);
        user.addProperty("phIncome", mine.income);
        user.addProperty("agentConsume", agents.consume);
        user.addProperty("agentIncome", agents.income);
        user.addProperty("partnerConsume", partners.consume);
        user.addProperty("partnerIncome", partners.income);

        JsonObject equipment = new JsonObject();
        equipment.addProperty("agentId", call.agentId());
        for (String kind : new String[]{"power", "line"}) {
            int count = 0;
            int bound = 0;
            int used = 0;
            Sum sum = new Sum();
            for (JsonObject device : store.all("devices")) {
                if (id(device, "agentId") != call.agentId() || ("line".equals(kind) != (id(device, "slotType") == 0))) {
                    continue;
                }
                count++;
                if (id(device, "merchantId") > 0) bound++;
                Sum own = sum(store, order -> Store.text(order, "sn").equals(Store.text(device, "sn")), me);
                if (own.consume > 0) used++;
                sum.consume += own.consume;
                sum.income += own.income;
            }
            equipment.addProperty(kind + "Count", count);
            equipment.addProperty(kind + "BindCount", bound);
            equipment.addProperty(kind + "NotBindCount", count - bound);
            equipment.addProperty(kind + "UseCount", used);
            equipment.addProperty(kind + "ConsumeMoney", sum.consume);
            equipment.addProperty(kind + "IncomeMoney", sum.income);
        }
        JsonObject data = new JsonObject();
        data.add("userStat", user);
        data.add("equipmentStat", equipment);
        return Reply.ok(data);
    }

    /** rows sorted by a numeric field: orderBy 1 high to low, 2 low to high */
    private static void sortBy(List<JsonObject> rows, String field, Call call) {
        Comparator<JsonObject> order = Comparator.comparingDouble(row -> row.get(field).getAsDouble());
        rows.sort("2".equals(call.str("orderBy")) ? order : order.reversed());
    }

    private static boolean matches(String value, String search) {
        return search.isEmpty() || value.contains(search);
    }

    /** providers under me: agentType 1 directly, 2 under one of my providers (affiliated) */
    private static List<JsonObject> providers(Store store, long me, String agentType) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject agent : store.all("agents")) {
            if (isPartner(agent) || id(agent, "id") == me || via(store, id(agent, "id"), me) == null) continue;
            if ((id(agent, "parentId") == me) == "1".equals(agentType)) rows.add(agent);
        }
        return rows;
    }

    private static JsonObject collectRow(Store store, JsonObject agent, JsonObject me) {
        Sum sum = under(store, id(agent, "id"), me);
        JsonObject row = new JsonObject();
        row.add("agentId", agent.get("id"));
        row.addProperty("nickname", Store.text(agent, "nickname"));
        row.addProperty("alias", Store.text(agent, "alias"));
        row.addProperty("aesNickName", Store.enc(Store.text(agent, "nickname")));
        row.addProperty("aesAlias", Store.enc(Store.text(agent, "alias")));
        row.addProperty("phConsume", sum.consume);
        row.addProperty("phIncome", sum.income);
        return row;
    }

    /** my partners with the consumption under them and my income from it; search by name */
    static JsonObject partnerSum(Call call) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject agent : call.store().all("agents")) {
            if (isPartner(agent) && id(agent, "parentId") == call.agentId()
                    && matches(Store.text(agent, "nickname"), call.aes("aesSearchValue"))) {
                rows.add(collectRow(call.store(), agent, call.agent()));
            }
        }
        sortBy(rows, "phConsume", call);
        return Reply.ok(Store.page(rows, call));
    }

    /** the direct/affiliated lists answer their counts beside the page ("listData") */
    private static JsonObject counted(String what, List<JsonObject> rows, int direct, int affiliated, Call call) {
        JsonObject data = new JsonObject();
        data.addProperty("direct" + what + "Count", direct);
        data.addProperty("fushu" + what + "Count", affiliated);
        data.add("listData", Store.page(rows, call));
        return Reply.ok(data);
    }

    static JsonObject agentSum(Call call) {
        Store store = call.store();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject agent : providers(store, call.agentId(), call.str("agentType"))) {
            if (matches(Store.text(agent, "nickname"), call.aes("aesSearchValue"))) {
                rows.add(collectRow(store, agent, call.agent()));
            }
        }
        sortBy(rows, "phConsume", call);
        return counted("Agent", rows, providers(store, call.agentId(), "1").size(),
                providers(store, call.agentId(), "2").size(), call);
    }

    private static JsonObject merchantRow(Store store, JsonObject merchant, JsonObject me) {
        Sum sum = sum(store, order -> id(order, "merchantId") == id(merchant, "id"), me);
        JsonObject row = new JsonObject();
        row.add("id", merchant.get("id"));
        row.addProperty("name", Store.text(merchant, "name"));
        row.addProperty("contactor", Store.text(merchant, "contactor"));
        row.addProperty("aesContactor", Store.enc(Store.text(merchant, "contactor")));
        row.addProperty("totalConsume", sum.consume);
        row.addProperty("totalIncome", sum.income);
        row.addProperty("showButton", true);
        return row;
    }

    /** merchantType 1 my merchants, 2 my partners'; search by store name */
    static JsonObject myOrPartnerMerchant(Call call) {
        List<JsonObject> rows = new ArrayList<>();
        int manage = "2".equals(call.str("merchantType")) ? 2 : 0;
        for (JsonObject merchant : merchants(call.store(), call.agentId(), manage)) {
            if (matches(Store.text(merchant, "name"), call.aes("aesSearchValue"))) {
                rows.add(merchantRow(call.store(), merchant, call.agent()));
            }
        }
        sortBy(rows, "totalConsume", call);
        return Reply.ok(Store.page(rows, call));
    }

    /** the merchants of my direct (agentType 1) or affiliated (2) providers */
    private static List<JsonObject> providerMerchants(Store store, long me, String agentType) {
        List<Long> owners = new ArrayList<>();
        for (JsonObject agent : providers(store, me, agentType)) owners.add(id(agent, "id"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject merchant : store.all("merchants")) {
            if (owners.contains(id(merchant, "agentId"))) rows.add(merchant);
        }
        return rows;
    }

    static JsonObject agentMerchant(Call call) {
        Store store = call.store();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject merchant : providerMerchants(store, call.agentId(), call.str("agentType"))) {
            if (matches(Store.text(merchant, "name"), call.aes("aesSearchValue"))) {
                rows.add(merchantRow(store, merchant, call.agent()));
            }
        }
        sortBy(rows, "totalConsume", call);
        return counted("Merchant", rows, providerMerchants(store, call.agentId(), "1").size(),
                providerMerchants(store, call.agentId(), "2").size(), call);
    }

    private static JsonObject deviceRow(Store store, JsonObject device, JsonObject me) {
        Sum sum = sum(store, order -> Store.text(order, "sn").equals(Store.text(device, "sn")), me);
        JsonObject merchant = store.byId("merchants", id(device, "merchantId"));
        JsonObject row = new JsonObject();
        row.add("id", device.get("id"));
        row.addProperty("sn", Store.text(device, "sn"));
        row.addProperty("slotType", id(device, "slotType"));
        row.addProperty("cabinetType", id(device, "cabinetType"));
        row.addProperty("merchantName", merchant == null ? "" : Store.text(merchant, "name"));
        row.addProperty("totalConsume", sum.consume);
        row.addProperty("totalIncome", sum.income);
        return row;
    }

    private static List<JsonObject> devicesOf(Store store, List<Long> owners, String search, JsonObject me) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject device : store.all("devices")) {
            if (owners.contains(id(device, "agentId")) && matches(Store.text(device, "sn"), search)) {
                rows.add(deviceRow(store, device, me));
            }
        }
        return rows;
    }

    /** equipmentType 1 my devices, 2 my partners'; search by SN (sent plain) */
    static JsonObject myOrPartnerEquipment(Call call) {
        List<Long> owners = new ArrayList<>();
        for (JsonObject agent : call.store().all("agents")) {
            boolean partner = isPartner(agent) && id(agent, "parentId") == call.agentId();
            if ("2".equals(call.str("equipmentType")) ? partner : id(agent, "id") == call.agentId()) {
                owners.add(id(agent, "id"));
            }
        }
        List<JsonObject> rows = devicesOf(call.store(), owners, call.str("searchValue"), call.agent());
        sortBy(rows, "totalConsume", call);
        return Reply.ok(Store.page(rows, call));
    }

    static JsonObject agentEquipment(Call call) {
        Store store = call.store();
        int[] counts = new int[2];
        List<JsonObject> rows = null;
        for (int type = 1; type <= 2; type++) {
            List<Long> owners = new ArrayList<>();
            for (JsonObject agent : providers(store, call.agentId(), String.valueOf(type))) owners.add(id(agent, "id"));
            counts[type - 1] = devicesOf(store, owners, "", call.agent()).size();
            if (String.valueOf(type).equals(call.str("agentType"))) {
                rows = devicesOf(store, owners, call.aes("aesSearchValue"), call.agent());
            }
        }
        if (rows == null) rows = new ArrayList<>();
        sortBy(rows, "totalConsume", call);
        return counted("Equipment", rows, counts[0], counts[1], call);
    }

    // ---- monthly operation data ----

    /**
     * One month (year, month) of orders: chartDataOne/totalOne over the orders of "one",
     * chartDataTwo/totalTwo over those of "two" (left out when two is null), one bar per day up to
     * today, and a page of the orders of "two" (or "one") with the earner's income as bonusMoney.
     */
    private static JsonObject month(Call call, Predicate<JsonObject> one, Predicate<JsonObject> two, JsonObject earner) {
        Store store = call.store();
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(call.integer("year", 0), call.integer("month", 1) - 1, 1);
        String first = new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        String last = new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
        JsonObject data = new JsonObject();
        String[] names = {"One", "Two"};
        List<Predicate<JsonObject>> tests = new ArrayList<>();
        tests.add(one);
        if (two != null) tests.add(two);
        for (int i = 0; i < tests.size(); i++) {
            Predicate<JsonObject> test = tests.get(i);
            JsonObject chart = new JsonObject();
            for (int d = 1; d <= Integer.parseInt(last.substring(8)); d++) {
                String date = first.substring(0, 8) + String.format(Locale.US, "%02d", d);
                if (date.compareTo(day(0)) > 0) break;
                Sum sum = sum(store, order -> test.test(order) && within(order, date, date), earner);
                JsonObject bar = new JsonObject();
                bar.addProperty("statDate", String.valueOf(d));
                bar.addProperty("totalConsume", sum.consume);
                bar.addProperty("totalIncome", sum.income);
                chart.add(date, bar);
            }
            Sum total = sum(store, order -> test.test(order) && within(order, first, last), earner);
            JsonObject totals = new JsonObject();
            totals.addProperty("totalConsume", total.consume);
            totals.addProperty("totalIncome", total.income);
            data.add("chartData" + names[i], chart);
            data.add("total" + names[i], totals);
        }
        Predicate<JsonObject> listed = tests.get(tests.size() - 1);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject order : store.all("orders")) {
            if (!listed.test(order) || !within(order, first, last)) continue;
            JsonObject row = new JsonObject();
            row.addProperty("orderNo", Store.text(order, "orderNum"));
            row.addProperty("createTime", Store.text(order, "createTime"));
            row.addProperty("orderMoney", money(amount(order)));
            row.addProperty("bonusMoney", money(share(store, order, earner)));
            rows.add(row);
        }
        rows.sort(Comparator.comparing((JsonObject row) -> Store.text(row, "createTime")).reversed());
        data.add("pages", Store.page(rows, call));
        return Reply.ok(data);
    }

    /** mine: my own devices' orders (stocking), then all the orders under me */
    static JsonObject statMyData(Call call) {
        Store store = call.store();
        return month(call, order -> id(order, "agentId") == call.agentId(),
                order -> via(store, id(order, "agentId"), call.agentId()) != null, call.agent());
    }

    /** a provider or partner under me (id): its own orders, then all under it, with its income */
    static JsonObject statAgentData(Call call) {
        Store store = call.store();
        JsonObject agent = store.find("agents", "id", call.str("id"));
        if (agent == null || id(agent, "id") == call.agentId() || via(store, id(agent, "id"), call.agentId()) == null) {
            return Reply.fail("无权查看该数据");
        }
        return month(call, order -> id(order, "agentId") == id(agent, "id"),
                order -> via(store, id(order, "agentId"), id(agent, "id")) != null, agent);
    }

    /** one merchant under me (id): its orders, with my income */
    static JsonObject statMerchantData(Call call) {
        Store store = call.store();
        JsonObject merchant = store.find("merchants", "id", call.str("id"));
        if (merchant == null || via(store, id(merchant, "agentId"), call.agentId()) == null) {
            return Reply.fail("无权查看该数据");
        }
        return month(call, order -> id(order, "merchantId") == id(merchant, "id"), null, call.agent());
    }

    /** one device under me (sn): its orders, with my income */
    static JsonObject statEquipmentData(Call call) {
        Store store = call.store();
        JsonObject device = store.find("devices", "sn", call.str("sn"));
        if (device == null || via(store, id(device, "agentId"), call.agentId()) == null) {
            return Reply.fail("无权查看该数据");
        }
        return month(call, order -> Store.text(order, "sn").equals(call.str("sn")), null, call.agent());
    }

    /** one of my sales channels (id): the orders of the merchants it brought in, with my income */
    static JsonObject salemanData(Call call) {
        Store store = call.store();
        JsonObject channel = store.find("agents", "id", call.str("id"));
        if (channel == null || id(channel, "saleParentId") != call.agentId()) return Reply.fail("无权查看该数据");
        List<Long> merchants = new ArrayList<>();
        for (JsonObject merchant : store.all("merchants")) {
            if (Store.text(merchant, "saleAgentId").equals(call.str("id"))) merchants.add(id(merchant, "id"));
        }
        return month(call, order -> merchants.contains(id(order, "merchantId")), null, call.agent());
    }
}
