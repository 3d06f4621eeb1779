/*
 * Serializable holder for one promotion's details: its id, numeric type, display name,
 * description, goods list and start, end and current times. Setting the type also fills in the
 * display name for codes 1 to 7. Reading the name can replace it for type 5, depending on
 * promotionSuitType. So the name a caller sees depends on the order of setPromotionType,
 * setPromotionName, setPromotionSuitType and getPromotionName calls.
 */
package com.mireno.bean;

import com.dalbelix.service.bean.goods.detail.SingleGoodsSuit;

import java.io.Serializable;
import java.util.List;

/**
 * 优惠详情
 */
public class PromotionInfo implements Serializable {
    
    /**
     * Fixed stream version id; changing it makes instances serialized with the old id fail to
     * deserialize.
     */
    private static final long serialVersionUID = -1294161466003338682L;
    
    /**
     * 存储促销获取的promotionID
     */
    private String promotionId;
    
    /**
     * 促销类型
     */
    private int    promotionType;
    
    /**
     * 促销类型名称
     */
    private String promotionName;
    
    /**
     * 描述内容
     */
    private String promotionContent;
    
    /**
     * 商品集合
     */
    private List<SingleGoodsSuit> goodsSuitList;
    
    /**
     * 当前时间
     */
    private long currentSystemTime;
    
    /**
     * 结束时间
     */
    private long singlePromoEndTime;
    
    /**
     * 开始时间
     */
    private long singPromoStartTime;
    
    /**
     * 打包类型
     */
    private int promotionSuitType;
    
    public PromotionInfo() {
        super();
    }
    
    public String getPromotionId() {
        return promotionId;
    }
    
    public void setPromotionId(String promotionId) {
        this.promotionId = promotionId;
    }
    
    public int getPromotionType() {
        return promotionType;
    }
    
    public void setPromotionType(int promotionType) {
        // 根据促销类型设置促销类型名称
        this.promotionType = promotionType;
        // Codes outside 1 to 7 leave promotionName untouched, so a name from an earlier call
        // survives; e.g. setPromotionType(9) after setPromotionType(2) keeps the full-reduction
        // name. A later setPromotionName call replaces whichever name was chosen here.
        if (promotionType == 1) {
            this.setPromotionName("限时特惠");
        } else if (promotionType == 2) {
            this.setPromotionName("满减");
        } else if (promotionType == 3) {
            this.setPromotionName("赠品");
        } else if (promotionType == 4) {
            this.setPromotionName("满赠");
        } else if (promotionType == 5) {
            this.setPromotionName("套装促销");
        } else if (promotionType == 6) {
            this.setPromotionName("多买优惠");
        } else if (promotionType == 7) {
            this.setPromotionName("单品促销");
        }
    }
    
    /**
     * When the type is 5 and promotionSuitType is 2, the field itself is rewritten, so the
     * multi-piece name persists even if the suit type changes afterwards. E.g. type 5 with suit 1
     * returns the suit name set by setPromotionType, and type 5 with suit 2 returns the
     * multi-piece name.
     */
    public String getPromotionName() {
        if (promotionType == 5) {
            if (promotionSuitType == 2)
                promotionName = "多件优惠";
        }
        return promotionName;
    }
    
    public void setPromotionName(String promotionName) {
        this.promotionName = promotionName;
    }
    
    public String getPromotionContent() {
        return promotionContent;
    }
    
    public void setPromotionContent(String promotionContent) {
        this.promotionContent = promotionContent;
    }

    public List<SingleGoodsSuit> getGoodsSuitList() {
        return goodsSuitList;
    }

    public void setGoodsSuitList(List<SingleGoodsSuit> goodsSuitList) {
        this.goodsSuitList = goodsSuitList;
    }

    public long getCurrentSystemTime() {
        return currentSystemTime;
    }

    public void setCurrentSystemTime(long currentSystemTime) {
        this.currentSystemTime = currentSystemTime;
    }

    public long getSinglePromoEndTime() {
        return singlePromoEndTime;
    }

    public void setSinglePromoEndTime(long singlePromoEndTime) {
        this.singlePromoEndTime = singlePromoEndTime;
    }

    public long getSingPromoStartTime() {
        return singPromoStartTime;
    }

    public void setSingPromoStartTime(long singPromoStartTime) {
        this.singPromoStartTime = singPromoStartTime;
    }

    public int getPromotionSuitType() {
        return promotionSuitType;
    }

    public void setPromotionSuitType(int promotionSuitType) {
        this.promotionSuitType = promotionSuitType;
    }
    

    /**
     * promotionSuitType is left out, and the name is read from the field directly, so the type-5
     * override shows up only after getPromotionName has run.
     */
    @Override
    public String toString() {
        return "PromotionInfo [promotionId=" + promotionId + ", promotionType=" + promotionType
               + ", promotionName=" + promotionName + ", promotionContent=" + promotionContent
               + ", goodsSuitList=" + goodsSuitList + ", currentSystemTime=" + currentSystemTime
               + ", singlePromoEndTime=" + singlePromoEndTime + ", singPromoStartTime="
               + singPromoStartTime + "]";
    }
    
}
