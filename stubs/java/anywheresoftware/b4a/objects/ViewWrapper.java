// Stand-in for the B4A runtime's anywheresoftware.b4a.objects.ViewWrapper (written from this project's callers).
package anywheresoftware.b4a.objects;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

/** Base of the view wrappers: events, position in a BALayout, background, visibility, tag. */
public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
    public static int lastId;
    protected BA ba;
    protected String eventName;

    public void Initialize(BA ba, String eventName) {
        innerInitialize(ba, eventName == null ? "" : eventName.toLowerCase(BA.cul), false);
    }

    /** Subclasses create their view (unless keepOldObject) and then call this to hook the events. */
    protected void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
        this.ba = ba;
        this.eventName = eventName;
        final View v = getObject();
        if (eventName.length() == 0) return;
        if (ba.subExists(eventName + "_click")) {
            v.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) { ba.raiseEvent(view, eventName + "_click"); }
            });
        }
        if (ba.subExists(eventName + "_longclick")) {
            v.setOnLongClickListener(new View.OnLongClickListener() {
                public boolean onLongClick(View view) { ba.raiseEvent(view, eventName + "_longclick"); return true; }
            });
        }
    }

    // ---- position and size (BALayout.LayoutParams; other parents' params are read/written as far as they go)
    private ViewGroup.LayoutParams lp() {
        View v = getObject();
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        if (lp == null) {
            lp = new BALayout.LayoutParams(0, 0, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            v.setLayoutParams(lp);
        }
        return lp;
    }

    private void apply(ViewGroup.LayoutParams lp) {
        getObject().setLayoutParams(lp);
        getObject().requestLayout();
    }

    /** Size of a view: its layout width when fixed, else its measured width, else the parent's. */
    static int sizeOf(View v, boolean width) {
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        if (lp != null) {
            int s = width ? lp.width : lp.height;
            if (s >= 0) return s;
        }
        int m = width ? v.getWidth() : v.getHeight();
        if (m > 0 || lp == null) return m;
        ViewParent p = v.getParent();
        if (p instanceof View && (width ? lp.width : lp.height) == ViewGroup.LayoutParams.MATCH_PARENT) return sizeOf((View) p, width);
        return m;
    }

    public int getLeft() {
        ViewGroup.LayoutParams lp = getObject().getLayoutParams();
        if (lp instanceof BALayout.LayoutParams) return ((BALayout.LayoutParams) lp).left;
        if (lp instanceof ViewGroup.MarginLayoutParams && getObject().getLeft() == 0) return ((ViewGroup.MarginLayoutParams) lp).leftMargin;
        return getObject().getLeft();
    }

    public void setLeft(int left) {
        ViewGroup.LayoutParams lp = lp();
        if (lp instanceof BALayout.LayoutParams) ((BALayout.LayoutParams) lp).left = left;
        else if (lp instanceof ViewGroup.MarginLayoutParams) ((ViewGroup.MarginLayoutParams) lp).leftMargin = left;
        apply(lp);
    }

    public int getTop() {
        ViewGroup.LayoutParams lp = getObject().getLayoutParams();
        if (lp instanceof BALayout.LayoutParams) return ((BALayout.LayoutParams) lp).top;
        if (lp instanceof ViewGroup.MarginLayoutParams && getObject().getTop() == 0) return ((ViewGroup.MarginLayoutParams) lp).topMargin;
        return getObject().getTop();
    }

    public void setTop(int top) {
        ViewGroup.LayoutParams lp = lp();
        if (lp instanceof BALayout.LayoutParams) ((BALayout.LayoutParams) lp).top = top;
        else if (lp instanceof ViewGroup.MarginLayoutParams) ((ViewGroup.MarginLayoutParams) lp).topMargin = top;
        apply(lp);
    }

    public int getWidth() { return sizeOf(getObject(), true); }

    public void setWidth(int width) { ViewGroup.LayoutParams lp = lp(); lp.width = width; apply(lp); }

    public int getHeight() { return sizeOf(getObject(), false); }

    public void setHeight(int height) { ViewGroup.LayoutParams lp = lp(); lp.height = height; apply(lp); }

    public void SetLayout(int left, int top, int width, int height) {
        ViewGroup.LayoutParams lp = lp();
        if (lp instanceof BALayout.LayoutParams) {
            ((BALayout.LayoutParams) lp).left = left;
            ((BALayout.LayoutParams) lp).top = top;
        } else if (lp instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) lp).leftMargin = left;
            ((ViewGroup.MarginLayoutParams) lp).topMargin = top;
        }
        lp.width = width;
        lp.height = height;
        apply(lp);
    }

    /** Moves the view to its final place at once (the animation is not played). */
    public void SetLayoutAnimated(int duration, int left, int top, int width, int height) {
        SetLayout(left, top, width, height);
    }

    // ---- visibility, state
    public boolean getVisible() { return getObject().getVisibility() == View.VISIBLE; }

    public void setVisible(boolean visible) { getObject().setVisibility(visible ? View.VISIBLE : View.GONE); }

    /** Shows or hides the view at once (the fade is not played). */
    public void SetVisibleAnimated(int duration, boolean visible) { setVisible(visible); }

    public boolean getEnabled() { return getObject().isEnabled(); }

    public void setEnabled(boolean enabled) { getObject().setEnabled(enabled); }

    public Object getTag() { return getObject().getTag(); }

    public void setTag(Object tag) { getObject().setTag(tag); }

    public void RemoveView() {
        View v = getObject();
        if (v.getParent() instanceof ViewGroup) ((ViewGroup) v.getParent()).removeView(v);
    }

    // ---- background
    public void setBackground(Drawable drawable) { getObject().setBackground(drawable); }

    public Drawable getBackground() { return getObject().getBackground(); }

    /** Sets a plain colour; a rounded (GradientDrawable) background keeps its corner radius. */
    public void setColor(int color) {
        Drawable bg = getObject().getBackground();
        if (bg instanceof GradientDrawable) {
            GradientDrawable g = new GradientDrawable();
            g.setColor(color);
            g.setCornerRadius(((GradientDrawable) bg).getCornerRadius());
            getObject().setBackground(g);
        } else {
            getObject().setBackgroundColor(color);
        }
    }

    public int getColor() {
        Drawable bg = getObject().getBackground();
        if (bg instanceof ColorDrawable) return ((ColorDrawable) bg).getColor();
        if (bg instanceof GradientDrawable && ((GradientDrawable) bg).getColor() != null)
            return ((GradientDrawable) bg).getColor().getDefaultColor();
        return 0;
    }

    public void setPadding(int[] p) { getObject().setPadding(p[0], p[1], p[2], p[3]); }

    public void setElevation(float e) { getObject().setElevation(e); }

    public float getElevation() { return getObject().getElevation(); }
}
