// Stand-in for the B4A runtime's anywheresoftware.b4a.keywords.constants.TypefaceWrapper (written from this project's callers).
package anywheresoftware.b4a.keywords.constants;

import android.graphics.Typeface;

import java.util.HashMap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

/** A font (Common.Typeface): fonts from the app's assets; MATERIALICONS is b4x_materialicons.ttf. */
public class TypefaceWrapper extends AbsObjectWrapper<Typeface> {
    public static final Typeface DEFAULT = Typeface.DEFAULT;
    private static final HashMap<String, Typeface> loaded = new HashMap<String, Typeface>();

    public static Typeface LoadFromAssets(String fileName) {
        Typeface t = loaded.get(fileName);
        if (t == null) {
            String name = fileName;
            try {
                BA.applicationContext.getAssets().open(name).close();
            } catch (Exception e) {
                name = fileName.toLowerCase(BA.cul);
            }
            t = Typeface.createFromAsset(BA.applicationContext.getAssets(), name);
            loaded.put(fileName, t);
        }
        return t;
    }

    public static Typeface getMATERIALICONS() {
        return LoadFromAssets("b4x_materialicons.ttf");
    }
}
