// Stand-in for the B4A runtime's anywheresoftware.b4a.objects.LabelWrapper (written from this project's callers).
package anywheresoftware.b4a.objects;

import android.view.Gravity;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

/** A TextView; new labels are vertically centred and left aligned, like B4A's. */
public class LabelWrapper extends TextViewWrapper<TextView> {
    @Override
    protected void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
        if (!keepOldObject) {
            TextView tv = new TextView(ba.context);
            tv.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            setObject(tv);
        }
        super.innerInitialize(ba, eventName, true);
    }
}
