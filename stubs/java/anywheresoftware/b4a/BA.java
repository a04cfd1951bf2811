// Stand-in for the B4A runtime's anywheresoftware.b4a.BA (written from this project's callers).
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Locale;

import anywheresoftware.b4a.keywords.Common;

/**
 * The per-module runtime object. A module's subs are its methods named "_" + lower-case sub name;
 * events are raised by that name. Activities have a process BA (static subs, pause state) and an
 * activity BA that forwards events to it; class-module instances have their own BA whose subs are
 * instance methods of the instance.
 */
public class BA {
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static final Locale cul = Locale.US;
    public static final ThreadLocal<Object> senderHolder = new ThreadLocal<Object>();
    public static Application applicationContext;
    /** The app's package as given by the generated modules ("com.torderia.children"). */
    public static String packageName;

    public final Context context;
    public final Activity activity;
    public final BALayout vg;
    public final BA processBA;
    public final SharedProcessBA sharedProcessBA;
    public final HashMap<String, Method> htSubs;
    public final String className;
    private final Object eventsTarget;
    private final HashMap<String, LinkedList<Waiter>> waiters = new HashMap<String, LinkedList<Waiter>>();

    /** Process BA (vg and processBA null) or activity BA of an activity/service/code module. */
    public BA(Context context, BALayout vg, BA processBA, String notUsed, String className) {
        this.context = context;
        this.activity = context instanceof Activity ? (Activity) context : null;
        this.vg = vg;
        this.processBA = processBA;
        this.sharedProcessBA = processBA == null ? new SharedProcessBA() : processBA.sharedProcessBA;
        this.htSubs = processBA == null ? new HashMap<String, Method>() : processBA.htSubs;
        this.className = className;
        this.eventsTarget = null;
        if (notUsed != null)
            packageName = notUsed;
        if (context != null) {
            Context app = context.getApplicationContext();
            if (app instanceof Application)
                applicationContext = (Application) app;
            Common.Density = context.getResources().getDisplayMetrics().density;
        }
    }

    /** BA of a class-module instance: subs are the instance methods of eventsTarget. */
    public BA(BA parent, Object eventsTarget, HashMap<String, Method> htSubs, String className) {
        this.context = parent.context;
        this.activity = parent.activity;
        this.vg = parent.vg;
        this.processBA = parent.processBA != null ? parent.processBA : parent;
        this.sharedProcessBA = parent.sharedProcessBA;
        this.htSubs = htSubs != null ? htSubs : new HashMap<String, Method>();
        this.className = className;
        this.eventsTarget = eventsTarget;
    }

    public void loadHtSubs(Class<?> cls) {
        for (Method m : cls.getDeclaredMethods()) {
            if (m.getName().startsWith("_") && !m.isSynthetic()) {
                m.setAccessible(true);
                htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
            }
        }
    }

    /** The BA whose subs and waiters receive the events raised on this one. */
    private BA dispatchBA() {
        return (eventsTarget == null && processBA != null) ? processBA : this;
    }

    public boolean subExists(String sub) {
        return dispatchBA().htSubs.containsKey(sub.toLowerCase(cul));
    }

    public boolean isActivityPaused() {
        return sharedProcessBA.isActivityPaused;
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub, Object... params) {
        BA target = dispatchBA();
        if (target != this)
            return target.raiseEvent2(sender, allowDuringPause, event, throwErrorIfMissingSub, params);
        event = event.toLowerCase(cul);
        if (!allowDuringPause && sharedProcessBA.isActivityPaused) {
            System.out.println("ignoring event (paused): " + event);
            return null;
        }
        Waiter w = takeWaiter(event, sender);
        if (w != null) {
            w.deliver(sender, params);
            return null;
        }
        return invokeSub(event, sender, params, throwErrorIfMissingSub);
    }

    private Object invokeSub(String event, Object sender, Object[] params, boolean throwErrorIfMissingSub) {
        Object prev = senderHolder.get();
        senderHolder.set(sender);
        try {
            if (eventsTarget instanceof SubDelegator) {
                Object r = ((SubDelegator) eventsTarget).callSub(event, sender, params);
                if (r != SubDelegator.SubNotFound)
                    return r;
                senderHolder.set(sender);
            }
            Method m = htSubs.get(event);
            if (m == null) {
                if (throwErrorIfMissingSub)
                    throw new RuntimeException("Sub " + event + " was not found (" + className + ").");
                return null;
            }
            Object target = Modifier.isStatic(m.getModifiers()) ? null : eventsTarget;
            return m.invoke(target, convertArgs(m.getParameterTypes(), params));
        } catch (InvocationTargetException e) {
            System.out.println("Error in sub _" + event + " (" + className + "): " + e.getCause());
            throw asRuntime(e.getCause());
        } catch (Exception e) {
            throw asRuntime(e);
        } finally {
            senderHolder.set(prev);
        }
    }

    public static RuntimeException asRuntime(Throwable t) {
        if (t instanceof RuntimeException)
            return (RuntimeException) t;
        if (t instanceof Error)
            throw (Error) t;
        return new RuntimeException(t);
    }

    /** Fits the raised arguments to the sub's declared parameter types (wrapping raw objects). */
    static Object[] convertArgs(Class<?>[] types, Object[] params) {
        Object[] out = new Object[types.length];
        for (int i = 0; i < types.length; i++)
            out[i] = convertArg(types[i], params != null && i < params.length ? params[i] : null);
        return out;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object convertArg(Class<?> t, Object a) {
        if (t.isPrimitive())
            return toPrimitive(t, a);
        if (a == null || t.isInstance(a))
            return a;
        Object raw = a;
        if (a instanceof AbsObjectWrapper)
            raw = ((AbsObjectWrapper) a).getObjectOrNull();
        else if (a instanceof ObjectWrapper)
            raw = ((ObjectWrapper) a).getObject();
        if (ObjectWrapper.class.isAssignableFrom(t)) {
            try {
                Constructor<?> c = t.getDeclaredConstructor();
                c.setAccessible(true);
                ObjectWrapper w = (ObjectWrapper) c.newInstance();
                w.setObject(raw);
                return w;
            } catch (Exception e) {
                throw new RuntimeException("Cannot wrap " + a.getClass().getName() + " as " + t.getName(), e);
            }
        }
        if (raw == null || t.isInstance(raw))
            return raw;
        if (t == String.class)
            return ObjectToString(raw);
        if (t == CharSequence.class)
            return ObjectToCharSequence(raw);
        Class<?> prim = unboxedType(t);
        if (prim != null)
            return toPrimitive(prim, raw);
        return raw;
    }

    private static Class<?> unboxedType(Class<?> t) {
        if (t == Integer.class) return int.class;
        if (t == Long.class) return long.class;
        if (t == Double.class) return double.class;
        if (t == Float.class) return float.class;
        if (t == Short.class) return short.class;
        if (t == Byte.class) return byte.class;
        if (t == Boolean.class) return boolean.class;
        if (t == Character.class) return char.class;
        return null;
    }

    public static Object toPrimitive(Class<?> t, Object a) {
        if (t == boolean.class)
            return a != null && ObjectToBoolean(a);
        if (t == char.class) {
            if (a instanceof Character) return a;
            if (a instanceof Number) return (char) ((Number) a).intValue();
            String s = a == null ? "" : ObjectToString(a);
            return s.length() == 0 ? '\0' : s.charAt(0);
        }
        Number n;
        if (a == null) n = 0;
        else if (a instanceof Number) n = (Number) a;
        else if (a instanceof Character) n = (int) (Character) a;
        else n = ObjectToNumber(a);
        if (t == int.class) return n.intValue();
        if (t == long.class) return n.longValue();
        if (t == double.class) return n.doubleValue();
        if (t == float.class) return n.floatValue();
        if (t == short.class) return n.shortValue();
        if (t == byte.class) return n.byteValue();
        return a;
    }

    // ---- events from other threads, pause handling ----

    public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
        handler.post(new Runnable() {
            public void run() {
                raiseEvent2(sender, false, event, false, params);
            }
        });
    }

    public Object raiseEventFromDifferentThread(final Object sender, final Object container, final int TaskId,
                                                final String event, final boolean throwErrorIfMissingSub, final Object[] params) {
        handler.post(new Runnable() {
            public void run() {
                if (sharedProcessBA.isActivityPaused) {
                    System.out.println("holding event until resume: " + event);
                    sharedProcessBA.heldWhilePaused.add(this);
                    return;
                }
                raiseEvent2(sender, true, event, throwErrorIfMissingSub, params);
            }
        });
        return null;
    }

    /** Runs r now, or when the activity resumes if it is paused. Main thread only. */
    public void runWhenNotPaused(final Runnable r) {
        if (sharedProcessBA.isActivityPaused) {
            sharedProcessBA.heldWhilePaused.add(new Runnable() {
                public void run() {
                    runWhenNotPaused(r);
                }
            });
        } else {
            r.run();
        }
    }

    public void setActivityPaused(boolean value) {
        sharedProcessBA.isActivityPaused = value;
        if (!value && !sharedProcessBA.heldWhilePaused.isEmpty()) {
            ArrayList<Runnable> held = new ArrayList<Runnable>(sharedProcessBA.heldWhilePaused);
            sharedProcessBA.heldWhilePaused.clear();
            for (Runnable r : held)
                handler.post(r);
        }
    }

    // ---- Wait For ----

    private static final class Waiter {
        final ResumableSub rs;
        final BA ba;
        final Object senderFilter;

        Waiter(ResumableSub rs, BA ba, Object senderFilter) {
            this.rs = rs;
            this.ba = ba;
            this.senderFilter = senderFilter;
        }

        boolean matches(Object sender) {
            if (senderFilter == null || senderFilter == sender)
                return true;
            if (senderFilter instanceof ObjectWrapper)
                return ((ObjectWrapper<?>) senderFilter).getObject() == sender
                        || (sender instanceof ObjectWrapper && ((ObjectWrapper<?>) sender).getObject() == ((ObjectWrapper<?>) senderFilter).getObject());
            return sender instanceof ObjectWrapper && ((ObjectWrapper<?>) sender).getObject() == senderFilter;
        }

        void deliver(Object sender, Object[] params) {
            Object prev = senderHolder.get();
            senderHolder.set(sender);
            try {
                rs.resume(ba, params == null ? new Object[0] : params);
            } catch (Exception e) {
                throw asRuntime(e);
            } finally {
                senderHolder.set(prev);
            }
        }
    }

    /** Registers rs to be resumed with the arguments of the next raise of event on this module. */
    public void waitForEvent(String event, ResumableSub rs, Object senderFilter, BA resumeBA) {
        BA target = dispatchBA();
        event = event.toLowerCase(cul);
        for (LinkedList<Waiter> l : target.waiters.values())
            for (Iterator<Waiter> it = l.iterator(); it.hasNext(); )
                if (it.next().rs == rs)
                    it.remove();
        LinkedList<Waiter> list = target.waiters.get(event);
        if (list == null)
            target.waiters.put(event, list = new LinkedList<Waiter>());
        list.add(new Waiter(rs, resumeBA, senderFilter));
    }

    private Waiter takeWaiter(String event, Object sender) {
        LinkedList<Waiter> list = waiters.get(event);
        if (list == null)
            return null;
        for (Iterator<Waiter> it = list.iterator(); it.hasNext(); ) {
            Waiter w = it.next();
            if (w.matches(sender)) {
                it.remove();
                if (list.isEmpty())
                    waiters.remove(event);
                return w;
            }
        }
        return null;
    }

    // ---- activity results ----

    /** The activity this module currently shows, or null. */
    public Activity currentActivity() {
        if (activity != null)
            return activity;
        BA a = sharedProcessBA.activityBA == null ? null : sharedProcessBA.activityBA.get();
        return a == null ? null : a.activity;
    }

    public void startActivityForResult(IOnActivityResult i, Intent intent) {
        Activity act = currentActivity();
        if (act == null)
            throw new RuntimeException("startActivityForResult: no activity is running for " + className);
        int code = sharedProcessBA.nextRequestCode++;
        if (sharedProcessBA.nextRequestCode > 0xfff0)
            sharedProcessBA.nextRequestCode = 1;
        sharedProcessBA.onResults.put(code, i);
        act.startActivityForResult(intent, code);
    }

    public void onActivityResult(int requestCode, final int resultCode, final Intent intent) {
        final IOnActivityResult i = sharedProcessBA.onResults.remove(requestCode);
        if (i == null)
            return;
        runWhenNotPaused(new Runnable() {
            public void run() {
                i.ResultArrived(resultCode, intent);
            }
        });
    }

    // ---- misc runtime services ----

    public boolean runHook(String name, Object target, Object[] args) {
        // Always false in this stub, whatever name, target and arguments are given, so generated
        // code that offers a hook never has one run; the B4A runtime calls the module's method for
        // that hook when one exists.
        return false;
    }

    /**
     * Always false in this stub, so code guarded by this check always takes its normal path; the
     * B4A runtime can return true when the app runs under its debugger's shell mode.
     */
    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    public void setLastException(Exception e) {
        sharedProcessBA.lastException = e;
    }

    public Exception getLastException() {
        return sharedProcessBA.lastException;
    }

    /**
     * Prints to standard output in this stub, unlike the B4A runtime, which writes the message to
     * the Android log under the tag "B4A".
     */
    public static void LogInfo(String msg) {
        System.out.println(msg);
    }

    /**
     * Same as LogInfo here: the text goes to standard output rather than to the Android log under
     * the "B4A" tag, as the B4A runtime does.
     */
    public static void Log(String msg) {
        System.out.println(msg);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <T> T getEnumFromString(Class<T> cls, String name) {
        return (T) Enum.valueOf((Class) cls, name);
    }

    public static int switchObjectToInt(Object test, Object... values) {
        for (int i = 0; i < values.length; i++) {
            Object v = values[i];
            if (test instanceof Number && v instanceof Number) {
                if (((Number) test).doubleValue() == ((Number) v).doubleValue())
                    return i;
            } else if (test == null ? v == null : test.equals(v)) {
                return i;
            }
        }
        return -1;
    }

    // ---- conversions ----

    public static String NumberToString(double value) {
        if (value == Math.rint(value) && Math.abs(value) < 1e15)
            return Long.toString((long) value);
        String s = Double.toString(value);
        if (s.contains("E"))
            s = new java.math.BigDecimal(value).round(new java.math.MathContext(15)).stripTrailingZeros().toPlainString();
        return s;
    }

    public static String NumberToString(float value) {
        return NumberToString(Double.parseDouble(Float.toString(value)));
    }

    public static String NumberToString(int value) {
        return Integer.toString(value);
    }

    public static String NumberToString(long value) {
        return Long.toString(value);
    }

    public static String ObjectToString(Object o) {
        if (o == null)
            return "null";
        if (o instanceof Float)
            return NumberToString((float) (Float) o);
        if (o instanceof Double)
            return NumberToString((double) (Double) o);
        return String.valueOf(o);
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        if (o instanceof CharSequence)
            return (CharSequence) o;
        return ObjectToString(o);
    }

    public static double ObjectToNumber(Object o) {
        if (o instanceof Number)
            return ((Number) o).doubleValue();
        if (o instanceof Character)
            return (Character) o;
        if (o instanceof Boolean)
            throw new NumberFormatException("Boolean is not a number: " + o);
        return Double.parseDouble(String.valueOf(o).trim());
    }

    public static boolean ObjectToBoolean(Object o) {
        if (o instanceof Boolean)
            return (Boolean) o;
        return parseBoolean(String.valueOf(o));
    }

    public static boolean parseBoolean(String s) {
        if ("true".equalsIgnoreCase(s.trim()))
            return true;
        if ("false".equalsIgnoreCase(s.trim()))
            return false;
        throw new RuntimeException("Cannot parse: " + s + " as boolean");
    }

    // ---- nested types ----

    public static class SharedProcessBA {
        public volatile WeakReference<BA> activityBA;
        public volatile boolean isActivityPaused;
        public Exception lastException;
        final ArrayList<Runnable> heldWhilePaused = new ArrayList<Runnable>();
        final HashMap<Integer, IOnActivityResult> onResults = new HashMap<Integer, IOnActivityResult>();
        int nextRequestCode = 1;
    }

    public interface IOnActivityResult {
        void ResultArrived(int resultCode, Intent intent);
    }

    public interface SubDelegator {
        Object SubNotFound = new Object();

        Object callSub(String sub, Object sender, Object[] args) throws Exception;
    }

    public interface IterableList {
        int getSize();

        Object Get(int index);
    }

    public abstract static class ResumableSub {
        public int state;
        public int catchState;

        public abstract void resume(BA ba, Object[] result) throws Exception;
    }

    @Retention(RetentionPolicy.RUNTIME)
    public @interface ActivityObject {
    }

    @Retention(RetentionPolicy.RUNTIME)
    public @interface Author {
        String value();
    }

    @Retention(RetentionPolicy.RUNTIME)
    public @interface Hide {
    }

    @Retention(RetentionPolicy.RUNTIME)
    public @interface Pixel {
    }

    @Retention(RetentionPolicy.RUNTIME)
    public @interface ShortName {
        String value();
    }

    @Retention(RetentionPolicy.RUNTIME)
    public @interface Version {
        float value();
    }
}
