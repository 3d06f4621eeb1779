/*
 * Builds the bargain landing data and starts new bargains. getBargainInfo chains four requests
 * strictly in sequence: bargain info, a one-item product page, a twenty-item product page, then
 * the horse-race list. It calls the view once with everything. If the info list is empty or any
 * request in the chain fails, the view is never called. createBargainActivity opens the detail
 * screen directly instead of going through the view.
 */
package com.mireno.activity.ui.presenter;

import com.mireno.activity.base.BasePresenter;
import com.mireno.activity.http.HttpManager;
import com.mireno.activity.ui.activity.BargainDetailActivity;
import com.mireno.activity.ui.entity.BargainCreateBean;
import com.mireno.activity.ui.entity.BargainInfo;
import com.mireno.activity.ui.entity.BargainProductBean;
import com.mireno.activity.ui.entity.BargainResultsBean;
import com.mireno.activity.ui.entity.HorseBean;
import com.mireno.activity.ui.iView.IBargainView;

import java.util.List;

public class BargainPresenter extends BasePresenter<IBargainView> {
    public BargainPresenter(IBargainView view) {
        super(view);
    }

    public void getBargainInfo() {
        HttpManager.getBargainInfo(new ResultCallback<List<BargainInfo>>() {
            @Override
            protected void onResult(List<BargainInfo> result) {
                if (!isListEmpty(result)) {
                    // Only the first bargain in the list is used; its id keys both product
                    // requests.
                    final BargainInfo info = result.get(0);
                    // Going by the argument order getBargainProductList(bargainId, activityStatus,
                    // pageNo, pageSize) used in BargainRecordPresenter, the first product request
                    // asks for status 0, page 0, size 1. The second asks for status 3, page 0,
                    // size 20.
                    final int bargainId = info.getBargainId();

                    //正在砍价（第一页）
                    HttpManager.getBargainProductList(bargainId, 0, 0, 1, new ResultCallback<BargainProductBean>() {
                        @Override
                        protected void onResult(final BargainProductBean bargainingProductBean) {

                            //未开始砍价（第一页）
                            HttpManager.getBargainProductList(bargainId, 3, 0, 20, new ResultCallback<BargainProductBean>() {
                                @Override
                                protected void onResult(final BargainProductBean bargainUnStartProductBean) {

                                    //跑马灯列表
                                    HttpManager.getHorseRaceList(6, null, new ResultCallback<List<HorseBean>>() {
                                        @Override
                                        protected void onResult(List<HorseBean> horseBeanList) {
                                            // The top bargain is the first result of the size-1
                                            // request, or null when that response is null or its
                                            // results are empty.
                                            BargainResultsBean topBargainBean = null;
                                            if (bargainingProductBean != null) {
                                                List<BargainResultsBean> results = bargainingProductBean.getResults();
                                                if (!isListEmpty(results)) {
                                                    topBargainBean = results.get(0);
                                                }
                                            }

                                            // A null not-started response becomes a total of 0 and
                                            // a null list, so the view must accept null here as
                                            // well as for the top bargain.
                                            view.onBargainDataAllReturn(info, bargainUnStartProductBean == null ? 0 : bargainUnStartProductBean.getTotalRecord(), horseBeanList,
                                                    topBargainBean, bargainUnStartProductBean == null ? null : bargainUnStartProductBean.getResults());
                                        }
                                    });

                                }
                            });

                        }
                    });

                }
            }
        });
    }

    public void createBargainActivity(int bargainId, String activityType, int productId) {
        HttpManager.createBargainActivity(bargainId, activityType, productId, new ResultCallback<BargainCreateBean>() {
            @Override
            protected void onResult(BargainCreateBean bean) {
                // Navigation uses the presenter's context and the new activity id; the view itself
                // is not notified.
                BargainDetailActivity.start(context, bean.getBargainActivityId());
            }
        });
    }

    public void getBargainProductList(int bargainId, int activityStatus, int productId) {
        HttpManager.getBargainProductList(bargainId, 3, activityStatus, productId, new ResultCallback<BargainProductBean>() {
            @Override
            protected void onResult(BargainProductBean bargainProductBean) {
                view.onBargainProductListReturn(bargainProductBean);
            }
        });
    }
}
