/*
 * Drives the apply-for-BaoJia screen: it loads return reasons, submits a new request from a
 * caller-built map, lists order items for a purchase, fetches a rule article and loads the details
 * of an existing request. Each method issues one HttpManager call and passes the typed result to a
 * matching view method. No state is kept between calls, so they can run in any order.
 */
package com.mireno.activity.ui.presenter;

import com.mireno.base.BGApplication;
import com.mireno.activity.base.BasePresenter;
import com.mireno.activity.http.HttpManager;
import com.mireno.activity.ui.entity.BaoJiaDetailBean;
import com.mireno.activity.ui.entity.IntergralRuleBean;
import com.mireno.activity.ui.entity.OrderInfoItemsBean;
import com.mireno.activity.ui.entity.ReturnGoodsReason;
import com.mireno.activity.ui.iView.IApplyBaoJiaView;

import java.util.ArrayList;
import java.util.Map;

public class ApplyBaoJiaPresenter extends BasePresenter<IApplyBaoJiaView> {
    public ApplyBaoJiaPresenter(IApplyBaoJiaView view) {
        super(view);
    }

    public void getReturnReasonInfo() {
        HttpManager.getReturnReasonInfo("1", new ResultCallback<ArrayList<ReturnGoodsReason>>() {
            @Override
            protected void onResult(ArrayList<ReturnGoodsReason> bean) {
                view.getReturnReasonInfo(bean);
            }
        });
    }

    /**
     * The raw callback ignores the response body; any success just tells the view through
     * returnGoods.
     */
    public void addTradeSupperValue(Map<String, Object> map) {
        HttpManager.addTradeSupperValue(map, new ResultCallback() {
            @Override
            protected void onResult(Object result) {
                view.returnGoods();
            }
        });
    }

    public void presentTorder(String sourcePurchaseId, String orderSn) {
        HttpManager.presentTorder(sourcePurchaseId, orderSn, new ResultCallback<ArrayList<OrderInfoItemsBean>>() {
            @Override
            protected void onResult(ArrayList<OrderInfoItemsBean> bean) {
                view.presentTorder(bean);
            }
        });
    }

    /**
     * The article id depends on the build: 200 normally, or 729 when BGApplication reports debug,
     * sent as the string "200" or "729".
     */
    public void queryArticleByArticleId() {
        int articleId = 200;
        if (BGApplication.isDebug()) articleId = 729;
        HttpManager.queryArticleByArticleId(String.valueOf(articleId), new ResultCallback<IntergralRuleBean>() {
            @Override
            protected void onResult(IntergralRuleBean result) {
                view.queryArticleByArticleId(result);
            }
        });
    }

    public void tradeSupperValueInfo(int sourcePurchaseId) {
        HttpManager.tradeSupperValueInfo(sourcePurchaseId, new ResultCallback<BaoJiaDetailBean>() {
            @Override
            protected void onResult(BaoJiaDetailBean bean) {
                view.tradeSupperValueInfo(bean);
            }
        });
    }

}
