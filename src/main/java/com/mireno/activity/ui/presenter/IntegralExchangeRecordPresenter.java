/*
 * Fetches pages of points-exchange history. Both methods send the same request; the first-load one
 * replies through sendExchangeRecordBean, the load-more one through sendMoreExchangeRecordBean.
 */
package com.mireno.activity.ui.presenter;

import com.mireno.activity.base.BasePresenter;
import com.mireno.activity.http.HttpManager;
import com.mireno.activity.ui.entity.ExchangeRecordBean;
import com.mireno.activity.ui.iView.IIntegralExchangeRecordView;

public class IntegralExchangeRecordPresenter extends BasePresenter<IIntegralExchangeRecordView> {
    public IntegralExchangeRecordPresenter(IIntegralExchangeRecordView view) {
        super(view);
    }

    public void actionGetExchangeHistory(String pageNo, String pageSize){
        // pageNo and pageSize go to the server as strings, unchanged.
        HttpManager.actionGetExchangeHistory(pageNo, pageSize, new ResultCallback<ExchangeRecordBean>()  {
            @Override
            protected void onResult(ExchangeRecordBean exchangeRecordBean) {
                view.sendExchangeRecordBean(exchangeRecordBean);
            }
        });
    }

    public void loadMoreExchangeHistory(String pageNo, String pageSize){
        // The request is identical to actionGetExchangeHistory; only the receiving view method
        // differs.
        HttpManager.actionGetExchangeHistory(pageNo, pageSize, new ResultCallback<ExchangeRecordBean>()  {
            @Override
            protected void onResult(ExchangeRecordBean exchangeRecordBean) {
                view.sendMoreExchangeRecordBean(exchangeRecordBean);
            }
        });
    }


}
