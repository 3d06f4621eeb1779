/*
 * Fetches pages of free-post coupons for a user. Both methods issue the same request and differ
 * only in the view method that receives the result: sendFreePostBean for a fresh load,
 * sendMoreFreePostBean for an added page.
 */
package com.mireno.activity.ui.presenter;

import com.mireno.activity.base.BasePresenter;
import com.mireno.activity.http.HttpManager;
import com.mireno.activity.ui.entity.FreePostCradBean;
import com.mireno.activity.ui.iView.IFreePostCardView;

public class FreePostCardPresenter extends BasePresenter<IFreePostCardView> {
    public FreePostCardPresenter(IFreePostCardView view) {
        super(view);
    }

    public void getFreePostCouponList(String userId,String pageNo,String pageSize){
        // The fourth argument is the fixed literal "50" whatever pageNo and pageSize are, and all
        // three paging values travel as strings.
        HttpManager.getFreePostCradBeanCouponList(userId, pageNo, pageSize,"50", new ResultCallback<FreePostCradBean>() {
            @Override
            protected void onResult(FreePostCradBean freePostCradBean) {
                view.sendFreePostBean(freePostCradBean);
            }
        });
    }

    public void loadMoreFreePostCouponList(String userId,String pageNo,String pageSize){
        // The request is the same as in getFreePostCouponList; only the receiving view method
        // differs.
        HttpManager.getFreePostCradBeanCouponList(userId, pageNo, pageSize,"50", new ResultCallback<FreePostCradBean>() {
            @Override
            protected void onResult(FreePostCradBean freePostCradBean) {
                view.sendMoreFreePostBean(freePostCradBean);
            }
        });
    }

}
