/*
 * Single callback receiving order items as a concrete ArrayList, which callers must supply.
 */
package com.mireno.activity.ui.iView;

import com.mireno.activity.base.IBaseView;
import com.mireno.activity.ui.entity.OrderInfoItemsBean;

import java.util.ArrayList;

public interface IBaoJiaServiceView extends IBaseView{
    void refundTorder(ArrayList<OrderInfoItemsBean> list);
}
