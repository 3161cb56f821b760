/*
 * Checks that the logout row on the settings screen closes that screen and that the next cold
 * start, through the welcome screen, goes to the login screen instead of the app.
 */
package com.code.clkj.datausermember.activity.comMineSetting;

import com.code.clkj.datausermember.AppTestBase;
import com.code.clkj.datausermember.R;
import com.code.clkj.datausermember.activity.comLogin.ActLogin;
import com.code.clkj.datausermember.activity.comMine.ActMine;
import com.code.clkj.datausermember.comWelcome.ActWelcome;

import org.junit.Test;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ActMineSettingLogOutTest extends AppTestBase {

	@Test
	public void logOutRowLeadsNextStartToLogin() {
		logIn("13800000009", "123456");
		ActMine mine = start(ActMine.class);
		click(mine, R.id.act_mine_setting_layout);
		ActMineSetting setting = next(mine, ActMineSetting.class);
		assertTrue(texts(setting).contains("退出登录"));
		// Logging out finishes the settings screen at once.
		click(setting, R.id.act_login_mine_setting_ok_text);
		assertTrue(setting.isFinishing());

		ActWelcome welcome = start(ActWelcome.class);
		// Two seconds of looper time let the welcome screen's delayed start run; with the login
		// cleared, that start targets the login screen.
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals(ActLogin.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
	}
}
