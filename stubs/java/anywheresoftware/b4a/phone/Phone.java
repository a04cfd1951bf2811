// Stand-in for the B4A Phone library's anywheresoftware.b4a.phone.Phone (written from this project's callers).
package anywheresoftware.b4a.phone;

import android.os.Build;

/** Device information. */
public class Phone {
    public static int getSdkVersion() { return Build.VERSION.SDK_INT; }
}
