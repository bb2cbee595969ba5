/*
 * Tests main's behaviour as an Android host sees it: the _btnwazumbi click, key handling, pause
 * and resume, a second instance, the options menu and intents and results. Each test starts main
 * through StartApp.start, then drives it with clicks, KeyEvents, ActivityController lifecycle
 * calls or a MenuBuilder. Results are read through Robolectric shadows and the "B4A" log tag. The
 * lifecycle tests use StartApp.controller, which holds the controller of the instance most
 * recently run, so they must call start or run first.
 */
package samy.amy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.os.Looper;
import android.os.Process;
import android.view.KeyEvent;

import com.android.internal.view.menu.MenuBuilder;
import com.android.internal.view.menu.MenuItemImpl;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowProcess;

import anywheresoftware.b4a.B4AMenuItem;

/** The Wazumbi button, keys, pause and return, the options menu and the other host calls. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class ActivityTest {
	/**
	 * Gathers, in order, the messages written under the "B4A" tag, which is the tag BA.LogInfo
	 * uses. Robolectric clears ShadowLog between tests, so StartTest can compare the whole list.
	 */
	static List<String> log() {
		List<String> log = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("B4A"))
			log.add(item.msg);
		return log;
	}

	/**
	 * Both entries of main._mdpcry must be in the END state, which a MediaPlayer reaches only
	 * through release(). ShadowProcess only records killProcess, so the test keeps running and can
	 * ask whether the process was killed.
	 */
	static void assertPlayersReleasedAndProcessEnded() throws Exception {
		for (int i = 0; i < 2; i++)
			assertEquals(ShadowMediaPlayer.State.END, shadowOf(TapTest.player(main._mdpcry[i])).getState());
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	/**
	 * The return value is whether main consumed the key; false means the key is left to the
	 * system.
	 */
	static boolean key(Activity activity, int keyCode) {
		return activity.onKeyDown(keyCode, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
	}

	/**
	 * A click on _btnwazumbi must start sound index 1 and ask to view a store search page;
	 * ShadowActivity records the Intent instead of launching anything.
	 */
	@Test
	public void wazumbiPlaysTheCryingSoundAndOpensTheBrowser() throws Exception {
		main m = StartApp.start();
		assertTrue(m._btnwazumbi.getObject().performClick());
		assertTrue(TapTest.player(main._mdpcry[1]).isPlaying());
		Intent browser = shadowOf(m).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals("http://play.google.com/store/search?q=wazumbi", browser.getDataString());
	}

	/**
	 * The volume checks work at the edges of the STREAM_MUSIC range, read from the shadow
	 * AudioManager.
	 */
	@Test
	public void volumeKeysStepTheMediaVolumeWithinItsBoundsOtherKeysGoToTheSystemAndBackExits() throws Exception {
		main m = StartApp.start();
		AudioManager audio = m.getSystemService(AudioManager.class);
		int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		// Starting one step below the maximum, one UP must reach the maximum. A second UP must
		// then be refused.
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, max - 1, 0);
		assertTrue(key(m, KeyEvent.KEYCODE_VOLUME_UP));
		assertEquals(max, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		assertFalse(key(m, KeyEvent.KEYCODE_VOLUME_UP));
		// Mirrors the UP case at the bottom: 1 goes to 0, then a further DOWN is not consumed.
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 1, 0);
		assertTrue(key(m, KeyEvent.KEYCODE_VOLUME_DOWN));
		assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		assertFalse(key(m, KeyEvent.KEYCODE_VOLUME_DOWN));
		// A key main does not handle is passed on and its code is logged in decimal; KEYCODE_A is
		// 29, so "29" is looked for.
		assertFalse(key(m, KeyEvent.KEYCODE_A));
		assertTrue(log().contains(String.valueOf(KeyEvent.KEYCODE_A)));
		// Proves that no earlier key ended the process, so the kill seen after BACK comes from
		// BACK.
		assertFalse(ShadowProcess.wasKilled(Process.myPid()));
		assertTrue(key(m, KeyEvent.KEYCODE_BACK));
		assertPlayersReleasedAndProcessEnded();
	}

	/**
	 * Pausing through the controller must hide the activity, log the pause with UserClosed =
	 * false, release both players and end the process.
	 */
	@Test
	public void pauseReleasesThePlayersAndEndsTheProcessAndAResumeOfTheCurrentInstanceRaisesResume() throws Exception {
		main m = StartApp.start();
		assertTrue(main.isAnyActivityVisible());
		StartApp.controller.pause();
		assertFalse(main.isAnyActivityVisible());
		assertTrue(log().contains("** Activity (main) Pause, UserClosed = false **"));
		assertPlayersReleasedAndProcessEnded();
		// The looper is idled after resume so anything the resume posted has run before the last
		// log line is read.
		StartApp.controller.resume();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("** Activity (main) Resume **", log().get(log().size() - 1));
	}

	/**
	 * The second instance is built with run, not start, so main.isFirst keeps the value the first
	 * instance left. Its Create line must then read isFirst = false.
	 */
	@Test
	public void aNewInstanceFinishesThePausedOneAndIsCreatedWithIsFirstFalse() {
		main first = StartApp.start();
		StartApp.controller.pause();
		main second = StartApp.run(Robolectric.buildActivity(main.class));
		assertTrue(first.isFinishing());
		assertSame(second, main.mostCurrent);
		assertTrue(log().contains("** Activity (main) Create, isFirst = false **"));
		// run replaced StartApp.controller, so this destroys the second instance. After that
		// main.previousOne must be cleared.
		StartApp.controller.destroy();
		assertNull(main.previousOne);
	}

	@Test
	public void menuItemsShowWithTheirIconAndBarFlagAndAClickIsConsumed() {
		main m = StartApp.start();
		// With no items added yet, main reports that there is no menu to show.
		assertFalse(m.onCreateOptionsMenu(new MenuBuilder(m)));
		// The ColorDrawable only supplies a non-null icon. addToBar true must turn into an
		// action-bar request, while About, added with false, must not.
		m.addMenuItem(new B4AMenuItem("Help", new ColorDrawable(0xff2e7d32), "mnuHelp", true));
		m.addMenuItem(new B4AMenuItem("About", null, "mnuAbout", false));
		MenuBuilder menu = new MenuBuilder(m);
		assertTrue(m.onCreateOptionsMenu(menu));
		MenuItemImpl help = (MenuItemImpl) menu.getItem(0), about = (MenuItemImpl) menu.getItem(1);
		assertEquals("Help", help.getTitle());
		assertNotNull(help.getIcon());
		assertTrue(help.requestsActionButton());
		assertEquals("About", about.getTitle());
		assertFalse(about.requestsActionButton());
		// performItemAction returns true when the click on the item was handled.
		assertTrue(menu.performItemAction(about, 0));
	}

	@Test
	public void newIntentsAreKeptAndFocusAndResultsAreHandedOn() {
		main m = StartApp.start();
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// main must adopt the new Intent, so getIntent returns the same object.
		m.onNewIntent(intent);
		assertSame(intent, m.getIntent());
		m.onWindowFocusChanged(true);
		// RESULT_OK is -1, so the logged line reads resultCode = -1.
		shadowOf(m).callOnActivityResult(7, Activity.RESULT_OK, null);
		assertTrue(log().contains("onActivityResult: requestCode = 7, resultCode = -1"));
	}
}
