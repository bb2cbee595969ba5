// Stand-in for the anywheresoftware.b4a runtime's ButtonWrapper (no registry serves that runtime).
package anywheresoftware.b4a.objects;

import android.widget.Button;

public class ButtonWrapper extends ViewWrapper<Button> {
}
