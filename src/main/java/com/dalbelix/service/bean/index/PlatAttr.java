/*
 * Layout and display attributes of one template slot: position, image, size, stroke, spacing,
 * title settings, sort order, status, and audit fields for who created it and who last changed it.
 * All are plain get/set pairs with no checks, so values such as width 0 or a null imageUrl pass
 * through unchanged. Size values are mixed in type: width, height and footDistance are ints, while
 * strokeSize and titleHeight are Strings, so callers cannot assume one unit or form.
 */
package com.dalbelix.service.bean.index;

import java.io.Serializable;

public class PlatAttr implements Serializable {

    private static final long serialVersionUID = 8484115230341851341L;
    /**
     * A single String; this class does not parse it into separate parts.
     */
    private String coordinate;
    /**
     * Stored as raw longs with no unit or conversion in this class.
     */
    private long createDate;
    private String createUser;
    private String imageUrl;
    private long lastUpdateDate;
    private String lastUpdateUser;
    /**
     * Both default to 0 until set, so an unset entry sorts alongside explicit 0 values.
     */
    private int sort;
    private int status;
    /**
     * Both templateCode and templateId are kept; nothing here keeps them consistent with each
     * other.
     */
    private String templateCode;
    private int templateId;
    private String tone;
    /**
     * Ints default to 0, so an unset size reads as zero width or height, not as missing.
     */
    private int width;
    private int height;
    private String strokeSize;
    private int footDistance;
    /**
     * An int rather than a boolean, so it accepts any int value, not just on and off.
     */
    private int headlineState;
    private String titleArea;
    private String titleHeight;
    private String titleColor;

    public String getCoordinate() {
        return coordinate;
    }

    public void setCoordinate(String coordinate) {
        this.coordinate = coordinate;
    }

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public int getFootDistance() {
        return footDistance;
    }

    public void setFootDistance(int footDistance) {
        this.footDistance = footDistance;
    }

    public int getHeadlineState() {
        return headlineState;
    }

    public void setHeadlineState(int headlineState) {
        this.headlineState = headlineState;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public long getLastUpdateDate() {
        return lastUpdateDate;
    }

    public void setLastUpdateDate(long lastUpdateDate) {
        this.lastUpdateDate = lastUpdateDate;
    }

    public String getLastUpdateUser() {
        return lastUpdateUser;
    }

    public void setLastUpdateUser(String lastUpdateUser) {
        this.lastUpdateUser = lastUpdateUser;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStrokeSize() {
        return strokeSize;
    }

    public void setStrokeSize(String strokeSize) {
        this.strokeSize = strokeSize;
    }

    public String getTemplateCode() {
        return templateCode;
    }

    public void setTemplateCode(String templateCode) {
        this.templateCode = templateCode;
    }

    public int getTemplateId() {
        return templateId;
    }

    public void setTemplateId(int templateId) {
        this.templateId = templateId;
    }

    public String getTone() {
        return tone;
    }

    public void setTone(String tone) {
        this.tone = tone;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getTitleArea() {
        return titleArea;
    }

    public void setTitleArea(String titleArea) {
        this.titleArea = titleArea;
    }

    public String getTitleHeight() {
        return titleHeight;
    }

    public void setTitleHeight(String titleHeight) {
        this.titleHeight = titleHeight;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public void setTitleColor(String titleColor) {
        this.titleColor = titleColor;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and numbers are not; a null String prints as
        // 'null', which sets it apart from an empty one, shown as two quotes.
        return "PlatAttr{" +
                "coordinate='" + coordinate + '\'' +
                ", createDate=" + createDate +
                ", createUser='" + createUser + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", lastUpdateDate=" + lastUpdateDate +
                ", lastUpdateUser='" + lastUpdateUser + '\'' +
                ", sort=" + sort +
                ", status=" + status +
                ", templateCode='" + templateCode + '\'' +
                ", templateId=" + templateId +
                ", tone='" + tone + '\'' +
                ", width=" + width +
                ", height=" + height +
                ", strokeSize='" + strokeSize + '\'' +
                ", footDistance=" + footDistance +
                ", headlineState=" + headlineState +
                ", titleArea='" + titleArea + '\'' +
                ", titleHeight='" + titleHeight + '\'' +
                ", titleColor='" + titleColor + '\'' +
                '}';
    }
}
