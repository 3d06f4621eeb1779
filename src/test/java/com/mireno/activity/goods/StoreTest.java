/*
 * Opens the main screen, reaches the store tab's root layout through its StoreFragment, and finds
 * plates by view class among that layout's direct children. Tests tap banner pages, the video
 * plate, the goods plates, the advert, the notice and the brand tile, reading each started intent
 * from the screens rule. Others edit the served app_index page before the main screen opens, to
 * check the empty and refreshed states and an extra brand plate. Plate link strings are passed to
 * PlateUtil.skip and checked against the screens and extras they start. Smaller tests cover the
 * old home screen's back dialog, the classic window's picture-size request and a grid cell's
 * prices.
 */
package com.mireno.activity.goods;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JzvdStd;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mireno.activity.ActivityIndex;
import com.mireno.activity.ActivityListClassicWindow;
import com.mireno.activity.R;
import com.mireno.activity.dialog.AdvertisementDialog;
import com.mireno.activity.dialog.StoreNoticeDialog;
import com.mireno.activity.testsupport.Screens;
import com.mireno.activity.testsupport.ShopRule;
import com.mireno.activity.testsupport.Wait;
import com.mireno.activity.ui.activity.CheckinActivity;
import com.mireno.activity.ui.activity.GoodsDetailsActivity;
import com.mireno.activity.ui.activity.MainActivity;
import com.mireno.activity.ui.activity.MaterialVedioActivity;
import com.mireno.activity.ui.activity.SearchGoodsActivity;
import com.mireno.activity.ui.activity.ThemeActivity;
import com.mireno.activity.ui.activity.WebActivity;
import com.mireno.activity.ui.fragment.StoreFragment;
import com.mireno.activity.util.PlateUtil;
import com.mireno.activity.view.store.StoreAreaHotSaleView;
import com.mireno.activity.view.store.StoreAreaView;
import com.mireno.activity.view.store.StoreBannarView;
import com.mireno.activity.view.store.StoreBrandView;
import com.mireno.activity.view.store.StoreNoticeView;
import com.mireno.activity.view.store.StoreSingleVedioView;
import com.mireno.adapter.AsyncAdapterForGridView;
import com.mireno.model.SeacherInfo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import shopserver.ShopServer;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** The store page: plates from the server, a plate's link opening its screen. */
@RunWith(RobolectricTestRunner.class)
public class StoreTest {
    @Rule
    public ShopRule shop = new ShopRule();
    @Rule
    public ScreenRule screens = new ScreenRule();

    /**
     * Returns the first direct child of root that is of the given type, or null. Nested views are
     * not searched, so a plate must sit directly under the root.
     */
    private static <T extends View> T plate(ViewGroup root, Class<T> type) {
        for (int i = 0; i < root.getChildCount(); i++) {
            if (type.isInstance(root.getChildAt(i))) {
                return type.cast(root.getChildAt(i));
            }
        }
        return null;
    }

    /** A dialog of this kind on screen (the loading dialog of a later request may show above it). */
    private static Dialog shown(Class<? extends Dialog> type) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(d) && d.isShowing()) {
                return d;
            }
        }
        return null;
    }

    /**
     * The view of the first StoreFragment in the main screen's fragment manager. The test fails if
     * no such fragment is attached.
     */
    private static View storeOf(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof StoreFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no store tab");
    }

    @Test
    public void platesShowAndTheirLinksOpenTheirScreens() {
        MainActivity main = screens.open(MainActivity.class);
        ViewGroup root = storeOf(main).findViewById(R.id.llRoot);
        // Plates are added once the page arrives. Only the banner is waited for, and the notice
        // plate must already be there with it.
        Wait.until(() -> plate(root, StoreBannarView.class) != null);
        assertNotNull(plate(root, StoreNoticeView.class));

        // The banner's pager is the first child of getLvp_banner(). Its page 0 links to a product
        // and page 1 to a theme.
        ViewGroup pager = (ViewGroup) plate(root, StoreBannarView.class).getLvp_banner().getChildAt(0);
        pager.getChildAt(0).performClick();
        Intent goods = screens.nextStarted();
        assertEquals(GoodsDetailsActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("101001", goods.getStringExtra("productSysCode"));

        pager.getChildAt(1).performClick();
        Intent theme = screens.nextStarted();
        assertEquals(ThemeActivity.class.getName(), theme.getComponent().getClassName());
        assertEquals("T001", theme.getStringExtra("themeCode"));

        plate(root, StoreSingleVedioView.class).findViewById(R.id.root_view).performClick();
        Intent video = screens.nextStarted();
        assertEquals(MaterialVedioActivity.class.getName(), video.getComponent().getClassName());
        // Both extras must be full addresses built on shop.url().
        assertEquals(shop.url() + "img/video/new_season.mp4", video.getStringExtra("vedio"));
        assertEquals(shop.url() + "img/plate/video_cover.jpg", video.getStringExtra("thumbImg"));
        // Opening the video screen with that intent must hand the same address to the player.
        JzvdStd player = screens.open(MaterialVedioActivity.class, video).findViewById(R.id.jz_video);
        assertEquals(shop.url() + "img/video/new_season.mp4", player.jzDataSource.getCurrentUrl());

        // the 人气专区 and 热销榜 plates show their two tabs and all six goods of the first, and a tap opens the product
        View[] goodsPlates = {plate(root, StoreAreaView.class), plate(root, StoreAreaHotSaleView.class)};
        // Holds the product code of each plate's first cell, in the same order as goodsPlates.
        String[] first = {"101001", "102017"};
        for (int i = 0; i < goodsPlates.length; i++) {
            RecyclerView goodsList = goodsPlates[i].findViewById(R.id.recyclerview);
            // The plate's code labels the wait. The list must show all six cells and be visible
            // before a cell is tapped.
            Wait.until(first[i], () -> goodsList.getChildCount() == 6 && goodsList.isShown());
            assertEquals(2, ((ViewGroup) goodsPlates[i].findViewById(R.id.tabRecyclerview)).getChildCount());
            Screens.click(goodsList.getChildAt(0).findViewById(R.id.layout));
            // nextStarted takes the product intent off the queue, so the second plate's tap is
            // read fresh.
            assertEquals(first[i], screens.nextStarted().getStringExtra("productSysCode"));
        }
    }

    @Test
    public void theDailyAdvertLinksToItsThemeAndTheNoticeOpensInFull() {
        MainActivity main = screens.open(MainActivity.class);
        // The advert opens by itself with the main screen, and shown finds it even if a loading
        // dialog comes up over it.
        Wait.until(() -> shown(AdvertisementDialog.class) != null);
        Dialog advert = shown(AdvertisementDialog.class);
        advert.findViewById(R.id.image).performClick();
        Intent theme = screens.nextStarted();
        assertEquals(ThemeActivity.class.getName(), theme.getComponent().getClassName());
        assertEquals("T001", theme.getStringExtra("themeCode"));
        advert.cancel();

        ViewGroup root = storeOf(main).findViewById(R.id.llRoot);
        Wait.until(() -> plate(root, StoreNoticeView.class) != null);
        // Tapping the countdown area of the notice plate opens the full notice in
        // StoreNoticeDialog.
        plate(root, StoreNoticeView.class).findViewById(R.id.countdown).performClick();
        Wait.until(() -> shown(StoreNoticeDialog.class) != null);
        assertEquals("本店满199元包邮（新疆地区除外）。退换货请在签收后7天内申请。",
                ((TextView) shown(StoreNoticeDialog.class).findViewById(R.id.content)).getText().toString());
    }

    @Test
    public void aPullAfterAnEmptyFirstPageShowsThePlates() {
        // The plate list is removed and replaced by an empty array before the main screen opens,
        // so the first load has no plates. The removed array is kept for the pull later.
        JsonObject page = shop.server().state().sites.get("app_index");
        JsonElement plates = page.remove("mallPlateContentBeanList");
        page.add("mallPlateContentBeanList", new JsonArray());
        MainActivity main = screens.open(MainActivity.class);
        View store = storeOf(main);
        View noData = store.findViewById(R.id.ll_nodata);
        Wait.until(noData::isShown);

        // the page is back on the server: a pull shows its plates in place of the no-data panel
        page.add("mallPlateContentBeanList", plates);
        ((SmartRefreshLayout) store.findViewById(R.id.refreshLayout)).autoRefresh();
        ViewGroup root = store.findViewById(R.id.llRoot);
        Wait.passUntil(() -> plate(root, StoreNoticeView.class) != null);
        shop.settle();
        // Checked only after the pending replies have settled, so the no-data panel must end up
        // GONE and not just be covered.
        assertEquals(View.GONE, noData.getVisibility());
    }

    @Test
    public void theBrandBlockOpensItsMiddleEntryFromTheBigCentreTile() {
        JsonArray plates = shop.server().state().sites.get("app_index").getAsJsonArray("mallPlateContentBeanList");
        // Index 6 of the served plate list is the brand plate. A deep copy is renamed and
        // appended, which leaves the original entry unchanged.
        JsonObject brand = plates.get(6).getAsJsonObject().deepCopy(); // 品牌街, five brands and one more
        brand.getAsJsonObject("mallPlate").addProperty("plateName", "referrer_brand");
        plates.add(brand);
        ViewGroup root = storeOf(screens.open(MainActivity.class)).findViewById(R.id.llRoot);
        Wait.until(() -> plate(root, StoreBrandView.class) != null);
        plate(root, StoreBrandView.class).findViewById(R.id.img_center).performClick();
        // The centre tile must start a screen with bc set to BR03.
        assertEquals("BR03", screens.nextStarted().getStringExtra("bc"));
    }

    @Test
    public void plateLinksFollowTheirGrammar() {
        screens.open(MainActivity.class);
        // Before login the sign link starts a WebActivity. After shop.login() the same link starts
        // CheckinActivity.
        PlateUtil.skip("app/page/usercenter/sign");
        assertEquals(WebActivity.class.getName(), screens.nextStarted().getComponent().getClassName());
        shop.login();
        PlateUtil.skip("app/page/usercenter/sign");
        assertEquals(CheckinActivity.class.getName(), screens.nextStarted().getComponent().getClassName());
        // A search link carries its word after "word:", and it arrives as the word extra.
        PlateUtil.skip("app/page/search/word:牛仔裤");
        Intent search = screens.nextStarted();
        assertEquals(SearchGoodsActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("牛仔裤", search.getStringExtra("word"));
        // The goods code comes before "&", and channelCode arrives as the storeId extra.
        PlateUtil.skip("app/page/goods/101002&channelCode=C9");
        Intent goods = screens.nextStarted();
        assertEquals("101002", goods.getStringExtra("productSysCode"));
        assertEquals("C9", goods.getStringExtra("storeId"));
        PlateUtil.skip("app/page/home/3");
        Intent home = screens.nextStarted();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(3, home.getIntExtra("position", 0));
        // a home link without a tab opens the first tab; a centre page this version lacks opens nothing
        PlateUtil.skip("app/page/home");
        home = screens.nextStarted();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // The default of -1 makes a missing extra fail this check, so a 0 here means position was
        // set.
        assertEquals(0, home.getIntExtra("position", -1));
        PlateUtil.skip("app/page/usercenter/vipcard");
        // Null means no intent is queued, either on the application or on any screen this test
        // opened.
        assertNull(screens.nextStarted());
    }

    @Test
    public void backOnTheOldHomeScreenAsksWhetherToLeave() {
        ActivityIndex index = screens.open(ActivityIndex.class);
        // The back key is sent only once the loading dialog has gone, so the latest dialog is the
        // exit question.
        Wait.until(() -> shown(ProgressDialog.class) == null);
        index.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("退出程序", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message)).getText().toString());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void theClassicWindowAsksForPicturesOfAScreensHeight() {
        // Filled in by the server route below and read by the wait that follows it.
        AtomicReference<String> gpix = new AtomicReference<>();
        // the search is not served: this records what it asks for and answers as before, not found
        ShopRule.server().raw("/BGMobileSrv/api/Search.do", r -> {
            gpix.set(r.s("gpix"));
            return ShopServer.Reply.text(404, "text/plain", "no route: " + r.path);
        });
        screens.open(ActivityListClassicWindow.class);
        Wait.until(() -> gpix.get() != null);
        // On this 360 by 640 dp screen, the window must ask for 280*433.
        assertEquals("280*433", gpix.get());
    }

    @Test
    public void aBoxGridCellShowsTheSalePriceAndADifferentMarketPrice() {
        SeacherInfo jeans = new SeacherInfo();
        jeans.setGoodsName("阔腿牛仔裤");
        jeans.setMarketPrice(299);
        jeans.setSalePrice(159);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        View cell = new AsyncAdapterForGridView(host, List.of(jeans), 100, 100).getView(0, null, null);
        // The cell is measured before its two price texts are read.
        cell.measure(0, 0);
        // A sale price of 159 reads "￥ 159.00", with a space after the sign.
        assertEquals("￥ 159.00", ((TextView) cell.findViewById(R.id.textViewSalePrice)).getText().toString());
        // The market price, 299, differs from the sale price and shows with two decimals after its
        // label.
        assertEquals("市场价：299.00", ((TextView) cell.findViewById(R.id.textViewMarketPrice)).getText().toString());
    }
}
