/*
 * Exercises keyword search end to end. The goods tab's header starts SearchActivity, whose hint,
 * hot words and suggestions come from the served data. Its search button starts
 * SearchGoodsActivity, whose list is checked for matching goods and then reordered by price and by
 * newest. Other tests feed words through searchFor to check the history tags, open the list for a
 * word with no match to check the best-seller fallback, and build M's adapters directly to check
 * where rows are inserted and how empty prices show. After each click that should start a screen,
 * nextStarted is read to take that intent.
 */
package com.mireno.activity.goods;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbelix.service.bean.goods.search.SearchProduct;
import com.mireno.activity.R;
import com.mireno.activity.testsupport.Screens;
import com.mireno.activity.testsupport.ShopRule;
import com.mireno.activity.testsupport.Wait;
import com.mireno.activity.ui.activity.MainActivity;
import com.mireno.activity.ui.activity.SearchActivity;
import com.mireno.activity.ui.activity.SearchGoodsActivity;
import com.mireno.activity.ui.adapter.SearchAdapterNew;
import com.mireno.activity.ui.adapter.SearchGoodsAdapter;
import com.mireno.activity.ui.entity.SearchHotKey;
import com.mireno.activity.ui.entity.SearchStoreGoodsInfo;
import com.mireno.adapter.HotsellGoodsAdapter;
import com.mireno.adapter.SearchGoodsAdpater;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Keyword search (from the goods tab: hot words, suggestions, history) and the product list it opens. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    @Rule
    public ShopRule shop = new ShopRule();
    @Rule
    public ScreenRule screens = new ScreenRule();

    @Test
    public void keywordListsJustTheMatchingGoodsSortedByPriceWhenAsked() {
        // The position extra 1 opens the main screen on the tab whose header leads to search.
        MainActivity main = screens.open(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("position", 1));
        main.findViewById(R.id.rl_home_header).performClick();
        Intent opened = screens.nextStarted();
        assertEquals(SearchActivity.class.getName(), opened.getComponent().getClassName());
        SearchActivity search = screens.open(SearchActivity.class, opened);
        // The hint and hot words arrive in server replies, so they are read only after
        // shop.settle().
        shop.settle();
        // the configured word stands as the field's hint; the hot words are the server's, in its order
        assertEquals("T恤", ((EditText) search.findViewById(R.id.edit_search_view)).getHint().toString());
        List<String> hot = new ArrayList<>();
        // The hot words sit in lvSearchHistory's adapter as SearchHotKey items, collected here in
        // adapter order to compare with the server's order.
        for (SearchHotKey key : ((SearchAdapterNew) ((RecyclerView) search.findViewById(R.id.lvSearchHistory)).getAdapter()).getList()) {
            hot.add(key.getTextContent());
        }
        assertEquals(List.of("T恤", "牛仔裤", "连衣裙", "夹克", "运动鞋", "衬衫"), hot);
        // nothing typed yet: the history and hot words stand, not suggestions for the hint
        assertEquals(View.VISIBLE, search.findViewById(R.id.rl_search_layout).getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.ltAutoCompl).getVisibility());

        ((EditText) search.findViewById(R.id.edit_search_view)).setText("牛仔裤");
        // Typing swaps the history panel for the suggestion list. laidOut lets a frame pass inside
        // the wait, so the texts checked are those of the adapter's latest data.
        View suggestions = search.findViewById(R.id.ltAutoCompl);
        Wait.until(() -> suggestions.getVisibility() == View.VISIBLE && laidOut(suggestions).contains("牛仔裤"));
        // Every suggestion shown, not just one, must contain the typed word.
        for (String word : Screens.texts(suggestions)) {
            assertTrue(word, word.contains("牛仔裤"));
        }
        search.findViewById(R.id.searchButton).performClick();
        Intent next = screens.nextStarted();
        assertEquals(SearchGoodsActivity.class.getName(), next.getComponent().getClassName());

        SearchGoodsActivity list = screens.open(SearchGoodsActivity.class, next);
        RecyclerView goods = list.findViewById(R.id.goodsList);
        Wait.until(() -> goods.getAdapter() != null && goods.getAdapter().getItemCount() > 0);
        List<SearchStoreGoodsInfo> shown = ((SearchGoodsAdapter) goods.getAdapter()).getList();
        // Three is the number of served goods whose names contain the word; each name is then
        // checked as well.
        assertEquals(3, shown.size());
        for (SearchStoreGoodsInfo g : shown) {
            assertTrue(g.getProductName(), g.getProductName().contains("牛仔裤"));
        }

        // The first tap on the price tab sorts ascending (159, 299, 399) and a second tap on the
        // same tab reverses it.
        list.findViewById(R.id.llPriceFilterTab).performClick();
        Wait.until(() -> prices(goods).equals(List.of(159.0, 299.0, 399.0)));
        list.findViewById(R.id.llPriceFilterTab).performClick();
        Wait.until(() -> prices(goods).equals(List.of(399.0, 299.0, 159.0)));
        // the sort kinds' popup: newest first (jeans of 11-28, 11-26, 06-05)
        list.findViewById(R.id.tvFilterDefault).performClick();
        Wait.pass(100); // a frame: the popup's binding hands on its clicks
        // The popup is a separate window, not part of the activity's views, so it is reached
        // through the application's shadow. type_new is its newest-first option.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.type_new).performClick();
        // Matching the comment's dates to prices, 11-28 is 299, 11-26 is 159 and 06-05 is 399.
        Wait.until(() -> prices(goods).equals(List.of(299.0, 159.0, 399.0)));
    }

    /** The texts a list shows once a frame has laid out what its adapter was handed. */
    private static List<String> laidOut(View list) {
        // Wait.pass(16) lets about one 60 Hz frame go by before Screens.texts reads the list.
        // Callers put this inside a wait so it repeats until the texts match.
        Wait.pass(16);
        return Screens.texts(list);
    }

    /**
     * Parses each shown item's salesPrice string as a double, in adapter order, so the list's
     * order can be compared with an expected list.
     */
    private static List<Double> prices(RecyclerView goods) {
        List<Double> out = new ArrayList<>();
        for (SearchStoreGoodsInfo g : ((SearchGoodsAdapter) goods.getAdapter()).getList()) {
            // A missing or non-numeric price would throw NumberFormatException here.
            out.add(Double.parseDouble(g.getSalesPrice()));
        }
        return out;
    }

    /**
     * For each word in turn, types it, presses search and takes the started intent off the queue,
     * so the next press is read fresh. It then returns the history tags as taglayout lays them
     * out.
     */
    private List<String> searchFor(SearchActivity search, String... words) {
        for (String word : words) {
            ((EditText) search.findViewById(R.id.edit_search_view)).setText(word);
            search.findViewById(R.id.searchButton).performClick();
            screens.nextStarted();
        }
        return Screens.texts(search.findViewById(R.id.taglayout));
    }

    @Test
    public void historyKeepsTheLatestTenWordsOnceEachNewestFirst() {
        SearchActivity search = screens.open(SearchActivity.class);
        // A repeated word moves to the front instead of appearing twice. The sequence 牛仔裤, T恤, 夹克,
        // T恤, 夹克 leaves 夹克, T恤, 牛仔裤.
        assertEquals(List.of("夹克", "T恤", "牛仔裤"), searchFor(search, "牛仔裤", "T恤", "夹克", "T恤", "夹克"));
        // Eleven new words on top of the three already there: the list keeps the ten newest, w11
        // down to w2. w1 and the earlier words drop off.
        assertEquals(List.of("w11", "w10", "w9", "w8", "w7", "w6", "w5", "w4", "w3", "w2"),
                searchFor(search, "w1", "w2", "w3", "w4", "w5", "w6", "w7", "w8", "w9", "w10", "w11"));
    }

    @Test
    public void aSearchWithNoResultShowsTheBestSellersUnderANotice() {
        // No served product matches this word, so the list falls back to the best sellers.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchGoodsActivity.class)
                .putExtra("word", "没有这件").putExtra("isFromeSearch", true);
        SearchGoodsActivity list = screens.open(SearchGoodsActivity.class, intent);
        RecyclerView goods = list.findViewById(R.id.goodsList);
        Wait.until(() -> goods.getAdapter() != null && ((SearchGoodsAdapter) goods.getAdapter()).isHot());
        SearchGoodsAdapter adapter = (SearchGoodsAdapter) goods.getAdapter();
        assertTrue(adapter.isHotDescView(0));
        // Position 0 holds the notice row, so the adapter counts one more item than its goods
        // list.
        assertEquals(adapter.getList().size() + 1, adapter.getItemCount());
        List<Integer> sales = new ArrayList<>();
        for (SearchStoreGoodsInfo g : adapter.getList()) {
            sales.add(Integer.parseInt(g.getSaleCount()));
        }
        // The sales counts must already be in descending order: a copy sorted with reverseOrder
        // has to equal the shown order, e.g. 120, 80, 80, 15.
        List<Integer> sorted = new ArrayList<>(sales);
        sorted.sort(java.util.Collections.reverseOrder());
        assertEquals(sorted, sales);
    }

    /** M's product list, opened with a keyword (as a push opens it), shows the matching goods' rows. */
    @Test
    public void theMListOpenedWithAWordShowsTheMatchingGoods() {
        SearchGoodsListActivity list = screens.open(SearchGoodsListActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                SearchGoodsListActivity.class).putExtra("word", "牛仔裤"));
        View rows = list.findViewById(R.id.recycler_view4_goods_list);
        Wait.until(() -> laidOut(rows).stream().anyMatch(t -> t.contains("牛仔裤")));
    }

    /** Opened for a brand's offer (as the cart's offer link opens it), it heads the goods with the brand and the offer. */
    @Test
    public void theMListOfABrandsOfferShowsItsHeadersAndGoods() {
        SearchGoodsListActivity list = screens.open(SearchGoodsListActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                SearchGoodsListActivity.class).putExtra("bc", "BR05").putExtra("promotionId", "N301").putExtra("promotionName", "童装任选3件199元"));
        View rows = list.findViewById(R.id.recycler_view4_goods_list);
        Wait.until(() -> laidOut(rows).contains("卡通卫衣套装"));
        assertTrue(Screens.texts(rows).containsAll(List.of("添加喜欢", "童装任选3件199元")));
    }

    /** M's product list: a further page goes in as rows between the products shown and the last row. */
    @Test
    public void aFurtherPageOfTheMListIsInsertedBeforeItsLastRow() {
        List<SearchProduct> shown = new ArrayList<>(List.of(new SearchProduct(), new SearchProduct()));
        SearchGoodsAdpater adapter = new SearchGoodsAdpater(null, shown, null, null, null, null);
        // Holds the start and count of the last onItemRangeInserted the adapter reports.
        int[] inserted = new int[2];
        adapter.registerAdapterDataObserver(new android.support.v7.widget.RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                inserted[0] = start;
                inserted[1] = count;
            }
        });
        adapter.addItems(List.of(new SearchProduct(), new SearchProduct(), new SearchProduct()));
        assertArrayEquals(new int[]{5, 3}, inserted); // three header rows, two products, then the new three
    }

    /** Goods the server sends without a sales price show no price, in M's list (two columns and one) and its hot-sale grid. */
    @Test
    public void goodsWithoutASalesPriceShowNoPrice() {
        SearchProduct priced = new SearchProduct();
        priced.setSalesPrice("159");
        SearchProduct unpriced = new SearchProduct();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Two products, priced at 159 and without a price. With three header rows ahead of them,
        // they sit at positions 3 and 4.
        SearchGoodsAdpater adapter = new SearchGoodsAdpater(host, new ArrayList<>(List.of(priced, unpriced)), null, null, null, null);
        FrameLayout parent = new FrameLayout(host);
        // Layout types 2 and 1 are the two-column and one-column modes. Each gets one holder,
        // created for position 3's view type.
        for (int layout : new int[]{2, 1}) {
            adapter.setLayoutType(layout);
            android.support.v7.widget.RecyclerView.ViewHolder row = adapter.onCreateViewHolder(parent, adapter.getItemViewType(3));
            adapter.onBindViewHolder(row, 3);
            // The price shows with a ¥ sign and two decimals: 159 becomes ¥159.00.
            assertEquals("¥159.00", ((TextView) row.itemView.findViewById(R.id.tv_goods_price)).getText().toString());
            adapter.onBindViewHolder(row, 4); // the same row, reused for the goods without a price
            // Binding the unpriced product into the same holder must clear the old text, not leave
            // ¥159.00 behind.
            assertEquals("", ((TextView) row.itemView.findViewById(R.id.tv_goods_price)).getText().toString());
        }
        // The hot-sale grid cell for the unpriced product, built with no recycled view, must also
        // show an empty price.
        View cell = new HotsellGoodsAdapter(host, List.of(unpriced), new HashMap<>()).getView(0, null, parent);
        assertEquals("", ((TextView) cell.findViewById(R.id.tv_goods_price)).getText().toString());
    }
}
