/*
 * Stand-in for the app's business backend, advertising: ad devices (with sub-devices),
 * programs, materials and releases. Sections of data.json: adDevices, adPrograms, adMatters and
 * adQuota (how many materials an agent may keep). The material files themselves are uploaded
 * through /resource/upload (AppApi); the seeded materials' pictures are made here at start.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

final class AdApi {

    private AdApi() {
    }

    static void register(Backend backend) {
        backend.signedIn("/mapi/program/eq/list", AdApi::eqList);
        backend.signedIn("/mapi/program/eq/delete", AdApi::eqDelete);
        backend.signedIn("/mapi/program/program/list", AdApi::programList);
        backend.signedIn("/mapi/program/program/edit", AdApi::programEdit);
        backend.signedIn("/mapi/program/program/save", AdApi::programSave);
        backend.signedIn("/mapi/program/program/delete", AdApi::programDelete);
        backend.signedIn("/mapi/program/program/matter/number", AdApi::matterNumber);
        backend.signedIn("/mapi/program/program/matter/list", AdApi::matterList);
        backend.signedIn("/mapi/program/program/matter/save", AdApi::matterSave);
        backend.signedIn("/mapi/program/program/matter/delete", AdApi::matterDelete);
        backend.signedIn("/mapi/program/program/release/eq/list", AdApi::eqList);
        backend.signedIn("/mapi/program/program/release/save", AdApi::releaseSave);
        seedPictures(backend.store());
    }

    /** the seeded materials name files of the files folder ("/files/..."): one plain picture each */
    private static void seedPictures(Store store) {
        Color[] colors = {new Color(0xE5, 0x73, 0x73), new Color(0x64, 0xB5, 0xF6), new Color(0x81, 0xC7, 0x84)};
        for (JsonObject matter : store.all("adMatters")) {
            String url = Store.text(matter, "matterUrl");
            if (!url.startsWith(Backend.FILES)) continue;
            BufferedImage image = new BufferedImage(320, 180, BufferedImage.TYPE_INT_RGB);
            Graphics graphics = image.getGraphics();
            graphics.setColor(colors[(int) (matter.get("id").getAsLong() % colors.length)]);
            graphics.fillRect(0, 0, 320, 180);
            graphics.dispose();
            try {
                ImageIO.write(image, "png", store.uploadDir().resolve(url.substring(Backend.FILES.length())).toFile());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    // ---- devices ----

    /**
     * The agent's ad devices of one type (eqType 1 all-in-one, 2 large-QR), searched by SN (its
     * own or a sub-device's), paged. Both the device tab and the device picker of a release use it.
     */
    static JsonObject eqList(Call call) {
        String search = call.str("searchValue");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject device : mine(call, "adDevices")) {
            if (device.get("eqType").getAsInt() != call.integer("eqType", 0)) continue;
            if (!search.isEmpty() && !Store.text(device, "adSn").contains(search)
                    && !Store.text(device, "bigChildSns").contains(search)) continue;
            JsonObject row = new JsonObject();
            for (String field : new String[]{"id", "adSn", "bigChildSns", "eqType"}) row.add(field, device.get(field));
            JsonObject merchant = call.store().byId("merchants", device.get("merchantId").getAsLong());
            row.addProperty("merchantName", merchant == null ? "" : Store.text(merchant, "name"));
            JsonObject program = call.store().byId("adPrograms", device.get("programId").getAsLong());
            if (program != null) {
                row.add("programId", program.get("id"));
                row.add("programName", program.get("programName"));
            }
            rows.add(row);
        }
        return Reply.ok(Store.page(rows, call));
    }

    /** takes the program down from a device */
    static JsonObject eqDelete(Call call) {
        JsonObject device = mine(call, "adDevices", call.str("equipmentId"));
        if (device == null) return Reply.fail("设备不存在");
        device.addProperty("programId", 0);
        return Reply.ok("下架成功");
    }

    // ---- programs ----

    static JsonObject programList(Call call) {
        String name = call.str("programName");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject program : mine(call, "adPrograms")) {
            if (!name.isEmpty() && !Store.text(program, "programName").contains(name)) continue;
            JsonObject row = new JsonObject();
            for (String field : new String[]{"id", "programName", "eqType"}) row.add(field, program.get(field));
            List<JsonObject> matters = matters(call, program);
            row.addProperty("matterCoverUrl", matters.isEmpty() ? "" : Store.text(matters.get(0), "matterCoverUrl"));
            int devices = 0;
            for (JsonObject device : call.store().all("adDevices")) {
                if (device.get("programId").equals(program.get("id"))) devices++;
            }
            row.addProperty("programEqNum", devices);
            rows.add(row);
        }
        return Reply.ok(Store.page(rows, call));
    }

    /** one program with its materials, for editing, publishing and viewing */
    static JsonObject programEdit(Call call) {
        JsonObject program = mine(call, "adPrograms", call.str("programId"));
        if (program == null) return Reply.fail("节目不存在");
        JsonObject data = new JsonObject();
        for (String field : new String[]{"id", "programName", "eqType", "days", "intervalTime", "sound"}) {
            data.add(field, program.get(field));
        }
        JsonArray list = new JsonArray();
        for (JsonObject matter : matters(call, program)) {
            matter.add("matterId", matter.remove("id"));
            list.add(matter);
        }
        data.add("adProgramMatterList", list);
        return Reply.ok(data);
    }

    /** creates a program (no id) or changes the agent's program with this id */
    static JsonObject programSave(Call call) {
        String name = call.str("programName");
        if (name.isEmpty()) return Reply.fail("请输入节目名称");
        JsonArray matterIds = new JsonArray();
        for (String id : call.str("matterIds").split(",")) {
            if (id.trim().isEmpty()) continue;
            if (mine(call, "adMatters", id.trim()) == null) return Reply.fail("素材不存在");
            matterIds.add(Long.parseLong(id.trim()));
        }
        if (matterIds.size() == 0) return Reply.fail("请选择素材");
        if (matterIds.size() > 10) return Reply.fail("单个节目图片素材不能超过10张");
        JsonObject program;
        if (call.has("id")) {
            program = mine(call, "adPrograms", call.str("id"));
            if (program == null) return Reply.fail("节目不存在");
        } else {
            program = new JsonObject();
            program.addProperty("agentId", call.agentId());
            program.addProperty("sound", 50);
            call.store().add("adPrograms", program);
        }
        program.addProperty("programName", name);
        program.addProperty("eqType", call.integer("eqType", 1));
        program.addProperty("days", call.integer("days", 0));
        program.addProperty("intervalTime", call.integer("intervalTime", 0));
        program.addProperty("programStatus", call.integer("programStatus", 0));
        program.add("matterIds", matterIds);
        return Reply.ok("保存成功");
    }

    /** deletes a program; the devices that showed it have none after */
    static JsonObject programDelete(Call call) {
        JsonObject program = mine(call, "adPrograms", call.str("programId"));
        if (program == null) return Reply.fail("节目不存在");
        for (JsonObject device : call.store().all("adDevices")) {
            if (device.get("programId").equals(program.get("id"))) device.addProperty("programId", 0);
        }
        call.store().remove("adPrograms", program);
        return Reply.ok("删除成功");
    }

    // ---- materials ----

    static JsonObject matterNumber(Call call) {
        JsonObject data = new JsonObject();
        data.add("matterTotalNumber", call.store().section("adQuota").get("matterTotalNumber"));
        data.addProperty("matterUploadNumber", mine(call, "adMatters").size());
        return Reply.ok(data);
    }

    static JsonObject matterList(Call call) {
        JsonArray data = new JsonArray();
        for (JsonObject matter : mine(call, "adMatters")) data.add(matter(call, matter));
        return Reply.ok(data);
    }

    /**
     * Keeps uploaded materials: matterContent is a JSON array of {matter_name, matter_type (0
     * picture, 1 video), matter_url, matter_cover_url, matter_size}. Refused over the quota.
     */
    static JsonObject matterSave(Call call) {
        JsonArray content = JsonParser.parseString(call.str("matterContent")).getAsJsonArray();
        int total = call.store().section("adQuota").get("matterTotalNumber").getAsInt();
        if (mine(call, "adMatters").size() + content.size() > total) return Reply.fail("素材数量已达上限");
        for (JsonElement element : content) {
            JsonObject item = element.getAsJsonObject();
            JsonObject matter = new JsonObject();
            matter.addProperty("agentId", call.agentId());
            matter.addProperty("matterName", Store.text(item, "matter_name"));
            matter.addProperty("matterType", item.get("matter_type").getAsInt());
            matter.addProperty("matterUrl", Store.text(item, "matter_url"));
            matter.addProperty("matterCoverUrl", Store.text(item, "matter_cover_url"));
            matter.addProperty("matterSize", Store.text(item, "matter_size"));
            call.store().add("adMatters", matter);
        }
        return Reply.ok("保存成功");
    }

    static JsonObject matterDelete(Call call) {
        for (String id : call.str("matterIds").split(",")) {
            JsonObject matter = mine(call, "adMatters", id.trim());
            if (matter != null) call.store().remove("adMatters", matter);
        }
        return Reply.ok("删除成功");
    }

    // ---- releases ----

    /** publishes a program with a volume to the devices named by SN (eqs, comma-separated) */
    static JsonObject releaseSave(Call call) {
        JsonObject program = mine(call, "adPrograms", call.str("programId"));
        if (program == null) return Reply.fail("节目信息异常");
        if (!call.has("eqs")) return Reply.fail("请选择设备");
        List<JsonObject> devices = new ArrayList<>();
        for (String sn : call.str("eqs").split(",")) {
            JsonObject device = call.store().find("adDevices", "adSn", sn.trim());
            if (device == null || device.get("agentId").getAsLong() != call.agentId()) return Reply.fail("设备不存在: " + sn);
            if (!device.get("eqType").equals(program.get("eqType"))) return Reply.fail("设备类型与节目不符: " + sn);
            devices.add(device);
        }
        for (JsonObject device : devices) {
            device.add("programId", program.get("id"));
            device.addProperty("sound", call.integer("sound", 0));
        }
        program.addProperty("sound", call.integer("sound", 0));
        return Reply.ok("发布成功");
    }

    // ---- helpers ----

    /** the signed-in agent's records of a section */
    private static List<JsonObject> mine(Call call, String section) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : call.store().all(section)) {
            if (row.get("agentId").getAsLong() == call.agentId()) rows.add(row);
        }
        return rows;
    }

    /** the signed-in agent's record with this id; null if none */
    private static JsonObject mine(Call call, String section, String id) {
        for (JsonObject row : mine(call, section)) {
            if (Store.text(row, "id").equals(id)) return row;
        }
        return null;
    }

    /** a material as the app reads it (AdMatterData), its files' URLs on this server */
    private static JsonObject matter(Call call, JsonObject matter) {
        JsonObject row = new JsonObject();
        for (String field : new String[]{"id", "matterName", "matterType"}) row.add(field, matter.get(field));
        for (String field : new String[]{"matterUrl", "matterCoverUrl"}) {
            String url = Store.text(matter, field);
            row.addProperty(field, url.startsWith(Backend.FILES) ? call.backend().url() + url : url);
        }
        return row;
    }

    /** the program's materials in the program's order (deleted ones left out) */
    private static List<JsonObject> matters(Call call, JsonObject program) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement id : program.getAsJsonArray("matterIds")) {
            JsonObject matter = call.store().byId("adMatters", id.getAsLong());
            if (matter != null) list.add(matter(call, matter));
        }
        return list;
    }
}
