// Stand-in for the B4A runtime's anywheresoftware.b4a.objects.TextViewWrapper (written from this project's callers).
package anywheresoftware.b4a.objects;

import android.graphics.Typeface;
import android.widget.TextView;

/** Text members shared by LabelWrapper and EditTextWrapper. Text size is in sp, like TextView.setTextSize. */
public class TextViewWrapper<T extends TextView> extends ViewWrapper<T> {
    public String getText() { return getObject().getText().toString(); }

    public void setText(CharSequence text) { getObject().setText(text); }

    public void setTextColor(int color) { getObject().setTextColor(color); }

    public float getTextSize() {
        return getObject().getTextSize() / getObject().getResources().getDisplayMetrics().scaledDensity;
    }

    public void setTextSize(float size) { getObject().setTextSize(size); }

    public int getGravity() { return getObject().getGravity(); }

    public void setGravity(int gravity) { getObject().setGravity(gravity); }

    public Typeface getTypeface() { return getObject().getTypeface(); }

    public void setTypeface(Typeface typeface) { getObject().setTypeface(typeface); }

    public void setSingleLine(boolean singleLine) { getObject().setSingleLine(singleLine); }
}
