/*
 * One promotion line of a product, held as the text to show.
 */
package com.dalbelix.service.bean.goods.detail;

import java.io.Serializable;

public class ParaPromoInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    private String promoText;

    public String getPromoText() {
        return promoText;
    }

    public void setPromoText(String promoText) {
        this.promoText = promoText;
    }

}
