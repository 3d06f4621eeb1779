/*
 * Keeps the signed-in user's profile in a static in-memory copy backed by SPUtil storage, and
 * derives display values from it. cacheUserInfo writes both copies, while getUserInfo reads
 * memory, then storage, then falls back to a blank bean, so callers get a non-null object. Login
 * state is judged only from the stored "apptoken" string, which is separate from the profile, and
 * clearCache empties both. userInfoData turns the profile into a JSON array of key/value rows
 * built by userInfoDataItem.
 */
package com.mireno.activity;

import android.text.TextUtils;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.mireno.activity.ui.entity.UserBean;
import com.mireno.activity.util.SPUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public class UserCenter {
    /**
     * Filled lazily; null means the next getUserInfo rereads storage.
     */
    private static UserBean userInfo;
    /**
     * Held only in memory and never written to storage, so it starts as false each time the
     * process starts.
     */
    private static boolean isModifyHead;

    public static void cacheUserInfo(UserBean info) {
        userInfo = info;
        SPUtil.putObject("userInfo", info);
    }

    /**
     * The blank bean made as a last resort is kept in memory but not saved, so real data still
     * needs cacheUserInfo to be persisted.
     */
    public static UserBean getUserInfo() {
        if (userInfo == null) {
            userInfo = SPUtil.getObject("userInfo", UserBean.class);
        }

        if (userInfo == null) {
            userInfo = new UserBean();
        }
        return userInfo;
    }

    public static String getUserId() {
        try {
            return getUserInfo().getUserId();
        } catch (Exception e) {
            return "";
        }
    }

    public static boolean isIsModifyHead() {
        return isModifyHead;
    }

    public static void setIsModifyHead(boolean isModifyHead) {
        UserCenter.isModifyHead = isModifyHead;
    }

    public static String getUserAvatar() {
        return getUserInfo().getAvatarUrl();
    }

    public static void clearCache() {
        // Clearing the memory copy forces the next getUserInfo to go back to storage.
        userInfo = null;
        SPUtil.getInstance().put("apptoken", "");
        SPUtil.putObject("userInfo", null);

    }

    public static boolean isLogin() {
        // Only the token decides login; a cached profile without a token still counts as logged
        // out.
        return !StringUtils.isTrimEmpty(SPUtil.getInstance().getString("apptoken"));
    }

    public static boolean isBindBgPay() {
        return getUserInfo().isBindBgPay();
    }

    /**
     * A nickname with non-blank text wins. Otherwise the user id is shaped for display: blank
     * gives "", Chinese text is returned as is, and a phone-like id is masked. Anything else gets
     * its first letter uppercased and is cut to 12 characters, so "abcdefghijklmn" becomes
     * "Abcdefghijkl".
     */
    public static String getUserName() {
        UserBean userInfo = getUserInfo();

        if (StringUtils.isTrimEmpty(userInfo.getNickname())) {

            String userName = userInfo.getUserId();

            if (StringUtils.isTrimEmpty(userName)) {
                return "";
            } else if (RegexUtils.isZh(userName)) {
                return userName;
            } else if (RegexUtils.isMobileSimple(userName)) {
                return getSecretPhone(userName);
            } else {
                userName = StringUtils.upperFirstLetter(userName);
                if (StringUtils.length(userName) > 12) {
                    userName = userName.substring(0, 12);
                }
                // An id starting with "M" and long enough keeps the prefix and masks the rest as a phone number.
                if (userName.startsWith("M") && userName.length() >= 8) {
                    // E.g. "M1234567890" keeps "M" and masks "1234567890", giving "M123****890".
                    return "M" + getSecretPhone(userName.substring(1));
                }
                return userName;
            }

        } else {
            return userInfo.getNickname();
        }
    }

    /**
     * Keeps the first three characters and everything from index 7, replacing the four at indices
     * 3 to 6 with asterisks: "13812345678" becomes "138****5678".
     */
    private static String getSecretPhone(String userName) {
        return userName.substring(0, 3) + "****" + userName.substring(7);
    }

    public static String userInfoData() {
        UserBean user = getUserInfo();

        if (user == null) {
            return null;
        }

        JSONArray jsonArray = new JSONArray();

        String userName = user.getNickname();
        userName = StringUtils.isEmpty(userName) ? "" : userName;
        jsonArray.put(userInfoDataItem("userId", userName, false, 0, "用户名", null));

        // Codes 1 and 2 pick the two sex labels; any other value, including 0, shows the third
        // label.
        int sex = user.getSex();
        jsonArray.put(userInfoDataItem("sex", sex == 1 ? "男" : sex == 2 ? "女" : "保密", false, 2, "性别", null));

        // The phone row is left out entirely when there is no mobile number.
        if (!StringUtils.isEmpty(user.getMobile())) {
            jsonArray.put(userInfoDataItem("mobile_phone", user.getMobile(), false, 2, "手机号", null));
        }

        jsonArray.put(userInfoDataItem("userType", "消费者", false, 5, "用户类型", null));

        return jsonArray.toString();
    }

    /**
     * Builds one row. Key and value are always set; "hidden" only when true, "index" only when
     * non-negative, and "label" and "href" only when non-empty. A JSON error is swallowed and the
     * partly filled object is returned.
     */
    public static JSONObject userInfoDataItem(String key, Object value, boolean hidden, int index, String label, String href) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("key", key);
            jsonObject.put("value", value);

            if (hidden) {
                jsonObject.put("hidden", true);
            }

            if (index >= 0) {
                jsonObject.put("index", index);
            }

            if (!TextUtils.isEmpty(label)) {
                jsonObject.put("label", label);
            }

            if (!TextUtils.isEmpty(href)) {
                jsonObject.put("href", href);
            }
        } catch (Exception e) {
        }
        return jsonObject;
    }
}
