/*
 * Receives an address list plus an untyped Object passed to sendAddrssdelete, which implementers
 * must inspect themselves.
 */
package com.mireno.activity.ui.iView;

import com.mireno.activity.base.IBaseView;
import com.mireno.activity.ui.entity.AddressBean;

import java.util.List;

public interface IAddressView extends IBaseView {
    void sendAddOrEditBean(List<AddressBean> addressBeanList);
    void sendAddrssdelete(Object obj);
}
