/*
 * Keeps the current user's PersonCenterBean in a static field backed by SPUtil storage under the
 * userinfo key, and derives the user id and a JSON summary of user fields from it. Every read goes
 * through getPersonCenterBean, which reloads from storage whenever the memory copy is null.
 * update() drops that copy to force the reload, and each save writes both memory and storage.
 */
package com.mireno.activity.ui.data;

import android.text.TextUtils;

import com.blankj.utilcode.util.StringUtils;
import com.mireno.activity.ui.entity.PersonCenterBean;
import com.mireno.activity.util.SPUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public class UserService {

    /**
     * Storage key shared by the save and load paths.
     */
    public final static String DATA_USERINFO = "userinfo";

    /**
     * 个人数据 {@link PersonCenterBean}
     */
    private static PersonCenterBean personCenterBean;


    /**
     * 将数据缓存至内存及硬盘 {@link SPUtil}
     *
     * @param personCenterBean 数据
     */
    public static void savePersonCenterBean(PersonCenterBean personCenterBean) {
        UserService.personCenterBean = personCenterBean;
        SPUtil.putObject(DATA_USERINFO, personCenterBean);
    }

    /**
     * 获取用户信息 {@link SPUtil}
     *
     * @return PersonCenterBean
     */
    public static PersonCenterBean getPersonCenterBean() {
        // Loads from storage only when the memory copy is null; if storage holds nothing, this
        // returns null and the next call tries again.
        if (personCenterBean == null) {
            personCenterBean = SPUtil.getObject(DATA_USERINFO, PersonCenterBean.class);
        }
        return personCenterBean;
    }

    public static void saveId(String userId) {
        // Empty or null ids are ignored and nothing is saved.
        if (StringUtils.isEmpty(userId)) {
            return;
        }
        PersonCenterBean personCenterBean = getPersonCenterBean();
        if (personCenterBean == null) {
            personCenterBean = new PersonCenterBean();
        }
        // A fresh UserVo holding only the id replaces the old one, so any stored nickname, gender,
        // mobile or type is dropped.
        PersonCenterBean.UserVoBean userVoBean = new PersonCenterBean.UserVoBean();
        userVoBean.setId(userId);
        personCenterBean.setUserVo(userVoBean);
        savePersonCenterBean(personCenterBean);
    }

    public static String getUserId() {
        PersonCenterBean personCenterBean = getPersonCenterBean();
        // Returns an empty string, never null, when the user, its UserVo or its id is missing.
        if (personCenterBean != null && personCenterBean.getUserVo() != null && !StringUtils.isEmpty(personCenterBean.getUserVo().getId())) {
            return personCenterBean.getUserVo().getId();
        }
        return "";
    }


    /**
     * 获取用户对象
     */
    public static PersonCenterBean.UserVoBean getUserBean() {
        PersonCenterBean personCenterBean = getPersonCenterBean();
        if(null!=personCenterBean){
            return personCenterBean.getUserVo();
        }else{
            return null;
        }
    }

    public static void update() {
        // Clears only the memory copy; stored data stays, and the next read reloads it.
        personCenterBean = null;
    }


    /**
     * 用户相关信息（选填字段信息，精确到用户数据）
     *
     * @return JSON数组字符串
     */
    public static String userInfoData() {

        PersonCenterBean personCenterBean = getPersonCenterBean();
        if (null == personCenterBean || null == personCenterBean.getUserVo()) {
            // Null rather than an empty array when there is no user data.
            return null;
        }
        JSONArray userInfoArray = new JSONArray();
        //兼容后台数据缺失的情况
        String nickNameString = personCenterBean.getUserVo().getNickName();
        nickNameString = StringUtils.isEmpty(nickNameString) ? "" : nickNameString;
        // The nickname is sent under the key userId; a missing nickname becomes an empty string.
        userInfoArray.put(userInfoDataItem("userId", nickNameString, false, 0, "用户名", null));

        String sex = "保密";
        if (!StringUtils.isEmpty(personCenterBean.getUserVo().getGender())) {
            // Gender 0 gives 男, 1 gives 女, and any other number or an empty value keeps 保密; a
            // non-numeric gender makes Integer.valueOf throw NumberFormatException.
            int gender = Integer.valueOf(personCenterBean.getUserVo().getGender());
            if (gender == 0) {
                sex = "男";
            } else if (gender == 1) {
                sex = "女";
            }
        }
        userInfoArray.put(userInfoDataItem("sex", sex, false, 2, "性别", null));

        //手机号
        if (!StringUtils.isEmpty(personCenterBean.getUserVo().getMobile())) {
            String phoneNumber = personCenterBean.getUserVo().getMobile();
            // The mobile entry is added only when a number is present, so the array has three or
            // four items.
            userInfoArray.put(userInfoDataItem("mobile_phone", phoneNumber, false, 2, "手机号", null));
        }

        //用户类型
        String userTypeString;
        int userType = Integer.valueOf(personCenterBean.getUserVo().getType());
        // Types 0, 1 and 2 pick a label; any other number leaves an empty label, which is still
        // added.
        userTypeString = userType == 0 ? "消费者" : "";
        if (userType == 1) {
            userTypeString = "普通推手 ";
        }
        if (userType == 2) {
            userTypeString = "企业推手";
        }
        userTypeString = StringUtils.isEmpty(userTypeString) ? "" : userTypeString;
        userInfoArray.put(userInfoDataItem("userType", userTypeString, false, 5, "用户类型", null));

        return userInfoArray.toString();
    }


    /**
     * Only key and value are always set. Hidden is added only when true, index only when
     * non-negative, and label and href only when non-empty.
     */
    public static JSONObject userInfoDataItem(String key, Object value, boolean hidden, int index, String label, String href) {
        JSONObject jsonObject = new JSONObject();
        // JSONObject.put declares JSONException; it is caught and ignored, so a failing put
        // returns the object with whatever keys were already added.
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
