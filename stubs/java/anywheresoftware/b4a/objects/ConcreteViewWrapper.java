// Stand-in for the B4A runtime's anywheresoftware.b4a.objects.ConcreteViewWrapper (written from this project's callers).
package anywheresoftware.b4a.objects;

import android.view.View;

/** Wraps any existing view (GetView, Sender). */
public class ConcreteViewWrapper extends ViewWrapper<View> {
}
