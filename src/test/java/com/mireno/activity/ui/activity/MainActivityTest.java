package com.mireno.activity.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonPrimitive;
import com.mireno.activity.R;
import com.mireno.activity.testsupport.ShopRule;
import com.mireno.activity.ui.fragment.GoodsFragment;
import com.mireno.activity.ui.fragment.MeFragment;
import com.mireno.activity.ui.fragment.ShoppingCartFragment;
import com.mireno.activity.ui.fragment.StoreFragment;
import com.mireno.activity.view.BottomTabView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import shopserver.State;

/** The main screen (J03): its five tabs. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public ShopRule shop = new ShopRule();

    private MainActivity open() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        shop.settle();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            dialog.dismiss();
        }
        shop.settle();
        return main;
    }

    private void select(MainActivity main, int tab) {
        BottomTabView tabs = main.findViewById(R.id.bottom_tab_view);
        tabs.getTabAt(tab).select();
        shop.settle();
    }

    /** The page the pager shows, and the texts it holds. */
    private Fragment shown(MainActivity main) {
        ViewPager pager = main.findViewById(R.id.viewPager);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isResumed() && f.getView() != null && f.getView().getParent() == pager) {
                return f;
            }
        }
        throw new AssertionError("no page shown");
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    @Test
    public void eachTabShowsItsPage() {
        State.User user = shop.login();
        MainActivity main = open();

        Fragment store = shown(main);
        assertTrue(store instanceof StoreFragment);
        // the notice plate of the server's home page
        assertTrue(texts(store.getView()).contains("满199元包邮，新疆地区运费25元"));

        select(main, 1);
        Fragment goods = shown(main);
        assertTrue(goods instanceof GoodsFragment);
        // first-level categories from display/getFirstLevCates
        assertTrue(texts(goods.getView()).contains(shop.server().state().categories.get(0).name));

        select(main, 3);
        assertTrue(shown(main) instanceof ShoppingCartFragment);

        select(main, 4);
        Fragment me = shown(main);
        assertTrue(me instanceof MeFragment);
        assertTrue(texts(me.getView()).contains(user.nickname));

        select(main, 0);
        assertTrue(shown(main) instanceof StoreFragment);
    }

    @Test
    public void themeTabOpensTheThemeTheServerNames() {
        shop.server().state().config.put("pop_channel_code", new JsonPrimitive("T777"));
        MainActivity main = open();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // earlier starts are not this tab's
        }

        select(main, 2);

        Intent theme = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ThemeActivity.class.getName(), theme.getComponent().getClassName());
        assertEquals("T777", theme.getStringExtra("themeCode"));
        // the tab has no page of its own: the pager stays where it was
        assertTrue(shown(main) instanceof StoreFragment);
    }
}
