/*
 * Part of the stand-in for the shop's server (see ShopServer): small helpers to build replies.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class J {
    private J() {
    }

    /** An ordered map from key/value pairs: m("a", 1, "b", "x"). */
    public static Map<String, Object> m(Object... kv) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            out.put(String.valueOf(kv[i]), kv[i + 1]);
        }
        return out;
    }

    /** The same as an envelope map (M/O handlers return it to give top-level fields). */
    public static ShopServer.Env env(Object... kv) {
        ShopServer.Env out = new ShopServer.Env();
        out.putAll(m(kv));
        return out;
    }

    /** A page of a list: items from (page-1)*size; a page below 1 counts as the first. */
    public static <T> List<T> page(List<T> all, int page, int size) {
        if (size <= 0) {
            size = 20;
        }
        int from = (Math.max(page, 1) - 1) * size;
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    /** A deep copy of seeded JSON with every "/img/…" and "/h5/…" string made absolute on this server. */
    public static JsonElement abs(JsonElement e, String base) {
        if (e == null || e.isJsonNull()) {
            return e;
        }
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) {
                o.add(x.getKey(), abs(x.getValue(), base));
            }
            return o;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) {
                a.add(abs(x, base));
            }
            return a;
        }
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isString() && (p.getAsString().startsWith("/img/") || p.getAsString().startsWith("/h5/"))) {
            return new JsonPrimitive(base + p.getAsString().substring(1));
        }
        return p;
    }

    /** A seeded value as the text the app reads (JSON text for objects and lists). */
    public static String text(JsonElement e) {
        if (e == null || e.isJsonNull()) {
            return "";
        }
        return e.isJsonPrimitive() ? e.getAsString() : ShopServer.GSON.toJson(e);
    }
}
