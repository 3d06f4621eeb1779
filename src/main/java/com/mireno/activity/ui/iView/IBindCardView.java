/*
 * Both callbacks take a plain Object, leaving type checks to implementers.
 */
package com.mireno.activity.ui.iView;

import com.mireno.activity.base.IBaseView;

/**
 * 绑定VIP卡接口
 */

public interface IBindCardView extends IBaseView {
    void sendResult(Object object);
    void sendVIPCardBindResult(Object object);
}
