/*
 * Receives a list of PointInfoBean and, separately, an exchange result as a message string.
 */
package com.mireno.activity.ui.iView;

import com.mireno.activity.base.IBaseView;
import com.mireno.activity.ui.entity.PointInfoBean;

import java.util.List;

public interface IIntegralMallView extends IBaseView {

    void sendPointInfoBean(List<PointInfoBean> pointInfoBeans);

    void sendExchangeResult(String msg);
}
