/*
 * Part of the stand-in for the shop's server (see ShopServer): N's account calls (captcha and SMS
 * codes, logins, the user's data, phone and password changes, sign-in, addresses and regions,
 * feedback).
 */
package shopserver;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class NApiUser {
    private NApiUser() {
    }

    /** The key the app's EncryptUtil.encryptAES2Base64 is agreed to use (AES/ECB/PKCS5Padding). */
    static final String CAPTCHA_KEY = "ShopStandInKey16";

    static void register(ShopServer s) {
        s.n("user/getCodeBfSendCheckCode", NApiUser::captcha);
        s.n("user/getLoginCheckCode", NApiUser::captcha);
        s.n("user/sendCheckNum", NApiUser::sendCheckNum);
        s.n("app/dalbelix/loginByPassword", r -> {
            State.User u = r.st.userById(r.s("userId", r.s("mobile", "")));
            String pwd = r.s("password", "");
            // the app sends MD5, the H5 page the plain text; a user without a password can't use this
            if (u == null || u.password.isEmpty() || !(u.passwordMatches(pwd) || u.passwordMatches(State.md5(pwd)))) {
                throw new ShopServer.Fail("用户名或密码错误");
            }
            bindUnion(r, u);
            return loginBean(r, u);
        });
        s.n("app/dalbelix/loginByMobile", r -> {
            String mobile = r.s("mobile", "");
            r.st.checkSms(mobile, r.s("checkCode"));
            State.User u = r.st.userById(mobile);
            if (u == null) {
                u = r.st.newUser(mobile);
                ShopServer.log("registered " + mobile + " as user " + u.uid);
            }
            bindUnion(r, u);
            return loginBean(r, u);
        });
        s.n("app/dalbelix/unionLogin", r -> {
            String code = r.s("authCode", "");
            String union = r.s("unionUserId", code.isEmpty() ? "" : "U" + Integer.toHexString(code.hashCode()));
            if (union.isEmpty()) {
                throw new ShopServer.Fail("授权失败");
            }
            Object uid = r.st.bag.get("union:" + union);
            if (uid != null) {
                return loginBean(r, r.st.userById((String) uid));
            }
            // not bound yet: the app asks for a phone and binds through loginByMobile
            return J.m("token", "", "checkMobile", 0, "unionUserId", union,
                    "headImgUrl", r.img("/img/avatar/union.jpg"), "nickName", "新用户");
        });
        s.n("app/dalbelix/alipayLoginAuthSign", r -> J.m("sign", "app_id=standin&method=alipay.user.info.auth&sign=" + r.st.nextId("S")));
        s.n("silentLogin.do", r -> {
            State.User u = r.st.userById(r.s("userId", ""));
            if (u == null) {
                throw new ShopServer.Fail("用户不存在");
            }
            return userBean(r, u);
        });
        s.n("user/dalbelix/getUserInfo", r -> userBean(r, r.needUser()));
        s.n("user/dalbelix/updateUserInfo", r -> {
            State.User u = r.needUser();
            if (r.has("nickName")) {
                u.nickname = r.s("nickName");
            }
            if (r.has("sex")) {
                u.sex = r.i("sex", u.sex);
            }
            if (r.has("birthDay")) {
                u.birthday = r.s("birthDay");
            }
            if (r.has("avatarUrl")) {
                u.avatar = r.s("avatarUrl");
            }
            return "success";
        });
        s.n("app/dalbelix/bindMobile", r -> {
            State.User u = r.needUser();
            String mobile = r.s("mobile", "");
            r.st.checkSms(mobile, r.s("checkCode"));
            State.User other = r.st.userById(mobile);
            if (other != null && other != u) {
                throw new ShopServer.Fail("该手机号已被绑定");
            }
            u.mobile = mobile;
            return "绑定成功";
        });
        s.n("app/dalbelix/validateMobile", r -> {
            r.st.peekSms(r.s("mobile", ""), r.s("checkCode"));
            // the code stays valid for the next step (new phone, new password)
            return "验证成功";
        });
        s.n("app/dalbelix/modifyMobile", r -> {
            State.User u = r.needUser();
            String newMobile = r.s("newMobile", "");
            // the old phone's code (checked before, kept by validateMobile) and the new phone's code
            r.st.peekSms(u.mobile, r.s("oldMobileCheckCode"));
            r.st.checkSms(newMobile, r.s("checkCode"));
            r.st.smsCodes.remove(u.mobile);
            if (r.st.userById(newMobile) != null) {
                throw new ShopServer.Fail("该手机号已被绑定");
            }
            u.mobile = newMobile;
            return "修改成功";
        });
        s.n("app/dalbelix/resetPwdCheck", r -> {
            String mobile = r.s("mobile", "");
            if (r.st.userById(mobile) == null) {
                throw new ShopServer.Fail("该手机号未注册");
            }
            r.st.peekSms(mobile, r.s("checkCode"));
            return "验证成功";
        });
        s.n("app/dalbelix/resetPwd", r -> {
            String mobile = r.s("mobile", "");
            State.User u = r.st.userById(mobile);
            if (u == null) {
                u = r.user();
            }
            if (u == null) {
                throw new ShopServer.Fail("该手机号未注册");
            }
            r.st.checkSms(mobile, r.s("checkCode"));
            u.password = r.s("password", "");
            return "密码设置成功";
        });
        s.n("user/setBgCoinPwd", r -> {
            State.User u = r.needUser();
            r.st.checkSms(r.s("mobile", u.mobile), r.s("checkCode"));
            u.coinPwd = r.s("password", "");
            return "支付密码设置成功";
        });
        s.n("user/dalbelix/checkIDCard", r -> {
            State.User u = r.needUser();
            String id = r.s("idCard", "");
            if (!id.matches("\\d{17}[\\dXx]") || !r.has("realName")) {
                throw new ShopServer.Fail("身份信息有误");
            }
            u.idCard = id;
            u.realName = r.s("realName");
            return "认证成功";
        });
        // the six member levels of the app's level screen (levelid 0, 11 ... 51, one page each)
        s.n("user/dalbelix/getLevelList", r -> {
            List<Object> out = new ArrayList<>();
            for (com.google.gson.JsonElement e : r.st.extra.get("memberLevels").getAsJsonArray()) {
                out.add(e);
            }
            return out;
        });
        s.n("user/dalbelix/getUserInfoByAuthCode", r -> {
            r.needUser();
            String code = r.s("authCode", "");
            return J.m("unionId", "wx" + Integer.toHexString(code.hashCode()), "nickName", "微信用户",
                    "headImgUrl", r.img("/img/avatar/wx.jpg"), "wxAvatarUrl", r.img("/img/avatar/wx.jpg"));
        });
        s.n("user/bindWxAccount", r -> {
            State.User u = r.needUser();
            String code = r.s("code", "");
            r.st.bag.put("wx:" + u.uid, "wx" + Integer.toHexString(code.hashCode()));
            return J.m("unionId", r.st.bag.get("wx:" + u.uid), "wxNickName", "微信用户",
                    "headImgUrl", r.img("/img/avatar/wx.jpg"), "wxAvatarUrl", r.img("/img/avatar/wx.jpg"));
        });
        s.n("user/insertFeedback", r -> {
            State.User u = r.needUser();
            if (!r.has("content")) {
                throw new ShopServer.Fail("请填写反馈内容");
            }
            u.feedback.add(J.m("type", r.s("type", ""), "content", r.s("content"), "imageUrl", r.s("imageUrl", ""), "time", State.now()));
            return "提交成功";
        });
        s.n("userTask/getUserSignInInfo", r -> signInfo(r, r.needUser()));
        s.n("userTask/userSignIn", NApiUser::signIn);
        // addresses and regions
        s.n("userAddress/v2/getList", r -> {
            List<Object> out = new ArrayList<>();
            for (State.Address a : r.needUser().addresses) {
                out.add(address(r, a, null));
            }
            return out;
        });
        s.n("cart/v2/getDefaultAddress", r -> {
            State.Address a = r.needUser().defaultAddress();
            return a == null ? null : address(r, a, null);
        });
        s.n("userAddress/v2/addOrEdit", NApiUser::addOrEdit);
        s.n("userAddress/v2/delete", r -> {
            deleteAddress(r);
            return "success";
        });
        s.n("userAddress/v2/getZoneList", r -> {
            List<State.Region> list = r.has("regionCode") ? children(r.st.region(r.s("regionCode"))) : r.st.regions;
            List<Object> out = new ArrayList<>();
            for (State.Region g : list) {
                out.add(J.m("regionCode", g.code, "regionName", g.name, "regionId", g.code));
            }
            return out;
        });
        s.n("userAddress/freightTemplate/getAddressList", r -> {
            List<Object> out = new ArrayList<>();
            String tpl = r.s("templateId", "T1");
            for (State.Address a : r.needUser().addresses) {
                out.add(J.m("userAddressVo", address(r, a, null), "bgProdCarriInfo", NApiGoods.carriInfo(r, tpl, a.provinceName)));
            }
            return out;
        });
    }

    private static List<State.Region> children(State.Region g) {
        return g == null ? new ArrayList<>() : g.children;
    }

    // ---------------- codes ----------------

    /** A captcha for a mobile, kept until the app hands it back (AES) to have an SMS sent. */
    private static Object captcha(Req r) {
        String mobile = r.s("mobile", "");
        if (!mobile.matches("1\\d{10}")) {
            throw new ShopServer.Fail("请输入正确的手机号");
        }
        String code = String.format("%04d", r.st.random.nextInt(10000));
        r.st.bag.put("captcha:" + mobile, code);
        return J.m("checkCode", code, "registerType", r.st.userById(mobile) == null ? 2 : 1);
    }

    private static Object sendCheckNum(Req r) {
        String mobile = r.s("mobile", "");
        Object captcha = r.st.bag.remove("captcha:" + mobile);
        if (captcha == null || !captchaMatches(r.s("checkCode", ""), (String) captcha)) {
            throw new ShopServer.Fail("图形验证码错误，请重新获取");
        }
        r.st.sendSms(mobile, r.s("type", "login"));
        return "验证码已发送";
    }

    /** The code as sent back: plain, or AES/ECB with the agreed key and Base64 (EncryptUtil). */
    static boolean captchaMatches(String given, String kept) {
        if (given.equals(kept)) {
            return true;
        }
        try {
            Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
            c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(CAPTCHA_KEY.getBytes(StandardCharsets.UTF_8), "AES"));
            return kept.equals(new String(c.doFinal(Base64.getDecoder().decode(given.trim())), StandardCharsets.UTF_8));
        } catch (Exception e) {
            ShopServer.log("captcha not readable with the agreed key: " + given);
            return false;
        }
    }

    // ---------------- users ----------------

    private static void bindUnion(Req r, State.User u) {
        if (r.has("unionUserId")) {
            r.st.bag.put("union:" + r.s("unionUserId"), u.uid);
        }
    }

    static Map<String, Object> loginBean(Req r, State.User u) {
        return J.m("token", r.st.login(u), "checkMobile", u.mobile == null || u.mobile.isEmpty() ? 0 : 1,
                "unionUserId", "", "headImgUrl", r.img(u.avatar), "nickName", u.nickname, "userId", u.uid);
    }

    static Map<String, Object> userBean(Req r, State.User u) {
        long now = System.currentTimeMillis();
        int[] counts = new int[4];
        long[] last = new long[4];
        for (State.Card c : u.cards) {
            // counted by the list that shows them: 1 rate coupons (30), 2 money off (20), 3 free-shipping cards (50)
            int k = NApiCard.code(c.type) == 30 ? 1 : NApiCard.code(c.type) == 20 ? 2 : 3;
            if (c.status == 0 && c.expire > now) {
                counts[k]++;
                last[k] = last[k] == 0 ? c.expire : Math.min(last[k], c.expire);
            }
        }
        int pay = 0, ship = 0, receive = 0, comment = 0, refund = 0;
        for (State.Order o : u.orders) {
            if (o.deleted) {
                continue;
            }
            pay += o.status == 1 ? 1 : 0;
            ship += o.status == 2 ? 1 : 0;
            receive += o.status == 3 ? 1 : 0;
            comment += o.status == 4 && o.items.stream().anyMatch(i -> !i.commented) ? 1 : 0;
            refund += (int) o.returns.stream().filter(x -> x.status < 4).count();
        }
        long birthday = 0;
        try {
            // the seed writes a date, the app's profile screen sends milliseconds
            birthday = u.birthday == null || u.birthday.isEmpty() ? 0 : u.birthday.matches("\\d+") ? Long.parseLong(u.birthday)
                    : new SimpleDateFormat("yyyy-MM-dd").parse(u.birthday).getTime();
        } catch (Exception ignored) {
            // no birthday
        }
        // the member level follows the growth value (rankPoints): the highest level reached, and
        // the points of the next one (the top level's own at the top)
        int levelId = 0;
        int next = 0;
        for (com.google.gson.JsonElement e : r.st.extra.get("memberLevels").getAsJsonArray()) {
            int p = e.getAsJsonObject().get("points").getAsInt();
            if (p <= u.rankPoints) {
                levelId = e.getAsJsonObject().get("levelid").getAsInt();
                next = p;
            } else if (next <= u.rankPoints) {
                next = p;
            }
        }
        Map<String, Object> m = new LinkedHashMap<>(J.m("uid", u.uid, "userId", u.uid, "mobile", u.mobile, "nickname", u.nickname,
                "birthday", birthday, "sex", u.sex, "comefrom", "app", "levelid", levelId, "regTime", u.regTime,
                "lastTime", now, "points", u.points, "rankPoints", u.rankPoints, "nextLevelPoints", next, "growvalue", u.rankPoints,
                "bgCardNo", u.vipCards.isEmpty() ? "" : u.vipCards.get(0), "bindBgPay", !u.coinPwd.isEmpty(),
                "packageCount", counts[2], "couponCount", counts[1], "freeCardCount", counts[3],
                "packageLastDate", last[2], "couponLastDate", last[1], "freeLastDate", last[3],
                "collectionGoodsCount", u.favourites.size(), "collectionBrandCount", 0, "browsinHistory", u.history.size(),
                "expirePoints", 0, "pointStatus", 1, "openId", "", "unionId", String.valueOf(r.st.bag.getOrDefault("wx:" + u.uid, "")),
                "avatarUrl", r.img(u.avatar)));
        m.put("orderStatusCountMap", J.m("waitPayCount", pay, "waitShipCount", ship, "waitReceiveCount", receive,
                "waitComment", comment, "refundCount", refund));
        return m;
    }

    // ---------------- sign-in ----------------

    private static int streak(State.User u) {
        int n = 0;
        long day = System.currentTimeMillis();
        if (!u.signDays.contains(State.day(day))) {
            day -= 86400000L;
        }
        while (u.signDays.contains(State.day(day))) {
            n++;
            day -= 86400000L;
        }
        return n;
    }

    /** Points for the n-th day in a row: 5, then one more each day, at most 10. */
    private static int award(int n) {
        return Math.min(10, 4 + Math.max(1, n));
    }

    private static Map<String, Object> signInfo(Req r, State.User u) {
        String today = State.day(System.currentTimeMillis());
        Map<String, Integer> map = new LinkedHashMap<>();
        int count = 0;
        for (String d : u.signDays) {
            if (d.startsWith(today.substring(0, 8))) {
                map.put(String.valueOf(Integer.parseInt(d.substring(8))), 1);
                count++;
            }
        }
        int streak = streak(u);
        boolean signed = u.signDays.contains(today);
        int next = award(signed ? streak + 1 : streak + 1);
        return J.m("maxDay", Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH), "signCount", count,
                "signMap", map, "currentTime", today, "continuousCount", streak, "countDown", 7 - streak % 7,
                "awardType", 1, "awardTypeStr", "积分", "awardNo", next,
                "tips_str1", "已连续签到" + streak + "天", "tips_str2", (signed ? "明天" : "今天") + "签到可得" + next + "积分",
                "tips_str3", "连续签到7天额外奖励20积分", "points", u.points, "points_url", "app/page/usercenter/integralStore");
    }

    private static Object signIn(Req r) {
        State.User u = r.needUser();
        String today = State.day(System.currentTimeMillis());
        if (u.signDays.contains(today)) {
            throw new ShopServer.Fail("今天已签到");
        }
        u.signDays.add(today);
        int streak = streak(u);
        int got = award(streak) + (streak % 7 == 0 ? 20 : 0);
        u.addPoints(got, "签到奖励");
        Map<String, Object> m = J.m("signCount", u.signDays.size(), "continuousCount", streak, "awardNo", got,
                "countDown", 7 - streak % 7, "maxDay", Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH),
                "awardType", 1, "currentTime", today, "points", u.points, "points_url", "app/page/usercenter/integralStore",
                "tips_str1", "签到成功，获得" + got + "积分", "status", 1);
        return m;
    }

    // ---------------- addresses ----------------

    static Map<String, Object> address(Req r, State.Address a, Double shippingFee) {
        return J.m("addressId", a.addressId, "consignee", a.consignee, "mobile", a.mobile,
                "provinceCode", a.provinceCode, "provinceName", a.provinceName, "cityCode", a.cityCode, "cityName", a.cityName,
                "districtCode", a.districtCode, "districtName", a.districtName, "address", a.address, "zipcode", a.zipcode,
                "isdefault", a.isdefault, "checked", a.isdefault,
                "shippingFee", shippingFee == null ? r.st.freightFee("T1", a.provinceName, 0) : shippingFee);
    }

    /** Deletes the user's address addressId (N's book and O's); the first left becomes the default. */
    static void deleteAddress(Req r) {
        State.User u = r.needUser();
        State.Address a = u.address(r.s("addressId", ""));
        if (a == null) {
            throw new ShopServer.Fail("地址不存在");
        }
        u.addresses.remove(a);
        if (a.isdefault && !u.addresses.isEmpty()) {
            u.addresses.get(0).isdefault = true;
        }
    }

    private static Object addOrEdit(Req r) {
        State.User u = r.needUser();
        if (!r.has("consignee") || !r.has("mobile") || !r.has("address")) {
            throw new ShopServer.Fail("请填写完整的收货信息");
        }
        State.Address a = r.has("addressId") ? u.address(r.s("addressId")) : null;
        if (a == null) {
            if (r.has("addressId")) {
                throw new ShopServer.Fail("地址不存在");
            }
            a = new State.Address();
            a.addressId = String.valueOf(++r.st.seq);
            u.addresses.add(a);
        }
        a.consignee = r.s("consignee");
        a.mobile = r.s("mobile");
        a.address = r.s("address");
        a.provinceCode = r.s("provinceCode", "");
        a.provinceName = r.s("provinceName", "");
        a.cityCode = r.s("cityCode", "");
        a.cityName = r.s("cityName", "");
        a.districtCode = r.s("districtCode", "");
        a.districtName = r.s("districtName", "");
        a.zipcode = r.s("zipcode", "");
        boolean def = "true".equals(r.s("isdefault")) || "1".equals(r.s("isdefault")) || u.addresses.size() == 1;
        if (def) {
            for (State.Address x : u.addresses) {
                x.isdefault = false;
            }
        }
        a.isdefault = def || a.isdefault;
        return a.addressId;
    }
}
