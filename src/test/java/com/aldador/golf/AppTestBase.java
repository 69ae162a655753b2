package com.aldador.golf;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application.ActivityLifecycleCallbacks;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Looper;

import com.aldador.golf.easemob.applib.db.DbManager;

import backend.Backend;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * Runs the app under Robolectric against the backend stand-in on the port of assets/config.txt.
 * The stand-in is started once and kept for the whole run; tests use their own phone numbers.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

	protected static Backend backend;

	/** Runs in the sandbox before the first test's application starts, so the app's first requests reach it. */
	@BeforeClass
	public static void startBackend() throws Exception {
		if (backend == null) {
			String config = new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("src/main/assets/config.txt")), "UTF-8");
			backend = new Backend(Integer.parseInt(config.replaceAll("(?s).*:(\\d+).*", "$1")));
			backend.start();
		}
		if (System.getProperty("applog") != null) {
			ShadowLog.stream = System.out;
		}
	}

	private final List<Activity> opened = new ArrayList<Activity>();

	/** Each test is a new process: the chat database opens on the new app's files. */
	@Before
	public void freshProcess() throws Exception {
		Field database = DbManager.class.getDeclaredField("instance");
		database.setAccessible(true);
		database.set(null, null);
		RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
			public void onActivityCreated(Activity activity, Bundle state) {
				opened.add(activity);
			}
			public void onActivityStarted(Activity activity) {}
			public void onActivityResumed(Activity activity) {}
			public void onActivityPaused(Activity activity) {}
			public void onActivityStopped(Activity activity) {}
			public void onActivitySaveInstanceState(Activity activity, Bundle state) {}
			public void onActivityDestroyed(Activity activity) {}
		});
	}

	/**
	 * Lets the requests still queued finish, then closes the test's screens (their receivers go
	 * with them), so nothing reaches the next test's new app.
	 */
	@After
	public void endProcess() {
		CountDownLatch done = new CountDownLatch(1);
		AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
		waitUntil(() -> done.getCount() == 0);
		for (Activity activity : opened) {
			if (!activity.isDestroyed()) {
				InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(activity);
			}
		}
	}

	/** Runs the main looper (and the clock) until the condition holds; background tasks run on real threads. */
	protected static void waitUntil(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 30000;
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
