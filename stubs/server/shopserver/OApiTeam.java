/*
 * Part of the stand-in for the shop's server (see ShopServer): version O's group buy: the
 * deals and their sorts, a deal's detail, colours and sizes, time and captcha, the buy into the
 * O cart (a user buys at most maxNumber pieces of a deal), and the group-buy order.
 */
package shopserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OApiTeam {

    static void register(ShopServer s) {
        s.o("getTeamSorts.do", OApiTeam::sorts);
        s.o("getTeamGoodsList.do", OApiTeam::list);
        s.o("getTeamGoodsInfo.do", OApiTeam::info);
        s.o("checkTeamGoodsTime.do", OApiTeam::time);
        s.o("chooseTeamGoods.do", OApiTeam::choose);
        s.o("getSecurityCode.do", OApiTeam::securityCode);
        s.o("addTeamCart.do", OApiTeam::addCart);
        s.o("insertTeamOrder.do", OApiTeam::insertOrder);
        s.o("getRecomms.do", OApiTeam::recomms);
        s.o("goodsDescComment.do", OApiTeam::comments);
        s.o("getExpandedMenu.do", OApiTeam::region);
    }

    /**
     * The region id of a province name (as the location gives it, "上海" or "上海市"): its place,
     * counted from 1, among the group-buy regions, the order the app's region table keeps; 1 (全国)
     * for a name not among them.
     */
    private static Object region(Req r) {
        String name = r.s("regionName", "");
        String[] cities = OApiState.of(r.st).teamCities.split(",");
        int id = 1;
        for (int i = 1; i < cities.length; i++) {
            if (!name.isEmpty() && name.startsWith(cities[i])) {
                id = i + 1;
            }
        }
        return J.env("regionId", id, "list", new ArrayList<>());
    }

    /** Other products of the same category as the goods. */
    private static Object recomms(Req r) {
        State.Product p = r.st.needProduct(r.s("goodsSn"));
        List<Object> list = new ArrayList<>();
        for (State.Product x : r.st.products) {
            if (x != p && x.cat == p.cat && list.size() < 6) {
                list.add(J.m("goodsSn", x.code, "name", x.name, "brand", r.st.brandName(x), "price", price(x.price),
                        "saleCount", String.valueOf(x.sales), "type", "1", "url", img(r, x.image(null))));
            }
        }
        return J.env("recomms", list);
    }

    /** The goods' reviews, a page at a time, with their average satisfaction. */
    private static Object comments(Req r) {
        String goodsSn = r.s("goodsSn", "");
        List<Object> all = new ArrayList<>();
        double sum = 0;
        for (Map<String, Object> c : r.st.comments) {
            if (goodsSn.equals(c.get("goodsSn"))) {
                int rank = ((Number) c.get("satisfaction")).intValue();
                sum += rank;
                all.add(J.m("commentTitle", c.get("color") + " " + c.get("size"), "userName", c.get("user"),
                        "content", c.get("content"), "addTime", c.get("time"), "satisfactionRank", rank, "userLevel", "1"));
            }
        }
        ShopServer.Env page = OApiMessage.paged(r, all, c -> c);
        page.put("avgCount", all.isEmpty() ? 0 : Math.round(sum * 10 / all.size()) / 10.0);
        page.put("sumCount", String.valueOf(all.size()));
        return page;
    }

    static String img(Req r, String path) {
        return r.server.url() + path.substring(1);
    }

    /** Pieces of the deal the user has ordered so far. */
    static int bought(Req r, State.User u, OApiState.Team t) {
        int n = 0;
        for (State.Order o : u.orders) {
            if (("team" + t.id).equals(o.kind)) {
                for (State.OrderItem i : o.items) {
                    n += i.num;
                }
            }
        }
        return n;
    }

    private static Object sorts(Req r) {
        OApiState o = OApiState.of(r.st);
        List<Object> list = new ArrayList<>();
        for (OApiState.TeamSort s : o.teamSorts) {
            int n = 0;
            for (OApiState.Team t : o.teams) {
                n += t.sort == s.id ? 1 : 0;
            }
            list.add(J.m("id", s.id, "name", s.name, "num", n));
        }
        return J.env("list", list);
    }

    static Map<String, Object> deal(Req r, OApiState.Team t) {
        OApiState o = OApiState.of(r.st);
        State.Product p = r.st.needProduct(t.goodsSn);
        String image = img(r, p.image(null));
        return J.m("id", t.id, "teamCode", t.teamCode, "teamType", t.teamType, "goodsSn", t.goodsSn,
                "teamName", t.teamName, "seoKeyword", t.seoKeyword, "teamPrice", price(t.teamPrice),
                "marketPrice", price(p.market), "discount", Math.round(t.teamPrice * 100 / p.market) / 10.0,
                "save", price(p.market - t.teamPrice), "sellNumber", t.sellNumber, "maxNumber", t.maxNumber,
                "minNumber", t.minNumber, "ownerId", t.ownerId, "sid", t.sort, "city", t.city,
                "status", o.status(r.st, t), "r", o.remaining(r.st, t), "R", o.remaining(r.st, t),
                "beginTime", t.begin, "pictureUrl", image, "pictureUrl2", image, "imgUrl", image,
                "brandName", r.st.brandName(p), "brandCode", p.brand, "salePoint", p.salePoint, "isOnSell", p.onSale ? 1 : 0,
                "catId", String.valueOf(p.cat), "catName", r.st.category(p.cat) == null ? "" : r.st.category(p.cat).name);
    }

    static String price(double v) {
        return String.format("%.2f", v);
    }

    /** The deals of a sort (sid), a page at a time. */
    private static Object list(Req r) {
        OApiState o = OApiState.of(r.st);
        String sid = r.s("sid", "");
        List<Object> all = new ArrayList<>();
        for (OApiState.Team t : o.teams) {
            if (sid.isEmpty() || sid.equals(String.valueOf(t.sort))) {
                all.add(deal(r, t));
            }
        }
        return OApiMessage.paged(r, all, t -> t);
    }

    static OApiState.Team team(Req r) {
        OApiState.Team t = OApiState.of(r.st).team(r.s("id", ""));
        if (t == null) {
            throw new ShopServer.Fail("团购活动不存在");
        }
        return t;
    }

    static Map<String, Object> color(Req r, State.Product p, State.Color c, String size) {
        int store = p.stock(c.code, size);
        return J.m("colorCode", c.code, "colorName", c.name, "imgUrl", img(r, p.image(c.code)),
                "store", store, "readabled", store > 0, "choose", false);
    }

    static Map<String, Object> size(double price, State.Product p, String s, String color) {
        int store = p.stock(color, s);
        return J.m("sizeCode", s, "sizeName", s, "salePrice", price(price), "store", store,
                "readabled", store > 0, "choose", false);
    }

    /** A deal's detail (with id), or only its pictures (goodsSn alone, for the picture screen). */
    private static Object info(Req r) {
        State.Product p = r.st.needProduct(r.s("goodsSn"));
        List<Object> imgs = new ArrayList<>();
        for (State.Color c : p.colors) {
            imgs.add(J.m("imgUrl", img(r, p.image(c.code)), "default_flag", imgs.isEmpty(), "default", imgs.isEmpty()));
        }
        String id = r.s("id", "");
        if (id.isEmpty()) {
            return J.env("imgs", imgs, "choose", J.m("imgUrl", img(r, p.image(null))), "list", imgs);
        }
        OApiState.Team t = team(r);
        List<Object> colors = new ArrayList<>();
        List<Object> sizes = new ArrayList<>();
        for (State.Color c : p.colors) {
            colors.add(color(r, p, c, null));
        }
        for (String s : p.sizes) {
            sizes.add(size(t.teamPrice, p, s, null));
        }
        List<String> rules = new ArrayList<>();
        rules.add("每人限购" + t.maxNumber + "件");
        rules.add("团购商品不参与其他优惠");
        return J.env("goodsInfo", List.of(deal(r, t)), "imgs", imgs, "colors", colors, "sizes", sizes,
                "listRecomms", new ArrayList<>(), "listStringRuleInfo", rules);
    }

    private static Object time(Req r) {
        OApiState o = OApiState.of(r.st);
        OApiState.Team t = team(r);
        return J.env("R", o.remaining(r.st, t), "status", o.status(r.st, t));
    }

    /** A chosen colour gives its sizes with their stock; a chosen size its colours. */
    private static Object choose(Req r) {
        OApiState.Team t = team(r);
        State.Product p = r.st.needProduct(t.goodsSn);
        String color = r.s("colorCode", null);
        String size = r.s("sizeCode", null);
        List<Object> colors = new ArrayList<>();
        List<Object> sizes = new ArrayList<>();
        if (color != null) {
            for (String s : p.sizes) {
                sizes.add(size(t.teamPrice, p, s, color));
            }
        }
        if (size != null) {
            for (State.Color c : p.colors) {
                colors.add(color(r, p, c, size));
            }
        }
        return J.env("colors", colors, "sizes", sizes);
    }

    /** A new 4-digit captcha for the limited-offer buy; the screen checks the typed code itself. */
    private static Object securityCode(Req r) {
        r.needUser();
        int length = Math.max(4, r.i("length", 4));
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < length; i++) {
            code.append(r.st.random.nextInt(10));
        }
        return J.env("checkCode", code.toString(), "action", "getOk");
    }

    /** Checks that the user may buy num pieces of the colour and size of the deal now. */
    static void checkBuy(Req r, State.User u, OApiState.Team t, String color, String size, int num) {
        OApiState o = OApiState.of(r.st);
        int status = o.status(r.st, t);
        if (status == 2) {
            throw new ShopServer.Fail("团购尚未开始");
        }
        if (status == 4) {
            throw new ShopServer.Fail("团购已结束");
        }
        if (num <= 0) {
            throw new ShopServer.Fail("购买数量有误");
        }
        if (bought(r, u, t) + num > t.maxNumber) {
            throw new ShopServer.Fail("该团购每人限购" + t.maxNumber + "件，您已购买" + bought(r, u, t) + "件");
        }
        State.Product p = r.st.needProduct(t.goodsSn);
        if (p.stockOf(color, size) < num) {
            throw new ShopServer.Fail("该商品库存不足");
        }
    }

    /** Puts a deal's item in the user's cart in place of any other group-buy item. */
    private static Object addCart(Req r) {
        State.User u = r.needUser();
        JsonObject info = JsonParser.parseString(r.s("cartInfo", "{}")).getAsJsonObject();
        OApiState.Team t = OApiState.of(r.st).team(info.get("id").getAsString());
        if (t == null) {
            throw new ShopServer.Fail("团购活动不存在");
        }
        String color = info.get("color_code").getAsString();
        String size = info.get("size_code").getAsString();
        int num = Integer.parseInt(info.get("goods_number").getAsString());
        checkBuy(r, u, t, color, size, num);
        List<OApiState.Line> cart = OApiState.of(r.st).cart(u);
        cart.removeIf(l -> l.teamId != null);
        OApiState.Line line = new OApiState.Line();
        line.goodsSn = t.goodsSn;
        line.color = color;
        line.size = size;
        line.num = num;
        line.price = t.teamPrice;
        line.teamId = t.id;
        cart.add(line);
        return J.env("goodsCount", OApiOrder.count(r, u));
    }

    /** The group-buy order of the cart's group-buy item, refused past the deal's limit. */
    private static Object insertOrder(Req r) {
        State.User u = r.needUser();
        OApiState o = OApiState.of(r.st);
        List<OApiState.Line> lines = new ArrayList<>();
        for (OApiState.Line l : o.cart(u)) {
            if (l.teamId != null) {
                lines.add(l);
            }
        }
        if (lines.isEmpty()) {
            throw new ShopServer.Fail("购物车中没有团购商品");
        }
        OApiState.Line line = lines.get(0);
        OApiState.Team t = o.team(String.valueOf(line.teamId));
        checkBuy(r, u, t, line.color, line.size, line.num);
        State.Order order = OApiOrder.place(r, u, lines, "team" + t.id);
        t.sellNumber += line.num;
        o.cart(u).removeAll(lines);
        return J.env("orderSn", order.orderSn);
    }
}
