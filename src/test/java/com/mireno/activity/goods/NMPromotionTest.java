package com.mireno.activity.goods;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.mireno.activity.R;
import com.mireno.activity.testsupport.ShopRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** J15: an M-for-N offer's screen shows its rule and lists its goods; an unknown offer lists none. */
@RunWith(RobolectricTestRunner.class)
public class NMPromotionTest {

    @Rule
    public ShopRule shop = new ShopRule();

    @Test
    public void offerShowsItsRuleAndGoods() {
        NMPromotionActivity nm = open("N301");
        TextView title = nm.findViewById(R.id.tv_nm_goods_list_title);
        RecyclerView goods = nm.findViewById(R.id.recycler_view4_nm_goods_list);
        await(() -> goods.getAdapter() != null && goods.getAdapter().getItemCount() > 0);
        assertEquals("3件199元", title.getText().toString());
        assertEquals(5, goods.getAdapter().getItemCount());
    }

    @Test
    public void unknownOfferSaysSoAndListsNothing() {
        NMPromotionActivity nm = open("N999");
        await(() -> "活动不存在".equals(ShadowToast.getTextOfLatestToast()));
        RecyclerView goods = nm.findViewById(R.id.recycler_view4_nm_goods_list);
        assertEquals(0, goods.getAdapter() == null ? 0 : goods.getAdapter().getItemCount());
    }

    /** The offer's screen as the product page's promotion list opens it. */
    private static NMPromotionActivity open(String promotionId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NMPromotionActivity.class);
        intent.putExtra("promotionId", promotionId);
        return Robolectric.buildActivity(NMPromotionActivity.class, intent).setup().get();
    }

    private static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
