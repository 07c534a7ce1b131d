/*
 * Stand-in for the app's business backend, device distribution, recycling, transfer records, maintenance, replacement power banks.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Devices (section "devices", fields as DeviceApi keeps them; plus offDay = days offline) move
 * between owners here: issuing gives a device of mine without a merchant to a provider or partner
 * directly under me (agentId) or to one of my merchants (merchantId); recycling takes it back.
 * Devices are first staged (sections "issueStaging" {agentId, sn} and "recycleStaging" {agentId,
 * userType, userId, sn}), then submitted. Each submit is kept in "deviceMoves" {operatorId,
 * moveType 1 issue / 2 recycle / 3 unbind, roleType of the other side 1 provider / 2 partner /
 * 3 merchant, targetId, num, sns, createTime}. Replacement power banks: agent fields tonicNum
 * (quota), freeNum (free shipping from this count) and bianBao ("Y" offers the flat type);
 * sections "powerAddresses", "powerOrders" (status 1 not shipped, 2 shipped) and "areas"
 * {parentId (0 = province), areaname}.
 */
final class DistributionApi {

    private DistributionApi() {
    }

    static void register(Backend backend) {
        backend.signedIn("/mapi/equipment/sendRole", DistributionApi::sendRole);
        backend.signedIn("/mapi/equipment/initAddEquipmentList", call -> staged(call, "issueStaging", false));
        backend.signedIn("/mapi/equipment/equipmentAdd", call -> add(call, false));
        backend.signedIn("/mapi/equipment/equipmentMultipleFind", call -> multipleFind(call, false));
        backend.signedIn("/mapi/equipment/equipmentMultipleAdd", call -> multipleAdd(call, false));
        backend.signedIn("/mapi/equipment/equipmentDelSn", call -> delete(call, false));
        backend.signedIn("/mapi/equipment/equipmentSendSubmit", call -> submit(call, false));
        backend.signedIn("/mapi/equipment/recycleInitAddEquipmentList", call -> staged(call, "recycleStaging", true));
        backend.signedIn("/mapi/equipment/equipmentRecycleAdd", call -> add(call, true));
        backend.signedIn("/mapi/equipment/recycleEquipmentMultipleFind", call -> multipleFind(call, true));
        backend.signedIn("/mapi/equipment/recycleEquipmentMultipleAdd", call -> multipleAdd(call, true));
        backend.signedIn("/mapi/equipment/equipmentDelRecycleSn", call -> delete(call, true));
        backend.signedIn("/mapi/equipment/equipmentRecycleSubmit", call -> submit(call, true));
        backend.signedIn("/mapi/agent/recycleScan", DistributionApi::recycleScan);
        backend.signedIn("/mapi/equipment/equipmentMoveRecord", DistributionApi::moveRecord);
        backend.signedIn("/mapi/equipment/equipmentMoveRecordDetail", DistributionApi::moveRecordDetail);
        backend.signedIn("/mapi/equipment/equipmentOffline", DistributionApi::offline);
        backend.signedIn("/mapi/equipment/equipmentMissingPower", DistributionApi::missingPower);
        backend.signedIn("/mapi/equipment/addPowerInit", DistributionApi::addPowerInit);
        backend.signedIn("/mapi/equipment/selectPowerAddress", DistributionApi::selectPowerAddress);
        backend.signedIn("/mapi/equipment/submitPowerOrder", DistributionApi::submitPowerOrder);
        backend.signedIn("/mapi/equipment/powerAddressList", DistributionApi::powerAddressList);
        backend.signedIn("/mapi/equipment/queryArea", DistributionApi::queryArea);
        backend.signedIn("/mapi/equipment/addPowerAddress", call -> savePowerAddress(call, null));
        backend.signedIn("/mapi/equipment/updatePowerAddress", DistributionApi::updatePowerAddress);
        backend.signedIn("/mapi/equipment/delPowerAddress", DistributionApi::delPowerAddress);
        backend.signedIn("/mapi/equipment/powerOrderList", DistributionApi::powerOrderList);
    }

    /** keeps one move of devices in "deviceMoves" (also for other areas' moves, e.g. unbind = 3) */
    static void record(Store store, long operatorId, int moveType, int roleType, long targetId, List<String> sns) {
        JsonObject move = new JsonObject();
        move.addProperty("operatorId", operatorId);
        move.addProperty("moveType", moveType);
        move.addProperty("roleType", roleType);
        move.addProperty("targetId", targetId);
        move.addProperty("num", sns.size());
        JsonArray list = new JsonArray();
        for (String sn : sns) list.add(sn);
        move.add("sns", list);
        move.addProperty("createTime", Store.now());
        store.add("deviceMoves", move);
    }

    // ---- helpers of this area ----

    private static long num(JsonObject row, String field) {
        try {
            return Long.parseLong(Store.text(row, field));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static long num(String value) {
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static List<String> sns(String commaList) {
        List<String> sns = new ArrayList<>();
        for (String sn : commaList.split(",")) {
            if (!sn.trim().isEmpty()) sns.add(sn.trim());
        }
        return sns;
    }

    /** a provider (1) or partner (2) directly under me, or my merchant (3); null if none */
    private static JsonObject role(Call call, String type, String id) {
        if ("3".equals(type)) {
            JsonObject merchant = call.store().find("merchants", "id", id);
            return merchant != null && num(merchant, "agentId") == call.agentId() ? merchant : null;
        }
        JsonObject agent = call.store().find("agents", "id", id);
        return agent != null && num(agent, "parentId") == call.agentId()
                && type.equals(Store.text(agent, "management")) ? agent : null;
    }

    private static String roleName(JsonObject row) {
        return Store.text(row, row.has("nickname") ? "nickname" : "name");
    }

    /** issue: my device without a merchant; recycle: a device of that provider, partner or merchant */
    private static boolean movable(Call call, JsonObject device, boolean recycle, String type, String id) {
        if (!recycle) return num(device, "agentId") == call.agentId() && num(device, "merchantId") == 0;
        if (role(call, type, id) == null) return false;
        return num(device, "3".equals(type) ? "merchantId" : "agentId") == num(id);
    }

    private static List<JsonObject> stagedRows(Call call, String section, boolean recycle) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : call.store().all(section)) {
            if (num(row, "agentId") != call.agentId()) continue;
            if (recycle && !(Store.text(row, "userType").equals(call.str("recycleUserType"))
                    && Store.text(row, "userId").equals(call.str("recycleUserId")))) {
                continue;
            }
            rows.add(row);
        }
        return rows;
    }

    private static boolean isStaged(Call call, String section, boolean recycle, String sn) {
        for (JsonObject row : stagedRows(call, section, recycle)) {
            if (Store.text(row, "sn").equals(sn)) return true;
        }
        return false;
    }

    private static void stage(Call call, String section, boolean recycle, String sn) {
        if (isStaged(call, section, recycle, sn)) return;
        JsonObject row = new JsonObject();
        row.addProperty("agentId", call.agentId());
        if (recycle) {
            row.addProperty("userType", call.str("recycleUserType"));
            row.addProperty("userId", call.str("recycleUserId"));
        }
        row.addProperty("sn", sn);
        call.store().add(section, row);
    }

    private static int[] slotCounts(JsonObject device) {
        int[] counts = new int[2];
        JsonArray slots = device.has("slots") ? device.getAsJsonArray("slots") : new JsonArray();
        for (JsonElement element : slots) {
            JsonObject slot = element.getAsJsonObject();
            if (!"0".equals(Store.text(slot, "slotLock"))) continue;
            counts[Store.text(slot, "sn").isEmpty() ? 1 : 0]++;
        }
        return counts;
    }

    /** the device's fields as the app's device beans read them */
    private static JsonObject deviceRow(Call call, JsonObject device) {
        JsonObject row = new JsonObject();
        row.add("id", device.get("id"));
        row.addProperty("sn", Store.text(device, "sn"));
        row.addProperty("slotType", num(device, "slotType"));
        row.addProperty("cabinetType", num(device, "cabinetType"));
        int[] counts = slotCounts(device);
        row.addProperty("validCount", counts[0]);
        row.addProperty("nullCount", counts[1]);
        boolean placed = num(device, "merchantId") != 0;
        boolean online = device.has("online") && device.get("online").getAsBoolean();
        row.addProperty("status", !placed ? 1 : online ? 11 : 12);
        row.addProperty("offDay", num(device, "offDay"));
        for (String field : new String[]{"simAvailableDays", "yearFeeMark", "yearFeeStatus"}) {
            row.addProperty(field, num(device, field));
        }
        row.addProperty("position", Store.text(device, "position"));
        JsonObject agent = call.store().find("agents", "id", Store.text(device, "agentId"));
        JsonObject merchant = call.store().find("merchants", "id", Store.text(device, "merchantId"));
        row.addProperty("bindingAgentName", agent == null ? "" : roleName(agent));
        row.addProperty("agentPhone", agent == null ? "" : Store.text(agent, "cellphone"));
        row.addProperty("bindingMerchantName", merchant == null ? "" : Store.text(merchant, "name"));
        row.addProperty("merchantPhone", merchant == null ? "" : Store.text(merchant, "merchantPhone"));
        return row;
    }

    /** the device type filter: "" (or "0" where the screen means all) all, 3/7 slots, 0 line, 88/66 rainbow, 99 other */
    private static boolean typeMatches(JsonObject device, String type) {
        if (type.isEmpty()) return true;
        String slotType = Store.text(device, "slotType");
        String cabinetType = Store.text(device, "cabinetType");
        boolean rainbow = "1".equals(cabinetType) || "2".equals(cabinetType);
        switch (type) {
            case "88":
                return "1".equals(cabinetType);
            case "66":
                return "2".equals(cabinetType);
            case "99":
                return !rainbow && !Arrays.asList("0", "3", "7").contains(slotType);
            default:
                return !rainbow && type.equals(slotType);
        }
    }

    /** roleType 1: my devices; 2: my partners'; 3: my direct providers' */
    private static boolean inScope(Call call, JsonObject device, String roleType) {
        if ("1".equals(roleType)) return num(device, "agentId") == call.agentId();
        JsonObject owner = call.store().find("agents", "id", Store.text(device, "agentId"));
        return owner != null && num(owner, "parentId") == call.agentId()
                && Store.text(owner, "management").equals("2".equals(roleType) ? "2" : "1");
    }

    // ---- issue and recycle ----

    /** the receivers I may pick: providers (1) or partners (2) under me, or my merchants (3) */
    static JsonObject sendRole(Call call) {
        String type = call.str("roleType");
        List<JsonObject> rows = new ArrayList<>();
        if ("3".equals(type)) {
            for (JsonObject merchant : call.store().all("merchants")) {
                if (num(merchant, "agentId") != call.agentId()
                        || !Store.text(merchant, "name").contains(call.str("merchantName"))
                        || !Store.text(merchant, "contactor").contains(call.str("contactor"))) {
                    continue;
                }
                JsonObject row = new JsonObject();
                row.add("id", merchant.get("id"));
                row.addProperty("nickname", Store.text(merchant, "name"));
                row.addProperty("alias", Store.text(merchant, "contactor"));
                row.addProperty("cellphone", Store.text(merchant, "merchantPhone"));
                rows.add(row);
            }
        } else {
            for (JsonObject agent : call.store().all("agents")) {
                String search = call.str("sendName");
                if (num(agent, "parentId") != call.agentId() || !type.equals(Store.text(agent, "management"))
                        || !(roleName(agent).contains(search) || Store.text(agent, "cellphone").contains(search))) {
                    continue;
                }
                JsonObject row = new JsonObject();
                row.add("id", agent.get("id"));
                row.addProperty("nickname", roleName(agent));
                row.addProperty("alias", Store.text(agent, "alias"));
                row.addProperty("cellphone", Store.text(agent, "cellphone"));
                rows.add(row);
            }
        }
        return Reply.ok(Store.page(rows, call));
    }

    /** the staging list, each device as EquipmentIssueData reads it */
    private static JsonObject staged(Call call, String section, boolean recycle) {
        JsonArray list = new JsonArray();
        for (JsonObject row : stagedRows(call, section, recycle)) {
            JsonObject device = call.store().find("devices", "sn", Store.text(row, "sn"));
            if (device != null) list.add(deviceRow(call, device));
        }
        return Reply.ok("success", list);
    }

    /** stages one SN (equipmentSn) or every movable SN from startEquipmentSn to endEquipmentSn */
    private static JsonObject add(Call call, boolean recycle) {
        String section = recycle ? "recycleStaging" : "issueStaging";
        String type = call.str(recycle ? "recycleUserType" : "receiveUserType");
        String id = call.str(recycle ? "recycleUserId" : "receiveUserId");
        if (role(call, type, id) == null) return Reply.fail(recycle ? "回收对象不存在" : "下发对象不存在");
        String one = call.str("equipmentSn");
        if (!one.isEmpty()) {
            JsonObject device = call.store().find("devices", "sn", one);
            if (device == null) return Reply.fail("设备" + one + "不存在");
            if (!movable(call, device, recycle, type, id)) {
                return Reply.fail(recycle ? "设备" + one + "不属于回收对象" : "设备" + one + "不可下发");
            }
            stage(call, section, recycle, one);
        } else {
            String start = call.str("startEquipmentSn");
            String end = call.str("endEquipmentSn");
            int added = 0;
            for (JsonObject device : call.store().all("devices")) {
                String sn = Store.text(device, "sn");
                if (sn.length() == start.length() && sn.compareTo(start) >= 0 && sn.compareTo(end) <= 0
                        && movable(call, device, recycle, type, id)) {
                    stage(call, section, recycle, sn);
                    added++;
                }
            }
            if (added == 0) return Reply.fail(recycle ? "该范围内没有可回收的设备" : "该范围内没有可下发的设备");
        }
        return staged(call, section, recycle);
    }

    /** the movable devices not yet staged, filtered by type, in the EquipmentListData shape */
    private static JsonObject multipleFind(Call call, boolean recycle) {
        String section = recycle ? "recycleStaging" : "issueStaging";
        String type = call.str(recycle ? "recycleUserType" : "receiveUserType");
        String id = call.str(recycle ? "recycleUserId" : "receiveUserId");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject device : call.store().all("devices")) {
            if (movable(call, device, recycle, type, id) && typeMatches(device, call.str("equipmentType"))
                    && !isStaged(call, section, recycle, Store.text(device, "sn"))) {
                rows.add(deviceRow(call, device));
            }
        }
        return Reply.ok(Store.page(rows, call));
    }

    private static JsonObject multipleAdd(Call call, boolean recycle) {
        String type = call.str(recycle ? "recycleUserType" : "receiveUserType");
        String id = call.str(recycle ? "recycleUserId" : "receiveUserId");
        List<String> sns = sns(call.str("sendSn"));
        if (sns.isEmpty()) return Reply.fail(recycle ? "请添加回收设备" : "请添加下发设备");
        for (String sn : sns) {
            JsonObject device = call.store().find("devices", "sn", sn);
            if (device == null || !movable(call, device, recycle, type, id)) return Reply.fail("设备" + sn + "不可添加");
        }
        for (String sn : sns) stage(call, recycle ? "recycleStaging" : "issueStaging", recycle, sn);
        return Reply.ok("添加成功");
    }

    private static JsonObject delete(Call call, boolean recycle) {
        String section = recycle ? "recycleStaging" : "issueStaging";
        List<String> sns = sns(call.str("sendSn"));
        for (JsonObject row : stagedRows(call, section, recycle)) {
            if (sns.contains(Store.text(row, "sn"))) call.store().remove(section, row);
        }
        return staged(call, section, recycle);
    }

    /** moves every SN of sendSn to the receiver (issue) or back to me (recycle) and records it */
    private static JsonObject submit(Call call, boolean recycle) {
        String section = recycle ? "recycleStaging" : "issueStaging";
        String type = call.str(recycle ? "recycleUserType" : "receiveUserType");
        String id = call.str(recycle ? "recycleUserId" : "receiveUserId");
        if (role(call, type, id) == null) return Reply.fail(recycle ? "回收对象不存在" : "下发对象不存在");
        List<String> sns = sns(call.str("sendSn"));
        if (sns.isEmpty()) return Reply.fail(recycle ? "请添加回收设备" : "请添加下发设备");
        List<JsonObject> devices = new ArrayList<>();
        for (String sn : sns) {
            JsonObject device = call.store().find("devices", "sn", sn);
            if (device == null || !movable(call, device, recycle, type, id)) {
                return Reply.fail(recycle ? "设备" + sn + "不属于回收对象" : "设备" + sn + "不可下发");
            }
            devices.add(device);
        }
        for (JsonObject device : devices) {
            if (recycle) {
                device.addProperty("agentId", call.agentId());
                device.addProperty("merchantId", 0);
                device.addProperty("position", "");
            } else if ("3".equals(type)) {
                device.addProperty("merchantId", num(id));
                if (call.has("position")) device.addProperty("position", call.str("position"));
            } else {
                device.addProperty("agentId", num(id));
            }
        }
        for (JsonObject row : stagedRows(call, section, recycle)) {
            if (sns.contains(Store.text(row, "sn"))) call.store().remove(section, row);
        }
        record(call.store(), call.agentId(), recycle ? 2 : 1, (int) num(type), num(id), sns);
        return Reply.ok(recycle ? "回收成功" : "下发成功");
    }

    static JsonObject recycleScan(Call call) {
        JsonObject device = call.store().find("devices", "sn", call.str("sn"));
        if (device == null) return Reply.fail("设备不存在");
        if (!movable(call, device, true, call.str("recycleUserType"), call.str("recycleUserId"))) {
            return Reply.fail("该设备不属于回收对象");
        }
        return Reply.ok("success", device.get("sn"));
    }

    // ---- transfer records ----

    /**
     * moveType 1 issued, 2 recycled, 3 unbound (by me); 4 received, 5 recycled from me (by my
     * parent). searchType 1 provider, 2 partner, 3 store name of the other side.
     */
    static JsonObject moveRecord(Call call) {
        String moveType = call.str("moveType");
        String search = call.str("searchValue");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject move : call.store().all("deviceMoves")) {
            boolean toMe = "4".equals(moveType) || "5".equals(moveType);
            String stored = "4".equals(moveType) ? "1" : "5".equals(moveType) ? "2" : moveType;
            if (!Store.text(move, "moveType").equals(stored)) continue;
            JsonObject other;
            String roleType;
            if (toMe) {
                if (num(move, "targetId") != call.agentId() || "3".equals(Store.text(move, "roleType"))) continue;
                other = call.store().find("agents", "id", Store.text(move, "operatorId"));
                roleType = other == null ? "" : Store.text(other, "management");
            } else {
                if (num(move, "operatorId") != call.agentId()) continue;
                roleType = Store.text(move, "roleType");
                other = call.store().find("3".equals(roleType) ? "merchants" : "agents", "id", Store.text(move, "targetId"));
            }
            String name = other == null ? "" : roleName(other);
            if (!search.isEmpty() && !(roleType.equals(call.str("searchType")) && name.contains(search))) continue;
            JsonObject row = new JsonObject();
            row.add("id", move.get("id"));
            row.addProperty("bUserName", name);
            row.add("createTime", move.get("createTime"));
            row.add("num", move.get("num"));
            row.addProperty("roleType", num(roleType));
            rows.add(row);
        }
        Collections.reverse(rows);
        JsonObject data = new JsonObject();
        data.add("records", Store.page(rows, call).get("list"));
        data.addProperty("total", rows.size());
        return Reply.ok(data);
    }

    static JsonObject moveRecordDetail(Call call) {
        JsonObject move = call.store().find("deviceMoves", "id", call.str("operationId"));
        if (move == null || num(move, "operatorId") != call.agentId() && num(move, "targetId") != call.agentId()) {
            return Reply.fail("记录不存在");
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement sn : move.getAsJsonArray("sns")) {
            JsonObject row = new JsonObject();
            row.add("sn", sn);
            rows.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("records", Store.page(rows, call).get("list"));
        data.addProperty("total", rows.size());
        return Reply.ok(data);
    }

    // ---- maintenance ----

    /** placed devices offline for at least offDay days */
    static JsonObject offline(Call call) {
        long days = num(call.str("offDay"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject device : call.store().all("devices")) {
            if (inScope(call, device, call.str("roleType")) && num(device, "merchantId") != 0
                    && num(device, "offDay") > 0 && num(device, "offDay") >= days
                    && typeMatches(device, call.str("equipmentType"))) {
                rows.add(deviceRow(call, device));
            }
        }
        return Reply.ok(Store.page(rows, call));
    }

    /** placed cabinets with at least missingCount empty slots; equipmentType "0" = all */
    static JsonObject missingPower(Call call) {
        String type = call.str("equipmentType");
        long missing = num(call.str("missingCount"));
        JsonArray list = new JsonArray();
        for (JsonObject device : call.store().all("devices")) {
            if (inScope(call, device, call.str("roleType")) && num(device, "merchantId") != 0
                    && num(device, "slotType") > 0 && typeMatches(device, "0".equals(type) ? "" : type)) {
                JsonObject row = deviceRow(call, device);
                if (row.get("nullCount").getAsLong() >= missing) list.add(row);
            }
        }
        return Reply.ok(list);
    }

    // ---- replacement power banks ----

    private static JsonObject address(Call call, String id) {
        JsonObject address = call.store().find("powerAddresses", "id", id);
        return address != null && num(address, "agentId") == call.agentId() ? address : null;
    }

    private static JsonObject addressRow(JsonObject address) {
        JsonObject row = address.deepCopy();
        row.addProperty("fullAddress", Store.text(address, "provinceName") + Store.text(address, "cityName")
                + Store.text(address, "areaName") + Store.text(address, "detailAddress"));
        return row;
    }

    private static List<JsonObject> addresses(Call call) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject address : call.store().all("powerAddresses")) {
            if (num(address, "agentId") != call.agentId()) continue;
            if (num(address, "defaultAddress") == 1) rows.add(0, addressRow(address));
            else rows.add(addressRow(address));
        }
        return rows;
    }

    /** quota, free-shipping count, whether the flat type is offered, and the default address */
    static JsonObject addPowerInit(Call call) {
        JsonObject data = new JsonObject();
        data.addProperty("tonicNum", num(call.agent(), "tonicNum"));
        data.addProperty("freeNum", Store.text(call.agent(), "freeNum"));
        data.addProperty("cabinetType", Store.text(call.agent(), "bianBao"));
        List<JsonObject> addresses = addresses(call);
        if (!addresses.isEmpty() && num(addresses.get(0), "defaultAddress") == 1) data.add("detailAddress", addresses.get(0));
        return Reply.ok(data);
    }

    static JsonObject selectPowerAddress(Call call) {
        JsonObject address = address(call, call.str("id"));
        if (address == null) return Reply.fail("您没有该收货地址");
        return Reply.ok(addressRow(address));
    }

    static JsonObject submitPowerOrder(Call call) {
        JsonObject agent = call.agent();
        if (!call.str("payPwd").equals(Store.text(agent, "payPassword"))) return Reply.fail("支付密码错误");
        JsonObject address = address(call, call.str("id"));
        if (address == null) return Reply.fail("您没有该收货地址");
        long count = num(call.str("num"));
        if (count <= 0 || count > num(agent, "tonicNum")) return Reply.fail("补宝数量超出可补宝数量");
        agent.addProperty("tonicNum", num(agent, "tonicNum") - count);
        JsonObject order = new JsonObject();
        order.addProperty("agentId", call.agentId());
        order.addProperty("status", 1);
        order.addProperty("num", count);
        order.addProperty("cabinetType", num(call.str("cabinetType")));
        order.addProperty("takeName", Store.text(address, "consignee"));
        order.addProperty("mobile", Store.text(address, "consigneeMobile"));
        order.addProperty("fullAddress", Store.text(addressRow(address), "fullAddress"));
        order.addProperty("expressName", "");
        order.addProperty("expressCode", "");
        order.addProperty("createTime", Store.now());
        call.store().add("powerOrders", order);
        return Reply.ok("提交成功");
    }

    static JsonObject powerAddressList(Call call) {
        return Reply.ok(Store.page(addresses(call), call));
    }

    /** level 0 provinces; 1 and 2 the children of parentId */
    static JsonObject queryArea(Call call) {
        String parent = "0".equals(call.str("level")) ? "0" : call.str("parentId");
        JsonArray list = new JsonArray();
        for (JsonObject area : call.store().all("areas")) {
            if (Store.text(area, "parentId").equals(parent)) {
                JsonObject row = new JsonObject();
                row.add("id", area.get("id"));
                row.add("areaname", area.get("areaname"));
                list.add(row);
            }
        }
        return Reply.ok(list);
    }

    private static JsonObject savePowerAddress(Call call, JsonObject address) {
        if (call.str("consignee").isEmpty() || call.str("consigneeMobile").isEmpty() || call.str("detailAddress").isEmpty()) {
            return Reply.fail("请填写完整的收货信息");
        }
        boolean added = address == null;
        if (added) address = new JsonObject();
        address.addProperty("agentId", call.agentId());
        for (String field : new String[]{"provinceId", "cityId", "areaId", "defaultAddress"}) {
            address.addProperty(field, num(call.str(field)));
        }
        for (String field : new String[]{"provinceName", "cityName", "areaName", "consignee", "consigneeMobile", "detailAddress"}) {
            address.addProperty(field, call.str(field));
        }
        if (num(address, "defaultAddress") == 1) {
            for (JsonObject other : call.store().all("powerAddresses")) {
                if (num(other, "agentId") == call.agentId() && other != address) other.addProperty("defaultAddress", 0);
            }
        }
        if (added) call.store().add("powerAddresses", address);
        return Reply.ok(added ? "添加成功" : "修改成功");
    }

    static JsonObject updatePowerAddress(Call call) {
        JsonObject address = address(call, call.str("id"));
        if (address == null) return Reply.fail("您没有该收货地址");
        return savePowerAddress(call, address);
    }

    static JsonObject delPowerAddress(Call call) {
        JsonObject address = address(call, call.str("id"));
        if (address == null) return Reply.fail("您没有该收货地址");
        call.store().remove("powerAddresses", address);
        return Reply.ok("删除成功");
    }

    /** status "" all, 1 not shipped, 2 shipped; newest first */
    static JsonObject powerOrderList(Call call) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject order : call.store().all("powerOrders")) {
            if (num(order, "agentId") == call.agentId()
                    && (call.str("status").isEmpty() || Store.text(order, "status").equals(call.str("status")))) {
                rows.add(0, order);
            }
        }
        return Reply.ok(Store.page(rows, call));
    }
}
