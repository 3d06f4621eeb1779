/*
 * Opens the goods detail for product 101002, taps the second page of its picture gallery, and
 * checks the preview screen that starts. The preview must receive every gallery picture, open on
 * the tapped one, and show a 1-based counter that follows the pager. The screens rule opens each
 * screen and reads the intent it starts. The shop rule is declared beside it for the shop side of
 * the test.
 */
package com.mireno.activity.goods;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.mireno.activity.R;
import com.mireno.activity.testsupport.ShopRule;
import com.mireno.activity.testsupport.Wait;
import com.mireno.activity.ui.activity.GoodsDetailsActivity;
import com.mireno.activity.ui.activity.PicturePreviewActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** Pictures full screen, from the detail's gallery: opened at the tapped one, the counter follows the pages. */
@RunWith(RobolectricTestRunner.class)
public class PicturesTest {
    @Rule
    public ShopRule shop = new ShopRule();
    @Rule
    public ScreenRule screens = new ScreenRule();

    @Test
    public void opensAtTheTappedPictureAndCountsThePages() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailsActivity.class)
                .putExtra("productSysCode", "101002");
        GoodsDetailsActivity detail = screens.open(GoodsDetailsActivity.class, intent);
        View list = detail.findViewById(R.id.rv_detail);
        // The banner is a row of the detail's list and appears only once its data is bound. The
        // wait requires at least two pages because getChildAt(1) below needs them.
        Wait.until(() -> list.findViewById(R.id.lvp_banner) != null
                && ((ViewPager) list.findViewById(R.id.lvp_banner)).getChildCount() > 1);
        ViewPager gallery = list.findViewById(R.id.lvp_banner);
        // The adapter's count is the total that the images extra and the counter's denominator
        // must both match.
        int pages = gallery.getAdapter().getCount();
        gallery.getChildAt(1).performClick(); // the pager makes its pages in order: the second one

        Intent next = screens.nextStarted();
        assertEquals(PicturePreviewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(pages, next.getStringArrayListExtra("images").size());
        PicturePreviewActivity preview = screens.open(PicturePreviewActivity.class, next);
        ViewPager pager = preview.findViewById(R.id.id_preview_viewpager);
        TextView count = preview.findViewById(R.id.tv_num);
        assertEquals(1, pager.getCurrentItem());
        // Pager index 1 reads as "2/total", so the counter is 1-based: with 4 pictures it shows
        // 2/4.
        assertEquals("2/" + pages, count.getText().toString());
        // Paging back to 0 must rewrite the text to "1/total", which proves the counter follows
        // page changes and is not set only once.
        pager.setCurrentItem(0);
        assertEquals("1/" + pages, count.getText().toString());
    }
}
