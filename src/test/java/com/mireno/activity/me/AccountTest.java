/*
 * Robolectric tests that walk the me tab's account screens as a user would, checking what each
 * screen shows against shop state that the tests also change directly. Each test logs in through
 * the shop rule and reaches a screen by tapping its me-tab entry with Ui.tap. After clicks that
 * reach the shop, it calls settle before asserting. Assertions read both the screen texts and the
 * State.User objects, so a change made on a screen must show up in the shared state, and a change
 * made to the state must show up on a screen.
 */
package com.mireno.activity.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.mireno.activity.R;
import com.mireno.activity.testsupport.Screens;
import com.mireno.activity.testsupport.ShopRule;
import com.mireno.activity.ui.activity.BindCardActivity;
import com.mireno.activity.ui.activity.BindCardFinishActivity;
import com.mireno.activity.ui.activity.IntergralActivity;
import com.mireno.activity.ui.activity.MemberLevelActivity;
import com.mireno.activity.ui.activity.UserCoinNewActivity;
import com.mireno.activity.ui.activity.VIPCardListActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import shopserver.State;

/** Coins and gift cards, member level and VIP cards, points. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * JUnit makes a new test instance, and so a new ShopRule, for every test method.
     */
    @Rule
    public ShopRule shop = new ShopRule();

    /**
     * Fills the card-number and password fields of the bind screen without pressing its button, so
     * a test can type again on the same screen after a refused try.
     */
    private static void type(BindCardActivity bind, String card, String pwd) {
        ((EditText) bind.findViewById(R.id.et_card_num)).setText(card);
        ((EditText) bind.findViewById(R.id.et_pwd)).setText(pwd);
    }

    @Test
    public void aGiftCardAddsItsCoinsToTheBalance() {
        State.User user = shop.login();
        // The seeded balance is 500 coins, shown with two decimals.
        UserCoinNewActivity coins = Ui.tap(shop, Screens.meTab(shop).findViewById(R.id.layout_coupon_4));
        assertEquals("¥500.00", Ui.text(coins, R.id.tv_price));

        BindCardActivity bind = Ui.tap(shop, coins.findViewById(R.id.tv_sure));
        assertEquals("兑换礼品卡", Ui.text(bind, R.id.tv_title));
        type(bind, "8800000001", "000000");
        // With password 000000 the shop refuses the card: the screen shows an error toast, and no
        // next screen opens.
        Screens.click(bind.findViewById(R.id.tv_sure));
        shop.settle();
        assertEquals("卡号或密码错误", Screens.toast());
        assertNull(Ui.next(shop));

        type(bind, "8800000001", "111111");
        Screens.click(bind.findViewById(R.id.tv_sure));
        // With password 111111 the finish screen opens and the card adds 100 coins, so the user
        // state goes from 500 to 600.
        BindCardFinishActivity done = Ui.next(shop);
        assertEquals(600.0, user.coins, 0.001);
        assertEquals("返回我的邦购币", Ui.text(done, R.id.tv_sure));
        // Tapping the finish button opens a new balance screen, which reads the new balance of
        // ¥600.00 rather than the 500 shown before.
        UserCoinNewActivity again = Ui.tap(shop, done.findViewById(R.id.tv_sure));
        assertEquals("¥600.00", Ui.text(again, R.id.tv_price));
    }

    @Test
    public void memberLevelOpensOnTheUsersLevelWithItsRights() {
        shop.login();
        MemberLevelActivity level = Ui.tap(shop, Screens.meTab(shop).findViewById(R.id.tv_member_level));
        ViewPager pager = level.findViewById(R.id.viewpage);
        // growth 1500: silver (21), the third of the six levels
        assertEquals(2, pager.getCurrentItem());
        // The card for the user's level is the pager's child 2, and it is marked as the current
        // level.
        View card = pager.getChildAt(2);
        assertEquals("银卡会员", Ui.text(card, R.id.tv_member_level));
        assertEquals("当前等级", Ui.text(card, R.id.tv_member_level_status));
        assertEquals("银卡会员享9.5折", Ui.text(level, R.id.tv_rights_content_4));

        // Moving to page 4 changes the rights texts below the pager, so they follow the page shown
        // and not the user's level.
        pager.setCurrentItem(4);
        shop.settle();
        assertEquals("白金会员享9折", Ui.text(level, R.id.tv_rights_content_4));
        assertEquals("每天发放2张", Ui.text(level, R.id.tv_rights_content_5));
    }

    @Test
    public void aBoundVipCardIsListed() {
        shop.login();
        VIPCardListActivity cards = Ui.tap(shop, Screens.meTab(shop).findViewById(R.id.layout_tools_1));
        assertEquals(View.VISIBLE, cards.findViewById(R.id.ll_vip_card_list_no_cards_layout).getVisibility());
        // The count in the button label is the number of bound cards out of three.
        assertEquals("绑定新卡（0/3）", Ui.text(cards, R.id.tv_sure));

        BindCardActivity bind = Ui.tap(shop, cards.findViewById(R.id.tv_sure));
        assertEquals("绑定会员卡", Ui.text(bind, R.id.tv_title));
        type(bind, "6600000001", "123456");
        Screens.click(bind.findViewById(R.id.tv_sure));
        BindCardFinishActivity done = Ui.next(shop);
        // The bind screen finishes once the finish screen opens.
        assertTrue(bind.isFinishing());

        VIPCardListActivity listed = Ui.tap(shop, done.findViewById(R.id.tv_sure));
        LinearLayout list = listed.findViewById(R.id.lin_layout);
        assertEquals(1, list.getChildCount());
        // The new card is listed by its number, and the label's count goes from 0/3 to 1/3.
        assertEquals("6600000001", Ui.text(list.getChildAt(0), R.id.tv_code));
        assertEquals("绑定新卡（1/3）", Ui.text(listed, R.id.tv_sure));
    }

    @Test
    public void pointsShowTheBalanceAndItsHistory() {
        State.User user = shop.login();
        // Spends 200 of the seeded 1200 points before the screen opens, giving a balance of 1000
        // and a second history entry.
        user.addPoints(-200, "兑换满199减20");
        IntergralActivity points = Ui.tap(shop, Screens.meTab(shop).findViewById(R.id.view_integral));
        assertEquals("1000", Ui.text(points, R.id.tv_integral_show_num));
        RecyclerView list = points.findViewById(R.id.recyclerview);
        // The newest entry comes first: the -200 spend is at row 0, and the seeded +1200 is at row
        // 1.
        assertEquals(2, list.getChildCount());
        assertEquals("兑换满199减20", Ui.text(list.getChildAt(0), R.id.tv_content));
        assertEquals("-200", Ui.text(list.getChildAt(0), R.id.tv_integral_num));
        assertEquals("+1200", Ui.text(list.getChildAt(1), R.id.tv_integral_num));
    }
}
