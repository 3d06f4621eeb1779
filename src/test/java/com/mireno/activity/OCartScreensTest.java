/*
 * Robolectric tests that drive the cart, order form, order track, order list, more screen and gift
 * chooser against the shop server that ShopRule provides, with user 10001 logged in before each
 * test. Each test builds an activity with setup(), then uses Wait.until to wait for its
 * asynchronous loads. It then taps views and checks what is shown, the text of the latest dialog,
 * or the intents that were started. Network failures come from pointing the BG.SERVER.URL setting
 * at loopback port 1, or from replacing a server route. The gift tests must call giftChooser
 * before pickRed, pickM or confirmAsks, because giftChooser installs the routes those helpers
 * depend on.
 */
package com.mireno.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.mireno.activity.testsupport.Screens;
import com.mireno.activity.testsupport.ShopRule;
import com.mireno.activity.testsupport.Wait;
import com.mireno.model.GiftInfo;
import com.mireno.util.CacheData;
import com.mireno.view.OneGallery;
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

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import shopserver.J;
import shopserver.OApiState;
import shopserver.ShopServer;

/** O's cart, order form, orders and more screen: what their boxes show, hide and open. */
@RunWith(RobolectricTestRunner.class)
public class OCartScreensTest {

	/**
	 * JUnit only applies a rule held in a public field, so this field must stay public.
	 */
	@Rule
	public ShopRule shop = new ShopRule();

	@Before
	public void setUp() {
		ShopRule.server();
		// Stores user 10001 in prefs so screens that need a user don't send the test to log-in;
		// the log-in tests clear it again with CacheData.clearUserInfo.
		OTests.login();
	}

	@Test
	public void anEmptyCartShowsNoCountEditOrTotal() {
		ActivityShopCart cart = Robolectric.buildActivity(ActivityShopCart.class).setup().get();
		// An empty cart is only known once the load finishes and the content area goes GONE;
		// checking the views before that could pass before the screen has decided anything.
		Wait.until(() -> cart.findViewById(R.id.rlcontent).getVisibility() == View.GONE);
		// isShown is false when the view or any ancestor is hidden, so these checks hold either
		// way the screen hides them.
		assertFalse(cart.findViewById(R.id.textViewEdit).isShown());
		assertFalse(cart.findViewById(R.id.textViewSum).isShown());
		assertFalse(cart.findViewById(R.id.textViewAccount).isShown());
	}

	@Test
	public void aClearedCountStaysAsItIsWhenMinusOrPlusIsTapped() {
		// A line of 2 is put into the server cart before the screen opens, so the list has a row
		// to edit.
		putInCart(2);
		ActivityShopCart cart = Robolectric.buildActivity(ActivityShopCart.class).setup().get();
		ViewGroup rows = cart.findViewById(R.id.shopCartListView);
		Wait.until(() -> rows.getChildCount() > 0);
		cart.findViewById(R.id.textViewEdit).performClick();
		// The count field appears only after edit mode redraws the rows, so the test waits for it
		// before taking row 0.
		Wait.until(() -> rows.getChildCount() > 0 && rows.getChildAt(0).findViewById(R.id.editTextNum).isShown());
		View row = rows.getChildAt(0);
		EditText count = row.findViewById(R.id.editTextNum);
		// With an empty count, minus and plus have no number to step from; the test expects the
		// text to stay empty and the screen not to close.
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
		// A non-empty tvPay shows that the payment list has loaded, so the head click below acts
		// on a filled list.
		Wait.until(() -> ((TextView) form.findViewById(R.id.tvPay)).length() > 0);
		assertTrue(form.findViewById(R.id.paySecondView).isShown());
		form.findViewById(R.id.rlPayHead).performClick();
		assertFalse(form.findViewById(R.id.paySecondView).isShown());
		// Collapsing the payment head also hides the packet row.
		assertFalse(form.findViewById(R.id.tvOrderPackage).isShown());
	}

	@Test
	public void theOrderFormOpensWhereTheSystemDeniesThePhonesIds() {
		// Denies READ_PHONE_STATE in the shadow telephony manager, so reading the device ids is
		// refused; the form must still load its payments.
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
		// A paused executor holds AsyncTask work until runAll, so hasQueuedTasks after the click
		// shows the delivery request was not run on the main thread.
		PausedExecutorService worker = new PausedExecutorService();
		ShadowPausedAsyncTask.overrideExecutor(worker);
		pays.getChildAt(0).performClick();
		assertTrue("the tap leaves the request to a worker", worker.hasQueuedTasks());
		worker.runAll();
		SecondListView ways = form.findViewById(R.id.shippingSecondView);
		// After the worker runs, the shipping list is expected to hold exactly the 2 ways the
		// server returns.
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
		// The URL is changed only after payment, delivery and time are chosen, so every earlier
		// load used the working server and only the cart check on submit meets the refused port.
		OTests.setting("BG.SERVER.URL", "http://127.0.0.1:1/");
		form.findViewById(R.id.textView2).performClick();
		Wait.until(() -> ShadowDialog.getLatestDialog().findViewById(R.id.message) != null && "网络连接异常"
				.equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message)).getText().toString()));
		// A failed cart check must leave the form open rather than finish it.
		assertFalse(form.isFinishing());
	}

	/** The order form as the cart opens it, with its payment list loaded. */
	private static ActivityWriteOrder orderForm() {
		// isSupportPack makes the form offer red packets; the packet tests rely on rlPackage and
		// tvOrderPackage from this form.
		Intent intent = new Intent(OTests.context(), ActivityWriteOrder.class).putExtra("account", "129.00")
				.putExtra("isSupportPack", true);
		ActivityWriteOrder form = Robolectric.buildActivity(ActivityWriteOrder.class, intent).setup().get();
		SecondListView pays = form.findViewById(R.id.paySecondView);
		Wait.until(() -> pays.getChildCount() > 0);
		return form;
	}

	/**
	 * Reads the message of the latest dialog; the caller must make sure a dialog with a message
	 * exists first.
	 */
	private static String notice() {
		return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message)).getText().toString();
	}

	@Test
	public void aFirstOrderWithNoSavedChoicesAsksForItsPayment() {
		ActivityWriteOrder form = orderForm();
		// Submitting with no payment, delivery or time chosen should only raise the notice that
		// asks for them.
		form.findViewById(R.id.textView2).performClick();
		assertEquals("请填写(付款方式、配送方式、送货时间)", notice());
	}

	/** Opens the red packets and taps the first, the shop by then at the address given. */
	private static void usePacket(ActivityWriteOrder form, String shop) {
		// The packet list must be fetched from the working server, so the URL is restored first
		// and switched to shop only once the list dialog is up; this way only the use request goes
		// to shop.
		OTests.setting("BG.SERVER.URL", ShopRule.server().url());
		// Keeping the previous dialog lets the wait tell a newly opened list apart from one left
		// over from an earlier try.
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
		// The label shows a count of one once the packets have loaded, so rlPackage has something
		// to list.
		Wait.until(() -> "使用红包(1)".equals(packet.getText().toString()));
		// The first try goes to the refused port and must fail with the network notice; the second
		// goes to the real server and must mark the packet used.
		usePacket(form, "http://127.0.0.1:1/");
		Wait.until(() -> ShadowDialog.getLatestDialog().findViewById(R.id.message) != null && "网络连接异常".equals(notice()));
		usePacket(form, ShopRule.server().url());
		Wait.until(() -> packet.getText().toString().startsWith("已使用红包"));
	}

	@Test
	public void anOrderTakenWhoseDetailsCannotBeFetchedOpensItsPaymentAndClosesTheForm() {
		putInCart(1);
		ActivityWriteOrder form = orderForm();
		SecondListView ways = form.findViewById(R.id.shippingSecondView);
		((SecondListView) form.findViewById(R.id.paySecondView)).getChildAt(0).performClick();
		Wait.until(() -> ways.getChildCount() > 0);
		ways.getChildAt(0).performClick();
		((SecondListView) form.findViewById(R.id.shipTimeSecondView)).getChildAt(0).performClick();
		String path = "/MobileSrv/api/getOrderShip.do";
		ShopServer.Handler details = ShopRule.server().route(path);
		// The order ship details call answers 500, so the order is created but its details can't
		// be read; the finally block restores the handler even if the wait times out.
		ShopRule.server().raw(path, r -> ShopServer.Reply.text(500, "text/plain", "down"));
		try {
			form.findViewById(R.id.textView2).performClick();
			// peek leaves the intent queued, so getNextStartedActivity below still returns it.
			Wait.until(() -> shadowOf(form).peekNextStartedActivity() != null);
		} finally {
			ShopRule.server().raw(path, details);
		}
		Intent paying = shadowOf(form).getNextStartedActivity();
		assertEquals(ActivitySubmitOrder.class.getName(), paying.getComponent().getClassName());
		// The orderSn passed on must match the first order the server recorded for user 10001,
		// which shows the order was taken before the details call failed.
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
		// Screens.texts gathers the entry's texts, so the closed-order line counts wherever it
		// sits in the entry.
		assertTrue(Screens.texts(entries).toString().contains("订单已关闭"));
	}

	@Test
	public void backingOutOfTheLogInClosesTheOrderListInsteadOfAskingAgain() {
		CacheData.clearUserInfo(OTests.context());
		ActivityOrderList list = Robolectric.buildActivity(ActivityOrderList.class).setup().get();
		// With no saved user, the order list starts log-in as soon as it is set up.
		Intent login = shadowOf(list).getNextStartedActivity();
		assertEquals(ActivityLogin.class.getName(), login.getComponent().getClassName());
		// A cancelled log-in has to finish the list, not start log-in again.
		shadowOf(list).receiveResult(login, Activity.RESULT_CANCELED, null);
		assertTrue(list.isFinishing());
	}

	@Test
	public void theRowPickedBeforeTheLogInOpensAfterTheScreenIsRecreated() {
		CacheData.clearUserInfo(OTests.context());
		ActivityController<ActivityMore> more = Robolectric.buildActivity(ActivityMore.class).setup();
		((ViewGroup) more.get().findViewById(R.id.more)).getChildAt(0).performClick();
		// The request code is taken before recreation, because the new instance must still map it
		// to the row that was picked.
		ShadowActivity.IntentForResult login = shadowOf(more.get()).getNextStartedActivityForResult();
		assertEquals(ActivityLogin.class.getName(), login.intent.getComponent().getClassName());
		// recreate destroys the activity and builds a new one, so anything kept only in fields is
		// lost unless the screen saves it.
		more.recreate();
		shadowOf(more.get()).callOnActivityResult(login.requestCode, Activity.RESULT_OK, null);
		assertEquals(ActivityOrderList.class.getName(),
				shadowOf(more.get()).getNextStartedActivity().getComponent().getClassName());
	}

	/** Puts num of goods 101001 (05, M) into the seeded user's O cart. */
	private static void putInCart(int num) {
		// Fills one cart line for goods 101001 at price 129; the line goes into user 10001's cart
		// on the server state.
		OApiState.Line line = new OApiState.Line();
		line.goodsSn = "101001";
		line.color = "05";
		line.size = "M";
		line.num = num;
		line.price = 129;
		OApiState.of(ShopRule.server().state()).cart(ShopRule.server().state().userById("10001")).add(line);
	}

	private static Map<String, Object> colour(String code, String name) {
		// Builds one colour entry; choose is false so nothing starts out selected, and each tap
		// has to make the choice.
		return J.m("colorCode", code, "colorName", name, "colorUrl", "", "imgUrl", "", "salePrice", "99", "choose", false);
	}

	private static Map<String, Object> size(String code) {
		return J.m("sizeCode", code, "sizeName", code, "salePrice", "99", "choose", false);
	}

	/**
	 * The chooser of a gift in 红色, 蓝色 and 白色, S, M and L, as the cart opens it: a picked colour
	 * leaves the given sizes, a picked size the given colours (白色 never); what 确定 adds goes to added.
	 * The stand-in serves none of these legacy goods calls, so they are answered here.
	 */
	private static ActivityGiftChose giftChooser(List<Object> sizesLeft, List<Object> coloursLeft, AtomicReference<String> added) {
		ShopServer server = ShopRule.server();
		// Goods info offers 3 colours and 3 sizes with store 5, so the chooser fills both
		// galleries.
		server.raw("/BGMobileSrv/api/getGoodsInfo.do", r -> J.m("rsc", "1001", "msg", "", "goodsInfo", J.m("store", "5"),
				"colors", List.of(colour("01", "红色"), colour("02", "蓝色"), colour("03", "白色")),
				"sizes", List.of(size("S"), size("M"), size("L"))));
		// An empty sizeCode means a colour was picked, so the reply gives the sizes left;
		// otherwise a size was picked and the reply gives the colours left.
		server.raw("/BGMobileSrv/api/chooseGoods.do", r -> r.s("sizeCode", "").isEmpty()
				? J.m("rsc", "1001", "msg", "", "sizes", sizesLeft)
				: J.m("rsc", "1001", "msg", "", "colors", coloursLeft));
		server.raw("/BGMobileSrv/api/addCart.do", r -> {
			// Records the cartInfo that was sent, so a null here proves that 确定 added nothing.
			added.set(r.s("cartInfo"));
			return J.m("rsc", "1001", "msg", "");
		});
		GiftInfo gift = new GiftInfo();
		gift.goodsSn = "101009";
		gift.goodsNumber = 1;
		gift.giftRuleName = "满199送";
		// A plain Activity launches the chooser; activityGiftChose starts it only after its
		// request returns, so the test waits for the started intent and builds the chooser from
		// it.
		Activity cart = Robolectric.buildActivity(Activity.class).setup().get();
		ActivityGiftChose.activityGiftChose(cart, gift, new Handler(Looper.getMainLooper()));
		Wait.until(() -> shadowOf(cart).peekNextStartedActivity() != null);
		ActivityGiftChose chose = Robolectric.buildActivity(ActivityGiftChose.class, shadowOf(cart).getNextStartedActivity())
				.setup().get();
		// The size gallery gets its adapter once goods info arrives, so the picks below have items
		// to tap.
		Wait.until(() -> ((OneGallery) chose.findViewById(R.id.giftSize)).getAdapter() != null);
		return chose;
	}

	/** Picks 红色 and waits for its sizes (L is never left). */
	private static void pickRed(ActivityGiftChose chose) {
		OneGallery colours = chose.findViewById(R.id.giftColor);
		OneGallery sizes = chose.findViewById(R.id.giftSize);
		colours.performItemClick(colours.getAdapter().getView(0, null, colours), 0, 0);
		// L is never among the sizes left, so a strike-through on position 2 shows that the sizes
		// reply has been applied.
		Wait.until("红色's sizes", () -> (((TextView) sizes.getAdapter().getView(2, null, sizes).findViewById(R.id.textView))
				.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
	}

	/** Picks M and waits for its colours (白色 is never left). */
	private static void pickM(ActivityGiftChose chose) {
		OneGallery colours = chose.findViewById(R.id.giftColor);
		OneGallery sizes = chose.findViewById(R.id.giftSize);
		sizes.performItemClick(sizes.getAdapter().getView(1, null, sizes), 1, 0);
		// 白色 is never among the colours left, so 无货 on position 2 shows that the colours reply has
		// been applied.
		Wait.until("M's colours", () -> "无货".equals(((TextView) colours.getAdapter().getView(2, null, colours)
				.findViewById(R.id.textView)).getText().toString()));
	}

	/** 确定: nothing goes to the cart and the chooser asks for what is missing. */
	private static void confirmAsks(ActivityGiftChose chose, AtomicReference<String> added, String ask) {
		chose.findViewById(R.id.gift_sure).performClick();
		// Waiting for either outcome makes a wrongly sent cart fail the assertion below instead of
		// timing out.
		Wait.until(() -> added.get() != null || ShadowDialog.getLatestDialog().findViewById(R.id.message) != null);
		assertEquals(null, added.get());
		assertEquals(ask, ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message)).getText().toString());
	}

	/** 红色 is picked while it still has M, but by the time M is picked only 蓝色 is left in M. */
	@Test
	public void aGiftColourGoneFromThePickedSizeIsAskedForAgain() {
		AtomicReference<String> added = new AtomicReference<>();
		// Red is picked with S and M left, so M is still allowed; M is then picked with only blue
		// left, red drops out, and 确定 asks for a colour.
		ActivityGiftChose chose = giftChooser(List.of(size("S"), size("M")), List.of(colour("02", "蓝色")), added);
		pickRed(chose);
		pickM(chose);
		confirmAsks(chose, added, "请选择颜色");
	}

	/** M is picked while 红色 still has it, but by the time 红色 is picked only S is left in 红色. */
	@Test
	public void aGiftSizeGoneFromThePickedColourIsAskedForAgain() {
		AtomicReference<String> added = new AtomicReference<>();
		// M is picked with red and blue left; red is then picked with only S left, M drops out,
		// and 确定 asks for a size.
		ActivityGiftChose chose = giftChooser(List.of(size("S")), List.of(colour("01", "红色"), colour("02", "蓝色")), added);
		pickM(chose);
		pickRed(chose);
		confirmAsks(chose, added, "请选择尺码");
	}
}
