// Stand-in for the app's backend server (not the real one): serves the ApiInterface calls the app's jobs
// make over HTTP, from in-memory state loaded from seed.json. Router, request parsing and test hooks.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Start with {@link #start(int)} (or main, port argument, default 18080) and end with {@link #stop()}.
 * A call that needs a user and carries no valid "Authorization: Bearer token" gets HTTP 200 with
 * success 0 and a Persian user_message.
 */
public class BackendServer {
    public final State state;
    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final List<Route> routes = new ArrayList<>();
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    interface Handler { Object handle(Req r) throws Exception; }

    private static class Route {
        final String method; final Pattern path; final Handler handler;
        Route(String method, String path, Handler handler) { this.method = method; this.path = Pattern.compile(path); this.handler = handler; }
    }

    /** Bytes sent as they are (images, pages, files). */
    static class Raw {
        final String type; final byte[] bytes;
        Raw(String type, byte[] bytes) { this.type = type; this.bytes = bytes; }
    }

    /** Thrown by {@link Req#user()} when the call carries no valid token. */
    static class NoUser extends RuntimeException { }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        start(port);
        System.out.println("backend stand-in at http://localhost:" + port + "/");
    }

    public static BackendServer start(int port) throws IOException {
        BackendServer s = new BackendServer(port);
        s.http.start();
        return s;
    }

    private BackendServer(int port) throws IOException {
        state = new State("http://localhost:" + port + "/");
        http = HttpServer.create(new InetSocketAddress(port), 0);
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        SignInRoutes.register(this);
        CatalogRoutes.register(this);
        OrderRoutes.register(this);
        ProfileRoutes.register(this);
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    // ---- test hooks: plain Java calls, no HTTP route reaches them ----

    /** The last code sent to this mobile and not yet used. */
    public String codeFor(String mobile) { synchronized (state) { return state.codes.get(mobile); } }

    /** Signs a registered mobile in without a code; returns its token. */
    public String signIn(String mobile) { synchronized (state) { return state.login(state.user(mobile)); } }

    /** Settles an unpaid bank-gateway charge (the billing stand-in's only way to pay). */
    public boolean settleCharge(int id) { synchronized (state) { return state.settle(id); } }

    /** Changes the update block application/start reports. */
    public void setUpdate(int lastVersion, int mandatory, String marketLink, String directLink) {
        synchronized (state) {
            JsonObject a = state.seed.getAsJsonObject("update").getAsJsonObject("android");
            a.addProperty("last_version", lastVersion);
            a.addProperty("mandatory", mandatory);
            a.addProperty("market_link", marketLink);
            a.addProperty("direct_link", directLink);
        }
    }

    // ---- routing ----

    void on(String method, String path, Handler handler) { routes.add(new Route(method, path, handler)); }

    static JsonObject ok(String message, Object results) {
        JsonObject o = new JsonObject();
        o.addProperty("success", 1);
        o.addProperty("user_message", message);
        o.add("results", results instanceof JsonElement ? (JsonElement) results : GSON.toJsonTree(results));
        return o;
    }

    static JsonObject fail(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("success", 0);
        o.addProperty("user_message", message);
        return o;
    }

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        Object out;
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            out = null;
            for (Route route : routes) {
                Matcher m = route.path.matcher(path);
                if (ex.getRequestMethod().matches(route.method) && m.matches()) {
                    Req req = new Req(this, ex, m);
                    synchronized (state) {
                        try {
                            out = route.handler.handle(req);
                        } catch (NoUser e) {
                            out = fail("برای ادامه وارد حساب کاربری خود شوید");
                        }
                    }
                    break;
                }
            }
            if (out == null) { status = 404; out = fail("آدرس یافت نشد"); }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            out = fail("خطای سرور");
        }
        Raw raw = out instanceof Raw ? (Raw) out : new Raw("application/json; charset=utf-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
        ex.getResponseHeaders().set("Content-Type", raw.type);
        ex.getResponseHeaders().set("Cache-Control", "no-store");
        ex.sendResponseHeaders(status, raw.bytes.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(raw.bytes); }
    }

    /** One request: path groups, form fields (query, urlencoded, multipart text), files, JSON body, user. */
    static class Req {
        final BackendServer server;
        final Matcher m;
        final Map<String, List<String>> form = new HashMap<>();
        final Map<String, byte[]> files = new java.util.LinkedHashMap<>();
        JsonObject body = new JsonObject();
        private final String token;

        Req(BackendServer server, HttpExchange ex, Matcher m) throws IOException {
            this.server = server;
            this.m = m;
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            token = auth == null ? null : auth.replaceFirst("^Bearer\\s+", "").trim();
            parseUrlEncoded(ex.getRequestURI().getRawQuery());
            byte[] data = readAll(ex);
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("application/x-www-form-urlencoded")) {
                parseUrlEncoded(new String(data, StandardCharsets.UTF_8));
            } else if (type.startsWith("multipart/form-data")) {
                parseMultipart(data, type.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1"));
            } else if (data.length > 0) {
                JsonElement e = new JsonParser().parse(new String(data, StandardCharsets.UTF_8));
                if (e.isJsonObject()) body = e.getAsJsonObject();
            }
        }

        private static byte[] readAll(HttpExchange ex) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = ex.getRequestBody().read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toByteArray();
        }

        private void parseUrlEncoded(String s) throws IOException {
            if (s == null || s.isEmpty()) return;
            for (String pair : s.split("&")) {
                String[] kv = pair.split("=", 2);
                add(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            }
        }

        private void parseMultipart(byte[] data, String boundary) {
            // ISO-8859-1 maps each byte to one char, so offsets in the string are offsets in the bytes.
            String all = new String(data, StandardCharsets.ISO_8859_1);
            for (String part : all.split("--" + Pattern.quote(boundary))) {
                int head = part.indexOf("\r\n\r\n");
                if (head < 0) continue;
                String headers = part.substring(0, head);
                Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
                if (!name.find()) continue;
                String content = part.substring(head + 4, Math.max(head + 4, part.length() - 2));
                byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
                if (headers.contains("filename=")) files.put(name.group(1), bytes);
                else add(name.group(1), new String(bytes, StandardCharsets.UTF_8));
            }
        }

        private void add(String key, String value) { form.computeIfAbsent(key, k -> new ArrayList<>()).add(value); }

        int id(int group) { return Integer.parseInt(m.group(group)); }

        /** The key's value in the form fields or the JSON body, as text; null if absent. */
        String f(String key) {
            if (form.containsKey(key)) return form.get(key).get(0);
            JsonElement e = body.get(key);
            return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        /** As {@link #f} read as a number; 0 when absent or not a number. */
        double d(String key) {
            try {
                return Double.parseDouble(f(key).trim());
            } catch (Exception e) {
                return 0;
            }
        }

        int n(String key) { return (int) d(key); }

        JsonObject userOrNull() { return token == null ? null : server.state.userByToken(token); }

        JsonObject user() {
            JsonObject u = userOrNull();
            if (u == null) throw new NoUser();
            return u;
        }
    }
}
