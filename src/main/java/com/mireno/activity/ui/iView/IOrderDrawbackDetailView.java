/*
 * Receives a return detail response and a list of return reasons, plus an argument-free
 * cancelRefund call that carries no result data.
 */
package com.mireno.activity.ui.iView;

import com.mireno.activity.base.IBaseView;
import com.mireno.activity.ui.entity.ReturnGoodsDetailResponse;
import com.mireno.activity.ui.entity.ReturnGoodsReason;

import java.util.List;

public interface IOrderDrawbackDetailView  extends IBaseView {
    void queryReturnDetail(ReturnGoodsDetailResponse goodsDetailResponse);

    void getReturnReasonInfo(List<ReturnGoodsReason> returnGoodsReason);

    void cancelRefund();
}
