/*
 * Files price-protection claims on a finished order. claimWithItsReason goes from the finished
 * tab's first row, through the service screen, to the claim form with a reason chosen.
 * sendWithAScreenshot then attaches a temporary picture, ticks the checkbox and sends. One test
 * follows the recorded claim into the claims list and its detail. The other checks that an empty
 * difference gives a toast and records nothing.
 */
package com.mireno.activity.buying;

import static com.mireno.activity.buying.Buying.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.entity.LocalMedia;
import com.mireno.activity.R;
import com.mireno.activity.dialog.ReturnReasonDialog;
import com.mireno.activity.testsupport.Screens;
import com.mireno.activity.testsupport.ShopRule;
import com.mireno.activity.ui.activity.ApplyBaoJiaActivity;
import com.mireno.activity.ui.activity.BaoJiaServiceActivity;
import com.mireno.activity.ui.adapter.ApplyBaojiaSelectAdapter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Map;

import shopserver.State;

@RunWith(RobolectricTestRunner.class)
public class PriceProtectionTest {
    @Rule
    public ShopRule shop = new ShopRule();

    @Test
    public void aClaimForAPriceDropIsFiledWithItsScreenshot() throws Exception {
        State.User u = shop.login();
        State.Order done = order(u, 4, "101002", "01", "M", 1);
        done.kind = "tradeSupport";
        done.items.get(0).price = 429;
        ApplyBaoJiaActivity apply = claimWithItsReason();
        ((EditText) apply.findViewById(R.id.editMoney)).setText("30");
        sendWithAScreenshot(apply);
        waitFor(() -> !done.priceProtections.isEmpty());

        Map<String, Object> claim = done.priceProtections.get(0);
        // diffPayment is compared through String.valueOf, so the entered "30" must be stored as
        // the number 30.0.
        assertEquals("30.0", String.valueOf(claim.get("diffPayment")));
        // The uploaded screenshot's URL must lie under the refund upload path.
        assertTrue(String.valueOf(claim.get("auditImgUrl")).contains("sources/pusher/refund/"));

        // the claims list the screen opens holds it under the finished ones, and its detail tells the result
        waitFor(apply::isFinishing);
        // Sending finishes the form and starts the claims list, which startNext builds.
        com.mireno.activity.ui.activity.BaoJiaListActivity claims = Screens.startNext(com.mireno.activity.ui.activity.BaoJiaListActivity.class);
        ((com.google.android.material.tabs.TabLayout) claims.findViewById(R.id.titleList)).getTabAt(1).select();
        RecyclerView[] rows = new RecyclerView[1];
        waitFor(() -> {
            for (androidx.fragment.app.Fragment f : claims.getSupportFragmentManager().getFragments()) {
                // Several tab fragments can be resumed at once, and getUserVisibleHint picks the
                // one on the selected tab.
                if (f.isResumed() && f.getUserVisibleHint() && f.getView() != null) {
                    rows[0] = f.getView().findViewById(R.id.apply_for_return_goods_orderList);
                }
            }
            return rows[0] != null && rows[0].getChildCount() > 0;
        });
        // a tab with a claim does not say 暂无保价记录
        assertFalse(((android.view.View) rows[0].getParent().getParent()).findViewById(R.id.noOrderText).isShown());
        tap(rows[0].getChildAt(0).findViewById(R.id.btn_order_item_detail));
        com.mireno.activity.ui.activity.BaoJiaDetailActivity detail = Screens.startNext(com.mireno.activity.ui.activity.BaoJiaDetailActivity.class);
        // contentEquals compares with the CharSequence directly, without calling toString.
        waitFor(() -> "审批完成".contentEquals(((android.widget.TextView) detail.findViewById(R.id.tvStep)).getText()));
        assertEquals("30.0", ((android.widget.TextView) detail.findViewById(R.id.editMoney)).getText().toString());
    }

    @Test
    public void aClaimWithNoDifferenceEnteredIsNotFiled() throws Exception {
        State.User u = shop.login();
        State.Order done = order(u, 4, "101002", "01", "M", 1);
        done.kind = "tradeSupport";
        // the difference is left empty
        sendWithAScreenshot(claimWithItsReason());
        shop.settle();

        // The empty difference ends in this toast, and no claim reaches the order.
        assertEquals("请填写保价金额", Screens.toast());
        assertTrue(done.priceProtections.isEmpty());
    }

    /** From the finished orders' first row to its claim form, with a reason chosen. */
    private static ApplyBaoJiaActivity claimWithItsReason() throws Exception {
        // Tab 4 holds the order seeded with status 4, and OrderListTest.orders waits until it
        // shows a row.
        RecyclerView list = OrderListTest.orders(4);
        tap(list.getChildAt(0).findViewById(R.id.btn_order_item_detail));
        BaoJiaServiceActivity service = Screens.startNext(BaoJiaServiceActivity.class);
        RecyclerView goods = service.findViewById(R.id.goods_list);
        waitFor(() -> goods.getChildCount() > 0);
        tap(goods.getChildAt(0).findViewById(R.id.btn_drawback));
        ApplyBaoJiaActivity apply = Screens.startNext(ApplyBaoJiaActivity.class);

        tap(apply.findViewById(R.id.tv_drawback_reason));
        // the dialog drops a confirm within half a second of the last guarded tap (another test's too)
        Thread.sleep(600);
        tap(dialog(ReturnReasonDialog.class).findViewById(R.id.btn_confirm));
        return apply;
    }

    /** Picks a screenshot in the gallery, ticks the box and sends the claim. */
    private static void sendWithAScreenshot(ApplyBaoJiaActivity apply) throws Exception {
        // A real temp file gives the picked media a path that exists on disk.
        File shot = File.createTempFile("shot", ".png");
        Files.write(shot.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        LocalMedia media = new LocalMedia();
        media.setPath(shot.getPath());
        ((ApplyBaojiaSelectAdapter) ((RecyclerView) apply.findViewById(R.id.listImage)).getAdapter()).setList(Collections.singletonList(media));
        ((CheckBox) apply.findViewById(R.id.checkBox)).setChecked(true);
        // the buyer lets the app read the picture
        shadowOf(apply.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        frame();
        // a moment later: the screen ignores a second tap within half a second
        Thread.sleep(600);
        // Sending requires the picture, the ticked box and the granted permissions set above.
        tap(apply.findViewById(R.id.tv_confirm));
    }
}
