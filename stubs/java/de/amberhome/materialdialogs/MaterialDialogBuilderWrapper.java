// Stand-in for the AmberHome MaterialDialogs B4A library's builder
// (de.amberhome.materialdialogs.MaterialDialogBuilderWrapper), written from this project's callers,
// over android.app.AlertDialog. Each button raises <eventname>_buttonpressed(dialog, action).
package de.amberhome.materialdialogs;

import android.app.AlertDialog;
import android.content.Context;

import anywheresoftware.b4a.BA;

public class MaterialDialogBuilderWrapper {
	public static final String ACTION_POSITIVE = MaterialDialogWrapper.ACTION_POSITIVE;
	public static final String ACTION_NEGATIVE = MaterialDialogWrapper.ACTION_NEGATIVE;
	public static final String ACTION_NEUTRAL = MaterialDialogWrapper.ACTION_NEUTRAL;

	private BA ba;
	private String eventName;
	private CharSequence content, positive, neutral;
	private boolean cancelable = true;

	/** Starts a new dialog description (earlier texts are dropped). */
	public void Initialize(BA ba, String eventName) {
		this.ba = ba;
		this.eventName = eventName.toLowerCase(BA.cul);
		content = null;
		positive = null;
		neutral = null;
		cancelable = true;
	}

	public void Content(CharSequence text) {
		content = text;
	}

	public void PositiveText(CharSequence text) {
		positive = text;
	}

	public void NeutralText(CharSequence text) {
		neutral = text;
	}

	public void Cancelable(boolean value) {
		cancelable = value;
	}

	/** Shows the dialog on the module's activity. */
	public MaterialDialogWrapper Show() {
		Context ctx = ba.activity != null ? ba.activity : ba.context;
		final MaterialDialogWrapper wrapper = new MaterialDialogWrapper();
		final BA eventBA = ba;
		final String event = eventName + "_buttonpressed";
		AlertDialog.Builder b = new AlertDialog.Builder(ctx);
		if (content != null)
			b.setMessage(content);
		// AlertDialog dismisses itself after the listener has run.
		if (positive != null)
			b.setPositiveButton(positive, (d, which) -> eventBA.raiseEvent(wrapper, event, wrapper, ACTION_POSITIVE));
		if (neutral != null)
			b.setNeutralButton(neutral, (d, which) -> eventBA.raiseEvent(wrapper, event, wrapper, ACTION_NEUTRAL));
		b.setCancelable(cancelable);
		AlertDialog dialog = b.create();
		dialog.setCanceledOnTouchOutside(cancelable);
		wrapper.setObject(dialog);
		dialog.show();
		return wrapper;
	}
}
