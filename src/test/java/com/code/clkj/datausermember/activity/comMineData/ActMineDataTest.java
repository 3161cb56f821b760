/*
 * Tests profile editing. The avatar comes from a picker run through Robolectric, sex and birthday
 * from bottom sheets and a date picker, and the nickname is typed, then the profile is saved. The
 * first test compares the server account's fields and uploaded bytes, and checks the personal
 * centre after resume. The second checks that an empty gallery returns nothing and that saving
 * keeps unchanged fields. The third turns the network off to check that save and upload failures
 * keep the screen open, then shows a later photo still previews.
 */
package com.code.clkj.datausermember.activity.comMineData;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.DatePicker;

import com.code.clkj.datausermember.AppTestBase;
import com.code.clkj.datausermember.R;
import com.code.clkj.datausermember.activity.comMine.ActMine;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;

import standin.StandInServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ActMineDataTest extends AppTestBase {

	/** Taps a row of the bottom sheet shown last. */
	private static void tapSheet(int id) {
		// The latest dialog is used, so each call must follow the click that opened its sheet.
		Dialog sheet = ShadowDialog.getLatestDialog();
		assertTrue(sheet.isShowing());
		click(sheet.findViewById(id));
	}

	/** Runs the picker the screen started and hands its answer back; returns the picked file. */
	@SuppressWarnings("unchecked")
	private static String pick(ActMineData data) {
		// The picker's result is already readable right after create(). A null result intent
		// (empty gallery) gives a null path and is delivered as is.
		ShadowActivity.IntentForResult request = shadowOf(data).getNextStartedActivityForResult();
		assertEquals(ImageGridActivity.class.getName(), request.intent.getComponent().getClassName());
		Activity picker = Robolectric.buildActivity(ImageGridActivity.class, request.intent).create().get();
		Intent result = shadowOf(picker).getResultIntent();
		String path = result == null ? null : ((ArrayList<ImageItem>) result.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS)).get(0).path;
		shadowOf(data).receiveResult(request.intent, shadowOf(picker).getResultCode(), result);
		idle();
		return path;
	}

	@Test
	public void editedProfileIsSavedAndShownInPersonalCentre() throws Exception {
		StandInServer.Account account = server.accountById(logIn("13800000001", "123456"));
		account.nickName = "小王";
		account.sex = "2";
		account.birthday = "1990-05-20";
		ActivityController<ActMine> mineController = Robolectric.buildActivity(ActMine.class).setup();
		ActMine mine = mineController.get();
		waitUntil(() -> texts(mine).contains("小王"));
		click(mine, R.id.act_mine_login_text);
		ActMineData data = next(mine, ActMineData.class);
		// Stopping the personal centre now lets restart().resume() later make it reload the saved
		// profile.
		mineController.pause().stop();
		waitUntil(() -> texts(data).containsAll(Arrays.asList("小王", "男", "1990-05-20")));

		click(data, R.id.act_mine_data_icon);
		tapSheet(R.id.pop_take_pic_layout);
		String photo = pick(data);
		// Waits for the screen's images list to empty before going on.
		waitUntil(() -> data.images.isEmpty());
		click(data, R.id.sex);
		tapSheet(R.id.pop_choose_girl);
		click(data, R.id.birthday);
		((DatePicker) ShadowDialog.getLatestDialog().findViewById(R.id.pop_choose_date_datepicker)).updateDate(1991, 2, 7);
		tapSheet(R.id.pop_choose_date_ok);
		assertTrue(texts(data).containsAll(Arrays.asList("女", "1991-03-07")));
		type(data, R.id.act_mine_data_name, "老王");
		click(data, R.id.act_mine_data_text);

		waitForToast("修改成功");
		assertTrue(data.isFinishing());
		assertEquals("老王", account.nickName);
		// The server's sex "2" is shown as 男. Choosing the girl row saves "1".
		assertEquals("1", account.sex);
		assertEquals("1991-03-07", account.birthday);
		// The bytes stored on the server must equal the picked file.
		assertArrayEquals(Files.readAllBytes(Paths.get(photo)), server.file(account.image));
		mineController.restart().resume();
		waitUntil(() -> texts(mine).contains("老王"));
		String avatar = ((SimpleDraweeView) mine.findViewById(R.id.act_mine_login_iv)).getController().toString();
		// The avatar controller's description must name the stored file through storeFileName.
		assertTrue(avatar, avatar.contains("storeFileName=" + account.image));
	}

	@Test
	public void emptyGalleryCancelsAndSaveKeepsUnchangedFields() {
		StandInServer.Account account = server.accountById(logIn("13800000001", "123456"));
		account.image = "old.png";
		account.sex = "2";
		account.birthday = "1990-05-20";
		ActMineData data = start(ActMineData.class);
		waitUntil(() -> texts(data).contains("男"));
		click(data, R.id.act_mine_data_icon);
		tapSheet(R.id.pop_choose_pic_layout);
		// The empty gallery gives a null path, and saving then must not touch image, sex or
		// birthday.
		assertEquals(null, pick(data));
		type(data, R.id.act_mine_data_name, "老王");
		click(data, R.id.act_mine_data_text);
		waitForToast("修改成功");
		assertEquals("老王", account.nickName);
		assertEquals("old.png", account.image);
		assertEquals("2", account.sex);
		assertEquals("1990-05-20", account.birthday);
	}

	/** 网络断开时保存和头像上传失败会提示，本页留着 */
	@Test
	public void failedSaveAndUploadAreShownAndScreenStays() {
		server.accountById(logIn("13800000001", "123456")).nickName = "小王";
		ActMineData data = start(ActMineData.class);
		waitUntil(() -> texts(data).contains("小王"));
		// Port 1 on localhost refuses the connection, so saving fails with the network toast.
		System.setProperty("api.host", "http://127.0.0.1:1");
		click(data, R.id.act_mine_data_text);
		waitForToast("网络连接失败，请检查网络");
		assertFalse(data.isFinishing());

		// 头像上传失败后，下一张照片照常预览
		click(data, R.id.act_mine_data_icon);
		tapSheet(R.id.pop_take_pic_layout);
		pick(data);
		// Waits until the latest toast is no longer the save-failure text before the host is
		// restored.
		waitUntil(() -> !"网络连接失败，请检查网络".equals(ShadowToast.getTextOfLatestToast()));
		System.setProperty("api.host", "http://127.0.0.1:" + server.port());
		click(data, R.id.act_mine_data_icon);
		tapSheet(R.id.pop_take_pic_layout);
		String photo = pick(data);
		String preview = ((SimpleDraweeView) data.findViewById(R.id.act_mine_data_icon)).getController().toString();
		// The new photo's path shows in the preview, so the failed upload before it does not block
		// the next preview.
		assertTrue(preview, preview.contains(photo));
	}
}
