/*
 * Models a themed page as a tree. The top level holds a list of plate entries and one website
 * record, and each entry holds its content items, a template and a plate header. Readers go from
 * the list to each MallPlateContentBeanListBean and then into its three nested types, and every
 * accessor just reads or writes one field. Lists are handed out by reference and are null when
 * absent, so code walking the tree has to handle null at each level.
 */
package com.mireno.activity.ui.entity;

import java.util.List;

/**
 * Reply payload of display/getResultBySiteMark (JSON keys = field names).
 */
public class ResultByThemeCode {
    /**
     * Each element is one plate section. The list keeps the order it was given in; nothing here
     * sorts it.
     */
    private List<MallPlateContentBeanListBean> mallPlateContentBeanList;
    /**
     * A single object, not a list. Its channelCode is a separate field from the channelCode on
     * each plate entry, and nothing here keeps them equal.
     */
    private NewWebsiteBean newWebsite;

    public List<MallPlateContentBeanListBean> getMallPlateContentBeanList() {
        return mallPlateContentBeanList;
    }

    public void setMallPlateContentBeanList(List<MallPlateContentBeanListBean> mallPlateContentBeanList) {
        this.mallPlateContentBeanList = mallPlateContentBeanList;
    }

    public NewWebsiteBean getNewWebsite() {
        return newWebsite;
    }

    public void setNewWebsite(NewWebsiteBean newWebsite) {
        this.newWebsite = newWebsite;
    }

    /**
     * Groups one plate's content items with its template and header. The static nesting lets each
     * one be built without an outer instance.
     */
    public static class MallPlateContentBeanListBean {
        private List<ResultByThemeCode.MallPlateContentBeanListBean.MallPlateContentListBean> mallPlateContentList;
        private String channelCode;
        private MallPlateTemplateBean mallPlateTemplate;
        private MallPlateBean mallPlate;

        public List<ResultByThemeCode.MallPlateContentBeanListBean.MallPlateContentListBean> getMallPlateContentList() {
            return mallPlateContentList;
        }

        public void setMallPlateContentList(List<ResultByThemeCode.MallPlateContentBeanListBean.MallPlateContentListBean> mallPlateContentList) {
            this.mallPlateContentList = mallPlateContentList;
        }

        public String getChannelCode() {
            return channelCode;
        }

        public void setChannelCode(String channelCode) {
            this.channelCode = channelCode;
        }

        public MallPlateTemplateBean getMallPlateTemplate() {
            return mallPlateTemplate;
        }

        public void setMallPlateTemplate(MallPlateTemplateBean mallPlateTemplate) {
            this.mallPlateTemplate = mallPlateTemplate;
        }

        public MallPlateBean getMallPlate() {
            return mallPlate;
        }

        public void setMallPlate(MallPlateBean mallPlate) {
            this.mallPlate = mallPlate;
        }

        /**
         * One content item of a plate; every field is text except plateType.
         */
        public static class MallPlateContentListBean {
            private String imageUrl;
            private String content;
            /**
             * plateType appears both here and on MallPlateBean as independent ints, each 0 when
             * unset, so a content item and its plate can carry different values.
             */
            private int plateType;
            private String urlWebsite;
            private String styleName;
            private String exName;
            private String contentName;
            /**
             * recomGoods is a single String rather than a list; any splitting into separate items
             * is left to its reader.
             */
            private String recomGoods;

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public int getPlateType() {
                return plateType;
            }

            public void setPlateType(int plateType) {
                this.plateType = plateType;
            }

            public String getUrlWebsite() {
                return urlWebsite;
            }

            public void setUrlWebsite(String urlWebsite) {
                this.urlWebsite = urlWebsite;
            }

            public String getStyleName() {
                return styleName;
            }

            public void setStyleName(String styleName) {
                this.styleName = styleName;
            }

            public String getExName() {
                return exName;
            }

            public void setExName(String exName) {
                this.exName = exName;
            }

            public String getContentName() {
                return contentName;
            }

            public void setContentName(String contentName) {
                this.contentName = contentName;
            }

            public String getRecomGoods() {
                return recomGoods;
            }

            public void setRecomGoods(String recomGoods) {
                this.recomGoods = recomGoods;
            }
        }

        /**
         * Holds only footDistance, an int that reads 0 when the value is not set.
         */
        public static class MallPlateTemplateBean {
            private int footDistance;

            public int getFootDistance() {
                return footDistance;
            }

            public void setFootDistance(int footDistance) {
                this.footDistance = footDistance;
            }
        }

        /**
         * Header of a plate: a type number plus name and title strings. Name and title are
         * separate fields, so one may be set without the other.
         */
        public static class MallPlateBean {
            private int plateType;
            private String plateName;
            private String plateTitle;

            public int getPlateType() {
                return plateType;
            }

            public void setPlateType(int plateType) {
                this.plateType = plateType;
            }

            public String getPlateName() {
                return plateName;
            }

            public void setPlateName(String plateName) {
                this.plateName = plateName;
            }

            public String getPlateTitle() {
                return plateTitle;
            }

            public void setPlateTitle(String plateTitle) {
                this.plateTitle = plateTitle;
            }
        }
    }

    /**
     * Wraps only a channelCode for the page as a whole.
     */
    public static class NewWebsiteBean {
        private String channelCode;

        public String getChannelCode() {
            return channelCode;
        }

        public void setChannelCode(String channelCode) {
            this.channelCode = channelCode;
        }
    }
}
