/*
 * A callback that receives a selected address as five strings, from province to building number.
 */
package com.mireno.activity.ui.listener;

public interface ISelectAddressListener {
    void onSendAddressData(String provinceStr, String cityStr, String areaStr, String street, String buildingNo);
}
