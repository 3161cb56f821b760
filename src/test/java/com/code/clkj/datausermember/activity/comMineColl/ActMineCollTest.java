/*
 * Tests the collections list. Eleven articles are collected through the private API, giving a
 * first page of ten and an eleventh on scroll, and tapping a row opens that article in the web
 * screen. A second test uses a local server whose reply is rebuilt from a shared array on every
 * request. It checks that a row rebound with an empty name and content shows no leftover text.
 */
package com.code.clkj.datausermember.activity.comMineColl;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import com.code.clkj.datausermember.AppTestBase;
import com.code.clkj.datausermember.R;
import com.code.clkj.datausermember.activity.comMine.ActMine;
import com.code.clkj.datausermember.comWeb.ActWeb;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class ActMineCollTest extends AppTestBase {

	@Test
	public void collectedArticlesPagedAndRowOpensArticle() {
		String museId = logIn("13800000001", "123456");
		// Ids 1 to 11 are one more than the page size of ten, so exactly one item arrives on the
		// second page.
		for (int sinfId = 1; sinfId <= 11; sinfId++) {
			post("/app/private/sysinformMessage/saveMemberCollection.do", "museId", museId, "musePwd", "123456", "sinfId", String.valueOf(sinfId));
		}
		ActMine mine = start(ActMine.class);
		click(mine, R.id.act_mine_coll_layout);
		ActMineColl act = next(mine, ActMineColl.class);
		RecyclerView list = recycler(act.findViewById(R.id.frag_exe_list_layout_rcv));
		waitUntil(() -> list.getAdapter().getItemCount() == 10);
		assertEquals("雷雨天气用电注意事项", texts(row(list, 0)).get(0));

		list.scrollBy(0, 100000);
		waitUntil(() -> list.getAdapter().getItemCount() == 11);
		// Row 10 opens sinfId=1, the first article collected, so the list runs from the latest
		// collection back.
		assertEquals("家里跳闸了怎么办", texts(row(list, 10)).get(0));

		click(row(list, 10));
		ActWeb web = next(act, ActWeb.class);
		assertEquals("http://203.0.113.10/app/public/sysinformMessage/getSysInformationDetail.do?sinfId=1",
				shadowOf((WebView) web.findViewById(R.id.act_web)).getLastLoadedUrl());
	}

	@Test
	public void rowOfAnItemWithoutNameOrContentKeepsNoOldText() throws Exception {
		// 一个服务器答出收藏条目：先有标题和内容，刷新后两者都为空
		String[] item = {"家里跳闸了怎么办", "先关掉大功率电器。"};
		HttpServer other = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		other.createContext("/", exchange -> {
			byte[] body = ("{\"flag\":1,\"msg\":\"\",\"result\":{\"totalCount\":\"1\",\"data\":[{\"sinfId\":\"1\",\"sinfName\":\""
					+ item[0] + "\",\"sinfContent\":\"" + item[1] + "\",\"sinfImage\":\"\"}]}}").getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		other.start();
		System.setProperty("api.host", "http://127.0.0.1:" + other.getAddress().getPort());
		ActMineColl act = start(ActMineColl.class);
		RecyclerView list = recycler(act.findViewById(R.id.frag_exe_list_layout_rcv));
		waitUntil(() -> list.getAdapter().getItemCount() == 1);
		assertEquals(Arrays.asList("家里跳闸了怎么办", "先关掉大功率电器。"), texts(row(list, 0)));

		item[0] = "";
		item[1] = "";
		pull(list);
		// The count stays at 1 across the refresh, so the wait is on the refresh spinner ending
		// instead.
		waitUntil(() -> !((SwipeRefreshLayout) list.getParent()).isRefreshing());
		// An empty list means neither the old title nor the old content remains in the row.
		assertEquals(Collections.emptyList(), texts(row(list, 0)));
		other.stop(0);
	}
}
