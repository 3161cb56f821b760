/*
 * Opens the search screen from the message screen and checks keyword search. The full list holds
 * ten rows. The keyword for sockets narrows it to one article, whose row opens that article's
 * detail page in a web view. A keyword with no match empties the list and shows the empty-data
 * layout.
 */
package com.code.clkj.datausermember.activity.comSearch;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.code.clkj.datausermember.AppTestBase;
import com.code.clkj.datausermember.R;
import com.code.clkj.datausermember.activity.comMessage.Actmessage;
import com.code.clkj.datausermember.comWeb.ActWeb;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class ActSearchTest extends AppTestBase {

	@Test
	public void sendSearchesByKeywordAndRowOpensArticle() {
		Actmessage msg = start(Actmessage.class);
		click(msg, R.id.toolbar_right_iv);
		ActSearch act = next(msg, ActSearch.class);
		RecyclerView list = recycler(act.findViewById(R.id.recycler_view));
		// Before any search, the list shows the first ten articles.
		waitUntil(() -> list.getAdapter().getItemCount() == 10);

		type(act, R.id.search_et, "插座");
		click(act, R.id.search_send);
		// Sending the keyword replaces the list with the single matching article, read as its
		// title and summary.
		waitUntil(() -> list.getAdapter().getItemCount() == 1);
		assertEquals(Arrays.asList("插座发烫的原因", "插头与插座接触不良、插座负载过大都会让插座发烫。发现发烫应立即停止使用并更换合格插座。"),
				texts(row(list, 0)));
		click(row(list, 0));
		ActWeb web = next(act, ActWeb.class);
		// The web view loads the detail page for the article with sinfId 2.
		assertEquals("http://203.0.113.10/app/public/sysinformMessage/getSysInformationDetail.do?sinfId=2",
				shadowOf((WebView) web.findViewById(R.id.act_web)).getLastLoadedUrl());

		type(act, R.id.search_et, "zzz");
		click(act, R.id.search_send);
		// A keyword with no matches leaves zero rows and makes the error layout visible with its
		// no-data text.
		waitUntil(() -> list.getAdapter().getItemCount() == 0);
		View empty = act.findViewById(R.id.error_layout);
		assertEquals(View.VISIBLE, empty.getVisibility());
		assertEquals(Arrays.asList("暂无数据"), texts(empty));
	}
}
