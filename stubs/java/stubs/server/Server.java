/*
 * Stand-in for the app's backend (the short-drama API the app reaches at <base>/v1/): a small working
 * replacement listening on loopback. State lives in memory, seeded from stubs/server/seed.json on the
 * class path; every reply is computed from the request and that state. Replies use the BaseResp
 * envelope {"code":1|0,"msg":...,"time":...,"data":...} (see envelope()).
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.function.IntBinaryOperator;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class Server {
    private Server() {}

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final Object LOCK = new Object();
    static final Random RND = new Random();
    static final int PER_PAGE = 10;
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** First generated id per table, so ids of different kinds (VIP batch vs coupon) don't meet. */
    static final Map<String, Integer> ID_BASE = Map.of("users", 10000, "vipBatches", 100, "vipCodes", 1000,
            "consumptionCodes", 5000, "consumptions", 10);

    static HttpServer http;
    static int boundPort;
    /** Base URL of the request being handled (requests are handled one at a time under LOCK). */
    static String base = "";

    static final Map<String, List<Row>> db = new HashMap<>();
    static final Map<String, Row> sessions = new HashMap<>();      // access token -> {kind, id, user}
    static final Map<String, String> smsCodes = new HashMap<>();   // mobile|event -> code
    static final Map<String, String> lastSms = new HashMap<>();    // mobile -> last code sent
    static final Map<String, byte[]> files = new HashMap<>();      // path under /v1/ -> bytes (uploads, APKs)
    static final Map<String, Handler> routes = new HashMap<>();

    // ------------------------------------------------------------------ entry points

    /** Starts the server on loopback (port 0 = any free port) and returns the bound port; a second call returns the same port. */
    public static synchronized int start(int port) {
        if (http != null) return boundPort;
        try {
            load();
            http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 50);
            http.createContext("/", Server::exchange);
            http.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stub-server");
                t.setDaemon(true);
                return t;
            }));
            http.start();
            boundPort = http.getAddress().getPort();
            return boundPort;
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server could not start", e);
        }
    }

    public static synchronized void stop() {
        if (http != null) http.stop(0);
        http = null;
    }

    /** The base URL the app must use: http://127.0.0.1:<port>/v1/ */
    public static String baseUrl() {
        return "http://127.0.0.1:" + boundPort + "/v1/";
    }

    /** The last SMS code sent to this number (the SMS gateway stand-in), or null. */
    public static String lastSmsCode(String mobile) {
        synchronized (LOCK) {
            return lastSms.get(mobile);
        }
    }

    /** Publishes a new app release; version/check then offers it and its APK is served for download. */
    public static void publishVersion(int versionCode, String version, int enforce, String content) {
        synchronized (LOCK) {
            addVersion(new Row().set("platform", "android").set("version_code", versionCode).set("version", version)
                    .set("enforce", enforce).set("content", content));
        }
    }

    public static void main(String[] args) {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 8787);
        System.out.println("Stand-in backend listening on http://127.0.0.1:" + port + "/v1/");
    }

    // ------------------------------------------------------------------ envelope, rows, helpers

    /** The one envelope rule, shared with BaseResp: code 1 = success (isSuccess), code 0 = failure with msg and data null. */
    static Map<String, Object> envelope(boolean ok, String msg, Object data) {
        return m("code", ok ? 1 : 0, "msg", msg, "time", String.valueOf(now()), "data", ok ? data : null);
    }

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** A business failure: answered as HTTP 200 with code 0 and this message. */
    static final class Fail extends RuntimeException {
        Fail(String msg) {
            super(msg);
        }
    }

    static final class Row extends LinkedHashMap<String, Object> {
        long l(String k) {
            Object v = get(k);
            if (v instanceof Number) return ((Number) v).longValue();
            try {
                return v == null ? 0 : (long) Double.parseDouble(v.toString());
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        int i(String k) {
            return (int) l(k);
        }

        String s(String k) {
            Object v = get(k);
            return v == null ? "" : v.toString();
        }

        boolean b(String k) {
            return Boolean.TRUE.equals(get(k));
        }

        Row set(String k, Object v) {
            put(k, v);
            return this;
        }
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> o = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        return o;
    }

    /** Wall-clock seconds (Instant, not System.currentTimeMillis, which Robolectric's sandbox replaces with its own clock). */
    static long now() {
        return Instant.now().getEpochSecond();
    }

    static String time(long sec) {
        return sec <= 0 ? "" : LocalDateTime.ofInstant(Instant.ofEpochSecond(sec), ZoneId.systemDefault()).format(TIME);
    }

    static String money(double v) {
        return String.format(java.util.Locale.ROOT, "%.2f", v);
    }

    static String plain(double v) {
        return java.math.BigDecimal.valueOf(v).stripTrailingZeros().toPlainString();
    }

    static String digits(int n) {
        StringBuilder sb = new StringBuilder().append(1 + RND.nextInt(9));
        while (sb.length() < n) sb.append(RND.nextInt(10));
        return sb.toString();
    }

    static List<Row> t(String table) {
        return db.computeIfAbsent(table, k -> new ArrayList<>());
    }

    static Row byId(String table, int id) {
        for (Row r : t(table)) if (r.i("id") == id) return r;
        return null;
    }

    static Row need(String table, int id, String what) {
        Row r = byId(table, id);
        if (r == null) throw new Fail(what + "不存在");
        return r;
    }

    static Row first(String table, Predicate<Row> p) {
        for (Row r : t(table)) if (p.test(r)) return r;
        return null;
    }

    static List<Row> all(String table, Predicate<Row> p) {
        return t(table).stream().filter(p).collect(Collectors.toList());
    }

    static Row add(String table, Row r) {
        if (!r.containsKey("id")) {
            int max = t(table).stream().mapToInt(x -> x.i("id")).max().orElse(0);
            r.put("id", Math.max(max, ID_BASE.getOrDefault(table, 0)) + 1);
        }
        t(table).add(r);
        return r;
    }

    static String img(String name) {
        return base + "img/" + name + ".png";
    }

    /** BasePage as the client reads it: page <= 0 counts as 1, next_page_url is "" on the last page. */
    static Map<String, Object> page(Req r, List<?> items, int per) {
        int page = r.page(), total = items.size(), pages = Math.max(1, (total + per - 1) / per);
        int from = Math.min(total, (page - 1) * per), to = Math.min(total, from + per);
        String path = base + r.route;
        return m("current_page", page, "from", to > from ? from + 1 : null, "data", new ArrayList<>(items.subList(from, to)),
                "first_page_url", path + "?page=1", "next_page_url", page < pages ? path + "?page=" + (page + 1) : "",
                "path", path, "per_page", per, "to", to > from ? to : null, "total", total, "total_page", pages);
    }

    // ------------------------------------------------------------------ request

    static final class Req {
        final HttpExchange ex;
        final String route;
        final Map<String, String> query = new HashMap<>();
        JsonObject body = new JsonObject();
        String fileName;
        byte[] file;

        Req(HttpExchange ex, String route) throws IOException {
            this.ex = ex;
            this.route = route;
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) form(q, query);
            byte[] raw = ex.getRequestBody().readAllBytes();
            String type = header("Content-Type").toLowerCase();
            if (raw.length == 0) return;
            if (type.startsWith("multipart/")) {
                multipart(raw, type);
            } else if (type.contains("x-www-form-urlencoded")) {
                Map<String, String> f = new HashMap<>();
                form(new String(raw, StandardCharsets.UTF_8), f);
                f.forEach((k, v) -> body.addProperty(k, v));
            } else {
                try {
                    JsonElement e = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
                    if (e.isJsonObject()) body = e.getAsJsonObject();
                } catch (RuntimeException e) {
                    throw new Fail("请求格式错误");
                }
            }
        }

        static void form(String s, Map<String, String> into) {
            for (String kv : s.split("&")) {
                int eq = kv.indexOf('=');
                if (eq > 0) into.put(URLDecoder.decode(kv.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(kv.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }

        void multipart(byte[] raw, String type) {
            int bi = type.indexOf("boundary=");
            if (bi < 0) throw new Fail("请求格式错误");
            String boundary = "--" + type.substring(bi + 9).replace("\"", "").split(";")[0].trim();
            String all = new String(raw, StandardCharsets.ISO_8859_1); // byte-preserving
            for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
                int he = part.indexOf("\r\n\r\n");
                if (he < 0) continue;
                String head = part.substring(0, he);
                String content = part.substring(he + 4);
                if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
                java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
                java.util.regex.Matcher fn = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
                if (!name.find()) continue;
                if (fn.find()) {
                    if (name.group(1).equals("file")) {
                        fileName = new String(fn.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                        file = content.getBytes(StandardCharsets.ISO_8859_1);
                    }
                } else {
                    body.addProperty(name.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            }
        }

        String header(String n) {
            String v = ex.getRequestHeaders().getFirst(n);
            return v == null ? "" : v.trim();
        }

        /** A body key (or query parameter) as text; absent, JSON null and the text "null" give def. */
        String opt(String k, String def) {
            JsonElement e = body.get(k);
            String s = e == null || e.isJsonNull() ? query.get(k) : e.isJsonPrimitive() ? e.getAsString() : e.toString();
            return s == null || s.equals("null") ? def : s.trim();
        }

        String str(String k) {
            String s = opt(k, "");
            if (s.isEmpty()) throw new Fail("缺少参数: " + k);
            return s;
        }

        int num(String k, Integer def) {
            String s = opt(k, "");
            if (s.isEmpty()) {
                if (def == null) throw new Fail("缺少参数: " + k);
                return def;
            }
            try {
                return (int) Double.parseDouble(s);
            } catch (NumberFormatException e) {
                throw new Fail("参数格式错误: " + k);
            }
        }

        int num(String k) {
            return num(k, null);
        }

        int page() {
            return Math.max(1, num("page", 1));
        }

        String token() {
            String a = header("Authorization");
            return a.startsWith("Bearer") ? a.substring(6).trim() : a;
        }

        Row session() {
            return sessions.get(token());
        }

        /** The consumer: a user token decides; else the user-id header; else user_id in the body. */
        Row userOpt() {
            Row s = session();
            if (s != null && s.s("kind").equals("user")) return liveUser(s.i("id"));
            Row u = liveUser(parse(header("user-id")));
            return u != null ? u : liveUser(num("user_id", -1));
        }

        Row user() {
            Row u = userOpt();
            if (u == null) throw new Fail("用户不存在，请重新进入应用");
            return u;
        }

        Row role(String kind, String table, String what) {
            Row s = session();
            if (s == null || !s.s("kind").equals(kind)) throw new Fail("请先登录" + what + "账号");
            return need(table, s.i("id"), what);
        }

        Row agent() {
            return role("agent", "agents", "代理");
        }

        Row merchant() {
            return role("merchant", "merchants", "商户");
        }
    }

    static int parse(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    static Row liveUser(int id) {
        Row u = id > 0 ? byId("users", id) : null;
        return u == null || u.b("deleted") ? null : u;
    }

    // ------------------------------------------------------------------ HTTP

    static void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (!path.startsWith("/v1/")) {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            String route = path.substring(4);
            Object out;
            synchronized (LOCK) {
                String host = ex.getRequestHeaders().getFirst("Host");
                base = "http://" + (host != null ? host : "127.0.0.1:" + boundPort) + "/v1/";
                if (ex.getRequestMethod().equals("GET") || ex.getRequestMethod().equals("HEAD")) {
                    serveGet(ex, route);
                    return;
                }
                Handler h = routes.get(route);
                try {
                    if (h == null) throw new Fail("接口不存在: " + route);
                    out = envelope(true, "操作成功", h.handle(new Req(ex, route)));
                } catch (Fail f) {
                    out = envelope(false, f.getMessage(), null);
                }
            }
            if (Boolean.getBoolean("stubs.server.log")) System.out.println("[server] " + route + " -> " + GSON.toJson(out));
            send(ex, 200, "application/json; charset=UTF-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = ex.getRequestMethod().equals("HEAD");
        if (head) ex.getResponseHeaders().set("Content-Length", String.valueOf(body.length));
        ex.sendResponseHeaders(status, head ? -1 : body.length); // a fixed length sends Content-Length
        if (!head) try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    /** GET: stored files (uploads, APKs), QR images of codes and placeholder images. */
    static void serveGet(HttpExchange ex, String route) throws IOException {
        byte[] f = files.get(route);
        if (f != null) {
            String type = route.endsWith(".apk") ? "application/vnd.android.package-archive"
                    : route.matches("(?i).*\\.(jpe?g)$") ? "image/jpeg" : route.matches("(?i).*\\.png$") ? "image/png"
                    : "application/octet-stream";
            send(ex, 200, type, f);
        } else if (route.startsWith("img/qr-") && route.endsWith(".png")) {
            send(ex, 200, "image/png", qrPng(route.substring("img/qr-".length(), route.length() - ".png".length())));
        } else if (route.startsWith("img/") && route.endsWith(".png")) {
            // Any other img/…png path, covers, avatars and logos included, gets a 64x64 square of
            // a single colour rather than a real picture. The colour is picked from the path's
            // hash code, so the same path always gives the same colour.
            send(ex, 200, "image/png", png(route.hashCode()));
        } else {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    /** A 64x64 solid-colour PNG (placeholder for covers, avatars and logos). */
    static byte[] png(int seed) throws IOException {
        int r = 40 + Math.floorMod(seed, 120), g = 60 + Math.floorMod(seed >> 8, 100), b = 80 + Math.floorMod(seed >> 16, 110);
        return png(64, 64, (x, y) -> r << 16 | g << 8 | b);
    }

    /** A 300x300 black-on-white PNG of the text as a QR code (zxing), for a scanner to read. */
    static byte[] qrPng(String text) throws IOException {
        try {
            BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300, Map.of(EncodeHintType.MARGIN, 2));
            return png(m.getWidth(), m.getHeight(), (x, y) -> m.get(x, y) ? 0 : 0xffffff);
        } catch (WriterException e) {
            throw new IOException(e);
        }
    }

    /** An RGB PNG of w x h pixels, each given as 0xRRGGBB. */
    static byte[] png(int w, int h, IntBinaryOperator rgb) throws IOException {
        ByteArrayOutputStream pix = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(pix)) {
            for (int y = 0; y < h; y++) {
                z.write(0);
                for (int x = 0; x < w; x++) {
                    int c = rgb.applyAsInt(x, y);
                    z.write(new byte[]{(byte) (c >> 16), (byte) (c >> 8), (byte) c});
                }
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        DataOutputStream d = new DataOutputStream(out);
        d.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
        DataOutputStream hd = new DataOutputStream(ihdr);
        hd.writeInt(w);
        hd.writeInt(h);
        hd.write(new byte[]{8, 2, 0, 0, 0});
        chunk(d, "IHDR", ihdr.toByteArray());
        chunk(d, "IDAT", pix.toByteArray());
        chunk(d, "IEND", new byte[0]);
        return out.toByteArray();
    }

    static void chunk(DataOutputStream d, String type, byte[] data) throws IOException {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.US_ASCII));
        crc.update(data);
        d.writeInt(data.length);
        d.writeBytes(type);
        d.write(data);
        d.writeInt((int) crc.getValue());
    }

    // ------------------------------------------------------------------ seed

    static void load() throws IOException {
        synchronized (LOCK) {
            for (Map<?, ?> state : List.of(db, sessions, smsCodes, lastSms, files)) state.clear();
            try (InputStream in = Server.class.getResourceAsStream("/stubs/server/seed.json")) {
                if (in == null) throw new IOException("stubs/server/seed.json not on the class path");
                Row seed = (Row) plain(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)));
                for (String table : List.of("users", "agents", "merchants", "tags", "actors", "dramaLists", "agentCoupons", "consumptions")) {
                    for (Object o : (List<?>) seed.getOrDefault(table, List.of())) add(table, (Row) o);
                }
                for (Object o : (List<?>) seed.get("dramas")) {
                    Row d = (Row) o;
                    for (Object e : (List<?>) d.remove("episodes")) add("episodes", ((Row) e).set("playlet_id", d.i("id")));
                    add("dramas", d);
                }
                for (Object o : (List<?>) seed.get("versions")) addVersion((Row) o);
                for (Object o : (List<?>) seed.get("vipBatches")) {
                    Row s = (Row) o;
                    Row lot = need("agentCoupons", s.i("agent_coupon_id"), "代理券");
                    Row batch = giveBatch(lot, need("merchants", s.i("merchant_id"), "商户"), s.i("count"));
                    if (s.i("bind") > 0) bind(batch, need("consumptions", s.i("bind"), "消费券"));
                    ((Row) s.get("holders")).forEach((uid, n) -> all("vipCodes", c -> c.i("batch_id") == batch.i("id") && c.i("st") == 0)
                            .stream().limit(((Number) n).intValue()).forEach(c -> c.set("user_id", parse(uid)).set("st", 1)));
                }
            }
        }
    }

    /** JSON to plain Java values, keeping whole numbers as Integer/Long (Gson would give Double). */
    static Object plain(JsonElement e) {
        if (e.isJsonObject()) {
            Row r = new Row();
            e.getAsJsonObject().entrySet().forEach(en -> r.put(en.getKey(), plain(en.getValue())));
            return r;
        }
        if (e.isJsonArray()) {
            List<Object> l = new ArrayList<>();
            e.getAsJsonArray().forEach(x -> l.add(plain(x)));
            return l;
        }
        if (e.isJsonNull()) return null;
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isBoolean()) return p.getAsBoolean();
        if (!p.isNumber()) return p.getAsString();
        double d = p.getAsDouble();
        if (d != Math.rint(d)) return d;
        return Math.abs(d) < Integer.MAX_VALUE ? (Object) (int) d : (Object) (long) d;
    }

    static void addVersion(Row v) {
        add("versions", v);
        String name = "download/" + v.s("platform") + "-" + v.i("version_code") + ".apk";
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            // The archive written here holds only a text manifest and the release notes, with no
            // compiled AndroidManifest.xml, code or signature. Unlike a real Android package, the
            // system installer will not install it; it only gives the download a body and a size.
            try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                zip.putNextEntry(new ZipEntry("META-INF/MANIFEST.MF"));
                zip.write(("Manifest-Version: 1.0\r\nVersion-Code: " + v.i("version_code") + "\r\nVersion-Name: " + v.s("version") + "\r\n")
                        .getBytes(StandardCharsets.UTF_8));
                zip.putNextEntry(new ZipEntry("assets/release-notes.txt"));
                zip.write(v.s("content").getBytes(StandardCharsets.UTF_8));
            }
            files.put(name, bytes.toByteArray());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        v.set("file", name);
    }

    // ------------------------------------------------------------------ users and sessions

    static void on(String route, Handler h) {
        routes.put(route, h);
    }

    static final String[] USER_STR = {"address", "area", "bind_id", "bind_type", "bio", "birthday", "email", "joinip",
            "loginfailuretime", "loginip", "merchant_id", "mobile", "pid", "realname", "token", "username", "uuid"};
    static final String[] USER_INT = {"gender", "group_id", "id", "level", "loginfailure", "maxsuccessions", "score", "successions", "wechat"};

    static Map<String, Object> userJson(Row u) {
        Map<String, Object> o = new LinkedHashMap<>();
        for (String k : USER_STR) o.put(k, u.s(k));
        for (String k : USER_INT) o.put(k, u.i(k));
        o.put("avatar", u.s("avatar").isEmpty() ? img("avatar-" + u.i("id")) : u.s("avatar"));
        o.put("nickname", u.s("nickname"));
        o.put("createtime", u.s("createtime"));
        o.put("jointime", u.s("jointime"));
        o.put("logintime", u.s("logintime"));
        o.put("prevtime", u.s("prevtime"));
        o.put("updatetime", u.s("updatetime"));
        o.put("money", money(0));
        o.put("status", "normal");
        o.put("verification", "{\"email\":0,\"mobile\":" + (u.s("mobile").isEmpty() ? 0 : 1) + "}");
        o.put("vip_time", u.l("vip_until") > now() ? time(u.l("vip_until")) : "");
        return o;
    }

    static Row newUser(Req r) {
        long now = now();
        Row u = add("users", new Row());
        return u.set("nickname", "游客" + u.i("id")).set("username", "u" + u.i("id")).set("uuid", UUID.randomUUID().toString())
                .set("createtime", now).set("jointime", now).set("joinip", ip(r));
    }

    static String ip(Req r) {
        return r.ex.getRemoteAddress().getAddress().getHostAddress();
    }

    static Map<String, Object> issue(String kind, int id, int user) {
        String access = UUID.randomUUID().toString().replace("-", ""), refresh = UUID.randomUUID().toString().replace("-", "");
        sessions.put(access, new Row().set("kind", kind).set("id", id).set("user", user));
        return m("access_token", access, "expires_in", 7 * 86400, "refresh_token", refresh, "token_type", "Bearer");
    }

    static void loggedIn(Row u, Req r) {
        u.set("prevtime", u.s("logintime")).set("logintime", now()).set("loginip", ip(r)).set("successions", u.i("successions") + 1);
        u.set("maxsuccessions", Math.max(u.i("maxsuccessions"), u.i("successions")));
    }

    static Map<String, Object> login(Row u, Req r) {
        loggedIn(u, r);
        return m("token", issue("user", u.i("id"), u.i("id")), "user", userJson(u), "merchant", null, "agent", null);
    }

    static String mobile(Req r) {
        String mobile = r.str("mobile");
        if (!mobile.matches("^1[3-9]\\d{9}$")) throw new Fail("手机号格式不正确");
        return mobile;
    }

    static void checkCode(String mobile, String event, String code, boolean consume) {
        String key = mobile + "|" + event, sent = smsCodes.get(key);
        if (sent == null) throw new Fail("请先获取验证码");
        if (!sent.equals(code)) throw new Fail("验证码错误");
        if (consume) smsCodes.remove(key);
    }

    /** Moves an anonymous user's records onto the account it logs in to. */
    static void merge(Row from, Row to) {
        for (String table : List.of("history", "binge", "thumbs")) {
            String key = table.equals("thumbs") ? "chapter_id" : "playlet_id";
            for (Row x : all(table, x -> x.i("user_id") == from.i("id"))) {
                if (first(table, y -> y.i("user_id") == to.i("id") && y.i(key) == x.i(key)) == null) x.set("user_id", to.i("id"));
                else t(table).remove(x);
            }
        }
        all("vipCodes", c -> c.i("user_id") == from.i("id")).forEach(c -> c.set("user_id", to.i("id")));
        all("consumptionCodes", c -> c.i("user_id") == from.i("id")).forEach(c -> c.set("user_id", to.i("id")));
        from.set("deleted", true);
    }

    static Row roleLogin(Req r, String table) {
        Row a = first(table, x -> x.s("username").equals(r.str("username")));
        if (a == null || !a.s("password").equals(r.str("password"))) throw new Fail("用户名或密码错误");
        if (a.s("status").equals("auditing")) throw new Fail("账号审核中，暂不能登录");
        if (!a.s("status").equals("normal")) throw new Fail("账号未通过审核或已停用");
        return a;
    }

    /** The user part of an agent/merchant login: the consumer on this device, bound to the role; else the role account itself. */
    static Map<String, Object> roleUser(Req r, Row a, String kind) {
        Row u = r.userOpt();
        if (u == null) {
            return userJson(new Row().set("id", 0).set("username", a.s("username")).set("mobile", a.s("mobile"))
                    .set("nickname", kind.equals("agent") ? a.s("short_name") : a.s("shortname")).set("avatar", img(kind + "-" + a.i("id"))));
        }
        u.set("bind_type", kind).set("bind_id", String.valueOf(a.i("id"))).set("merchant_id", kind.equals("merchant") ? String.valueOf(a.i("id")) : "");
        loggedIn(u, r);
        return userJson(u);
    }

    static Object changePassword(Req r, String table, String what) {
        String pw = r.str("password");
        if (!pw.equals(r.str("confirm_password"))) throw new Fail("两次输入的密码不一致");
        if (pw.length() < 6) throw new Fail("密码长度不能少于6位");
        String mobile = mobile(r);
        Row a = first(table, x -> x.s("mobile").equals(mobile));
        if (a == null) throw new Fail("该手机号未绑定" + what + "账号");
        checkCode(mobile, "resetpwd", r.str("captcha"), true);
        a.set("password", pw);
        sessions.values().removeIf(s -> s.s("kind").equals(table.equals("agents") ? "agent" : "merchant") && s.i("id") == a.i("id"));
        return null;
    }

    // ------------------------------------------------------------------ dramas

    static List<Row> episodes(Row d) {
        List<Row> l = all("episodes", e -> e.i("playlet_id") == d.i("id"));
        l.sort(Comparator.comparingInt(e -> e.i("number")));
        return l;
    }

    static long thumbs(Row d) {
        return episodes(d).stream().mapToLong(e -> e.l("thumbs")).sum();
    }

    static long heat(Row d) {
        return d.l("count") / 100 + thumbs(d) * 10 + d.l("watching") * 20;
    }

    static List<Row> dramasBy(Comparator<Row> order) {
        List<Row> l = new ArrayList<>(t("dramas"));
        l.sort(order);
        return l;
    }

    static final Comparator<Row> HOT = Comparator.comparingLong(Server::heat).reversed();

    static List<Map<String, Object>> tags(Row d) {
        return ((List<?>) d.get("tags")).stream().map(id -> byId("tags", ((Number) id).intValue())).filter(x -> x != null)
                .map(x -> m("id", x.i("id"), "name", x.s("name"))).collect(Collectors.toList());
    }

    static List<Map<String, Object>> actors(Row d) {
        return ((List<?>) d.get("actors")).stream().map(id -> byId("actors", ((Number) id).intValue())).filter(x -> x != null)
                .map(x -> m("realname", x.s("realname"), "id", x.i("id"), "avatar", img("actor-" + x.i("id")))).collect(Collectors.toList());
    }

    static boolean following(Row u, Row d) {
        return u != null && first("binge", b -> b.i("user_id") == u.i("id") && b.i("playlet_id") == d.i("id")) != null;
    }

    /** Free episodes play for everyone; the rest of a VIP drama needs an unexpired VIP time (set by Coupon/activate). */
    static boolean entitled(Row u, Row d, Row ep) {
        return !d.b("vip") || ep.i("number") <= d.i("free") || (u != null && u.l("vip_until") > now());
    }

    /** One episode as VideoInfo (id == chapter_id); a drama card is its first episode. */
    static Map<String, Object> chapter(Row d, Row ep, Row u) {
        boolean liked = u != null && first("thumbs", x -> x.i("user_id") == u.i("id") && x.i("chapter_id") == ep.i("id")) != null;
        return m("actor", actors(d), "collection", d.l("watching"), "comment", 0, "watching_count", d.l("watching"), "count", d.l("count"),
                "cover", img("cover-" + d.i("id")), "desc", d.s("desc"), "id", ep.i("id"), "is_thumb", liked ? 1 : 0,
                "is_watching", following(u, d) ? 1 : 0, "name", d.s("name"), "number", ep.i("number"), "playlet_id", d.i("id"),
                "chapter_id", ep.i("id"), "ranking_hot", heat(d), "recommend_flag", d.s("recommend_flag"), "sum", episodes(d).size(),
                "tags", tags(d), "thumbs", ep.l("thumbs"), "video_url", "", "video_id", ep.s("video_id"),
                "play_auth_token", entitled(u, d, ep) ? ep.s("play_auth_token") : "", "beian", d.s("beian"));
    }

    static Map<String, Object> card(Row d, Row u) {
        return chapter(d, episodes(d).get(0), u);
    }

    static List<Map<String, Object>> cards(List<Row> dramas, Row u) {
        return dramas.stream().map(d -> card(d, u)).collect(Collectors.toList());
    }

    /** The drama and episode a record call names: chapter_id within the drama, else the episode number. */
    static Row[] episodeOf(Req r, boolean needEpisode) {
        Row d = need("dramas", r.num("playlet_id"), "短剧");
        int cid = r.num("chapter_id", 0), no = r.num("number", 0);
        Row ep = first("episodes", e -> e.i("playlet_id") == d.i("id") && (cid > 0 ? e.i("id") == cid : e.i("number") == no));
        if (ep == null && cid > 0) ep = first("episodes", e -> e.i("playlet_id") == d.i("id") && e.i("number") == no);
        if (ep == null && needEpisode) throw new Fail("剧集不存在");
        return new Row[]{d, ep == null ? episodes(d).get(0) : ep};
    }

    static Map<String, Object> record(Row x) {
        Row d = byId("dramas", x.i("playlet_id"));
        return m("chapter_id", x.i("chapter_id"), "create_time", x.i("create_time"), "id", x.i("id"), "number", x.i("number"),
                "cover", img("cover-" + x.i("playlet_id")), "playlet_id", x.i("playlet_id"), "playlet_name", d == null ? "" : d.s("name"),
                "user_id", x.i("user_id"));
    }

    static Map<String, Object> records(Req r, String table) {
        Row u = r.user();
        List<Row> l = all(table, x -> x.i("user_id") == u.i("id"));
        l.sort(Comparator.comparingLong((Row x) -> x.l("create_time")).thenComparingInt(x -> x.i("id")).reversed());
        return page(r, l.stream().map(Server::record).collect(Collectors.toList()), PER_PAGE);
    }

    // ------------------------------------------------------------------ agents, merchants, coupons

    static List<Row> merchantsOf(Row a) {
        return all("merchants", x -> x.i("agent_id") == a.i("id"));
    }

    static List<Row> codesOf(Row batch) {
        return all("vipCodes", c -> c.i("batch_id") == batch.i("id"));
    }

    /** Income of a merchant: the price of its VIP codes consumers have activated. */
    static double income(Row mc) {
        return all("vipCodes", c -> c.i("merchant_id") == mc.i("id") && c.i("st") >= 2).stream()
                .mapToDouble(c -> Double.parseDouble(byId("vipBatches", c.i("batch_id")).s("price"))).sum();
    }

    static int members(Row mc) {
        return (int) all("vipCodes", c -> c.i("merchant_id") == mc.i("id") && c.i("user_id") > 0).stream().mapToInt(c -> c.i("user_id")).distinct().count();
    }

    static String statusTxt(String s) {
        return s.equals("auditing") ? "待审核" : s.equals("normal") ? "已通过" : s.equals("hidden") ? "未通过" : "";
    }

    static Map<String, Object> agentJson(Row a) {
        double sent = all("agentCoupons", x -> x.i("agent_id") == a.i("id")).stream()
                .mapToDouble(x -> x.i("stock_sent") * Double.parseDouble(x.s("price"))).sum();
        return m("id", a.i("id"), "mobile", a.s("mobile"), "status", a.s("status"), "username", a.s("username"), "agent_id", a.i("id"),
                "amount", money(sent), "city", a.s("city"), "code", a.s("code"), "level", a.i("level"), "name", a.s("name"),
                "realname", a.s("realname"), "short_name", a.s("short_name"), "level_txt", a.s("level_txt"), "total", merchantsOf(a).size());
    }

    static String logo(Row mc) {
        return mc.s("logo_image").isEmpty() ? img("merchant-" + mc.i("id")) : mc.s("logo_image");
    }

    static Map<String, Object> merchantJson(Row mc) {
        return m("id", mc.i("id"), "address", mc.s("address"), "amount", money(income(mc)), "city", mc.s("city"), "code", mc.s("code"),
                "intro", mc.s("intro"), "is_self_verification", mc.i("is_self_verification"), "level", mc.i("level"),
                "level_txt", mc.s("level_txt"), "logo_image", logo(mc), "merchant_id", mc.i("id"), "name", mc.s("name"),
                "shortname", mc.s("shortname"), "status", mc.s("status"), "status_txt", statusTxt(mc.s("status")), "tel", mc.s("tel"),
                "total", members(mc));
    }

    static Map<String, Object> merchantItem(Row mc) {
        return m("merchant_id", mc.i("id"), "address", mc.s("address"), "income", money(income(mc)),
                "level", mc.get("star") instanceof Number ? mc.get("star") : 0, "logo_image", logo(mc), "member_count", members(mc),
                "name", mc.s("name"), "status", mc.s("status"), "tel", mc.s("tel"));
    }

    static Map<String, Object> merchantPage(Req r, Row a, String status) {
        String name = r.opt("name", ""), sort = r.opt("sort_name", "add_time");
        Comparator<Row> c = sort.equals("income") ? Comparator.comparingDouble(Server::income)
                : sort.equals("member_count") ? Comparator.comparingInt(Server::members)
                : Comparator.comparing((Row x) -> x.s("created")).thenComparingInt(x -> x.i("id"));
        if (!r.opt("sort_order", "desc").equals("asc")) c = c.reversed();
        List<Row> l = merchantsOf(a).stream().filter(x -> status == null || x.s("status").equals(status))
                .filter(x -> x.s("name").contains(name) || x.s("shortname").contains(name)).sorted(c).collect(Collectors.toList());
        return page(r, l.stream().map(Server::merchantItem).collect(Collectors.toList()), PER_PAGE);
    }

    static Map<String, Object> lotJson(Row x) {
        return m("coupon_vip_agent_id", x.i("id"), "name", x.s("name"), "price", x.s("price"), "stock", x.i("stock"),
                "stock_sent", x.i("stock_sent"), "template_id", x.i("template_id"), "vip_days", x.i("vip_days"));
    }

    /** An agent's gift: a VIP batch of count codes for the merchant (codes: st 0 unsent, 1 held, 2 activated, 3 lapsed). */
    static Row giveBatch(Row lot, Row mc, int count) {
        lot.set("stock_sent", lot.i("stock_sent") + count);
        Row b = add("vipBatches", new Row().set("merchant_id", mc.i("id")).set("agent_id", lot.i("agent_id")).set("agent_coupon_id", lot.i("id"))
                .set("name", lot.s("name")).set("price", lot.s("price")).set("valid_days", lot.i("vip_days"))
                .set("template_id", lot.i("template_id")).set("create_time", now()));
        for (int i = 0; i < count; i++) {
            long code;
            do code = Long.parseLong(digits(12)); while (taken("vipCodes", String.valueOf(code)));
            add("vipCodes", new Row().set("batch_id", b.i("id")).set("merchant_id", mc.i("id")).set("code", code).set("user_id", 0)
                    .set("st", 0).set("consumption_id", 0));
        }
        return b;
    }

    static boolean taken(String table, String code) {
        return first(table, c -> c.s("code").equals(code)) != null;
    }

    static void checkGift(Row a, Row lot, Row mc, int count) {
        if (lot.i("agent_id") != a.i("id")) throw new Fail("代理券不存在");
        if (mc.i("agent_id") != a.i("id") || !mc.s("status").equals("normal")) throw new Fail("只能赠送给已通过审核的下属商户");
        if (count <= 0) throw new Fail("赠送数量必须大于0");
        if (count > lot.i("stock") - lot.i("stock_sent")) throw new Fail(lot.s("name") + "库存不足");
    }

    static String batchStatus(Row b) {
        List<Row> codes = codesOf(b);
        return codes.stream().anyMatch(c -> c.i("st") == 0) ? "待发放" : codes.stream().anyMatch(c -> c.i("st") == 1) ? "已发放" : "已使用";
    }

    static Map<String, Object> batchJson(Row b) {
        List<Row> codes = codesOf(b);
        return m("coupon_vip_id", b.i("id"), "name", b.s("name"), "price", b.s("price"), "valid_days", b.i("valid_days"),
                "status_txt", batchStatus(b), "stock", codes.size(), "stock_received", codes.stream().filter(c -> c.i("st") >= 1).count(),
                "stock_used", codes.stream().filter(c -> c.i("st") >= 2).count(),
                "stock_unbind", codes.stream().filter(c -> c.i("consumption_id") == 0 && c.i("st") <= 1).count());
    }

    static Row ownBatch(Req r, Row mc) {
        Row b = byId("vipBatches", r.num("coupon_vip_id"));
        if (b == null || b.i("merchant_id") != mc.i("id")) throw new Fail("券批次不存在");
        return b;
    }

    static Row ownCoupon(Req r, Row mc) {
        Row c = byId("consumptions", r.num("coupon_consumption_id"));
        if (c == null || c.i("merchant_id") != mc.i("id")) throw new Fail("消费券不存在");
        return c;
    }

    /** Binds the consumption coupon to the batch's unbound codes, as far as its stock goes; returns how many. */
    static int bind(Row batch, Row c) {
        List<Row> free = all("vipCodes", x -> x.i("batch_id") == batch.i("id") && x.i("consumption_id") == 0 && x.i("st") <= 1);
        int n = (int) Math.min(free.size(), unbound(c));
        for (int i = 0; i < n; i++) free.get(i).set("consumption_id", c.i("id"));
        return n;
    }

    static long unbound(Row c) {
        return c.i("stock") - all("vipCodes", x -> x.i("consumption_id") == c.i("id")).size();
    }

    static Map<String, Object> couponJson(Row c) {
        List<Row> issued = all("consumptionCodes", x -> x.i("consumption_id") == c.i("id"));
        long used = issued.stream().filter(x -> x.i("st") == 2).count(), unbound = unbound(c);
        return m("coupon_consumption_id", c.i("id"), "discount_amount", c.s("discount_amount"), "inflate", 0, "min_amount", c.s("min_amount"),
                "name", c.s("name"), "status", c.s("status"), "stock", c.i("stock"), "stock_received", issued.size(),
                "stock_remaining", c.i("stock") - issued.size(), "stock_unbind", unbound, "stock_used", used, "template_id", c.i("id"),
                "stock_unused", issued.size() - used, "type", c.i("type"), "valid_days", c.i("valid_days"), "is_bind", unbound < c.i("stock") ? 1 : 0);
    }

    /** Create/update body of a consumption coupon: every value arrives as text, unset ones as "null". */
    static Row couponFields(Req r, Row c) {
        int type = r.num("type"), count = r.num("count"), vt = r.num("valid_type", 0);
        if (type != 2 && type != 3) throw new Fail("券类型错误");
        if (count < 1 || count > 500) throw new Fail("发放数量须在1-500之间");
        double disc = amount(r.str("discount_amount")), min = amount(r.opt("min_amount", "0"));
        if (disc <= 0) throw new Fail("请填写券金额");
        String name = r.opt("name", "");
        if (name.isEmpty() && type == 3) throw new Fail("请填写兑换券名称");
        if (name.isEmpty()) name = min > 0 ? "满" + plain(min) + "减" + plain(disc) + "代金券" : plain(disc) + "元代金券";
        String start = "", end = "";
        int days = 0;
        if (vt == 1 || vt == 2) {
            days = r.num("valid_days_1");
            if (days <= 0) throw new Fail("请填写有效天数");
        } else if (vt == 3) {
            DateTimeFormatter f = DateTimeFormatter.ofPattern("yyyy-M-d");
            try {
                LocalDate s = LocalDate.parse(r.str("start_date"), f), e = LocalDate.parse(r.str("end_date"), f);
                if (e.isBefore(s)) throw new Fail("结束日期不能早于开始日期");
                start = s.format(DAY);
                end = e.format(DAY);
                days = (int) ChronoUnit.DAYS.between(s, e) + 1;
            } catch (java.time.format.DateTimeParseException e) {
                throw new Fail("日期格式错误");
            }
        } else if (vt != 0) throw new Fail("有效期类型错误");
        if (c.containsKey("id") && count < c.i("stock") - unbound(c)) throw new Fail("发放数量不能少于已绑定数量");
        return c.set("type", type).set("name", name).set("goods", r.opt("goods", "")).set("stock", count)
                .set("discount_amount", money(disc)).set("min_amount", min > 0 ? money(min) : "").set("valid_type", vt)
                .set("valid_days", days).set("start_date", start).set("end_date", end).set("desc", r.opt("desc", ""));
    }

    static double amount(String s) {
        try {
            return s.isEmpty() ? 0 : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            throw new Fail("金额格式错误");
        }
    }

    /** A consumer's consumption code status: 1 unused, 2 used, 3 expired (past end_date). */
    static int ccStatus(Row cc) {
        if (cc.i("st") == 2) return 2;
        return !cc.s("end_date").isEmpty() && LocalDate.parse(cc.s("end_date")).isBefore(LocalDate.now()) ? 3 : 1;
    }

    static String ccText(int st) {
        return st == 1 ? "未使用" : st == 2 ? "已使用" : "已过期";
    }

    static Map<String, Object> ccJson(Row cc, boolean x) {
        Row c = byId("consumptions", cc.i("consumption_id"));
        int st = ccStatus(cc);
        return m("coupon_code", cc.s("code"), "coupon_consumption_code_id", cc.i("id"), "discount_amount", c.s("discount_amount"),
                x ? "end_time" : "end_date", cc.s("end_date"), "inflate_amount", "", "merchant_id", c.i("merchant_id"),
                "min_amount", c.s("min_amount"), x ? "coupon_name" : "name", c.s("name"), x ? "start_time" : "start_date", cc.s("start_date"),
                "status", st, "status_txt", ccText(st), "template_id", c.i("id"));
    }

    /** Issues a consumer the consumption code a VIP code carries, dated by the coupon's validity type. */
    static Row issueCode(Row u, Row c, Row vip) {
        LocalDate today = LocalDate.now(), s = c.i("valid_type") == 2 ? today.plusDays(1) : today;
        String start = s.format(DAY), end = "";
        if (c.i("valid_type") == 1 || c.i("valid_type") == 2) end = s.plusDays(c.i("valid_days") - 1).format(DAY);
        if (c.i("valid_type") == 3) {
            start = c.s("start_date");
            end = c.s("end_date");
        }
        String code;
        do code = digits(20); while (taken("consumptionCodes", code));
        return add("consumptionCodes", new Row().set("code", code).set("consumption_id", c.i("id")).set("merchant_id", c.i("merchant_id"))
                .set("user_id", u.i("id")).set("vip_code_id", vip.i("id")).set("st", 1).set("start_date", start).set("end_date", end));
    }

    static Map<String, Object> vipJson(Row v) {
        Row b = byId("vipBatches", v.i("batch_id")), mc = byId("merchants", v.i("merchant_id"));
        Row cc = first("consumptionCodes", x -> x.i("vip_code_id") == v.i("id"));
        int st = v.i("st");
        return m("coupon_code", v.l("code"), "coupon_consumption", cc == null ? null : ccJson(cc, false),
                "coupon_consumption_count", v.i("consumption_id") > 0 ? 1 : 0, "coupon_name", b.s("name"), "coupon_vip_code_id", v.i("id"),
                "merchant_id", mc.i("id"), "merchant_name", mc.s("name"), "price", b.s("price"), "status", st,
                "status_txt", st == 1 ? "未激活" : st == 2 ? "已激活" : "已失效", "template_id", b.i("template_id"), "valid_days", b.i("valid_days"));
    }

    static Map<String, Object> codeJson(Row v) {
        Row c = byId("consumptions", v.i("consumption_id"));
        return m("coupon_code", String.valueOf(v.l("code")), "coupon_vip_code_id", v.i("id"),
                "status", v.i("st") == 2 ? "used" : v.i("st") == 3 ? "overdue" : "unused", "qrcode_url", img("qr-" + v.l("code")),
                "consumption", c == null ? null : couponJson(c));
    }

    // ------------------------------------------------------------------ routes

    static {
        // -------- user and sessions
        on("user/autoReg", r -> userJson(newUser(r)));
        on("user/userinfo", r -> userJson(r.user()));
        on("sms/send", r -> {
            String mobile = mobile(r), event = r.opt("event", "default");
            if (event.equals("resetpwd") && first("agents", x -> x.s("mobile").equals(mobile)) == null
                    && first("merchants", x -> x.s("mobile").equals(mobile)) == null) throw new Fail("该手机号未注册代理或商户账号");
            String code = digits(6);
            smsCodes.put(mobile + "|" + event, code);
            lastSms.put(mobile, code);
            // No text message goes to the phone, as a real SMS send would deliver one. The code is
            // only stored for checkCode, printed to standard output and kept in lastSms, where a
            // run reads it back with lastSmsCode.
            System.out.println("[SMS gateway stand-in] to " + mobile + " (" + event + "): verification code " + code);
            return null;
        });
        on("user/smsLogin", r -> {
            String mobile = mobile(r);
            checkCode(mobile, "mobilelogin", r.str("captcha"), true);
            Row anon = liveUser(r.num("user_id", -1)), u = first("users", x -> x.s("mobile").equals(mobile) && !x.b("deleted"));
            if (u == null && anon != null && anon.s("mobile").isEmpty()) u = anon.set("mobile", mobile);
            else if (u == null) u = newUser(r).set("mobile", mobile);
            else if (anon != null && anon != u && anon.s("mobile").isEmpty()) merge(anon, u);
            return login(u, r);
        });
        on("third/wechatLogin", r -> {
            String openid = r.str("openid"), unionid = r.opt("unionid", "");
            Row u = first("users", x -> !x.b("deleted") && (x.s("openid").equals(openid) || !unionid.isEmpty() && x.s("unionid").equals(unionid)));
            if (u == null) {
                String g = r.opt("gender", "0");
                u = newUser(r).set("openid", openid).set("unionid", unionid).set("wechat", 1)
                        .set("gender", g.equals("1") || g.equals("2") ? Integer.parseInt(g) : 0);
                if (!r.opt("nickname", "").isEmpty()) u.set("nickname", r.opt("nickname", ""));
                if (!r.opt("avatar", "").isEmpty()) u.set("avatar", r.opt("avatar", ""));
            }
            return login(u, r);
        });
        on("user/update", r -> {
            Row u = r.user();
            boolean any = false;
            for (String k : List.of("nickname", "bio", "avatar")) {
                String v = r.opt(k, null);
                if (v == null) continue;
                if (k.equals("nickname") && v.isEmpty()) throw new Fail("昵称不能为空");
                u.set(k, v);
                any = true;
            }
            if (!r.opt("gender", "").isEmpty()) {
                int g = r.num("gender");
                if (g != 1 && g != 2) throw new Fail("性别参数错误");
                u.set("gender", g);
                any = true;
            }
            if (!any) throw new Fail("没有需要修改的内容");
            u.set("updatetime", now());
            return null;
        });
        on("user/updateMobile", r -> {
            Row u = r.user();
            String mobile = mobile(r), code = r.str("captcha");
            String key = smsCodes.entrySet().stream().filter(e -> e.getKey().startsWith(mobile + "|") && e.getValue().equals(code))
                    .map(Map.Entry::getKey).findFirst().orElseThrow(() -> new Fail(lastSms.containsKey(mobile) ? "验证码错误" : "请先获取验证码"));
            if (first("users", x -> x != u && !x.b("deleted") && x.s("mobile").equals(mobile)) != null) throw new Fail("该手机号已绑定其他账号");
            smsCodes.remove(key);
            u.set("mobile", mobile).set("updatetime", now());
            return null;
        });
        on("user/logout", r -> {
            if (sessions.remove(r.token()) == null) throw new Fail("当前未登录");
            return null;
        });
        on("user/delete", r -> {
            Row u = r.user().set("deleted", true);
            sessions.values().removeIf(s -> s.i("user") == u.i("id") || s.s("kind").equals("user") && s.i("id") == u.i("id"));
            return null;
        });
        on("user/unbind", r -> {
            Row s = r.session();
            if (s == null || s.s("kind").equals("user")) throw new Fail("当前未绑定代理或商户身份");
            Row u = liveUser(s.i("user"));
            if (u == null) u = r.userOpt();
            if (u == null) throw new Fail("用户不存在");
            sessions.remove(r.token());
            u.set("bind_type", "").set("bind_id", "").set("merchant_id", "");
            return issue("user", u.i("id"), u.i("id"));
        });

        // -------- agent / merchant accounts
        on("agent/login", r -> {
            Row a = roleLogin(r, "agents");
            Map<String, Object> user = roleUser(r, a, "agent");
            return m("token", issue("agent", a.i("id"), ((Number) user.get("id")).intValue()), "user", user, "merchant", null, "agent", agentJson(a));
        });
        on("merchant/login", r -> {
            Row mc = roleLogin(r, "merchants");
            Map<String, Object> user = roleUser(r, mc, "merchant");
            return m("token", issue("merchant", mc.i("id"), ((Number) user.get("id")).intValue()), "user", user, "merchant", merchantJson(mc), "agent", null);
        });
        on("agent/checkCaptcha", r -> {
            checkCode(mobile(r), "resetpwd", r.str("captcha"), false);
            return null;
        });
        on("agent/changePassword", r -> changePassword(r, "agents", "代理"));
        on("merchant/changePassword", r -> changePassword(r, "merchants", "商户"));
        on("agent/getInfo", r -> agentJson(r.agent()));
        on("merchant/getInfo", r -> merchantJson(r.merchant()));
        on("agent/code", r -> {
            Row a = r.agent();
            return m("code", a.s("code"), "qrcode_url", img("qr-" + a.s("code")));
        });
        on("merchant/qrcode", r -> {
            Row mc = r.merchant();
            return m("code", mc.s("code"), "qrcode_url", img("qr-" + mc.s("code")));
        });
        on("merchant/register", r -> {
            String username = r.str("username");
            if (first("merchants", x -> x.s("username").equals(username)) != null) throw new Fail("用户名已存在");
            Row s = r.session();
            add("merchants", new Row().set("username", username).set("password", r.str("password")).set("name", r.str("name"))
                    .set("shortname", r.opt("shortname", r.str("name"))).set("address", r.opt("address", "")).set("mobile", r.opt("mobile", ""))
                    .set("tel", r.opt("tel", "")).set("logo_image", r.opt("logo_image", "")).set("status", "auditing").set("level", 1)
                    .set("level_txt", "一星商户").set("code", "MC" + digits(6)).set("created", LocalDate.now().format(DAY))
                    .set("agent_id", s != null && s.s("kind").equals("agent") ? s.i("id") : 0));
            return null;
        });
        on("merchant/profile", r -> {
            Row mc = r.merchant();
            for (String k : List.of("name", "shortname", "address", "tel", "intro", "logo_image")) {
                String v = r.opt(k, null);
                if (v != null && !v.isEmpty()) mc.set(k, v);
            }
            return null;
        });
        on("merchant/password", r -> {
            Row mc = r.merchant();
            String pw = r.str("password");
            if (pw.length() < 6) throw new Fail("密码长度不能少于6位");
            mc.set("password", pw);
            return null;
        });

        // -------- agent features
        on("agent/merchantStat", r -> {
            List<Row> l = merchantsOf(r.agent());
            return m("total_count", l.size(), "auditing_count", l.stream().filter(x -> x.s("status").equals("auditing")).count(),
                    "normal_count", l.stream().filter(x -> x.s("status").equals("normal")).count(),
                    "hidden_count", l.stream().filter(x -> x.s("status").equals("hidden")).count());
        });
        on("agent/merchantList", r -> {
            Row a = r.agent();
            String st = r.opt("status", "all");
            Map<String, String> map = Map.of("wait", "auditing", "agree", "normal", "refuse", "hidden");
            if (!st.equals("all") && !map.containsKey(st)) throw new Fail("状态参数错误");
            return merchantPage(r, a, map.get(st));
        });
        on("agent/merchantNormalList", r -> merchantPage(r, r.agent(), "normal"));
        on("couponAgent/lists", r -> {
            Row a = r.agent();
            boolean usable = r.num("usable", 0) == 1;
            return page(r, all("agentCoupons", x -> x.i("agent_id") == a.i("id") && (!usable || x.i("stock") > x.i("stock_sent")))
                    .stream().map(Server::lotJson).collect(Collectors.toList()), PER_PAGE);
        });
        on("couponAgent/sendSingle", r -> {
            Row a = r.agent(), mc = need("merchants", r.num("merchant_id"), "商户"), lot = need("agentCoupons", r.num("coupon_vip_agent_id"), "代理券");
            checkGift(a, lot, mc, r.num("count"));
            giveBatch(lot, mc, r.num("count"));
            return null;
        });
        on("couponAgent/sendMuti", r -> {
            Row a = r.agent(), mc = need("merchants", r.num("merchant_id"), "商户");
            Map<Row, Integer> gifts = new LinkedHashMap<>();
            try {
                for (JsonElement e : JsonParser.parseString(r.str("vip_json")).getAsJsonArray()) {
                    JsonObject o = e.getAsJsonObject();
                    gifts.merge(need("agentCoupons", o.get("coupon_vip_agent_id").getAsInt(), "代理券"), o.get("count").getAsInt(), Integer::sum);
                }
            } catch (RuntimeException e) {
                if (e instanceof Fail) throw e;
                throw new Fail("vip_json 格式错误");
            }
            if (gifts.isEmpty()) throw new Fail("请选择要赠送的券");
            gifts.forEach((lot, n) -> checkGift(a, lot, mc, n));
            gifts.forEach((lot, n) -> giveBatch(lot, mc, n));
            return null;
        });

        // -------- merchant coupons
        on("CouponMerchant/vipStat", r -> {
            Row mc = r.merchant();
            List<Row> codes = all("vipCodes", c -> c.i("merchant_id") == mc.i("id"));
            return m("all", String.valueOf(codes.size()), "stock_remaining", String.valueOf(codes.stream().filter(c -> c.i("st") == 0).count()),
                    "stock_sent", String.valueOf(codes.stream().filter(c -> c.i("st") == 1).count()),
                    "stock_used", String.valueOf(codes.stream().filter(c -> c.i("st") >= 2).count()));
        });
        on("CouponMerchant/vipCoupons", r -> {
            Row mc = r.merchant();
            String st = r.opt("status", "all");
            Map<String, String> map = Map.of("unsent", "待发放", "sent", "已发放", "used", "已使用");
            if (!st.equals("all") && !map.containsKey(st)) throw new Fail("状态参数错误");
            List<Row> l = all("vipBatches", b -> b.i("merchant_id") == mc.i("id") && (st.equals("all") || batchStatus(b).equals(map.get(st))));
            l.sort(Comparator.comparingInt((Row b) -> b.i("id")).reversed());
            return page(r, l.stream().map(Server::batchJson).collect(Collectors.toList()), PER_PAGE);
        });
        on("CouponMerchant/vipCodeLists", r -> {
            Row b = ownBatch(r, r.merchant());
            return page(r, codesOf(b).stream().map(Server::codeJson).collect(Collectors.toList()), PER_PAGE);
        });
        on("CouponMerchant/vipShow", r -> {
            Row b = ownBatch(r, r.merchant());
            List<Row> l = all("vipCodes", c -> c.i("batch_id") == b.i("id") && c.i("st") == 0 && c.i("consumption_id") > 0);
            if (l.isEmpty()) throw new Fail("该批次没有可发放的券码，请先绑定消费券");
            return page(r, l.stream().map(Server::codeJson).collect(Collectors.toList()), 1);
        });
        on("CouponMerchant/create", r -> {
            Row mc = r.merchant();
            Row c = couponFields(r, new Row());
            return couponJson(add("consumptions", c.set("merchant_id", mc.i("id")).set("status", "normal").set("create_time", now())));
        });
        on("CouponMerchant/update", r -> {
            couponFields(r, ownCoupon(r, r.merchant()));
            return null;
        });
        on("CouponMerchant/enable", r -> {
            ownCoupon(r, r.merchant()).set("status", "normal");
            return null;
        });
        on("CouponMerchant/disable", r -> {
            ownCoupon(r, r.merchant()).set("status", "hidden");
            return null;
        });
        on("CouponMerchant/consumerCoupons", r -> {
            Row mc = r.merchant();
            boolean usable = r.num("usable", 0) == 1;
            List<Row> l = all("consumptions", c -> c.i("merchant_id") == mc.i("id") && (!usable || c.s("status").equals("normal") && unbound(c) > 0));
            l.sort(Comparator.comparingInt((Row c) -> c.i("id")).reversed());
            return page(r, l.stream().map(Server::couponJson).collect(Collectors.toList()), PER_PAGE);
        });
        on("CouponMerchant/bind", r -> {
            Row mc = r.merchant(), b = ownBatch(r, mc), c = ownCoupon(r, mc);
            if (!c.s("status").equals("normal")) throw new Fail("该消费券已停用");
            int n = bind(b, c);
            if (n == 0) throw new Fail(unbound(c) == 0 ? "消费券库存不足" : "该批次券码已全部绑定");
            return m("count", n);
        });
        on("verification/scan", r -> {
            Row mc = r.merchant();
            String code = r.str("coupon_consumption_code");
            Row cc = first("consumptionCodes", x -> x.s("code").equals(code));
            if (cc == null) throw new Fail("券码不存在");
            if (cc.i("merchant_id") != mc.i("id")) throw new Fail("该券不属于本店");
            int st = ccStatus(cc);
            if (st == 2) throw new Fail("该券已核销");
            if (st == 3) throw new Fail("该券已过期");
            cc.set("st", 2).set("used_time", now());
            add("verifications", new Row().set("merchant_id", mc.i("id")).set("code_id", cc.i("id")).set("user_id", cc.i("user_id")).set("create_time", now()));
            return null;
        });
        on("verification/getList", r -> {
            Row mc = r.merchant();
            List<Row> l = all("verifications", v -> v.i("merchant_id") == mc.i("id"));
            l.sort(Comparator.comparingInt((Row v) -> v.i("id")).reversed());
            return page(r, l.stream().map(v -> {
                Row u = byId("users", v.i("user_id")), c = byId("consumptions", byId("consumptionCodes", v.i("code_id")).i("consumption_id"));
                return m("avatar", u == null ? "" : userJson(u).get("avatar"), "nickname", u == null ? "" : u.s("nickname"),
                        "coupon_name", c.s("name"), "discount_amount", c.s("discount_amount"), "create_time", time(v.l("create_time")));
            }).collect(Collectors.toList()), PER_PAGE);
        });

        // -------- consumer coupons
        on("Coupon/count", r -> {
            Row u = r.user();
            return m("vip_count", all("vipCodes", c -> c.i("user_id") == u.i("id") && (c.i("st") == 1 || c.i("st") == 2)).size(),
                    "consumption_count", all("consumptionCodes", c -> c.i("user_id") == u.i("id") && ccStatus(c) == 1).size());
        });
        on("Coupon/myVipCodeLists", r -> {
            Row u = r.user();
            boolean usable = r.num("usable", 1) == 1;
            List<Row> l = all("vipCodes", c -> c.i("user_id") == u.i("id") && c.i("st") >= 1 && (!usable || c.i("st") <= 2));
            l.sort(Comparator.comparingInt((Row c) -> c.i("id")).reversed());
            return page(r, l.stream().map(Server::vipJson).collect(Collectors.toList()), PER_PAGE);
        });
        on("Coupon/activate", r -> {
            Row u = r.user(), v = byId("vipCodes", r.num("coupon_vip_code_id"));
            if (v == null || v.i("user_id") != u.i("id")) throw new Fail("观影券不存在");
            if (v.i("st") != 1) throw new Fail(v.i("st") == 2 ? "该券已激活" : "该券已失效");
            Row c = byId("consumptions", v.i("consumption_id"));
            if (c == null) throw new Fail("该券暂未配置消费券，暂不能激活");
            all("vipCodes", x -> x.i("user_id") == u.i("id") && x.i("st") == 2).forEach(x -> x.set("st", 3));
            v.set("st", 2).set("activated", now());
            u.set("vip_until", now() + 86400L * byId("vipBatches", v.i("batch_id")).i("valid_days"));
            issueCode(u, c, v);
            return null;
        });
        on("Coupon/myConsumptionUnUsed", r -> {
            Row u = r.user();
            Map<Integer, List<Row>> by = all("consumptionCodes", c -> c.i("user_id") == u.i("id") && ccStatus(c) == 1).stream()
                    .collect(Collectors.groupingBy(c -> c.i("merchant_id"), LinkedHashMap::new, Collectors.toList()));
            return by.entrySet().stream().map(e -> m("coupon_consumptions", e.getValue().stream().map(c -> ccJson(c, true)).collect(Collectors.toList()),
                    "merchant", merchantJson(byId("merchants", e.getKey())))).collect(Collectors.toList());
        });
        on("Coupon/myConsumptionUsed", r -> {
            Row u = r.user();
            List<Row> l = all("consumptionCodes", c -> c.i("user_id") == u.i("id") && c.i("st") == 2);
            l.sort(Comparator.comparingLong((Row c) -> c.l("used_time")).reversed());
            return page(r, l.stream().map(cc -> {
                Row c = byId("consumptions", cc.i("consumption_id"));
                return m("coupon_code", cc.s("code"), "coupon_consumption_code_id", cc.i("id"), "coupon_name", c.s("name"),
                        "discount_amount", c.s("discount_amount"), "merchant_id", c.i("merchant_id"),
                        "merchant_name", byId("merchants", c.i("merchant_id")).s("name"), "status", 2, "status_txt", ccText(2), "template_id", c.i("id"));
            }).collect(Collectors.toList()), PER_PAGE);
        });
        on("Coupon/getVipBindConsumptionCodeList", r -> {
            Row u = r.user();
            int vip = r.num("coupon_vip_code_id", 0);
            return page(r, all("consumptionCodes", c -> c.i("user_id") == u.i("id") && (vip == 0 || c.i("vip_code_id") == vip))
                    .stream().map(c -> ccJson(c, false)).collect(Collectors.toList()), PER_PAGE);
        });

        // -------- theater
        on("tags/recommend", r -> all("tags", x -> x.b("recommend")).stream().map(x -> m("id", x.i("id"), "name", x.s("name"))).collect(Collectors.toList()));
        on("playlet/recommend", r -> page(r, cards(dramasBy(HOT), r.userOpt()), PER_PAGE));
        on("theater/recommend", r -> {
            int tag = r.num("tag_id", 0);
            if (tag != 0) need("tags", tag, "标签");
            List<Row> l = dramasBy(HOT).stream().filter(d -> tag == 0 || ((List<?>) d.get("tags")).contains(tag)).collect(Collectors.toList());
            return page(r, cards(l, r.userOpt()), PER_PAGE);
        });
        on("theater/new", r -> page(r, cards(dramasBy(Comparator.comparing((Row d) -> d.s("created")).reversed()), r.userOpt()), PER_PAGE));
        on("ranking/hot", r -> page(r, cards(dramasBy(HOT), r.userOpt()), PER_PAGE));
        on("theater/vip", r -> page(r, cards(dramasBy(HOT).stream().filter(d -> d.b("vip")).collect(Collectors.toList()), r.userOpt()), PER_PAGE));
        on("DramaList/getList", r -> {
            Row u = r.userOpt();
            return t("dramaLists").stream().map(x -> m("id", x.i("id"), "title", x.s("title"), "list",
                    cards(((List<?>) x.get("dramas")).stream().map(id -> byId("dramas", ((Number) id).intValue())).filter(d -> d != null)
                            .collect(Collectors.toList()), u))).collect(Collectors.toList());
        });
        on("theater/play", r -> {
            Row d = need("dramas", r.num("playlet_id"), "短剧"), u = r.userOpt();
            r.num("number");
            return m("actor", actors(d), "collection", d.l("watching"), "count", d.l("count"), "cover", img("cover-" + d.i("id")), "desc", d.s("desc"),
                    "id", d.i("id"), "playlet_id", d.i("id"), "is_watching", following(u, d) ? 1 : 0,
                    "list", episodes(d).stream().map(e -> chapter(d, e, u)).collect(Collectors.toList()), "name", d.s("name"),
                    "ranking_hot", heat(d), "recommend_flag", d.s("recommend_flag"), "sum", episodes(d).size(), "tags", tags(d),
                    "thumbs", thumbs(d), "beian", d.s("beian"), "watching_count", d.l("watching"));
        });
        on("theater/play_auth", r -> {
            String vid = r.str("vid");
            Row ep = first("episodes", e -> e.s("video_id").equals(vid));
            if (ep == null) throw new Fail("视频不存在");
            if (!entitled(r.userOpt(), byId("dramas", ep.i("playlet_id")), ep)) throw new Fail("本集为会员内容，激活观影券后可观看");
            return m("play_auth_token", ep.s("play_auth_token"));
        });
        on("theater/share", r -> {
            Row d = need("dramas", r.num("playlet_id"), "短剧"), u = r.userOpt();
            int no = r.num("number", 1);
            return m("beian", d.s("beian"), "count", d.l("count"), "cover", img("cover-" + d.i("id")), "desc", d.s("desc"),
                    "playlet_id", String.valueOf(d.i("id")), "sum", episodes(d).size(), "title", d.s("name") + " 第" + no + "集",
                    "url", base + "share/" + d.i("id") + "/" + no + (u == null ? "" : "?uid=" + u.i("id")), "user_id", u == null ? 0 : u.i("id"));
        });
        on("search/query", r -> {
            String kw = r.opt("keyword", "");
            List<Row> l = kw.isEmpty() ? List.of() : dramasBy(HOT).stream().filter(d -> d.s("name").contains(kw)).collect(Collectors.toList());
            return page(r, l.stream().map(d -> m("actors", actors(d).stream().map(a -> (String) a.get("realname")).collect(Collectors.joining(",")),
                    "count", d.l("count"), "cover", img("cover-" + d.i("id")), "desc", d.s("desc"), "id", String.valueOf(d.i("id")), "is_h5", 0,
                    "playlet_id", d.i("id"), "number", 1, "name", d.s("name"), "recommend_flag", d.s("recommend_flag"),
                    "sum", String.valueOf(episodes(d).size()), "tags", tags(d).stream().map(x -> (String) x.get("name")).collect(Collectors.joining(","))))
                    .collect(Collectors.toList()), PER_PAGE);
        });

        // -------- history, follows, likes, feedback
        on("history/record", r -> {
            Row u = r.user();
            Row[] de = episodeOf(r, true);
            Row h = first("history", x -> x.i("user_id") == u.i("id") && x.i("playlet_id") == de[0].i("id"));
            if (h == null) h = add("history", new Row().set("user_id", u.i("id")).set("playlet_id", de[0].i("id")));
            h.set("chapter_id", de[1].i("id")).set("number", de[1].i("number")).set("create_time", now());
            de[0].set("count", de[0].l("count") + 1);
            return null;
        });
        on("history/getList", r -> records(r, "history"));
        on("bingeWatching/record", r -> {
            Row u = r.user();
            Row[] de = episodeOf(r, false);
            if (!following(u, de[0])) {
                add("binge", new Row().set("user_id", u.i("id")).set("playlet_id", de[0].i("id")).set("chapter_id", de[1].i("id"))
                        .set("number", de[1].i("number")).set("create_time", now()));
                de[0].set("watching", de[0].l("watching") + 1);
            }
            return null;
        });
        on("bingeWatching/cancel", r -> {
            Row u = r.user(), d = need("dramas", r.num("playlet_id"), "短剧");
            if (t("binge").removeIf(b -> b.i("user_id") == u.i("id") && b.i("playlet_id") == d.i("id"))) d.set("watching", Math.max(0, d.l("watching") - 1));
            return null;
        });
        on("bingeWatching/getList", r -> records(r, "binge"));
        on("thumb/do", r -> {
            Row u = r.user();
            Row[] de = episodeOf(r, true);
            if (first("thumbs", x -> x.i("user_id") == u.i("id") && x.i("chapter_id") == de[1].i("id")) == null) {
                add("thumbs", new Row().set("user_id", u.i("id")).set("playlet_id", de[0].i("id")).set("chapter_id", de[1].i("id"))
                        .set("number", de[1].i("number")).set("create_time", now()));
                de[1].set("thumbs", de[1].l("thumbs") + 1);
            }
            return null;
        });
        on("thumb/cancel", r -> {
            Row u = r.user();
            Row[] de = episodeOf(r, true);
            if (t("thumbs").removeIf(x -> x.i("user_id") == u.i("id") && x.i("chapter_id") == de[1].i("id")))
                de[1].set("thumbs", Math.max(0, de[1].l("thumbs") - 1));
            return null;
        });
        on("thumb/getList", r -> records(r, "thumbs"));
        on("feedback/create", r -> {
            Row u = r.user();
            add("feedback", new Row().set("user_id", u.i("id")).set("content", r.str("content")).set("type", r.num("type", 0))
                    .set("tel", r.opt("tel", null)).set("images", r.opt("images", "")).set("create_time", now()));
            return null;
        });
        on("feedback/getLIst", r -> {
            Row u = r.user();
            List<Row> l = all("feedback", f -> f.i("user_id") == u.i("id"));
            l.sort(Comparator.comparingInt((Row f) -> f.i("id")).reversed());
            return page(r, l.stream().map(f -> m("content", f.s("content"), "create_time", time(f.l("create_time")), "id", f.i("id"),
                    "images", f.s("images"), "tel", f.get("tel"), "type", f.i("type"), "user_id", f.i("user_id"))).collect(Collectors.toList()), PER_PAGE);
        });

        // -------- common
        on("upload/file", r -> {
            if (r.file == null) throw new Fail("请选择要上传的文件");
            String name = r.fileName.isEmpty() ? "file" : r.fileName.replaceAll("[^\\w.\\-]", "_");
            String path = "uploads/" + (files.keySet().stream().filter(k -> k.startsWith("uploads/")).count() + 1) + "/" + name;
            files.put(path, r.file);
            return m("url", base + path, "name", r.fileName, "size", r.file.length);
        });
        on("version/check", r -> {
            String platform = r.str("platform");
            Row v = all("versions", x -> x.s("platform").equals(platform)).stream().max(Comparator.comparingInt(x -> x.i("version_code")))
                    .orElseThrow(() -> new Fail("不支持的平台: " + platform));
            int size = files.get(v.s("file")).length;
            return m("content", v.s("content"), "downloadurl", base + v.s("file"), "enforce", v.i("enforce"), "version_code", v.i("version_code"),
                    "packagesize", size >= 1 << 20 ? String.format(java.util.Locale.ROOT, "%.1fM", size / 1048576.0)
                            : String.format(java.util.Locale.ROOT, "%.1fK", size / 1024.0),
                    "platform", platform, "version", v.s("version"));
        });
    }
}
