/*
 * Stand-in for the app's business backend, orders and overdue rentals: the order lists
 * (mine, my partners', my providers') with their search and filters, one order's details, the
 * overdue (more than 48 h) counts and list, and settling an overdue order (lost, or ended with a
 * charged duration).
 */
package backend;

import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * data.json "orders": orderNum, sn (the cabinet lent from), agentId (that device's agent),
 * merchantId, amount, createTime, status (1 in use, 2 returned, 4 lost; 0 is also in use), plus
 * userName, powerBankSn, finishTime, returnMerchantId, returnSn, paymentFlag (Y/N), channel (pay
 * channel 0-5), timeoutDeal (1 = an overdue order that was settled) and chargeMinutes (the duration
 * charged when an overdue order was ended). The device type comes from the cabinet's devices
 * record (slotType, cabinetType). Income follows HomeApi: the order's agent earns its powerRatio %
 * of the amount, each agent above it the difference to the one below; the merchant's sales
 * channel (saleAgentId) earns its salePowerRatio %.
 */
final class OrderApi {

    private static final long OVERDUE = 48L * 3600 * 1000;

    private OrderApi() {
    }

    static void register(Backend backend) {
        backend.signedIn("/mapi/order/myOrder", call -> list(call, 1));
        backend.signedIn("/mapi/order/myPartnerOrder", call -> list(call, 2));
        backend.signedIn("/mapi/order/myAllOrder", call -> list(call, 3));
        backend.signedIn("/mapi/order/orderDetailTwo", call -> detail(call, call.store().find("orders", "orderNum", call.str("orderNo"))));
        backend.signedIn("/mapi/order/orderDetail", call -> detail(call, call.store().find("orders", "id", call.str("id"))));
        backend.signedIn("/mapi/order/timeoutOrderCount", OrderApi::timeoutCount);
        backend.signedIn("/mapi/order/timeoutOrder", OrderApi::timeoutList);
        backend.signedIn("/mapi/order/lostOrder", OrderApi::lost);
        backend.signedIn("/mapi/order/endOrder", OrderApi::end);
    }

    // ---- helpers ----

    private static long id(JsonObject row, String field) {
        try {
            return Long.parseLong(Store.text(row, field));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static double number(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String money(double value) {
        return String.format(Locale.US, "%.2f", value);
    }

    /** a time as the app writes it (yyyy-M-d H:m:s, no leading zeros needed); null if unreadable */
    private static Date time(String text) {
        try {
            return new SimpleDateFormat("yyyy-M-d H:m:s").parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /** the agent just below me on the way up from agentId: me for my own, null when not under me */
    private static JsonObject via(Store store, long agentId, long me) {
        JsonObject agent = store.byId("agents", agentId);
        while (agent != null) {
            if (id(agent, "id") == me || id(agent, "parentId") == me) return agent;
            agent = store.byId("agents", id(agent, "parentId"));
        }
        return null;
    }

    private static boolean inUse(JsonObject order) {
        long status = id(order, "status");
        return status == 0 || status == 1;
    }

    /** minutes from lease to return (or now); the charged minutes for an ended overdue order */
    private static long minutes(JsonObject order) {
        if (order.has("chargeMinutes")) return id(order, "chargeMinutes");
        Date from = time(Store.text(order, "createTime"));
        Date to = inUse(order) ? new Date() : time(Store.text(order, "finishTime"));
        return from == null || to == null ? 0 : Math.max(0, (to.getTime() - from.getTime()) / 60000);
    }

    /** "2天3小时30分钟", "3小时30分钟" or "45分钟", as TimeOutDetailsActivity reads it back */
    private static String duration(long minutes) {
        long days = minutes / 1440;
        long hours = minutes % 1440 / 60;
        if (days > 0) return days + "天" + hours + "小时" + minutes % 60 + "分钟";
        if (hours > 0) return hours + "小时" + minutes % 60 + "分钟";
        return minutes + "分钟";
    }

    private static boolean overdue(JsonObject order) {
        Date from = time(Store.text(order, "createTime"));
        return inUse(order) && from != null && from.getTime() < System.currentTimeMillis() - OVERDUE;
    }

    /** what I earn on the order: my share as an agent above it, or as its merchant's channel */
    private static double myProfit(Store store, JsonObject order, JsonObject me) {
        double amount = number(Store.text(order, "amount"));
        JsonObject below = via(store, id(order, "agentId"), id(me, "id"));
        if (below == null) return amount * id(me, "salePowerRatio") / 100;
        long belowRatio = id(below, "id") == id(me, "id") ? 0 : id(below, "powerRatio");
        return amount * Math.max(0, id(me, "powerRatio") - belowRatio) / 100;
    }

    private static String merchantName(Store store, long merchantId) {
        JsonObject merchant = store.byId("merchants", merchantId);
        return merchant == null ? "" : Store.text(merchant, "name");
    }

    /** the fields of a list row (MyOrderListData) */
    private static JsonObject row(Store store, JsonObject order, JsonObject me) {
        JsonObject device = store.find("devices", "sn", Store.text(order, "sn"));
        JsonObject row = new JsonObject();
        row.add("id", order.get("id"));
        row.addProperty("orderNo", Store.text(order, "orderNum"));
        row.addProperty("deviceSn", Store.text(order, "powerBankSn"));
        row.addProperty("bEquipmentSn", Store.text(order, "sn"));
        row.addProperty("merchantName", merchantName(store, id(order, "merchantId")));
        row.addProperty("userName", Store.text(order, "userName"));
        row.addProperty("createTime", Store.text(order, "createTime"));
        row.addProperty("finishTime", Store.text(order, "finishTime"));
        row.addProperty("useTime", duration(minutes(order)));
        row.addProperty("myProfit", money(myProfit(store, order, me)));
        row.addProperty("paymentFlag", Store.text(order, "paymentFlag"));
        row.addProperty("status", id(order, "status"));
        row.addProperty("orderEquipmentType", device == null ? 0 : id(device, "slotType"));
        row.addProperty("cabinetType", device == null ? 0 : id(device, "cabinetType"));
        row.addProperty("totalPrice", number(Store.text(order, "amount")));
        return row;
    }

    // ---- lists ----

    /** the device type filter: 3, 7 plain cabinets, 0 line, 88 rainbow, 66 new rainbow, 99 other */
    private static boolean typeMatches(Store store, JsonObject order, String type) {
        if (type.isEmpty()) return true;
        JsonObject device = store.find("devices", "sn", Store.text(order, "sn"));
        long slots = device == null ? -1 : id(device, "slotType");
        long kind = device == null ? -1 : id(device, "cabinetType");
        String actual = kind == 1 ? "88" : kind == 2 ? "66" : slots == 0 ? "0" : kind == 0 && (slots == 3 || slots == 7) ? String.valueOf(slots) : "99";
        return type.equals(actual);
    }

    /** an agent between the order's agent and me (me excluded) whose field contains value */
    private static boolean chainMatches(Store store, JsonObject order, long me, String field, String value) {
        JsonObject agent = store.byId("agents", id(order, "agentId"));
        while (agent != null && id(agent, "id") != me) {
            if (Store.text(agent, field).contains(value)) return true;
            agent = store.byId("agents", id(agent, "parentId"));
        }
        return false;
    }

    /**
     * searchKey: 1 store name, 2 order number, 3 cabinet SN, 4 partner name, 5 provider name,
     * 6 partner or provider phone, 7 merchant id, 8 channel phone
     */
    private static boolean searchMatches(Store store, JsonObject order, long me, String key, String value) {
        if (value.isEmpty()) return true;
        switch (key) {
            case "1":
                return merchantName(store, id(order, "merchantId")).contains(value);
            case "2":
                return Store.text(order, "orderNum").contains(value);
            case "3":
                return Store.text(order, "sn").contains(value);
            case "4":
            case "5":
                return chainMatches(store, order, me, "name", value) || chainMatches(store, order, me, "nickname", value);
            case "6":
                return chainMatches(store, order, me, "cellphone", value);
            case "7":
                return Store.text(order, "merchantId").equals(value);
            case "8":
                JsonObject merchant = store.byId("merchants", id(order, "merchantId"));
                JsonObject channel = merchant == null ? null : store.find("agents", "id", Store.text(merchant, "saleAgentId"));
                return channel != null && Store.text(channel, "cellphone").contains(value);
            default:
                return true;
        }
    }

    /** searchDateType 1 lease time, 2 return time, within startTime..endTime (either may be empty) */
    private static boolean timeMatches(JsonObject order, Call call) {
        if (!call.has("startTime") && !call.has("endTime")) return true;
        Date at = time(Store.text(order, "2".equals(call.str("searchDateType")) ? "finishTime" : "createTime"));
        if (at == null) return false;
        Date from = time(call.str("startTime"));
        Date to = time(call.str("endTime"));
        return (from == null || !at.before(from)) && (to == null || !at.after(to));
    }

    /** orderStatus "" all, 1 in use, 2 returned, 4 lost; prices; paid; returned to the same (0) or another (1) merchant */
    private static boolean filterMatches(Store store, JsonObject order, Call call) {
        String status = call.str("orderStatus");
        if ("1".equals(status) ? !inUse(order) : !status.isEmpty() && !status.equals(Store.text(order, "status"))) return false;
        if (!typeMatches(store, order, call.str("orderEquipmentType"))) return false;
        double amount = number(Store.text(order, "amount"));
        if (call.has("minPrice") && amount < number(call.str("minPrice"))) return false;
        if (call.has("maxPrice") && amount > number(call.str("maxPrice"))) return false;
        if (call.has("paymentFlag") && !call.str("paymentFlag").equals(Store.text(order, "paymentFlag"))) return false;
        if (call.has("returnMerchantType")) {
            if (!order.has("returnMerchantId")) return false;
            boolean same = id(order, "returnMerchantId") == id(order, "merchantId");
            if (same != "0".equals(call.str("returnMerchantType"))) return false;
        }
        return timeMatches(order, call);
    }

    /** orderType 1 my devices' orders, 2 my partners', 3 my providers' (direct and below) */
    private static JsonObject list(Call call, int orderType) {
        Store store = call.store();
        long me = call.agentId();
        List<JsonObject> rows = new ArrayList<>();
        List<JsonObject> orders = store.all("orders");
        orders.sort(Comparator.comparing((JsonObject order) -> Store.text(order, "createTime")).reversed());
        for (JsonObject order : orders) {
            JsonObject below = via(store, id(order, "agentId"), me);
            if (below == null) continue;
            int scope = id(below, "id") == me ? 1 : "2".equals(Store.text(below, "management")) ? 2 : 3;
            if (scope != orderType) continue;
            if (!searchMatches(store, order, me, call.str("searchKey"), call.str("searchValue"))) continue;
            if (filterMatches(store, order, call)) rows.add(row(store, order, call.agent()));
        }
        return Reply.ok(Store.page(rows, call));
    }

    // ---- details ----

    private static boolean visible(Store store, JsonObject order, long me) {
        if (order == null) return false;
        if (via(store, id(order, "agentId"), me) != null) return true;
        JsonObject merchant = store.byId("merchants", id(order, "merchantId"));
        return merchant != null && String.valueOf(me).equals(Store.text(merchant, "saleAgentId"));
    }

    /** the row plus return details, pricing, pay channel and the merchant's channel (agentSalemanId) */
    private static JsonObject detail(Call call, JsonObject order) {
        Store store = call.store();
        if (!visible(store, order, call.agentId())) return Reply.fail("订单不存在");
        JsonObject data = row(store, order, call.agent());
        JsonObject merchant = store.byId("merchants", id(order, "merchantId"));
        data.addProperty("rEquipmentSn", Store.text(order, "returnSn"));
        data.addProperty("returnMerchantName", order.has("returnMerchantId") ? merchantName(store, id(order, "returnMerchantId")) : "");
        data.addProperty("channel", id(order, "channel"));
        data.addProperty("agentSalemanId", merchant == null ? "" : Store.text(merchant, "saleAgentId"));
        data.addProperty("feeRemark", merchant == null ? "" : Store.text(merchant, "powerFreeTime") + "分钟免费，"
                + ("1".equals(Store.text(merchant, "rentUnit")) ? "60" : "30") + "分钟" + Store.text(merchant, "price")
                + "元，日封顶" + Store.text(merchant, "priceLimit") + "元");
        return Reply.ok(data);
    }

    // ---- overdue ----

    private static boolean handled(JsonObject order) {
        return id(order, "timeoutDeal") == 1;
    }

    static JsonObject timeoutCount(Call call) {
        Store store = call.store();
        int pending = 0;
        int dealt = 0;
        for (JsonObject order : store.all("orders")) {
            if (via(store, id(order, "agentId"), call.agentId()) == null) continue;
            if (overdue(order)) pending++;
            if (handled(order)) dealt++;
        }
        JsonObject data = new JsonObject();
        data.addProperty("timeoutNotDealCount", pending);
        data.addProperty("timeoutDealCount", dealt);
        return Reply.ok(data);
    }

    /** dealType 1 pending, 2 handled; merchant name search; sortType 1 longest overdue first, 2 shortest first */
    static JsonObject timeoutList(Call call) {
        Store store = call.store();
        List<JsonObject> orders = new ArrayList<>();
        for (JsonObject order : store.all("orders")) {
            if (via(store, id(order, "agentId"), call.agentId()) == null) continue;
            if (!("2".equals(call.str("dealType")) ? handled(order) : overdue(order))) continue;
            if (merchantName(store, id(order, "merchantId")).contains(call.str("merchantName"))) orders.add(order);
        }
        Comparator<JsonObject> shortest = Comparator.comparingLong(OrderApi::minutes);
        orders.sort("2".equals(call.str("sortType")) ? shortest : shortest.reversed());
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject order : orders) rows.add(row(store, order, call.agent()));
        return Reply.ok(Store.page(rows, call));
    }

    /** a pending overdue order under me, or null */
    private static JsonObject pending(Call call) {
        JsonObject order = call.store().find("orders", "id", call.str("id"));
        if (order == null || via(call.store(), id(order, "agentId"), call.agentId()) == null || !overdue(order)) return null;
        return order;
    }

    /** the power bank is lost: the order ends as lost */
    static JsonObject lost(Call call) {
        JsonObject order = pending(call);
        if (order == null) return Reply.fail("订单不存在或已处理");
        order.addProperty("status", 4);
        order.addProperty("finishTime", Store.now());
        order.addProperty("timeoutDeal", 1);
        return Reply.ok("操作成功");
    }

    /**
     * The order ends as returned, charged for d days, h hours and m minutes at its merchant's
     * price: free minutes, then price per unit (60 minutes for rentUnit 1, else 30), at most
     * priceLimit per started day.
     */
    static JsonObject end(Call call) {
        JsonObject order = pending(call);
        if (order == null) return Reply.fail("订单不存在或已处理");
        int d = call.integer("d", -1);
        int h = call.integer("h", -1);
        int m = call.integer("m", -1);
        if (d < 0 || h < 0 || m < 0) return Reply.fail("请选择时长");
        long charged = d * 1440L + h * 60L + m;
        JsonObject merchant = call.store().byId("merchants", id(order, "merchantId"));
        double amount = 0;
        if (merchant != null && charged > id(merchant, "powerFreeTime")) {
            int unit = "1".equals(Store.text(merchant, "rentUnit")) ? 60 : 30;
            double price = number(Store.text(merchant, "price"));
            double cap = number(Store.text(merchant, "priceLimit"));
            long rest = charged % 1440;
            amount = charged / 1440 * cap + Math.min(cap, Math.ceil(rest / (double) unit) * price);
        }
        order.addProperty("status", 2);
        order.addProperty("amount", money(amount));
        order.addProperty("finishTime", Store.now());
        order.addProperty("chargeMinutes", charged);
        order.addProperty("timeoutDeal", 1);
        return Reply.ok("操作成功");
    }
}
