// Stand-in for the AmberHome NavigationDrawer B4A library (de.amberhome.navdrawer.NavigationDrawer),
// written from this project's callers; over androidx.drawerlayout.widget.DrawerLayout.
package de.amberhome.navdrawer;

import android.view.Gravity;
import android.view.ViewGroup;

import androidx.drawerlayout.widget.DrawerLayout;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.PanelWrapper;

public class NavigationDrawer extends AbsObjectWrapper<DrawerLayout> {
	public final int GRAVITY_RIGHT = Gravity.RIGHT;

	private PanelWrapper contentPanel;
	private PanelWrapper navigationPanel;

	/**
	 * Puts a DrawerLayout filling the parent, holding a content panel and a navigation panel of
	 * navWidth pixels that slides in from the given side.
	 */
	public void Initialize2(BA ba, String eventName, PanelWrapper parent, int navWidth, int gravity) {
		DrawerLayout drawer = new DrawerLayout(ba.context);
		BALayout content = new BALayout(ba.context);
		drawer.addView(content, new DrawerLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		BALayout nav = new BALayout(ba.context);
		nav.setClickable(true); // touches on the drawer do not reach the content below
		drawer.addView(nav, new DrawerLayout.LayoutParams(navWidth, ViewGroup.LayoutParams.MATCH_PARENT, gravity));
		setObject(drawer);
		contentPanel = new PanelWrapper();
		contentPanel.setObject(content);
		navigationPanel = new PanelWrapper();
		navigationPanel.setObject(nav);
		int w = parent.getWidth() > 0 ? parent.getWidth() : ba.context.getResources().getDisplayMetrics().widthPixels;
		int h = parent.getHeight() > 0 ? parent.getHeight() : ba.context.getResources().getDisplayMetrics().heightPixels;
		parent.AddView(drawer, 0, 0, w, h);
	}

	public PanelWrapper getContentPanel() {
		return contentPanel;
	}

	public PanelWrapper getNavigationPanel() {
		return navigationPanel;
	}

	public void OpenDrawer2(int gravity) {
		getObject().openDrawer(gravity);
	}

	public void CloseDrawer2(int gravity) {
		getObject().closeDrawer(gravity);
	}

	public boolean IsDrawerOpen2(int gravity) {
		return getObject().isDrawerOpen(gravity);
	}
}
