/*
 * Checks the nearby-electrician screen used for booking. markerIds reads each map marker's id from
 * getPeriod and sorts the ids, so id 0, the user's own marker, comes first. tapMarker clicks the
 * marker with a given id and waits for the name panel to show the expected name; it fails when no
 * marker has that id. One test shows that booking needs a login and a location. The other picks
 * among electricians, sees a busy one refused, reads the comments of the chosen one, and checks
 * the extras passed to the order screen.
 */
package com.code.clkj.datausermember.activity.comNearby;

import android.content.Intent;
import android.view.View;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.code.clkj.datausermember.R;
import com.code.clkj.datausermember.activity.BookingTestBase;
import com.code.clkj.datausermember.activity.comDetermined.ActDetermined;
import com.code.clkj.datausermember.activity.comHome.ActHome;
import com.code.clkj.datausermember.activity.comLogin.ActLogin;
import com.facebook.drawee.view.SimpleDraweeView;

import org.junit.Test;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ActNearbyTest extends BookingTestBase {

	/** The markers' ids, sorted: 0 is the own marker, the others the electricians'. */
	private static List<Integer> markerIds(ActNearby nearby) {
		List<Integer> ids = new ArrayList<>();
		for (Marker m : markers(nearby)) ids.add(m.getPeriod());
		Collections.sort(ids);
		return ids;
	}

	private static void tapMarker(ActNearby nearby, int id, String name) {
		for (Marker m : markers(nearby)) {
			// getPeriod holds the electrician's id here, the same id that markerIds sorts and that
			// the booking intent later carries.
			if (m.getPeriod() == id) {
				((MapView) nearby.findViewById(R.id.map)).getMap().performMarkerClick(m);
				waitUntil(() -> text(nearby, R.id.wiremanName).equals(name));
				return;
			}
		}
		throw new AssertionError("no marker " + id);
	}

	@Test
	public void bookingNeedsLoginAndAnAddress() {
		ActHome home = home();
		click(home, R.id.yuyue);
		// Without a login, the booking button opens the login screen.
		assertEquals(ActLogin.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

		logIn("13800000031", "123456");
		nowhere();// 没有定位
		ActHome lost = start(ActHome.class);
		waitUntil(() -> texts(lost).contains("线路维修"));
		click(lost, R.id.yuyue);
		waitForToast("请选择地址");
		// With no location there is no address, so booking stops at the toast and no screen is
		// opened.
		assertNoScreenOpened(lost);
	}

	@Test
	public void chooseAnElectrician() {
		// A second account finishes an order with electrician 101, rates it and sets an avatar, so
		// a comment with a picture shows later; a third account then logs in to book.
		String other = server.addAccount("13800000032", "123456");
		post("/app/private/user/saveMallOrderComment.do", "museId", other, "musePwd", "123456",
				"mocoOrderId", finished(other), "mocoCommentContent", "师傅很专业", "mocoImage", "", "mocoLevel", "5");
		post("/app/public/mall/updateMemberUser.do", "museId", other, "museImage", "wireman_102.png");// 评价人有头像，评价没有图片
		logIn("13800000033", "123456");

		ActNearby nearby = nearby(home());
		List<Integer> shown = Arrays.asList(0, 101, 102, 103);// 自己与线路维修的电工，各一个
		assertEquals(shown, markerIds(nearby));
		assertTrue(texts(nearby).containsAll(Arrays.asList("附近", "张师傅", "37单", "距我10米")));// 自动选中的电工按他自己的位置查询

		tapMarker(nearby, 103, "王师傅");
		assertTrue(texts(nearby).containsAll(Arrays.asList("4.5", "20单")));
		// Tapping a marker only changes the selected electrician; the set of markers stays the
		// same.
		assertEquals(shown, markerIds(nearby));
		// Electrician 103 is busy, so booking shows a toast and opens nothing.
		click(nearby, R.id.act_login_btn);
		waitForToast("电工忙碌中,请选择其他电工");
		assertNoScreenOpened(nearby);

		tapMarker(nearby, 101, "张师傅");
		assertTrue(texts(nearby).containsAll(Arrays.asList("4.8", "37单", "距我200米")));
		tapMarker(nearby, 0, "张师傅");// 点自己：仍是张师傅
		assertEquals(shown, markerIds(nearby));
		// This button reveals the comment list of the selected electrician, which includes the
		// second account's rating.
		click(nearby, R.id.t1_next);
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(View.VISIBLE, nearby.findViewById(R.id.recyclerview).getVisibility());
		assertTrue(texts(nearby).containsAll(Arrays.asList("用户0032", "师傅很专业")));
		// A non-null controller shows that the commenter's avatar was given to the image view.
		assertNotNull(((SimpleDraweeView) row(nearby.findViewById(R.id.recyclerview), 0).findViewById(R.id.information_imageview)).getController());

		click(nearby, R.id.act_login_btn);
		Intent intent = shadowOf(nearby).getNextStartedActivity();
		assertEquals(ActDetermined.class.getName(), intent.getComponent().getClassName());
		// The booking intent carries the chosen electrician's id 101, fault type 11 and the base
		// class's address.
		assertEquals("101", intent.getStringExtra("mftyId"));
		assertEquals("11", intent.getStringExtra("mordFualtType"));
		assertEquals(ADDRESS, intent.getStringExtra("adress"));
	}

	/** An order of that user with 张师傅, done by him. */
	private String finished(String museId) {
		// Finishing the order on the server is what allows this account to comment on it.
		String mordId = placeOrder(museId, "101", "11");
		server.finishOrder(mordId);
		return mordId;
	}
}
