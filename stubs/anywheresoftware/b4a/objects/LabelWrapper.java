// Stand-in for the anywheresoftware.b4a runtime's LabelWrapper (no registry serves that runtime).
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.TextView;

public class LabelWrapper extends ViewWrapper<TextView> {
	public void SetBackgroundImage(Bitmap bitmap) {
		getObject().setBackground(new BitmapDrawable(getObject().getResources(), bitmap));
	}

	public void setText(Object text) {
		getObject().setText(String.valueOf(text));
	}

	public String getText() {
		return getObject().getText().toString();
	}

	/** The size in scaled points. */
	public void setTextSize(float size) {
		getObject().setTextSize(size);
	}
}
