package com.aldador.golf;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import backend.Backend;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Runs the app under Robolectric against the backend stand-in on the port of assets/config.txt.
 * The stand-in is started once and kept for the whole run; tests use their own phone numbers.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

	protected static Backend backend;

	static {
		try {
			backend = new Backend(18080);
			backend.start();
		} catch (java.io.IOException e) {
			throw new RuntimeException(e);
		}
	}

	/** Runs the main looper (and the clock) until the condition holds; background tasks run on real threads. */
	protected static void waitUntil(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out");
			}
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Starts the activity that the given one started last, as the system would. */
	@SuppressWarnings("unchecked")
	protected static <T extends Activity> T next(Activity from, Class<T> expected) {
		waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
		Intent intent = shadowOf(from).getNextStartedActivity();
		if (!expected.getName().equals(intent.getComponent().getClassName())) {
			throw new AssertionError("started " + intent.getComponent().getClassName());
		}
		ActivityController<T> controller = Robolectric.buildActivity(expected, intent);
		return controller.setup().get();
	}
}
