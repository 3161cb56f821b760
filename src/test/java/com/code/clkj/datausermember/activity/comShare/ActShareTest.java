/*
 * Opens the share screen from the mine screen's toolbar icon and checks the title, text, download
 * link and image it holds. It then checks that each of four buttons shows a success toast naming
 * its own platform.
 */
package com.code.clkj.datausermember.activity.comShare;

import com.code.clkj.datausermember.AppTestBase;
import com.code.clkj.datausermember.R;
import com.code.clkj.datausermember.activity.comMine.ActMine;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class ActShareTest extends AppTestBase {

	@Test
	public void eachButtonSharesTheServersLinkToItsPlatform() {
		ActMine mine = start(ActMine.class);
		click(mine, R.id.toolbar_right_iv);
		ActShare share = next(mine, ActShare.class);
		// The fields are asserted only once mShareUrl is no longer empty, because it is filled
		// after the screen has opened.
		waitUntil(() -> !share.mShareUrl.isEmpty());
		assertEquals("电工预约", share.mTitle);
		assertEquals("家里电路出问题？附近电工快速上门。", share.mShareContent);
		assertEquals("http://127.0.0.1:" + server.port() + "/common/file/download.do?storeFileName=datausermember_v2.apk", share.mShareUrl);
		assertEquals("http://203.0.113.10/common/file/download.do?storeFileName=share.png", share.image);

		// Index i pairs each button with the platform in its toast. For example, i = 2 pairs
		// more_clean_cache with QQ.
		int[] buttons = {R.id.more_help, R.id.more_about_us, R.id.more_clean_cache, R.id.more_update};
		String[] platforms = {"WEIXIN", "WEIXIN_CIRCLE", "QQ", "QZONE"};
		for (int i = 0; i < buttons.length; i++) {
			click(share, buttons[i]);
			waitForToast(platforms[i] + " 分享成功");
		}
	}
}
