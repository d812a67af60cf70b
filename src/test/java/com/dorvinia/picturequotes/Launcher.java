/*
 * Keeps a test's stack of screens. start builds each activity from an intent through setup, so it
 * is created, started and resumed, and records its controller by activity. next takes the intent
 * the app last asked to start from the application's shadow, and resume replays pause and resume
 * on a screen started here. home clears the map first, so resume only finds screens started
 * through this class since then. idle advances the main looper's clock and runs posted work due
 * within that time.
 */
package com.dorvinia.picturequotes;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

/** Drives the app as a user would: from the launcher intent, then each screen the last one opens. */
public class Launcher {

	/**
	 * Keyed by activity instance; resume looks the controller up here, so it needs a screen that
	 * start built.
	 */
	static Map<Activity, ActivityController<? extends Activity>> controllers = new HashMap<>();

	/** Starts the manifest's MAIN/LAUNCHER activity and lets the splash run into the home screen. */
	public static MainActivity home() {
		controllers.clear();
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		start(launch);
		// Two seconds of looper time lets the splash's delayed start of home run; a longer splash
		// delay would leave next with no intent.
		idle(Duration.ofSeconds(2));
		return (MainActivity) next();
	}

	/** Starts the activity that the app asked for last. */
	public static Activity next() {
		// Runs posted work first, so a start that a click posted is recorded before it is read.
		idle(Duration.ZERO);
		// getNextStartedActivity removes the intent it returns, so each started screen is built
		// once.
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		if (intent == null) {
			throw new AssertionError("no activity was started");
		}
		return start(intent);
	}

	@SuppressWarnings("unchecked")
	static Activity start(Intent intent) {
		try {
			// Only explicit intents work here: the component's class name gives the activity type.
			Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
			ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
			controllers.put(controller.get(), controller);
			return controller.get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** Brings a screen back to the front, as when the one above it has finished. */
	public static void resume(Activity activity) {
		idle(Duration.ZERO);
		// Pausing before resuming makes onResume run again, as when the screen above finishes.
		controllers.get(activity).pause().resume();
		idle(Duration.ZERO);
	}

	public static void idle(Duration duration) {
		shadowOf(Looper.getMainLooper()).idleFor(duration);
	}

	/** Draws the activity's window into a PNG. */
	public static File snapshot(Activity activity, String name) throws Exception {
		View root = activity.getWindow().getDecorView();
		// The decor view must already have a laid-out size, since createBitmap rejects a width or
		// height of 0.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		// The file goes under the relative folder "target", which must exist.
		File file = new File("target", name);
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file;
	}
}
