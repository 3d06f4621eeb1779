/*
 * Opens the theme page the way the main screen's theme tab does: it selects tab 2 and catches the
 * ThemeActivity intent that follows. It checks the title, tabs and goods the server sends, and
 * that switching tabs replaces the goods. Other tests drive refresh and load-more directly on the
 * activity, open the event product list with the Wi-Fi service removed, and give a goods grid
 * adapter a picture address to check that the picture loads. Every test runs on a 360 by 2000 dp
 * screen.
 */
package com.mireno.activity.goods;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mireno.activity.ActivityEventProductList;
import com.mireno.activity.R;
import com.mireno.activity.testsupport.ShopRule;
import com.mireno.activity.testsupport.Wait;
import com.mireno.activity.ui.activity.MainActivity;
import com.mireno.activity.ui.activity.ThemeActivity;
import com.mireno.activity.view.BottomTabView;
import com.mireno.adapter.AsyncAdapterForProductListView;
import com.mireno.model.EventInfo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.util.HashMap;
import java.util.List;

import static com.mireno.activity.goods.Views.tap;
import static com.mireno.activity.testsupport.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A theme page, opened from the main screen's theme tab: its title, tabs and goods from the server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class ThemeTest {
    @Rule
    public ShopRule shop = new ShopRule();
    @Rule
    public ScreenRule screens = new ScreenRule();

    /** The main screen's theme tab starts the theme page. */
    private ThemeActivity fromTheThemeTab() {
        MainActivity main = screens.open(MainActivity.class);
        ((BottomTabView) main.findViewById(R.id.bottom_tab_view)).tab(2);
        // A one-slot array lets the lambda store the intent. Intents for other screens are taken
        // off the queue and ignored until ThemeActivity's appears.
        Intent[] started = new Intent[1];
        Wait.until(() -> {
            Intent next = screens.nextStarted();
            if (next != null && ThemeActivity.class.getName().equals(next.getComponent().getClassName())) {
                started[0] = next;
            }
            return started[0] != null;
        });
        ThemeActivity theme = screens.open(ThemeActivity.class, started[0]);
        return theme;
    }

    @Test
    public void themeShowsItsGoodsByTab() {
        ThemeActivity theme = fromTheThemeTab();
        RecyclerView list = theme.findViewById(R.id.list);
        // The title and tabs are read only after the first tab's goods are in the list.
        Wait.until(() -> texts(list).contains("北岸 | 纯棉圆领T恤"));
        assertTrue(texts(theme.findViewById(R.id.titleView)).contains("秋季上新"));
        List<String> shown = texts(list);
        // The tab names are rows of the same list as the goods.
        assertTrue(shown.containsAll(List.of("全部", "女装", "男装")));

        shop.settle(); // the first tab's replies all in before the switch
        tap(list, "男装");
        // The 男装 tab brings its own goods, here a men's T-shirt.
        Wait.until(() -> texts(list).contains("青柠 | 男士圆领T恤"));
        shop.settle();
        // Once the 男装 replies have settled, none of the first tab's goods may remain in the list.
        assertFalse(texts(list).contains("北岸 | 纯棉圆领T恤"));
    }

    @Test
    public void afterARefreshThePullForMoreStillBringsTheSecondPage() {
        // Adds the nine codes 103022 to 103030 to tab 0 of theme T001, so load-more has a second
        // page to bring.
        for (int code = 103022; code <= 103030; code++) {
            shop.server().state().themes.get("T001").getAsJsonObject("tabs").getAsJsonArray("0").add(String.valueOf(code));
        }
        ThemeActivity theme = fromTheThemeTab();
        RecyclerView list = theme.findViewById(R.id.list);
        SmartRefreshLayout pages = theme.findViewById(R.id.refreshLayout);
        Wait.until(() -> texts(list).contains("北岸 | 纯棉圆领T恤"));
        shop.settle();
        // onLoadMore and onRefresh are called on the activity directly, not through gestures, each
        // followed by settle.
        theme.onLoadMore(pages);
        shop.settle();
        // The item count with the first and second pages both in.
        int both = list.getAdapter().getItemCount();

        theme.onRefresh(pages);
        shop.settle();
        theme.onLoadMore(pages);
        shop.settle();
        // A refresh starts again from the first page, so one load-more must reach the same count,
        // not a third page or doubled rows.
        assertEquals(both, list.getAdapter().getItemCount());
    }

    @Test
    public void anEventsGoodsOnAPhoneWithoutWifiEndInTheNetworkErrorDialog() {
        EventInfo event = new EventInfo();
        event.setTitle("春季上新");
        ActivityController<ActivityEventProductList> screen = Robolectric.buildActivity(ActivityEventProductList.class,
                new Intent(Intent.ACTION_VIEW).putExtra("eventInfo", event));
        // The Wi-Fi service is removed from the screen's base context before setup, so it is
        // already gone when the screen is created.
        Shadow.<ShadowContextImpl>extract(screen.get().getBaseContext()).removeSystemService(Context.WIFI_SERVICE);
        screen.setup();
        // The wait ends once the latest dialog has a message view, which the error dialog checked
        // below has.
        Wait.until(() -> ShadowDialog.getLatestDialog().findViewById(R.id.message) != null);
        assertEquals("网络异常", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message)).getText().toString());
    }

    /** O's goods grid built without its grid at hand (the first constructor) shows a cell's picture once it has loaded. */
    @Test
    public void aGoodsGridBuiltWithoutItsGridShowsTheLoadedPicture() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // a card with room
        // Block count, free blocks and available blocks are all 25,600.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 25_600, 25_600, 25_600);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        GridView grid = new GridView(host);
        // The grid is the host's content, so it lays out cells once it has an adapter.
        host.setContentView(grid);
        HashMap<String, Object> jeans = new HashMap<>();
        jeans.put("hasAvailable", true);
        jeans.put("price", "159");
        jeans.put("imgUrl", shop.url() + "img/goods/grid-jeans.jpg");
        grid.setAdapter(new AsyncAdapterForProductListView(host, List.of(jeans), 1, 100, 100));
        Wait.until(() -> grid.getChildCount() > 0);
        ImageView picture = grid.getChildAt(0).findViewById(R.id.product_list_photo);
        // The label names the wait. The drawable is cast to BitmapDrawable, and the wait ends once
        // it holds a bitmap.
        Wait.until("the picture", () -> ((BitmapDrawable) picture.getDrawable()).getBitmap() != null);
        // With the picture in, the cell's progress view must no longer show.
        assertFalse(grid.getChildAt(0).findViewById(R.id.product_list_progress).isShown());
    }
}
