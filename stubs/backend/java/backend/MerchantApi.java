/*
 * Stand-in for the app's business backend, merchants and maps: merchant onboarding and
 * editing, the merchant lists and counts, details and delete, phone change, members, store
 * transfer and its records, and the strategic-territory map.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * data.json: "merchants" (plain values; owner in agentId), "merchantTypes" ({id, name}),
 * "merchantSettings" (the permissionShow flags and maxMember), "merchantMembers" ({merchantId,
 * userName, userCellphone}), "merchantMigrations" (store transfers). A merchant's devices are the
 * "devices" rows with its merchantId; its income the "orders" rows with its merchantId.
 */
final class MerchantApi {

    /** merchant fields the add and update forms send as numbers */
    private static final String[] NUMBERS = {"typeId", "jgProfitRate", "xcProfitRate", "xcVirtualProfitValue",
            "jgVirtualProfitValue", "timeoutHours", "orderDetailPublic", "rentUnit", "powerFreeTime", "price",
            "priceLimit", "lv1Price", "lv2Price", "lv3Price", "lv4Price", "taxBi"};
    /** merchant fields the add and update forms send as text */
    private static final String[] TEXTS = {"name", "businessHours", "logoImage", "backgroundImage", "position",
            "startEquipment", "endEquipment", "oneEquipment", "saleAgentId"};

    private MerchantApi() {
    }

    static void register(Backend backend) {
        backend.signedIn("/mapi/merchant/permissionShow", MerchantApi::permissionShow);
        backend.signedIn("/mapi/aesmerchant/salemanList", MerchantApi::salemanList);
        backend.signedIn("/mapi/aesmerchant/merchantCheck", MerchantApi::merchantCheck);
        backend.signedIn("/mapi/aesmerchant/findMerchantType", MerchantApi::findMerchantType);
        backend.signedIn("/mapi/aesmerchant/add", MerchantApi::add);
        backend.signedIn("/mapi/aesmerchant/update", MerchantApi::update);
        backend.signedIn("/mapi/aesmerchant/find", MerchantApi::find);
        backend.signedIn("/mapi/aesmerchant/count", MerchantApi::count);
        backend.signedIn("/mapi/aesmerchant/list2", MerchantApi::list2);
        backend.signedIn("/mapi/merchant/del", MerchantApi::del);
        backend.signedIn("/mapi/aesmerchant/updateMerchantPhone", MerchantApi::updatePhone);
        backend.signedIn("/mapi/merchant/memberList", MerchantApi::memberList);
        backend.signedIn("/mapi/aesmerchant/addMember", MerchantApi::addMember);
        backend.signedIn("/mapi/merchant/delMember", MerchantApi::delMember);
        backend.signedIn("/mapi/merchant/merchantMigration", MerchantApi::migration);
        backend.signedIn("/mapi/merchant/migrationRecordLog", MerchantApi::migrationLog);
        backend.signedIn("/mapi/agent/territory/chart", MerchantApi::territory);
    }

    // ---- whose merchants ----

    /** the providers under this agent, and theirs, all levels down */
    private static List<Long> providersBelow(Store store, long agentId) {
        List<Long> ids = new ArrayList<>();
        for (JsonObject provider : store.children(agentId, 1)) {
            long id = provider.get("id").getAsLong();
            ids.add(id);
            ids.addAll(providersBelow(store, id));
        }
        return ids;
    }

    /** owners of the merchants of a list tab: 1 my own, 2 my partners', 3 my providers' */
    private static List<Long> owners(Store store, long agentId, int merchantType) {
        List<Long> ids = new ArrayList<>();
        if (merchantType == 1) {
            ids.add(agentId);
        } else if (merchantType == 2) {
            for (JsonObject partner : store.children(agentId, 2)) ids.add(partner.get("id").getAsLong());
        } else if (merchantType == 3) {
            ids.addAll(providersBelow(store, agentId));
        }
        return ids;
    }

    private static List<JsonObject> merchantsOf(Store store, List<Long> owners) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject merchant : store.all("merchants")) {
            if (owners.contains(merchant.get("agentId").getAsLong())) rows.add(merchant);
        }
        return rows;
    }

    /** a merchant of my own or of one of my partners (the ones I may edit); null otherwise */
    private static JsonObject editable(Call call, String id) {
        JsonObject merchant = call.store().find("merchants", "id", id);
        if (merchant == null) return null;
        long owner = merchant.get("agentId").getAsLong();
        return owners(call.store(), call.agentId(), 1).contains(owner)
                || owners(call.store(), call.agentId(), 2).contains(owner) ? merchant : null;
    }

    private static List<JsonObject> devicesAt(Store store, JsonObject merchant) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject device : store.all("devices")) {
            if (Store.text(device, "merchantId").equals(Store.text(merchant, "id"))) rows.add(device);
        }
        return rows;
    }

    private static JsonObject channel(Store store, String saleAgentId) {
        return saleAgentId.isEmpty() ? null : store.find("agents", "id", saleAgentId);
    }

    // ---- onboarding and editing ----

    /** which optional fields the merchant forms show (1 shown, 0 hidden) */
    static JsonObject permissionShow(Call call) {
        JsonObject settings = call.store().section("merchantSettings");
        JsonObject data = new JsonObject();
        for (String flag : new String[]{"merchantHideFlag", "profitTimesFlag", "taxOpen"}) {
            data.addProperty(flag, settings.has(flag) ? settings.get(flag).getAsInt() : 0);
        }
        return Reply.ok(data);
    }

    /**
     * My sales channels for the onboarding form's channel picker: the agents whose saleParentId is
     * me, labelled by their configRemark.
     */
    static JsonObject salemanList(Call call) {
        JsonArray data = new JsonArray();
        for (JsonObject agent : call.store().all("agents")) {
            if (Store.text(agent, "saleParentId").equals(String.valueOf(call.agentId()))) {
                JsonObject row = new JsonObject();
                row.addProperty("saleAgentId", Store.text(agent, "id"));
                row.addProperty("configRemark", Store.text(agent, "configRemark"));
                data.add(row);
            }
        }
        return Reply.ok(data);
    }

    /**
     * Step 1's check: an 11-digit phone not bound to another agent's merchant, shares that don't
     * exceed my own (powerRatio for the cabinet share, lineRatio for the line share), and a channel
     * of mine if one is named.
     */
    static JsonObject merchantCheck(Call call) {
        String phone = call.aes("aesMerchantPhone");
        if (!phone.matches("1\\d{10}")) return Reply.fail("请输入正确的手机号");
        JsonObject other = call.store().find("merchants", "merchantPhone", phone);
        if (other != null && editable(call, Store.text(other, "id")) == null) {
            return Reply.fail("该手机号已被其他代理商的商户使用");
        }
        JsonObject agent = call.agent();
        int power = agent.has("powerRatio") ? agent.get("powerRatio").getAsInt() : 0;
        int line = agent.has("lineRatio") ? agent.get("lineRatio").getAsInt() : 0;
        if (call.integer("jgProfitRate", 0) > power) return Reply.fail("机柜分润比例不能超过您的分润比例" + power + "%");
        if (call.integer("xcProfitRate", 0) > line) return Reply.fail("线充分润比例不能超过您的分润比例" + line + "%");
        String channel = call.str("agentSalemanId");
        if (!channel.isEmpty() && !"0".equals(channel)) {
            JsonObject saleman = channel(call.store(), channel);
            if (saleman == null || !Store.text(saleman, "saleParentId").equals(String.valueOf(call.agentId()))) {
                return Reply.fail("渠道不存在");
            }
        }
        return Reply.ok("校验通过");
    }

    static JsonObject findMerchantType(Call call) {
        JsonArray data = new JsonArray();
        for (JsonObject type : call.store().all("merchantTypes")) data.add(type);
        return Reply.ok(data);
    }

    /** copies the form fields of an add or update request into the merchant record */
    private static void fill(Call call, JsonObject merchant) {
        for (String field : NUMBERS) {
            String value = call.str(field);
            if (value.isEmpty()) continue;
            try {
                merchant.add(field, new JsonPrimitive(value.contains(".") ? (Number) Double.valueOf(value) : (Number) Long.valueOf(value)));
            } catch (NumberFormatException e) {
                merchant.addProperty(field, value);
            }
        }
        for (String field : TEXTS) merchant.addProperty(field, call.str(field));
        merchant.addProperty("address", call.aes("aesAddress"));
        merchant.addProperty("contactor", call.aes("aesContactor"));
        merchant.addProperty("houseNumber", call.aes("aesHouseNumber"));
        merchant.addProperty("latitude", call.aes("aesLatitude"));
        merchant.addProperty("longitude", call.aes("aesLongitude"));
    }

    /** a missing form field that the form requires: its message, or null */
    private static String missing(Call call) {
        if (call.str("name").isEmpty()) return "请输入店铺名称";
        if (call.aes("aesAddress").isEmpty() || call.aes("aesLongitude").isEmpty()) return "请选择商户地址";
        if (call.store().find("merchantTypes", "id", call.str("typeId")) == null) return "请选择商户类型";
        if (call.str("lv2Price").isEmpty() || call.str("price").isEmpty()) return "请选择机柜收费策略及线充收费策略";
        return null;
    }

    /** a new merchant of mine; answers its id as merchantId (in data and beside it) */
    static JsonObject add(Call call) {
        String phone = call.aes("aesMerchantPhone");
        if (!phone.matches("1\\d{10}")) return Reply.fail("请输入正确的手机号");
        if (call.store().find("merchants", "merchantPhone", phone) != null) return Reply.fail("该手机号已注册商户");
        String missing = missing(call);
        if (missing != null) return Reply.fail(missing);
        JsonObject merchant = new JsonObject();
        merchant.addProperty("id", call.store().nextId("merchants"));
        merchant.addProperty("agentId", call.agentId());
        merchant.addProperty("merchantPhone", phone);
        fill(call, merchant);
        merchant.addProperty("withdrawalState", 0);
        merchant.addProperty("merchantLevel", 2);
        merchant.addProperty("createTime", Store.now());
        call.store().add("merchants", merchant);
        JsonObject data = new JsonObject();
        data.add("merchantId", merchant.get("id"));
        JsonObject body = Reply.ok("添加成功", data);
        body.add("merchantId", merchant.get("id"));
        return body;
    }

    /** changes everything but the phone (see updateMerchantPhone) and the owner */
    static JsonObject update(Call call) {
        JsonObject merchant = editable(call, call.str("id"));
        if (merchant == null) return Reply.fail("商户不存在");
        String missing = missing(call);
        if (missing != null) return Reply.fail(missing);
        fill(call, merchant);
        return Reply.ok("修改成功");
    }

    /** the merchant as the edit form reads it (entity/EditCommData) */
    static JsonObject find(Call call) {
        JsonObject merchant = editable(call, call.str("id"));
        if (merchant == null) return Reply.fail("商户不存在");
        JsonObject data = new JsonObject();
        for (String field : new String[]{"id", "agentId", "name", "businessHours", "logoImage", "backgroundImage",
                "position", "startEquipment", "endEquipment", "oneEquipment", "saleAgentId"}) {
            if (merchant.has(field)) data.add(field, merchant.get(field));
        }
        for (String field : NUMBERS) {
            data.add(field, merchant.has(field) ? merchant.get(field) : new JsonPrimitive(0));
        }
        data.addProperty("taxBi", Store.text(merchant, "taxBi"));
        data.addProperty("typeIdValue", typeName(call.store(), merchant));
        data.addProperty("aesContactor", Store.enc(Store.text(merchant, "contactor")));
        data.addProperty("aesMerchantPhone", Store.enc(Store.text(merchant, "merchantPhone")));
        data.addProperty("aesAddress", Store.enc(Store.text(merchant, "address")));
        data.addProperty("aesHouseNumber", Store.enc(Store.text(merchant, "houseNumber")));
        data.addProperty("aesLatitude", Store.enc(Store.text(merchant, "latitude")));
        data.addProperty("aesLongitude", Store.enc(Store.text(merchant, "longitude")));
        JsonObject saleman = channel(call.store(), Store.text(merchant, "saleAgentId"));
        if (saleman != null) {
            data.addProperty("configRemark", Store.enc(Store.text(saleman, "configRemark")));
            data.addProperty("salemanPhone", Store.enc(Store.text(saleman, "cellphone")));
        }
        return Reply.ok(data);
    }

    private static String typeName(Store store, JsonObject merchant) {
        JsonObject type = store.find("merchantTypes", "id", Store.text(merchant, "typeId"));
        return type == null ? "" : Store.text(type, "name");
    }

    // ---- lists ----

    static JsonObject count(Call call) {
        Store store = call.store();
        JsonObject data = new JsonObject();
        data.addProperty("myMerchantCount", merchantsOf(store, owners(store, call.agentId(), 1)).size());
        data.addProperty("myPartnerMerchantCount", merchantsOf(store, owners(store, call.agentId(), 2)).size());
        data.addProperty("myAgentAllMerchantCount", merchantsOf(store, owners(store, call.agentId(), 3)).size());
        return Reply.ok(data);
    }

    /** does the merchant match searchKey (1 name, 2 contact, 3 phone, 4 id, 5 owner's phone, 6 channel's phone) */
    private static boolean matches(Store store, JsonObject merchant, String searchKey, String value) {
        if (value.isEmpty()) return true;
        switch (searchKey) {
            case "1":
                return Store.text(merchant, "name").contains(value);
            case "2":
                return Store.text(merchant, "contactor").contains(value);
            case "3":
                return Store.text(merchant, "merchantPhone").contains(value);
            case "4":
                return Store.text(merchant, "id").equals(value);
            case "5":
                JsonObject owner = store.find("agents", "id", Store.text(merchant, "agentId"));
                return owner != null && Store.text(owner, "cellphone").contains(value);
            case "6":
                JsonObject saleman = channel(store, Store.text(merchant, "saleAgentId"));
                return saleman != null && Store.text(saleman, "cellphone").contains(value);
            default:
                return true;
        }
    }

    private static int orderCount(Store store, JsonObject merchant) {
        int count = 0;
        for (JsonObject order : store.all("orders")) {
            if (Store.text(order, "merchantId").equals(Store.text(merchant, "id"))) count++;
        }
        return count;
    }

    /**
     * One page of a list tab (merchantType 1/2/3), searched by searchKey and the AES searchValue,
     * sorted by sortNum: 1 newest first, 2 oldest first, 3 most devices, 4 fewest devices,
     * 5 overall (most orders, then most devices).
     */
    static JsonObject list2(Call call) {
        Store store = call.store();
        String value = call.aes("searchValue");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject merchant : merchantsOf(store, owners(store, call.agentId(), call.integer("merchantType", 1)))) {
            if (matches(store, merchant, call.str("searchKey"), value)) rows.add(merchant);
        }
        Comparator<JsonObject> byTime = Comparator.comparing(m -> Store.text(m, "createTime"));
        Comparator<JsonObject> byDevices = Comparator.comparingInt(m -> devicesAt(store, m).size());
        switch (call.integer("sortNum", 1)) {
            case 2:
                rows.sort(byTime);
                break;
            case 3:
                rows.sort(byDevices.reversed());
                break;
            case 4:
                rows.sort(byDevices);
                break;
            case 5:
                rows.sort(Comparator.<JsonObject>comparingInt(m -> orderCount(store, m)).thenComparing(byDevices).reversed());
                break;
            default:
                rows.sort(byTime.reversed());
        }
        List<JsonElement> list = new ArrayList<>();
        for (JsonObject merchant : rows) list.add(row(store, merchant));
        return Reply.ok(Store.page(list, call));
    }

    /** a list row (entity/CommListData.ListBean) */
    private static JsonObject row(Store store, JsonObject merchant) {
        JsonObject row = new JsonObject();
        for (String field : new String[]{"id", "agentId", "name", "logoImage", "businessHours", "typeId",
                "withdrawalState", "jgProfitRate", "xcProfitRate", "rentUnit", "price", "priceLimit", "lv2Price",
                "lv3Price", "lv4Price", "powerFreeTime", "position", "createTime"}) {
            if (merchant.has(field)) row.add(field, merchant.get(field));
        }
        row.addProperty("typeIdValue", typeName(store, merchant));
        row.addProperty("aesContactor", Store.enc(Store.text(merchant, "contactor")));
        row.addProperty("aesMerchantPhone", Store.enc(Store.text(merchant, "merchantPhone")));
        row.addProperty("aesAddress", Store.enc(Store.text(merchant, "address") + Store.text(merchant, "houseNumber")));
        List<JsonObject> devices = devicesAt(store, merchant);
        int lines = 0;
        for (JsonObject device : devices) {
            if ("线充".equals(Store.text(device, "equipmentTypeName"))) lines++;
        }
        row.addProperty("equipmentNum", devices.size() - lines);
        row.addProperty("equipmentLineNum", lines);
        JsonObject owner = store.find("agents", "id", Store.text(merchant, "agentId"));
        if (owner != null) {
            row.addProperty("aesAgentName", Store.enc(Store.text(owner, "name")));
            row.addProperty("aesAgentPhone", Store.enc(Store.text(owner, "cellphone")));
        }
        return row;
    }

    // ---- details, phone, members ----

    /** deletes a merchant of mine or my partner's that has no devices left */
    static JsonObject del(Call call) {
        JsonObject merchant = editable(call, call.str("id"));
        if (merchant == null) return Reply.fail("商户不存在");
        if (!devicesAt(call.store(), merchant).isEmpty()) return Reply.fail("该商户下还有设备，请先回收设备");
        call.store().remove("merchants", merchant);
        for (JsonObject member : call.store().all("merchantMembers")) {
            if (Store.text(member, "merchantId").equals(call.str("id"))) call.store().remove("merchantMembers", member);
        }
        return Reply.ok("删除成功");
    }

    static JsonObject updatePhone(Call call) {
        JsonObject merchant = editable(call, call.str("id"));
        if (merchant == null) return Reply.fail("商户不存在");
        String phone = call.aes("aesNewMerchantPhone");
        if (!phone.matches("1\\d{10}")) return Reply.fail("请输入正确的手机号");
        JsonObject other = call.store().find("merchants", "merchantPhone", phone);
        if (other != null && other != merchant) return Reply.fail("该手机号已注册商户");
        merchant.addProperty("merchantPhone", phone);
        return Reply.ok("修改成功");
    }

    private static List<JsonObject> members(Store store, String merchantId) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject member : store.all("merchantMembers")) {
            if (Store.text(member, "merchantId").equals(merchantId)) rows.add(member);
        }
        return rows;
    }

    private static int maxMember(Store store) {
        JsonObject settings = store.section("merchantSettings");
        return settings.has("maxMember") ? settings.get("maxMember").getAsInt() : 0;
    }

    /** a page of the merchant's members (entity/MemberList), the limit beside data as maxMember */
    static JsonObject memberList(Call call) {
        if (editable(call, call.str("merchantId")) == null) return Reply.fail("商户不存在");
        List<JsonElement> rows = new ArrayList<>(members(call.store(), call.str("merchantId")));
        JsonObject body = Reply.ok(Store.page(rows, call));
        body.addProperty("maxMember", maxMember(call.store()));
        return body;
    }

    static JsonObject addMember(Call call) {
        String merchantId = call.str("merchantId");
        if (editable(call, merchantId) == null) return Reply.fail("商户不存在");
        String name = call.aes("aesUserName");
        String phone = call.aes("aesUserCellphone");
        if (name.isEmpty()) return Reply.fail("请输入客户姓名");
        if (!phone.matches("1\\d{10}")) return Reply.fail("请输入正确的手机号");
        List<JsonObject> members = members(call.store(), merchantId);
        for (JsonObject member : members) {
            if (phone.equals(Store.text(member, "userCellphone"))) return Reply.fail("该会员已存在");
        }
        if (members.size() >= maxMember(call.store())) return Reply.fail("会员数量已达上限");
        JsonObject member = new JsonObject();
        member.addProperty("merchantId", Long.parseLong(merchantId));
        member.addProperty("userName", name);
        member.addProperty("userCellphone", phone);
        member.addProperty("createTime", Store.now());
        call.store().add("merchantMembers", member);
        return Reply.ok("添加成功");
    }

    static JsonObject delMember(Call call) {
        if (editable(call, call.str("merchantId")) == null) return Reply.fail("商户不存在");
        JsonObject member = call.store().find("merchantMembers", "id", call.str("id"));
        if (member == null || !Store.text(member, "merchantId").equals(call.str("merchantId"))) {
            return Reply.fail("会员不存在");
        }
        call.store().remove("merchantMembers", member);
        return Reply.ok("删除成功");
    }

    // ---- store transfer ----

    /**
     * Moves one of my partners' merchants to me (my own id as agentId, receiveUserType 1),
     * to a provider under me (receiveUserType 2) or to another partner of mine (3), after my pay
     * password; the move is logged.
     */
    static JsonObject migration(Call call) {
        Store store = call.store();
        JsonObject merchant = store.find("merchants", "id", call.str("merchantId"));
        if (merchant == null || !owners(store, call.agentId(), 2).contains(merchant.get("agentId").getAsLong())) {
            return Reply.fail("商户不存在");
        }
        if (!call.aes("aesPayPwd").equals(Store.text(call.agent(), "payPassword"))) return Reply.fail("支付密码错误");
        int type = call.integer("receiveUserType", 0);
        JsonObject target = store.find("agents", "id", call.str("agentId"));
        boolean allowed;
        if (type == 1) {
            allowed = target != null && target.get("id").getAsLong() == call.agentId();
        } else if (type == 2) {
            allowed = target != null && store.children(call.agentId(), 1).contains(target);
        } else {
            allowed = type == 3 && target != null && store.children(call.agentId(), 2).contains(target);
        }
        if (!allowed) return Reply.fail("请选择回收的对象");
        if (target.get("id").getAsLong() == merchant.get("agentId").getAsLong()) return Reply.fail("该商户已属于所选对象");

        JsonObject record = new JsonObject();
        record.add("merchantId", merchant.get("id"));
        record.add("fromAgentId", merchant.get("agentId"));
        record.add("toAgentId", target.get("id"));
        record.addProperty("operatorId", call.agentId());
        record.addProperty("moveType", type + 1);
        record.addProperty("createTime", Store.now());
        store.add("merchantMigrations", record);
        merchant.add("agentId", target.get("id"));
        return Reply.ok("回收成功");
    }

    private static String agentName(Store store, JsonObject record, String field) {
        JsonObject agent = store.find("agents", "id", Store.text(record, field));
        return agent == null ? "" : Store.text(agent, "name");
    }

    /**
     * The transfers I made, newest first: of one store (id) or all (id -1), by moveType (1 all,
     * 2 to me, 3 to providers, 4 to partners), searched by store name, contact or phone.
     */
    static JsonObject migrationLog(Call call) {
        Store store = call.store();
        String storeId = call.str("id");
        int moveType = call.integer("moveType", 1);
        String keyword = call.str("searchValue");
        List<JsonObject> records = new ArrayList<>();
        for (JsonObject record : store.all("merchantMigrations")) {
            if (record.get("operatorId").getAsLong() != call.agentId()) continue;
            if (!"-1".equals(storeId) && !storeId.isEmpty() && !Store.text(record, "merchantId").equals(storeId)) continue;
            if (moveType != 1 && record.get("moveType").getAsInt() != moveType) continue;
            JsonObject merchant = store.find("merchants", "id", Store.text(record, "merchantId"));
            String name = merchant == null ? "" : Store.text(merchant, "name");
            String contactor = merchant == null ? "" : Store.text(merchant, "contactor");
            String phone = merchant == null ? "" : Store.text(merchant, "merchantPhone");
            if (!keyword.isEmpty() && !name.contains(keyword) && !contactor.contains(keyword) && !phone.contains(keyword)) continue;
            JsonObject row = new JsonObject();
            row.add("createTime", record.get("createTime"));
            row.addProperty("mName", name);
            row.addProperty("mContactor", contactor);
            row.addProperty("mPhone", phone);
            row.addProperty("aAgentName", agentName(store, record, "fromAgentId"));
            row.addProperty("bAgentName", agentName(store, record, "toAgentId"));
            row.addProperty("uAgentName", agentName(store, record, "operatorId"));
            records.add(row);
        }
        records.sort(Comparator.comparing((JsonObject r) -> Store.text(r, "createTime")).reversed());
        JsonObject page = Store.page(records, call);
        JsonObject data = new JsonObject();
        data.add("records", page.get("list"));
        data.add("total", page.get("totalCount"));
        return Reply.ok(data);
    }

    // ---- strategic territory ----

    /** great-circle distance in km */
    private static double distance(double lat1, double lon1, double lat2, double lon2) {
        double p = Math.PI / 180;
        double a = 0.5 - Math.cos((lat2 - lat1) * p) / 2
                + Math.cos(lat1 * p) * Math.cos(lat2 * p) * (1 - Math.cos((lon2 - lon1) * p)) / 2;
        return 12742 * Math.asin(Math.sqrt(a));
    }

    /**
     * Merchants within 50 km of the AES latitude/longitude: type 1 mine, 2 my partners', 3 mine,
     * my partners' and my providers'; merchantLevel 0 all, else that level (1 待改善, 2 正常,
     * 3 优质); income from the orders between startDate and endDate (yyyy-MM-dd, at most 90 days
     * back).
     */
    static JsonObject territory(Call call) throws ParseException {
        Store store = call.store();
        double lat;
        double lon;
        try {
            lat = Double.parseDouble(call.aes("latitude"));
            lon = Double.parseDouble(call.aes("longitude"));
        } catch (NumberFormatException e) {
            return Reply.fail("定位信息有误");
        }
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        Date start;
        Date end;
        try {
            start = day.parse(call.str("startDate"));
            end = day.parse(call.str("endDate"));
        } catch (ParseException e) {
            return Reply.fail("请选择日期");
        }
        if (start.after(end)) return Reply.fail("开始日期不能晚于结束日期");
        if (start.before(new Date(day.parse(day.format(new Date())).getTime() - 90L * 24 * 3600 * 1000))) {
            return Reply.fail("只能查询最近90天的数据");
        }
        long days = (end.getTime() - start.getTime()) / (24 * 3600 * 1000) + 1;
        int type = call.integer("type", 1);
        List<Long> owners = new ArrayList<>();
        if (type == 1 || type == 3) owners.addAll(owners(store, call.agentId(), 1));
        if (type == 2 || type == 3) owners.addAll(owners(store, call.agentId(), 2));
        if (type == 3) owners.addAll(owners(store, call.agentId(), 3));
        int level = call.integer("merchantLevel", 0);

        JsonArray data = new JsonArray();
        for (JsonObject merchant : merchantsOf(store, owners)) {
            if (level != 0 && !String.valueOf(level).equals(Store.text(merchant, "merchantLevel"))) continue;
            double mLat;
            double mLon;
            try {
                mLat = Double.parseDouble(Store.text(merchant, "latitude"));
                mLon = Double.parseDouble(Store.text(merchant, "longitude"));
            } catch (NumberFormatException e) {
                continue;
            }
            if (distance(lat, lon, mLat, mLon) > 50) continue;
            double total = 0;
            for (JsonObject order : store.all("orders")) {
                if (!Store.text(order, "merchantId").equals(Store.text(merchant, "id"))) continue;
                String time = Store.text(order, "createTime");
                String date = time.length() >= 10 ? time.substring(0, 10) : time;
                if (date.compareTo(day.format(start)) >= 0 && date.compareTo(day.format(end)) <= 0) {
                    total += Double.parseDouble(Store.text(order, "amount"));
                }
            }
            JsonObject row = new JsonObject();
            row.addProperty("merchantId", Store.text(merchant, "id"));
            row.addProperty("merchantName", Store.text(merchant, "name"));
            row.addProperty("contactor", Store.text(merchant, "contactor"));
            row.addProperty("merchantPhone", Store.text(merchant, "merchantPhone"));
            row.addProperty("merchantAddress", Store.text(merchant, "address") + Store.text(merchant, "houseNumber"));
            row.add("merchantLevel", merchant.get("merchantLevel"));
            row.addProperty("dayIncome", String.format("%.2f", total / days));
            row.addProperty("totalIncome", String.format("%.2f", total));
            row.addProperty("latitude", Store.text(merchant, "latitude"));
            row.addProperty("longitude", Store.text(merchant, "longitude"));
            data.add(row);
        }
        return Reply.ok(data);
    }
}
