/*
 * Robolectric tests for the bargain campaign, run against the shop server that ShopRule holds.
 * Each test logs in, reaches the bargain page through its plate link with PlateUtil.skip, and
 * starts a bargain with startBargain. It then reads or edits the server's bargainActs maps
 * directly and checks that the screens follow. Every test gets a fresh rule, so server state and
 * the stored token only live within one test.
 */
package com.mireno.activity.campaigns;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPUtils;
import com.mireno.activity.R;
import com.mireno.activity.testsupport.ShopRule;
import com.mireno.activity.ui.activity.BargainDetailActivity;
import com.mireno.activity.ui.activity.ConfirmOrderActivity;
import com.mireno.activity.ui.activity.FragmentContainerActivity;
import com.mireno.activity.util.PlateUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.Map;

import shopserver.State;

import static com.mireno.activity.testsupport.Screens.click;
import static com.mireno.activity.campaigns.Screens.next;
import static com.mireno.activity.campaigns.Screens.row;
import static com.mireno.activity.campaigns.Screens.text;
import static com.mireno.activity.testsupport.Wait.pass;
import static com.mireno.activity.testsupport.Wait.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Bargain: the bargain page from its plate link, starting a bargain, a friend's cut, records, buying. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class BargainTest {
    /**
     * Gives each test its logged-in user, direct access to server state, settle() to let pending
     * work finish, and the server's base url.
     */
    @Rule
    public ShopRule shop = new ShopRule();

    /**
     * PlateUtil.skip only requests the screen; next waits for that start request, fails if the
     * requested class differs, then builds the activity visible and settles.
     */
    private FragmentContainerActivity bargainPage() {
        PlateUtil.skip("app/page/bargain/1");
        return next(shop, FragmentContainerActivity.class);
    }

    /**
     * The page's fragment must already have its view, as it does after next's setup, or getView()
     * returns null and this throws.
     */
    private static RecyclerView list(FragmentContainerActivity page) {
        Fragment f = page.getSupportFragmentManager().findFragmentById(R.id.baseContentLayout);
        return f.getView().findViewById(R.id.recyclerView);
    }

    /** The seeded user starts a bargain on the wide-leg jeans (299, lowest 9.9); its detail screen. */
    private BargainDetailActivity startBargain() {
        // Four rows is what the list shows before the user has a bargain; other tests in this
        // class see five once one has started.
        RecyclerView products = list(bargainPage());
        until(() -> products.getChildCount() == 4);
        View jeans = row(products, R.id.title, "青柠 | 阔腿牛仔裤");
        // The row must still offer the bargain-immediately action; a row whose bargain already
        // started shows another label.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.bargain_immediately), text(jeans, R.id.button));
        click(jeans.findViewById(R.id.button));
        return next(shop, BargainDetailActivity.class);
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> helpers(Map<String, Object> act) {
        // Server state keeps each bargain as a plain map, so the helpers entry needs an unchecked
        // cast.
        return (List<Map<String, Object>>) act.get("helpers");
    }

    @Test
    public void aFriendsCutLowersThePriceByTheServersCutAndIsRecorded() {
        shop.login();
        startBargain();
        Map<String, Object> act = shop.server().state().bargainActs.get(0);
        // Starting a bargain counts as the starter's own first cut: one helper is recorded and the
        // price is already below 299.
        assertEquals(1, helpers(act).size());
        double before = (double) act.get("now");
        assertTrue(before < 299);

        State.User friend = new State.User();
        friend.uid = "20009";
        friend.nickname = "小林";
        shop.server().state().users.add(friend);
        // Storing the friend's token under apptoken makes the app's later requests come from the
        // friend, not the starter.
        SPUtils.getInstance().put("apptoken", shop.server().state().login(friend));
        // State keeps the bargain id as a String, while the detail screen reads an int extra,
        // hence the parse.
        Intent shared = new Intent(RuntimeEnvironment.getApplication(), BargainDetailActivity.class)
                .putExtra("bargainActivityId", Integer.parseInt((String) act.get("id")));
        // Built directly because nothing in the app asks to start this screen; it stands for
        // opening a shared link.
        BargainDetailActivity detail = Robolectric.buildActivity(BargainDetailActivity.class, shared).setup().get();
        View cut = detail.findViewById(R.id.btnCut);
        until(() -> cut.getVisibility() == View.VISIBLE);
        // Only the starter can buy, so the friend's screen hides the buy button.
        assertEquals(View.GONE, detail.findViewById(R.id.btnBuy).getVisibility());
        click(cut);
        // Lets the cut request and the reload of the detail screen finish before state is read.
        shop.settle();

        // The friend's cut is appended after the starter's, so it is at index 1.
        assertEquals(2, helpers(act).size());
        Map<String, Object> mine = helpers(act).get(1);
        assertEquals("20009", mine.get("uid"));
        // The new price is the old one minus the friend's cut, passed through State.money; for
        // example, before 250.5 and a cut of 12.3 give 238.2, within 0.001.
        assertEquals(State.money(before - (double) mine.get("bargainPrice")), (double) act.get("now"), 0.001);
        RecyclerView records = detail.findViewById(R.id.recyclerView);
        // The records list shows one row per helper: the starter and the friend.
        until(() -> records.getChildCount() == 2);
        row(records, R.id.tvName, "小林");
        // The friend has already cut, so the cut button is hidden.
        assertEquals(View.GONE, cut.getVisibility());
    }

    @Test
    public void aCutMadeThreeHoursAgoShowsItsHours() {
        shop.login();
        startBargain();
        Map<String, Object> act = shop.server().state().bargainActs.get(0);
        // Three hours and one extra minute ago, so the age is past the three-hour mark and not at
        // its edge.
        helpers(act).get(0).put("time", System.currentTimeMillis() - 3 * 3600 * 1000L - 60000);
        Intent again = new Intent(RuntimeEnvironment.getApplication(), BargainDetailActivity.class)
                .putExtra("bargainActivityId", Integer.parseInt((String) act.get("id")));
        // A fresh detail screen is needed because the time was changed on the server after the
        // first one loaded.
        RecyclerView records = Robolectric.buildActivity(BargainDetailActivity.class, again).setup().get().findViewById(R.id.recyclerView);
        until(() -> records.getChildCount() == 1);
        assertEquals("3小时前", text(records.getChildAt(0), R.id.tv_time));
    }

    @Test
    public void theStarterBuysAtTheCutPriceOnce() {
        State.User user = shop.login();
        BargainDetailActivity detail = startBargain();
        Map<String, Object> act = shop.server().state().bargainActs.get(0);
        View buy = detail.findViewById(R.id.btnBuy);
        // Buy becomes usable only after the detail has loaded.
        until(() -> buy.isShown() && buy.isEnabled());
        click(buy);
        until(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View sheet = popup.getContentView();
        // The quantity picker is hidden in the sheet, so a bargain buys a single item.
        assertFalse(sheet.findViewById(R.id.cus_add_num).isShown());
        click(row(sheet.findViewById(R.id.lin_style), R.id.tv_style, "藏青").findViewById(R.id.lin_layout_style));
        click(row(sheet.findViewById(R.id.lin_specs), R.id.tv_specs, "M").findViewById(R.id.tv_specs));
        click(sheet.findViewById(R.id.tv_sure));
        // Confirming the style and spec in the sheet leads to the order confirmation screen.
        ConfirmOrderActivity confirm = next(shop, ConfirmOrderActivity.class);
        int orders = user.orders.size();
        click(confirm.findViewById(R.id.button));
        until(() -> user.orders.size() == orders + 1);
        // The newest order sits at index 0; kind and total are joined so one check shows both, the
        // total being the act's current price.
        assertEquals("bargain " + act.get("now"), user.orders.get(0).kind + " " + user.orders.get(0).total);
        // The server marks the bargain as ordered once it has been bought.
        assertEquals(Boolean.TRUE, act.get("ordered"));
    }

    @Test
    public void recordsListTheUsersBargainsByState() {
        shop.login();
        startBargain();
        FragmentContainerActivity page = bargainPage();
        RecyclerView products = list(page);
        // Reopened after the bargain started, the page now shows five rows.
        until(() -> products.getChildCount() == 5);
        click(page.findViewById(R.id.bargainRecord));
        FragmentContainerActivity records = next(shop, FragmentContainerActivity.class);
        ViewPager pager = records.findViewById(R.id.viewPager);
        // The pager's first page holds the bargains still in progress.
        RecyclerView going = (RecyclerView) ((ViewGroup) pager.getChildAt(0)).findViewById(R.id.recyclerView);
        until(() -> going.getChildCount() == 1);
        // A bargain in progress offers the continue action, which leads back to its detail screen.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.continue_bargain), text(going.getChildAt(0), R.id.button));
        click(going.getChildAt(0).findViewById(R.id.button));
        next(shop, BargainDetailActivity.class);
    }

    /** The bargained product's countdown runs while its page is shown and stops once the page is left. */
    @Test
    public void theCountdownStopsWhenThePageIsLeft() {
        shop.login();
        startBargain();
        PlateUtil.skip("app/page/bargain/1");
        Intent[] opened = new Intent[1];
        // The lambda cannot assign a local variable, so the started intent is captured in a
        // one-element array.
        until(() -> (opened[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        // Kept as a controller so the page can be taken through pause, stop and destroy later.
        ActivityController<FragmentContainerActivity> page = Robolectric.buildActivity(FragmentContainerActivity.class, opened[0]).setup().visible();
        shop.settle();
        RecyclerView products = list(page.get());
        until(() -> products.getChildCount() == 5);
        // The countdown text of the list's second row.
        TextView time = products.getChildAt(1).findViewById(R.id.time_end);
        String shown = time.getText().toString();
        pass(2000);
        // While the page is shown, the text changes as time passes.
        assertNotEquals(shown, time.getText().toString());

        // After destroy, the same text must stay as it is even after more time passes.
        page.pause().stop().destroy();
        shown = time.getText().toString();
        pass(2000);
        assertEquals(shown, time.getText().toString());
    }
}
