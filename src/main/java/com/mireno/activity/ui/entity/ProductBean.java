/*
 * Describes one product entry: a type code, extension and coupon-type ids, a single GoodBean, a
 * list of GoodBean and a list of CouponBean. Accessors store and return references as given, with
 * no check that goods or goodsList is filled for a given productType.
 */
package com.mireno.activity.ui.entity;

import java.util.List;

/**
 * Description: <代表一个商品><br>
 */

public class ProductBean {
   /**
    * An int here, while OrderGoodsInfo keeps its extensionId as a String, so matching the two
    * needs a conversion.
    */
   private int extensionId;
   private int useCardCouponType;
   private GoodBean goods;
   private List<CouponBean> cardCoupon;   //如果为null，单品不需要算积分折现，如果不为null，则将值用来做积分折现，如果有积分支付选项，需要判断当前点击的是那个积分
   private  int productType; // 商品类型：1.实体;2.组合活动;3.券码包

    private List<GoodBean> goodsList;

    public int getProductType() {
        return productType;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    public int getExtensionId() {
        return extensionId;
    }

    public void setExtensionId(int extensionId) {
        this.extensionId = extensionId;
    }

    public int getUseCardCouponType() {
        return useCardCouponType;
    }

    public void setUseCardCouponType(int useCardCouponType) {
        this.useCardCouponType = useCardCouponType;
    }

    public GoodBean getGoods() {
        return goods;
    }

    public void setGoods(GoodBean goods) {
        this.goods = goods;
    }

    public List<GoodBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<GoodBean> goodsList) {
        this.goodsList = goodsList;
    }

    public List<CouponBean> getCardCoupon() {
        return cardCoupon;
    }

    public void setCardCoupon(List<CouponBean> cardCoupon) {
        this.cardCoupon = cardCoupon;
    }
}
