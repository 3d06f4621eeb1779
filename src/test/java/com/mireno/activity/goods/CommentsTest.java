/*
 * Robolectric tests open product 101001's detail screen against ShopRule's server and bring its
 * reviews part into view. From there they follow its two exits: "more" leads to the review list
 * with its tag filters, and the question band leads to the common-questions screen. reviewsPart is
 * the shared start. screens.nextStarted captures the intent that each tap starts, so the intent
 * can be checked and then opened as the next screen.
 */
package com.mireno.activity.goods;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mireno.activity.R;
import com.mireno.activity.testsupport.ShopRule;
import com.mireno.activity.testsupport.Wait;
import com.mireno.activity.ui.activity.GoodsCommentListActivity;
import com.mireno.activity.ui.activity.GoodsDetailsActivity;
import com.mireno.activity.ui.activity.UserShoppingIntroductionActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static com.mireno.activity.goods.Views.tap;
import static com.mireno.activity.testsupport.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A product's reviews, from its detail screen: all of them and by tag. */
@RunWith(RobolectricTestRunner.class)
public class CommentsTest {
    @Rule
    public ShopRule shop = new ShopRule();
    @Rule
    public ScreenRule screens = new ScreenRule();

    /** Product 101001's detail screen, scrolled to its reviews part once the product has come. */
    private RecyclerView reviewsPart() {
        // The productSysCode extra picks the product whose reviews are shown.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailsActivity.class).putExtra("productSysCode", "101001");
        GoodsDetailsActivity detail = screens.open(GoodsDetailsActivity.class, intent);
        RecyclerView parts = detail.findViewById(R.id.rv_detail);
        shop.settle(); // the review count arrives with the product
        // Item 1 is scrolled into view so the RecyclerView binds the part that holds
        // tv_comment_more, because findViewById only finds views that are laid out.
        parts.scrollToPosition(1);
        Wait.until(() -> parts.findViewById(R.id.tv_comment_more) != null);
        return parts;
    }

    @Test
    public void reviewsListByTag() {
        RecyclerView parts = reviewsPart();
        parts.findViewById(R.id.tv_comment_more).performClick();
        Intent next = screens.nextStarted();
        assertEquals(GoodsCommentListActivity.class.getName(), next.getComponent().getClassName());
        GoodsCommentListActivity reviews = screens.open(GoodsCommentListActivity.class, next);
        View list = reviews.findViewById(R.id.comment_list);
        // Under the default tag both reviews are listed.
        Wait.until(() -> texts(list).contains("颜色和图片一样"));
        assertTrue(texts(list).contains("面料舒服，尺码标准"));
        View tags = reviews.findViewById(R.id.taglayout);
        Wait.until(() -> texts(tags).containsAll(List.of("全部(2)", "有图(1)", "好评(2)", "差评(0)"))); // the counts come in their own answer

        // With the picture tag only the review with pictures stays, so 颜色和图片一样 drops out while
        // 面料舒服，尺码标准 remains.
        tap(tags, "有图(1)");
        Wait.until(() -> !texts(list).contains("颜色和图片一样"));
        assertTrue(texts(list).contains("面料舒服，尺码标准"));

        // a tag with no reviews empties the list, and the list is told so before it shows a row again
        boolean[] told = new boolean[1];
        ((RecyclerView) list).getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                // onChanged fires on a whole-list change notification and not on item-range
                // notifications, so told records that the adapter announced the emptied list as a
                // full change.
                told[0] = true;
            }
        });
        tap(tags, "差评(0)");
        // lin_nodata becoming shown marks the empty state for a tag with a count of zero.
        Wait.until(reviews.findViewById(R.id.lin_nodata)::isShown);
        assertEquals(0, ((RecyclerView) list).getAdapter().getItemCount());
        assertTrue(told[0]);
    }

    @Test
    public void theBandAboveTheReviewsOpensTheCommonQuestions() {
        RecyclerView parts = reviewsPart();
        // tap looks inside container_question for the view showing 常见问题 and clicks it.
        tap(parts.findViewById(R.id.container_question), "常见问题");
        Intent next = screens.nextStarted();
        assertEquals(UserShoppingIntroductionActivity.class.getName(), next.getComponent().getClassName());
        // The started screen receives its heading through the "title" extra.
        assertEquals("常见问题", next.getStringExtra("title"));
    }
}
