// Stand-in for the B4A runtime's anywheresoftware.b4a.keywords.LayoutBuilder (written from this project's callers).
package anywheresoftware.b4a.keywords;

import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import java.util.HashSet;
import java.util.Map;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

/** The designer-script helpers: AutoScaleRate / AutoScaleAll over the views of a loaded layout. */
public class LayoutBuilder {
    private static double scaleRate = 0.3;

    public static void setScaleRate(double rate) {
        scaleRate = rate;
    }

    /**
     * The designer's auto-scale factor for a parent of w x h pixels:
     * 1 + rate * ((w + h) / (750 dip) - 1).
     */
    public static double getScale(int width, int height) {
        double delta = (width + height) / (750.0 * Common.Density) - 1;
        return 1 + scaleRate * delta;
    }

    /** Scales position, size and text size of every view by the auto-scale factor. */
    public static void scaleAll(Map<String, ViewWrapperAndAnchor> views) {
        int[] size = parentSize(views);
        double scale = getScale(size[0], size[1]);
        if (scale == 1)
            return;
        for (ViewWrapperAndAnchor a : views.values()) {
            ViewWrapper<?> vw = a.vw;
            vw.setLeft((int) Math.round(vw.getLeft() * scale));
            vw.setTop((int) Math.round(vw.getTop() * scale));
            if (vw.getWidth() > 0)
                vw.setWidth((int) Math.round(vw.getWidth() * scale));
            if (vw.getHeight() > 0)
                vw.setHeight((int) Math.round(vw.getHeight() * scale));
            View v = vw.getObject();
            if (v instanceof TextView) {
                TextView tv = (TextView) v;
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (tv.getTextSize() * scale));
            }
        }
    }

    /** Size of the view the layout was loaded into (the parent that is not one of the layout's views). */
    private static int[] parentSize(Map<String, ViewWrapperAndAnchor> views) {
        HashSet<View> own = new HashSet<View>();
        for (ViewWrapperAndAnchor a : views.values())
            own.add(a.vw.getObject());
        for (ViewWrapperAndAnchor a : views.values()) {
            ViewParent p = a.vw.getObject().getParent();
            if (p instanceof ViewGroup && !own.contains(p)) {
                ViewGroup g = (ViewGroup) p;
                ViewGroup.LayoutParams lp = g.getLayoutParams();
                if (lp != null && lp.width > 0 && lp.height > 0)
                    return new int[]{lp.width, lp.height};
                if (g.getWidth() > 0)
                    return new int[]{g.getWidth(), g.getHeight()};
            }
        }
        DisplayMetrics dm = BA.applicationContext.getResources().getDisplayMetrics();
        return new int[]{dm.widthPixels, dm.heightPixels};
    }

    /** A view of a loaded layout, as the designer script sees it. */
    public static class ViewWrapperAndAnchor {
        public final ViewWrapper<?> vw;

        public ViewWrapperAndAnchor(ViewWrapper<?> vw) {
            this.vw = vw;
        }
    }
}
