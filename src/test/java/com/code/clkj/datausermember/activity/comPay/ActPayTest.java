/*
 * Covers the pay screen in two uses. The first is a wallet top-up through Alipay: validation
 * toasts, a failed payment, a "8000" pending result, a report lost to a dead network and then a
 * successful report that credits 100.00 and adds an income row. The second is a membership order
 * paid through WeChat, where the app learns of success from a saved flag when it comes back to the
 * foreground.
 */
package com.code.clkj.datausermember.activity.comPay;

import android.content.Intent;
import android.view.View;

import com.code.clkj.datausermember.AppTestBase;
import com.code.clkj.datausermember.R;
import com.code.clkj.datausermember.action.TempAction;
import com.code.clkj.datausermember.activity.comMineMoney.ActMineMoney;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.math.BigDecimal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ActPayTest extends AppTestBase {

	@Test
	public void topUpFromWallet() {
		String museId = logIn("13800000011", "123456");
		// 先有一笔没有订单号的提现，充值后刷新时新的收入行仍显示订单号
		server.accountById(museId).balance = new BigDecimal("100.00");
		// Withdrawing all 100.00 leaves a 0.00 balance and one withdrawal row for the wallet to
		// show.
		withdraw(museId);
		ActivityController<ActMineMoney> wallet = Robolectric.buildActivity(ActMineMoney.class).setup();
		waitUntil(() -> texts(wallet.get()).contains("0.00") && texts(wallet.get()).contains("100.00"));
		click(wallet.get(), R.id.act_mine_money_head_go);
		ActPay pay = next(wallet.get(), ActPay.class);
		assertTrue(texts(pay).contains("充值"));
		assertEquals(View.VISIBLE, pay.findViewById(R.id.jine).getVisibility());

		// Validation comes in order: the amount first, then the payment method, and only then the
		// payment itself.
		click(pay, R.id.act_pay_fukuan_btn);
		waitForToast("金额不能为空");
		type(pay, R.id.czmoney, "100");
		click(pay, R.id.act_pay_fukuan_btn);
		waitForToast("请选择支付方式");
		click(pay, R.id.act_pay_zhifubao_frame);
		click(pay, R.id.act_pay_fukuan_btn);
		// Paying before any Alipay result is fed in fails, credits nothing and leaves the screen
		// open.
		waitForToast("支付失败");
		assertEquals(new BigDecimal("0.00"), server.balance(museId));
		assertFalse(pay.isFinishing());

		// Result "8000" means the payment is still being confirmed, so nothing is credited yet.
		alipayResult(pay, "8000");
		waitForToast("支付结果确认中");
		assertEquals(new BigDecimal("0.00"), server.balance(museId));
		// 付款后报告结果时断网：提示出错，再报告一次才入账
		System.setProperty("api.host", "http://127.0.0.1:1");
		alipayResult(pay, "9000");
		waitForToast("网络连接失败，请检查网络");
		System.setProperty("api.host", "http://127.0.0.1:" + server.port());
		// Reporting the same "9000" result again against the real port credits the account once.
		alipayResult(pay, "9000");
		waitForToast("支付成功");
		waitUntil(pay::isFinishing);
		assertEquals(new BigDecimal("100.00"), server.balance(museId));

		// Restarting the wallet reloads it, so the new balance and the top-up's income row appear.
		wallet.pause().stop().restart().start().resume();
		waitUntil(() -> texts(wallet.get()).contains("100.00") && texts(wallet.get()).contains("收入"));
		assertTrue(texts(wallet.get()).stream().anyMatch(t -> t.startsWith("订单号: CZ")));
	}

	@Test
	public void membershipPaidByWeChat() {
		String museId = logIn("13800000012", "123456");
		// The membership order is created through the app's own remote API and blocked on, so the
		// test gets a real order number to pay.
		String number = TempRemoteApiFactory.createRemoteApi(TempAction.class)
				.createMemberLevelOrder(museId, "123456", "2", "198").toBlocking().first().getResult().getMlorOrderNumber();
		ActivityController<ActPay> pay = Robolectric.buildActivity(ActPay.class, new Intent(RuntimeEnvironment.getApplication(), ActPay.class)
				.putExtra("KEY_GOODS_OREDER", number).putExtra("KEY_GOODS_PRICE", "198").putExtra("KEY_GOODS_TITLE", "会员购买")).setup();
		click(pay.get(), R.id.act_pay_weixin_frame);
		click(pay.get(), R.id.act_pay_fukuan_btn);
		// 微信付款成功后，支付封装库的回调页记下标记，用户回到支付页
		TempLoginConfig.sf_savePayWeixin("2");
		// Returning to the foreground makes the pay screen read the flag, confirm the order and
		// finish, which grants level "2".
		pay.pause().stop().restart().start().resume();
		waitUntil(pay.get()::isFinishing);
		assertEquals("2", server.accountById(museId).vipLevelId);
	}
}
