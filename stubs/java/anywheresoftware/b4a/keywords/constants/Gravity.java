// Stand-in for the B4A runtime's anywheresoftware.b4a.keywords.constants.Gravity (written from this project's callers).
package anywheresoftware.b4a.keywords.constants;

/** android.view.Gravity values (Common.Gravity). */
public class Gravity {
    public static final int CENTER_HORIZONTAL = 1;
    public static final int LEFT = 3;
    public static final int RIGHT = 5;
    public static final int CENTER_VERTICAL = 16;
    public static final int CENTER = 17;
    public static final int TOP = 48;
    public static final int BOTTOM = 80;
    public static final int FILL = 119;
}
