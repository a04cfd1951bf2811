// Stand-in for the B4A runtime's anywheresoftware.b4a.objects.CSBuilder (written from this project's callers).
package anywheresoftware.b4a.objects;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.AlignmentSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.MetricAffectingSpan;

import java.util.ArrayList;

import anywheresoftware.b4a.AbsObjectWrapper;

/**
 * Rich text builder: each style call opens a span that covers the text appended until the matching Pop.
 */
public class CSBuilder extends AbsObjectWrapper<SpannableStringBuilder> {
    private final ArrayList<Object[]> open = new ArrayList<Object[]>();

    public CSBuilder Initialize() {
        setObject(new SpannableStringBuilder());
        open.clear();
        return this;
    }

    private CSBuilder push(Object span) {
        open.add(new Object[] {span, getObject().length()});
        return this;
    }

    public CSBuilder Append(CharSequence text) {
        getObject().append(text == null ? "null" : text);
        return this;
    }

    public CSBuilder Color(int color) { return push(new ForegroundColorSpan(color)); }

    /** Text size in dip. */
    public CSBuilder Size(int size) { return push(new AbsoluteSizeSpan(size, true)); }

    public CSBuilder Alignment(Layout.Alignment alignment) { return push(new AlignmentSpan.Standard(alignment)); }

    public CSBuilder Typeface(Typeface typeface) { return push(new FontSpan(typeface)); }

    /** Closes the most recently opened span. */
    public CSBuilder Pop() {
        Object[] o = open.remove(open.size() - 1);
        int start = (Integer) o[1];
        int end = getObject().length();
        if (end > start) getObject().setSpan(o[0], start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    /** A typeface span that works on every API level. */
    static class FontSpan extends MetricAffectingSpan {
        final Typeface tf;

        FontSpan(Typeface tf) { this.tf = tf; }

        private void apply(Paint p) {
            Typeface old = p.getTypeface();
            int oldStyle = old == null ? 0 : old.getStyle();
            int fake = oldStyle & ~tf.getStyle();
            if ((fake & Typeface.BOLD) != 0) p.setFakeBoldText(true);
            if ((fake & Typeface.ITALIC) != 0) p.setTextSkewX(-0.25f);
            p.setTypeface(tf);
        }

        @Override
        public void updateDrawState(TextPaint tp) { apply(tp); }

        @Override
        public void updateMeasureState(TextPaint tp) { apply(tp); }
    }
}
