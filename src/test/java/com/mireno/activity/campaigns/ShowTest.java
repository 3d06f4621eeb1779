/*
 * Robolectric tests for the buyer-show and materials screens, which are reached from the me tab.
 * Each test logs in, opens the show screen with fromMeTab, and checks the screens against server
 * data, including the likes list kept in each material map. A final test builds a video plate view
 * by hand and follows it to full-screen playback without logging in.
 */
package com.mireno.activity.campaigns;

import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.mireno.activity.R;
import com.mireno.activity.testsupport.ShopRule;
import com.mireno.activity.ui.activity.CustomerShowActivity;
import com.mireno.activity.ui.activity.GoodsDetailVedioNewActivity;
import com.mireno.activity.ui.activity.ImageTextDetailActivity;
import com.mireno.activity.ui.activity.MainActivity;
import com.mireno.activity.ui.activity.MaterialVedioActivity;
import com.mireno.activity.ui.entity.ResultByThemeCode;
import com.mireno.activity.view.store.StoreSingleVedioView;

import cn.jzvd.JzvdStd;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.List;

import shopserver.State;

import static com.mireno.activity.testsupport.Screens.click;
import static com.mireno.activity.testsupport.Screens.meTab;
import static com.mireno.activity.campaigns.Screens.next;
import static com.mireno.activity.campaigns.Screens.row;
import static com.mireno.activity.campaigns.Screens.text;
import static com.mireno.activity.testsupport.Wait.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Buyer show and materials: browsing from the me tab, a post's detail, likes, the materials filter. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class ShowTest {
    /**
     * Supplies login, server state, settle and the base url that the video urls are checked
     * against.
     */
    @Rule
    public ShopRule shop = new ShopRule();

    /** The buyer-show screen as the me tab opens it. */
    static CustomerShowActivity fromMeTab(ShopRule shop) {
        // Also used by PublishTest, which starts from the same screen.
        click(meTab(shop).findViewById(R.id.layout_tools_6));
        return next(shop, CustomerShowActivity.class);
    }

    @SuppressWarnings("unchecked")
    private List<Object> likes(int material) {
        return (List<Object>) shop.server().state().materials.get(material).get("likes");
    }

    @Test
    public void aPictureShowIsOpenedFromTheFeedAndLikedThenUnliked() {
        State.User me = shop.login();
        CustomerShowActivity show = fromMeTab(shop);
        // Switches the screen to the feed of posts.
        click(show.findViewById(R.id.ll_disc));
        RecyclerView feed = show.findViewById(R.id.recyclerview_show);
        until(() -> feed.getChildCount() == 3);
        View post = row(feed, R.id.name, "秋季穿搭");
        assertEquals("#新品", text(post, R.id.tv_brand0));
        click(post.findViewById(R.id.item_view));
        ImageTextDetailActivity detail = next(shop, ImageTextDetailActivity.class);
        assertEquals("这件T恤很舒服", text(detail.getWindow().getDecorView(), R.id.tv_sub_title));
        // The seeded post starts with one like.
        assertEquals("1人点赞", text(detail.getWindow().getDecorView(), R.id.tv_user_num));

        click(detail.findViewById(R.id.fl_zan));
        shop.settle();
        // Liking adds the user's id on the server and the count label rises to two.
        assertTrue(likes(0).contains(me.uid));
        assertEquals("2人点赞", text(detail.getWindow().getDecorView(), R.id.tv_user_num));
        click(detail.findViewById(R.id.fl_zan));
        shop.settle();
        // A second tap removes the like, and the count returns to one.
        assertFalse(likes(0).contains(me.uid));
        assertEquals("1人点赞", text(detail.getWindow().getDecorView(), R.id.tv_user_num));
    }

    @Test
    public void aVideoShowPlaysItsVideoFromTheServer() {
        shop.login();
        CustomerShowActivity show = fromMeTab(shop);
        click(show.findViewById(R.id.ll_disc));
        RecyclerView feed = show.findViewById(R.id.recyclerview_show);
        until(() -> feed.getChildCount() == 3);
        View post = row(feed, R.id.name, "徒步装备");
        // The start image marks a post as a video.
        assertEquals(View.VISIBLE, post.findViewById(R.id.img_start).getVisibility());
        click(post.findViewById(R.id.item_view));
        GoodsDetailVedioNewActivity video = next(shop, GoodsDetailVedioNewActivity.class);
        com.mireno.activity.view.CustomJzvd player = video.findViewById(R.id.view_mv);
        // The player's source is the post's video served at the server's base url.
        assertEquals(shop.url() + "img/show/3.mp4", player.jzDataSource.getCurrentUrl().toString());
        assertEquals("远山|立领夹克", text(video.getWindow().getDecorView(), R.id.tv_item_name));
        click(video.findViewById(R.id.im_zan));
        shop.settle();
        // Liking the video post shows a count of 1.
        assertEquals("1", text(video.getWindow().getDecorView(), R.id.tv_zan_num));
    }

    @Test
    public void theMaterialsListIsFilteredByContentType() {
        shop.login();
        CustomerShowActivity show = fromMeTab(shop);
        RecyclerView materials = show.findViewById(R.id.list_goods);
        // The adapter count is checked because rows that are off screen would not appear as
        // children.
        until(() -> materials.getAdapter().getItemCount() == 3);
        click(show.findViewById(R.id.tv_cell));
        shop.settle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        android.widget.GridView types = popup.getContentView().findViewById(R.id.griview_type);
        // The type grid is a GridView, so row can search it like a list.
        click(row(types, R.id.tv_item, "视频"));
        shop.settle();
        click(popup.getContentView().findViewById(R.id.btn_confirm));
        // Waits for both the adapter and the laid-out children so that getChildAt(0) is the one
        // remaining row.
        until(() -> materials.getAdapter().getItemCount() == 1 && materials.getChildCount() == 1);
        assertEquals("徒步装备", text(materials.getChildAt(0), R.id.tv_title));
        // Confirming the filter also closes the popup.
        assertFalse(popup.isShowing());
    }

    @Test
    public void aVideoPlateOpensItsVideoFull() {
        // The plate is built by hand, so no server data or login is used for the view itself.
        ResultByThemeCode.MallPlateContentBeanListBean.MallPlateContentListBean content =
                new ResultByThemeCode.MallPlateContentBeanListBean.MallPlateContentListBean();
        content.setUrlWebsite(shop.url() + "img/show/3.mp4");
        content.setImageUrl(shop.url() + "img/show/3.jpg");
        ResultByThemeCode.MallPlateContentBeanListBean plate = new ResultByThemeCode.MallPlateContentBeanListBean();
        plate.setMallPlateContentList(Collections.singletonList(content));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Built directly on a main activity; a click on its root view is expected to start the
        // full-screen player.
        StoreSingleVedioView view = new StoreSingleVedioView(main, plate);
        click(view.findViewById(R.id.root_view));
        MaterialVedioActivity full = next(shop, MaterialVedioActivity.class);
        JzvdStd player = full.findViewById(R.id.jz_video);
        // The full-screen player plays the content's urlWebsite.
        assertEquals(shop.url() + "img/show/3.mp4", player.jzDataSource.getCurrentUrl().toString());
    }
}
