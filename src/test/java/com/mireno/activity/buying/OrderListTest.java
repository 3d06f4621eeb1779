/*
 * Drives the buyer's order screens under Robolectric against the test shop's in-memory state. Each
 * test logs in through the ShopRule and seeds an order on the returned State.User. It then opens
 * the order list on a tab and taps through to the detail, logistics, address-change or delete
 * flows. Finally it checks both the shown text and the changed State.Order fields. The static
 * orders helper is also used by other buying tests to reach a tab's rows.
 */
package com.mireno.activity.buying;

import static com.mireno.activity.buying.Buying.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.mireno.activity.R;
import com.mireno.activity.testsupport.Screens;
import com.mireno.activity.testsupport.ShopRule;
import com.mireno.activity.ui.activity.ChangeAddressActivity;
import com.mireno.activity.ui.activity.LogisticsActivity;
import com.mireno.activity.ui.activity.OrderDetailActivity;
import com.mireno.activity.ui.activity.OrderListActivity;
import com.mireno.activity.ui.entity.OrderInfoItemsBean;
import com.mireno.activity.ui.entity.OrderShipNew;
import com.mireno.activity.ui.entity.OrderShipResultNew;
import com.mireno.activity.ui.fragment.OrderListFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import shopserver.State;

@RunWith(RobolectricTestRunner.class)
public class OrderListTest {
    /**
     * JUnit 4 creates the class once per test method, so every test gets its own ShopRule
     * instance.
     */
    @Rule
    public ShopRule shop = new ShopRule();

    /** The order list on the given tab, as the me tab's order entries open it. */
    static RecyclerView orders(int position) {
        // The tab index travels as the "position" extra, and setup() takes the activity through
        // create, start and resume, so its fragments exist before the wait starts.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), OrderListActivity.class).putExtra("position", position);
        OrderListActivity list = Robolectric.buildActivity(OrderListActivity.class, intent).setup().get();
        // A one-element array lets the lambda below store the found list, since a lambda may only
        // capture effectively final locals.
        RecyclerView[] shown = new RecyclerView[1];
        waitFor(() -> {
            // The manager can hold several fragments; only a resumed OrderListFragment counts, and
            // if more than one is resumed the last one found wins.
            for (androidx.fragment.app.Fragment f : list.getSupportFragmentManager().getFragments()) {
                if (f instanceof OrderListFragment && f.isResumed()) {
                    shown[0] = f.getView().findViewById(R.id.orderList);
                }
            }
            // The wait ends only when the list has at least one row, so a tab with no orders keeps
            // this condition false.
            return shown[0] != null && shown[0].getChildCount() > 0;
        });
        return shown[0];
    }

    @Test
    public void theUnpaidTabListsOnlyUnpaidOrders() {
        State.User u = shop.login();
        // the seed's orders fall within the last three months whatever the day
        u.orders.forEach(o -> o.created = System.currentTimeMillis());
        State.Order unpaid = order(u, 1, "102014", "04", "L", 1);
        RecyclerView list = orders(1);
        assertEquals(1, list.getAdapter().getItemCount());
        // texts(list) doubles as the failure message, so a failed check prints what the list
        // actually showed.
        assertTrue(texts(list), texts(list).contains("239"));
        assertFalse(texts(list), texts(list).contains("查看退款详情"));
        // The all tab (position 0) expects three rows, counting the new unpaid order with the
        // seed's.
        assertEquals(3, orders(0).getAdapter().getItemCount());
    }

    @Test
    public void ordersOlderThanThreeMonthsShowOnlyWhenChosenFromTheTitle() {
        State.User u = shop.login();
        State.Order old = order(u, 4, "102012", "03", "M", 3);
        // 200 × 86,400,000 ms = 17,280,000,000 ms, which is beyond the int range, so the L
        // suffixes keep the product in long arithmetic; the result puts the order well past three
        // months.
        old.created = System.currentTimeMillis() - 200L * 86_400_000L;
        RecyclerView list = orders(0);
        // By default the list leaves this old order out, so its amount 1197 must not appear.
        assertFalse(texts(list), texts(list).contains("1197"));

        // The RecyclerView's context is the hosting activity, which gives the test the screen
        // without another lookup.
        OrderListActivity screen = (OrderListActivity) list.getContext();
        tap(screen.findViewById(R.id.rootView));
        // Robolectric's shadow application records the most recent popup window, which is the one
        // the title tap just opened.
        android.widget.PopupWindow pop = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(pop.getContentView().findViewById(R.id.type_new));
        // After the type_new entry is chosen, the list reloads; the test waits for the old order's
        // row and then expects it to be the only one.
        waitFor(() -> texts(list).contains("1197"));
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void cancellingAnUnpaidOrderShowsItCancelled() {
        State.User u = shop.login();
        State.Order unpaid = order(u, 1, "102014", "04", "L", 1);
        RecyclerView list = orders(1);
        list.getChildAt(0).performClick();
        OrderDetailActivity detail = Screens.startNext(OrderDetailActivity.class);
        TextView left = detail.findViewById(R.id.tv_order_detail_left_button);
        // The left button shows only once the detail has loaded, so this wait also waits for the
        // order data.
        waitFor(() -> left.isShown());
        // an unpaid order has no logistics row
        assertFalse(texts(detail.getWindow().getDecorView()).contains("暂无物流信息"));

        tap(left);
        tap(dialog(android.app.Dialog.class, d -> d.findViewById(R.id.positive) != null).findViewById(R.id.positive));
        TextView title = detail.findViewById(R.id.tv_activity_title);
        // The title switching to order_close shows the cancel reply was handled; the seeded order
        // then holds status 5 and the close reason names the buyer.
        waitFor(() -> title.getText().toString().equals(detail.getString(R.string.order_close)));
        assertEquals(5, unpaid.status);
        assertEquals(detail.getString(R.string.order_close_reason, "买家取消"), OrderTest.text(detail, R.id.tv_title));

        // a closed order can be deleted from its detail, which then closes
        tap(detail.findViewById(R.id.tv_order_detail_delete_button));
        // Requiring isShowing narrows the match to the dialog on screen now, since the cancel
        // confirmation also had a positive button.
        tap(dialog(android.app.Dialog.class, d -> d.isShowing() && d.findViewById(R.id.positive) != null).findViewById(R.id.positive));
        waitFor(detail::isFinishing);
        assertTrue(unpaid.deleted);
    }

    @Test
    public void aClosedOrderIsDeletedFromItsRowsMoreButton() {
        State.User u = shop.login();
        State.Order closed = order(u, 5, "102012", "03", "M", 3);
        // row picks the list row whose text contains 1197, the closed order seeded with three
        // items.
        View row = row(orders(0), "1197");
        TextView delete = row.findViewById(R.id.tv_left);
        assertFalse(delete.isShown()); // 删除订单 waits behind btn_etc
        tap(row.findViewById(R.id.btn_etc));
        assertEquals("删除订单", delete.getText().toString());
        tap((View) delete.getParent()); // a tap on the text reaches the box that holds it
        tap(dialog(android.app.Dialog.class, d -> d.findViewById(R.id.positive) != null).findViewById(R.id.positive));
        // The deletion lands asynchronously, so the test waits on the State.Order flag instead of
        // asserting at once.
        waitFor(() -> closed.deleted);
    }

    @Test
    public void confirmingReceiptOnTheDetailShowsTheTradeDoneWithItsInvoice() {
        State.User u = shop.login();
        State.Order shipped = order(u, 3, "101001", "05", "M", 1);
        shipped.invoiceTitle = "个人";
        shipped.redPacketFee = 10; // a ¥10 red packet, shown on the package row alone
        RecyclerView list = orders(3);
        list.getChildAt(0).performClick();
        // Here the detail is built straight from the recorded intent, so it gets exactly the
        // extras the list row put in.
        Intent next = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, next).setup().get();
        TextView right = detail.findViewById(R.id.tv_order_detail_right_button);
        // Waiting for the right button to read order_confirm_receive makes sure the shipped state
        // has rendered before its texts are checked.
        waitFor(() -> right.isShown() && right.getText().toString().equals(detail.getString(R.string.order_confirm_receive)));
        assertTrue(texts(detail.getWindow().getDecorView()).contains(detail.getString(R.string.order_invoice, "个人")));
        // its shipped package is not labelled 待发货, nor a bare 包裹 beside its 包裹1
        assertFalse(texts(detail.getWindow().getDecorView()).contains("待发货"));
        assertFalse(texts(detail.getWindow().getDecorView()).contains("| 包裹 |"));
        // Both rows use order_detail_money_minus; the fee of 10 is formatted as "10.00", and the
        // coupon row, with no coupon, as "0.00".
        assertEquals(detail.getString(R.string.order_detail_money_minus, "10.00"), OrderTest.text(detail, R.id.tv_order_detail_package_price));
        assertEquals(detail.getString(R.string.order_detail_money_minus, "0.00"), OrderTest.text(detail, R.id.tv_order_detail_coupon_price));

        tap(right);
        TextView title = detail.findViewById(R.id.tv_activity_title);
        waitFor(() -> title.getText().toString().equals(detail.getString(R.string.order_trade_success)));
        assertEquals(detail.getString(R.string.order_wait_comment), right.getText().toString());
        // After confirming, the test expects status 4 on the seeded order.
        assertEquals(4, shipped.status);
    }

    @Test
    public void aShippedOrderShowsItsTracks() {
        State.User u = shop.login();
        State.Order shipped = order(u, 3, "101001", "05", "M", 1);
        RecyclerView list = orders(3);
        // On a shipped row btn_order_item_detail leads to logistics, while on a paid row, as in
        // the address test below, the same id opens ChangeAddressActivity.
        View track = list.getChildAt(0).findViewById(R.id.btn_order_item_detail);
        tap(track);
        LogisticsActivity logistics = Screens.startNext(LogisticsActivity.class);
        waitFor(() -> texts(logistics.getWindow().getDecorView()).contains("快件已发出"));
        assertTrue(texts(logistics.getWindow().getDecorView()).contains(shipped.expressNo));
        // the package's goods are ordinary ones: no 满免 or 抽奖赠品 tag; and with its tracks, no 暂无物流信息
        String tags = texts(logistics.getWindow().getDecorView());
        assertFalse(tags, tags.contains("满免") || tags.contains("抽奖赠品") || tags.contains("暂无物流信息"));
        assertFalse(logistics.findViewById(R.id.img_status).isShown()); // nor a refund status icon on its goods

        // leaving the app saves the screen: its packages' tracks go into the system's parcel
        Bundle saved = new Bundle();
        // onSaveInstanceState fills the bundle, and writeBundle flattens it, so the test passes
        // only if every saved value can be written to a Parcel.
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(logistics, saved);
        Parcel.obtain().writeBundle(saved);
        // and a shipment result with a package of goods goes into an intent as a Serializable extra
        OrderShipNew ship = new OrderShipNew();
        ship.setOrderGoodsInfo(List.of(new OrderInfoItemsBean()));
        OrderShipResultNew result = new OrderShipResultNew();
        result.setOrderShipInfo(List.of(ship));
        // writeToParcel serializes the Serializable extra, so OrderShipResultNew, the nested
        // OrderShipNew and its OrderInfoItemsBean must all serialize without an exception.
        new Intent().putExtra("result", result).writeToParcel(Parcel.obtain(), 0);
    }

    @Test
    public void aPaidOrderNotYetShippedTakesAnotherAddress() {
        State.User u = shop.login();
        State.Address other = new State.Address();
        other.addressId = "2";
        other.consignee = "王五";
        other.mobile = "13700137000";
        other.provinceName = "江苏";
        other.cityName = "南京市";
        other.districtName = "玄武区";
        other.address = "中山路8号";
        u.addresses.add(other);
        State.Order paid = order(u, 2, "102014", "04", "L", 1);
        RecyclerView list = orders(2);
        tap(list.getChildAt(0).findViewById(R.id.btn_order_item_detail));
        ChangeAddressActivity change = Screens.startNext(ChangeAddressActivity.class);
        RecyclerView rows = change.findViewById(R.id.recyclerview_address);
        // Two rows are expected: the user's existing address plus the one added above.
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        tap(row(rows, "中山路8号"));
        tap(change.findViewById(R.id.tvChangeAddress));
        waitFor(change::isFinishing);
        // The order's address must now hold the chosen consignee.
        assertEquals("王五", paid.address.consignee);
    }
}
