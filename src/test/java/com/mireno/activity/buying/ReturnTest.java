/*
 * Exercises after-sales flows on the test shop state: refunding a paid order, returning the goods
 * of a received one, entering the return shipment for an agreed return, and opening a refund from
 * the after-sales list through its status filter. The static helpers open an order's detail by
 * orderSn, add a State.Returns to an order, open the after-sales list on a tab and fetch the shown
 * tab's rows. service goes from an order's detail to its after-sales goods. Tests change State
 * objects directly and then check both the screens and the fields written back.
 */
package com.mireno.activity.buying;

import static com.mireno.activity.buying.Buying.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mireno.activity.R;
import com.mireno.activity.dialog.ReturnReasonDialog;
import com.mireno.activity.testsupport.Screens;
import com.mireno.activity.testsupport.ShopRule;
import com.mireno.activity.ui.activity.OrderDetailActivity;
import com.mireno.activity.ui.activity.OrderReturnAddExpressActivity;
import com.mireno.activity.ui.activity.OrderServiceActivity;
import com.mireno.activity.ui.activity.ReturnGoodsOrderListActivity;
import com.mireno.activity.ui.fragment.ReturnGoodsOrderListFragment;
import androidx.fragment.app.Fragment;
import android.widget.EditText;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import shopserver.State;

@RunWith(RobolectricTestRunner.class)
public class ReturnTest {
    @Rule
    public ShopRule shop = new ShopRule();

    /** The detail of the order, as the order list opens it. */
    static OrderDetailActivity detail(State.Order o) {
        // Only the orderSn extra is passed, so the detail loads the order itself, and the wait
        // ends once the shown sn contains it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("orderSn", o.orderSn);
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        waitFor(() -> ((TextView) detail.findViewById(R.id.tv_order_detail_ordersn)).getText().toString().contains(o.orderSn));
        return detail;
    }

    /** A return of the order's first item, of the given type, amount and status, as the server keeps it. */
    static State.Returns returned(State.Order o, int type, double amount, int status) {
        State.Returns r = new State.Returns();
        // returnSn is the order sn with an R in front, so an order "X1" gives "RX1", which the
        // detail test looks for.
        r.returnSn = "R" + o.orderSn;
        r.orderSn = o.orderSn;
        // The return is tied to the first item by its oid, with a quantity of 1.
        r.oid = o.items.get(0).oid;
        r.type = type;
        r.qty = 1;
        r.amount = amount;
        r.status = status;
        r.created = System.currentTimeMillis();
        o.returns.add(r);
        // The item's refundStatus is set to the same status so that the item and its return agree.
        o.items.get(0).refundStatus = status;
        return r;
    }

    /** The after-sales list on its tab (0 refunds, 1 goods returns). */
    static ReturnGoodsOrderListActivity afterSales(int position) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReturnGoodsOrderListActivity.class).putExtra("position", position);
        // Returned straight after setup with no wait; shownList does the waiting for rows.
        return Robolectric.buildActivity(ReturnGoodsOrderListActivity.class, intent).setup().get();
    }

    /** The rows of the shown tab's list, once they are there. */
    static RecyclerView shownList(ReturnGoodsOrderListActivity list, Class<? extends Fragment> tab) {
        RecyclerView[] rows = new RecyclerView[1];
        waitFor(() -> {
            for (Fragment f : list.getSupportFragmentManager().getFragments()) {
                // Both tab fragments can be resumed at once, so the class filter picks the wanted
                // tab's list.
                if (tab.isInstance(f) && f.isResumed()) {
                    rows[0] = f.getView().findViewById(R.id.apply_for_return_goods_orderList);
                }
            }
            // As in OrderListTest.orders, the wait needs at least one row, so an empty tab keeps
            // the condition false.
            return rows[0] != null && rows[0].getChildCount() > 0;
        });
        return rows[0];
    }

    /** The after-sales screen as the order detail's left button opens it, with its goods listed. */
    private OrderServiceActivity service(State.Order order) {
        TextView button = detail(order).findViewById(R.id.tv_order_detail_left_left_button);
        // The left-left button shows only once the detail has loaded, hence the wait before the
        // tap.
        waitFor(button::isShown);
        tap(button);
        OrderServiceActivity service = Screens.startNext(OrderServiceActivity.class);
        RecyclerView goods = service.findViewById(R.id.goodsList);
        // Waiting for goods rows means the screen's goods have arrived before callers tap them.
        waitFor(() -> goods.getChildCount() > 0);
        return service;
    }

    @Test
    public void aRefundOfAPaidOrderAsksAReasonAndTakesTheItemOut() throws InterruptedException {
        State.User u = shop.login();
        State.Order paid = order(u, 2, "102014", "04", "L", 1);
        OrderServiceActivity service = service(paid);
        RecyclerView goods = service.findViewById(R.id.goodsList);
        shop.settle(); // the reasons arrive in their own request
        tap(goods.getChildAt(0).findViewById(R.id.btn_drawback));
        ReturnReasonDialog reasons = dialog(ReturnReasonDialog.class);
        // 不想要了 appearing shows the reason list has filled the dialog.
        waitFor(() -> texts(reasons.getWindow().getDecorView()).contains("不想要了"));
        // the dialog drops a confirm within half a second of the last guarded tap (another test's too)
        Thread.sleep(600);
        tap(reasons.findViewById(R.id.btn_confirm));
        // For a paid order, confirming the reason sends the refund and finishes the service screen
        // with no further form.
        waitFor(service::isFinishing);

        assertEquals(1, paid.returns.size());
        // The test expects a type-1 return for the full 239 and the item's refundStatus 1.
        assertEquals(1, paid.returns.get(0).type);
        assertEquals(239.0, paid.returns.get(0).amount, 0.001);
        assertEquals(1, paid.items.get(0).refundStatus);
    }

    @Test
    public void aReceivedOrdersGoodsAreReturnedWithAReason() throws InterruptedException {
        State.User u = shop.login();
        State.Order received = order(u, 4, "101004", "02", "M", 1);
        OrderServiceActivity goods = service(received);
        RecyclerView rows = goods.findViewById(R.id.goodsList);
        tap(rows.getChildAt(0).findViewById(R.id.btn_drawback));
        // For a received order the drawback button starts ApplyReturnActivity for a result, and
        // the test builds it from the recorded intent.
        Intent form = shadowOf(goods).getNextStartedActivityForResult().intent;
        com.mireno.activity.ui.activity.ApplyReturnActivity apply = Robolectric.buildActivity(com.mireno.activity.ui.activity.ApplyReturnActivity.class, form).setup().get();
        shop.settle();
        tap(apply.findViewById(R.id.tv_drawback_reason));
        // the dialog and the screen drop a tap within half a second of the last guarded one
        Thread.sleep(600);
        ReturnReasonDialog reasons = dialog(ReturnReasonDialog.class);
        waitFor(() -> texts(reasons.getWindow().getDecorView()).contains("尺码不合适"));
        tap(reasons.findViewById(R.id.btn_confirm));
        ((android.widget.CheckBox) apply.findViewById(R.id.checkBox)).setChecked(true);
        // A second pause keeps the send tap out of the half-second window that follows the reason
        // confirm.
        Thread.sleep(600);
        // The success view stays hidden until the return is saved.
        assertFalse(apply.findViewById(R.id.tv_success).isShown());
        tap(apply.findViewById(R.id.tv_confirm));
        waitFor(() -> !received.returns.isEmpty());
        // the form gives way to 退货申请已提交, with no second 提交申请
        waitFor(() -> apply.findViewById(R.id.tv_success).isShown());
        assertFalse(apply.findViewById(R.id.tv_confirm).isShown());
        // A goods return is expected as type 2, with the item's 99 as amount and refundStatus 2.
        assertEquals(2, received.returns.get(0).type);
        assertEquals(99.0, received.returns.get(0).amount, 0.001);
        assertEquals(2, received.items.get(0).refundStatus);
    }

    @Test
    public void anAgreedGoodsReturnTakesTheReturnShipment() {
        State.User u = shop.login();
        State.Order received = order(u, 4, "101004", "02", "M", 1);
        // A type-2 return in status 2 puts a row on the goods-returns tab whose action button
        // leads to the shipment form.
        State.Returns back = returned(received, 2, 99, 2);
        ReturnGoodsOrderListActivity list = afterSales(1);
        RecyclerView rows = shownList(list, ReturnGoodsOrderListFragment.class);
        tap(rows.getChildAt(0).findViewById(R.id.btn_order_item_action));
        OrderReturnAddExpressActivity express = Screens.startNext(OrderReturnAddExpressActivity.class);
        shop.settle();
        tap(express.findViewById(R.id.tv_express_company));
        // The company picker is any dialog whose texts include 确定, and the loop taps each matching
        // view without choosing a row first.
        android.app.Dialog picker = dialog(android.app.Dialog.class, d -> texts(d.getWindow().getDecorView()).contains("确定"));
        for (TextView t : all(picker.getWindow().getDecorView(), TextView.class)) {
            if ("确定".contentEquals(t.getText())) {
                tap(t);
            }
        }
        // the number comes from the scan screen
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        tap(express.findViewById(R.id.img_scan));
        Intent scan = shadowOf(express).getNextStartedActivityForResult().intent;
        assertEquals(com.uuzuche.lib_zxing.activity.CaptureActivity.class.getName(), scan.getComponent().getClassName());
        // The scanner's answer arrives under the "result_string" extra and lands in the express
        // number field.
        shadowOf(express).receiveResult(scan, android.app.Activity.RESULT_OK, new Intent().putExtra("result_string", "SF1234567890"));
        assertEquals("SF1234567890", ((EditText) express.findViewById(R.id.edit_express_no)).getText().toString());
        assertFalse(express.findViewById(R.id.tv_success_confirm).isShown()); // 完成 waits for the saved shipment
        tap(express.findViewById(R.id.tv_confirm));
        // Submitting moves the return to status 3; the test waits on that state, then settles so
        // 完成 can be tapped.
        waitFor(() -> back.status == 3);
        shop.settle();
        tap(express.findViewById(R.id.tv_success_confirm));
        assertTrue(express.isFinishing());
        assertEquals("SF1234567890", back.invoiceNo);
        // The company name is set from the picker's 确定, and the number from the scan.
        assertFalse(back.expressCompany.isEmpty());
    }

    @Test
    public void aRefundInTheAfterSalesListOpensItsDetail() throws InterruptedException {
        State.User u = shop.login();
        State.Order paid = order(u, 2, "102014", "04", "L", 1);
        State.Returns refund = returned(paid, 1, 239, 1);
        ReturnGoodsOrderListActivity list = afterSales(0);
        RecyclerView rows = shownList(list, com.mireno.activity.ui.fragment.ReturnMoneyOrderListFragment.class);
        // the status filter: none finished, one under review
        View page = (View) rows.getParent().getParent();
        for (String status : new String[]{"已完结", "审核中"}) {
            tap(page.findViewById(R.id.ll_filter));
            ReturnReasonDialog pick = dialog(ReturnReasonDialog.class, d -> d.isShowing());
            tap(row(pick.findViewById(R.id.list), status));
            // the dialog drops a confirm that comes within half a second of the last one
            Thread.sleep(600);
            tap(pick.findViewById(R.id.btn_confirm));
            // Two booleans are compared: for 已完结 lyNoData must be shown, for 审核中 hidden, since the
            // one seeded return counts as under review.
            waitFor(() -> status.equals("已完结") == page.findViewById(R.id.lyNoData).isShown());
        }
        tap(rows.getChildAt(0).findViewById(R.id.btn_order_item_detail));
        com.mireno.activity.ui.activity.OrderReturnDetailActivity detail = Screens.startNext(com.mireno.activity.ui.activity.OrderReturnDetailActivity.class);
        TextView title = detail.findViewById(R.id.tv_activity_title);
        // The title reads return_status_waitting once the detail has loaded the refund.
        waitFor(() -> title.getText().toString().equals(detail.getString(R.string.return_status_waitting)));
        assertTrue(texts(detail.getWindow().getDecorView()), texts(detail.getWindow().getDecorView()).contains("239.00"));
        // The returnSn built by returned must appear on the detail.
        assertTrue(texts(detail.getWindow().getDecorView()).contains(refund.returnSn));
        String tags = texts(detail.getWindow().getDecorView());
        assertFalse(tags, tags.contains("满免") || tags.contains("抽奖赠品"));
        // a refund under review has no return address to show
        assertFalse(tags, tags.contains("寄回地址"));
    }
}
