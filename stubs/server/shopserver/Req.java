/*
 * Part of the stand-in for the shop's server (see ShopServer): one request, with its parameters read
 * alike from a JSON body (N), a form body (M, O) or the query string, and the session it carries.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Req {
    public final ShopServer server;
    public final State st;
    public final String method;
    public final String path;
    public final Map<String, String> query = new LinkedHashMap<>();
    public final Map<String, String> form = new LinkedHashMap<>();
    public final byte[] body;
    public final HttpExchange ex;
    /** The JSON body (object or array), or null. */
    public final JsonElement json;

    Req(ShopServer server, HttpExchange ex) throws IOException {
        this.server = server;
        this.st = server.state();
        this.ex = ex;
        this.method = ex.getRequestMethod();
        String p = ex.getRequestURI().getRawPath();
        this.path = URLDecoder.decode(p.replaceAll("/{2,}", "/"), "UTF-8");
        parseForm(ex.getRequestURI().getRawQuery(), query);
        try (InputStream in = ex.getRequestBody()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            body = out.toByteArray();
        }
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        String text = new String(body, StandardCharsets.UTF_8).trim();
        JsonElement j = null;
        if (type.contains("form-urlencoded") || !type.contains("multipart") && text.contains("=")
                && !text.startsWith("{") && !text.startsWith("[")) {
            parseForm(text, form);
        } else if (text.startsWith("{") || text.startsWith("[")) {
            try {
                j = JsonParser.parseString(text);
            } catch (RuntimeException e) {
                j = null;
            }
        }
        json = j;
        if (type.contains("multipart")) {
            parts().forEach((k, v) -> {
                if (v.length < 2048) {
                    form.putIfAbsent(k, new String(v, StandardCharsets.UTF_8));
                }
            });
        }
    }

    private static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String kv : s.split("&")) {
            int eq = kv.indexOf('=');
            String k = eq < 0 ? kv : kv.substring(0, eq);
            String v = eq < 0 ? "" : kv.substring(eq + 1);
            try {
                into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            } catch (Exception e) {
                into.put(k, v);
            }
        }
    }

    /** The parts of a multipart/form-data body by field name (files and fields alike), else empty. */
    public Map<String, byte[]> parts() {
        Map<String, byte[]> out = new LinkedHashMap<>();
        String type = String.valueOf(header("Content-Type"));
        int b = type.indexOf("boundary=");
        if (!type.contains("multipart") || b < 0) {
            return out;
        }
        String boundary = "--" + type.substring(b + 9).replace("\"", "").split(";")[0].trim();
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(part);
            if (head < 0 || !name.find() || name.start() > head) {
                continue;
            }
            String data = part.substring(head + 4);
            if (data.endsWith("\r\n")) {
                data = data.substring(0, data.length() - 2);
            }
            out.put(name.group(1), data.getBytes(StandardCharsets.ISO_8859_1));
        }
        return out;
    }

    public String header(String name) {
        return ex.getRequestHeaders().getFirst(name);
    }

    /** The JSON body as an object (empty when the body is none or an array). */
    public JsonObject obj() {
        return json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
    }

    /** A parameter as text: JSON body, then form, then query; null when absent or JSON null. */
    public String s(String key) {
        JsonElement e = obj().get(key);
        if (e != null && !e.isJsonNull()) {
            if (e.isJsonPrimitive()) {
                String v = e.getAsString();
                if (e.getAsJsonPrimitive().isNumber() && v.endsWith(".0")) {
                    v = v.substring(0, v.length() - 2);
                }
                return v;
            }
            return e.toString();
        }
        if (form.containsKey(key)) {
            return form.get(key);
        }
        return query.get(key);
    }

    public String s(String key, String def) {
        String v = s(key);
        return v == null || v.isEmpty() ? def : v;
    }

    public int i(String key, int def) {
        String v = s(key);
        try {
            return v == null || v.isEmpty() ? def : (int) Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public double d(String key, double def) {
        String v = s(key);
        try {
            return v == null || v.isEmpty() ? def : Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public boolean has(String key) {
        String v = s(key);
        return v != null && !v.isEmpty();
    }

    /** A parameter that holds a list: a JSON array, a JSON array in a string, or "a,b|c" text. */
    public List<String> list(String key) {
        List<String> out = new ArrayList<>();
        JsonElement e = obj().get(key);
        String text = s(key);
        if ((e == null || !e.isJsonArray()) && text != null && text.trim().startsWith("[")) {
            try {
                e = JsonParser.parseString(text);
            } catch (RuntimeException ignored) {
                e = null;
            }
        }
        if (e != null && e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                out.add(x.isJsonPrimitive() ? x.getAsString() : x.toString());
            }
            return out;
        }
        if (text != null) {
            for (String part : text.split("[,|]")) {
                if (!part.trim().isEmpty()) {
                    out.add(part.trim());
                }
            }
        }
        return out;
    }

    /** A parameter that holds JSON (an object or array, or text of one); null when absent. */
    public JsonElement jsonOf(String key) {
        JsonElement e = obj().get(key);
        if (e != null && !e.isJsonNull() && !e.isJsonPrimitive()) {
            return e;
        }
        String text = s(key);
        if (text == null || text.trim().isEmpty()) {
            return null;
        }
        try {
            return JsonParser.parseString(text);
        } catch (RuntimeException ex) {
            return null;
        }
    }

    /** The product a request names (productSysCode, goodsSn or productId), or a failure. */
    public State.Product needProductArg() {
        return st.needProduct(s("productSysCode", s("goodsSn", s("productId", ""))));
    }

    /** The JSON body when it is an array (card/batchQueryCardLnByCardLn). */
    public JsonArray array() {
        return json != null && json.isJsonArray() ? json.getAsJsonArray() : new JsonArray();
    }

    /** The session token: header apptoken, else a token field or query parameter. */
    public String token() {
        String t = header("apptoken");
        if (t == null || t.isEmpty()) {
            t = s("token");
        }
        return t == null ? "" : t;
    }

    /** The logged-in user (N: token; M/O: userId field), or null. */
    public State.User user() {
        State.User u = st.tokens.get(token());
        if (u == null && !path.startsWith("/api/") && has("userId")) {
            u = st.userById(s("userId"));
        }
        return u;
    }

    /** The logged-in user, or a failure that N reads as "log in again" (errorCode 10001). */
    public State.User needUser() {
        State.User u = user();
        if (u == null) {
            throw new ShopServer.Fail("请先登录", "10001");
        }
        return u;
    }

    /** An absolute URL of a placeholder/uploaded image on this server. */
    public String img(String path) {
        if (path == null || path.isEmpty() || path.startsWith("http")) {
            return path;
        }
        return path.startsWith("/") ? server.url() + path.substring(1) : server.url() + "img/" + path;
    }
}
