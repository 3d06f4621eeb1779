/*
 * Carries a WeChat user profile as one serializable value: openid and unionid identifiers,
 * nickname, a headimgurl string, language, country, province, city and an int sex code. Setters
 * store their arguments unchanged and getters return them. Compared with ResultQqUserBean, it keys
 * on openid instead of appid and adds language and country, so the two types cannot be used in
 * place of each other.
 */
package com.talnetra.bg.bean.member;

import java.io.Serializable;

public class ResultWxUserBean implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * openid and unionid are separate fields, and nothing here requires either one to be set or
     * links the two.
     */
    private String openid;
    private String unionid;
    private String nickname;
    private String headimgurl;
    private String language;
    private String country;
    private String province;
    private String city;
    /**
     * A primitive int, so an unset sex reads as 0, the same as an explicit 0.
     */
    private int sex;

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

}
