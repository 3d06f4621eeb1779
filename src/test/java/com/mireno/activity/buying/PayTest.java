/*
 * Covers three ways to pay for a submitted order: shop coins with the pay password, Alipay, and
 * WeChat's answer arriving through its pay entry activity. Each test fills the cart and settles it
 * with OrderTest.settle. It then checks which screen starts next and the status and payment fields
 * the order gets in the server state.
 */
package com.mireno.activity.buying;

import static com.mireno.activity.buying.Buying.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.mireno.activity.R;
import com.mireno.activity.dialog.PaymentDialog;
import com.mireno.activity.testsupport.ShopRule;
import com.mireno.activity.ui.activity.ConfirmOrderActivity;
import com.mireno.activity.ui.activity.OrderListActivity;
import com.mireno.activity.ui.activity.PaySuccessActivity;
import com.mireno.activity.view.InputBangPayPasswordView;
import com.mireno.activity.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import shopserver.State;

@RunWith(RobolectricTestRunner.class)
public class PayTest {
    @Rule
    public ShopRule shop = new ShopRule();

    @Test
    public void coinsWithThePayPasswordPayTheOrderAndShowTheResult() {
        State.User u = shop.signIn();
        u.coinPwd = "123456";
        // The user signs in again after coinPwd is set, so the later steps run with the password
        // in place.
        shop.signIn();
        addToCart(u, "102014", "04", "L", 1);
        ConfirmOrderActivity confirm = OrderTest.settle(CartTest.openCart(shop));

        confirm.findViewById(R.id.coinSwitch).performClick();
        // The password dialog is told apart from other dialogs by the InputBangPayPasswordView it
        // contains.
        Dialog pwd = dialog(Dialog.class, d -> !all(d.getWindow().getDecorView(), InputBangPayPasswordView.class).isEmpty());
        all(pwd.getWindow().getDecorView(), EditText.class).get(0).setText("123456");
        frame();
        tapBeforeReply(pwd.findViewById(R.id.positive));
        // Coins cover the whole 239 price, so the total drops to 0.00 in the order_detail_money
        // format.
        waitFor(() -> OrderTest.text(confirm, R.id.totalMoney).equals(confirm.getString(R.string.order_detail_money, "0.00")));

        confirm.findViewById(R.id.button).performClick();
        shop.settle();
        Intent next = shadowOf(confirm).getNextStartedActivity();
        // With the total covered by coins, submitting goes to PaySuccessActivity.
        assertEquals(PaySuccessActivity.class.getName(), next.getComponent().getClassName());
        State.Order order = u.orders.get(0);
        assertEquals(2, order.status);
        assertEquals(239.0, order.coinFee, 0.001);
        // The coins spent are 239 and 261 remain, so the test relies on the user holding 500 coins
        // before paying.
        assertEquals(261.0, u.coins, 0.001);

        // the result page sends the buyer on to the order list
        PaySuccessActivity done = Robolectric.buildActivity(PaySuccessActivity.class, next).setup().get();
        done.findViewById(R.id.button).performClick();
        assertEquals(OrderListActivity.class.getName(), shadowOf(done).getNextStartedActivity().getComponent().getClassName());
        assertTrue(done.isFinishing());
    }

    @Test
    public void alipayLeavesTheOrderUnpaidAndOpensTheOrderList() {
        State.User u = shop.signIn();
        addToCart(u, "102014", "04", "L", 1);
        ConfirmOrderActivity confirm = OrderTest.settle(CartTest.openCart(shop));
        tap(confirm.findViewById(R.id.button));
        PaymentDialog pay = dialog(PaymentDialog.class);
        // Choosing Alipay finishes the confirm screen and opens the order list; the order keeps
        // status 1 and has payType 支付宝.
        tap(pay.findViewById(R.id.ali));
        waitFor(confirm::isFinishing);
        assertEquals(OrderListActivity.class.getName(), shadowOf(confirm).getNextStartedActivity().getComponent().getClassName());
        State.Order order = u.orders.get(0);
        assertEquals(1, order.status);
        assertEquals("支付宝", order.payType);
    }

    @Test
    public void weChatsAnswerReachesTheConfirmScreenThroughItsPayEntry() {
        State.User u = shop.signIn();
        // The shadow package manager lists a package named com.tencent.mm, the WeChat app's
        // package name, so the app finds WeChat installed.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager())
                .installPackage(new android.content.pm.PackageInfo() {{
                    packageName = "com.tencent.mm";
                    applicationInfo = new android.content.pm.ApplicationInfo();
                    applicationInfo.packageName = packageName;
                }});
        addToCart(u, "102014", "04", "L", 1);
        ConfirmOrderActivity confirm = OrderTest.settle(CartTest.openCart(shop));
        tap(confirm.findViewById(R.id.button));
        tap(dialog(PaymentDialog.class).findViewById(R.id.weChat));
        shop.settle();

        // WeChat answers its pay entry screen, which hands the answer on to the paying screen
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp cancelled = new PayResp();
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        entry.onResp(cancelled);
        assertTrue(entry.isFinishing());
        // Even a cancelled payment ends on the order list, and the order is left at status 1.
        waitFor(confirm::isFinishing);
        assertEquals(OrderListActivity.class.getName(), shadowOf(confirm).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, u.orders.get(0).status);
    }
}
