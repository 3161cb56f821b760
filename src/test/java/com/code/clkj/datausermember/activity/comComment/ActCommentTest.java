package com.code.clkj.datausermember.activity.comComment;

import android.content.Intent;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.code.clkj.datausermember.AppTestBase;
import com.code.clkj.datausermember.R;
import com.code.clkj.datausermember.activity.comMine.ActMine;
import com.code.clkj.datausermember.activity.comMineOrder.ActMineOrder;
import com.code.clkj.datausermember.activity.comNearby.ActNearby;
import com.code.clkj.datausermember.activity.comOrder.ActOrderDetail;
import com.google.gson.JsonObject;
import com.lzy.imagepicker.ui.ImageGridActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

import static android.os.Looper.getMainLooper;
import static com.code.clkj.datausermember.activity.comMineOrder.ActMineOrderTest.list;
import static com.code.clkj.datausermember.activity.comMineOrder.ActMineOrderTest.rows;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Every screen in these tests gets a display 1000dp tall.
 */
@Config(qualifiers = "h1000dp")
public class ActCommentTest extends AppTestBase {

	/** A finger tap on the n-th star (stars 18dp wide, 4dp apart). */
	private static void tapStar(ActComment screen, int n) {
		View stars = screen.findViewById(R.id.act_comment_star);
		// Star n is centred at (n - 1) * 22 + 9, so n = 4 gives x = 75, the middle of the fourth
		// star; y = 9 is half a star's height.
		float x = (n - 1) * 22 + 9, y = 9;
		long t = SystemClock.uptimeMillis();
		stars.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		stars.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
		idle();
	}

	/** Opens my orders from the personal centre, with its lifecycle in the test's hand. */
	private static ActivityController<ActMineOrder> myOrders() {
		ActMine mine = start(ActMine.class);
		click(mine, R.id.act_mine_order_layout);
		// The controller, not the activity, is returned so that a test can pause and resume the
		// list later.
		return Robolectric.buildActivity(ActMineOrder.class, shadowOf(mine).getNextStartedActivity()).setup();
	}

	/**
	 * Asserts that the last screen started from the given activity was the rating screen, and
	 * returns its mocoOrderId extra.
	 */
	private static String orderIdOfCommentScreen(android.app.Activity from) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(ActComment.class.getName(), intent.getComponent().getClassName());
		return intent.getStringExtra("mocoOrderId");
	}

	@Test
	public void rateAFinishedOrder() throws Exception {
		String museId = logIn("13800000011", "123456");
		String mordId = placeOrder(museId, "101", "11");
		server.finishOrder(mordId);
		byte[] photo = server.file("fault_13.png");
		ActivityController<ActMineOrder> orders = myOrders();
		ActMineOrder list = orders.get();
		// The photo is written into the app's own pictures directory so that the image picker has
		// a picture to return.
		File gallery = list.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
		Files.write(new File(gallery, "photo.png").toPath(), photo);

		// The list read with index 2 must hold only the finished order, shown with its 去评价 action.
		click(list, R.id.xiangce_ly);
		waitUntil(() -> rows(list, 2).size() == 1);
		assertEquals("去评价", rows(list, 2).get(0).get(1));
		click(list(list, 2).getChildAt(0).findViewById(R.id.ly));
		ActComment comment = next(list, ActComment.class);
		assertTrue(texts(comment).containsAll(Arrays.asList("评价师傅", "提交评价")));
		tapStar(comment, 4);
		type(comment, R.id.act_comment_content, "师傅准时，修得很好");
		click(comment, R.id.act_comment_add_image);
		ShadowActivity.IntentForResult pick = shadowOf(comment).getNextStartedActivityForResult();
		ImageGridActivity picker = Robolectric.buildActivity(ImageGridActivity.class, pick.intent).create().get();
		// The picker is only created, never shown, and its result is handed straight back to the
		// rating screen as the system would.
		shadowOf(comment).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
		LinearLayout images = comment.findViewById(R.id.act_comment_images);
		// The images row reaches two children only once the picker's result has been applied.
		waitUntil(() -> images.getChildCount() == 2);
		click(comment, R.id.act_comment_submit);
		waitForToast("评价成功");
		assertTrue(comment.isFinishing());

		// After a rating the server holds status "8"; a finished order that has not been rated
		// holds "6".
		assertEquals("8", server.order(mordId).status);
		JsonObject mine = post("/app/public/user/commentList.do", "museId", museId, "page", "1", "pageSize", "10")
				.getAsJsonObject("result").getAsJsonArray("data").get(0).getAsJsonObject();
		assertEquals("4", mine.get("currentScore").getAsString());
		// The image name in the comment list is fetched back from the server, and its bytes must
		// equal the photo that was picked.
		assertArrayEquals(photo, server.file(mine.getAsJsonArray("mocoImage").get(0).getAsString()));
		// The list is expected to show 已评价 only after the pause and resume.
		orders.pause().resume();
		waitUntil(() -> rows(list, 2).get(0).contains("已评价"));

		// These extras take the place of the home screen's 预约 intent, with the same location used
		// elsewhere and fault type 11.
		Intent near = new Intent(list, ActNearby.class).putExtra("mordFualtType", "11").putExtra("lat", "29.4846")
				.putExtra("lon", "106.4823").putExtra("adress", "重庆市南岸区").putExtra("distance", "").putExtra("titleName", "线路维修");
		ActNearby nearby = Robolectric.buildActivity(ActNearby.class, near).setup().get();
		AMap map = ((MapView) nearby.findViewById(R.id.map)).getMap();
		waitUntil(() -> texts(nearby).contains("距我10米"));// 自动选中的张师傅，按他自己的位置查询
		// Selecting the marker with period 101 switches the card to the electrician the order was
		// placed with.
		for (Marker m : map.getMapScreenMarkers()) if (m.getPeriod() == 101) map.performMarkerClick(m);
		waitUntil(() -> texts(nearby).contains("距我200米"));
		// He shows one more order and a lower score than the 4.8 and 36单 that the confirm screen
		// shows for him in ActDeterminedTest.
		assertTrue(texts(nearby).containsAll(Arrays.asList("4.7", "37单")));
		click(nearby, R.id.t1_next);
		// The idle lets the comment list show after t1_next. The nickname ends in the same four
		// digits as the logged-in phone.
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertTrue(texts(nearby).containsAll(Arrays.asList("用户0011", "师傅准时，修得很好")));
	}

	@Test
	public void onlyAFinishedOrderOpensTheRatingFromTheAllTabAndItsDetail() {
		String museId = logIn("13800000012", "123456");
		String finished = placeOrder(museId, "101", "11");
		server.finishOrder(finished);
		placeOrder(museId, "102", "12");
		ActMineOrder list = myOrders().get();
		waitUntil(() -> rows(list, 0).size() == 2);

		click(list(list, 0).getChildAt(0).findViewById(R.id.ly));// 待接单
		assertNull(shadowOf(list).getNextStartedActivity());
		click(list(list, 0).getChildAt(1).findViewById(R.id.ly));// 去评价
		assertEquals(finished, orderIdOfCommentScreen(list));

		// A click on the row itself, not on its action area, opens the order detail.
		click(list(list, 0).getChildAt(1));
		ActOrderDetail detail = next(list, ActOrderDetail.class);
		waitUntil(() -> texts(detail).contains("评价师傅"));
		assertTrue(texts(detail).contains("已完成"));
		click(detail, R.id.act_order_detail_btn);
		assertEquals(finished, orderIdOfCommentScreen(detail));
		// Opening the rating screen does not change the order, so it stays finished but unrated.
		assertEquals("6", server.order(finished).status);
	}

	@Test
	public void aRatingNeedsStarsTextAndAFinishedOrder() {
		String museId = logIn("13800000013", "123456");
		String mordId = placeOrder(museId, "101", "11");
		ActComment comment = Robolectric.buildActivity(ActComment.class,
				new Intent().putExtra("mocoOrderId", mordId)).setup().get();

		// The checks come in a fixed order: stars first, then text that is not blank, then the
		// server's refusal for an order that is not finished.
		type(comment, R.id.act_comment_content, "很好");
		click(comment, R.id.act_comment_submit);
		assertEquals("请选择评分", ShadowToast.getTextOfLatestToast());
		tapStar(comment, 5);
		type(comment, R.id.act_comment_content, "  ");
		click(comment, R.id.act_comment_submit);
		assertEquals("请输入评价内容", ShadowToast.getTextOfLatestToast());
		type(comment, R.id.act_comment_content, "很好");
		click(comment, R.id.act_comment_submit);
		waitForToast("该订单不能评价");// 师傅还没有完成
		assertFalse(comment.isFinishing());
		// The refused rating leaves the unfinished order at status "1" and keeps the screen open.
		assertEquals("1", server.order(mordId).status);
	}
}
