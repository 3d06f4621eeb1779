/*
 * Receives order items as a concrete ArrayList and return reasons as a List, plus an argument-free
 * returnMoney; refundTorder matches IBaoJiaServiceView.
 */
package com.mireno.activity.ui.iView;

import com.mireno.activity.base.IBaseView;
import com.mireno.activity.ui.entity.OrderInfoItemsBean;
import com.mireno.activity.ui.entity.ReturnGoodsReason;

import java.util.ArrayList;
import java.util.List;

public interface IOrderServiceView extends IBaseView {
    void refundTorder(ArrayList<OrderInfoItemsBean> list);
    void getReturnReasonInfo(List<ReturnGoodsReason> returnGoodsReason);

    void returnMoney();
}
