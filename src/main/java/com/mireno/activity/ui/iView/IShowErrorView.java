/*
 * Declares one no-argument view callback, shoeErrorView, which IThemeView inherits.
 */
package com.mireno.activity.ui.iView;

import com.mireno.activity.base.IBaseView;

public interface IShowErrorView extends IBaseView {
    void shoeErrorView();
}
