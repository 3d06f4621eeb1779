/*
 * One callback receiving an IntlCodeBean through getProductCodeByIntlCode.
 */
package com.mireno.activity.ui.iView;

import com.mireno.activity.base.IBaseView;
import com.mireno.activity.ui.entity.IntlCodeBean;

public interface IIntlCodeView extends IBaseView {
    void getProductCodeByIntlCode(IntlCodeBean codeBean);
}
