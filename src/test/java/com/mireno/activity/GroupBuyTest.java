/*
 * Exercises the group-buy flow under Robolectric against the rule's shop server, logging in before
 * each test. It covers the deal list and its region, the buy dialog with its captcha, and the
 * order form's payment, delivery, time and address choices. It also covers the deal page's buttons
 * and galleries and the start reminder. The helpers chain the screens as the app does: buy
 * confirms the dialog, orderForm opens the form it started, openAddress and answer carry an
 * address screen's result back by hand, and submit picks the first choices and sends the order.
 * Assertions read the views and user 10001's orders, cart and addresses on the server.
 */
package com.mireno.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.mireno.activity.background.RegionTask;
import com.mireno.activity.testsupport.ShopRule;
import com.mireno.activity.testsupport.Wait;
import com.mireno.util.CacheData;
import com.mireno.goupnotification.Alreceiver;
import com.mireno.goupnotification.data.GoupNotificationDataDao;
import com.mireno.view.OneGallery;
import com.mireno.view.SecondListView;
import com.talnolin.dalbelix.bean.GroupPuchaseInfo;
import com.talnolin.dalbelix.view.AddressEditText;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import shopserver.OApiState;
import shopserver.ShopServer;
import shopserver.State;

/** Group buy: the deals, the limited offer's buy (with its captcha) and the group-buy order. */
@RunWith(RobolectricTestRunner.class)
public class GroupBuyTest {

	@Rule
	public ShopRule shop = new ShopRule();

	private ShopServer server;

	@Before
	public void setUp() {
		server = ShopRule.server();
		OTests.login();
	}

	/** The limited offer 201 (one piece a user) as the product screen opens its buy dialog. */
	private GroupBuyLimitDialog buy(int num) {
		// Deal 201 with goods 101004; overTheLimitTheBuyIsRefused relies on its one-piece limit,
		// so buy(2) is refused.
		return buy(num, 201, "101004");
	}

	/** A deal's buy dialog as the product screen opens it (the product screen shows it only once the deal runs). */
	private GroupBuyLimitDialog buy(int num, int id, String goodsSn) {
		// The extras are the ones the dialog reads: the first colour of the goods, size M, and the
		// city the server stores for the deal, so the server's own checks see matching values.
		Intent intent = new Intent(OTests.context(), GroupBuyLimitDialog.class).putExtra("which", "1")
				.putExtra("goodsSn", goodsSn).putExtra("teamType", 3).putExtra("R", 3600000L)
				.putExtra("sizeCode", "M").putExtra("colorCode", server.state().product(goodsSn).colors.get(0).code)
				.putExtra("teamName", "法式长袖衬衫限时特惠").putExtra("teamPrice", "49.00").putExtra("id", id).putExtra("num", num)
				.putExtra("city", OApiState.of(server.state()).team(String.valueOf(id)).city).putExtra("state", 3);
		GroupBuyLimitDialog dialog = Robolectric.buildActivity(GroupBuyLimitDialog.class, intent).setup().get();
		final TextView code = dialog.findViewById(R.id.checking_show_tv);
		// The captcha arrives asynchronously as four characters; copying it into the input before
		// confirm makes the dialog's check pass, so the request reaches the server.
		Wait.until(() -> code.getText().length() == 4);
		((EditText) dialog.findViewById(R.id.yanzheng_num_ed)).setText(code.getText());
		dialog.findViewById(R.id.confirm_btn).performClick();
		return dialog;
	}

	/** The order form that the buy dialog opens. */
	private static GroupWriteOrderActivity orderForm(GroupBuyLimitDialog dialog) {
		// Waits for the dialog to start its next screen, asserts that it is the order form, and
		// builds the form from that same intent.
		Wait.until(() -> shadowOf(dialog).peekNextStartedActivity() != null);
		Intent open = shadowOf(dialog).getNextStartedActivity();
		assertEquals(GroupWriteOrderActivity.class.getName(), open.getComponent().getClassName());
		return Robolectric.buildActivity(GroupWriteOrderActivity.class, open).setup().get();
	}

	/** The screen that the form's address row opens (O's address book, or its address form). */
	private static <T extends Activity> T openAddress(GroupWriteOrderActivity form, Class<T> type) {
		form.findViewById(R.id.rladdress).performClick();
		Wait.until(() -> shadowOf(form).peekNextStartedActivity() != null);
		Intent open = shadowOf(form).getNextStartedActivity();
		assertEquals(type.getName(), open.getComponent().getClassName());
		// visible() attaches the screen to a window so its rows get laid out, which pickRow needs
		// in order to find and tap a row where it shows.
		return Robolectric.buildActivity(type, open).setup().visible().get();
	}

	/** The address screen's answer, back on the order form. */
	private static void answer(GroupWriteOrderActivity form, Activity screen) {
		assertTrue(screen.isFinishing());
		// Robolectric does not pass a result between separately built activities, so the finished
		// screen's result code and intent are handed to the form as onActivityResult would receive
		// them.
		shadowOf(form).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
	}

	/** Taps the row of O's address book where it shows, as a finger does; the row. */
	private static View pickRow(ActivityAddressList book, int position) {
		final ListView rows = book.findViewById(R.id.address_list);
		// passUntil waits until every adapter item has a laid-out row, so getChildAt(position)
		// matches the adapter position.
		Wait.passUntil(() -> rows.getChildCount() == rows.getAdapter().getCount());
		View row = rows.getChildAt(position);
		Rect shown = new Rect();
		assertTrue("the row shows with a height", row.getGlobalVisibleRect(shown) && shown.height() > 0);
		float x = row.getLeft() + row.getWidth() / 2f;
		float y = row.getTop() + row.getHeight() / 2f;
		// A down and an up at the row centre, 10 ms apart at one point, make a tap rather than a
		// drag; the list then handles the row and the book finishes.
		rows.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		rows.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
		Wait.passUntil(book::isFinishing);
		return row;
	}

	/** Submits the form with its first payment, delivery and time; the user's order. */
	private State.Order submit(GroupWriteOrderActivity form) {
		// Each pick opens a section and taps its first row; the payment pick loads the delivery
		// ways that the next pick taps.
		pick(form, R.id.rlPayHead, R.id.paySecondView);
		pick(form, R.id.rlShippingHead, R.id.shippingSecondView);
		pick(form, R.id.rlShipTimeHead, R.id.shipTimeSecondView);
		form.findViewById(R.id.textView2).performClick();
		Wait.until(() -> shadowOf(form).peekNextStartedActivity() != null);
		// Waits for the form to start its next screen, then returns the order at index 0 of user
		// 10001's orders, where the tests expect the one just placed.
		return server.state().userById("10001").orders.get(0);
	}

	private static void pick(GroupWriteOrderActivity form, int head, int list) {
		form.findViewById(head).performClick();
		final SecondListView rows = form.findViewById(list);
		// Rows of a section arrive asynchronously after its head is tapped; the helper then taps
		// the first row.
		Wait.until(() -> rows.getChildCount() > 0);
		rows.getChildAt(0).performClick();
	}

	@Test
	public void theDealsOfTheFirstSortAreListed() {
		GroupPurchaseListActivity list = Robolectric.buildActivity(GroupPurchaseListActivity.class).setup().get();
		Wait.until(() -> list.findViewById(R.id.group_lv) != null
				&& ((ListView) list.findViewById(R.id.group_lv)).getAdapter().getCount() > 0);
		ListView deals = list.findViewById(R.id.group_lv);
		// The first sort holds three deals in server order: 101001 first, and the third has status
		// 2.
		assertEquals(3, deals.getAdapter().getCount());
		assertEquals("101001", ((GroupPuchaseInfo) deals.getAdapter().getItem(0)).goodsSn);
		assertEquals(2, ((GroupPuchaseInfo) deals.getAdapter().getItem(2)).status);
	}

	@Test
	public void theDealsOpenOnTheRegionOfTheLocatedProvince() {
		// RegionTask resolves the province name into the cached region id, here 10; the list must
		// then open with its spinner on that region.
		new RegionTask(OTests.context()).execute("上海");
		Wait.until(() -> CacheData.getInstance().getRegionId(OTests.context()) == 10);
		GroupPurchaseListActivity list = Robolectric.buildActivity(GroupPurchaseListActivity.class).setup().get();
		assertEquals("上海", ((Spinner) list.findViewById(R.id.zoon_list_sp)).getSelectedItem().toString());
	}

	@Test
	public void theLimitedOfferIsBoughtAndOrderedFromTheOrderForm() {
		GroupWriteOrderActivity form = orderForm(buy(1));
		final TextView address = form.findViewById(R.id.tvOrderAddress);
		Wait.until(() -> address.getText().toString().contains("张三"));
		State.Order order = submit(form);
		assertEquals("team201", order.kind);
		// order.total is the server's 59.0, not the 49.00 teamPrice the intent carried.
		assertEquals(59.0, order.total, 0.001);
		Intent paying = shadowOf(form).getNextStartedActivity();
		assertEquals(ActivitySubmitOrder.class.getName(), paying.getComponent().getClassName());
		// The payment screen receives the same orderSn that the server stored.
		assertEquals(order.orderSn, paying.getStringExtra("orderSn"));
	}

	@Test
	public void anOrderTakenWhoseDetailsCannotBeFetchedOpensItsPayment() {
		GroupWriteOrderActivity form = orderForm(buy(1));
		final TextView address = form.findViewById(R.id.tvOrderAddress);
		Wait.until(() -> address.getText().toString().contains("张三"));
		String path = "/MobileSrv/api/getOrderShip.do";
		ShopServer.Handler details = server.route(path);
		// getOrderShip.do answers 500 only during the submit; the saved handler is put back in
		// finally, so a failing submit does not leave the route broken for the rest of the test.
		server.raw(path, r -> ShopServer.Reply.text(500, "text/plain", "down"));
		State.Order order;
		try {
			order = submit(form);
		} finally {
			server.raw(path, details);
		}
		// Even without the order's details, the form still opens payment for the order the server
		// took.
		Intent paying = shadowOf(form).getNextStartedActivity();
		assertEquals(ActivitySubmitOrder.class.getName(), paying.getComponent().getClassName());
		assertEquals(order.orderSn, paying.getStringExtra("orderSn"));
	}

	@Test
	public void aFirstOrderWithNoSavedChoicesAsksForItsPayment() {
		GroupWriteOrderActivity form = orderForm(buy(1));
		final SecondListView pays = form.findViewById(R.id.paySecondView);
		Wait.until(() -> pays.getChildCount() > 0);
		// Submitting with nothing picked raises the prompt dialog synchronously on the tap, since
		// the check follows it without a wait.
		form.findViewById(R.id.textView2).performClick();
		assertEquals("请填写(付款方式、配送方式、送货时间)",
				((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message)).getText().toString());
	}

	@Test
	public void aTappedPaymentLoadsItsDeliveryWaysOffTheScreensThread() {
		GroupWriteOrderActivity form = orderForm(buy(1));
		SecondListView pays = form.findViewById(R.id.paySecondView);
		Wait.until(() -> pays.getChildCount() > 0);
		// The paused executor queues AsyncTask work instead of running it, so hasQueuedTasks shows
		// the tap left the fetch to a worker; runAll then lets the two delivery ways arrive.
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
		GroupWriteOrderActivity form = orderForm(buy(1));
		final TextView address = form.findViewById(R.id.tvOrderAddress);
		Wait.until(() -> address.getText().toString().contains("张三"));
		pick(form, R.id.rlPayHead, R.id.paySecondView);
		pick(form, R.id.rlShippingHead, R.id.shippingSecondView);
		pick(form, R.id.rlShipTimeHead, R.id.shipTimeSecondView);
		// Port 1 on the loopback address refuses connections, so the submit's cart check cannot
		// connect, while the picks before it still used the working server.
		OTests.setting("BG.SERVER.URL", "http://127.0.0.1:1/");
		form.findViewById(R.id.textView2).performClick();
		Wait.until(() -> ShadowDialog.getLatestDialog().findViewById(R.id.message) != null && "网络连接异常"
				.equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message)).getText().toString()));
		// After the network notice, the form stays open with its choices.
		assertFalse(form.isFinishing());
	}

	/**
	 * Deal 102 leaves out 上海: the user's default address there is refused at the start and when
	 * picked in O's address book; the second address (浙江), picked there, is shown and ordered to.
	 */
	@Test
	public void theSecondAddressPickedInTheBookIsTheOrdersAddress() {
		State.Address second = new State.Address();
		second.addressId = "2";
		second.consignee = "李四";
		second.mobile = "13900139000";
		second.provinceCode = "330000";
		second.provinceName = "浙江省";
		second.cityCode = "330100";
		second.cityName = "杭州市";
		second.districtCode = "330106";
		second.districtName = "西湖区";
		second.address = "西湖路1号";
		// Adds a second address for user 10001 in another province; deal 102 refuses the default
		// one, so only this one can be ordered to.
		server.state().userById("10001").addresses.add(second);
		GroupWriteOrderActivity form = orderForm(buy(1, 102, "101006"));
		// Opening the form checks the default address against the deal at once and toasts the
		// refusal.
		Wait.until(() -> "您的默认配送地址所在的省市不支持配送，请重新选择".equals(ShadowToast.getTextOfLatestToast()));

		ActivityAddressList book = openAddress(form, ActivityAddressList.class);
		Wait.until(() -> ((ListView) book.findViewById(R.id.address_list)).getAdapter().getCount() == 2);
		// Row 0 is the refused default; picking it in the book must give the per-pick refusal
		// toast.
		pickRow(book, 0);
		answer(form, book);
		assertEquals("该地区不支持配送，请重新选择", ShadowToast.getTextOfLatestToast());

		ActivityAddressList again = openAddress(form, ActivityAddressList.class);
		Wait.until(() -> ((ListView) again.findViewById(R.id.address_list)).getAdapter().getCount() == 2);
		// Row 1 is the added address, recognised by the consignee shown in the tapped row before
		// its result goes back.
		View row = pickRow(again, 1);
		assertTrue(((TextView) row.findViewById(R.id.user_name)).getText().toString().contains("李四"));
		answer(form, again);
		final TextView address = form.findViewById(R.id.tvOrderAddress);
		Wait.until(() -> address.getText().toString().contains("李四"));
		// The submitted order carries the picked address id 2.
		assertEquals("2", submit(form).address.addressId);
	}

	/** With no address the row opens O's address form; the address added there (province, city, district) is ordered to. */
	@Test
	public void aUserWithNoAddressAddsOneInTheFormAndOrders() {
		// With no address on the server, the address row opens the address form instead of the
		// book.
		server.state().userById("10001").addresses.clear();
		GroupWriteOrderActivity form = orderForm(buy(1));
		ActivityAddress add = openAddress(form, ActivityAddress.class);
		final Spinner province = add.findViewById(R.id.province);
		final Spinner district = add.findViewById(R.id.district);
		Wait.until(() -> province.getCount() > 1);
		assertEquals("the prompt and deal 201's three provinces", 4, province.getCount());
		for (int i = 0; i < province.getCount(); i++) {
			if ("浙江省".equals(province.getItemAtPosition(i).toString())) {
				province.setSelection(i);
			}
		}
		// Picking a province loads its districts; the test waits for the district spinner to show
		// its selection and keeps it.
		Wait.passUntil(() -> "上城区".equals(String.valueOf(district.getSelectedItem())));
		((AddressEditText) add.findViewById(R.id.consignee)).getEditText().setText("李四");
		((AddressEditText) add.findViewById(R.id.mobile)).getEditText().setText("13900139000");
		EditText street = ((AddressEditText) add.findViewById(R.id.address)).getEditText();
		street.setText("西湖路1号");
		add.findViewById(R.id.textView2).performClick();
		Wait.until(() -> ShadowDialog.getLatestDialog() != null
				&& ShadowDialog.getLatestDialog().findViewById(R.id.message) != null
				&& "添加成功".equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message)).getText().toString()));
		// button1 dismisses the success dialog, after which the address screen finishes with its
		// result.
		ShadowDialog.getLatestDialog().findViewById(R.id.button1).performClick();
		answer(form, add);

		final TextView address = form.findViewById(R.id.tvOrderAddress);
		Wait.until(() -> address.getText().toString().contains("李四"));
		State.Address ordered = submit(form).address;
		// 330102 is the district the spinner showed after the province pick, so the server stored
		// the form's own choice rather than the 330106 used elsewhere.
		assertEquals("330102", ordered.districtCode);
		assertEquals("西湖路1号", ordered.address);
	}

	@Test
	public void overTheLimitTheBuyIsRefused() {
		// Two pieces against a limit of one: the refusal dialog starts with the limit text and
		// nothing is added to the cart.
		buy(2);
		Wait.until(() -> ShadowDialog.getLatestDialog() != null
				&& ShadowDialog.getLatestDialog().findViewById(R.id.message) != null
				&& ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message)).getText().toString()
						.startsWith("该团购每人限购1件"));
		assertTrue(OApiState.of(server.state()).cart(server.state().userById("10001")).isEmpty());
	}

	/** A deal's screen as the list opens it, laid out on the display. */
	private static ActivityTuanProductDetail deal(String id, String goodsSn) {
		Intent intent = new Intent(OTests.context(), ActivityTuanProductDetail.class).putExtra("id", id)
				.putExtra("goodsSn", goodsSn).putExtra("teamCode", "01");
		// visible() lays the page out on a window so the size and visibility checks see real
		// bounds.
		return Robolectric.buildActivity(ActivityTuanProductDetail.class, intent).setup().visible().get();
	}

	/** A bottom button: shown, with a height, wholly on the screen, with its word. */
	private static void onScreen(View button, String word) {
		Rect shown = new Rect();
		// A view counts as wholly on screen when its visible rect is exactly as tall as the view;
		// its first child holds the button's word.
		assertTrue(word, button.isShown() && button.getHeight() > 0 && button.getGlobalVisibleRect(shown)
				&& shown.height() == button.getHeight());
		assertEquals(word, ((TextView) ((ViewGroup) button).getChildAt(0)).getText().toString());
	}

	/** Scrolls the deal's page to the gallery as a user does, and picks its centred item. */
	private static void pick(ActivityTuanProductDetail deal, ScrollView scroll, OneGallery gallery) {
		Rect at = new Rect();
		gallery.getDrawingRect(at);
		// Maps the gallery's bounds into the scroll view's content coordinates, so scrollTo brings
		// the gallery's top to the top of the frame.
		scroll.offsetDescendantRectToMyCoords(gallery, at);
		scroll.scrollTo(0, at.top);
		Rect frame = new Rect();
		Rect shown = new Rect();
		scroll.getGlobalVisibleRect(frame);
		// The gallery must then lie wholly inside the scroll view's visible frame, as a user sees
		// it before tapping.
		assertTrue(gallery.isShown() && gallery.getHeight() > 0 && gallery.getGlobalVisibleRect(shown)
				&& frame.contains(shown) && shown.height() == gallery.getHeight());
		gallery.performItemClick(gallery.getSelectedView(), gallery.getSelectedItemPosition(), 0);
		// Waits until the page's isColorGalleryClickAble flag is true after the tap, so the next
		// pick starts only once this one is answered.
		Wait.until("the choice's answer", () -> deal.isColorGalleryClickAble);
	}

	/** Deal 102 runs: its page scrolls to the colours and sizes, and 立即抢购 puts the pick in the cart. */
	@Test
	public void aRunningDealIsPickedOnItsScrollingPageAndBoughtWithItsBottomButton() {
		ActivityTuanProductDetail deal = deal("102", "101006");
		View buy = deal.findViewById(R.id.tuan_ljqg_layout);
		OneGallery colors = deal.findViewById(R.id.tuan_colorGallery);
		OneGallery sizes = deal.findViewById(R.id.tuan_sizeGallery);
		Wait.until(() -> buy.getVisibility() == View.VISIBLE && colors.getChildCount() > 0 && sizes.getChildCount() > 0);
		int[] bar = new int[2];
		int[] content = new int[2];
		assertTrue(deal.findViewById(R.id.layoutTileRed).isShown());
		deal.findViewById(R.id.layoutTileRed).getLocationInWindow(bar);
		deal.findViewById(android.R.id.content).getLocationInWindow(content);
		// The red title bar sits at the very top of the content area: both have the same y in the
		// window.
		assertEquals(content[1], bar[1]);

		ScrollView scroll = deal.findViewById(R.id.scrollView_tuanDetail);
		pick(deal, scroll, colors);
		pick(deal, scroll, sizes);
		onScreen(buy, "立即抢购");
		buy.performClick();
		Wait.until(() -> shadowOf(deal).peekNextStartedActivity() != null);
		assertEquals(GroupWriteOrderActivity.class.getName(), shadowOf(deal).getNextStartedActivity().getComponent().getClassName());
		// The cart's first line records deal 102, the colour at the gallery's selected position,
		// and size M.
		OApiState.Line line = OApiState.of(server.state()).cart(server.state().userById("10001")).get(0);
		assertEquals(Integer.valueOf(102), line.teamId);
		assertEquals(server.state().product("101006").colors.get(colors.getSelectedItemPosition()).code, line.color);
		assertEquals("M", line.size);
	}

	@Test
	public void withNoStorageCardTheDealsPicturesAndColoursLeaveNoSpinnerTurning() {
		// Without a storage card, the pictures and colours must still load and leave their
		// progress spinners hidden.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		ActivityTuanProductDetail deal = deal("102", "101006");
		OneGallery pictures = deal.findViewById(R.id.picGallery);
		OneGallery colors = deal.findViewById(R.id.tuan_colorGallery);
		Wait.until(() -> pictures.getChildCount() > 0 && colors.getChildCount() > 0);
		assertFalse(pictures.getSelectedView().findViewById(R.id.product_detail_pic_progressBar).isShown());
		assertFalse(colors.getSelectedView().findViewById(R.id.product_color_progress).isShown());
	}

	@Test
	public void aDealNotYetStartedTakesAReminderWhichTheReceiverShowsShortlyBeforeTheStart() {
		ActivityTuanProductDetail deal = deal("103", "101003");
		final View remind = deal.findViewById(R.id.tuan_tqtz_layout);
		Wait.until(() -> remind.getVisibility() == View.VISIBLE);
		onScreen(remind, "团购提醒");
		// A deal not yet started shows the reminder button and hides the buy button.
		assertEquals(View.GONE, deal.findViewById(R.id.tuan_ljqg_layout).getVisibility());

		remind.performClick();
		assertEquals("提醒设置成功！", ShadowToast.getTextOfLatestToast());
		assertTrue(GoupNotificationDataDao.isExists("103"));
		// A second tap finds the stored reminder and only says that it is already set.
		remind.performClick();
		assertEquals("已设置提醒。", ShadowToast.getTextOfLatestToast());

		NotificationManager notices = (NotificationManager) OTests.context()
				.getSystemService(Context.NOTIFICATION_SERVICE);
		Intent alarm = new Intent("com.android.goup.NOTIFICATION_ACTION");
		new Alreceiver().onReceive(OTests.context(), alarm);
		// The stored reminder for 103 is not due yet, so the receiver posts nothing and keeps it.
		assertEquals(0, shadowOf(notices).size());
		assertTrue(GoupNotificationDataDao.isExists("103"));

		// A reminder 10 minutes out, 600000 ms past now, is due: the receiver posts one notice
		// that opens deal 102 and removes that reminder only.
		GoupNotificationDataDao.addDate("102", "条纹针织开衫10:00", "101002", "01",
				System.currentTimeMillis() + 10 * 60 * 1000);
		new Alreceiver().onReceive(OTests.context(), alarm);
		assertEquals(1, shadowOf(notices).size());
		Notification shown = shadowOf(notices).getAllNotifications().get(0);
		Intent opens = shadowOf(shown.contentIntent).getSavedIntent();
		assertEquals(ActivityTuanProductDetail.class.getName(), opens.getComponent().getClassName());
		assertEquals("102", opens.getStringExtra("id"));
		assertFalse(GoupNotificationDataDao.isExists("102"));
		assertTrue(GoupNotificationDataDao.isExists("103"));
	}

	@Test
	public void theServerRefusesADealThatHasNotStarted() {
		// The dialog passes the captcha, but the server refuses deal 103 before it starts: a
		// dialog says so, the cart stays empty, and no screen opens.
		GroupBuyLimitDialog dialog = buy(1, 103, "101003");
		Wait.until(() -> ShadowDialog.getLatestDialog() != null
				&& ShadowDialog.getLatestDialog().findViewById(R.id.message) != null
				&& "团购尚未开始".equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message))
						.getText().toString()));
		assertTrue(OApiState.of(server.state()).cart(server.state().userById("10001")).isEmpty());
		assertEquals(null, shadowOf(dialog).peekNextStartedActivity());
	}

	@Test
	public void anEndedDealSaysSoAndShowsNoCountdown() {
		// Setting the deal's end one second in the past makes the page show the ended text instead
		// of a countdown.
		OApiState.of(server.state()).team("101").end = System.currentTimeMillis() - 1000;
		ActivityTuanProductDetail deal = deal("101", "101001");
		final TextView title = deal.findViewById(R.id.tuan_startTxt_full);
		Wait.until(() -> "活动已结束".equals(title.getText().toString()));
		assertTrue(title.isShown());
		assertFalse(deal.findViewById(R.id.tuan_startTxt_time).isShown());
	}
}
