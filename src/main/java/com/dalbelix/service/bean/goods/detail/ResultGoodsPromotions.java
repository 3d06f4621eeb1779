/*
 * Bundles a product's promotion info with a list of GoodsSuit entries as one serializable result;
 * both start null.
 */
package com.dalbelix.service.bean.goods.detail;

import java.io.Serializable;
import java.util.List;

public class ResultGoodsPromotions implements Serializable {

    private static final long serialVersionUID = -7377214627490859802L;

    private GoodsPromoInfos bgProductPromoInfo;

    private List<GoodsSuit> bgSuitGoodsList;

    public GoodsPromoInfos getBgProductPromoInfo() {
        return bgProductPromoInfo;
    }

    public void setBgProductPromoInfo(GoodsPromoInfos bgProductPromoInfo) {
        this.bgProductPromoInfo = bgProductPromoInfo;
    }

    public List<GoodsSuit> getBgSuitGoodsList() {
        return bgSuitGoodsList;
    }

    /**
     * Stores the caller's list itself, so later edits to that list show through
     * getBgSuitGoodsList.
     */
    public void setBgSuitGoodsList(List<GoodsSuit> bgSuitGoodsList) {
        this.bgSuitGoodsList = bgSuitGoodsList;
    }

}
