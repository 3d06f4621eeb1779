/*
 * Callbacks for order items, return reasons and an argument-free returnGoods; the same three
 * signatures appear in IApplyBaoJiaView.
 */
package com.mireno.activity.ui.iView;

import com.mireno.activity.base.IBaseView;
import com.mireno.activity.ui.entity.OrderInfoItemsBean;
import com.mireno.activity.ui.entity.ReturnGoodsReason;

import java.util.ArrayList;
import java.util.List;

public interface IOrderApplyReturnView extends IBaseView {
    void presentTorder(ArrayList<OrderInfoItemsBean> list);
    void getReturnReasonInfo(List<ReturnGoodsReason> returnGoodsReason);

    void returnGoods();
}
