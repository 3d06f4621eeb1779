/*
 * Robolectric tests of the favourites screen: deleting several at once, paging, and reloading on a
 * broadcast. Favourites are written straight into the user's list on the shop state with
 * favourite, then the screen is opened from the me tab. Each check compares the rows with that
 * list. Paging is driven by calling onLoadMore on the refresh layout and then settling. Counts are
 * read from the adapter, which holds one closing row after the goods.
 */
package com.mireno.activity.me;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mireno.activity.R;
import com.mireno.activity.testsupport.Screens;
import com.mireno.activity.testsupport.ShopRule;
import com.mireno.activity.ui.activity.CollectGoodsActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import shopserver.State;

/** The favourites, deleting several, and the list following changes made elsewhere. */
@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {
    @Rule
    public ShopRule shop = new ShopRule();

    /**
     * Adds a favourite with the given id and product code to the user's list; the caller chooses
     * the ids, and nothing here checks for duplicates.
     */
    private static void favourite(State.User user, int id, String code) {
        State.Fav fav = new State.Fav();
        fav.collectId = id;
        fav.productCode = code;
        user.favourites.add(fav);
    }

    /**
     * Collects the name text of each row currently laid out as a child of the list, in row order,
     * so it sees laid-out rows rather than every adapter item.
     */
    private static List<String> names(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(Ui.text(list.getChildAt(i), R.id.tvName));
        }
        return out;
    }

    @Test
    public void deletingAFavouriteRemovesItFromTheServersList() {
        State.User user = shop.login();
        favourite(user, 1, "101001");
        favourite(user, 2, "101002");
        favourite(user, 3, "101003");
        String first = shop.server().state().product("101001").name;
        String third = shop.server().state().product("101003").name;
        CollectGoodsActivity favourites = Ui.tap(shop, Screens.meTab(shop).findViewById(R.id.view_like));
        RecyclerView list = favourites.findViewById(R.id.recyclerview);
        assertEquals(3, list.getChildCount());

        Screens.click(favourites.findViewById(R.id.tv_edit_or_sure));
        // In edit mode a tap on a row's container selects that row; rows 0 and 2 are the first and
        // third favourites.
        Screens.click(list.getChildAt(0).findViewById(R.id.container));
        Screens.click(list.getChildAt(2).findViewById(R.id.container));
        shop.settle();
        assertEquals("已选2条收藏", Ui.text(favourites, R.id.tv_select_num));
        Screens.click(favourites.findViewById(R.id.tv_delete));
        // Confirming the dialog deletes both favourites on the shop, leaving only 101002.
        Screens.click(Ui.dialog().findViewById(R.id.positive));
        shop.settle();

        assertEquals(1, user.favourites.size());
        assertEquals("101002", user.favourites.get(0).productCode);
        assertEquals(1, list.getChildCount());
        // After the delete the screen leaves edit mode: the edit label comes back and the bottom
        // bar is hidden.
        assertEquals("编辑", Ui.text(favourites, R.id.tv_edit_or_sure));
        assertEquals(View.GONE, favourites.findViewById(R.id.container_bottom).getVisibility());
        List<String> left = names(list);
        // Neither deleted product's name is still shown in the list.
        assertEquals(false, left.contains(first) || left.contains(third));
    }

    @Test
    public void theListComesInPagesOfTen() {
        State.User user = shop.login();
        for (int i = 1; i <= 12; i++) {
            // Uses products 1 to 12 of the seed list and skips index 0, so the seed needs at least
            // 13 products.
            favourite(user, i, shop.server().state().products.get(i).code);
        }
        CollectGoodsActivity favourites = Ui.tap(shop, Screens.meTab(shop).findViewById(R.id.view_like));
        SmartRefreshLayout pages = favourites.findViewById(R.id.pulltorefreshlayout);
        RecyclerView list = favourites.findViewById(R.id.recyclerview);
        // ten goods and the list's closing row
        assertEquals(11, list.getAdapter().getItemCount());

        favourites.onLoadMore(pages);
        shop.settle();
        // The second page adds the last two: 12 goods plus the closing row gives 13.
        assertEquals(13, list.getAdapter().getItemCount());
    }

    @Test
    public void afterADeleteTheNextPagesMissNoFavourite() {
        State.User user = shop.login();
        int id = 0;
        for (State.Product p : shop.server().state().products) {
            // Favourites up to 22 on-sale products, with ids 1 to 22.
            if (p.onSale && id < 22) {
                favourite(user, ++id, p.code);
            }
        }
        CollectGoodsActivity favourites = Ui.tap(shop, Screens.meTab(shop).findViewById(R.id.view_like));
        SmartRefreshLayout pages = favourites.findViewById(R.id.pulltorefreshlayout);
        RecyclerView list = favourites.findViewById(R.id.recyclerview);
        favourites.onLoadMore(pages);
        shop.settle();
        // Two pages of ten are loaded: 20 goods plus the closing row gives 21.
        assertEquals(21, list.getAdapter().getItemCount());

        Screens.click(favourites.findViewById(R.id.tv_edit_or_sure));
        Screens.click(list.getChildAt(0).findViewById(R.id.container));
        Screens.click(favourites.findViewById(R.id.tv_delete));
        Screens.click(Ui.dialog().findViewById(R.id.positive));
        shop.settle();
        // After the delete the shop holds 21 favourites and the list holds 19. If the next page
        // began at position 20, it would hold only the 22nd favourite and miss the 21st. The final
        // count therefore shows whether the right items are fetched, and the second load must add
        // no duplicates.
        favourites.onLoadMore(pages);
        shop.settle();
        favourites.onLoadMore(pages);
        shop.settle();
        // the 21 goods left and the list's closing row
        assertEquals(22, list.getAdapter().getItemCount());
    }

    @Test
    public void aFavouriteAddedElsewhereShowsOnTheStatusBroadcast() {
        State.User user = shop.login();
        CollectGoodsActivity favourites = Ui.tap(shop, Screens.meTab(shop).findViewById(R.id.view_like));
        RecyclerView list = favourites.findViewById(R.id.recyclerview);
        assertEquals(0, list.getChildCount());
        assertEquals(View.VISIBLE, favourites.findViewById(R.id.tvNodata).getVisibility());

        favourite(user, 7, "101004");
        // The screen reacts to this broadcast action by loading its list again from the shop.
        favourites.sendBroadcast(new Intent("com.statusChange.collect"));
        shop.settle();
        assertEquals(1, list.getChildCount());
        assertEquals(View.GONE, favourites.findViewById(R.id.tvNodata).getVisibility());
    }
}
