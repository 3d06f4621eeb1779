/*
 * Robolectric tests of the me tab. They check the user's name, points, counts and growth, how
 * large values are shortened, what a guest sees, and which screen each entry opens. Started
 * activities are read from Robolectric's record on the application with started, which removes the
 * intent it returns. A test calls it once before its clicks, so that each later call gives the
 * intent of the click just made.
 */
package com.mireno.activity.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.mireno.activity.R;
import com.mireno.activity.testsupport.Screens;
import com.mireno.activity.testsupport.ShopRule;
import com.mireno.activity.ui.activity.BaoJiaListActivity;
import com.mireno.activity.ui.activity.CheckinActivity;
import com.mireno.activity.ui.activity.CollectGoodsActivity;
import com.mireno.activity.ui.activity.CustomerShowActivity;
import com.mireno.activity.ui.activity.DiscountCouponActivity;
import com.mireno.activity.ui.activity.EditInfoActivity;
import com.mireno.activity.ui.activity.FreePostCardListActivity;
import com.mireno.activity.ui.activity.IntegralMallActivity;
import com.mireno.activity.ui.activity.IntergralActivity;
import com.mireno.activity.ui.activity.MemberLevelActivity;
import com.mireno.activity.ui.activity.RedPacketActivity;
import com.mireno.activity.ui.activity.SuggestionSubmitActivity;
import com.mireno.activity.ui.activity.UserCoinNewActivity;
import com.mireno.activity.ui.activity.UserVisitHistoryActivity;
import com.mireno.activity.ui.activity.VIPCardListActivity;
import com.mireno.activity.ui.activity.WebActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import shopserver.State;

/** The me tab shows the user, the level and the counts, and its entries open their screens. */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest {
    @Rule
    public ShopRule shop = new ShopRule();

    /**
     * Returns and removes the next activity intent the application started, or null when none is
     * left.
     */
    private static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void showsTheUserAndOpensEachEntry() {
        State.User user = shop.login();
        State.Fav fav = new State.Fav();
        fav.productCode = "101001";
        // One favourite with no collect id makes the favourites count 1.
        user.favourites.add(fav);
        View me = Screens.meTab(shop);

        assertEquals(user.nickname, Ui.text(me, R.id.tv_name));
        assertEquals("1200", Ui.text(me, R.id.tv_integral_num));
        assertEquals("1", Ui.text(me, R.id.tv_like_num));
        assertEquals("0", Ui.text(me, R.id.tv_record_num));
        // two money-off cards (a coupon and a red packet), one free-shipping card, one rate coupon; an order to receive, one to review
        assertEquals("2", Ui.text(me, R.id.img_coupon_count_1));
        assertEquals("1", Ui.text(me, R.id.img_coupon_count_2));
        assertEquals("1", Ui.text(me, R.id.img_coupon_count_3));
        // With no order in that state, the first order badge is hidden instead of showing 0.
        assertEquals(View.GONE, me.findViewById(R.id.img_order_count_1).getVisibility());
        assertEquals("1", Ui.text(me, R.id.img_order_count_3));
        assertEquals("1", Ui.text(me, R.id.img_order_count_4));
        // growth 1500 of the next level's 2000
        assertEquals("成长值：1500/2000", Ui.text(me, R.id.tv_progress_value));

        // each entry shows its label and opens that screen; the two tiles that open nothing show nothing
        int[] ids = {R.id.tv_name, R.id.layout_coupon_1, R.id.view_like, R.id.layout_coupon_3, R.id.layout_coupon_2,
                R.id.layout_coupon_4, R.id.layout_tools_1, R.id.layout_tools_2, R.id.layout_tools_4, R.id.layout_tools_5,
                R.id.layout_tools_6, R.id.layout_tools_7, R.id.view_integral, R.id.tv_member_level, R.id.view_record};
        // The three arrays run in parallel: index i pairs an entry's view, the label that must
        // appear inside it, and the activity its click must start. The member level entry has a
        // null label, which skips the label check for it.
        String[] labels = {user.nickname, "红包", "收藏", "优惠券", "包邮券", "购物币", "会员卡", "签到", "意见反馈", "积分商城",
                "达人秀", "价格保护", "积分", null, "浏览记录"};
        Class<?>[] screens = {EditInfoActivity.class, RedPacketActivity.class, CollectGoodsActivity.class,
                DiscountCouponActivity.class, FreePostCardListActivity.class, UserCoinNewActivity.class,
                VIPCardListActivity.class, CheckinActivity.class, SuggestionSubmitActivity.class, IntegralMallActivity.class,
                CustomerShowActivity.class, BaoJiaListActivity.class, IntergralActivity.class,
                MemberLevelActivity.class, UserVisitHistoryActivity.class};
        // Removes the head of the started record, so the first call in the loop reads the first
        // entry's intent.
        started();
        for (int i = 0; i < ids.length; i++) {
            assertTrue(labels[i], labels[i] == null || Screens.withText(me.findViewById(ids[i]), labels[i]) != null);
            Screens.click(me.findViewById(ids[i]));
            // Each click must start the expected screen; a click that started nothing would give a
            // null intent and fail here.
            assertEquals(screens[i].getName(), started().getComponent().getClassName());
        }
        // The two remaining tool tiles must not be shown at all.
        assertFalse(me.findViewById(R.id.layout_tools8).isShown() || me.findViewById(R.id.layout_tools9).isShown());
    }

    @Test
    public void bigCountsAndTheTopLevelAreShortened() {
        State.User user = shop.login();
        user.rankPoints = 150000;
        for (int i = 0; i < 120; i++) {
            State.Card coupon = new State.Card();
            coupon.cardNo = "X" + i;
            coupon.cardLn = "LN006";
            coupon.type = 4;
            coupon.expire = System.currentTimeMillis() + 86400000L;
            // Adds 120 unexpired type-4 coupons to the seed's one rate coupon, 121 in all.
            user.cards.add(coupon);
        }
        View me = Screens.meTab(shop);
        // A count above 99 is shown as 99+, so 121 is shortened here.
        assertEquals("99+", Ui.text(me, R.id.img_coupon_count_3));
        // A growth of 150000 is shortened, and no next-level target is shown after it.
        assertEquals("成长值：10w+", Ui.text(me, R.id.tv_progress_value));
    }

    @Test
    public void aGuestSeesNoCountsAndIsAskedToLogIn() {
        // With no login, the tab shows the login entry and zero points and hides the coupon count.
        View me = Screens.meTab(shop);
        assertEquals(View.VISIBLE, me.findViewById(R.id.tv_login_or_register).getVisibility());
        assertEquals("0", Ui.text(me, R.id.tv_integral_num));
        assertEquals(View.GONE, me.findViewById(R.id.img_coupon_count_3).getVisibility());

        started();
        Screens.click(me.findViewById(R.id.layout_coupon_3));
        // A guest's tap starts the web login page on the shop's URL with a token parameter, in
        // place of the coupon screen.
        Intent login = started();
        assertEquals(WebActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getStringExtra("url").startsWith(shop.url() + "h5/login.html?token="));
        // The tap starts nothing besides the login page.
        assertNull(started());
    }
}
