/*
 * Stand-in for the app's business backend, devices, cabinet slots, unbind, placement, scan.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Device records (section "devices") keep: sn, agentId (owner), merchantId (0 = not placed),
 * slotType (slot count, 0 = line charger), cabinetType (1 rainbow, 2 new rainbow), online,
 * position, and slots [{sequence, sn ("" = empty), energy, slotLock}]. The list answers status 1
 * (waiting, no merchant), 11 (placed, online) or 12 (placed, offline).
 */
final class DeviceApi {

    private DeviceApi() {
    }

    static void register(Backend backend) {
        backend.signedIn("/mapi/equipment/equipmentList", DeviceApi::equipmentList);
        backend.signedIn("/mapi/equipment/popList", DeviceApi::popList);
        backend.signedIn("/mapi/equipment/popOk", DeviceApi::popOk);
        backend.signedIn("/mapi/equipment/lock", DeviceApi::lock);
        backend.signedIn("/mapi/equipment/unBind", DeviceApi::unBind);
        backend.signedIn("/mapi/equipment/modifyPosition", DeviceApi::modifyPosition);
        backend.signedIn("/mapi/equipment/equipmentRecycling", DeviceApi::recycling);
        backend.signedIn("/mapi/agent/scan", DeviceApi::scan);
    }

    // ---- helpers of this area ----

    private static JsonObject owner(Call call, JsonObject device) {
        return call.store().byId("agents", device.get("agentId").getAsLong());
    }

    /** the agent's own device, or one of an agent directly under them */
    private static boolean manages(Call call, JsonObject device) {
        if (call.agentId() == device.get("agentId").getAsLong()) return true;
        JsonObject owner = owner(call, device);
        return owner != null && Store.text(owner, "parentId").equals(String.valueOf(call.agentId()));
    }

    private static String agentName(JsonObject agent) {
        String name = Store.text(agent, "name");
        return name.isEmpty() ? Store.text(agent, "nickname") : name;
    }

    private static boolean payPwdOk(Call call, String payPwd) {
        return !payPwd.isEmpty() && payPwd.equals(Store.text(call.agent(), "payPassword"));
    }

    private static JsonArray slots(JsonObject device) {
        if (!device.has("slots")) device.add("slots", new JsonArray());
        return device.getAsJsonArray("slots");
    }

    private static JsonObject slot(JsonObject device, String seq) {
        for (JsonElement slot : slots(device)) {
            if (Store.text(slot.getAsJsonObject(), "sequence").equals(seq)) return slot.getAsJsonObject();
        }
        return null;
    }

    /** {lendable (power bank, unlocked), returnable (empty, unlocked), locked} */
    private static int[] counts(JsonObject device) {
        int[] counts = new int[3];
        for (JsonElement element : slots(device)) {
            JsonObject slot = element.getAsJsonObject();
            if (!"0".equals(Store.text(slot, "slotLock"))) counts[2]++;
            else if (Store.text(slot, "sn").isEmpty()) counts[1]++;
            else counts[0]++;
        }
        return counts;
    }

    private static int status(JsonObject device) {
        if ("0".equals(Store.text(device, "merchantId")) || Store.text(device, "merchantId").isEmpty()) return 1;
        return device.has("online") && device.get("online").getAsBoolean() ? 11 : 12;
    }

    private static JsonObject device(Call call, String field, String value) {
        JsonObject device = call.store().find("devices", field, value);
        return device != null && manages(call, device) ? device : null;
    }

    // ---- endpoints ----

    /**
     * roleType 1 (or other): my devices; 2: my partners' (management 2); 3: providers' under me
     * (management 1). equipmentStatus 1 all, 2 placed online, 3 placed offline, 4 waiting.
     * equipmentType "" all, 3/7 slots, 0 line, 88 rainbow, 66 new rainbow, 99 other.
     * merchantName, partnerName, agentName, phone and sn search by containment.
     */
    static JsonObject equipmentList(Call call) {
        String roleType = call.str("roleType");
        String status = call.str("equipmentStatus");
        String type = call.str("equipmentType");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject device : call.store().all("devices")) {
            JsonObject owner = owner(call, device);
            if (owner == null) continue;
            boolean mine = call.agentId() == device.get("agentId").getAsLong();
            boolean below = Store.text(owner, "parentId").equals(String.valueOf(call.agentId()));
            String management = Store.text(owner, "management");
            boolean shown = "2".equals(roleType) ? below && "2".equals(management)
                    : "3".equals(roleType) ? below && "1".equals(management) : mine;
            if (!shown) continue;
            int state = status(device);
            if ("2".equals(status) && state != 11 || "3".equals(status) && state != 12 || "4".equals(status) && state != 1) {
                continue;
            }
            String slotType = Store.text(device, "slotType");
            String cabinetType = Store.text(device, "cabinetType");
            boolean rainbow = "1".equals(cabinetType) || "2".equals(cabinetType);
            if (!type.isEmpty()) {
                boolean match;
                switch (type) {
                    case "88":
                        match = "1".equals(cabinetType);
                        break;
                    case "66":
                        match = "2".equals(cabinetType);
                        break;
                    case "99":
                        match = !rainbow && !"0".equals(slotType) && !"3".equals(slotType) && !"7".equals(slotType);
                        break;
                    default:
                        match = !rainbow && type.equals(slotType);
                }
                if (!match) continue;
            }
            JsonObject merchant = call.store().find("merchants", "id", Store.text(device, "merchantId"));
            String merchantName = merchant == null ? "" : Store.text(merchant, "name");
            if (!merchantName.contains(call.str("merchantName"))
                    || !agentName(owner).contains(call.str("partnerName"))
                    || !agentName(owner).contains(call.str("agentName"))
                    || !Store.text(owner, "cellphone").contains(call.str("phone"))
                    || !Store.text(device, "sn").contains(call.str("sn"))) {
                continue;
            }
            int[] counts = counts(device);
            JsonObject row = new JsonObject();
            row.add("id", device.get("id"));
            row.addProperty("sn", Store.text(device, "sn"));
            row.addProperty("slotType", device.has("slotType") ? device.get("slotType").getAsInt() : 0);
            row.addProperty("cabinetType", device.has("cabinetType") ? device.get("cabinetType").getAsInt() : 0);
            row.addProperty("status", state);
            row.addProperty("validCount", counts[0]);
            row.addProperty("nullCount", counts[1]);
            row.addProperty("lockNum", counts[2]);
            row.addProperty("position", Store.text(device, "position"));
            row.addProperty("bindingAgentName", agentName(owner));
            row.addProperty("bindingMerchantName", merchantName);
            rows.add(row);
        }
        return Reply.ok(Store.page(rows, call));
    }

    /** the cabinet's slots; an empty slot answers sn "NULL" */
    static JsonObject popList(Call call) {
        JsonObject device = device(call, "sn", call.str("sn"));
        if (device == null) return Reply.fail("设备不存在");
        int[] counts = counts(device);
        JsonObject deviceSns = new JsonObject();
        for (JsonElement element : slots(device)) {
            JsonObject slot = element.getAsJsonObject().deepCopy();
            if (Store.text(slot, "sn").isEmpty()) slot.addProperty("sn", "NULL");
            deviceSns.add(Store.text(slot, "sequence"), slot);
        }
        JsonObject data = new JsonObject();
        data.addProperty("sn", Store.text(device, "sn"));
        data.addProperty("slotType", device.has("slotType") ? device.get("slotType").getAsInt() : 0);
        data.addProperty("bwCount", counts[0]);
        data.addProperty("rsCount", counts[1]);
        data.addProperty("lockNum", counts[2]);
        data.add("deviceSns", deviceSns);
        return Reply.ok(data);
    }

    /** ejects the power bank of slot seq; without a pay password answers 1008 */
    static JsonObject popOk(Call call) {
        if (call.str("payPwd").isEmpty()) return Reply.fail(1008, "请输入支付密码");
        if (!payPwdOk(call, call.str("payPwd"))) return Reply.fail("支付密码错误");
        JsonObject device = device(call, "sn", call.str("sn"));
        if (device == null) return Reply.fail("设备不存在");
        if (!device.has("online") || !device.get("online").getAsBoolean()) return Reply.fail("设备离线");
        JsonObject slot = slot(device, call.str("seq"));
        if (slot == null || Store.text(slot, "sn").isEmpty()) return Reply.fail("该卡槽没有充电宝");
        slot.addProperty("sn", "");
        slot.addProperty("energy", 0);
        return Reply.ok("弹出成功");
    }

    /** lock 1 locks slot seq, 0 unlocks it */
    static JsonObject lock(Call call) {
        if (!payPwdOk(call, call.str("payPwd"))) return Reply.fail("支付密码错误");
        JsonObject device = device(call, "sn", call.str("sn"));
        if (device == null) return Reply.fail("设备不存在");
        JsonObject slot = slot(device, call.str("seq"));
        if (slot == null) return Reply.fail("卡槽不存在");
        slot.addProperty("slotLock", "1".equals(call.str("lock")) ? 1 : 0);
        return Reply.ok("设置成功");
    }

    /** takes my device off its merchant (it becomes waiting, without placement); kept as a move */
    static JsonObject unBind(Call call) {
        if (!payPwdOk(call, call.str("payPwd"))) return Reply.fail("支付密码错误");
        JsonObject device = call.store().find("devices", "id", call.str("id"));
        if (device == null || call.agentId() != device.get("agentId").getAsLong()) return Reply.fail("设备不存在");
        if (status(device) == 1) return Reply.fail("设备未绑定商户");
        DistributionApi.record(call.store(), call.agentId(), 3, 3, device.get("merchantId").getAsLong(),
                Collections.singletonList(Store.text(device, "sn")));
        device.addProperty("merchantId", 0);
        device.addProperty("position", "");
        return Reply.ok("解绑成功");
    }

    static JsonObject modifyPosition(Call call) {
        String position = call.str("position");
        if (position.isEmpty()) return Reply.fail("请输入摆放位置");
        if (position.length() > 16) return Reply.fail("摆放位置不能超过16个字");
        JsonObject device = call.store().find("devices", "id", call.str("id"));
        if (device == null || call.agentId() != device.get("agentId").getAsLong()) return Reply.fail("设备不存在");
        device.addProperty("position", position);
        return Reply.ok("修改成功");
    }

    /** takes a device of my partner back to me, off its merchant; kept as a move */
    static JsonObject recycling(Call call) {
        if (!payPwdOk(call, call.aes("aesPayPwd"))) return Reply.fail("支付密码错误");
        JsonObject device = call.store().find("devices", "id", call.str("id"));
        JsonObject owner = device == null ? null : owner(call, device);
        if (owner == null || !Store.text(owner, "parentId").equals(String.valueOf(call.agentId()))
                || !"2".equals(Store.text(owner, "management"))) {
            return Reply.fail("设备不存在");
        }
        DistributionApi.record(call.store(), call.agentId(), 2, 2, owner.get("id").getAsLong(),
                Collections.singletonList(Store.text(device, "sn")));
        device.addProperty("agentId", call.agentId());
        device.addProperty("merchantId", 0);
        device.addProperty("position", "");
        return Reply.ok("回收成功");
    }

    /** answers the SN when the scanned device is the agent's own */
    static JsonObject scan(Call call) {
        JsonObject device = call.store().find("devices", "sn", call.str("sn"));
        if (device == null) return Reply.fail("设备不存在");
        if (call.agentId() != device.get("agentId").getAsLong()) return Reply.fail("该设备不属于您");
        return Reply.ok(device.get("sn"));
    }
}
