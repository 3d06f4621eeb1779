/*
 * A callback that receives the same five address strings as ISelectAddressListener, for
 * validation.
 */
package com.mireno.activity.ui.listener;

public interface IValidationAddressListener {
    void onValidationAddress(String provinceStr, String cityStr, String areaStr,
                             String street, String buildingNo);
}
