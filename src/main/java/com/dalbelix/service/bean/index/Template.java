/*
 * Groups a plateName, a PlatAttr object and a list of TemplateContent entries into one
 * serializable unit with plain accessors.
 */
package com.dalbelix.service.bean.index;

import java.io.Serializable;
import java.util.List;

public class Template implements Serializable {
    private static final long serialVersionUID = 1L;
    private String plateName;
    /**
     * The underscore carries into the accessors getPlate_attr_bean and setPlate_attr_bean, so any
     * name-based mapping sees that exact spelling.
     */
    private PlatAttr plate_attr_bean;
    private List<TemplateContent> plateContentList;

    public String getPlateName() {
        return plateName;
    }

    public void setPlateName(String plateName) {
        this.plateName = plateName;
    }

    public PlatAttr getPlate_attr_bean() {
        return plate_attr_bean;
    }

    public void setPlate_attr_bean(PlatAttr plate_attr_bean) {
        this.plate_attr_bean = plate_attr_bean;
    }

    public List<TemplateContent> getPlateContentList() {
        return plateContentList;
    }

    public void setPlateContentList(List<TemplateContent> plateContentList) {
        this.plateContentList = plateContentList;
    }
}
