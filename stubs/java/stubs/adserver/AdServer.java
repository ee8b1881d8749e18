/*
 * start must run before any request, since it sets the port-based base URL that fill puts into
 * answers. login adds a random token to an in-memory set, authorized checks that set on every ad
 * call, and tokens last until the process ends. Each ad handler looks up one entry in a section of
 * the data file. list-app-lite also cuts its array to the limit parameter, 10 by default, before
 * filling placeholders.
 */
package stubs.adserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the outside ad service behind com.obrinex.ads.api.ApiManager (not part of the app;
 * the real service cannot be had here). A plain HTTP server on 127.0.0.1 that answers the SDK's
 * calls with the ads of a JSON data file (stubs/adserver/ads.json):
 * POST api/v1/auth/login gives a new bearer token; the ad calls (api/v1/ads/app, interstitial,
 * list-app, list-app-lite, float, offline) need one of those tokens (else 401) and answer the
 * data file's entry for the requested ad id (else 404); files/NAME serves a file beside the data
 * file (the ads' images). In answers, "{base}" becomes this server's URL and "{name}" the request's
 * query parameter of that name.
 */
public final class AdServer {

    private static final Pattern PLACEHOLDER = Pattern.compile("\\{(\\w+)\\}");

    private final File dataFile;
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();
    private HttpServer server;
    private String baseUrl;

    public AdServer(File dataFile) {
        this.dataFile = dataFile;
    }

    /** Starts on a free port of 127.0.0.1 and returns the base URL ("http://127.0.0.1:PORT/"). */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        server.createContext("/api/v1/auth/login", this::login);
        server.createContext("/api/v1/ads/app", ex -> ad(ex, "ads", "adId"));
        server.createContext("/api/v1/ads/interstitial", ex -> ad(ex, "ads", "adUnitId"));
        server.createContext("/api/v1/ads/list-app-lite", this::listLite);
        server.createContext("/api/v1/ads/list-app", ex -> ad(ex, "ads", "adId"));
        server.createContext("/api/v1/ads/float", ex -> ad(ex, "float", "adId"));
        server.createContext("/api/v1/ads/offline", ex -> ad(ex, "offline", "adId"));
        server.createContext("/files/", this::file);
        server.start();
        return baseUrl;
    }

    public void stop() {
        if (server != null) server.stop(0);
    }

    private void login(HttpExchange ex) throws IOException {
        JsonElement body;
        try (InputStreamReader in = new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8)) {
            body = JsonParser.parseReader(in);
        } catch (RuntimeException e) {
            body = null;
        }
        if (!"POST".equals(ex.getRequestMethod()) || body == null || !body.isJsonObject()
                || !body.getAsJsonObject().has("googleAppTokenSha")) {
            send(ex, 400, "{\"message\":\"bad login\"}");
            return;
        }
        String token = UUID.randomUUID().toString();
        tokens.add(token);
        JsonObject answer = new JsonObject();
        answer.addProperty("accessToken", token);
        send(ex, 200, answer.toString());
    }

    private boolean authorized(HttpExchange ex) {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        return auth != null && auth.startsWith("Bearer ") && tokens.contains(auth.substring(7));
    }

    private void ad(HttpExchange ex, String section, String idParam) throws IOException {
        if (!authorized(ex)) {
            send(ex, 401, "{\"message\":\"unauthorized\"}");
            return;
        }
        Map<String, String> query = query(ex);
        JsonElement entry = entry(section, query.get(idParam));
        if (entry == null) {
            send(ex, 404, "{\"message\":\"no ad\"}");
            return;
        }
        send(ex, 200, fill(entry.toString(), query));
    }

    private void listLite(HttpExchange ex) throws IOException {
        if (!authorized(ex)) {
            send(ex, 401, "{\"message\":\"unauthorized\"}");
            return;
        }
        Map<String, String> query = query(ex);
        JsonElement entry = entry("listLite", query.get("adId"));
        if (entry == null) {
            send(ex, 404, "{\"message\":\"no ad\"}");
            return;
        }
        int limit = Integer.parseInt(query.getOrDefault("limit", "10"));
        JsonArray apps = new JsonArray();
        for (JsonElement app : entry.getAsJsonArray()) {
            if (apps.size() == limit) break;
            apps.add(app);
        }
        send(ex, 200, fill(apps.toString(), query));
    }

    private void file(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/files/".length());
        File f = new File(dataFile.getParentFile(), name);
        if (!name.matches("[\\w.-]+") || !f.isFile()) {
            send(ex, 404, "");
            return;
        }
        byte[] bytes = Files.readAllBytes(f.toPath());
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The data file is read per request, so edits show at once. */
    private JsonElement entry(String section, String id) throws IOException {
        if (id == null) return null;
        String text = new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8);
        JsonObject data = JsonParser.parseString(text).getAsJsonObject();
        JsonObject part = data.getAsJsonObject(section);
        return part == null ? null : part.get(id);
    }

    private String fill(String json, Map<String, String> query) {
        Matcher m = PLACEHOLDER.matcher(json);
        StringBuilder out = new StringBuilder();
        while (m.find()) {
            String key = m.group(1);
            String value = "base".equals(key) ? baseUrl : query.get(key);
            m.appendReplacement(out, Matcher.quoteReplacement(value != null ? value : m.group()));
        }
        m.appendTail(out);
        return out.toString();
    }

    private static Map<String, String> query(HttpExchange ex) throws UnsupportedEncodingException {
        Map<String, String> map = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw == null) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                map.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                        URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return map;
    }

    private static void send(HttpExchange ex, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
        ex.close();
    }
}
