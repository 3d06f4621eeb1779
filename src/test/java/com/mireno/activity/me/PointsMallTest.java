/*
 * Drives the points mall with Robolectric against the rule's shop server. Each test signs the
 * seeded user in, opens the me tab, taps its fifth tools entry to start the mall, switches to the
 * third tab, and taps the exchange button on the only listed item. The test then reads the
 * server's State.User to see what the app's requests changed.
 */
package com.mireno.activity.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mireno.activity.R;
import com.mireno.activity.testsupport.Screens;
import com.mireno.activity.testsupport.ShopRule;
import com.mireno.activity.ui.activity.IntegralExchangeRecordActivity;
import com.mireno.activity.ui.activity.IntegralMallActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import shopserver.State;

/** Exchanging points in the points mall, and the exchange records. */
@RunWith(RobolectricTestRunner.class)
public class PointsMallTest {
    @Rule
    public ShopRule shop = new ShopRule();

    /**
     * Ui.tap settles the requests the tap started and builds the mall from the intent the app
     * asked for. The later settle waits for the third tab's own requests, so its list is filled
     * before the caller reads it.
     */
    private IntegralMallActivity couponTab() {
        View me = Screens.meTab(shop);
        IntegralMallActivity mall = Ui.tap(shop, me.findViewById(R.id.layout_tools_5));
        Screens.click(mall.findViewById(R.id.lin_tab3));
        shop.settle();
        return mall;
    }

    /**
     * Fails unless the list holds exactly one item. getChildAt(0) has a row to return because
     * Ui.next made the mall visible.
     */
    private static View firstRow(IntegralMallActivity mall) {
        RecyclerView list = mall.findViewById(R.id.recyclerview);
        assertEquals(1, list.getAdapter().getItemCount());
        return list.getChildAt(0);
    }

    @Test
    public void exchangingLowersTheBalanceAndListsTheRecord() {
        State.User user = shop.login();
        IntegralMallActivity mall = couponTab();
        // The seeded user starts with 1200 points and the item costs 200, so one exchange leaves
        // 1200 - 200 = 1000, checked on the server below.
        assertEquals("我的积分 1200", Ui.text(mall, R.id.tv_integral_num));
        View row = firstRow(mall);
        assertEquals("满199可用", Ui.text(row, R.id.tv_take_limit));
        assertEquals("200", Ui.text(row, R.id.tv_integral_num));

        Screens.click(row.findViewById(R.id.tv_used));
        shop.settle();
        assertEquals(1000, user.points);
        // The count is two after the exchange: the shortfall test below still counts one, so the
        // seeded user already holds one card with this number and the exchange adds a second.
        assertEquals(2, user.cards.stream().filter(c -> c.cardLn.equals("LN001")).count());
        assertTrue(Screens.texts(Ui.dialog().getWindow().getDecorView()).contains("兑换成功，请至我的-我的打折券查看"));

        IntegralExchangeRecordActivity records = Ui.tap(shop, mall.findViewById(R.id.tv_record));
        RecyclerView list = records.findViewById(R.id.recyclerview);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("满199减20", Ui.text(list.getChildAt(0), R.id.tv_name));
        assertEquals("-200", Ui.text(list.getChildAt(0), R.id.tv_num));
    }

    @Test
    public void tooFewPointsExchangeNothing() {
        State.User user = shop.login();
        // Setting 150 on the server before the mall opens puts the balance below the item's 200
        // cost. The exchange must then leave the points and the single LN001 card as they were.
        user.points = 150;
        IntegralMallActivity mall = couponTab();
        Screens.click(firstRow(mall).findViewById(R.id.tv_used));
        shop.settle();
        assertEquals("积分不足", Screens.toast());
        assertEquals(150, user.points);
        assertEquals(1, user.cards.stream().filter(c -> c.cardLn.equals("LN001")).count());
    }
}
