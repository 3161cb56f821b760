/*
 * Tests the information feed in the message screen. It covers categories, pages of ten that grow
 * on scroll, and a pull that resets to the first page. It also covers switching category with a
 * highlighted label and a new-item mark, and opening an article in the web screen with the
 * article's id in the URL. A second test points api.host at a local HTTP server that answers 500
 * to everything, then restores it, to show that a pull also reloads categories that failed the
 * first time.
 */
package com.code.clkj.datausermember.activity.comMessage.information;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.code.clkj.datausermember.AppTestBase;
import com.code.clkj.datausermember.R;
import com.code.clkj.datausermember.activity.comHome.ActHome;
import com.code.clkj.datausermember.activity.comMessage.Actmessage;
import com.code.clkj.datausermember.comWeb.ActWeb;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class InformationFragement1Test extends AppTestBase {

	/**
	 * Reads the title TextView inside the row at that adapter position.
	 */
	static String title(RecyclerView list, int position) {
		return ((TextView) row(list, position).findViewById(R.id.information_title)).getText().toString();
	}

	@Test
	public void categoriesArticlesPagesAndArticlePage() throws Exception {
		logIn("13800000001", "123456");
		ActHome home = start(ActHome.class);
		click(home, R.id.toolbar_mess_iv);
		Actmessage act = next(home, Actmessage.class);
		RecyclerView types = act.findViewById(R.id.information_type);
		RecyclerView list = recycler(act.findViewById(R.id.information_content));
		waitUntil(() -> list.getAdapter().getItemCount() == 10);
		assertEquals(Arrays.asList("用电常识", "行业动态", "安全知识"), texts(types));
		assertEquals("家里跳闸了怎么办", title(list, 0));

		// Scrolling far past the end asks for the next page. The count going from 10 to 12 means
		// page two held two articles.
		list.scrollBy(0, 100000);
		waitUntil(() -> list.getAdapter().getItemCount() == 12);
		assertEquals("选购插线板看哪些地方", title(list, 11));
		row(list, 0);
		pull(list);
		// The pull reloads page one, so the count drops back to 10 instead of staying at 12.
		waitUntil(() -> list.getAdapter().getItemCount() == 10);

		click(row(types, 2));
		waitUntil(() -> list.getAdapter().getItemCount() == 4);
		// The selected category's label turns black.
		assertEquals(Color.BLACK, ((TextView) row(types, 2)).getCurrentTextColor());
		assertEquals("漏电保护器要定期试验", title(list, 0));
		// Only the first article in this category shows the new mark.
		assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.img_new).getVisibility());
		assertEquals(View.GONE, row(list, 1).findViewById(R.id.img_new).getVisibility());

		click(row(list, 0));
		ActWeb web = next(act, ActWeb.class);
		assertEquals("资讯详情", ((TextView) web.findViewById(R.id.toolbar_title)).getText().toString());
		assertEquals("http://203.0.113.10/app/public/sysinformMessage/getSysInformationDetail.do?sinfId=8",
				shadowOf((WebView) web.findViewById(R.id.act_web)).getLastLoadedUrl());
	}

	@Test
	public void categoriesFailedAtFirstAreFetchedAgainOnPull() throws Exception {
		// 起初服务器出错：每个请求都答 500
		List<String> refused = new CopyOnWriteArrayList<>();
		// Port 0 lets the system choose a free port, read back through getAddress().getPort().
		HttpServer failing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		failing.createContext("/", exchange -> {
			// Recording each refused path lets the test wait until the category request has really
			// failed.
			refused.add(exchange.getRequestURI().getPath());
			// A length of -1 sends the 500 status with no body.
			exchange.sendResponseHeaders(500, -1);
			exchange.close();
		});
		failing.start();
		// The current host is saved so it can be restored before the pull.
		String host = System.getProperty("api.host");
		System.setProperty("api.host", "http://127.0.0.1:" + failing.getAddress().getPort());
		Actmessage act = start(Actmessage.class);
		RecyclerView types = act.findViewById(R.id.information_type);
		RecyclerView list = recycler(act.findViewById(R.id.information_content));
		waitUntil(() -> refused.contains("/app/public/sysinformMessage/getSysTypeList.do"));
		assertEquals(0, types.getAdapter().getItemCount());
		assertEquals(0, list.getAdapter().getItemCount());

		System.setProperty("api.host", host);
		pull(list);
		waitUntil(() -> types.getAdapter().getItemCount() == 3 && list.getAdapter().getItemCount() == 10);
		failing.stop(0);
	}
}
