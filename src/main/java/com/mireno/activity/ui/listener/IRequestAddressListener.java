/*
 * A listener with one no-argument callback and no base interface.
 */
package com.mireno.activity.ui.listener;

public interface IRequestAddressListener {
    void onRequestAddress();
}
