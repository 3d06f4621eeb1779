/*
 * Loads pages of discount coupons filtered by status and passes them to the view. First and later
 * pages are reported through separate view methods.
 */
package com.mireno.activity.ui.presenter;

import com.mireno.activity.base.BasePresenter;
import com.mireno.activity.http.HttpManager;
import com.mireno.activity.ui.entity.DiscountCouponBean;
import com.mireno.activity.ui.iView.IDiscountCouponView;

public class DiscountCouponPresenter extends BasePresenter<IDiscountCouponView> {
    public DiscountCouponPresenter(IDiscountCouponView view) {
        super(view);
    }

    public void getDiscountCouponList(String nativePlaceNo, String status, String pageNo) {
        // Every request sends the fixed string "30" as the fourth argument, while status and
        // pageNo pass through as strings.
        HttpManager.getDiscountCouponList(nativePlaceNo, status, pageNo,"30", new ResultCallback<DiscountCouponBean>() {
            @Override
            protected void onResult(DiscountCouponBean result) {
                view.sendDiscountCountBean(result);
            }
        });
    }

    public void loadMoreDiscountCouponList(String nativePlaceNo, String status, String pageNo) {
        // Sends the same request as getDiscountCouponList; only the view method that receives the
        // bean differs.
        HttpManager.getDiscountCouponList(nativePlaceNo, status, pageNo, "30", new ResultCallback<DiscountCouponBean>() {
            @Override
            protected void onResult(DiscountCouponBean result) {
                view.sendMoreDiscountCountBean(result);
            }
        });
    }
}
