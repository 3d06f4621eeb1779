/*
 * Exercises the paths from a push message to the screen it opens. JPush broadcasts sent to the
 * application reach the manifest's receiver, the open-receiver action takes a bare link, and
 * PushActivity.onMessage takes a JSON body whose extra.url is a PlateUtil route. Tests read
 * started intents from the application's shadow; for a message that is only shown, onTap reads the
 * intent saved in the notification's content intent. The main looper is idled after each broadcast
 * so that delivery has run before anything is checked.
 */
package com.mireno.activity.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.mireno.activity.R;
import com.mireno.activity.goods.GoodsDetailActivity;
import com.mireno.activity.goods.NMPromotionActivity;
import com.mireno.activity.goods.SearchGoodsListActivity;
import com.mireno.activity.testsupport.Screens;
import com.mireno.activity.testsupport.ShopRule;
import com.mireno.activity.ui.activity.CheckinActivity;
import com.mireno.activity.ui.activity.GoodsDetailsActivity;
import com.mireno.activity.ui.activity.PushActivity;
import com.mireno.activity.ui.activity.WebActivity;

import cn.jpush.android.api.JPushInterface;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A push notification's target, opened through PlateUtil, M's JPush PushReceiver or O's
 * DalbelixOpenReceiver; customer service.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    @Rule
    public ShopRule shop = new ShopRule();

    /** Umeng hands the tapped notification's message to PushActivity.onMessage. */
    private static PushActivity push(String url) {
        // Resets the last-tap time so that this message's route is not dropped as a quick repeat
        // of one opened just before. The user-centre test pushes twice in a row.
        Screens.later();
        PushActivity screen = Robolectric.buildActivity(PushActivity.class).setup().get();
        // The body has the shape of a notification message: its display type, a title and text,
        // and the route under extra.url.
        screen.onMessage(new Intent().putExtra("body", "{\"msg_id\":\"m1\",\"display_type\":\"notification\","
                + "\"body\":{\"title\":\"t\",\"text\":\"t\"},\"extra\":{\"url\":\"" + url + "\"}}"));
        return screen;
    }

    private static Intent started() {
        // Returns and removes the latest recorded start, so a later call returning null means
        // nothing else was started.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** JPush hands a message with its extras to the manifest's PushReceiver. */
    private static void jpush(String action, String extras) {
        // The broadcast carries the message text and the extras JSON. Idling the main looper
        // delivers it to the receiver before the test reads the result.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(action)
                .putExtra(JPushInterface.EXTRA_MESSAGE, "新品上架").putExtra(JPushInterface.EXTRA_EXTRA, extras));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen that a tap on the notification shown last opens. */
    private static Intent onTap() {
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Each test that calls this posts one notification, so the first one the manager holds is
        // the one just shown.
        Notification shown = shadowOf(nm).getAllNotifications().get(0);
        // The intent wrapped in the PendingIntent is what a tap on the notification would start.
        return shadowOf(shown.contentIntent).getSavedIntent();
    }

    @Test
    public void aPushedMessageForAPromotionOpensItOnlyOnTap() {
        jpush(JPushInterface.ACTION_MESSAGE_RECEIVED, "{\"pageUrl\":\"http://m.dalbelix.com/a.shtml?promotionId=P7\"}");
        // A received message only posts a notification: nothing starts until it is tapped. The
        // promotionId query value, P7, is carried into the extra.
        assertNull(started());
        assertEquals(NMPromotionActivity.class.getName(), onTap().getComponent().getClassName());
        assertEquals("P7", onTap().getStringExtra("promotionId"));
    }

    @Test
    public void aPushedMessageForAProductPageOpensThatProductOnTap() {
        // The product number comes from the page's file name: 101001 from Goods/101001.shtml.
        jpush(JPushInterface.ACTION_MESSAGE_RECEIVED, "{\"pageUrl\":\"http://m.dalbelix.com/Goods/101001.shtml\"}");
        assertEquals(GoodsDetailActivity.class.getName(), onTap().getComponent().getClassName());
        assertEquals("101001", onTap().getStringExtra("productId"));
    }

    @Test
    public void aTappedPushKeepsItsWordWhenAnotherValueHoldsAKeyName() {
        // The imageUrl value contains another key's name; the word extra must still reach the
        // search list. The opened action starts screens at once instead of posting a notification.
        jpush(JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"imageUrl\":\"http://img.example/cid/7.png\",\"word\":\"衬衫\"}");
        Intent list = started(); // on top of the main screen, always started first
        assertEquals(SearchGoodsListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("衬衫", list.getStringExtra("word"));
    }

    @Test
    public void aPushedMessageKeepsItsWordWhenAnotherValueHoldsAKeyName() {
        jpush(JPushInterface.ACTION_MESSAGE_RECEIVED, "{\"imageUrl\":\"http://img.example/cid/7.png\",\"word\":\"衬衫\"}");
        assertEquals(SearchGoodsListActivity.class.getName(), onTap().getComponent().getClassName());
        assertEquals("衬衫", onTap().getStringExtra("word"));
    }

    @Test
    public void aTappedXmppPushWithALinkOpensOnlyTheLink() {
        // The open-receiver action takes its link from NOTIFICATION_URI and hands it to a view
        // intent.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("dalbelix.intent.action.DalbelixOpenReceiver")
                .putExtra("NOTIFICATION_URI", "http://m.dalbelix.com/a.shtml"));
        shadowOf(Looper.getMainLooper()).idle();
        Intent link = started();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(Uri.parse("http://m.dalbelix.com/a.shtml"), link.getData());
        // An empty second read shows the link was the only start; no in-app screen was opened as
        // well.
        assertNull(started());
    }

    @Test
    public void aPushForAProductOpensThatProduct() {
        // The goods path gives the product code and channelCode becomes storeId, here 101002 and
        // C7. PushActivity finishes once it has routed.
        PushActivity screen = push("app/page/goods/101002&channelCode=C7");
        assertTrue(screen.isFinishing());
        Intent product = started();
        assertEquals(GoodsDetailsActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("101002", product.getStringExtra("productSysCode"));
        assertEquals("C7", product.getStringExtra("storeId"));
    }

    @Test
    public void aJPushLinkWithTheGoodsSerialKeyOpensThatProduct() {
        // This link names the product by its goodsSn query key. settle runs the looper and waits
        // for any request the receiver made.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"pageUrl\":\"http://m.aikego.example/item?goodsSn=101002\"}"));
        shop.settle();
        Intent product = started();
        assertEquals(GoodsDetailActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("101002", product.getStringExtra("productId"));
    }

    @Test
    public void aPushForTheUserCentreOpensItsScreenOnlyForAUser() {
        // Without a session, the user-centre route starts the web login page. After login, the
        // same route reaches the check-in screen.
        push("app/page/usercenter/sign");
        Intent login = started();
        assertEquals(WebActivity.class.getName(), login.getComponent().getClassName());

        shop.login();
        push("app/page/usercenter/sign");
        assertEquals(CheckinActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void customerServiceOpensNothingWithoutWeChat() {
        shop.login();
        // Neither the pushed customer-service route nor the me tab's third tools entry starts a
        // screen in this test environment.
        push("app/page/goods/CustomerServiceChat");
        assertNull(started());

        Screens.click(Screens.meTab(shop).findViewById(R.id.layout_tools_3));
        shop.settle();
        assertNull(started());
    }
}
