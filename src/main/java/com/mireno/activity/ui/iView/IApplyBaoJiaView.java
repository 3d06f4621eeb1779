/*
 * Callbacks carrying order items, a BaoJia detail bean, an IntergralRuleBean found by article id,
 * and a list of return reasons.
 */
package com.mireno.activity.ui.iView;

import com.mireno.activity.base.IBaseView;
import com.mireno.activity.ui.entity.BaoJiaDetailBean;
import com.mireno.activity.ui.entity.IntergralRuleBean;
import com.mireno.activity.ui.entity.OrderInfoItemsBean;
import com.mireno.activity.ui.entity.ReturnGoodsReason;

import java.util.ArrayList;
import java.util.List;

public interface IApplyBaoJiaView extends IBaseView{
    /**
     * Takes ArrayList rather than List, so callers must pass that concrete type.
     */
    void presentTorder(ArrayList<OrderInfoItemsBean> list);
    void tradeSupperValueInfo(BaoJiaDetailBean bean);
    void queryArticleByArticleId(IntergralRuleBean bean);

    void getReturnReasonInfo(List<ReturnGoodsReason> returnGoodsReason);

    /**
     * Carries no data, so the implementer learns only that the call was made.
     */
    void returnGoods();

}
