/*
 * Adds no methods of its own; implementers only satisfy IBaseView.
 */
package com.mireno.activity.ui.iView;

import com.mireno.activity.base.IBaseView;

public interface IAccountSecurityView extends IBaseView {

}
