/*
 * Checks that the splash screen starts its next activity only after about two seconds. With no
 * login it goes to ActLogin, and after logIn it goes to ActHome.
 */
package com.code.clkj.datausermember.comWelcome;

import com.code.clkj.datausermember.AppTestBase;
import com.code.clkj.datausermember.activity.comHome.ActHome;
import com.code.clkj.datausermember.activity.comLogin.ActLogin;

import org.junit.Test;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class ActWelcomeTest extends AppTestBase {

	private String afterSplash() {
		ActWelcome welcome = start(ActWelcome.class);
		// The delay is bracketed by 1900 ms and then 200 ms more: nothing has started at 1.9 s,
		// and an activity has started by 2.1 s.
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1900));
		assertNull(shadowOf(welcome).getNextStartedActivity());
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
		return shadowOf(welcome).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void loggedOutSplashLeadsToLogin() {
		assertEquals(ActLogin.class.getName(), afterSplash());
	}

	@Test
	public void loggedInSplashLeadsToHome() {
		logIn("13800000001", "123456");
		assertEquals(ActHome.class.getName(), afterSplash());
	}
}
