/*
 * Taps Samy and Amy, then advances the main looper in 50 ms ticks and checks, after each tick,
 * which frame bitmap each sprite shows. The tests also check the cloud background, the insult text
 * and position, and that the sprite's MediaPlayer plays. player reads MediaPlayerWrapper's private
 * Android MediaPlayer by reflection, so ActivityTest uses it too. The tick length matches the
 * frame rate the expected sequences assume.
 */
package samy.amy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import anywheresoftware.b4a.objects.MediaPlayerWrapper;

/** A tap on Samy or Amy animates it, shows an insult in its cloud and plays its sound. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class TapTest {
	/**
	 * Reflection is needed because the wrapper keeps the player private. The name "player" must
	 * match the field in MediaPlayerWrapper.
	 */
	static MediaPlayer player(MediaPlayerWrapper wrapper) throws Exception {
		Field field = MediaPlayerWrapper.class.getDeclaredField("player");
		field.setAccessible(true);
		return (MediaPlayer) field.get(wrapper);
	}

	/**
	 * One tick is expected to advance an animating sprite by exactly one frame.
	 */
	static void tick() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
	}

	@Test
	public void aTapAnimatesTheSpriteShowsAnInsultAndPlaysItsSound() throws Exception {
		main m = StartApp.start();
		// Indexes into each sprite's bmp array: Samy runs 8 frames and Amy 10, both starting from
		// frame 0.
		int[][] sequences = {{0, 1, 2, 1, 3, 1, 2, 1}, {0, 1, 2, 3, 2, 1, 2, 3, 2, 1}};
		// Where the insult label must sit once Samy or Amy is tapped: 180 for Samy, 120 for Amy.
		int[] insultLeft = {180, 120};
		// Copied into a java.util.List so contains can test the shown insult.
		List<Object> insults = new ArrayList<>();
		for (int i = 0; i < m._tlist.getSize(); i++)
			insults.add(m._tlist.Get(i));
		// Samy's animation has ended before Amy is tapped, so her tap is accepted. A tap during an
		// animation is ignored, as the next test shows.
		for (int sprite = 0; sprite < 2; sprite++) {
			assertTrue(m._anmsprite[sprite].imv.getObject().performClick());
			assertTrue(player(main._mdpcry[sprite]).isPlaying());
			assertSame(m._anmsprite[sprite].bmpCloud.getObject(), ((BitmapDrawable) m._lblcloud.getObject().getBackground()).getBitmap());
			// Lets work posted by the tap run before the insult's position and text are read.
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals(insultLeft[sprite], m._lblinsult.getObject().getLeft());
			// The text is passed as the message, so a failure shows which insult appeared.
			assertTrue(m._lblinsult.getText(), insults.contains(m._lblinsult.getText()));
			// Frame 0 is shown at the tap, so checking starts at index 1, one tick per entry.
			for (int frame = 1; frame < sequences[sprite].length; frame++) {
				tick();
				assertSame(m._anmsprite[sprite].bmp[sequences[sprite][frame]].getObject(), StartTest.shownBitmap(m, sprite));
			}
			// One tick past the last entry brings the sprite back to frame 0 and clears active.
			tick();
			assertSame(m._anmsprite[sprite].bmp[0].getObject(), StartTest.shownBitmap(m, sprite));
			assertFalse(m._anmsprite[sprite].active);
		}
	}

	@Test
	public void aTapWhileASpriteAnimatesIsIgnored() throws Exception {
		main m = StartApp.start();
		m._anmsprite[0].imv.getObject().performClick();
		// After one tick Samy is mid-animation when Amy is tapped.
		tick();
		String insult = m._lblinsult.getText();
		m._anmsprite[1].imv.getObject().performClick();
		assertFalse(m._anmsprite[1].active);
		assertFalse(player(main._mdpcry[1]).isPlaying());
		assertSame(m._anmsprite[0].bmpCloud.getObject(), ((BitmapDrawable) m._lblcloud.getObject().getBackground()).getBitmap());
		assertEquals(insult, m._lblinsult.getText());
		assertSame(m._anmsprite[1].bmp[0].getObject(), StartTest.shownBitmap(m, 1));
	}

	/**
	 * Exercises main._setlabeltextsize on the insult label, starting from 40 with a floor of 5.
	 */
	@Test
	public void textTooTallForTheLabelShrinksUntilItFitsOrReaches5Dip() throws Exception {
		main m = StartApp.start();
		TextView label = m._lblinsult.getObject();
		String text = "You are a stinky poo-poo head and your teddy bear is ugly!";
		main._setlabeltextsize(m._lblinsult, text, 40f, 5f);
		// Setting the text and idling lets the label lay out, so getLayout is not null.
		label.setText(text);
		shadowOf(Looper.getMainLooper()).idle();
		// getTextSize is in pixels. At mdpi one sp is one pixel, so the 40 and 5 passed in compare
		// directly.
		assertTrue(label.getTextSize() < 40f);
		assertTrue(label.getTextSize() > 5f);
		// 140 px is the label's height, as StartTest shows.
		assertTrue(label.getLayout().getHeight() <= 140);
		// Forty copies of the text cannot fit at any size, so the size must stop at the 5 floor.
		main._setlabeltextsize(m._lblinsult, text.repeat(40), 40f, 5f);
		assertEquals(5f, label.getTextSize(), 0f);
	}
}
