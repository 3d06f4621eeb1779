package com.talnolin.dalbelix.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.mireno.activity.OTests;
import com.mireno.activity.testsupport.ShopRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Version O's hosts, written in its code, all go to the server the setting names. */
@RunWith(RobolectricTestRunner.class)
public class UtilityToServerTest {

	@Rule
	public ShopRule shop = new ShopRule();

	@Test
	public void everyHostOfTheCodeGoesToTheSettingsServerWithItsPathKept() {
		// The setting ends in a slash and each path begins with one, yet the result has a single
		// slash between host and path.
		OTests.setting("BG.SERVER.URL", "http://10.0.2.2:9000/");
		assertEquals("http://10.0.2.2:9000/MobileSrv/api/getMessageList.do",
				Utility.toServer("https://mobile.shop.example/MobileSrv/api/getMessageList.do"));
		assertEquals("http://10.0.2.2:9000/BGMobileSrv/api/proxy.do",
				Utility.toServer("http://mobile.shop.example/BGMobileSrv/api/proxy.do"));
		assertEquals("http://10.0.2.2:9000/BGMobileSrv/api/getTeamGoodsList.do",
				Utility.toServer("http://mobile.store.example/BGMobileSrv/api/getTeamGoodsList.do"));
		assertEquals("http://10.0.2.2:9000/logs.app", Utility.toServer("http://stat.shop.example/logs.app"));
	}

	@Test
	public void withoutTheSettingTheLocalServerIsUsed() {
		// commit() writes synchronously, so toServer cannot still see the setting an earlier test
		// stored.
		OTests.context().getSharedPreferences("dalbelix.local.config", Context.MODE_PRIVATE).edit().remove("BG.SERVER.URL").commit();
		assertEquals("http://127.0.0.1:18080/MobileSrv/api/x.do",
				Utility.toServer("https://mobile.shop.example/MobileSrv/api/x.do"));
	}
}
