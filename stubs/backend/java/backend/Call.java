/*
 * Stand-in for the app's business backend: one request as an endpoint sees it (form fields,
 * uploaded files, the signed-in agent).
 */
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Call {

    /** one uploaded file of a multipart request */
    public static class Part {
        public final String name;
        public final String filename;
        public final String contentType;
        public final byte[] bytes;

        Part(String name, String filename, String contentType, byte[] bytes) {
            this.name = name;
            this.filename = filename;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    private final Backend backend;
    private final String path;
    private final Map<String, String> params = new LinkedHashMap<>();
    private final List<Part> files = new ArrayList<>();
    private JsonObject agent;

    Call(Backend backend, String path) {
        this.backend = backend;
        this.path = path;
    }

    void param(String name, String value) {
        params.put(name, value);
    }

    void file(Part part) {
        files.add(part);
    }

    void signedIn(JsonObject agent) {
        this.agent = agent;
    }

    public Backend backend() {
        return backend;
    }

    public Store store() {
        return backend.store();
    }

    public String path() {
        return path;
    }

    public Map<String, String> params() {
        return params;
    }

    public List<Part> files() {
        return files;
    }

    public boolean has(String name) {
        String value = params.get(name);
        return value != null && !value.trim().isEmpty();
    }

    /** the plain form field, trimmed; "" when missing */
    public String str(String name) {
        String value = params.get(name);
        return value == null ? "" : value.trim();
    }

    /** an aes* form field, decrypted; "" when missing or not decryptable */
    public String aes(String name) {
        return Store.plain(str(name)).trim();
    }

    public int integer(String name, int defaultValue) {
        try {
            return Integer.parseInt(str(name));
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /** the "page" field, counted from 1 */
    public int page() {
        return Math.max(1, integer("page", 1));
    }

    /** the "limit" field (page size), 10 when missing */
    public int limit() {
        int limit = integer("limit", 10);
        return limit > 0 ? limit : 10;
    }

    /** the agent whose ticket came with the request (null on paths open without login) */
    public JsonObject agent() {
        return agent;
    }

    public long agentId() {
        return agent == null ? 0 : agent.get("id").getAsLong();
    }

    public String ticket() {
        return str(Backend.TICKET);
    }
}
