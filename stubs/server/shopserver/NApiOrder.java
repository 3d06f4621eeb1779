/*
 * Part of the stand-in for the shop's server (see ShopServer): N's order calls. Orders are made from
 * the cart (or the buy-now line) with its totals, the chosen address, coupons, red packets, points
 * and coins; coins that cover the whole amount pay the order, Alipay and WeChat leave it unpaid.
 * Then: cancel, ship (on its own, State.autoMillis after payment), confirm, delete, review, return
 * (money back or goods back, each moving on after State.autoMillis), price protection.
 */
package shopserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class NApiOrder {
    private NApiOrder() {
    }

    static final String[] LOGIC = {"", "WAIT_BUYER_PAY", "WAIT_SELLER_SEND_GOODS", "WAIT_BUYER_CONFIRM_GOODS", "TRADE_SUCCESS", "TRADE_CLOSED"};
    static final String[] LOGIC_TEXT = {"", "待付款", "待发货", "待收货", "交易成功", "交易关闭"};

    static void register(ShopServer s) {
        s.n("order/v2/createOrder", NApiOrder::create);
        s.n("order/v2/getOrderList", NApiOrder::list);
        s.n("order/v2/getOrderDetail", r -> {
            // the detail lists shipped goods under their package, and only the rest as items
            Map<String, Object> m = order(r, find(r));
            if (!((List<?>) m.get("deliveryInfos")).isEmpty()) {
                m.put("items", List.of());
            }
            return m;
        });
        s.n("order/v2/cancelOrder", r -> {
            State.Order o = find(r);
            if (o.status != 1) {
                throw new ShopServer.Fail("只能取消待付款的订单");
            }
            o.closeType = 4;
            close(r.st, r.needUser(), o);
            return null;
        });
        s.n("order/v2/confirmOrder", r -> {
            State.Order o = find(r);
            if (o.status != 3) {
                throw new ShopServer.Fail("订单当前不能确认收货");
            }
            o.status = 4;
            r.needUser().addPoints((int) o.total, "订单" + o.orderSn + "完成");
            return null;
        });
        s.n("order/v2/delete", r -> {
            State.Order o = find(r);
            if (o.status != 4 && o.status != 5) {
                throw new ShopServer.Fail("只能删除已完成或已关闭的订单");
            }
            o.deleted = true;
            return null;
        });
        s.n("order/v2/editMasterOrderAddress", r -> {
            State.User u = r.needUser();
            State.Order o = u.order(r.s("tid", r.s("orderSn", "")));
            if (o.status > 2) {
                throw new ShopServer.Fail("订单已发货，不能修改地址");
            }
            State.Address a = u.address(r.s("addressId", ""));
            if (a == null) {
                throw new ShopServer.Fail("地址不存在");
            }
            o.address = copy(a);
            return "修改成功";
        });
        s.n("order/v2/getOrderShipDetail", r -> {
            State.Order o = find(r);
            List<Object> items = new ArrayList<>();
            o.items.forEach(i -> items.add(item(r, o, i)));
            List<Object> tracks = new ArrayList<>();
            for (String[] t : tracks(o)) {
                tracks.add(J.m("time", t[0], "context", t[1]));
            }
            return J.m("receiveName", o.address.consignee, "receiveAddress", place(o.address),
                    "srvList", o.status >= 3 && o.status != 5 ? Map.of(o.expressNo, tracks) : Map.of(),
                    "orderShipInfo", o.status >= 3 && o.status != 5 ? List.of(J.m("shippingName", o.expressCompany,
                            "shippingId", "SF", "invoiceNo", o.expressNo, "expressState", o.status == 3 ? "运输中" : "已签收",
                            "orderGoodsInfo", items)) : List.of());
        });
        s.n("order/v2/getOrderCoupon", r -> {
            State.User u = r.needUser();
            State.Order o = find(r);
            for (String no : o.cards) {
                State.Card k = u.card(no);
                if (k != null) {
                    return NApiCart.cardPackage(u, k, true, "");
                }
            }
            return null;
        });
        // pay: the third-party channels stay unpaid (their SDK stand-ins answer unpaid)
        s.n("pay/v2/payOrder", NApiOrder::weChat);
        s.n("pay/secondKill/payOrder", NApiOrder::weChat);
        s.n("alipay/v2/aliPayOrder", r -> {
            State.Order o = unpaid(r);
            o.payType = "支付宝";
            // The order string carries only an app id, the order number and the amount, with no
            // sign field, while Alipay's app SDK expects a signed order string, so handing this to
            // the SDK should not lead to a completed payment and the order stays at status 1.
            return J.m("payStatus", true, "result", o.orderSn, "payMoney", o.total,
                    "alipayParam", "app_id=standin&biz_content=" + o.orderSn + "&total_amount=" + o.total);
        });
        s.n("bgCoin/checkBgCoinPwd", r -> {
            State.User u = r.needUser();
            if (u.coinPwd.isEmpty()) {
                throw new ShopServer.Fail("请先设置支付密码");
            }
            if (!coinPwdMatches(u, r.s("pwd"))) {
                throw new ShopServer.Fail("支付密码错误");
            }
            return "验证成功";
        });
        // returns
        s.n("order/v2/getReturnReasonInfo", r -> {
            List<Object> out = new ArrayList<>();
            String type = r.s("returnType", "1");
            r.st.extra.get("returnReasons").getAsJsonObject().getAsJsonArray(r.st.extra.get("returnReasons")
                    .getAsJsonObject().has(type) ? type : "1").forEach(out::add);
            return out;
        });
        s.n("order/refundTorder", r -> {
            State.Order o = find(r);
            List<Object> out = new ArrayList<>();
            for (State.OrderItem i : o.items) {
                if (!i.gift && i.refundStatus == 0 && o.status >= 2 && o.status <= 4) {
                    out.add(item(r, o, i));
                }
            }
            return out;
        });
        s.n("order/v2/presentTorder", r -> {
            State.Order o = find(r);
            List<Object> out = new ArrayList<>();
            State.OrderItem main = o.item(r.s("oid", ""));
            for (State.OrderItem i : o.items) {
                if (i.gift || i == main) {
                    out.add(item(r, o, i));
                }
            }
            return out;
        });
        s.n("order/v2/returnMoney", r -> applyReturn(r, 1));
        s.n("order/v2/returnGoods", r -> applyReturn(r, 2));
        s.n("order/v2/cancelRefund", r -> {
            State.Returns x = findReturn(r, r.s("refundId", ""));
            if (x.status >= 4) {
                throw new ShopServer.Fail("退款已完成，不能撤销");
            }
            x.status = 5;
            itemOf(r, x).refundStatus = 0;
            return null;
        });
        s.n("order/v2/saveOrderReturnShip", r -> {
            State.Returns x = findReturn(r, r.s("returnSn", ""));
            if (x.type != 2 || x.status != 2) {
                throw new ShopServer.Fail("当前不需要寄回商品");
            }
            if (!r.has("returnInvoiceNo")) {
                throw new ShopServer.Fail("请填写快递单号");
            }
            x.expressCompany = r.s("expressCompany", "");
            x.invoiceNo = r.s("returnInvoiceNo");
            x.status = 3;
            x.created = System.currentTimeMillis();
            return null;
        });
        s.n("order/v2/queryReturnOrderList", r -> {
            State.User u = r.needUser();
            List<Object> all = new ArrayList<>();
            String only = r.s("orderSn", "");
            // processType 0 lists money-back returns, 1 goods-back ones (the two tabs of the list)
            int type = r.i("processType", -1) + 1;
            // the status filter: a comma list of statuses; SELLER_REFUSE_END stands for the finished ones
            List<String> statuses = List.of(r.s("returnOrderStatus", "").replace("SELLER_REFUSE_END", "SUCCESS,CLOSED").split(","));
            for (State.Order o : u.orders) {
                for (State.Returns x : o.returns) {
                    advance(r.st, u, o, x);
                    if ((only.isEmpty() || only.equals(o.orderSn)) && (type == 0 || type == x.type)
                            && (statuses.get(0).isEmpty() || statuses.contains(REFUND[x.status]))) {
                        all.add(returnRow(r, o, x));
                    }
                }
            }
            return J.m("results", J.page(all, r.i("pageNo", 1), r.i("pageSize", 10)), "totalRecord", all.size());
        });
        s.n("order/v2/queryReturnDetail", r -> {
            State.Returns x = findReturn(r, r.s("orderReturnSn", ""));
            State.Order o = r.needUser().order(x.orderSn);
            Map<String, Object> row = returnRow(r, o, x);
            row.put("reason", x.reason);
            row.put("refundMode", x.type);
            row.put("totalFee", String.valueOf(State.money(x.amount)));
            row.put("companyCode", x.expressCompany == null ? "" : x.expressCompany);
            row.put("expressNo", x.invoiceNo == null ? "" : x.invoiceNo);
            row.put("refuseMessage", "");
            row.put("modified", State.fmt(x.created));
            return J.m("info", row, "shipList", List.of(J.m("shipCode", "SF", "shipName", "顺丰速运"),
                    J.m("shipCode", "YTO", "shipName", "圆通速递"), J.m("shipCode", "ZTO", "shipName", "中通快递")),
                    "returnInfo", J.m("managerId", "售后部", "returnGoodsAddress", "上海市徐汇区漕溪北路200号 退货仓", "telephone", "021-00000000"));
        });
        // price protection
        s.n("order/orderSupperValueListByOrderSn", r -> {
            State.Order o = find(r);
            List<Object> out = new ArrayList<>();
            for (State.OrderItem i : o.items) {
                if (!i.gift && o.status >= 2 && o.status <= 4) {
                    out.add(item(r, o, i));
                }
            }
            return J.m("tid", o.orderSn, "proList", out);
        });
        s.n("order/addTradeSupperValue", NApiOrder::priceProtect);
        s.n("order/tradeSupperValueListByUser", r -> {
            State.User u = r.needUser();
            String status = r.s("paramsAuditStatus", "");
            List<Object> all = new ArrayList<>();
            for (State.Order o : u.orders) {
                for (Map<String, Object> p : o.priceProtections) {
                    // the screens ask for "2" (under review) or "1,-1" (approved or refused)
                    if (status.isEmpty() || List.of(status.split(",")).contains(String.valueOf(p.get("auditStatus")))) {
                        all.add(p);
                    }
                }
            }
            return J.m("totalRecord", all.size(), "results", J.page(all, r.i("pageNo", 1), r.i("pageSize", 10)));
        });
        s.n("order/tradeSupperValueInfo", r -> {
            State.User u = r.needUser();
            for (State.Order o : u.orders) {
                for (Map<String, Object> p : o.priceProtections) {
                    if (String.valueOf(p.get("id")).equals(r.s("id"))) {
                        return p;
                    }
                }
            }
            throw new ShopServer.Fail("申请不存在");
        });
    }

    // ---------------- making orders ----------------

    static boolean coinPwdMatches(State.User u, String given) {
        return given != null && !u.coinPwd.isEmpty()
                && (given.equalsIgnoreCase(u.coinPwd) || given.equalsIgnoreCase(State.md5(u.coinPwd)));
    }

    static State.Address copy(State.Address a) {
        return ShopServer.GSON.fromJson(ShopServer.GSON.toJson(a), State.Address.class);
    }

    private static Object create(Req r) {
        State.User u = r.needUser();
        boolean buyNow = r.i("isBuyNow", 0) == 1;
        r.st.bag.put("checkoutPoints:" + u.uid, r.i("userUsedIntegral", 0));
        if (r.has("addressId") && !"0".equals(r.s("addressId"))) {
            r.st.bag.put("checkoutAddress:" + u.uid, r.s("addressId"));
        }
        NApiCart.Totals t = NApiCart.totals(r, u, buyNow);
        if (t.lines.isEmpty()) {
            throw new ShopServer.Fail("请选择要结算的商品");
        }
        State.Address a = r.has("addressId") ? u.address(r.s("addressId")) : t.address;
        if (a == null) {
            throw new ShopServer.Fail("请选择收货地址");
        }
        double surplus = State.money(Math.min(r.d("surplus", 0), t.payable));
        if (surplus > 0) {
            if (u.coinPwd.isEmpty()) {
                throw new ShopServer.Fail("请先设置支付密码");
            }
            if (!coinPwdMatches(u, r.s("surplusPwd"))) {
                throw new ShopServer.Fail("支付密码错误");
            }
            if (surplus > u.coins) {
                throw new ShopServer.Fail("余额不足");
            }
        }
        State.Order o = new State.Order();
        o.orderSn = "N" + State.day(System.currentTimeMillis()).replace("-", "") + (++r.st.seq);
        o.uid = u.uid;
        o.created = System.currentTimeMillis();
        o.address = copy(a);
        for (State.CartItem c : t.lines) {
            State.Product p = r.st.needProduct(c.productCode);
            State.OrderItem i = new State.OrderItem();
            i.oid = r.st.nextId(o.orderSn + "-");
            i.productCode = p.code;
            i.name = p.name;
            i.brandName = r.st.brandName(p);
            i.colorCode = c.color;
            i.colorName = p.color(c.color).name;
            i.size = c.size;
            i.price = c.gift ? 0 : p.price;
            i.market = p.market;
            i.num = c.count;
            i.gift = c.gift;
            o.items.add(i);
            p.skus.merge(c.color + "_" + c.size, -c.count, Integer::sum);
            p.sales += c.count;
        }
        o.goodsAmount = State.money(t.goods);
        o.freight = t.freight;
        o.couponFee = State.money(t.coupons + t.promo);
        o.redPacketFee = State.money(t.packages);
        o.pointsUsed = t.points;
        o.pointsFee = t.pointsMoney;
        o.coinFee = surplus;
        o.total = State.money(t.payable - surplus);
        o.invoiceTitle = r.s("invPayee", r.s("invoiceNo", ""));
        for (State.CartItem c : t.lines) {
            for (String no : c.coupons) {
                use(u, no, o);
            }
        }
        for (String no : u.usedPackages) {
            if (t.packages > 0) {
                use(u, no, o);
            }
        }
        if (t.freeCard != null) {
            use(u, t.freeCard, o);
        }
        if (t.points > 0) {
            u.addPoints(-t.points, "订单" + o.orderSn + "抵扣");
        }
        u.coins = State.money(u.coins - surplus);
        if (r.i("tradeSupport", 0) == 1) {
            o.kind = "tradeSupport";
        }
        if (o.total == 0) {
            o.status = 2;
            o.paidTime = System.currentTimeMillis();
            o.payType = "余额支付";
        } else {
            o.status = 1;
        }
        u.orders.add(0, o);
        u.cart.removeAll(t.lines);
        if (buyNow) {
            u.cart.removeIf(c -> c.isBuyNow == 1);
        }
        u.usedPackages = new ArrayList<>();
        u.usedFree = null;
        r.st.bag.remove("checkoutPoints:" + u.uid);
        ShopServer.log("order " + o.orderSn + " by " + u.uid + ": " + o.total + " to pay, status " + LOGIC[o.status]);
        return J.m("orderSn", o.orderSn, "result", o.orderSn, "payStatus", o.status == 1, "isOk", "success",
                "status", o.status == 1 ? 1 : 0, "payMoney", o.total);
    }

    private static void use(State.User u, String no, State.Order o) {
        State.Card k = u.card(no);
        if (k != null && k.status == 0) {
            k.status = 1;
            k.usedOrder = o.orderSn;
            o.cards.add(no);
        }
    }

    /** Closes an unpaid order: stock, cards, points and coins go back. */
    static void close(State st, State.User u, State.Order o) {
        o.status = 5;
        for (State.OrderItem i : o.items) {
            State.Product p = st.product(i.productCode);
            if (p != null) {
                p.skus.merge(i.colorCode + "_" + i.size, i.num, Integer::sum);
            }
        }
        for (String no : o.cards) {
            State.Card k = u.card(no);
            if (k != null) {
                k.status = 0;
                k.usedOrder = null;
            }
        }
        if (o.pointsUsed > 0) {
            u.addPoints(o.pointsUsed, "订单" + o.orderSn + "取消退回");
        }
        u.coins = State.money(u.coins + o.coinFee);
    }

    private static State.Order find(Req r) {
        State.User u = r.needUser();
        State.Order o = u.order(r.s("orderSn", r.s("tid", "")));
        advance(r.st, o);
        return o;
    }

    private static State.Order unpaid(Req r) {
        State.Order o = find(r);
        if (o.status != 1) {
            throw new ShopServer.Fail("订单无需支付");
        }
        o.payType = r.s("payFrom", "");
        return o;
    }

    private static Object weChat(Req r) {
        State.Order o = unpaid(r);
        o.payType = "微信支付";
        String nonce = r.st.nextId("n");
        // The prepayId and both signatures are built here from the order number and a local nonce,
        // while WeChat Pay gives out a prepay id from its own order call and checks signatures
        // made with the merchant key, so the app's WeChat SDK call should not complete a payment
        // and the order stays at status 1.
        return J.m("payStatus", true, "result", o.orderSn, "payMoney", o.total, "appId", "WX_APP_ID_PLACEHOLDER",
                "partnerId", "standin", "prepayId", "wx" + o.orderSn, "nonceStr", nonce,
                "timeStamp", String.valueOf(System.currentTimeMillis() / 1000), "packageValue", "Sign=WXPay",
                "packageKey", "Sign=WXPay", "sign", State.md5(o.orderSn + nonce), "paySign", State.md5(nonce + o.orderSn));
    }

    // ---------------- time moving orders and returns on ----------------

    static void advance(State st, State.Order o) {
        if (o.status == 2 && System.currentTimeMillis() - o.paidTime >= st.autoMillis
                && o.items.stream().allMatch(i -> i.refundStatus == 0 || i.refundStatus == 4)) {
            o.status = 3;
            o.expressNo = "SF" + (1000000000L + Math.abs(o.orderSn.hashCode()));
        }
    }

    static void advance(State st, State.User u, State.Order o, State.Returns x) {
        if (System.currentTimeMillis() - x.created < st.autoMillis) {
            return;
        }
        if (x.type == 1 && x.status == 1 || x.type == 2 && x.status == 3) {
            x.status = 4;
            State.OrderItem i = o.item(x.oid);
            i.refundStatus = 3;
            u.coins = State.money(u.coins + x.amount);
            State.Product p = st.product(i.productCode);
            if (p != null) {
                p.skus.merge(i.colorCode + "_" + i.size, x.qty, Integer::sum);
            }
            if (o.items.stream().allMatch(k -> k.gift || k.refundStatus == 3)) {
                o.status = 5;
            }
        } else if (x.type == 2 && x.status == 1) {
            x.status = 2;
            x.created = System.currentTimeMillis();
        }
    }

    private static String[][] tracks(State.Order o) {
        long autoMillis = 60_000L;
        if (o.status < 3 || o.status == 5) {
            return new String[0][];
        }
        String t = State.fmt(o.paidTime + autoMillis);
        return o.status == 3
                ? new String[][]{{t, "【上海】快件已发出，运输中"}, {State.fmt(o.paidTime), "商家已发货"}}
                : new String[][]{{State.now(), "已签收，感谢使用顺丰"}, {t, "【上海】快件已发出，运输中"}, {State.fmt(o.paidTime), "商家已发货"}};
    }

    // ---------------- replies ----------------

    static String place(State.Address a) {
        return a.provinceName + " " + a.cityName + " " + a.districtName + " " + a.address;
    }

    static String logic(State.Order o) {
        if (o.status == 4 && o.items.stream().anyMatch(i -> !i.commented && !i.gift)) {
            return "WAIT_COMMENT";
        }
        return LOGIC[o.status];
    }

    static final String[] REFUND = {"NO_REFUND", "WAIT_SELLER_AGREE", "WAIT_BUYER_RETURN_GOODS", "WAIT_SELLER_CONFIRM_GOODS", "SUCCESS", "CLOSED"};

    static Map<String, Object> item(Req r, State.Order o, State.OrderItem i) {
        String refund = "NO_REFUND";
        for (State.Returns x : o.returns) {
            if (x.oid.equals(i.oid) && x.status != 5) {
                refund = REFUND[x.status];
            }
        }
        return J.m("oid", i.oid, "tid", o.orderSn, "itemId", i.productCode, "title", i.name, "productName", i.name,
                "productSysCode", i.productCode, "barcodeSysCode", State.Product.sku(i.productCode, i.colorCode, i.size),
                "skuId", State.Product.sku(i.productCode, i.colorCode, i.size), "mainSkuId", "", "brandCode", "",
                "brandName", i.brandName, "channelCode", r.st.channelCode, "shopId", r.st.channelCode, "num", i.num,
                "price", String.valueOf(i.price), "payment", String.valueOf(State.money(i.price * i.num)),
                "picPath", r.img(r.st.product(i.productCode) == null ? "" : r.st.product(i.productCode).image(i.colorCode)),
                "skuPropertiesName", "颜色:" + i.colorName + ";尺码:" + i.size, "refundStatus", refund,
                "isRefund", "NO_REFUND".equals(refund) ? 0 : 1, "isReview", i.commented ? 1 : 0, "isPresent", i.gift ? 1 : 0,
                "promotionId", "", "promotionType", "", "promotionNum", 0);
    }

    /** How the order was paid, as the order screens number it: 1 WeChat, 2 Alipay, 3 balance. */
    static int payTypeCode(String payType) {
        return payType.contains("微信") ? 1 : payType.contains("支付宝") ? 2 : payType.contains("余额") ? 3 : 0;
    }

    /** An order as both list row (OrderInfoNew) and detail (OrderInfoDetailResult). */
    static Map<String, Object> order(Req r, State.Order o) {
        List<Object> items = new ArrayList<>();
        List<Object> details = new ArrayList<>();
        for (State.OrderItem i : o.items) {
            Map<String, Object> it = item(r, o, i);
            items.add(it);
            details.add(J.m("num", i.num, "orderInfo", it));
        }
        // a package shows its latest track; its state is "0" until shipped, then "1"
        String[][] tracks = tracks(o);
        Object data = tracks.length == 0 ? null : J.m("time", tracks[0][0], "context", tracks[0][1]);
        String logic = logic(o);
        long payEnd = o.created + 30 * 60_000L;
        return J.m("tid", o.orderSn, "orderSn", o.orderSn, "buyerId", o.uid, "created", State.fmt(o.created),
                "logicStatus", logic, "status", logic, "statusStr", "WAIT_COMMENT".equals(logic) ? "待评价" : LOGIC_TEXT[o.status],
                "payEndTime", payEnd, "payment", String.valueOf(o.total), "totalFee", String.valueOf(o.goodsAmount),
                "expressFee", String.valueOf(o.freight), "couponFee", String.valueOf(o.couponFee),
                "discountFee", String.valueOf(State.money(o.couponFee + o.redPacketFee)), "usePointsPrice", String.valueOf(o.pointsFee),
                "deductionDiscountFee", String.valueOf(o.coinFee), "payType", payTypeCode(o.payType), "promotionType", "",
                "receiverName", o.address.consignee, "receiverMobile", o.address.mobile, "receiverState", o.address.provinceName,
                "receiverCity", o.address.cityName, "receiverDistrict", o.address.districtName, "receiverCountry", "中国",
                "receiverAddress", o.address.address, "items", items, "invoice", J.m("invoiceName", o.invoiceTitle),
                "payInfos", List.of(J.m("payEndTime", State.fmt(payEnd), "payType", o.payType, "payment", String.valueOf(o.total))),
                "deliveryInfos", o.status >= 3 && o.status != 5 ? List.of(J.m("expressNo", o.expressNo,
                        "expressState", "1", "data", data, "newDetails", details)) : List.of(),
                "closeType", o.status == 5 ? o.closeType : 0, "editAddress", o.status <= 2, "tradeSupport", "tradeSupport".equals(o.kind));
    }

    private static Object list(Req r) {
        State.User u = r.needUser();
        int status = r.i("orderStatus", 100);
        String from = r.s("startCreated", ""), to = r.s("endCreated", "");
        List<Object> all = new ArrayList<>();
        for (State.Order o : u.orders) {
            advance(r.st, o);
            String day = State.fmt(o.created);
            boolean keep = !o.deleted && (status == 100 || status == 101 && o.status == 1 || status == 102 && o.status == 2
                    || status == 103 && o.status == 3 || status == 104 && "WAIT_COMMENT".equals(logic(o)))
                    && (from.isEmpty() || day.compareTo(from) >= 0) && (to.isEmpty() || day.compareTo(to) <= 0);
            if (keep) {
                all.add(order(r, o));
            }
        }
        int size = r.i("psize", 10);
        List<Object> page = J.page(all, r.i("page", 1), size);
        return J.m("results", page, "list", page, "totalRecord", all.size(),
                "pager", J.m("pages", (all.size() + size - 1) / size, "count", all.size()));
    }

    // ---------------- returns ----------------

    private static State.Returns findReturn(Req r, String sn) {
        for (State.Order o : r.needUser().orders) {
            for (State.Returns x : o.returns) {
                if (x.returnSn.equals(sn)) {
                    return x;
                }
            }
        }
        throw new ShopServer.Fail("售后单不存在");
    }

    private static State.OrderItem itemOf(Req r, State.Returns x) {
        return r.needUser().order(x.orderSn).item(x.oid);
    }

    private static Object applyReturn(Req r, int type) {
        State.User u = r.needUser();
        State.Order o = find(r);
        if (type == 1 && (o.status < 2 || o.status > 4) || type == 2 && (o.status < 3 || o.status > 4)) {
            throw new ShopServer.Fail(type == 1 ? "该订单不能申请退款" : "收货后才能申请退货");
        }
        State.OrderItem i = o.item(r.s("oid", ""));
        if (i == null || i.refundStatus != 0 || i.gift) {
            throw new ShopServer.Fail("该商品已申请售后");
        }
        if (!r.has("reason")) {
            throw new ShopServer.Fail("请选择退款原因");
        }
        int qty = Math.max(1, Math.min(r.i("planQty", i.num), i.num));
        State.Returns x = new State.Returns();
        x.returnSn = "R" + (++r.st.seq);
        x.orderSn = o.orderSn;
        x.oid = i.oid;
        x.type = type;
        x.reason = r.s("reason");
        x.desc = r.s("desc", "");
        x.imageUrl = r.s("imageUrl", "");
        x.qty = qty;
        // paid share of the line: the goods less the order's discounts spread by amount
        double share = o.goodsAmount == 0 ? 0 : i.price * qty / o.goodsAmount;
        x.amount = State.money(share * (o.total + o.coinFee - o.freight));
        x.created = System.currentTimeMillis();
        o.returns.add(x);
        i.refundStatus = type;
        return null;
    }

    private static Map<String, Object> returnRow(Req r, State.Order o, State.Returns x) {
        return new java.util.LinkedHashMap<>(J.m("refundId", x.returnSn, "created", State.fmt(x.created), "itemNum", x.qty,
                "status", REFUND[x.status], "orderInfo", item(r, o, o.item(x.oid)), "tid", o.orderSn,
                "refundFee", String.valueOf(x.amount), "type", x.type));
    }

    // ---------------- price protection ----------------

    private static Object priceProtect(Req r) {
        State.User u = r.needUser();
        State.Order o = u.order(r.s("tid", ""));
        State.OrderItem i = null;
        for (State.OrderItem x : o.items) {
            if (x.productCode.equals(r.s("productSysCode")) && !x.gift) {
                i = x;
            }
        }
        if (i == null || o.status < 2 || o.status > 4) {
            throw new ShopServer.Fail("该商品不能申请价格保护");
        }
        State.Product p = r.st.needProduct(i.productCode);
        int num = Math.max(1, Math.min(r.i("num", i.num), i.num));
        double due = State.money((i.price - p.price) * num);
        double asked = r.d("diffPayment", due);
        boolean ok = due > 0 && asked <= due + 0.001;
        State.OrderItem item = i;
        Map<String, Object> m = new java.util.LinkedHashMap<>(J.m("id", ++r.st.seq, "tid", o.orderSn, "buyerId", u.uid,
                "productSysCode", i.productCode, "barcodeSysCode", State.Product.sku(i.productCode, i.colorCode, i.size),
                "productName", i.name, "num", num, "payment", String.valueOf(State.money(i.price * num)),
                "diffPayment", String.valueOf(ok ? asked : 0), "auditImgUrl", r.s("auditImgUrl", ""),
                "channel", r.i("channel", 1), "channelCode", r.st.channelCode, "createDate", State.now(), "created", State.fmt(o.created),
                "auditDate", State.now(), "auditUser", "系统", "auditStatus", ok ? 1 : -1,
                "auditResStr", ok ? "审核通过，差价已退至余额" : "当前售价不低于购买价，不符合价保条件",
                "picPath", r.img(p.image(item.colorCode)), "skuPropertiesName", "颜色:" + i.colorName + ";尺码:" + i.size,
                "brandCode", p.brand, "tradeSupport", "tradeSupport".equals(o.kind), "appId", 2));
        o.priceProtections.add(0, m);
        if (ok) {
            u.coins = State.money(u.coins + asked);
        }
        return null;
    }
}
