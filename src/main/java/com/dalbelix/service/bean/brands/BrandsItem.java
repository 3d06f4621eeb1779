/*
 * Pairs a brand's code with its display name for the A-Z list. Both strings stay null until set.
 */
package com.dalbelix.service.bean.brands;

import java.io.Serializable;

/**
 * A brand of the A-Z brand list.
 */
public class BrandsItem implements Serializable {
    /**
     * Fixed serial version for Java serialization of this bean.
     */
    private static final long serialVersionUID = 1L;
    private String brandCode;
    private String brandName;

    public String getBrandCode() {
        return brandCode;
    }

    public void setBrandCode(String brandCode) {
        this.brandCode = brandCode;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }
}
