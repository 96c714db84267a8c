// Stand-in (stubs/) for the app's own server, which can't be had here: a small HTTP server on loopback that answers
// each path the app posts to from a folder of JSON files (one per path, or one for a single user: <path>@<uid>.json for
// the signed-in user, <path>.<key>.json for what a request is about), signs in by phone and code from the data's users, keeps uploaded files and
// serves them back, and prints one line per request.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StandInServer {

    /** Path (without the leading slash) of the sign-in by phone and code. */
    public static final String LOGIN_PATH = "mapi/public/index.php/api/login_api/login";
    /** File of the data folder that lists the users: [{"mobile":..,"code":..,"user":{..}}]. */
    public static final String USERS_FILE = "users.json";

    private final HttpServer server;
    private final File dataDir;
    private final File uploadDir;
    private final PrintStream log;
    private final List<String> requests = java.util.Collections.synchronizedList(new ArrayList<String>());

    private StandInServer(int port, File dataDir, File uploadDir, PrintStream log) throws IOException {
        this.dataDir = dataDir;
        this.uploadDir = uploadDir;
        this.log = log;
        uploadDir.mkdirs();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    /** Starts on the given loopback port (0: any free one). */
    public static StandInServer start(int port, File dataDir, File uploadDir, PrintStream log) throws IOException {
        return new StandInServer(port, dataDir, uploadDir, log);
    }

    /** Starts with the settings: system properties standin.port, standin.data, standin.uploads. */
    public static StandInServer startFromSettings() throws IOException {
        return start(Integer.getInteger("standin.port", 0),
                new File(System.getProperty("standin.data", "stubs/standin/data")),
                new File(System.getProperty("standin.uploads", "target/standin-uploads")), System.out);
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Request lines seen so far ("path {params}"), oldest first; the list grows as requests come. */
    public List<String> getRequests() {
        return requests;
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws Exception {
        StandInServer s = startFromSettings();
        System.out.println("stand-in server at " + s.getBaseUrl());
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        Map<String, String> params = new LinkedHashMap<>();
        List<String> files = new ArrayList<>();
        try {
            if (path.startsWith("files/") && "GET".equals(ex.getRequestMethod())) {
                File f = new File(uploadDir, path.substring(6));
                if (!f.getCanonicalPath().startsWith(uploadDir.getCanonicalPath()) || !f.isFile()) {
                    send(ex, 404, "not found");
                } else {
                    send(ex, 200, Files.readAllBytes(f.toPath()), "application/octet-stream");
                }
                return;
            }
            parseQuery(ex.getRequestURI().getRawQuery(), params);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            byte[] body = readAll(ex.getRequestBody());
            if (type != null && type.startsWith("multipart/form-data")) {
                parseMultipart(body, type, params, files);
            } else {
                parseQuery(new String(body, StandardCharsets.UTF_8), params);
            }
            requests.add(path + " " + params);
            log.println("[stand-in server] " + path + " " + params + (files.isEmpty() ? "" : " files=" + files));
            send(ex, 200, answer(path, params, files).toString());
        } catch (Exception e) {
            send(ex, 500, "{\"code\":0,\"msg\":" + JSONObject.quote("server error: " + e) + "}");
        }
    }

    private JSONObject answer(String path, Map<String, String> params, List<String> files) throws Exception {
        if (LOGIN_PATH.equals(path)) {
            return login(params.get("mobile"), params.get("code"));
        }
        File f = dataFile(path, params);
        if (f.isFile()) {
            JSONObject answer = new JSONObject(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
            // the data holds one page of each list: later pages come back with their lists empty
            String page = params.get("page");
            if (page != null && page.matches("\\d+") && Integer.parseInt(page) > 1) {
                emptyLists(answer);
            }
            return answer;
        }
        if (!files.isEmpty()) {
            JSONObject data = new JSONObject();
            data.put("url", files.get(0));
            data.put("urls", new JSONArray(files));
            return envelope(1, "上传成功", data);
        }
        return envelope(0, "no data for " + path, null);
    }

    private static void emptyLists(JSONObject o) throws JSONException {
        for (java.util.Iterator<String> keys = o.keys(); keys.hasNext(); ) {
            String k = keys.next();
            Object v = o.get(k);
            if (v instanceof JSONArray) {
                o.put(k, new JSONArray());
            } else if (v instanceof JSONObject) {
                emptyLists((JSONObject) v);
            }
        }
    }

    /**
     * The answer kept for one user where the data has one: path@uid.json for the signed-in user uid, else
     * path.key.json for what a request is about (to_user_id, else id, else type, else the signed-in user); else
     * path.json.
     */
    File dataFile(String path, Map<String, String> params) {
        String uid = params.get("uid");
        File own = new File(dataDir, path + "@" + uid + ".json");
        if (uid != null && own.isFile()) {
            return own;
        }
        String about = params.containsKey("to_user_id") ? params.get("to_user_id")
                : params.containsKey("id") ? params.get("id") : params.containsKey("type") ? params.get("type") : uid;
        File aboutFile = new File(dataDir, path + "." + about + ".json");
        return about != null && aboutFile.isFile() ? aboutFile : new File(dataDir, path + ".json");
    }

    JSONObject login(String mobile, String code) throws Exception {
        if (mobile == null || mobile.isEmpty() || code == null || code.isEmpty()) {
            return envelope(0, "请输入手机号和验证码", null);
        }
        JSONArray users = new JSONArray(new String(Files.readAllBytes(new File(dataDir, USERS_FILE).toPath()),
                StandardCharsets.UTF_8));
        for (int i = 0; i < users.length(); i++) {
            JSONObject u = users.getJSONObject(i);
            if (mobile.equals(u.optString("mobile"))) {
                if (!code.equals(u.optString("code"))) {
                    return envelope(0, "验证码错误", null);
                }
                return envelope(1, "登录成功", u.getJSONObject("user"));
            }
        }
        return envelope(0, "验证码错误", null);
    }

    private static JSONObject envelope(int code, String msg, Object data) throws JSONException {
        JSONObject o = new JSONObject();
        o.put("code", code);
        o.put("msg", msg);
        if (data != null) {
            o.put("data", data);
        }
        return o;
    }

    private static void parseQuery(String q, Map<String, String> into) throws IOException {
        if (q == null || q.isEmpty()) {
            return;
        }
        for (String pair : q.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    private void parseMultipart(byte[] body, String type, Map<String, String> params, List<String> files)
            throws IOException {
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0) {
                continue;
            }
            String head = part.substring(0, headEnd);
            String content = part.substring(headEnd + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            String name = attr(head, "name");
            String fileName = attr(head, "filename");
            if (name == null) {
                continue;
            }
            if (fileName == null) {
                params.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            } else {
                String ext = fileName.contains(".") ? fileName.substring(fileName.lastIndexOf('.')) : "";
                String stored = UUID.randomUUID() + ext.replaceAll("[^A-Za-z0-9.]", "");
                try (OutputStream out = new FileOutputStream(new File(uploadDir, stored))) {
                    out.write(content.getBytes(StandardCharsets.ISO_8859_1));
                }
                String url = getBaseUrl() + "files/" + stored;
                params.put(name, url);
                files.add(url);
            }
        }
    }

    private static String attr(String head, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String text) throws IOException {
        send(ex, status, text.getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    private static void send(HttpExchange ex, int status, byte[] bytes, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
