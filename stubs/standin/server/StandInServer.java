// Stand-in on loopback for every remote server the app names: the vendor SDK service, the feedback/cancel API, the ledger API, the login service, the exchange-rate page and the OSS image store.
package standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

/** Routes by host and path; proxied requests (absolute URI) and direct ones (http://127.0.0.1:PORT/...) both work. */
public final class StandInServer {
    static final String OSS_ENDPOINT = "oss.example", OSS_BUCKET = "feedback", NO_LOGIN = "0x1002";
    private static HttpServer http;
    private static ExecutorService pool;
    private static StandInServer st;
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final SecureRandom RND = new SecureRandom();

    static final class User { long id; String tel, pwd, ukey, openid, nickname = "", headimg = ""; LocalDate vipUntil; }
    static final class Book { long id, owner; String name, date; int type; final LinkedHashSet<Long> members = new LinkedHashSet<>(); }
    static final class Ticket { int id; String device, title, describe, type, addtime; int status; List<String> imgs; final List<Map<String, Object>> replies = new ArrayList<>(); }

    private final Map<Long, User> users = new LinkedHashMap<>();
    private final Map<Long, Book> books = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> bills = new LinkedHashMap<>();    // bookId/wp_timestamp -> bill
    private final Map<Long, TreeMap<Long, Map<String, Object>>> invoices = new HashMap<>();
    private final Map<Integer, Ticket> tickets = new LinkedHashMap<>();
    private final Map<String, String[]> sms = new LinkedHashMap<>();                // smskey -> tel, code, expiry (issue order)
    private final Map<String, String> avatars = new HashMap<>();                    // key -> Base64
    private final Map<String, Map<String, String>> devices = new LinkedHashMap<>();
    private final Map<String, User> deviceUsers = new HashMap<>();                  // device -> its own user for ledger calls without a login
    private final Map<String, byte[]> oss = new HashMap<>();                        // bucket/key -> bytes
    private final List<long[]> invites = new ArrayList<>();                         // inviter, invitee, state
    private final Map<String, Map<String, Object>> switches = new LinkedHashMap<>();
    private final String ratesPage;
    private long nextUser = 10001, nextBook = 1001, seq;
    private int nextTicket = 1;

    private StandInServer(String ratesPage) {
        this.ratesPage = ratesPage;
        sw("分享", "S2140001", 1);
        sw("登录后购买", "S2140340", 1);
    }

    // ---- life cycle ----
    public static synchronized int start(int port) throws IOException {
        if (http != null) return port();
        st = new StandInServer(ratesPage(loadRates()));
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "stand-in-server"); t.setDaemon(true); return t; });
        http.setExecutor(pool);
        http.createContext("/", StandInServer::serve);
        http.start();
        return port();
    }

    public static synchronized void stop() {
        if (http == null) return;
        http.stop(0);
        pool.shutdownNow();
        http = null;
        st = null;
    }

    public static synchronized int port() { return http == null ? -1 : http.getAddress().getPort(); }

    /** Points this JVM's plain-HTTP hosts (proxy properties), ApiClient.baseUrl and LogInActivity.loginSite at the running server. */
    public static void pointJvmAt() {
        int p = port();
        if (p < 0) throw new IllegalStateException("stand-in server not started");
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(p));
        try {
            Class.forName("com.fensazo.jizhangquannengwang.network.ApiClient").getField("baseUrl").set(null, "http://127.0.0.1:" + p + "/app/");
            Class.forName("com.fensazo.jizhangquannengwang.activity.LogInActivity").getField("loginSite").set(null, "http://127.0.0.1:" + p + "/");
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void main(String[] args) throws IOException {
        int p = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("stand-in server on 127.0.0.1:" + p + " (use it as the http proxy; ledger API at http://127.0.0.1:" + p + "/app/)");
        try { Thread.currentThread().join(); } catch (InterruptedException ignored) { }
    }

    /** Rates file: one "CODE name rate" a line (# starts a comment); class path first, else -Dstandin.rates or the source tree from the project dir. */
    private static List<String[]> loadRates() throws IOException {
        String text;
        try (InputStream in = StandInServer.class.getResourceAsStream("rates.txt")) {
            if (in != null) text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            else {
                text = Files.readString(Paths.get(System.getProperty("standin.rates", "stubs/standin/server/rates.txt")), StandardCharsets.UTF_8);
            }
        }
        List<String[]> rates = new ArrayList<>();
        for (String line : text.split("\n")) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            String[] f = line.split("\\s+");
            if (f.length != 3) throw new IOException("bad rates line: " + line);
            Double.parseDouble(f[2]);
            rates.add(f);
        }
        return rates;
    }

    private static String ratesPage(List<String[]> rates) {
        StringBuilder b = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>人民币汇率</title></head><body><div id=\"inverse\"><ul>\n");
        for (String[] r : rates)
            b.append("<li>1 ").append(r[1]).append(" (<a href=\"rate_").append(r[0]).append(".aspx\">").append(r[0]).append("</a>) = ").append(r[2]).append(" 人民币</li>\n");
        return b.append("</ul></div></body></html>\n").toString();
    }

    // ---- HTTP plumbing ----
    private static void serve(HttpExchange ex) throws IOException {
        try {
            String host = ex.getRequestURI().getHost();
            if (host == null) host = String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "");
            String path = ex.getRequestURI().getPath(), method = ex.getRequestMethod();
            byte[] body = ex.getRequestBody().readAllBytes();
            StandInServer s = current();
            synchronized (s) {
                if (host.endsWith("." + OSS_ENDPOINT)) { s.oss(ex, host, path, method, body); return; }
                if (path.endsWith("/rate_CNY.aspx")) { send(ex, 200, "text/html; charset=utf-8", s.ratesPage.getBytes(StandardCharsets.UTF_8)); return; }
                if (path.startsWith("/app/headimg/")) { s.headimgFile(ex, path.substring(13)); return; }
                if (path.startsWith("/app/share")) { send(ex, 200, "text/html; charset=utf-8", "<html><body>邀请你一起记账</body></html>".getBytes(StandardCharsets.UTF_8)); return; }
                Map<String, String> p = form(ex.getRequestURI().getRawQuery());
                if (!"GET".equals(method)) p.putAll(form(new String(body, StandardCharsets.UTF_8)));
                String call = path.substring(path.lastIndexOf('/') + 1);
                Map<String, Object> out = path.equals("/client/user/login.do") ? s.loginDo(p)
                        : path.startsWith("/app/") || path.startsWith("/api/") ? s.call(call, p) : null;
                if (out == null) out = fail("404", "no such call: " + host + path);
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8", GSON.toJson(fail("500", String.valueOf(e))).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, b.length == 0 ? -1 : b.length);
        if (b.length > 0) ex.getResponseBody().write(b);
    }

    private static Map<String, String> form(String s) {
        Map<String, String> m = new HashMap<>();
        if (s == null || s.isEmpty()) return m;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            String k = i < 0 ? kv : kv.substring(0, i), v = i < 0 ? "" : kv.substring(i + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    static Map<String, Object> ok(String code, String msg) { return res(true, code, msg); }
    static Map<String, Object> fail(String code, String msg) { return res(false, code, msg); }
    static Map<String, Object> res(boolean ok, String code, String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("issucc", ok);
        m.put("code", code);
        m.put("msg", msg);
        return m;
    }
    static Map<String, Object> data(Object d) { Map<String, Object> m = ok("0", "成功"); m.put("data", d); return m; }
    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
    static String now(String pattern) { return new SimpleDateFormat(pattern, Locale.US).format(new Date()); }
    static String v(Map<String, String> p, String k) { String s = p.get(k); return s == null ? "" : s.trim(); }
    static long num(String s) { try { return Long.parseLong(s.trim()); } catch (RuntimeException e) { return -1; } }
    static String hash(String pwd) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(pwd.getBytes(StandardCharsets.UTF_8));
            StringBuilder b = new StringBuilder();
            for (byte x : d) b.append(String.format("%02x", x));
            return b.toString();
        } catch (Exception e) { throw new IllegalStateException(e); }
    }
    static String token() { return String.format("%016x%016x", RND.nextLong(), RND.nextLong()); }

    // ---- the calls ----
    private Map<String, Object> call(String c, Map<String, String> p) {
        User u = auth(p);
        if (u == null && c.startsWith("bookkeeping.") && v(p, "user_id").isEmpty() && !v(p, "device").isEmpty()) u = deviceUsers.computeIfAbsent(v(p, "device"), d -> newUser());
        if (u == null && (c.startsWith("bookkeeping.") || c.equals("user.upload_headimg") || c.equals("user.change_pwd") || c.equals("user.bind_tel"))) return noLogin();
        switch (c) {
            // vendor service
            case "device.register": return deviceRegister(p);
            case "app.update": case "update": return update(p, u);
            case "user.phone_login": return phoneLogin(p);
            case "user.upload_headimg": return uploadHeadimg(p, u);
            case "user.get_headimg": { String b = avatars.get(v(p, "key")); return b == null ? fail("1", "头像不存在") : data(b); }
            case "oss.settings": return data(map("endpoint", OSS_ENDPOINT, "bucket", OSS_BUCKET));
            case "sms.send": return smsSend(p);
            case "user.register": return register(p);
            case "user.retrieve_pwd": return retrievePwd(p);
            case "user.change_pwd": return changePwd(p, u);
            case "user.bind_tel": return bindTel(p, u);
            case "test.set_vip": return setVip(num(v(p, "user_id")), (int) num(v(p, "days"))) ? ok("0", "成功") : fail("1", "no such user");
            case "test.set_switch": sw(v(p, "name"), v(p, "code"), (int) num(v(p, "val1"))); return ok("0", "成功");
            case "test.staff_reply": return staffReply(p);
            // ledger API
            case "pub_wechat_login": return wechatLogin(p);
            case "pub_wechat_band": return wechatBind(p, u);
            case "bookkeeping.create_account_book": return createBook(p, u);
            case "bookkeeping.get_all_account_book": return listBooks(p, u);
            case "bookkeeping.delete_account_book": return deleteBook(p, u);
            case "bookkeeping.update_book_name": return renameBook(p, u);
            case "test.join_book": return joinBook(p, u);
            case "bookkeeping.get_book_member": return members(p, u);
            case "bookkeeping.remove_book_member": return removeMember(p, u);
            case "bookkeeping.get_all_bill": return listBills(p, u);
            case "bookkeeping.upload_bill": return uploadBill(p, u);
            case "bookkeeping.delete_bill_single": return deleteBill(p, u);
            case "bookkeeping.get_all_invoice": return listInvoices(p, u);
            case "bookkeeping.add_invoice": return addInvoice(p, u);
            case "bookkeeping.del_invoice": return deleteInvoice(p, u);
            case "bookkeeping.get_wechat_share": return wechatShare(p, u);
            // feedback and account cancel
            case "sup.add_service_oss": return addTicket(p);
            case "sup.get_service": return listTickets(p);
            case "sup.get_service_details_oss": return ticketDetail(p);
            case "sup.add_reply_oss": return addReply(p);
            case "sms.userlogout": return cancelAccount(p);
            default: return null;
        }
    }

    private void sw(String name, String code, int val1) { switches.put(code, map("name", name, "code", code, "val1", val1)); }

    private User auth(Map<String, String> p) {
        User u = users.get(num(v(p, "user_id")));
        return u != null && u.ukey != null && u.ukey.equals(v(p, "user_key")) ? u : null;
    }
    private static Map<String, Object> noLogin() { return fail(NO_LOGIN, "登录信息失效,请重新登录"); }
    private User byTel(String tel) { return users.values().stream().filter(u -> tel.equals(u.tel)).findFirst().orElse(null); }
    private User newUser() { User u = new User(); u.id = nextUser++; u.ukey = token(); users.put(u.id, u); return u; }
    private static Map<String, Object> loginInfo(User u) {
        return data(map("user_id", u.id, "ukey", u.ukey, "headimg", u.headimg, "name", u.tel == null ? "" : u.tel, "nickname", u.nickname));
    }

    private Map<String, Object> deviceRegister(Map<String, String> p) {
        String d = v(p, "device");
        if (d.isEmpty()) return fail("1", "device为空");
        devices.computeIfAbsent(d, k -> new HashMap<>(Map.of("first", now("yyyy-MM-dd HH:mm:ss"))));
        devices.get(d).put("appid", v(p, "appid"));
        devices.get(d).put("ver", v(p, "ver"));
        return ok("0", "注册成功");
    }

    private Map<String, Object> update(Map<String, String> p, User u) {
        boolean out = u == null || u.vipUntil == null || u.vipUntil.isBefore(LocalDate.now());
        Map<String, Object> m = res(u != null || v(p, "user_id").isEmpty(), u != null || v(p, "user_id").isEmpty() ? "0" : NO_LOGIN, "");
        m.put("gds", goods());
        m.put("swt", new ArrayList<>(switches.values()));
        m.put("vip", map("isout", out, "time", out || u.vipUntil == null ? "" : u.vipUntil.toString()));
        m.put("contract", map("num", "80001234"));
        m.put("share_url", "http://service.example/app/share" + (u == null ? "" : "?uid=" + u.id));
        return m;
    }

    private static List<Map<String, Object>> goods() {
        return List.of(map("gid", 1, "name", "月度会员", "payway", "1,2", "price", "12.00", "xwprice", "12.00", "original", "18.00"),
                map("gid", 2, "name", "年度会员", "payway", "1,2", "price", "68.00", "xwprice", "68.00", "original", "128.00"),
                map("gid", 3, "name", "永久会员", "payway", "1,2", "price", "98.00", "xwprice", "98.00", "original", "198.00"));
    }

    /** Only a test's own call makes a user a member. */
    public static boolean setVip(long userId, int days) {
        StandInServer s = current();
        synchronized (s) {
            User u = s.users.get(userId);
            if (u == null) return false;
            u.vipUntil = days > 0 ? LocalDate.now().plusDays(days) : null;
            return true;
        }
    }

    /** The last SMS code issued for tel (what a test reads off the phone). */
    public static String smsCode(String tel) { StandInServer s = current(); synchronized (s) { return s.smsCodeOf(tel); } }
    private static synchronized StandInServer current() { if (st == null) throw new IllegalStateException("stand-in server not started"); return st; }
    private String smsCodeOf(String tel) {
        String last = null;
        for (String[] e : sms.values()) if (e[0].equals(tel)) last = e[1];
        return last;
    }

    private Map<String, Object> smsSend(Map<String, String> p) {
        String tel = v(p, "tel");
        if (!tel.matches("1\\d{10}")) return fail("1", "手机号格式错误");
        String key = token(), code = String.format("%06d", RND.nextInt(1000000));
        sms.put(key, new String[]{tel, code, String.valueOf(System.currentTimeMillis() + 10 * 60_000L)});
        return ok(key, "验证码已发送");
    }

    /** Checks and uses up an SMS code issued for tel. */
    private boolean smsOk(Map<String, String> p, String tel) {
        String[] e = sms.get(v(p, "smskey"));
        if (e == null || !e[0].equals(tel) || !e[1].equals(v(p, "smscode")) || Long.parseLong(e[2]) < System.currentTimeMillis()) return false;
        sms.remove(v(p, "smskey"));
        return true;
    }

    private Map<String, Object> register(Map<String, String> p) {
        String tel = v(p, "tel");
        if (v(p, "pwd").isEmpty()) return fail("1", "密码不能为空");
        if (byTel(tel) != null) return fail("1", "该手机号已注册");
        if (!smsOk(p, tel)) return fail("1", "验证码错误或已失效");
        User u = newUser();
        u.tel = tel;
        u.pwd = hash(v(p, "pwd"));
        return loginInfo(u);
    }

    private Map<String, Object> retrievePwd(Map<String, String> p) {
        User u = byTel(v(p, "tel"));
        if (u == null) return fail("1", "该手机号未注册");
        if (v(p, "pwd").isEmpty()) return fail("1", "密码不能为空");
        if (!smsOk(p, u.tel)) return fail("1", "验证码错误或已失效");
        u.pwd = hash(v(p, "pwd"));
        return ok("0", "密码已重置");
    }

    private Map<String, Object> changePwd(Map<String, String> p, User u) {
        if (u.tel == null || !u.tel.equals(v(p, "tel")) || !hash(v(p, "old_pwd")).equals(u.pwd)) return fail("1", "原密码错误");
        if (v(p, "pwd").isEmpty()) return fail("1", "密码不能为空");
        u.pwd = hash(v(p, "pwd"));
        return ok("0", "密码已修改");
    }

    private Map<String, Object> bindTel(Map<String, String> p, User u) {
        String tel = v(p, "tel");
        User other = byTel(tel);
        if (other != null && other != u) return fail("1", "该手机号已绑定其他账号");
        if (!smsOk(p, tel)) return fail("1", "验证码错误或已失效");
        u.tel = tel;
        return ok("0", "绑定成功");
    }

    private Map<String, Object> phoneLogin(Map<String, String> p) {
        User u = byTel(v(p, "tel"));
        return u != null && u.pwd != null && u.pwd.equals(hash(v(p, "pwd"))) ? loginInfo(u) : fail("1", "账号或密码错误");
    }

    private Map<String, Object> loginDo(Map<String, String> p) {
        User u = byTel(v(p, "username"));
        if (u == null) return fail("1", "账号不存在");
        return u.pwd != null && u.pwd.equals(hash(v(p, "password"))) ? ok("0", "登录成功") : fail("2", "密码错误");
    }

    private Map<String, Object> uploadHeadimg(Map<String, String> p, User u) {
        String img = v(p, "img").replaceAll("\\s", "");
        try { if (img.isEmpty() || Base64.getDecoder().decode(img).length == 0) return fail("1", "图片为空"); }
        catch (IllegalArgumentException e) { return fail("1", "图片不是Base64"); }
        String key = "h" + u.id + "_" + (++seq) + "_" + v(p, "filename").replaceAll("[^\\w.]", "");
        avatars.put(key, img);
        u.headimg = key;
        return ok(key, "上传成功");
    }

    private void headimgFile(HttpExchange ex, String key) throws IOException {
        String b = avatars.get(key);
        if (b == null) send(ex, 404, "text/plain", "not found".getBytes());
        else send(ex, 200, "image/" + (key.endsWith(".png") ? "png" : "jpeg"), Base64.getDecoder().decode(b));
    }

    /**
     * This serves objects by virtual-host name (bucket.oss.example) with no signature check and no
     * ETag. Alibaba Cloud OSS checks the request's Authorization signature unless the bucket's ACL
     * allows anonymous access. It answers a successful PUT with an ETag header and an empty body,
     * not with this JSON carrying the object's URL.
     */
    private void oss(HttpExchange ex, String host, String path, String method, byte[] body) throws IOException {
        String bucket = host.substring(0, host.length() - OSS_ENDPOINT.length() - 1), key = path.substring(1);
        if (key.isEmpty()) { send(ex, 400, "text/plain", "no key".getBytes()); return; }
        if ("PUT".equals(method)) {
            oss.put(bucket + "/" + key, body);
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(data("http://" + bucket + "." + OSS_ENDPOINT + "/" + key)).getBytes(StandardCharsets.UTF_8));
        } else {
            byte[] b = oss.get(bucket + "/" + key);
            String type = key.endsWith(".png") ? "image/png" : key.matches("(?i).*\\.jpe?g") ? "image/jpeg" : "application/octet-stream";
            // A missing object gives a plain-text 404 here, whereas OSS answers a missing key with
            // a 404 that carries an XML NoSuchKey error.
            if (b == null) send(ex, 404, "text/plain", "not found".getBytes());
            else send(ex, 200, type, b);
        }
    }

    // ---- WeChat users and invitations ----
    private Map<String, Object> wechatLogin(Map<String, String> p) {
        String openid = v(p, "open_id");
        if (openid.isEmpty()) return fail("1", "open_id为空");
        User u = users.values().stream().filter(x -> openid.equals(x.openid)).findFirst().orElse(null);
        User inviter = users.get(num(v(p, "invite_uid")));
        boolean fresh = u == null;
        if (fresh) { u = newUser(); u.openid = openid; }
        if (!v(p, "nickname").isEmpty()) u.nickname = v(p, "nickname");
        if (u.headimg.isEmpty() && avatars.containsKey(v(p, "headurl"))) u.headimg = v(p, "headurl");
        final long uid = u.id;
        if (inviter != null && inviter != u && invites.stream().noneMatch(i -> i[1] == uid)) invites.add(new long[]{inviter.id, uid, fresh ? 1 : 0});
        return loginInfo(u);
    }

    private Map<String, Object> wechatBind(Map<String, String> p, User u) {
        if (u == null) { String k = v(p, "headurl"); u = k.isEmpty() ? null : users.values().stream().filter(x -> k.equals(x.ukey)).findFirst().orElse(null); }
        if (u == null) return noLogin();
        String openid = v(p, "open_id");
        if (openid.isEmpty()) return fail("1", "open_id为空");
        for (User x : users.values()) if (x != u && openid.equals(x.openid)) return fail("1", "该微信已绑定其他账号");
        u.openid = openid;
        if (!v(p, "nickname").isEmpty()) u.nickname = v(p, "nickname");
        return ok("0", "绑定成功");
    }

    private Map<String, Object> wechatShare(Map<String, String> p, User u) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (long[] i : invites) {
            User f = users.get(i[1]);
            if (i[0] == u.id && f != null)
                l.add(map("state", (int) i[2], "wechat_nick", f.nickname, "wechat_head", f.headimg.isEmpty() ? "" : "http://service.example/app/headimg/" + f.headimg));
        }
        return data(l);
    }

    // ---- account books, members, bills, invoices ----
    private Book book(Map<String, String> p, User u) {
        Book b = books.get(num(v(p, "book_id")));
        return b != null && b.members.contains(u.id) ? b : null;
    }
    private static final Map<String, Object> NO_BOOK = fail("1", "账本不存在");

    private Map<String, Object> createBook(Map<String, String> p, User u) {
        if (v(p, "book_name").isEmpty()) return fail("1", "账本名称不能为空");
        Book b = new Book();
        b.id = nextBook++;
        b.owner = u.id;
        b.name = v(p, "book_name");
        b.type = v(p, "book_type").equals("2") ? 2 : 1;
        b.date = now("yyyy-MM-dd HH:mm");
        b.members.add(u.id);
        books.put(b.id, b);
        return ok(String.valueOf(b.id), "创建成功");
    }

    private Map<String, Object> listBooks(Map<String, String> p, User u) {
        return data(books.values().stream().filter(b -> b.members.contains(u.id))
                .map(b -> map("id", b.id, "book_name", b.name, "book_date", b.date, "book_type", b.type, "identity", b.owner == u.id ? 1 : 2)).collect(Collectors.toList()));
    }

    private Map<String, Object> deleteBook(Map<String, String> p, User u) {
        Book b = book(p, u);
        if (b == null) return NO_BOOK;
        if (b.owner == u.id) dropBook(b);
        else b.members.remove(u.id);
        return ok("0", "删除成功");
    }

    private void dropBook(Book b) {
        books.remove(b.id);
        bills.values().removeIf(x -> x.get("book_id").equals(String.valueOf(b.id)));
    }

    private Map<String, Object> renameBook(Map<String, String> p, User u) {
        Book b = book(p, u);
        if (b == null) return NO_BOOK;
        if (v(p, "book_name").isEmpty()) return fail("1", "账本名称不能为空");
        b.name = v(p, "book_name");
        return ok("0", "修改成功");
    }

    private Map<String, Object> joinBook(Map<String, String> p, User u) {
        Book b = books.get(num(v(p, "book_id")));
        if (b == null) return fail("1", "账本不存在");
        if (b.type != 2) return fail("1", "只能加入共享账本");
        b.members.add(u.id);
        return ok(String.valueOf(b.id), "加入成功");
    }

    private Map<String, Object> members(Map<String, String> p, User u) {
        Book b = book(p, u);
        if (b == null) return NO_BOOK;
        List<Map<String, Object>> l = new ArrayList<>();
        for (long id : b.members) {
            User m = users.get(id);
            l.add(map("user_id", m.id, "tel", m.tel == null ? "" : m.tel, "nickname", m.nickname, "headimg", m.headimg, "identity", id == b.owner ? 1 : 2));
        }
        return data(l);
    }

    private Map<String, Object> removeMember(Map<String, String> p, User u) {
        long who = num(v(p, "remove_id"));
        Book b = book(p, u);
        if (b == null) return NO_BOOK;
        if (who != u.id && b.owner != u.id) return fail("1", "只有管理员可以操作");
        if (who == b.owner) return fail("1", "管理员不能被移除");
        return b.members.remove(who) ? ok("0", "移除成功") : fail("1", "该用户不是账本成员");
    }

    private static final String[] BILL_FIELDS = {"wp_timestamp", "wp_date", "wp_amount_money", "wp_type", "wp_source_use", "wp_saccount_type", "wp_remarks"};

    private Map<String, Object> uploadBill(Map<String, String> p, User u) {
        if (book(p, u) == null) return NO_BOOK;
        if (num(v(p, "wp_timestamp")) < 0) return fail("1", "wp_timestamp错误");
        Map<String, Object> bill = map("book_id", String.valueOf(num(v(p, "book_id"))), "user_id", u.id);
        for (String f : BILL_FIELDS) bill.put(f, v(p, f));
        bill.put("update_time", System.currentTimeMillis());
        bills.remove(bill.get("book_id") + "/" + v(p, "wp_timestamp"));
        bills.put(bill.get("book_id") + "/" + v(p, "wp_timestamp"), bill);
        return ok(v(p, "wp_timestamp"), "上传成功");
    }

    /** Bills of the caller's books (or of book_id when given) uploaded at or after starting_time (ms, or yyyy-MM-dd[ HH:mm[:ss]]). */
    private Map<String, Object> listBills(Map<String, String> p, User u) {
        long since = since(v(p, "starting_time"));
        if (since == Long.MIN_VALUE) return fail("1", "starting_time格式错误");
        String only = v(p, "book_id");
        return data(bills.values().stream().filter(x -> {
            Book b = books.get(Long.parseLong((String) x.get("book_id")));
            return b != null && b.members.contains(u.id) && (only.isEmpty() || only.equals(x.get("book_id"))) && (long) x.get("update_time") >= since;
        }).collect(Collectors.toList()));
    }

    static long since(String s) {
        if (s.isEmpty()) return 0;
        if (s.matches("\\d+")) return Long.parseLong(s);
        for (String f : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"}) {
            try { SimpleDateFormat d = new SimpleDateFormat(f, Locale.US); d.setLenient(false); return d.parse(s).getTime(); }
            catch (java.text.ParseException ignored) { }
        }
        return Long.MIN_VALUE;
    }

    private Map<String, Object> deleteBill(Map<String, String> p, User u) {
        if (book(p, u) == null) return NO_BOOK;
        return bills.remove(num(v(p, "book_id")) + "/" + v(p, "wp_timestamp")) != null ? ok("0", "删除成功") : fail("1", "账单不存在");
    }

    private static final String[] INVOICE_FIELDS = {"starting_time", "name", "number", "unit_address", "telephone_number", "bank", "silver_account"};

    private Map<String, Object> addInvoice(Map<String, String> p, User u) {
        long ts = num(v(p, "use_invoice_timestamp"));
        if (ts < 0) return fail("1", "use_invoice_timestamp错误");
        Map<String, Object> inv = map("use_invoice_timestamp", ts);
        for (String f : INVOICE_FIELDS) inv.put("use_invoice_" + f, v(p, "use_invoice_" + f));
        invoices.computeIfAbsent(u.id, k -> new TreeMap<>()).put(ts, inv);
        return ok(String.valueOf(ts), "添加成功");
    }

    private Map<String, Object> listInvoices(Map<String, String> p, User u) {
        return data(new ArrayList<>(invoices.getOrDefault(u.id, new TreeMap<>()).values()));
    }

    private Map<String, Object> deleteInvoice(Map<String, String> p, User u) {
        TreeMap<Long, Map<String, Object>> m = invoices.get(u.id);
        return m != null && m.remove(num(v(p, "use_invoice_timestamp"))) != null ? ok("0", "删除成功") : fail("1", "发票不存在");
    }

    // ---- feedback tickets (owned by the base param `device`) and account cancel ----
    private static List<Map<String, Object>> images(List<String> keys) {
        return keys.stream().map(k -> map("path", k.startsWith("http") ? k : "http://" + OSS_BUCKET + "." + OSS_ENDPOINT + "/" + k)).collect(Collectors.toList());
    }
    private static List<String> keys(String imgUrl) {
        return Arrays.stream(imgUrl.split(",")).map(String::trim).filter(s -> !s.isEmpty()).collect(Collectors.toList());
    }
    private static Map<String, Object> item(Ticket t) {
        return map("id", t.id, "title", t.title, "describe", t.describe, "type", t.type, "status", t.status, "addtime", t.addtime);
    }

    private Map<String, Object> addTicket(Map<String, String> p) {
        if (v(p, "device").isEmpty()) return fail("1", "device为空");
        if (v(p, "describe").isEmpty()) return fail("1", "请填写问题描述");
        Ticket t = new Ticket();
        t.id = nextTicket++;
        t.device = v(p, "device");
        t.title = v(p, "title");
        t.describe = v(p, "describe");
        t.type = v(p, "type");
        t.imgs = keys(v(p, "img_url"));
        t.addtime = now("yyyy-MM-dd HH:mm:ss");
        tickets.put(t.id, t);
        return ok(String.valueOf(t.id), "提交成功");
    }

    private Map<String, Object> listTickets(Map<String, String> p) {
        long page = Math.max(1, num(v(p, "page"))), limit = num(v(p, "limit")) > 0 ? num(v(p, "limit")) : 10;
        List<Ticket> mine = tickets.values().stream().filter(t -> t.device.equals(v(p, "device"))).collect(Collectors.toList());
        Collections.reverse(mine);
        return data(mine.stream().skip((page - 1) * limit).limit(limit).map(StandInServer::item).collect(Collectors.toList()));
    }

    private Ticket ticket(Map<String, String> p, String idKey) {
        Ticket t = tickets.get((int) num(v(p, idKey)));
        return t != null && t.device.equals(v(p, "device")) ? t : null;
    }

    private Map<String, Object> ticketDetail(Map<String, String> p) {
        Ticket t = ticket(p, "id");
        if (t == null) return fail("1", "反馈不存在");
        Map<String, Object> d = item(t);
        d.put("img", images(t.imgs));
        d.put("replies", t.replies);
        return data(d);
    }

    private Map<String, Object> addReply(Map<String, String> p) {
        Ticket t = ticket(p, "service_id");
        if (t == null) return fail("1", "反馈不存在");
        if (v(p, "desc").isEmpty()) return fail("1", "请填写回复内容");
        t.replies.add(map("itemType", 1, "staff", "", "describe", v(p, "desc"), "addtime", now("yyyy-MM-dd HH:mm:ss"), "img", images(keys(v(p, "img_url")))));
        t.status = 1;
        return ok("0", "回复成功");
    }

    /** Test call: staff answers ticket `id` (status 2, or 99 with solved=1). */
    private Map<String, Object> staffReply(Map<String, String> p) {
        Ticket t = tickets.get((int) num(v(p, "id")));
        if (t == null) return fail("1", "反馈不存在");
        t.replies.add(map("itemType", 2, "staff", v(p, "staff").isEmpty() ? "客服" : v(p, "staff"), "describe", v(p, "desc"), "addtime", now("yyyy-MM-dd HH:mm:ss"), "img", images(keys(v(p, "img_url")))));
        t.status = "1".equals(v(p, "solved")) ? 99 : 2;
        return ok("0", "回复成功");
    }

    private Map<String, Object> cancelAccount(Map<String, String> p) {
        User u = byTel(v(p, "tel"));
        if (u == null) return fail("1", "该手机号未注册");
        if (!smsOk(p, u.tel)) return fail("1", "验证码错误或已失效");
        users.remove(u.id);
        for (Book b : new ArrayList<>(books.values())) {
            if (b.owner == u.id) dropBook(b);
            else b.members.remove(u.id);
        }
        invoices.remove(u.id);
        invites.removeIf(i -> i[0] == u.id || i[1] == u.id);
        avatars.keySet().removeIf(k -> k.startsWith("h" + u.id + "_"));
        return ok("0", "注销成功");
    }
}
