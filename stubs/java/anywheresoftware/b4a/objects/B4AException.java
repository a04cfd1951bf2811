// Stand-in for the B4A runtime's anywheresoftware.b4a.objects.B4AException (written from this project's callers).
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.AbsObjectWrapper;

/** The last exception caught by a Try / Catch (Common.LastException). */
public class B4AException extends AbsObjectWrapper<Exception> {
    public String getMessage() {
        return getObject().getMessage();
    }
}
