/*
 * Serializable brand category tab holding an int category id, its display name and a mall site
 * category id, with plain accessors and a toString that lists all three.
 */
package com.dalbelix.service.bean.brands;

import java.io.Serializable;

/**
 * 品牌分类
 */
public class BrandsTab implements Serializable {
    private static final long serialVersionUID = -1822342583687308786L;
    private int brandCatId;
    private String brandCatName;
    /**
     * Both int ids default to 0 when never set, so a 0 here cannot be told apart from a missing
     * value.
     */
    private int mallSiteCategoryId;
    public int getBrandCatId() {
	return brandCatId;
    }
    public void setBrandCatId(int brandCatId) {
	this.brandCatId = brandCatId;
    }
    public String getBrandCatName() {
	return brandCatName;
    }
    public void setBrandCatName(String brandCatName) {
	this.brandCatName = brandCatName;
    }
    public int getMallSiteCategoryId() {
	return mallSiteCategoryId;
    }
    public void setMallSiteCategoryId(int mallSiteCategoryId) {
	this.mallSiteCategoryId = mallSiteCategoryId;
    }
    @Override
    public String toString() {
	return "BrandsTab [brandCatId=" + brandCatId + ", brandCatName=" + brandCatName + ", mallSiteCategoryId=" + mallSiteCategoryId + "]";
    }
}
