/*
 * Add-to-cart events plus one click from the empty-cart state.
 */
package com.mireno.activity.ui.callback;

public interface CartEmptyCallback extends AddCartCallback {

    void onEmptyGoClicked();

}
