/*
 * Receives an address list and an untyped Object passed to editMasterOrderAddress, so the
 * implementer must know its runtime type.
 */
package com.mireno.activity.ui.iView;

import com.mireno.activity.base.IBaseView;
import com.mireno.activity.ui.entity.AddressBean;

import java.util.List;

public interface IAddressChangeView extends IBaseView {

    void sendAddOrEditBean(List<AddressBean> addressBeanList);

    void editMasterOrderAddress(Object obj);
}
