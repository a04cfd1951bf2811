// Stand-in for the B4A runtime's anywheresoftware.b4a.objects.ActivityWrapper (written from this project's callers).
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutValues;

/** The activity's root BALayout (the one the activity set as content view); raises activity_click. */
public class ActivityWrapper extends ViewWrapper<BALayout> {
    public ActivityWrapper() {
    }

    public ActivityWrapper(BA ba, String name) {
        reinitializeForShell(ba, name);
    }

    public void reinitializeForShell(BA ba, String name) {
        setObject(rootOf(ba.activity));
        innerInitialize(ba, name.toLowerCase(BA.cul), true);
    }

    static BALayout rootOf(Activity a) {
        ViewGroup content = (ViewGroup) a.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++)
            if (content.getChildAt(i) instanceof BALayout) return (BALayout) content.getChildAt(i);
        throw new RuntimeException("The activity's content view is not a BALayout.");
    }

    public void AddView(View view, int left, int top, int width, int height) {
        getObject().addView(view, new BALayout.LayoutParams(left, top, width, height));
    }

    public ConcreteViewWrapper GetView(int index) {
        ConcreteViewWrapper c = new ConcreteViewWrapper();
        c.setObject(getObject().getChildAt(index));
        return c;
    }

    public int getNumberOfViews() { return getObject().getChildCount(); }

    public void RemoveViewAt(int index) { getObject().removeViewAt(index); }

    public void RemoveAllViews() { getObject().removeAllViews(); }

    public LayoutValues LoadLayout(String layoutFile, BA ba) throws Exception {
        return LayoutLoader.load(layoutFile, ba, getObject());
    }

    private Activity activity() { return (Activity) getObject().getContext(); }

    public void Finish() { activity().finish(); }

    public IntentWrapper GetStartingIntent() {
        IntentWrapper i = new IntentWrapper();
        i.setObject(activity().getIntent());
        return i;
    }

    public void setTitle(CharSequence title) { activity().setTitle(title); }

    public CharSequence getTitle() { return activity().getTitle(); }
}
