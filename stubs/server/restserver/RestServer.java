package restserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * A stand-in for the event platform's REST API (the client/portal/platform/events hosts of the app),
 * for tests and the start command. It is not the platform: a small HTTP server on the JDK's
 * com.sun.net.httpserver, bound to 127.0.0.1, keeping its state in memory, seeded from seed.json
 * (class path resource restserver/seed.json, or the file named by the system property
 * "restserver.seed"). It serves the /api/v2/... paths that the app's requests call, whatever host
 * they named, with the request shapes the app sends and the JSON its models parse: OAuth tokens are
 * issued and checked, passwords checked, one-time codes issued and consumed, lists filtered by
 * event, and likes, notes, ratings, session registrations, check-ins, visits, profile updates and
 * leads stored and read back.
 */
public final class RestServer {

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final String PREFIX = "/api/v2/";
    private static final SecureRandom RANDOM = new SecureRandom();

    private final HttpServer http;
    private final JsonObject seed;
    private JsonObject state;

    private RestServer(HttpServer http, JsonObject seed) {
        this.http = http;
        this.seed = seed;
        this.state = seed.deepCopy();
        addRuntimeTables(state);
    }

    /** Starts on 127.0.0.1 on a free port, with the seed state. */
    public static RestServer start() {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            RestServer server = new RestServer(http, loadSeed());
            http.createContext("/", server::handle);
            http.setExecutor(Executors.newFixedThreadPool(4, r -> {
                Thread t = new Thread(r, "restserver");
                t.setDaemon(true);
                return t;
            }));
            http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** Restores the seed state: every token, code and stored write is forgotten. */
    public synchronized void reset() {
        state = seed.deepCopy();
        addRuntimeTables(state);
    }

    /**
     * Moves an event's days, sessions and meetings in time (the same shift for all) so that its
     * first session began half an hour ago: the event runs now. Day stamps stay UTC midnights.
     */
    public synchronized void startEventNow(String eventId) {
        long first = Long.MAX_VALUE;
        for (JsonElement el : table("sessions"))
            if (eventId.equals(str(el.getAsJsonObject(), "event_id"))) first = Math.min(first, Long.parseLong(str(el.getAsJsonObject(), "opening_time")));
        long delta = System.currentTimeMillis() / 1000 - 1800 - first;
        java.time.format.DateTimeFormatter hm = java.time.format.DateTimeFormatter.ofPattern("HH:mm").withZone(java.time.ZoneOffset.UTC);
        Map<String, String> days = new java.util.HashMap<>();
        for (JsonElement el : table("days")) {
            JsonObject d = el.getAsJsonObject();
            if (!eventId.equals(str(d, "event_id"))) continue;
            long start = Long.MAX_VALUE; // the day of its first session
            for (JsonElement se : where(table("sessions"), "event_day_id", str(d, "id")))
                start = Math.min(start, Long.parseLong(str(se.getAsJsonObject(), "opening_time")));
            if (start == Long.MAX_VALUE) start = Long.parseLong(str(d, "day"));
            String day = String.valueOf(Math.floorDiv(start + delta, 86400) * 86400);
            days.put(str(d, "day"), day);
            d.addProperty("day", day);
        }
        for (JsonElement el : table("sessions")) {
            JsonObject se = el.getAsJsonObject();
            if (!eventId.equals(str(se, "event_id"))) continue;
            for (String k : new String[]{"time", "opening_time", "closing_time"}) se.addProperty(k, String.valueOf(Long.parseLong(str(se, k)) + delta));
            se.addProperty("opening", hm.format(java.time.Instant.ofEpochSecond(Long.parseLong(str(se, "opening_time")))));
            se.addProperty("closing", hm.format(java.time.Instant.ofEpochSecond(Long.parseLong(str(se, "closing_time")))));
        }
        for (JsonElement el : table("meetings")) {
            JsonObject m = el.getAsJsonObject();
            if (eventId.equals(str(m, "event_id")) && days.containsKey(str(m, "timestamp"))) m.addProperty("timestamp", days.get(str(m, "timestamp")));
        }
    }

    /** Turns an event's session surveys off in the app configuration: its sessions are rated with stars. */
    public synchronized void rateSessionsWithStars(String eventId) {
        for (JsonElement el : table("apps").get(0).getAsJsonObject().getAsJsonArray("events")) {
            JsonObject e = el.getAsJsonObject();
            if (eventId.equals(str(e, "event_id"))) e.getAsJsonObject("surveys").addProperty("sessions", false);
        }
    }

    /** Makes the app a multi-event app: its configuration also lists the second event, 20. */
    public synchronized void makeMultiEvent() {
        JsonObject app = table("apps").get(0).getAsJsonObject();
        JsonObject second = app.getAsJsonArray("events").get(0).getAsJsonObject().deepCopy();
        second.addProperty("event_id", "20");
        second.addProperty("private", "false");
        app.getAsJsonArray("events").add(second);
    }

    public void stop() {
        http.stop(0);
    }

    /** A copy of the whole state (seed tables plus tokens, codes, likes, notes, rates, leads, ...). */
    public synchronized JsonObject state() {
        return state.deepCopy();
    }

    /** Changes the state in place: a test setting up a case the seed does not hold. */
    public synchronized void edit(java.util.function.Consumer<JsonObject> change) {
        change.accept(state);
    }

    /** The last one-time code issued for this mail and not yet consumed, or null (the user reading the mail). */
    public synchronized String lastCodeFor(String email) {
        String code = null;
        for (JsonElement e : state.getAsJsonArray("otps")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("email").getAsString().equalsIgnoreCase(email) && !o.get("used").getAsBoolean())
                code = o.get("code").getAsString();
        }
        return code;
    }

    private static void addRuntimeTables(JsonObject s) {
        for (String t : new String[]{"tokens", "user_tokens", "otps", "auth_tokens"})
            s.add(t, new JsonArray());
    }

    private static JsonObject loadSeed() throws IOException {
        String file = System.getProperty("restserver.seed");
        if (file != null)
            return JsonParser.parseString(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8)).getAsJsonObject();
        InputStream in = RestServer.class.getResourceAsStream("seed.json");
        if (in == null) {
            // Not copied to the class path by the build: read beside the source, from the working
            // directory or from the project above target/test-classes.
            java.nio.file.Path p = Paths.get("stubs/server/restserver/seed.json");
            if (!Files.exists(p)) {
                try {
                    p = Paths.get(RestServer.class.getProtectionDomain().getCodeSource().getLocation().toURI())
                            .getParent().getParent().resolve("stubs/server/restserver/seed.json");
                } catch (java.net.URISyntaxException e) {
                    throw new IOException(e);
                }
            }
            return JsonParser.parseString(new String(Files.readAllBytes(p), StandardCharsets.UTF_8)).getAsJsonObject();
        }
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        }
    }

    // ------------------------------------------------------------------------------------------
    // HTTP plumbing

    /** A failed request: the status and the ECError body the app parses. */
    private static class Fail extends RuntimeException {
        final int status;
        final String code;

        Fail(int status, String code, String msg) {
            super(msg);
            this.status = status;
            this.code = code;
        }
    }

    /** What the handlers answer: a status, a content type and a body. */
    private static final class Reply {
        final int status;
        final String type;
        final String body;

        Reply(int status, String type, String body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    private static final class Req {
        String method;
        List<String> seg;
        Map<String, String> query = new LinkedHashMap<>();
        Map<String, String> form = new LinkedHashMap<>();
        byte[] body = new byte[0];
        HttpExchange ex;

        String seg(int i) {
            return i < seg.size() ? seg.get(i) : null;
        }

        /** A value from the body, else from the query. */
        String param(String name) {
            String v = form.get(name);
            return v != null ? v : query.get(name);
        }

        String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            Req req = parse(ex);
            synchronized (this) {
                reply = route(req);
            }
        } catch (Fail f) {
            JsonObject err = new JsonObject();
            err.addProperty("status", String.valueOf(f.status));
            err.addProperty("code", f.code);
            err.addProperty("msg", f.getMessage());
            err.addProperty("detail", f.getMessage());
            // The same failure as a JSON:API error list, which the session registration reads.
            JsonObject one = new JsonObject();
            one.addProperty("status", String.valueOf(f.status));
            one.addProperty("title", f.code);
            one.addProperty("detail", f.getMessage());
            JsonArray errors = new JsonArray();
            errors.add(one);
            err.add("errors", errors);
            reply = new Reply(f.status, "application/json", err.toString());
        } catch (RuntimeException e) {
            JsonObject err = new JsonObject();
            err.addProperty("status", "500");
            err.addProperty("code", "server_error");
            err.addProperty("msg", String.valueOf(e));
            err.addProperty("detail", "");
            reply = new Reply(500, "application/json", err.toString());
        }
        if (System.getenv("RESTSERVER_LOG") != null)
            System.out.println("[rest] " + ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + reply.status
                    + (reply.status >= 400 ? " " + reply.body : ""));
        byte[] bytes = reply.body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", reply.type + "; charset=utf-8");
        ex.getResponseHeaders().set("Cache-Control", "no-cache");
        ex.sendResponseHeaders(reply.status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
        ex.close();
    }

    private static Req parse(HttpExchange ex) throws IOException {
        Req req = new Req();
        req.ex = ex;
        req.method = ex.getRequestMethod().toUpperCase();
        String path = ex.getRequestURI().getRawPath();
        int at = path.indexOf(PREFIX);
        if (at < 0) throw new Fail(404, "not_found", "Not found");
        String rest = path.substring(at + PREFIX.length());
        List<String> seg = new ArrayList<>(Arrays.asList(rest.split("/", -1)));
        while (!seg.isEmpty() && seg.get(seg.size() - 1).isEmpty()) seg.remove(seg.size() - 1);
        for (int i = 0; i < seg.size(); i++) seg.set(i, decode(seg.get(i), false));
        req.seg = seg;
        // The app builds "url?&k=v&k2=v2" without encoding (and StringGETRequest puts the language
        // right after "?"), so every piece is taken leniently; "+" stays "+".
        String q = ex.getRequestURI().getRawQuery();
        if (q != null) putPairs(req.query, q, false);
        byte[] body = readAll(ex.getRequestBody());
        req.body = body;
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (body.length > 0 && !type.startsWith("image/") && !type.contains("octet-stream")) {
            String text = new String(body, StandardCharsets.UTF_8);
            if (type.contains("json") || text.trim().startsWith("{")) {
                JsonElement json = JsonParser.parseString(text);
                if (json.isJsonObject())
                    for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet())
                        req.form.put(e.getKey(), e.getValue().isJsonNull() ? null
                                : e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
            } else {
                putPairs(req.form, text, true);
            }
        }
        return req;
    }

    private static void putPairs(Map<String, String> into, String raw, boolean form) {
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(decode(k, form), decode(v, form));
        }
    }

    private static String decode(String s, boolean plusIsSpace) {
        try {
            return URLDecoder.decode(plusIsSpace ? s : s.replace("+", "%2B"), "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static Reply json(JsonElement e) {
        return new Reply(200, "application/json", GSON.toJson(e));
    }

    private static Reply html(String title, String text) {
        return new Reply(200, "text/html", "<html><head><title>" + title + "</title></head><body><h1>" + title
                + "</h1><p>" + text + "</p></body></html>");
    }

    private static Fail notFound(String what) {
        return new Fail(404, "not_found", what + " not found");
    }

    // ------------------------------------------------------------------------------------------
    // Tokens and users

    private static String newToken(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    /** The app's OAuth token must be one this server issued (header Authorization, "Bearer " optional). */
    private void requireAppToken(Req req) {
        String auth = req.header("Authorization");
        if (auth == null || auth.trim().isEmpty()) throw new Fail(401, "invalid_token", "Invalid token");
        String token = auth.trim();
        if (token.regionMatches(true, 0, "Bearer ", 0, 7)) token = token.substring(7).trim();
        if (find(state.getAsJsonArray("tokens"), "access_token", token) == null)
            throw new Fail(401, "invalid_token", "Invalid token");
    }

    /** The user of the User-Token header (or a user_token parameter), or null when none or an unknown one is sent. */
    private JsonObject tokenUser(Req req) {
        String token = req.header("User-Token");
        if (token == null || token.isEmpty()) token = req.param("user_token");
        JsonObject t = find(state.getAsJsonArray("user_tokens"), "user_token", token);
        return t == null ? null : user(t.get("user_id").getAsString());
    }

    /** The logged-in user; when the path names a user id it must be that user. */
    private JsonObject requireUser(Req req, String pathUserId) {
        JsonObject u = tokenUser(req);
        if (u == null) throw new Fail(401, "invalid_user_token", "Invalid user token");
        if (pathUserId != null && !pathUserId.isEmpty() && !pathUserId.equals(str(u, "id")))
            throw new Fail(403, "not_allowed", "Action not allowed");
        return u;
    }

    private JsonObject user(String id) {
        return find(table("users"), "id", id);
    }

    private JsonObject userByMail(String mail) {
        if (mail == null) return null;
        for (JsonElement e : table("users"))
            if (str(e.getAsJsonObject(), "email").equalsIgnoreCase(mail.trim())) return e.getAsJsonObject();
        return null;
    }

    /** The User model the app parses; user_token only for its owner. */
    private JsonObject userJson(JsonObject u, String userToken) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "first_name", "last_name", "email", "company", "role", "photo_url", "long_bio",
                "site_url", "facebook_url", "linkedin_url", "twitter_user", "public_account"})
            o.add(k, u.get(k));
        o.addProperty("user_token", userToken);
        return o;
    }

    private JsonObject userInfo(JsonObject u, String userToken) {
        JsonObject o = new JsonObject();
        o.add("user", userJson(u, userToken));
        return o;
    }

    private String issueUserToken(JsonObject u, String clientId) {
        JsonObject t = new JsonObject();
        t.addProperty("user_token", newToken(16));
        t.addProperty("user_id", str(u, "id"));
        t.addProperty("client_id", clientId);
        state.getAsJsonArray("user_tokens").add(t);
        return t.get("user_token").getAsString();
    }

    private String appClientId() {
        return str(table("apps").get(0).getAsJsonObject(), "client_id");
    }

    /** The user's attendee record in the event, or null. */
    private JsonObject attendeeOf(JsonObject u, String eventId) {
        if (u == null) return null;
        for (JsonElement e : table("attendees")) {
            JsonObject a = e.getAsJsonObject();
            if (str(a, "event_id").equals(eventId) && str(a, "user_id").equals(str(u, "id"))) return a;
        }
        return null;
    }

    /** The attendee of the path, which must be the logged-in user's own in that event. */
    private JsonObject requireOwnAttendee(Req req, String eventId, String attendeeId) {
        JsonObject u = requireUser(req, null);
        JsonObject a = attendeeOf(u, eventId);
        if (a == null) throw new Fail(404, "attendee_not_found", "Attendee not found");
        if (!str(a, "id").equals(attendeeId)) throw new Fail(403, "not_allowed", "Action not allowed");
        return a;
    }

    // ------------------------------------------------------------------------------------------
    // JSON table helpers

    private JsonArray table(String name) {
        JsonArray a = state.getAsJsonArray(name);
        if (a == null) {
            a = new JsonArray();
            state.add(name, a);
        }
        return a;
    }

    private static JsonObject find(JsonArray arr, String key, String value) {
        if (value == null) return null;
        for (JsonElement e : arr) {
            JsonObject o = e.getAsJsonObject();
            if (value.equals(str(o, key))) return o;
        }
        return null;
    }

    private static JsonArray where(JsonArray arr, String key, String value) {
        JsonArray out = new JsonArray();
        for (JsonElement e : arr)
            if (value != null && value.equals(str(e.getAsJsonObject(), key))) out.add(e.deepCopy());
        return out;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static JsonObject without(JsonObject o, String... keys) {
        JsonObject c = o.deepCopy();
        for (String k : keys) c.remove(k);
        return c;
    }

    private static JsonObject data(JsonArray list) {
        JsonObject o = new JsonObject();
        o.add("data", list);
        return o;
    }

    private static JsonArray ids(JsonArray arr, String key) {
        JsonArray out = new JsonArray();
        for (JsonElement e : arr) out.add(e.getAsJsonObject().get(key));
        return out;
    }

    private String now() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    private String nextId(String table, int base) {
        return String.valueOf(base + table(table).size() + 1);
    }

    private JsonObject event(String eventId) {
        JsonObject e = find(table("events"), "id", eventId);
        if (e == null) throw notFound("Event");
        return e;
    }

    // ------------------------------------------------------------------------------------------
    // Routing (on the path after /api/v2/; the host is ignored)

    private Reply route(Req req) {
        List<String> s = req.seg;
        String head = req.seg(0);
        if (head == null) throw notFound("Resource");
        if (head.equals("oauth") && "token".equals(req.seg(1)) && req.method.equals("POST")) return oauthToken(req);
        // The client configuration is asked for side by side with the first token, so it is
        // answered without one.
        if (head.equals("apps") && s.size() == 2 && req.method.equals("GET")) return appConfig(s.get(1));
        requireAppToken(req);
        switch (head) {
            case "apps":
                return apps(req);
            case "events":
                return events(req);
            case "users":
                return users(req);
            case "videocalls":
                return videocall(req);
            case "push":
                return push(req);
            default:
                throw notFound("Resource");
        }
    }

    private Reply oauthToken(Req req) {
        String grant = req.param("grant_type");
        String clientId = req.param("client_id");
        JsonObject app = find(table("apps"), "id", clientId);
        if (app == null) throw new Fail(401, "invalid_client", "Token data 'client_id' does not match required value '1'");
        if ("refresh_token".equals(grant)) {
            JsonObject old = find(state.getAsJsonArray("tokens"), "refresh_token", req.param("refresh_token"));
            if (old == null) throw new Fail(401, "invalid_grant", "Invalid refresh token");
            state.getAsJsonArray("tokens").remove(old);
        } else if (!"client_credentials".equals(grant)) {
            throw new Fail(400, "unsupported_grant_type", "Unsupported grant type");
        }
        JsonObject t = new JsonObject();
        t.addProperty("access_token", newToken(20));
        t.addProperty("token_type", "Bearer");
        t.addProperty("refresh_token", newToken(20));
        t.addProperty("signature", newToken(12));
        t.addProperty("client_id", clientId);
        state.getAsJsonArray("tokens").add(t);
        return json(without(t, "client_id"));
    }

    // ---- apps/{appId}...

    private Reply appConfig(String appId) {
        JsonObject app = find(table("apps"), "id", appId);
        if (app == null) throw notFound("App");
        JsonObject o = without(app, "client_id", "name");
        JsonObject client = find(table("clients"), "id", str(app, "client_id"));
        o.addProperty("id", str(app, "id"));
        o.addProperty("name", str(app, "name"));
        if (client != null) o.add("main_domain", client.get("main_domain"));
        return json(o);
    }

    private Reply apps(Req req) {
        String appId = req.seg(1);
        if (find(table("apps"), "id", appId) == null) throw notFound("App");
        String kind = req.seg(2);
        String id = req.seg(3);
        if (kind == null || id == null || !req.method.equals("GET")) throw notFound("Resource");
        switch (kind) {
            case "menu": {
                JsonObject m = find(table("menus"), "id", id);
                if (m == null) throw notFound("Menu");
                return json(without(m, "id", "app_id", "event_id"));
            }
            case "banners": // the id the app sends is its current event
                return json(where(table("banners"), "event_id", id));
            case "additional_tabs":
                return json(stripAll(where(table("tabs"), "tab_group", id), "tab_group", "app_id"));
            case "maps": // the maps of the app and of the event the app sends
                return json(where(where(table("maps"), "app_id", appId), "event_id", id));
            case "redirect":
                return html("Redirect", "Redirect of event " + id + " to " + req.query.get("destiny"));
            default:
                throw notFound("Resource");
        }
    }

    private static JsonArray stripAll(JsonArray arr, String... keys) {
        JsonArray out = new JsonArray();
        for (JsonElement e : arr) out.add(without(e.getAsJsonObject(), keys));
        return out;
    }

    // ---- events...

    private Reply events(Req req) {
        List<String> s = req.seg;
        if (s.size() == 1) return eventList(req);
        String e = s.get(1);
        if (e.equals("configuration")) return eventRegistrationConfig(req);
        if (e.equals("categories")) return json(table("event_categories"));
        JsonObject event = event(e);
        if (s.size() == 2) return json(without(event, "client_id", "category_id", "private"));
        String kind = s.get(2);
        switch (kind) {
            case "attendees":
                return attendees(req, e);
            case "matchmaking":
                return matchmaking(req, e);
            case "questions_filters":
                return questionFilters(e);
            case "questions_filters_responses":
                return questionFilterResponses(e);
            case "speakers":
                return speakers(req, e);
            case "sponsors":
                return sponsors(req, e);
            case "sponsors_categories":
                return json(where(table("sponsor_categories"), "event_id", e));
            case "sessions":
                return sessions(req, e);
            case "rooms":
                return json(where(table("rooms"), "event_id", e));
            case "streams":
                return json(stripAll(where(table("streams"), "event_id", e), "event_id"));
            case "exhibitors":
                return exhibitors(req, e);
            case "leads":
                return leads(req, e);
            case "languages":
                return json(where(table("languages"), "event_id", e));
            case "webview_post_event_survey":
                return html("Post-event survey", "Survey of " + str(event, "title"));
            case "registration_form":
                return html("Registration", "Registration form of " + str(event, "title"));
            case "onetoone":
                return oneToOne(req, e);
            default:
                throw notFound("Resource");
        }
    }

    /** id_where_in is the app's formatted id list; every known event id found in it is answered. */
    private Reply eventList(Req req) {
        String ids = req.param("id_where_in");
        JsonArray out = new JsonArray();
        for (JsonElement el : table("events")) {
            JsonObject ev = el.getAsJsonObject();
            if (ids == null || containsId(ids, str(ev, "id")))
                out.add(without(ev, "client_id", "private"));
        }
        return json(data(out));
    }

    private static boolean containsId(String list, String id) {
        for (String part : list.split("[^A-Za-z0-9_-]+"))
            if (part.equals(id)) return true;
        return false;
    }

    private Reply eventRegistrationConfig(Req req) {
        JsonObject u = tokenUser(req);
        JsonArray out = new JsonArray();
        for (JsonElement el : table("event_registration")) {
            JsonObject c = el.getAsJsonObject().deepCopy();
            if (u != null && attendeeOf(u, str(c, "event_id")) == null) c.addProperty("is_enable", false);
            // The form is completed per attendee: the pending ones still have it to fill in.
            JsonObject own = attendeeOf(u, str(c, "event_id"));
            if (own != null && find(where(table("registration_forms_pending"), "event_id", str(c, "event_id")), "attendee_id", str(own, "id")) != null)
                c.addProperty("is_form_completed", false);
            out.add(c);
        }
        return json(data(out));
    }

    private JsonObject attendeeJson(JsonObject a) {
        return without(a, "event_id", "points");
    }

    private Reply attendees(Req req, String e) {
        List<String> s = req.seg;
        if (s.size() == 3) {
            String userId = req.param("user_id");
            JsonArray out = new JsonArray();
            for (JsonElement el : where(table("attendees"), "event_id", e))
                if (userId == null || str(el.getAsJsonObject(), "user_id").equals(userId)) out.add(attendeeJson(el.getAsJsonObject()));
            return json(data(out));
        }
        String a = s.get(3);
        if (a.equals("classification")) return classification(req, e);
        if (a.equals("follows") && s.size() == 5) return follows(req, e, s.get(4));
        JsonObject att = find(where(table("attendees"), "event_id", e), "id", a);
        if (att == null) throw new Fail(404, "attendee_not_found", "Attendee not found");
        if (s.size() == 4) return json(attendeeJson(att));
        switch (s.get(4)) {
            case "classification":
                return myClassification(req, e, a);
            case "checkin_session":
                return checkin(req, e, a);
            case "register_session":
                return registerSession(req, e, a, true);
            case "leave_session":
                return registerSession(req, e, a, false);
            case "private_registration_questionnaire":
            case "registration_questionarie":
                requireOwnAttendee(req, e, a);
                return json(questionnaire(e, a, false));
            case "public_registration_questionarie":
                return json(questionnaire(e, a, true));
            case "exhibitors_visited":
                return json(visits(e, a));
            case "visit_exhibitor":
                return visitExhibitor(req, e, a, req.seg(5));
            case "share_url":
                return share(e, "attendees", a);
            default:
                throw notFound("Resource");
        }
    }

    private JsonArray questionnaire(String e, String a, boolean publicOnly) {
        JsonArray out = new JsonArray();
        for (JsonElement el : table("questionnaires")) {
            JsonObject q = el.getAsJsonObject();
            if (str(q, "event_id").equals(e) && str(q, "attendee_id").equals(a) && (!publicOnly || q.get("public").getAsBoolean()))
                out.add(without(q, "event_id", "attendee_id", "public"));
        }
        return out;
    }

    /** The ranking of the event: most points first, rank 1..n. */
    private JsonArray ranking(String e) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement el : where(table("attendees"), "event_id", e)) list.add(el.getAsJsonObject());
        list.sort((x, y) -> Integer.compare(y.get("points").getAsInt(), x.get("points").getAsInt()));
        JsonArray out = new JsonArray();
        int rank = 0;
        for (JsonObject a : list) {
            JsonObject o = new JsonObject();
            o.add("id", a.get("id"));
            o.addProperty("rank", ++rank);
            o.add("first_name", a.get("first_name"));
            o.add("last_name", a.get("last_name"));
            o.add("points", a.get("points"));
            o.add("photo_url", a.get("photo_url"));
            out.add(o);
        }
        return out;
    }

    private static int intParam(Req req, String name, int def) {
        try {
            return Integer.parseInt(req.param(name).trim());
        } catch (Exception ex) {
            return def;
        }
    }

    private Reply classification(Req req, String e) {
        JsonArray all = ranking(e);
        int offset = intParam(req, "offset", 0);
        int limit = intParam(req, "limit", all.size());
        JsonArray out = new JsonArray();
        for (int i = offset; i < all.size() && i < offset + limit; i++) out.add(all.get(i));
        return json(out);
    }

    /** The attendee's own place with up to limit rows around it. */
    private Reply myClassification(Req req, String e, String a) {
        JsonArray all = ranking(e);
        int limit = intParam(req, "limit", 5);
        int mine = 0;
        for (int i = 0; i < all.size(); i++)
            if (str(all.get(i).getAsJsonObject(), "id").equals(a)) mine = i;
        int from = Math.max(0, mine - limit / 2);
        JsonArray out = new JsonArray();
        for (int i = from; i < all.size() && out.size() < Math.max(limit, 1); i++) out.add(all.get(i));
        return json(out);
    }

    private Reply checkin(Req req, String e, String a) {
        requireUser(req, null);
        String sessionId = req.param("session_id");
        JsonObject session = find(where(table("sessions"), "event_id", e), "id", sessionId);
        if (session == null) throw notFound("Session");
        JsonObject c = new JsonObject();
        c.addProperty("event_id", e);
        c.addProperty("attendee_id", a);
        c.addProperty("session_id", sessionId);
        c.addProperty("checkin", req.param("checkin"));
        c.addProperty("checked_at", now());
        table("checkins").add(c);
        return json(c);
    }

    private int registeredCount(String sessionId) {
        return where(table("session_registrations"), "session_id", sessionId).size();
    }

    private boolean isRegistered(String attendeeId, String sessionId) {
        for (JsonElement el : table("session_registrations")) {
            JsonObject r = el.getAsJsonObject();
            if (str(r, "attendee_id").equals(attendeeId) && str(r, "session_id").equals(sessionId)) return true;
        }
        return false;
    }

    private Reply registerSession(Req req, String e, String a, boolean join) {
        requireOwnAttendee(req, e, a);
        String sessionId = req.param("session_id");
        if (sessionId == null && req.seg(5) != null) sessionId = req.seg(5);
        JsonObject session = find(where(table("sessions"), "event_id", e), "id", sessionId);
        if (session == null) throw notFound("Session");
        if (join) {
            if (!session.get("is_registrable").getAsBoolean()) throw new Fail(403, "not_allowed", "Action not allowed");
            if (!isRegistered(a, sessionId)) {
                if (registeredCount(sessionId) >= session.get("register_capacity").getAsInt())
                    throw new Fail(409, "session_full", "Session is full");
                JsonObject r = new JsonObject();
                r.addProperty("event_id", e);
                r.addProperty("attendee_id", a);
                r.addProperty("session_id", sessionId);
                table("session_registrations").add(r);
            }
        } else {
            JsonArray regs = table("session_registrations");
            for (int i = regs.size() - 1; i >= 0; i--) {
                JsonObject r = regs.get(i).getAsJsonObject();
                if (str(r, "attendee_id").equals(a) && str(r, "session_id").equals(sessionId)) regs.remove(i);
            }
        }
        return json(sessionJson(session, a));
    }

    private JsonArray visits(String e, String a) {
        JsonArray out = new JsonArray();
        for (JsonElement el : table("visits")) {
            JsonObject v = el.getAsJsonObject();
            if (str(v, "event_id").equals(e) && str(v, "attendee_id").equals(a))
                out.add(without(v, "event_id", "attendee_id", "allowed_information_sharing"));
        }
        return out;
    }

    private Reply visitExhibitor(Req req, String e, String a, String exhibitorId) {
        requireOwnAttendee(req, e, a);
        if (find(where(table("exhibitors"), "event_id", e), "id", exhibitorId) == null) throw notFound("Exhibitor");
        boolean seen = false;
        for (JsonElement el : visits(e, a)) seen |= str(el.getAsJsonObject(), "exhibitor_id").equals(exhibitorId);
        if (!seen) {
            JsonObject v = new JsonObject();
            v.addProperty("event_id", e);
            v.addProperty("attendee_id", a);
            v.addProperty("exhibitor_id", exhibitorId);
            v.addProperty("visited_at", now());
            v.addProperty("allowed_information_sharing", req.query.get("allowed_information_sharing"));
            table("visits").add(v);
        }
        return json(visits(e, a));
    }

    private Reply share(String e, String type, String id) {
        JsonObject o = new JsonObject();
        o.addProperty("shareid", type + "-" + id);
        o.addProperty("resource_id", id);
        o.addProperty("resource_type", type);
        o.addProperty("url", "https://www.example.org/share/" + e + "/" + type + "/" + id);
        return json(o);
    }

    private Reply follows(Req req, String e, String userId) {
        JsonObject u = requireUser(req, userId);
        JsonArray out = new JsonArray();
        for (JsonElement el : likes(str(u, "id"), "attendee", e)) {
            JsonObject o = new JsonObject();
            o.add("event_attendee_id", el);
            o.addProperty("user_id", str(u, "id"));
            out.add(o);
        }
        return json(out);
    }

    /** Other attendees of the event, less the ones already reviewed and the skipped count. */
    private Reply matchmaking(Req req, String e) {
        String mine = req.seg(3);
        JsonObject me = requireOwnAttendee(req, e, mine);
        if ("starred".equals(req.seg(4))) {
            JsonArray out = new JsonArray();
            for (JsonElement id : likes(str(me, "user_id"), "attendee", e)) {
                for (JsonElement a : where(where(table("attendees"), "event_id", e), "user_id", id.getAsString())) {
                    JsonObject o = new JsonObject();
                    o.add("id", a.getAsJsonObject().get("id"));
                    out.add(o);
                }
            }
            return json(data(out));
        }
        if (!"highlighted".equals(req.seg(4))) throw notFound("Resource");
        String reviewed = req.param("reviewed");
        int skip = intParam(req, "skip", 0);
        JsonArray out = new JsonArray();
        int order = 0;
        for (JsonElement el : where(table("attendees"), "event_id", e)) {
            JsonObject a = el.getAsJsonObject();
            if (str(a, "id").equals(mine) || (reviewed != null && containsId(reviewed, str(a, "id")))) continue;
            if (skip-- > 0) continue;
            JsonObject user = user(str(a, "user_id"));
            JsonObject o = new JsonObject();
            o.add("id", a.get("id"));
            o.addProperty("uid", user == null ? "" : str(user, "firebase_uid"));
            o.add("first_name", a.get("first_name"));
            o.add("last_name", a.get("last_name"));
            o.add("company", a.get("company"));
            o.add("role", a.get("role"));
            o.add("photo", a.get("photo_url"));
            o.addProperty("order", String.valueOf(++order));
            o.addProperty("status", "0");
            o.addProperty("event_id", e);
            out.add(o);
        }
        return json(data(out));
    }

    private Reply questionFilters(String e) {
        JsonObject out = new JsonObject();
        for (JsonElement el : where(table("questions_filters"), "event_id", e))
            out.add(str(el.getAsJsonObject(), "id"), without(el.getAsJsonObject(), "event_id"));
        return json(out);
    }

    private Reply questionFilterResponses(String e) {
        JsonObject out = new JsonObject();
        for (JsonElement el : where(table("questions_filters_responses"), "event_id", e))
            out.add(str(el.getAsJsonObject(), "attendee_id"), el.getAsJsonObject().get("responses"));
        return json(out);
    }

    // ---- speakers, sponsors, sessions, exhibitors

    private String averageRate(String type, String id) {
        float sum = 0;
        int n = 0;
        for (JsonElement el : table("rates")) {
            JsonObject r = el.getAsJsonObject();
            if (str(r, "type").equals(type) && str(r, "resource_id").equals(id)) {
                sum += Float.parseFloat(str(r, "rate"));
                n++;
            }
        }
        return n == 0 ? "0" : String.valueOf(sum / n);
    }

    private JsonObject speakerJson(JsonObject sp) {
        JsonObject o = without(sp, "event_id");
        o.addProperty("rate", averageRate("speaker", str(sp, "id")));
        return o;
    }

    private Reply speakers(Req req, String e) {
        List<String> s = req.seg;
        JsonArray list = where(table("speakers"), "event_id", e);
        if (s.size() == 3) {
            JsonArray out = new JsonArray();
            for (JsonElement el : list) out.add(speakerJson(el.getAsJsonObject()));
            return json(data(out));
        }
        if (s.get(3).equals("likes")) return json(likes(str(requireUser(req, null), "id"), "speaker", e));
        JsonObject sp = find(list, "id", s.get(3));
        if (sp == null) throw notFound("Speaker");
        if (s.size() == 4) return json(speakerJson(sp));
        switch (s.get(4)) {
            case "files":
                return json(files(e, "speakers", s.get(3)));
            case "sessions": {
                JsonObject u = tokenUser(req);
                JsonObject att = attendeeOf(u, e);
                JsonArray out = new JsonArray();
                for (JsonElement el : where(table("sessions"), "event_id", e)) {
                    JsonObject se = el.getAsJsonObject();
                    if (!se.getAsJsonArray("speakers").contains(new JsonPrimitive(s.get(3)))) continue;
                    JsonObject o = sessionJson(se, att == null ? null : str(att, "id"));
                    // The speaker's sessions carry the fields of SessionPonent as well.
                    o.addProperty("speaker_id", s.get(3));
                    o.addProperty("session_color", o.has("stream") ? str(o.getAsJsonObject("stream"), "color") : "");
                    o.addProperty("type", "session");
                    o.addProperty("max_attendees", str(se, "register_capacity"));
                    o.addProperty("languaje", str(event(e), "default_languaje"));
                    o.addProperty("private", "0");
                    o.addProperty("register_per_session", se.get("is_registrable").getAsBoolean() ? "1" : "0");
                    o.addProperty("speakers_alias", "");
                    o.addProperty("translation_complete", "1");
                    out.add(o);
                }
                return json(out);
            }
            case "share_url":
                return share(e, "speakers", s.get(3));
            case "webview_speaker_survey":
                return html("Speaker survey", "Survey about " + str(sp, "fullname"));
            default:
                throw notFound("Resource");
        }
    }

    private Reply sponsors(Req req, String e) {
        List<String> s = req.seg;
        JsonArray list = where(table("sponsors"), "event_id", e);
        if (s.size() == 3) return json(data(byCategory(list)));
        if (s.get(3).equals("likes")) return json(likes(str(requireUser(req, null), "id"), "sponsor", e));
        JsonObject sp = find(list, "id", s.get(3));
        if (sp == null) throw notFound("Sponsor");
        if (s.size() == 4) return json(sp);
        if (s.get(4).equals("files")) return json(files(e, "sponsors", s.get(3)));
        if (s.get(4).equals("share_url")) return share(e, "sponsors", s.get(3));
        throw notFound("Resource");
    }

    /** The sponsors grouped by category, in the categories' order (the app adds a header at each change). */
    private JsonArray byCategory(JsonArray sponsors) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement el : sponsors) list.add(el.getAsJsonObject());
        JsonArray categories = table("sponsor_categories");
        list.sort(Comparator.comparingInt(sp -> {
            JsonObject category = find(categories, "id", str(sp, "category_id"));
            return category == null ? Integer.MAX_VALUE : category.get("order").getAsInt();
        }));
        JsonArray out = new JsonArray();
        list.forEach(out::add);
        return out;
    }

    /** A session as the app parses it; user_register for the given attendee. */
    private JsonObject sessionJson(JsonObject se, String attendeeId) {
        JsonObject o = without(se, "speakers");
        o.addProperty("rate", averageRate("session", str(se, "id")));
        o.addProperty("user_register", attendeeId != null && isRegistered(attendeeId, str(se, "id")));
        JsonObject stream = find(table("streams"), "id", str(se, "event_stream_id"));
        if (stream != null) o.add("stream", without(stream, "event_id"));
        return o;
    }

    private Reply sessions(Req req, String e) {
        List<String> s = req.seg;
        JsonArray list = where(table("sessions"), "event_id", e);
        JsonObject u = tokenUser(req);
        JsonObject att = attendeeOf(u, e);
        String attId = att == null ? null : str(att, "id");
        if (s.size() == 3) {
            JsonArray out = new JsonArray();
            for (JsonElement el : list) out.add(sessionJson(el.getAsJsonObject(), attId));
            return json(out);
        }
        switch (s.get(3)) {
            case "likes":
                return json(likes(str(requireUser(req, null), "id"), "session", e));
            case "days":
                return json(where(table("days"), "event_id", e));
            case "agenda_data": {
                JsonObject o = new JsonObject();
                o.add("streams", stripAll(where(table("streams"), "event_id", e), "event_id"));
                o.add("days", where(table("days"), "event_id", e));
                o.add("rooms", where(table("rooms"), "event_id", e));
                return json(o);
            }
            default:
                break;
        }
        JsonObject se = find(list, "id", s.get(3));
        if (se == null) throw notFound("Session");
        if (s.size() == 4) return json(sessionJson(se, attId));
        switch (s.get(4)) {
            case "speakers": {
                JsonArray out = new JsonArray();
                for (JsonElement id : se.getAsJsonArray("speakers")) {
                    JsonObject sp = find(table("speakers"), "id", id.getAsString());
                    if (sp != null) out.add(speakerJson(sp));
                }
                return json(out);
            }
            case "files":
                return json(files(e, "sessions", s.get(3)));
            case "share_url":
                return share(e, "sessions", s.get(3));
            case "webview_session_survey":
                return html("Session survey", "Survey about " + str(se, "title"));
            default:
                throw notFound("Resource");
        }
    }

    private JsonArray files(String e, String type, String id) {
        JsonArray out = new JsonArray();
        for (JsonElement el : table("files")) {
            JsonObject f = el.getAsJsonObject();
            if (str(f, "event_id").equals(e) && str(f, "resource_type").equals(type) && str(f, "resource_id").equals(id))
                out.add(without(f, "event_id", "resource_type", "resource_id"));
        }
        return out;
    }

    private Reply exhibitors(Req req, String e) {
        List<String> s = req.seg;
        JsonArray list = where(table("exhibitors"), "event_id", e);
        if (s.size() == 3) return json(data(list));
        if (s.get(3).equals("likes")) return json(likes(str(requireUser(req, null), "id"), "exhibitor", e));
        if (s.get(3).equals("categories")) {
            JsonObject o = new JsonObject();
            o.add("groups", stripAll(where(table("exhibitor_groups"), "event_id", e), "event_id"));
            o.add("categories", stripAll(where(table("exhibitor_categories"), "event_id", e), "event_id"));
            return json(o);
        }
        JsonObject ex = find(list, "id", s.get(3));
        if (ex == null) throw notFound("Exhibitor");
        if (s.size() == 4) return json(ex);
        if (s.get(4).equals("files")) return json(files(e, "exhibitors", s.get(3)));
        throw notFound("Resource");
    }

    // ---- leads and one-to-one

    private Reply leads(Req req, String e) {
        JsonObject u = requireUser(req, null);
        if (req.method.equals("GET")) {
            JsonArray out = new JsonArray();
            for (JsonElement el : table("leads")) {
                JsonObject l = el.getAsJsonObject();
                if (str(l, "event_id").equals(e) && str(l, "user_id").equals(str(u, "id"))) out.add(leadJson(l));
            }
            return json(out);
        }
        String attendeeId = req.param("attendee_id");
        if (find(where(table("attendees"), "event_id", e), "id", attendeeId) == null)
            throw new Fail(404, "attendee_not_found", "Attendee not found");
        JsonObject lead = null;
        for (JsonElement el : table("leads")) {
            JsonObject l = el.getAsJsonObject();
            if (str(l, "event_id").equals(e) && str(l, "user_id").equals(str(u, "id")) && str(l, "attendee_id").equals(attendeeId))
                lead = l;
        }
        if (lead == null) {
            lead = new JsonObject();
            lead.addProperty("id", nextId("leads", 3000));
            lead.addProperty("event_id", e);
            lead.addProperty("user_id", str(u, "id"));
            lead.addProperty("attendee_id", attendeeId);
            table("leads").add(lead);
        }
        lead.addProperty("note", req.param("note") == null ? "" : req.param("note"));
        lead.addProperty("rate", req.param("rate") == null ? "0" : req.param("rate"));
        lead.addProperty("share_my_contact", "true".equals(req.param("share_my_contact")) || "1".equals(req.param("share_my_contact")));
        return json(leadJson(lead));
    }

    private static JsonObject leadJson(JsonObject l) {
        return without(l, "event_id", "share_my_contact");
    }

    private Reply oneToOne(Req req, String e) {
        if ("confirmed_meetings".equals(req.seg(3))) {
            JsonObject att = attendeeOf(requireUser(req, null), e);
            JsonArray out = new JsonArray();
            for (JsonElement el : where(table("meetings"), "event_id", e)) {
                JsonArray who = el.getAsJsonObject().getAsJsonArray("attendees");
                if (att == null || !who.contains(new JsonPrimitive(str(att, "id")))) continue;
                JsonObject m = without(el.getAsJsonObject(), "event_id", "attendees");
                JsonArray members = new JsonArray();
                for (JsonElement id : who) {
                    JsonObject other = find(table("attendees"), "id", id.getAsString());
                    if (other == null || id.getAsString().equals(str(att, "id"))) continue;
                    JsonObject mm = new JsonObject();
                    for (String k : new String[]{"first_name", "last_name", "user_id", "company", "role"}) mm.add(k, other.get(k));
                    mm.add("photo", other.get("photo_url"));
                    members.add(mm);
                }
                m.add("members", members);
                out.add(m);
            }
            return json(out);
        }
        if ("autologin".equals(req.seg(3))) return html("Meetings", "One-to-one meetings of event " + e);
        throw notFound("Resource");
    }

    // ---- users...

    private Reply users(Req req) {
        List<String> s = req.seg;
        String a = req.seg(1);
        if (a == null) throw notFound("Resource");
        switch (a) {
            case "login_methods":
                return loginMethods(req);
            case "login":
                return login(req);
            case "otp_request":
                return otpRequest(req);
            case "consume_otp":
                return consumeOtp(req);
            case "login_otp":
                return loginOtp(req);
            case "reset_password":
                return resetPassword(req);
            case "follows_users": // users/follows_users/{event}: bulk follow
                return bulkLikes(req, null, "attendee", req.seg(2), true);
            case "likes_sessions":
                return bulkLikes(req, null, "session", req.seg(2), true);
            case "delete_likes_sessions":
                return bulkLikes(req, null, "session", req.seg(2), false);
            default:
                break;
        }
        String userId = a;
        if (s.size() == 2) return getUser(req, userId);
        String kind = s.get(2);
        switch (kind) {
            case "firebase_uid": {
                JsonObject u = user(userId);
                if (u == null) throw notFound("User");
                JsonObject o = new JsonObject();
                o.add("uid", u.get("firebase_uid"));
                return json(o);
            }
            case "update_profile":
                return updateProfile(req, userId);
            case "save_photo":
                return savePhoto(req, userId);
            case "notes":
                return notes(req, userId, req.seg(3));
            case "terms":
                return terms(req, userId);
            case "like_session":
                return like(req, userId, "session", req.seg(3));
            case "like_speaker":
                return like(req, userId, "speaker", req.seg(3));
            case "like_sponsor":
                return like(req, userId, "sponsor", req.seg(3));
            case "like_exhibitor":
                return like(req, userId, "exhibitor", req.seg(3));
            case "follow_user":
                return follow(req, userId, req.seg(3));
            case "rate_session":
                return rate(req, userId, "session", req.seg(3));
            case "rate_speaker":
                return rate(req, userId, "speaker", req.seg(3));
            case "likes_speakers":
                return bulkLikes(req, userId, "speaker", null, true);
            case "delete_likes_speakers":
                return bulkLikes(req, userId, "speaker", null, false);
            case "likes_sponsors":
                return bulkLikes(req, userId, "sponsor", req.seg(3), true);
            case "delete_likes_sponsors":
                return bulkLikes(req, userId, "sponsor", req.seg(3), false);
            case "delete_follows_users":
                return bulkLikes(req, userId, "attendee", null, false);
            default:
                throw notFound("Resource");
        }
    }

    private Reply loginMethods(Req req) {
        JsonObject u = userByMail(req.param("user"));
        if (u == null) throw new Fail(404, "user_not_found", "User not found");
        JsonObject o = new JsonObject();
        o.add("methods", u.get("login_methods"));
        return json(o);
    }

    private static boolean hasMethod(JsonObject u, String m) {
        return u.getAsJsonArray("login_methods").contains(new JsonPrimitive(m));
    }

    /** The client to log into: the one asked for, else the only one; several give "Multiple clients". */
    private String chooseClient(JsonObject u, String clientId) {
        JsonArray clients = u.getAsJsonArray("clients");
        if (clientId != null && !clientId.isEmpty()) {
            if (!clients.contains(new JsonPrimitive(clientId))) throw new Fail(403, "not_allowed", "Action not allowed");
            return clientId;
        }
        if (clients.size() == 1) return clients.get(0).getAsString();
        JsonObject err = new JsonObject();
        err.addProperty("status", "409");
        err.addProperty("code", "multiple_clients");
        err.addProperty("msg", "Multiple clients");
        err.addProperty("detail", "Choose a client");
        JsonArray list = new JsonArray();
        for (JsonElement c : clients) {
            JsonObject client = find(table("clients"), "id", c.getAsString());
            JsonObject o = new JsonObject();
            o.add("id", client.get("id"));
            o.add("name", client.get("name"));
            list.add(o);
        }
        err.add("clients", list);
        throw new MultipleClients(err);
    }

    /** The "Multiple clients" error, whose body also lists the clients. */
    private static final class MultipleClients extends Fail {
        final JsonObject body;

        MultipleClients(JsonObject body) {
            super(409, "multiple_clients", "Multiple clients");
            this.body = body;
        }
    }

    private Reply login(Req req) {
        JsonObject u = userByMail(req.param("user"));
        String password = req.param("password");
        if (u == null || !hasMethod(u, "password") || password == null || !password.equals(str(u, "password")))
            throw new Fail(403, "incorrect_details", "Incorrect details");
        String client;
        try {
            client = chooseClient(u, req.param("client_id"));
        } catch (MultipleClients m) {
            return new Reply(409, "application/json", m.body.toString());
        }
        return json(userInfo(u, issueUserToken(u, client)));
    }

    /** Issues a six-digit code for the mail; the test reads it with lastCodeFor (the mail). */
    private Reply otpRequest(Req req) {
        JsonObject u = userByMail(req.param("user"));
        if (u == null || !hasMethod(u, "otp")) throw new Fail(404, "user_not_found", "User not found");
        for (JsonElement e : state.getAsJsonArray("otps"))
            if (str(e.getAsJsonObject(), "email").equalsIgnoreCase(str(u, "email"))) e.getAsJsonObject().addProperty("used", true);
        JsonObject o = new JsonObject();
        o.addProperty("email", str(u, "email"));
        o.addProperty("code", String.format("%06d", RANDOM.nextInt(1000000)));
        o.addProperty("used", false);
        o.addProperty("issued_at", System.currentTimeMillis());
        state.getAsJsonArray("otps").add(o);
        // The app types this answer as a String: a bare JSON string parses as a success.
        return json(new JsonPrimitive("sent"));
    }

    private static final long OTP_LIFETIME_MS = 10 * 60 * 1000;

    private Reply consumeOtp(Req req) {
        JsonObject u = userByMail(req.param("user"));
        String code = req.param("otp");
        if (u == null) throw new Fail(401, "unauthorized", "Unauthorized");
        JsonObject match = null;
        for (JsonElement e : state.getAsJsonArray("otps")) {
            JsonObject o = e.getAsJsonObject();
            if (str(o, "email").equalsIgnoreCase(str(u, "email")) && str(o, "code").equals(code)) match = o;
        }
        if (match == null) throw new Fail(401, "unauthorized", "Unauthorized");
        if (match.get("used").getAsBoolean() || System.currentTimeMillis() - match.get("issued_at").getAsLong() > OTP_LIFETIME_MS)
            throw new Fail(410, "otp_expired", "Expired code");
        match.addProperty("used", true);
        JsonObject auth = new JsonObject();
        auth.addProperty("auth_token", newToken(16));
        auth.addProperty("user_id", str(u, "id"));
        auth.addProperty("used", false);
        state.getAsJsonArray("auth_tokens").add(auth);
        JsonArray clients = new JsonArray();
        for (JsonElement c : u.getAsJsonArray("clients")) {
            JsonObject client = find(table("clients"), "id", c.getAsString());
            JsonObject cl = new JsonObject();
            JsonObject cu = new JsonObject();
            cu.addProperty("id", str(u, "id"));
            cl.add("user", cu);
            cl.add("client", client.deepCopy());
            clients.add(cl);
        }
        JsonObject o = new JsonObject();
        o.add("auth_token", auth.get("auth_token"));
        o.add("clients", clients);
        return json(o);
    }

    private Reply loginOtp(Req req) {
        JsonObject auth = find(state.getAsJsonArray("auth_tokens"), "auth_token", req.param("auth_token"));
        if (auth == null || auth.get("used").getAsBoolean()) throw new Fail(401, "unauthorized", "Unauthorized");
        JsonObject u = user(str(auth, "user_id"));
        String client;
        try {
            client = chooseClient(u, req.param("client_id"));
        } catch (MultipleClients m) {
            return new Reply(409, "application/json", m.body.toString());
        }
        auth.addProperty("used", true);
        return json(userInfo(u, issueUserToken(u, client)));
    }

    private Reply resetPassword(Req req) {
        String mail = req.param("email");
        JsonObject r = new JsonObject();
        r.addProperty("email", mail);
        r.addProperty("known", userByMail(mail) != null);
        r.addProperty("requested_at", now());
        table("password_resets").add(r);
        JsonObject o = new JsonObject();
        o.addProperty("msg", "If the mail is known, a reset link was sent");
        return json(o);
    }

    private Reply getUser(Req req, String userId) {
        JsonObject u = user(userId);
        if (u == null) throw notFound("User");
        JsonObject me = tokenUser(req);
        String token = null;
        if (me != null && str(me, "id").equals(userId)) token = req.header("User-Token") != null ? req.header("User-Token") : req.param("user_token");
        return json(userInfo(u, token));
    }

    private static final String[] PROFILE_FIELDS = {"first_name", "last_name", "company", "role", "long_bio", "site_url",
            "facebook_url", "linkedin_url", "twitter_user", "phone", "motto", "latitude", "longitude"};

    /** Stores the profile fields sent (form or JSON) on the user and on the user's attendee records. */
    private Reply updateProfile(Req req, String userId) {
        JsonObject u = requireUser(req, userId);
        for (String k : PROFILE_FIELDS) {
            String v = req.param(k);
            if (v == null || v.equals("null")) continue;
            u.addProperty(k, v);
            for (JsonElement el : table("attendees")) {
                JsonObject a = el.getAsJsonObject();
                if (str(a, "user_id").equals(str(u, "id")) && a.has(k)) a.addProperty(k, v);
            }
        }
        return json(userInfo(u, req.header("User-Token")));
    }

    /** The body is the photo's bytes; answers {"photo_url", "user"}. */
    private Reply savePhoto(Req req, String userId) {
        JsonObject u = requireUser(req, userId);
        if (req.body.length == 0) throw new Fail(400, "no_photo", "No photo sent");
        String url = "/img/users/" + str(u, "id") + "-" + (table("photos").size() + 1) + ".jpg";
        JsonObject p = new JsonObject();
        p.addProperty("user_id", str(u, "id"));
        p.addProperty("url", url);
        p.addProperty("size", req.body.length);
        p.addProperty("content_type", req.header("Content-Type"));
        table("photos").add(p);
        u.addProperty("photo_url", url);
        for (JsonElement el : table("attendees"))
            if (str(el.getAsJsonObject(), "user_id").equals(str(u, "id"))) el.getAsJsonObject().addProperty("photo_url", url);
        JsonObject o = userInfo(u, req.header("User-Token"));
        o.addProperty("photo_url", url);
        return json(o);
    }

    private Reply notes(Req req, String userId, String noteId) {
        JsonObject u = requireUser(req, userId);
        if (req.method.equals("GET")) {
            JsonArray out = where(table("notes"), "user_id", str(u, "id"));
            if (noteId != null) {
                JsonObject n = find(out, "id", noteId);
                if (n == null) throw notFound("Note");
                return json(n);
            }
            return json(out);
        }
        JsonObject n;
        if (noteId != null) {
            n = find(table("notes"), "id", noteId);
            if (n == null || !str(n, "user_id").equals(str(u, "id"))) throw notFound("Note");
            if (req.method.equals("DELETE")) {
                table("notes").remove(n);
                return json(n);
            }
        } else {
            n = new JsonObject();
            n.addProperty("id", nextId("notes", 5000));
            n.addProperty("user_id", str(u, "id"));
            n.addProperty("resource_type", req.param("resource_type"));
            n.addProperty("resource_id", req.param("resource_id"));
            table("notes").add(n);
        }
        n.addProperty("note", req.param("note"));
        return json(n);
    }

    /** GET lists the terms with the user's accepted flag; POST accepts "ids" at "versions" (comma separated, same order). */
    private Reply terms(Req req, String userId) {
        JsonObject u = requireUser(req, userId);
        if (!req.method.equals("GET")) {
            String ids = req.param("ids");
            if (ids == null || ids.isEmpty()) throw new Fail(400, "no_terms", "No terms sent");
            String[] idList = ids.split(",");
            String[] versions = req.param("versions") == null ? new String[0] : req.param("versions").split(",");
            for (int i = 0; i < idList.length; i++) {
                JsonObject t = find(table("terms"), "id", idList[i].trim());
                if (t == null) throw notFound("Term");
                String version = i < versions.length ? versions[i].trim() : str(t, "version");
                if (!version.equals(str(t, "version"))) throw new Fail(409, "old_version", "Terms version is not current");
                if (accepted(u, t)) continue;
                JsonObject a = new JsonObject();
                a.addProperty("user_id", str(u, "id"));
                a.addProperty("term_id", str(t, "id"));
                a.addProperty("version", version);
                table("terms_accepted").add(a);
            }
        }
        JsonArray out = new JsonArray();
        for (JsonElement el : table("terms")) {
            JsonObject t = el.getAsJsonObject().deepCopy();
            t.addProperty("accepted", accepted(u, t));
            out.add(t);
        }
        return json(out);
    }

    private boolean accepted(JsonObject u, JsonObject term) {
        for (JsonElement el : table("terms_accepted")) {
            JsonObject a = el.getAsJsonObject();
            if (str(a, "user_id").equals(str(u, "id")) && str(a, "term_id").equals(str(term, "id"))
                    && str(a, "version").equals(str(term, "version"))) return true;
        }
        return false;
    }

    // ---- likes and rates

    private static final Map<String, String> LIKE_TABLES = new LinkedHashMap<>();

    static {
        LIKE_TABLES.put("session", "sessions");
        LIKE_TABLES.put("speaker", "speakers");
        LIKE_TABLES.put("sponsor", "sponsors");
        LIKE_TABLES.put("exhibitor", "exhibitors");
        LIKE_TABLES.put("attendee", "attendees");
    }

    /** The liked resource of that type (its event comes from it), or a 404. */
    private JsonObject likedResource(String type, String id) {
        JsonObject r = find(table(LIKE_TABLES.get(type)), "id", id);
        if (r == null) throw notFound(type.substring(0, 1).toUpperCase() + type.substring(1));
        return r;
    }

    /** Ids the user liked of that type in the event (every event when eventId is null). */
    private JsonArray likes(String userId, String type, String eventId) {
        JsonArray out = new JsonArray();
        for (JsonElement el : table("likes")) {
            JsonObject l = el.getAsJsonObject();
            if (str(l, "user_id").equals(userId) && str(l, "type").equals(type) && (eventId == null || str(l, "event_id").equals(eventId)))
                out.add(l.get("resource_id"));
        }
        return out;
    }

    private void setLike(String userId, String type, String id, boolean on) {
        JsonObject r = likedResource(type, id);
        JsonArray all = table("likes");
        boolean had = false;
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject l = all.get(i).getAsJsonObject();
            if (str(l, "user_id").equals(userId) && str(l, "type").equals(type) && str(l, "resource_id").equals(id)) {
                had = true;
                if (!on) all.remove(i);
            }
        }
        if (on && !had) {
            JsonObject l = new JsonObject();
            l.addProperty("user_id", userId);
            l.addProperty("type", type);
            l.addProperty("event_id", str(r, "event_id"));
            l.addProperty("resource_id", id);
            all.add(l);
        }
    }

    /** POST (or PUT) likes one item, DELETE unlikes it; GET tells whether it is liked. */
    private Reply like(Req req, String userId, String type, String id) {
        JsonObject u = requireUser(req, userId);
        if (!req.method.equals("GET")) setLike(str(u, "id"), type, id, !req.method.equals("DELETE"));
        else likedResource(type, id);
        JsonObject o = new JsonObject();
        o.addProperty("user_id", str(u, "id"));
        o.addProperty("type", type);
        o.addProperty("resource_id", id);
        o.addProperty("liked", likes(str(u, "id"), type, null).contains(new JsonPrimitive(id)));
        return json(o);
    }

    /**
     * Follows (POST/PUT) or unfollows (DELETE) a user: the app names the followed attendee by its
     * user id, so the like keeps that user id, once per event the user attends.
     */
    private Reply follow(Req req, String userId, String followed) {
        JsonObject u = requireUser(req, userId);
        JsonArray events = new JsonArray();
        for (JsonElement el : where(table("attendees"), "user_id", followed)) events.add(el.getAsJsonObject().get("event_id"));
        if (events.isEmpty()) throw notFound("Attendee");
        JsonArray all = table("likes");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject l = all.get(i).getAsJsonObject();
            if (str(l, "user_id").equals(str(u, "id")) && str(l, "type").equals("attendee") && str(l, "resource_id").equals(followed))
                all.remove(i);
        }
        boolean on = !req.method.equals("DELETE") && !req.method.equals("GET");
        for (JsonElement ev : (on ? events : new JsonArray())) {
            JsonObject l = new JsonObject();
            l.addProperty("user_id", str(u, "id"));
            l.addProperty("type", "attendee");
            l.add("event_id", ev);
            l.addProperty("resource_id", followed);
            all.add(l);
        }
        JsonObject o = new JsonObject();
        o.addProperty("user_id", str(u, "id"));
        o.addProperty("type", "attendee");
        o.addProperty("resource_id", followed);
        o.addProperty("liked", on);
        return json(o);
    }

    /**
     * The offline favourites sent in one go: every id in the body (any parameter, a list in any
     * separator or JSON) that names an item of that type is liked or unliked. Answers the ids the
     * user now likes.
     */
    private Reply bulkLikes(Req req, String userId, String type, String eventId, boolean on) {
        JsonObject u = requireUser(req, userId);
        for (String v : req.form.values()) {
            if (v == null) continue;
            for (String p : v.split("[^A-Za-z0-9_-]+")) {
                if (p.isEmpty() || find(table(LIKE_TABLES.get(type)), "id", p) == null) continue;
                setLike(str(u, "id"), type, p, on);
            }
        }
        return json(likes(str(u, "id"), type, eventId));
    }

    /** GET answers {"rate": n} for the user ("0" when none); PUT or POST stores the "rate" sent. */
    private Reply rate(Req req, String userId, String type, String id) {
        JsonObject u = requireUser(req, userId);
        JsonObject resource = find(table(type + "s"), "id", id);
        if (resource == null) throw notFound(type);
        JsonObject mine = null;
        for (JsonElement el : table("rates")) {
            JsonObject r = el.getAsJsonObject();
            if (str(r, "user_id").equals(str(u, "id")) && str(r, "type").equals(type) && str(r, "resource_id").equals(id)) mine = r;
        }
        if (!req.method.equals("GET")) {
            String value = req.param("rate");
            float f;
            try {
                f = Float.parseFloat(value);
            } catch (Exception e) {
                throw new Fail(400, "bad_rate", "Invalid rate");
            }
            if (f < 0 || f > 5) throw new Fail(400, "bad_rate", "Invalid rate");
            if (mine == null) {
                mine = new JsonObject();
                mine.addProperty("user_id", str(u, "id"));
                mine.addProperty("type", type);
                mine.addProperty("resource_id", id);
                table("rates").add(mine);
            }
            mine.addProperty("rate", String.valueOf(f));
        }
        JsonObject o = new JsonObject();
        o.addProperty("rate", mine == null ? "0" : str(mine, "rate"));
        return json(o);
    }

    // ---- the rest

    private Reply videocall(Req req) {
        requireUser(req, null);
        JsonObject v = find(table("videocalls"), "marker", req.seg(1));
        if (v == null) throw notFound("Video call");
        JsonObject o = new JsonObject();
        o.add("session_id", v.get("session_id"));
        o.add("token", v.get("token"));
        return json(o);
    }

    private Reply push(Req req) {
        JsonObject p = new JsonObject();
        for (Map.Entry<String, String> e : req.form.entrySet()) p.addProperty(e.getKey(), e.getValue());
        table("pushes").add(p);
        return json(p);
    }
}
