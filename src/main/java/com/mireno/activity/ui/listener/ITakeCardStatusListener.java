/*
 * A listener with one no-argument callback for showing a coupon-choice dialog.
 */
package com.mireno.activity.ui.listener;

public interface ITakeCardStatusListener {
    void onShowChooseCouponDialog();
}
