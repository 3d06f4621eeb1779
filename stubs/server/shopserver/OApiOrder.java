/*
 * Part of the stand-in for the shop's server (see ShopServer): version O's log-in, cart and order
 * form (address, payment and delivery, red packets, balance) as its order screens ask for them,
 * and the order itself (the statistics beacon, logs.app, is Web's).
 */
package shopserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OApiOrder {

    static void register(ShopServer s) {
        s.o("loginUser.do", OApiOrder::login);
        s.o("getCartCount.do", r -> J.env("cartNum", count(r, r.needUser())));
        s.o("getCartList.do", OApiOrder::cartList);
        s.o("countAddressList.do", r -> J.env("count", r.needUser().addresses.size()));
        s.o("getDefaultAddress.do", OApiOrder::defaultAddress);
        s.o("getAddressList.do", r -> OApiMessage.paged(r, r.needUser().addresses, OApiOrder::bookAddress));
        s.o("getZoneList.do", OApiOrder::zones);
        s.o("addAddress.do", r -> J.env("addresId", Long.valueOf(saveAddress(r, new State.Address()).addressId), "msg", "添加成功"));
        s.o("updateAddress.do", r -> {
            saveAddress(r, r.needUser().address(r.s("addressId", "")));
            return J.env("msg", "修改成功");
        });
        s.o("delAddress.do", r -> {
            NApiUser.deleteAddress(r);
            return J.env("msg", "删除成功");
        });
        s.o("getShipAndPayment.do", OApiOrder::shipAndPayment);
        s.o("choosePayment.do", r -> J.env("shipList", shipping(r, r.user())));
        s.o("getUserMoney.do", OApiOrder::money);
        s.o("getPackageListWithMallCart.do", OApiOrder::packages);
        s.o("usePackage.do", OApiOrder::usePackage);
        s.o("cancelUsePackage.do", r -> {
            OApiState.of(r.st).packages(r.needUser()).clear();
            return null;
        });
        s.o("getOrderShip.do", OApiOrder::orderShip);
        s.o("insertOrder.do", OApiOrder::insertOrder);
    }

    /** O's log-in: userId is the mobile (or uid), the password plain or MD5. */
    private static Object login(Req r) {
        State.User u = r.st.userById(r.s("userId", ""));
        if (u == null || !u.passwordMatches(r.s("password"))) {
            throw new ShopServer.Fail("用户名或密码错误");
        }
        Map<String, Object> info = J.m("userId", u.uid, "userName", u.mobile, "email", "", "mobile", u.mobile,
                "userLevel", String.valueOf(u.level), "levelNote", "", "userType", "0", "typeNote", "",
                "rankPoints", String.valueOf(u.rankPoints), "userMoney", String.valueOf(u.coins));
        return J.env("userInfo", info, "quickRegFirstLogin", false);
    }

    static int count(Req r, State.User u) {
        int n = 0;
        for (OApiState.Line l : OApiState.of(r.st).cart(u)) {
            n += l.num;
        }
        return n;
    }

    private static Object cartList(Req r) {
        State.User u = r.needUser();
        List<Object> list = new ArrayList<>();
        double amount = 0;
        for (OApiState.Line l : OApiState.of(r.st).cart(u)) {
            State.Product p = r.st.needProduct(l.goodsSn);
            State.Color c = p.color(l.color);
            boolean out = p.stockOf(l.color, l.size) < l.num;
            amount += l.price * l.num;
            list.add(J.m("goods_sn", p.code, "goods_name", p.name, "brand_code", p.brand, "color_code", l.color,
                    "color_name", c == null ? "" : c.name, "size_code", l.size, "size_name", l.size,
                    "sku_sn", State.Product.sku(p.code, l.color, l.size), "goods_number", l.num,
                    "goods_price", l.price, "market_price", OApiTeam.price(p.market),
                    "img_url", OApiTeam.img(r, p.image(l.color)), "outStock", out ? "1" : "0", "isEffective", "0",
                    "extension_code", l.teamId == null ? "common" : "team",
                    "extension_id", l.teamId == null ? "" : String.valueOf(l.teamId), "use_card", ""));
        }
        return J.env("list", list, "errorInfo", new ArrayList<>(), "ruleList", new ArrayList<>(),
                "info", J.m("goodsCount", count(r, u), "cartCount", count(r, u), "discount", 0),
                "orderInfo", J.m("goodsAmount", amount, "goodsCount", count(r, u)), "freePost", false);
    }

    static Map<String, Object> address(State.Address a) {
        return J.m("addressId", a.addressId, "consignee", a.consignee, "mobile", a.mobile, "tel", "",
                "province", a.provinceCode, "city", a.cityName, "district", a.districtName,
                "provinceId", a.provinceCode, "cityId", a.cityCode, "districtId", a.districtCode,
                "address", a.provinceName + a.cityName + a.districtName + a.address, "zipcode", a.zipcode,
                "defaultaddress", a.isdefault ? "1" : "0");
    }

    private static Object defaultAddress(Req r) {
        State.Address a = r.needUser().defaultAddress();
        if (a == null) {
            throw new ShopServer.Fail("请先添加收货地址");
        }
        return J.env("defaultAdd", address(a));
    }

    /** An address of the user's book (N's too) as O's book and form read it: region ids, street apart. */
    static Object bookAddress(State.Address a) {
        return J.m("addressId", a.addressId, "consignee", a.consignee, "mobile", a.mobile, "tel", "", "country", 1,
                "province", a.provinceCode, "city", a.cityCode, "district", a.districtCode, "address", a.address,
                "zipcode", a.zipcode, "defaultAddress", a.isdefault, "addString", a.provinceName + a.cityName + a.districtName);
    }

    /** The provinces (zoneId 1, the country) or the regions under a region, from the seed's regions. */
    private static Object zones(Req r) {
        String id = r.s("zoneId", "1");
        State.Region parent = r.st.region(id);
        List<Object> list = new ArrayList<>();
        for (State.Region g : "1".equals(id) ? r.st.regions : parent == null ? new ArrayList<State.Region>() : parent.children) {
            list.add(J.m("regionId", g.code, "parentId", id, "regionName", g.name));
        }
        return J.env("list", list);
    }

    /** O's form into an address of the user's book (a new one, or the one it edits), regions by id. */
    private static State.Address saveAddress(Req r, State.Address a) {
        State.User u = r.needUser();
        State.Region province = r.st.region(r.s("provinceId", ""));
        State.Region city = r.st.region(r.s("cityId", ""));
        State.Region district = r.st.region(r.s("districtId", ""));
        if (a == null) {
            throw new ShopServer.Fail("收货地址不存在");
        }
        if (province == null || city == null || district == null) {
            throw new ShopServer.Fail("请选择省市区");
        }
        if (a.addressId == null) {
            a.addressId = String.valueOf(++r.st.seq);
            u.addresses.add(a);
        }
        a.consignee = r.s("consignee", "");
        a.mobile = r.s("mobile", "").isEmpty() ? r.s("tel", "") : r.s("mobile");
        a.address = r.s("address", "");
        a.zipcode = r.s("zipCode", "");
        a.provinceCode = province.code;
        a.provinceName = province.name;
        a.cityCode = city.code;
        a.cityName = city.name;
        a.districtCode = district.code;
        a.districtName = district.name;
        if ("1".equals(r.s("isdefault", "")) || u.addresses.size() == 1) {
            for (State.Address x : u.addresses) {
                x.isdefault = x == a;
            }
        }
        return a;
    }

    static State.Address address(Req r, State.User u) {
        State.Address a = u == null ? null : u.address(r.s("addressId", ""));
        if (a == null) {
            for (State.User x : r.st.users) {
                a = a == null ? x.address(r.s("addressId", "")) : a;
            }
        }
        if (a == null) {
            throw new ShopServer.Fail("收货地址不存在");
        }
        return a;
    }

    /** Freight to the address for the user's cart, free over the template's amount. */
    static double freight(Req r, State.User u, State.Address a) {
        double amount = 0;
        if (u != null) {
            for (OApiState.Line l : OApiState.of(r.st).cart(u)) {
                amount += l.price * l.num;
            }
        }
        return r.st.freightFee("T1", a.provinceName, amount);
    }

    static List<Object> shipping(Req r, State.User u) {
        State.Address a = address(r, u);
        double fee = freight(r, u, a);
        List<Object> list = new ArrayList<>();
        list.add(J.m("shippingCode", "sf", "shippingName", "顺丰速运", "shippingPrice", fee, "isDefault", true, "is_cod", "0"));
        list.add(J.m("shippingCode", "ems", "shippingName", "EMS", "shippingPrice", fee + 5, "isDefault", false, "is_cod", "0"));
        return list;
    }

    /** Payments for the address (group buys are paid online) and the delivery ways. */
    private static Object shipAndPayment(Req r) {
        State.User u = r.user();
        List<Object> payment = new ArrayList<>();
        payment.add(J.m("payId", "1", "payCode", "alipay", "payName", "支付宝", "isCod", false, "cod", false, "isOnline", true));
        payment.add(J.m("payId", "5", "payCode", "chinapay", "payName", "银联在线支付", "isCod", false, "cod", false, "isOnline", true));
        if (!"groupBuy".equals(r.s("specialApp"))) {
            payment.add(J.m("payId", "3", "payCode", "cod", "payName", "货到付款", "isCod", true, "cod", true, "isOnline", false));
        }
        return J.env("payment", payment, "shipping", shipping(r, u));
    }

    private static Object money(Req r) {
        State.User u = r.needUser();
        return J.env("userMoney", u.coins, "availableSurplus", OApiTeam.price(u.coins),
                "frozenSurplus", OApiTeam.price(u.frozenCoins), "subtotalSurplus", OApiTeam.price(u.coins + u.frozenCoins));
    }

    /** The user's usable red packets. */
    private static Object packages(Req r) {
        State.User u = r.needUser();
        List<Object> list = new ArrayList<>();
        for (State.Card c : u.cards) {
            if (c.type == 2 && OApiMessage.status(c) == 1) {
                list.add(OApiMessage.card(c));
            }
        }
        return J.env("list", list, "pager", OApiMessage.pager(list.size(), 1, Math.max(1, list.size())));
    }

    private static Object usePackage(Req r) {
        State.User u = r.needUser();
        State.Card c = u.card(r.s("cardNo", ""));
        if (c == null || c.type != 2 || OApiMessage.status(c) != 1) {
            throw new ShopServer.Fail("该红包不可用");
        }
        OApiState.of(r.st).packages(u).add(c.cardNo);
        return null;
    }

    /** Places the order of the cart lines: address, delivery, red packets in use, balance. */
    static State.Order place(Req r, State.User u, List<OApiState.Line> lines, String kind) {
        State.Address a = address(r, u);
        String shippingCode = r.s("shippingCode", "sf");
        double fee = freight(r, u, a) + ("ems".equals(shippingCode) ? 5 : 0);
        State.Order o = new State.Order();
        o.orderSn = r.st.nextId("O");
        o.uid = u.uid;
        o.status = 1;
        o.kind = kind;
        o.created = System.currentTimeMillis();
        o.address = a;
        o.payType = r.s("payId", "");
        for (OApiState.Line l : lines) {
            State.Product p = r.st.needProduct(l.goodsSn);
            State.Color c = p.color(l.color);
            State.OrderItem i = new State.OrderItem();
            i.oid = r.st.nextId("I");
            i.productCode = p.code;
            i.name = p.name;
            i.brandName = r.st.brandName(p);
            i.colorCode = l.color;
            i.colorName = c == null ? "" : c.name;
            i.size = l.size;
            i.price = l.price;
            i.market = p.market;
            i.num = l.num;
            o.items.add(i);
            o.goodsAmount += l.price * l.num;
            p.skus.put(l.color + "_" + l.size, p.stockOf(l.color, l.size) - l.num);
        }
        o.freight = fee;
        for (String cardNo : OApiState.of(r.st).packages(u)) {
            State.Card c = u.card(cardNo);
            if (c != null && OApiMessage.status(c) == 1 && o.goodsAmount >= c.limit) {
                o.redPacketFee += c.money;
                o.cards.add(c.cardNo);
                c.status = 1;
                c.usedOrder = o.orderSn;
            }
        }
        OApiState.of(r.st).packages(u).clear();
        double surplus = Math.min(Math.max(0, Double.parseDouble(r.s("surplus", "0"))), u.coins);
        o.coinFee = surplus;
        u.coins = State.money(u.coins - surplus);
        o.total = State.money(Math.max(0, o.goodsAmount + o.freight - o.redPacketFee - o.coinFee));
        u.orders.add(0, o);
        return o;
    }

    static Map<String, Object> orderInfo(State.Order o) {
        return J.m("orderSn", o.orderSn, "userId", o.uid, "orderStatus", String.valueOf(o.status),
                "payStatus", o.status == 1 ? "0" : "2", "shipStatus", o.status >= 3 ? "1" : "0",
                "consignee", o.address.consignee, "mobile", o.address.mobile, "payId", o.payType,
                "goodsAmount", OApiTeam.price(o.goodsAmount), "shippingTotalFee", OApiTeam.price(o.freight),
                "surplus", o.coinFee, "bonus", o.redPacketFee, "totalFee", o.total, "moneyPaid", o.status == 1 ? 0 : o.total,
                "totalPayable", o.total, "addTime", State.fmt(o.created), "trans_type", "1");
    }

    /** O's order of the cart's lines (its group-buy lines are ordered apart, insertTeamOrder.do). */
    private static Object insertOrder(Req r) {
        State.User u = r.needUser();
        List<OApiState.Line> lines = new ArrayList<>();
        for (OApiState.Line l : OApiState.of(r.st).cart(u)) {
            if (l.teamId == null) {
                lines.add(l);
            }
        }
        if (lines.isEmpty()) {
            throw new ShopServer.Fail("购物车中没有商品");
        }
        State.Order order = place(r, u, lines, "normal");
        OApiState.of(r.st).cart(u).removeAll(lines);
        return J.env("orderSn", order.orderSn);
    }

    private static Object orderShip(Req r) {
        State.User u = r.needUser();
        State.Order o = u.order(r.s("orderSn", ""));
        if (o == null) {
            throw new ShopServer.Fail("订单不存在");
        }
        List<String> payName = new ArrayList<>();
        payName.add("5".equals(o.payType) ? "银联在线支付" : "3".equals(o.payType) ? "货到付款" : "支付宝");
        return J.env("pay_name", payName, "order", orderInfo(o), "ship", new ArrayList<>());
    }
}
