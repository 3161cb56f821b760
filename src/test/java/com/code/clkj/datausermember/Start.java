package com.code.clkj.datausermember;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.code.clkj.datausermember.comWelcome.ActWelcome;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start (see README): the stand-in server on port 8089 (or -Dstart.port), the launcher
 * screen, the 2 s splash, then the screen it reaches: its name and visible texts are printed and
 * its picture saved to target/start.png (or -Dstart.picture). -Dstart.phone and -Dstart.password start logged in.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start extends AppTestBase {

	@Override
	protected int serverPort() {
		return Integer.getInteger("start.port", 8089);
	}

	@Test
	public void start() throws Exception {
		String phone = System.getProperty("start.phone");
		if (phone != null) {
			logIn(phone, System.getProperty("start.password", "123456"));
		}
		Activity welcome = start(ActWelcome.class);
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2100));
		Intent intent = shadowOf(welcome).getNextStartedActivity();
		@SuppressWarnings("unchecked")
		Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		Activity screen = Robolectric.buildActivity(type, intent).setup().get();
		for (int i = 0; i < 50; i++) {
			Thread.sleep(20);
			idle();
		}
		System.out.println("Screen: " + type.getSimpleName());
		for (String text : texts(screen)) {
			System.out.println("  " + text);
		}
		View root = screen.getWindow().getDecorView();
		Bitmap picture = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(picture));
		File file = new File(System.getProperty("start.picture", "target/start.png"));
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Picture: " + file);
	}
}
