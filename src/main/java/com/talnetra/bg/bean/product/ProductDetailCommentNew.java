package com.talnetra.bg.bean.product;

import java.io.Serializable;
import java.util.List;

/**
 * Describes one product comment in the newer form as one serializable record. It has the
 * commenter's uid and int userLevel, addTime as a string, the colour and size names, the comment
 * text, an isGood string, int ratings for satisfaction and suit, the body fields, and two lists of
 * nested objects: pictures (DisplayListObj) and replies (ReplyObj). Every accessor stores or
 * returns its field directly; the lists are kept by reference, and no field is checked or derived
 * from another.
 */
public class ProductDetailCommentNew implements Serializable {
    private static final long serialVersionUID = 1L;
    private String uid;
    private int userLevel;
    private String addTime;
    private String colorName;
    private String sizeName;
    private String comments;
    /**
     * isGood is a String rather than a boolean, so any text is kept as given, null included.
     */
    private String isGood;
    /**
     * satisfaction and suit are primitive ints, so a value never set reads as 0, the same as an
     * explicit rating of 0.
     */
    private int satisfaction;
    private int suit;
    /**
     * height and weight are ints here while GoodsCommentNew keeps them as strings. Converting
     * "170" to 170 needs parsing, and text that is not a number makes Integer.parseInt throw
     * NumberFormatException.
     */
    private int height;
    private int weight;
    private String shoesSize;
    /**
     * Null until set; a comment without pictures can hold either null or an empty list, and the
     * bean does not make the two the same.
     */
    private List<DisplayListObj> displayList;
    private List<ReplyObj> replyList;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(int userLevel) {
        this.userLevel = userLevel;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public String getColorName() {
        return colorName;
    }

    public void setColorName(String colorName) {
        this.colorName = colorName;
    }

    public String getSizeName() {
        return sizeName;
    }

    public void setSizeName(String sizeName) {
        this.sizeName = sizeName;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getIsGood() {
        return isGood;
    }

    public void setIsGood(String isGood) {
        this.isGood = isGood;
    }

    public int getSatisfaction() {
        return satisfaction;
    }

    public void setSatisfaction(int satisfaction) {
        this.satisfaction = satisfaction;
    }

    public int getSuit() {
        return suit;
    }

    public void setSuit(int suit) {
        this.suit = suit;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public String getShoesSize() {
        return shoesSize;
    }

    public void setShoesSize(String shoesSize) {
        this.shoesSize = shoesSize;
    }

    public List<DisplayListObj> getDisplayList() {
        return displayList;
    }

    public void setDisplayList(List<DisplayListObj> displayList) {
        this.displayList = displayList;
    }

    public List<ReplyObj> getReplyList() {
        return replyList;
    }

    public void setReplyList(List<ReplyObj> replyList) {
        this.replyList = replyList;
    }

    /**
     * A static nested class, so it holds no reference to a ProductDetailCommentNew instance. It is
     * Serializable because the outer bean's lists hold it, and serializing a non-empty list of a
     * non-serializable type throws NotSerializableException.
     */
    public static class DisplayListObj implements Serializable {
        private static final long serialVersionUID = 1L;
        private String picUrl;

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

    }

    /**
     * Each reply holds its content and an addTime string, stored as set. Like DisplayListObj, it
     * is static and Serializable so the outer bean's replyList can be serialized with it.
     */
    public static class ReplyObj implements Serializable {
        private static final long serialVersionUID = 1L;
        private String content;
        private String addTime;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

    }
}
