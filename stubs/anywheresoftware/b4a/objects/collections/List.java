// Stand-in for the anywheresoftware.b4a runtime's collections.List (no registry serves that runtime).
package anywheresoftware.b4a.objects.collections;

import java.util.ArrayList;

public class List {
	private final java.util.List<Object> items;

	/**
	 * Usable at once, unlike B4A's List, which needs Initialize first.
	 */
	public List() {
		this(new ArrayList<Object>());
	}

	public List(java.util.List<Object> items) {
		this.items = items;
	}

	public Object Get(int index) {
		return items.get(index);
	}

	public int getSize() {
		return items.size();
	}
}
