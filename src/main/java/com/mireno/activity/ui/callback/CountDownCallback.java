/*
 * A single notice that a countdown has reached its end.
 */
package com.mireno.activity.ui.callback;

public interface CountDownCallback {

    void onCountDownFinish();

}
