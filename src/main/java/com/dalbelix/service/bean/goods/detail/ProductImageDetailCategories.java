/*
 * A category of the product's image-detail page, known only by its name.
 */
package com.dalbelix.service.bean.goods.detail;

import java.io.Serializable;

public class ProductImageDetailCategories implements Serializable {
    private static final long serialVersionUID = 1L;
    private String categoryName;

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

}
