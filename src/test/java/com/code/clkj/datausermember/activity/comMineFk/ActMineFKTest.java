/*
 * Walks through the feedback screen and checks it against the server's list of stored feedback.
 * The first test opens the screen from the profile screen. It submits blank content and then a
 * blank contact, and each attempt shows its own toast and stores nothing. A filled pair is then
 * saved with the logged-in user's id and type "1", and the screen finishes. The second test starts
 * the screen directly under an unknown user id and expects the server's refusal as a toast.
 */
package com.code.clkj.datausermember.activity.comMineFk;

import com.code.clkj.datausermember.AppTestBase;
import com.code.clkj.datausermember.R;
import com.code.clkj.datausermember.activity.comMine.ActMine;
import com.lf.tempcore.tempConfig.TempLoginConfig;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ActMineFKTest extends AppTestBase {

	@Test
	public void feedbackNeedsContentAndContactThenIsStored() {
		String museId = logIn("13800000001", "123456");
		ActMine mine = start(ActMine.class);
		click(mine, R.id.act_mine_fk_layout);
		ActMineFK fk = next(mine, ActMineFK.class);
		type(fk, R.id.phone, "13800000001");
		// Content that is only spaces is treated as empty, so with a valid contact the content
		// check is the one that fires.
		type(fk, R.id.comtenxt, "  ");
		click(fk, R.id.bottom_btn);
		assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
		type(fk, R.id.comtenxt, "师傅来得很快");
		// Content is filled now, so the blank contact is what gets rejected; neither attempt may
		// reach the server.
		type(fk, R.id.phone, " ");
		click(fk, R.id.bottom_btn);
		assertEquals("请输入联系方式", ShadowToast.getTextOfLatestToast());
		assertTrue(server.feedbacks().isEmpty());

		type(fk, R.id.phone, "13800000001");
		click(fk, R.id.bottom_btn);
		waitForToast("提交成功，感谢您的反馈");
		assertTrue(fk.isFinishing());
		StandInServer.Feedback saved = server.feedbacks().get(0);
		assertEquals(museId, saved.userId);
		assertEquals("师傅来得很快", saved.content);
		assertEquals("13800000001", saved.contact);
		assertEquals("1", saved.type);
	}

	@Test
	public void refusedFeedbackShowsServerMessageAndStaysOpen() {
		// No account exists under this saved id, so the server refuses the submit, and its message
		// is expected as the toast while the screen stays open.
		TempLoginConfig.sf_saveSueid("999");
		ActMineFK fk = start(ActMineFK.class);
		type(fk, R.id.comtenxt, "师傅来得很快");
		type(fk, R.id.phone, "13800000001");
		click(fk, R.id.bottom_btn);
		waitForToast("用户不存在");
		assertFalse(fk.isFinishing());
		assertTrue(server.feedbacks().isEmpty());
	}
}
