// Stand-in for the AmberHome AppCompat B4A library's menu item wrapper
// (de.amberhome.objects.appcompat.ACMenuItemWrapper), written from this project's callers; over
// android.view.MenuItem.
package de.amberhome.objects.appcompat;

import android.view.MenuItem;

import anywheresoftware.b4a.AbsObjectWrapper;

public class ACMenuItemWrapper extends AbsObjectWrapper<MenuItem> {
	public int getId() {
		return getObject().getItemId();
	}

	public CharSequence getTitle() {
		return getObject().getTitle();
	}
}
