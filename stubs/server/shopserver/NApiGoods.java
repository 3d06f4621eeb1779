/*
 * Part of the stand-in for the shop's server (see ShopServer): N's catalogue calls (search with
 * keyword, filters, sort and paging; filters; key words; product detail, SKUs, freight).
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Registers the catalogue handlers. search starts from the productId list, from a theme tab or
 * from all products. It narrows that list by promotion, keyword, category subtree, brand, colour,
 * size, tag, price and discount ranges, stock and sale date, and sorts by price, sales or date
 * when sortField is 1, 2 or 3. productList pages the result, and searchFilter gathers brands,
 * colours, sizes, price-range shares and categories from it. productInfo moves the product to the
 * head of the user's history and builds SKUs, stock by colour and size, member prices, coupons,
 * the first two comments, promotions and freight to the default address, or to 上海 when there is
 * none.
 */
final class NApiGoods {
    private NApiGoods() {
    }

    static void register(ShopServer s) {
        s.n("search/getProductList", NApiGoods::productList);
        s.n("search/getSearchFilter", NApiGoods::searchFilter);
        s.n("search/getProductKeyWord", r -> {
            String word = r.s("word", "").toLowerCase();
            List<Object> keys = new ArrayList<>();
            java.util.Set<String> seen = new java.util.LinkedHashSet<>();
            for (State.Product p : r.st.products) {
                State.Category c = r.st.category(p.cat);
                for (String k : new String[]{c == null ? "" : c.name, p.name, r.st.brandName(p)}) {
                    if (!word.isEmpty() && k.toLowerCase().contains(word) && seen.add(k) && keys.size() < 10) {
                        keys.add(J.m("word", k));
                    }
                }
            }
            State.Brand b = r.st.brand(r.s("word", ""));
            // the app keeps brandData under its searchKey and reads it back when that word is searched
            return J.m("key", keys, "brandData", b == null ? null : J.m("brandCode", b.code, "brandName", b.name,
                    "brandUrl", r.img(b.logo), "imageUrl", r.img(b.logo), "remark", b.desc, "searchKey", b.name));
        });
        s.n("display/getNewHotCMSKeyWords", r -> {
            List<Object> out = new ArrayList<>();
            List<String> words = r.st.hotWords;
            for (int i = 0; i < words.size() && i < r.i("pageSize", 10); i++) {
                out.add(J.m("adTitle", words.get(i), "adUrl", "", "adLink", "", "textContent", words.get(i),
                        "searchWord", words.get(i), "textContent2", "", "searchWord2", "", "red", i == 0 ? 1 : 0, "sort", i + 1));
            }
            return out;
        });
        s.n("product/getProductInfo", r -> productInfo(r, r.needProductArg(), null));
        s.n("product/getProductDescription", NApiGoods::description);
        s.n("product/getFreightInfoByProvince", r -> J.m("prodCarriInfo",
                carriInfo(r, r.s("templateId", "T1"), r.s("provinceName", ""))));
        s.n("product/getProductCodeByIntlCode", r -> {
            String code = r.s("intlCode", "");
            for (State.Product p : r.st.products) {
                if (code.equals(p.intlCode) || code.equals(p.code)) {
                    return J.m("productSysCode", p.code);
                }
            }
            throw new ShopServer.Fail("未找到该商品");
        });
        s.n("product/selectBrandInfoByBrandCode", r -> {
            List<Object> out = new ArrayList<>();
            State.Brand b = r.st.brand(r.s("brandCode", ""));
            if (b != null) {
                long n = r.st.products.stream().filter(p -> p.brand.equals(b.code)).count();
                out.add(J.m("brandCode", b.code, "brandName", b.name, "brandUrl", r.img(b.logo), "logo", r.img(b.logo),
                        "remark", b.desc, "goodsNum", n));
            }
            return out;
        });
        s.n("display/selectTagListByProductIds", r -> {
            List<Object> out = new ArrayList<>();
            for (String id : r.list("productIds")) {
                State.Product p = r.st.product(id);
                if (p != null) {
                    for (String t : p.tags) {
                        out.add(J.m("tagId", String.valueOf(Math.abs(t.hashCode()) % 1000), "tagName", t, "checked", false,
                                "productId", p.code));
                    }
                }
            }
            return out;
        });
    }

    // ---------------- search ----------------

    private static List<String> values(Req r, String key) {
        List<String> out = new ArrayList<>();
        for (String v : r.list(key)) {
            if (!v.isEmpty() && !"-1".equals(v) && !"null".equals(v)) {
                out.add(v);
            }
        }
        return out;
    }

    private static boolean matchesWord(State st, State.Product p, String word) {
        if (word == null || word.trim().isEmpty()) {
            return true;
        }
        State.Category c = st.category(p.cat);
        String hay = (p.name + " " + st.brandName(p) + " " + p.brand + " " + p.code + " " + String.join(" ", p.tags)
                + " " + (c == null ? "" : c.name)).toLowerCase();
        for (String w : word.toLowerCase().trim().split("\\s+")) {
            if (!hay.contains(w)) {
                return false;
            }
        }
        return true;
    }

    /** [low, high] from "100-200", "100_200", "100以上" or "-200"; NaN where open. */
    private static double[] range(String text) {
        String[] parts = text.replaceAll("[^0-9.\\-_,~]", " ").trim().split("[\\-_,~]", -1);
        double lo = Double.NaN, hi = Double.NaN;
        try {
            if (parts.length > 0 && !parts[0].trim().isEmpty()) {
                lo = Double.parseDouble(parts[0].trim());
            }
            if (parts.length > 1 && !parts[1].trim().isEmpty()) {
                hi = Double.parseDouble(parts[1].trim());
            }
        } catch (NumberFormatException ignored) {
            // an unreadable range filters nothing
        }
        return new double[]{lo, hi};
    }

    private static boolean inRange(double v, String text) {
        double[] rg = range(text);
        return (Double.isNaN(rg[0]) || v >= rg[0]) && (Double.isNaN(rg[1]) || v <= rg[1]);
    }

    /** The products a search request asks for, filtered and sorted (QueryBuilder keys). */
    static List<State.Product> search(Req r) {
        State st = r.st;
        List<String> ids = values(r, "productId");
        List<State.Product> out = new ArrayList<>();
        if (!ids.isEmpty()) {
            for (String id : ids) {
                State.Product p = st.product(id);
                if (p != null) {
                    out.add(p);
                }
            }
        } else if (r.has("themeCode") && st.themes.containsKey(r.s("themeCode"))) {
            JsonObject tabs = st.themes.get(r.s("themeCode")).getAsJsonObject("tabs");
            // themeTab: the tab's index, 0 being the whole theme
            JsonArray codes = tabs.has(r.s("themeTab", "0")) ? tabs.getAsJsonArray(r.s("themeTab", "0")) : tabs.getAsJsonArray("0");
            for (JsonElement c : codes) {
                State.Product p = st.product(c.getAsString());
                if (p != null) {
                    out.add(p);
                }
            }
        } else {
            out.addAll(st.products);
        }
        // goods of a cart promotion (the "add more to meet it" list)
        String promo = r.s("promotionId", "");
        if (!promo.isEmpty() && NApiCart.promo(st, promo) != null) {
            out.removeIf(p -> NApiCart.promos(st, p).stream().noneMatch(x -> NApiCart.id(x).equals(promo)));
        }
        String word = r.s("word", r.s("keyword"));
        String cid = r.s("cid", r.s("categoryId"));
        Set<Integer> cats = null;
        if (cid != null && !cid.isEmpty() && !"-1".equals(cid)) {
            try {
                cats = st.subtree(Integer.parseInt(cid.trim()));
            } catch (NumberFormatException e) {
                cats = st.subtree(-1);
            }
        }
        List<String> brands = values(r, "brand");
        List<String> colors = values(r, "color");
        List<String> sizes = values(r, "sizeCode");
        List<String> tags = values(r, "tags");
        String price = r.s("priceRange", "");
        String discount = r.s("discountRange", "");
        boolean inStock = r.i("stock", -1) == 1;
        String saleDate = r.s("saleDate", "");
        if (saleDate.matches("\\d{1,4}")) {
            saleDate = State.day(System.currentTimeMillis() - Long.parseLong(saleDate) * 86400000L);
        }
        List<State.Product> kept = new ArrayList<>();
        for (State.Product p : out) {
            if (!p.onSale || !matchesWord(st, p, word) || cats != null && !cats.contains(p.cat)) {
                continue;
            }
            if (!brands.isEmpty() && !brands.contains(p.brand) && !brands.contains(st.brandName(p))) {
                continue;
            }
            if (!colors.isEmpty() && p.colors.stream().noneMatch(c -> colors.contains(c.name) || colors.contains(c.code))) {
                continue;
            }
            if (!sizes.isEmpty() && p.sizes.stream().noneMatch(sizes::contains)) {
                continue;
            }
            if (!tags.isEmpty() && p.tags.stream().noneMatch(tags::contains)) {
                continue;
            }
            if (!price.isEmpty() && !inRange(p.price, price) || !discount.isEmpty() && !inRange(p.price * 10 / p.market, discount)) {
                continue;
            }
            if (inStock && p.totalStock() == 0 || !saleDate.isEmpty() && p.date.compareTo(saleDate) < 0) {
                continue;
            }
            kept.add(p);
        }
        int field = r.i("sortField", -2);
        boolean asc = r.i("sortType", -1) == 1;
        Comparator<State.Product> cmp = field == 1 ? Comparator.comparingDouble(p -> p.price)
                : field == 2 ? Comparator.comparingInt(p -> p.sales)
                : field == 3 ? Comparator.comparing(p -> p.date) : null;
        if (cmp != null) {
            kept.sort(asc ? cmp : cmp.reversed());
        }
        return kept;
    }

    private static Object productList(Req r) {
        List<State.Product> all = search(r);
        int size = r.i("pageSize", 20);
        List<Object> list = new ArrayList<>();
        for (State.Product p : J.page(all, r.i("pageNo", 1), size)) {
            list.add(goods(r, p));
        }
        String brand = values(r, "brand").isEmpty() ? "" : values(r, "brand").get(0);
        State.Brand b = r.st.brand(brand);
        return J.m("list", list, "total", all.size(), "brandName", b == null ? "" : b.name,
                "remark", b == null ? "" : b.desc, "imageUrl", b == null ? "" : r.img(b.logo),
                "giftList", null, "nextGiftList", new ArrayList<>());
    }

    /** A product as a list item (BaseGoodsBean / SearchStoreGoodsInfo). */
    static Map<String, Object> goods(Req r, State.Product p) {
        List<Object> colorProducts = new ArrayList<>();
        List<String> colorCodes = new ArrayList<>();
        List<String> colorNames = new ArrayList<>();
        for (State.Color c : p.colors) {
            int n = 0;
            for (String s : p.sizes) {
                n += p.stockOf(c.code, s);
            }
            colorProducts.add(J.m("colorCode", c.code, "colorName", c.name, "colorCodeId", c.code,
                    "imgUrl", r.img(p.image(c.code)), "stock", String.valueOf(n), "cpStatus", n > 0 ? "1" : "0"));
            colorCodes.add(c.code);
            colorNames.add(c.name);
        }
        State.User u = r.user();
        boolean fav = u != null && u.favourites.stream().anyMatch(f -> f.productCode.equals(p.code));
        State.Category c = r.st.category(p.cat);
        List<Object> promos = new ArrayList<>();
        for (JsonObject x : NApiCart.promos(r.st, p)) {
            promos.add(J.m("promoId", NApiCart.id(x), "promotionName", x.get("promoName").getAsString(),
                    "type", x.get("promoType").getAsString(), "promoRuleInfo", x.get("promoRuleInfo").getAsString()));
        }
        Map<String, Object> m = new LinkedHashMap<>(J.m(
                "productId", p.code, "productCode", p.code, "productSysCode", p.code, "productName", p.name,
                "brandName", r.st.brandName(p), "brandCode", p.brand, "imgUrl", r.img(p.image(null)), "icon", "",
                "salesPrice", p.price, "marketPrice", p.market, "discount", String.valueOf(Math.round(p.price * 100 / p.market) / 10.0),
                "salePoint", p.salePoint, "stock", p.totalStock(), "storeId", r.st.channelCode, "channelCode", r.st.channelCode,
                "categoryId", String.valueOf(p.cat), "firstCategoryName", c == null ? "" : c.name,
                "saleCount", String.valueOf(p.sales), "monthSaleCount", p.sales / 3, "createTime", p.date,
                "tags", p.tags, "tagName", p.tags.isEmpty() ? "" : p.tags.get(0), "tagType", p.tags.isEmpty() ? 0 : 1,
                "tagPosition", 0, "tagInfos", new ArrayList<>(), "type", 0, "promoInfoList", promos,
                "promotionName", promos.isEmpty() ? "" : ((Map<?, ?>) promos.get(0)).get("promotionName"), "colorProducts", colorProducts, "allColorCodes", colorCodes,
                "allColorShowValues", colorNames, "allSizes", p.sizes, "sizeRange", String.join("/", p.sizes),
                "isCollect", fav ? "1" : "0", "commentCount", commentCount(r.st, p.code), "validate", true,
                "isHide", false, "isRelated", false, "hasVideo", "0"));
        return m;
    }

    static long commentCount(State st, String code) {
        return st.comments.stream().filter(c -> code.equals(c.get("goodsSn"))).count();
    }

    // ---------------- filters ----------------

    private static Object searchFilter(Req r) {
        List<State.Product> found = search(r);
        java.util.Map<String, String> brands = new LinkedHashMap<>(), colors = new LinkedHashMap<>();
        java.util.Set<String> sizes = new java.util.LinkedHashSet<>();
        java.util.Set<Integer> cats = new java.util.LinkedHashSet<>();
        for (State.Product p : found) {
            brands.put(p.brand, r.st.brandName(p));
            for (State.Color c : p.colors) {
                colors.put(c.name, c.name);
            }
            sizes.addAll(p.sizes);
            cats.add(p.cat);
        }
        List<Object> subFilters = new ArrayList<>();
        subFilters.add(filter("color", "颜色", colors, r.list("color")));
        java.util.Map<String, String> sizeMap = new LinkedHashMap<>();
        sizes.forEach(x -> sizeMap.put(x, x));
        subFilters.add(filter("size", "尺码", sizeMap, r.list("sizeCode")));
        // price ranges: the code is the range, the name the share of the found goods in it
        java.util.Map<String, String> ranges = new LinkedHashMap<>();
        for (String range : new String[]{"0-99", "100-199", "200-299", "300-499"}) {
            long n = found.stream().filter(p -> inRange(p.price, range)).count();
            ranges.put(range, found.isEmpty() ? "0%" : Math.round(n * 100.0 / found.size()) + "%");
        }
        subFilters.add(filter("price", "价格", ranges, r.list("priceRange")));
        subFilters.add(filter("saleDate", "上新", J.m("30", "30天内", "90", "90天内"), r.list("saleDate")));
        java.util.Map<String, String> allBrands = new LinkedHashMap<>();
        for (State.Brand b : r.st.brands) {
            allBrands.put(b.code, b.name);
        }
        // currentCategory: the chosen category (cateId 0 for none) with its children that hold
        // goods found, two levels deep; parentCategory: the path down to the chosen one (subs by
        // catId, catName and level), which the drawer reads to show and step back through it
        State.Category cur = r.s("cid", "").matches("\\d+") ? r.st.category(r.i("cid", -1)) : null;
        List<Object> path = new ArrayList<>();
        for (State.Category c = cur; c != null; c = r.st.category(c.parentId)) {
            path.add(0, J.m("catId", String.valueOf(c.id), "catName", c.name, "cateId", c.id, "cateName", c.name,
                    "level", c.level(r.st)));
        }
        return J.m("currentCategory", cur == null ? subs(null, 0, children(r.st, 0, cats, 2))
                        : subs(cur, cur.level(r.st), children(r.st, cur.id, cats, 1)),
                "parentCategory", J.m("cateId", 0, "cateName", "", "level", 0, "subs", path),
                "subFilters", subFilters, "brandFilter", filter("brand", "品牌", brands, r.list("brand")),
                "brandFilterAll", filter("brand", "品牌", allBrands, r.list("brand")), "total", found.size());
    }

    /** The children of a category that hold some of the found goods, down to depth levels. */
    private static List<Object> children(State st, int parent, java.util.Set<Integer> found, int depth) {
        List<Object> out = new ArrayList<>();
        for (State.Category c : st.categories) {
            if (c.parentId == parent && st.subtree(c.id).stream().anyMatch(found::contains)) {
                out.add(subs(c, c.level(st), depth > 1 ? children(st, c.id, found, depth - 1) : new ArrayList<>()));
            }
        }
        return out;
    }

    private static Map<String, Object> filter(String code, String name, Map<String, ?> values, List<String> chosen) {
        List<Object> list = new ArrayList<>();
        for (Map.Entry<String, ?> e : values.entrySet()) {
            list.add(J.m("code", e.getKey(), "name", String.valueOf(e.getValue()), "checked", chosen.contains(e.getKey())));
        }
        return J.m("code", code, "name", name, "showName", name, "values", list);
    }

    private static Map<String, Object> subs(State.Category c, int level, List<Object> children) {
        return J.m("cateId", c == null ? 0 : c.id, "cateName", c == null ? "全部" : c.name, "level", level,
                "subs", children, "checked", false, "expanded", false);
    }

    // ---------------- product detail ----------------

    /** ProductInfoBean: detail, gallery, SKUs by colour and size, freight to the user's address. */
    static Map<String, Object> productInfo(Req r, State.Product p, Double special) {
        State.User u = r.user();
        if (u != null) {
            u.history.removeIf(v -> v.productCode.equals(p.code));
            State.Visit v = new State.Visit();
            v.id = ++r.st.seq;
            v.productCode = p.code;
            v.time = System.currentTimeMillis();
            u.history.add(0, v);
        }
        double price = special == null ? p.price : special;
        List<Object> gallery = new ArrayList<>();
        for (State.Color c : p.colors) {
            gallery.add(J.m("imageUrl", r.img(p.image(c.code)), "icon", r.img(p.image(c.code))));
        }
        List<Object> skus = new ArrayList<>();
        List<Object> attr1 = new ArrayList<>();
        List<Object> attr2 = new ArrayList<>();
        for (State.Color c : p.colors) {
            int n = 0;
            for (String size : p.sizes) {
                int k = p.stockOf(c.code, size);
                n += k;
                skus.add(J.m("saleAttr1ValueCode", c.code, "saleAttr1Value", c.name, "saleAttr2ValueCode", size,
                        "saleAttr2Value", size, "stockNum", k, "barcodeSysCode", State.Product.sku(p.code, c.code, size),
                        "salePrice", price, "checked", false));
            }
            attr1.add(J.m("saleAttr1Key", "颜色", "saleAttr1Value", c.name, "saleAttr1ValueCode", c.code,
                    "imageUrl", r.img(p.image(c.code)), "stockNum", n));
        }
        for (String size : p.sizes) {
            int n = 0;
            for (State.Color c : p.colors) {
                n += p.stockOf(c.code, size);
            }
            attr2.add(J.m("saleAttr2Key", "尺码", "saleAttr2Value", size, "saleAttr2ValueCode", size, "stockNum", n));
        }
        int total = p.totalStock();
        State.Address a = u == null ? null : u.defaultAddress();
        String province = a == null ? "上海" : a.provinceName;
        double fee = r.st.freightFee(p.templateId, province, price);
        List<Double> member = new ArrayList<>();
        member.add(price);
        for (com.google.gson.JsonElement e : r.st.extra.get("levels").getAsJsonArray()) {
            int level = e.getAsJsonObject().get("levelid").getAsInt();
            member.add(State.money(price * (level == 2 ? 0.98 : level == 3 ? 0.95 : 1)));
        }
        List<Object> cards = new ArrayList<>();
        double most = 0;
        int unGet = 0;
        for (State.CardTpl t : r.st.cardTemplates) {
            if (t.type == 1 && t.level == 0) {
                boolean has = NApiCard.holds(u, t);
                unGet += has ? 0 : 1;
                most = Math.max(most, t.money);
                cards.add(J.m("ln", t.cardLn, "cardLn", t.cardLn, "cardMoney", t.money, "cardLimitMoney", t.limit, "cardType", NApiCard.code(t.type),
                        "rangeCode", 1, "status", has ? 1 : 0, "statusX", has ? 1 : 0,
                        // the claim dialog (CouponInfoAdapter) reads both as milliseconds
                        "activeTime", String.valueOf(System.currentTimeMillis()),
                        "expireTime", String.valueOf(System.currentTimeMillis() + t.days * 86400000L), "useRangeText", t.rangeText));
            }
        }
        List<Object> comments = new ArrayList<>();
        for (Map<String, Object> c : r.st.comments) {
            if (p.code.equals(c.get("goodsSn")) && comments.size() < 2) {
                comments.add(NApiContent.comment(r, c));
            }
        }
        List<Object> promoList = new ArrayList<>();
        for (JsonObject x : NApiCart.promos(r.st, p)) {
            int type = x.get("promoType").getAsInt();
            promoList.add(J.m("promoId", NApiCart.id(x), "promoName", x.get("promoName").getAsString(), "promoType", type,
                    "promoTypeName", type == 2 ? "满减" : type == 8 ? "满赠" : "促销", "singleGoodsList", new ArrayList<>()));
        }
        State.Brand b = r.st.brand(p.brand);
        Map<String, Object> m = new LinkedHashMap<>(J.m(
                "productSysCode", p.code, "productName", p.name, "brandName", b == null ? "" : b.name, "brandCode", p.brand,
                "brandUrl", b == null ? "" : r.img(b.logo), "brandRemark", b == null ? "" : b.desc, "categoryId", String.valueOf(p.cat),
                "channelCode", r.st.channelCode, "imageUrl", r.img(p.image(null)), "icon", "", "bannerUrl", "",
                "productUrl", r.server.url() + "h5/goods_" + p.code + ".html", "galleryList", gallery,
                "salePrice", price, "marketPrice", p.market, "memberPriceArr", member, "levelId", u == null ? 0 : u.level * 10 + 1,
                "skuInfo", skus, "saleAttrList", J.m("saleAttr1List", attr1, "saleAttr2List", attr2),
                "status", !p.onSale ? -2 : total == 0 ? 0 : total < 10 ? -1 : 1,
                "collectStatus", u != null && u.favourites.stream().anyMatch(f -> f.productCode.equals(p.code)) ? 1 : 0,
                "commentCount", commentCount(r.st, p.code), "commentList", comments, "promoList", promoList.isEmpty() ? null : promoList,
                "productCardInfo", cards.isEmpty() ? null : J.m("discountMax", "最高减" + (int) most + "元", "unGet", unGet, "cardList", cards),
                "prodCarriInfo", carriInfo(r, p.templateId, province), "isPostFree", fee == 0 ? 1 : 0,
                "shippingTemplateId", p.templateId, "userAddressVo", a == null
                        ? J.m("provinceName", "上海", "cityName", "上海市", "districtName", "黄浦区", "address", "", "isdefault", false)
                        : NApiUser.address(r, a, fee),
                "currentTime", System.currentTimeMillis(), "sellPoint", p.salePoint, "saleCountMonth", p.sales / 3,
                "tagName", p.tags.isEmpty() ? "" : p.tags.get(0), "tagType", 0, "tagPosition", 0,
                "abandonCoupons", 0, "abandonDiscounts", 0, "abandonIntegral", 0, "abandonPackages", 0,
                "integralDeductMoney", State.money(Math.min(u == null ? 0 : u.points / 100.0, price * 0.1)),
                "commission", State.money(price * 0.05), "isChange", false, "isSourceRelation", false,
                "secondProductInfo", null, "productBargainInfo", null));
        return m;
    }

    /** DetailImageBean: parameters, size table (JSON columns) and the detail images. */
    private static Object description(Req r) {
        State.Product p = r.needProductArg();
        State.Category c = r.st.category(p.cat);
        Map<String, Object> attrs = new LinkedHashMap<>();
        attrs.put("1", J.m("attrName", "品牌", "attrValue", java.util.Collections.singletonList(r.st.brandName(p))));
        attrs.put("2", J.m("attrName", "品类", "attrValue", java.util.Collections.singletonList(c == null ? "" : c.name)));
        List<String> colorNames = new ArrayList<>();
        p.colors.forEach(x -> colorNames.add(x.name));
        attrs.put("3", J.m("attrName", "颜色", "attrValue", colorNames));
        attrs.put("4", J.m("attrName", "货号", "attrValue", java.util.Collections.singletonList(p.code)));
        List<List<String>> table = new ArrayList<>();
        table.add(new ArrayList<>(Arrays.asList("尺码", "胸围", "衣长")));
        int i = 0;
        for (String size : p.sizes) {
            table.add(new ArrayList<>(Arrays.asList(size, String.valueOf(88 + 4 * i), String.valueOf(64 + 2 * i))));
            i++;
        }
        List<Object> images = new ArrayList<>();
        for (int k = 1; k <= 3; k++) {
            images.add(J.m("imageUrl", r.img("/img/detail/" + p.code + "_" + k + ".jpg")));
        }
        return J.m("goodsAttrs", attrs, "sizeTable", ShopServer.GSON.toJson(table),
                "images", J.m("8", images, "_$8", images, "2", new ArrayList<>(), "_$2", new ArrayList<>(), "4", new ArrayList<>(), "_$4", new ArrayList<>()));
    }

    /** The freight rule of a template for a province (ProdCarriInfoBean). */
    static Map<String, Object> carriInfo(Req r, String templateId, String province) {
        State.Freight f = r.st.freight.get(r.st.freight.containsKey(templateId) ? templateId : "T1");
        double fee = r.st.freightFee(templateId, province, 0);
        // freightType 1: no freight to pay, 2: freightContent tells the fee, 3: not delivered there
        return J.m("id", 1, "pid", 0, "code", templateId, "name", "标准快递", "freightType", fee == 0 ? 1 : 2,
                "freightContent", fee == 0 ? "包邮" : "运费" + num(fee) + "元，满" + num(f.freeOver) + "元包邮",
                "initFee", fee, "initQty", 1.0, "perFee", 0.0, "perQty", 1.0, "hasCond", f.freeOver > 0 ? 1 : 0,
                "condQty", f.freeOver, "condType", 2);
    }

    /** A money amount as people write it: 10 rather than 10.0. */
    private static String num(double d) {
        return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(d);
    }
}
