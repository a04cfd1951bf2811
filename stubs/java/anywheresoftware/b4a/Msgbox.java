// Stand-in for the B4A runtime's anywheresoftware.b4a.Msgbox (written from this project's callers).
package anywheresoftware.b4a;

import android.app.Dialog;

import java.util.ArrayList;

/** Keeps the dialogs the runtime shows (message boxes, progress dialog) so a pausing activity can close them. */
public class Msgbox {
    public static boolean isDismissing;
    private static final ArrayList<Dialog> open = new ArrayList<Dialog>();

    public static void track(Dialog d) {
        open.add(d);
    }

    public static void untrack(Dialog d) {
        open.remove(d);
    }

    /** Dismisses every open runtime dialog. */
    public static void dismiss(boolean includeProgress) {
        // includeProgress is ignored, so progress dialogs close even when it is false; B4A closes
        // them only when it is true.
        isDismissing = true;
        for (Dialog d : new ArrayList<Dialog>(open)) {
            try {
                if (d.isShowing())
                    d.dismiss();
            } catch (Exception e) {
                System.out.println("Msgbox.dismiss: " + e);
            }
        }
        open.clear();
    }
}
