// Stand-in for the B4A runtime's anywheresoftware.b4a.keywords.Common (written from this project's callers).
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.ProgressDialog;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.widget.Toast;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.Locale;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.ObjectWrapper;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.B4AException;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

/** The B4A keywords: constants, units, bitmaps, dialogs, module calls, Sleep / Wait For. */
public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static final Object Null = null;
    public static final String CRLF = "\n";
    /** Screen density (1 = 160 dpi); set from the display when a BA with a context is made. */
    public static float Density = 1f;

    public static final Colors Colors = new Colors();
    public static final Gravity Gravity = new Gravity();
    public static final KeyCodes KeyCodes = new KeyCodes();
    public static final File File = new File();
    public static final TypefaceWrapper Typeface = new TypefaceWrapper();
    public static final B4AApplication Application = new B4AApplication();
    public static final DateTime DateTime = new DateTime();
    public static final Regex Regex = new Regex();

    /** A custom view that the layout loader can create from the designer's base panel. */
    public interface DesignerCustomView {
        void DesignerCreateView(PanelWrapper base, LabelWrapper lw, Map props);

        void _initialize(BA ba, Object activityClass, String EventName);
    }

    // ---- units ----

    public static int DipToCurrent(int length) {
        return (int) (Density * length);
    }

    private static int[] screenSize(BA ba) {
        BA a = ba;
        if (a.vg == null && ba.sharedProcessBA.activityBA != null && ba.sharedProcessBA.activityBA.get() != null)
            a = ba.sharedProcessBA.activityBA.get();
        if (a.vg != null) {
            int w = a.vg.getWidth(), h = a.vg.getHeight();
            if (w == 0 && a.vg.getLayoutParams() != null && a.vg.getLayoutParams().width > 0) {
                w = a.vg.getLayoutParams().width;
                h = a.vg.getLayoutParams().height;
            }
            if (w > 0)
                return new int[]{w, h};
        }
        DisplayMetrics dm = BA.applicationContext.getResources().getDisplayMetrics();
        return new int[]{dm.widthPixels, dm.heightPixels};
    }

    public static int PerXToCurrent(float x, BA ba) {
        return (int) (x / 100f * screenSize(ba)[0]);
    }

    public static int PerYToCurrent(float y, BA ba) {
        return (int) (y / 100f * screenSize(ba)[1]);
    }

    // ---- bitmaps ----

    public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws Exception {
        CanvasWrapper.BitmapWrapper bw = new CanvasWrapper.BitmapWrapper();
        bw.Initialize(dir, fileName);
        return bw;
    }

    public static CanvasWrapper.BitmapWrapper LoadBitmapSample(String dir, String fileName, int maxWidth, int maxHeight) throws Exception {
        CanvasWrapper.BitmapWrapper bw = new CanvasWrapper.BitmapWrapper();
        bw.InitializeSample(dir, fileName, maxWidth, maxHeight);
        return bw;
    }

    // ---- small keywords ----

    public static boolean Not(boolean value) {
        return !value;
    }

    public static boolean IsNumber(String text) {
        return text != null && text.trim().matches("[+-]?(\\d+\\.?\\d*|\\.\\d+)([eE][+-]?\\d+)?");
    }

    public static char Chr(int code) {
        return (char) code;
    }

    public static double Max(double a, double b) { return Math.max(a, b); }

    public static String NumberFormat(double number, int minimumIntegers, int maximumFractions) {
        return NumberFormat2(number, minimumIntegers, maximumFractions, 0, true);
    }

    public static String NumberFormat2(double number, int minimumIntegers, int maximumFractions, int minimumFractions, boolean groupingUsed) {
        java.text.NumberFormat nf = java.text.NumberFormat.getInstance(Locale.US);
        nf.setMinimumIntegerDigits(minimumIntegers);
        nf.setMaximumFractionDigits(maximumFractions);
        nf.setMinimumFractionDigits(minimumFractions);
        nf.setGroupingUsed(groupingUsed);
        return nf.format(number);
    }

    public static Map createMap(Object[] keysAndValues) {
        Map m = new Map();
        m.Initialize();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2)
            m.Put(keysAndValues[i], keysAndValues[i + 1]);
        return m;
    }

    // ---- logs, exceptions, sender ----

    public static void Log(String message) {
        // Prints to standard output in this stub, unlike B4A, whose Log writes the message through
        // android.util.Log under its own tag.
        System.out.println(message);
    }

    /**
     * The line and color arguments are ignored in this stub, unlike B4A, which uses them for the
     * logged line's source reference and colour.
     */
    public static void LogImpl(String line, String message, int color) {
        System.out.println(message);
    }

    public static B4AException LastException(BA ba) {
        B4AException e = new B4AException();
        e.setObject(ba.getLastException());
        return e;
    }

    public static Object Sender(BA ba) {
        return BA.senderHolder.get();
    }

    // ---- dialogs and toasts ----

    private static WeakReference<ProgressDialog> progressDialog;

    public static void ToastMessageShow(CharSequence message, boolean longDuration) {
        Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public static void ProgressDialogShow2(BA ba, CharSequence text, boolean cancelable) {
        ProgressDialogHide();
        Activity act = ba.currentActivity();
        if (act == null || act.isFinishing())
            return;
        ProgressDialog pd = new ProgressDialog(act);
        pd.setMessage(text);
        pd.setIndeterminate(true);
        pd.setCancelable(cancelable);
        pd.setCanceledOnTouchOutside(false);
        pd.show();
        progressDialog = new WeakReference<ProgressDialog>(pd);
        Msgbox.track(pd);
    }

    public static void ProgressDialogHide() {
        ProgressDialog pd = progressDialog == null ? null : progressDialog.get();
        progressDialog = null;
        if (pd == null)
            return;
        Msgbox.untrack(pd);
        try {
            if (pd.isShowing())
                pd.dismiss();
        } catch (Exception e) {
            System.out.println("ProgressDialogHide: " + e);
        }
    }

    // ---- modules: start, call, pause state ----

    private static String packageName() {
        return BA.packageName != null ? BA.packageName : BA.applicationContext.getPackageName();
    }

    /** The class of a module given as a Class or a module name. */
    private static Class<?> moduleClass(Object component) {
        if (component instanceof Class)
            return (Class<?>) component;
        if (component instanceof String) {
            try {
                return Class.forName(packageName() + "." + ((String) component).toLowerCase(BA.cul));
            } catch (ClassNotFoundException e) {
                throw new RuntimeException("Module not found: " + component, e);
            }
        }
        throw new RuntimeException("Not a module: " + component);
    }

    /** The static processBA of an activity or service module, or null while it does not exist. */
    private static BA moduleBA(Class<?> cls) {
        try {
            Field f = cls.getDeclaredField("processBA");
            f.setAccessible(true);
            return (BA) f.get(null);
        } catch (NoSuchFieldException e) {
            return null;
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    private static Intent intentFor(Context ctx, Object o) {
        if (o instanceof ObjectWrapper)
            o = ((ObjectWrapper<?>) o).getObject();
        if (o instanceof Intent)
            return (Intent) o;
        return new Intent(ctx, moduleClass(o));
    }

    public static void StartActivity(BA ba, Object activity) {
        Activity current = ba.currentActivity();
        Context ctx = current != null ? current : BA.applicationContext;
        Intent i = intentFor(ctx, activity);
        if (current == null)
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ctx.startActivity(i);
    }

    public static void StartService(BA ba, Object service) {
        Context ctx = ba.context != null ? ba.context : BA.applicationContext;
        ctx.startService(intentFor(ctx, service));
    }

    /** Calls the sub now: on a class instance, or on a running (not paused) activity or service. */
    private static Object callSubNow(Object component, String sub, Object[] args) {
        sub = sub.toLowerCase(BA.cul);
        BA target;
        if (component instanceof B4AClass) {
            target = ((B4AClass) component).getBA();
        } else {
            target = moduleBA(moduleClass(component));
            if (target != null && target.isActivityPaused())
                target = null;
        }
        if (target == null) {
            System.out.println("CallSub: " + component + " is not running; " + sub + " not called.");
            return "";
        }
        if (!target.subExists(sub)) {
            System.out.println("CallSub: sub " + sub + " not found in " + target.className);
            return "";
        }
        Object r = target.raiseEvent2(null, true, sub, false, args);
        return r == null ? "" : r;
    }

    public static Object CallSubNew(BA ba, Object component, String sub) {
        return callSubNow(component, sub, new Object[0]);
    }

    /**
     * Calls the sub from the message queue. A class instance gets it when its activity is not
     * paused; an activity or service that is not running is started first and gets it once it runs.
     */
    private static void callSubDelayed(final BA ba, final Object component, final String sub, final Object[] args) {
        final String lsub = sub.toLowerCase(BA.cul);
        BA.handler.post(new Runnable() {
            int tries;
            boolean started;

            public void run() {
                if (component instanceof B4AClass) {
                    final BA target = ((B4AClass) component).getBA();
                    if (target != null)
                        target.runWhenNotPaused(call(target));
                    return;
                }
                Class<?> cls = moduleClass(component);
                BA target = moduleBA(cls);
                boolean isActivity = Activity.class.isAssignableFrom(cls);
                if (target == null && !isActivity && !Service.class.isAssignableFrom(cls))
                    throw new RuntimeException("CallSubDelayed: " + cls.getName() + " is not an activity, service or class instance.");
                if (!started && (target == null || (isActivity && target.isActivityPaused()))) {
                    started = true;
                    if (isActivity)
                        StartActivity(ba, cls);
                    else if (Service.class.isAssignableFrom(cls))
                        StartService(ba, cls);
                }
                if (target == null) {
                    if (++tries > 400) {
                        System.out.println("CallSubDelayed: " + cls.getName() + " did not start; " + lsub + " not called.");
                        return;
                    }
                    BA.handler.postDelayed(this, 50);
                    return;
                }
                target.runWhenNotPaused(call(target));
            }

            Runnable call(final BA target) {
                return new Runnable() {
                    public void run() {
                        target.raiseEvent2(null, true, lsub, false, args);
                    }
                };
            }
        });
    }

    public static void CallSubDelayed(BA ba, Object component, String sub) {
        callSubDelayed(ba, component, sub, new Object[0]);
    }

    public static void CallSubDelayed2(BA ba, Object component, String sub, Object arg1) {
        callSubDelayed(ba, component, sub, new Object[]{arg1});
    }

    // ---- resumable subs ----

    /** Resumes rs (with a null result) after ms milliseconds; held while the activity is paused. */
    public static void Sleep(final BA ba, final BA.ResumableSub rs, int ms) {
        BA.handler.postDelayed(new Runnable() {
            public void run() {
                ba.runWhenNotPaused(new Runnable() {
                    public void run() {
                        try {
                            rs.resume(ba, null);
                        } catch (Exception e) {
                            throw BA.asRuntime(e);
                        }
                    }
                });
            }
        }, Math.max(0, ms));
    }

    /** Resumes rs with the arguments of the next raise of the event on ba's module. */
    public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object senderFilter) {
        ba.waitForEvent(event, rs, senderFilter, ba);
    }
}
