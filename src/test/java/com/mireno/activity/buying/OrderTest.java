/*
 * Checks the confirm-order screen that the cart's settle button opens. The static settle goes from
 * a ShoppingCartFragment to a loaded ConfirmOrderActivity, and text reads a TextView by id; the
 * other buying tests reuse both. Each test seeds the cart on the State.User and changes the total
 * through a coupon, a free-shipping card, an address, points or an invoice. It then checks the
 * shown total and what the server state recorded after submission.
 */
package com.mireno.activity.buying;

import static com.mireno.activity.buying.Buying.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.mireno.activity.R;
import com.mireno.activity.dialog.CouponDialog;
import com.mireno.activity.dialog.FreeShippingCouponDialog;
import com.mireno.activity.dialog.PaymentDialog;
import androidx.recyclerview.widget.RecyclerView;
import com.mireno.activity.testsupport.ShopRule;
import com.mireno.activity.ui.activity.AddressManageActivity;
import com.mireno.activity.ui.activity.ConfirmOrderActivity;
import com.mireno.activity.ui.fragment.ShoppingCartFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import shopserver.State;

@RunWith(RobolectricTestRunner.class)
public class OrderTest {
    @Rule
    public ShopRule shop = new ShopRule();

    /** Settles the cart: the confirm screen the cart's button opens. */
    static ConfirmOrderActivity settle(ShoppingCartFragment cart) {
        // Robolectric records the started activity instead of launching it, so its intent is read
        // back and checked to target ConfirmOrderActivity before the screen is built from it.
        cart.getView().findViewById(R.id.button).performClick();
        Intent next = shadowOf(cart.getActivity()).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity.class.getName(), next.getComponent().getClassName());
        ConfirmOrderActivity confirm = Robolectric.buildActivity(ConfirmOrderActivity.class, next).setup().get();
        // The total contains a decimal point only once prices have loaded, so callers get a screen
        // that shows a real amount.
        waitFor(() -> text(confirm, R.id.totalMoney).contains("."));
        return confirm;
    }

    static String text(Activity a, int id) {
        // The cast throws ClassCastException if the id names a view that is not a TextView.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void submittingTwoItemsWithACouponMakesOneOrderAndEmptiesThem() {
        State.User u = shop.login();
        addToCart(u, "102012", "03", "M", 1);
        addToCart(u, "102014", "04", "L", 1);
        ConfirmOrderActivity confirm = settle(CartTest.openCart(shop));

        confirm.findViewById(R.id.useRedEnvelope).performClick();
        CouponDialog coupons = dialog(CouponDialog.class);
        // The first RecyclerView in the dialog is taken as the usable-coupon list, and its first
        // row's layout picks that coupon.
        RecyclerView usable = all(coupons.getWindow().getDecorView(), RecyclerView.class).get(0);
        usable.getChildAt(0).findViewById(R.id.layout).performClick();
        coupons.findViewById(R.id.button).performClick();
        waitFor(() -> text(confirm, R.id.totalMoney).contains("618.00"));

        int before = u.orders.size();
        confirm.findViewById(R.id.button).performClick();
        // Submission is complete once the payment dialog appears, so the order already exists
        // before any payment is made.
        dialog(PaymentDialog.class);
        assertEquals(before + 1, u.orders.size());
        // The new order is expected at index 0, ahead of the seeded ones.
        State.Order order = u.orders.get(0);
        assertEquals(618.0, order.total, 0.001);
        assertEquals(2, order.items.size());
        assertTrue(u.cart.isEmpty());
        // The used coupon C9001 is expected to move to status 1.
        assertEquals(1, u.card("C9001").status);
    }

    @Test
    public void aFreeShippingCardTakesTheFreightOff() {
        State.User u = shop.login();
        addToCart(u, "102015", "04", "M", 1);
        ConfirmOrderActivity confirm = settle(CartTest.openCart(shop));
        // The total before the card is 69.00 and after it 59.00, so the card takes 10 of freight
        // off.
        assertTrue(text(confirm, R.id.totalMoney), text(confirm, R.id.totalMoney).endsWith("69.00"));

        tap(confirm.findViewById(R.id.chooseShip));
        FreeShippingCouponDialog cards = dialog(FreeShippingCouponDialog.class);
        // a tap on the card's name reaches the coupon box that picks it
        tap((android.view.View) ((RecyclerView) cards.findViewById(R.id.recyclerView)).getChildAt(0).findViewById(R.id.name).getParent());
        tap(cards.findViewById(R.id.button));
        waitFor(() -> text(confirm, R.id.totalMoney).endsWith("59.00"));
        // The server state records the chosen card's id in usedFree.
        assertEquals("C9003", u.usedFree);
    }

    @Test
    public void withoutAnAddressTheOrderCannotBeSubmitted() {
        State.User u = shop.login();
        u.addresses.clear();
        addToCart(u, "102014", "04", "L", 1);
        ConfirmOrderActivity confirm = settle(CartTest.openCart(shop));
        assertTrue(confirm.findViewById(R.id.noAddress).isShown());
        android.view.View tapped = confirm.findViewById(R.id.noAddress); // a tap on the prompt goes to the nearest view around it that listens: the address box
        while (!tapped.hasOnClickListeners() && tapped.getParent() instanceof android.view.View) tapped = (android.view.View) tapped.getParent();
        assertSame(confirm.findViewById(R.id.messageLayout), tapped);
        assertFalse(confirm.findViewById(R.id.address).isShown());
        // performClick calls the listener even on a disabled view, so the unchanged order count
        // and cart below show that the screen itself refuses to submit.
        assertFalse(confirm.findViewById(R.id.button).isEnabled());
        int before = u.orders.size();
        confirm.findViewById(R.id.button).performClick();
        shop.settle();
        assertEquals(before, u.orders.size());
        assertEquals(1, u.cart.size());
    }

    @Test
    public void withNoPointsToUseThePointsRowOffersNone() {
        State.User u = shop.login();
        u.points = 0;
        addToCart(u, "102014", "04", "L", 1);
        ConfirmOrderActivity confirm = settle(CartTest.openCart(shop));
        // With zero points the label ends at the colon, and the switches stay hidden.
        assertEquals("积分：", text(confirm, R.id.integral));
        assertTrue(confirm.findViewById(R.id.noIntegral).isShown());
        assertFalse(confirm.findViewById(R.id.integralSwitch).isShown());
        assertFalse(confirm.findViewById(R.id.baojiaSwitch).isShown()); // nor price protection, which costs points
    }

    @Test
    public void anotherAddressChosenOnTheConfirmScreenRepricesTheFreight() {
        State.User u = shop.login();
        State.Address far = new State.Address();
        far.addressId = "2";
        far.consignee = "赵六";
        far.mobile = "13600136000";
        far.provinceName = "新疆";
        far.cityName = "乌鲁木齐市";
        far.districtName = "天山区";
        far.address = "人民路3号";
        u.addresses.add(far);
        addToCart(u, "102015", "04", "M", 1);
        ConfirmOrderActivity confirm = settle(CartTest.openCart(shop));
        assertTrue(text(confirm, R.id.totalMoney).endsWith("69.00"));

        tap(confirm.findViewById(R.id.messageLayout));
        // The address book is opened for a result; its recorded intent builds that screen and
        // later routes its answer back.
        Intent pick = shadowOf(confirm).getNextStartedActivityForResult().intent;
        AddressManageActivity book = Robolectric.buildActivity(AddressManageActivity.class, pick).setup().get();
        RecyclerView rows = book.findViewById(R.id.recyclerview_address);
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        tap(row(rows, "人民路3号"));
        tap(book.findViewById(R.id.tv_select_address));
        assertTrue(book.isFinishing());
        // receiveResult hands the book's result intent to the confirm screen as onActivityResult
        // would.
        shadowOf(confirm).receiveResult(pick, Activity.RESULT_OK, shadowOf(book).getResultIntent());
        // The farther address raises the total from 69.00 to 84.00, 15 more in freight.
        waitFor(() -> text(confirm, R.id.totalMoney).endsWith("84.00"));
        assertTrue(text(confirm, R.id.address).contains("人民路3号"));
    }

    @Test
    public void aPersonalInvoiceTitleGoesWithTheOrder() {
        State.User u = shop.login();
        addToCart(u, "102014", "04", "L", 1);
        ConfirmOrderActivity confirm = settle(CartTest.openCart(shop));
        tap((android.view.View) confirm.findViewById(R.id.chooseInvoice).getParent()); // 不开发票 sits in the invoice box
        com.mireno.activity.dialog.InvoiceDialog invoice = dialog(com.mireno.activity.dialog.InvoiceDialog.class);
        assertFalse(invoice.findViewById(R.id.identification_number).isShown()); // a person has no tax number to give
        ((android.widget.EditText) invoice.findViewById(R.id.unit_name)).setText("张三");
        tap(invoice.findViewById(R.id.ok));
        assertTrue(text(confirm, R.id.chooseInvoice).contains("张三"));

        tap(confirm.findViewById(R.id.button));
        dialog(PaymentDialog.class);
        // The title typed in the invoice dialog is expected on the order that the submission
        // creates.
        assertEquals("张三", u.orders.get(0).invoiceTitle);
    }
}
