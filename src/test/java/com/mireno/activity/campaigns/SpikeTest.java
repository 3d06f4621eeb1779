/*
 * Robolectric tests drive the flash-sale flow against the shop server that ShopRule runs. They
 * open the flash-sale screen from the store plate and read the session rows and the goods rows.
 * Then they take a good through its detail screen and the colour and size popup to the confirm
 * screen. The assertions check both the UI and the server's State, meaning its orders and the
 * session stock in the "seckill" JSON. confirmFirstGood is the path that the buying test and the
 * ended-session test share, and session gives tests the server-side session object to read or
 * change.
 */
package com.mireno.activity.campaigns;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.mireno.activity.R;
import com.mireno.activity.testsupport.ShopRule;
import com.mireno.activity.ui.activity.ConfirmOrderActivity;
import com.mireno.activity.ui.activity.GoodsDetailsActivity;
import com.mireno.activity.ui.activity.MainActivity;
import com.mireno.activity.ui.activity.SpikeActivity;
import com.mireno.activity.view.store.StoreSeckillView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import shopserver.State;

import static com.mireno.activity.testsupport.Screens.click;
import static com.mireno.activity.campaigns.Screens.next;
import static com.mireno.activity.campaigns.Screens.row;
import static com.mireno.activity.campaigns.Screens.text;
import static com.mireno.activity.testsupport.Wait.until;
import static com.mireno.activity.testsupport.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Flash sale: the store's flash-sale plate, sessions by time, goods of a session, buying one. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class SpikeTest {
    /**
     * As a JUnit rule it wraps each test, and it supplies the server, login and settle used by
     * every test here.
     */
    @Rule
    public ShopRule shop = new ShopRule();

    /** The seed's sessions: S1 runs now, S2 starts in two hours. */
    private JsonObject session(String code) {
        // Sessions live as a JSON array under "seckill" in the server state's extra map. Gson
        // hands back the element itself, so a property set on the result changes the server's
        // data.
        for (com.google.gson.JsonElement e : shop.server().state().extra.get("seckill").getAsJsonArray()) {
            if (e.getAsJsonObject().get("sCode").getAsString().equals(code)) {
                return e.getAsJsonObject();
            }
        }
        // An unknown code fails the test with the code as its message instead of returning null.
        throw new AssertionError(code);
    }

    private SpikeActivity fromStore() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StoreSeckillView[] plate = new StoreSeckillView[1];
        // The one-slot array lets the lambda store what it finds, because a lambda can only
        // capture effectively final locals. until keeps polling until the search returns a view.
        until(() -> (plate[0] = com.mireno.activity.testsupport.Screens.find(main.getWindow().getDecorView(), StoreSeckillView.class)) != null);
        // The plate is tapped on its root_view, and the SpikeActivity that the tap starts is
        // returned.
        click(plate[0].findViewById(R.id.root_view));
        return next(shop, SpikeActivity.class);
    }

    private static View chip(ViewGroup row, int textId, String text) {
        View chip = row(row, textId, text);
        // The tappable part differs by row: a colour chip takes the click on lin_layout_style, a
        // size chip on tv_specs itself.
        return textId == R.id.tv_style ? chip.findViewById(R.id.lin_layout_style) : chip.findViewById(R.id.tv_specs);
    }

    /** From the flash-sale screen to the confirm screen of the first good of the running session, white M. */
    private ConfirmOrderActivity confirmFirstGood(SpikeActivity spike) {
        RecyclerView goods = spike.findViewById(R.id.item_recycler_view);
        // Rows are read only once the running session's three goods have all been added as
        // children.
        until(() -> goods.getChildCount() == 3);
        View first = row(goods, R.id.title, "木棉 | 法式长袖衬衫");
        // The list shows the flash price, and the order total of 49.0 asserted later must match
        // it.
        assertEquals("¥49.00", text(first, R.id.price));
        click(first.findViewById(R.id.button));
        GoodsDetailsActivity detail = next(shop, GoodsDetailsActivity.class);
        click(detail.findViewById(R.id.tv_buy));
        // The buy button opens a PopupWindow, not a dialog, so the test polls the application
        // shadow for the latest popup.
        until(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View sheet = popup.getContentView();
        // White and M are the values that the order's item is later expected to carry.
        click(chip(sheet.findViewById(R.id.lin_style), R.id.tv_style, "白色"));
        click(chip(sheet.findViewById(R.id.lin_specs), R.id.tv_specs, "M"));
        // tv_buy_for_seckill is the sheet's flash-sale buy button, and it leads to
        // ConfirmOrderActivity.
        click(sheet.findViewById(R.id.tv_buy_for_seckill));
        return next(shop, ConfirmOrderActivity.class);
    }

    @Test
    public void aRunningSessionsGoodIsBoughtOnceAtItsFlashPrice() {
        State.User user = shop.login();
        SpikeActivity spike = fromStore();
        RecyclerView times = spike.findViewById(R.id.spike_time_recycler_view);
        // Session rows: child 0 is the running session, labelled spike_now, and child 1 is the
        // upcoming one, labelled about_start.
        until(() -> times.getChildCount() == 2);
        assertEquals(spike.getString(R.string.spike_now), text(times.getChildAt(0), R.id.status));
        assertEquals(spike.getString(R.string.about_start), text(times.getChildAt(1), R.id.status));

        ConfirmOrderActivity confirm = confirmFirstGood(spike);
        // The count is taken before the confirm tap, so the wait below detects exactly one new
        // order.
        int orders = user.orders.size();
        click(confirm.findViewById(R.id.button));
        until(() -> user.orders.size() == orders + 1);
        // The new order is read at index 0, which means it is expected at the front of the user's
        // list.
        State.Order order = user.orders.get(0);
        // Kind, total, product code, colour and size are joined into one string, so a mismatch
        // shows every field at once.
        assertEquals("seckill 49.0 101004 白色 M", order.kind + " " + order.total + " " + order.items.get(0).productCode
                + " " + order.items.get(0).colorName + " " + order.items.get(0).size);
        // The server-side stock of S1's first good must read 19 after this single purchase.
        assertEquals(19, session("S1").getAsJsonArray("goods").get(0).getAsJsonObject().get("stock").getAsInt());
    }

    @Test
    public void aSessionThatEndedCannotBeBought() {
        State.User user = shop.login();
        ConfirmOrderActivity confirm = confirmFirstGood(fromStore());
        // The session is ended on the server only after the confirm screen is open: it was running
        // when the goods were chosen and has ended when the order is placed.
        session("S1").addProperty("endHours", 0);
        int orders = user.orders.size();
        click(confirm.findViewById(R.id.button));
        // No order count is awaited here, so settle lets the request and its reply finish before
        // the toast is read.
        shop.settle();
        assertEquals("本场秒杀已结束", toast());
        assertEquals(orders, user.orders.size());
    }

    @Test
    public void theSessionPickedStaysPickedOnReturnAndItsGoodsWaitForItsStart() {
        shop.login();
        // The screen is opened directly, and its controller is kept so the pause and resume below
        // can be driven.
        ActivityController<SpikeActivity> controller = Robolectric.buildActivity(SpikeActivity.class).setup();
        SpikeActivity spike = controller.get();
        RecyclerView times = spike.findViewById(R.id.spike_time_recycler_view);
        RecyclerView goods = spike.findViewById(R.id.item_recycler_view);
        // Waits for both lists: the two sessions and the three goods of the running session.
        until(() -> times.getChildCount() == 2 && goods.getChildCount() == 3);
        click(times.getChildAt(1).findViewById(R.id.root_view));
        // Picking the second session replaces the goods list with its two goods.
        until(() -> goods.getChildCount() == 2);
        View later = row(goods, R.id.title, "青柠 | 高腰直筒牛仔裤");
        assertEquals("¥59.00", text(later, R.id.price));
        // A good of a session that has not started shows not_started_yet on its button instead of
        // an offer to buy.
        assertEquals(spike.getString(R.string.not_started_yet), text(later, R.id.button));

        // Pause then resume stands for leaving and coming back. After settling, the list must
        // still hold the picked session's two goods, not the running session's three.
        controller.pause().resume();
        shop.settle();
        assertEquals(2, goods.getChildCount());
        assertFalse(goods.getChildAt(0).findViewById(R.id.progress).isShown());
    }
}
