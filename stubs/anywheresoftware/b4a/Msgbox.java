// Stand-in for the anywheresoftware.b4a runtime's Msgbox (no registry serves that runtime).
package anywheresoftware.b4a;

/** Message boxes: this app shows none, so there is never one to dismiss. */
public class Msgbox {
	public static boolean isDismissing;

	public static void dismiss(boolean closeDialogs) {
	}
}
