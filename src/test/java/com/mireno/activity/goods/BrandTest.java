package com.mireno.activity.goods;

import com.mireno.activity.R;
import com.mireno.activity.testsupport.ShopRule;
import com.mireno.activity.ui.activity.BrandActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertNotNull;

/** The brand screen: nothing in the app opens it; Android can (it is registered) and it lays out. */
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
}
