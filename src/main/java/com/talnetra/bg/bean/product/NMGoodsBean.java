/*
 * Holds an int status and a list of NMPromotionRule entries, both stored and returned directly
 * with no checks.
 */
package com.talnetra.bg.bean.product;

import java.io.Serializable;
import java.util.List;

/**
 * An M-for-N offer: status 1 not started, 2 ended (others: running), and its rules.
 */
public class NMGoodsBean implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * An unset status reads as 0. Nothing in this class compares status with the values in its
     * Javadoc or rejects other ints.
     */
    private int status;
    private List<NMPromotionRule> promoRuleInfoList;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<NMPromotionRule> getPromoRuleInfoList() {
        return promoRuleInfoList;
    }

    public void setPromoRuleInfoList(List<NMPromotionRule> promoRuleInfoList) {
        this.promoRuleInfoList = promoRuleInfoList;
    }

}
