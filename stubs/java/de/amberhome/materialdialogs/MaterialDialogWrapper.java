// Stand-in for the AmberHome MaterialDialogs B4A library's dialog wrapper
// (de.amberhome.materialdialogs.MaterialDialogWrapper), written from this project's callers; it
// wraps the android.app.AlertDialog that MaterialDialogBuilderWrapper shows.
package de.amberhome.materialdialogs;

import android.app.AlertDialog;

import anywheresoftware.b4a.AbsObjectWrapper;

public class MaterialDialogWrapper extends AbsObjectWrapper<AlertDialog> {
	public static final String ACTION_POSITIVE = "POSITIVE";
	public static final String ACTION_NEGATIVE = "NEGATIVE";
	public static final String ACTION_NEUTRAL = "NEUTRAL";

	public void Dismiss() {
		AlertDialog d = getObjectOrNull();
		if (d != null && d.isShowing())
			d.dismiss();
	}
}
