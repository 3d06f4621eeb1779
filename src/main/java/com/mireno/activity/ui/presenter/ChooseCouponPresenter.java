/*
 * Sends a card, by id, to a user id and reports the raw server reply to the view; a server error
 * is shown as a toast instead.
 */
package com.mireno.activity.ui.presenter;

import com.mireno.activity.base.BasePresenter;
import com.mireno.activity.http.HttpManager;
import com.mireno.activity.ui.iView.IChooseCouponView;

public class ChooseCouponPresenter extends BasePresenter<IChooseCouponView> {
    public ChooseCouponPresenter(IChooseCouponView view) {
        super(view);
    }

    /**
     * The method name differs from the endpoint it calls: sendPackage issues HttpManager.sendCard.
     */
    public void sendPackage(String cardId, int userId) {
        HttpManager.sendCard(cardId, userId, new ResultCallback<Object>() {
            @Override
            protected void onResult(Object o) {
                view.sendTakeCardStatus(o);
            }

            @Override
            protected void onServerError(String error) {
                showToast(error);
            }
        });
    }
}
