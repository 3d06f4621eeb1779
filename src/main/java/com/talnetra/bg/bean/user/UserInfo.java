/*
 * Holds one user's profile and account summary: identity fields, contact and personal details,
 * level and points, money, several counts, check flags and a list of UserOrderCountBean entries.
 * Fields are set and read through plain accessors without checks. Some numbers are boxed Integer
 * or Double and read null when unset, while others are primitive int or long and read 0, so
 * callers must treat the two groups differently.
 */
package com.talnetra.bg.bean.user;

import java.io.Serializable;
import java.util.List;

public class UserInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    private String userId;
    /**
     * nid is a primitive long kept beside the String userId; the two identifiers are held
     * separately, and nothing here keeps them consistent.
     */
    private long nid;
    private String userName;
    private String password;
    private String nickName;
    private String realName;
    private String mobile;
    private String email;
    /**
     * birthday and lastTime are Strings, so their date format is set by whatever fills them; this
     * class does not parse them.
     */
    private String birthday;
    /**
     * sex is a primitive int, so an unset value reads 0 and cannot be told apart from an explicit
     * 0.
     */
    private int sex;
    private Integer userType;
    private Integer levelId;
    private String levelName;
    /**
     * points is a boxed Integer that can be null, while crmPoints is a primitive int that reads 0
     * when unset; the two point totals are held separately.
     */
    private Integer points;
    private int crmPoints;
    /**
     * userMoney is a boxed Double, so null means unset, and amounts are binary floating point, for
     * example 0.1 is not held exactly.
     */
    private Double userMoney;
    /**
     * The boxed counts (couponCount, packageCount, freeCardCount and the two collection counts)
     * read null when never set, and unboxing a null one into an int throws NullPointerException.
     */
    private Integer couponCount;
    private Integer packageCount;
    private Integer freeCardCount;
    /**
     * checkMobile and checkEmail are ints rather than booleans, so their values are defined by
     * whatever sets them; both read 0 when unset.
     */
    private int checkMobile;
    private int checkEmail;
    private Integer collectionBrandCount;
    private Integer collectionGoodsCount;
    private int groupId;
    /**
     * bindedCardCount is a primitive int, unlike the boxed counts above, so it reads 0 when unset
     * rather than null.
     */
    private int bindedCardCount;
    private String bgCardNo;
    private String lastTime;
    /**
     * onlineServiceAnd is a plain int with no boolean accessor, and the meaning of its values is
     * set outside this class.
     */
    private int onlineServiceAnd;
    /**
     * The list is held by reference: getUserListOrderCount returns the same list that was set, so
     * a caller's later changes to it show in this object; it is null until set.
     */
    private List<UserOrderCountBean> userListOrderCount;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public long getNid() {
        return nid;
    }

    public void setNid(long nid) {
        this.nid = nid;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public Integer getUserType() {
        return userType;
    }

    public void setUserType(Integer userType) {
        this.userType = userType;
    }

    public Integer getLevelId() {
        return levelId;
    }

    public void setLevelId(Integer levelId) {
        this.levelId = levelId;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public Integer getPoints() {
        return points;
    }

    public void setPoints(Integer points) {
        this.points = points;
    }

    public int getCrmPoints() {
        return crmPoints;
    }

    public void setCrmPoints(int crmPoints) {
        this.crmPoints = crmPoints;
    }

    public Double getUserMoney() {
        return userMoney;
    }

    public void setUserMoney(Double userMoney) {
        this.userMoney = userMoney;
    }

    public Integer getCouponCount() {
        return couponCount;
    }

    public void setCouponCount(Integer couponCount) {
        this.couponCount = couponCount;
    }

    public Integer getPackageCount() {
        return packageCount;
    }

    public void setPackageCount(Integer packageCount) {
        this.packageCount = packageCount;
    }

    public Integer getFreeCardCount() {
        return freeCardCount;
    }

    public void setFreeCardCount(Integer freeCardCount) {
        this.freeCardCount = freeCardCount;
    }

    public int getCheckMobile() {
        return checkMobile;
    }

    public void setCheckMobile(int checkMobile) {
        this.checkMobile = checkMobile;
    }

    public int getCheckEmail() {
        return checkEmail;
    }

    public void setCheckEmail(int checkEmail) {
        this.checkEmail = checkEmail;
    }

    public Integer getCollectionBrandCount() {
        return collectionBrandCount;
    }

    public void setCollectionBrandCount(Integer collectionBrandCount) {
        this.collectionBrandCount = collectionBrandCount;
    }

    public Integer getCollectionGoodsCount() {
        return collectionGoodsCount;
    }

    public void setCollectionGoodsCount(Integer collectionGoodsCount) {
        this.collectionGoodsCount = collectionGoodsCount;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public int getBindedCardCount() {
        return bindedCardCount;
    }

    public void setBindedCardCount(int bindedCardCount) {
        this.bindedCardCount = bindedCardCount;
    }

    public String getBgCardNo() {
        return bgCardNo;
    }

    public void setBgCardNo(String bgCardNo) {
        this.bgCardNo = bgCardNo;
    }

    public String getLastTime() {
        return lastTime;
    }

    public void setLastTime(String lastTime) {
        this.lastTime = lastTime;
    }

    public int getOnlineServiceAnd() {
        return onlineServiceAnd;
    }

    public void setOnlineServiceAnd(int onlineServiceAnd) {
        this.onlineServiceAnd = onlineServiceAnd;
    }

    public List<UserOrderCountBean> getUserListOrderCount() {
        return userListOrderCount;
    }

    public void setUserListOrderCount(List<UserOrderCountBean> userListOrderCount) {
        this.userListOrderCount = userListOrderCount;
    }

}
