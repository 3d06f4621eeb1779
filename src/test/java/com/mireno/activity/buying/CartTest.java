/*
 * Exercises the cart tab of the main screen against the shop server. Each test puts lines straight
 * into the user's State cart with addToCart, opens the tab through openCart, and taps through
 * quantities, checks, deletion, favourites, promotions, gifts and coupons. It then waits for both
 * the shown amounts and the server's cart, order or card state to change. The prices used are
 * 129.00 for 101001, 99.00 for 101004 and 239.00 for 102014. openCart and total are package-level
 * static, so other test classes can reach them. One test points the app's base URL at a port
 * nobody listens on, to check the loading dialog after a failed request.
 */
package com.mireno.activity.buying;

import static com.mireno.activity.buying.Buying.*;
import static org.junit.Assert.*;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.mireno.activity.Constant;
import com.mireno.activity.R;
import com.mireno.activity.dialog.ChooseDiscountCouponDialog;
import com.mireno.activity.dialog.ChooseGiftColorSizeDialog;
import com.mireno.activity.dialog.ChooseGiftDialog;
import com.mireno.activity.dialog.FunctionDialog;
import com.mireno.activity.dialog.LoadingDialog;
import com.mireno.activity.view.ChooseGiftView;
import com.mireno.activity.view.ShoppingPromoTitleView;
import androidx.recyclerview.widget.RecyclerView;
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
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;

import shopserver.State;

@RunWith(RobolectricTestRunner.class)
public class CartTest {
    @Rule
    public ShopRule shop = new ShopRule();

    /** The cart tab, as the user opens it from the main screen. */
    static ShoppingCartFragment openCart(ShopRule shop) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomTabView) main.findViewById(R.id.bottom_tab_view)).tab(3);
        // The cart fragment is found by its type among the activity's fragments.
        ShoppingCartFragment cart = (ShoppingCartFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ShoppingCartFragment).findFirst().get();
        // This waits until the fragment has resumed and shows at least one line. A caller with an
        // empty cart therefore fails once Buying.waitFor's ten seconds run out.
        waitFor(() -> cart.isResumed() && !all(cart.getView(), ShoppingGoodsItemView.class).isEmpty());
        return cart;
    }

    static String total(ShoppingCartFragment cart) {
        // This is the price in the bottom bar. The tests match only the end of the text, which is
        // the amount.
        return ((TextView) cart.getView().findViewById(R.id.bottomLayout).findViewById(R.id.price)).getText().toString();
    }

    @Test
    public void changingAQuantityChangesTheTotal() {
        State.User u = shop.login();
        State.CartItem line = addToCart(u, "101001", "05", "M", 1);
        ShoppingCartFragment cart = openCart(shop);
        // One piece of 101001 at 129.00.
        assertTrue(total(cart), total(cart).endsWith("129.00"));

        ShoppingGoodsItemView item = all(cart.getView(), ShoppingGoodsItemView.class).get(0);
        // The + raises the quantity to 2, so the total becomes 2 × 129.00 = 258.00, and the
        // server's line count follows.
        item.findViewById(R.id.add).performClick();
        waitFor(() -> total(cart).endsWith("258.00"));
        assertEquals(2, line.count);
    }

    @Test
    public void aSizeChoiceThatCannotLoadLeavesNoLoadingDialogOverTheCart() throws IOException {
        State.User u = shop.login();
        addToCart(u, "101001", "05", "M", 1);
        ShoppingCartFragment cart = openCart(shop);
        ShoppingGoodsItemView item = all(cart.getView(), ShoppingGoodsItemView.class).get(0);
        // the network is gone: nothing listens where the app now sends its requests
        int closed;
        // Binding port 0 makes the system choose a free loopback port. The socket closes when the
        // try block ends, so nothing listens on that port afterwards.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closed = socket.getLocalPort();
        }
        // BASE_URL is a static field, so the next requests the app sends go to the closed port.
        Constant.Http.BASE_URL = "http://127.0.0.1:" + closed + "/api/";
        // Tapping the line's content asks for its colours and sizes, a request that can now only
        // fail.
        item.findViewById(R.id.content).performClick();
        shop.settle();
        // A LoadingDialog may still be in the shown list, but none of them may still be showing.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            assertFalse(shown instanceof LoadingDialog && shown.isShowing());
        }
    }

    @Test
    public void movingALineToFavouritesKeepsTheProductAndEmptiesTheLine() {
        State.User u = shop.login();
        addToCart(u, "102014", "04", "L", 1);
        ShoppingCartFragment cart = openCart(shop);
        ShoppingGoodsItemView item = all(cart.getView(), ShoppingGoodsItemView.class).get(0);
        ((android.view.ViewGroup) item).getChildAt(0).performLongClick();
        tap(dialog(FunctionDialog.class).findViewById(R.id.moveFavorite));
        waitFor(u.cart::isEmpty);
        assertEquals(1, u.favourites.stream().filter(f -> "102014".equals(f.productCode)).count());
    }

    @Test
    public void invalidGoodsAreClearedAndAChosenLineIsDeleted() {
        State.User u = shop.login();
        addToCart(u, "102014", "04", "L", 1);
        State.CartItem gone = addToCart(u, "101004", "02", "M", 1);
        // Taking 101004 off sale on the server, before the cart loads, makes the cart show it as
        // an expired line.
        shop.server().state().product("101004").onSale = false;
        ShoppingCartFragment cart = openCart(shop);
        RecyclerView lines = cart.getView().findViewById(R.id.recyclerView);
        // Scrolling to the last position brings the expired group and its clear view into layout;
        // the wait then polls until that view is shown.
        lines.scrollToPosition(lines.getAdapter().getItemCount() - 1);
        waitFor(() -> all(cart.getView(), TextView.class).stream().anyMatch(v -> v.getId() == R.id.clear && v.isShown()));
        // the expired line offers no coupon, and its group, under no promotion, shows no promotion tag
        String expired = texts(row(lines, "商品已失效"));
        assertFalse(expired, expired.contains("优惠券") || expired.contains("促销"));
        assertFalse(row(lines, "商品已失效").findViewById(R.id.add).isShown()); // nor a + to buy more of it
        // clear is looked up among all TextViews by id and by being shown, so only the visible one
        // is tapped.
        tap(all(cart.getView(), TextView.class).stream().filter(v -> v.getId() == R.id.clear && v.isShown()).findFirst().get());
        tap(dialog(android.app.Dialog.class, d -> d.findViewById(R.id.positive) != null).findViewById(R.id.positive));
        waitFor(() -> !u.cart.contains(gone));
        assertEquals(1, u.cart.size());

        tap(cart.getView().findViewById(R.id.right));
        // The tap on right must come first, since tap asserts that the view is shown and delete is
        // tapped only after it. The one line left is then removed.
        tap(cart.getView().findViewById(R.id.delete));
        tap(dialog(android.app.Dialog.class, d -> d.isShowing() && d.findViewById(R.id.positive) != null).findViewById(R.id.positive));
        waitFor(u.cart::isEmpty);
        // the emptied cart offers neither 全选 nor its 删除 any more
        waitFor(() -> !texts(cart.getView()).contains("全选"));
        assertFalse(cart.getView().findViewById(R.id.delete).isShown());
    }

    @Test
    public void aPromotionChosenForALineTakesItsDiscountOff() {
        State.User u = shop.login();
        // a second promotion of the brand, so that the line has two to choose from
        shop.server().state().extra.get("promotions").getAsJsonArray().add(com.google.gson.JsonParser.parseString(
                "{promoId:'103',promoName:'满200减40',promoType:2,ruleVersion:103,brands:['BR01'],threshold:200,off:40,promoRuleInfo:'满200元减40元'}"));
        // Two pieces at 129.00 make 258.00, which is past the 200 threshold, so 40.00 comes off.
        State.CartItem line = addToCart(u, "101001", "05", "M", 2);
        ShoppingCartFragment cart = openCart(shop);
        tap(all(cart.getView(), ShoppingGoodsItemView.class).get(0).findViewById(R.id.promotion));
        com.mireno.activity.dialog.ChoosePromotionDialog promos = dialog(com.mireno.activity.dialog.ChoosePromotionDialog.class);
        // Child 1 is the second promotion in the dialog's list; the extensionId check further down
        // shows it is 103.
        tap(((RecyclerView) promos.findViewById(R.id.recyclerView)).getChildAt(1));
        tap(promos.findViewById(R.id.button));
        TextView discounted = cart.getView().findViewById(R.id.discounted);
        waitFor(() -> discounted.isShown() && discounted.getText().toString().contains("40.00"));
        assertEquals("103", line.extensionId);
    }

    @Test
    public void uncheckingALineTakesItOutOfTheTotal() {
        State.User u = shop.login();
        addToCart(u, "102014", "04", "L", 1);
        State.CartItem other = addToCart(u, "101004", "02", "M", 1);
        ShoppingCartFragment cart = openCart(shop);
        // Both lines are checked at first: 239.00 + 99.00 = 338.00.
        assertTrue(total(cart), total(cart).endsWith("338.00"));
        for (ShoppingGoodsItemView item : all(cart.getView(), ShoppingGoodsItemView.class)) {
            // The line showing 99.00 is 101004, and unchecking it leaves 239.00.
            if (texts(item).contains("99.00")) {
                tap(item.findViewById(R.id.check));
            }
        }
        waitFor(() -> total(cart).endsWith("239.00"));
        assertFalse(other.checked);
    }

    @Test
    public void aMetGiftPromotionLetsTheBuyerPickTheGiftAndItsSize() {
        State.User u = shop.login();
        // The line is put under promotion 102 directly, with two pieces, so the group header
        // offers the gift choice.
        addToCart(u, "103022", "05", "110", 2).extensionId = "102";
        ShoppingCartFragment cart = openCart(shop);
        ShoppingPromoTitleView promo = all(cart.getView(), ShoppingPromoTitleView.class).get(0);
        tap(promo.findViewById(R.id.function));
        ChooseGiftDialog gifts = dialog(ChooseGiftDialog.class);
        ChooseGiftView first = all(gifts.getWindow().getDecorView(), ChooseGiftView.class).get(0);
        // The tap goes to the first child of the first gift view, and that tap opens the colour
        // and size dialog.
        tap(((android.view.ViewGroup) first).getChildAt(0));
        ChooseGiftColorSizeDialog sizes = dialog(ChooseGiftColorSizeDialog.class);
        tap(((RecyclerView) sizes.findViewById(R.id.style_recycler_view)).getChildAt(0));
        // The second size row is chosen, and the server stores the gift line with size 30.
        tap(((RecyclerView) sizes.findViewById(R.id.size_recycler_view)).getChildAt(1));
        tap(sizes.findViewById(R.id.button));
        tap(gifts.findViewById(R.id.button));
        waitFor(() -> u.cart.stream().anyMatch(c -> c.gift));
        State.CartItem gift = u.cart.stream().filter(c -> c.gift).findFirst().get();
        assertEquals("103028", gift.productCode);
        assertEquals("30", gift.size);
    }

    @Test
    public void aDiscountCouponOnALinePricesOnePieceAtItsRate() {
        State.User u = shop.login();
        State.Card rate = u.card("C9004"); // the seed's 4.5折 coupon
        State.CartItem line = addToCart(u, "102012", "03", "M", 1);
        ShoppingCartFragment cart = openCart(shop);
        tap(all(cart.getView(), ShoppingGoodsItemView.class).get(0).findViewById(R.id.discountLayout));
        ChooseDiscountCouponDialog coupons = dialog(ChooseDiscountCouponDialog.class);
        tap(((RecyclerView) coupons.findViewById(R.id.recyclerView)).getChildAt(0).findViewById(R.id.layout));
        tap(coupons.findViewById(R.id.button));
        TextView discounted = cart.getView().findViewById(R.id.discounted);
        // The discount of 39.90 and the order total of 359.10 add up to 399.00, which is the one
        // piece before the coupon.
        waitFor(() -> discounted.getText().toString().contains("39.90"));
        assertEquals(java.util.List.of("C9004"), line.coupons);

        // the order prices the coupon as the cart did, and uses it up
        com.mireno.activity.ui.activity.ConfirmOrderActivity confirm = OrderTest.settle(cart);
        assertTrue(OrderTest.text(confirm, R.id.totalMoney), OrderTest.text(confirm, R.id.totalMoney).endsWith("359.10"));
        // Submitting the order opens the payment dialog; by then the order is stored with the
        // coupon's price and the coupon's card has changed status.
        tap(confirm.findViewById(R.id.button));
        dialog(com.mireno.activity.dialog.PaymentDialog.class);
        assertEquals(359.10, u.orders.get(0).total, 0.001);
        assertEquals(1, rate.status);
    }
}
