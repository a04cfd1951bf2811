package com.torderia.children;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * Plays the phone's part for the start and the tests: a fresh process, the backend stand-in on this
 * machine, the main looper run as time passes, and the services and activities that the app asks the
 * system to start built, paused, resumed and destroyed as Android would.
 */
public final class Host {
    /**
     * Fixed port, so a server left running on it must be stopped before a new one starts.
     */
    public static final int PORT = 18931;
    /**
     * Paths under the compiled-classes root, walked recursively; collect turns each slash into a
     * dot for the package name.
     */
    private static final String[] PACKAGES = {"com/torderia/children", "anywheresoftware", "aghajari", "b4a", "com/glide",
            "de/amberhome", "wir/hitex", "ir", "com/zoomkade", "smm", "layout", "com/dortenex"};
    /**
     * The first value of every recorded static, taken once on the first newProcess; every later
     * call puts these back.
     */
    private static final HashMap<Field, Object> initial = new HashMap<>();
    public static BackendServer server;
    /**
     * Activities built by system(), bottom first, so top() is the last entry; only the app's own
     * package lands here.
     */
    public static final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /**
     * One controller per service class, so a second start sends another start command to the
     * instance already created.
     */
    private static final HashMap<Class<?>, ServiceController<? extends Service>> services = new HashMap<>();

    /** A new process: every static of the app and its libraries back to its first value, a fresh server. */
    public static BackendServer newProcess() {
        // Taken only once: a snapshot after a test had run would record that test's values as the
        // first ones.
        if (initial.isEmpty())
            snapshot();
        for (java.util.Map.Entry<Field, Object> e : initial.entrySet()) {
            try {
                Field f = e.getKey();
                // A final static cannot be set, so a final collection or map is emptied in place;
                // any other final value is left as it is.
                if (Modifier.isFinal(f.getModifiers())) {
                    Object v = f.get(null);
                    if (v instanceof Collection) ((Collection<?>) v).clear();
                    else if (v instanceof java.util.Map) ((java.util.Map<?, ?>) v).clear();
                } else
                    f.set(null, e.getValue());
            } catch (IllegalAccessException ex) {
                throw new RuntimeException(ex);
            }
        }
        try {
            // androidx's FileProvider keeps its roots per process too.
            Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((java.util.Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        // A phone whose browser offers no custom-tabs service: links open as plain view intents.
        shadowOf(app()).declareActionUnbindable("android.support.customtabs.action.CustomTabsService");
        // The previous test's controllers are dropped without being paused or destroyed.
        stack.clear();
        services.clear();
        started.clear();
        // Test classes of another graphics mode run in another sandbox, with their own Host.
        Object last = System.getProperties().get(BackendServer.class.getName());
        try {
            if (last != null)
                last.getClass().getMethod("stop").invoke(last);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        server = new BackendServer(PORT);
        server.start();
        System.getProperties().put(BackendServer.class.getName(), server);
        return server;
    }

    private static void snapshot() {
        ClassLoader cl = Host.class.getClassLoader();
        // Four steps up from main.class: e.g. .../classes/com/torderia/children/main.class gives
        // .../classes.
        File root = new File(cl.getResource("com/torderia/children/main.class").getPath()).getParentFile().getParentFile().getParentFile().getParentFile();
        List<Class<?>> classes = new ArrayList<>();
        for (String p : PACKAGES)
            collect(new File(root, p), p.replace('/', '.'), cl, classes);
        for (Class<?> c : classes) {
            for (Field f : c.getDeclaredFields()) {
                // Enum constants and any static of enum type keep their current values across
                // newProcess.
                if (!Modifier.isStatic(f.getModifiers()) || f.isSynthetic() || f.getType().isEnum())
                    continue;
                try {
                    // Fields that refuse to open are left out of the snapshot by the catch below.
                    f.setAccessible(true);
                    // For a non-final field only the reference is kept, so restoring puts back the
                    // same object with whatever contents it has by then.
                    initial.put(f, f.get(null));
                } catch (Throwable ignored) {
                    // a field that cannot be opened keeps its value
                }
            }
        }
    }

    private static void collect(File dir, String pkg, ClassLoader cl, List<Class<?>> out) {
        // listFiles gives null for a missing directory, so a package absent from this build is
        // skipped.
        File[] files = dir.listFiles();
        if (files == null)
            return;
        for (File f : files) {
            if (f.isDirectory())
                collect(f, pkg + "." + f.getName(), cl, out);
            else if (f.getName().endsWith(".class") && !f.getName().startsWith("R$") && !f.getName().equals("R.class")) {
                try {
                    // Initialising here runs the static initialisers, so the snapshot holds the
                    // values right after class init.
                    out.add(Class.forName(pkg + "." + f.getName().replace(".class", ""), true, cl));
                } catch (Throwable ignored) {
                    // classes that need a device to load are left alone
                }
            }
        }
    }

    /**
     * A phone on which this user signed in earlier: the sign-in is asked of the server, and its token
     * and avatar are left in the app's `access` file.
     */
    public static void signIn(String username, String password) throws Exception {
        // The query travels inside a JSON string, so its quotes are sent as \": user u gives
        // LoginWithPassword(username: \"u\", ...).
        String q = "mutation { LoginWithPassword(username: \\\"" + username + "\\\", password: \\\"" + password + "\\\") { status access_token avatar } }";
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(server.url() + "/graphql").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.getOutputStream().write(("{\"query\":\"" + q + "\"}").getBytes("UTF-8"));
        String body = new String(c.getInputStream().readAllBytes(), "UTF-8");
        org.json.JSONObject r = new org.json.JSONObject(body).getJSONObject("data").getJSONObject("LoginWithPassword");
        // optBoolean gives false for a missing or non-boolean status as well.
        if (!r.optBoolean("status"))
            throw new IllegalStateException("the server refused the sign-in of " + username);
        org.json.JSONObject access = new org.json.JSONObject();
        access.put("access_token", r.getString("access_token"));
        // A null avatar is stored as an empty string.
        access.put("avatar", r.isNull("avatar") ? "" : r.getString("avatar"));
        java.nio.file.Files.write(new File(app().getFilesDir(), "access").toPath(), access.toString().getBytes("UTF-8"));
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts an activity as the launcher or another app would, then lets the phone run for ms. */
    public static Activity launch(Intent intent, long ms) {
        // The Application context is not an activity, and Android asks for NEW_TASK on a start
        // from such a context.
        app().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        // The start is only recorded; system() inside run builds the activity, so top() shows it
        // afterwards, even for ms 0.
        run(ms);
        return top();
    }

    public static Activity launch(Class<? extends Activity> cls, long ms) {
        return launch(new Intent(app(), cls), ms);
    }

    public static Activity top() {
        // Null before any activity was started.
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** Lets the phone run for ms of clock time: the looper, the network threads and the system's part. */
    public static void run(long ms) {
        // 20 ms steps; ms is rounded up to whole steps, e.g. 50 runs three steps, 60 ms.
        long step = 20;
        for (long t = 0; t < ms; t += step) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step));
            system();
            awaitNetwork();
        }
        // Runs what is due now without moving the clock further.
        shadowOf(Looper.getMainLooper()).idle();
        system();
    }

    /**
     * The clock stands still while a request is on the wire (OkHttp names its thread after the URL
     * while it runs a call), so replies come as fast as on a quiet phone however busy this machine is.
     */
    private static void awaitNetwork() {
        // At most 10 s of real time per step, so a call that never ends cannot hang the test; the
        // clock then moves on.
        long end = System.currentTimeMillis() + 10000;
        try {
            do {
                Thread.sleep(1);
            } while (System.currentTimeMillis() < end && Thread.getAllStackTraces().keySet().stream()
                    .anyMatch(t -> t.getName().startsWith("OkHttp http")));
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /** Lets the phone run in short steps until ok holds; fails when it does not within ms. */
    public static void until(java.util.function.BooleanSupplier ok, long ms) {
        // Checks before each 20 ms step and returns as soon as ok holds.
        for (long t = 0; t < ms && !ok.getAsBoolean(); t += 20)
            run(20);
        if (!ok.getAsBoolean())
            throw new AssertionError("waited " + ms + " ms; top " + top() + " " + texts());
    }

    /** What Android does between messages: start what was asked for, close what finished. */
    @SuppressWarnings("unchecked")
    private static void system() {
        // Repeats until a pass changes nothing, as starting or closing one component can make the
        // app start or finish another.
        boolean changed = true;
        while (changed) {
            changed = false;
            Intent si;
            // All pending service starts are handled before the next activity.
            while ((si = shadowOf(app()).getNextStartedService()) != null) {
                try {
                    Class<? extends Service> cls = (Class<? extends Service>) Class.forName(si.getComponent().getClassName());
                    ServiceController<? extends Service> sc = services.get(cls);
                    if (sc == null) {
                        sc = Robolectric.buildService(cls, si).create();
                        services.put(cls, sc);
                    }
                    // Each start reaches onStartCommand with flags 0 and start id 0.
                    sc.withIntent(si).startCommand(0, 0);
                } catch (ClassNotFoundException e) {
                    throw new RuntimeException(e);
                }
                changed = true;
            }
            // At most one activity start per pass.
            Intent ai = shadowOf(app()).getNextStartedActivity();
            // Starts without a component or for another package are only recorded in started.
            if (ai != null && ai.getComponent() != null && ai.getComponent().getPackageName().equals(app().getPackageName())) {
                try {
                    Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(ai.getComponent().getClassName());
                    // Lifecycle order as on Android: the old top pauses, the new one is created
                    // and resumed, then the old one stops.
                    if (!stack.isEmpty())
                        stack.get(stack.size() - 1).pause();
                    ActivityController<? extends Activity> ac = Robolectric.buildActivity(cls, ai);
                    stack.add(ac);
                    ac.setup();
                    if (stack.size() > 1)
                        stack.get(stack.size() - 2).stop();
                } catch (ClassNotFoundException e) {
                    throw new RuntimeException(e);
                }
                changed = true;
            } else if (ai != null)
                started.add(ai);
            // Walks down so remove(i) does not shift entries still to be visited.
            for (int i = stack.size() - 1; i >= 0; i--) {
                ActivityController<? extends Activity> ac = stack.get(i);
                if (ac.get().isFinishing()) {
                    // Only the top is resumed, so only it needs pausing; the others are already
                    // stopped.
                    boolean wasTop = i == stack.size() - 1;
                    if (wasTop)
                        ac.pause();
                    ac.stop().destroy();
                    stack.remove(i);
                    if (wasTop && !stack.isEmpty())
                        stack.get(stack.size() - 1).restart().resume();
                    changed = true;
                }
            }
            // Lets messages posted by the lifecycle calls run before the next pass.
            if (changed)
                shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Intents the app sent outside itself (a browser, a chooser, the picker), newest last. */
    public static final List<Intent> started = new ArrayList<>();

    public static void back() {
        // Only the key-down is sent; run lets a finish it causes be carried out by system().
        top().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        run(100);
    }

    public static android.app.Dialog dialog() {
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        // The latest dialog may already be dismissed; then there is none.
        return d != null && d.isShowing() ? d : null;
    }

    /** The visible texts of the top screen and its dialog, in drawing order. */
    public static List<String> texts() {
        List<String> out = new ArrayList<>();
        if (top() != null)
            texts(top().getWindow().getDecorView(), out);
        android.app.Dialog d = dialog();
        if (d != null)
            texts(d.getWindow().getDecorView(), out);
        return out;
    }

    private static void texts(View v, List<String> out) {
        // A hidden or fully transparent view hides its children as well.
        if (v.getVisibility() != View.VISIBLE || v.getAlpha() == 0f)
            return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0)
            out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                texts(((ViewGroup) v).getChildAt(i), out);
    }

    /** The first visible view of the top screen whose text contains the given text. */
    public static TextView find(String text) {
        return top() == null ? null : find(top().getWindow().getDecorView(), text);
    }

    private static TextView find(View v, String text) {
        // Unlike texts(), alpha is not checked here.
        if (v.getVisibility() != View.VISIBLE)
            return null;
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text))
            return (TextView) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = find(((ViewGroup) v).getChildAt(i), text);
                if (t != null)
                    return t;
            }
        return null;
    }

    private Host() {
    }
}
