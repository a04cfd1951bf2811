// Stand-in for the B4A runtime's anywheresoftware.b4a.objects.CustomViewWrapper (written from this project's callers).
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;

/** Designer custom views: puts a custom view in the place of its designer base panel. */
public class CustomViewWrapper {
    /** The view takes the base panel's parent, index and layout params; the base panel is removed. */
    public static void replaceBaseWithView2(PanelWrapper base, View view) {
        ViewGroup b = base.getObject();
        ViewGroup parent = (ViewGroup) b.getParent();
        ViewGroup.LayoutParams lp = b.getLayoutParams();
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        if (parent == null) {
            view.setLayoutParams(lp);
            return;
        }
        int index = parent.indexOfChild(b);
        parent.removeView(b);
        parent.addView(view, index, lp);
        view.setVisibility(b.getVisibility());
        view.setTag(b.getTag());
    }
}
