/*
 * Stand-in for the app's business backend, app-shell area: the version check (MainActivity) and
 * file uploads (the image host's /resource/upload).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

final class AppApi {

    /** the form field in which the app sends its version name */
    static final String VERSION_PARAM = "version";

    private AppApi() {
    }

    static void register(Backend backend) {
        backend.open("/mapi/version/getVersion", AppApi::getVersion);
        backend.signedIn("/resource/upload", AppApi::upload);
    }

    /**
     * data.json "version": the newest version (versionNumber) and the oldest one still allowed
     * (minVersion). An app older than minVersion gets 205 (forced update), older than versionNumber
     * 204 (optional update), otherwise 200. The package is served from the files folder.
     */
    static JsonObject getVersion(Call call) throws Exception {
        JsonObject version = call.store().section("version");
        String latest = Store.text(version, "versionNumber");
        String apkName = Store.text(version, "apkName");
        String app = call.str(VERSION_PARAM);

        JsonObject data = new JsonObject();
        data.addProperty("versionNumber", latest);
        data.addProperty("description", Store.text(version, "description"));
        data.addProperty("downloadUrl", call.backend().url() + Backend.FILES + apkName);

        if (app.isEmpty() || compare(app, latest) >= 0) {
            return Reply.ok("已是最新版本", data);
        }
        Path apk = call.store().uploadDir().resolve(apkName);
        if (!Files.exists(apk)) {
            Files.write(apk, ("stand-in package of version " + latest).getBytes(StandardCharsets.UTF_8));
        }
        if (compare(app, Store.text(version, "minVersion")) < 0) {
            return Reply.of(205, "请更新到最新版本", data);
        }
        return Reply.of(204, "发现新版本", data);
    }

    /** compares dotted version names number by number ("1.10" > "1.9") */
    static int compare(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? number(x[i]) : 0;
            int q = i < y.length ? number(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    private static int number(String s) {
        try {
            return Integer.parseInt(s.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Stores every uploaded file and answers one entry per file, in the order sent (a video upload
     * sends the video, then its cover picture): path (its URL here), originalFilename, length,
     * fileType ("image", "video" or "file").
     */
    static JsonObject upload(Call call) throws Exception {
        if (call.files().isEmpty()) return Reply.fail("请选择文件");
        JsonArray data = new JsonArray();
        for (Call.Part part : call.files()) {
            String original = part.filename == null ? "" : part.filename;
            int dot = original.lastIndexOf('.');
            String ext = dot < 0 ? "" : original.substring(dot).toLowerCase();
            Path file = Files.createTempFile(call.store().uploadDir(), "up", ext);
            Files.write(file, part.bytes);

            JsonObject entry = new JsonObject();
            entry.addProperty("path", call.backend().url() + Backend.FILES + file.getFileName());
            entry.addProperty("originalFilename", original);
            entry.addProperty("length", String.valueOf(part.bytes.length));
            entry.addProperty("fileType", fileType(part.contentType, ext));
            data.add(entry);
        }
        return Reply.ok("上传成功", data);
    }

    private static String fileType(String contentType, String ext) {
        String type = contentType == null ? "" : contentType.toLowerCase();
        if (type.startsWith("image/") || ext.matches("\\.(jpg|jpeg|png|gif|webp|bmp)")) return "image";
        if (type.startsWith("video/") || ext.matches("\\.(mp4|3gp|mov|avi|mkv|webm)")) return "video";
        return "file";
    }
}
