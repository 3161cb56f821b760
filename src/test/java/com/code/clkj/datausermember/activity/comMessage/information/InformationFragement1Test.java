package com.code.clkj.datausermember.activity.comMessage.information;

import android.graphics.Color;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.code.clkj.datausermember.AppTestBase;
import com.code.clkj.datausermember.R;
import com.code.clkj.datausermember.activity.comHome.ActHome;
import com.code.clkj.datausermember.activity.comMessage.Actmessage;
import com.code.clkj.datausermember.comWeb.ActWeb;

import org.junit.Test;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.Arrays;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class InformationFragement1Test extends AppTestBase {

	/**
	 * 在列表顶部向下拖再松手。Robolectric 自己跑视图动画而不调 View.onAnimationEnd()，
	 * 刷新圈转到位后这里替它调一次，SwipeRefreshLayout 才通知刷新，和真机一样。
	 */
	static void pull(RecyclerView list) throws Exception {
		SwipeRefreshLayout swipe = (SwipeRefreshLayout) list.getParent();
		long t = SystemClock.uptimeMillis();
		swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 20, 0));
		for (int y = 60; y <= 600; y += 60) {
			swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
		}
		swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 700, MotionEvent.ACTION_UP, 100, 600, 0));
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
		assertTrue(swipe.isRefreshing());
		Field circle = SwipeRefreshLayout.class.getDeclaredField("mCircleView");
		circle.setAccessible(true);
		Method animationEnd = View.class.getDeclaredMethod("onAnimationEnd");
		animationEnd.setAccessible(true);
		animationEnd.invoke(circle.get(swipe));
		idle();
	}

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

		list.scrollBy(0, 100000);
		waitUntil(() -> list.getAdapter().getItemCount() == 12);
		assertEquals("选购插线板看哪些地方", title(list, 11));
		row(list, 0);
		pull(list);
		waitUntil(() -> list.getAdapter().getItemCount() == 10);

		click(row(types, 2));
		waitUntil(() -> list.getAdapter().getItemCount() == 4);
		assertEquals(Color.BLACK, ((TextView) row(types, 2)).getCurrentTextColor());
		assertEquals("漏电保护器要定期试验", title(list, 0));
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
		String host = System.getProperty("api.host");
		System.setProperty("api.host", "http://127.0.0.1:1");
		Actmessage act = start(Actmessage.class);
		RecyclerView types = act.findViewById(R.id.information_type);
		RecyclerView list = recycler(act.findViewById(R.id.information_content));
		Thread.sleep(1000);
		idle();
		assertEquals(0, types.getAdapter().getItemCount());
		assertEquals(0, list.getAdapter().getItemCount());

		System.setProperty("api.host", host);
		pull(list);
		waitUntil(() -> types.getAdapter().getItemCount() == 3 && list.getAdapter().getItemCount() == 10);
	}
}
