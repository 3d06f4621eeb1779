/*
 * Holds a user profile: identity strings, birthday and activity times as longs, point and level
 * counters, per-type counts with their last dates, collection counts, an avatar URL and a nested
 * bean of counts per order status. Every accessor reads or writes one field directly with no
 * checks, and the only object-valued field besides the Strings is the nested
 * OrderStatusCountMapBean, which stays null until setOrderStatusCountMap runs. No constructor is
 * declared, so instances start with null Strings, 0 numbers and false for bindBgPay.
 */
package com.mireno.activity.ui.entity;

public class UserBean {

    /**
     * The field is named uid but its accessors are getUserId and setUserId, so a mapper that reads
     * fields sees uid while one that uses JavaBeans accessors sees userId; renaming either side
     * changes which name such a tool matches.
     */
    private String uid;
    private String mobile;
    private String nickname;
    /**
     * Dates and times are stored as raw long values with no conversion here; 0 means unset and
     * cannot be told apart from a stored 0.
     */
    private long birthday;
    private int sex;
    private String comefrom;
    private int levelid;
    private long regTime;
    private long lastTime;
    /**
     * Point, level and growth counters are independent ints; nothing here computes nextLevelPoints
     * from rankPoints or keeps points from going negative.
     */
    private int points;
    private int rankPoints;
    private int nextLevelPoints;
    private int growvalue;
    private String bgCardNo;
    /**
     * Defaults to false; read through isBindBgPay.
     */
    private boolean bindBgPay;
    /**
     * Each count here has a separate last-date long below it, and no accessor ties a count of 0 to
     * a last date of 0.
     */
    private int packageCount;
    private int couponCount;
    private int freeCardCount;
    private long packageLastDate;
    private long couponLastDate;
    private long freeLastDate;
    private int collectionGoodsCount;
    private int collectionBrandCount;
    private int browsinHistory;
    private int expirePoints;
    /**
     * Null until set, so a chained read such as getOrderStatusCountMap().getWaitPayCount() throws
     * NullPointerException on a bean that never received it.
     */
    private OrderStatusCountMapBean orderStatusCountMap;
    private int pointStatus;
    /**
     * openId and unionId are plain Strings with no link checked between them; each is null until
     * its own setter runs.
     */
    private String openId;
    private String unionId;

    public int getExpirePoints() {
        return expirePoints;
    }

    public void setExpirePoints(int expirePoints) {
        this.expirePoints = expirePoints;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getUnionId() {
        return unionId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public int getPointStatus() {
        return pointStatus;
    }

    public void setPointStatus(int pointStatus) {
        this.pointStatus = pointStatus;
    }

    /**
     * Returns uid as stored, null until setUserId runs.
     */
    public String getUserId() {
        return uid;
    }

    public void setUserId(String uid) {
        this.uid = uid;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public long getBirthday() {
        return birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getComefrom() {
        return comefrom;
    }

    public void setComefrom(String comefrom) {
        this.comefrom = comefrom;
    }

    public int getLevelid() {
        return levelid;
    }

    public void setLevelid(int levelid) {
        this.levelid = levelid;
    }

    public long getRegTime() {
        return regTime;
    }

    public void setRegTime(long regTime) {
        this.regTime = regTime;
    }

    public long getLastTime() {
        return lastTime;
    }

    public void setLastTime(long lastTime) {
        this.lastTime = lastTime;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public int getRankPoints() {
        return rankPoints;
    }

    public void setRankPoints(int rankPoints) {
        this.rankPoints = rankPoints;
    }

    public int getNextLevelPoints() {
        return nextLevelPoints;
    }

    public void setNextLevelPoints(int nextLevelPoints) {
        this.nextLevelPoints = nextLevelPoints;
    }

    public int getGrowvalue() {
        return growvalue;
    }

    public void setGrowvalue(int growvalue) {
        this.growvalue = growvalue;
    }

    public String getBgCardNo() {
        return bgCardNo;
    }

    public void setBgCardNo(String bgCardNo) {
        this.bgCardNo = bgCardNo;
    }

    public boolean isBindBgPay() {
        return bindBgPay;
    }

    public void setBindBgPay(boolean bindBgPay) {
        this.bindBgPay = bindBgPay;
    }

    public int getPackageCount() {
        return packageCount;
    }

    public void setPackageCount(int packageCount) {
        this.packageCount = packageCount;
    }

    public int getCouponCount() {
        return couponCount;
    }

    public void setCouponCount(int couponCount) {
        this.couponCount = couponCount;
    }

    public int getFreeCardCount() {
        return freeCardCount;
    }

    public void setFreeCardCount(int freeCardCount) {
        this.freeCardCount = freeCardCount;
    }

    public long getPackageLastDate() {
        return packageLastDate;
    }

    public void setPackageLastDate(long packageLastDate) {
        this.packageLastDate = packageLastDate;
    }

    public long getCouponLastDate() {
        return couponLastDate;
    }

    public void setCouponLastDate(long couponLastDate) {
        this.couponLastDate = couponLastDate;
    }

    public long getFreeLastDate() {
        return freeLastDate;
    }

    public void setFreeLastDate(long freeLastDate) {
        this.freeLastDate = freeLastDate;
    }

    public int getCollectionGoodsCount() {
        return collectionGoodsCount;
    }

    public void setCollectionGoodsCount(int collectionGoodsCount) {
        this.collectionGoodsCount = collectionGoodsCount;
    }

    public int getCollectionBrandCount() {
        return collectionBrandCount;
    }

    public void setCollectionBrandCount(int collectionBrandCount) {
        this.collectionBrandCount = collectionBrandCount;
    }

    public int getBrowsinHistory() {
        return browsinHistory;
    }

    public void setBrowsinHistory(int browsinHistory) {
        this.browsinHistory = browsinHistory;
    }

    /**
     * Returns the stored nested object itself, so setting a count on the result changes this
     * bean's data.
     */
    public OrderStatusCountMapBean getOrderStatusCountMap() {
        return orderStatusCountMap;
    }

    public void setOrderStatusCountMap(OrderStatusCountMapBean orderStatusCountMap) {
        this.orderStatusCountMap = orderStatusCountMap;
    }


    /**
     * Static, so it holds no reference to an enclosing UserBean and can be created with new
     * UserBean.OrderStatusCountMapBean() on its own; its five int counts start at 0 and are only
     * read and written through its plain accessors.
     */
    public static class OrderStatusCountMapBean {
        private int refundCount;
        private int waitComment;
        private int waitPayCount;
        private int waitReceiveCount;
        private int waitShipCount;

        public int getWaitComment() {
            return waitComment;
        }

        public void setWaitComment(int waitComment) {
            this.waitComment = waitComment;
        }

        public int getRefundCount() {
            return refundCount;
        }

        public void setRefundCount(int refundCount) {
            this.refundCount = refundCount;
        }

        public int getWaitReceiveCount() {
            return waitReceiveCount;
        }

        public void setWaitReceiveCount(int waitReceiveCount) {
            this.waitReceiveCount = waitReceiveCount;
        }

        public int getWaitShipCount() {
            return waitShipCount;
        }

        public void setWaitShipCount(int waitShipCount) {
            this.waitShipCount = waitShipCount;
        }

        public int getWaitPayCount() {
            return waitPayCount;
        }

        public void setWaitPayCount(int waitPayCount) {
            this.waitPayCount = waitPayCount;
        }
    }

    /**
     * Declared after the nested class but still an ordinary instance field of UserBean, null until
     * setAvatarUrl runs; its place in the source does not affect the accessors.
     */
    private String avatarUrl;


    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }
}
