/*
 * 后端替身（stand-in for the app's backend）：用 JDK 的 HttpsServer 在 127.0.0.1:9999 上提供
 * 应用调用的全部接口。状态只存在内存里；上传的文件放在临时目录，由 /files/ 返回。
 * 证书是构建时由 aar.sh 生成的自签名证书 target/server.p12，测试 JVM 把它设为信任库。
 * 没有任何操作会产生的数据（分类、地区、广告、活动、热词、种子教练）读自 stubs/server/seed.json。
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class Main {

    public static final int PORT = 9999;
    // 测试证书库的口令，与 aar.sh、pom.xml 的 trustStorePassword 相同
    static final char[] KEY_PASS = "yoga-test".toCharArray();
    static final String FILES = "https://api.backend.example:" + PORT + "/files";
    static final int PAGE = 10;
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    // 种子图片不存在时返回的 1x1 PNG
    static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");

    private static HttpsServer server;
    private static boolean started;
    private static Main app;
    /** 正在处理的请求数，测试据此等到应用的请求都答完。 */
    public static final AtomicInteger BUSY = new AtomicInteger();

    /** 启动服务，每个 JVM 只启动一次；端口已被占用时视为已启动。 */
    public static synchronized void start() {
        if (started) {
            return;
        }
        try {
            Main m = new Main();
            HttpsServer s = HttpsServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
            s.setHttpsConfigurator(new HttpsConfigurator(tls()));
            s.createContext("/", ex -> {
                BUSY.incrementAndGet();
                try {
                    m.handle(ex);
                } finally {
                    BUSY.decrementAndGet();
                }
            });
            s.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "server");
                t.setDaemon(true);
                return t;
            }));
            s.start();
            app = m;
            server = s;
        } catch (BindException e) {
            System.out.println("[server] 端口 " + PORT + " 已在使用，沿用已有服务");
        } catch (IOException | GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        started = true;
    }

    /** 用 target/server.p12 里的证书和私钥建 TLS 上下文。 */
    static SSLContext tls() throws IOException, GeneralSecurityException {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(Paths.get("target", "server.p12"))) {
            ks.load(in, KEY_PASS);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, KEY_PASS);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);
        return tls;
    }

    /** 最近发给该手机号的验证码（注册或找回密码），没有则为 null。 */
    public static String smsCode(String phone) {
        Main m = app;
        if (m == null) {
            return null;
        }
        synchronized (m) {
            return m.codes.get(phone);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        System.out.println("[server] https://127.0.0.1:" + PORT + "/");
        Thread.currentThread().join();
    }

    // ---- 数据 ----

    static class User {
        String uid, phone = "", password, name = "", photo = "", backgroundImg = "", sex = "", intro = "";
        String areaid = "", province = "", city = "", area = "", user_level = "0", muted = "0";
        String third, token, zfb_account = "", acc_phone = "", acc_name = "";
    }

    static class Course {
        String id, userid, title = "", categoryid = "", price = "0", proportion = "0", desc = "", banner = "";
        String status = "1", reason = "", recommend = "0";
        int views;
        List<String> videoids = new ArrayList<>();
    }

    static class Video {
        String id, userid, name, url, cover;
    }

    static class Comment {
        String id, userid, content, addtime;
    }

    static class Topic {
        String id, userid, title = "", content = "", address = "", addtime;
        List<String> imgs = new ArrayList<>();
        List<Video> videos = new ArrayList<>();
        Set<String> likes = new LinkedHashSet<>();
        List<Comment> comments = new ArrayList<>();
    }

    /** 订单：type 1 买课，2 赞赏，out 提现；status 1 已完成，0 待支付。 */
    static class Order {
        String id, uid, payee, cid, type, money, payway, status;
    }

    static class Seed {
        List<Map<String, Object>> categories, provinces, cities, areas, ads, events, keywords;
        List<User> users;
        List<Video> videos;
        List<Course> courses;
        List<Topic> topics;
        List<List<String>> follows;
        List<Order> orders;
    }

    static class Part {
        String name, file, type;
        byte[] data;
    }

    static class Fail extends RuntimeException {
        Fail(String status) {
            super(status);
        }
    }

    private final Path dir;
    private final Seed seed;
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final Map<String, Course> courses = new LinkedHashMap<>();
    private final Map<String, Video> videos = new LinkedHashMap<>();
    private final Map<String, Topic> topics = new LinkedHashMap<>();
    private final List<Order> orders = new ArrayList<>();
    private final Set<String> follows = new LinkedHashSet<>();   // "粉丝:被关注者"
    private final Set<String> collects = new LinkedHashSet<>();  // "uid:courseid"
    private final List<Map<String, Object>> suggests = new ArrayList<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, Long> codeTimes = new HashMap<>();
    private final Random random = new Random();
    private int seq = 1000;

    Main() throws IOException {
        dir = Files.createTempDirectory("yoga-server");
        seed = GSON.fromJson(readSeed().replace("{files}", FILES), Seed.class);
        for (User u : seed.users) {
            setArea(u, u.areaid);
            users.put(u.uid, u);
        }
        for (Video v : seed.videos) {
            videos.put(v.id, v);
        }
        for (Course c : seed.courses) {
            courses.put(c.id, c);
        }
        for (Topic t : seed.topics) {
            topics.put(t.id, t);
        }
        for (List<String> f : seed.follows) {
            follows.add(f.get(0) + ":" + f.get(1));
        }
        orders.addAll(seed.orders);
    }

    static String readSeed() throws IOException {
        File f = new File("stubs/server/seed.json");
        if (f.isFile()) {
            return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
        }
        try (InputStream in = Main.class.getResourceAsStream("seed.json")) {
            if (in == null) {
                throw new FileNotFoundException("stubs/server/seed.json");
            }
            return new String(readAll(in), StandardCharsets.UTF_8);
        }
    }

    // ---- HTTP ----

    void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] body = readAll(ex.getRequestBody());
            if (path.startsWith("/files/")) {
                file(ex, path.substring(7));
                return;
            }
            Map<String, String> query = query(ex.getRequestURI().getRawQuery());
            if (path.endsWith("/get_user_photo")) {
                avatar(ex, query.get("uid"));
                return;
            }
            List<Part> parts = multipart(ex.getRequestHeaders().getFirst("Content-Type"), body);
            String param = query.get("param");
            List<Part> files = new ArrayList<>();
            for (Part p : parts) {
                if (p.file != null) {
                    files.add(p);
                } else if ("param".equals(p.name)) {
                    param = new String(p.data, StandardCharsets.UTF_8);
                }
            }
            JsonObject root = param == null ? new JsonObject() : new JsonParser().parse(param).getAsJsonObject();
            JsonObject in = root.has("main") ? root.getAsJsonObject("main") : new JsonObject();
            String token = root.has("extend") ? s(root.getAsJsonObject("extend"), "token") : "";
            Map<String, Object> out = new LinkedHashMap<>();
            try {
                Object result;
                synchronized (this) {
                    result = api(path.substring(path.lastIndexOf('/') + 1), in, token, files);
                }
                out.put("status", "100");
                if (result != null) {
                    out.put("result", result);
                }
            } catch (Fail f) {
                out.put("status", f.getMessage());
            }
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 200, "application/json; charset=utf-8", "{\"status\":\"-100\"}".getBytes(StandardCharsets.UTF_8));
        }
    }

    static void send(HttpExchange ex, int code, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, data.length == 0 ? -1 : data.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(data);
        }
    }

    void file(HttpExchange ex, String name) throws IOException {
        Path p = dir.resolve(name).normalize();
        byte[] data;
        if (p.startsWith(dir) && Files.isRegularFile(p)) {
            data = Files.readAllBytes(p);
        } else if (name.startsWith("seed/")) {
            // 种子数据的媒体只有占位内容
            data = name.endsWith(".html")
                    ? ("<html><body><h3>" + name + "</h3></body></html>").getBytes(StandardCharsets.UTF_8) : PNG;
        } else {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String ext = ext(name, "");
        String type = ext.equals(".png") ? "image/png" : ext.equals(".jpg") || ext.equals(".jpeg") ? "image/jpeg"
                : ext.equals(".mp4") ? "video/mp4" : ext.equals(".html") ? "text/html; charset=utf-8"
                : "application/octet-stream";
        send(ex, 200, type, data);
    }

    /** 聊天头像：本服务的文件直接返回，外部地址（第三方头像）重定向。 */
    void avatar(HttpExchange ex, String uid) throws IOException {
        String url;
        synchronized (this) {
            User u = users.get(uid);
            url = u == null ? "" : u.photo;
        }
        if (url.startsWith(FILES + "/")) {
            file(ex, url.substring(FILES.length() + 1));
        } else if (url.startsWith("http")) {
            ex.getResponseHeaders().set("Location", url);
            send(ex, 302, "text/plain", new byte[0]);
        } else {
            file(ex, "seed/avatar.png");
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            bos.write(buf, 0, n);
        }
        return bos.toByteArray();
    }

    static Map<String, String> query(String raw) throws IOException {
        Map<String, String> map = new HashMap<>();
        if (raw != null) {
            for (String kv : raw.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) {
                    map.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
                }
            }
        }
        return map;
    }

    static List<Part> multipart(String type, byte[] b) {
        List<Part> parts = new ArrayList<>();
        if (type == null || !type.startsWith("multipart/") || !type.contains("boundary=")) {
            return parts;
        }
        String boundary = type.substring(type.indexOf("boundary=") + 9).split(";")[0].replace("\"", "").trim();
        byte[] sep = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int i = indexOf(b, sep, 0);
        while (i >= 0) {
            int start = i + sep.length + 2;
            int next = indexOf(b, sep, start);
            int head = indexOf(b, blank, start);
            if (next < 0 || head < 0 || head > next) {
                break;
            }
            String h = new String(b, start, head - start, StandardCharsets.UTF_8);
            Part p = new Part();
            p.name = attr(h, "name");
            p.file = attr(h, "filename");
            Matcher m = Pattern.compile("(?i)content-type:\\s*([^\\r\\n;]+)").matcher(h);
            p.type = m.find() ? m.group(1).trim() : "";
            p.data = Arrays.copyOfRange(b, head + 4, next - 2);
            parts.add(p);
            i = next;
        }
        return parts;
    }

    static String attr(String head, String key) {
        Matcher m = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    static int indexOf(byte[] b, byte[] s, int from) {
        outer:
        for (int i = from; i <= b.length - s.length; i++) {
            for (int j = 0; j < s.length; j++) {
                if (b[i + j] != s[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    // ---- 工具 ----

    static String s(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** OkGo 上传把 name/content 做了 URL 编码 */
    static String dec(String v) {
        try {
            return URLDecoder.decode(v, "UTF-8");
        } catch (Exception e) {
            return v;
        }
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            map.put((String) kv[i], kv[i + 1]);
        }
        return map;
    }

    static String flag(boolean b) {
        return b ? "1" : "0";
    }

    static BigDecimal money(String v) {
        try {
            return new BigDecimal(v.trim());
        } catch (Exception e) {
            return BigDecimal.ZERO;
        }
    }

    static String fmt(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    static String ext(String name, String type) {
        int i = name == null ? -1 : name.lastIndexOf('.');
        if (i >= 0) {
            return name.substring(i).toLowerCase();
        }
        return type.startsWith("video/") ? ".mp4" : type.equals("image/png") ? ".png" : ".jpg";
    }

    static boolean isVideo(Part p) {
        return p.type.startsWith("video/") || Arrays.asList(".mp4", ".3gp", ".mov", ".avi", ".mkv", ".flv", ".wmv")
                .contains(ext(p.file, p.type));
    }

    String id() {
        return String.valueOf(++seq);
    }

    String save(Part p) throws IOException {
        String name = id() + ext(p.file, p.type);
        Files.write(dir.resolve(name), p.data);
        return FILES + "/" + name;
    }

    /** 游标分页：按 key 从大到小，item 为上一页最后一行的 key，"0" 为第一页。 */
    static Map<String, Object> page(List<Map<String, Object>> rows, String item, String key) {
        long cursor = item.isEmpty() || "0".equals(item) ? Long.MAX_VALUE : Long.parseLong(item);
        rows.sort((a, b) -> Long.compare(Long.parseLong((String) b.get(key)), Long.parseLong((String) a.get(key))));
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> r : rows) {
            if (Long.parseLong((String) r.get(key)) < cursor && out.size() < PAGE) {
                out.add(r);
            }
        }
        return m("pageitem", String.valueOf(out.size()), "item", out);
    }

    static boolean pwOk(String pw) {
        return pw.matches("[\\x21-\\x7e]{6,16}");
    }

    User me(String token) {
        User u = tokens.get(token);
        if (u == null) {
            throw new Fail("-100");
        }
        return u;
    }

    User user(String uid) {
        User u = users.get(uid);
        if (u == null) {
            throw new Fail("-300");
        }
        return u;
    }

    User byPhone(String phone) {
        for (User u : users.values()) {
            if (!phone.isEmpty() && phone.equals(u.phone)) {
                return u;
            }
        }
        return null;
    }

    Course course(String id) {
        Course c = courses.get(id);
        if (c == null) {
            throw new Fail("-100");
        }
        return c;
    }

    Topic topic(String id) {
        Topic t = topics.get(id);
        if (t == null) {
            throw new Fail("-100");
        }
        return t;
    }

    Map<String, Object> find(List<Map<String, Object>> list, String key, Object value) {
        for (Map<String, Object> r : list) {
            if (r.get(key).equals(value)) {
                return r;
            }
        }
        return null;
    }

    void setArea(User u, String areaid) {
        Map<String, Object> area = find(seed.areas, "id", areaid);
        if (area == null) {
            return;
        }
        Map<String, Object> city = find(seed.cities, "id", area.get("cityid"));
        Map<String, Object> province = find(seed.provinces, "id", city.get("provinceid"));
        u.areaid = areaid;
        u.area = (String) area.get("name");
        u.city = (String) city.get("name");
        u.province = (String) province.get("name");
    }

    /** 省市区拼成地址，直辖市不重复 */
    static String addr(User u) {
        return (u.province.equals(u.city) ? "" : u.province) + u.city + u.area;
    }

    void sendCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        codeTimes.put(phone, System.currentTimeMillis());
        // No text message is sent: the code is only printed and stored, and tests read it through
        // smsCode. The live backend delivers it to the phone.
        System.out.println("[server] 短信验证码 " + phone + ": " + code);
    }

    Map<String, Object> userBean(User u) {
        if (u.token == null) {
            u.token = UUID.randomUUID().toString().replace("-", "");
            tokens.put(u.token, u);
        }
        return m("uid", u.uid, "token", u.token, "name", u.name, "photo", u.photo, "phone", u.phone);
    }

    Map<String, Object> userRow(User u) {
        return m("id", u.uid, "userid", u.uid, "name", u.name, "photo", u.photo, "intro", u.intro,
                "user_level", u.user_level);
    }

    List<Map<String, Object>> videoRows(List<String> ids) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (String id : ids) {
            Video v = videos.get(id);
            if (v != null) {
                rows.add(m("id", v.id, "name", v.name, "url", v.url, "cover", v.cover));
            }
        }
        return rows;
    }

    Map<String, Object> courseRow(Course c) {
        return m("id", c.id, "courseid", c.id, "userid", c.userid, "banner", c.banner, "coursename", c.title,
                "coursedesc", c.desc, "courseitem", "共" + videoRows(c.videoids).size() + "节", "price", c.price,
                "status", c.status, "reason", c.reason);
    }

    boolean matches(Course c, String kw) {
        Map<String, Object> cat = find(seed.categories, "id", c.categoryid);
        return kw.isEmpty() || c.title.contains(kw) || c.desc.contains(kw)
                || (cat != null && ((String) cat.get("name")).contains(kw));
    }

    List<Map<String, Object>> courseRows(String owner, String kw, boolean recommend, boolean all) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Course c : courses.values()) {
            if ((owner == null || owner.equals(c.userid)) && (all || "1".equals(c.status))
                    && (!recommend || "1".equals(c.recommend)) && matches(c, kw)) {
                rows.add(courseRow(c));
            }
        }
        return rows;
    }

    boolean paid(String uid, String cid) {
        for (Order o : orders) {
            if ("1".equals(o.type) && "1".equals(o.status) && o.uid.equals(uid) && o.cid.equals(cid)) {
                return true;
            }
        }
        return false;
    }

    /** 某用户已完成的收入之和，type 为 1（课程）或 2（赞赏）；cid 非空时只算该课程。 */
    BigDecimal income(String uid, String type, String cid) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Order o : orders) {
            if (type.equals(o.type) && "1".equals(o.status) && uid.equals(o.payee) && (cid == null || cid.equals(o.cid))) {
                sum = sum.add(money(o.money));
            }
        }
        return sum;
    }

    BigDecimal balance(User u) {
        BigDecimal b = income(u.uid, "1", null).add(income(u.uid, "2", null));
        for (Order o : orders) {
            if ("out".equals(o.type) && o.uid.equals(u.uid)) {
                b = b.subtract(money(o.money));
            }
        }
        return b;
    }

    Map<String, Object> topicRow(Topic t, User viewer) {
        User author = users.get(t.userid);
        List<Object> imgs = new ArrayList<>();
        for (String url : t.imgs) {
            imgs.add(m("url", url));
        }
        List<Object> vs = new ArrayList<>();
        for (Video v : t.videos) {
            vs.add(m("url", v.url, "cover", v.cover));
        }
        return m("id", t.id, "userid", t.userid, "name", author.name, "photo", author.photo, "addtime", t.addtime,
                "title", t.title, "content", t.content, "address", t.address,
                "comment_count", String.valueOf(t.comments.size()), "likecount", String.valueOf(t.likes.size()),
                "is_like", flag(viewer != null && t.likes.contains(viewer.uid)), "imgs", imgs, "videos", vs);
    }

    int count(String prefix, String suffix) {
        int n = 0;
        for (String f : follows) {
            if (f.startsWith(prefix) && f.endsWith(suffix)) {
                n++;
            }
        }
        return n;
    }

    // ---- 接口 ----

    Object api(String name, JsonObject in, String token, List<Part> files) throws IOException {
        User viewer = tokens.get(token);
        switch (name) {
            case "check_register_info": {
                String phone = s(in, "username");
                if (byPhone(phone) != null) {
                    throw new Fail("201");
                }
                sendCode(phone);
                return null;
            }
            case "user_register": {
                String phone = s(in, "username"), pw = s(in, "password"), code = s(in, "codeidentity");
                if (byPhone(phone) != null) {
                    throw new Fail("201");
                }
                if (code.isEmpty() || !code.equals(codes.get(phone))) {
                    throw new Fail("300");
                }
                if (!pwOk(pw)) {
                    throw new Fail("207");
                }
                codes.remove(phone);
                User u = new User();
                u.uid = id();
                u.phone = phone;
                u.password = pw;
                u.name = "用户" + phone.substring(Math.max(0, phone.length() - 4));
                u.photo = FILES + "/seed/avatar.png";
                users.put(u.uid, u);
                return userBean(u);
            }
            case "request_token": {
                User u = byPhone(s(in, "username"));
                if (u == null) {
                    throw new Fail("-300");
                }
                if (!s(in, "password").equals(u.password)) {
                    throw new Fail("-200");
                }
                return userBean(u);
            }
            case "third_request_token": {
                String key = s(in, "type") + ":" + s(in, "uid");
                for (User u : users.values()) {
                    if (key.equals(u.third)) {
                        return userBean(u);
                    }
                }
                User u = new User();
                u.uid = id();
                u.third = key;
                u.name = s(in, "nickname");
                u.photo = s(in, "photo");
                users.put(u.uid, u);
                return userBean(u);
            }
            case "request_resetPwd": {
                String type = s(in, "type"), phone = s(in, "username"), pw = s(in, "newpassword");
                User u = byPhone(phone);
                if ("3".equals(type)) {
                    if (u == null) {
                        throw new Fail("203");
                    }
                    sendCode(phone);
                    return null;
                } else if ("2".equals(type)) {
                    String code = s(in, "validatecode");
                    Long t = codeTimes.get(phone);
                    if (code.isEmpty()) {
                        throw new Fail("301");
                    } else if (u == null) {
                        throw new Fail("203");
                    } else if (!codes.containsKey(phone) || System.currentTimeMillis() - t > 10 * 60 * 1000) {
                        throw new Fail("302");
                    } else if (!code.equals(codes.get(phone))) {
                        throw new Fail("303");
                    } else if (!pwOk(pw)) {
                        throw new Fail("207");
                    }
                    codes.remove(phone);
                } else if ("1".equals(type)) {
                    u = users.get(s(in, "userid"));
                    if (u == null || !s(in, "oldpassword").equals(u.password)) {
                        throw new Fail("203");
                    } else if (!phone.isEmpty() && !phone.equals(u.phone)) {
                        throw new Fail("204");
                    } else if (!pwOk(pw)) {
                        throw new Fail("207");
                    }
                } else {
                    throw new Fail("200");
                }
                u.password = pw;
                return null;
            }
            case "get_course_categorys":
                return m("item", seed.categories);
            case "get_keywords":
                return m("item", seed.keywords);
            case "get_advertisements":
                return seed.ads;
            case "get_province":
                return places(seed.provinces, null, null);
            case "get_city":
                return places(seed.cities, "provinceid", s(in, "provinceid"));
            case "get_area":
                return places(seed.areas, "cityid", s(in, "cityid"));
            case "get_active_list":
                return page(new ArrayList<>(seed.events), s(in, "item"), "id");
            case "get_recommend_course_list":
                return page(courseRows(null, s(in, "keywords"), true, false), s(in, "item"), "id");
            case "get_course_list":
                return page(courseRows(null, s(in, "keywords"), false, false), s(in, "item"), "courseid");
            case "get_recommend_user_list": {
                List<Map<String, Object>> rows = new ArrayList<>();
                for (User u : users.values()) {
                    if ("1".equals(u.user_level) || !courseRows(u.uid, "", false, false).isEmpty()) {
                        Map<String, Object> r = userRow(u);
                        r.put("fans_count", String.valueOf(count("", ":" + u.uid)));
                        rows.add(r);
                    }
                }
                return page(rows, s(in, "item"), "userid");
            }
            case "get_course_detail": {
                Course c = course(s(in, "id"));
                User author = users.get(c.userid);
                c.views++;
                int collectCount = 0;
                for (String k : collects) {
                    collectCount += k.endsWith(":" + c.id) ? 1 : 0;
                }
                return m("id", c.id, "userid", c.userid, "title", c.title, "banner", c.banner, "desc", c.desc,
                        "price", c.price, "view_count", String.valueOf(c.views),
                        "collect_count", String.valueOf(collectCount), "photo", author.photo, "name", author.name,
                        "is_pay", flag(viewer != null && paid(viewer.uid, c.id)),
                        "is_collect", flag(viewer != null && collects.contains(viewer.uid + ":" + c.id)),
                        "share_url", FILES + "/seed/share.html?courseid=" + c.id, "status", c.status,
                        "videos", videoRows(c.videoids));
            }
            case "add_collect":
                collects.add(me(token).uid + ":" + course(s(in, "courseid")).id);
                return null;
            case "cancel_collect":
                collects.remove(me(token).uid + ":" + s(in, "courseid"));
                return null;
            case "get_user_collect_list": {
                User u = me(token);
                List<Map<String, Object>> rows = new ArrayList<>();
                for (Course c : courses.values()) {
                    if (collects.contains(u.uid + ":" + c.id)) {
                        rows.add(courseRow(c));
                    }
                }
                return page(rows, s(in, "item"), "courseid");
            }
            case "get_user_course_list": {
                String uid = s(in, "uid");
                boolean mine = viewer != null && viewer.uid.equals(uid);
                return page(courseRows(uid, "", false, mine), s(in, "item"), "courseid");
            }
            case "get_user_paycourse_list": {
                String uid = s(in, "uid").isEmpty() ? me(token).uid : s(in, "uid");
                List<Map<String, Object>> rows = new ArrayList<>();
                for (Course c : courses.values()) {
                    if (paid(uid, c.id)) {
                        rows.add(courseRow(c));
                    }
                }
                return page(rows, s(in, "item"), "id");
            }
            case "add_course": {
                User u = me(token);
                if ("1".equals(u.muted)) {
                    throw new Fail("201");
                }
                Course c = new Course();
                c.id = id();
                c.userid = u.uid;
                c.title = s(in, "title");
                c.categoryid = s(in, "categoryid");
                c.price = s(in, "price").isEmpty() ? "0" : s(in, "price");
                c.proportion = s(in, "proportion");
                c.desc = s(in, "desc");
                c.status = "0";
                c.banner = files.isEmpty() ? "" : save(files.get(0));
                for (String videoId : s(in, "videoids").split(",")) {
                    if (videos.containsKey(videoId) && u.uid.equals(videos.get(videoId).userid)) {
                        c.videoids.add(videoId);
                    }
                }
                courses.put(c.id, c);
                return null;
            }
            case "pay_money": {
                User u = me(token);
                Order o = new Order();
                o.id = id();
                o.uid = u.uid;
                o.payee = user(s(in, "uid")).uid;
                o.cid = "1".equals(s(in, "type")) ? course(s(in, "cid")).id : topic(s(in, "cid")).id;
                o.type = s(in, "type");
                o.money = s(in, "money");
                o.payway = s(in, "payway");
                o.status = "0";
                if (money(o.money).signum() <= 0) {
                    throw new Fail("-100");
                }
                orders.add(o);
                // Neither payment string is really signed, and appid and sign are fixed values.
                // The new order stays at status 0 because nothing here ever marks it paid, so only
                // seeded orders count as bought or as income. Alipay and WeChat Pay need
                // parameters signed by the live backend.
                return m("pay_str", "out_trade_no=" + o.id + "&total_amount=" + o.money + "&subject=yoga",
                        "pay_params", m("appid", "YOUR_WX_APP_ID", "partnerid", "0", "prepayid", "wx" + o.id,
                                "package", "Sign=WXPay", "noncestr", UUID.randomUUID().toString().replace("-", ""),
                                "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", "unsigned"));
            }
            case "add_follow": {
                User u = me(token), followed = user(s(in, "uid"));
                if (u == followed) {
                    throw new Fail("-100");
                }
                follows.add(u.uid + ":" + followed.uid);
                return null;
            }
            case "cancel_follow":
                follows.remove(me(token).uid + ":" + s(in, "uid"));
                return null;
            case "get_user_follows": {
                String uid = user(s(in, "uid")).uid;
                List<Object> rows = new ArrayList<>();
                for (String f : follows) {
                    if (f.startsWith(uid + ":")) {
                        rows.add(userRow(users.get(f.substring(uid.length() + 1))));
                    }
                }
                return m("item", rows);
            }
            case "get_user_fans": {
                String uid = user(s(in, "uid")).uid;
                List<Object> rows = new ArrayList<>();
                for (String f : follows) {
                    if (f.endsWith(":" + uid)) {
                        String fan = f.substring(0, f.indexOf(':'));
                        Map<String, Object> r = userRow(users.get(fan));
                        r.put("isfollow", flag(follows.contains(uid + ":" + fan)));
                        rows.add(r);
                    }
                }
                return m("item", rows);
            }
            case "get_userinfo": {
                User u = s(in, "uid").isEmpty() ? me(token) : user(s(in, "uid"));
                int topicCount = 0;
                for (Topic t : topics.values()) {
                    topicCount += t.userid.equals(u.uid) ? 1 : 0;
                }
                return m("uid", u.uid, "name", u.name, "photo", u.photo, "backgroundImg", u.backgroundImg,
                        "sex", u.sex, "intro", u.intro, "areaid", u.areaid, "province", u.province, "city", u.city,
                        "area", u.area, "address", addr(u),
                        "topic_count", String.valueOf(topicCount), "follow_count", String.valueOf(count(u.uid + ":", "")),
                        "fans_count", String.valueOf(count("", ":" + u.uid)),
                        "is_follow", flag(viewer != null && follows.contains(viewer.uid + ":" + u.uid)),
                        "user_level", u.user_level);
            }
            case "update_userinfo": {
                User u = me(token);
                if (in.has("areaid")) {
                    setArea(u, s(in, "areaid"));
                }
                if (in.has("name")) {
                    u.name = s(in, "name");
                }
                if (in.has("sex")) {
                    u.sex = s(in, "sex");
                }
                if (in.has("intro")) {
                    u.intro = s(in, "intro");
                }
                return null;
            }
            case "update_photo":
            case "update_background": {
                User u = me(token);
                if (files.isEmpty()) {
                    throw new Fail("-100");
                }
                String url = save(files.get(0));
                if (name.equals("update_photo")) {
                    u.photo = url;
                } else {
                    u.backgroundImg = url;
                }
                return m("url", url);
            }
            case "add_topic": {
                User u = me(token);
                if ("1".equals(u.muted)) {
                    throw new Fail("201");
                }
                Topic t = new Topic();
                t.id = id();
                t.userid = u.uid;
                t.title = dec(s(in, "title"));
                t.content = dec(s(in, "content"));
                t.address = addr(u);
                t.addtime = now();
                for (Part p : files) {
                    if (isVideo(p)) {
                        Video v = new Video();
                        v.url = save(p);
                        v.cover = FILES + "/seed/cover.png";
                        t.videos.add(v);
                    } else {
                        t.imgs.add(save(p));
                    }
                }
                topics.put(t.id, t);
                return null;
            }
            case "get_user_topic_list": {
                String type = s(in, "type"), uid = s(in, "uid"), kw = s(in, "keywords");
                List<Map<String, Object>> rows = new ArrayList<>();
                for (Topic t : topics.values()) {
                    boolean ok = "1".equals(type) ? t.userid.equals(uid)
                            : !"3".equals(type) || !t.imgs.isEmpty() || !t.videos.isEmpty();
                    if (ok && (kw.isEmpty() || t.title.contains(kw) || t.content.contains(kw))) {
                        rows.add(topicRow(t, viewer));
                    }
                }
                return page(rows, s(in, "item"), "id");
            }
            case "like_topic": {
                User u = me(token);
                Topic t = topic(s(in, "id"));
                if ("0".equals(s(in, "type"))) {
                    t.likes.add(u.uid);
                } else {
                    t.likes.remove(u.uid);
                }
                return null;
            }
            case "add_topic_comment": {
                User u = me(token);
                Comment c = new Comment();
                c.id = id();
                c.userid = u.uid;
                c.content = s(in, "content");
                c.addtime = now();
                topic(s(in, "tid")).comments.add(c);
                return null;
            }
            case "get_topic_comment_list": {
                List<Object> rows = new ArrayList<>();
                for (Comment c : topic(s(in, "id")).comments) {
                    User author = users.get(c.userid);
                    rows.add(m("id", c.id, "userid", c.userid, "name", author.name, "photo", author.photo,
                            "content", c.content, "addtime", c.addtime));
                }
                return m("item", rows);
            }
            case "upload_video": {
                User u = me(token);
                if (files.isEmpty()) {
                    throw new Fail("-100");
                }
                Video v = new Video();
                v.userid = u.uid;
                v.url = save(files.get(0));
                v.id = id();
                v.name = dec(s(in, "name"));
                v.cover = FILES + "/seed/cover.png";
                videos.put(v.id, v);
                return null;
            }
            case "get_user_upload_list": {
                String uid = s(in, "uid").isEmpty() ? me(token).uid : s(in, "uid");
                List<Map<String, Object>> rows = new ArrayList<>();
                for (Video v : videos.values()) {
                    if (uid.equals(v.userid)) {
                        rows.add(m("id", v.id, "name", v.name, "url", v.url, "cover", v.cover));
                    }
                }
                return page(rows, s(in, "item"), "id");
            }
            case "delete_video": {
                Video v = videos.get(s(in, "id"));
                if (v == null || !me(token).uid.equals(v.userid)) {
                    throw new Fail("-100");
                }
                videos.remove(v.id);
                return null;
            }
            case "add_suggest":
                suggests.add(m("uid", me(token).uid, "courseid", s(in, "courseid"), "suggest", s(in, "suggest"),
                        "addtime", now()));
                return null;
            case "get_user_course_income": {
                User u = me(token);
                List<Map<String, Object>> rows = new ArrayList<>();
                for (Course c : courses.values()) {
                    if (c.userid.equals(u.uid)) {
                        Map<String, Object> r = courseRow(c);
                        r.put("income_price", fmt(income(u.uid, "1", c.id)));
                        rows.add(r);
                    }
                }
                return page(rows, s(in, "item"), "courseid");
            }
            case "get_user_course_tuiguang": {
                // 推广信息：买过该课程的用户及其购买次数
                String cid = s(in, "courseid");
                Map<String, Integer> sales = new LinkedHashMap<>();
                for (Order o : orders) {
                    if ("1".equals(o.type) && "1".equals(o.status) && o.cid.equals(cid)) {
                        sales.put(o.uid, sales.containsKey(o.uid) ? sales.get(o.uid) + 1 : 1);
                    }
                }
                List<Map<String, Object>> rows = new ArrayList<>();
                for (Map.Entry<String, Integer> e : sales.entrySet()) {
                    Map<String, Object> r = userRow(users.get(e.getKey()));
                    r.put("salecount", String.valueOf(e.getValue()));
                    rows.add(r);
                }
                return page(rows, s(in, "item"), "userid");
            }
            case "update_account": {
                User u = me(token);
                u.acc_phone = s(in, "phone");
                u.acc_name = s(in, "name");
                u.zfb_account = s(in, "zfb_account");
                return null;
            }
            case "get_account": {
                if (viewer == null) {
                    throw new Fail("201");
                }
                BigDecimal courseIncome = income(viewer.uid, "1", null), rewardIncome = income(viewer.uid, "2", null);
                return m("uid", viewer.uid, "phone", viewer.acc_phone, "name", viewer.acc_name,
                        "zfb_account", viewer.zfb_account, "all_income", fmt(courseIncome.add(rewardIncome)),
                        "course_income", fmt(courseIncome), "reward_income", fmt(rewardIncome),
                        "account", fmt(balance(viewer)));
            }
            case "out_money": {
                User u = me(token);
                BigDecimal amount = money(s(in, "money"));
                if (amount.signum() <= 0) {
                    throw new Fail("-100");
                }
                if (amount.compareTo(balance(u)) > 0) {
                    throw new Fail("201");
                }
                Order o = new Order();
                o.id = id();
                o.uid = u.uid;
                o.type = "out";
                o.money = amount.toPlainString();
                o.cid = s(in, "account");
                o.status = "1";
                orders.add(o);
                return null;
            }
            default:
                throw new Fail("404");
        }
    }

    static List<Object> places(List<Map<String, Object>> list, String key, String parent) {
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> r : list) {
            if (key == null || parent.equals(r.get(key))) {
                rows.add(m("id", r.get("id"), "name", r.get("name")));
            }
        }
        return rows;
    }
}
