/*
 * Holds a response with an activity end time as a long, a help id, a status code and a nested
 * HelpActivityInfoBean describing the activity itself. The nested bean keeps its id, counts and
 * type codes as ints, while its start, end, create and update times are strings, so any date
 * handling is left to the caller. Both classes are plain mutable beans: getters return what the
 * setters stored, with no parsing or checks.
 */
package com.mireno.activity.ui.entity;

public class LaxinResponse {
    /**
     * Kept as a long, while the nested startTime and endTime are strings, so comparing the two
     * needs the strings parsed first.
     */
    private long actEndDate;
    private String helpId;
    /**
     * Null until set, so callers reading nested fields through getHelpActivityInfo() need to check
     * for null first.
     */
    private HelpActivityInfoBean helpActivityInfo;
    /**
     * This outer status and HelpActivityInfoBean.status are separate ints, each set on its own;
     * changing one never changes the other.
     */
    private int status;

    public long getActEndDate() {
        return actEndDate;
    }

    public void setActEndDate(long actEndDate) {
        this.actEndDate = actEndDate;
    }

    public String getHelpId() {
        return helpId;
    }

    public void setHelpId(String helpId) {
        this.helpId = helpId;
    }

    public HelpActivityInfoBean getHelpActivityInfo() {
        return helpActivityInfo;
    }

    public void setHelpActivityInfo(HelpActivityInfoBean helpActivityInfo) {
        this.helpActivityInfo = helpActivityInfo;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * A static nested class, so an instance can be created and set on its own without an enclosing
     * LaxinResponse.
     */
    public static class HelpActivityInfoBean {
        private int id;
        /**
         * Times are stored as strings in whatever format the setter receives. Nothing here parses
         * or orders startTime and endTime.
         */
        private String startTime;
        private String endTime;
        /**
         * An int day count with default 0. The setter takes any int, including 0 or negative
         * values.
         */
        private int actExpiryDay;
        private String posterUrl;
        private String promoterGiftUrl;
        private String helperGiftUrl;
        /**
         * Any int is accepted, and it starts at 0 if never set.
         */
        private int helpNum;
        /**
         * The promoter and helper sides each have a gift type, a gift string and a gift URL. The
         * setters change one field at a time, so updating one side means setting all three.
         */
        private int promoterGiftType;
        private int helperGiftType;
        private String promoterGift;
        private String helperGift;
        private int status;
        /**
         * createUser, createDate, lastUpdateUser and lastUpdateDate are four independent strings.
         * No setter updates the last-update pair automatically when another field changes.
         */
        private String createUser;
        private String createDate;
        private String lastUpdateUser;
        private String lastUpdateDate;
        private String actDec;
        /**
         * actDec and adDesc are two separate description strings; setting one leaves the other
         * untouched.
         */
        private String adDesc;
        /**
         * shareImage, shareWord and the URL fields are plain strings, and nothing here checks that
         * a URL is well formed.
         */
        private String shareImage;
        private String shareWord;
        private String backgroundUrl;
        private String awardUrl;
        private String interestsUrl;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public int getActExpiryDay() {
            return actExpiryDay;
        }

        public void setActExpiryDay(int actExpiryDay) {
            this.actExpiryDay = actExpiryDay;
        }

        public String getPosterUrl() {
            return posterUrl;
        }

        public void setPosterUrl(String posterUrl) {
            this.posterUrl = posterUrl;
        }

        public String getPromoterGiftUrl() {
            return promoterGiftUrl;
        }

        public void setPromoterGiftUrl(String promoterGiftUrl) {
            this.promoterGiftUrl = promoterGiftUrl;
        }

        public String getHelperGiftUrl() {
            return helperGiftUrl;
        }

        public void setHelperGiftUrl(String helperGiftUrl) {
            this.helperGiftUrl = helperGiftUrl;
        }

        public int getHelpNum() {
            return helpNum;
        }

        public void setHelpNum(int helpNum) {
            this.helpNum = helpNum;
        }

        public int getPromoterGiftType() {
            return promoterGiftType;
        }

        public void setPromoterGiftType(int promoterGiftType) {
            this.promoterGiftType = promoterGiftType;
        }

        public int getHelperGiftType() {
            return helperGiftType;
        }

        public void setHelperGiftType(int helperGiftType) {
            this.helperGiftType = helperGiftType;
        }

        public String getPromoterGift() {
            return promoterGift;
        }

        public void setPromoterGift(String promoterGift) {
            this.promoterGift = promoterGift;
        }

        public String getHelperGift() {
            return helperGift;
        }

        public void setHelperGift(String helperGift) {
            this.helperGift = helperGift;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getCreateUser() {
            return createUser;
        }

        public void setCreateUser(String createUser) {
            this.createUser = createUser;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getLastUpdateUser() {
            return lastUpdateUser;
        }

        public void setLastUpdateUser(String lastUpdateUser) {
            this.lastUpdateUser = lastUpdateUser;
        }

        public String getLastUpdateDate() {
            return lastUpdateDate;
        }

        public void setLastUpdateDate(String lastUpdateDate) {
            this.lastUpdateDate = lastUpdateDate;
        }

        public String getActDec() {
            return actDec;
        }

        public void setActDec(String actDec) {
            this.actDec = actDec;
        }

        public String getAdDesc() {
            return adDesc;
        }

        public void setAdDesc(String adDesc) {
            this.adDesc = adDesc;
        }

        public String getShareImage() {
            return shareImage;
        }

        public void setShareImage(String shareImage) {
            this.shareImage = shareImage;
        }

        public String getShareWord() {
            return shareWord;
        }

        public void setShareWord(String shareWord) {
            this.shareWord = shareWord;
        }

        public String getBackgroundUrl() {
            return backgroundUrl;
        }

        public void setBackgroundUrl(String backgroundUrl) {
            this.backgroundUrl = backgroundUrl;
        }

        public String getAwardUrl() {
            return awardUrl;
        }

        public void setAwardUrl(String awardUrl) {
            this.awardUrl = awardUrl;
        }

        public String getInterestsUrl() {
            return interestsUrl;
        }

        public void setInterestsUrl(String interestsUrl) {
            this.interestsUrl = interestsUrl;
        }
    }
}
