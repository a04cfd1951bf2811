// Stand-in for the pre-androidx support library's android.support.v7.view.ContextThemeWrapper, which
// jiaozivideoplayer 6.2.12's JZUtils checks contexts against (see the AppCompatActivity stand-in); no
// context of the app is one.
package android.support.v7.view;

import android.content.Context;
import android.content.ContextWrapper;

public abstract class ContextThemeWrapper extends ContextWrapper {
    protected ContextThemeWrapper(Context base) {
        super(base);
    }
}
