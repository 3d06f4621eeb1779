/*
 * Robolectric tests of the store finder. The user's location comes from the LOCATION.* settings
 * written through OTests.setting, and the stores come from the ShopRule server. One test walks
 * from the list to a store's details, to the dialer and to the map, and from the list to
 * StoreMapActivity's markers. The other test moves the user far from every store and checks the
 * empty state.
 */
package com.mireno.map.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.PoiOverlay;
import com.mireno.activity.OTests;
import com.mireno.activity.R;
import com.mireno.activity.testsupport.ShopRule;
import com.mireno.activity.testsupport.Wait;
import com.mireno.map.bean.BGStore;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The store finder: the stores near where the location stand-in says the user is. */
@RunWith(RobolectricTestRunner.class)
public class StoreListActivityTest {

	@Rule
	public ShopRule shop = new ShopRule();

	/**
	 * The province and city stay fixed whatever the coordinates, so only latitude and longitude
	 * vary between tests.
	 */
	private static void locatedAt(String lat, String lon) {
		OTests.setting("LOCATION.LATITUDE", lat);
		OTests.setting("LOCATION.LONGITUDE", lon);
		OTests.setting("LOCATION.PROVINCE", "上海");
		OTests.setting("LOCATION.CITY", "上海市");
	}

	@Test
	public void storesNearTheReportedLocationComeNearestFirstAndShowOnTheMap() {
		// The app's own setting (raw/config) puts the user at People's Square, Shanghai.
		StoreListActivity list = Robolectric.buildActivity(StoreListActivity.class).setup().get();
		final ListView stores = list.findViewById(R.id.storeListView);
		// The adapter is set only once the server's store list has arrived, so the test waits
		// before counting.
		Wait.until(() -> stores.getAdapter() != null);
		assertEquals(3, stores.getAdapter().getCount());
		assertEquals("南京西路店", ((BGStore) stores.getAdapter().getItem(0)).getName());
		assertEquals("徐汇旗舰店", ((BGStore) stores.getAdapter().getItem(1)).getName());
		assertEquals("五角场店", ((BGStore) stores.getAdapter().getItem(2)).getName());

		// Tapping a store shows its details from the server's data; its phone row offers the dialer.
		stores.performItemClick(null, 0, 0);
		StoreInfoActivity info = Robolectric.buildActivity(StoreInfoActivity.class,
				shadowOf(list).getNextStartedActivity()).setup().get();
		assertEquals("南京西路店", text(info, R.id.map_top_title));
		assertEquals("上海市静安区南京西路1601号", text(info, R.id.storeAddr));
		assertEquals("10:00-22:00", text(info, R.id.storeRunTime));
		assertEquals("300平方米", text(info, R.id.storeScole));
		info.findViewById(R.id.storeTelLayout).performClick();
		// Confirming the dialog's button1 is what starts the dialer with the store's number.
		ShadowDialog.getLatestDialog().findViewById(R.id.button1).performClick();
		Intent dial = shadowOf(info).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:021-62000002", dial.getDataString());
		// The store's name bubble on the map is the button that opens the full map.
		((View) info.findViewById(R.id.mapTipsText).getParent()).performClick();
		assertEquals(StoreMapActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());

		list.findViewById(R.id.map_top_btn).performClick();
		Intent open = shadowOf(list).getNextStartedActivity();
		assertEquals(StoreMapActivity.class.getName(), open.getComponent().getClassName());
		StoreMapActivity map = Robolectric.buildActivity(StoreMapActivity.class, open).setup().get();
		// The loop keeps the last PoiOverlay on the map and stays null if there is none, in which
		// case getPoi below throws.
		PoiOverlay markers = null;
		for (Overlay o : ((MapView) map.findViewById(R.id.bmapsView)).getOverlays()) {
			markers = o instanceof PoiOverlay ? (PoiOverlay) o : markers;
		}
		assertEquals("南京西路店", markers.getPoi(0).name);
		assertEquals("五角场店", markers.getPoi(2).name);
		// Index 3 being null shows the map holds exactly the three listed stores, in list order.
		assertNull(markers.getPoi(3));
	}

	private static String text(android.app.Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Test
	public void farFromEveryStoreTheListSaysThereIsNone() {
		// These coordinates are far from every store, so the server returns none: the list is
		// hidden and the empty view is shown instead.
		locatedAt("43.8256", "87.6168");
		StoreListActivity list = Robolectric.buildActivity(StoreListActivity.class).setup().get();
		final View none = list.findViewById(R.id.storeListView_none);
		Wait.until(() -> none.getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, list.findViewById(R.id.storeListView).getVisibility());
	}
}
