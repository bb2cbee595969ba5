// Stand-in for the anywheresoftware.b4a runtime's StringUtils (no registry serves that runtime).
package anywheresoftware.b4a.objects;

import android.text.StaticLayout;
import android.widget.TextView;

public class StringUtils {
	/** The height in pixels that text takes in the view, wrapped at the view's width with its paint. */
	public int MeasureMultilineTextHeight(TextView view, String text) {
		int width = view.getLayoutParams().width - view.getPaddingLeft() - view.getPaddingRight();
		return StaticLayout.Builder.obtain(text, 0, text.length(), view.getPaint(), width).build().getHeight();
	}
}
