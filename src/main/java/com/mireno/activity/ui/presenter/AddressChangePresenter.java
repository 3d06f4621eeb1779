/*
 * Loads the user's address list and changes the address on an order. Each works through one
 * HttpManager request whose successful result goes straight to the view.
 */
package com.mireno.activity.ui.presenter;

import com.mireno.activity.base.BasePresenter;
import com.mireno.activity.http.HttpManager;
import com.mireno.activity.ui.entity.AddressBean;
import com.mireno.activity.ui.iView.IAddressChangeView;

import java.util.List;

public class AddressChangePresenter extends BasePresenter<IAddressChangeView> {
    public AddressChangePresenter(IAddressChangeView view) {
        super(view);
    }

    public void getAddrssList() {
        HttpManager.getAddrssList(new ResultCallback<List<AddressBean>>() {
            @Override
            protected void onResult(List<AddressBean> bean) {
                view.sendAddOrEditBean(bean);
            }
        });
    }

    /**
     * Sends the chosen address number with the order id. On success the raw response object is
     * handed to the view; a server error message is shown as a toast instead, and the view is not
     * called.
     */
    public void editMasterOrderAddress(String addressNo, int orderId) {
        HttpManager.editMasterOrderAddress(addressNo, orderId, new ResultCallback<Object>() {
            @Override
            protected void onResult(Object o) {
                view.editMasterOrderAddress(o);
            }

            @Override
            protected void onServerError(String error) {
                showToast(error);
            }
        });

    }
}
