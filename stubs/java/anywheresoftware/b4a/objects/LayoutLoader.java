// Stand-in for the B4A runtime's layout loader (LoadLayout of panels and activities), written from this project's callers.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.LinkedHashMap;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.ObjectWrapper;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;

/**
 * Loads "<name>.bal" from the assets: a JSON object {"views":[...]} whose entries have
 * name, type (Panel, Label, Button, ImageView, EditText, ScrollView, SeekBar, ProgressBar), parent (a name
 * listed earlier, "" = the panel being loaded into), left, top, width, height (dip), and optionally
 * eventName (default: name), text, textSize (sp), textColor, color, gravity, visible, enabled, tag, hint,
 * typeface (font file in the assets), image (image file in the assets).
 * Each view is assigned to the calling module's field "_<name>" when there is one (re-wrapped to the field's
 * wrapper type); then <package>.designerscripts.LS_<name>.LS_general(views, width, height, scale) runs.
 */
public class LayoutLoader {
    public static LayoutValues load(String layoutFile, BA ba, ViewGroup root) throws Exception {
        String name = layoutFile.toLowerCase(BA.cul);
        if (name.endsWith(".bal")) name = name.substring(0, name.length() - 4);
        // Layout files are parsed here as JSON text read with File.ReadString, unlike the B4A
        // runtime, which reads the binary layout files written by the B4A designer, so this stub
        // cannot load a designer-made .bal file.
        JSONParser p = new JSONParser();
        p.Initialize(File.ReadString(File.getDirAssets(), name + ".bal"));
        Map layout = p.NextObject();
        java.util.List<?> views = (java.util.List<?>) layout.Get("views");

        Object module = moduleOf(ba);
        Class<?> moduleClass = module != null ? module.getClass() : Class.forName(ba.className);
        Context ctx = root.getContext();
        float scale = ctx.getResources().getDisplayMetrics().density;

        HashMap<String, ViewGroup> parents = new HashMap<String, ViewGroup>();
        LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> map = new LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor>();
        for (Object o : views) {
            @SuppressWarnings("unchecked")
            java.util.Map<Object, Object> v = (java.util.Map<Object, Object>) o;
            String vname = str(v, "name", "").toLowerCase(BA.cul);
            String type = str(v, "type", "Panel");
            String ev = str(v, "eventName", vname);
            ViewWrapper<?> w = create(type, ba, ev, dip(v, "height", 0, scale));
            View view = w.getObject();
            apply(w, v, ctx);
            String parent = str(v, "parent", "").toLowerCase(BA.cul);
            ViewGroup pg = parent.length() == 0 ? root : parents.get(parent);
            if (pg == null) throw new RuntimeException("Layout " + name + ": unknown parent '" + parent + "' of " + vname);
            pg.addView(view, new anywheresoftware.b4a.BALayout.LayoutParams(dip(v, "left", 0, scale), dip(v, "top", 0, scale),
                    dip(v, "width", -2, scale), dip(v, "height", -2, scale)));
            if (w instanceof ScrollViewWrapper) parents.put(vname, ((ScrollViewWrapper) w).getPanel().getObject());
            else if (view instanceof ViewGroup) parents.put(vname, (ViewGroup) view);
            bind(module, moduleClass, vname, w);
            map.put(vname, anchor(w));
        }

        LayoutValues lv = new LayoutValues();
        lv.Width = ViewWrapper.sizeOf(root, true);
        lv.Height = ViewWrapper.sizeOf(root, false);
        if (lv.Width <= 0 || lv.Height <= 0) {
            View screen = ba.vg;
            if (screen == null) {
                Activity a = IME.activityOf(ba);
                if (a != null) screen = ActivityWrapper.rootOf(a);
            }
            lv.Width = screen != null && ViewWrapper.sizeOf(screen, true) > 0 ? ViewWrapper.sizeOf(screen, true) : ctx.getResources().getDisplayMetrics().widthPixels;
            lv.Height = screen != null && ViewWrapper.sizeOf(screen, false) > 0 ? ViewWrapper.sizeOf(screen, false) : ctx.getResources().getDisplayMetrics().heightPixels;
        }
        lv.Scale = scale;

        String pkg = moduleClass.getName().substring(0, moduleClass.getName().lastIndexOf('.'));
        Class<?> script;
        try {
            script = Class.forName(pkg + ".designerscripts.LS_" + name);
        } catch (ClassNotFoundException e) {
            return lv;
        }
        Method m = script.getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class);
        try {
            m.invoke(null, map, lv.Width, lv.Height, lv.Scale);
        } catch (java.lang.reflect.InvocationTargetException e) {
            throw BA.asRuntime(e.getCause());
        }
        return lv;
    }

    private static String str(java.util.Map<Object, Object> v, String key, String def) {
        Object o = v.get(key);
        return o == null ? def : String.valueOf(o);
    }

    private static int dip(java.util.Map<Object, Object> v, String key, int def, float scale) {
        Object o = v.get(key);
        if (o == null) return def;
        double d = ((Number) o).doubleValue();
        return d < 0 ? (int) d : Math.round((float) (d * scale));
    }

    private static ViewWrapper<?> create(String type, BA ba, String ev, int height) {
        ViewWrapper<?> w;
        switch (type.toLowerCase(BA.cul)) {
            case "panel": w = new PanelWrapper(); break;
            // A "button" entry gets a plain TextView label in this stub, unlike B4A, which creates
            // an android Button through ButtonWrapper for a designer button, so button background
            // and styling are missing here.
            case "label": case "button": w = new LabelWrapper(); break;
            case "imageview": w = new ImageViewWrapper(); break;
            case "edittext": w = new EditTextWrapper(); break;
            case "seekbar": w = new SeekBarWrapper(); break;
            case "progressbar": w = new ProgressBarWrapper(); break;
            case "scrollview": {
                ScrollViewWrapper s = new ScrollViewWrapper();
                s.Initialize2(ba, Math.max(0, height), ev);
                return s;
            }
            default: throw new RuntimeException("Layout view type not supported: " + type);
        }
        w.Initialize(ba, ev);
        return w;
    }

    private static void apply(ViewWrapper<?> w, java.util.Map<Object, Object> v, Context ctx) throws Exception {
        View view = w.getObject();
        if (v.get("color") != null) view.setBackgroundColor(((Number) v.get("color")).intValue());
        if (v.get("visible") != null) w.setVisible(Boolean.TRUE.equals(v.get("visible")));
        if (v.get("enabled") != null) view.setEnabled(Boolean.TRUE.equals(v.get("enabled")));
        if (v.get("tag") != null) view.setTag(v.get("tag"));
        if (w instanceof TextViewWrapper) {
            TextViewWrapper<?> t = (TextViewWrapper<?>) w;
            if (v.get("text") != null) t.getObject().setText(String.valueOf(v.get("text")));
            if (v.get("textSize") != null) t.setTextSize(((Number) v.get("textSize")).floatValue());
            if (v.get("textColor") != null) t.setTextColor(((Number) v.get("textColor")).intValue());
            if (v.get("gravity") != null) t.setGravity(((Number) v.get("gravity")).intValue());
            if (v.get("typeface") != null) t.setTypeface(Typeface.createFromAsset(ctx.getAssets(), String.valueOf(v.get("typeface"))));
            if (v.get("hint") != null) t.getObject().setHint(String.valueOf(v.get("hint")));
        }
        if (w instanceof ImageViewWrapper) {
            ImageViewWrapper i = (ImageViewWrapper) w;
            if (v.get("gravity") != null) i.setGravity(((Number) v.get("gravity")).intValue());
            if (v.get("image") != null) {
                java.io.InputStream in = File.OpenInput(File.getDirAssets(), String.valueOf(v.get("image"))).getObject();
                try { i.setBitmap(BitmapFactory.decodeStream(in)); } finally { in.close(); }
            }
        }
    }

    /** The object whose fields receive the views: a class-module instance, the activity, or null (static fields). */
    static Object moduleOf(BA ba) {
        try {
            Field f = BA.class.getDeclaredField("eventsTarget");
            f.setAccessible(true);
            Object t = f.get(ba);
            if (t != null) return t;
        } catch (Exception e) {
            // no class-module target
        }
        Activity a = IME.activityOf(ba);
        if (a != null && a.getClass().getName().equals(ba.className)) return a;
        return null;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void bind(Object module, Class<?> cls, String vname, ViewWrapper<?> w) throws Exception {
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            Field f;
            try {
                f = c.getDeclaredField("_" + vname);
            } catch (NoSuchFieldException e) {
                continue;
            }
            boolean isStatic = Modifier.isStatic(f.getModifiers());
            if (!isStatic && module == null) return;
            f.setAccessible(true);
            Class<?> t = f.getType();
            Object value;
            if (t.isInstance(w)) value = w;
            else if (ObjectWrapper.class.isAssignableFrom(t)) {
                ObjectWrapper ow = (ObjectWrapper) t.getDeclaredConstructor().newInstance();
                ow.setObject(w.getObject());
                value = ow;
            } else if (t.isInstance(w.getObject())) value = w.getObject();
            else return;
            f.set(isStatic ? null : module, value);
            return;
        }
    }

    /** A LayoutBuilder.ViewWrapperAndAnchor holding the wrapper (built through its constructor, whatever its form). */
    private static LayoutBuilder.ViewWrapperAndAnchor anchor(ViewWrapper<?> w) throws Exception {
        for (Constructor<?> c : LayoutBuilder.ViewWrapperAndAnchor.class.getDeclaredConstructors()) {
            Class<?>[] pt = c.getParameterTypes();
            Object[] args = new Object[pt.length];
            boolean ok = false;
            for (int i = 0; i < pt.length; i++) {
                if (!ok && pt[i].isInstance(w)) { args[i] = w; ok = true; }
                else if (pt[i] == int.class) args[i] = 0;
                else if (pt[i] == float.class) args[i] = 0f;
                else if (pt[i] == double.class) args[i] = 0d;
                else if (pt[i] == boolean.class) args[i] = false;
                else args[i] = null;
            }
            if (!ok) continue;
            c.setAccessible(true);
            return (LayoutBuilder.ViewWrapperAndAnchor) c.newInstance(args);
        }
        throw new RuntimeException("LayoutBuilder.ViewWrapperAndAnchor has no constructor taking a ViewWrapper.");
    }
}
