/*
 * Checks login against the test server and reads the outcome both on screen (toasts, the next
 * activity) and in TempLoginConfig, which keeps the login state and user id. Cases covered are
 * phone login, refused logins, the code countdown, and third-party login. For third-party login a
 * profile is injected through umeng.* system properties, and a new account must bind a phone
 * behind a slider captcha. noProfile clears those properties after each test so one test's
 * identity cannot reach the next.
 */
package com.code.clkj.datausermember.activity.comLogin;

import android.content.Context;
import android.widget.TextView;

import com.code.clkj.datausermember.AppTestBase;
import com.code.clkj.datausermember.R;
import com.code.clkj.datausermember.activity.comHome.ActHome;
import com.code.clkj.datausermember.comWelcome.ActWelcome;
import com.lf.tempcore.tempConfig.TempLoginConfig;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ActLoginTest extends AppTestBase {

	@After
	public void noProfile() {
		for (String k : new String[]{"umeng.openid", "umeng.name", "umeng.gender", "umeng.iconurl"}) System.clearProperty(k);
	}

	@Test
	public void phoneLoginOpensHomeWithUserIdAndPushAlias() {
		String museId = server.addAccount("13800000001", "123456");
		ActLogin login = start(ActLogin.class);
		logInOnScreen(login, "13800000001", "123456");
		assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
		assertTrue(login.isFinishing());
		// After a successful login the stored user id equals the one addAccount returned.
		assertEquals(museId, TempLoginConfig.sf_getSueid());
		next(login, ActHome.class);
		// The push alias in temp_login_config is polled with waitUntil because it may be written
		// only after home opens.
		waitUntil(() -> museId.equals(RuntimeEnvironment.getApplication()
				.getSharedPreferences("temp_login_config", Context.MODE_PRIVATE).getString("jpush_alias", "")));
		assertEquals("13800000001", ((TextView) start(ActLogin.class).findViewById(R.id.act_login_phone_text)).getText().toString());// 下次的登录页已填好手机号
	}

	/** 手机号、密码的检查和服务器的拒绝；被拒绝后仍未登录，回到登录页时它留着，下次启动还到登录页 */
	@Test
	public void refusedLoginsShowWhy() {
		server.addAccount("13800000001", "123456");
		// A controller is kept so this same instance can be sent through a background and
		// foreground cycle later.
		ActivityController<ActLogin> controller = Robolectric.buildActivity(ActLogin.class).setup();
		ActLogin login = controller.get();
		// Ten digits, one short of a phone number, fail the local check, so no request is sent.
		logInOnScreen(login, "1380000000", "123456");
		assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
		logInOnScreen(login, "13800000001", "");
		assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
		logInOnScreen(login, "13800000001", "654321");
		assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(login).getNextStartedActivity());
		assertFalse(TempLoginConfig.sf_getLoginState());
		// After the stop and restart cycle, a login screen whose user is still logged out must not
		// finish itself.
		controller.pause().stop().restart().start().resume();
		assertFalse(login.isFinishing());
		ActWelcome welcome = start(ActWelcome.class);
		// Advancing 2100 ms lets the welcome screen's timed launch fire. Because the login state
		// is false, it opens login.
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2100));
		assertEquals(ActLogin.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
	}

	private void profile(String openid, String name) {
		System.setProperty("umeng.openid", openid);
		System.setProperty("umeng.name", name);
		System.setProperty("umeng.gender", "男");
		System.setProperty("umeng.iconurl", "http://127.0.0.1:1/" + openid + ".png");
	}

	/** 第三方新账号先绑定手机：取验证码、滑动验证、绑定 */
	private void bindPhone(ActLogin login, String phone) {
		ActRegisertDisanfang bind = next(login, ActRegisertDisanfang.class);
		type(bind, R.id.act_login_register_phone_et, phone);
		click(bind, R.id.act_login_register_code_text);
		// The captcha dialog is the screen's own inner class, which passCaptcha from the base
		// class answers.
		waitUntil(() -> ShadowDialog.getLatestDialog() instanceof ActRegisertDisanfang.ShowOptionShuruDialog);
		passCaptcha();
		// The code is read from the server's record for the phone, so no message has to arrive.
		waitUntil(() -> server.lastCode(phone) != null);
		type(bind, R.id.act_login_register_code_et, server.lastCode(phone));
		type(bind, R.id.act_login_register_password_et, "abc123");
		click(bind, R.id.act_login_register_ok_text);
		waitUntil(bind::isFinishing);
	}

	/** 倒计时结束后再取验证码：发出的滑动轨迹只有这一次的 */
	@Test
	public void secondCodeRequestSendsOnlyItsOwnTrack() throws ReflectiveOperationException {
		ActRegisertDisanfang bind = start(ActRegisertDisanfang.class);
		TextView codeButton = bind.findViewById(R.id.act_login_register_code_text);
		type(bind, R.id.act_login_register_phone_et, "13800000004");
		// Requests a code twice, waiting out the full 60-second countdown in between. The private
		// dataStr is then read by reflection and must hold only the second attempt's "0,50,100",
		// not both tracks joined.
		for (int i = 0; i < 2; i++) {
			click(codeButton);
			waitUntil(() -> ShadowDialog.getLatestDialog() instanceof ActRegisertDisanfang.ShowOptionShuruDialog);
			passCaptcha();
			waitUntil(() -> "60秒后重新获取".equals(codeButton.getText().toString()));
			shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(60));
		}
		java.lang.reflect.Field track = ActRegisertDisanfang.class.getDeclaredField("dataStr");
		track.setAccessible(true);
		assertEquals("0,50,100", track.get(bind));
	}

	/** 绑定后退出登录，再用同一个第三方账号登录：登录状态和用户id已保存，登录页关闭，进入首页 */
	private void thirdPartyLogin(int icon, String phone) {
		ActLogin login = start(ActLogin.class);
		click(login, icon);
		// peek leaves the intent queued, so next() inside bindPhone can still take it.
		waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
		String museId = TempLoginConfig.sf_getSueid();
		assertTrue(server.accountById(museId).thirdParty);
		// The injected gender "男" is stored on the server as sex "2".
		assertEquals("2", server.accountById(museId).sex);
		bindPhone(login, phone);
		assertEquals(phone, server.accountById(museId).phone);
		assertTrue(TempLoginConfig.sf_getLoginState());

		// 退出登录后再用同一个第三方账号登录
		TempLoginConfig.sf_saveLoginState(false);
		ActLogin again = start(ActLogin.class);
		click(again, icon);
		waitUntil(again::isFinishing);
		assertEquals(museId, TempLoginConfig.sf_getSueid());
		assertTrue(TempLoginConfig.sf_getLoginState());
		next(again, ActHome.class);
	}

	@Test
	public void newQqAccountBindsPhoneThenLogsIn() {
		profile("qq-openid-1", "小李");
		thirdPartyLogin(R.id.act_login_qq_iv, "13800000002");
	}

	@Test
	public void newWechatAccountBindsPhoneThenLogsIn() {
		profile("wx-openid-1", "小王");
		thirdPartyLogin(R.id.act_login_wx_iv, "13800000003");
	}
}
