/*
 * Tests the confirm screen of a booking: what it shows for the nearest electrician, the checks
 * before an order is placed, the detour to top up when the balance is too low, and opening it with
 * an address alone. The tests reach the screen through determined(), after home and nearby, and
 * compare its fields and the server's stored order.
 */
package com.code.clkj.datausermember.activity.comDetermined;

import android.app.Activity;
import android.content.Intent;

import com.code.clkj.datausermember.R;
import com.code.clkj.datausermember.activity.BookingTestBase;
import com.code.clkj.datausermember.activity.comLogin.ActRegisertDisanfang;
import com.code.clkj.datausermember.activity.comOrder.ActOrderDetail;
import com.code.clkj.datausermember.activity.comPay.ActPay;
import com.code.clkj.datausermember.widget.ShowOptionDialog;
import com.lf.tempcore.tempConfig.TempLoginConfig;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ActDeterminedTest extends BookingTestBase {

	/** 227 m at 30 km/h takes 27 s; the screen adds half an hour. */
	private static String arrival(long now) {
		// For example, now + 27000 + 1800000 ms is formatted as HH:mm, so the arrival is 30
		// minutes 27 seconds ahead.
		return "大约" + new SimpleDateFormat("HH:mm").format(new Date(now + 27000 + 30 * 60000)) + "到达";
	}

	@Test
	public void confirmAndPlaceTheOrder() {
		String museId = logIn("13800000041", "123456");
		// A balance of 100.00 covers the 50 yuan deposit, so the order goes through without the
		// top-up dialog.
		server.accountById(museId).balance = new BigDecimal("100.00");
		long before = System.currentTimeMillis();
		ActDetermined determined = determined();
		long after = System.currentTimeMillis();
		assertTrue(texts(determined).containsAll(Arrays.asList("确定预约", "张建国", "4.8", "36单", "200米", "线路维修", ADDRESS,
				"预约电工需预存保证金50元，支付成功后方可预约")));
		String arrival = text(determined, R.id.predictTime);
		// Either the start time or the end time is accepted, in case the minute turns while the
		// screens load.
		assertTrue(arrival, arrival.equals(arrival(before)) || arrival.equals(arrival(after)));

		click(determined, R.id.act_login_btn);
		waitForToast("详情地址不能为空");
		// The empty detail address is rejected before any request is sent, so the server still
		// holds no order.
		assertTrue(server.ordersOf(museId).isEmpty());

		type(determined, R.id.mordDetaileAddress_et, "3栋501");
		// 第三方登录还没绑定手机：先去绑定，不下单
		TempLoginConfig.sf_saveLogs("0");
		click(determined, R.id.act_login_btn);
		assertEquals(ActRegisertDisanfang.class.getName(), shadowOf(determined).getNextStartedActivity().getComponent().getClassName());
		// The flag is set back so that the next submit places the order.
		TempLoginConfig.sf_saveLogs("1");

		click(determined, R.id.search);
		pickAddress(determined, "春晖路2号");
		assertEquals("春晖路2号", text(determined, R.id.shangmenadress));
		type(determined, R.id.beizhu, "插座没电");
		click(determined, R.id.act_login_btn);
		waitUntil(determined::isFinishing);

		assertEquals(1, server.ordersOf(museId).size());
		StandInServer.Order order = server.ordersOf(museId).get(0);
		// The distance is compared as the integer 200, not as a string.
		assertEquals(Arrays.asList("1", "101", "11", "春晖路2号", "3栋501", "插座没电", 200),
				Arrays.asList(order.status, order.electricianId, order.faultTypeId, order.serveAddress, order.detailAddress, order.remark, order.distance));
		assertNotNull(order.expectTime);
		Intent detail = shadowOf(determined).getNextStartedActivity();
		assertEquals(ActOrderDetail.class.getName(), detail.getComponent().getClassName());
		// The screen finishes and opens the new order's detail with the server's mordId.
		assertEquals(order.mordId, detail.getStringExtra("mordId"));
	}

	@Test
	public void tooLittleDepositLeadsToTopUp() {
		String museId = logIn("13800000042", "123456");
		// No balance is set here, so the 50 yuan deposit cannot be paid from the account.
		ActDetermined determined = determined();
		type(determined, R.id.mordDetaileAddress_et, "3栋501");
		click(determined, R.id.act_login_btn);
		waitUntil(() -> ShadowDialog.getLatestDialog() instanceof ShowOptionDialog);
		ShowOptionDialog dialog = (ShowOptionDialog) ShadowDialog.getLatestDialog();
		assertTrue(texts(dialog.getWindow().getDecorView()).contains("余额不足请支付保证金50元,支付成功后方可预约"));
		assertTrue(server.ordersOf(museId).isEmpty());

		click(dialog.findViewById(R.id.rghtn_queding));
		ActPay pay = next(determined, ActPay.class);
		assertTrue(texts(pay).contains("充值"));
	}

	@Test
	public void opensWithAnAddressAlone() {
		// A bare activity stands in for the caller, so only the address is passed in.
		Activity from = Robolectric.buildActivity(Activity.class).setup().get();
		ActDetermined.startActivityIntent(from, ADDRESS);
		ActDetermined determined = next(from, ActDetermined.class);
		waitUntil(() -> texts(determined).contains("预约电工需预存保证金50元，支付成功后方可预约"));
	}
}
