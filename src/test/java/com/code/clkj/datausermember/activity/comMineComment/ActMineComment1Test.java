/*
 * Checks My ratings. Orders are placed, finished and rated on the server, then each row shows the
 * electrician, order count, user, score, text and time. Each row also has two star bars and photo
 * thumbnails that open a preview at the tapped image. The h1000dp qualifier makes the screen tall
 * enough for both rows to be laid out as children. A second test rates eleven orders to check that
 * a second page loads.
 */
package com.code.clkj.datausermember.activity.comMineComment;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.code.clkj.datausermember.AppTestBase;
import com.code.clkj.datausermember.R;
import com.code.clkj.datausermember.activity.comMine.ActMine;
import com.code.clkj.datausermember.response.ResponseComment;
import com.code.clkj.datausermember.widget.RatingBar;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@Config(qualifiers = "h1000dp")
public class ActMineComment1Test extends AppTestBase {

	/** A finished order of the user with that electrician, rated on the server. */
	private void rated(String museId, String electricianId, String text, String images, String stars) {
		String mordId = placeOrder(museId, electricianId, "11");
		server.finishOrder(mordId);
		// The comment API answers flag 1 when it accepts. The stars go in mocoLevel and the photos
		// in mocoImage as a comma-separated list.
		assertEquals(1, post("/app/private/user/saveMallOrderComment.do", "museId", museId, "musePwd", "123456", "mocoOrderId", mordId,
				"mocoCommentContent", text, "mocoImage", images, "mocoLevel", stars).get("flag").getAsInt());
	}

	private static ActMineComment1 myRatings() {
		ActMine mine = start(ActMine.class);
		click(mine, R.id.act_mine_comment_layout);
		return next(mine, ActMineComment1.class);
	}

	@Test
	public void myRatingsShowEachCommentAndItsPhotos() {
		String museId = logIn("13800000021", "123456");
		rated(museId, "102", "来得有点晚", "", "2");
		rated(museId, "101", "师傅很专业", "fault_11.png,fault_12.png", "3");

		ActMineComment1 screen = myRatings();
		RecyclerView list = recycler(screen.findViewById(R.id.frag_exe_list_layout_rcv));
		waitUntil(() -> list.getChildCount() == 2);
		View row = list.getChildAt(0);
		assertTrue(texts(screen).contains("我的评价"));
		// The rating made last (electrician 101) is row 0, with the user's 3 stars shown as "3.0".
		assertEquals(Arrays.asList("张师傅", "37单", "用户0021", "3.0", "师傅很专业"), texts(row).subList(0, 5));
		// The time is set by the server, so only its yyyy-MM-dd HH:mm:ss shape is checked.
		assertTrue(texts(row).get(5).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
		// The electrician's own score, 4.6, fills the upper bar. The user's 3 fills the lower one.
		assertEquals(4.6f, ((RatingBar) row.findViewById(R.id.shifu_pinfen)).getStar(), 0.001);
		assertEquals(3f, ((RatingBar) row.findViewById(R.id.currentScore)).getStar(), 0.001);
		assertEquals(Arrays.asList("李师傅", "13单", "用户0021", "2.0", "来得有点晚"), texts(list.getChildAt(1)).subList(0, 5));

		RecyclerView photos = row.findViewById(R.id.recyclerview_inner);
		assertEquals(2, photos.getChildCount());
		// Tapping the second thumbnail opens the preview on page index 1, labelled "2/2".
		click(photos.getChildAt(1).findViewById(R.id.mocoImage));
		ImagePhonePreviewDelActivity preview = next(screen, ImagePhonePreviewDelActivity.class);
		assertTrue(texts(preview).contains("2/2"));
		assertEquals(1, ((ViewPager) preview.findViewById(R.id.image_preview_pager)).getCurrentItem());

		// A comment that carries the electrician's score but none of the user's own
		screen.actMineCommentSucess(new Gson().fromJson("{flag:1,result:{page:1,data:[{museNickName:'王师傅',score:'4.5',content:'没打分',mocoImage:[]}]}}", ResponseComment.class));
		waitUntil(() -> texts(list.getChildAt(0)).contains("没打分"));
		assertEquals(4.5f, ((RatingBar) list.getChildAt(0).findViewById(R.id.shifu_pinfen)).getStar(), 0.001);
	}

	@Test
	public void scrollingToTheEndLoadsTheNextPage() {
		String museId = logIn("13800000022", "123456");
		// Eleven ratings with a page of ten. Row 10 holds "评价1", the oldest.
		for (int i = 1; i <= 11; i++) rated(museId, "102", "评价" + i, "", "5");

		ActMineComment1 screen = myRatings();
		RecyclerView list = recycler(screen.findViewById(R.id.frag_exe_list_layout_rcv));
		waitUntil(() -> list.getAdapter().getItemCount() == 10);
		list.scrollBy(0, 100000);
		waitUntil(() -> list.getAdapter().getItemCount() == 11);
		assertTrue(texts(row(list, 10)).contains("评价1"));
	}
}
