// Stand-in for the AmberHome AppCompat B4A library's popup menu
// (de.amberhome.objects.appcompat.ACPopupMenuWrapper), written from this project's callers; over
// androidx.appcompat.widget.PopupMenu. A click raises <eventname>_itemclicked(ACMenuItemWrapper).
package de.amberhome.objects.appcompat;

import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class ACPopupMenuWrapper extends AbsObjectWrapper<PopupMenu> {
	public void Initialize(final BA ba, String eventName, View anchor) {
		final String event = eventName.toLowerCase(BA.cul) + "_itemclicked";
		PopupMenu menu = new PopupMenu(anchor.getContext(), anchor);
		final Object sender = this;
		menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
			@Override
			public boolean onMenuItemClick(MenuItem item) {
				ACMenuItemWrapper w = new ACMenuItemWrapper();
				w.setObject(item);
				ba.raiseEvent(sender, event, w);
				return true;
			}
		});
		setObject(menu);
	}

	/** Adds an item in insertion order; icon may be null. */
	public void AddMenuItem(int id, CharSequence title, Drawable icon) {
		Menu m = getObject().getMenu();
		MenuItem item = m.add(Menu.NONE, id, m.size(), title);
		if (icon != null)
			item.setIcon(icon);
	}

	public void Show() {
		getObject().show();
	}
}
