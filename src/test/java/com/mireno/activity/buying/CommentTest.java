/*
 * Covers the review of a finished order and the shoe-size wheel the review uses. The first test
 * seeds a status-4 order and taps its action in the order list. It builds the review screen from
 * the intent that tap started, rates and writes the review, and publishes it. It then checks the
 * shown success state, the item's commented flag and the review the server stored. The second test
 * puts a ShoesSizeWheelView with a single size on a bare Activity. It checks the value reported
 * when the second wheel's next entry is chosen.
 */
package com.mireno.activity.buying;

import static com.mireno.activity.buying.Buying.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.lib.WheelView;
import com.mireno.activity.R;
import com.mireno.activity.testsupport.ShopRule;
import com.mireno.activity.ui.activity.CommentActivity;
import com.mireno.activity.ui.fragment.CommentFragment;
import com.mireno.view.wheelview.ShoesSizeWheelView;
import com.talnetra.bg.bean.order.CommentGoodsInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import shopserver.State;

@RunWith(RobolectricTestRunner.class)
public class CommentTest {
    @Rule
    public ShopRule shop = new ShopRule();

    @Test
    public void reviewingAReceivedOrderPublishesTheReview() {
        State.User u = shop.login();
        State.Order done = order(u, 4, "101004", "02", "M", 1);
        // The order list is opened on status 4, where the seeded order is the first row.
        RecyclerView list = OrderListTest.orders(4);
        tap(list.getChildAt(0).findViewById(R.id.btn_order_item_action));
        // The review screen is started for a result, so its intent is taken from the activity's
        // shadow and the screen is built from it by hand.
        Intent next = shadowOf(list.getContext() instanceof android.app.Activity ? (android.app.Activity) list.getContext() : null).getNextStartedActivityForResult().intent;
        assertEquals(CommentActivity.class.getName(), next.getComponent().getClassName());
        CommentActivity comment = Robolectric.buildActivity(CommentActivity.class, next).setup().get();
        CommentFragment[] page = new CommentFragment[1];
        // The review page is a fragment that resumes later, so the test polls until a resumed
        // CommentFragment exists.
        waitFor(() -> {
            for (Fragment f : comment.getSupportFragmentManager().getFragments()) {
                if (f instanceof CommentFragment && f.isResumed()) {
                    page[0] = (CommentFragment) f;
                }
            }
            return page[0] != null;
        });
        ((RatingBar) page[0].getView().findViewById(R.id.rating_bar)).setRating(4);
        ((EditText) page[0].getView().findViewById(R.id.editText)).setText("版型很好");
        frame();
        // The user's review block stays hidden until publishing succeeds.
        assertFalse(page[0].getView().findViewById(R.id.user_reviews).isShown());
        tap(page[0].getView().findViewById(R.id.publish));
        waitFor(() -> page[0].getView().findViewById(R.id.success_layout).isShown());
        assertTrue(page[0].getView().findViewById(R.id.user_reviews).isShown());
        assertFalse(page[0].getView().findViewById(R.id.publish).isShown());

        assertTrue(done.items.get(0).commented);
        // The last stored comment is the one just published; its satisfaction is the star rating,
        // 4.
        Map<String, Object> review = ShopRule.server().state().comments.get(ShopRule.server().state().comments.size() - 1);
        assertEquals("版型很好", review.get("content"));
        assertEquals(4, review.get("satisfaction"));
    }

    @Test
    public void aHalfShoeSizeIsReportedWithItsHalf() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        CommentGoodsInfo.ShoseObj size = new CommentGoodsInfo.ShoseObj();
        size.setShowTitle("38");
        size.setShowValue("38");
        ShoesSizeWheelView wheel = new ShoesSizeWheelView(screen);
        // A single size, titled and valued 38.
        wheel.setShoesData(new ArrayList<>(List.of(size)));
        String[] chosen = new String[1];
        wheel.setOnTestChangeListener(s -> chosen[0] = s);
        wheel.show(screen.getWindow().getDecorView());
        View popup = shadowOf(screen.getApplication()).getLatestPopupWindow().getContentView();
        ((WheelView) popup.findViewById(R.id.second_wheel)).setCurrentItem(1);
        popup.findViewById(R.id.confirm_button).performClick();
        assertEquals("38.5", chosen[0]);
    }
}
