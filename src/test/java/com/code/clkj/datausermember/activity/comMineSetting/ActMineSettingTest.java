/*
 * Tests the settings screen's rows against the server's seeded data: the service phone, the
 * about-us page, the version update and the cache clearing. openSettings reaches the screen from
 * the profile screen. dialNumber takes the next started activity, asserts that it is a dial intent
 * and returns its tel: data. The update test follows the dialog's positive button to the download
 * service intent, runs that service by hand, and checks the saved bytes and the install intent it
 * opens.
 */
package com.code.clkj.datausermember.activity.comMineSetting;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.code.clkj.datausermember.AppTestBase;
import com.code.clkj.datausermember.R;
import com.code.clkj.datausermember.activity.comAboutUs.ActAboutUs;
import com.code.clkj.datausermember.activity.comMine.ActMine;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lf.tempcore.tempConfig.TempSdCardConfig;
import com.lf.tempcore.tempService.TempDownloadService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Map;

import standin.StandInServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ActMineSettingTest extends AppTestBase {

	private ActMineSetting openSettings() {
		ActMine mine = start(ActMine.class);
		click(mine, R.id.act_mine_setting_layout);
		return next(mine, ActMineSetting.class);
	}

	private static String dialNumber(android.app.Activity from) {
		// getNextStartedActivity removes the intent it returns, so each call reads the next
		// started activity rather than the same one again.
		Intent dial = shadowOf(from).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		return dial.getData().toString();
	}

	@Test
	public void servicePhoneAndAboutUs() {
		ActMineSetting setting = openSettings();
		TextView phone = setting.findViewById(R.id.act_login_mine_setting_phone_text);
		// The phone number arrives from the server asynchronously, so the test waits for the text
		// before tapping the row.
		waitUntil(() -> "4000000000".equals(phone.getText().toString()));
		click(setting, R.id.act_mine_setting_phone_layout);
		assertEquals("tel:4000000000", dialNumber(setting));

		click(setting, R.id.act_mine_setting_aboutus_layout);
		ActAboutUs about = next(setting, ActAboutUs.class);
		waitUntil(() -> texts(about).contains("4000000000"));
		assertTrue(texts(about).containsAll(Arrays.asList("重庆市大渡口区示例路8号",
				"电工预约是一个帮助用户预约附近电工上门维修的平台，提供线路维修、开关插座、灯具安装等服务。")));
		// The image's address can only be read through the Fresco controller's toString, so the
		// test searches that text for the server's port and file name.
		String image = ((SimpleDraweeView) about.findViewById(R.id.act_about_us_icon)).getController().toString();
		assertTrue(image, image.contains("http://127.0.0.1:" + server.port() + "/common/file/download.do?storeFileName=about.png"));
		click(about, R.id.act_about_us_service_phone);
		assertEquals("tel:4000000000", dialNumber(about));
	}

	/** 服务器没给客服电话时，关于我们不把别的号码当客服电话 */
	@Test
	public void aboutUsWithoutServicePhoneShowsNone() throws ReflectiveOperationException {
		// Reflection reaches the server's private seed object and its project map. Removing
		// "proTel" makes the project reply carry no service phone at all.
		java.lang.reflect.Field seed = StandInServer.class.getDeclaredField("seed");
		seed.setAccessible(true);
		java.lang.reflect.Field project = seed.getType().getDeclaredField("project");
		project.setAccessible(true);
		((Map<?, ?>) project.get(seed.get(server))).remove("proTel");
		ActAboutUs about = start(ActAboutUs.class);
		waitUntil(() -> texts(about).contains("重庆市大渡口区示例路8号"));
		assertEquals("", ((TextView) about.findViewById(R.id.act_about_us_service_phone)).getText().toString());
	}

	@Test
	public void newerVersionIsDownloadedByTheUpdateService() throws Exception {
		ActMineSetting setting = openSettings();
		click(setting, R.id.act_mine_setting_update_layout);
		// The version check answers asynchronously, so the test waits until an AlertDialog is the
		// latest dialog and is showing.
		waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("亲，有最新的版本，更精彩的内容，快去更新吧！", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
		click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));

		Application app = RuntimeEnvironment.getApplication();
		// Accepting the update starts the download service, passing the file URL and the save path
		// as extras.
		Intent start = shadowOf(app).getNextStartedService();
		assertEquals(TempDownloadService.class.getName(), start.getComponent().getClassName());
		assertEquals("http://127.0.0.1:" + server.port() + "/common/file/download.do?storeFileName=datausermember_v2.apk", start.getStringExtra("url"));
		File apk = new File(start.getStringExtra("savePath"));
		assertEquals(TempSdCardConfig.SDCARD_CACHE_PATH_APKPATH, apk.getPath());
		// Deleting any earlier file means the byte comparison below can only pass if the service
		// writes the file anew.
		apk.delete();
		// Robolectric records started services without running them, so the service is built and
		// started here with the same intent.
		Robolectric.buildService(TempDownloadService.class, start).create().startCommand(0, 1);
		Intent[] install = new Intent[1];
		// The one-element array lets the lambda store the install intent it polls for; a plain
		// local variable would have to be effectively final.
		waitUntil(() -> (install[0] = shadowOf(app).getNextStartedActivity()) != null);
		assertArrayEquals(server.file("datausermember_v2.apk"), Files.readAllBytes(apk.toPath()));
		assertEquals(Uri.fromFile(apk), install[0].getData());
		assertEquals("application/vnd.android.package-archive", install[0].getType());
	}

	@Test
	public void sameVersionIsTheLatest() {
		// With the server reporting version code 1, the check finds no newer build and shows the
		// up-to-date message instead of offering a download.
		server.setVersionCode(1);
		ActMineSetting setting = openSettings();
		click(setting, R.id.act_mine_setting_update_layout);
		waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("亲，当前版本是最新了！", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
	}

	@Test
	public void clearCacheEmptiesTheCacheFolder() throws Exception {
		File cache = new File(TempSdCardConfig.SDCARD_CACHE_PATH);
		// A file is placed in a subfolder so that clearing has nested content to remove.
		new File(cache, "img").mkdirs();
		Files.write(new File(cache, "img/a.png").toPath(), new byte[]{1, 2, 3});
		ActMineSetting setting = openSettings();
		click(setting, R.id.act_mine_setting_cache_layout);
		// The clear-cache dialog uses its own layout, so its commit button is found by id inside
		// the latest dialog.
		click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_clear_cache_commit));
		assertEquals("缓存清理成功", ShadowToast.getTextOfLatestToast());
		// Either the cache folder is removed entirely or it is left empty; both count as cleared.
		assertTrue(!cache.exists() || cache.list().length == 0);
		assertTrue(!ShadowDialog.getLatestDialog().isShowing());
	}
}
