// Stand-in for the anywheresoftware.b4a runtime's B4AActivity (no registry serves that runtime).
package anywheresoftware.b4a;

/** An activity that takes options menu items. */
public interface B4AActivity {
	void addMenuItem(B4AMenuItem item);
}
