/*
 * Keeps mostCurrent pointing at the visible instance between onCreate or onResume and onPause; it
 * adds no views.
 */
package com.torderia.children;

import android.app.Activity;
import android.os.Bundle;

/** The support screen: only registered; nothing in the app opens it. */
public class actsupport extends Activity {
    public static actsupport mostCurrent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
    }

    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cleared only when still this instance, so a newer instance's reference survives.
        if (mostCurrent == this)
            mostCurrent = null;
    }

    public static Class<?> getObject() {
        return com.torderia.children.actsupport.class;
    }

public static String  _process_globals() throws Exception{
return "";
}
}
