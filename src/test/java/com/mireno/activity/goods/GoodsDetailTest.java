/*
 * Robolectric tests drive the product detail screen against ShopRule's server. They cover the
 * colour and size sheet, add to cart, buy now, favourites, freight by address, sold-out goods, the
 * info sheets, recommendations, the flash-sale bar and the older ActivityProductDetail paging.
 * Each test acts on views and then checks both the UI (toasts, badges, popups, dialogs, started
 * intents) and the server's State (cart, favourites, stock). open and seckill are the shared
 * starting points, and both settle the server before the test continues. The last test replaces
 * the search route with a held reply and puts a 404 route back in finally.
 */
package com.mireno.activity.goods;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mireno.activity.ui.activity.SearchGoodsActivity;
import com.mireno.activity.ui.adapter.BaseGoodsAdapter;
import com.mireno.activity.ui.adapter.SearchGoodsAdapter;
import com.mireno.activity.ui.entity.SearchStoreGoodsInfo;
import com.mireno.activity.view.GoodsDetailCustomerServiceView;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import com.mireno.activity.ActivityProductDetail;
import com.mireno.activity.R;
import com.mireno.activity.dialog.ChooseAddressDialog;
import com.mireno.activity.testsupport.Screens;
import com.mireno.activity.testsupport.ShopRule;
import com.mireno.activity.testsupport.Wait;
import com.mireno.activity.ui.activity.ConfirmOrderActivity;
import com.mireno.activity.ui.activity.GoodsDetailsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import static org.robolectric.Shadows.shadowOf;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;
import shopserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Product detail and colour, size and add to cart. */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailTest {
    @Rule
    public ShopRule shop = new ShopRule();
    @Rule
    public ScreenRule screens = new ScreenRule();

    /**
     * Opens the detail screen for a product of store HQ01S116 and waits until rootView is visible
     * before settling.
     */
    private GoodsDetailsActivity open(String code) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailsActivity.class)
                .putExtra("storeId", "HQ01S116").putExtra("productSysCode", code);
        GoodsDetailsActivity detail = screens.open(GoodsDetailsActivity.class, intent);
        View root = detail.findViewById(R.id.rootView);
        Wait.until(() -> root.getVisibility() == View.VISIBLE);
        shop.settle(); // no request's loading dialog left to show over the sheets
        return detail;
    }

    /**
     * Finds a chip by the text in its textId view and returns its tappable part: lin_layout_style
     * for colours, tv_specs for sizes. A missing chip fails the test with that chip's text.
     */
    private static View chip(ViewGroup row, int textId, String text) {
        for (int i = 0; i < row.getChildCount(); i++) {
            View chip = row.getChildAt(i);
            // contentEquals compares the string with the CharSequence from getText without turning
            // it into a String first.
            if (text.contentEquals(((TextView) chip.findViewById(textId)).getText())) {
                return chip.findViewById(textId == R.id.tv_style ? R.id.lin_layout_style : R.id.tv_specs);
            }
        }
        throw new AssertionError("no chip " + text);
    }

    @Test
    public void colourAndSizeGoToTheCartAndASoldOutSizeCannot() {
        State.User user = shop.login();
        GoodsDetailsActivity detail = open("101004");
        // Add to cart opens the colour and size sheet as a PopupWindow, and the test polls for it.
        detail.findViewById(R.id.tv_add_cart).performClick();
        Wait.until(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View sheet = popup.getContentView();
        ViewGroup colours = sheet.findViewById(R.id.lin_style);
        ViewGroup sizes = sheet.findViewById(R.id.lin_specs);
        // In add-to-cart mode the sheet does not show its tv_buy button.
        assertFalse(sheet.findViewById(R.id.tv_buy).isShown());

        chip(colours, R.id.tv_style, "白色").performClick();
        // Once white is picked, XL is disabled and M stays enabled.
        assertFalse(chip(sizes, R.id.tv_specs, "XL").isEnabled());
        assertTrue(chip(sizes, R.id.tv_specs, "M").isEnabled());
        // Confirming with only a colour chosen gives the 请选择颜色尺码 toast and leaves the server cart
        // empty.
        sheet.findViewById(R.id.tv_sure).performClick();
        assertEquals("请选择颜色尺码", ShadowToast.getTextOfLatestToast());
        assertEquals(0, user.cart.size());

        chip(sizes, R.id.tv_specs, "M").performClick();
        sheet.findViewById(R.id.tv_sure).performClick();
        Wait.until(() -> user.cart.size() == 1);
        TextView badge = detail.findViewById(R.id.tv_goods_num);
        // The cart badge tv_goods_num is checked only after the server cart holds the item.
        Wait.until(() -> "1".contentEquals(badge.getText()));
        assertEquals(detail.getString(R.string.add_success), Screens.toast());
        // The colour reaches the cart as code 02, not as the name 白色, together with product code
        // and size.
        assertEquals("101004 02 M", user.cart.get(0).productCode + " " + user.cart.get(0).color + " " + user.cart.get(0).size);
        // A successful add closes the sheet.
        assertFalse(popup.isShowing());
    }

    @Test
    public void favouriteTurnsOnAndOffAndFreightFollowsTheChosenAddress() throws InterruptedException {
        State.User user = shop.login();
        // A second address in a far province, added to the user on the server before the screen
        // opens.
        State.Address far = new State.Address();
        far.addressId = "A-far";
        far.consignee = "王五";
        far.mobile = "13800138000";
        far.provinceName = "新疆";
        far.cityName = "乌鲁木齐市";
        far.districtName = "天山区";
        far.address = "人民路1号";
        user.addresses.add(far);
        GoodsDetailsActivity detail = open("101001");
        TextView like = detail.findViewById(R.id.tv_like_flag);
        detail.findViewById(R.id.rl_like).performClick();
        Wait.until(() -> user.favourites.size() == 1);
        Wait.until(() -> "已收藏".contentEquals(like.getText()));
        Thread.sleep(600); // the screen drops a second tap within half a second
        detail.findViewById(R.id.rl_like).performClick();
        Wait.until(() -> user.favourites.isEmpty());
        Wait.until(() -> "收藏".contentEquals(like.getText()));

        View list = detail.findViewById(R.id.rv_detail);
        TextView freight = list.findViewById(R.id.tv_freight);
        // The freight line reads 10 before any address is chosen; picking the far address changes
        // it to 25.
        assertEquals("运费10元，满199元包邮", freight.getText().toString());
        list.findViewById(R.id.container_address).performClick();
        Wait.until(() -> ShadowDialog.getLatestDialog() instanceof ChooseAddressDialog && ShadowDialog.getLatestDialog().isShowing());
        // A short pass lets the address dialog lay out its rows before the tap.
        Wait.pass(100);
        // The address row is found by its joined province, city and district.
        Views.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "新疆 乌鲁木齐市 天山区");
        Wait.until(() -> "运费25元，满199元包邮".contentEquals(freight.getText()));
    }

    @Test
    public void buyNowTakesTheChosenSizeToTheOrderForm() {
        State.User user = shop.login();
        GoodsDetailsActivity detail = open("102012");
        // Buy now opens the same sheet, confirmed with tv_sure.
        detail.findViewById(R.id.tv_shopping_buy).performClick();
        Wait.until(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        View sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        chip(sheet.findViewById(R.id.lin_style), R.id.tv_style, "黑色").performClick();
        chip(sheet.findViewById(R.id.lin_specs), R.id.tv_specs, "L").performClick();
        sheet.findViewById(R.id.tv_sure).performClick();
        // peekNextStartedActivity only looks, so getNextStartedActivity can still take the same
        // intent below.
        Wait.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent order = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity.class.getName(), order.getComponent().getClassName());
        // Buy now passes isBuyNow 1 to the order form.
        assertEquals(1, order.getIntExtra("isBuyNow", 0));
        assertEquals(1, user.cart.size());
        State.CartItem item = user.cart.get(0);
        // The item still goes into the server cart, with product code, colour code 01 for 黑色, size
        // L and isBuyNow 1.
        assertEquals("102012 01 L 1", item.productCode + " " + item.color + " " + item.size + " " + item.isBuyNow);
    }

    @Test
    public void soldOutGoodsShowItAndOpenNoSizeChoice() {
        shop.login();
        // Every SKU count of 101004 is set to zero on the server before the screen opens, so the
        // product is out of stock in every colour and size.
        shop.server().state().product("101004").skus.replaceAll((sku, n) -> 0);
        GoodsDetailsActivity detail = open("101004");
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_sold_out).getVisibility());
        detail.findViewById(R.id.tv_add_cart).performClick();
        // After settling, no popup has been recorded, which shows the tap opened no size sheet.
        shop.settle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }

    /**
     * Waits for the latest dialog to show and returns every text in its window.
     */
    private static List<String> sheet() {
        Wait.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Wait.pass(100); // a frame, to lay the sheet's list out
        return Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    @Test
    public void theDetailSheetsShowTheProductsPricesServicesParametersAndPromotions() {
        GoodsDetailsActivity detail = open("101001");
        View list = detail.findViewById(R.id.rv_detail);
        list.findViewById(R.id.lin_member_layout).performClick();
        // The member sheet shows the member level and its price.
        assertTrue(sheet().containsAll(List.of("普通会员", "购买价 ￥129.00")));
        ShadowDialog.getLatestDialog().dismiss();

        list.findViewById(R.id.rl_exchange).performClick();
        assertTrue(sheet().containsAll(List.of("正品保障", "7天退换", "不包邮")));
        ShadowDialog.getLatestDialog().dismiss();

        ((GoodsDetailCustomerServiceView) detail.findViewById(R.id.customerService)).getmTvCustomerService().performClick();
        assertTrue(sheet().containsAll(List.of("品牌:", "北岸 ", "颜色:", "粉色 灰色 ")));
        ShadowDialog.getLatestDialog().dismiss();

        list.findViewById(R.id.lin_activity_layout).performClick();
        // Called here only to wait for the promotions sheet to show.
        sheet();
        Views.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "满减:北岸木棉满199减30");
        // The tapped promotion starts SearchGoodsActivity, and the intent is taken from the detail
        // screen's shadow.
        Intent promo = shadowOf(detail).getNextStartedActivity();
        assertEquals(SearchGoodsActivity.class.getName(), promo.getComponent().getClassName());
        SearchGoodsActivity goods = screens.open(SearchGoodsActivity.class, promo);
        RecyclerView promoGoods = goods.findViewById(R.id.goodsList);
        Wait.until(() -> promoGoods.getAdapter() != null && promoGoods.getAdapter().getItemCount() > 0);
        for (SearchStoreGoodsInfo g : ((SearchGoodsAdapter) promoGoods.getAdapter()).getList()) {
            // Every listed good must be of brand 北岸 or 木棉, and a failure names the offending
            // brand.
            assertTrue(g.getBrandName(), List.of("北岸", "木棉").contains(g.getBrandName()));
        }
    }

    @Test
    public void theRecommendationsTabShowsGoodsOfTheSameCategory() {
        GoodsDetailsActivity detail = open("101001");
        // lin_tab4 opens the recommendations, which sit in a RecyclerView nested inside rv_detail.
        detail.findViewById(R.id.lin_tab4).performClick();
        RecyclerView list = detail.findViewById(R.id.rv_detail);
        Wait.until(() -> list.findViewById(R.id.rv_item_bottom) != null
                && ((RecyclerView) list.findViewById(R.id.rv_item_bottom)).getAdapter() != null);
        List<String> shown = new ArrayList<>();
        // getList is read as plain Objects, and each is cast to BaseGoodsBean to get its name.
        for (Object g : ((BaseGoodsAdapter) ((RecyclerView) list.findViewById(R.id.rv_item_bottom)).getAdapter()).getList()) {
            shown.add(((com.mireno.activity.ui.entity.BaseGoodsBean) g).getProductName());
        }
        assertEquals(List.of("纯棉圆领T恤", "条纹短袖T恤", "印花宽松T恤"), shown);
    }

    private View seckill(String session, String code) throws InterruptedException {
        Thread.sleep(600); // the start guard drops a start within half a second of the last tap
        // startSpike is given the session and product code, and the intent it starts is opened as
        // the next screen.
        GoodsDetailsActivity.startSpike(session, code);
        GoodsDetailsActivity detail = screens.open(GoodsDetailsActivity.class, screens.nextStarted());
        shop.settle(); // the screen shows from the start: wait for its replies
        // The bar is the whole window's root view, so both tv_buy and tv_sold_out_seckill can be
        // found from it.
        return detail.findViewById(R.id.tv_buy).getRootView();
    }

    @Test
    public void aFlashSaleGoodShowsSoldOutOnlyWhenItsStockIsGone() throws InterruptedException {
        // In the running session with stock left, buy is shown and the sold-out mark is gone.
        View bar = seckill("S1", "101004");
        assertEquals(View.VISIBLE, bar.findViewById(R.id.tv_buy).getVisibility());
        assertEquals(View.GONE, bar.findViewById(R.id.tv_sold_out_seckill).getVisibility());

        // A session that has not started shows 即将开始 on the buy button and no sold-out mark.
        View later = seckill("S2", "101006");
        assertEquals(View.GONE, later.findViewById(R.id.tv_sold_out_seckill).getVisibility());
        assertEquals("即将开始", ((TextView) later.findViewById(R.id.tv_buy)).getText().toString());

        // The first listed session's first good gets stock 0 on the server. Reopening S1 with
        // 101004 then shows the sold-out mark.
        shop.server().state().extra.get("seckill").getAsJsonArray().get(0).getAsJsonObject()
                .getAsJsonArray("goods").get(0).getAsJsonObject().addProperty("stock", 0);
        View gone = seckill("S1", "101004");
        assertEquals(View.VISIBLE, gone.findViewById(R.id.tv_sold_out_seckill).getVisibility());
    }

    /**
     * O's detail, opened on the last goods of its list, fetches the list's next page aside: the
     * screen opens without waiting for it, and the pull down then leads to the page's first goods.
     */
    @Test
    public void theOldDetailOnTheLastGoodsOfItsListOpensAtOnceAndItsPullLeadsIntoTheNextPage() {
        // The latch holds the search reply until the screen has been built, which shows the screen
        // opens without that reply. If the wait times out, the route answers 404.
        CountDownLatch opened = new CountDownLatch(1);
        // the search is not served: this answers the next page once the screen has opened
        ShopRule.server().raw("/BGMobileSrv/api/Search.do", r -> opened.await(5, TimeUnit.SECONDS)
                ? ShopServer.Reply.text(200, "application/json", """
                        {"rsc": "1001", "msg": "", "pager": {"count": "3", "cpage": "2", "pages": "2", "pagesize": "2"},
                         "list": [{"goodsSn": "101003", "goodsName": "阔腿牛仔裤", "imgUrl": "", "marketPrice": "299",
                                   "salePrice": "159", "hasAvaliable": true}],
                         "subs": {"brands": [], "colorSeries": [], "price": [], "subsCate": ""}}""")
                : ShopServer.Reply.text(404, "text/plain", "no route: " + r.path));
        // The search route is set back to a 404 answer whether the test passes or fails.
        try {
            ArrayList<HashMap<String, Object>> list = new ArrayList<>();
            for (String[] g : new String[][]{{"101001", "纯棉圆领T恤"}, {"101002", "条纹短袖T恤"}}) {
                list.add(new HashMap<>(Map.of("goodSn", g[0], "goodsName", g[1])));
            }
            // Position 1 is 101002, the last of the two goods, and the condition is page 1 of size
            // 2. The held reply's pager reports page 2 of 2 with a count of 3, and carries 101003.
            HashMap<String, Object> pullData = new HashMap<>(Map.of("position", 1, "plist", list,
                    "condition", new HashMap<>(Map.of("p", "1", "psize", "2"))));
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityProductDetail.class)
                    .putExtra("goodSn", "101002").putExtra("from", "1").putExtra("pullData", pullData);
            ActivityProductDetail detail = Robolectric.buildActivity(ActivityProductDetail.class, intent).setup().get();
            // setup has already returned at this point, so releasing the reply now proves the
            // screen did not wait for it.
            opened.countDown();
            // Waits for the list to hold three goods: the two given and 101003 from the next page.
            Wait.until(() -> list.size() == 3);
            // Calling onHeaderRefresh stands for the pull down, which must start a detail for
            // 101003, the first good of the fetched page.
            detail.onHeaderRefresh(detail.findViewById(R.id.main_pull_refresh_view));
            Wait.passUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);
            assertEquals("101003", shadowOf(detail).getNextStartedActivity().getStringExtra("goodSn"));
        } finally {
            ShopRule.server().raw("/BGMobileSrv/api/Search.do", r -> ShopServer.Reply.text(404, "text/plain", "no route: " + r.path));
        }
    }
}
