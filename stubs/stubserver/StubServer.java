// 服务端替身（代替 App 的服务端）：在本机回答 ApiService 的各个接口，数据来自 data.json，只保存在内存里
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Predicate;

public class StubServer {
    private static final String JSON = "application/json; charset=utf-8";
    private static final int PAGE_SIZE = 10;

    private final HttpServer http;
    private final String host;
    private final Path uploadDir;
    private final Data data;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    /** 手机号 -> 还没用过的验证码 */
    private final Map<String, String> pendingCodes = new HashMap<>();
    /** 手机号 -> 最后发出的验证码 */
    private final Map<String, String> lastCodes = new HashMap<>();
    private final Random random = new Random();
    private int uploadCount;

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        host = "http://127.0.0.1:" + http.getAddress().getPort();
        String json = new String(Files.readAllBytes(Paths.get("stubs/stubserver/data.json")), StandardCharsets.UTF_8);
        data = gson.fromJson(json.replace("{host}", host), Data.class);
        uploadDir = Files.createTempDirectory("stubserver-upload");
        for (Map.Entry<String, String> f : data.files.entrySet()) {
            Files.write(uploadDir.resolve(f.getKey()), Base64.getDecoder().decode(f.getValue()));
        }
        http.createContext("/", this::handle);
    }

    public static StubServer start(int port) {
        try {
            StubServer server = new StubServer(port);
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void stop() {
        http.stop(0);
    }

    /** 最后发给这个手机号的验证码，没发过为 null */
    public synchronized String lastCode(String mobile) {
        return lastCodes.get(mobile);
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8686;
        StubServer server = start(port);
        System.out.println("服务端替身已启动: " + server.host + "/");
    }

    /** 拒绝：外层 code 400，原因放在 msg */
    private static class Refusal extends RuntimeException {
        Refusal(String msg) {
            super(msg);
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] body = ex.getRequestBody().readAllBytes();
        try {
            if (path.startsWith("/upload/")) {
                serveUpload(ex, path.substring("/upload/".length()));
                return;
            }
            if (path.startsWith("/media/")) {
                serveMedia(ex, path.substring("/media/".length()));
                return;
            }
            if (path.startsWith("/read/")) {
                serveRead(ex, path.substring("/read/".length()));
                return;
            }
            boolean post = "POST".equals(ex.getRequestMethod());
            Map<String, String> p = form(ex.getRequestURI().getRawQuery());
            Map<String, Multipart.Part> files = Collections.emptyMap();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (post && type != null && type.startsWith("multipart/form-data")) {
                files = Multipart.parse(body, type, p);
            } else if (post) {
                p.putAll(form(new String(body, StandardCharsets.UTF_8)));
            }
            Object result;
            synchronized (this) {
                result = route(path.substring(1), post, p, files);
            }
            if (result == null) {
                send(ex, 404, JSON, envelope(404, "接口不存在", null));
            } else {
                send(ex, 200, JSON, envelope(200, "成功", result));
            }
        } catch (Refusal r) {
            send(ex, 200, JSON, envelope(400, r.getMessage(), null));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, JSON, envelope(500, "服务器错误", null));
        }
    }

    private Object route(String path, boolean post, Map<String, String> p, Map<String, Multipart.Part> files) {
        switch (path) {
            case "user/login":
                return login(v(p, "mobile"), v(p, "password"));
            case "user/registerCode":
                return sendCode(v(p, "mobile"), false);
            case "user/verifyCode":
            case "user/foundCode":
                return sendCode(v(p, "mobile"), true);
            case "user/modifyPwd":
            case "user/foundPwd":
                return changePassword(v(p, "mobile"), v(p, "password"), v(p, "code"));
            case "user/register":
                return register(v(p, "mobile"), v(p, "code"));
            case "user/active":
                // 机器码和授权码是授权校验，替身一律拒绝
                throw new Refusal("机器码或授权码无效");
            case "video/data":
                return obj("listdata", data.videos);
            case "video/list":
                return videos(post ? flagPaths(v(p, "flag")) : null);
            case "list/word":
            case "list/hot":
            case "list/ware":
            case "list/error":
            case "list/answer":
                return obj("listdata", userList(v(p, "uid"), path.substring("list/".length())));
            case "list/info":
                return details(p);
            case "forum/classification":
                List<Object> list = new ArrayList<>();
                for (Data.Module m : data.modules) {
                    list.add(obj("fid", m.fid, "name", m.name, "course", m.course));
                }
                return obj("listdata", list);
            case "forum/module":
                return forumModule(v(p, "fid"), pageNo(p));
            case "forum/myQuestion":
                return myQuestion(v(p, "uid"), pageNo(p));
            case "forum/myCollection":
                return myCollection(v(p, "uid"), pageNo(p));
            case "forum/details":
                return threadDetails(v(p, "uid"), v(p, "tid"));
            case "forum/collect":
                return collect(v(p, "uid"), v(p, "tid"), true);
            case "forum/uncollect":
                return collect(v(p, "uid"), v(p, "tid"), false);
            case "forum/praise":
                return praise(v(p, "uid"), v(p, "tid"));
            case "forum/post":
            case "forum/postWithPictures":
                return newThread(p, files);
            default:
                return null;
        }
    }

    // ---------- 用户 ----------

    private Object login(String name, String password) {
        Data.Account a = null;
        for (Data.Account x : data.accounts) {
            if (a == null && (name.equals(x.mobile) || name.equals(x.username))) {
                a = x;
            }
        }
        if (a == null) {
            throw new Refusal("用户不存在");
        }
        if (!a.password.equals(password)) {
            throw new Refusal("密码错误");
        }
        // app_code 是账号里存的，请求带来的不存也不回
        return obj("uid", a.uid, "mobile", a.mobile, "app_code", a.app_code);
    }

    /** registered 为 true 时手机号必须已注册（改密码、找回密码），否则必须未注册（注册） */
    private Object sendCode(String mobile, boolean registered) {
        if (registered && account(mobile) == null) {
            throw new Refusal("该手机号未注册");
        }
        if (!registered && account(mobile) != null) {
            throw new Refusal("该手机号已注册");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        pendingCodes.put(mobile, code);
        lastCodes.put(mobile, code);
        System.out.println("[短信] " + mobile + " 验证码 " + code);
        return obj();
    }

    private void checkCode(String mobile, String code) {
        if (!code.equals(pendingCodes.get(mobile))) {
            throw new Refusal("验证码错误");
        }
    }

    private Object changePassword(String mobile, String password, String code) {
        Data.Account a = account(mobile);
        if (a == null) {
            throw new Refusal("该手机号未注册");
        }
        checkCode(mobile, code);
        pendingCodes.remove(mobile);
        a.password = password;
        return obj();
    }

    private Object register(String mobile, String code) {
        if (account(mobile) != null) {
            throw new Refusal("该手机号已注册");
        }
        checkCode(mobile, code);
        // 产品序列号和授权码是授权校验，替身一律拒绝，不建账号
        throw new Refusal("产品序列号或授权码无效");
    }

    private Data.Account account(String mobile) {
        for (Data.Account a : data.accounts) {
            if (a.mobile.equals(mobile)) {
                return a;
            }
        }
        return null;
    }

    private Data.Account accountByUid(String uid) {
        for (Data.Account a : data.accounts) {
            if (a.uid.equals(uid)) {
                return a;
            }
        }
        return null;
    }

    // ---------- 视频 ----------

    /** "标识码|路径," 串：标识码截成键（含 lss 取前 13 位，其余前 12 位），键 -> 路径 */
    private Map<String, String> flagPaths(String flag) {
        Map<String, String> paths = new HashMap<>();
        for (String item : flag.split(",")) {
            String[] parts = item.split("\\|");
            int n = parts[0].contains("lss") ? 13 : 12;
            if (parts.length > 1 && parts[0].length() >= n) {
                paths.put(parts[0].substring(0, n), parts[1]);
            }
        }
        return paths;
    }

    /** 按科目分组、组内按 listorder 排序；paths 为 null 时给全部视频，路径用 link */
    private Object videos(Map<String, String> paths) {
        Map<String, List<Data.Video>> groups = new LinkedHashMap<>();
        for (Data.Video v : data.videos) {
            if (paths == null || paths.containsKey(v.title)) {
                groups.computeIfAbsent(v.subject, k -> new ArrayList<>()).add(v);
            }
        }
        List<Object> listdata = new ArrayList<>();
        for (Map.Entry<String, List<Data.Video>> g : groups.entrySet()) {
            g.getValue().sort(Comparator.comparingInt(v -> Integer.parseInt(v.listorder)));
            List<Object> items = new ArrayList<>();
            for (Data.Video v : g.getValue()) {
                items.add(obj("title", v.title, "lang", v.lang, "size", v.size, "name", v.name, "pass", v.pass,
                        "teacher", v.teacher, "listorder", v.listorder, "thumb", v.thumb,
                        "path", paths == null ? v.link : paths.get(v.title)));
            }
            listdata.add(obj("subject", g.getKey(), "subject_list", items, "checked", false));
        }
        return obj("listdata", listdata);
    }

    // ---------- 列表 ----------

    /** 账号自己的列表，没有的为空 */
    private JsonElement userList(String uid, String kind) {
        if (accountByUid(uid) == null) {
            throw new Refusal("用户不存在");
        }
        return data.lists.getOrDefault(uid, Collections.emptyMap()).getOrDefault(kind, new JsonArray());
    }

    private Object details(Map<String, String> p) {
        String catid = v(p, "catid");
        String leixing = v(p, "leixing");
        String type = p.get("type");
        String classes = p.get("classes");
        List<Data.Detail> hits = new ArrayList<>();
        for (Data.Detail d : data.details) {
            if (d.catid.equals(catid) && d.leixing.equals(leixing) && (!"2".equals(leixing)
                    || (type == null || type.equals(d.type)) && (classes == null || classes.equals(d.classes)))) {
                hits.add(d);
            }
        }
        List<Object> items = new ArrayList<>();
        for (Data.Detail d : slice(hits, pageNo(p))) {
            items.add(obj("title", d.title, "inputtime", d.inputtime, "thumb", host + "/read/" + d.id));
        }
        return obj("listdata", items);
    }

    // ---------- 问答 ----------

    private Data.Module module(String fid) {
        for (Data.Module m : data.modules) {
            if (m.fid.equals(fid)) {
                return m;
            }
        }
        return null;
    }

    private String moduleName(String fid) {
        Data.Module m = module(fid);
        return m == null ? "" : m.name;
    }

    private Data.Topic topic(String tid) {
        for (Data.Topic t : data.threads) {
            if (t.tid.equals(tid)) {
                return t;
            }
        }
        throw new Refusal("帖子不存在");
    }

    /** 符合条件的帖子，最新的在前 */
    private List<Data.Topic> newest(Predicate<Data.Topic> which) {
        List<Data.Topic> list = new ArrayList<>();
        for (Data.Topic t : data.threads) {
            if (which.test(t)) {
                list.add(t);
            }
        }
        list.sort(Comparator.comparing((Data.Topic t) -> t.dateline).thenComparingInt(t -> Integer.parseInt(t.tid)).reversed());
        return list;
    }

    private Object forumModule(String fid, int page) {
        Data.Module m = module(fid);
        if (m == null) {
            throw new Refusal("版块不存在");
        }
        List<Data.Topic> all = newest(t -> t.fid.equals(fid));
        List<Object> items = new ArrayList<>();
        for (Data.Topic t : slice(all, page)) {
            items.add(obj("tid", t.tid, "subject", t.subject, "message", t.message, "tie", t.tie, "dateline", t.dateline));
        }
        return obj("moban", m.name, "banzhu", m.banzhu, "num", String.valueOf(all.size()), "icon", m.icon, "thread_list", items);
    }

    private Object myQuestion(String uid, int page) {
        List<Object> items = new ArrayList<>();
        for (Data.Topic t : slice(newest(t -> t.authorUid.equals(uid)), page)) {
            items.add(obj("tid", t.tid, "subject", t.subject, "bankuai", moduleName(t.fid), "dateline", t.dateline, "tie", t.tie));
        }
        return obj("listdata", items);
    }

    private Object myCollection(String uid, int page) {
        List<Object> items = new ArrayList<>();
        for (String tid : slice(data.collections.getOrDefault(uid, Collections.emptyList()), page)) {
            Data.Topic t = topic(tid);
            items.add(obj("id", t.tid, "title", t.subject, "bankuai", moduleName(t.fid), "dateline", t.dateline));
        }
        return obj("listdata", items);
    }

    private Object threadDetails(String uid, String tid) {
        Data.Topic t = topic(tid);
        Data.Account author = accountByUid(t.authorUid);
        Object info = obj("author", author.username, "thumb", author.avatar, "dateline", t.dateline,
                "message_content", t.message, "message_thumb", t.pictures,
                "favorite", marked(data.collections, uid, tid) ? 1 : 0, "praise", marked(data.praises, uid, tid) ? 1 : 0);
        return obj("info", info, "answer", t.answers);
    }

    private static boolean marked(Map<String, List<String>> marks, String uid, String tid) {
        return marks.getOrDefault(uid, Collections.emptyList()).contains(tid);
    }

    private Object collect(String uid, String tid, boolean add) {
        topic(tid);
        List<String> list = data.collections.computeIfAbsent(uid, k -> new ArrayList<>());
        list.remove(tid);
        if (add) {
            list.add(0, tid);
        }
        return obj();
    }

    /** 点赞再点一次就取消，回答新的状态 */
    private Object praise(String uid, String tid) {
        topic(tid);
        List<String> list = data.praises.computeIfAbsent(uid, k -> new ArrayList<>());
        boolean praised = !list.remove(tid);
        if (praised) {
            list.add(tid);
        }
        return obj("praise", praised ? 1 : 0);
    }

    private Object newThread(Map<String, String> p, Map<String, Multipart.Part> files) {
        Data.Account a = accountByUid(v(p, "uid"));
        if (a == null) {
            throw new Refusal("用户不存在");
        }
        if (module(v(p, "fid")) == null) {
            throw new Refusal("版块不存在");
        }
        if (v(p, "message").trim().isEmpty()) {
            throw new Refusal("请描述你的问题");
        }
        int max = 0;
        for (Data.Topic t : data.threads) {
            max = Math.max(max, Integer.parseInt(t.tid));
        }
        Data.Topic t = new Data.Topic();
        t.tid = String.valueOf(max + 1);
        t.fid = v(p, "fid");
        t.authorUid = a.uid;
        t.subject = v(p, "subject");
        t.message = v(p, "message");
        t.tie = "未解决";
        t.dateline = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
        for (Multipart.Part f : files.values()) {
            String name = (++uploadCount) + "_" + Paths.get(f.filename).getFileName();
            try {
                Files.write(uploadDir.resolve(name), f.bytes);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            t.pictures.add(host + "/upload/" + name);
        }
        data.threads.add(t);
        return obj();
    }

    // ---------- 网页和图片 ----------

    private void serveRead(HttpExchange ex, String id) throws IOException {
        for (Data.Detail d : data.details) {
            if (d.id.equals(id)) {
                String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + d.title + "</title></head>"
                        + "<body><h3>" + d.title + "</h3><p>" + d.inputtime + "</p></body></html>";
                send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
                return;
            }
        }
        send(ex, 404, "text/html; charset=utf-8", "<p>没有这篇内容</p>".getBytes(StandardCharsets.UTF_8));
    }

    /** 目录里视频的文件头：0-7 为 ".HOMOVID"，192-207 为标识码（标题后补 '0'），加密的画面无法提供 */
    private void serveMedia(HttpExchange ex, String name) throws IOException {
        for (Data.Video v : data.videos) {
            if (name.equals(v.title + ".HOMOVID")) {
                byte[] bytes = new byte[208];
                Arrays.fill(bytes, (byte) '0');
                System.arraycopy(".HOMOVID".getBytes(StandardCharsets.US_ASCII), 0, bytes, 0, 8);
                System.arraycopy((v.title + "0000").getBytes(StandardCharsets.US_ASCII), 0, bytes, 192, 16);
                send(ex, 200, "application/octet-stream", bytes);
                return;
            }
        }
        send(ex, 404, JSON, envelope(404, "文件不存在", null));
    }

    private void serveUpload(HttpExchange ex, String name) throws IOException {
        Path f = uploadDir.resolve(name);
        if (!Files.isRegularFile(f)) {
            send(ex, 404, JSON, envelope(404, "文件不存在", null));
            return;
        }
        String type = URLConnection.guessContentTypeFromName(name);
        send(ex, 200, type == null ? "application/octet-stream" : type, Files.readAllBytes(f));
    }

    // ---------- 小工具 ----------

    private byte[] envelope(int code, String msg, Object data) {
        return gson.toJson(obj("code", code, "msg", msg, "data", data)).getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** 键值对排成 JSON 对象 */
    private static Map<String, Object> obj(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            map.put((String) kv[i], kv[i + 1]);
        }
        return map;
    }

    private static Map<String, String> form(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String key = i < 0 ? pair : pair.substring(0, i);
            String value = i < 0 ? "" : pair.substring(i + 1);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }

    private static String v(Map<String, String> p, String key) {
        return p.getOrDefault(key, "");
    }

    private static int pageNo(Map<String, String> p) {
        return Integer.parseInt(p.getOrDefault("page", "1"));
    }

    /** 第 page 页（从 1 起），每页 10 条 */
    private static <T> List<T> slice(List<T> list, int page) {
        int from = Math.min(list.size(), Math.max(0, (page - 1) * PAGE_SIZE));
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + PAGE_SIZE)));
    }
}
