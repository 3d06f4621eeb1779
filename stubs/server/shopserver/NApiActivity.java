/*
 * Part of the stand-in for the shop's server (see ShopServer): N's flash-sale, bargain and invite
 * calls. Flash-sale sessions move with the clock (hours relative to now); bargains and invite teams
 * are kept per user in the state.
 */
package shopserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class NApiActivity {
    private NApiActivity() {
    }

    static void register(ShopServer s) {
        // flash sales
        s.n("second/getSecondList", r -> {
            List<Object> out = new ArrayList<>();
            long now = System.currentTimeMillis();
            for (JsonObject o : sessions(r)) {
                long start = hourMark(o.get("startHours").getAsInt()), end = hourMark(o.get("endHours").getAsInt());
                out.add(J.m("sid", Integer.parseInt(o.get("sCode").getAsString().replaceAll("\\D", "")), "scode", o.get("sCode").getAsString(),
                        "startTime", State.fmt(start), "endTime", State.fmt(end), "currentTime", now,
                        "empty", o.getAsJsonArray("goods").size() == 0,
                        "secondGallery", r.img("/img/plate/seckill_" + o.get("sCode").getAsString() + ".jpg")));
            }
            return out;
        });
        s.n("second/getSecondGoodsList", r -> {
            JsonObject o = session(r, r.s("sCode", ""));
            List<Object> all = new ArrayList<>();
            for (JsonElement e : o.getAsJsonArray("goods")) {
                JsonObject g = e.getAsJsonObject();
                State.Product p = r.st.product(g.get("code").getAsString());
                Map<String, Object> m = new LinkedHashMap<>(NApiGoods.goods(r, p));
                int left = g.get("stock").getAsInt(), sold = g.has("sold") ? g.get("sold").getAsInt() : 0;
                m.put("secondPrice", g.get("price").getAsDouble());
                m.put("secondStockPercent", left + sold == 0 ? 1 : Math.round(sold * 1000.0 / (left + sold)) / 1000.0);
                m.put("stock", left);
                m.put("saleCount", sold);
                m.put("commission", State.money(g.get("price").getAsDouble() * 0.05));
                all.add(m);
            }
            return J.m("list", J.page(all, r.i("pageNo", 1), r.i("pageSize", 20)), "total", all.size());
        });
        s.n("second/getSecondGoodsDetainInfo", NApiActivity::seckillProduct);
        s.n("second/getSecondGoodsSkuInfo", NApiActivity::seckillProduct);
        s.n("secondKill/validateProduct", r -> {
            JsonObject g = seckillGoods(r, r.s("secondCode", ""), r.s("goodsId", ""));
            return validate(r, g.get("price").getAsDouble(), null, null);
        });
        s.n("secondKill/createOrder", r -> {
            State.User u = r.needUser();
            JsonObject o = session(r, r.s("secondCode", ""));
            if (System.currentTimeMillis() < hourMark(o.get("startHours").getAsInt())) {
                throw new ShopServer.Fail("秒杀尚未开始");
            }
            JsonObject g = seckillGoods(r, r.s("secondCode", ""), r.s("goodsId", ""));
            if (g.get("stock").getAsInt() <= 0) {
                throw new ShopServer.Fail("已抢光");
            }
            String key = "seckill:" + u.uid + ":" + o.get("sCode").getAsString() + ":" + g.get("code").getAsString();
            if (r.st.bag.containsKey(key)) {
                throw new ShopServer.Fail("每人限购1件");
            }
            Map<String, Object> reply = single(r, u, g.get("code").getAsString(), r.s("skuSn", ""), g.get("price").getAsDouble(), "seckill");
            g.addProperty("stock", g.get("stock").getAsInt() - 1);
            g.addProperty("sold", (g.has("sold") ? g.get("sold").getAsInt() : 0) + 1);
            r.st.bag.put(key, reply.get("orderSn"));
            return reply;
        });
        // bargains
        s.n("bargain/getBargainInfos", r -> {
            List<Object> out = new ArrayList<>();
            for (JsonElement e : r.st.extra.get("bargains").getAsJsonArray()) {
                JsonObject b = J.abs(e, r.server.url()).getAsJsonObject();
                out.add(J.m("bargainId", b.get("bargainId").getAsString(), "title", b.get("title").getAsString(),
                        "buttonColor", b.get("buttonColor").getAsString(), "backgroundColor", b.get("backgroundColor").getAsString(),
                        "backgroundUrl", b.get("backgroundUrl").getAsString(), "actDesc", b.get("actDesc").getAsString(),
                        "channelCode", r.st.channelCode, "shareUrl", r.server.url() + "h5/bargain.html",
                        "otherShareUrl", r.server.url() + "h5/bargain.html"));
            }
            return out;
        });
        s.n("bargain/getBargainProductList", NApiActivity::bargainProducts);
        s.n("bargain/createBargainActivity", r -> {
            State.User u = r.needUser();
            JsonObject bp = bargainProduct(r, r.s("bargainId", ""), r.s("bargainProductId", ""));
            for (Map<String, Object> a : r.st.bargainActs) {
                if (u.uid.equals(a.get("uid")) && bp.get("bargainProductId").getAsString().equals(a.get("bargainProductId"))
                        && state(a) == 0) {
                    return J.m("bargainActivityId", a.get("id"));
                }
            }
            State.Product p = r.st.needProduct(bp.get("code").getAsString());
            Map<String, Object> a = new LinkedHashMap<>(J.m("id", String.valueOf(++r.st.seq), "uid", u.uid,
                    "bargainId", r.s("bargainId"), "bargainProductId", bp.get("bargainProductId").getAsString(), "code", p.code,
                    "start", p.price, "min", bp.get("minPrice").getAsDouble(), "now", p.price, "helpers", new ArrayList<>(),
                    "created", System.currentTimeMillis(), "end", System.currentTimeMillis() + hours(r, r.s("bargainId")) * 3600_000L,
                    "ordered", false));
            cut(r, a, u);
            r.st.bargainActs.add(a);
            return J.m("bargainActivityId", a.get("id"));
        });
        s.n("bargain/getBargainActivity", r -> bargainDetail(r, act(r)));
        s.n("bargain/joinActivity", r -> {
            State.User u = r.needUser();
            Map<String, Object> a = act(r);
            if (state(a) != 0) {
                throw new ShopServer.Fail("砍价已结束");
            }
            @SuppressWarnings("unchecked")
            List<Map<String, Object>> helpers = (List<Map<String, Object>>) a.get("helpers");
            if (helpers.stream().anyMatch(h -> u.uid.equals(h.get("uid")))) {
                throw new ShopServer.Fail("您已经帮砍过了");
            }
            cut(r, a, u);
            Map<String, Object> reply = bargainDetail(r, a);
            reply.put("title", "帮砍成功");
            reply.put("msg", "砍掉" + helpers.get(helpers.size() - 1).get("bargainPrice") + "元");
            return reply;
        });
        s.n("bargain/getBargainJoinActivityList", r -> {
            @SuppressWarnings("unchecked")
            List<Object> helpers = new ArrayList<>((List<Object>) act(r).get("helpers"));
            return J.m("totalRecord", helpers.size(), "results", J.page(helpers, r.i("pageNo", 1), r.i("pageSize", 10)));
        });
        s.n("bargain/getBargainProductInfo", r -> bargainProductInfo(r));
        s.n("bargain/getBargainGoodsSkuInfo", r -> bargainProductInfo(r));
        s.n("bargainOrder/validateProduct", r -> {
            Map<String, Object> a = ownAct(r);
            return validate(r, (double) a.get("now"), (String) a.get("bargainId"), (String) a.get("bargainProductId"));
        });
        s.n("bargainOrder/createOrder", r -> {
            State.User u = r.needUser();
            Map<String, Object> a = ownAct(r);
            if (Boolean.TRUE.equals(a.get("ordered"))) {
                throw new ShopServer.Fail("该砍价已下单");
            }
            if (state(a) == 2) {
                throw new ShopServer.Fail("砍价已结束");
            }
            Map<String, Object> reply = single(r, u, (String) a.get("code"), r.s("skuSn", ""), (double) a.get("now"), "bargain");
            a.put("ordered", true);
            return reply;
        });
        // invite (help) activities
        s.n("assistance/userGetActivity", r -> {
            State.User u = r.needUser();
            JsonObject act = laxin(r, r.s("activityId", ""));
            Map<String, Object> team = team(r, u, act.get("activityId").getAsString());
            long end = team == null ? 0 : (long) team.get("end");
            return J.m("actEndDate", hourMark(24 * 30), "helpId", team == null ? "" : team.get("helpId"),
                    "status", team == null ? 0 : teamStatus(act, team), "helpActivityInfo", J.m("id", 1,
                            "startTime", State.fmt(hourMark(-24)), "endTime", State.fmt(hourMark(24 * 30)),
                            "actExpiryDay", act.get("days").getAsInt(), "helpNum", act.get("need").getAsInt(),
                            "posterUrl", r.img(act.get("imageUrl").getAsString()), "backgroundUrl", r.img(act.get("imageUrl").getAsString()),
                            "promoterGift", act.get("cardLn").getAsString(), "helperGift", "", "promoterGiftType", 2, "helperGiftType", 0,
                            "promoterGiftUrl", r.img("/img/plate/laxin_gift.jpg"), "helperGiftUrl", "", "status", 1,
                            "actDec", act.get("rule").getAsString(),
                            "adDesc", ShopServer.GSON.toJson(java.util.Collections.singletonList(J.m("imageUrl",
                                    r.img("/img/plate/laxin_plate.jpg"), "srcUrl", ""))),
                            "shareImage", r.img(act.get("imageUrl").getAsString()), "shareWord", act.get("title").getAsString(),
                            "awardUrl", r.img("/img/plate/laxin_award.jpg"), "interestsUrl", r.img("/img/plate/laxin_interests.jpg"),
                            "endDate", end));
        });
        s.n("assistance/userMakeAssistance", r -> {
            State.User u = r.needUser();
            JsonObject act = laxin(r, r.s("activityId", ""));
            Map<String, Object> team = team(r, u, act.get("activityId").getAsString());
            if (team != null && teamStatus(act, team) == 1) {
                return J.m("helpId", team.get("helpId"));
            }
            team = new LinkedHashMap<>(J.m("helpId", "H" + (++r.st.seq), "uid", u.uid, "activityId", act.get("activityId").getAsString(),
                    "helpers", new ArrayList<>(), "created", System.currentTimeMillis(),
                    "end", System.currentTimeMillis() + act.get("days").getAsInt() * 86400000L, "rewarded", false));
            r.st.teams.add(team);
            return J.m("helpId", team.get("helpId"));
        });
        s.n("assistance/getAssistanceUser", r -> {
            r.needUser();
            for (Map<String, Object> t : r.st.teams) {
                if (t.get("helpId").equals(r.s("helpId"))) {
                    JsonObject act = laxin(r, (String) t.get("activityId"));
                    int status = teamStatus(act, t);
                    if (status == 2 && !Boolean.TRUE.equals(t.get("rewarded"))) {
                        t.put("rewarded", true);
                        r.st.giveCard(r.st.userById((String) t.get("uid")), r.st.cardTpl(act.get("cardLn").getAsString()));
                    }
                    List<Object> list = new ArrayList<>();
                    List<Object> members = new ArrayList<>((List<?>) t.get("helpers"));
                    members.add(0, t.get("uid"));
                    for (Object h : members) {
                        State.User hu = r.st.userById(String.valueOf(h));
                        list.add(J.m("nickname", hu == null ? String.valueOf(h) : hu.nickname,
                                "headportrait", r.img("/img/avatar/" + h + ".jpg")));
                    }
                    return J.m("helpId", t.get("helpId"), "list", list, "status", status,
                            "endDate", Math.max(0, (long) t.get("end") - System.currentTimeMillis()));
                }
            }
            throw new ShopServer.Fail("助力团不存在");
        });
    }

    // ---------------- flash sales ----------------

    /** Flash-sale sessions on now or still to come (their hours count from the current hour). */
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

    private static JsonObject session(Req r, String code) {
        for (JsonElement e : r.st.extra.get("seckill").getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("sCode").getAsString().equals(code)) {
                if (System.currentTimeMillis() >= hourMark(o.get("endHours").getAsInt())) {
                    throw new ShopServer.Fail("本场秒杀已结束");
                }
                return o;
            }
        }
        throw new ShopServer.Fail("秒杀场次不存在");
    }

    private static JsonObject seckillGoods(Req r, String sCode, String code) {
        for (JsonElement e : session(r, sCode).getAsJsonArray("goods")) {
            if (e.getAsJsonObject().get("code").getAsString().equals(code)) {
                return e.getAsJsonObject();
            }
        }
        throw new ShopServer.Fail("该商品不在本场秒杀中");
    }

    private static Object seckillProduct(Req r) {
        JsonObject o = session(r, r.s("sCode", ""));
        JsonObject g = seckillGoods(r, o.get("sCode").getAsString(), r.needProductArg().code);
        Map<String, Object> m = NApiGoods.productInfo(r, r.needProductArg(), g.get("price").getAsDouble());
        long start = hourMark(o.get("startHours").getAsInt()), end = hourMark(o.get("endHours").getAsInt());
        int status = System.currentTimeMillis() < start ? 0 : g.get("stock").getAsInt() > 0 ? 1 : 2;
        m.put("secondProductInfo", J.m("startTime", start, "endTime", end, "secondPrice", g.get("price").getAsDouble(),
                "status", status, "statusX", status, "sCode", o.get("sCode").getAsString(), "stock", g.get("stock").getAsInt()));
        m.put("scode", o.get("sCode").getAsString());
        m.put("startTime", start);
        m.put("endTime", end);
        m.put("secondPrice", g.get("price").getAsDouble());
        if (g.get("stock").getAsInt() <= 0) {
            m.put("status", 0);
        }
        return m;
    }

    // ---------------- single-item orders (flash sale, bargain) ----------------

    /** ValidateProductBean: the chosen SKU at the special price, with the default address. */
    private static Object validate(Req r, double price, String bargainId, String bargainProductId) {
        State.User u = r.needUser();
        State.Product p = r.st.needProduct(r.s("goodsId", r.s("productSysCode", "")));
        String color = r.s("saleAttr1ValueCode", ""), size = r.s("saleAttr2ValueCode", "");
        if (p.color(color) == null || !p.sizes.contains(size)) {
            throw new ShopServer.Fail("请选择颜色尺码");
        }
        if (p.stockOf(color, size) < 1) {
            throw new ShopServer.Fail("该颜色尺码库存不足");
        }
        State.Address a = u.defaultAddress();
        return J.m("productInfo", J.m("productSysCode", p.code, "skuSn", State.Product.sku(p.code, color, size),
                "goodsName", p.name, "brandName", r.st.brandName(p), "imageUrl", r.img(p.image(color)),
                "saleAttr1Value", p.color(color).name, "saleAttr2Value", size, "num", 1, "salePrice", p.price,
                "secondKillPrice", price, "nowPrice", price, "bargainId", bargainId, "bargainProductId", bargainProductId,
                "isPostFree", 1), "userAddressVo", a == null ? null : NApiUser.address(r, a, 0.0));
    }

    /** An order of one piece at a special price, free of freight, to pay (Alipay/WeChat). */
    private static Map<String, Object> single(Req r, State.User u, String code, String sku, double price, String kind) {
        State.Product p = r.st.needProduct(code);
        String[] cs = r.st.skuOf(p, sku);
        if (cs == null) {
            throw new ShopServer.Fail("请选择颜色尺码");
        }
        if (p.stockOf(cs[0], cs[1]) < 1) {
            throw new ShopServer.Fail("该颜色尺码库存不足");
        }
        State.Address a = r.has("addressId") ? u.address(r.s("addressId")) : u.defaultAddress();
        if (a == null) {
            throw new ShopServer.Fail("请选择收货地址");
        }
        State.Order o = new State.Order();
        o.orderSn = "N" + State.day(System.currentTimeMillis()).replace("-", "") + (++r.st.seq);
        o.uid = u.uid;
        o.kind = kind;
        o.created = System.currentTimeMillis();
        o.address = NApiOrder.copy(a);
        State.OrderItem i = new State.OrderItem();
        i.oid = o.orderSn + "-1";
        i.productCode = p.code;
        i.name = p.name;
        i.brandName = r.st.brandName(p);
        i.colorCode = cs[0];
        i.colorName = p.color(cs[0]).name;
        i.size = cs[1];
        i.price = price;
        i.market = p.market;
        i.num = 1;
        o.items.add(i);
        o.goodsAmount = price;
        o.total = price;
        o.status = 1;
        p.skus.merge(cs[0] + "_" + cs[1], -1, Integer::sum);
        p.sales++;
        u.orders.add(0, o);
        return J.m("orderSn", o.orderSn, "result", o.orderSn, "payStatus", true, "isOk", "success", "status", 1, "payMoney", price);
    }

    // ---------------- bargains ----------------

    private static JsonObject bargain(Req r, String id) {
        for (JsonElement e : r.st.extra.get("bargains").getAsJsonArray()) {
            if (e.getAsJsonObject().get("bargainId").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        throw new ShopServer.Fail("砍价活动不存在");
    }

    private static int hours(Req r, String bargainId) {
        return bargain(r, bargainId).get("hours").getAsInt();
    }

    private static JsonObject bargainProduct(Req r, String bargainId, String bargainProductId) {
        for (JsonElement e : bargain(r, bargainId.isEmpty() ? "1" : bargainId).getAsJsonArray("products")) {
            if (e.getAsJsonObject().get("bargainProductId").getAsString().equals(bargainProductId)) {
                return e.getAsJsonObject();
            }
        }
        throw new ShopServer.Fail("砍价商品不存在");
    }

    /** 0 going on, 1 at the lowest price, 2 ended (time out or ordered). */
    static int state(Map<String, Object> a) {
        if (Boolean.TRUE.equals(a.get("ordered")) || System.currentTimeMillis() > (long) a.get("end")) {
            return (double) a.get("now") <= (double) a.get("min") ? 1 : 2;
        }
        return (double) a.get("now") <= (double) a.get("min") ? 1 : 0;
    }

    /** One helper's cut: a share of what is left, the last of five helpers reaching the lowest price. */
    @SuppressWarnings("unchecked")
    private static void cut(Req r, Map<String, Object> a, State.User helper) {
        List<Map<String, Object>> helpers = (List<Map<String, Object>>) a.get("helpers");
        double now = (double) a.get("now"), min = (double) a.get("min");
        double amount = helpers.size() >= 4 ? now - min : State.money((now - min) * (0.2 + r.st.random.nextInt(20) / 100.0));
        a.put("now", State.money(now - amount));
        helpers.add(new LinkedHashMap<>(J.m("uid", helper.uid, "nickName", helper.nickname,
                "avatarUrl", r.img("/img/avatar/" + helper.uid + ".jpg"), "bargainPrice", State.money(amount),
                "time", System.currentTimeMillis())));
    }

    private static Map<String, Object> act(Req r) {
        r.needUser();
        for (Map<String, Object> a : r.st.bargainActs) {
            if (a.get("id").equals(r.s("bargainActivityId"))) {
                return a;
            }
        }
        throw new ShopServer.Fail("砍价不存在");
    }

    private static Map<String, Object> ownAct(Req r) {
        State.User u = r.needUser();
        for (int k = r.st.bargainActs.size() - 1; k >= 0; k--) {
            Map<String, Object> a = r.st.bargainActs.get(k);
            if (u.uid.equals(a.get("uid")) && a.get("bargainProductId").equals(r.s("bargainProductId"))) {
                return a;
            }
        }
        throw new ShopServer.Fail("请先发起砍价");
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> bargainDetail(Req r, Map<String, Object> a) {
        State.User u = r.needUser();
        JsonObject b = J.abs(bargain(r, (String) a.get("bargainId")), r.server.url()).getAsJsonObject();
        State.Product p = r.st.needProduct((String) a.get("code"));
        State.User owner = r.st.userById((String) a.get("uid"));
        List<Map<String, Object>> helpers = (List<Map<String, Object>>) a.get("helpers");
        return J.m("bargainActivityId", a.get("id"), "bargainId", a.get("bargainId"), "bargainProductId", a.get("bargainProductId"),
                "title", "", "buttonColor", b.get("buttonColor").getAsString(),
                "backgroundColor", b.get("backgroundColor").getAsString(), "productSysCode", p.code, "productName", p.name,
                "brandName", r.st.brandName(p), "productUrl", r.img(p.image(null)), "normalSalePrice", a.get("start"),
                "nowPrice", a.get("now"), "buyPrice", a.get("now"), "minCanbargainPrice", a.get("min"),
                "bargainStatus", state(a), "isJoin", helpers.stream().anyMatch(h -> u.uid.equals(h.get("uid"))) ? 1 : 0,
                "isCharter", 1, "currentTime", System.currentTimeMillis(), "endTime", a.get("end"),
                "cutTime", helpers.size(),
                "stock", p.totalStock(), "totalBargaionActiviryNum", helpers.size(),
                "userName", owner == null ? "" : owner.nickname, "userUrl", r.img("/img/avatar/" + a.get("uid") + ".jpg"),
                "shareUrl", r.server.url() + "h5/bargain.html?id=" + a.get("id"), "shareTitle", "帮我砍一刀",
                "posterUrl", r.img("/img/plate/bargain_poster.jpg"), "progressPageUrl", r.server.url() + "h5/bargain.html",
                "channelCode", r.st.channelCode, "msg", "", "message", "");
    }

    private static Map<String, Object> bargainInfo(Map<String, Object> a, JsonObject bp) {
        long now = System.currentTimeMillis();
        return J.m("bargainActivityId", a == null ? 0 : Integer.parseInt((String) a.get("id")),
                "bargainPrice", a == null ? bp.get("minPrice").getAsDouble() : a.get("now"),
                "bargainProductId", bp.get("bargainProductId").getAsInt(), "bargainStock", bp.get("stock").getAsInt(),
                "count", a == null ? 0 : ((List<?>) a.get("helpers")).size(), "totalCount", 5,
                "status", a == null ? 3 : state(a), "currentTime", now,
                "endTime", a == null ? 0 : a.get("end"), "activityEndTime", hourMark(24 * 30));
    }

    private static Object bargainProducts(Req r) {
        State.User u = r.user();
        JsonObject b = bargain(r, r.s("bargainId", "1"));
        int status = r.i("status", 3);
        List<Object> all = new ArrayList<>();
        for (JsonElement e : b.getAsJsonArray("products")) {
            JsonObject bp = e.getAsJsonObject();
            State.Product p = r.st.product(bp.get("code").getAsString());
            List<Map<String, Object>> mine = new ArrayList<>();
            for (Map<String, Object> a : r.st.bargainActs) {
                if (u != null && u.uid.equals(a.get("uid")) && bp.get("bargainProductId").getAsString().equals(a.get("bargainProductId"))) {
                    mine.add(a);
                }
            }
            if (status == 3) {
                Map<String, Object> m = new LinkedHashMap<>(NApiGoods.goods(r, p));
                m.put("productBargainInfo", bargainInfo(mine.isEmpty() ? null : mine.get(mine.size() - 1), bp));
                all.add(m);
            } else {
                for (Map<String, Object> a : mine) {
                    if (state(a) == status) {
                        Map<String, Object> m = new LinkedHashMap<>(NApiGoods.goods(r, p));
                        m.put("productBargainInfo", bargainInfo(a, bp));
                        all.add(m);
                    }
                }
            }
        }
        return J.m("results", J.page(all, r.i("pageNo", 1), r.i("pageSize", 20)), "totalRecord", all.size());
    }

    private static Object bargainProductInfo(Req r) {
        State.User u = r.user();
        String bargainId = r.s("bargainId", "1");
        JsonObject bp = bargainProduct(r, bargainId, r.s("bargainProductId", ""));
        Map<String, Object> mine = null;
        for (Map<String, Object> a : r.st.bargainActs) {
            if (u != null && u.uid.equals(a.get("uid")) && bp.get("bargainProductId").getAsString().equals(a.get("bargainProductId"))) {
                mine = a;
            }
        }
        State.Product p = r.st.needProduct(bp.get("code").getAsString());
        Map<String, Object> m = NApiGoods.productInfo(r, p, mine == null ? null : (Double) mine.get("now"));
        m.put("productBargainInfo", bargainInfo(mine, bp));
        return m;
    }

    // ---------------- invite teams ----------------

    private static JsonObject laxin(Req r, String id) {
        for (JsonElement e : r.st.extra.get("laxin").getAsJsonArray()) {
            if (e.getAsJsonObject().get("activityId").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        throw new ShopServer.Fail("活动不存在");
    }

    private static Map<String, Object> team(Req r, State.User u, String activityId) {
        Map<String, Object> last = null;
        for (Map<String, Object> t : r.st.teams) {
            if (u.uid.equals(t.get("uid")) && activityId.equals(t.get("activityId"))) {
                last = t;
            }
        }
        return last;
    }

    /** 1 gathering help, 2 enough helpers, 3 ran out of time. */
    static int teamStatus(JsonObject act, Map<String, Object> t) {
        if (((List<?>) t.get("helpers")).size() >= act.get("need").getAsInt()) {
            return 2;
        }
        return System.currentTimeMillis() > (long) t.get("end") ? 3 : 1;
    }
}
