package com.mireno.activity.me;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.mireno.activity.testsupport.Screens;
import com.mireno.activity.testsupport.ShopRule;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Reaching the screens the me tab opens the way the program does, and reading them. */
final class Ui {
    private Ui() {
    }

    /** The screen the program asked for last, started and settled (null when none was asked for). */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(ShopRule shop) {
        shop.settle();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            T activity = Robolectric.buildActivity(type, intent).setup().visible().get();
            shop.settle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps a view and opens the screen that tap asked for. */
    static <T extends Activity> T tap(ShopRule shop, View view) {
        Screens.click(view);
        return next(shop);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The dialog shown last (still showing). */
    static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d == null || !d.isShowing()) {
            throw new AssertionError("no dialog showing");
        }
        return d;
    }
}
