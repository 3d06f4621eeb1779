/*
 * Part of the stand-in for the shop's server (see ShopServer): N's coupon, red packet, free-shipping
 * card, coin (balance) and VIP card calls, and the points account with its mall.
 */
package shopserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Registers handlers under endpoint paths on the given ShopServer, each reading request parameters
 * and the shared state to list, grant or bind a user's coupons, red packets, free-shipping cards,
 * coins, VIP cards and points. Granting goes through giveCard, and claims are refused while holds
 * finds a usable card of the same template. Coin and VIP cards are matched by number and password
 * against lists in the state's extra data and then marked with the binding user. The points mall
 * list and exchange both walk the pointsMall groups, and exchanges are logged as negative points
 * that the history endpoint reads back. List endpoints page their results with J.page.
 */
final class NApiCard {
    private NApiCard() {
    }

    /** The app's cardType code of a kind of card, the list that shows it: 30 rate coupons, 50 free-shipping
     *  cards, 20 money off (red packets and money-off coupons alike). */
    static int code(int type) {
        return type == 4 ? 30 : type == 3 ? 50 : 20;
    }

    /** Whether the user holds a card of the template that he can still use: then he can't claim it again. */
    static boolean holds(State.User u, State.CardTpl t) {
        return u != null && u.cards.stream().anyMatch(c -> c.cardLn.equals(t.cardLn) && c.status == 0
                && c.expire > System.currentTimeMillis());
    }

    static void register(ShopServer s) {
        s.n("card/dalbelix/sendCardByLevel", r -> {
            State.User u = r.needUser();
            String today = State.day(System.currentTimeMillis());
            if (today.equals(u.levelCardsDay)) {
                return false;
            }
            u.levelCardsDay = today;
            boolean sent = false;
            for (State.CardTpl t : r.st.cardTemplates) {
                if (t.level > 0 && u.level >= t.level && !holds(u, t)) {
                    r.st.giveCard(u, t);
                    sent = true;
                }
            }
            return sent;
        });
        s.n("card/dalbelix/getCouponList", r -> {
            State.User u = r.needUser();
            int type = r.i("cardType", 30);
            int status = r.i("status", 1);
            long now = System.currentTimeMillis();
            List<Object> all = new ArrayList<>();
            for (State.Card c : u.cards) {
                int st = c.status == 1 ? 2 : c.expire <= now ? 3 : 1;
                if (code(c.type) == type && st == status) {
                    all.add(card(c, st));
                }
            }
            return J.m("totalRecord", all.size(), "results", J.page(all, r.i("page", 1), r.i("pageSize", 20)));
        });
        s.n("card/dalbelix/sendCard", r -> {
            State.User u = r.needUser();
            State.CardTpl t = r.st.cardTpl(r.s("cardLn", ""));
            if (t == null) {
                throw new ShopServer.Fail("优惠券不存在");
            }
            if (holds(u, t)) {
                throw new ShopServer.Fail("您已领取过该券");
            }
            r.st.giveCard(u, t);
            return null;
        });
        s.n("card/sendPackage", r -> {
            State.User u = r.needUser();
            State.CardTpl t = r.st.cardTpl(r.s("cardLn", ""));
            if (t == null) {
                throw new ShopServer.Fail("红包不存在");
            }
            for (int i = 0; i < Math.max(1, r.i("count", 1)); i++) {
                r.st.giveCard(u, t);
            }
            return null;
        });
        s.n("card/batchQueryCardLnByCardLn", r -> {
            State.User u = r.user();
            List<Object> out = new ArrayList<>();
            for (JsonElement e : r.array()) {
                JsonObject o = e.getAsJsonObject();
                State.CardTpl t = r.st.cardTpl(o.has("cardLn") ? o.get("cardLn").getAsString() : "");
                if (t == null) {
                    continue;
                }
                boolean got = holds(u, t);
                long now = System.currentTimeMillis(), end = now + t.days * 86400000L;
                out.add(J.m("cardLn", t.cardLn, "pageCode", o.has("pageCode") ? o.get("pageCode").getAsString() : "",
                        "cardNo", "", "cardMoney", t.money, "cardLimitMoney", t.limit, "cardType", code(t.type), "useRangeText", t.rangeText,
                        "effectDateTimes", now, "expireTimes", end, "activeTimes", now, "activeTimeStr", State.day(now),
                        "effectDateStr", State.day(now), "expireTimeStr", State.day(end), "useValue", true, "status", 0,
                        "cardMoneyToString", String.valueOf((int) t.money), "cardLimitMoneyToString", String.valueOf((int) t.limit),
                        "receviceStatus", got ? 1 : 0, "countDone", 0, "expireSeconds", t.days * 86400, "rangeCode", "1"));
            }
            return out;
        });
        // coins (the balance) and their cards
        s.n("bgCoin/getUserAccount", r -> {
            State.User u = r.needUser();
            return J.m("totalMoney", State.money(u.coins + u.frozenCoins), "useMoney", u.coins, "frozenMoney", u.frozenCoins,
                    "userStatus", u.coinPwd.isEmpty() ? 0 : 1);
        });
        s.n("bgCoin/bindCard", r -> {
            State.User u = r.needUser();
            JsonObject card = stored(r, "coinCards", r.s("cardNo", ""));
            if (card == null || !card.get("cardPwd").getAsString().equals(r.s("cardPwd"))) {
                throw new ShopServer.Fail("卡号或密码错误");
            }
            if (card.has("usedBy")) {
                throw new ShopServer.Fail("该卡已被绑定");
            }
            card.addProperty("usedBy", u.uid);
            u.coins = State.money(u.coins + card.get("money").getAsDouble());
            return "充值成功";
        });
        s.n("user/dalbelix/cardBinding", r -> {
            State.User u = r.needUser();
            JsonObject card = stored(r, "vipCards", r.s("bindCardNo", ""));
            if (card == null || !card.get("cardPwd").getAsString().equals(r.s("bindCardPassword"))) {
                throw new ShopServer.Fail("卡号或密码错误");
            }
            if (card.has("usedBy")) {
                throw new ShopServer.Fail("该卡已被绑定");
            }
            card.addProperty("usedBy", u.uid);
            u.vipCards.add(card.get("cardNo").getAsString());
            u.level = Math.max(u.level, card.get("level").getAsInt());
            // no payload: the app's callback takes the reply as a VIPCardListBean and only a null
            // one reaches it (HttpApi declares an Object result)
            return null;
        });
        s.n("user/dalbelix/getUserCardList", r -> vipCards(r, r.needUser()));
        // points
        s.n("user/dalbelix/getUserPointsList", r -> {
            State.User u = r.needUser();
            int type = r.i("type", 0);
            List<Object> all = new ArrayList<>();
            for (State.PointsLog l : u.pointsLog) {
                if (type == 0 || type == 1 && l.points > 0 || type == 2 && l.points < 0) {
                    all.add(J.m("points", l.points, "comment", l.desc, "addTime", l.time));
                }
            }
            return J.m("totalRecord", all.size(), "results", J.page(all, r.i("page", 1), r.i("pageSize", 20)), "points", u.points);
        });
        s.n("points/actionGetPointInfo", r -> {
            List<Object> out = new ArrayList<>();
            long now = System.currentTimeMillis();
            for (JsonElement e : r.st.extra.get("pointsMall").getAsJsonArray()) {
                JsonObject g = e.getAsJsonObject();
                List<Object> list = new ArrayList<>();
                for (JsonElement x : g.getAsJsonArray("list")) {
                    JsonObject it = x.getAsJsonObject();
                    // a card to exchange for, or (coin) an amount of coins
                    State.CardTpl t = it.has("cardLn") ? r.st.cardTpl(it.get("cardLn").getAsString()) : null;
                    double money = t != null ? t.money : it.get("coin").getAsDouble();
                    list.add(J.m("goodsId", it.get("gid").getAsString(), "goodsName", it.get("name").getAsString(),
                            "goodsType", it.get("goodsType").getAsInt(), "needpoints", it.get("points").getAsInt(),
                            "goodsPrice", money, "cardMoney", money, "cardLimitMoney", t != null ? t.limit : 0, "rangeCode", 1,
                            "useRangeText", t != null ? t.rangeText : "", "startTimes", now,
                            "endTimes", now + (t != null ? t.days : 365) * 86400000L, "image", r.img(it.get("image").getAsString())));
                }
                out.add(J.m("titleCode", g.get("titleCode").getAsString(), "title", g.get("title").getAsString(), "list", list));
            }
            return out;
        });
        s.n("points/actionPointsChange", r -> {
            State.User u = r.needUser();
            for (JsonElement e : r.st.extra.get("pointsMall").getAsJsonArray()) {
                for (JsonElement x : e.getAsJsonObject().getAsJsonArray("list")) {
                    JsonObject it = x.getAsJsonObject();
                    if (it.get("gid").getAsString().equals(r.s("gid"))) {
                        int need = it.get("points").getAsInt();
                        if (u.points < need) {
                            throw new ShopServer.Fail("积分不足");
                        }
                        u.addPoints(-need, "兑换" + it.get("name").getAsString());
                        if (it.has("coin")) {
                            u.coins = State.money(u.coins + it.get("coin").getAsDouble());
                        } else {
                            r.st.giveCard(u, r.st.cardTpl(it.get("cardLn").getAsString()));
                        }
                        return "兑换成功";
                    }
                }
            }
            throw new ShopServer.Fail("兑换商品不存在");
        });
        s.n("points/actionGetExchangeHistory", r -> {
            State.User u = r.needUser();
            List<Object> all = new ArrayList<>();
            for (State.PointsLog l : u.pointsLog) {
                if (l.desc.startsWith("兑换")) {
                    all.add(J.m("goodsName", l.desc.substring(2), "costpoints", -l.points, "exchangeDate", l.time));
                }
            }
            return J.m("totalRecord", all.size(), "results", J.page(all, r.i("page", 1), r.i("pageSize", 20)));
        });
    }

    /** A held card as the list screens read it (DiscountCouponBean/RedPacketBean/FreePostCradBean);
     *  the seed's cards are all store-wide (rangeCode 0). */
    static Map<String, Object> card(State.Card c, int status) {
        return J.m("cardNo", c.cardNo, "cardLn", c.cardLn, "cardName", c.name, "cardMoney", c.money, "cardLimitMoney", c.limit,
                "cardType", c.type, "status", status, "rangeCode", 0, "rangeValue", "", "useRangeText", c.rangeText,
                "effectDateTimes", c.effect, "expireTimes", c.expire, "effectDateStr", State.day(c.effect),
                "expireTimeStr", State.day(c.expire));
    }

    private static Object vipCards(Req r, State.User u) {
        List<Object> out = new ArrayList<>();
        for (String no : u.vipCards) {
            JsonObject c = stored(r, "vipCards", no);
            out.add(J.m("cardNo", no, "brand", c == null ? "" : c.get("name").getAsString(), "brandId", 24));
        }
        return J.m("results", J.page(out, r.i("pageNo", 1), r.i("pageSize", 20)), "totalRecord", out.size());
    }

    private static JsonObject stored(Req r, String list, String no) {
        for (JsonElement e : r.st.extra.get(list).getAsJsonArray()) {
            if (e.getAsJsonObject().get("cardNo").getAsString().equals(no)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }
}
