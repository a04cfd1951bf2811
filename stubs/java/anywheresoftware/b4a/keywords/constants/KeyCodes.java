// Stand-in for the B4A runtime's anywheresoftware.b4a.keywords.constants.KeyCodes (written from this project's callers).
package anywheresoftware.b4a.keywords.constants;

/** android.view.KeyEvent key codes (Common.KeyCodes). */
public class KeyCodes {
    public static final int KEYCODE_BACK = 4;
}
