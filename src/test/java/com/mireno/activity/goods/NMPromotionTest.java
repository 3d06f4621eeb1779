package com.mireno.activity.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.telephony.TelephonyManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalbelix.service.bean.goods.detail.ProductColor;
import com.mireno.activity.R;
import com.mireno.activity.testsupport.ShopRule;
import com.mireno.activity.testsupport.Wait;
import com.mireno.activity.ui.activity.MainActivity;
import com.mireno.activity.view.BottomTabView;
import com.mireno.dialog.AddShopCartDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import shopserver.State;

/**
 * An M-for-N offer's screen shows its rule and lists its goods; an unknown offer lists none;
 * the offer's number of goods, chosen in colour and size and added, cost the offer's price in the cart;
 * the add dialog's colour gallery asks for its images in the screen's shape; the screen's statistics go out.
 */
@RunWith(RobolectricTestRunner.class)
public class NMPromotionTest {

    @Rule
    public ShopRule shop = new ShopRule();

    @Test
    public void offerShowsItsRuleAndGoods() {
        NMPromotionActivity nm = open("N301");
        TextView title = nm.findViewById(R.id.tv_nm_goods_list_title);
        RecyclerView goods = nm.findViewById(R.id.recycler_view4_nm_goods_list);
        Wait.passUntil(() -> goods.getAdapter() != null && goods.getAdapter().getItemCount() > 0);
        assertEquals("3件199元", title.getText().toString());
        assertEquals(5, goods.getAdapter().getItemCount());
    }

    @Test
    public void anOfferOpenedOfflineListsItsGoodsOnceReloaded() {
        ConnectivityManager net = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = net.getActiveNetworkInfo();
        shadowOf(net).setActiveNetworkInfo(null);
        NMPromotionActivity nm = open("N301");
        shadowOf(net).setActiveNetworkInfo(online);
        Views.tap(nm.findViewById(R.id.nm_root_content_view), "网络不给力，点击重新加载");
        RecyclerView goods = nm.findViewById(R.id.recycler_view4_nm_goods_list);
        Wait.passUntil(() -> goods.getAdapter() != null && goods.getAdapter().getItemCount() > 0);
        shop.settle();
        assertEquals(5, goods.getAdapter().getItemCount());
    }

    @Test
    public void unknownOfferSaysSoAndListsNothing() {
        NMPromotionActivity nm = open("N999");
        Wait.passUntil(() -> "活动不存在".equals(ShadowToast.getTextOfLatestToast()));
        RecyclerView goods = nm.findViewById(R.id.recycler_view4_nm_goods_list);
        assertEquals(0, goods.getAdapter() == null ? 0 : goods.getAdapter().getItemCount());
    }

    @Test
    public void aTouchOnTheListsEndStartsNoRefresh() {
        NMPromotionActivity nm = open("N301");
        RecyclerView goods = nm.findViewById(R.id.recycler_view4_nm_goods_list);
        Wait.passUntil(() -> goods.getAdapter() != null && goods.getAdapter().getItemCount() > 0);
        ViewGroup pull = nm.findViewById(R.id.pl_num_goods_list_pullrefresh);
        TextView end = (TextView) pull.getChildAt(pull.getChildCount() - 1);
        assertEquals("没有更多了", end.getText().toString());
        // a finger rests on the list's end and lifts a pixel lower
        float y = end.getTop() + end.getHeight() / 2f;
        pull.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, y, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 10, y + 1, 0));
        // the offer's list has no pull-down refresh: no 正在刷新 shows
        assertFalse(pull.getChildAt(0).isShown());
    }

    @Test
    public void theOffersNumberOfGoodsCostItsPriceInTheCart() {
        State.User user = shop.login();
        RuntimeEnvironment.getApplication().getSharedPreferences("banggouser", Context.MODE_PRIVATE).edit()
                .putString("userId", user.uid).commit();
        NMPromotionActivity nm = open("N301");
        RecyclerView goods = nm.findViewById(R.id.recycler_view4_nm_goods_list);
        DrawerLayout drawer = nm.findViewById(R.id.drawer_layout);
        View add = nm.findViewById(R.id.btn_right_drawer_add_to_cart);
        Wait.passUntil(() -> goods.getAdapter() != null && goods.getAdapter().getItemCount() > 0);
        for (int i = 0; i < 3; i++) {
            drawer.closeDrawers();
            slide(drawer);
            tap(goods, i, R.id.tv_nm_goods_list_buy);
            Dialog[] dialog = new Dialog[1];
            Wait.passUntil(() -> (dialog[0] = ShadowDialog.getLatestDialog()) instanceof AddShopCartDialog && dialog[0].isShowing());
            tap(dialog[0].findViewById(R.id.color_gallery), 0, 0);
            tap(dialog[0].findViewById(R.id.size_gallery), 0, 0);
            dialog[0].findViewById(R.id.comfirm_add_cart).performClick();
            slide(drawer);
            // the drawer opens with what was chosen; it adds to the cart at the offer's number only
            assertEquals(i == 2, add.isShown() && add.isEnabled());
        }
        add.performClick();
        Wait.passUntil(() -> user.cart.size() == 3);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomTabView) main.findViewById(R.id.bottom_tab_view)).tab(3);
        TextView discounted = main.findViewById(R.id.discounted);
        // N's cart tab: 239 + 199 + 299 at list price, and the offer takes 538 off, to 199
        Wait.passUntil(() -> discounted.isShown() && discounted.getText().toString().contains("538.00"));
        // the cart's total beside its discount (the store tab's goods cards hold prices too)
        assertTrue(((TextView) ((View) discounted.getParent()).findViewById(R.id.price)).getText().toString().endsWith("737.00"));
    }

    @Test
    public void theColourGalleryGetsImagesOfTheScreensShape() {
        NMPromotionActivity nm = open("N301");
        RecyclerView goods = nm.findViewById(R.id.recycler_view4_nm_goods_list);
        Wait.passUntil(() -> goods.getAdapter() != null && goods.getAdapter().getItemCount() > 0);
        tap(goods, 0, R.id.tv_nm_goods_list_buy);
        Dialog[] dialog = new Dialog[1];
        Wait.passUntil(() -> (dialog[0] = ShadowDialog.getLatestDialog()) instanceof AddShopCartDialog && dialog[0].isShowing());
        dialog[0].findViewById(R.id.iv_choose_color).performClick();
        Intent gallery = shadowOf(nm).getNextStartedActivity();
        String url = ((List<ProductColor>) gallery.getSerializableExtra("scaleUrl")).get(0).getImageUrl();
        Matcher size = Pattern.compile("--w_(\\d+)_h_(\\d+)").matcher(url);
        assertTrue(url, size.find());
        // the gallery is full screen: its images are asked for in the screen's height to width
        DisplayMetrics screen = nm.getResources().getDisplayMetrics();
        assertEquals((double) screen.heightPixels / screen.widthPixels,
                Double.parseDouble(size.group(2)) / Double.parseDouble(size.group(1)), 0.01);
    }

    @Test
    public void theScreensStatisticsGoOutWhereTheSystemDeniesThePhonesIds() {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(TelephonyManager.class)).setReadPhoneStatePermission(false);
        SharedPreferences session = app.getSharedPreferences("dalbelix_stat_session", Context.MODE_PRIVATE);
        // a period over, with a session in it: the screen's resume backs it up and sends it
        session.edit().putLong("session_expires", 1).putString("session_ids", "session_1").commit();
        open("N301");
        Wait.until("the backed-up session sent", () -> session.getString("session_ids_backup", null) == null);
    }

    /** The offer's screen as the product page's promotion list opens it. */
    private static NMPromotionActivity open(String promotionId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NMPromotionActivity.class);
        intent.putExtra("promotionId", promotionId);
        return Robolectric.buildActivity(NMPromotionActivity.class, intent).setup().get();
    }

    /** Steps the drawer's slide as drawing would (Robolectric draws no frames). */
    private static void slide(DrawerLayout drawer) {
        for (int i = 0; i < 60; i++) {
            drawer.computeScroll();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    /** Lays the list out and taps its row (or the row's view of the given id). */
    private static void tap(RecyclerView list, int row, int id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        View item = list.findViewHolderForAdapterPosition(row).itemView;
        (id == 0 ? item : item.findViewById(id)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
