/*
 * Test helpers that start a screen through the manifest's launcher intent, so a screen without
 * that entry fails the test. They also pump the main looper until an asynchronous condition holds.
 */
package com.britenix.kuaipu;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

/** Starts a screen the way the launcher does, from its entry in the manifest. */
public class LauncherEntry {

	public static <T extends Activity> T start(Class<T> screen) {
		String pkg = RuntimeEnvironment.getApplication().getPackageName();
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg);
		// Matches the resolved activity by full class name, then builds it with the launcher
		// intent made explicit. setup drives it through its lifecycle until it is visible.
		for (ResolveInfo info : RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0)) {
			if (info.activityInfo.name.equals(screen.getName())) {
				return Robolectric.buildActivity(screen, main.setClassName(pkg, info.activityInfo.name)).setup().get();
			}
		}
		throw new AssertionError(screen.getName() + " has no launcher entry");
	}

	/** Runs the main looper, with the clock moving, until the condition holds (10 s at most). */
	public static void waitFor(BooleanSupplier condition) throws InterruptedException {
		// Each round sleeps 50 ms of real time so background threads can finish, then advances the
		// paused looper by 50 ms. 200 rounds give the 10 s limit.
		for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
			Thread.sleep(50);
			shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
		}
		assertTrue("timed out", condition.getAsBoolean());
	}
}
