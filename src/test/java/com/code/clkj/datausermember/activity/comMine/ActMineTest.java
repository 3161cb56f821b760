/*
 * Checks the personal centre after the login flag is cleared while the screen is in the
 * background. On resume the nickname gives way to the logged-out label. Rows that need an account
 * then lead to login, while settings and share open their own screens.
 */
package com.code.clkj.datausermember.activity.comMine;

import com.code.clkj.datausermember.AppTestBase;
import com.code.clkj.datausermember.R;
import com.code.clkj.datausermember.activity.comLogin.ActLogin;
import com.code.clkj.datausermember.activity.comMineSetting.ActMineSetting;
import com.code.clkj.datausermember.activity.comShare.ActShare;
import com.lf.tempcore.tempConfig.TempLoginConfig;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class ActMineTest extends AppTestBase {

	@Test
	public void loggedOutRowsLeadToLoginExceptSettingsAndShare() {
		// logIn returns the user id. The nickname is set on the server record before the screen
		// loads it.
		server.accountById(logIn("13800000001", "123456")).nickName = "小王";
		ActivityController<ActMine> controller = Robolectric.buildActivity(ActMine.class).setup();
		ActMine mine = controller.get();
		waitUntil(() -> texts(mine).contains("小王"));
		// The flag is cleared between stop and restart, so only the resume path can notice the
		// logout.
		controller.pause().stop();
		TempLoginConfig.sf_saveLoginState(false);
		controller.restart().resume();
		waitUntil(() -> texts(mine).contains("未登录"));
		assertFalse(texts(mine).contains("小王"));
		int[] rows = {R.id.act_mine_login_iv, R.id.act_mine_login_text, R.id.act_mine_vip_layout, R.id.act_mine_money_layout,
				R.id.act_mine_order_layout, R.id.act_mine_comment_layout, R.id.act_mine_coll_layout, R.id.act_mine_fk_layout};
		// Each click takes its own started intent off the queue, so every row is checked
		// separately.
		for (int row : rows) {
			click(mine, row);
			assertEquals(ActLogin.class.getName(), shadowOf(mine).getNextStartedActivity().getComponent().getClassName());
		}
		click(mine, R.id.act_mine_setting_layout);
		assertEquals(ActMineSetting.class.getName(), shadowOf(mine).getNextStartedActivity().getComponent().getClassName());
		click(mine, R.id.toolbar_right_iv);
		assertEquals(ActShare.class.getName(), shadowOf(mine).getNextStartedActivity().getComponent().getClassName());
	}
}
