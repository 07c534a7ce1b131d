/*
 * Stand-in for the app's business backend: builds the JSON bodies it answers with.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

/**
 * Every answer is HTTP 200 with {"code":..,"msg":..,"data":..}. The app counts codes 200-299 as
 * success (204/205 are the version check's "update" codes), anything else as failure, and 401 with
 * "请先登录" as "not logged in".
 */
public final class Reply {

    public static final int OK = 200;
    /** business failure: the message is shown to the user */
    public static final int FAIL = 500;
    public static final int NOT_LOGGED_IN = 401;

    private Reply() {
    }

    public static JsonObject of(int code, String msg, JsonElement data) {
        JsonObject body = new JsonObject();
        body.addProperty("code", code);
        body.addProperty("msg", msg);
        body.add("data", data == null ? JsonNull.INSTANCE : data);
        return body;
    }

    public static JsonObject ok(String msg, JsonElement data) {
        return of(OK, msg, data);
    }

    public static JsonObject ok(JsonElement data) {
        return of(OK, "成功", data);
    }

    public static JsonObject ok(String msg) {
        return of(OK, msg, null);
    }

    public static JsonObject fail(String msg) {
        return of(FAIL, msg, null);
    }

    public static JsonObject fail(int code, String msg) {
        return of(code, msg, null);
    }

    public static JsonObject notLoggedIn() {
        return of(NOT_LOGGED_IN, "请先登录", null);
    }
}
