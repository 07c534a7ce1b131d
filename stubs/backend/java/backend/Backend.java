/*
 * Stand-in for the app's business backend (the real one can't be had): a small HTTP server on
 * 127.0.0.1 that answers the paths the app calls, computing each answer from an in-memory state
 * seeded from stubs/backend/data.json. Endpoints live in one class per area (UserApi, AppApi, ...),
 * each registering its paths here.
 */
package backend;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Start it with {@link #start(int)} (0 = any free port) and point the app at {@link #url()}; the
 * app keeps each call's path and replaces scheme, host and port. Requests are form-encoded POSTs
 * (multipart for uploads); the sign-in ticket comes as form field "ticket". SMS codes are printed
 * to System.out. Uploaded files are kept in a temp folder and served under /files/.
 */
public class Backend {

    /** the form field that carries the sign-in ticket */
    public static final String TICKET = "ticket";
    /** the system property naming the data file */
    public static final String DATA_PROPERTY = "sjdl.backend.data";
    static final String DEFAULT_DATA = "stubs/backend/data.json";
    static final String FILES = "/files/";

    private final Map<String, Endpoint> openPaths = new HashMap<>();
    private final Map<String, Endpoint> signedInPaths = new HashMap<>();
    private final Store store;
    private HttpServer server;

    private Backend(Store store) {
        this.store = store;
        AppApi.register(this);
        UserApi.register(this);
        MeApi.register(this);
        HomeApi.register(this);
        DeviceApi.register(this);
        DistributionApi.register(this);
        MerchantApi.register(this);
        ProviderApi.register(this);
        OrderApi.register(this);
        WalletApi.register(this);
        AdApi.register(this);
    }

    public static Backend start(int port) throws IOException {
        Path dataFile = Paths.get(System.getProperty(DATA_PROPERTY, DEFAULT_DATA));
        Path uploadDir = Files.createTempDirectory("sjdl-backend-files");
        Backend backend = new Backend(Store.load(dataFile, uploadDir));
        backend.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        backend.server.createContext("/", backend::handle);
        backend.server.start();
        log("listening on " + backend.url() + ", data " + dataFile.toAbsolutePath()
                + ", files in " + uploadDir);
        return backend;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public Store store() {
        return store;
    }

    /** registers a path answered without sign-in (login, SMS, version check, ...) */
    public void open(String path, Endpoint endpoint) {
        openPaths.put(path, endpoint);
    }

    /** registers a path that needs a valid ticket; others get 401 "请先登录" */
    public void signedIn(String path, Endpoint endpoint) {
        signedInPaths.put(path, endpoint);
    }

    static void log(String line) {
        System.out.println("[backend] " + line);
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
    }

    // ---- request handling ----

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith(FILES)) {
                serveFile(exchange, path.substring(FILES.length()));
                return;
            }
            JsonObject body;
            Endpoint open = openPaths.get(path);
            Endpoint signedIn = signedInPaths.get(path);
            if (open == null && signedIn == null) {
                log(path + " -> no such endpoint");
                send(exchange, 404, Reply.fail(404, "接口不存在: " + path).toString().getBytes(StandardCharsets.UTF_8),
                        "application/json;charset=UTF-8");
                return;
            }
            Call call = read(exchange, path);
            if (open != null) {
                body = answer(open, call);
            } else {
                JsonObject agent = store.agentForTicket(call.ticket());
                if (agent == null) {
                    body = Reply.notLoggedIn();
                } else {
                    call.signedIn(agent);
                    body = answer(signedIn, call);
                }
            }
            log(path + " -> " + body.get("code") + " " + body.get("msg"));
            send(exchange, 200, body.toString().getBytes(StandardCharsets.UTF_8), "application/json;charset=UTF-8");
        } finally {
            exchange.close();
        }
    }

    private JsonObject answer(Endpoint endpoint, Call call) {
        try {
            return endpoint.answer(call);
        } catch (Exception | LinkageError e) {
            e.printStackTrace();
            return Reply.fail("服务器错误: " + e);
        }
    }

    private void serveFile(HttpExchange exchange, String name) throws IOException {
        Path file = store.uploadDir().resolve(name).normalize();
        if (name.isEmpty() || !file.startsWith(store.uploadDir()) || !Files.isRegularFile(file)) {
            send(exchange, 404, new byte[0], "text/plain");
            return;
        }
        String type = Files.probeContentType(file);
        send(exchange, 200, Files.readAllBytes(file), type == null ? "application/octet-stream" : type);
    }

    private static void send(HttpExchange exchange, int status, byte[] bytes, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    /** the query string, then the form-encoded or multipart body */
    private Call read(HttpExchange exchange, String path) throws IOException {
        Call call = new Call(this, path);
        parseForm(call, exchange.getRequestURI().getRawQuery());
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.toLowerCase().startsWith("multipart/")) {
            parseMultipart(call, body, boundary(type));
        } else {
            parseForm(call, new String(body, StandardCharsets.UTF_8));
        }
        return call;
    }

    private static void parseForm(Call call, String form) throws IOException {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            call.param(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    private static String boundary(String contentType) {
        for (String piece : contentType.split(";")) {
            piece = piece.trim();
            if (piece.startsWith("boundary=")) {
                String boundary = piece.substring("boundary=".length());
                return boundary.startsWith("\"") ? boundary.substring(1, boundary.length() - 1) : boundary;
            }
        }
        return "";
    }

    private static void parseMultipart(Call call, byte[] body, String boundary) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headerEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2;
            int next = indexOf(body, delimiter, start);
            int headersAt = indexOf(body, headerEnd, start);
            if (next < 0 || headersAt < 0 || headersAt > next) break;
            String headers = new String(body, start, headersAt - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headersAt + headerEnd.length, next - 2);
            String name = null;
            String filename = null;
            String partType = null;
            for (String line : headers.split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    name = attribute(line, "name");
                    filename = attribute(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    partType = line.substring("content-type:".length()).trim();
                }
            }
            if (filename != null) {
                call.file(new Call.Part(name, filename, partType, content));
            } else if (name != null) {
                call.param(name, new String(content, StandardCharsets.UTF_8));
            }
            at = next;
        }
    }

    /** attribute="value" of a Content-Disposition line; null if absent */
    private static String attribute(String line, String attribute) {
        for (String piece : line.split(";")) {
            piece = piece.trim();
            if (piece.startsWith(attribute + "=")) {
                String value = piece.substring(attribute.length() + 1);
                return value.startsWith("\"") ? value.substring(1, value.length() - 1) : value;
            }
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
        return out.toByteArray();
    }
}
