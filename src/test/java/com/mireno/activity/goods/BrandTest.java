package com.mireno.activity.goods;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.dalbelix.service.bean.brands.CategoryBrandsItem;
import com.mireno.activity.R;
import com.mireno.activity.testsupport.ShopRule;
import com.mireno.activity.ui.activity.BrandActivity;
import com.mireno.adapter.CategoryBrandsAdapter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The brand screen (nothing in the app opens it; Android can, it is registered, and it lays out); a category's brand grid. */
@RunWith(RobolectricTestRunner.class)
public class BrandTest {
    @Rule
    public ShopRule shop = new ShopRule();
    @Rule
    public ScreenRule screens = new ScreenRule();

    @Test
    public void theBrandScreenStarts() {
        BrandActivity brand = screens.open(BrandActivity.class);
        assertNotNull(brand.findViewById(R.id.collapseLayout));
    }

    /** A category's brand grid, fixed in size as its screen sets it, shows a further page below the first. */
    @Test
    public void aFurtherPageOfACategorysBrandsShowsInItsGrid() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().visible().get();
        RecyclerView grid = new RecyclerView(host);
        grid.setHasFixedSize(true);
        grid.setLayoutManager(new GridLayoutManager(host, 3));
        CategoryBrandsAdapter adapter = new CategoryBrandsAdapter(brands(), host, null);
        grid.setAdapter(adapter);
        host.setContentView(grid);
        shadowOf(Looper.getMainLooper()).idle();
        adapter.addItems(brands());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(7, grid.getChildCount()); // six brands and the spacer row
    }

    private static List<CategoryBrandsItem> brands() {
        List<CategoryBrandsItem> brands = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            brands.add(new CategoryBrandsItem());
        }
        return brands;
    }
}
