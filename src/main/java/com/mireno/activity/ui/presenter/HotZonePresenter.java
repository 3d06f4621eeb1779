/*
 * Requests that coupons be issued for a marketing activity and hands the untyped reply to the
 * IHotZoneView.
 */
package com.mireno.activity.ui.presenter;

import com.mireno.activity.base.BasePresenter;
import com.mireno.activity.http.HttpManager;
import com.mireno.activity.ui.iView.IHotZoneView;

public class HotZonePresenter extends BasePresenter<IHotZoneView> {


    public HotZonePresenter(IHotZoneView view) {
        super(view);
    }


    public void sendPackage(String marketingActivityId,int couponNum){
        // The callback is a raw ResultCallback, so onResult receives a plain Object.
        HttpManager.sendCard(marketingActivityId, couponNum, new ResultCallback() {
            @Override
            protected void onResult(Object o) {
                view.sendPackage(o);
            }
        });
    }
}
