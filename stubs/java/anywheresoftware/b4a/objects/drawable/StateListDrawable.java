// Stand-in for the B4A runtime's anywheresoftware.b4a.objects.drawable.StateListDrawable (written from this project's callers).
package anywheresoftware.b4a.objects.drawable;

import android.graphics.drawable.Drawable;

import anywheresoftware.b4a.AbsObjectWrapper;

/** A drawable per view state; the first added state that matches wins. */
public class StateListDrawable extends AbsObjectWrapper<android.graphics.drawable.StateListDrawable> {
    public static final int State_Pressed = android.R.attr.state_pressed;
    public static final int State_Focused = android.R.attr.state_focused;
    public static final int State_Enabled = android.R.attr.state_enabled;
    public static final int State_Disabled = -android.R.attr.state_enabled;
    public static final int State_Selected = android.R.attr.state_selected;
    public static final int State_Checked = android.R.attr.state_checked;

    public void Initialize() { setObject(new android.graphics.drawable.StateListDrawable()); }

    public void AddState(int state, Drawable drawable) { AddState2(new int[] {state}, drawable); }

    public void AddState2(int[] states, Drawable drawable) { getObject().addState(states, drawable); }

    /** A drawable for every other state; add it last. */
    public void AddCatchAllState(Drawable drawable) { getObject().addState(new int[0], drawable); }
}
