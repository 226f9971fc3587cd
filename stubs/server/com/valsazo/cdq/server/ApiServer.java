/*
 * Replacement of the app's API server: answers every path of Url on the JDK's HTTP server inside
 * the {status, errCode, message, data} envelope that ResponseParser reads, from the data in
 * seed.json (path from -Dcdq.seed, default stubs/server/seed.json). Run: see the README.
 */
package com.valsazo.cdq.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ApiServer {
    static final String TOKEN_ERROR = "401";
    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final Set<String> MEDIA = new HashSet<>(Arrays.asList(
            "cover", "coverUrl", "path", "filePath", "headPortrait", "bannerCover", "qrCode", "picIntroduction", "resUrl"));

    interface Route { Object answer(Call c) throws Fail; }

    /** An error answer: status 0 with errCode and a readable message. */
    static class Fail extends Exception {
        final String errCode;
        Fail(String errCode, String message) { super(message); this.errCode = errCode; }
        Fail(String message) { this("400", message); }
    }

    /** One request: its params, the user its token names (null without a valid token). */
    static class Call {
        final ApiServer s;
        final Map<String, String> p;
        String token;
        JsonObject user;
        String message = "成功";

        Call(ApiServer s, Map<String, String> p) { this.s = s; this.p = p; }

        String str(String k) { String v = p.get(k); return v == null ? "" : v.trim(); }

        String need(String k, String msg) throws Fail {
            String v = str(k);
            if (v.isEmpty()) throw new Fail(msg);
            return v;
        }

        int num(String k, int def) throws Fail {
            String v = str(k);
            if (v.isEmpty()) return def;
            try { return Integer.parseInt(v); } catch (NumberFormatException e) { throw new Fail("参数错误：" + k); }
        }
    }

    private final int wantedPort;
    private HttpServer http;
    private ExecutorService pool;
    private boolean verbose;
    JsonObject db;
    final Map<String, String[]> codes = new HashMap<>();
    final Map<String, Integer> tokens = new HashMap<>();
    final SecureRandom random = new SecureRandom();
    private final Map<String, List<Map<String, String>>> seen = new HashMap<>();
    private final Map<String, Route> routes = new HashMap<>();
    private final Set<String> open = new HashSet<>();

    public ApiServer(int port) {
        wantedPort = port;
        reseed();
        Accounts.register(this);
        Catalog.register(this);
        Orders.register(this);
    }

    void on(String path, boolean needsToken, Route r) {
        routes.put(path, r);
        if (!needsToken) open.add(path);
    }

    /** Reloads the seed file and forgets codes, tokens and seen requests. */
    public synchronized void reseed() {
        String file = System.getProperty("cdq.seed", "stubs/server/seed.json");
        try {
            // All later changes live only in this in-memory db and are never written back to the
            // seed file, so a restart or a call to reseed() loses every account, binding,
            // password, code and token made since.
            db = new JsonParser().parse(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException("seed not found: " + Paths.get(file).toAbsolutePath(), e);
        }
        codes.clear();
        tokens.clear();
        seen.clear();
    }

    public synchronized void start() {
        try {
            http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), wantedPort), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "api-server"); t.setDaemon(true); return t; });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    public synchronized void stop() {
        if (http != null) http.stop(0);
        if (pool != null) pool.shutdownNow();
        http = null;
    }

    public int port() { return http.getAddress().getPort(); }

    /** The last SMS code sent to this mobile for this business type, or null. */
    public synchronized String codeFor(String mobile, int busType) {
        String[] c = codes.get(mobile + "#" + busType);
        return c == null ? null : c[0];
    }

    /** The params of each request received on this path, oldest first. */
    public synchronized List<Map<String, String>> requests(String path) {
        List<Map<String, String>> l = seen.get(trim(path));
        return l == null ? new ArrayList<>() : new ArrayList<>(l);
    }

    /** The live data store. */
    public JsonObject db() { return db; }

    private static String trim(String path) {
        while (path.startsWith("/")) path = path.substring(1);
        while (path.endsWith("/")) path = path.substring(0, path.length() - 1);
        return path;
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = trim(ex.getRequestURI().getRawPath());
        Map<String, String> p = params(ex);
        JsonObject env = new JsonObject();
        int httpCode = 200;
        Call c = new Call(this, p);
        synchronized (this) {
            seen.computeIfAbsent(path, k -> new ArrayList<>()).add(p);
            Route r = routes.get(path);
            try {
                if (r == null) {
                    httpCode = 404;
                    throw new Fail("404", "接口不存在：" + path);
                }
                for (String t : tokensOf(ex)) {
                    Integer id = tokens.get(t);
                    JsonObject u = id == null ? null : byId("users", id);
                    if (u != null) { c.token = t; c.user = u; break; }
                }
                if (c.user == null && !open.contains(path)) throw new Fail(TOKEN_ERROR, "登录已过期，请重新登录");
                JsonElement data = toJson(r.answer(c));
                expand(data, str(db.getAsJsonObject("config"), "mediaBase"));
                env.addProperty("status", 1);
                env.addProperty("errCode", "");
                env.addProperty("message", c.message);
                env.add("data", data);
            } catch (Fail f) {
                env.addProperty("status", 0);
                env.addProperty("errCode", f.errCode);
                env.addProperty("message", f.getMessage());
                env.add("data", JsonNull.INSTANCE);
            } catch (RuntimeException e) {
                e.printStackTrace();
                env.addProperty("status", 0);
                env.addProperty("errCode", "500");
                env.addProperty("message", "服务器内部错误");
                env.add("data", JsonNull.INSTANCE);
            }
        }
        if (verbose) System.out.println("[api] " + ex.getRequestMethod() + " /" + path + " " + p + " -> " + env.get("status") + " " + env.get("message"));
        byte[] body = GSON.toJson(env).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        ex.sendResponseHeaders(httpCode, body.length);
        try (OutputStream o = ex.getResponseBody()) { o.write(body); }
    }

    /** Token candidates: header token, header Authorization (with or without "Bearer "), cookie token. */
    private static List<String> tokensOf(HttpExchange ex) {
        List<String> l = new ArrayList<>();
        String t = ex.getRequestHeaders().getFirst("token");
        if (t != null && !t.trim().isEmpty()) l.add(t.trim());
        String a = ex.getRequestHeaders().getFirst("Authorization");
        if (a != null && !a.trim().isEmpty()) l.add(a.trim().replaceFirst("(?i)^bearer\\s+", ""));
        List<String> cookies = ex.getRequestHeaders().get("Cookie");
        if (cookies != null) for (String line : cookies) for (String part : line.split(";")) {
            String[] kv = part.trim().split("=", 2);
            if (kv.length == 2 && kv[0].equals("token") && !kv[1].isEmpty()) l.add(kv[1]);
        }
        return l;
    }

    /** GET query and POST body (form or JSON) merged; the body wins. */
    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new LinkedHashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), p);
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        try (InputStream in = ex.getRequestBody()) {
            byte[] b = new byte[4096];
            for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
        }
        String body = buf.toString("UTF-8").trim();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (body.startsWith("{") || (type != null && type.contains("json"))) {
            if (!body.isEmpty()) for (Map.Entry<String, JsonElement> e : new JsonParser().parse(body).getAsJsonObject().entrySet()) {
                JsonElement v = e.getValue();
                p.put(e.getKey(), v.isJsonNull() ? "" : v.isJsonPrimitive() ? v.getAsString() : v.toString());
            }
        } else {
            parseForm(body, p);
        }
        return p;
    }

    private static void parseForm(String s, Map<String, String> p) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            String[] kv = pair.split("=", 2);
            p.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
    }

    private static JsonElement toJson(Object o) {
        if (o == null) return JsonNull.INSTANCE;
        if (o instanceof JsonElement) return ((JsonElement) o).deepCopy();
        if (o instanceof Boolean) return new JsonPrimitive((Boolean) o);
        if (o instanceof Number) return new JsonPrimitive((Number) o);
        return new JsonPrimitive(o.toString());
    }

    /** Media fields stored as bare file names get the configured media base in front. */
    private static void expand(JsonElement e, String base) {
        if (e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) expand(x, base);
        if (!e.isJsonObject()) return;
        for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
            JsonElement v = en.getValue();
            if (MEDIA.contains(en.getKey()) && v.isJsonPrimitive()) {
                String s = v.getAsString();
                if (!s.isEmpty() && !s.contains("://")) en.setValue(new JsonPrimitive(base + s));
            } else {
                expand(v, base);
            }
        }
    }

    // ---- data helpers shared by the endpoint classes ----

    JsonArray arr(String name) {
        if (!db.has(name)) db.add(name, new JsonArray());
        return db.getAsJsonArray(name);
    }

    List<JsonObject> rows(String name) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : arr(name)) l.add(e.getAsJsonObject());
        return l;
    }

    JsonObject byId(String name, long id) {
        for (JsonObject o : rows(name)) if (num(o, "id") == id) return o;
        return null;
    }

    JsonObject find(String name, String key, String value) {
        if (value == null || value.isEmpty()) return null;
        for (JsonObject o : rows(name)) if (value.equals(str(o, key))) return o;
        return null;
    }

    int newId(String name) {
        long max = 0;
        for (JsonObject o : rows(name)) max = Math.max(max, num(o, "id"));
        return (int) max + 1;
    }

    JsonObject config() { return db.getAsJsonObject("config"); }

    /**
     * Tokens are 32 random hex digits kept only in the tokens map, with no expiry; each stays
     * valid until reseed() clears the map. out() passes the token to the app in the jwt field as
     * it is, with no signed claims inside.
     */
    String issueToken(int userId) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < 32; i++) b.append(Integer.toHexString(random.nextInt(16)));
        tokens.put(b.toString(), userId);
        return b.toString();
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static long num(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        if (e == null || e.isJsonNull()) return 0;
        try { return e.getAsLong(); } catch (RuntimeException x) { return 0; }
    }

    static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }

    static String today() { return new SimpleDateFormat("yyyy-MM-dd").format(new Date()); }

    static boolean has(String text, String keyword) { return keyword.isEmpty() || text.toLowerCase().contains(keyword.toLowerCase()); }

    /** Page pageNum (from 1) of pageSize (default 10) rows: {records, total, size, current, pages}. */
    static JsonObject page(List<? extends JsonElement> rows, Call c) throws Fail {
        int n = Math.max(1, c.num("pageNum", 1)), size = c.num("pageSize", 10);
        if (size <= 0) size = 10;
        JsonArray rec = new JsonArray();
        for (int i = (n - 1) * size; i < rows.size() && i < n * size; i++) rec.add(rows.get(i));
        JsonObject o = new JsonObject();
        o.add("records", rec);
        o.addProperty("total", rows.size());
        o.addProperty("size", size);
        o.addProperty("current", n);
        o.addProperty("pages", (rows.size() + size - 1) / size);
        return o;
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("cdq.port", 8360);
        ApiServer s = new ApiServer(port);
        s.verbose = true;
        s.start();
        System.out.println("[api] listening on http://127.0.0.1:" + s.port() + "/ (SMS codes are printed here)");
    }
}
