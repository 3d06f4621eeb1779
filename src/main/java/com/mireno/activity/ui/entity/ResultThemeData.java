/*
 * Groups one theme's result data: a plate record of type ResultByThemeCode, a MallThemeListBean
 * holding the theme's settings, a goods count and a list of DescBean sections. Every field is read
 * and written through plain accessors, with no checks, copying or derived values, so whatever
 * fills the object decides what each getter returns. Object fields start null and goodsNum starts
 * at 0 until a setter runs, so readers must handle a missing plate, theme or section list.
 */
package com.mireno.activity.ui.entity;

import java.util.List;

public class ResultThemeData {
    /**
     * Held only by reference; this class neither builds nor inspects the ResultByThemeCode it
     * stores.
     */
    private ResultByThemeCode plateInfo;
    private MallThemeListBean mallThemeList;
    /**
     * Stored on its own and never computed from mallThemeDescList or any other field, so it can
     * differ from a count of items the caller holds.
     */
    private int goodsNum;
    /**
     * Sections stay in the order they were set; the sort value inside each DescBean is not applied
     * here, so any ordering by sort must be done by whoever reads the list.
     */
    private List<DescBean> mallThemeDescList;

    public MallThemeListBean getMallThemeList() {
        return mallThemeList;
    }

    public ResultByThemeCode getPlateInfo() {
        return plateInfo;
    }

    public void setPlateInfo(ResultByThemeCode plateInfo) {
        this.plateInfo = plateInfo;
    }

    public void setMallThemeList(MallThemeListBean mallThemeList) {
        this.mallThemeList = mallThemeList;
    }

    public int getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }

    /**
     * Returns the same list instance that was set, so changes made through it are seen by every
     * holder of this object.
     */
    public List<DescBean> getMallThemeDescList() {
        return mallThemeDescList;
    }

    public void setMallThemeDescList(List<DescBean> mallThemeDescList) {
        this.mallThemeDescList = mallThemeDescList;
    }


    /**
     * One description section: a title, an int sort value and a themeHtml string, which is carried
     * as plain text and never parsed, checked or rendered by this class.
     */
    public static class DescBean {
        private String themeTitle;
        private int sort;
        private String themeHtml;

        public String getThemeTitle() {
            return themeTitle;
        }

        public void setThemeTitle(String themeTitle) {
            this.themeTitle = themeTitle;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public String getThemeHtml() {
            return themeHtml;
        }

        public void setThemeHtml(String themeHtml) {
            this.themeHtml = themeHtml;
        }
    }

    /**
     * Flat set of theme settings. The time values addTime, updateTime, startTime and endTime are
     * raw Strings, so parsing or comparing them as times is left to callers. Flags such as
     * isPostCode, isPaging and isShow are ints rather than booleans, so callers test numeric
     * values, and nothing here limits them to 0 or 1.
     */
    public static class MallThemeListBean {
        private int tid;
        private String addTime;
        private String updateTime;
        private String startTime;
        private String endTime;
        private String createUser;
        private String lastUpdateUser;
        private String actImg;
        private int isPostCode;
        private int showType;
        /**
         * tchannel is an int while channelCode is a String; the two are stored independently and
         * nothing here keeps them consistent.
         */
        private int tchannel;
        private int isPaging;
        private int isShow;
        private String channelCode;
        private String ttitle;
        private String tcode;
        private int ttype;
        private int tstatus;
        private String tdesc;
        /**
         * Stored exactly as given, with no URL validation or encoding.
         */
        private String shareUrl;

        public int getTchannel() {
            return tchannel;
        }

        public void setTchannel(int tchannel) {
            this.tchannel = tchannel;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        public int getTid() {
            return tid;
        }

        public void setTid(int tid) {
            this.tid = tid;
        }

        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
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

        public String getCreateUser() {
            return createUser;
        }

        public void setCreateUser(String createUser) {
            this.createUser = createUser;
        }

        public String getLastUpdateUser() {
            return lastUpdateUser;
        }

        public void setLastUpdateUser(String lastUpdateUser) {
            this.lastUpdateUser = lastUpdateUser;
        }

        public String getActImg() {
            return actImg;
        }

        public void setActImg(String actImg) {
            this.actImg = actImg;
        }

        public int getIsPostCode() {
            return isPostCode;
        }

        public void setIsPostCode(int isPostCode) {
            this.isPostCode = isPostCode;
        }

        public int getShowType() {
            return showType;
        }

        public void setShowType(int showType) {
            this.showType = showType;
        }

        public int getIsPaging() {
            return isPaging;
        }

        public void setIsPaging(int isPaging) {
            this.isPaging = isPaging;
        }

        public int getIsShow() {
            return isShow;
        }

        public void setIsShow(int isShow) {
            this.isShow = isShow;
        }

        public String getChannelCode() {
            return channelCode;
        }

        public void setChannelCode(String channelCode) {
            this.channelCode = channelCode;
        }

        public String getTtitle() {
            return ttitle;
        }

        public void setTtitle(String ttitle) {
            this.ttitle = ttitle;
        }

        public String getTcode() {
            return tcode;
        }

        public void setTcode(String tcode) {
            this.tcode = tcode;
        }

        public int getTtype() {
            return ttype;
        }

        public void setTtype(int ttype) {
            this.ttype = ttype;
        }

        public int getTstatus() {
            return tstatus;
        }

        public void setTstatus(int tstatus) {
            this.tstatus = tstatus;
        }

        public String getTdesc() {
            return tdesc;
        }

        public void setTdesc(String tdesc) {
            this.tdesc = tdesc;
        }
    }
}
