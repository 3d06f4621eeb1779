package com.mireno.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.mireno.activity.background.RegionTask;
import com.mireno.activity.testsupport.ShopRule;
import com.mireno.activity.testsupport.Wait;
import com.mireno.util.CacheData;
import com.mireno.goupnotification.Alreceiver;
import com.mireno.goupnotification.data.GoupNotificationDataDao;
import com.mireno.view.SecondListView;
import com.talnolin.dalbelix.bean.GroupPuchaseInfo;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import shopserver.OApiState;
import shopserver.ShopServer;
import shopserver.State;

/** J57, group buy: the deals, the limited offer's buy (with its captcha) and the group-buy order. */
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
		return buy(num, 201, "101004");
	}

	/** A deal's buy dialog as the product screen opens it (the product screen shows it only once the deal runs). */
	private GroupBuyLimitDialog buy(int num, int id, String goodsSn) {
		Intent intent = new Intent(OTests.context(), GroupBuyLimitDialog.class).putExtra("which", "1")
				.putExtra("goodsSn", goodsSn).putExtra("teamType", 3).putExtra("R", 3600000L)
				.putExtra("sizeCode", "M").putExtra("colorCode", "02").putExtra("teamName", "法式长袖衬衫限时特惠")
				.putExtra("teamPrice", "49.00").putExtra("id", id).putExtra("num", num)
				.putExtra("city", OApiState.of(server.state()).teamCities).putExtra("state", 3);
		GroupBuyLimitDialog dialog = Robolectric.buildActivity(GroupBuyLimitDialog.class, intent).setup().get();
		final TextView code = dialog.findViewById(R.id.checking_show_tv);
		Wait.until(() -> code.getText().length() == 4);
		((EditText) dialog.findViewById(R.id.yanzheng_num_ed)).setText(code.getText());
		dialog.findViewById(R.id.confirm_btn).performClick();
		return dialog;
	}

	private static void pick(GroupWriteOrderActivity form, int head, int list) {
		form.findViewById(head).performClick();
		final SecondListView rows = form.findViewById(list);
		Wait.until(() -> rows.getChildCount() > 0);
		rows.getChildAt(0).performClick();
	}

	@Test
	public void theDealsOfTheFirstSortAreListed() {
		GroupPurchaseListActivity list = Robolectric.buildActivity(GroupPurchaseListActivity.class).setup().get();
		Wait.until(() -> list.findViewById(R.id.group_lv) != null
				&& ((ListView) list.findViewById(R.id.group_lv)).getAdapter().getCount() > 0);
		ListView deals = list.findViewById(R.id.group_lv);
		assertEquals(3, deals.getAdapter().getCount());
		assertEquals("101001", ((GroupPuchaseInfo) deals.getAdapter().getItem(0)).goodsSn);
		assertEquals(2, ((GroupPuchaseInfo) deals.getAdapter().getItem(2)).status);
	}

	@Test
	public void theDealsOpenOnTheRegionOfTheLocatedProvince() {
		new RegionTask(OTests.context()).execute("上海");
		Wait.until(() -> CacheData.getInstance().getRegionId(OTests.context()) == 10);
		GroupPurchaseListActivity list = Robolectric.buildActivity(GroupPurchaseListActivity.class).setup().get();
		assertEquals("上海", ((Spinner) list.findViewById(R.id.zoon_list_sp)).getSelectedItem().toString());
	}

	@Test
	public void theLimitedOfferIsBoughtAndOrderedFromTheOrderForm() {
		GroupBuyLimitDialog dialog = buy(1);
		Wait.until(() -> shadowOf(dialog).peekNextStartedActivity() != null);
		Intent open = shadowOf(dialog).getNextStartedActivity();
		assertEquals(GroupWriteOrderActivity.class.getName(), open.getComponent().getClassName());

		GroupWriteOrderActivity form = Robolectric.buildActivity(GroupWriteOrderActivity.class, open).setup().get();
		final TextView address = form.findViewById(R.id.tvOrderAddress);
		Wait.until(() -> address.getText().toString().contains("张三"));
		pick(form, R.id.rlPayHead, R.id.paySecondView);
		pick(form, R.id.rlShippingHead, R.id.shippingSecondView);
		pick(form, R.id.rlShipTimeHead, R.id.shipTimeSecondView);
		form.findViewById(R.id.textView2).performClick();
		Wait.until(() -> shadowOf(form).peekNextStartedActivity() != null);

		State.Order order = server.state().userById("10001").orders.get(0);
		assertEquals("team201", order.kind);
		assertEquals(59.0, order.total, 0.001);
		Intent paying = shadowOf(form).getNextStartedActivity();
		assertEquals(ActivitySubmitOrder.class.getName(), paying.getComponent().getClassName());
		assertEquals(order.orderSn, paying.getStringExtra("orderSn"));
	}

	@Test
	public void overTheLimitTheBuyIsRefused() {
		buy(2);
		Wait.until(() -> ShadowDialog.getLatestDialog() != null
				&& ShadowDialog.getLatestDialog().findViewById(R.id.message) != null
				&& ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message)).getText().toString()
						.startsWith("该团购每人限购1件"));
		assertTrue(OApiState.of(server.state()).cart(server.state().userById("10001")).isEmpty());
	}

	@Test
	public void aDealNotYetStartedTakesAReminderWhichTheReceiverShowsShortlyBeforeTheStart() {
		Intent intent = new Intent(OTests.context(), ActivityTuanProductDetail.class).putExtra("id", "103")
				.putExtra("goodsSn", "101003").putExtra("teamCode", "01");
		ActivityTuanProductDetail deal = Robolectric.buildActivity(ActivityTuanProductDetail.class, intent).setup().get();
		final View remind = deal.findViewById(R.id.tuan_tqtz_layout);
		Wait.until(() -> remind.getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, deal.findViewById(R.id.tuan_ljqg_layout).getVisibility());

		remind.performClick();
		assertEquals("提醒设置成功！", ShadowToast.getTextOfLatestToast());
		assertTrue(GoupNotificationDataDao.isExists("103"));
		remind.performClick();
		assertEquals("已设置提醒。", ShadowToast.getTextOfLatestToast());

		NotificationManager notices = (NotificationManager) OTests.context()
				.getSystemService(Context.NOTIFICATION_SERVICE);
		Intent alarm = new Intent("com.android.goup.NOTIFICATION_ACTION");
		new Alreceiver().onReceive(OTests.context(), alarm);
		assertEquals(0, shadowOf(notices).size());
		assertTrue(GoupNotificationDataDao.isExists("103"));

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
		OApiState.of(server.state()).team("101").end = System.currentTimeMillis() - 1000;
		Intent intent = new Intent(OTests.context(), ActivityTuanProductDetail.class).putExtra("id", "101")
				.putExtra("goodsSn", "101001").putExtra("teamCode", "01");
		ActivityTuanProductDetail deal = Robolectric.buildActivity(ActivityTuanProductDetail.class, intent).setup().get();
		final TextView title = deal.findViewById(R.id.tuan_startTxt_full);
		Wait.until(() -> "活动已结束".equals(title.getText().toString()));
		assertTrue(title.isShown());
		assertFalse(deal.findViewById(R.id.tuan_startTxt_time).isShown());
	}
}
