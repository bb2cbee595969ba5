// Stand-in for the anywheresoftware.b4a runtime's ActivityWrapper (no registry serves that runtime).
package anywheresoftware.b4a.objects;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

/** The activity's root BALayout. */
public class ActivityWrapper extends ViewWrapper<BALayout> {
	public ActivityWrapper(BA ba, String eventName) {
		setObject(ba.vg);
	}

	/** Inflates res/layout/NAME into the activity and binds each view with an id to the activity's field "_" + its lowercased id name. */
	public void LoadLayout(String layoutFile, BA ba) throws Exception {
		int id = ba.context.getResources().getIdentifier(layoutFile, "layout", ba.context.getPackageName());
		if (id == 0)
			throw new RuntimeException("Layout not found: " + layoutFile);
		int first = getObject().getChildCount();
		LayoutInflater.from(ba.context).inflate(id, getObject(), true);
		for (int i = first; i < getObject().getChildCount(); i++)
			bind(getObject().getChildAt(i), ba);
	}

	@SuppressWarnings({"rawtypes", "unchecked"})
	private static void bind(View view, BA ba) throws Exception {
		if (view.getId() != View.NO_ID) {
			String name = view.getResources().getResourceEntryName(view.getId());
			Field field = ba.activity.getClass().getDeclaredField("_" + name.toLowerCase(BA.cul));
			field.setAccessible(true);
			ViewWrapper wrapper = (ViewWrapper) field.get(ba.activity);
			if (wrapper == null) {
				wrapper = (ViewWrapper) field.getType().getDeclaredConstructor().newInstance();
				field.set(ba.activity, wrapper);
			}
			wrapper.setObject(view);
			wrapper.innerInitialize(ba, name);
		}
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				bind(((ViewGroup) view).getChildAt(i), ba);
	}
}
