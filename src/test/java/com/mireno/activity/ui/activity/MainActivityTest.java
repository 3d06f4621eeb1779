/*
 * Robolectric tests that drive MainActivity against the shop server ShopRule provides. Each test
 * first seeds the server state (user, config, cart, cards), then builds the activity and calls
 * shop.settle() after every action, so the server's replies have landed before anything is
 * asserted. open() clears the start-up dialogs so the tab tests see only pages. shown() finds the
 * page on screen. top() picks the newest showing dialog, which lets a test step through the
 * start-up chain in order: update prompt, notification tip, advert, then the level's coupons.
 */
package com.mireno.activity.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.mireno.activity.testsupport.Screens.texts;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DownloadManager;
import android.app.NotificationManager;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.mireno.activity.R;
import com.mireno.activity.dialog.AdvertisementDialog;
import com.mireno.activity.dialog.ThemeNotificationTipDialog;
import com.mireno.activity.testsupport.ShopRule;
import com.mireno.activity.ui.fragment.GoodsFragment;
import com.mireno.activity.ui.fragment.MeFragment;
import com.mireno.activity.ui.fragment.ShoppingCartFragment;
import com.mireno.activity.ui.fragment.StoreFragment;
import com.mireno.activity.view.BottomTabView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import shopserver.State;

/** The main screen: its five tabs. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public ShopRule shop = new ShopRule();

    /**
     * The first settle is needed because dialogs raised by server replies only appear once those
     * replies are handled. The second settle runs whatever the dismissals post, before any test
     * looks at a page.
     */
    private MainActivity open() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        shop.settle();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            dialog.dismiss();
        }
        shop.settle();
        return main;
    }

    /**
     * Tab indexes as the tests use them: 0 store, 1 goods, 2 theme, 3 cart, 4 me. Settling
     * afterwards lets the new page's requests answer.
     */
    private void select(MainActivity main, int tab) {
        BottomTabView tabs = main.findViewById(R.id.bottom_tab_view);
        tabs.getTabAt(tab).select();
        shop.settle();
    }

    /** The page the pager shows, and the texts it holds. */
    private Fragment shown(MainActivity main) {
        ViewPager pager = main.findViewById(R.id.viewPager);
        // Checking isResumed as well as the parent picks the page actually on screen rather than
        // another page whose view is also attached to the pager.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isResumed() && f.getView() != null && f.getView().getParent() == pager) {
                return f;
            }
        }
        throw new AssertionError("no page shown");
    }

    /**
     * The user logs in before the screen opens, so the me page can show that user's nickname. Tab
     * 2 is left out here because it opens an activity rather than a page.
     */
    @Test
    public void eachTabShowsItsPage() {
        State.User user = shop.login();
        MainActivity main = open();

        Fragment store = shown(main);
        assertTrue(store instanceof StoreFragment);
        // the notice plate of the server's home page
        assertTrue(texts(store.getView()).contains("满199元包邮，新疆地区运费25元"));

        select(main, 1);
        Fragment goods = shown(main);
        assertTrue(goods instanceof GoodsFragment);
        // first-level categories from display/getFirstLevCates
        assertTrue(texts(goods.getView()).contains(shop.server().state().categories.get(0).name));

        select(main, 3);
        assertTrue(shown(main) instanceof ShoppingCartFragment);

        select(main, 4);
        Fragment me = shown(main);
        assertTrue(me instanceof MeFragment);
        assertTrue(texts(me.getView()).contains(user.nickname));

        select(main, 0);
        assertTrue(shown(main) instanceof StoreFragment);
    }

    @Test
    public void themeTabOpensTheThemeTheServerNames() {
        // The theme code the tab must pass on is whatever the server config names under
        // pop_channel_code.
        shop.server().state().config.put("pop_channel_code", new JsonPrimitive("T777"));
        MainActivity main = open();
        // Each getNextStartedActivity call removes one intent from the queue, so this empty loop
        // drains every start made while opening, and the next intent read can only come from the
        // tab.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // earlier starts are not this tab's
        }

        select(main, 2);

        Intent theme = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ThemeActivity.class.getName(), theme.getComponent().getClassName());
        assertEquals("T777", theme.getStringExtra("themeCode"));
        // the tab has no page of its own: the pager stays where it was
        assertTrue(shown(main) instanceof StoreFragment);
    }

    private static TextView text(Dialog dialog, int id) {
        return dialog.findViewById(id);
    }

    /** The dialog on top (the loading dialogs of the tabs' requests are gone by then). */
    private static Dialog top() {
        // The list is in the order the dialogs were shown, so walking it from the end finds the
        // newest one still showing. It returns null when none is showing, and text(top(), ...)
        // would then throw.
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing()) {
                return shown.get(i);
            }
        }
        return null;
    }

    @Test
    public void anEmptyUpdateConfigStillLeadsToTheAdvertAndTheLevelCoupons() {
        State.User user = shop.login();
        // An empty string in place of the update object means there is no update to offer. The
        // cards are cleared so that the count checked below comes only from this start.
        shop.server().state().config.put("BGUpdateAndroid", new JsonPrimitive(""));
        user.cards.clear();

        // open() is not used here because it would dismiss the very dialogs this test inspects.
        Robolectric.buildActivity(MainActivity.class).setup().visible();
        shop.settle();
        // no update to offer: the day's advert, then the level's coupons
        assertTrue(top() instanceof AdvertisementDialog);
        top().cancel();
        shop.settle();
        // Two cards, one for each of levels 1 and 2.
        assertEquals(2, user.cards.size());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.benefits_arrived), text(top(), R.id.title).getText().toString());
    }

    @Test
    public void startRunsUpdateTipAdvertAndLevelCouponsOnceADay() {
        State.User user = shop.login();
        State.CartItem line = new State.CartItem();
        line.cartItemId = "CI1";
        line.productCode = "101001";
        line.count = 3;
        // The cart line's count of 3 is the number the cart tab's badge must show.
        user.cart.add(line);
        JsonObject update = shop.server().state().config.get("BGUpdateAndroid").getAsJsonObject();
        // The prompt is expected to appear, so the test relies on version code 120 being newer
        // than the app's own.
        update.addProperty("versionCode", 120);
        update.addProperty("versionName", "6.2.0");
        // With notifications off, the notification tip becomes the second step of the chain.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        user.cards.clear();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        shop.settle();
        // the cart badge counts the server's cart
        TextView badge = ((BottomTabView) main.findViewById(R.id.bottom_tab_view)).getTabAt(3).getCustomView().findViewById(R.id.count);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("3", badge.getText().toString());

        // 1. the server's newer version is offered and downloaded from the address it gives
        Dialog prompt = top();
        assertEquals("6.2.0", text(prompt, R.id.desc).getText().toString());
        prompt.findViewById(R.id.positive).performClick();
        // Request 0 is the first download queued, the one started by the positive button.
        DownloadManager.Request apk = shadowOf(main.getSystemService(DownloadManager.class)).getRequest(0);
        assertEquals(shop.url() + "h5/app.apk", shadowOf(apk).getUri().toString());
        prompt.findViewById(R.id.negative).performClick();
        shop.settle();
        // 2. notifications are off: the tip
        assertTrue(top() instanceof ThemeNotificationTipDialog);
        top().findViewById(R.id.close).performClick();
        shop.settle();
        // 3. the day's advert
        assertTrue(top() instanceof AdvertisementDialog);
        top().cancel();
        shop.settle();
        // 4. the level's coupons (levels 1 and 2) are sent, and told
        assertEquals(2, user.cards.size());
        assertEquals(main.getString(R.string.benefits_arrived), text(top(), R.id.title).getText().toString());
        top().dismiss();

        // a second start the same day: no prompt for the same version, no advert, no card request
        user.levelCardsDay = null;
        user.cards.clear();
        ActivityController<MainActivity> again = Robolectric.buildActivity(MainActivity.class).setup().visible();
        shop.settle();
        assertTrue(top() instanceof ThemeNotificationTipDialog);
        top().findViewById(R.id.close).performClick();
        shop.settle();
        // A count of 1 means that only the first start's advert was ever shown.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof AdvertisementDialog).count());
        assertEquals(0, user.cards.size());

        // notifications turned on from the tip: back on the screen, the reward is given once
        int points = user.points;
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).setNotificationsEnabled(true);
        // The pause and resume cycle makes the screen check the notification setting again, and
        // the 50 points are expected from that single return.
        again.pause().resume();
        shop.settle();
        assertEquals(points + 50, user.points);
    }
}
