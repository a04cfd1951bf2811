// Stand-in for the B4A runtime's anywheresoftware.b4a.objects.ProgressBarWrapper (written from this project's callers).
package anywheresoftware.b4a.objects;

import android.widget.ProgressBar;

import anywheresoftware.b4a.BA;

/** A horizontal ProgressBar (0..100), or an indeterminate one. */
public class ProgressBarWrapper extends ViewWrapper<ProgressBar> {
    @Override
    protected void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
        if (!keepOldObject) setObject(new ProgressBar(ba.context, null, android.R.attr.progressBarStyleHorizontal));
        super.innerInitialize(ba, eventName, true);
    }

    public void setIndeterminate(boolean value) { getObject().setIndeterminate(value); }

    public void setProgress(int value) { getObject().setProgress(value); }

    public int getProgress() { return getObject().getProgress(); }
}
