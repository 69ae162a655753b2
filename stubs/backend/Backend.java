// Stands in for the app's backend server: the HTTP API the app calls, in memory on 127.0.0.1.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.easemob.chat.ChatServer;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.GZIPOutputStream;

/**
 * Routes each request to the first area that answers it. Every answer is JSON, gzip-compressed;
 * errors are {"err_code","err_msg"} with HTTP 200, which is what the app reads on both of its
 * request paths. "{host}" in any answer becomes the address the request was sent to.
 */
public class Backend {
    final int port;
    final JSONObject data;
    HttpServer server;
    final List<Api> apis = new ArrayList<Api>();

    final Map<String, Map<Integer, JSONObject>> tables = new HashMap<String, Map<Integer, JSONObject>>();
    final Map<String, Integer> lastIds = new HashMap<String, Integer>();
    final Map<String, Integer> tokens = new HashMap<String, Integer>();
    final Map<String, String> captchas = new HashMap<String, String>();
    final Map<String, String> lastCaptcha = new HashMap<String, String>();
    final Map<String, byte[]> files = new HashMap<String, byte[]>();
    /** "a:b" for each direction of a friendship. */
    final Set<String> friends = new HashSet<String>();
    /** "from:to" for each friend request not answered yet. */
    final Set<String> requests = new HashSet<String>();

    public Backend(int port) throws IOException {
        this(port, "stubs/backend/data.json");
    }

    public Backend(int port, String dataPath) throws IOException {
        this.port = port;
        data = JSON.parseObject(new String(Files.readAllBytes(Paths.get(dataPath)), StandardCharsets.UTF_8));
        JSONObject dataFiles = data.getJSONObject("files");
        for (String name : dataFiles.keySet()) {
            String text = dataFiles.getString(name);
            files.put(name, name.endsWith(".png") ? Base64.getDecoder().decode(text) : text.getBytes(StandardCharsets.UTF_8));
        }
        apis.add(new AccountsApi(this));
        apis.add(new HomeApi(this));
        apis.add(new GamesApi(this));
        apis.add(new ScorecardApi(this));
        apis.add(new MineApi(this));
        apis.add(new ChatApi(this));
        ChatServer.contactDeleted = (user, other) -> unfriend(id(user), id(other));
    }

    public static void main(String[] args) throws IOException {
        int port = 18080;
        if (args.length > 0) {
            port = Integer.parseInt(args[0]);
        } else if (Files.exists(Paths.get("src/main/assets/config.txt"))) {
            String host = JSON.parseObject(new String(Files.readAllBytes(Paths.get("src/main/assets/config.txt")),
                    StandardCharsets.UTF_8)).getString("app_host");
            port = Integer.parseInt(host.substring(host.lastIndexOf(':') + 1).replace("/", ""));
        }
        new Backend(port).start();
        System.out.println("backend listening on 127.0.0.1:" + port);
    }

    public void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /** The last captcha made for this phone, whatever its type. */
    public String captcha(String phone) {
        return lastCaptcha.get(phone);
    }

    /** The stored row with this id, or null, e.g. row("device", id). */
    public JSONObject row(String table, int id) {
        return table(table).get(id);
    }

    /** How often the app checked this item, e.g. checked("banner", 1). */
    public int checked(String kind, int id) {
        return ((HomeApi) apis.get(1)).checks.getOrDefault(kind + ":" + id, 0);
    }

    abstract static class Api {
        final Backend b;

        Api(Backend b) {
            this.b = b;
        }

        /** The answer, or null when the request is not for this area. */
        abstract Object route(Req q);
    }

    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    final class Req {
        String method;
        String[] parts;
        String host;
        final Map<String, String> params = new HashMap<String, String>();
        final Map<String, List<byte[]>> files = new HashMap<String, List<byte[]>>();
        Integer userId;
        String[] args;

        /** Matches the method (null for any) and the path, where "*" takes one segment into args. */
        boolean is(String m, String pattern) {
            String[] p = pattern.split("/");
            if ((m != null && !m.equals(method)) || p.length != parts.length)
                return false;
            List<String> found = new ArrayList<String>();
            for (int i = 0; i < p.length; i++) {
                if (p[i].equals("*"))
                    found.add(parts[i]);
                else if (!p[i].equals(parts[i]))
                    return false;
            }
            args = found.toArray(new String[0]);
            return true;
        }

        boolean has(String key) {
            return params.get(key) != null && !params.get(key).isEmpty();
        }

        String s(String key) {
            return params.get(key);
        }

        String need(String key) {
            if (!has(key))
                throw new Fail(1001, "缺少参数 " + key);
            return params.get(key);
        }

        int i(String key) {
            return id(params.get(key));
        }

        int arg(int n) {
            return id(args[n]);
        }

        int uid() {
            if (userId == null)
                throw new Fail(1002, "请先登录");
            return userId;
        }

        JSONObject me() {
            return user(uid());
        }
    }

    void handle(HttpExchange ex) throws IOException {
        try {
            Req q = parse(ex);
            if (q.is("GET", "/files/*")) {
                byte[] file = files.get(q.args[0]);
                ex.sendResponseHeaders(file == null ? 404 : 200, file == null ? -1 : file.length);
                if (file != null)
                    ex.getResponseBody().write(file);
                return;
            }
            Object answer = null;
            try {
                for (Api api : apis) {
                    if ((answer = api.route(q)) != null)
                        break;
                }
                if (answer == null)
                    throw new Fail(1404, "没有这个接口 " + q.method + " " + ex.getRequestURI().getPath());
            } catch (Fail f) {
                answer = obj("err_code", f.code, "err_msg", f.getMessage());
            }
            reply(ex, 200, JSON.toJSONString(answer).replace("{host}", "http://" + q.host));
        } catch (Exception e) {
            e.printStackTrace();
            reply(ex, 500, JSON.toJSONString(obj("err_code", 1500, "err_msg", "服务器错误 " + e)));
        } finally {
            ex.close();
        }
    }

    private void reply(HttpExchange ex, int status, String json) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        GZIPOutputStream gzip = new GZIPOutputStream(bytes);
        gzip.write(json.getBytes(StandardCharsets.UTF_8));
        gzip.close();
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.getResponseHeaders().set("Content-Encoding", "gzip");
        ex.sendResponseHeaders(status, bytes.size());
        OutputStream out = ex.getResponseBody();
        out.write(bytes.toByteArray());
    }

    private Req parse(HttpExchange ex) throws IOException {
        Req q = new Req();
        q.method = ex.getRequestMethod();
        q.host = ex.getRequestHeaders().getFirst("Host");
        String path = ex.getRequestURI().getRawPath();
        q.parts = (path.endsWith("/") ? path.substring(0, path.length() - 1) : path).split("/");
        // The app puts GET and DELETE values in the query string without encoding them.
        readForm(q, ex.getRequestURI().getRawQuery(), false);
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.contains("multipart/form-data"))
            readMultipart(q, body, type.substring(type.indexOf("boundary=") + 9).trim());
        else
            readForm(q, new String(body, StandardCharsets.UTF_8), true);
        String token = ex.getRequestHeaders().getFirst("AccessToken");
        q.userId = token == null ? null : tokens.get(token);
        return q;
    }

    private static void readForm(Req q, String form, boolean plusIsSpace) {
        if (form == null || form.isEmpty())
            return;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0)
                q.params.put(decode(pair.substring(0, eq), plusIsSpace), decode(pair.substring(eq + 1), plusIsSpace));
        }
    }

    private static String decode(String s, boolean plusIsSpace) {
        try {
            return URLDecoder.decode(plusIsSpace ? s : s.replace("+", "%2B"), "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private static void readMultipart(Req q, byte[] body, String boundary) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.UTF_8);
        byte[] next = ("\r\n--" + boundary).getBytes(StandardCharsets.UTF_8);
        int at = indexOf(body, delimiter, 0);
        while (at >= 0 && at + delimiter.length + 2 <= body.length && body[at + delimiter.length] != '-') {
            int start = at + delimiter.length + 2;
            int end = indexOf(body, next, start);
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.UTF_8), start);
            if (end < 0 || headEnd < 0 || headEnd > end)
                break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headEnd + 4, end);
            String name = between(head, "name=\"");
            if (head.contains("filename=\"")) {
                if (content.length > 0) {
                    q.files.putIfAbsent(name, new ArrayList<byte[]>());
                    q.files.get(name).add(content);
                }
            } else {
                q.params.put(name, new String(content, StandardCharsets.UTF_8));
            }
            at = end + 2;
        }
    }

    private static String between(String text, String start) {
        int from = text.indexOf(start) + start.length();
        return text.substring(from, text.indexOf('"', from));
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        outer:
        for (int i = from; i <= data.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) {
                if (data[i + j] != part[j])
                    continue outer;
            }
            return i;
        }
        return -1;
    }

    // ---- store ----

    Map<Integer, JSONObject> table(String name) {
        tables.putIfAbsent(name, new LinkedHashMap<Integer, JSONObject>());
        return tables.get(name);
    }

    /** Stores the row under the next id of its table, also written into it as idKey. */
    JSONObject add(String name, String idKey, JSONObject row) {
        int id = lastIds.getOrDefault(name, 0) + 1;
        lastIds.put(name, id);
        row.put(idKey, id);
        table(name).put(id, row);
        return row;
    }

    JSONObject find(String name, int id, String what) {
        JSONObject row = table(name).get(id);
        if (row == null)
            throw new Fail(1003, what + "不存在");
        return row;
    }

    /** Stores the bytes as a file served under /files/ and gives its URL. */
    String file(String prefix, byte[] content) {
        String name = prefix + "-" + (files.size() + 1) + ".jpg";
        files.put(name, content);
        return "{host}/files/" + name;
    }

    JSONObject user(int id) {
        return find("user", id, "用户");
    }

    JSONObject byPhone(String phone) {
        for (JSONObject u : table("user").values()) {
            if (u.getString("phone").equals(phone))
                return u;
        }
        return null;
    }

    /** 0 self, 1 friends, 3 me asked it, 4 it asked me, 2 none. */
    int relation(int me, int other) {
        if (me == other)
            return 0;
        if (friends.contains(me + ":" + other))
            return 1;
        if (requests.contains(me + ":" + other))
            return 3;
        return requests.contains(other + ":" + me) ? 4 : 2;
    }

    /** Ends the friendship both ways. */
    void unfriend(int a, int b) {
        friends.remove(a + ":" + b);
        friends.remove(b + ":" + a);
    }

    List<Integer> friendsOf(int id) {
        List<Integer> list = new ArrayList<Integer>();
        for (int other : table("user").keySet()) {
            if (friends.contains(id + ":" + other))
                list.add(other);
        }
        return list;
    }

    /** A user as the app's Friend model sees it from me. */
    JSONObject friend(int me, int id) {
        JSONObject u = user(id);
        JSONObject f = pick(u, "user_id", "phone", "photo", "nick_name", "game_age", "sex", "im_user");
        f.put("status", relation(me, id));
        List<Integer> shared = friendsOf(id);
        shared.retainAll(friendsOf(me));
        f.put("shared_friends_count", shared.size());
        return f;
    }

    JSONObject course(int id) {
        for (Object c : data.getJSONArray("courses")) {
            if (((JSONObject) c).getIntValue("id") == id)
                return (JSONObject) c;
        }
        throw new Fail(1003, "球场不存在");
    }

    // ---- chat ----

    static String im(int id) {
        return "hlsports_" + id;
    }

    /** Sends a command message; values other than strings travel as JSON text. */
    void cmd(String from, int to, String action, Object... keysAndValues) {
        Map<String, String> attrs = new HashMap<String, String>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            Object v = keysAndValues[i + 1];
            attrs.put((String) keysAndValues[i], v instanceof String ? (String) v : JSON.toJSONString(v));
        }
        ChatServer.sendCmd(from, im(to), action, attrs);
    }

    /** The "user" attribute of command messages. */
    JSONObject who(int id) {
        return obj("user_id", String.valueOf(id), "nick_name", user(id).getString("nick_name"));
    }

    // ---- json helpers ----

    static JSONObject obj(Object... keysAndValues) {
        JSONObject o = new JSONObject();
        for (int i = 0; i < keysAndValues.length; i += 2)
            o.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return o;
    }

    static JSONObject ok() {
        return obj("response", 1);
    }

    static JSONObject pick(JSONObject from, String... keys) {
        JSONObject o = new JSONObject();
        for (String k : keys)
            o.put(k, from.get(k));
        return o;
    }

    /** The page offset..offset+limit of the rows, as a list answer. */
    static JSONObject page(Collection<?> rows, int offset, int limit) {
        List<Object> all = new ArrayList<Object>(rows);
        int from = Math.min(offset, all.size());
        int to = limit <= 0 ? all.size() : Math.min(all.size(), from + limit);
        return obj("total", all.size(), "response_data", new JSONArray(all.subList(from, to)));
    }

    static JSONObject list(Collection<?> rows) {
        return page(rows, 0, 0);
    }

    /** Digits after the last '_' (so "hlsports_7" gives 7); empty gives 0. */
    static int id(String s) {
        if (s == null || s.trim().isEmpty())
            return 0;
        s = s.substring(s.lastIndexOf('_') + 1).trim();
        try {
            return (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            throw new Fail(1001, "参数错误 " + s);
        }
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static String time(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(seconds * 1000));
    }

    /** Seconds from a time parameter, also taking milliseconds. */
    static long seconds(String value) {
        long t = (long) Double.parseDouble(value);
        return t > 100000000000L ? t / 1000 : t;
    }
}
