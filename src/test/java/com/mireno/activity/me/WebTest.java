/*
 * Opens a web page through PlateUtil's web route and checks both directions of WebActivity. The
 * page loads with the saved session token added as a query parameter. The object registered as the
 * JavaScript interface "app" saves a new token. The second session comes from the server's state
 * for the same user, and saveToken is called directly, as page script would. After settle, the new
 * token is stored, the user's info is cached, and the screen finishes.
 */
package com.mireno.activity.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.blankj.utilcode.util.SPUtils;
import com.mireno.activity.UserCenter;
import com.mireno.activity.testsupport.Screens;
import com.mireno.activity.testsupport.ShopRule;
import com.mireno.activity.ui.activity.WebActivity;
import com.mireno.activity.util.PlateUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import shopserver.State;

/** A web page opened in the app, with the session's token added, and its `app` bridge. */
@RunWith(RobolectricTestRunner.class)
public class WebTest {
    @Rule
    public ShopRule shop = new ShopRule();

    @Test
    public void aWebLinkLoadsThePageWithTheTokenAndItsBridgeSavesASession() {
        State.User user = shop.login();
        String token = SPUtils.getInstance().getString("apptoken");
        // The part of the route after app/page/web/ is the address to load. Ui.next builds the
        // WebActivity that the route started.
        PlateUtil.skip("app/page/web/" + shop.url() + "h5/agreement.html");
        WebActivity web = Ui.next(shop);
        WebView page = Screens.find(web.getWindow().getDecorView(), WebView.class);
        assertEquals(shop.url() + "h5/agreement.html?token=" + token, shadowOf(page).getLastLoadedUrl());

        // the page signs another session in through the bridge
        String other = shop.server().state().login(user);
        // The object registered as "app" is the activity itself, so the cast reaches its
        // saveToken.
        WebActivity app = (WebActivity) shadowOf(page).getJavascriptInterface("app");
        app.saveToken(other);
        shop.settle();
        assertEquals(other, SPUtils.getInstance().getString("apptoken"));
        // The cached nickname matching the server's shows that saving the token also loaded the
        // user's info. The preceding settle waited for that request.
        assertEquals(user.nickname, UserCenter.getUserInfo().getNickname());
        assertTrue(web.isFinishing());
    }
}
