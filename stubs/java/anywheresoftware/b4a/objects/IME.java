// Stand-in for the B4A IME library's anywheresoftware.b4a.objects.IME (written from this project's callers).
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import anywheresoftware.b4a.BA;

/** Shows and hides the soft keyboard. */
public class IME {
    private String eventName;

    public void Initialize(String eventName) {
        this.eventName = eventName == null ? "" : eventName.toLowerCase(BA.cul);
    }

    public void HideKeyboard(BA ba) {
        Activity a = activityOf(ba);
        if (a == null) return;
        View v = a.getCurrentFocus();
        if (v == null) v = a.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) a.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /** The activity of an activity BA, or the current activity of a process BA. */
    static Activity activityOf(BA ba) {
        if (ba.activity != null) return ba.activity;
        if (ba.sharedProcessBA != null && ba.sharedProcessBA.activityBA != null) {
            BA a = ba.sharedProcessBA.activityBA.get();
            if (a != null) return a.activity;
        }
        return null;
    }
}
