/*
 * One callback, sendPackage, receiving a plain untyped Object.
 */
package com.mireno.activity.ui.iView;

import com.mireno.activity.base.IBaseView;

public interface IHotZoneView extends IBaseView {
    void sendPackage(Object object);
}
