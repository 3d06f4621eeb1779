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

final class NApiGoods {
    private NApiGoods() {
    }

    static void register(ShopServer s) {
        s.n("search/getProductList", NApiGoods::productList);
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
            JsonArray codes = tabs.has(r.s("themeTab", "全部")) ? tabs.getAsJsonArray(r.s("themeTab", "全部")) : tabs.getAsJsonArray("全部");
            for (JsonElement c : codes) {
                State.Product p = st.product(c.getAsString());
                if (p != null) {
                    out.add(p);
                }
            }
        } else {
            out.addAll(st.products);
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
        Map<String, Object> m = new LinkedHashMap<>(J.m(
                "productId", p.code, "productCode", p.code, "productSysCode", p.code, "productName", p.name,
                "brandName", r.st.brandName(p), "brandCode", p.brand, "imgUrl", r.img(p.image(null)), "icon", "",
                "salesPrice", p.price, "marketPrice", p.market, "discount", String.valueOf(Math.round(p.price * 100 / p.market) / 10.0),
                "salePoint", p.salePoint, "stock", p.totalStock(), "storeId", r.st.channelCode, "channelCode", r.st.channelCode,
                "categoryId", String.valueOf(p.cat), "firstCategoryName", c == null ? "" : c.name,
                "saleCount", String.valueOf(p.sales), "monthSaleCount", p.sales / 3, "createTime", p.date,
                "tags", p.tags, "tagName", p.tags.isEmpty() ? "" : p.tags.get(0), "tagType", p.tags.isEmpty() ? 0 : 1,
                "tagPosition", 0, "tagInfos", new ArrayList<>(), "type", 0, "promoInfoList", new ArrayList<>(),
                "promotionName", "", "colorProducts", colorProducts, "allColorCodes", colorCodes,
                "allColorShowValues", colorNames, "allSizes", p.sizes, "sizeRange", String.join("/", p.sizes),
                "isCollect", fav ? "1" : "0", "commentCount", commentCount(r.st, p.code), "validate", true,
                "isHide", false, "isRelated", false, "hasVideo", "0"));
        return m;
    }

    static long commentCount(State st, String code) {
        return st.comments.stream().filter(c -> code.equals(c.get("goodsSn"))).count();
    }

    /** The freight rule of a template for a province (ProdCarriInfoBean). */
    static Map<String, Object> carriInfo(Req r, String templateId, String province) {
        State.Freight f = r.st.freight.get(r.st.freight.containsKey(templateId) ? templateId : "T1");
        double fee = r.st.freightFee(templateId, province, 0);
        return J.m("id", 1, "pid", 0, "code", templateId, "name", "标准快递", "freightType", 1,
                "freightContent", fee == 0 ? "包邮" : "运费" + fee + "元，满" + f.freeOver + "元包邮",
                "initFee", fee, "initQty", 1.0, "perFee", 0.0, "perQty", 1.0, "hasCond", f.freeOver > 0 ? 1 : 0,
                "condQty", f.freeOver, "condType", 2);
    }
}
