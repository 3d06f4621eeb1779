/*
 * Robolectric tests search for T恤, open the product list's filter drawer and drive it: one picks a
 * brand from the full brand list, the other types a price and then resets. names reads product
 * names from the adapter's data rather than from views, so goods that are not laid out still
 * count. theTShirtsWithTheDrawerOpen is the shared start, and Wait.frames lets the drawer's slide
 * run before its contents are read or after it closes.
 */
package com.mireno.activity.goods;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mireno.activity.R;
import com.mireno.activity.testsupport.ShopRule;
import com.mireno.activity.testsupport.Wait;
import com.mireno.activity.ui.activity.SearchGoodsActivity;
import com.mireno.activity.ui.adapter.SearchGoodsAdapter;
import com.mireno.activity.ui.entity.SearchStoreGoodsInfo;
import com.mireno.activity.ui.fragment.GoodsFilterNullFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static com.mireno.activity.goods.Views.tap;
import static com.mireno.activity.testsupport.Screens.texts;
import static org.junit.Assert.assertEquals;

/** The product list's filter drawer: a brand picked from the full brand list narrows the list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class FilterTest {
    @Rule
    public ShopRule shop = new ShopRule();
    @Rule
    public ScreenRule screens = new ScreenRule();

    private static List<String> names(RecyclerView goods) {
        List<String> out = new ArrayList<>();
        // The cast requires the list's adapter to be a SearchGoodsAdapter, and getList gives every
        // loaded good, on screen or not.
        for (SearchStoreGoodsInfo g : ((SearchGoodsAdapter) goods.getAdapter()).getList()) {
            out.add(g.getProductName());
        }
        return out;
    }

    /** The search for T恤 lists its six goods, then its filter drawer opens. */
    private SearchGoodsActivity theTShirtsWithTheDrawerOpen() {
        // "word" carries the search term, and "isFromeSearch" marks the screen as opened from a
        // search.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchGoodsActivity.class)
                .putExtra("word", "T恤").putExtra("isFromeSearch", true);
        SearchGoodsActivity list = screens.open(SearchGoodsActivity.class, intent);
        RecyclerView goods = list.findViewById(R.id.goodsList);
        // The adapter is checked first, because names would fail on a null adapter before the
        // first reply has arrived.
        Wait.until(() -> goods.getAdapter() != null && names(goods).size() == 6);

        list.findViewById(R.id.flOpenFilter).performClick();
        // The frames let the drawer finish opening, so its content is present when the test reads
        // it.
        Wait.frames(list.findViewById(R.id.drawer_layout), 600);
        return list;
    }

    @Test
    public void aBrandChosenInTheDrawerNarrowsTheList() {
        SearchGoodsActivity list = theTShirtsWithTheDrawerOpen();
        RecyclerView goods = list.findViewById(R.id.goodsList);
        View drawer = list.findViewById(R.id.drawerContainer);
        Wait.until(() -> texts(drawer).contains("全部品牌"));
        tap(drawer, "全部品牌");
        // 远山 appearing shows the full brand list has loaded.
        Wait.until(() -> texts(drawer).contains("远山"));
        tap(drawer, "青柠");
        // After 青柠 is picked the drawer returns to its filter page: 确定 shows, 青柠 is listed as the
        // choice and 远山 is gone.
        Wait.until(() -> texts(drawer).contains("确定") && texts(drawer).contains("青柠") && !texts(drawer).contains("远山"));
        tap(drawer, "确定");
        Wait.frames(list.findViewById(R.id.drawer_layout), 600);
        // The six goods narrow to these three, in this order, once the confirm has been applied.
        Wait.until(() -> names(goods).equals(List.of("男士圆领T恤", "速干运动T恤", "字母印花T恤")));
        // After the confirm, drawerContainer holds GoodsFilterNullFragment.
        assertEquals(GoodsFilterNullFragment.class, list.getSupportFragmentManager().findFragmentById(R.id.drawerContainer).getClass());
    }

    @Test
    public void aPriceTypedBeforeTheResetIsNotSentWithTheConfirm() {
        SearchGoodsActivity list = theTShirtsWithTheDrawerOpen();
        RecyclerView goods = list.findViewById(R.id.goodsList);
        View drawer = list.findViewById(R.id.drawerContainer);
        Wait.until(() -> texts(drawer).contains("确定") && drawer.findViewById(R.id.price_high) != null);
        ((TextView) drawer.findViewById(R.id.price_high)).setText("100");
        tap(drawer, "重置");
        tap(drawer, "确定");
        Wait.frames(list.findViewById(R.id.drawer_layout), 600);
        // settle lets the request started by the confirm return, so the count is read after the
        // reply rather than before it.
        shop.settle();
        assertEquals(6, names(goods).size());
    }
}
