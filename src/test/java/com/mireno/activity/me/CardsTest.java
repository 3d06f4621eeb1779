/*
 * Robolectric tests of the coupon, red-packet and free-shipping screens, and of claiming a coupon
 * from a product page. Cards are added to or removed from the logged-in user's card list directly.
 * The screens are then opened, or their tabs tapped, and both the list rows and the state are
 * checked. A tab tap is followed by settle before its list is read, because the list is loaded
 * again for that tab.
 */
package com.mireno.activity.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mireno.activity.R;
import com.mireno.activity.testsupport.Screens;
import com.mireno.activity.testsupport.ShopRule;
import com.mireno.activity.ui.activity.DiscountCouponActivity;
import com.mireno.activity.ui.activity.FreePostCardListActivity;
import com.mireno.activity.ui.activity.GoodsDetailsActivity;
import com.mireno.activity.ui.activity.RedPacketActivity;
import com.mireno.activity.ui.activity.SearchGoodsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import shopserver.State;

/** Coupons (the list, and claiming one on a product), red packets, free-shipping cards. */
@RunWith(RobolectricTestRunner.class)
public class CardsTest {
    @Rule
    public ShopRule shop = new ShopRule();

    /**
     * All three list screens here keep their rows in a RecyclerView with the same id, so one
     * helper serves them all.
     */
    private static RecyclerView list(android.app.Activity screen) {
        return screen.findViewById(R.id.recyclerview);
    }

    @Test
    public void couponsListByStatus() {
        State.User user = shop.login();
        // Builds a used card (status 1) of type 4, worth 8 off over 399 and valid from one day ago
        // to one day ahead (86400000 ms is one day); it must not count on the first tab.
        State.Card used = new State.Card();
        used.cardNo = "C9100";
        used.cardLn = "LN006";
        used.type = 4;
        used.money = 8;
        used.limit = 399;
        used.effect = System.currentTimeMillis() - 86400000L;
        used.expire = System.currentTimeMillis() + 86400000L;
        used.status = 1;
        user.cards.add(used);
        DiscountCouponActivity coupons = Ui.tap(shop, Screens.meTab(shop).findViewById(R.id.layout_coupon_3));
        // Only the seed's rate coupon is counted on the first tab, so the card added above is not
        // among them.
        assertEquals("共1张券", Ui.text(coupons, R.id.tv_red_package_num));
        // the seed's rate coupon, with its rate and its own dates
        State.Card rate = user.card("C9004");
        java.text.SimpleDateFormat day = new java.text.SimpleDateFormat("yyyy.MM.dd");
        assertEquals("4.5折", Ui.text(list(coupons).getChildAt(0), R.id.tv_price));
        // The validity text shows both dates as yyyy.MM.dd joined by a dash, taken from the card's
        // effect and expire times.
        assertEquals(day.format(rate.effect) + "-" + day.format(rate.expire), Ui.text(list(coupons).getChildAt(0), R.id.tv_time));

        Screens.click(coupons.findViewById(R.id.lin_tab2));
        shop.settle();
        assertEquals(1, list(coupons).getChildCount());
        // The second tab lists just the used card, recognised by its 399 limit, and the count
        // label is hidden on this tab.
        assertEquals("满399可用", Ui.text(list(coupons).getChildAt(0), R.id.tv_take_limit));
        assertEquals(View.GONE, coupons.findViewById(R.id.tv_red_package_num).getVisibility());

        Screens.click(coupons.findViewById(R.id.lin_tab3));
        shop.settle();
        // The third tab has no cards here, so the list is empty and the no-data text shows.
        assertEquals(0, list(coupons).getChildCount());
        assertEquals(View.VISIBLE, coupons.findViewById(R.id.tv_nodata).getVisibility());
    }

    @Test
    public void aCouponClaimedOnAProductIsTheUsers() {
        State.User user = shop.login();
        // an expired card of the first offer does not keep it from being claimed again
        State.Card expired = new State.Card();
        // This card has no effect or expire time set, so its expire time stays 0.
        expired.cardNo = "C9101";
        expired.cardLn = "LN002";
        expired.type = 1;
        user.cards.add(expired);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailsActivity.class)
                .putExtra("storeId", "HQ01S116").putExtra("productSysCode", "101001");
        // The product page is built directly from a store code and a product code, not reached
        // through the me tab.
        GoodsDetailsActivity detail = Robolectric.buildActivity(GoodsDetailsActivity.class, intent).setup().visible().get();
        shop.settle();
        // what the coupon row of the product's header does when tapped
        detail.onShowChooseCouponDialog();
        RecyclerView offers = Ui.dialog().findViewById(R.id.recyclerView);
        shop.settle();
        // Two offers for this product are listed in the dialog.
        assertEquals(2, offers.getAdapter().getItemCount());

        Screens.click(offers.getChildAt(0).findViewById(R.id.tv_take));
        shop.settle();
        // The claim adds a second LN002 card beside the expired one, so the first offer is LN002
        // and the expired card did not block it.
        assertEquals(2, user.cards.stream().filter(c -> c.cardLn.equals("LN002")).count());
        assertEquals("领取成功", Screens.toast());
    }

    @Test
    public void aRedPacketOpensTheGoodsItIsFor() {
        shop.login();
        RedPacketActivity packets = Ui.tap(shop, Screens.meTab(shop).findViewById(R.id.layout_coupon_1));
        // the money-off coupon and the red packet
        assertEquals("共2张券", Ui.text(packets, R.id.tv_red_package_num));
        // Row 0 shows a price of 20 and its brands flag.
        View row = list(packets).getChildAt(0);
        assertEquals("¥20", Ui.text(row, R.id.tv_price));
        assertEquals("全场券", Ui.text(row, R.id.tv_brands_flag));

        SearchGoodsActivity goods = Ui.tap(shop, row.findViewById(R.id.tv_used));
        // Using the coupon opens the goods search with the flag that marks it as coming from a
        // coupon.
        assertTrue(goods.getIntent().getBooleanExtra("isFromCoupon", false));
        assertEquals("", goods.getIntent().getStringExtra("word"));
    }

    @Test
    public void freeShippingCards() {
        State.User user = shop.login();
        FreePostCardListActivity cards = Ui.tap(shop, Screens.meTab(shop).findViewById(R.id.layout_coupon_2));
        assertEquals("共1张券", Ui.text(cards, R.id.tv_red_package_num));
        // Exactly one seeded card appears on this screen.
        assertEquals(1, list(cards).getChildCount());

        // Removing every type-3 card from the state and tapping the first tab again empties the
        // list, which shows that the tab reloads from the shop instead of keeping its old rows.
        user.cards.removeIf(c -> c.type == 3);
        Screens.click(cards.findViewById(R.id.lin_tab1));
        shop.settle();
        assertEquals("共0张券", Ui.text(cards, R.id.tv_red_package_num));
        assertEquals(View.VISIBLE, cards.findViewById(R.id.tvNodata).getVisibility());
    }
}
