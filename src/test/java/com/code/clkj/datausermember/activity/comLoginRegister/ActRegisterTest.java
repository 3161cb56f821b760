/*
 * Covers sign-up. The code request is gated by a captcha and followed by a 60-second countdown.
 * The test then registers with the business option and logs in with the new account. A second test
 * sends a wrong code and checks that the server creates no account and the screen stays.
 */
package com.code.clkj.datausermember.activity.comLoginRegister;

import android.widget.TextView;

import com.code.clkj.datausermember.AppTestBase;
import com.code.clkj.datausermember.R;
import com.code.clkj.datausermember.activity.comHome.ActHome;
import com.code.clkj.datausermember.activity.comLogin.ActLogin;
import com.lf.tempcore.tempConfig.TempLoginConfig;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ActRegisterTest extends AppTestBase {

	@Test
	public void registerWithCodeThenLogIn() {
		ActLogin login = start(ActLogin.class);
		click(login, R.id.act_login_register_text);
		ActRegister register = next(login, ActRegister.class);
		TextView codeButton = register.findViewById(R.id.act_login_register_code_text);
		type(register, R.id.act_login_register_phone_et, "13800000005");
		click(codeButton);
		waitUntil(() -> ShadowDialog.getLatestDialog() instanceof ActRegister.ShowOptionShuruDialog);
		passCaptcha();
		waitUntil(() -> "60秒后重新获取".equals(codeButton.getText().toString()));
		// During the countdown the button is disabled. After 60 seconds of main-looper time its
		// label and enabled state return.
		assertFalse(codeButton.isEnabled());
		assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("验证码已发送，请注意查收"));
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(60));
		assertEquals("获取验证码", codeButton.getText().toString());
		assertTrue(codeButton.isEnabled());

		type(register, R.id.act_login_register_code_et, server.lastCode("13800000005"));
		type(register, R.id.act_login_register_pwd_et, "abc123");
		// Choosing the business option makes the server store mechType "1" for the account.
		register.findViewById(R.id.business).performClick();
		click(register, R.id.act_login_register_ok_text);
		waitUntil(register::isFinishing);
		assertEquals("1", server.account("13800000005").mechType);

		// 退出登录后用新账号登录
		TempLoginConfig.sf_saveLoginState(false);
		ActLogin again = start(ActLogin.class);
		// The login screen is prefilled with the phone just registered.
		assertEquals("13800000005", ((TextView) again.findViewById(R.id.act_login_phone_text)).getText().toString());// 注册的手机号已填好
		logInOnScreen(again, "13800000005", "abc123");
		next(again, ActHome.class);
		assertEquals(server.account("13800000005").museId, TempLoginConfig.sf_getSueid());
	}

	@Test
	public void wrongCodeShowsServerMessageAndMakesNoAccount() {
		ActRegister register = start(ActRegister.class);
		type(register, R.id.act_login_register_phone_et, "13800000006");
		// No code was ever requested for this phone, so "000000" cannot match, and the server's
		// refusal text is shown as the toast.
		type(register, R.id.act_login_register_code_et, "000000");
		type(register, R.id.act_login_register_pwd_et, "abc123");
		click(register, R.id.act_login_register_ok_text);
		waitForToast("验证码错误");
		// account() gives null for a phone with no account.
		assertNull(server.account("13800000006"));
		assertFalse(register.isFinishing());
	}
}
