package com.velvotix.app.business.server;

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
import com.velvotix.app.business.common.ReqParamsCons;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stands in for the app's back end (the host of BuildConfig.HOST, and the version check that the
 * app sends to an absolute URL). It is not that server rebuilt: it is a small working replacement
 * on the JDK's com.sun.net.httpserver and Gson, bound to 127.0.0.1 only. It keeps its data in
 * memory, starting from data.json beside it, and computes every answer from what it holds, so a
 * change made through one path shows in the next read. Request bodies are the JSON objects that
 * Retrofit makes of ApiService's {@code @Body} maps; their fields are read by the app's
 * ReqParamsCons names (or the literal names the app uses). Answers are HttpResult JSON
 * {status, errMsg, body}, status 0 on success and 1 with a message the app shows otherwise; the
 * paths that ApiService declares as returning a bean directly get that bean, with status "0" or
 * "1" in it. An SMS code that it "sends" is printed on its log.
 *
 * main(port) serves until the process ends and prints the URL to give the app as the system
 * property api.host; tests call start(0) and stop(). Part 2 of the paths is added by the class
 * Part2Routes of this package: its static register(BackendServer) is called by start() and
 * registers its routes with route()/rawRoute() on the same state(), whose collections are those
 * of data.json; a handler that returns a Reply sets the HTTP status and headers itself.
 */
public class BackendServer {

    /**
     * Answers one request: the body of the HttpResult, or the whole bean of a raw route; a byte[]
     * is sent as it is (application/octet-stream).
     */
    public interface Handler {
        Object handle(Request request);
    }

    /** A failed request: the answer gets an error status and this message. */
    public static class Fail extends RuntimeException {
        public Fail(String message) {
            super(message);
        }
    }

    public static Fail fail(String message) {
        return new Fail(message);
    }

    /** An answer of its own (the OSS object requests): an HTTP status, headers and the body bytes. */
    public static class Reply {
        public final int code;
        public final byte[] bytes;
        public final Map<String, String> headers = new HashMap<>();

        public Reply(int code, byte[] bytes) {
            this.code = code;
            this.bytes = bytes;
        }
    }

    /** One request: its path variables, query, body bytes and the JSON object in them. */
    public static class Request {
        public final HttpExchange exchange;
        public final Map<String, String> vars;
        public final Map<String, String> query;
        public final byte[] bytes;
        public final JsonObject body;

        Request(HttpExchange exchange, Map<String, String> vars, Map<String, String> query, byte[] bytes) {
            this.exchange = exchange;
            this.vars = vars;
            this.query = query;
            this.bytes = bytes;
            JsonObject json = null;
            String text = new String(bytes, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{")) {
                json = new JsonParser().parse(text).getAsJsonObject();
            }
            this.body = json == null ? new JsonObject() : json;
        }

        public String path(String name) {
            return vars.get(name);
        }

        public long pathLong(String name) {
            try {
                return Long.parseLong(vars.get(name));
            } catch (NumberFormatException e) {
                throw fail("参数错误: " + name);
            }
        }

        /** A body field as text, or null when it is not there. */
        public String str(String key) {
            JsonElement e = body.get(key);
            if (e == null || e.isJsonNull()) {
                return null;
            }
            return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        /** A body field that must be there and not be empty. */
        public String need(String key) {
            String v = str(key);
            if (v == null || v.trim().isEmpty()) {
                throw fail("缺少参数: " + key);
            }
            return v.trim();
        }

        public long needLong(String key) {
            try {
                return Long.parseLong(need(key));
            } catch (NumberFormatException e) {
                throw fail("参数错误: " + key);
            }
        }
    }

    /** The server's data: data.json's collections as Gson trees, changed in place by the routes. */
    public static class State {
        public final JsonObject data;
        /** The last SMS login code sent to each phone. */
        public final Map<String, String> smsCodes = new HashMap<>();
        public final long startTime = System.currentTimeMillis();

        State(JsonObject data) {
            this.data = data;
            resolveTimes(data);
        }

        /** The collection of that name (made empty when data.json has none). */
        public JsonArray list(String name) {
            if (!data.has(name)) {
                data.add(name, new JsonArray());
            }
            return data.getAsJsonArray(name);
        }

        public List<JsonObject> findAll(String list, String key, Object value) {
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement e : list(list)) {
                if (eq(e.getAsJsonObject().get(key), value)) {
                    out.add(e.getAsJsonObject());
                }
            }
            return out;
        }

        public JsonObject find(String list, String key, Object value) {
            List<JsonObject> all = findAll(list, key, value);
            return all.isEmpty() ? null : all.get(0);
        }

        /** One more than the highest value of that key in the collection. */
        public long nextId(String list, String key) {
            long max = 0;
            for (JsonElement e : list(list)) {
                max = Math.max(max, num(e.getAsJsonObject(), key));
            }
            return max + 1;
        }

        /**
         * Turns the times of data.json into epoch milliseconds: "now-90m", "now+2h" stay within
         * today (so that today's data still is today's when the server starts early or late),
         * "now-1d" moves by whole days.
         */
        private void resolveTimes(JsonElement e) {
            if (e.isJsonObject()) {
                for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                    Long t = time(en.getValue());
                    if (t != null) {
                        en.setValue(new JsonPrimitive(t));
                    } else {
                        resolveTimes(en.getValue());
                    }
                }
            } else if (e.isJsonArray()) {
                for (JsonElement item : e.getAsJsonArray()) {
                    resolveTimes(item);
                }
            }
        }

        private Long time(JsonElement e) {
            if (!e.isJsonPrimitive() || !e.getAsJsonPrimitive().isString()) {
                return null;
            }
            Matcher m = Pattern.compile("now([+-]\\d+)([mhd])").matcher(e.getAsString());
            if (!m.matches()) {
                return null;
            }
            long n = Long.parseLong(m.group(1));
            if ("d".equals(m.group(2))) {
                return startTime + n * 24 * 3600000L;
            }
            long t = startTime + n * ("h".equals(m.group(2)) ? 3600000L : 60000L);
            long dayStart = startOfDay(startTime);
            return Math.min(Math.max(t, dayStart + 60000L), dayStart + 24 * 3600000L - 60000L);
        }
    }

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private static class Route {
        final String method;
        final String[] parts;
        final boolean raw;
        final Handler handler;
        final int literals;

        Route(String method, String pattern, boolean raw, Handler handler) {
            this.method = method;
            this.parts = pattern.split("/");
            this.raw = raw;
            this.handler = handler;
            int n = 0;
            for (String p : parts) {
                n += p.startsWith("{") ? 0 : 1;
            }
            this.literals = n;
        }

        Map<String, String> match(String m, List<String> segments) {
            if (!method.equals(m) || segments.size() != parts.length) {
                return null;
            }
            Map<String, String> vars = new HashMap<>();
            for (int i = 0; i < parts.length; i++) {
                if (parts[i].startsWith("{")) {
                    vars.put(parts[i].substring(1, parts[i].length() - 1), segments.get(i));
                } else if (!parts[i].equals(segments.get(i))) {
                    return null;
                }
            }
            return vars;
        }
    }

    private final HttpServer http;
    private final State state;
    private final List<Route> routes = new ArrayList<>();
    private final Random random = new Random();

    private BackendServer(HttpServer http, State state) {
        this.http = http;
        this.state = state;
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Back-end stand-in serving at " + server.url() + " (the app's api.host)");
    }

    /** Starts the server on that loopback port (0 = any free one) with the data of data.json. */
    public static BackendServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        BackendServer server = new BackendServer(http, new State(loadData()));
        server.routesPart1();
        Part2Routes.register(server);
        http.createContext("/", server::serve);
        http.start();
        return server;
    }

    private static JsonObject loadData() throws IOException {
        try (InputStream in = BackendServer.class.getResourceAsStream("data.json")) {
            return new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** The base URL, e.g. http://127.0.0.1:PORT/ (the value of the app's api.host). */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    public State state() {
        return state;
    }

    /** Serves METHOD pattern (e.g. "users/user/{userId}") with an HttpResult answer. */
    public void route(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, false, handler));
    }

    /** Serves a path whose answer is a bean of its own: the handler returns the whole bean. */
    public void rawRoute(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, true, handler));
    }

    /** A raw bean's success: {status:"0", errMsg:"", body}. */
    public static JsonObject rawOk(Object body) {
        JsonObject o = new JsonObject();
        o.addProperty("status", "0");
        o.addProperty("errMsg", "");
        if (body != null) {
            o.add("body", GSON.toJsonTree(body));
        }
        return o;
    }

    private void serve(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String rawPath = ex.getRequestURI().getRawPath();
        int code = 200;
        String note = "";
        Object out;
        try {
            List<String> segments = new ArrayList<>();
            for (String s : rawPath.split("/")) {
                if (!s.isEmpty()) {
                    segments.add(decode(s));
                }
            }
            Route best = null;
            Map<String, String> vars = null;
            for (Route r : routes) {
                Map<String, String> v = r.match(method, segments);
                if (v != null && (best == null || r.literals > best.literals)) {
                    best = r;
                    vars = v;
                }
            }
            if (best == null) {
                code = 404;
                note = "没有这个接口: " + method + " " + rawPath;
                out = result(404, note, null);
            } else {
                Request req = new Request(ex, vars, query(ex.getRequestURI().getRawQuery()), readAll(ex.getRequestBody()));
                synchronized (state) {
                    try {
                        Object body = best.handler.handle(req);
                        out = best.raw ? body : result(0, "", body);
                    } catch (Fail f) {
                        note = f.getMessage();
                        out = best.raw ? rawFail(note) : result(1, note, null);
                    }
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            code = 500;
            note = String.valueOf(e);
            out = result(500, note, null);
        }
        byte[] bytes;
        String type = "application/json; charset=UTF-8";
        if (out instanceof Reply) {
            code = ((Reply) out).code;
            bytes = ((Reply) out).bytes;
            type = "application/octet-stream";
        } else if (out instanceof byte[]) {
            bytes = (byte[]) out;
            type = "application/octet-stream";
        } else {
            bytes = GSON.toJson(out).getBytes(StandardCharsets.UTF_8);
        }
        System.out.println("[backend] " + method + " " + rawPath + " -> " + code + " " + note);
        ex.getResponseHeaders().set("Content-Type", type);
        if (out instanceof Reply) {
            ((Reply) out).headers.forEach(ex.getResponseHeaders()::set);
        }
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static JsonObject result(int status, String errMsg, Object body) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("errMsg", errMsg);
        o.add("body", body == null ? JsonNull.INSTANCE : GSON.toJsonTree(body));
        return o;
    }

    private static JsonObject rawFail(String errMsg) {
        JsonObject o = new JsonObject();
        o.addProperty("status", "1");
        o.addProperty("errMsg", errMsg);
        return o;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) {
            buf.write(b, 0, n);
        }
        return buf.toByteArray();
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s.replace("+", "%2B"), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int i = pair.indexOf('=');
                if (i > 0) {
                    q.put(decode(pair.substring(0, i)), decode(pair.substring(i + 1)));
                }
            }
        }
        return q;
    }

    // ---- small helpers on the JSON data, for the routes here and in Part2Routes ----

    public static boolean eq(JsonElement e, Object value) {
        return e != null && e.isJsonPrimitive() && e.getAsString().equals(String.valueOf(value));
    }

    public static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    public static long num(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : (long) e.getAsDouble();
    }

    public static double dbl(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    /** Stores a request value, as a number where it is one and the field holds no text. */
    public static void set(JsonObject o, String key, String value) {
        JsonElement old = o.get(key);
        boolean text = old != null && old.isJsonPrimitive() && old.getAsJsonPrimitive().isString();
        if (value == null) {
            o.add(key, JsonNull.INSTANCE);
        } else if (!text && value.matches("-?\\d{1,18}")) {
            o.addProperty(key, Long.parseLong(value));
        } else if (!text && value.matches("-?\\d+\\.\\d+")) {
            o.addProperty(key, Double.parseDouble(value));
        } else {
            o.addProperty(key, value);
        }
    }

    /** Copies every body field but the skipped ones into the object. */
    public static void copy(Request r, JsonObject to, String... skip) {
        outer:
        for (String key : r.body.keySet()) {
            for (String s : skip) {
                if (s.equals(key)) {
                    continue outer;
                }
            }
            set(to, key, r.str(key));
        }
    }

    /** Removes the fields a form left empty: no value (the app's Pond reads them as numbers). */
    private static void dropEmpty(JsonObject o) {
        o.entrySet().removeIf(e -> e.getValue().isJsonPrimitive() && e.getValue().getAsString().isEmpty());
    }

    /** Items start..start+size of the list. */
    public static <T> List<T> page(List<T> all, long start, long size) {
        int from = (int) Math.min(Math.max(start, 0), all.size());
        int to = (int) Math.min(from + Math.max(size, 0), all.size());
        return new ArrayList<>(all.subList(from, to));
    }

    public static long startOfDay(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /** The day of a time as the app writes it (yyyy-MM-dd, this machine's time zone). */
    public static String day(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(millis));
    }

    /** A user as FTUser: {id, nickname, phone, portriat, username}. */
    public JsonObject userView(JsonObject user) {
        JsonObject o = new JsonObject();
        o.addProperty("id", num(user, "id"));
        o.addProperty("nickname", str(user, "nickname"));
        o.addProperty("phone", str(user, "phone"));
        o.addProperty("portriat", str(user, "portriat"));
        o.addProperty("username", str(user, "username"));
        return o;
    }

    public JsonObject user(long id) {
        JsonObject u = state.find("users", "id", id);
        if (u == null) {
            throw fail("用户不存在");
        }
        return u;
    }

    private JsonObject site(long siteId) {
        JsonObject s = state.find("sites", "fishSiteId", siteId);
        if (s == null) {
            throw fail("钓场不存在");
        }
        return s;
    }

    private JsonObject shop(long shopId) {
        JsonObject s = state.find("shops", "shopId", shopId);
        if (s == null) {
            throw fail("店铺不存在");
        }
        return s;
    }

    /** The user of that phone, made when there is none yet (staff added by phone). */
    private JsonObject userByPhone(String phone) {
        if (phone == null || !phone.matches("1\\d{10}")) {
            throw fail("手机号码格式不正确");
        }
        JsonObject u = state.find("users", "phone", phone);
        if (u == null) {
            u = new JsonObject();
            u.addProperty("id", state.nextId("users", "id"));
            u.addProperty("phone", phone);
            u.addProperty("nickname", "用户" + phone.substring(7));
            u.addProperty("username", "");
            state.list("users").add(u);
        }
        return u;
    }

    /** The ids of "1,2,4," (all switched off: ""). */
    private static List<String> ids(String moduleIds) {
        if (moduleIds == null) {
            throw fail("缺少参数: moduleIds");
        }
        List<String> out = new ArrayList<>();
        for (String s : moduleIds.split(",")) {
            if (!s.trim().isEmpty()) {
                out.add(s.trim());
            }
        }
        return out;
    }

    // ---- part 1 of the paths ----

    private void routesPart1() {
        // start and sign-in
        route("GET", "welcome/get/{terminal}/{updatetime}", r -> {
            JsonObject w = state.find("welcome", "terminal", r.path("terminal"));
            if (w == null) {
                throw fail("没有欢迎页");
            }
            JsonObject o = w.deepCopy();
            // an unchanged image is not sent again: the app keeps the one it has
            if (r.path("updatetime").equals(str(w, "updatetime"))) {
                o.addProperty("content", "");
            }
            return o;
        });
        rawRoute("POST", "portal/sms/login", r -> {
            String mobile = r.need(ReqParamsCons.MOBILE);
            if (state.find("users", "phone", mobile) == null) {
                throw fail("该手机号未注册");
            }
            String code = String.format("%06d", random.nextInt(1000000));
            state.smsCodes.put(mobile, code);
            System.out.println("[backend] SMS to " + mobile + ": 您的登录验证码是 " + code);
            return rawOk(null);
        });
        route("POST", "users/b/login", r -> {
            String mobile = r.need(ReqParamsCons.MOBILE);
            JsonObject user = state.find("users", "phone", mobile);
            if (user == null) {
                throw fail("该手机号未注册");
            }
            String password = r.str(ReqParamsCons.PASSWORD);
            String code = r.str(ReqParamsCons.VERIFY_NUM) != null
                    ? r.str(ReqParamsCons.VERIFY_NUM) : r.str(ReqParamsCons.VERIFY);
            if (password != null) {
                if (!password.equals(str(user, "password"))) {
                    throw fail("密码错误");
                }
            } else if (code != null) {
                if (!code.equals(state.smsCodes.get(mobile))) {
                    throw fail("验证码错误");
                }
                state.smsCodes.remove(mobile);
            } else {
                throw fail("请输入密码或验证码");
            }
            return ftLogin(user);
        });
        route("GET", "users/user/{userId}", r -> userView(user(r.pathLong("userId"))));
        route("POST", "users/login/other", r -> {
            String openId = r.need(ReqParamsCons.OPEN_ID);
            JsonObject user = state.find("users", "openId", openId);
            if (user == null) {
                user = new JsonObject();
                user.addProperty("id", state.nextId("users", "id"));
                user.addProperty("openId", openId);
                user.addProperty("source", r.str(ReqParamsCons.SOURCE));
                user.addProperty("nickname", r.str(ReqParamsCons.NICKNAME));
                user.addProperty("portriat", r.str(ReqParamsCons.PORTRIAT));
                user.addProperty("sex", r.str(ReqParamsCons.SEX));
                state.list("users").add(user);
            }
            JsonObject login = new JsonObject();
            login.addProperty("userId", num(user, "id"));
            login.addProperty("fishSiteUid", num(user, "id"));
            login.addProperty("nickname", str(user, "nickname"));
            login.addProperty("phone", str(user, "phone"));
            login.addProperty("portriat", str(user, "portriat"));
            login.addProperty("userName", str(user, "username"));
            login.add("user", userView(user));
            // the session of the first site, else of the first shop, as the app stores a password login
            JsonObject identity = identity(user);
            if (identity.getAsJsonArray("site").size() > 0) {
                JsonObject site = identity.getAsJsonArray("site").get(0).getAsJsonObject();
                login.add("site", site);
                login.add("fishSiteId", site.get("fishSiteId"));
                login.add("fishSiteName", site.get("fishSiteName"));
                login.add("empStatus", site.get("empStatus"));
            } else if (identity.getAsJsonArray("shop").size() > 0) {
                JsonObject shop = identity.getAsJsonArray("shop").get(0).getAsJsonObject();
                login.add("shop", shop);
                login.add("empStatus", shop.get("status"));
            }
            return login;
        });
        route("PUT", "push/pc", r -> {
            JsonObject user = user(r.needLong(ReqParamsCons.U_ID));
            user.addProperty("rid", r.need("rid"));
            user.addProperty("pushType", r.str(ReqParamsCons.TYPE));
            user.addProperty("os", r.str(ReqParamsCons.OS));
            return "";
        });
        rawRoute("GET", "v/check", r -> {
            JsonObject v = state.find("versions", "source", r.query.get("source"));
            if (v == null || r.query.get("vsion") == null) {
                throw fail("参数错误");
            }
            JsonObject o = new JsonObject();
            o.addProperty("code", Long.parseLong(r.query.get("vsion")) < num(v, "latest") ? 0 : 1);
            o.addProperty("uri", url() + str(v, "uri"));
            return o;
        });
        route("GET", "region/list", r -> state.list("regions"));
        route("GET", "dicts/{type}", r -> {
            JsonElement d = state.data.getAsJsonObject("dicts").get(r.path("type"));
            return d == null ? new JsonArray() : d;
        });

        // staff and permissions of a site (empId = the user's id)
        route("GET", "emps/moduleList/{empId}", r -> modules(r.pathLong("empId"), 0));
        route("GET", "emps/secondaryModules/{empId}/{moduleId}",
                r -> modules(r.pathLong("empId"), r.pathLong("moduleId")));
        route("GET", "emps/allModulesId/{empId}", r -> {
            List<String> out = new ArrayList<>();
            for (JsonElement m : siteEmp(r.pathLong("empId"), false).getAsJsonArray("modules")) {
                out.add(m.getAsString());
            }
            return out;
        });
        rawRoute("POST", "emps/refresh/permissions/{empId}", r -> {
            JsonObject emp = siteEmp(r.pathLong("empId"), false);
            JsonArray modules = new JsonArray();
            for (String id : ids(r.str("moduleIds"))) {
                modules.add(Long.parseLong(id));
            }
            emp.add("modules", modules);
            return rawOk(null);
        });
        rawRoute("GET", "emps/empList/{fishSiteId}", r -> {
            site(r.pathLong("fishSiteId"));
            List<JsonObject> body = new ArrayList<>();
            for (JsonObject emp : state.findAll("siteStaff", "fishSiteId", r.path("fishSiteId"))) {
                JsonObject u = user(num(emp, "userId"));
                JsonObject o = new JsonObject();
                o.addProperty("userId", str(u, "id"));
                o.addProperty("userName", str(u, "username"));
                o.addProperty("phone", str(u, "phone"));
                o.addProperty("portriat", str(u, "portriat"));
                o.addProperty("empStatus", str(emp, "empStatus"));
                body.add(o);
            }
            return rawOk(body);
        });
        rawRoute("PUT", "emps/add/{fishSiteId}/{phone}", r -> {
            long siteId = num(site(r.pathLong("fishSiteId")), "fishSiteId");
            JsonObject u = userByPhone(r.path("phone"));
            // the app names a staff member by user id alone: a user is staff of one site
            JsonObject staff = state.find("siteStaff", "userId", num(u, "id"));
            if (staff != null) {
                throw fail(num(staff, "fishSiteId") == siteId ? "该员工已存在" : "该用户已是其他钓场的员工");
            }
            JsonObject emp = new JsonObject();
            emp.addProperty("fishSiteId", siteId);
            emp.addProperty("userId", num(u, "id"));
            emp.addProperty("empStatus", "1");
            emp.add("modules", new JsonArray());
            state.list("siteStaff").add(emp);
            return rawOk(null);
        });
        rawRoute("POST", "emps/allow/{empId}", r -> {
            JsonObject emp = siteEmp(r.pathLong("empId"), true);
            String flag = r.need("flag");
            if (!"on".equals(flag) && !"off".equals(flag)) {
                throw fail("参数错误: flag");
            }
            emp.addProperty("empStatus", "on".equals(flag) ? "1" : "0");
            return rawOk(flag);
        });
        rawRoute("DELETE", "emps/delete/{empId}", r -> {
            state.list("siteStaff").remove(siteEmp(r.pathLong("empId"), true));
            return rawOk("");
        });

        // staff and permissions of a shop
        route("GET", "emps/shop/{shopId}", r -> {
            shop(r.pathLong("shopId"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject emp : state.findAll("shopStaff", "shopId", r.path("shopId"))) {
                JsonObject u = user(num(emp, "uid"));
                JsonObject o = new JsonObject();
                o.addProperty("uid", num(u, "id"));
                o.addProperty("nickname", str(u, "nickname"));
                o.addProperty("phone", str(u, "phone"));
                o.addProperty("portriat", str(u, "portriat"));
                o.addProperty("status", num(emp, "status"));
                o.addProperty("shopId", num(emp, "shopId"));
                out.add(o);
            }
            return out;
        });
        route("POST", "emps/shop/emp", r -> {
            long shopId = num(shop(r.needLong("shopId")), "shopId");
            JsonObject u = userByPhone(r.need("phone"));
            if (shopEmp(num(u, "id"), shopId) != null) {
                throw fail("该员工已存在");
            }
            JsonObject emp = new JsonObject();
            emp.addProperty("shopId", shopId);
            emp.addProperty("uid", num(u, "id"));
            emp.addProperty("status", 1);
            emp.add("limits", new JsonArray());
            state.list("shopStaff").add(emp);
            return "";
        });
        route("PUT", "emps/shop/authority", r -> {
            JsonObject emp = shopEmpToChange(r.needLong("uid"), r.needLong("shopId"));
            emp.addProperty("status", "1".equals(r.need("status")) ? 1 : 0);
            return "";
        });
        route("PUT", "emps/shop/rm", r -> {
            state.list("shopStaff").remove(shopEmpToChange(r.needLong("uid"), r.needLong("shopId")));
            return "";
        });
        route("GET", "emps/shop/limits/{uid}/{shopId}", r -> {
            JsonObject emp = shopEmp(r.pathLong("uid"), r.pathLong("shopId"));
            if (emp == null) {
                throw fail("员工不存在");
            }
            return emp.getAsJsonArray("limits");
        });
        route("POST", "emps/shop/refresh/limits", r -> {
            JsonObject emp = shopEmp(r.needLong("empId"), r.needLong("shopId"));
            if (emp == null) {
                throw fail("员工不存在");
            }
            JsonArray limits = new JsonArray();
            for (String id : ids(r.str("moduleIds"))) {
                limits.add(id);
            }
            emp.add("limits", limits);
            return "";
        });

        // the site's board: today's used tickets (the anglers at the site)
        route("GET", "boards/head/{fishSiteId}", r -> {
            site(r.pathLong("fishSiteId"));
            long now = System.currentTimeMillis();
            int online = 0;
            int outTime = 0;
            int all = 0;
            for (JsonObject t : boardTickets(r.path("fishSiteId"), day(now), true)) {
                all++;
                if (!t.has("offline")) {
                    if (now < end(t)) {
                        online++;
                    } else {
                        outTime++;
                    }
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("onlienCount", String.valueOf(online));
            o.addProperty("outTimeCount", String.valueOf(outTime));
            o.addProperty("allCount", String.valueOf(all));
            return o;
        });
        route("GET", "boards/userList/{time}/{fishSiteId}/{start}/{size}", r -> {
            List<JsonObject> list = boardTickets(r.path("fishSiteId"), r.path("time"), false);
            list.sort(Comparator.comparingLong((JsonObject t) -> num(t, "useTime")).reversed());
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject t : page(list, r.pathLong("start"), r.pathLong("size"))) {
                JsonObject u = user(num(t, "uid"));
                JsonObject o = new JsonObject();
                o.addProperty("id", str(t, "tid"));
                o.addProperty("userId", num(u, "id"));
                o.addProperty("username", str(u, "nickname"));
                o.addProperty("portriat", str(u, "portriat"));
                o.addProperty("pondName", pondName(t));
                o.addProperty("begin", num(t, "useTime"));
                o.addProperty("end", end(t));
                out.add(o);
            }
            return out;
        });
        rawRoute("GET", "boards/userCount/{time}/{fishSiteId}", r ->
                rawOk(boardTickets(r.path("fishSiteId"), r.path("time"), true).size()));
        rawRoute("DELETE", "boards/delete/{id}", r -> {
            boardTicket(r.path("id")).addProperty("offline", true);
            return rawOk(null);
        });
        route("POST", "boards/addTime/{id}/{time}", r -> {
            JsonObject t = boardTicket(r.path("id"));
            long time = r.pathLong("time");
            if (time <= num(t, "useTime")) {
                throw fail("结束时间不能早于开始时间");
            }
            t.addProperty("end", time);
            return "";
        });
        route("PUT", "deposits/yesornot", r -> {
            JsonObject t = boardTicket(r.need(ReqParamsCons.TICKET_ID));
            if (num(t, "uid") != r.needLong(ReqParamsCons.USERID)) {
                throw fail("票据与用户不符");
            }
            if (dbl(t, "depositFee") <= 0) {
                throw fail("该票没有押金");
            }
            if (t.has("depositReturned")) {
                throw fail("押金已退还");
            }
            return "";
        });
        route("POST", "push/sp", r -> {
            JsonObject t = boardTicket(r.need(ReqParamsCons.T_ID));
            long count = Math.min(num(t, "reminds") + 1, 6);
            t.addProperty("reminds", count);
            return String.valueOf(count);
        });
        route("GET", "push/gc/{id}/{type}", r -> {
            JsonObject c = pushConfig(r.path("id"), r.path("type"));
            return c == null ? "0" : str(c, "config");
        });
        route("PUT", "push/sc", r -> {
            String config = r.need(ReqParamsCons.CONFIG);
            if (!config.matches("[0-3]")) {
                throw fail("参数错误: " + ReqParamsCons.CONFIG);
            }
            JsonObject c = pushConfig(r.need(ReqParamsCons.ID), r.need(ReqParamsCons.TYPE));
            if (c == null) {
                c = new JsonObject();
                c.addProperty("id", r.needLong(ReqParamsCons.ID));
                c.addProperty("type", r.needLong(ReqParamsCons.TYPE));
                state.list("pushConfigs").add(c);
            }
            c.addProperty("config", config);
            return "";
        });

        // tickets: a check finds a ticket that can be used; the verification uses it, which puts
        // its angler on the board
        route("GET", "ticket/{tid}/{fishSiteId}/{euid}", r ->
                ticketView(usable(state.find("tickets", "tid", r.path("tid")), r.pathLong("fishSiteId"))));
        route("GET", "ticket/confirm/{code}/{euid}/{fishSiteId}", r ->
                ticketView(usable(state.find("tickets", "code", r.path("code")), r.pathLong("fishSiteId"))));
        route("PUT", "ticket/verifyTickets", r -> {
            JsonObject t = usable(state.find("tickets", "tid", r.need(ReqParamsCons.T_ID)),
                    r.needLong(ReqParamsCons.FISHSITEID));
            t.addProperty("status", 1);
            t.addProperty("useTime", System.currentTimeMillis());
            t.addProperty("euid", r.needLong(ReqParamsCons.U_ID));
            return "";
        });
        route("GET", "ticket/ticketCode/{tid}", r -> {
            JsonObject t = state.find("tickets", "tid", r.path("tid"));
            if (t == null) {
                throw fail("票据不存在");
            }
            JsonObject o = new JsonObject();
            o.addProperty("code", num(t, "code"));
            return o;
        });

        // the site and its ponds
        route("GET", "sites/site/{siteId}", r -> site(r.pathLong("siteId")));
        route("PUT", "sites/site/modification", r -> {
            JsonObject site = site(r.needLong(ReqParamsCons.FISHSITEID));
            copy(r, site, ReqParamsCons.FISHSITEID);
            site.addProperty("updateTime", System.currentTimeMillis());
            return "";
        });
        route("GET", "sites/pond/list/{siteId}", r -> state.findAll("ponds", ReqParamsCons.FISH_SITE_ID, r.path("siteId")));
        route("POST", "sites/pond/create", r -> {
            site(r.needLong(ReqParamsCons.FISH_SITE_ID));
            r.need(ReqParamsCons.FISH_POND_NAME);
            JsonObject pond = new JsonObject();
            copy(r, pond, ReqParamsCons.FISH_POND_ID);
            dropEmpty(pond);
            pond.addProperty(ReqParamsCons.FISH_POND_ID, state.nextId("ponds", ReqParamsCons.FISH_POND_ID));
            state.list("ponds").add(pond);
            return "";
        });
        route("PUT", "sites/pond/modification", r -> {
            JsonObject pond = state.find("ponds", ReqParamsCons.FISH_POND_ID, r.need(ReqParamsCons.FISH_POND_ID));
            if (pond == null) {
                throw fail("鱼塘不存在");
            }
            copy(r, pond, ReqParamsCons.FISH_POND_ID, ReqParamsCons.FISH_SITE_ID);
            dropEmpty(pond);
            return "";
        });
        route("DELETE", "sites/pond/removel/{siteId}/{pondId}", r -> {
            JsonObject pond = state.find("ponds", ReqParamsCons.FISH_POND_ID, r.path("pondId"));
            if (pond == null || !eq(pond.get(ReqParamsCons.FISH_SITE_ID), r.path("siteId"))) {
                throw fail("鱼塘不存在");
            }
            state.list("ponds").remove(pond);
            return "";
        });

        // orders of a site: status 6 = all; start = the createTime of the last one shown, 0 first
        route("GET", "orders/list/site/{siteId}/{status}/{start}/{size}", r -> {
            long start = r.pathLong("start");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : state.findAll("orders", "fishSiteId", r.path("siteId"))) {
                if (("6".equals(r.path("status")) || eq(o.get("status"), r.path("status")))
                        && (start <= 0 || num(o, "createTime") < start)) {
                    list.add(o);
                }
            }
            list.sort(Comparator.comparingLong((JsonObject o) -> num(o, "createTime")).reversed());
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : page(list, 0, r.pathLong("size"))) {
                JsonObject u = user(num(o, "uid"));
                JsonObject v = o.deepCopy();
                double money = 0;
                for (JsonElement d : o.getAsJsonArray("ordersDetails")) {
                    money += dbl(d.getAsJsonObject(), "discountPrice") * num(d.getAsJsonObject(), "amount");
                }
                v.addProperty("ordersMoney", money);
                v.addProperty("nickname", str(u, "nickname"));
                v.addProperty("portriat", str(u, "portriat"));
                out.add(v);
            }
            return out;
        });

        // ticket products (goods) of a site
        route("GET", "goods/{siteId}/{status}/{start}/{size}", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject g : state.findAll("goods", ReqParamsCons.FISHSITEID, r.path("siteId"))) {
                if (eq(g.get(ReqParamsCons.STATUS), r.path("status"))) {
                    list.add(g);
                }
            }
            list.sort(Comparator.comparingLong((JsonObject g) -> num(g, ReqParamsCons.GOODID)).reversed());
            return page(list, r.pathLong("start"), r.pathLong("size"));
        });
        route("POST", "goods/good", r -> {
            site(r.needLong(ReqParamsCons.FISHSITEID));
            r.need(ReqParamsCons.PID);
            r.need(ReqParamsCons.DISCOUNTPRICE);
            JsonObject g = new JsonObject();
            copy(r, g, ReqParamsCons.GOODID);
            g.addProperty(ReqParamsCons.GOODID, state.nextId("goods", ReqParamsCons.GOODID));
            state.list("goods").add(g);
            return "";
        });
        route("PUT", "goods/good", r -> {
            copy(r, goods(r.need(ReqParamsCons.GOODID)), ReqParamsCons.GOODID, ReqParamsCons.FISHSITEID);
            return "";
        });
        route("PUT", "goods/good/amount", r -> {
            goods(r.need(ReqParamsCons.ID)).addProperty(ReqParamsCons.AMOUNT, r.needLong(ReqParamsCons.AMOUNT));
            return "";
        });
        route("PUT", "goods/good/status", r -> {
            goods(r.need(ReqParamsCons.ID)).addProperty(ReqParamsCons.STATUS, r.needLong(ReqParamsCons.STATUS));
            return "";
        });

        // header backgrounds: the request's type is minus the image type (2 site, 4 shop, 5 brand)
        route("GET", "sys/imgs/query/list/{data}/{type}/{pagenum}/{pagesize}", r -> {
            List<JsonObject> items = state.findAll("bgImages", "type", Math.abs(r.pathLong("type")));
            long size = r.pathLong("pagesize");
            JsonObject o = new JsonObject();
            o.add("items", GSON.toJsonTree(page(items, (r.pathLong("pagenum") - 1) * size, size)));
            return o;
        });
        route("PUT", "sys/imgs/setop", r -> {
            JsonObject img = state.find("bgImages", "id", r.need("imgId"));
            if (img == null || !eq(img.get("type"), r.need("type"))) {
                throw fail("图片不存在");
            }
            JsonObject chosen = null;
            for (JsonObject b : state.findAll("backgrounds", "type", r.need("type"))) {
                if (eq(b.get("id"), r.need("id"))) {
                    chosen = b;
                }
            }
            if (chosen == null) {
                chosen = new JsonObject();
                chosen.addProperty("type", r.needLong("type"));
                chosen.addProperty("id", r.needLong("id"));
                state.list("backgrounds").add(chosen);
            }
            chosen.addProperty("imgId", r.needLong("imgId"));
            return "";
        });
    }

    /** FTLogin: the sites and shops the user works for (unless switched off there), and the user. */
    private JsonObject ftLogin(JsonObject user) {
        JsonObject identity = identity(user);
        if (identity.getAsJsonArray("site").size() == 0 && identity.getAsJsonArray("shop").size() == 0) {
            throw fail("该账号没有可管理的钓场或店铺");
        }
        JsonObject o = new JsonObject();
        o.add("identity", identity);
        o.add("user", userView(user));
        return o;
    }

    /** The sites and shops the user works for (not those where the user is switched off). */
    private JsonObject identity(JsonObject user) {
        long uid = num(user, "id");
        JsonArray sites = new JsonArray();
        for (JsonObject emp : state.findAll("siteStaff", "userId", uid)) {
            if (!"0".equals(str(emp, "empStatus"))) {
                JsonObject s = site(num(emp, "fishSiteId"));
                JsonObject o = new JsonObject();
                o.addProperty("fishSiteId", num(s, "fishSiteId"));
                o.addProperty("fishSiteName", str(s, "fishSiteName"));
                o.addProperty("empStatus", Integer.parseInt(str(emp, "empStatus")));
                o.addProperty("mainImg", str(s, "mainImg"));
                sites.add(o);
            }
        }
        JsonArray shops = new JsonArray();
        for (JsonObject emp : state.findAll("shopStaff", "uid", uid)) {
            if (num(emp, "status") != 0) {
                JsonObject s = shop(num(emp, "shopId"));
                JsonObject o = new JsonObject();
                o.addProperty("shopId", num(s, "shopId"));
                o.addProperty("name", str(s, "name"));
                o.addProperty("status", num(emp, "status"));
                o.addProperty("mainImg", str(s, "mainImg"));
                shops.add(o);
            }
        }
        JsonObject identity = new JsonObject();
        identity.add("site", sites);
        identity.add("shop", shops);
        return identity;
    }

    /** The user's staff entry at a site; one to change may not be the owner's (empStatus "2"). */
    private JsonObject siteEmp(long userId, boolean toChange) {
        for (JsonObject emp : state.findAll("siteStaff", "userId", userId)) {
            if (!toChange || !"2".equals(str(emp, "empStatus"))) {
                return emp;
            }
        }
        throw fail(toChange && state.find("siteStaff", "userId", userId) != null ? "不能修改钓场主" : "员工不存在");
    }

    /** Module {id, name}s of the user: first-level ones (parent 0) or those under a module. */
    private List<JsonObject> modules(long userId, long parent) {
        JsonArray own = siteEmp(userId, false).getAsJsonArray("modules");
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement m : state.list("modules")) {
            long id = num(m.getAsJsonObject(), "id");
            if (parent == 0 ? id >= 10 : id / 10 != parent) {
                continue;
            }
            for (JsonElement o : own) {
                if (o.getAsLong() == id) {
                    out.add(m.getAsJsonObject());
                }
            }
        }
        return out;
    }

    private JsonObject shopEmp(long uid, long shopId) {
        for (JsonObject emp : state.findAll("shopStaff", "uid", uid)) {
            if (num(emp, "shopId") == shopId) {
                return emp;
            }
        }
        return null;
    }

    private JsonObject shopEmpToChange(long uid, long shopId) {
        JsonObject emp = shopEmp(uid, shopId);
        if (emp == null) {
            throw fail("员工不存在");
        }
        if (num(emp, "status") == 2) {
            throw fail("不能修改店主");
        }
        return emp;
    }

    /** The site's used tickets of that day; taken-offline ones only when asked. */
    private List<JsonObject> boardTickets(String siteId, String day, boolean withOffline) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : state.findAll("tickets", "fishSiteId", siteId)) {
            if (num(t, "status") == 1 && day.equals(day(num(t, "useTime")))
                    && (withOffline || !t.has("offline"))) {
                out.add(t);
            }
        }
        return out;
    }

    /** A ticket whose angler is on today's board. */
    private JsonObject boardTicket(String tid) {
        JsonObject t = state.find("tickets", "tid", tid);
        if (t == null || num(t, "status") != 1 || t.has("offline")
                || !day(System.currentTimeMillis()).equals(day(num(t, "useTime")))) {
            throw fail("该用户不在看板上");
        }
        return t;
    }

    /** The end of fishing: set by addTime, else the use time plus the ticket's hours. */
    private static long end(JsonObject t) {
        return t.has("end") ? num(t, "end") : num(t, "useTime") + (long) (dbl(t, "duration") * 3600000L);
    }

    private String pondName(JsonObject ticket) {
        JsonObject g = state.find("goods", ReqParamsCons.GOODID, num(ticket, "pid"));
        if (g == null) {
            return "";
        }
        JsonObject pond = state.find("ponds", ReqParamsCons.FISH_POND_ID, num(g, ReqParamsCons.PID));
        return pond != null ? str(pond, ReqParamsCons.FISH_POND_NAME) : str(g, ReqParamsCons.DESCRIPTION);
    }

    private JsonObject goods(String goodId) {
        JsonObject g = state.find("goods", ReqParamsCons.GOODID, goodId);
        if (g == null) {
            throw fail("商品不存在");
        }
        return g;
    }

    private JsonObject pushConfig(String id, String type) {
        for (JsonObject c : state.findAll("pushConfigs", "id", id)) {
            if (eq(c.get("type"), type)) {
                return c;
            }
        }
        return null;
    }

    /** A ticket of this site that is neither used nor expired. */
    private JsonObject usable(JsonObject t, long siteId) {
        if (t == null) {
            throw fail("票据不存在");
        }
        if (num(t, "fishSiteId") != siteId) {
            throw fail("该票不属于本钓场");
        }
        if (num(t, "status") == 1) {
            throw fail("该票已使用");
        }
        if (num(t, "expirationDate") < System.currentTimeMillis()) {
            throw fail("该票已过期");
        }
        return t;
    }

    /** A ticket as the bean Ticket. */
    private JsonObject ticketView(JsonObject t) {
        JsonObject o = t.deepCopy();
        JsonObject u = user(num(t, "uid"));
        JsonObject g = state.find("goods", ReqParamsCons.GOODID, num(t, "pid"));
        o.addProperty("ticketName", g == null ? "" : str(g, ReqParamsCons.NAME));
        o.addProperty("nickname", str(u, "nickname"));
        o.addProperty("portrait", str(u, "portriat"));
        return o;
    }
}
