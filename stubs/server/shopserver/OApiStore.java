/*
 * Part of the stand-in for the shop's server (see ShopServer): version O's store finder:
 * proxy.do with inter=MAP_STORE_QUERY gives the stores within dist km of lon/lat, nearest first.
 */
package shopserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class OApiStore {

    private static final double EARTH_KM = 6371.0;

    static void register(ShopServer s) {
        s.o("proxy.do", OApiStore::proxy);
    }

    /** Great-circle distance in km. */
    static double km(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * EARTH_KM * Math.asin(Math.sqrt(a));
    }

    private static Object proxy(Req r) {
        if (!"MAP_STORE_QUERY".equals(r.s("inter"))) {
            throw new ShopServer.Fail("未知的查询");
        }
        double lat = Double.parseDouble(r.s("lat", "0"));
        double lon = Double.parseDouble(r.s("lon", "0"));
        double dist = Double.parseDouble(r.s("dist", "30"));
        List<Map<String, Object>> near = new ArrayList<>();
        for (OApiState.Store st : OApiState.of(r.st).stores) {
            double d = km(lat, lon, st.lat, st.lon);
            if (d <= dist) {
                near.add(J.m("name", st.name, "addr", st.addr, "area", st.area, "telephone", st.telephone,
                        "businessBegin", st.businessBegin, "businessEnd", st.businessEnd,
                        "dist", Math.round(d * 100) / 100.0, "isLarge", st.isLarge,
                        "latitudeE6", (int) Math.round(st.lat * 1e6), "longitudeE6", (int) Math.round(st.lon * 1e6)));
            }
        }
        near.sort(Comparator.comparingDouble(m -> (Double) m.get("dist")));
        return J.env("count", near.size(), "list", J.page(near, r.i("page", 1), r.i("limit", 10)));
    }
}
