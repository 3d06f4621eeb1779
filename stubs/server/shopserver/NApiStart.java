/*
 * Part of the stand-in for the shop's server (see ShopServer): N's start-up calls (config keys, the
 * store home page's plates, theme pages, categories) and the session-wide small calls.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class NApiStart {
    private NApiStart() {
    }

    static void register(ShopServer s) {
        s.n("display/getConfigByKey", NApiStart::configByKey);
        s.n("display/getResultBySiteMark", NApiStart::siteMark);
        s.n("display/getResultByThemeCode", NApiStart::theme);
        s.n("display/getFirstLevCates", r -> {
            List<Object> out = new ArrayList<>();
            for (State.Category c : r.st.categories) {
                if (c.parentId == 0) {
                    out.add(category(r, c));
                }
            }
            return out;
        });
        s.n("display/getCateRelChild", NApiStart::cateChildren);
        s.n("channel/getList", r -> J.m("channelCode", r.st.channelCode, "channelName", "商城"));
        s.n("common/appNoticeReward", r -> {
            State.User u = r.needUser();
            if (u.noticeRewarded) {
                return "通知奖励已领取过";
            }
            u.noticeRewarded = true;
            u.addPoints(50, "开启通知奖励");
            return "开启通知成功，奖励50积分";
        });
        s.n("user/updateDeviceToken", r -> {
            State.User u = r.needUser();
            u.deviceToken = r.s("device_token", r.s("deviceToken"));
            return "success";
        });
    }

    private static Object configByKey(Req r) {
        String key = r.s("configKey", "");
        JsonElement v = r.st.config.get(key);
        if (v == null) {
            throw new ShopServer.Fail("配置不存在: " + key);
        }
        return J.m("configKey", key, "configValue", J.text(J.abs(v, r.server.url())));
    }

    /** The CMS page of a site mark: its plates, less a flash-sale plate while no sale is on or next. */
    private static Object siteMark(Req r) {
        JsonObject page = r.st.sites.get(r.s("siteMark", "app_index"));
        if (page == null) {
            throw new ShopServer.Fail("站点不存在");
        }
        JsonObject out = J.abs(page, r.server.url()).getAsJsonObject();
        JsonArray plates = new JsonArray();
        boolean sale = !NApiActivity.sessions(r).isEmpty();
        for (JsonElement p : out.getAsJsonArray("mallPlateContentBeanList")) {
            int type = p.getAsJsonObject().getAsJsonObject("mallPlate").get("plateType").getAsInt();
            if (type != 2 || sale) {
                p.getAsJsonObject().addProperty("channelCode", r.st.channelCode);
                plates.add(p);
            }
        }
        out.add("mallPlateContentBeanList", plates);
        return out;
    }

    private static Object theme(Req r) {
        JsonObject t = r.st.themes.get(r.s("themeCode", ""));
        if (t == null) {
            throw new ShopServer.Fail("活动不存在");
        }
        JsonObject a = J.abs(t, r.server.url()).getAsJsonObject();
        int goods = 0;
        for (JsonElement code : t.getAsJsonObject("tabs").getAsJsonArray("0")) {
            State.Product p = r.st.product(code.getAsString());
            if (p != null && p.onSale) {
                goods++;
            }
        }
        return J.m("plateInfo", a.get("plateInfo"), "mallThemeList", a.get("mallThemeList"),
                "goodsNum", goods, "mallThemeDescList", a.get("mallThemeDescList"));
    }

    /** A category as Level1Classify. */
    static Map<String, Object> category(Req r, State.Category c) {
        return J.m("id", c.id, "parentId", c.parentId, "siteCateName", c.name, "icon", r.img(c.icon),
                "imgAdMark", c.ad == null || c.ad.isEmpty() ? "" : r.img(c.ad), "productCategoryId", String.valueOf(c.id),
                "siteUrl", "", "siteSex", "", "status", 1, "sort", c.id, "channelType", 2, "crumb", c.name);
    }

    private static Object cateChildren(Req r) {
        State.Category top = r.st.category(r.i("cateId", -1));
        if (top == null) {
            throw new ShopServer.Fail("分类不存在");
        }
        List<Object> level2 = new ArrayList<>();
        for (State.Category c2 : r.st.categories) {
            if (c2.parentId != top.id) {
                continue;
            }
            List<Object> level3 = new ArrayList<>();
            for (State.Category c3 : r.st.categories) {
                if (c3.parentId == c2.id) {
                    level3.add(J.m("mallExtendCategory", category(r, c3)));
                }
            }
            level2.add(J.m("mallExtendCategory", category(r, c2), "children", level3));
        }
        return J.m("mallExtendCategory", category(r, top), "children", level2);
    }
}
