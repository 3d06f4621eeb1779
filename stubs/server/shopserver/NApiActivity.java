/*
 * Part of the stand-in for the shop's server (see ShopServer): N's flash-sale, bargain and invite
 * calls.
 */
package shopserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class NApiActivity {
    private NApiActivity() {
    }

    static void register(ShopServer s) {
    }

    /** Flash-sale sessions on now or still to come (times relative to the server's start of day). */
    static List<JsonObject> sessions(Req r) {
        List<JsonObject> out = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (JsonElement e : r.st.extra.get("seckill").getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            if (now < hourMark(o.get("endHours").getAsInt())) {
                out.add(o);
            }
        }
        return out;
    }

    /** The whole hour n hours from now (the sessions move with the clock). */
    static long hourMark(int hours) {
        long hour = 3600_000L;
        return (System.currentTimeMillis() / hour + hours) * hour;
    }
}
