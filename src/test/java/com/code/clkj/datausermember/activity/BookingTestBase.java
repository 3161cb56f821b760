package com.code.clkj.datausermember.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.code.clkj.datausermember.AppTestBase;
import com.code.clkj.datausermember.R;
import com.code.clkj.datausermember.activity.comDetermined.ActDetermined;
import com.code.clkj.datausermember.activity.comHome.ActHome;
import com.code.clkj.datausermember.activity.comMapSearch.ActMapSearch;
import com.code.clkj.datausermember.activity.comNearby.ActNearby;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the booking tests share: the device near the seeded electricians, the home screen after
 * its first fix, the way to the booking screens, and the address picker's answer.
 */
public abstract class BookingTestBase extends AppTestBase {

	protected static final String CITY = "重庆市";
	protected static final String ADDRESS = "重庆市大渡口区春晖路1号";

	@Before
	public void atHome() {
		place("29.4846", "106.4823");
		System.setProperty("amap.city", CITY);
		System.setProperty("amap.district", "大渡口区");
		System.setProperty("amap.address", ADDRESS);
	}

	@After
	public void nowhere() {
		for (String key : new String[]{"amap.lat", "amap.lng", "amap.city", "amap.district", "amap.address"}) {
			System.clearProperty(key);
		}
	}

	protected static void place(String lat, String lng) {
		System.setProperty("amap.lat", lat);
		System.setProperty("amap.lng", lng);
	}

	protected static List<Marker> markers(Activity activity) {
		return ((MapView) activity.findViewById(R.id.map)).getMap().getMapScreenMarkers();
	}

	protected static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** Nothing was started from the screen but the system's permission requests. */
	protected static void assertNoScreenOpened(Activity from) {
		for (Intent intent; (intent = shadowOf(from).getNextStartedActivity()) != null; ) {
			assertEquals(intent.toString(), PackageManager.ACTION_REQUEST_PERMISSIONS, intent.getAction());
		}
	}

	/** The home screen once its first fix, the free electricians near it and the fault types are shown. */
	protected static ActHome home() {
		ActHome home = start(ActHome.class);
		waitUntil(() -> markers(home).size() == 4 && texts(home).containsAll(Arrays.asList(ADDRESS, "线路维修")));
		return home;
	}

	/** 预约 with the first fault type (线路维修): the nearby screen with the first electrician's card. */
	protected static ActNearby nearby(ActHome home) {
		click(home, R.id.yuyue);
		ActNearby nearby = next(home, ActNearby.class);
		waitUntil(() -> !text(nearby, R.id.wiremanName).isEmpty());
		return nearby;
	}

	/** The confirm screen for the nearest free electrician, once his card, the route and the deposit are back. */
	protected static ActDetermined determined() {
		ActNearby nearby = nearby(home());
		click(nearby, R.id.act_login_btn);
		ActDetermined determined = next(nearby, ActDetermined.class);
		waitUntil(() -> !text(determined, R.id.museNickName).isEmpty() && !text(determined, R.id.predictTime).isEmpty()
				&& !text(determined, R.id.baozhengjin).isEmpty());
		return determined;
	}

	/** In the address picker the caller opened: searches the name, picks the answer, returns it. */
	protected static void pickAddress(Activity caller, String name) {
		Intent intent = shadowOf(caller).getNextStartedActivity();
		ActMapSearch search = Robolectric.buildActivity(ActMapSearch.class, intent).setup().get();
		type(search, R.id.act_map_search_et, name);
		click(search, R.id.act_map_search_btn);
		ListView list = search.findViewById(R.id.act_map_search_list);
		waitUntil(() -> list.getCount() == 1);
		shadowOf(list).performItemClick(0);
		assertTrue(search.isFinishing());
		shadowOf(caller).receiveResult(intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
		idle();
	}
}
