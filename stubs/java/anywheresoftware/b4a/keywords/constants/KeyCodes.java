// Stand-in for the B4A runtime's anywheresoftware.b4a.keywords.constants.KeyCodes (written from this project's callers).
package anywheresoftware.b4a.keywords.constants;

/** android.view.KeyEvent key codes (Common.KeyCodes). */
public class KeyCodes {
    public static final int KEYCODE_HOME = 3;
    public static final int KEYCODE_BACK = 4;
    public static final int KEYCODE_ENTER = 66;
    public static final int KEYCODE_MENU = 82;
}
