package com.dalbelix.service.bean.recommend;

/**
 * A recommended product, with the fields of RecommendSeeAndSeesGoods.
 */
public class RecommendHotSalesGoods extends RecommendSeeAndSeesGoods {
    private static final long serialVersionUID = 1L;
}
