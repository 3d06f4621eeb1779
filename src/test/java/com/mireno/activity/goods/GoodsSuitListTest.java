/*
 * Tests the bundle screen against the test shop server: chosen goods go into the signed-in user's
 * cart together, and a required item left without colour and size adds nothing. Before each test,
 * signIn stores the server's first user's id in the app's preferences. openBundleOf fetches the
 * product's details and its first bundle through the goods-detail service, then starts the screen
 * with them. The service's replies arrive through one shared handler and reply slot. choose and
 * tapFirst lay out a product row's colour and size galleries and tap the first entry of each.
 */
package com.mireno.activity.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dalbelix.service.BaseGsonService;
import com.dalbelix.service.api.GoodsDetailService;
import com.dalbelix.service.bean.goods.detail.NewGoodsInfoResponse;
import com.dalbelix.service.bean.goods.detail.NewGoodsPromoInfosResponse;
import com.dalbelix.service.bean.goods.detail.ProductDetails;
import com.dalbelix.service.bean.goods.detail.SingleGoodsSuit;
import com.mireno.activity.R;
import com.mireno.activity.testsupport.ShopRule;
import com.mireno.activity.testsupport.Wait;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import shopserver.State;

/** A product's bundle, its goods chosen in colour and size, added to the cart in one go. */
@RunWith(RobolectricTestRunner.class)
public class GoodsSuitListTest {

    @Rule
    public ShopRule shop = new ShopRule();

    private State.User user;
    /**
     * Holds only the latest reply, since each one overwrites the slot. Each wait checks the
     * reply's type, so a second call's wait is not satisfied by the first call's leftover
     * response.
     */
    private final Object[] reply = new Object[1];
    private final Handler replies = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            reply[0] = msg.obj;
        }
    };

    @Before
    public void signIn() {
        user = shop.server().state().users.get(0);
        // commit writes synchronously, so the id is stored before the test opens any screen.
        RuntimeEnvironment.getApplication().getSharedPreferences("banggouser", Context.MODE_PRIVATE).edit()
                .putString("userId", user.uid).commit();
    }

    @Test
    public void bundleGoesToTheCartWithItsItems() {
        GoodsSuitListActivity suit = openBundleOf("101001");
        ViewGroup rows = suit.findViewById(R.id.ll_goods_suits);
        // Two rows means the bundle's goods have loaded and been inflated.
        Wait.passUntil(() -> rows.getChildCount() == 2);
        int before = user.cart.size();

        // Searching from the content root finds the first colour and size galleries in the tree:
        // the main product's.
        choose(suit.findViewById(android.R.id.content));
        choose(rows.getChildAt(0));
        suit.findViewById(R.id.btn_goods_suit_add_cart).performClick();
        // The screen finishing is the sign that the add went through.
        Wait.passUntil(suit::isFinishing);

        assertEquals(before + 2, user.cart.size());
        List<String> added = new ArrayList<>();
        // Checks the first two cart entries, where the new items are expected, whatever the cart
        // held before.
        for (State.CartItem c : user.cart.subList(0, 2)) {
            assertEquals("S201", c.extensionId);
            added.add(c.productCode);
        }
        assertTrue(added.contains("101001") && added.contains("101006"));
    }

    @Test
    public void requiredItemLeftOutAddsNothing() {
        GoodsSuitListActivity suit = openBundleOf("101001");
        ViewGroup rows = suit.findViewById(R.id.ll_goods_suits);
        Wait.passUntil(() -> rows.getChildCount() == 2);
        int before = user.cart.size();

        choose(suit.findViewById(android.R.id.content));
        suit.findViewById(R.id.btn_goods_suit_add_cart).performClick();
        // Runs the click's posted work so the toast is shown before it is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("必选的商品没有选择颜色和尺码", ShadowToast.getTextOfLatestToast());
        assertEquals(before, user.cart.size());
    }

    /** The bundle screen as the product page's promotion list opens it. */
    private GoodsSuitListActivity openBundleOf(String code) {
        GoodsDetailService service = new GoodsDetailService(
                new BaseGsonService(RuntimeEnvironment.getApplication(), "test"));
        service.getNewGoodsInfo(replies, code, "HQ01S116", user.uid, "");
        Wait.passUntil(() -> reply[0] instanceof NewGoodsInfoResponse);
        ProductDetails details = ((NewGoodsInfoResponse) reply[0]).getResult().getBgProductInfo();
        service.getNewProductPromotions(replies, code, "HQ01S116", "", "");
        Wait.passUntil(() -> reply[0] instanceof NewGoodsPromoInfosResponse);
        // Takes the goods of the product's first bundle only.
        List<SingleGoodsSuit> goods = ((NewGoodsPromoInfosResponse) reply[0]).getResult().getBgSuitGoodsList().get(0)
                .getSingleGoodsList();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsSuitListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("productDetails", details);
        bundle.putString("storeId", details.getChannelCode());
        // The cast throws ClassCastException unless the parsed list's class is Serializable.
        bundle.putSerializable("singleGoodsSuitList", (Serializable) goods);
        intent.putExtra("goodsSuitInfo", bundle);
        // setup runs the activity through create, start and resume, so its views exist on return.
        return Robolectric.buildActivity(GoodsSuitListActivity.class, intent).setup().get();
    }

    /** Taps the first colour and the first size of a product row (the main product's: the first in the screen). */
    private static void choose(View row) {
        tapFirst((RecyclerView) row.findViewById(R.id.color_gallery));
        tapFirst((RecyclerView) row.findViewById(R.id.size_gallery));
    }

    private static void tapFirst(RecyclerView list) {
        // A RecyclerView creates view holders only once laid out. Without measure and layout,
        // findViewHolderForAdapterPosition returns null and the tap fails.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Runs work posted by the click, such as the gallery's selection update, before the next
        // tap.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
