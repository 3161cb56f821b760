/*
 * Buys a gold membership from start to finish. The membership screen lists three levels. Buying
 * with none chosen shows a toast, and tapping a row opens its web detail. Checking the second
 * level opens the pay screen with the amount field hidden. Paying by Alipay first fails and then
 * succeeds once a "9000" result is fed in. The account then holds level "2", and after a restart
 * the screen shows 365 days remaining.
 */
package com.code.clkj.datausermember.activity.comMineVip;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.code.clkj.datausermember.AppTestBase;
import com.code.clkj.datausermember.R;
import com.code.clkj.datausermember.activity.comPay.ActPay;
import com.code.clkj.datausermember.comWeb.ActWeb;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.Arrays;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ActMineVipTest extends AppTestBase {

	@Test
	public void buyGoldMembership() throws Exception {
		String museId = logIn("13800000041", "123456");
		// The controller is kept so the same screen can be paused and resumed at the end to reload
		// its data.
		ActivityController<ActMineVip> vip = Robolectric.buildActivity(ActMineVip.class).setup();
		ActMineVip act = vip.get();
		RecyclerView list = (RecyclerView) act.findViewById(R.id.act_mine_vip_rcv);
		// The screen starts with zero days remaining and three level rows.
		waitUntil(() -> texts(act).contains("剩余0天") && list.getChildCount() == 3);
		assertTrue(texts(act).containsAll(Arrays.asList("98元/年", "198元/年", "398元/年")));

		click(act, R.id.act_mine_vip_ok_text);
		waitForToast("请选择购买会员");

		// Tapping a row's body opens the web page for that level, here level 1, rather than
		// selecting it.
		click(list.getChildAt(0));
		Intent web = shadowOf(act).getNextStartedActivity();
		assertEquals(ActWeb.class.getName(), web.getComponent().getClassName());
		assertTrue(web.getStringExtra("url").endsWith("getMemberLevelDetail.do?mlevId=1"));

		// Only the row's check box selects the level; this selects the second row, the level the
		// account ends up holding.
		list.getChildAt(1).findViewById(R.id.act_mine_vip_item_check).performClick();
		idle();
		click(act, R.id.act_mine_vip_ok_text);
		waitUntil(() -> shadowOf(act).peekNextStartedActivity() != null);
		ActPay pay = next(act, ActPay.class);
		assertEquals("会员购买", pay.getIntent().getStringExtra("KEY_GOODS_TITLE"));
		assertTrue(pay.getIntent().getStringExtra("KEY_GOODS_OREDER").contains("g"));
		assertEquals(View.GONE, pay.findViewById(R.id.jine).getVisibility());

		click(pay, R.id.act_pay_zhifubao_frame);
		// 会员单直接用打开时取到的支付宝商家信息支付：等它到达
		Field helper = ActPay.class.getDeclaredField("tempAliPayHelper");
		helper.setAccessible(true);
		waitUntil(() -> {
			try {
				// Reading a private field throws the checked IllegalAccessException, which the
				// lambda cannot throw, so it is rethrown as an AssertionError.
				return helper.get(pay) != null;
			} catch (IllegalAccessException e) {
				throw new AssertionError(e);
			}
		});
		// Paying before any Alipay result is fed in fails and grants nothing, so vipUntil stays 0.
		click(pay, R.id.act_pay_fukuan_btn);
		waitForToast("支付失败");
		StandInServer.Account account = server.accountById(museId);
		assertEquals(0, account.vipUntil);

		alipayResult(pay, "9000");
		waitForToast("支付成功");
		waitUntil(pay::isFinishing);
		assertEquals("2", account.vipLevelId);

		// Cycling the kept controller through restart makes the membership screen fetch its data
		// again and show the new 365 days.
		vip.pause().stop().restart().start().resume();
		waitUntil(() -> texts(act).contains("剩余365天"));
	}
}
