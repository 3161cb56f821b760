package com.code.clkj.datausermember.activity.comMineColl;

import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import com.code.clkj.datausermember.AppTestBase;
import com.code.clkj.datausermember.R;
import com.code.clkj.datausermember.activity.comMine.ActMine;
import com.code.clkj.datausermember.comWeb.ActWeb;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class ActMineCollTest extends AppTestBase {

	@Test
	public void collectedArticlesPagedAndRowOpensArticle() {
		String museId = logIn("13800000001", "123456");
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
		assertEquals("家里跳闸了怎么办", texts(row(list, 10)).get(0));

		click(row(list, 10));
		ActWeb web = next(act, ActWeb.class);
		assertEquals("http://203.0.113.10/app/public/sysinformMessage/getSysInformationDetail.do?sinfId=1",
				shadowOf((WebView) web.findViewById(R.id.act_web)).getLastLoadedUrl());
	}
}
