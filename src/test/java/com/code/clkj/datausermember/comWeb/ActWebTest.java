package com.code.clkj.datausermember.comWeb;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.code.clkj.datausermember.AppTestBase;
import com.code.clkj.datausermember.R;
import com.code.clkj.datausermember.activity.comMessage.Actmessage;
import com.code.clkj.datausermember.activity.comMine.ActMine;
import com.code.clkj.datausermember.activity.comMineVip.ActMineVip;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class ActWebTest extends AppTestBase {

	private static boolean shows(ImageView icon, int res) {
		Drawable d = icon.getDrawable();
		return d != null && d.getConstantState() == icon.getResources().getDrawable(res, null).getConstantState();
	}

	/** 资讯列表第一条（家里跳闸了怎么办，sinfId 1）的详情页 */
	private static ActWeb firstArticle(Actmessage msg) {
		click(row(msg.findViewById(R.id.information_content), 0));
		return next(msg, ActWeb.class);
	}

	@Test
	public void collectThenUncollectOnALaterVisit() {
		String museId = logIn("13800000001", "123456");
		Actmessage msg = start(Actmessage.class);
		waitUntil(() -> recycler(msg.findViewById(R.id.information_content)).getAdapter().getItemCount() == 10);

		ActWeb web = firstArticle(msg);
		ImageView icon = web.findViewById(R.id.toolbar_right_iv);
		waitUntil(() -> shows(icon, R.mipmap.tiaox_k));
		click(icon);
		waitUntil(() -> shows(icon, R.mipmap.tiaox_s));
		assertEquals(Collections.singletonList("1"), server.collectionsOf(museId));
		web.finish();

		ActWeb later = firstArticle(msg);
		ImageView icon2 = later.findViewById(R.id.toolbar_right_iv);
		waitUntil(() -> shows(icon2, R.mipmap.tiaox_s));
		click(icon2);
		waitUntil(() -> shows(icon2, R.mipmap.tiaox_k));
		assertEquals(Collections.emptyList(), server.collectionsOf(museId));
	}

	@Test
	public void membershipLevelPage() {
		logIn("13800000001", "123456");
		ActMine mine = start(ActMine.class);
		click(mine, R.id.act_mine_vip_layout);
		ActMineVip vip = next(mine, ActMineVip.class);
		waitUntil(() -> recycler(vip.findViewById(R.id.act_mine_vip_rcv)).getAdapter().getItemCount() == 3);
		click(row(vip.findViewById(R.id.act_mine_vip_rcv), 1));
		ActWeb web = next(vip, ActWeb.class);
		assertEquals("会员详情", ((TextView) web.findViewById(R.id.toolbar_title)).getText().toString());
		assertEquals("http://203.0.113.10/app/public/user/getMemberLevelDetail.do?mlevId=2",
				shadowOf((WebView) web.findViewById(R.id.act_web)).getLastLoadedUrl());
		assertEquals(View.GONE, web.findViewById(R.id.toolbar_right_iv).getVisibility());
	}
}
