// Stand-in for agraham's B4A Reflection library class anywheresoftware.b4a.agraham.reflection.Reflection (written from this project's callers).
package anywheresoftware.b4a.agraham.reflection;

import anywheresoftware.b4a.BA;

/** Only GetActivityBA is used: the BA of the activity that the module currently shows. */
public class Reflection {
    public BA GetActivityBA(BA ba) {
        BA pba = ba.processBA != null ? ba.processBA : ba;
        if (pba.sharedProcessBA.activityBA != null) {
            BA a = pba.sharedProcessBA.activityBA.get();
            if (a != null)
                return a;
        }
        return ba;
    }
}
