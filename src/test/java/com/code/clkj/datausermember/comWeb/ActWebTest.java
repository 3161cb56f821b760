/*
 * Checks the collect icon on an article's detail page. It starts as tiaox_k, a click turns it to
 * tiaox_s and stores article 1 on the server, and another click removes it again. A page opened
 * later shows the saved state and can undo it.
 */
package com.code.clkj.datausermember.comWeb;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.code.clkj.datausermember.AppTestBase;
import com.code.clkj.datausermember.R;
import com.code.clkj.datausermember.activity.comMessage.Actmessage;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;

import static org.junit.Assert.assertEquals;

public class ActWebTest extends AppTestBase {

	/**
	 * Drawables loaded from the same resource share one ConstantState, so comparing them tells
	 * which mipmap the icon shows. An icon with no drawable gives false.
	 */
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
	public void collectAndUncollectInOneVisitAndOnALaterVisit() {
		String museId = logIn("13800000001", "123456");
		Actmessage msg = start(Actmessage.class);
		// All ten list items must have loaded before row 0 is clicked.
		waitUntil(() -> recycler(msg.findViewById(R.id.information_content)).getAdapter().getItemCount() == 10);

		ActWeb web = firstArticle(msg);
		ImageView icon = web.findViewById(R.id.toolbar_right_iv);
		waitUntil(() -> shows(icon, R.mipmap.tiaox_k));
		click(icon);
		waitUntil(() -> shows(icon, R.mipmap.tiaox_s));
		assertEquals(Collections.singletonList("1"), server.collectionsOf(museId));
		// 同一次浏览里等到新的 mcolId，再点取消收藏，再点又收藏
		waitUntil(() -> !"".equals(ReflectionHelpers.getField(web, "mcolId")));
		click(icon);
		waitUntil(() -> shows(icon, R.mipmap.tiaox_k));
		assertEquals(Collections.emptyList(), server.collectionsOf(museId));
		click(icon);
		waitUntil(() -> shows(icon, R.mipmap.tiaox_s));
		web.finish();

		// This is a new ActWeb, so its starting icon reflects the collection stored on the server
		// rather than state kept in the finished page.
		ActWeb later = firstArticle(msg);
		ImageView icon2 = later.findViewById(R.id.toolbar_right_iv);
		waitUntil(() -> shows(icon2, R.mipmap.tiaox_s));
		click(icon2);
		waitUntil(() -> shows(icon2, R.mipmap.tiaox_k));
		assertEquals(Collections.emptyList(), server.collectionsOf(museId));
	}
}
