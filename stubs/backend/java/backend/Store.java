/*
 * Stand-in for the app's business backend: its in-memory state, seeded from stubs/backend/data.json,
 * plus the sign-in tickets and SMS codes it hands out, and small helpers shared by the area classes.
 */
package backend;

import com.elberel.sjdl.utils.AES128Tool;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * The data file is one JSON object whose members are sections: object sections ("version") and
 * list sections ("agents", "merchants", "devices", ...), each list a set of records with a numeric
 * "id". Records keep plain values (names, phones, ID numbers); answers encrypt the aes* fields.
 */
public class Store {

    private final JsonObject data;
    private final Map<String, Long> tickets = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Random random = new Random();
    private final Path uploadDir;

    Store(JsonObject data, Path uploadDir) {
        this.data = data;
        this.uploadDir = uploadDir;
    }

    static Store load(Path dataFile, Path uploadDir) throws IOException {
        try (Reader reader = Files.newBufferedReader(dataFile, StandardCharsets.UTF_8)) {
            return new Store(JsonParser.parseReader(reader).getAsJsonObject(), uploadDir);
        }
    }

    public Path uploadDir() {
        return uploadDir;
    }

    // ---- sections and records ----

    /** an object section ({} when the file has none) */
    public JsonObject section(String name) {
        if (!data.has(name)) data.add(name, new JsonObject());
        return data.getAsJsonObject(name);
    }

    /** a list section ([] when the file has none) */
    public JsonArray list(String name) {
        if (!data.has(name)) data.add(name, new JsonArray());
        return data.getAsJsonArray(name);
    }

    public List<JsonObject> all(String name) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement element : list(name)) rows.add(element.getAsJsonObject());
        return rows;
    }

    /** the first record whose field, read as text, equals value; null if none */
    public JsonObject find(String name, String field, String value) {
        for (JsonObject row : all(name)) {
            if (value != null && value.equals(text(row, field))) return row;
        }
        return null;
    }

    public JsonObject byId(String name, long id) {
        return find(name, "id", String.valueOf(id));
    }

    public long nextId(String name) {
        long max = 0;
        for (JsonObject row : all(name)) {
            if (row.has("id")) max = Math.max(max, row.get("id").getAsLong());
        }
        return max + 1;
    }

    /** adds a record, giving it the next id when it has none */
    public JsonObject add(String name, JsonObject record) {
        if (!record.has("id")) record.addProperty("id", nextId(name));
        list(name).add(record);
        return record;
    }

    public boolean remove(String name, JsonObject record) {
        return list(name).remove(record);
    }

    // ---- agents, tickets, SMS codes ----

    public JsonObject agentByPhone(String cellphone) {
        return find("agents", "cellphone", cellphone);
    }

    public String issueTicket(JsonObject agent) {
        String ticket = UUID.randomUUID().toString().replace("-", "");
        tickets.put(ticket, agent.get("id").getAsLong());
        return ticket;
    }

    /** the agent the ticket was issued to; null for an unknown or dropped ticket */
    public JsonObject agentForTicket(String ticket) {
        Long id = ticket == null ? null : tickets.get(ticket);
        return id == null ? null : byId("agents", id);
    }

    public void dropTicket(String ticket) {
        tickets.remove(ticket);
    }

    /** makes a 6-digit code for this phone and SMS type (replacing an earlier one) */
    public String newSmsCode(String cellphone, String smsType) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(smsType + ":" + cellphone, code);
        return code;
    }

    /** true if code is the one sent to this phone for this type; a matching code is used up */
    public boolean useSmsCode(String cellphone, String smsType, String code) {
        String key = smsType + ":" + cellphone;
        if (code == null || code.isEmpty() || !code.equals(smsCodes.get(key))) return false;
        smsCodes.remove(key);
        return true;
    }

    /** agents directly under this one with the given management (1 provider, 2 partner) */
    public List<JsonObject> children(long agentId, int management) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject agent : all("agents")) {
            if (agentId == agent.get("parentId").getAsLong() && management == agent.get("management").getAsInt()) {
                rows.add(agent);
            }
        }
        return rows;
    }

    // ---- shared helpers ----

    /** AES-encrypts a plain value for an aes* answer field ("" stays "") */
    public static String enc(String plain) {
        if (plain == null || plain.isEmpty()) return "";
        try {
            String encrypted = AES128Tool.encryptAES(plain);
            return encrypted == null ? "" : encrypted;
        } catch (Exception e) {
            return "";
        }
    }

    /** decrypts an aes* request value; "" when empty or not decryptable */
    public static String plain(String encrypted) {
        if (encrypted == null || encrypted.isEmpty()) return "";
        try {
            String plain = AES128Tool.decryptAES(encrypted);
            return plain == null ? "" : plain;
        } catch (Exception | LinkageError e) {
            // outside Robolectric, AES128Tool's log of a bad value reaches android.util.Log's natives
            return "";
        }
    }

    /** a field as text ("" when missing or null) */
    public static String text(JsonObject row, String field) {
        JsonElement value = row.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /**
     * One page of rows in the list shape the app's beans read:
     * {"totalCount","pageSize","totalPage","currPage","list"}.
     */
    public static JsonObject page(List<? extends JsonElement> rows, int page, int limit) {
        JsonArray list = new JsonArray();
        int from = (page - 1) * limit;
        for (int i = from; i < rows.size() && i < from + limit; i++) list.add(rows.get(i));
        JsonObject result = new JsonObject();
        result.addProperty("totalCount", rows.size());
        result.addProperty("pageSize", limit);
        result.addProperty("totalPage", (rows.size() + limit - 1) / limit);
        result.addProperty("currPage", page);
        result.add("list", list);
        return result;
    }

    public static JsonObject page(List<? extends JsonElement> rows, Call call) {
        return page(rows, call.page(), call.limit());
    }
}
