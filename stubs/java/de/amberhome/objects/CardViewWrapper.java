// Stand-in for the AmberHome CardView B4A library (de.amberhome.objects.CardViewWrapper), written
// from this project's callers; a view wrapper over androidx.cardview.widget.CardView.
package de.amberhome.objects;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class CardViewWrapper extends ViewWrapper<CardView> {
	@Override
	protected void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
		if (!keepOldObject)
			setObject(new CardView(ba.context));
		super.innerInitialize(ba, eventName, true);
	}

	/** Adds a child at the given position and size (pixels; -1 fills the card). */
	public void AddView(View view, int left, int top, int width, int height) {
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width, height, Gravity.LEFT | Gravity.TOP);
		lp.leftMargin = left;
		lp.topMargin = top;
		getObject().addView(view, lp);
	}

	@Override
	public void setColor(int color) {
		getObject().setCardBackgroundColor(color);
	}

	public void setCornerRadius(float radius) {
		getObject().setRadius(radius);
	}

	public void setElevation(float elevation) {
		getObject().setCardElevation(elevation);
		getObject().setMaxCardElevation(Math.max(elevation, getObject().getMaxCardElevation()));
	}
}
