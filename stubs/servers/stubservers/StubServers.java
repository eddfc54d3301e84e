/*
 * Stand-in servers for the web services the app calls and that can't be had here, written for this project:
 * the Places web API (nearby search, details, photo), the Time Zone API, the products feed and the AI chat
 * endpoint. One HTTP server on 127.0.0.1 (a free port) computes each answer from the request, the data files in
 * stubs/data/ and the place list stubs/places.json. The app's URLs stay as the code writes them: a URL handler
 * routes the hosts named in the setting "stub.hosts" (the Google API host and the products host) to this
 * server, and the chat base URL is the setting "chat.api.base". Started by the tests and the start command,
 * never by the app.
 */
package stubservers;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

public final class StubServers {

    /** The page size of the nearby search, as the real service pages its answers. */
    static final int PAGE_SIZE = 5;
    /** The hosts routed here unless the setting "stub.hosts" names others. */
    static final String HOSTS = "maps.googleapis.com,products.shop.example";
    /** The key the chat stand-in accepts: the placeholder that stubs' remote config hands the app. */
    static final String CHAT_KEY_PREFIX = "Bearer ";

    private static HttpServer server;
    private static final Path DATA = Paths.get(System.getProperty("stubs.dir", "stubs"), "data");

    private StubServers() {
    }

    /** Starts the server once per JVM, routes the hosts to it and sets the chat base URL. */
    public static synchronized int start() throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            handle("/maps/api/place/nearbysearch/json", ex -> reply(ex, 200, nearby(query(ex))));
            handle("/maps/api/place/details/json", ex -> reply(ex, 200, details(query(ex))));
            handle("/maps/api/place/photo", StubServers::photo);
            handle("/maps/api/timezone/json", ex -> reply(ex, 200, timeZone(query(ex))));
            handle("/wp-json/", ex -> reply(ex, 200, read("products.json")));
            handle("/images/", StubServers::photo);
            handle("/v1/chat/completions", StubServers::chat);
            server.start();
            int port = server.getAddress().getPort();
            System.setProperty("chat.api.base", "http://127.0.0.1:" + port + "/");
            route(port);
        }
        return server.getAddress().getPort();
    }

    private interface Handler {
        void handle(HttpExchange exchange) throws Exception;
    }

    /** A request the data can't answer (a bad parameter, say) gets a 400 with the reason. */
    private static void handle(String path, Handler handler) {
        server.createContext(path, ex -> {
            try {
                handler.handle(ex);
            } catch (Exception e) {
                reply(ex, 400, "{\"status\": \"INVALID_REQUEST\", \"error_message\": " + JSONObject.quote(String.valueOf(e)) + "}");
            }
        });
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
        }
    }

    // ---- nearby search: the data file's mosques sorted by distance from "location", paged by token ----
    static String nearby(Map<String, String> q) throws Exception {
        double[] from = latLng(q.get("location"));
        String token = q.get("pagetoken");
        int offset = 0;
        if (token != null) {
            String[] parts = new String(java.util.Base64.getUrlDecoder().decode(token), StandardCharsets.UTF_8).split(";");
            offset = Integer.parseInt(parts[0]);
            from = latLng(parts[1]);
        }
        JSONArray places = new JSONArray(read("mosques.json"));
        List<JSONObject> sorted = new ArrayList<>();
        for (int i = 0; i < places.length(); i++) {
            sorted.add(places.getJSONObject(i));
        }
        final double[] origin = from;
        sorted.sort(Comparator.comparingDouble(p -> distance(origin, p)));
        // Only what lies within 50 km is "nearby".
        sorted.removeIf(p -> distance(origin, p) > 50_000);
        JSONObject out = new JSONObject();
        JSONArray results = new JSONArray();
        for (int i = offset; i < Math.min(offset + PAGE_SIZE, sorted.size()); i++) {
            JSONObject p = sorted.get(i);
            JSONObject r = new JSONObject();
            r.put("id", p.getString("id"));
            r.put("place_id", p.getString("id"));
            r.put("reference", p.getString("id"));
            r.put("name", p.getString("name"));
            r.put("vicinity", p.getString("vicinity"));
            r.put("rating", p.optDouble("rating", 4.0));
            r.put("types", new JSONArray().put("mosque").put("place_of_worship"));
            r.put("geometry", new JSONObject().put("location",
                    new JSONObject().put("lat", p.getDouble("lat")).put("lng", p.getDouble("lng"))));
            results.put(r);
        }
        if (offset + PAGE_SIZE < sorted.size()) {
            String next = (offset + PAGE_SIZE) + ";" + origin[0] + "," + origin[1];
            out.put("next_page_token", java.util.Base64.getUrlEncoder().encodeToString(next.getBytes(StandardCharsets.UTF_8)));
        }
        out.put("results", results);
        out.put("status", results.length() == 0 ? "ZERO_RESULTS" : "OK");
        return out.toString();
    }

    // ---- details of one place, by "reference" (or "placeid") ----
    static String details(Map<String, String> q) throws Exception {
        String id = q.containsKey("reference") ? q.get("reference") : q.get("placeid");
        JSONArray places = new JSONArray(read("mosques.json"));
        for (int i = 0; i < places.length(); i++) {
            JSONObject p = places.getJSONObject(i);
            if (p.getString("id").equals(id)) {
                JSONObject r = new JSONObject();
                r.put("id", id);
                r.put("name", p.getString("name"));
                r.put("vicinity", p.getString("vicinity"));
                r.put("formatted_address", p.getString("address"));
                r.put("formatted_phone_number", p.getString("phone"));
                r.put("international_phone_number", p.getString("phone"));
                r.put("website", p.getString("website"));
                r.put("url", "https://maps.google.com/?cid=" + id);
                r.put("reviews", new JSONArray().put(new JSONObject().put("rating", p.optDouble("rating", 4.0))));
                JSONArray periods = new JSONArray();
                for (int day = 0; day < 7; day++) {
                    periods.put(new JSONObject()
                            .put("open", new JSONObject().put("day", day).put("time", "0400"))
                            .put("close", new JSONObject().put("day", day).put("time", "2300")));
                }
                r.put("opening_hours", new JSONObject().put("open_now", true).put("periods", periods));
                JSONArray photos = new JSONArray();
                for (int n = 0; n < p.optInt("photos", 1); n++) {
                    photos.put(new JSONObject().put("photo_reference", id + "-" + n).put("width", 300).put("height", 200));
                }
                r.put("photos", photos);
                r.put("geometry", new JSONObject().put("location",
                        new JSONObject().put("lat", p.getDouble("lat")).put("lng", p.getDouble("lng"))));
                return new JSONObject().put("result", r).put("status", "OK").toString();
            }
        }
        return new JSONObject().put("status", "NOT_FOUND").toString();
    }

    private static void photo(HttpExchange ex) throws IOException {
        byte[] png = Files.readAllBytes(DATA.resolve("mosque_photo.png"));
        ex.getResponseHeaders().set("Content-Type", "image/png");
        ex.sendResponseHeaders(200, png.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(png);
        }
    }

    // ---- time zone of the nearest known city, with its offsets at "timestamp" (seconds) ----
    static String timeZone(Map<String, String> q) throws Exception {
        double[] at = latLng(q.get("location"));
        long millis = Long.parseLong(q.get("timestamp").split("\\.")[0]) * 1000L;
        JSONArray cities = new JSONArray(new String(Files.readAllBytes(DATA.resolveSibling("places.json")), StandardCharsets.UTF_8));
        JSONObject nearest = null;
        for (int i = 0; i < cities.length(); i++) {
            JSONObject c = cities.getJSONObject(i);
            if (nearest == null || distance(at, c) < distance(at, nearest)) {
                nearest = c;
            }
        }
        TimeZone zone = TimeZone.getTimeZone(nearest.getString("timeZone"));
        int raw = zone.getRawOffset() / 1000;
        int dst = zone.getOffset(millis) / 1000 - raw;
        return new JSONObject().put("dstOffset", dst).put("rawOffset", raw).put("status", "OK")
                .put("timeZoneId", zone.getID())
                .put("timeZoneName", zone.getDisplayName(dst != 0, TimeZone.LONG)).toString();
    }

    // ---- chat completions: no model here; the reply is built from the last user message ----
    private static void chat(HttpExchange ex) throws Exception {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth == null || !auth.startsWith(CHAT_KEY_PREFIX) || auth.length() == CHAT_KEY_PREFIX.length()) {
            reply(ex, 401, new JSONObject().put("error", new JSONObject()
                    .put("message", "Missing API key").put("type", "invalid_request_error")).toString());
            return;
        }
        JSONObject body = new JSONObject(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        reply(ex, 200, chatAnswer(body).toString());
    }

    static JSONObject chatAnswer(JSONObject request) throws Exception {
        JSONArray messages = request.getJSONArray("messages");
        String question = "";
        for (int i = messages.length() - 1; i >= 0; i--) {
            JSONObject m = messages.getJSONObject(i);
            if ("user".equals(m.optString("role"))) {
                question = m.optString("content");
                break;
            }
        }
        String answer = "You asked: \"" + question.trim() + "\". This answer comes from the local stand-in server, "
                + "which has no model; it repeats your question in " + question.trim().split("\\s+").length + " words.";
        int maxTokens = request.optInt("max_tokens", 0);
        String[] words = answer.split(" ");
        if (maxTokens > 0 && words.length > maxTokens) {
            answer = String.join(" ", java.util.Arrays.copyOf(words, maxTokens));
        }
        JSONObject message = new JSONObject().put("role", "assistant").put("content", answer);
        return new JSONObject().put("id", "chatcmpl-local").put("object", "chat.completion")
                .put("model", request.optString("model"))
                .put("choices", new JSONArray().put(new JSONObject().put("index", 0).put("message", message)
                        .put("finish_reason", "stop")));
    }

    // ---- helpers ----
    static double distance(double[] from, JSONObject p) {
        double lat1 = Math.toRadians(from[0]), lat2 = Math.toRadians(p.optDouble("lat"));
        double dLat = lat2 - lat1, dLng = Math.toRadians(p.optDouble("lng") - from[1]);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6_371_000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static double[] latLng(String s) {
        String[] parts = s.split(",");
        return new double[]{Double.parseDouble(parts[0]), Double.parseDouble(parts[1])};
    }

    private static String read(String name) throws IOException {
        return new String(Files.readAllBytes(DATA.resolve(name)), StandardCharsets.UTF_8);
    }

    private static Map<String, String> query(HttpExchange ex) {
        Map<String, String> q = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    q.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return q;
    }

    private static void reply(HttpExchange ex, int code, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * Routes http(s) requests for the hosts in "stub.hosts" to the local server on "stub.port". The JDK's own
     * handlers serve every other address, so nothing else changes (and, with no network here, an outside
     * address still fails). A JVM takes one URL handler factory, while each Robolectric sandbox loads this class
     * anew and starts its own server: the factory is installed once and reads the settings on every request.
     */
    private static void route(int port) {
        System.setProperty("stub.port", String.valueOf(port));
        if (System.getProperty("stub.routed") != null) {
            return;
        }
        System.setProperty("stub.routed", "true");
        Map<String, URLStreamHandler> jdk = new HashMap<>();
        try {
            Field handler = URL.class.getDeclaredField("handler");
            handler.setAccessible(true);
            jdk.put("http", (URLStreamHandler) handler.get(new URL("http://localhost/")));
            jdk.put("https", (URLStreamHandler) handler.get(new URL("https://localhost/")));
        } catch (ReflectiveOperationException | IOException e) {
            throw new IllegalStateException("the URL routing needs --add-opens java.base/java.net=ALL-UNNAMED", e);
        }
        URL.setURLStreamHandlerFactory(protocol -> !jdk.containsKey(protocol) ? null : new URLStreamHandler() {
            @Override
            protected URLConnection openConnection(URL u) throws IOException {
                List<String> routed = java.util.Arrays.asList(System.getProperty("stub.hosts", HOSTS).split(","));
                if (routed.contains(u.getHost())) {
                    String local = "http://127.0.0.1:" + System.getProperty("stub.port") + u.getFile();
                    return new URL(null, local, jdk.get("http")).openConnection();
                }
                return new URL(null, u.toString(), jdk.get(protocol)).openConnection();
            }
        });
    }
}
