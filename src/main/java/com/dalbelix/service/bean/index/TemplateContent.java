/*
 * Describes one content item: an Integer contentId, a name, an image URL, a web URL, four short
 * text fields and width, height and x and y coordinates, all stored and returned without checks.
 */
package com.dalbelix.service.bean.index;

import java.io.Serializable;

public class TemplateContent implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Integer rather than int, so the id can be null when absent; unboxing a null into an int
     * throws NullPointerException.
     */
    private Integer contentId;
    private String contentName;
    private String imageUrl;
    private String urlWebsite;
    /**
     * bc, cid, word and tags are kept as plain text with no format enforced here.
     */
    private String bc;
    private String cid;
    private String word;
    private String tags;
    /**
     * Sizes and coordinates are all Strings, so using them as pixel values needs parsing, for
     * example NumberUtils.toInt, which gives 0 for null or non-numeric text.
     */
    private String width;
    private String height;
    /**
     * The underscore names carry into the accessors getX_coordinate and getY_coordinate, so a
     * name-based mapping must use that spelling.
     */
    private String x_coordinate;
    private String y_coordinate;

    public Integer getContentId() {
        return contentId;
    }

    public void setContentId(Integer contentId) {
        this.contentId = contentId;
    }

    public String getContentName() {
        return contentName;
    }

    public void setContentName(String contentName) {
        this.contentName = contentName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getUrlWebsite() {
        return urlWebsite;
    }

    public void setUrlWebsite(String urlWebsite) {
        this.urlWebsite = urlWebsite;
    }

    public String getBc() {
        return bc;
    }

    public void setBc(String bc) {
        this.bc = bc;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getX_coordinate() {
        return x_coordinate;
    }

    public void setX_coordinate(String x_coordinate) {
        this.x_coordinate = x_coordinate;
    }

    public String getY_coordinate() {
        return y_coordinate;
    }

    public void setY_coordinate(String y_coordinate) {
        this.y_coordinate = y_coordinate;
    }

}
