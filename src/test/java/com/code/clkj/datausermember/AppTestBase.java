package com.code.clkj.datausermember;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.code.clkj.datausermember.action.TempAction;
import com.code.clkj.datausermember.activity.comLogin.ActLogin;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;
import com.lf.tempcore.tempUtil.QuickClickUtils;
import com.luozm.captcha.Captcha;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the job tests share: the stand-in server in-process with {@code api.host} pointed at it,
 * a paused main looper that is idled until an answer is delivered, and the user's gestures.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class AppTestBase {

	protected StandInServer server;

	protected int serverPort() {
		return 0;
	}

	@Before
	public void startServer() throws ReflectiveOperationException {
		server = StandInServer.start(serverPort());
		System.setProperty("api.host", "http://127.0.0.1:" + server.port());
		// the double-tap guard keeps its last tap in a static field, while the host's clock starts anew with each test
		java.lang.reflect.Field lastTap = QuickClickUtils.class.getDeclaredField("lastClickTime");
		lastTap.setAccessible(true);
		lastTap.setLong(null, -1);
	}

	@After
	public void stopServer() {
		// a request still under way after the test fails on this closed local port, never going to the addresses the code names
		System.setProperty("api.host", "http://127.0.0.1:1");
		server.stop();
	}

	/** Makes an account on the server and stores it as logged in, as a login does. */
	protected String logIn(String phone, String password) {
		String museId = server.addAccount(phone, password);
		TempLoginConfig.sf_saveSueid(museId);
		TempLoginConfig.sf_savePassword(password);
		TempLoginConfig.sf_saveLoginState(true);
		return museId;
	}

	protected static void idle() {
		shadowOf(getMainLooper()).idle();
	}

	/** Idles the main looper until the condition holds (network answers arrive from other threads). */
	protected static void waitUntil(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		idle();
		while (!condition.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
			idle();
		}
	}

	protected static void waitForToast(String text) {
		waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	/** Drags the slide captcha in the dialog on top to the end, as a user passes it. */
	protected static void passCaptcha() {
		((Captcha) ShadowDialog.getLatestDialog().findViewById(R.id.captCha)).slide(0, 50, 100);
		idle();
	}

	/** Logs in on the login screen with phone and password and waits for the answer's toast. */
	protected static void logInOnScreen(ActLogin login, String phone, String password) {
		type(login, R.id.act_login_phone_text, phone);
		type(login, R.id.act_login_pwd_text, password);
		ShadowToast.reset();
		click(login, R.id.act_login_in_text);
		waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
	}

	protected static void click(View view) {
		assertTrue(view.performClick());
		idle();
	}

	protected static void click(Activity activity, int id) {
		click(activity.findViewById(id));
	}

	protected static void type(Activity activity, int id, String text) {
		((TextView) activity.findViewById(id)).setText(text);
		idle();
	}

	protected static <T extends Activity> T start(Class<T> type) {
		return Robolectric.buildActivity(type).setup().get();
	}

	/** Starts the activity that {@code from} started last, as the system would. */
	@SuppressWarnings("unchecked")
	protected static <T extends Activity> T next(Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertNotNull("no activity started", intent);
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** The texts a user sees on the screen, in layout order. */
	protected static List<String> texts(View root) {
		List<String> texts = new ArrayList<>();
		collect(root, texts);
		return texts;
	}

	private static void collect(View view, List<String> texts) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			texts.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), texts);
			}
		}
	}

	/** The list in a view tree (a TempRecyclerView holds one RecyclerView). */
	protected static RecyclerView recycler(View root) {
		if (root instanceof RecyclerView) {
			return (RecyclerView) root;
		}
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				RecyclerView found = recycler(((ViewGroup) root).getChildAt(i));
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** The row a list shows for that position, scrolled into view. */
	protected static View row(View list, int position) {
		RecyclerView rv = recycler(list);
		rv.scrollToPosition(position);
		idle();
		RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
		assertNotNull("no row " + position, holder);
		return holder.itemView;
	}

	protected static List<String> texts(Activity activity) {
		return texts(activity.getWindow().getDecorView());
	}

	/**
	 * Pulls a list down past its refresh threshold and lets go. The host draws no frames, so the
	 * spinner's settle animation is ended here as its last frame would end it.
	 */
	protected static void pull(RecyclerView list) throws ReflectiveOperationException {
		SwipeRefreshLayout swipe = (SwipeRefreshLayout) list.getParent();
		long t = SystemClock.uptimeMillis();
		swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 20, 0));
		for (int y = 60; y <= 600; y += 60) {
			swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
		}
		swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 700, MotionEvent.ACTION_UP, 100, 600, 0));
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
		assertTrue(swipe.isRefreshing());
		java.lang.reflect.Method animationEnd = View.class.getDeclaredMethod("onAnimationEnd");
		animationEnd.setAccessible(true);
		animationEnd.invoke(swipe.getChildAt(swipe.getChildAt(0) == list ? 1 : 0));
		idle();
	}

	/** Hands the pay screen (ActPay) an Alipay result as the SDK would: what 1, the raw string; "9000" = paid. Only a test does this. */
	protected static void alipayResult(Activity pay, String status) {
		try {
			java.lang.reflect.Field f = pay.getClass().getDeclaredField("mHandler");
			f.setAccessible(true);
			((android.os.Handler) f.get(pay)).obtainMessage(1, "resultStatus={" + status + "};memo={};result={}").sendToTarget();
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
		idle();
	}

	/** Sends a form to the stand-in server as another client would (the booking screens, the operator) and returns its answer. */
	protected JsonObject post(String path, String... namesAndValues) {
		try {
			StringBuilder form = new StringBuilder();
			for (int i = 0; i < namesAndValues.length; i += 2) {
				form.append(i == 0 ? "" : "&").append(namesAndValues[i]).append('=').append(URLEncoder.encode(namesAndValues[i + 1], "UTF-8"));
			}
			HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + path).openConnection();
			c.setDoOutput(true);
			c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			c.getOutputStream().write(form.toString().getBytes(StandardCharsets.UTF_8));
			try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
				return JsonParser.parseReader(in).getAsJsonObject();
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/** Places a repair order of the user on the server (deposit paid), as the booking screens do; returns its mordId. */
	protected String placeOrder(String museId, String electricianId, String faultTypeId) {
		server.accountById(museId).balance = new BigDecimal("100.00");
		JsonObject answer = post("/app/public/user/createOrder.do", "mordFualtType", faultTypeId, "mordUserId", museId,
				"mordMemberId", electricianId, "expectTime", "2025-06-01 10:00:00", "mordServeAddress", "南坪街道",
				"mordDetaileAddress", "3栋2单元", "mordType", "1", "mordDistance", "227");
		assertEquals(answer.toString(), 1, answer.get("flag").getAsInt());
		return answer.getAsJsonObject("result").get("mordId").getAsString();
	}

	/** Withdraws 100 of the user's balance, as the withdrawal screen does: a wallet entry without an order number and a system message. */
	protected void withdraw(String museId) {
		assertEquals(1, TempRemoteApiFactory.createRemoteApi(TempAction.class)
				.Tixian(museId, "123456", "", "100", "张三", "6222000011112222", "建设银行").toBlocking().first().getFlag());
	}
}
