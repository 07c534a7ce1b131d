/*
 * Stand-in for the app's business backend, service providers, partners and sales channels.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * data.json: providers and partners are "agents" rows (management 1 provider, 2 partner) under
 * their parentId; the settings a parent gives them (shares, maximums, switches, and its
 * configRemark, kept as settingRemark) and its remark (alias) sit on the same row. A sales
 * channel is an agent whose saleParentId is the provider it works for, with configRemark as its
 * label and its shares in salePowerRatio, saleLineRatio, saleProfitType and saleDetailType; a
 * merchant it brought in has the channel's id in saleAgentId.
 */
final class ProviderApi {

    /** the settings agentOrPartnerSet stores and agentOrPartnerFind answers (as text) */
    private static final String[] SETTINGS = {"configRemark", "powerRatio", "lineRatio", "partnerPowerMaxRatio",
            "partnerLineMaxRatio", "withdrawalStatus", "cabinetTimeout", "loginAuth", "popUpAuth", "virtualProfit",
            "partnerFenrunAuth", "distributionLimit"};

    private ProviderApi() {
    }

    /** the agent field a setting is kept in (configRemark is a channel's label, see MerchantApi) */
    private static String stored(String setting) {
        return "configRemark".equals(setting) ? "settingRemark" : setting;
    }

    static void register(Backend backend) {
        backend.signedIn("/mapi/myAgent/agentCount", ProviderApi::agentCount);
        backend.signedIn("/mapi/myAesAgent/agentList", ProviderApi::agentList);
        backend.signedIn("/mapi/myAesAgent/partnerList", ProviderApi::partnerList);
        backend.signedIn("/mapi/myAesAgent/agentOrPartnerFind", ProviderApi::find);
        backend.signedIn("/mapi/myAesAgent/agentOrPartnerSet", ProviderApi::set);
        backend.signedIn("/mapi/myAesAgent/modifyAlias", ProviderApi::modifyAlias);
        backend.signedIn("/mapi/myAesAgent/delPartnerOrAgent", ProviderApi::delete);
        backend.signedIn("/mapi/agent/saleman/list", ProviderApi::saleList);
        backend.signedIn("/mapi/agent/saleman/getname", ProviderApi::saleGetName);
        backend.signedIn("/mapi/agent/saleman/get", ProviderApi::saleGet);
        backend.signedIn("/mapi/agent/saleman/save", ProviderApi::saleNew);
        backend.signedIn("/mapi/agent/saleman/editsave", ProviderApi::saleSave);
        backend.signedIn("/mapi/agent/saleman/remove", ProviderApi::saleRemove);
        backend.signedIn("/mapi/agent/saleman/gettransfer", ProviderApi::saleGetTransfer);
        backend.signedIn("/mapi/agent/saleman/transfersave", ProviderApi::saleTransfer);
        backend.signedIn("/mapi/agent/saleman/salemanMerchantList", ProviderApi::saleMerchantList);
    }

    // ---- helpers ----

    /** providers under my direct providers, all levels down */
    private static List<JsonObject> affiliated(Store store, long agentId) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject direct : store.children(agentId, 1)) {
            for (JsonObject below : store.children(direct.get("id").getAsLong(), 1)) {
                rows.add(below);
                rows.addAll(affiliated(store, below.get("id").getAsLong()));
            }
        }
        return rows;
    }

    /** my direct provider or partner with this id; null otherwise */
    private static JsonObject mine(Call call, String id) {
        JsonObject agent = call.store().find("agents", "id", id);
        return agent != null && agent.get("parentId").getAsLong() == call.agentId() ? agent : null;
    }

    /** my sales channel with this id; null otherwise */
    private static JsonObject myChannel(Call call, String id) {
        JsonObject agent = call.store().find("agents", "id", id);
        return agent != null && Store.text(agent, "saleParentId").equals(String.valueOf(call.agentId())) ? agent : null;
    }

    private static boolean payPasswordOk(Call call, String password) {
        return !password.isEmpty() && password.equals(Store.text(call.agent(), "payPassword"));
    }

    /** a share: an integer 0-100 */
    private static boolean share(String value) {
        return value.matches("\\d{1,3}") && Integer.parseInt(value) <= 100;
    }

    /** [cabinet devices, line devices] of an agent */
    private static int[] devices(Store store, JsonObject agent) {
        int[] counts = new int[2];
        for (JsonObject device : store.all("devices")) {
            if (Store.text(device, "agentId").equals(Store.text(agent, "id"))) {
                counts["线充".equals(Store.text(device, "equipmentTypeName")) ? 1 : 0]++;
            }
        }
        return counts;
    }

    private static boolean matches(String search, String... values) {
        if (search.isEmpty()) return true;
        for (String value : values) {
            if (value.contains(search)) return true;
        }
        return false;
    }

    /**
     * sortNum: 1 newest first, 2 oldest first, 3 most devices first, 4 fewest first, else (5) as
     * stored
     */
    private static void sort(List<JsonObject> rows, String sortNum, String countField) {
        Comparator<JsonObject> byTime = Comparator.comparing(row -> Store.text(row, "createTime"));
        Comparator<JsonObject> byCount = Comparator.comparingInt(row -> row.get(countField).getAsInt());
        switch (sortNum) {
            case "1":
                rows.sort(byTime.reversed());
                break;
            case "2":
                rows.sort(byTime);
                break;
            case "3":
                rows.sort(byCount.reversed());
                break;
            case "4":
                rows.sort(byCount);
                break;
            default:
                break;
        }
    }

    /** a list row of entity/AgencyListData and entity/PartnerData */
    private static JsonObject agentRow(Store store, JsonObject agent) {
        JsonObject row = new JsonObject();
        row.add("id", agent.get("id"));
        for (String field : new String[]{"nickname", "alias", "cellphone", "headImage", "powerRatio", "lineRatio",
                "partnerPowerMaxRatio", "partnerLineMaxRatio", "createTime"}) {
            row.addProperty(field, Store.text(agent, field));
        }
        int[] counts = devices(store, agent);
        row.addProperty("equipmentPowerNum", counts[0]);
        row.addProperty("equipmentLineNum", counts[1]);
        row.addProperty("deviceCount", counts[0] + counts[1]);
        return row;
    }

    private static List<JsonObject> agentRows(Call call, List<JsonObject> agents, String search) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject agent : agents) {
            if (matches(search, Store.text(agent, "nickname"), Store.text(agent, "name"), Store.text(agent, "alias"),
                    Store.text(agent, "cellphone"))) {
                rows.add(agentRow(call.store(), agent));
            }
        }
        sort(rows, call.str("sortNum"), "deviceCount");
        return rows;
    }

    // ---- providers and partners ----

    static JsonObject agentCount(Call call) {
        JsonObject data = new JsonObject();
        data.addProperty("myAgentCount", call.store().children(call.agentId(), 1).size());
        data.addProperty("myAllAgentCount", affiliated(call.store(), call.agentId()).size());
        return Reply.ok(data);
    }

    /** agentType 1 my direct providers, 2 the affiliated ones below them; aesAgentName searches */
    static JsonObject agentList(Call call) {
        List<JsonObject> agents = "2".equals(call.str("agentType"))
                ? affiliated(call.store(), call.agentId()) : call.store().children(call.agentId(), 1);
        return Reply.ok(Store.page(agentRows(call, agents, call.aes("aesAgentName")), call));
    }

    static JsonObject partnerList(Call call) {
        List<JsonObject> partners = call.store().children(call.agentId(), 2);
        return Reply.ok(Store.page(agentRows(call, partners, call.aes("aesPartnerName")), call));
    }

    /** the settings of my direct provider (setType 1) or partner (2), entity/AgencySetting */
    static JsonObject find(Call call) {
        JsonObject agent = mine(call, call.str("agentId"));
        if (agent == null) return Reply.fail("服务商或合伙人不存在");
        JsonObject data = new JsonObject();
        data.addProperty("id", Store.text(agent, "id"));
        data.add("agentId", agent.get("id"));
        data.addProperty("parentId", Store.text(agent, "parentId"));
        data.addProperty("aesCellphone", Store.enc(Store.text(agent, "cellphone")));
        for (String field : SETTINGS) data.addProperty(field, Store.text(agent, stored(field)));
        data.addProperty("powerLossRatio", agent.has("powerLossRatio") ? agent.get("powerLossRatio").getAsInt() : 0);
        data.addProperty("setType", call.str("setType"));
        return Reply.ok(data);
    }

    /**
     * setType 1 (provider): cabinet, line and loss shares, switches, remark; setType 2 (partner):
     * cabinet and line shares with their maximums, switches, remark. Shares are integers 0-100.
     */
    static JsonObject set(Call call) {
        JsonObject agent = mine(call, call.str("agentId"));
        if (agent == null) return Reply.fail("服务商或合伙人不存在");
        boolean partner = "2".equals(call.str("setType"));
        List<String> shares = new ArrayList<>();
        shares.add("powerRatio");
        shares.add("lineRatio");
        if (partner) {
            shares.add("partnerPowerMaxRatio");
            shares.add("partnerLineMaxRatio");
        } else {
            shares.add("powerLossRatio");
        }
        for (String field : shares) {
            if (!share(call.str(field))) return Reply.fail("分润比例请输入0-100之间的整数");
        }
        for (String field : SETTINGS) {
            if (call.params().containsKey(field)) agent.addProperty(stored(field), call.str(field));
        }
        for (String field : new String[]{"powerRatio", "lineRatio"}) {
            agent.addProperty(field, Integer.parseInt(call.str(field)));
        }
        if (!partner) agent.addProperty("powerLossRatio", Integer.parseInt(call.str("powerLossRatio")));
        return Reply.ok("操作成功");
    }

    /** the remark shown after the name in the lists; 1-16 characters */
    static JsonObject modifyAlias(Call call) {
        JsonObject agent = mine(call, call.str("agentId"));
        if (agent == null) return Reply.fail("服务商或合伙人不存在");
        String alias = call.aes("aesAlias");
        if (alias.isEmpty() || alias.length() > 16) return Reply.fail("备注为1-16个字");
        agent.addProperty("alias", alias);
        return Reply.ok("修改成功");
    }

    static JsonObject delete(Call call) {
        JsonObject agent = mine(call, call.str("id"));
        if (agent == null) return Reply.fail("服务商或合伙人不存在");
        if (!payPasswordOk(call, call.aes("aesPayPwd"))) return Reply.fail("支付密码错误");
        call.store().remove("agents", agent);
        return Reply.ok("删除成功");
    }

    // ---- sales channels ----

    private static int merchantCount(Store store, JsonObject channel) {
        int count = 0;
        for (JsonObject merchant : store.all("merchants")) {
            if (Store.text(merchant, "saleAgentId").equals(Store.text(channel, "id"))) count++;
        }
        return count;
    }

    /**
     * my channels (entity/SaleData); searchValue searches label, name and phone; sortWay 1 by
     * time, 2 by merchant count (orderBy 1 ascending, 2 descending), else as stored
     */
    static JsonObject saleList(Call call) {
        String search = call.aes("searchValue");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject agent : call.store().all("agents")) {
            if (myChannel(call, Store.text(agent, "id")) == null || !matches(search, Store.text(agent, "configRemark"),
                    Store.text(agent, "nickname"), Store.text(agent, "cellphone"))) continue;
            JsonObject row = new JsonObject();
            row.addProperty("id", Store.text(agent, "id"));
            row.addProperty("configRemark", Store.text(agent, "configRemark"));
            row.addProperty("cellphone", Store.text(agent, "cellphone"));
            row.addProperty("merchantCount", String.valueOf(merchantCount(call.store(), agent)));
            row.addProperty("profitType", agent.has("saleProfitType") ? agent.get("saleProfitType").getAsInt() : 1);
            row.addProperty("powerRatio", Store.text(agent, "salePowerRatio"));
            row.addProperty("lineRatio", Store.text(agent, "saleLineRatio"));
            row.addProperty("createTime", Store.text(agent, "saleCreateTime"));
            rows.add(row);
        }
        Comparator<JsonObject> order = null;
        if ("1".equals(call.str("sortWay"))) order = Comparator.comparing(row -> Store.text(row, "createTime"));
        if ("2".equals(call.str("sortWay"))) {
            order = Comparator.comparingInt(row -> Integer.parseInt(Store.text(row, "merchantCount")));
        }
        if (order != null) rows.sort("2".equals(call.str("orderBy")) ? order.reversed() : order);
        return Reply.ok(Store.page(rows, call));
    }

    /** the name of the registered agent with this phone, for the add form */
    static JsonObject saleGetName(Call call) {
        JsonObject agent = call.store().agentByPhone(call.aes("cellphone"));
        if (agent == null) return Reply.fail("该手机号未注册");
        JsonObject data = new JsonObject();
        data.addProperty("agentNickname", Store.text(agent, "nickname"));
        return Reply.ok(data);
    }

    /** one channel of mine for the edit form (entity/SaleItemData) */
    static JsonObject saleGet(Call call) {
        JsonObject channel = myChannel(call, call.str("id"));
        if (channel == null) return Reply.fail("渠道不存在");
        JsonObject data = new JsonObject();
        data.addProperty("agentNickname", Store.text(channel, "nickname"));
        String phone = Store.text(channel, "cellphone");   // masked, as the channel list shows it
        data.addProperty("cellphone", phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4));
        data.addProperty("configRemark", Store.text(channel, "configRemark"));
        data.addProperty("powerRatio", Store.text(channel, "salePowerRatio"));
        data.addProperty("lineRatio", Store.text(channel, "saleLineRatio"));
        data.addProperty("detailType", channel.has("saleDetailType") ? channel.get("saleDetailType").getAsInt() : 1);
        data.addProperty("profitType", channel.has("saleProfitType") ? channel.get("saleProfitType").getAsInt() : 1);
        return Reply.ok(data);
    }

    /** stores the form's label, shares, profit type and detail type on the channel */
    private static JsonObject saveChannel(Call call, JsonObject channel, String okMsg) {
        if (!share(call.str("powerRatio")) || !share(call.str("lineRatio"))) {
            return Reply.fail("分润比例请输入0-100之间的整数");
        }
        String remark = call.str("configRemark");
        channel.addProperty("configRemark", remark.isEmpty() ? Store.text(channel, "nickname") : remark);
        channel.addProperty("salePowerRatio", Integer.parseInt(call.str("powerRatio")));
        channel.addProperty("saleLineRatio", Integer.parseInt(call.str("lineRatio")));
        channel.addProperty("saleProfitType", call.integer("profitType", 1));
        channel.addProperty("saleDetailType", call.integer("detailType", 1));
        return Reply.ok(okMsg);
    }

    /** makes the registered agent with this phone my channel */
    static JsonObject saleNew(Call call) {
        JsonObject agent = call.store().agentByPhone(call.aes("cellphone"));
        if (agent == null) return Reply.fail("该手机号未注册");
        if (agent.get("id").getAsLong() == call.agentId()) return Reply.fail("不能添加自己为渠道");
        String parent = Store.text(agent, "saleParentId");
        if (!parent.isEmpty() && !"0".equals(parent)) return Reply.fail("该用户已是渠道");
        JsonObject answer = saveChannel(call, agent, "创建成功");
        if (answer.get("code").getAsInt() != Reply.OK) return answer;
        agent.addProperty("saleParentId", String.valueOf(call.agentId()));
        agent.addProperty("saleCreateTime", Store.now());
        return answer;
    }

    static JsonObject saleSave(Call call) {
        JsonObject channel = myChannel(call, call.str("id"));
        if (channel == null) return Reply.fail("渠道不存在");
        return saveChannel(call, channel, "修改成功");
    }

    /** ends the channel relation (the agent account and its merchants stay) */
    static JsonObject saleRemove(Call call) {
        JsonObject channel = myChannel(call, call.str("id"));
        if (channel == null) return Reply.fail("渠道不存在");
        if (!payPasswordOk(call, call.aes("password"))) return Reply.fail("支付密码错误");
        channel.addProperty("saleParentId", "");
        return Reply.ok("删除成功");
    }

    /** the channel's merchant count and my other channels to move them to (entity/SaleTranData) */
    static JsonObject saleGetTransfer(Call call) {
        JsonObject channel = myChannel(call, call.str("id"));
        if (channel == null) return Reply.fail("渠道不存在");
        JsonArray others = new JsonArray();
        for (JsonObject agent : call.store().all("agents")) {
            if (agent == channel || myChannel(call, Store.text(agent, "id")) == null) continue;
            JsonObject row = new JsonObject();
            row.addProperty("id", Store.text(agent, "id"));
            row.addProperty("configRemark", Store.text(agent, "configRemark"));
            row.addProperty("cellphone", Store.text(agent, "cellphone"));
            others.add(row);
        }
        JsonObject data = new JsonObject();
        data.addProperty("merchantNum", String.valueOf(merchantCount(call.store(), channel)));
        data.add("salemanList", others);
        return Reply.ok(data);
    }

    /** moves all merchants of channel id to channel receiveId (pay password) */
    static JsonObject saleTransfer(Call call) {
        JsonObject channel = myChannel(call, call.str("id"));
        JsonObject receiver = myChannel(call, call.str("receiveId"));
        if (channel == null || receiver == null || channel == receiver) return Reply.fail("请选择接收的渠道");
        if (!payPasswordOk(call, call.aes("password"))) return Reply.fail("支付密码错误");
        for (JsonObject merchant : call.store().all("merchants")) {
            if (Store.text(merchant, "saleAgentId").equals(Store.text(channel, "id"))) {
                merchant.addProperty("saleAgentId", Store.text(receiver, "id"));
            }
        }
        return Reply.ok("转让成功");
    }

    /**
     * the merchants I brought in as a channel (entity/CommListData): with the owner (provider or
     * partner) and my shares; searchKey 1 name, 2 contact, 3 merchant phone, 4 merchant id, 5
     * owner phone; sortNum as for the agent lists (3/4 by device count)
     */
    static JsonObject saleMerchantList(Call call) {
        Store store = call.store();
        JsonObject me = call.agent();
        String search = call.aes("searchValue");
        int key = call.integer("searchKey", 1);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject merchant : store.all("merchants")) {
            if (!Store.text(merchant, "saleAgentId").equals(String.valueOf(call.agentId()))) continue;
            JsonObject owner = store.find("agents", "id", Store.text(merchant, "agentId"));
            String ownerPhone = owner == null ? "" : Store.text(owner, "cellphone");
            String[] fields = {Store.text(merchant, "name"), Store.text(merchant, "contactor"),
                    Store.text(merchant, "merchantPhone"), Store.text(merchant, "id"), ownerPhone};
            if (key >= 1 && key <= 5 && !matches(search, fields[key - 1])) continue;
            JsonObject row = new JsonObject();
            for (String field : new String[]{"id", "name", "logoImage", "jgProfitRate", "xcProfitRate", "createTime"}) {
                if (merchant.has(field)) row.add(field, merchant.get(field));
            }
            row.add("merchantId", merchant.get("id"));
            row.addProperty("aesContactor", Store.enc(Store.text(merchant, "contactor")));
            row.addProperty("aesMerchantPhone", Store.enc(Store.text(merchant, "merchantPhone")));
            row.addProperty("aesAddress", Store.enc(Store.text(merchant, "address")));
            row.addProperty("aesAgentPhone", Store.enc(ownerPhone));
            row.addProperty("aesAgentNickname", Store.enc(owner == null ? "" : Store.text(owner, "nickname")));
            int devices = 0;
            int lines = 0;
            for (JsonObject device : store.all("devices")) {
                if (!Store.text(device, "merchantId").equals(Store.text(merchant, "id"))) continue;
                if ("线充".equals(Store.text(device, "equipmentTypeName"))) lines++;
                else devices++;
            }
            row.addProperty("equipmentNum", devices);
            row.addProperty("equipmentLineNum", lines);
            row.addProperty("deviceCount", devices + lines);
            row.addProperty("powerRatio", me.has("salePowerRatio") ? me.get("salePowerRatio").getAsInt() : 0);
            row.addProperty("lineRatio", me.has("saleLineRatio") ? me.get("saleLineRatio").getAsInt() : 0);
            row.addProperty("profitType", me.has("saleProfitType") ? me.get("saleProfitType").getAsInt() : 1);
            row.addProperty("detailType", me.has("saleDetailType") ? me.get("saleDetailType").getAsInt() : 1);
            rows.add(row);
        }
        sort(rows, call.str("sortNum"), "deviceCount");
        return Reply.ok(Store.page(rows, call));
    }
}
