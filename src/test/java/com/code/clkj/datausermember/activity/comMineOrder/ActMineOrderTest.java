/*
 * Exercises the my-orders screen, a view pager of four tabs whose pages are fragments holding a
 * RecyclerView. list reaches a tab's RecyclerView through the pager adapter, and rows reads each
 * laid-out row as its list of texts. drag sends a synthetic swipe to a view. One test seeds orders
 * in four states, checks which tabs list each one, switches tabs by swipe and by the tab buttons,
 * refreshes by pulling, and opens an order's detail. The other test checks that scrolling to the
 * end of a list loads the second page exactly once.
 */
package com.code.clkj.datausermember.activity.comMineOrder;

import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.code.clkj.datausermember.AppTestBase;
import com.code.clkj.datausermember.R;
import com.code.clkj.datausermember.activity.comMine.ActMine;
import com.code.clkj.datausermember.activity.comOrder.ActOrderDetail;
import com.code.clkj.datausermember.holder.AdapterActHomeFragment;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A tall screen, so that every row of a list is laid out. */
@Config(qualifiers = "h1000dp")
public class ActMineOrderTest extends AppTestBase {

	/** The rows the list of a tab shows, each as its texts. */
	public static List<List<String>> rows(ActMineOrder screen, int tab) {
		RecyclerView list = list(screen, tab);
		List<List<String>> rows = new ArrayList<>();
		// Only rows attached as children are read, which is why the class asks for a tall screen:
		// rows scrolled out of view would be missed.
		for (int i = 0; i < list.getChildCount(); i++) rows.add(texts(list.getChildAt(i)));
		return rows;
	}

	/** The list of a tab's page. */
	public static RecyclerView list(ActMineOrder screen, int tab) {
		// getItem returns the tab's fragment and getView its root view, which is null until that
		// fragment's view has been created.
		return recycler(((AdapterActHomeFragment) ((ViewPager) screen.findViewById(R.id.act_home_index_vp)).getAdapter()).getItem(tab).getView());
	}

	/** A finger moving from (x1, y1) to (x2, y2) over the view. */
	static void drag(View view, float x1, float y1, float x2, float y2) {
		// Every event shares down time t. The ten moves step evenly, 10 ms apart: a drag from x
		// 300 to 20 moves 28 px per step, passing 272, 244 and so on down to 20.
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1, y1, 0));
		for (int i = 1; i <= 10; i++) {
			view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10, 0));
		}
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x2, y2, 0));
		// Up comes 10 ms after the last move. Advancing the main looper two seconds then lets the
		// pager finish settling before the caller asserts.
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
	}

	@Test
	public void myOrdersListsEachTabSwitchesRefreshesAndOpensDetail() throws Exception {
		String museId = logIn("13800000001", "123456");
		// An order that is placed and then set to status "5" later shows in tab 1 with the
		// start-of-service label.
		server.order(placeOrder(museId, "102", "12")).status = "5";// 师傅已开始服务
		String waiting = placeOrder(museId, "101", "11");
		String done = placeOrder(museId, "102", "12");
		server.finishOrder(done);
		String cancelled = placeOrder(museId, "101", "13");
		// This update call, made with the user's credentials, puts the order into the cancelled
		// state that the list shows later.
		post("/app/private/user/updateOrder.do", "museId", museId, "musePwd", "123456", "mordId", cancelled);

		ActMine mine = start(ActMine.class);
		click(mine, R.id.act_mine_order_layout);
		ActMineOrder screen = next(mine, ActMineOrder.class);
		// Four orders: tab 0 lists all of them, tab 1 lists the waiting and the started ones, tab
		// 2 the finished one and tab 3 the cancelled one.
		waitUntil(() -> rows(screen, 0).size() == 4 && rows(screen, 1).size() == 2 && rows(screen, 2).size() == 1 && rows(screen, 3).size() == 1);
		// Newest first: the cancelled order was placed last, so it heads the all tab, followed by
		// the finished order and then the waiting one.
		assertEquals(Arrays.asList("灯具安装", "已取消", "订单号：", server.order(cancelled).number, "服务地址：", "南坪街道3栋2单元",
				"预约时间：", "2025-06-01 10:00:00"), rows(screen, 0).get(0));
		assertEquals("去评价", rows(screen, 0).get(1).get(1));
		assertEquals("待接单", rows(screen, 0).get(2).get(1));
		assertEquals(server.order(waiting).number, rows(screen, 1).get(0).get(3));
		assertEquals("开始服务", rows(screen, 1).get(1).get(1));
		assertEquals("开关插座", rows(screen, 2).get(0).get(0));

		ViewPager pager = screen.findViewById(R.id.act_home_index_vp);
		// Swiping 280 px to the left moves the pager from tab 0 to tab 1, and the label of that
		// tab turns black.
		drag(pager, 300, 200, 20, 200);
		assertEquals(1, pager.getCurrentItem());
		assertEquals(screen.getResources().getColor(R.color.black), ((TextView) screen.findViewById(R.id.zhixing_tv)).getCurrentTextColor());
		click(screen, R.id.liuyan_ly);
		assertEquals(3, pager.getCurrentItem());
		click(screen, R.id.dongtai_ly);
		assertEquals(0, pager.getCurrentItem());

		// An order placed after the lists loaded appears only once the all list is pulled to
		// refresh, and it then appears at the top.
		String later = placeOrder(museId, "102", "11");
		RecyclerView all = list(screen, 0);
		pull(all);
		waitUntil(() -> rows(screen, 0).size() == 5);
		assertEquals(server.order(later).number, rows(screen, 0).get(0).get(3));

		// After the refresh, the new order pushes the waiting order from position 2 to position 3,
		// so child 3 opens its detail.
		click(all.getChildAt(3));
		ActOrderDetail detail = next(screen, ActOrderDetail.class);
		waitUntil(() -> texts(detail).contains(server.order(waiting).number));
		assertTrue(texts(detail).containsAll(Arrays.asList("待接单", "取消订单", "张建国", "线路维修")));
	}

	@Test
	public void scrollingToTheEndLoadsTheNextPageOnce() {
		String museId = logIn("13800000002", "123456");
		// Eleven orders set to status "9", one more than a page of ten. Both the all tab (0) and
		// the cancelled tab (3) hold all eleven, so each tab needs one extra load.
		for (int i = 0; i < 11; i++) server.order(placeOrder(museId, "101", "11")).status = "9";
		ActMine mine = start(ActMine.class);
		click(mine, R.id.act_mine_order_layout);
		ActMineOrder screen = next(mine, ActMineOrder.class);
		for (int tab : new int[] {0, 3}) {
			RecyclerView list = list(screen, tab);
			waitUntil(() -> list.getAdapter().getItemCount() == 10);
			list.scrollBy(0, 100000);
			waitUntil(() -> list.getAdapter().getItemCount() > 10);
			// A count of exactly 11, not more, shows the end-of-list load ran once rather than
			// fetching the second page again.
			assertEquals(11, list.getAdapter().getItemCount());
		}
	}
}
