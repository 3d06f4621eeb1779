package com.mireno.activity.goods;

import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.mireno.activity.R;
import com.mireno.activity.testsupport.ShopRule;
import com.mireno.activity.ui.activity.PicturePreviewActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** J11 pictures full screen: opened at the tapped one, the counter follows the pages. */
@RunWith(RobolectricTestRunner.class)
public class PicturesTest {
    @Rule
    public ShopRule shop = new ShopRule();
    @Rule
    public ScreenRule screens = new ScreenRule();

    @Test
    public void opensAtTheTappedPictureAndCountsThePages() {
        ArrayList<String> images = new ArrayList<>(List.of(shop.url() + "img/a.jpg", shop.url() + "img/b.jpg", shop.url() + "img/c.jpg"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PicturePreviewActivity.class)
                .putStringArrayListExtra("images", images).putExtra("position", 1);
        PicturePreviewActivity preview = screens.open(PicturePreviewActivity.class, intent);
        ViewPager pager = preview.findViewById(R.id.id_preview_viewpager);
        TextView count = preview.findViewById(R.id.tv_num);
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2/3", count.getText().toString());
        pager.setCurrentItem(2);
        assertEquals("3/3", count.getText().toString());
    }
}
