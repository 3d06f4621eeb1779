/*
 * Fetches the address list and deletes an address by id, forwarding each successful response
 * unchanged to the address view.
 */
package com.mireno.activity.ui.presenter;

import com.mireno.activity.base.BasePresenter;
import com.mireno.activity.http.HttpManager;
import com.mireno.activity.ui.entity.AddressBean;
import com.mireno.activity.ui.iView.IAddressView;

import java.util.List;

public class AddressPresenter extends BasePresenter<IAddressView> {
    public AddressPresenter(IAddressView view) {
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
     * Only success is overridden here, so any failure runs the base callback's own handling and
     * the view hears nothing about a failed delete.
     */
    public void addrssdelete(String id) {
        HttpManager.addrssdelete(id, new ResultCallback<Object>() {
            @Override
            protected void onResult(Object o) {
                view.sendAddrssdelete(o);
            }
        });
    }

}
