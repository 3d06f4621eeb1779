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

import static org.junit.Assert.assertTrue;

import shopserver.State;

/** Small helpers of the buying tests: waiting for the app's requests, finding views, cart lines. */
final class Buying {
    private Buying() {
    }

    /**
     * Runs the main looper until the condition holds (the app's requests answer on other threads),
     * letting the screen's frames pass as a device would.
     */
    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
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

    /**
     * Lets the next frames of the screen pass at once (layout, dialogs closing), as a device draws
     * them before a request comes back.
     */
    static void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
    }

    /**
     * Taps the view and lets the screen settle before the server may answer, as it does over a
     * network (the stand-in server answers under its state's lock).
     */
    static void tapBeforeReply(View v) {
        synchronized (ShopRule.server().state()) {
            tap(v);
        }
    }

    /** Taps the view and lets the frames after the tap pass. */
    static void tap(View v) {
        assertTrue("not shown: " + v, v.isShown());
        v.performClick();
        frame();
    }

    /** Waits for a shown dialog of the given class and returns it. */
    static <T extends android.app.Dialog> T dialog(Class<T> type) {
        return dialog(type, d -> true);
    }

    /** Waits for a shown dialog of the given class that also passes the test. */
    static <T extends android.app.Dialog> T dialog(Class<T> type, java.util.function.Predicate<T> test) {
        Object[] found = new Object[1];
        waitFor(() -> {
            for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
                if (type.isInstance(d) && d.isShowing() && test.test(type.cast(d))) {
                    found[0] = d;
                }
            }
            return found[0] != null;
        });
        return type.cast(found[0]);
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

    /** An order of one line in the given status (1 unpaid, 2 paid, 3 shipped, 4 done), as checkout leaves it. */
    static State.Order order(State.User u, int status, String product, String color, String size, int num) {
        State st = ShopRule.server().state();
        State.Product p = st.product(product);
        State.Order o = new State.Order();
        o.orderSn = st.nextId("NT");
        o.uid = u.uid;
        o.status = status;
        o.created = System.currentTimeMillis();
        o.paidTime = status > 1 ? o.created : 0;
        o.address = u.addresses.get(0);
        State.OrderItem i = new State.OrderItem();
        i.oid = o.orderSn + "-1";
        i.productCode = p.code;
        i.name = p.name;
        i.brandName = st.brandName(p);
        i.colorCode = color;
        i.colorName = p.color(color).name;
        i.size = size;
        i.price = p.price;
        i.market = p.market;
        i.num = num;
        o.items.add(i);
        o.goodsAmount = p.price * num;
        o.total = o.goodsAmount;
        if (status >= 3) {
            o.expressNo = "SF" + o.orderSn;
        }
        u.orders.add(0, o);
        return o;
    }

    /** The row of the list that shows the text, scrolled into view. */
    static View row(androidx.recyclerview.widget.RecyclerView list, String text) {
        for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
            list.scrollToPosition(p);
            frame();
            for (int i = 0; i < list.getChildCount(); i++) {
                if (texts(list.getChildAt(i)).contains(text)) {
                    return list.getChildAt(i);
                }
            }
        }
        throw new AssertionError("no row shows " + text);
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
