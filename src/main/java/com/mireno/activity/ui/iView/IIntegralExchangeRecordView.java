/*
 * Exchange record callbacks: one for the first ExchangeRecordBean and one named sendMore for
 * further beans.
 */
package com.mireno.activity.ui.iView;

import com.mireno.activity.base.IBaseView;
import com.mireno.activity.ui.entity.ExchangeRecordBean;

public interface IIntegralExchangeRecordView extends IBaseView {

    void sendExchangeRecordBean(ExchangeRecordBean exchangeRecordBean);

    void sendMoreExchangeRecordBean(ExchangeRecordBean exchangeRecordBean);

}
