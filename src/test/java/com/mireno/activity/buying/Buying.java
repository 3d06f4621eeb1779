package com.mireno.activity.buying;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mireno.activity.testsupport.ShopRule;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import shopserver.State;

/** Small helpers of the buying tests: waiting for the app's requests, finding views, cart lines. */
final class Buying {
    private Buying() {
    }

    /** Runs the main looper until the condition holds (the app's requests answer on other threads). */
    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits for a shown dialog of the given class and returns it. */
    static <T extends android.app.Dialog> T dialog(Class<T> type) {
        Object[] found = new Object[1];
        waitFor(() -> {
            for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
                if (type.isInstance(d) && d.isShowing()) {
                    found[0] = d;
                }
            }
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    /** Lets the requests in flight answer. */
    static void settle() {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A line in the user's cart, as the goods screens would have added it. */
    static State.CartItem addToCart(State.User u, String product, String color, String size, int count) {
        State.CartItem c = new State.CartItem();
        c.cartItemId = ShopRule.server().state().nextId("CI");
        c.productCode = product;
        c.color = color;
        c.size = size;
        c.count = count;
        c.extensionId = "0";
        u.cart.add(c);
        return c;
    }

    /** Every view of the given class under the root, in layout order. */
    static <T extends View> List<T> all(View root, Class<T> type) {
        List<T> out = new ArrayList<>();
        collect(root, type, out);
        return out;
    }

    private static <T extends View> void collect(View v, Class<T> type, List<T> out) {
        if (type.isInstance(v)) {
            out.add(type.cast(v));
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), type, out);
            }
        }
    }

    /** The text of every shown TextView under the root, joined by " | ". */
    static String texts(View root) {
        StringBuilder b = new StringBuilder();
        for (TextView t : all(root, TextView.class)) {
            if (t.isShown() && t.getText().length() > 0) {
                b.append(t.getText()).append(" | ");
            }
        }
        return b.toString();
    }
}
