/*
 * Part of the stand-in for the shop's server (see ShopServer): version M's bundles ("suits") and
 * M-for-N offers (N goods of an offer for M yuan) on the Volley layer, with the product calls
 * their screens make: a product's bundles, the goods of a bundle and of an offer, a product with
 * its colours and sizes, the sizes left for a colour and the colours for a size, and adding a
 * bundle or an offer's goods to the cart. The offers come from m-offers.json beside this file;
 * cart lines keep the offer's id, and discount() prices them at the offer's price.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MApiOffers {
    private MApiOffers() {
    }

    static final JsonObject OFFERS = load();

    static void register(ShopServer s) {
        s.m("getNewGoodsPromotions.do", r -> {
            State.Product p = r.st.needProduct(r.s("productSysCode"));
            List<Object> suits = new ArrayList<>();
            for (JsonObject suit : list("suits")) {
                if (codes(suit).contains(p.code)) {
                    suits.add(suitBean(r, suit));
                }
            }
            return J.m("bgProductPromoInfo", null, "bgSuitGoodsList", suits);
        });
        s.m("getProductSuitList.do", r -> {
            List<Object> out = new ArrayList<>();
            for (String code : r.s("productSysCodeList", "").split(",")) {
                State.Product p = r.st.product(code.trim());
                if (p != null) {
                    out.add(productDetails(r, p));
                }
            }
            return out;
        });
        s.m("getNewGoodsInfo.do", r -> {
            State.Product p = r.st.needProduct(r.s("productSysCode"));
            return J.m("bgProductInfo", productDetails(r, p), "goodsNum", 0, "collectStatus", 0, "productDesc", "",
                    "commentCount", 0, "onlineServiceAnd", 0, "onlineServiceIos", 0);
        });
        s.m("chooseColor.do", r -> {
            State.Product p = r.st.needProduct(r.s("productSysCode"));
            return J.m("saleAttrList", J.m("saleAttr2List", sizes(p, r.s("colorCode", ""))));
        });
        s.m("chooseSize.do", r -> {
            State.Product p = r.st.needProduct(r.s("productSysCode"));
            return J.m("saleAttrList", J.m("saleAttr1List", colors(r, p, r.s("sizeCode", ""))));
        });
        s.m("getProductAndPromoPrice.do", r -> {
            State.Product p = r.st.needProduct(r.s("productSysCode"));
            return J.m("specPrice", p.price, "promoPrice", p.price);
        });
        s.m("getSalesPromotionInfo.do", r -> {
            JsonObject nm = find("nm", "promoId", r.s("promoId", ""));
            if (nm == null) {
                throw new ShopServer.Fail("活动不存在");
            }
            return J.m("status", nm.get("status").getAsInt(), "promoName", nm.get("name").getAsString(),
                    "promoRuleInfoList", List.of(J.m("promoNum", nm.get("promoNum").getAsInt(),
                            "promoPrice", nm.get("promoPrice").getAsDouble())));
        });
        s.m("getSearchProducts.do", MApiOffers::search);
        s.m("addGoodsToCart.do", MApiOffers::addToCart);
    }

    // ---------------- the goods of an offer ----------------

    private static Object search(Req r) {
        List<State.Product> found = new ArrayList<>();
        String promo = r.s("promotionId", "");
        JsonObject nm = promo.isEmpty() ? null : find("nm", "promoId", promo);
        String word = r.s("word", "");
        String brand = r.s("brand", "");
        for (State.Product p : r.st.products) {
            if (!p.onSale || nm != null && !codes(nm).contains(p.code) || !promo.isEmpty() && nm == null) {
                continue;
            }
            if (!word.isEmpty() && !p.name.contains(word) || !brand.isEmpty() && !brand.equals(p.brand)) {
                continue;
            }
            found.add(p);
        }
        List<Object> page = new ArrayList<>();
        for (State.Product p : J.page(found, r.i("pageNo", 1), r.i("pageSize", 20))) {
            page.add(J.m("productId", p.code, "productCode", p.code, "productName", p.name, "brandName", r.st.brandName(p),
                    "channelCode", r.st.channelCode, "storeId", r.st.channelCode, "imgUrl", r.img(p.image(null)),
                    "salesPrice", String.valueOf(p.price), "marketPrice", String.valueOf(p.market),
                    "stock", String.valueOf(p.totalStock())));
        }
        return J.m("list", page, "total", found.size());
    }

    // ---------------- adding to the cart ----------------

    /** A bundle (extensionId: its id) must hold its main product and every required item; an
     *  offer's goods must be exactly its number, all of the offer. Each line keeps the id. */
    private static Object addToCart(Req r) {
        State.User u = r.needUser();
        JsonElement goods = r.jsonOf("goods");
        if (goods == null || !goods.isJsonArray() || goods.getAsJsonArray().size() == 0) {
            throw new ShopServer.Fail("请选择商品");
        }
        String offer = r.s("extensionId", "");
        JsonObject suit = find("suits", "promotionId", offer);
        JsonObject nm = find("nm", "promoId", offer);
        List<String> chosen = new ArrayList<>();
        for (JsonElement e : goods.getAsJsonArray()) {
            chosen.add(e.getAsJsonObject().get("productSysCode").getAsString());
        }
        if (suit != null) {
            for (JsonElement e : suit.getAsJsonArray("goods")) {
                JsonObject g = e.getAsJsonObject();
                if (g.get("required").getAsBoolean() && !chosen.contains(g.get("code").getAsString())) {
                    throw new ShopServer.Fail("必选的商品没有选择颜色和尺码");
                }
            }
            if (!codes(suit).containsAll(chosen)) {
                throw new ShopServer.Fail("商品不在套装中");
            }
        } else if (nm != null) {
            if (nm.get("status").getAsInt() == 1 || nm.get("status").getAsInt() == 2) {
                throw new ShopServer.Fail("活动未开始或已结束");
            }
            if (chosen.size() != nm.get("promoNum").getAsInt() || !codes(nm).containsAll(chosen)) {
                throw new ShopServer.Fail("请选择" + nm.get("promoNum").getAsInt() + "件活动商品");
            }
        } else if (!offer.isEmpty() && !"0".equals(offer)) {
            throw new ShopServer.Fail("活动不存在");
        }
        int count = Math.max(1, r.i("count", 1));
        List<State.CartItem> lines = new ArrayList<>();
        for (JsonElement e : goods.getAsJsonArray()) {
            JsonObject g = e.getAsJsonObject();
            State.Product p = r.st.needProduct(g.get("productSysCode").getAsString());
            State.Color c = p.color(str(g, "saleAttr1ValueCode"));
            String size = str(g, "saleAttr2ValueCode");
            if (c == null || !p.sizes.contains(size)) {
                throw new ShopServer.Fail("请选择" + p.name + "的颜色尺码");
            }
            if (count > p.stockOf(c.code, size)) {
                throw new ShopServer.Fail("库存不足，最多可购买" + p.stockOf(c.code, size) + "件");
            }
            State.CartItem line = new State.CartItem();
            line.cartItemId = r.st.nextId("CI");
            line.productCode = p.code;
            line.color = c.code;
            line.size = size;
            line.count = count;
            line.productType = r.i("productType", 1);
            line.extensionId = suit != null || nm != null ? offer : "0";
            lines.add(line);
        }
        u.cart.addAll(0, lines);
        return "加入购物袋成功";
    }

    /**
     * What the offers save on the given cart lines: for each bundle or M-for-N offer, the list
     * price of its lines less the offer's price (a bundle's items at their bundle price; an
     * offer's goods, its number of them at a time, for its price).
     */
    public static double discount(State st, List<State.CartItem> lines) {
        Map<String, List<State.CartItem>> byOffer = new LinkedHashMap<>();
        for (State.CartItem c : lines) {
            if (!c.gift && c.extensionId != null && (find("suits", "promotionId", c.extensionId) != null
                    || find("nm", "promoId", c.extensionId) != null)) {
                byOffer.computeIfAbsent(c.extensionId, k -> new ArrayList<>()).add(c);
            }
        }
        double off = 0;
        for (Map.Entry<String, List<State.CartItem>> e : byOffer.entrySet()) {
            JsonObject suit = find("suits", "promotionId", e.getKey());
            if (suit != null) {
                for (State.CartItem c : e.getValue()) {
                    State.Product p = st.product(c.productCode);
                    off += (p.price - suitPrice(suit, p.code)) * c.count;
                }
                continue;
            }
            JsonObject nm = find("nm", "promoId", e.getKey());
            int n = nm.get("promoNum").getAsInt();
            List<Double> prices = new ArrayList<>();
            for (State.CartItem c : e.getValue()) {
                for (int i = 0; i < c.count; i++) {
                    prices.add(st.product(c.productCode).price);
                }
            }
            for (int i = 0; i + n <= prices.size(); i += n) {
                double sum = 0;
                for (int k = i; k < i + n; k++) {
                    sum += prices.get(k);
                }
                off += Math.max(0, sum - nm.get("promoPrice").getAsDouble());
            }
        }
        return State.money(off);
    }

    // ---------------- beans ----------------

    private static Map<String, Object> suitBean(Req r, JsonObject suit) {
        List<Object> single = new ArrayList<>();
        for (JsonElement e : suit.getAsJsonArray("goods")) {
            JsonObject g = e.getAsJsonObject();
            State.Product p = r.st.needProduct(g.get("code").getAsString());
            single.add(J.m("productSysCode", p.code, "productName", p.name, "brandId", 0, "categoryId", p.cat,
                    "shoppingPrice", p.price, "unitPrice", g.get("unitPrice").getAsDouble(), "number", p.totalStock(),
                    "required", g.get("required").getAsBoolean(), "channelCode", r.st.channelCode,
                    "promotionId", suit.get("promotionId").getAsString(), "productUrl", r.img(p.image(null))));
        }
        return J.m("promoInfo", J.m("promoText", suit.get("promoText").getAsString()), "singleGoodsList", single,
                "suitType", suit.get("suitType").getAsInt());
    }

    static Map<String, Object> productDetails(Req r, State.Product p) {
        return J.m("productSysCode", p.code, "productCode", p.code, "productName", p.name, "brandCode", p.brand,
                "brandName", r.st.brandName(p), "channelCode", r.st.channelCode, "productUrl", r.img(p.image(null)),
                "marketPrice", p.market, "salesPrice", p.price, "minSalesPrice", p.price, "maxSalesPrice", p.price,
                "stockNum", p.totalStock(), "status", p.onSale ? 1 : 0,
                "saleAttrList", J.m("saleAttr1List", colors(r, p, ""), "saleAttr2List", sizes(p, "")));
    }

    /** The colours with their stock (in the given size, or in all). */
    private static List<Object> colors(Req r, State.Product p, String size) {
        List<Object> out = new ArrayList<>();
        for (State.Color c : p.colors) {
            out.add(J.m("saleAttr1ValueCode", c.code, "saleAttr1Value", c.name, "imageUrl", r.img(p.image(c.code)),
                    "stockNum", p.stock(c.code, size.isEmpty() ? null : size)));
        }
        return out;
    }

    /** The sizes with their stock (in the given colour, or in all). */
    private static List<Object> sizes(State.Product p, String color) {
        List<Object> out = new ArrayList<>();
        for (String s : p.sizes) {
            out.add(J.m("saleAttr2ValueCode", s, "saleAttr2Value", s, "stockNum", p.stock(color.isEmpty() ? null : color, s)));
        }
        return out;
    }

    // ---------------- the offers ----------------

    private static double suitPrice(JsonObject suit, String code) {
        for (JsonElement e : suit.getAsJsonArray("goods")) {
            if (e.getAsJsonObject().get("code").getAsString().equals(code)) {
                return e.getAsJsonObject().get("unitPrice").getAsDouble();
            }
        }
        throw new IllegalStateException(code);
    }

    private static List<String> codes(JsonObject offer) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : offer.getAsJsonArray("goods")) {
            out.add(e.isJsonObject() ? e.getAsJsonObject().get("code").getAsString() : e.getAsString());
        }
        return out;
    }

    private static List<JsonObject> list(String kind) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : OFFERS.getAsJsonArray(kind)) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    private static JsonObject find(String kind, String key, String id) {
        for (JsonObject o : list(kind)) {
            if (o.get(key).getAsString().equals(id)) {
                return o;
            }
        }
        return null;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static JsonObject load() {
        return JsonParser.parseString(State.seedText("m-offers.json", "stubs/server/shopserver/m-offers.json"))
                .getAsJsonObject();
    }
}
