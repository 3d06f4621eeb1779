package com.mireno.activity.account;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.mireno.activity.testsupport.Screens;
import com.mireno.activity.testsupport.ShopRule;
import com.mireno.activity.testsupport.Wait;

import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Drives the account screens the way a user does: taps, typing, and waiting for the server. */
final class Ui {
    private Ui() {
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until a toast shows the given text. */
    static void waitForToast(String text) {
        try {
            Wait.until("toast \"" + text + "\"", () -> text.equals(Screens.toast()));
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + ", last toast: " + Screens.toast());
        }
    }

    static void click(Activity a, int id) {
        click(a.getWindow().getDecorView(), id);
    }

    /**
     * A tap; the app's half-second double-tap guard is reset first, as if the user had paused, and
     * the toasts shown so far are forgotten.
     */
    static void click(View root, int id) {
        Screens.later();
        ShadowToast.reset();
        View v = root.findViewById(id);
        assertNotNull("view " + root.getResources().getResourceEntryName(id), v);
        v.performClick();
        idle();
    }

    static void type(Activity a, int id, String text) {
        type(a.getWindow().getDecorView(), id, text);
    }

    static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
        idle();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Waits until the app has told the user the code was sent; the code the phone received. */
    static String codeSent(String mobile) {
        waitForToast("验证码已发送");
        return sms(mobile);
    }

    /** The last code the SMS stand-in sent to a phone. */
    static String sms(String mobile) {
        return ShopRule.server().state().smsCodes.get(mobile);
    }
}
