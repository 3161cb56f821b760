/*
 * Drives the withdrawal screen against the test server. A request within the balance is sent,
 * confirmed by toast and deducted, and then the screen closes. An amount below 100, or one that is
 * not a number, is refused on screen and the screen stays open. An amount above the balance shows
 * the server's message and leaves the balance untouched.
 */
package com.code.clkj.datausermember.activity.comTixian;

import com.code.clkj.datausermember.AppTestBase;
import com.code.clkj.datausermember.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ActTixianTest extends AppTestBase {

	@Test
	public void withdrawWithinBalance() {
		String museId = logIn("13800000031", "123456");
		// The balance is set straight on the server's account, so withdrawing 120 of 150.00 leaves
		// 30.00.
		server.accountById(museId).balance = new BigDecimal("150.00");
		ActTixian act = start(ActTixian.class);
		assertTrue(texts(act).contains("提现"));
		type(act, R.id.mwapPrice, "120");
		type(act, R.id.mwapAccountName, "张三");
		type(act, R.id.mwapAccountNumber, "6222000011112222");
		type(act, R.id.mwapOpenBank, "建设银行");
		click(act, R.id.act_login_btn);
		waitForToast("提现申请已提交");
		waitUntil(act::isFinishing);
		assertEquals(new BigDecimal("30.00"), server.balance(museId));
	}

	@Test
	public void amountUnder100OrNotANumberIsRefusedOnScreen() {
		logIn("13800000032", "123456");
		ActTixian act = start(ActTixian.class);
		type(act, R.id.mwapPrice, "99.99");
		click(act, R.id.act_login_btn);
		waitForToast("提现金额不能小于100元");
		// The looper runs before the second entry. The count of two below then shows that the
		// non-numeric amount also produced a toast, with the same text as the first.
		idle();
		type(act, R.id.mwapPrice, "一百");
		click(act, R.id.act_login_btn);
		assertEquals(2, ShadowToast.shownToastCount());
		assertEquals("提现金额不能小于100元", ShadowToast.getTextOfLatestToast());
		assertFalse(act.isFinishing());
	}

	@Test
	public void moreThanTheBalanceShowsTheServersMsgAndStays() {
		String museId = logIn("13800000033", "123456");
		server.accountById(museId).balance = new BigDecimal("150.00");
		ActTixian act = start(ActTixian.class);
		type(act, R.id.mwapPrice, "200");
		type(act, R.id.mwapAccountNumber, "6222000011112222");
		click(act, R.id.act_login_btn);
		waitForToast("余额不足，当前余额150.00元");
		assertFalse(act.isFinishing());
		// The balance is unchanged, so the refused request deducted nothing.
		assertEquals(new BigDecimal("150.00"), server.balance(museId));
	}
}
