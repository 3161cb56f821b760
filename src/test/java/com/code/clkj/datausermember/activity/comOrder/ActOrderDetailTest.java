/*
 * Checks the order detail screen. The first test books through the confirm screen, which finishes
 * and opens the detail of the new order. The detail shows the electrician, the user and the
 * address, and its cancel button sets the order to status "9"; the my-orders screen then lists it
 * under tab 3 and not tab 1. tab reads a tab's texts through the pager adapter. The second test
 * checks that the phone icon calls the electrician only once the call permission has been granted.
 */
package com.code.clkj.datausermember.activity.comOrder;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.code.clkj.datausermember.R;
import com.code.clkj.datausermember.activity.BookingTestBase;
import com.code.clkj.datausermember.activity.comDetermined.ActDetermined;
import com.code.clkj.datausermember.activity.comMineOrder.ActMineOrder;
import com.code.clkj.datausermember.holder.AdapterActHomeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ActOrderDetailTest extends BookingTestBase {

	private static List<String> tab(ActMineOrder orders, int position) {
		// The tab's fragment view must exist, which is why the test switches to tab 3 before
		// reading it.
		ViewPager pager = orders.findViewById(R.id.act_home_index_vp);
		return texts(((AdapterActHomeFragment) pager.getAdapter()).getItem(position).getView());
	}

	@Test
	public void orderDetailShowsTheNewOrderAndCancelsIt() {
		String museId = logIn("13800000051", "123456");
		server.accountById(museId).balance = new BigDecimal("100.00");
		ActDetermined determined = determined();
		type(determined, R.id.mordDetaileAddress_et, "3栋501");
		type(determined, R.id.beizhu, "插座没电");
		click(determined, R.id.act_login_btn);
		// Submitting finishes the confirm screen, and the detail of the new order is the next
		// screen it started.
		waitUntil(determined::isFinishing);
		ActOrderDetail detail = next(determined, ActOrderDetail.class);
		// The account's first order is the one just booked, and its number is what the detail
		// shows.
		StandInServer.Order order = server.ordersOf(museId).get(0);
		waitUntil(() -> texts(detail).contains(order.number));
		assertTrue(texts(detail).containsAll(Arrays.asList("待接单", "预计到达", order.expectTime, "张建国", "4.8", "37单", "距我200米",
				"用户0051", "13800000051", "线路维修", ADDRESS + "3栋501", "插座没电", order.createTime, "取消订单")));

		// Cancelling closes the detail, and the server records status "9".
		click(detail, R.id.act_order_detail_btn);
		waitUntil(detail::isFinishing);
		assertEquals("9", server.order(order.mordId).status);
		ActMineOrder orders = start(ActMineOrder.class);
		click(orders, R.id.liuyan_ly);
		waitUntil(() -> tab(orders, 3).containsAll(Arrays.asList(order.number, "已取消")));
		assertFalse(tab(orders, 1).contains(order.number));
	}

	@Test
	public void phoneIconCallsTheElectricianOnlyWithThePermission() {
		String mordId = placeOrder(logIn("13800000052", "123456"), "101", "11");
		ActOrderDetail detail = Robolectric.buildActivity(ActOrderDetail.class,
				new Intent().putExtra("mordId", mordId).putExtra("status", "1")).setup().get();
		waitUntil(() -> texts(detail).contains("张建国"));
		click(detail, R.id.call_phone);
		// Without the CALL_PHONE permission, tapping the icon starts nothing.
		assertNoScreenOpened(detail);

		shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
		click(detail, R.id.call_phone);
		Intent call = shadowOf(detail).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		// With the permission granted, the screen calls the electrician's number directly with
		// ACTION_CALL instead of opening the dialer.
		assertEquals("tel:13900000101", call.getDataString());
	}
}
