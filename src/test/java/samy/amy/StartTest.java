/*
 * Checks the pixel bounds that main's start gives its views, the first frame each sprite shows,
 * the loaded insult list and the exact log of the start. assertBounds and shownBitmap are also
 * used by TapTest. shownBitmap compares bitmaps by identity with the sprite's frames.
 */
package samy.amy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The start lays out the screen on a grid of 32 units over the usable height. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class StartTest {
	/**
	 * Comparing one list reports all four values at once when any of them differs.
	 */
	static void assertBounds(View view, int left, int top, int width, int height) {
		assertEquals(List.of(left, top, width, height), List.of(view.getLeft(), view.getTop(), view.getWidth(), view.getHeight()));
	}

	/**
	 * Assumes the ImageView holds a BitmapDrawable, which setImageBitmap produces.
	 */
	static Object shownBitmap(main m, int sprite) {
		return ((BitmapDrawable) m._anmsprite[sprite].imv.getObject().getDrawable()).getBitmap();
	}

	@Test
	public void startBindsTheLayoutAndPlacesSamyAndAmyOnTheGrid() {
		main m = StartApp.start();
		// A 470 x 320 px screen: one grid unit is 10 px.
		assertEquals(10f, m._screen.scale, 0f);
		ImageView samy = m._anmsprite[0].imv.getObject(), amy = m._anmsprite[1].imv.getObject();
		assertSame(m._pnlmain.getObject(), samy.getParent());
		assertSame(m._pnlmain.getObject(), amy.getParent());
		// In grid units Samy is 16 x 16 at (0, 8). Amy's left of 310 is 470 - 160, so she touches
		// the right edge. The cloud runs from x 100 to x 370.
		assertBounds(samy, 0, 80, 160, 160);
		assertBounds(amy, 310, 80, 160, 160);
		assertBounds(m._lblcloud.getObject(), 100, 80, 270, 160);
		assertBounds(m._lblinsult.getObject(), 160, 90, 130, 140);
		// The button sits one unit in from the corner and is 6 units square.
		assertBounds(m._btnwazumbi.getObject(), 10, 10, 60, 60);
		assertSame(m._anmsprite[0].bmp[0].getObject(), shownBitmap(m, 0));
		assertSame(m._anmsprite[1].bmp[0].getObject(), shownBitmap(m, 1));
		// The insult file gives 7 lines, one per list item.
		assertEquals(7, m._tlist.getSize());
		assertEquals("You smell like a wet sock!", m._tlist.Get(0));
		// Compared as a whole list, so any other "B4A" line during start would fail the test.
		assertEquals(List.of("** Activity (main) Create, isFirst = true **", "** Activity (main) Resume **"), ActivityTest.log());
	}

	@Test
	@Config(qualifiers = "w900dp-h400dp-land")
	public void aScreenWiderThan800PxLoses50DipOfHeightBeforeTheGrid() {
		main m = StartApp.start();
		assertEquals(350f / 32, m._screen.scale, 0f);
	}
}
