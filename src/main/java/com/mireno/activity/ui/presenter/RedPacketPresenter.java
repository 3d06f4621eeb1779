/*
 * Loads red packet coupons for an openId and type, sending the first batch and later batches to
 * separate view methods.
 */
package com.mireno.activity.ui.presenter;

import com.mireno.activity.base.BasePresenter;
import com.mireno.activity.http.HttpManager;
import com.mireno.activity.ui.entity.RedPacketBean;
import com.mireno.activity.ui.iView.IRedPacketView;

public class RedPacketPresenter extends BasePresenter<IRedPacketView>{

    public RedPacketPresenter(IRedPacketView view) {
        super(view);
    }

    public void getRedPacketCouponList(String openId,String type,String startid){
        // startid is the starting point for the first load. The fixed argument "20" is passed
        // unchanged in both methods.
        HttpManager.getRedPacketCouponList(openId, type, startid, "20", new ResultCallback<RedPacketBean>() {
            @Override
            protected void onResult(RedPacketBean list) {
                view.sendRedPacketBean(list);
            }
        });
    }

    public void loadMoreRedPacketCouponList(String openId,String type,String lastCouponUserCode){
        // This is the same request as the first load, with the last coupon's user code as the
        // starting point. Replies go to sendMoreRedPacketBean so the view can handle them apart
        // from the first load.
        HttpManager.getRedPacketCouponList(openId, type, lastCouponUserCode, "20", new ResultCallback<RedPacketBean>() {
            @Override
            protected void onResult(RedPacketBean list) {
                view.sendMoreRedPacketBean(list);
            }
        });
    }
}
