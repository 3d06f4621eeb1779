package com.mireno.activity.goods;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.mireno.activity.R;
import com.mireno.activity.testsupport.ShopRule;
import com.mireno.activity.ui.activity.GoodsDetailsActivity;
import com.mireno.activity.ui.activity.MainActivity;
import com.mireno.activity.ui.activity.ThemeActivity;
import com.mireno.activity.ui.fragment.StoreFragment;
import com.mireno.activity.view.store.StoreBannarView;
import com.mireno.activity.view.store.StoreNoticeView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** J04 the store page: plates from the server, a plate's link opening its screen. */
@RunWith(RobolectricTestRunner.class)
public class StoreTest {
    @Rule
    public ShopRule shop = new ShopRule();
    @Rule
    public ScreenRule screens = new ScreenRule();

    private static <T extends View> T plate(ViewGroup root, Class<T> type) {
        for (int i = 0; i < root.getChildCount(); i++) {
            if (type.isInstance(root.getChildAt(i))) {
                return type.cast(root.getChildAt(i));
            }
        }
        return null;
    }

    @Test
    public void platesShowAndTheirLinksOpenTheirScreens() {
        MainActivity main = screens.open(MainActivity.class);
        View store = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof StoreFragment) {
                store = f.getView();
            }
        }
        ViewGroup root = store.findViewById(R.id.llRoot);
        Wait.until(() -> plate(root, StoreBannarView.class) != null);
        assertNotNull(plate(root, StoreNoticeView.class));

        ViewGroup pager = (ViewGroup) plate(root, StoreBannarView.class).getLvp_banner().getChildAt(0);
        pager.getChildAt(0).performClick();
        Intent goods = screens.nextStarted();
        assertEquals(GoodsDetailsActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("101001", goods.getStringExtra("productSysCode"));

        pager.getChildAt(1).performClick();
        Intent theme = screens.nextStarted();
        assertEquals(ThemeActivity.class.getName(), theme.getComponent().getClassName());
        assertEquals("T001", theme.getStringExtra("themeCode"));
    }
}
