/*
 * Binds cards by number and password through two separate endpoints. bindCard returns a plain
 * object to sendResult, while cardBinding returns a VIP card list to sendVIPCardBindResult. In
 * both, a server error message is shown as a toast and the view is not called.
 */
package com.mireno.activity.ui.presenter;

import com.mireno.activity.base.BasePresenter;
import com.mireno.activity.http.HttpManager;
import com.mireno.activity.ui.entity.VIPCardListBean;
import com.mireno.activity.ui.iView.IBindCardView;

public class BindCardPresenter extends BasePresenter<IBindCardView> {
    public BindCardPresenter(IBindCardView view) {
        super(view);
    }

    /**
     * The number and password are forwarded as given; no local check is made on empty or malformed
     * values.
     */
    public void bindCard(String cardNum, String pwd) {
        HttpManager.bindCard(cardNum, pwd, new ResultCallback<Object>() {
            @Override
            protected void onResult(Object result) {
                view.sendResult(result);
            }

            @Override
            protected void onServerError(String error) {
                showToast(error);
            }
        });
    }

    /**
     * 绑定VIP会员卡
     */
    public void cardBinding(String cardNum, String pwd) {
        HttpManager.cardBinding(cardNum, pwd, new ResultCallback<VIPCardListBean>() {
            @Override
            protected void onResult(VIPCardListBean result) {
                view.sendVIPCardBindResult(result);
            }

            @Override
            protected void onServerError(String error) {
                showToast(error);
            }
        });
    }
}
