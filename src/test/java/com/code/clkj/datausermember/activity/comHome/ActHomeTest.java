/*
 * Drives the home screen through BookingTestBase helpers and checks which map markers it shows.
 * The markers follow the located position, the chosen fault type, the individual or unit list, and
 * an address picked on the map. Marker sets are compared as unordered "lat,lon" strings. Advancing
 * main-looper time by a minute lets the next timed location run happen, after nowhere(), atHome()
 * or place() have set what it returns. Toolbar taps, the back key and the booking button are
 * checked through Robolectric shadows.
 */
package com.code.clkj.datausermember.activity.comHome;

import android.app.AlertDialog;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.code.clkj.datausermember.R;
import com.code.clkj.datausermember.activity.BookingTestBase;
import com.code.clkj.datausermember.activity.comMessage.Actmessage;
import com.code.clkj.datausermember.activity.comMine.ActMine;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ActHomeTest extends BookingTestBase {

	/**
	 * Builds one "lat,lon" key per marker by concatenating doubles, so 29.4860 becomes "29.486".
	 * Expected sets must use that short form.
	 */
	private static Set<String> positions(Activity activity) {
		Set<String> set = new HashSet<>();
		for (Marker m : markers(activity)) set.add(m.getPosition().latitude + "," + m.getPosition().longitude);
		return set;
	}

	private static Set<String> set(String... items) {
		return new HashSet<>(Arrays.asList(items));
	}

	/**
	 * Takes the next started intent off the shadow's queue, so each call uses up one launch. If
	 * nothing was started, the null intent makes getComponent throw.
	 */
	private static String started(Activity from) {
		return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void homeShowsPositionFaultTypesAndFreeElectricians() {
		ActHome home = home();
		nowhere();// 一分钟后的定位失败了：位置与电工照旧
		shadowOf(getMainLooper()).idleFor(Duration.ofMinutes(1));
		assertTrue(texts(home).containsAll(Arrays.asList(CITY, ADDRESS, "线路维修", "开关插座", "灯具安装", "家电维修")));
		// 自己的位置与附近空闲的张、李、赵师傅；王师傅忙碌，陈师傅在北京
		assertEquals(set("29.4846,106.4823", "29.486,106.484", "29.49,106.479", "29.475,106.47"), positions(home));

		// Child 3 is the fourth fault type. Selecting it drops the marker at 29.49,106.479 and
		// leaves the user and two electricians, so three markers remain.
		click(((RecyclerView) home.findViewById(R.id.related_recyclerview)).getChildAt(3));// 家电维修
		waitUntil(() -> markers(home).size() == 3);
		assertEquals(set("29.4846,106.4823", "29.486,106.484", "29.475,106.47"), positions(home));

		// Waiting first for a unit-only label, then for the individual label to come back with the
		// unit label gone, shows the list is replaced rather than appended to.
		click(home, R.id.rbunit);
		waitUntil(() -> texts(home).contains("配电箱检修"));
		assertTrue(texts(home).containsAll(Arrays.asList("线路改造", "设备巡检")));
		assertFalse(texts(home).contains("线路维修"));
		click(home, R.id.rbindividual);
		waitUntil(() -> texts(home).contains("线路维修") && !texts(home).contains("配电箱检修"));

		click(home, R.id.toolbar_mess_iv);
		assertEquals(Actmessage.class.getName(), started(home));
		click(home, R.id.toolbar_right_iv);
		assertEquals(ActMine.class.getName(), started(home));
		// Only ACTION_DOWN is dispatched. idle() lets the exit dialog show before
		// ShadowAlertDialog reads it.
		home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("确定退出应用？", shadowOf(dialog).getMessage().toString());
	}

	@Test
	public void pickAnotherAddressByTappingTheMap() {
		ActHome home = home();
		((MapView) home.findViewById(R.id.map)).performClick();
		idle();
		// 点在原处：那里的线路维修电工（张、李师傅）与自己的位置
		waitUntil(() -> markers(home).size() == 3);

		// place() sets the coordinates that the next map pick reports, and amap.city sets its
		// city. After a minute's location run, the picked address and the one electrician there
		// must still be shown.
		place("39.9050", "116.3950");
		System.setProperty("amap.city", "北京市");
		pickAddress(home, "北京市东城区示例大街1号");
		atHome();// 人还在重庆：下一次定位不改选好的地址
		shadowOf(getMainLooper()).idleFor(Duration.ofMinutes(1));
		waitUntil(() -> markers(home).size() == 2);
		// "39.9050" parsed as a double prints as 39.905, hence the shorter keys.
		assertEquals(set("39.905,116.395", "39.91,116.4"), positions(home));// 新地址与那里的陈师傅
		assertTrue(texts(home).containsAll(Arrays.asList("北京市", "北京市东城区示例大街1号")));
	}

	@Test
	public void tapsBeforeTheFaultTypesAndAFix() {
		logIn("13800000011", "123456");
		nowhere();// 定位没有成功过
		// Port 1 on localhost refuses the connection, so the fault-type request fails and no type
		// can be selected.
		System.setProperty("api.host", "http://127.0.0.1:1");// 网络不通，故障类型没到
		ActHome home = start(ActHome.class);
		// onMapClick is called directly rather than through a view, and the picker's answer is fed
		// back with request code 11.
		home.onMapClick(new LatLng(29.4846, 106.4823));// 点地图
		// 地图在后台不绘制，信息窗还没出来，选好的地址就回来了
		shadowOf(home).receiveResult(shadowOf(home).getNextStartedActivity(), 11, new Intent().putExtra("distance", ADDRESS)
				.putExtra("address", CITY).putExtra("lat", "29.4846").putExtra("lon", "106.4823"));
		// With an address returned but no fault type loaded, booking must stop at the toast
		// instead of going on.
		click(home, R.id.yuyue);
		assertTrue(ShadowToast.showedToast("请选择故障类型"));
	}
}
