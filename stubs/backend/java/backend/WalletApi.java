/*
 * Stand-in for the app's business backend, wallet, withdrawals and SIM fees: the
 * agent's balances, wallet flows by type and month, withdrawal accounts and withdrawals, free-use
 * counts and their transfers, SIM bills and their payments. Money moves only inside these books.
 */
package backend;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

/**
 * Sections (data.json): "wallets" (one per agent: unusedProfit = balance, usedProfit = withdrawn,
 * totalProfit, backProfit, otherProfit, serviceProfit, cash/cashInfo, hide, freeTimes),
 * "withdrawConfig" (fee, rate, limits, hours), "withdrawAccounts" (type 2 Alipay, 3 WeChat),
 * "withdrawals", "walletFlows" (businessType as MyUtils.getBusinessType), "rollbacks",
 * "freeTimesTransfers", "simBills" (unpaid, daysLeft until expiry) and "simPayments". Seeded
 * records may carry "daysAgo" instead of their dates, so that they fall in the months the screens
 * ask for; the dates are fixed in the record on first read.
 */
final class WalletApi {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");

    private WalletApi() {
    }

    static void register(Backend backend) {
        backend.signedIn("/mapi/wallet/index", WalletApi::index);
        backend.signedIn("/mapi/wallet/withdrawIndex", WalletApi::withdrawIndex);
        backend.signedIn("/mapi/wallet/withdrawSubmit", WalletApi::withdrawSubmit);
        backend.signedIn("/mapi/wallet/withdrawFlowRecord", WalletApi::withdrawFlowRecord);
        backend.signedIn("/mapi/wallet/withdrawAccountList", WalletApi::withdrawAccountList);
        backend.signedIn("/mapi/wallet/defaultAccount", WalletApi::defaultAccount);
        backend.signedIn("/mapi/wallet/delWithdrawAccount", WalletApi::delWithdrawAccount);
        backend.signedIn("/mapi/wallet/addAlipayAccount", WalletApi::addAlipayAccount);
        backend.signedIn("/mapi/wallet/addWechatAccount", WalletApi::addWechatAccount);
        backend.signedIn("/mapi/wallet/walletFlowRecord", WalletApi::walletFlowRecord);
        backend.signedIn("/mapi/wallet/totalFlowRecord", call -> flows(call, 1));
        backend.signedIn("/mapi/wallet/otherFlowRecord", call -> flows(call, 5));
        backend.signedIn("/mapi/wallet/refundFlowRecord", WalletApi::refundFlowRecord);
        backend.signedIn("/mapi/wallet/giveFreeTimes", WalletApi::giveFreeTimes);
        backend.signedIn("/mapi/wallet/giveFreeTimesList", WalletApi::giveFreeTimesList);
        backend.signedIn("/mapi/simbill/bill", WalletApi::simBill);
        backend.signedIn("/mapi/simbill/pay", WalletApi::simBillPay);
        backend.signedIn("/mapi/simbill/billHistory", WalletApi::simBillHistory);
    }

    // ---- private helpers ----

    private static JsonObject wallet(Call call, long agentId) {
        JsonObject wallet = call.store().find("wallets", "agentId", String.valueOf(agentId));
        if (wallet == null) {
            wallet = new JsonObject();
            wallet.addProperty("agentId", agentId);
            call.store().add("wallets", wallet);
        }
        return wallet;
    }

    private static BigDecimal money(JsonObject row, String field) {
        String text = Store.text(row, field);
        return text.isEmpty() ? BigDecimal.ZERO : new BigDecimal(text);
    }

    private static String fixed(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static int count(JsonObject row, String field) {
        String text = Store.text(row, field);
        return text.isEmpty() ? 0 : Integer.parseInt(text);
    }

    /** gives seeded rows with "daysAgo" their dates in these fields (once) */
    private static List<JsonObject> dated(Call call, String section, String... fields) {
        List<JsonObject> rows = call.store().all(section);
        for (JsonObject row : rows) {
            if (!row.has("daysAgo")) continue;
            String time = LocalDateTime.now().minusDays(row.get("daysAgo").getAsLong()).format(TIME);
            for (String field : fields) row.addProperty(field, time);
            row.remove("daysAgo");
        }
        return rows;
    }

    /**
     * The agent's rows that pass the filter: newest first by the time field (seeded "daysAgo" rows
     * get it and createTime), or by id when timeField is null.
     */
    private static List<JsonObject> mine(Call call, String section, String timeField, Predicate<JsonObject> filter) {
        List<JsonObject> all = timeField == null ? call.store().all(section) : dated(call, section, timeField, "createTime");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : all) {
            if (row.get("agentId").getAsLong() == call.agentId() && filter.test(row)) rows.add(row);
        }
        if (timeField == null) {
            rows.sort(Comparator.comparing((JsonObject row) -> row.get("id").getAsLong()));
        } else {
            rows.sort(Comparator.comparing((JsonObject row) -> Store.text(row, timeField)).reversed());
        }
        return rows;
    }

    /** true when the time lies in the request's year and month (or none was asked) */
    private static boolean inMonth(Call call, String time) {
        if (!call.has("year") || !call.has("month")) return true;
        return time.startsWith(String.format("%04d-%02d-", call.integer("year", 0), call.integer("month", 0)));
    }

    /** a wallet flow of the agent; preAmount is the balance after it (the list shows it as 余额) */
    private static JsonObject flow(Call call, int businessType, int inOutFlag, BigDecimal amount, String sourceUuid,
                                   String remark) {
        JsonObject flow = new JsonObject();
        flow.addProperty("agentId", call.agentId());
        flow.addProperty("businessType", businessType);
        flow.addProperty("inOutFlag", inOutFlag);
        flow.addProperty("amount", amount);
        flow.addProperty("preAmount", money(wallet(call, call.agentId()), "unusedProfit"));
        flow.addProperty("sourceUuid", sourceUuid);
        flow.addProperty("remark", remark);
        flow.addProperty("createTime", Store.now());
        return call.store().add("walletFlows", flow);
    }

    private static String payPasswordError(Call call, String payPwd) {
        String stored = Store.text(call.agent(), "payPassword");
        if (stored.isEmpty()) return "请先设置支付密码";
        if (payPwd.isEmpty()) return "请输入支付密码";
        return stored.equals(payPwd) ? null : "支付密码错误";
    }

    private static JsonObject account(Call call, String id) {
        JsonObject account = call.store().find("withdrawAccounts", "id", id);
        return account != null && account.get("agentId").getAsLong() == call.agentId() ? account : null;
    }

    // ---- wallet ----

    static JsonObject index(Call call) {
        JsonObject wallet = wallet(call, call.agentId());
        JsonObject data = new JsonObject();
        for (String field : new String[]{"unusedProfit", "usedProfit", "totalProfit", "backProfit", "otherProfit",
                "serviceProfit"}) {
            data.addProperty(field, fixed(money(wallet, field)));
        }
        data.addProperty("cash", count(wallet, "cash"));
        data.addProperty("cashInfo", Store.text(wallet, "cashInfo"));
        data.addProperty("hide", count(wallet, "hide"));
        data.addProperty("freeTimes", String.valueOf(count(wallet, "freeTimes")));
        return Reply.ok(data);
    }

    static JsonObject walletFlowRecord(Call call) {
        int type = call.integer("type", 0);
        List<JsonObject> rows = mine(call, "walletFlows", "createTime",
                row -> inMonth(call, Store.text(row, "createTime")) && (type == 0 || count(row, "businessType") == type));
        return Reply.ok(Store.page(rows, call));
    }

    private static JsonObject flows(Call call, int businessType) {
        List<JsonObject> rows = mine(call, "walletFlows", "createTime",
                row -> inMonth(call, Store.text(row, "createTime")) && count(row, "businessType") == businessType);
        return Reply.ok(Store.page(rows, call));
    }

    /** rolled-back earnings of the month; the body also carries the month's orderTotal and returnMoney */
    static JsonObject refundFlowRecord(Call call) {
        List<JsonObject> rows = mine(call, "rollbacks", "auditTime", row -> inMonth(call, Store.text(row, "auditTime")));
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject row : rows) total = total.add(money(row, "returnMoney"));
        JsonObject body = Reply.ok(Store.page(rows, call));
        body.addProperty("orderTotal", rows.size());
        body.addProperty("returnMoney", total);
        return body;
    }

    // ---- withdrawal accounts ----

    static JsonObject withdrawAccountList(Call call) {
        List<JsonObject> rows = mine(call, "withdrawAccounts", null, row -> true);
        JsonObject data = Store.page(rows, call);
        data.add("records", data.remove("list"));
        return Reply.ok(data);
    }

    static JsonObject defaultAccount(Call call) {
        JsonObject chosen = account(call, call.str("id"));
        if (chosen == null) return Reply.fail("提现账号不存在");
        for (JsonObject row : mine(call, "withdrawAccounts", null, row -> true)) {
            row.addProperty("isDefault", row == chosen ? 1 : 0);
        }
        return Reply.ok("设置成功");
    }

    static JsonObject delWithdrawAccount(Call call) {
        JsonObject account = account(call, call.str("id"));
        if (account == null) return Reply.fail("提现账号不存在");
        call.store().remove("withdrawAccounts", account);
        return Reply.ok("删除成功");
    }

    private static JsonObject addAccount(Call call, int type, String account, String nickname) {
        JsonObject row = new JsonObject();
        row.addProperty("agentId", call.agentId());
        row.addProperty("type", type);
        row.addProperty("name", Store.text(call.agent(), "name"));
        row.addProperty("account", account);
        row.addProperty("nickname", nickname);
        // the first account of an agent without a default becomes the default
        row.addProperty("isDefault", mine(call, "withdrawAccounts", null, r -> count(r, "isDefault") == 1).isEmpty() ? 1 : 0);
        call.store().add("withdrawAccounts", row);
        return Reply.ok("添加成功");
    }

    static JsonObject addAlipayAccount(Call call) {
        String account = call.str("alipayAccount");
        if (account.isEmpty()) return Reply.fail("请输入支付宝账号");
        return addAccount(call, 2, account, "");
    }

    /** openId is the WeChat auth result the app hands on; an empty nickName is shown as 微信用户 */
    static JsonObject addWechatAccount(Call call) {
        String openId = call.str("openId");
        if (openId.isEmpty()) return Reply.fail("微信授权失败");
        if (!mine(call, "withdrawAccounts", null, row -> count(row, "type") == 3).isEmpty()) {
            return Reply.fail("已绑定微信提现账号");
        }
        String nickname = call.str("nickName");
        return addAccount(call, 3, openId, nickname.isEmpty() ? "微信用户" : nickname);
    }

    // ---- withdrawals ----

    static JsonObject withdrawIndex(Call call) {
        JsonObject data = call.store().section("withdrawConfig").deepCopy();
        data.addProperty("myWalletAmount", money(wallet(call, call.agentId()), "unusedProfit"));
        List<JsonObject> defaults = mine(call, "withdrawAccounts", null, row -> count(row, "isDefault") == 1);
        if (!defaults.isEmpty()) {
            JsonObject account = defaults.get(0);
            data.addProperty("accountId", Store.text(account, "id"));
            data.add("accountType", account.get("type"));
            data.add("name", account.get("name"));
            data.add("nickName", account.get("nickname"));
            data.add("phone", account.get("account"));
        }
        return Reply.ok(data);
    }

    /**
     * The amount (coin) leaves the balance; the fee (fixed fee + rate × amount) is kept from it, so
     * the account receives amount − fee, as the screen's preview shows.
     */
    static JsonObject withdrawSubmit(Call call) {
        JsonObject wallet = wallet(call, call.agentId());
        JsonObject config = call.store().section("withdrawConfig");
        if (count(wallet, "cash") == 0) return Reply.fail(Store.text(wallet, "cashInfo"));
        JsonObject account = account(call, call.str("accountId"));
        if (account == null) return Reply.fail("请选择提现账号");
        if (call.str("coin").isEmpty()) return Reply.fail("请输入提现金额");
        BigDecimal coin;
        try {
            coin = new BigDecimal(call.str("coin"));
        } catch (NumberFormatException e) {
            return Reply.fail("请输入正确的提现金额");
        }
        if (coin.stripTrailingZeros().scale() > 2) return Reply.fail("提现金额最多两位小数");
        if (coin.compareTo(money(config, "minWithdrawalAmount")) < 0) {
            return Reply.fail("单笔提现金额不能低于" + Store.text(config, "minWithdrawalAmount") + "元");
        }
        if (coin.compareTo(money(config, "maxWithdrawalAmount")) > 0) {
            return Reply.fail("单笔提现金额不能高于" + Store.text(config, "maxWithdrawalAmount") + "元");
        }
        BigDecimal balance = money(wallet, "unusedProfit");
        if (coin.compareTo(balance) > 0) return Reply.fail("提现金额不能大于可提现金额");
        String today = LocalDate.now().format(DAY);
        List<JsonObject> todays = mine(call, "withdrawals", "createTime", row -> Store.text(row, "createTime").startsWith(today));
        if (todays.size() >= count(config, "withdrawalNumberLimit")) return Reply.fail("今日提现次数已达上限");
        BigDecimal todaysSum = coin;
        for (JsonObject row : todays) todaysSum = todaysSum.add(money(row, "money"));
        if (todaysSum.compareTo(money(config, "dayMaxLimit")) > 0) return Reply.fail("超过每日最高提现金额");
        String[] hours = Store.text(config, "txTime").split("-");
        String now = LocalTime.now().format(DateTimeFormatter.ofPattern("HH:mm"));
        if (now.compareTo(hours[0]) < 0 || now.compareTo(hours[1]) >= 0) {
            return Reply.fail("提现时间为每日" + Store.text(config, "txTime"));
        }
        String pwdError = payPasswordError(call, call.str("payPwd"));
        if (pwdError != null) return Reply.fail(pwdError);
        if (!call.store().useSmsCode(Store.text(call.agent(), "cellphone"), "COMMON", call.str("smsCode"))) {
            return Reply.fail("验证码错误");
        }

        BigDecimal rate = money(config, "withdrawalRate");
        BigDecimal fee = money(config, "withdrawalFee").add(coin.multiply(rate)).setScale(2, RoundingMode.HALF_UP);
        wallet.addProperty("unusedProfit", fixed(balance.subtract(coin)));
        wallet.addProperty("usedProfit", fixed(money(wallet, "usedProfit").add(coin)));
        boolean alipay = count(account, "type") == 2;
        JsonObject withdrawal = new JsonObject();
        long id = call.store().nextId("withdrawals");
        withdrawal.addProperty("id", id);
        withdrawal.addProperty("agentId", call.agentId());
        withdrawal.addProperty("withdrawNo", "TX" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + id);
        withdrawal.addProperty("accountName", Store.text(account, alipay ? "account" : "nickname"));
        withdrawal.add("accountType", account.get("type"));
        withdrawal.addProperty("status", 0);
        withdrawal.addProperty("money", coin);
        withdrawal.addProperty("serviceMoney", fee);
        withdrawal.addProperty("realMoney", coin.subtract(fee));
        withdrawal.addProperty("taxRate", rate);
        withdrawal.addProperty("remark", "提现到" + (alipay ? "支付宝" : "微信"));
        withdrawal.addProperty("createTime", Store.now());
        call.store().add("withdrawals", withdrawal);
        flow(call, 4, 0, coin, Store.text(withdrawal, "withdrawNo"), "提现");
        return Reply.ok("提交成功");
    }

    /** the month's withdrawals; type 9 = all, otherwise one status */
    static JsonObject withdrawFlowRecord(Call call) {
        int type = call.integer("type", 9);
        List<JsonObject> rows = mine(call, "withdrawals", "createTime",
                row -> inMonth(call, Store.text(row, "createTime")) && (type == 9 || count(row, "status") == type));
        return Reply.ok(Store.page(rows, call));
    }

    // ---- free-use counts ----

    static JsonObject giveFreeTimes(Call call) {
        String cellphone = call.str("cellphone");
        int times = call.integer("times", 0);
        if (cellphone.isEmpty()) return Reply.fail("请输入手机号");
        if (times <= 0) return Reply.fail("请输入正确的转让次数");
        String pwdError = payPasswordError(call, call.str("payPwd"));
        if (pwdError != null) return Reply.fail(pwdError);
        JsonObject wallet = wallet(call, call.agentId());
        if (times > count(wallet, "freeTimes")) return Reply.fail("免费次数不足");
        wallet.addProperty("freeTimes", String.valueOf(count(wallet, "freeTimes") - times));
        transfer(call, call.agentId(), 1, -1, times, "转让给" + cellphone);
        // a receiver with an agent account gets the counts in its own wallet
        JsonObject receiver = call.store().agentByPhone(cellphone);
        if (receiver != null) {
            long receiverId = receiver.get("id").getAsLong();
            JsonObject other = wallet(call, receiverId);
            other.addProperty("freeTimes", String.valueOf(count(other, "freeTimes") + times));
            transfer(call, receiverId, 2, 1, times, "来自" + Store.text(call.agent(), "cellphone"));
        }
        return Reply.ok("转让成功");
    }

    private static void transfer(Call call, long agentId, int type, int inOutFlag, int times, String remark) {
        JsonObject row = new JsonObject();
        row.addProperty("agentId", agentId);
        row.addProperty("type", type);
        row.addProperty("inOutFlag", inOutFlag);
        row.addProperty("time", times);
        row.addProperty("remark", remark);
        row.addProperty("createTime", Store.now());
        call.store().add("freeTimesTransfers", row);
    }

    static JsonObject giveFreeTimesList(Call call) {
        return Reply.ok(Store.page(mine(call, "freeTimesTransfers", "createTime", row -> true), call));
    }

    // ---- SIM bills ----

    /** the agent's unpaid bills: yearFeeStatus 1 due soon (expiry not passed), 2 overdue */
    static JsonObject simBill(Call call) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject bill : mine(call, "simBills", null, row -> true)) {
            if (bill.has("daysLeft")) {
                bill.addProperty("costExpireDate", LocalDate.now().plusDays(bill.get("daysLeft").getAsLong()).format(DAY));
                bill.remove("daysLeft");
            }
            long days = ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(Store.text(bill, "costExpireDate")));
            JsonObject row = bill.deepCopy();
            row.addProperty("simAvailableDays", days);
            row.addProperty("yearFeeStatus", days >= 0 ? 1 : 2);
            JsonObject device = call.store().find("devices", "sn", Store.text(bill, "eqSn"));
            JsonObject merchant = device == null ? null : call.store().byId("merchants", device.get("merchantId").getAsLong());
            row.addProperty("merchantName", merchant == null ? "" : Store.text(merchant, "name"));
            rows.add(row);
        }
        rows.sort(Comparator.comparing((JsonObject row) -> row.get("simAvailableDays").getAsLong()));
        return Reply.ok(Store.page(rows, call));
    }

    /** pays the named bills (overdue and due-soon lists alike) from the balance; each extends a year */
    static JsonObject simBillPay(Call call) {
        List<JsonObject> bills = new ArrayList<>();
        for (String sn : (call.str("oweEqSn") + "," + call.str("dueEqSn")).split(",")) {
            JsonObject bill = call.store().find("simBills", "eqSn", sn.trim());
            if (bill != null && bill.get("agentId").getAsLong() == call.agentId() && !bills.contains(bill)) bills.add(bill);
        }
        if (bills.isEmpty()) return Reply.fail("请选择要缴费的设备");
        String pwdError = payPasswordError(call, call.str("pwd"));
        if (pwdError != null) return Reply.fail(pwdError);
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject bill : bills) total = total.add(money(bill, "amount"));
        JsonObject wallet = wallet(call, call.agentId());
        if (total.compareTo(money(wallet, "unusedProfit")) > 0) return Reply.fail("余额不足");
        wallet.addProperty("unusedProfit", fixed(money(wallet, "unusedProfit").subtract(total)));
        for (JsonObject bill : bills) {
            call.store().remove("simBills", bill);
            JsonObject payment = new JsonObject();
            long id = call.store().nextId("simPayments");
            payment.addProperty("id", id);
            payment.add("agentId", bill.get("agentId"));
            payment.addProperty("billNo", "SIM" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + id);
            for (String field : new String[]{"eqSn", "orderEquipmentType", "cabinetType", "amount"}) {
                payment.add(field, bill.get(field));
            }
            payment.addProperty("costExpireDate", LocalDate.parse(Store.text(bill, "costExpireDate")).plusYears(1).format(DAY));
            payment.addProperty("createTime", Store.now());
            payment.addProperty("payTime", Store.now());
            payment.addProperty("payUser", Store.text(call.agent(), "name"));
            call.store().add("simPayments", payment);
        }
        flow(call, 9, 0, total, "", "流量年费");
        return Reply.ok("支付成功");
    }

    /** payments of one month; date is "year-month" as the screen sends it (e.g. 2024-3) */
    static JsonObject simBillHistory(Call call) {
        String[] date = call.str("date").split("-");
        String month = date.length == 2 ? String.format("%s-%02d-", date[0], Integer.parseInt(date[1].trim())) : "";
        List<JsonObject> rows = mine(call, "simPayments", "payTime", row -> Store.text(row, "payTime").startsWith(month));
        return Reply.ok(Store.page(rows, call));
    }
}
