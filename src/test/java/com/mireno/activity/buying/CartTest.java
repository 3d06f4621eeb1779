package com.mireno.activity.buying;

import static com.mireno.activity.buying.Buying.*;
import static org.junit.Assert.*;

import android.view.View;
import android.widget.TextView;

import com.mireno.activity.R;
import com.mireno.activity.testsupport.ShopRule;
import com.mireno.activity.ui.activity.MainActivity;
import com.mireno.activity.ui.fragment.ShoppingCartFragment;
import com.mireno.activity.view.BottomTabView;
import com.mireno.activity.view.ShoppingGoodsItemView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import shopserver.State;

@RunWith(RobolectricTestRunner.class)
public class CartTest {
    @Rule
    public ShopRule shop = new ShopRule();

    /** The cart tab, as the user opens it from the main screen. */
    static ShoppingCartFragment openCart(ShopRule shop) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomTabView) main.findViewById(R.id.bottom_tab_view)).tab(3);
        ShoppingCartFragment cart = (ShoppingCartFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ShoppingCartFragment).findFirst().get();
        waitFor(() -> cart.isResumed() && !all(cart.getView(), ShoppingGoodsItemView.class).isEmpty());
        return cart;
    }

    static String total(ShoppingCartFragment cart) {
        return ((TextView) cart.getView().findViewById(R.id.price)).getText().toString();
    }

    @Test
    public void changingAQuantityChangesTheTotal() {
        State.User u = shop.login();
        State.CartItem line = addToCart(u, "101001", "05", "M", 1);
        ShoppingCartFragment cart = openCart(shop);
        assertTrue(total(cart), total(cart).endsWith("129.00"));

        ShoppingGoodsItemView item = all(cart.getView(), ShoppingGoodsItemView.class).get(0);
        item.findViewById(R.id.add).performClick();
        waitFor(() -> total(cart).endsWith("258.00"));
        assertEquals(2, line.count);
    }
}
