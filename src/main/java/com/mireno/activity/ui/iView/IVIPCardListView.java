/*
 * Declares one view callback that receives a VIPCardListBean, which the Javadoc describes as the
 * card and coupon list.
 */
package com.mireno.activity.ui.iView;

import com.mireno.activity.base.IBaseView;
import com.mireno.activity.ui.entity.VIPCardListBean;

public interface IVIPCardListView extends IBaseView {

    /**
     * 发送卡券列表
     *
     * @param vipCardListBean
     */
    void sendVIPCardListBean(VIPCardListBean vipCardListBean);
}
