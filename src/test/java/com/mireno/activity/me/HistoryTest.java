/*
 * Robolectric test of the browsing-history screen. It writes two visits into the user's history
 * and checks the count on the me tab. It then deletes one entry from its long-press dialog and
 * clears the rest behind a confirmation, checking each step against both the state and the list.
 */
package com.mireno.activity.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mireno.activity.R;
import com.mireno.activity.testsupport.Screens;
import com.mireno.activity.testsupport.ShopRule;
import com.mireno.activity.ui.activity.UserVisitHistoryActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import shopserver.State;

/** The browsing history, deleting one entry (long press) and clearing it all. */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest {
    @Rule
    public ShopRule shop = new ShopRule();

    @Test
    public void deletingOneAndThenAll() {
        State.User user = shop.login();
        for (String code : new String[]{"101001", "101002"}) {
            State.Visit visit = new State.Visit();
            // The ids run 1 and 2, taken from the history size before each add.
            visit.id = user.history.size() + 1;
            visit.productCode = code;
            user.history.add(visit);
        }
        View me = Screens.meTab(shop);
        assertEquals("2", Ui.text(me, R.id.tv_record_num));
        UserVisitHistoryActivity history = Ui.tap(shop, me.findViewById(R.id.view_record));
        RecyclerView list = history.findViewById(R.id.recyclerview);
        assertEquals(2, list.getChildCount());
        // The row's name only has to end with the product name, so other text may come before it.
        assertTrue(Ui.text(list.getChildAt(0), R.id.tvName).endsWith(shop.server().state().product("101001").name));

        list.getChildAt(0).performLongClick();
        Screens.click(Ui.dialog().findViewById(R.id.tv_delete));
        shop.settle();
        // Deleting row 0 removes 101001 from both the shop state and the list.
        assertEquals(1, user.history.size());
        assertEquals("101002", user.history.get(0).productCode);
        assertEquals(1, list.getChildCount());

        Screens.click(history.findViewById(R.id.tv_clear));
        Screens.click(Ui.dialog().findViewById(R.id.positive));
        shop.settle();
        assertEquals(0, user.history.size());
        assertEquals(0, list.getChildCount());
        // An empty history shows the no-data text.
        assertEquals(View.VISIBLE, history.findViewById(R.id.tvNodata).getVisibility());
    }
}
