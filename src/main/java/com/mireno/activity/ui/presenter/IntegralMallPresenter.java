/*
 * Reads point information for the IIntegralMallView and submits point exchanges, passing each
 * reply back to the view.
 */
package com.mireno.activity.ui.presenter;

import com.mireno.activity.base.BasePresenter;
import com.mireno.activity.http.HttpManager;
import com.mireno.activity.ui.entity.PointInfoBean;
import com.mireno.activity.ui.iView.IIntegralMallView;

import java.util.List;

public class IntegralMallPresenter extends BasePresenter<IIntegralMallView> {
    public IntegralMallPresenter(IIntegralMallView view) {
        super(view);
    }

    public void actionGetPointInfo(int identificationCode) {
        // The int code is passed through unchanged; the reply arrives as a List of PointInfoBean.
        HttpManager.actionGetPointInfo(identificationCode, new ResultCallback<List<PointInfoBean>>() {
            @Override
            protected void onResult(List<PointInfoBean> pointInfoBeans) {
                view.sendPointInfoBean(pointInfoBeans);
            }
        });
    }

    public void actionPointsChange(String itemId,String changeNum){
        // Both the item id and the quantity are sent as strings.
        HttpManager.actionPointsChange(itemId,changeNum, new ResultCallback<String>() {
            @Override
            protected void onResult(String s) {
                view.sendExchangeResult(s);
            }

            // Of the callbacks in these presenters, only this one overrides onServerError, so a
            // server error message from an exchange is shown as a toast instead of the default
            // handling.
            @Override
            protected void onServerError(String msg) {
                showToast(msg);
            }
        });
    }


}
