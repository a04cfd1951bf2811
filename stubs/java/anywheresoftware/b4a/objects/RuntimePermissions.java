// Stand-in for the B4A RuntimePermissions library's anywheresoftware.b4a.objects.RuntimePermissions (written from this project's callers).
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import anywheresoftware.b4a.BA;

/**
 * Checks and requests dangerous permissions. CheckAndRequest raises activity_permissionresult(permission, result):
 * at once when the permission is held, else after the system answers the request (the activity's
 * onRequestPermissionsResult raises it).
 */
public class RuntimePermissions {
    public static final String PERMISSION_READ_EXTERNAL_STORAGE = "android.permission.READ_EXTERNAL_STORAGE";

    public boolean Check(String permission) {
        return ContextCompat.checkSelfPermission(BA.applicationContext, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public void CheckAndRequest(BA ba, String permission) {
        if (Check(permission)) {
            ba.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, new Object[] {permission, true});
            return;
        }
        Activity a = IME.activityOf(ba);
        if (a == null) {
            ba.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, new Object[] {permission, false});
            return;
        }
        ActivityCompat.requestPermissions(a, new String[] {permission}, 1);
    }
}
