// Stand-in for the B4A StringUtils library's anywheresoftware.b4a.objects.StringUtils (written from this project's callers).
package anywheresoftware.b4a.objects;

import android.text.Layout;
import android.text.StaticLayout;
import android.view.ViewGroup;
import android.widget.TextView;

/** Text measuring. */
public class StringUtils {
    /** Height in pixels that the text takes in the label at the label's width (layout width less padding). */
    public int MeasureMultilineTextHeight(TextView tv, CharSequence text) {
        ViewGroup.LayoutParams lp = tv.getLayoutParams();
        int w = lp != null && lp.width >= 0 ? lp.width : tv.getWidth();
        w = Math.max(0, w - tv.getPaddingLeft() - tv.getPaddingRight());
        StaticLayout sl = StaticLayout.Builder.obtain(text, 0, text.length(), tv.getPaint(), w)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setLineSpacing(tv.getLineSpacingExtra(), tv.getLineSpacingMultiplier())
                .setIncludePad(tv.getIncludeFontPadding())
                .build();
        return sl.getHeight();
    }
}
