/*
 * Robolectric tests of the check-in screen opened from the me tab. They cover one check-in per
 * day, the points it adds, the calendar mark, and that the screen stays usable when the answer
 * comes fast or the shop cannot be reached. The first test reads the user state right after
 * settle, but reads the button label only after a further half-second wait.
 */
package com.mireno.activity.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import com.mireno.activity.Constant;
import com.mireno.activity.R;
import com.mireno.activity.dialog.LoadingDialog;
import com.mireno.activity.testsupport.Screens;
import com.mireno.activity.testsupport.ShopRule;
import com.mireno.activity.testsupport.Wait;
import com.mireno.activity.ui.activity.CheckinActivity;
import com.mireno.activity.ui.activity.UserCheckinRuleActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import shopserver.State;

/** The daily check-in from the me tab, and its rules. */
@RunWith(RobolectricTestRunner.class)
public class CheckinTest {
    @Rule
    public ShopRule shop = new ShopRule();

    @Test
    public void checkingInTwiceOnOneDayCountsOnceAndAddsTheDaysPoints() {
        State.User user = shop.login();
        View me = Screens.meTab(shop);
        CheckinActivity checkin = Ui.tap(shop, me.findViewById(R.id.layout_tools_2));
        assertEquals("签到", Ui.text(checkin, R.id.tv_go_signin));
        // The seeded point balance is 1200.
        assertEquals("1200", Ui.text(checkin, R.id.tv_my_integral));

        View button = checkin.findViewById(R.id.fl_checkin_centercircle);
        Screens.click(button);
        shop.settle();
        assertEquals(1, user.signDays.size());
        // One check-in records one sign day and adds 5 points: 1200 + 5 = 1205.
        assertEquals(1205, user.points);
        Wait.pass(500);
        shop.settle();
        assertEquals("已签到", Ui.text(checkin, R.id.tv_go_signin));
        assertEquals("1205", Ui.text(checkin, R.id.tv_my_integral));
        // Once checked in, the centre button can no longer be clicked.
        assertFalse(button.isClickable());
        // the calendar marks today
        ViewGroup calendar = checkin.findViewById(R.id.grid_calendar);
        String today = String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        // Today's day number is found in the calendar grid, and its parent cell holds the check-in
        // mark.
        View day = (View) Screens.withText(calendar, today).getParent();
        assertEquals(View.VISIBLE, day.findViewById(R.id.tv_chekin).getVisibility());

        // A second tap on the same day changes neither the sign days nor the points.
        Screens.click(button);
        shop.settle();
        assertEquals(1, user.signDays.size());
        assertEquals(1205, user.points);

        UserCheckinRuleActivity rules = Ui.tap(shop, checkin.findViewById(R.id.tv_edit_or_sure));
        assertTrue(rules != null);
    }

    @Test
    public void theCheckInsAnswerLeavesTheScreenFree() {
        shop.login();
        CheckinActivity checkin = Ui.tap(shop, Screens.meTab(shop).findViewById(R.id.layout_tools_2));
        long start = System.currentTimeMillis();
        Screens.click(checkin.findViewById(R.id.fl_checkin_centercircle));
        shop.settle();
        // The click and settle must return within 1.5 s; the label change is then waited for
        // separately.
        assertTrue("handled in under 1.5 s", System.currentTimeMillis() - start < 1500);
        Wait.passUntil(() -> "已签到".equals(Ui.text(checkin, R.id.tv_go_signin)));
    }

    @Test
    public void aCheckInThatCannotReachTheShopLeavesTheScreenFree() {
        shop.login();
        CheckinActivity checkin = Ui.tap(shop, Screens.meTab(shop).findViewById(R.id.layout_tools_2));
        // Points the shop address at port 1 on the loopback address. It is set after the screen
        // has opened, so only the check-in request uses it.
        Constant.Http.BASE_URL = "http://127.0.0.1:1/api/";
        long start = System.currentTimeMillis();
        Screens.click(checkin.findViewById(R.id.fl_checkin_centercircle));
        shop.settle();
        assertTrue("handled in under 1 s", System.currentTimeMillis() - start < 1000);
        // A failed request must not leave a loading dialog showing over the screen.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            assertFalse("no loading dialog is left over the screen", shown instanceof LoadingDialog && shown.isShowing());
        }
    }
}
