/*
 * Declares no methods, so implementers only fulfil the IBaseView contract.
 */
package com.mireno.activity.ui.iView;

import com.mireno.activity.base.IBaseView;

public interface IBindPhoneNumView extends IBaseView {
}
