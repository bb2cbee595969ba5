/*
 * Launches main under Robolectric for every test class and, as a test of its own, saves a picture
 * of the first screen. start sets main.isFirst, gives every sound a fake 400 ms length, then hands
 * a fresh ActivityController to run. run calls setup, which goes through create, start,
 * postCreate, resume and visible. It then advances the main looper until main.afterFirstLayout
 * turns true. The static controller keeps the controller of the last run, for tests that pause,
 * resume or destroy.
 */
package samy.amy;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Starts the app under Robolectric, the Android host here, in landscape: runs the main looper until
 * Activity_Resume, prints the app's log and writes a picture of the screen to target/screen.png.
 * Run it with: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class StartApp {
	/**
	 * Overwritten by every run, so after a second run it points at the newest instance.
	 */
	static ActivityController<main> controller;

	/** Starts main as the launcher does, as the process's first instance. */
	static main start() {
		// main.isFirst is static and run does not touch it. Setting it here, and only here, is
		// what lets a later run build an instance with isFirst = false.
		main.isFirst = true;
		// The host's part: the media framework takes the app's sounds, 400 ms each.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(400, 0));
		// Without the media info set above, the shadow MediaPlayer would have no data for the
		// asset sounds when they are prepared.
		return run(Robolectric.buildActivity(main.class));
	}

	/** Sets the activity up and runs the looper until its first layout has raised Activity_Create and Activity_Resume. */
	static main run(ActivityController<main> activity) {
		controller = activity.setup();
		// Bounded at 100 steps of 5 ms, which is 500 ms of looper time. If the flag never turns
		// true the loop simply ends, and the caller's assertions fail instead of the test hanging.
		for (int i = 0; i < 100 && !main.afterFirstLayout; i++)
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5));
		// One last idle runs whatever is due at the current looper time, such as work posted by
		// the final step.
		shadowOf(Looper.getMainLooper()).idle();
		return controller.get();
	}

	@Test
	public void run() throws Exception {
		// Sends the app's log to standard output, so the run prints it.
		ShadowLog.stream = System.out;
		View screen = start().getWindow().getDecorView();
		Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(picture));
		// FileOutputStream throws FileNotFoundException if target does not exist. Under Maven it
		// always exists by the time tests run.
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			// PNG is lossless, so the quality argument has no effect.
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screen " + screen.getWidth() + "x" + screen.getHeight() + " written to target/screen.png");
	}
}
