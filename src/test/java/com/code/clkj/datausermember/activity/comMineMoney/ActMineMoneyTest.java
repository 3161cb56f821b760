/*
 * Checks the wallet screen's header balance, its paged list of withdrawal entries and its withdraw
 * button. count tallies how many of the screen's texts equal one string, so the test can wait
 * until more than one withdrawal row has been drawn.
 */
package com.code.clkj.datausermember.activity.comMineMoney;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.code.clkj.datausermember.AppTestBase;
import com.code.clkj.datausermember.R;
import com.code.clkj.datausermember.activity.comTixian.ActTixian;

import org.junit.Test;

import java.math.BigDecimal;

import static org.junit.Assert.assertEquals;

public class ActMineMoneyTest extends AppTestBase {

	private static long count(ActMineMoney act, String text) {
		return texts(act).stream().filter(text::equals).count();
	}

	@Test
	public void balanceEntriesPagesAndWithdrawButton() {
		String museId = logIn("13800000021", "123456");
		server.accountById(museId).balance = new BigDecimal("1250.00");
		// Eleven withdrawals take 1250.00 down to the 150.00 the header is awaited to show, and
		// they give one entry more than a first page of ten.
		for (int i = 0; i < 11; i++) {
			withdraw(museId);
		}

		ActMineMoney wallet = start(ActMineMoney.class);
		waitUntil(() -> texts(wallet).contains("150.00") && count(wallet, "提现") > 1);
		RecyclerView list = (RecyclerView) wallet.findViewById(R.id.recycler_view);
		// One header row plus the first page of ten entries.
		assertEquals(1 + 10, list.getAdapter().getItemCount());
		list.scrollBy(0, 100000);
		idle();
		// Scrolling far past the end triggers the next page, which brings the eleventh entry.
		waitUntil(() -> list.getAdapter().getItemCount() == 1 + 11);
		list.scrollBy(0, 100000);
		idle();
		assertEquals("100.00", ((TextView) list.getLayoutManager().findViewByPosition(11)
				.findViewById(R.id.act_mine_wallet_price)).getText().toString());

		// Scrolling back up brings the header, and with it the withdraw button, into view before
		// clicking it.
		list.scrollToPosition(0);
		idle();
		click(wallet, R.id.act_mine_money_head_bzj_btn);
		next(wallet, ActTixian.class);
	}
}
