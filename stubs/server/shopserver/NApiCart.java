/*
 * Part of the stand-in for the shop's server (see ShopServer): N's cart calls, one cart per user
 * (add, count, select, quantity, colour/size, remove, promotions with their gifts, coupons per line)
 * and the checkout view of it (totals with address, packages, free-shipping card, points, coins).
 */
package shopserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class NApiCart {
    private NApiCart() {
    }

    static void register(ShopServer s) {
        s.n("cart/getCartGoodsNum", r -> {
            State.User u = r.user();
            return u == null ? 0 : count(u);
        });
        s.n("cart/addProduct", NApiCart::add);
        s.n("cart/refreashCart", r -> cart(r, r.needUser(), false));
        s.n("cart/removeProduct", r -> {
            State.User u = r.needUser();
            u.cart.remove(item(u, r.s("cartItemId")));
            return "删除成功";
        });
        s.n("cart/removeBatchProduct", r -> {
            State.User u = r.needUser();
            List<String> ids = new ArrayList<>();
            JsonElement list = r.jsonOf("batchProductBeanList");
            if (list != null && list.isJsonArray()) {
                for (JsonElement e : list.getAsJsonArray()) {
                    JsonElement idList = e.getAsJsonObject().get("cartItemIdList");
                    if (idList != null && idList.isJsonArray()) {
                        idList.getAsJsonArray().forEach(x -> ids.add(x.getAsString()));
                    }
                }
            }
            u.cart.removeIf(c -> ids.contains(c.cartItemId));
            return "删除成功";
        });
        s.n("cart/clearInvalidGoods", r -> {
            State.User u = r.needUser();
            List<String> ids = r.list("invalidItemIds");
            u.cart.removeIf(c -> (ids.isEmpty() || ids.contains(c.cartItemId)) && !valid(r.st, c));
            return "清除成功";
        });
        s.n("cart/updateCartItemStatus", r -> {
            State.User u = r.needUser();
            boolean on = r.i("checkStatus", 1) == 1;
            for (State.CartItem c : u.cart) {
                if (c.isBuyNow == 0 && !c.gift) {
                    c.checked = on && valid(r.st, c);
                }
            }
            return "success";
        });
        s.n("cart/checkCartItemStatus", r -> {
            State.User u = r.needUser();
            State.CartItem c = item(u, r.s("cartItemId"));
            if (r.i("checkStatus", 1) == 1 && !valid(r.st, c)) {
                throw new ShopServer.Fail("商品库存不足");
            }
            c.checked = r.i("checkStatus", 1) == 1;
            return "success";
        });
        s.n("cart/checkCartMultItemStatus", r -> {
            State.User u = r.needUser();
            JsonElement list = r.jsonOf("selectList");
            if (list != null && list.isJsonArray()) {
                for (JsonElement e : list.getAsJsonArray()) {
                    JsonObject o = e.getAsJsonObject();
                    State.CartItem c = item(u, o.get("cartItemId").getAsString());
                    c.checked = o.get("checkStatus").getAsInt() == 1 && valid(r.st, c);
                }
            }
            return "success";
        });
        s.n("cart/modifyProductCount", r -> {
            State.User u = r.needUser();
            State.CartItem c = item(u, r.s("cartItemId"));
            int n = r.i("count", c.count);
            State.Product p = r.st.needProduct(c.productCode);
            if (n < 1) {
                throw new ShopServer.Fail("数量不能少于1件");
            }
            if (n > p.stockOf(c.color, c.size)) {
                throw new ShopServer.Fail("库存不足，最多可购买" + p.stockOf(c.color, c.size) + "件");
            }
            c.count = n;
            return "success";
        });
        s.n("cart/modifyProductAttr", r -> {
            State.User u = r.needUser();
            State.CartItem c = item(u, r.s("cartItemId"));
            State.Product p = r.st.needProduct(r.s("productSysCode", c.productCode));
            String color = r.s("saleAttr1ValueCode", c.color), size = r.s("saleAttr2ValueCode", c.size);
            if (p.color(color) == null || !p.sizes.contains(size)) {
                throw new ShopServer.Fail("请选择颜色尺码");
            }
            if (p.stockOf(color, size) < c.count) {
                throw new ShopServer.Fail("该颜色尺码库存不足");
            }
            State.CartItem same = null;
            for (State.CartItem x : u.cart) {
                if (x != c && x.isBuyNow == 0 && !x.gift && x.productCode.equals(p.code) && x.color.equals(color) && x.size.equals(size)) {
                    same = x;
                }
            }
            if (same != null) {
                same.count = Math.min(same.count + c.count, p.stockOf(color, size));
                u.cart.remove(c);
            } else {
                c.color = p.color(color).code;
                c.size = size;
            }
            return "success";
        });
        s.n("cart/choosePromoInfo", r -> {
            State.User u = r.needUser();
            State.CartItem c = item(u, r.s("cartItemId"));
            String promo = r.s("ruleVersion", "0");
            if (!"0".equals(promo) && promos(r.st, r.st.needProduct(c.productCode)).stream().noneMatch(p -> id(p).equals(promo))) {
                throw new ShopServer.Fail("该商品不参加此活动");
            }
            c.extensionId = promo;
            return "success";
        });
        s.n("cart/toCollectBills", r -> {
            State.User u = r.needUser();
            JsonObject p = promo(r.st, r.s("promoId", ""));
            if (p == null) {
                throw new ShopServer.Fail("活动不存在");
            }
            double sum = 0;
            for (State.CartItem c : u.cart) {
                if (c.isBuyNow == 0 && !c.gift && c.checked && id(p).equals(promoOf(r.st, c))) {
                    sum += r.st.needProduct(c.productCode).price * c.count;
                }
            }
            return J.m("promoName", p.get("promoName").getAsString(), "promoRuleInfo", p.get("promoRuleInfo").getAsString(),
                    "ruleVersion", p.get("ruleVersion").getAsInt(), "totalShoppingPrice", State.money(sum));
        });
        s.n("cart/getGiftGoodsListInfo", r -> {
            JsonObject p = promo(r.st, r.s("promoId", ""));
            if (p == null || !p.has("gifts")) {
                throw new ShopServer.Fail("该活动没有赠品");
            }
            List<Object> gifts = new ArrayList<>();
            State.User u = r.user();
            for (JsonElement code : p.getAsJsonArray("gifts")) {
                State.Product g = r.st.product(code.getAsString());
                boolean chosen = u != null && u.cart.stream().anyMatch(c -> c.gift && c.productCode.equals(g.code));
                gifts.add(gift(r, g, chosen));
            }
            // the gifts of a met promotion form the group the buyer picks from (type 0)
            return J.m("giftList", J.m("giftType", 0, "nextGiftMsg", p.get("promoRuleInfo").getAsString(), "giftList", gifts), "nextGiftList", new ArrayList<>());
        });
        s.n("cart/modifyGiftProduct", NApiCart::modifyGift);
        // a cart line takes discount coupons (type 4): each one prices one piece at cardMoney tenths
        // of the market price, when that is below the sale price
        s.n("cart/getCouponList", r -> {
            State.User u = r.needUser();
            State.CartItem c = item(u, r.s("cartItemId"));
            double amount = r.st.needProduct(c.productCode).price * c.count;
            List<Object> out = new ArrayList<>();
            for (State.Card k : u.cards) {
                if (k.type == 4 && k.status == 0 && k.expire > System.currentTimeMillis()) {
                    out.add(J.m("cardNo", k.cardNo, "cardMoney", k.money, "cardLimitMoney", k.limit, "useRangeText", k.rangeText,
                            "effectDateStr", State.day(k.effect), "expireTime", State.fmt(k.expire),
                            "select", c.coupons.contains(k.cardNo), "usable", amount >= k.limit));
                }
            }
            return out;
        });
        s.n("cart/useCoupon", r -> {
            State.User u = r.needUser();
            State.CartItem c = item(u, r.s("cartItemId"));
            State.Product p = r.st.needProduct(c.productCode);
            List<String> nos = r.list("couponNoList");
            if (nos.size() > c.count) {
                throw new ShopServer.Fail("最多可使用" + c.count + "张优惠券");
            }
            for (String no : nos) {
                State.Card k = u.card(no);
                if (k == null || k.status != 0 || k.type != 4) {
                    throw new ShopServer.Fail("优惠券不可用");
                }
                if (p.price * c.count < k.limit) {
                    throw new ShopServer.Fail("未满" + k.limit + "元，不能使用该券");
                }
                if (p.market * k.money / 10 >= p.price) {
                    throw new ShopServer.Fail("折后价高于售价，不能使用该券");
                }
                for (State.CartItem x : u.cart) {
                    x.coupons.remove(no);
                }
            }
            c.coupons = new ArrayList<>(nos);
            return "success";
        });
        // checkout
        s.n("cart/v2/refreashCartToOrderService", r -> {
            State.User u = r.needUser();
            boolean buyNow = r.i("isBuyNow", 0) == 1;
            if (r.has("addressId")) {
                r.st.bag.put("checkoutAddress:" + u.uid, r.s("addressId"));
            }
            r.st.bag.put("checkoutPoints:" + u.uid, r.i("userUsedIntegral", 0));
            Map<String, Object> m = cart(r, u, buyNow);
            // with coins switched on, what is left to pay is the total less the coins offered
            if ("true".equals(r.s("useBgCoin", "false"))) {
                m.put("totalPayAmount", State.money((Double) m.get("totalPayAmount") - (Double) m.get("bgCoin")));
            }
            return m;
        });
        s.n("cart/getPackageListByStatus", r -> {
            State.User u = r.needUser();
            boolean usable = r.i("packageStatus", 0) == 0;
            Totals t = totals(r, u, r.i("isBuyNow", 0) == 1);
            List<Object> out = new ArrayList<>();
            for (State.Card k : u.cards) {
                if (k.type != 2 && k.type != 1 || k.status != 0 || k.expire <= System.currentTimeMillis()) {
                    continue;
                }
                boolean ok = t.goods - t.promo >= k.limit;
                if (ok == usable) {
                    out.add(cardPackage(u, k, u.usedPackages.contains(k.cardNo), ok ? "" : "未满" + k.limit + "元"));
                }
            }
            return out;
        });
        s.n("cart/usePackages", r -> {
            State.User u = r.needUser();
            Totals t = totals(r, u, r.i("isBuyNow", 0) == 1);
            List<String> nos = r.list("packageNoList");
            for (String no : nos) {
                State.Card k = u.card(no);
                if (k == null || k.status != 0 || k.type != 1 && k.type != 2) {
                    throw new ShopServer.Fail("红包不可用");
                }
                if (t.goods - t.promo < k.limit) {
                    throw new ShopServer.Fail("未满" + k.limit + "元，不能使用");
                }
            }
            u.usedPackages = new ArrayList<>(nos);
            return "success";
        });
        s.n("cart/getFreeList", r -> {
            State.User u = r.needUser();
            List<Object> out = new ArrayList<>();
            for (State.Card k : u.cards) {
                if (k.type == 3 && k.status == 0 && k.expire > System.currentTimeMillis()) {
                    out.add(cardPackage(u, k, k.cardNo.equals(u.usedFree), ""));
                }
            }
            return out;
        });
        s.n("cart/useFree", r -> {
            State.User u = r.needUser();
            String no = r.s("freeNo", "");
            if (no.isEmpty() || no.equals(u.usedFree)) {
                u.usedFree = null;
                return "已取消";
            }
            State.Card k = u.card(no);
            if (k == null || k.type != 3 || k.status != 0) {
                throw new ShopServer.Fail("包邮卡不可用");
            }
            u.usedFree = no;
            return "success";
        });
    }

    // ---------------- the cart ----------------

    /** Pieces in the cart (buy-now lines and gifts left out). */
    static int count(State.User u) {
        int n = 0;
        for (State.CartItem c : u.cart) {
            n += c.isBuyNow == 0 && !c.gift ? c.count : 0;
        }
        return n;
    }

    static State.CartItem item(State.User u, String id) {
        for (State.CartItem c : u.cart) {
            if (c.cartItemId.equals(id)) {
                return c;
            }
        }
        throw new ShopServer.Fail("购物车中没有该商品");
    }

    static boolean valid(State st, State.CartItem c) {
        State.Product p = st.product(c.productCode);
        return p != null && p.onSale && p.stockOf(c.color, c.size) >= c.count;
    }

    /** Adds the goods (JSON list of {productSysCode, saleAttr1ValueCode, saleAttr2ValueCode}). */
    private static Object add(Req r) {
        State.User u = r.needUser();
        int count = Math.max(1, r.i("count", 1));
        boolean buyNow = r.i("isBuyNow", 0) == 1;
        JsonElement goods = r.jsonOf("goods");
        if (goods == null || !goods.isJsonArray() || goods.getAsJsonArray().size() == 0) {
            throw new ShopServer.Fail("请选择商品");
        }
        if (buyNow) {
            u.cart.removeIf(c -> c.isBuyNow == 1);
        }
        for (JsonElement e : goods.getAsJsonArray()) {
            JsonObject g = e.getAsJsonObject();
            State.Product p = r.st.needProduct(g.get("productSysCode").getAsString());
            String color = g.has("saleAttr1ValueCode") && !g.get("saleAttr1ValueCode").isJsonNull() ? g.get("saleAttr1ValueCode").getAsString() : "";
            String size = g.has("saleAttr2ValueCode") && !g.get("saleAttr2ValueCode").isJsonNull() ? g.get("saleAttr2ValueCode").getAsString() : "";
            State.Color c = p.color(color);
            if (c == null || !p.sizes.contains(size)) {
                throw new ShopServer.Fail("请选择颜色尺码");
            }
            if (!p.onSale) {
                throw new ShopServer.Fail("商品已下架");
            }
            State.CartItem same = null;
            for (State.CartItem x : u.cart) {
                if (!buyNow && x.isBuyNow == 0 && !x.gift && x.productCode.equals(p.code) && x.color.equals(c.code) && x.size.equals(size)) {
                    same = x;
                }
            }
            int want = count + (same == null ? 0 : same.count);
            if (want > p.stockOf(c.code, size)) {
                throw new ShopServer.Fail("库存不足，最多可购买" + p.stockOf(c.code, size) + "件");
            }
            if (same == null) {
                same = new State.CartItem();
                same.cartItemId = r.st.nextId("CI");
                same.productCode = p.code;
                same.color = c.code;
                same.size = size;
                same.isBuyNow = buyNow ? 1 : 0;
                same.productType = r.i("productType", 1);
                same.extensionId = promos(r.st, p).isEmpty() ? "0" : id(promos(r.st, p).get(0));
                u.cart.add(0, same);
            }
            same.count = want;
            same.checked = true;
        }
        return "加入购物车成功";
    }

    private static Object modifyGift(Req r) {
        State.User u = r.needUser();
        JsonObject p = promo(r.st, r.s("extensionId", ""));
        if (p == null && r.has("cartItemId")) {
            for (State.CartItem c : u.cart) {
                if (c.cartItemId.equals(r.s("cartItemId"))) {
                    p = promo(r.st, promoOf(r.st, c));
                }
            }
        }
        if (p == null || !p.has("gifts")) {
            throw new ShopServer.Fail("该活动没有赠品");
        }
        String code, color = null, size = null;
        JsonElement goods = r.jsonOf("goods");
        if (goods != null && goods.isJsonArray() && goods.getAsJsonArray().size() > 0) {
            JsonObject g = goods.getAsJsonArray().get(0).getAsJsonObject();
            code = g.get("productSysCode").getAsString();
            color = g.has("saleAttr1ValueCode") ? g.get("saleAttr1ValueCode").getAsString() : null;
            size = g.has("saleAttr2ValueCode") ? g.get("saleAttr2ValueCode").getAsString() : null;
        } else {
            code = r.s("goods", "");
        }
        State.Product g = r.st.needProduct(code);
        boolean listed = false;
        for (JsonElement x : p.getAsJsonArray("gifts")) {
            listed |= x.getAsString().equals(g.code);
        }
        if (!listed) {
            throw new ShopServer.Fail("不是该活动的赠品");
        }
        String pid = id(p);
        u.cart.removeIf(c -> c.gift && pid.equals(c.extensionId));
        State.CartItem c = new State.CartItem();
        c.cartItemId = r.st.nextId("CI");
        c.productCode = g.code;
        c.color = color != null && g.color(color) != null ? g.color(color).code : g.colors.get(0).code;
        c.size = size != null && g.sizes.contains(size) ? size : g.sizes.get(0);
        c.count = 1;
        c.gift = true;
        c.productType = 3;
        c.extensionId = pid;
        u.cart.add(c);
        return "success";
    }

    // ---------------- promotions ----------------

    static String id(JsonObject promo) {
        return promo.get("promoId").getAsString();
    }

    static JsonObject promo(State st, String id) {
        for (JsonElement e : st.extra.get("promotions").getAsJsonArray()) {
            if (id(e.getAsJsonObject()).equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static List<JsonObject> promos(State st, State.Product p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : st.extra.get("promotions").getAsJsonArray()) {
            for (JsonElement b : e.getAsJsonObject().getAsJsonArray("brands")) {
                if (b.getAsString().equals(p.brand)) {
                    out.add(e.getAsJsonObject());
                }
            }
        }
        return out;
    }

    /** The promotion a line takes part in ("0": none). */
    static String promoOf(State st, State.CartItem c) {
        State.Product p = st.product(c.productCode);
        if (c.extensionId == null || p == null) {
            return "0";
        }
        if (c.gift) {
            return c.extensionId;
        }
        for (JsonObject x : promos(st, p)) {
            if (id(x).equals(c.extensionId)) {
                return c.extensionId;
            }
        }
        return "0";
    }

    // ---------------- totals ----------------

    /** What the checked lines (or the buy-now line) cost, with what applies to them. */
    static final class Totals {
        final List<State.CartItem> lines = new ArrayList<>();
        double goods;
        double market;
        double promo;
        double coupons;
        double packages;
        double freight;
        int points;
        double pointsMoney;
        int pointsOffered;
        double pointsOfferedMoney;
        double payable;
        double coins;
        String freeCard;
        State.Address address;
        final Map<String, Double> promoSums = new LinkedHashMap<>();
        final List<String> triggered = new ArrayList<>();
    }

    static Totals totals(Req r, State.User u, boolean buyNow) {
        Totals t = new Totals();
        for (State.CartItem c : u.cart) {
            boolean take = buyNow ? c.isBuyNow == 1 : c.isBuyNow == 0 && c.checked;
            if (!take || !valid(r.st, c)) {
                continue;
            }
            t.lines.add(c);
            if (c.gift) {
                continue;
            }
            State.Product p = r.st.needProduct(c.productCode);
            t.goods += p.price * c.count;
            t.market += p.market * c.count;
            t.promoSums.merge(promoOf(r.st, c), p.price * c.count, Double::sum);
            for (String no : c.coupons) {
                State.Card k = u.card(no);
                if (k != null && k.status == 0 && k.type == 4) {
                    t.coupons += State.money(p.price - p.market * k.money / 10);
                }
            }
        }
        for (Map.Entry<String, Double> e : t.promoSums.entrySet()) {
            JsonObject p = promo(r.st, e.getKey());
            if (p != null && e.getValue() >= p.get("threshold").getAsDouble()) {
                t.promo += p.get("off").getAsDouble();
                t.triggered.add(e.getKey());
            }
        }
        t.promo += MApiOffers.discount(r.st, t.lines);
        // gifts count only while their promotion is met
        t.lines.removeIf(c -> c.gift && !t.triggered.contains(c.extensionId));
        double left = Math.max(0, t.goods - t.promo - t.coupons);
        for (String no : u.usedPackages) {
            State.Card k = u.card(no);
            if (k != null && k.status == 0 && t.goods - t.promo >= k.limit) {
                t.packages += Math.min(k.money, left - t.packages);
            }
        }
        Object addrId = r.st.bag.get("checkoutAddress:" + u.uid);
        t.address = addrId == null ? null : u.address(String.valueOf(addrId));
        if (t.address == null) {
            t.address = u.defaultAddress();
        }
        State.Card free = u.usedFree == null ? null : u.card(u.usedFree);
        t.freeCard = free != null && free.status == 0 ? free.cardNo : null;
        t.freight = t.lines.isEmpty() || t.freeCard != null ? 0
                : r.st.freightFee("T1", t.address == null ? null : t.address.provinceName, t.goods - t.promo);
        double due = Math.max(0, t.goods - t.promo - t.coupons - t.packages);
        // points: 100 a yuan, at most a tenth of the goods
        t.pointsOffered = (int) Math.min(u.points, Math.floor(due * 0.1) * 100);
        t.pointsOfferedMoney = t.pointsOffered / 100.0;
        Object want = r.st.bag.get("checkoutPoints:" + u.uid);
        t.points = want instanceof Integer ? Math.min((Integer) want, t.pointsOffered) : 0;
        t.pointsMoney = t.points / 100.0;
        t.payable = State.money(due - t.pointsMoney + t.freight);
        t.coins = State.money(Math.min(u.coins, t.payable));
        return t;
    }

    // ---------------- replies ----------------

    static Map<String, Object> cardPackage(State.User u, State.Card k, boolean used, String reason) {
        return J.m("cardNo", k.cardNo, "cardLn", k.cardLn, "cardMoney", k.money, "cardLimitMoney", k.limit,
                "cardType", k.type, "status", k.status, "userId", u.uid, "channelCode", "HQ01S116", "isMutex", "0",
                "rangeCode", 1, "rangeValue", "", "useRangeText", k.rangeText, "effectDateStr", State.day(k.effect),
                "expireTimeStr", State.day(k.expire), "effectDateTimes", k.effect, "expireTimes", k.expire,
                "activeTimes", k.effect, "activeTimeStr", State.day(k.effect), "selected", used, "useValue", used,
                "reason", reason, "cartIds", "", "name", k.name);
    }

    private static Map<String, Object> gift(Req r, State.Product g, boolean chosen) {
        List<Object> colors = new ArrayList<>(), sizes = new ArrayList<>(), skus = new ArrayList<>();
        for (State.Color c : g.colors) {
            colors.add(J.m("saleAttr1ValueCode", c.code, "saleAttr1Value", c.name));
            for (String s : g.sizes) {
                skus.add(J.m("saleAttr1ValueCode", c.code, "saleAttr2ValueCode", s, "stockNum", g.stockOf(c.code, s), "checked", false));
            }
        }
        for (String s : g.sizes) {
            sizes.add(J.m("saleAttr2ValueCode", s, "saleAttr2Value", s));
        }
        return J.m("productSysCode", g.code, "goodsName", g.name, "brandName", r.st.brandName(g), "imageUrl", r.img(g.image(null)),
                "price", 0, "marketPrice", g.market, "colorCode", g.colors.get(0).code, "sizeCode", g.sizes.get(0),
                "colorList", colors, "sizeList", sizes, "skuInfo", skus, "check", chosen);
    }

    /** One cart line as CartItemBean with its product (ProductBean) and goods (GoodBean). */
    static Map<String, Object> line(Req r, State.User u, State.CartItem c) {
        State.Product p = r.st.needProduct(c.productCode);
        State.Color color = p.color(c.color);
        boolean ok = valid(r.st, c);
        double price = c.gift ? 0 : p.price;
        List<Object> promoInfos = new ArrayList<>();
        for (JsonObject x : promos(r.st, p)) {
            promoInfos.add(J.m("promoId", id(x), "promoRuleInfo", x.get("promoRuleInfo").getAsString(),
                    "ruleName", x.get("promoName").getAsString(), "ruleVersion", x.get("ruleVersion").getAsInt(),
                    "promoRuleType", x.get("promoType").getAsInt(), "triggerValue", x.get("threshold").getAsInt(),
                    "fullToOffRuleType", 1, "selected", id(x).equals(promoOf(r.st, c))));
        }
        List<Object> coupons = new ArrayList<>();
        for (String no : c.coupons) {
            State.Card k = u.card(no);
            if (k != null) {
                coupons.add(J.m("cardNo", k.cardNo, "cardMoney", k.money, "cardLimitMoney", k.limit, "select", true));
            }
        }
        Map<String, Object> goods = J.m("productSysCode", p.code, "goodsSn", p.code, "goodsName", p.name,
                "skuSn", State.Product.sku(p.code, c.color, c.size), "productSku", State.Product.sku(p.code, c.color, c.size),
                "brandCode", p.brand, "brandName", r.st.brandName(p), "saleAttr1ValueCode", c.color,
                "saleAttr1Value", color == null ? c.color : color.name, "saleAttr2ValueCode", c.size, "saleAttr2Value", c.size,
                "goodsInventory", p.stockOf(c.color, c.size), "stockNum", p.stockOf(c.color, c.size), "goodsNum", c.count,
                "imageUrl", r.img(p.image(c.color)), "salesPrice", price, "price", price, "shoppingPrice", price,
                "marketPrice", p.market, "totalPrice", State.money(price * c.count), "totalShoppingPrice", State.money(price * c.count),
                "isPostFree", 0, "abandonPackages", 0, "canUseCoupon", !c.gift, "prize", c.gift, "isNewUser", false,
                "categoryId", String.valueOf(p.cat), "mainGiftGoods", new ArrayList<>(), "isFree", 0, "freeNum", 0);
        return J.m("id", c.cartItemId, "itemTitle", p.name, "itemImageUrl", r.img(p.image(c.color)),
                "checkStatus", ok && c.checked ? 1 : 0, "errorCode", !p.onSale ? 501 : ok ? 0 : 506,
                "inventory", p.stockOf(c.color, c.size), "price", price, "quantity", c.count, "shoppingPrice", price,
                "marketPrice", p.market, "basePrice", p.price, "totalPrice", State.money(price * c.count),
                "totalShoppingPrice", State.money(price * c.count), "totalMarketPrice", State.money(p.market * c.count),
                "invalidGoodsStoreId", "", "promotionInfos", promoInfos, "isFree", 0, "freeNum", 0,
                "product", J.m("productType", c.productType, "extensionId", 0, "goods", goods, "goodsList", List.of(goods),
                        "cardCoupon", coupons, "useCardCouponType", 0),
                "goodsList", List.of(goods));
    }

    /** ShoppingResultBean: the cart (or the checkout, with its totals) grouped by promotion. */
    static Map<String, Object> cart(Req r, State.User u, boolean buyNow) {
        Totals t = totals(r, u, buyNow);
        Map<String, List<Object>> groups = new LinkedHashMap<>();
        List<Object> invalid = new ArrayList<>();
        List<Object> checkoutLines = new ArrayList<>();
        boolean allChecked = true;
        int pieces = 0;
        for (State.CartItem c : u.cart) {
            boolean mine = buyNow ? c.isBuyNow == 1 : c.isBuyNow == 0;
            if (!mine) {
                continue;
            }
            if (buyNow && !t.lines.contains(c)) {
                continue;
            }
            if (!buyNow && c.gift && !t.triggered.contains(c.extensionId)) {
                continue;
            }
            Map<String, Object> line = line(r, u, c);
            if (!valid(r.st, c)) {
                line.put("invalidGoodsStoreId", r.st.channelCode);
                invalid.add(line);
                continue;
            }
            allChecked &= c.checked || c.gift;
            pieces += c.gift ? 0 : c.count;
            groups.computeIfAbsent(promoOf(r.st, c), k -> new ArrayList<>()).add(line);
            if (t.lines.contains(c)) {
                checkoutLines.add(line);
            }
        }
        List<Object> promoItems = new ArrayList<>();
        Map<String, Object> giftPromos = new LinkedHashMap<>();
        for (Map.Entry<String, List<Object>> g : groups.entrySet()) {
            JsonObject p = promo(r.st, g.getKey());
            promoItems.add(J.m("promoId", g.getKey(), "promoName", p == null ? "" : p.get("promoName").getAsString(),
                    "promoType", p == null ? 0 : p.get("promoType").getAsInt(), "ruleVersion", p == null ? 0 : p.get("ruleVersion").getAsInt(),
                    "cartItems", g.getValue()));
            if (p != null && p.get("promoType").getAsInt() == 8) {
                boolean met = t.triggered.contains(g.getKey());
                List<Object> gifts = new ArrayList<>();
                for (Object l : g.getValue()) {
                    if (Boolean.TRUE.equals(((Map<?, ?>) ((Map<?, ?>) ((Map<?, ?>) l).get("product")).get("goods")).get("prize"))) {
                        gifts.add(l);
                    }
                }
                giftPromos.put(g.getKey(), J.m("promoId", g.getKey(), "promoName", p.get("promoName").getAsString(),
                        "promoDesc", met ? "已满足，可选赠品" : "再购" + State.money(p.get("threshold").getAsDouble()
                                - t.promoSums.getOrDefault(g.getKey(), 0.0)) + "元可得赠品",
                        "trigger", met, "cartItems", gifts));
            }
        }
        Map<String, Object> store = J.m("storeId", r.st.channelCode, "storeName", "商城自营", "sellerId", 1, "isCoin", 1,
                "isPackages", 1, "isCoupons", 1, "isIntegral", 1, "isPromotion", 1, "isPostFree", 0,
                "postDoorsill", (int) r.st.freight.get("T1").freeOver, "saleType", 1);
        List<Object> packages = new ArrayList<>();
        for (String no : u.usedPackages) {
            State.Card k = u.card(no);
            if (k != null && k.status == 0) {
                packages.add(cardPackage(u, k, true, ""));
            }
        }
        Map<String, Object> cartBean = new LinkedHashMap<>(J.m("storeId", r.st.channelCode, "storeInfoBean", store,
                "checkStatus", allChecked && !groups.isEmpty() ? 1 : 0, "cartPromotionItem", promoItems,
                "fullToGiftPromoMap", giftPromos, "cardPackageList", packages,
                "storeCartItems", List.of(J.m("storeName", "商城自营", "storeInfoBean", store, "totalFreightFee", t.freight,
                        "freightType", 1, "isFree", t.freeCard == null ? 0 : 1, "freeNum", t.freeCard == null ? 0 : 1,
                        "cartItems", checkoutLines)),
                "totalShoppingPrice", State.money(t.goods), "totalMarketPrice", State.money(t.market),
                "totalPrice", State.money(t.goods), "discountPrice", State.money(t.promo + t.coupons),
                "packageMoney", State.money(t.packages), "goodsTotalNumber", pieces, "freePost", t.freight == 0,
                "hasError", false, "errorMessage", ""));
        Map<String, Object> cartMap = new LinkedHashMap<>();
        if (!groups.isEmpty()) {
            cartMap.put(r.st.channelCode, cartBean);
        }
        if (!invalid.isEmpty()) {
            cartMap.put("invalid", J.m("storeId", "", "storeInfoBean", null, "checkStatus", 0,
                    "cartPromotionItem", List.of(J.m("promoId", "0", "promoName", "", "promoType", 0, "ruleVersion", 0, "cartItems", invalid))));
        }
        int checked = 0;
        for (State.CartItem c : t.lines) {
            checked += c.gift ? 0 : c.count;
        }
        Map<String, Object> m = new LinkedHashMap<>(J.m("cartMap", cartMap,
                "userInfo", J.m("userId", u.uid, "userLevel", u.level, "userType", 1, "userUsedIntegral", t.points),
                "totalGoodsNumber", checked, "totalGoodsCount", pieces, "totalShoppingPrice", State.money(t.goods),
                "totalPrice", State.money(t.goods), "totalBasePrice", State.money(t.market),
                "discountPrice", State.money(t.promo + t.coupons), "totaldiscountPrice", State.money(t.promo + t.coupons),
                "totalOsDiscountPrice", State.money(t.promo), "checkStatus", allChecked && !groups.isEmpty() ? 1 : 0,
                "totalShippingFee", t.freight, "totalPackagePrice", State.money(t.packages), "totalPackageMoney", State.money(t.packages),
                "usedFreeCardNo", t.freeCard == null ? "" : t.freeCard, "abandonPackages", 0, "abandonPostFree", 0,
                "userUsedIntegral", t.points, "userUsedIntegralMoney", t.pointsMoney,
                "userUsedOrderIntegral", t.pointsOffered, "userUsedOrderIntegralMoney", t.pointsOfferedMoney,
                "totalUserAvailableIntegral", u.points, "totalIntegral", u.points, "totalIntegralMoney", u.points / 100.0,
                "bgCoin", t.coins, "totalStoreAmount", u.coins, "useStoreAmount", t.coins,
                "totalPayAmount", t.payable, "tradeSupportValue", J.m("integral", 100, "support", t.lines.isEmpty() ? 0 : 1),
                "hasError", false, "errorMessage", "", "flashFlag", false, "appId", 2,
                "address", t.address == null ? null : NApiUser.address(r, t.address, t.freight)));
        return m;
    }
}
