package com.mireno.activity.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.mireno.activity.R;
import com.mireno.activity.testsupport.Screens;
import com.mireno.activity.testsupport.ShopRule;
import com.mireno.activity.ui.activity.CheckinActivity;
import com.mireno.activity.ui.activity.GoodsDetailsActivity;
import com.mireno.activity.ui.activity.PushActivity;
import com.mireno.activity.ui.activity.WebActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J49: a push notification's target, opened through PlateUtil; J53: customer service. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    @Rule
    public ShopRule shop = new ShopRule();

    /** Umeng hands the tapped notification's message to PushActivity.onMessage. */
    private static PushActivity push(String url) {
        Screens.later();
        PushActivity screen = Robolectric.buildActivity(PushActivity.class).setup().get();
        screen.onMessage(new Intent().putExtra("body", "{\"msg_id\":\"m1\",\"display_type\":\"notification\","
                + "\"body\":{\"title\":\"t\",\"text\":\"t\"},\"extra\":{\"url\":\"" + url + "\"}}"));
        return screen;
    }

    private static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void aPushForAProductOpensThatProduct() {
        PushActivity screen = push("app/page/goods/101002&channelCode=C7");
        assertTrue(screen.isFinishing());
        Intent product = started();
        assertEquals(GoodsDetailsActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("101002", product.getStringExtra("productSysCode"));
        assertEquals("C7", product.getStringExtra("storeId"));
    }

    @Test
    public void aPushForTheUserCentreOpensItsScreenOnlyForAUser() {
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
        push("app/page/goods/CustomerServiceChat");
        assertNull(started());

        Screens.click(Screens.meTab(shop).findViewById(R.id.layout_tools_3));
        shop.settle();
        assertNull(started());
    }
}
