/*
 * Checks password reset reached from the login screen: captcha, a code read from the server, a new
 * password, and a confirmation dialog. The same login instance is then resumed through its
 * controller, where the old password is refused and the new one logs in.
 */
package com.code.clkj.datausermember.activity.comLoginForgetPwd;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.code.clkj.datausermember.AppTestBase;
import com.code.clkj.datausermember.R;
import com.code.clkj.datausermember.activity.comHome.ActHome;
import com.code.clkj.datausermember.activity.comLogin.ActLogin;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ActForgetPwdTest extends AppTestBase {

	/** 从登录页找回密码，回到同一个登录页：旧密码被拒，新密码登录 */
	@Test
	public void resetPasswordThroughCaptchaThenLogInWithNewOne() {
		server.addAccount("13800000007", "old123");
		ActivityController<ActLogin> controller = Robolectric.buildActivity(ActLogin.class).setup();
		ActLogin login = controller.get();
		click(login, R.id.act_login_forget_pwd_text);
		// The login screen is paused and stopped by hand, as if the reset screen covered it.
		// restart().resume() later brings back this same instance.
		controller.pause().stop();

		ActForgetPwd forget = next(login, ActForgetPwd.class);
		TextView codeButton = forget.findViewById(R.id.act_login_forget_pwd_code_text);
		type(forget, R.id.act_login_forget_pwd_phone_et, "13800000007");
		click(codeButton);
		// The captcha dialog is asserted straight after the tap with no wait, so it must appear
		// synchronously.
		assertTrue(ShadowDialog.getLatestDialog() instanceof ActForgetPwd.ShowOptionShuruDialog);
		passCaptcha();
		waitUntil(() -> "60秒后重新获取".equals(codeButton.getText().toString()));
		// The code comes from the server's record for this phone.
		type(forget, R.id.act_login_forget_pwd_code_et, server.lastCode("13800000007"));
		type(forget, R.id.act_login_forget_pwd_pwd_et, "new123");
		click(forget, R.id.act_login_forget_pwd_ok_text);
		waitUntil(() -> texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("密码重置成功，请使用新密码登录"));
		// The positive button of the success dialog is what finishes the reset screen.
		click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
		assertTrue(forget.isFinishing());

		controller.restart().resume();
		assertFalse(login.isFinishing());
		logInOnScreen(login, "13800000007", "old123");
		assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
		logInOnScreen(login, "13800000007", "new123");
		next(login, ActHome.class);
	}
}
