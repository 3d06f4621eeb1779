/*
 * View contract adding loading indicator calls to the shared helpers.
 */
package com.mireno.activity.base;

public interface IBaseView extends ICommon{
    void showLoading();

    void hideLoading();
}
