/*
 * Part of the stand-in for the shop's server (see ShopServer): N's content calls (help articles,
 * buyer-show materials, comments, favourites, browsing history, the marquee).
 */
package shopserver;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Registers handlers through s.n for help articles, the marquee, comments, favourites, browsing
 * history and buyer-show materials; each handler reads request fields through Req and reads or
 * changes the shared State in r.st. Comment lists are filtered by goodsSn and star rating and
 * sorted newest first by their time text. Posting a comment needs an order with status 4 and an
 * item not yet commented, and adds 10 points. Favourites and visits are kept on the user.
 * Materials are maps in st.materials, found by an id with any trailing ".0" removed and listed
 * newest first. Errors are thrown as ShopServer.Fail.
 */
final class NApiContent {
    private NApiContent() {
    }

    static void register(ShopServer s) {
        // help
        s.n("help/getArticleList", r -> {
            List<Object> out = new ArrayList<>();
            for (State.Article a : r.st.helpArticles) {
                out.add(J.m("id", a.id, "title", a.title, "content", a.content));
            }
            return J.m("results", out, "totalRecord", out.size());
        });
        s.n("help/queryArticleByArticleId", r -> {
            State.Article a = r.st.articles.get(r.s("articleId", ""));
            if (a == null) {
                throw new ShopServer.Fail("文章不存在");
            }
            return J.m("results", Collections.singletonList(J.m("id", a.id, "title", a.title, "content", a.content)));
        });
        s.n("display/getHorseRaceList", r -> {
            List<Object> out = new ArrayList<>();
            long now = System.currentTimeMillis();
            int i = 0;
            for (JsonElement e : r.st.extra.get("horse").getAsJsonArray()) {
                out.add(J.m("avatarUrl", r.img("/img/avatar/h" + i + ".jpg"), "content", e.getAsString(),
                        "currentTime", now, "lastUpdateDate", State.fmt(now - 60000L * ++i)));
            }
            return out;
        });
        // comments
        s.n("comment/getCountByGoodSn", r -> {
            String sn = r.s("goodsSn", "");
            List<Map<String, Object>> all = comments(r.st, sn, null);
            List<Object> out = new ArrayList<>();
            for (String[] f : FILTERS) {
                out.add(J.m("code", f[0], "name", f[1], "count", comments(r.st, sn, f[0]).size()));
            }
            out.add(0, J.m("code", "all", "name", "全部", "count", all.size()));
            return out;
        });
        s.n("comment/selectByPage", r -> {
            String filter = null;
            for (String[] f : FILTERS) {
                if ("1".equals(r.s(f[0]))) {
                    filter = f[0];
                }
            }
            List<Map<String, Object>> all = comments(r.st, r.s("goodsSn", ""), filter);
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> c : J.page(all, r.i("pageNo", 1), r.i("pageSize", 10))) {
                out.add(comment(r, c));
            }
            return J.m("results", out, "totalRecord", all.size());
        });
        s.n("comment/v2/insertList", NApiContent::insertComment);
        // favourites
        s.n("display/selectCollectRecordV2", r -> {
            State.User u = r.needUser();
            boolean onSale = !"false".equals(r.s("isOnSale"));
            List<Object> all = new ArrayList<>();
            for (State.Fav f : u.favourites) {
                State.Product p = r.st.product(f.productCode);
                if (p != null && p.onSale == onSale) {
                    all.add(J.m("collectId", f.collectId, "collectUid", u.uid, "collectProductId", p.code,
                            "collectProductName", p.name, "collectProductSaleprice", String.valueOf(p.price),
                            "collectProductMarketprice", String.valueOf(p.market), "collectProductStatus", p.totalStock() > 0 ? 1 : 0,
                            "addTime", State.fmt(f.time), "collectProductImg", r.img(p.image(null)), "collectType", f.type,
                            "channelCode", r.st.channelCode, "isChecked", false));
                }
            }
            return J.m("totalRecord", all.size(), "results", J.page(all, r.i("page", 1), r.i("pageSize", 20)));
        });
        s.n("display/addCollectRecord", r -> {
            State.User u = r.needUser();
            State.Product p = r.st.needProduct(r.s("collectProductId"));
            if (u.favourites.stream().anyMatch(f -> f.productCode.equals(p.code))) {
                throw new ShopServer.Fail("已收藏");
            }
            addFav(r.st, u, p);
            return "收藏成功";
        });
        s.n("display/batchAddCollectRecord", r -> {
            State.User u = r.needUser();
            int n = 0;
            for (String code : codes(r, "productSysCodes")) {
                State.Product p = r.st.product(code);
                if (p != null && u.favourites.stream().noneMatch(f -> f.productCode.equals(p.code))) {
                    addFav(r.st, u, p);
                    n++;
                }
            }
            return "已收藏" + n + "件商品";
        });
        s.n("display/deleteCollectRecord", r -> {
            State.User u = r.needUser();
            String id = r.s("collectProductId", "");
            if (!u.favourites.removeIf(f -> f.productCode.equals(id))) {
                throw new ShopServer.Fail("未收藏该商品");
            }
            return "已取消收藏";
        });
        s.n("display/batchdeleteCollectRecord", r -> {
            State.User u = r.needUser();
            List<String> ids = r.list("productIds");
            int before = u.favourites.size();
            u.favourites.removeIf(f -> ids.contains(f.productCode) || ids.contains(String.valueOf(f.collectId)));
            return "已删除" + (before - u.favourites.size()) + "件商品";
        });
        // browsing history
        s.n("search/getVisitHistory", r -> {
            List<Object> list = new ArrayList<>();
            for (State.Visit v : r.needUser().history) {
                State.Product p = r.st.product(v.productCode);
                if (p != null) {
                    list.add(J.m("id", v.id, "productId", p.code, "productCode", p.code, "productName", p.name,
                            "brandName", r.st.brandName(p), "imgUrl", r.img(p.image(null)), "salesPrice", p.price,
                            "marketPrice", p.market, "storeId", r.st.channelCode, "visitTime", State.fmt(v.time)));
                }
            }
            return J.m("list", list);
        });
        s.n("search/delVisitHistory", r -> {
            r.needUser().history.clear();
            return "已清空";
        });
        s.n("search/batchDelVisitHistory", r -> {
            List<String> ids = r.list("ids");
            r.needUser().history.removeIf(v -> ids.contains(v.productCode) || ids.contains(String.valueOf(v.id)));
            return "已删除";
        });
        // buyer-show materials
        s.n("display/getShowMaterialListByPage", r -> materialPage(r, false, true));
        s.n("display/getMallSourceMaterialListByPage", r -> materialPage(r, false, false));
        s.n("display/getMineMaterialListByPage", r -> materialPage(r, true, false));
        s.n("search/getSearchFilterSource", NApiContent::materialFilter);
        s.n("display/getMallMaterialSourceDetail", r -> material(r, findMaterial(r, r.s("sourceId", r.s("id", ""))), false));
        s.n("display/mallMaterialSourceLike", r -> {
            State.User u = r.needUser();
            Map<String, Object> m = findMaterial(r, r.s("sourceId", ""));
            @SuppressWarnings("unchecked")
            List<Object> likes = (List<Object>) m.get("likes");
            boolean like = !"0".equals(r.s("isLike")) && !"false".equals(r.s("isLike"));
            likes.remove(u.uid);
            if (like) {
                likes.add(u.uid);
            }
            return material(r, m, false);
        });
        s.n("display/addOrUpdateSource", NApiContent::publish);
        s.n("display/delSource", r -> {
            State.User u = r.needUser();
            Map<String, Object> m = findMaterial(r, r.s("id", r.s("sourceId", "")));
            if (!u.uid.equals(m.get("uid"))) {
                throw new ShopServer.Fail("只能删除自己发布的内容");
            }
            r.st.materials.remove(m);
            return "删除成功";
        });
    }

    // ---------------- comments ----------------

    private static final String[][] FILTERS = {{"hasPic", "有图"}, {"good", "好评"}, {"middle", "中评"}, {"bad", "差评"}};

    private static int stars(Map<String, Object> c) {
        Object s = c.get("satisfaction");
        return s instanceof Number ? ((Number) s).intValue() : Integer.parseInt(String.valueOf(s));
    }

    static List<Map<String, Object>> comments(State st, String goodsSn, String filter) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : st.comments) {
            if (!goodsSn.equals(c.get("goodsSn"))) {
                continue;
            }
            int s = stars(c);
            boolean keep = filter == null || filter.equals("hasPic") && !String.valueOf(c.get("picUrl")).isEmpty()
                    || filter.equals("good") && s >= 4 || filter.equals("middle") && s == 3 || filter.equals("bad") && s <= 2;
            if (keep) {
                out.add(c);
            }
        }
        out.sort((a, b) -> String.valueOf(b.get("time")).compareTo(String.valueOf(a.get("time"))));
        return out;
    }

    static Map<String, Object> comment(Req r, Map<String, Object> c) {
        List<String> pics = new ArrayList<>();
        for (String p : String.valueOf(c.get("picUrl")).split(",")) {
            if (!p.trim().isEmpty()) {
                pics.add(r.img(p.trim()));
            }
        }
        return J.m("cid", String.valueOf(c.getOrDefault("cid", Math.abs(c.hashCode()))), "userName", c.get("user"),
                "avatarUrl", r.img("/img/avatar/c.jpg"), "comments", c.get("content"), "satisfaction", stars(c),
                "colorName", " " + c.get("color") + " " + c.get("size"), "addTime", c.get("time"), "picList", pics);
    }

    private static Object insertComment(Req r) {
        State.User u = r.needUser();
        State.Order o = u.order(r.s("orderSn", ""));
        if (o.status != 4) {
            throw new ShopServer.Fail("订单完成后才能评价");
        }
        State.OrderItem item = r.has("oid") ? o.item(r.s("oid")) : null;
        for (State.OrderItem i : o.items) {
            if (item == null && i.productCode.equals(r.s("goodsSn")) && !i.commented) {
                item = i;
            }
        }
        if (item == null || item.commented) {
            throw new ShopServer.Fail("该商品已评价");
        }
        if (!r.has("comments")) {
            throw new ShopServer.Fail("请填写评价内容");
        }
        item.commented = true;
        Map<String, Object> c = new LinkedHashMap<>(J.m("cid", r.st.nextId(""), "goodsSn", item.productCode,
                "user", u.nickname, "uid", u.uid, "content", r.s("comments"), "satisfaction", r.i("satisfaction", 5),
                "color", item.colorName, "size", item.size, "picUrl", r.s("picUrl", ""), "time", State.now(),
                "orderSn", o.orderSn));
        r.st.comments.add(c);
        u.addPoints(10, "评价奖励");
        return "评价成功";
    }

    // ---------------- favourites ----------------

    private static List<String> codes(Req r, String key) {
        List<String> out = new ArrayList<>();
        JsonElement e = r.jsonOf(key);
        if (e != null && e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                out.add(x.isJsonObject() && x.getAsJsonObject().has("productSysCode")
                        ? x.getAsJsonObject().get("productSysCode").getAsString() : x.getAsString());
            }
        }
        return out;
    }

    static void addFav(State st, State.User u, State.Product p) {
        State.Fav f = new State.Fav();
        f.collectId = ++st.seq;
        f.productCode = p.code;
        f.time = System.currentTimeMillis();
        u.favourites.add(0, f);
    }

    // ---------------- materials ----------------

    static Map<String, Object> findMaterial(Req r, String id) {
        for (Map<String, Object> m : r.st.materials) {
            if (String.valueOf(m.get("id")).replaceAll("\\.0$", "").equals(id)) {
                return m;
            }
        }
        throw new ShopServer.Fail("内容不存在");
    }

    private static boolean matches(Req r, Map<String, Object> m) {
        String brand = r.s("brand", "");
        String cat = r.s("categoryId", "");
        String type = r.s("contentType", "");
        String word = r.s("word", "");
        String tag = r.s("tag", "");
        String catOf = String.valueOf(m.get("categoryId")).replaceAll("\\.0$", "");
        return (brand.isEmpty() || brand.equals(m.get("brand")))
                && (cat.isEmpty() || "-1".equals(cat) || catOf.equals(cat)
                || r.st.subtree(Integer.parseInt(cat)).contains(Integer.parseInt(catOf)))
                && (type.isEmpty() || type.equals(String.valueOf(m.get("sourceContentType")).replaceAll("\\.0$", "")))
                && (word.isEmpty() || String.valueOf(m.get("sourceName")).contains(word) || String.valueOf(m.get("sourceDesc")).contains(word))
                && (tag.isEmpty() || String.valueOf(m.get("tags")).contains(tag));
    }

    /** A page of materials; the show feed reads its tags as {name}, the other lists and the detail as plain names. */
    private static Object materialPage(Req r, boolean mine, boolean tagObjects) {
        State.User u = mine ? r.needUser() : r.user();
        List<Map<String, Object>> all = new ArrayList<>();
        for (int i = r.st.materials.size() - 1; i >= 0; i--) {
            Map<String, Object> m = r.st.materials.get(i);
            boolean own = u != null && u.uid.equals(m.get("uid"));
            boolean published = "1".equals(String.valueOf(m.get("status")).replaceAll("\\.0$", ""));
            if ((mine ? own : published) && matches(r, m)) {
                all.add(material(r, m, tagObjects));
            }
        }
        return J.m("results", J.page(all, r.i("pageNo", 1), r.i("pageSize", 10)), "totalRecord", all.size());
    }

    /** One material in the shape every list and the detail read (ShowResultsBean, detail, like). */
    @SuppressWarnings("unchecked")
    static Map<String, Object> material(Req r, Map<String, Object> m, boolean tagObjects) {
        List<Object> media = new ArrayList<>();
        for (Object x : (List<Object>) m.get("sourceUrlList")) {
            Map<String, Object> mm = (Map<String, Object>) x;
            media.add(J.m("mediaUrl", r.img(String.valueOf(mm.get("mediaUrl"))), "mediaType", mm.get("mediaType")));
        }
        List<Object> products = new ArrayList<>();
        for (String code : String.valueOf(m.get("sourceProduct")).split(",")) {
            State.Product p = r.st.product(code.trim());
            if (p != null) {
                products.add(J.m("productId", p.code, "productName", p.name, "brandName", r.st.brandName(p),
                        "productUrl", r.img(p.image(null)), "mediaUrl", r.img(p.image(null)), "specPrice", p.price,
                        "commission", State.money(p.price * 0.05), "stock", p.totalStock()));
            }
        }
        List<Object> tags = new ArrayList<>();
        for (Object t : (List<Object>) m.getOrDefault("tags", new ArrayList<>())) {
            tags.add(tagObjects ? J.m("name", t, "tagName", t) : t);
        }
        List<Object> likes = (List<Object>) m.get("likes");
        List<String> heads = new ArrayList<>();
        for (Object uid : likes) {
            heads.add(r.img("/img/avatar/" + uid + ".jpg"));
        }
        State.User u = r.user();
        String id = String.valueOf(m.get("id")).replaceAll("\\.0$", "");
        return J.m("sourceId", id, "id", id, "sourceName", m.get("sourceName"), "sourceDesc", m.get("sourceDesc"),
                "sourceContentType", m.get("sourceContentType"), "sourceMark", "", "viewCount", 100 + likes.size(),
                "sourceCoverImage", r.img(String.valueOf(m.get("sourceCoverImage"))),
                "createUser", m.get("nickName"), "headImage", r.img("/img/avatar/" + m.get("uid") + ".jpg"),
                "createDate", millis(String.valueOf(m.get("createDate"))), "status", m.get("status"), "mediaList", media, "sourceUrlList", media,
                "productList", products, "tagList", tags, "isLike", u != null && likes.contains(u.uid),
                "headImages", heads, "total", likes.size(), "sourceLikeInfo", J.m("headImages", heads, "total", likes.size()));
    }

    /** A stored "yyyy-MM-dd HH:mm:ss" time as the millisecond text the detail screens read. */
    private static String millis(String time) {
        try {
            return String.valueOf(new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime());
        } catch (java.text.ParseException e) {
            return time;
        }
    }

    private static Object materialFilter(Req r) {
        Map<String, String> brands = new LinkedHashMap<>();
        java.util.Set<String> tags = new java.util.LinkedHashSet<>();
        java.util.Set<Integer> cats = new java.util.LinkedHashSet<>();
        int total = 0;
        for (Map<String, Object> m : r.st.materials) {
            if ("1".equals(String.valueOf(m.get("status")).replaceAll("\\.0$", "")) && matches(r, m)) {
                State.Brand b = r.st.brand(String.valueOf(m.get("brand")));
                if (b != null) {
                    brands.put(b.code, b.name);
                }
                for (Object t : (List<?>) m.getOrDefault("tags", new ArrayList<>())) {
                    tags.add(String.valueOf(t));
                }
                cats.add(Integer.parseInt(String.valueOf(m.get("categoryId")).replaceAll("\\.0$", "")));
                total++;
            }
        }
        List<Object> values = new ArrayList<>();
        brands.forEach((k, v) -> values.add(J.m("code", k, "name", v, "checked", k.equals(r.s("brand")))));
        Map<String, Object> brandFilter = J.m("code", "brand", "name", "品牌", "showName", "品牌", "values", values);
        List<Object> tagValues = new ArrayList<>();
        tags.forEach(t -> tagValues.add(J.m("code", t, "name", t, "checked", t.equals(r.s("tag")))));
        Map<String, Object> tagFilter = J.m("code", "tag", "name", "标签", "showName", "标签", "values", tagValues);
        List<Object> typeValues = new ArrayList<>();
        typeValues.add(J.m("code", "2", "name", "图文", "checked", "2".equals(r.s("contentType"))));
        typeValues.add(J.m("code", "3", "name", "视频", "checked", "3".equals(r.s("contentType"))));
        Map<String, Object> typeFilter = J.m("code", "contentType", "name", "类型", "showName", "类型", "values", typeValues);
        List<Object> subs = new ArrayList<>();
        for (int id : cats) {
            State.Category c = r.st.category(id);
            subs.add(J.m("cateId", id, "cateName", c == null ? "" : c.name, "level", 3, "subs", new ArrayList<>(),
                    "checked", String.valueOf(id).equals(r.s("categoryId")), "expanded", false));
        }
        return J.m("currentCategory", J.m("cateId", -1, "cateName", "全部", "level", 0, "subs", subs, "checked", false, "expanded", false),
                "parentCategory", null, "subFilters", java.util.Arrays.asList(brandFilter, tagFilter, typeFilter), "brandFilter", brandFilter,
                "brandFilterAll", brandFilter, "total", total);
    }

    private static Object publish(Req r) {
        State.User u = r.needUser();
        List<Object> urls = new ArrayList<>();
        JsonElement list = r.jsonOf("sourceUrlList");
        if (list != null && list.isJsonArray()) {
            for (JsonElement e : list.getAsJsonArray()) {
                String url = e.isJsonObject() ? e.getAsJsonObject().get("mediaUrl").getAsString() : e.getAsString();
                int type = e.isJsonObject() && e.getAsJsonObject().has("mediaType") ? e.getAsJsonObject().get("mediaType").getAsInt() : 2;
                urls.add(J.m("mediaUrl", url, "mediaType", type));
            }
        }
        if (urls.isEmpty() || !r.has("sourceName")) {
            throw new ShopServer.Fail("请上传图片并填写标题");
        }
        List<Object> tags = new ArrayList<>();
        for (String id : r.list("groupIdList")) {
            for (State.Product p : r.st.products) {
                for (String t : p.tags) {
                    if (String.valueOf(Math.abs(t.hashCode()) % 1000).equals(id.replaceAll("\\.0$", "")) && !tags.contains(t)) {
                        tags.add(t);
                    }
                }
            }
        }
        String product = r.s("sourceProduct", "");
        State.Product first = r.st.product(product.split(",")[0].trim());
        Map<String, Object> m = new LinkedHashMap<>(J.m("id", ++r.st.seq, "uid", u.uid, "nickName", u.nickname,
                "sourceName", r.s("sourceName"), "sourceDesc", r.s("sourceDesc", ""),
                "sourceContentType", r.i("sourceContentType", 2), "sourceCoverImage", r.s("sourceCoverImage", ""),
                "sourceUrlList", urls, "sourceProduct", product, "brand", first == null ? "" : first.brand,
                "categoryId", first == null ? 0 : first.cat, "likes", new ArrayList<>(), "tags", tags,
                "createDate", State.now(), "status", 1));
        r.st.materials.add(m);
        ShopServer.log("buyer show " + m.get("id") + " published by " + u.uid);
        return "发布成功";
    }
}
