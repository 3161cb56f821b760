package com.code.clkj.datausermember.activity.comPay;

import android.view.View;

import com.code.clkj.datausermember.AppTestBase;
import com.code.clkj.datausermember.R;
import com.code.clkj.datausermember.activity.comMineMoney.ActMineMoney;

import org.junit.Test;
import org.robolectric.Robolectric;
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
		withdraw(museId);
		ActivityController<ActMineMoney> wallet = Robolectric.buildActivity(ActMineMoney.class).setup();
		waitUntil(() -> texts(wallet.get()).contains("0.00") && texts(wallet.get()).contains("100.00"));
		click(wallet.get(), R.id.act_mine_money_head_go);
		ActPay pay = next(wallet.get(), ActPay.class);
		assertTrue(texts(pay).contains("充值"));
		assertEquals(View.VISIBLE, pay.findViewById(R.id.jine).getVisibility());

		click(pay, R.id.act_pay_fukuan_btn);
		waitForToast("金额不能为空");
		type(pay, R.id.czmoney, "100");
		click(pay, R.id.act_pay_fukuan_btn);
		waitForToast("请选择支付方式");
		click(pay, R.id.act_pay_zhifubao_frame);
		click(pay, R.id.act_pay_fukuan_btn);
		waitForToast("支付失败");
		assertEquals(new BigDecimal("0.00"), server.balance(museId));
		assertFalse(pay.isFinishing());

		alipayResult(pay, "8000");
		waitForToast("支付结果确认中");
		assertEquals(new BigDecimal("0.00"), server.balance(museId));
		alipayResult(pay, "9000");
		waitForToast("支付成功");
		waitUntil(pay::isFinishing);
		assertEquals(new BigDecimal("100.00"), server.balance(museId));

		wallet.pause().stop().restart().start().resume();
		waitUntil(() -> texts(wallet.get()).contains("100.00") && texts(wallet.get()).contains("收入"));
		assertTrue(texts(wallet.get()).stream().anyMatch(t -> t.startsWith("订单号: CZ")));
	}
}
