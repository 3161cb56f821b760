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

import org.junit.Test;

import java.time.Duration;
import java.util.Arrays;
import java.util.TreeSet;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ActNearbyTest extends BookingTestBase {

	private static TreeSet<Integer> electricians(ActNearby nearby) {
		TreeSet<Integer> ids = new TreeSet<>();
		for (Marker m : markers(nearby)) if (m.getPeriod() != 0) ids.add(m.getPeriod());
		return ids;
	}

	private static void tapElectrician(ActNearby nearby, int id, String name) {
		for (Marker m : markers(nearby)) {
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
		assertEquals(ActLogin.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

		logIn("13800000031", "123456");
		nowhere();// 没有定位
		ActHome lost = start(ActHome.class);
		waitUntil(() -> texts(lost).contains("线路维修"));
		click(lost, R.id.yuyue);
		waitForToast("请选择地址");
		assertNoScreenOpened(lost);
	}

	@Test
	public void chooseAnElectrician() {
		String other = server.addAccount("13800000032", "123456");
		post("/app/private/user/saveMallOrderComment.do", "museId", other, "musePwd", "123456",
				"mocoOrderId", finished(other), "mocoCommentContent", "师傅很专业", "mocoImage", "", "mocoLevel", "5");
		logIn("13800000033", "123456");

		ActNearby nearby = nearby(home());
		assertEquals(new TreeSet<>(Arrays.asList(101, 102, 103)), electricians(nearby));// 线路维修的电工
		assertTrue(texts(nearby).containsAll(Arrays.asList("附近", "张师傅", "37单", "距我10米")));// 自动选中的电工按他自己的位置查询

		tapElectrician(nearby, 103, "王师傅");
		assertTrue(texts(nearby).containsAll(Arrays.asList("4.5", "20单")));
		click(nearby, R.id.act_login_btn);
		waitForToast("电工忙碌中,请选择其他电工");
		assertNoScreenOpened(nearby);

		tapElectrician(nearby, 101, "张师傅");
		assertTrue(texts(nearby).containsAll(Arrays.asList("4.8", "37单", "距我200米")));
		click(nearby, R.id.t1_next);
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(View.VISIBLE, nearby.findViewById(R.id.recyclerview).getVisibility());
		assertTrue(texts(nearby).containsAll(Arrays.asList("用户0032", "师傅很专业")));

		click(nearby, R.id.act_login_btn);
		Intent intent = shadowOf(nearby).getNextStartedActivity();
		assertEquals(ActDetermined.class.getName(), intent.getComponent().getClassName());
		assertEquals("101", intent.getStringExtra("mftyId"));
		assertEquals("11", intent.getStringExtra("mordFualtType"));
		assertEquals(ADDRESS, intent.getStringExtra("adress"));
	}

	/** An order of that user with 张师傅, done by him. */
	private String finished(String museId) {
		String mordId = placeOrder(museId, "101", "11");
		server.finishOrder(mordId);
		return mordId;
	}
}
