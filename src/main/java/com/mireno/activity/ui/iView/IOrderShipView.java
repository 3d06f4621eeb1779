/*
 * Single callback receiving the shipping detail as an OrderShipResultNew.
 */
package com.mireno.activity.ui.iView;

import com.mireno.activity.base.IBaseView;
import com.mireno.activity.ui.entity.OrderShipResultNew;

public interface IOrderShipView  extends IBaseView{
    void getOrderShipDetail(OrderShipResultNew orderShipResultNew);
}
