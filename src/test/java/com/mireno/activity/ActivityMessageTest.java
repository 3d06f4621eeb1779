/*
 * Drives the inbox screens under Robolectric against the rule's shop server, logging in before
 * each test, and checks both the views and the server's state. The cases cover opening a message
 * and claiming the packet it offers once, the list refused without a login, and the menu badge
 * after a logout.
 */
package com.mireno.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.mireno.activity.testsupport.ShopRule;
import com.mireno.activity.testsupport.Wait;
import com.mireno.util.CacheData;
import com.talnolin.dalbelix.bean.Message;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import shopserver.OApiState;
import shopserver.ShopServer;
import shopserver.State;

/** The message inbox: list, read, claim the red packet a message offers. */
@RunWith(RobolectricTestRunner.class)
public class ActivityMessageTest {

	@Rule
	public ShopRule shop = new ShopRule();

	private ShopServer server;

	@Before
	public void setUp() {
		server = ShopRule.server();
		OTests.login();
	}

	/**
	 * Finds the server's copy of the message with that pmid and fails the test, rather than
	 * returning null, when none exists.
	 */
	private OApiState.Message message(int pmid) {
		for (OApiState.Message m : OApiState.of(server.state()).messages) {
			if (m.pmid == pmid) {
				return m;
			}
		}
		throw new AssertionError("no message " + pmid);
	}

	/**
	 * Counts user 10001's cards whose cardLn is LN003, so a successful claim shows as this count
	 * rising by one.
	 */
	private int packets() {
		int n = 0;
		for (State.Card c : server.state().userById("10001").cards) {
			n += "LN003".equals(c.cardLn) ? 1 : 0;
		}
		return n;
	}

	@Test
	public void readingAMessageMarksItReadAndItsPacketIsClaimedOnce() {
		ActivityMessage list = Robolectric.buildActivity(ActivityMessage.class).setup().get();
		final ListView messages = list.findViewById(R.id.message_list);
		// The list fills asynchronously; three messages are expected, with the newest, pmid 3,
		// first.
		Wait.until(() -> messages.getAdapter().getCount() == 3);
		Message newest = (Message) messages.getAdapter().getItem(0);
		assertEquals(3, newest.pmid.intValue());

		messages.performItemClick(messages.getChildAt(0), 0, 0);
		Intent open = shadowOf(list).getNextStartedActivity();
		assertEquals(ActivityMessageDetail.class.getName(), open.getComponent().getClassName());

		ActivityMessageDetail detail = Robolectric.buildActivity(ActivityMessageDetail.class, open).setup().get();
		final TextView title = detail.findViewById(R.id.message_title);
		Wait.until(() -> "送您一个10元红包".equals(title.getText().toString()));
		// Opening the detail marks only that message read on the server; message 2 stays unread.
		assertTrue(message(3).read);
		assertFalse(message(2).read);
		assertEquals(View.VISIBLE, detail.findViewById(R.id.pacakage_layout).getVisibility());

		int before = packets();
		detail.findViewById(R.id.collar_package_btn).performClick();
		Wait.until(() -> message(3).claimed);
		assertEquals(before + 1, packets());

		// A second tap must be refused by a dialog and leave the card count at before + 1, so the
		// claim is never granted twice.
		detail.findViewById(R.id.collar_package_btn).performClick();
		Wait.until(() -> {
			TextView shown = ShadowDialog.getLatestDialog() == null ? null
					: (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message);
			return shown != null && "您已领取过该红包".equals(shown.getText().toString());
		});
		assertEquals(before + 1, packets());
	}

	@Test
	public void withoutALogInTheServerRefusesTheListAndTheScreenSaysSo() {
		// With the stored user info cleared, the list request goes out without a login; the
		// server's refusal must show both as a dialog and as the empty text, with no rows.
		com.mireno.util.CacheData.clearUserInfo(OTests.context());
		ActivityMessage list = Robolectric.buildActivity(ActivityMessage.class).setup().get();
		final TextView empty = list.findViewById(R.id.empty);
		Wait.until(() -> empty.getText().length() > 0);
		TextView shown = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message);
		assertEquals("请先登录", shown.getText().toString());
		assertEquals(0, ((ListView) list.findViewById(R.id.message_list)).getAdapter().getCount());
	}

	@Test
	public void afterALogOutTheMoreMenuShowsNoUnreadCount() {
		CacheData.getInstance().msgCount = 2;
		ActivityMessage list = Robolectric.buildActivity(ActivityMessage.class).setup().get();
		View more = list.findViewById(R.id.bottom_bar).findViewById(R.id.main_menu_more);
		more.performClick();
		PopupWindow popup = shadowOf(list.getApplication()).getLatestPopupWindow();
		Wait.until(() -> popup.getContentView().findViewById(R.id.btn_msg) != null);
		final TextView badge = popup.getContentView().findViewById(R.id.btn_msg).findViewById(R.id.num);
		assertTrue(badge.isShown());
		assertEquals("2", badge.getText().toString());
		popup.dismiss();

		// the user logs out as the settings screen does, then opens the menu again
		CacheData.clearUserInfo(list);
		CacheData.getInstance().msgCount = 0;
		// Reopening the menu reuses the same popup object, so the badge view kept from the first
		// opening must now be hidden for an unread count of 0.
		more.performClick();
		assertTrue(popup.isShowing());
		assertFalse(badge.isShown());
	}
}
