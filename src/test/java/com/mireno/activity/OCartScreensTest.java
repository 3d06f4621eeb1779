package com.mireno.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.mireno.activity.testsupport.Screens;
import com.mireno.activity.testsupport.ShopRule;
import com.mireno.activity.testsupport.Wait;
import com.mireno.util.CacheData;
import com.mireno.view.OrderTrackListView;
import com.mireno.view.SecondListView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import shopserver.OApiState;
import shopserver.ShopServer;

/** O's cart, order form, orders and more screen: what their boxes show, hide and open. */
@RunWith(RobolectricTestRunner.class)
public class OCartScreensTest {

	@Rule
	public ShopRule shop = new ShopRule();

	@Before
	public void setUp() {
		ShopRule.server();
		OTests.login();
	}

	@Test
	public void anEmptyCartShowsNoCountEditOrTotal() {
		ActivityShopCart cart = Robolectric.buildActivity(ActivityShopCart.class).setup().get();
		Wait.until(() -> cart.findViewById(R.id.rlcontent).getVisibility() == View.GONE);
		assertFalse(cart.findViewById(R.id.textViewEdit).isShown());
		assertFalse(cart.findViewById(R.id.textViewSum).isShown());
		assertFalse(cart.findViewById(R.id.textViewAccount).isShown());
	}

	@Test
	public void aClearedCountStaysAsItIsWhenMinusOrPlusIsTapped() {
		OApiState.Line line = new OApiState.Line();
		line.goodsSn = "101001";
		line.color = "05";
		line.size = "M";
		line.num = 2;
		line.price = 129;
		OApiState.of(ShopRule.server().state()).cart(ShopRule.server().state().userById("10001")).add(line);
		ActivityShopCart cart = Robolectric.buildActivity(ActivityShopCart.class).setup().get();
		ViewGroup rows = cart.findViewById(R.id.shopCartListView);
		Wait.until(() -> rows.getChildCount() > 0);
		cart.findViewById(R.id.textViewEdit).performClick();
		Wait.until(() -> rows.getChildCount() > 0 && rows.getChildAt(0).findViewById(R.id.editTextNum).isShown());
		View row = rows.getChildAt(0);
		EditText count = row.findViewById(R.id.editTextNum);
		count.setText("");
		row.findViewById(R.id.sub).performClick();
		row.findViewById(R.id.add).performClick();
		assertEquals("", count.getText().toString());
		assertFalse(cart.isFinishing());
	}

	@Test
	public void theOrderFormsPaymentHeadOpensAndClosesItsList() {
		Intent intent = new Intent(OTests.context(), ActivityWriteOrder.class).putExtra("account", "129.00");
		ActivityWriteOrder form = Robolectric.buildActivity(ActivityWriteOrder.class, intent).setup().get();
		Wait.until(() -> ((TextView) form.findViewById(R.id.tvPay)).length() > 0);
		assertTrue(form.findViewById(R.id.paySecondView).isShown());
		form.findViewById(R.id.rlPayHead).performClick();
		assertFalse(form.findViewById(R.id.paySecondView).isShown());
		assertFalse(form.findViewById(R.id.tvOrderPackage).isShown());
	}

	@Test
	public void theOrderFormOpensWhereTheSystemDeniesThePhonesIds() {
		shadowOf(OTests.context().getSystemService(TelephonyManager.class)).setReadPhoneStatePermission(false);
		Intent intent = new Intent(OTests.context(), ActivityWriteOrder.class).putExtra("account", "129.00");
		ActivityWriteOrder form = Robolectric.buildActivity(ActivityWriteOrder.class, intent).setup().get();
		Wait.until(() -> ((TextView) form.findViewById(R.id.tvPay)).length() > 0);
		assertTrue(form.findViewById(R.id.paySecondView).isShown());
	}

	@Test
	public void aTappedPaymentLoadsItsDeliveryWaysOffTheScreensThread() {
		Intent intent = new Intent(OTests.context(), ActivityWriteOrder.class).putExtra("account", "129.00");
		ActivityWriteOrder form = Robolectric.buildActivity(ActivityWriteOrder.class, intent).setup().get();
		SecondListView pays = form.findViewById(R.id.paySecondView);
		Wait.until(() -> pays.getChildCount() > 0);
		PausedExecutorService worker = new PausedExecutorService();
		ShadowPausedAsyncTask.overrideExecutor(worker);
		pays.getChildAt(0).performClick();
		assertTrue("the tap leaves the request to a worker", worker.hasQueuedTasks());
		worker.runAll();
		SecondListView ways = form.findViewById(R.id.shippingSecondView);
		Wait.until(() -> ways.getChildCount() == 2);
	}

	@Test
	public void anOrderWhoseCartCheckCannotReachTheShopStaysOpenWithTheNetworkNotice() {
		Intent intent = new Intent(OTests.context(), ActivityWriteOrder.class).putExtra("account", "129.00");
		ActivityWriteOrder form = Robolectric.buildActivity(ActivityWriteOrder.class, intent).setup().get();
		SecondListView pays = form.findViewById(R.id.paySecondView);
		SecondListView ways = form.findViewById(R.id.shippingSecondView);
		Wait.until(() -> pays.getChildCount() > 0);
		pays.getChildAt(0).performClick();
		Wait.until(() -> ways.getChildCount() > 0);
		ways.getChildAt(0).performClick();
		((SecondListView) form.findViewById(R.id.shipTimeSecondView)).getChildAt(0).performClick();
		OTests.setting("BG.SERVER.URL", "http://127.0.0.1:1/");
		form.findViewById(R.id.textView2).performClick();
		Wait.until(() -> ShadowDialog.getLatestDialog().findViewById(R.id.message) != null && "网络连接异常"
				.equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message)).getText().toString()));
		assertFalse(form.isFinishing());
	}

	/** The order form as the cart opens it, with its payment list loaded. */
	private static ActivityWriteOrder orderForm() {
		Intent intent = new Intent(OTests.context(), ActivityWriteOrder.class).putExtra("account", "129.00")
				.putExtra("isSupportPack", true);
		ActivityWriteOrder form = Robolectric.buildActivity(ActivityWriteOrder.class, intent).setup().get();
		SecondListView pays = form.findViewById(R.id.paySecondView);
		Wait.until(() -> pays.getChildCount() > 0);
		return form;
	}

	private static String notice() {
		return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message)).getText().toString();
	}

	@Test
	public void aFirstOrderWithNoSavedChoicesAsksForItsPayment() {
		ActivityWriteOrder form = orderForm();
		form.findViewById(R.id.textView2).performClick();
		assertEquals("请填写(付款方式、配送方式、送货时间)", notice());
	}

	/** Opens the red packets and taps the first, the shop by then at the address given. */
	private static void usePacket(ActivityWriteOrder form, String shop) {
		OTests.setting("BG.SERVER.URL", ShopRule.server().url());
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		form.findViewById(R.id.rlPackage).performClick();
		Wait.until(() -> ShadowAlertDialog.getLatestAlertDialog() != before
				&& ShadowAlertDialog.getLatestAlertDialog().getListView() != null);
		OTests.setting("BG.SERVER.URL", shop);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
	}

	@Test
	public void aRedPacketThatCouldNotBeUsedOnceIsUsedOnTheNextTry() {
		ActivityWriteOrder form = orderForm();
		TextView packet = form.findViewById(R.id.tvOrderPackage);
		Wait.until(() -> "使用红包(1)".equals(packet.getText().toString()));
		usePacket(form, "http://127.0.0.1:1/");
		Wait.until(() -> ShadowDialog.getLatestDialog().findViewById(R.id.message) != null && "网络连接异常".equals(notice()));
		usePacket(form, ShopRule.server().url());
		Wait.until(() -> packet.getText().toString().startsWith("已使用红包"));
	}

	@Test
	public void anOrderTakenWhoseDetailsCannotBeFetchedOpensItsPaymentAndClosesTheForm() {
		OApiState.Line line = new OApiState.Line();
		line.goodsSn = "101001";
		line.color = "05";
		line.size = "M";
		line.num = 1;
		line.price = 129;
		OApiState.of(ShopRule.server().state()).cart(ShopRule.server().state().userById("10001")).add(line);
		ActivityWriteOrder form = orderForm();
		SecondListView ways = form.findViewById(R.id.shippingSecondView);
		((SecondListView) form.findViewById(R.id.paySecondView)).getChildAt(0).performClick();
		Wait.until(() -> ways.getChildCount() > 0);
		ways.getChildAt(0).performClick();
		((SecondListView) form.findViewById(R.id.shipTimeSecondView)).getChildAt(0).performClick();
		String path = "/MobileSrv/api/getOrderShip.do";
		ShopServer.Handler details = ShopRule.server().route(path);
		ShopRule.server().raw(path, r -> ShopServer.Reply.text(500, "text/plain", "down"));
		try {
			form.findViewById(R.id.textView2).performClick();
			Wait.until(() -> shadowOf(form).peekNextStartedActivity() != null);
		} finally {
			ShopRule.server().raw(path, details);
		}
		Intent paying = shadowOf(form).getNextStartedActivity();
		assertEquals(ActivitySubmitOrder.class.getName(), paying.getComponent().getClassName());
		assertEquals(ShopRule.server().state().userById("10001").orders.get(0).orderSn, paying.getStringExtra("orderSn"));
		assertTrue(form.isFinishing());
	}

	@Test
	public void anOrderWithNoParcelYetShowsItsTrackEntry() {
		Intent intent = new Intent(OTests.context(), ActivityOrderTrack.class).putExtra("orderSn", "N202612010002")
				.putExtra("isHistory", "0");
		ActivityOrderTrack track = Robolectric.buildActivity(ActivityOrderTrack.class, intent).setup().get();
		final OrderTrackListView rows = track.findViewById(R.id.trackListView);
		Wait.until(() -> rows.getChildCount() > 0);
		View entries = rows.getChildAt(0).findViewById(R.id.LinearLayoutTranInfo);
		assertTrue(entries.isShown());
		assertTrue(Screens.texts(entries).toString().contains("订单已关闭"));
	}

	@Test
	public void backingOutOfTheLogInClosesTheOrderListInsteadOfAskingAgain() {
		CacheData.clearUserInfo(OTests.context());
		ActivityOrderList list = Robolectric.buildActivity(ActivityOrderList.class).setup().get();
		Intent login = shadowOf(list).getNextStartedActivity();
		assertEquals(ActivityLogin.class.getName(), login.getComponent().getClassName());
		shadowOf(list).receiveResult(login, Activity.RESULT_CANCELED, null);
		assertTrue(list.isFinishing());
	}

	@Test
	public void theRowPickedBeforeTheLogInOpensAfterTheScreenIsRecreated() {
		CacheData.clearUserInfo(OTests.context());
		ActivityController<ActivityMore> more = Robolectric.buildActivity(ActivityMore.class).setup();
		((ViewGroup) more.get().findViewById(R.id.more)).getChildAt(0).performClick();
		ShadowActivity.IntentForResult login = shadowOf(more.get()).getNextStartedActivityForResult();
		assertEquals(ActivityLogin.class.getName(), login.intent.getComponent().getClassName());
		more.recreate();
		shadowOf(more.get()).callOnActivityResult(login.requestCode, Activity.RESULT_OK, null);
		assertEquals(ActivityOrderList.class.getName(),
				shadowOf(more.get()).getNextStartedActivity().getComponent().getClassName());
	}
}
