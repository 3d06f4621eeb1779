/*
 * Carries one feedback submission: the user id, the feedback type given three ways (id, code and
 * name), the feedback text, a contact way and the app version. All seven fields are Strings stored
 * unchanged by plain accessors.
 */
package com.talnetra.bg.bean.user;

import java.io.Serializable;

public class FeedBackParams implements Serializable {
    private static final long serialVersionUID = 1L;
    private String userId;
    /**
     * typeId, typeCode and typeName match the three fields of FeedBackTypeBean, so a chosen type
     * can be copied across field by field; nothing here checks that the three agree.
     */
    private String typeId;
    private String typeCode;
    private String typeName;
    private String feedback;
    private String contactWay;
    private String appVersion;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getFeedback() {
        return feedback;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }

    public String getContactWay() {
        return contactWay;
    }

    public void setContactWay(String contactWay) {
        this.contactWay = contactWay;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

}
