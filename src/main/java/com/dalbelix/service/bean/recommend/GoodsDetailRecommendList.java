/*
 * Serializable bean carrying three separately typed lists of recommended goods: hot sales,
 * see-and-buy and see-and-see. Each list is stored and returned as given through plain getters and
 * setters, with no copying, defaults or null checks, so an unset list reads back as null.
 */
package com.dalbelix.service.bean.recommend;

import java.io.Serializable;
import java.util.List;

public class GoodsDetailRecommendList implements Serializable {

    private static final long serialVersionUID = 4599227307044344686L;

    // 大家都在买
    private List<RecommendHotSalesGoods> hotSales;

    // 看了又买
    private List<RecommendSeeAndBuysGoods> seeAndBuys;

    // 看了又看
    private List<RecommendSeeAndSeesGoods> seeAndSees;

    public List<RecommendHotSalesGoods> getHotSales() {
        return hotSales;
    }

    public void setHotSales(List<RecommendHotSalesGoods> hotSales) {
        this.hotSales = hotSales;
    }

    public List<RecommendSeeAndBuysGoods> getSeeAndBuys() {
        return seeAndBuys;
    }

    public void setSeeAndBuys(List<RecommendSeeAndBuysGoods> seeAndBuys) {
        this.seeAndBuys = seeAndBuys;
    }

    public List<RecommendSeeAndSeesGoods> getSeeAndSees() {
        return seeAndSees;
    }

    public void setSeeAndSees(List<RecommendSeeAndSeesGoods> seeAndSees) {
        this.seeAndSees = seeAndSees;
    }

}
