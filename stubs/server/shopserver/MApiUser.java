/*
 * Part of the stand-in for the shop's server (see ShopServer): version M's account endpoints on
 * the Volley layer (form POST at the root, reply {isOk:"0",msg,result}): register with a phone
 * and an SMS code, log in, the user's data, the device report.
 */
package shopserver;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MApiUser {
    private MApiUser() {
    }

    static void register(ShopServer s) {
        // step 1 of registering: the phone must be new; then a code is sent to it
        s.m("checkMobileIsRegister.do", r -> {
            String mobile = mobile(r);
            if (r.st.userById(mobile) != null) {
                throw new ShopServer.Fail("该手机号已注册");
            }
            r.st.sendSms(mobile, "register");
            return "验证码已发送";
        });
        // step 2: the code sent to the phone; it is kept for the registration that follows
        s.m("checkRegisterMobileCode.do", r -> {
            String mobile = mobile(r);
            r.st.peekSms(mobile, r.s("checkNum", ""));
            r.st.bag.put("mRegisterChecked:" + mobile, Boolean.TRUE);
            return "验证成功";
        });
        // step 3: the password; only a phone that passed step 2 becomes a user
        s.m("appRegisUser.do", r -> {
            String mobile = mobile(r);
            if (r.st.userById(mobile) != null) {
                throw new ShopServer.Fail("该手机号已注册");
            }
            if (r.st.bag.remove("mRegisterChecked:" + mobile) == null) {
                throw new ShopServer.Fail("请先验证手机号");
            }
            String password = r.s("password", "");
            if (password.length() < 6 || password.length() > 16) {
                throw new ShopServer.Fail("密码长度为6到16之间");
            }
            r.st.smsCodes.remove(mobile);
            State.User u = r.st.newUser(mobile);
            u.password = password;
            ShopServer.log("registered " + mobile + " as user " + u.uid + " (M)");
            return u.uid;
        });
        // log in with user id or phone and password; a third-party login (unionLogin=1) needs no
        // password
        s.m("appLoginUser.do", r -> {
            State.User u = r.st.userById(r.s("userId", ""));
            if ("1".equals(r.s("unionLogin", ""))) {
                if (u == null) {
                    throw new ShopServer.Fail("用户不存在");
                }
            } else if (u == null || !u.passwordMatches(r.s("password"))) {
                throw new ShopServer.Fail("用户名或密码错误");
            }
            return J.env("result", u.uid, "data", userInfo(r, u));
        });
        s.m("getUserInfo.do", r -> {
            State.User u = r.st.userById(r.s("userId", ""));
            if (u == null) {
                throw new ShopServer.Fail("用户不存在");
            }
            return userInfo(r, u);
        });
        s.m("userEquipment.do", r -> {
            State.User u = r.st.userById(r.s("bguserId", ""));
            if (u != null) {
                u.deviceToken = r.s("imeiStr", "");
            }
            return "ok";
        });
    }

    private static String mobile(Req r) {
        String mobile = r.s("mobile", "").trim();
        if (!mobile.matches("1\\d{10}")) {
            throw new ShopServer.Fail("请输入有效的手机号码");
        }
        return mobile;
    }

    /** The user as M's UserInfo bean. */
    static Map<String, Object> userInfo(Req r, State.User u) {
        int coupons = 0, packages = 0, free = 0;
        long now = System.currentTimeMillis();
        for (State.Card c : u.cards) {
            if (c.status == 0 && c.expire > now) {
                coupons += c.type == 1 ? 1 : 0;
                packages += c.type == 2 ? 1 : 0;
                free += c.type == 3 ? 1 : 0;
            }
        }
        Map<String, Object> m = new LinkedHashMap<>(J.m("userId", u.uid, "nid", Long.parseLong(u.uid), "userName", u.mobile,
                "nickName", u.nickname, "realName", u.realName, "mobile", u.mobile, "email", "", "birthday", u.birthday,
                "sex", u.sex, "userType", 1, "levelId", u.level, "levelName", "", "points", u.points, "crmPoints", u.rankPoints,
                "userMoney", u.coins, "couponCount", coupons, "packageCount", packages, "freeCardCount", free,
                "checkMobile", 1, "checkEmail", 0, "collectionBrandCount", 0, "collectionGoodsCount", u.favourites.size(),
                "groupId", 0, "bindedCardCount", u.vipCards.size(), "bgCardNo", u.vipCards.isEmpty() ? "" : u.vipCards.get(0),
                "lastTime", State.now(), "onlineServiceAnd", 0));
        return m;
    }
}
