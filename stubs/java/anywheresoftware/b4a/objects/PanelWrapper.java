// Stand-in for the B4A runtime's anywheresoftware.b4a.objects.PanelWrapper (written from this project's callers).
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutValues;

/** A panel: a BALayout (absolute positions) holding child views. */
public class PanelWrapper extends ViewWrapper<ViewGroup> {
    @Override
    protected void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
        if (!keepOldObject) setObject(new BALayout(ba.context));
        super.innerInitialize(ba, eventName, true);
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

    /** Loads the layout file "name.bal" from the assets into this panel (see LayoutLoader). */
    public LayoutValues LoadLayout(String layoutFile, BA ba) throws Exception {
        return LayoutLoader.load(layoutFile, ba, getObject());
    }
}
