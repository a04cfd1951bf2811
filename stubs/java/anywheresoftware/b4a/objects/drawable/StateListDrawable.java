// Stand-in for the B4A runtime's anywheresoftware.b4a.objects.drawable.StateListDrawable (written from this project's callers).
package anywheresoftware.b4a.objects.drawable;

import android.graphics.drawable.Drawable;

import anywheresoftware.b4a.AbsObjectWrapper;

/** A drawable per view state; the first added state that matches wins. */
public class StateListDrawable extends AbsObjectWrapper<android.graphics.drawable.StateListDrawable> {
    public void Initialize() { setObject(new android.graphics.drawable.StateListDrawable()); }

    public void AddState(int state, Drawable drawable) { AddState2(new int[] {state}, drawable); }

    public void AddState2(int[] states, Drawable drawable) { getObject().addState(states, drawable); }
}
