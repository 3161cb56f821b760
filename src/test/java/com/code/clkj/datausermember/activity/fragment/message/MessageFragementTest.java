/*
 * Walks the message tab of Actmessage against the test server. Two messages load, each with an
 * unread badge of 1, and tapping the first opens ActWeb on that message's detail URL. After the
 * page is fetched and the list resumes, the first row has lost its badge and the second keeps it.
 * Two withdrawals then add two messages, and after a pull refresh the third of four rows is the
 * only one without a badge.
 */
package com.code.clkj.datausermember.activity.fragment.message;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.code.clkj.datausermember.AppTestBase;
import com.code.clkj.datausermember.R;
import com.code.clkj.datausermember.activity.comMessage.Actmessage;
import com.code.clkj.datausermember.comWeb.ActWeb;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MessageFragementTest extends AppTestBase {

	@Test
	public void messagesWithUnreadBadgeAndMessagePage() throws Exception {
		String museId = logIn("13800000001", "123456");
		// A controller is kept, instead of using start(), so the list activity can be paused,
		// stopped and later restarted around the visit to ActWeb.
		ActivityController<Actmessage> controller = Robolectric.buildActivity(Actmessage.class).setup();
		Actmessage act = controller.get();
		click(tab(act, "消息"));
		RecyclerView list = recycler(act.findViewById(R.id.act_list_rcv));
		waitUntil(() -> list.getAdapter().getItemCount() == 2);
		View first = row(list, 0);
		assertEquals("预约须知", ((TextView) first.findViewById(R.id.message_title)).getText().toString());
		assertEquals("预约电工前需在钱包中预存保证金，订单完成后可以为师傅评价。", ((TextView) first.findViewById(R.id.message_cotent)).getText().toString());
		// Only the yyyy-MM-dd HH:mm:ss format of the time is checked, not its value.
		assertTrue(((TextView) first.findViewById(R.id.message_time)).getText().toString().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
		assertEquals("1", ((TextView) first.findViewById(R.id.messager_mess_num)).getText().toString());
		assertEquals(View.GONE, act.findViewById(R.id.toolbar_right_iv).getVisibility());
		click(first);
		ActWeb web = next(act, ActWeb.class);
		// Pausing and stopping the list here lets restart().resume() below bring it back as if
		// returning from ActWeb.
		controller.pause().stop();
		assertEquals("消息详情", ((TextView) web.findViewById(R.id.toolbar_title)).getText().toString());
		String url = shadowOf((WebView) web.findViewById(R.id.act_web)).getLastLoadedUrl();
		assertEquals("http://203.0.113.10/app/public/sysinformMessage/getMallMessageDetail.do?mmmeId=2", url);
		assertEquals(View.GONE, web.findViewById(R.id.toolbar_right_iv).getVisibility());
		// 网页由 WebView 向服务器取（Robolectric 的 WebView 不联网），地址换成 api.host；读过的消息回到列表时不再有角标
		URL page = new URL(url.replace("http://203.0.113.10", System.getProperty("api.host")));
		assertEquals(200, ((HttpURLConnection) page.openConnection()).getResponseCode());
		web.finish();
		controller.restart().resume();
		waitUntil(() -> row(list, 0).findViewById(R.id.messager_mess_num).getVisibility() == View.GONE);
		assertEquals("1", ((TextView) row(list, 1).findViewById(R.id.messager_mess_num)).getText().toString());

		// 两条新消息到来后下拉刷新：读过那条用过的行再显示未读消息时，角标又出现
		server.accountById(museId).balance = new BigDecimal("200.00");
		// Each withdraw call is expected to add one message, taking the list from two rows to
		// four.
		withdraw(museId);
		withdraw(museId);
		pull(list);
		waitUntil(() -> list.getAdapter().getItemCount() == 4);
		for (int i = 0; i < 4; i++) {
			assertEquals(i == 2 ? View.GONE : View.VISIBLE, row(list, i).findViewById(R.id.messager_mess_num).getVisibility());
		}
	}

	/**
	 * Collects the tab strip's views whose text contains title, ignoring case. found.get(0) throws
	 * IndexOutOfBoundsException when no tab matches.
	 */
	private static View tab(Actmessage act, String title) {
		ArrayList<View> found = new ArrayList<>();
		act.findViewById(R.id.pager_tabstrip).findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT);
		return found.get(0);
	}
}
