/*
 * Looks up an order's details and the coupon packages for a goods number, passing each result
 * straight to the ICommentView.
 */
package com.mireno.activity.ui.presenter;

import com.mireno.activity.base.BasePresenter;
import com.mireno.activity.http.HttpManager;
import com.mireno.activity.ui.entity.CartPackageBean;
import com.mireno.activity.ui.entity.OrderInfoDetailResult;
import com.mireno.activity.ui.iView.ICommentView;

public class CommentPresenter extends BasePresenter<ICommentView> {
    public CommentPresenter(ICommentView view) {
        super(view);
    }

    public void getOrderDetail(String orderSn) {
        // Every call from this presenter sends a fixed 0 as the second argument.
        HttpManager.getOrderDetail(orderSn, 0, new ResultCallback<OrderInfoDetailResult>() {
            @Override
            protected void onResult(OrderInfoDetailResult result) {
                view.getOrderDetail(result);
            }
        });
    }

    public void getOrderCoupon(String goodsSn) {
        HttpManager.getOrderCoupon(goodsSn, new ResultCallback<CartPackageBean>() {
            @Override
            protected void onResult(CartPackageBean result) {
                view.getOrderCoupon(result);
            }
        });
    }
}
