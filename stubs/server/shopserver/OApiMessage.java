/*
 * Part of the stand-in for the shop's server (see ShopServer): version O's message inbox and
 * the cards (coupons, red packets) its lists show; legacy layers under /MobileSrv/api/ and
 * /BGMobileSrv/api/, envelope {rsc, msg}.
 */
package shopserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

public class OApiMessage {

    static void register(ShopServer s) {
        s.o("getMessageList.do", OApiMessage::list);
        s.o("getMsgDetailInfo.do", OApiMessage::detail);
        s.o("getMessageIsReadCount.do", OApiMessage::unread);
        s.o("CollarPackage.do", OApiMessage::claim);
        s.o("getPackageList.do", r -> cards(r, 2));
        s.o("getCouponList.do", r -> cards(r, 1));
    }

    private static List<OApiState.Message> inbox(Req r, State.User u) {
        List<OApiState.Message> out = new ArrayList<>();
        for (OApiState.Message m : OApiState.of(r.st).messages) {
            if (m.uid.equals(u.uid)) {
                out.add(0, m);
            }
        }
        return out;
    }

    static Map<String, Object> json(OApiState.Message m) {
        return J.m("pmid", m.pmid, "title", m.title, "content", m.content, "msgfrom", m.msgfrom,
                "isRead", m.read ? 1 : 0, "dateStr", m.date, "pmtype", m.pmtype, "msgType", m.msgType,
                "cardLn", m.cardLn == null ? "" : m.cardLn);
    }

    static Map<String, Object> pager(int count, int page, int size) {
        int pages = size <= 0 ? 1 : (count + size - 1) / size;
        return J.m("count", count, "cpage", Math.max(page, 1), "pages", pages, "pagesize", size);
    }

    /** A page (p, psize) of a list as O's lists give it: the page's rows and its pager. */
    static <T> ShopServer.Env paged(Req r, List<T> all, Function<T, Object> row) {
        int p = r.i("p", 1);
        int size = r.i("psize", 10);
        List<Object> list = new ArrayList<>();
        for (T x : J.page(all, p, size)) {
            list.add(row.apply(x));
        }
        return J.env("list", list, "pager", pager(all.size(), p, size));
    }

    /** The user's messages, newest first, a page at a time. */
    private static Object list(Req r) {
        State.User u = r.needUser();
        return paged(r, inbox(r, u), OApiMessage::json);
    }

    private static OApiState.Message message(Req r, State.User u) {
        String pmid = r.s("pmid", "");
        for (OApiState.Message m : inbox(r, u)) {
            if (String.valueOf(m.pmid).equals(pmid)) {
                return m;
            }
        }
        throw new ShopServer.Fail("消息不存在");
    }

    /** One message; reading it marks it read. */
    private static Object detail(Req r) {
        State.User u = r.needUser();
        OApiState.Message m = message(r, u);
        m.read = true;
        return J.env("messInfo", json(m));
    }

    private static Object unread(Req r) {
        State.User u = r.needUser();
        int n = 0;
        for (OApiState.Message m : inbox(r, u)) {
            if (!m.read) {
                n++;
            }
        }
        return J.env("count", J.m("count", n));
    }

    /** Claims the red packet a message offers: once, and only the card that message names. */
    private static Object claim(Req r) {
        State.User u = r.needUser();
        OApiState.Message m = message(r, u);
        if (m.msgType != 2 || m.cardLn == null || !m.cardLn.equals(r.s("cardln", ""))) {
            throw new ShopServer.Fail("该消息没有可领取的红包");
        }
        if (m.claimed) {
            throw new ShopServer.Fail("您已领取过该红包", "1003");
        }
        State.CardTpl t = r.st.cardTpl(m.cardLn);
        if (t == null) {
            throw new ShopServer.Fail("红包已领完");
        }
        State.Card c = r.st.giveCard(u, t);
        m.claimed = true;
        m.read = true;
        return J.env("msg", "领取成功，" + c.name + "已放入您的账户");
    }

    /** 1 usable, 3 expired, 4 used (as O's card lists ask). */
    static int status(State.Card c) {
        if (c.status != 0 || c.usedOrder != null) {
            return 4;
        }
        return c.expire <= System.currentTimeMillis() ? 3 : 1;
    }

    /** The user's coupons (type 1) or red packets (type 2) of a status, a page at a time. */
    private static Object cards(Req r, int type) {
        State.User u = r.needUser();
        int status = r.i("status", 1);
        List<State.Card> all = new ArrayList<>();
        for (State.Card c : u.cards) {
            if (c.type == type && status(c) == status) {
                all.add(0, c);
            }
        }
        return paged(r, all, OApiMessage::card);
    }

    static Map<String, Object> card(State.Card c) {
        return J.m("cardNo", c.cardNo, "cardMoney", c.money, "cardLimitMoney", c.limit,
                "cardType", String.valueOf(c.type), "effectDate", State.day(c.effect), "effectData", State.day(c.effect),
                "expireTime", State.day(c.expire), "status", String.valueOf(status(c)));
    }
}
