/*
 * Receives a return detail response, like IOrderDrawbackDetailView, and an argument-free
 * saveOrderReturnShip call.
 */
package com.mireno.activity.ui.iView;

import com.mireno.activity.base.IBaseView;
import com.mireno.activity.ui.entity.ReturnGoodsDetailResponse;

public interface IOrderReturnExpresslView extends IBaseView{
    void queryReturnDetail(ReturnGoodsDetailResponse goodsDetailResponse);
    void saveOrderReturnShip();

}
