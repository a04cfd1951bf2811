// Stand-in for the B4A runtime's anywheresoftware.b4a.objects.SeekBarWrapper (written from this project's callers).
package anywheresoftware.b4a.objects;

import android.widget.SeekBar;

import anywheresoftware.b4a.BA;

/** A SeekBar (Max 100 by default) raising _valuechanged(value, userChanged). */
public class SeekBarWrapper extends ViewWrapper<SeekBar> {
    @Override
    protected void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
        if (!keepOldObject) {
            SeekBar sb = new SeekBar(ba.context);
            sb.setMax(100);
            setObject(sb);
        }
        super.innerInitialize(ba, eventName, true);
        if (eventName.length() > 0 && ba.subExists(eventName + "_valuechanged")) {
            getObject().setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                public void onProgressChanged(SeekBar s, int progress, boolean fromUser) {
                    ba.raiseEvent(s, eventName + "_valuechanged", progress, fromUser);
                }
                public void onStartTrackingTouch(SeekBar s) { }
                public void onStopTrackingTouch(SeekBar s) { }
            });
        }
    }

    public int getValue() { return getObject().getProgress(); }

    public void setValue(int value) { getObject().setProgress(value); }

    public int getMax() { return getObject().getMax(); }

    public void setMax(int max) { getObject().setMax(max); }
}
