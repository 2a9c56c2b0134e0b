/*
 * Launches the app as a launcher would, with no assertions, so the run fails only if a step
 * throws. The splash is started, the clock is advanced, and the intent the splash started is used
 * to build ActForMain, so the main screen gets whatever that intent carries. It then prints the
 * card's state and draws the window into a PNG.
 */
package com.melvovan.flower;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as a phone's launcher does, under Robolectric: the splash, then the screen it
 * opens. Prints what is in front and saves a screenshot as target/main-screen.png. Not part of the
 * test run: mvn -q test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {
	@Test
	public void launch() throws Exception {
		SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
		// Three seconds covers the splash delay, which SplashActivityTest places between 0.5 s and
		// 2.5 s.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		Intent next = shadowOf(splash).getNextStartedActivity();
		ActForMain main = Robolectric.buildActivity(ActForMain.class, next).setup().get();
		System.out.println("splash finished: " + splash.isFinishing());
		System.out.println("in front: " + main.getClass().getSimpleName());
		// getResourceEntryName turns the drawable id back into its resource name, such as b1 or
		// f1.
		System.out.println("background: " + main.getResources().getResourceEntryName(
				shadowOf(main.findViewById(R.id.image_bk).getBackground()).getCreatedFromResId()));
		System.out.println("flower: " + main.getResources().getResourceEntryName(
				shadowOf(((ImageView) main.findViewById(R.id.image_content)).getDrawable()).getCreatedFromResId()));
		System.out.println("to: '" + main.toPreview.getText() + "', content: '" + main.contentPreview.getText()
				+ "', from: '" + main.fromPreview.getText() + "'");

		View screen = main.getWindow().getDecorView();
		// Under NATIVE graphics mode, draw produces real pixels. The decor view must already have
		// a nonzero size from layout, or createBitmap throws.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		// The path is relative to the working directory, which is expected to hold target/;
		// try-with-resources closes the file even if compress fails.
		try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screenshot: target/main-screen.png");
	}
}
