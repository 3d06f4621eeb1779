/*
 * Describes one feedback type by an id, a code and a name, all Strings with plain accessors.
 */
package com.talnetra.bg.bean.user;

import java.io.Serializable;

public class FeedBackTypeBean implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * These same three fields reappear in FeedBackParams, which carries the selected type
     * alongside the feedback text.
     */
    private String typeId;
    private String typeCode;
    private String typeName;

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

}
