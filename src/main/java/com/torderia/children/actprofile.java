/*
 * Runs the child-profile screen. On creation it lays out a header, a scroll view and a hidden
 * dimmed overlay, then posts a GraphQL query. The rtGetData reply fills the scroll panel with one
 * read-only row and six editable rows, and any edit reveals a save button that posts a CreateChild
 * mutation. The mutation is built from the edit texts and from the tags on the gender and date
 * labels. Tapping the change-picture button checks storage permission, picks an image, crops a
 * square copy, writes it as a small JPEG, uploads it and shows the returned avatar. Lifecycle
 * methods keep the static mostCurrent on the live instance and forward Android callbacks to
 * processBA as named events, and the static event subs reach every view through mostCurrent, so
 * they only work while an instance is current.
 */
package com.torderia.children;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class actprofile extends Activity implements B4AActivity{
	/**
	 * Instance whose views the static event subs act on. onCreate and onResume set it, onPause
	 * clears it unless dontPause is set, and several callbacks compare this against it to drop
	 * work from an instance that is no longer current.
	 */
	public static actprofile mostCurrent;
	/**
	 * Becomes true once WaitForLayout has seen a measured root layout. Every onCreate resets it,
	 * so each new instance waits for its own first layout before any create event is raised.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as its first-time flag. It starts true and is cleared after the
	 * first create event in the process, so later instances see false.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide context, built by the first onCreate and kept across instances. Hooks, events,
	 * permission results and activity results all go through it.
	 */
	public static BA processBA;
    /**
     * Per-instance context bound to the layout. It stays null until afterFirstLayout, and onResume
     * uses that null to tell a fresh instance (whose resume comes from afterFirstLayout) from a
     * returning one.
     */
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Created on the first addMenuItem; while it is null, onCreateOptionsMenu reports that there
     * is no menu.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing. The next onCreate finishes it
     * when it is a different object, so only one instance stays alive; onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps processBA unpaused and leaves
     * mostCurrent set.
     */
    public static boolean dontPause;
    /**
     * Tri-state cache: null until the first key-down, then the result of one subExists lookup, so
     * the lookup is not repeated for each key. onKeyUpSubExist works the same way for key-up.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // The first creation in the process builds processBA, loads the sub table from this class
        // by reflection and records the screen density used for dip conversion. Later creations
        // instead finish a lingering earlier instance.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "com.torderia.children", "com.torderia.children.actprofile");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
        }
        else if (previousOne != null) {
            Activity previous = previousOne.get();
            if (previous != null && previous != this) {
                BA.LogInfo("Killing previous instance (actprofile).");
                previous.finish();
            }
        }
        // processBA stays paused until afterFirstLayout sets it unpaused just before raising
        // activity_resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Android requires requestFeature to run before setContentView, so this call must stay
        // above it.
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        // Clears the shared activity context so nothing uses the previous instance's context until
        // afterFirstLayout stores the new one.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        // The create events need real sizes, so a WaitForLayout poll is started; it is posted here
        // with a 5 ms delay only when startFromActivity returns true.
        WaitForLayout waitForLayout = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, waitForLayout, false))
            BA.handler.postDelayed(waitForLayout, 5);
    }

    // Runs once the root layout has a size; creates the activity context and raises the create/resume events.
    private void afterFirstLayout() {
        // A poll from an older instance can fire after a newer onCreate has taken mostCurrent;
        // that instance must not build a context or raise create events.
        if (this != mostCurrent)
            return;
        activityBA = new BA(this, layout, processBA, "com.torderia.children", "com.torderia.children.actprofile");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst)
                processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "com.torderia.children.actprofile", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Order matters: process globals first, then the globals event, which runs _globals and
        // creates the view wrappers that _activity_create initializes. Raising activity_create
        // before the globals event would leave those wrappers null.
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (actprofile) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        // Cleared right after the first create event, so any later instance is told it is not the
        // first.
        isFirst = false;
        // The create event may cause another instance to become current; in that case resume is
        // not raised for this one.
        if (this != mostCurrent)
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (actprofile) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Options menu rebuilding only exists from API 11; the method is called by reflection, and
        // it lets menu items added during the create event appear.
        if (Build.VERSION.SDK_INT >= 11) {
            try {
                Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Collects menu items; they become Android menu items the next time onCreateOptionsMenu runs.
     */
    @Override
    public void addMenuItem(B4AMenuItem item) {
        if (menuItems == null)
            menuItems = new ArrayList<B4AMenuItem>();
        menuItems.add(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            // The action-bar home button is enabled only when the program handles
            // activity_actionbarhomeclick. The calls go through reflection, and any failure is
            // only printed.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over the whole menu, and the collected items are not
        // added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
        if (menuItems == null)
            return false;
        for (B4AMenuItem item : menuItems) {
            MenuItem androidItem = menu.add(item.title);
            if (item.drawable != null)
                androidItem.setIcon(item.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
                try {
                    // Only items flagged addToBar are asked to show on the action bar, through a
                    // reflective setShowAsAction call on API 11 and up.
                    if (item.addToBar) {
                        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(androidItem, 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The event name is lower-cased with the runtime culture, so a click raises
            // "<name>_click" in lower case, matching the lower-case sub names.
            androidItem.setOnMenuItemClickListener(new B4AMenuItemsClickListener(item.eventName.toLowerCase(BA.cul)));
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action-bar home button is reported as activity_actionbarhomeclick and consumed.
        // Every other item goes to the default handling, since item clicks are raised by their own
        // listeners.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        else
            return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        processBA.runHook("onstart", this, null);
    }

    @Override
    protected void onStop() {
        super.onStop();
        processBA.runHook("onstop", this, null);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Raised only when the program defines the sub, which avoids dispatch for every focus
        // change.
        if (processBA.subExists("activity_windowfocuschanged"))
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }

    /**
     * Listener attached to each generated menu item; it carries the lower-cased event name and
     * raises "<name>_click" with the item title as sender.
     */
    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;
        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }
        public boolean onMenuItemClick(MenuItem item) {
            processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    public static Class<?> getObject() {
        return actprofile.class;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key-down dispatch order: a hook can consume the key first, then activity_keypress
        // decides, and only then does the default handling run.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            // On newer API levels the back key event is raised asynchronously.
            if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
                // Returning true consumes the back key now, and the posted runnable makes the real
                // decision a moment later. If the sub returns false, that runnable finishes the
                // activity itself, because the default back handling was already skipped.
                HandleKeyDelayed handleKey = new HandleKeyDelayed();
                handleKey.kc = keyCode;
                BA.handler.post(handleKey);
                return true;
            }
            else {
                // Other keys, and back below API 18, are decided at once; a false result from the
                // sub falls through to the default handling.
                boolean res = new HandleKeyDelayed().runDirectly(keyCode);
                if (res)
                    return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Runs activity_keypress either at once or from the handler; kc holds the key code for the
     * posted case.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;
        public void run() {
            runDirectly(kc);
        }
        /**
         * A null or true reply consumes the key, and a false reply to back finishes the activity.
         * With this screen's _activity_keypress, back while the date overlay is visible hides it
         * and returns True, and back with the overlay hidden returns False, which closes the
         * screen.
         */
        public boolean runDirectly(int keyCode) {
            Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Key-up follows the same order as key-down: a hook first, then activity_keyup if defined.
        // A null or true reply consumes the key.
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        if (onKeyUpSubExist) {
            Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (res == null || res == true)
                return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent, so later getIntent calls return it rather than the one that
        // started the activity.
        this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
    }

    @Override
    public void onPause() {
        super.onPause();
        // Nothing was raised yet if pause comes before the first layout (_activity is null), or if
        // a newer instance already took over.
        if (_activity == null)
            return;
        if (this != mostCurrent)
            return;
        Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (actprofile) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (actprofile) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        // A real pause marks processBA paused and clears mostCurrent, so static subs no longer
        // reach this instance's views.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }
        // An instance that is hidden but not finishing is remembered, so the next onCreate can
        // finish it if Android creates a new one.
        if (!activityBA.activity.isFinishing())
            previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The instance becomes current again before anything else. Its resume event is posted only
        // when activityBA exists; a freshly created instance gets its resume from afterFirstLayout
        // instead.
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) {
            BA.handler.post(new ResumeMessage(mostCurrent));
        }
        processBA.runHook("onresume", this, null);
    }

    /**
     * Posted resume that holds its activity weakly. It does nothing if that activity was collected
     * or another instance became current before the message ran.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;
        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<Activity>(activity);
        }
        public void run() {
            actprofile current = mostCurrent;
            if (current == null || current != activity.get())
                return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (actprofile) Resume **");
            if (current != mostCurrent)
                return;
            processBA.raiseEvent(current._activity, "activity_resume", (Object[]) null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // processBA receives the full result first; hooks then get only the request and result
        // codes.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
    }

    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Raises one activity_permissionresult per requested permission with its name and whether
        // it was granted. A grant result of 0 is PackageManager.PERMISSION_GRANTED, so any other
        // value is reported as false.
        for (int i = 0; i < permissions.length; i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, o);
        }
    }

    /**
     * Polls every 5 ms until the root layout has a non-zero width, then pins the layout params to
     * the measured size and calls afterFirstLayout once. For example, a first poll that sees width
     * 0 reposts itself, and a later one that sees 1080 pins the size and stops.
     */
    static class WaitForLayout implements Runnable {
        public void run() {
            if (afterFirstLayout)
                return;
            if (mostCurrent == null)
                return;
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            // Set before the call so any poll still queued returns at once.
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Runtime permission helper, created by _process_globals and shared by the permission check and
 * the permission result handler.
 */
public static RuntimePermissions _rp = null;
/**
 * Path of the last compressed avatar; set before each upload and reused when an upload error
 * dialog's retry sends the same file again.
 */
public static String _pathpic = "";
public anywheresoftware.b4a.objects.PanelWrapper _pnltop = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _sv = null;
public com.glide.Hitex_Glide _glide = null;
public anywheresoftware.b4a.objects.EditTextWrapper _etname = null;
public anywheresoftware.b4a.objects.EditTextWrapper _etfamily = null;
public anywheresoftware.b4a.objects.EditTextWrapper _etaddress = null;
public anywheresoftware.b4a.objects.EditTextWrapper _etpostalcode = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblgendervalue = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbldatevalue = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlsavedata = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlbackchilddate = null;
public ir.torrovik.arucrop.ARUCrop _ucrop = null;
public ir.torrovik.arucrop.ARCropOptions _options = null;
public ir.torrovik.arucrop.ARImagePicker _picker = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgprofile = null;
public b4a.example.dateutils _dateutils = null;
public com.torderia.children.main _main = null;
public com.torderia.children.actayashow _actayashow = null;
public com.torderia.children.actdownload _actdownload = null;
public com.torderia.children.actgallery _actgallery = null;
public com.torderia.children.acthelp _acthelp = null;
public com.torderia.children.actintro _actintro = null;
public com.torderia.children.actlogin _actlogin = null;
public com.torderia.children.actmain _actmain = null;
public com.torderia.children.actnotif _actnotif = null;
public com.torderia.children.actpay _actpay = null;
public com.torderia.children.actsooreh _actsooreh = null;
public com.torderia.children.actsupport _actsupport = null;
public com.torderia.children.geral _geral = null;
public com.torderia.children.graphql _graphql = null;
public com.torderia.children.mycodes _mycodes = null;
public com.torderia.children.srcextract _srcextract = null;
public com.torderia.children.srclike _srclike = null;
public com.torderia.children.srdownload _srdownload = null;
public com.torderia.children.starter _starter = null;

/**
 * Process globals live in the main module; its initializeProcessGlobals is looked up by package
 * name through reflection, and any failure is rethrown unchecked, aborting creation.
 */
public static void initializeProcessGlobals() {
    try {
        Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
    } catch (Exception e) {
        throw new RuntimeException(e);
    }
}
/**
 * Builds the fixed frame: a gradient background, a 56dip top bar with back icon and title, a
 * scroll view under the bar, and a hidden full-screen overlay. It then requests the profile; the
 * rows themselves are built later by _createdata when the reply arrives.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbltitle = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imgback = null;
mostCurrent._mycodes._gradient(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._activity.getObject())),mostCurrent._starter._colordarkgreen,mostCurrent._starter._colorlightgreen,"TOP_BOTTOM",(int) (0));
mostCurrent._pnltop.Initialize(mostCurrent.activityBA,"");
mostCurrent._mycodes._gradient(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._pnltop.getObject())),mostCurrent._starter._colordarkgreen,(int) (0xff08787c),"TOP_BOTTOM",(int) (0));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnltop.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56)));
_imgback = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgback.Initialize(mostCurrent.activityBA,"back");
_imgback.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
// The back icon is a 40dip square placed 56dip from the right edge and 8dip down, which centers it
// vertically in the 56dip bar: (56 - 40) / 2 = 8.
mostCurrent._pnltop.AddView((android.view.View)(_imgback.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_imgback.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"back-icon.png").getObject()));
_lbltitle = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._mycodes._createlbl(mostCurrent.activityBA,_lbltitle,"",mostCurrent._starter._font,(int) (26),anywheresoftware.b4a.keywords.Common.Colors.White,(int)(anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
_lbltitle.setText(BA.ObjectToCharSequence("پروفایل کودک"));
// The title starts at 64dip and is 100%x - 128dip wide, leaving equal 64dip margins on both sides
// so the centered text stays clear of the icon.
mostCurrent._pnltop.AddView((android.view.View)(_lbltitle.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (64)),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (128))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56)));
// The inner panel starts 3500dip tall as a placeholder; _createdata sets its real height from the
// last view it adds.
mostCurrent._sv.Initialize2(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3500)),"SV");
// The scroll view fills everything below the bar: with density 2 and a 1800px-tall activity, 56dip
// is 112px and the view is 1800 - 112 = 1688px high.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._sv.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56))));
mostCurrent._pnlbackchilddate.Initialize(mostCurrent.activityBA,"pnlBackChildDate");
// The overlay gets 17dip elevation and a black fill with alpha 200, so when shown it dims and
// covers the views added before it; it stays hidden until a date is being picked.
mostCurrent._pnlbackchilddate.setElevation((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (17))));
mostCurrent._pnlbackchilddate.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (200),(int) (0),(int) (0),(int) (0)));
mostCurrent._pnlbackchilddate.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnlbackchilddate.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
_getdata();
return "";
}
/**
 * Back while the date overlay is visible fades the overlay out and returns True to consume the
 * key. In every other case it returns False, so back closes the screen and other keys get the
 * default handling.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK && mostCurrent._pnlbackchilddate.getVisible()) { 
mostCurrent._pnlbackchilddate.SetVisibleAnimated((int) (300),anywheresoftware.b4a.keywords.Common.False);
 }else {
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
if (true) return anywheresoftware.b4a.keywords.Common.True;
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Only the storage read permission is acted on. When granted, the picker is initialized with event
 * "picker" and opened with code 2; when denied, a toast is shown. ResumableSub_ChangePic_Click
 * also calls this directly with True below API 23.
 */
public static String  _activity_permissionresult(String _permission,boolean _result) throws Exception{
if ((_permission).equals(_rp.PERMISSION_READ_EXTERNAL_STORAGE)) {
if (_result==anywheresoftware.b4a.keywords.Common.True) {
mostCurrent._picker.Initialize(mostCurrent.activityBA,"picker");
mostCurrent._picker.pick("انتخاب عکس",(int) (2));
 }else {
mostCurrent._mycodes._createtoast(mostCurrent.activityBA,mostCurrent._activity,(int) (2),"دسترسی غیر مجاز!");
 };
 };
return "";
}
public static String  _activity_resume() throws Exception{
// Each resume refreshes the header through _mycodes._setheader.
mostCurrent._mycodes._setheader(mostCurrent.activityBA);
return "";
}
public static String  _back_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Receives the chosen date string. The label shows the digits passed through _convertenglish while
 * the tag keeps the raw string that _savedata_click sends. The overlay then fades out and the save
 * button fades in, since the birthday changed.
 */
public static String  _backdateexit(String _date) throws Exception{
mostCurrent._lbldatevalue.setText(BA.ObjectToCharSequence(mostCurrent._mycodes._convertenglish(mostCurrent.activityBA,_date)));
mostCurrent._lbldatevalue.setTag((Object)(_date));
mostCurrent._pnlbackchilddate.SetVisibleAnimated((int) (300),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnlsavedata.SetVisibleAnimated((int) (300),anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static void  _changepic_click() throws Exception{
// parent is passed as null; every member reached through parent in these subs is static, so Java
// resolves it without using the reference.
ResumableSub_ChangePic_Click rsub = new ResumableSub_ChangePic_Click(null);
rsub.resume(processBA, null);
}
// Resumable sub: a state machine that continues after each Wait For.
public static class ResumableSub_ChangePic_Click extends BA.ResumableSub {
public ResumableSub_ChangePic_Click(com.torderia.children.actprofile parent) {
this.parent = parent;
}
com.torderia.children.actprofile parent;
anywheresoftware.b4a.phone.Phone _phone = null;
de.amberhome.materialdialogs.MaterialDialogBuilderWrapper _mtr = null;
de.amberhome.materialdialogs.MaterialDialogWrapper _dialog = null;
String _action = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each call runs states until one returns. State -1 ends the sub, and the return after WaitFor
    // suspends it until the event resumes it at the stored state with the event arguments in
    // result.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_phone = new anywheresoftware.b4a.phone.Phone();
if (true) break;

case 1:
this.state = 18;
// Runtime permissions exist from API 23. Older devices go to state 17 and skip the request; newer
// ones check whether the storage permission is already held.
if (_phone.getSdkVersion()>=23) { 
this.state = 3;
}else {
this.state = 17;
}if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = 15;
// Without the permission, an explanation dialog is shown first (state 6); with it, state 14
// requests it at once, and the picker opens only from _activity_permissionresult.
if (parent._rp.Check(parent._rp.PERMISSION_READ_EXTERNAL_STORAGE)==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 6;
}else {
this.state = 14;
}if (true) break;

case 6:
this.state = 7;
_mtr = new de.amberhome.materialdialogs.MaterialDialogBuilderWrapper();
_mtr.Initialize(mostCurrent.activityBA,"mtrper");
_mtr.Cancelable(anywheresoftware.b4a.keywords.Common.False);
_mtr.Content(BA.ObjectToCharSequence(parent.mostCurrent._mycodes._farsifont(mostCurrent.activityBA,"برای انتخاب تصویر، دسترسی به حافظه نیاز است!","Center").getObject()));
_mtr.PositiveText(BA.ObjectToCharSequence(parent.mostCurrent._mycodes._farsifont(mostCurrent.activityBA,"تأیید","Center").getObject()));
_mtr.NeutralText(BA.ObjectToCharSequence(parent.mostCurrent._mycodes._farsifont(mostCurrent.activityBA,"بازگشت","Center").getObject()));
_mtr.Show();
// Registers this sub for mtrper_buttonpressed and suspends. The event resumes it at state 19 with
// the dialog and the pressed action in result[0] and result[1].
anywheresoftware.b4a.keywords.Common.WaitFor("mtrper_buttonpressed", processBA, this, null);
this.state = 19;
return;
case 19:
this.state = 7;
_dialog = (de.amberhome.materialdialogs.MaterialDialogWrapper) result[0];
_action = (String) result[1];
;
if (true) break;

case 7:
this.state = 12;
// switchObjectToInt returns the index of the matching value: 0 for the neutral action (dismiss), 1
// for the positive action (request the permission). Any other action goes straight to state 12,
// which ends the sub.
switch (BA.switchObjectToInt(_action,_dialog.ACTION_NEUTRAL,_dialog.ACTION_POSITIVE)) {
case 0:
this.state = 9;
break;
case 1:
this.state = 11;
break;
}
if (true) break;

case 9:
this.state = 12;
_dialog.Dismiss();
if (true) break;

case 11:
this.state = 12;
;
parent._rp.CheckAndRequest(processBA,parent._rp.PERMISSION_READ_EXTERNAL_STORAGE);
 if (true) break;

case 12:
this.state = 15;
;
if (true) break;

case 14:
this.state = 15;
parent._rp.CheckAndRequest(processBA,parent._rp.PERMISSION_READ_EXTERNAL_STORAGE);
 if (true) break;

case 15:
this.state = 18;
;
 if (true) break;

case 17:
this.state = 18;
// Below API 23 storage permission is granted at install, so the result handler is called directly
// with True and opens the picker.
parent._activity_permissionresult(parent._rp.PERMISSION_READ_EXTERNAL_STORAGE,anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 18:
this.state = -1;
;
if (true) break;

            }
        }
    }
}
public static String  _pnlbackchilddate_click() throws Exception{
return "";
}
/**
 * Empty body; the button press it names is waited for by ResumableSub_ChangePic_Click, which reads
 * the dialog and action from the event.
 */
public static void  _mtrper_buttonpressed(de.amberhome.materialdialogs.MaterialDialogWrapper _dialog,String _action) throws Exception{
}
/**
 * Rebuilds the whole scroll content from the GetChild map: an avatar in two stacked circles, a
 * change-picture button, seven labeled rows (username, first name, last name, gender, birthday,
 * postal code, address) and a hidden save button. The inner panel height is then set to just below
 * that button.
 */
public static String  _createdata(anywheresoftware.b4a.objects.collections.Map _mapdata2) throws Exception{
de.amberhome.objects.CardViewWrapper _cvoutside = null;
de.amberhome.objects.CardViewWrapper _cvcircle = null;
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
anywheresoftware.b4a.objects.PanelWrapper _pnlchangepic = null;
anywheresoftware.b4a.objects.LabelWrapper _lblchangepic = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
int _i = 0;
anywheresoftware.b4a.objects.PanelWrapper _pnlrow = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
anywheresoftware.b4a.objects.LabelWrapper _lblname = null;
anywheresoftware.b4a.objects.collections.Map _mapdata = null;
anywheresoftware.b4a.objects.LabelWrapper _lblarrow = null;
String _birthday = "";
anywheresoftware.b4a.objects.ImageViewWrapper _img = null;
int _top = 0;
// Clearing first means a retry after an error rebuilds the rows instead of stacking a second copy.
// The scroll view stays hidden until the build ends and then fades in.
mostCurrent._sv.getPanel().RemoveAllViews();
mostCurrent._sv.setVisible(anywheresoftware.b4a.keywords.Common.False);
// The save panel is re-initialized with event "SaveData" on every build, and a fresh inner panel
// and label below use the same event, so a tap on any of them runs _savedata_click.
mostCurrent._pnlsavedata.Initialize(mostCurrent.activityBA,"SaveData");
_cvoutside = new de.amberhome.objects.CardViewWrapper();
_cvoutside.Initialize(mostCurrent.activityBA,"");
// A corner radius of 255dip on a 124dip card exceeds half its side, which turns the card into a
// circle; the 120dip card gets the same treatment.
_cvoutside.setCornerRadius((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (255))));
_cvoutside.setElevation((float) (0));
_cvoutside.setColor(mostCurrent._starter._colorlightgreen);
// The outer 124dip circle sits at 50%x - 62dip, top 22dip, and the 120dip circle at 50%x - 60dip,
// top 24dip. That leaves a 2dip light ring around the dark circle, and the 108dip image sits 6dip
// inside it.
mostCurrent._sv.getPanel().AddView((android.view.View)(_cvoutside.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (62))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (22)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (124)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (124)));
_cvcircle = new de.amberhome.objects.CardViewWrapper();
_cvcircle.Initialize(mostCurrent.activityBA,"");
_cvcircle.setCornerRadius((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (255))));
_cvcircle.setElevation((float) (0));
_cvcircle.setColor(mostCurrent._starter._colordarkgreen);
mostCurrent._sv.getPanel().AddView((android.view.View)(_cvcircle.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (120)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (120)));
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl.Initialize(mostCurrent.activityBA,"");
mostCurrent._sv.getPanel().AddView((android.view.View)(_pnl.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (120)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (120)));
mostCurrent._imgprofile.Initialize(mostCurrent.activityBA,"");
_pnl.AddView((android.view.View)(mostCurrent._imgprofile.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (108)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (108)));
// A missing avatar leaves _starter._imguser empty and the default asset is shown; otherwise the
// URL is _starter._baseurlfiles followed by the avatar value. Glide circle-crops either image into
// the profile view.
if (_mapdata2.Get((Object)("avatar"))== null) { 
mostCurrent._starter._imguser = "";
 }else {
mostCurrent._starter._imguser = mostCurrent._starter._baseurlfiles+BA.ObjectToString(_mapdata2.Get((Object)("avatar")));
 };
if ((mostCurrent._starter._imguser).equals("")) { 
mostCurrent._glide.Load(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"defualtprofile.png").Apply(mostCurrent._glide.getRO().CircleCrop()).Into(mostCurrent._imgprofile);
 }else {
mostCurrent._glide.Load2(mostCurrent.activityBA,mostCurrent._starter._imguser).Apply(mostCurrent._glide.getRO().CircleCrop()).Into(mostCurrent._imgprofile);
 };
_pnlchangepic = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlchangepic.Initialize(mostCurrent.activityBA,"ChangePic");
mostCurrent._mycodes._setpanelradii(mostCurrent.activityBA,_pnlchangepic,(int) (0xffe4bd6a),(int) (0xffe4bd6a),new float[]{anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16))});
// The button top is 22dip + 120dip + 16dip = 158dip below the panel top, centered with width
// 116dip at 50%x - 58dip. Its 36dip height leaves a 4dip strip of its own color under the 32dip
// inner panel.
mostCurrent._sv.getPanel().AddView((android.view.View)(_pnlchangepic.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (58))),_cvoutside.getTop()+_cvcircle.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (58+58)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (36)));
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl.Initialize(mostCurrent.activityBA,"ChangePic");
mostCurrent._mycodes._setpanelradii(mostCurrent.activityBA,_pnl,mostCurrent._starter._coloryellow,mostCurrent._starter._coloryellow,new float[]{anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16))});
_pnlchangepic.AddView((android.view.View)(_pnl.getObject()),(int) (0),(int) (0),_pnlchangepic.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32)));
_lblchangepic = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._mycodes._createlbl(mostCurrent.activityBA,_lblchangepic,"ChangePic",mostCurrent._starter._fontyekanm,(int) (15),mostCurrent._starter._colordarkgreen,(int)(anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
_lblchangepic.setText(BA.ObjectToCharSequence("تغییر تصویر"));
// Width and height -1 make the label fill its parent, so the caption covers the whole button; the
// label also carries the ChangePic event.
_pnlchangepic.AddView((android.view.View)(_lblchangepic.getObject()),(int) (0),(int) (0),(int) (-1),(int) (-1));
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// One shared outline drawable for all rows: a transparent fill, 18dip corners and a 1dip
// half-transparent white border.
_cd.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (18)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (110),(int) (255),(int) (255),(int) (255)));
{
final int step66 = 1;
final int limit66 = (int) (6);
_i = (int) (0) ;
// Seven rows, i = 0 to 6. Each row top is the button bottom + 48dip + 72dip * i: with the button
// at 158dip and 36dip high, row 0 starts at 242dip, row 1 at 314dip and row 6 at 674dip. Rows are
// 48dip tall, except the address row, which is 72dip.
for (;_i <= limit66 ;_i = _i + step66 ) {
_pnlrow = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlrow.Initialize(mostCurrent.activityBA,"");
_pnlrow.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
mostCurrent._sv.getPanel().AddView((android.view.View)(_pnlrow.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32)),_pnlchangepic.getTop()+_pnlchangepic.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (58+14))*_i,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (64))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48)));
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(mostCurrent.activityBA,"");
_lbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// A gradient with the same color at both ends and a 14dip radius gives each field caption a solid
// rounded pill.
mostCurrent._mycodes._gradient(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_lbl.getObject())),mostCurrent._starter._colordarkgreen,mostCurrent._starter._colordarkgreen,"TOP_BOTTOM",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (14)));
_lbl.setTextSize((float) (10));
_lbl.setTypeface((android.graphics.Typeface)(mostCurrent._starter._fontyekanm.getObject()));
_lbl.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
switch (_i) {
case 0:
_lbl.setText(BA.ObjectToCharSequence("       نام کاربری       "));
 break;
case 1:
_lbl.setText(BA.ObjectToCharSequence("       نام       "));
 break;
case 2:
_lbl.setText(BA.ObjectToCharSequence("       نام خانوادگی       "));
 break;
case 3:
_lbl.setText(BA.ObjectToCharSequence("       جنسیت       "));
 break;
case 4:
_lbl.setText(BA.ObjectToCharSequence("       تاریخ تولد       "));
 break;
case 5:
_lbl.setText(BA.ObjectToCharSequence("       کدپستی       "));
 break;
case 6:
_lbl.setText(BA.ObjectToCharSequence("       آدرس پستی       "));
_pnlrow.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (72)));
 break;
}
;
// The caption sits 10dip above the row top, straddling the row border, with height 20dip. Its
// width then shrinks to the measured text width and its left edge moves so it ends 16dip before
// the row's right edge; the spaces around each caption text widen the pill.
mostCurrent._sv.getPanel().AddView((android.view.View)(_lbl.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80)),_pnlrow.getTop()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_lbl.setWidth((int) (mostCurrent._mycodes._gettextwidth(mostCurrent.activityBA,_lbl)));
_lbl.setLeft((int) (_pnlrow.getLeft()+_pnlrow.getWidth()-_lbl.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16))));
switch (_i) {
case 0:
_lblname = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._mycodes._createlbl(mostCurrent.activityBA,_lblname,"",mostCurrent._starter._fontyekann,(int) (14),anywheresoftware.b4a.keywords.Common.Colors.White,(int)(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL+anywheresoftware.b4a.keywords.Common.Gravity.RIGHT));
_mapdata = new anywheresoftware.b4a.objects.collections.Map();
// The username, postal code and address come from the nested "user" map, while the name, gender,
// birthday and avatar are read from the top-level GetChild map.
_mapdata = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_mapdata2.Get((Object)("user"))));
// Numeric usernames pass through _convertenglish before display; other usernames are shown as they
// are. This row is a label, so the username cannot be edited.
if (anywheresoftware.b4a.keywords.Common.IsNumber(BA.ObjectToString(_mapdata.Get((Object)("username"))))==anywheresoftware.b4a.keywords.Common.True) { 
_lblname.setText(BA.ObjectToCharSequence(mostCurrent._mycodes._convertenglish(mostCurrent.activityBA,BA.ObjectToString(_mapdata.Get((Object)("username"))))));
 }else {
_lblname.setText(BA.ObjectToCharSequence(_mapdata.Get((Object)("username"))));
 };
_pnlrow.AddView((android.view.View)(_lblname.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),(int) (0),(int) (_pnlrow.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40+24))),_pnlrow.getHeight());
 break;
case 1:
// The field is created with event "etName", so typing raises _etname_textchanged; the first- and
// last-name rows differ only in field, hint and map key.
mostCurrent._mycodes._createedittext(mostCurrent.activityBA,mostCurrent._etname,"etName",(int) (0),(int) (anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL+anywheresoftware.b4a.keywords.Common.Gravity.RIGHT),anywheresoftware.b4a.keywords.Common.Colors.White,mostCurrent._starter._fontyekann,(int) (14),anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (125),(int) (255),(int) (255),(int) (255)));
mostCurrent._etname.setHint("نام را وارد کنید.");
_pnlrow.AddView((android.view.View)(mostCurrent._etname.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)),(int) (0),(int) (_pnlrow.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16+16))),_pnlrow.getHeight());
mostCurrent._etname.setText(BA.ObjectToCharSequence(_mapdata2.Get((Object)("first_name"))));
 break;
case 2:
mostCurrent._mycodes._createedittext(mostCurrent.activityBA,mostCurrent._etfamily,"etFamily",(int) (0),(int) (anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL+anywheresoftware.b4a.keywords.Common.Gravity.RIGHT),anywheresoftware.b4a.keywords.Common.Colors.White,mostCurrent._starter._fontyekann,(int) (14),anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (125),(int) (255),(int) (255),(int) (255)));
mostCurrent._etfamily.setHint("نام خانوادگی را وارد کنید.");
_pnlrow.AddView((android.view.View)(mostCurrent._etfamily.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)),(int) (0),(int) (_pnlrow.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16+16))),_pnlrow.getHeight());
mostCurrent._etfamily.setText(BA.ObjectToCharSequence(_mapdata2.Get((Object)("last_name"))));
 break;
case 3:
mostCurrent._mycodes._createlbl(mostCurrent.activityBA,mostCurrent._lblgendervalue,"selectGender",mostCurrent._starter._fontyekann,(int) (14),anywheresoftware.b4a.keywords.Common.Colors.White,(int)(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL+anywheresoftware.b4a.keywords.Common.Gravity.RIGHT));
// Any gender other than "boy" is shown as the girl option with tag "girl"; the tag, not the
// display text, is what _savedata_click sends.
if ((_mapdata2.Get((Object)("gender"))).equals((Object)("boy"))) { 
mostCurrent._lblgendervalue.setText(BA.ObjectToCharSequence("پسر"));
mostCurrent._lblgendervalue.setTag((Object)("boy"));
 }else {
mostCurrent._lblgendervalue.setText(BA.ObjectToCharSequence("دختر"));
mostCurrent._lblgendervalue.setTag((Object)("girl"));
 };
_pnlrow.AddView((android.view.View)(mostCurrent._lblgendervalue.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),(int) (0),(int) (_pnlrow.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40+24))),_pnlrow.getHeight());
_lblarrow = new anywheresoftware.b4a.objects.LabelWrapper();
// The arrow shares the "selectGender" event with the value label, so a tap on either opens the
// gender menu anchored to the tapped view.
mostCurrent._mycodes._createlbl(mostCurrent.activityBA,_lblarrow,"selectGender",(anywheresoftware.b4a.keywords.constants.TypefaceWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.constants.TypefaceWrapper.getMATERIALICONS()),(int) (25),anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (200),(int) (255),(int) (255),(int) (255)),(int)(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL+anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
_lblarrow.setText(BA.ObjectToCharSequence(Character.valueOf(anywheresoftware.b4a.keywords.Common.Chr(((int) (0xe5cf))))));
_pnlrow.AddView((android.view.View)(_lblarrow.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24-8)),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),_pnlrow.getHeight());
 break;
case 4:
mostCurrent._mycodes._createlbl(mostCurrent.activityBA,mostCurrent._lbldatevalue,"selectDate",mostCurrent._starter._fontyekann,(int) (14),anywheresoftware.b4a.keywords.Common.Colors.White,(int)(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL+anywheresoftware.b4a.keywords.Common.Gravity.RIGHT));
_birthday = BA.ObjectToString(_mapdata2.Get((Object)("birthday")));
// Dashes in the birthday become slashes before display, so "2015-03-07" is shown as "2015/03/07"
// after _convertenglish.
mostCurrent._lbldatevalue.setText(BA.ObjectToCharSequence(mostCurrent._mycodes._convertenglish(mostCurrent.activityBA,_birthday.replace("-","/"))));
// The tag keeps the raw date with slashes, as the date picker sets it; _savedata_click sends this tag as the birthday.
mostCurrent._lbldatevalue.setTag((Object)(_birthday.replace("-","/")));
_pnlrow.AddView((android.view.View)(mostCurrent._lbldatevalue.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),(int) (0),(int) (_pnlrow.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40+24))),_pnlrow.getHeight());
_img = new anywheresoftware.b4a.objects.ImageViewWrapper();
// The calendar icon uses the "selectDate" event like the date label, so either one opens the date
// overlay.
_img.Initialize(mostCurrent.activityBA,"selectDate");
_img.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_img.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"dateicon.png").getObject()));
_pnlrow.AddView((android.view.View)(_img.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (13)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (22)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (22)));
 break;
case 5:
mostCurrent._mycodes._createedittext(mostCurrent.activityBA,mostCurrent._etpostalcode,"etPostalCode",(int) (0),(int) (anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL+anywheresoftware.b4a.keywords.Common.Gravity.RIGHT),anywheresoftware.b4a.keywords.Common.Colors.White,mostCurrent._starter._fontyekann,(int) (14),anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (125),(int) (255),(int) (255),(int) (255)));
// The postal code field accepts digits only, and a stored code is filled in only when the reply
// has one.
mostCurrent._etpostalcode.setInputType(mostCurrent._etaddress.INPUT_TYPE_NUMBERS);
mostCurrent._etpostalcode.setHint("کدپستی را وارد کنید.");
_pnlrow.AddView((android.view.View)(mostCurrent._etpostalcode.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)),(int) (0),(int) (_pnlrow.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16+16))),_pnlrow.getHeight());
_mapdata = new anywheresoftware.b4a.objects.collections.Map();
_mapdata = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_mapdata2.Get((Object)("user"))));
if (_mapdata.Get((Object)("postal_code"))!= null) { 
mostCurrent._etpostalcode.setText(BA.ObjectToCharSequence(mostCurrent._mycodes._convertenglish(mostCurrent.activityBA,BA.ObjectToString(_mapdata.Get((Object)("postal_code"))))));
 };
 break;
case 6:
// The address field is top-aligned and placed 4dip inside the taller 72dip row, 8dip shorter than
// the row, so several lines fit.
mostCurrent._mycodes._createedittext(mostCurrent.activityBA,mostCurrent._etaddress,"etAddress",(int) (0),(int) (anywheresoftware.b4a.keywords.Common.Gravity.TOP+anywheresoftware.b4a.keywords.Common.Gravity.RIGHT),anywheresoftware.b4a.keywords.Common.Colors.White,mostCurrent._starter._fontyekann,(int) (14),anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (125),(int) (255),(int) (255),(int) (255)));
mostCurrent._etaddress.setHint("آدرس خود را وارد کنید.");
_pnlrow.AddView((android.view.View)(mostCurrent._etaddress.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)),(int) (_pnlrow.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16+16))),(int) (_pnlrow.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8))));
_mapdata = new anywheresoftware.b4a.objects.collections.Map();
_mapdata = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_mapdata2.Get((Object)("user"))));
if (_mapdata.Get((Object)("address"))!= null) { 
mostCurrent._etaddress.setText(BA.ObjectToCharSequence(mostCurrent._mycodes._convertenglish(mostCurrent.activityBA,BA.ObjectToString(_mapdata.Get((Object)("address"))))));
 };
// _top is set only when i reaches 6, which the fixed loop always does: 674dip + 72dip + 24dip =
// 770dip in the example above, so the save button sits 24dip under the address row.
_top = (int) (_pnlrow.getTop()+_pnlrow.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24)));
 break;
 }
 }
};
mostCurrent._mycodes._setpanelradii(mostCurrent.activityBA,mostCurrent._pnlsavedata,(int) (0xff00646d),(int) (0xff00646d),new float[]{anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))});
// Built hidden; the text-change handlers, the gender menu and the date result fade it in.
mostCurrent._pnlsavedata.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._sv.getPanel().AddView((android.view.View)(mostCurrent._pnlsavedata.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32)),_top,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (64))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48)));
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl.Initialize(mostCurrent.activityBA,"SaveData");
mostCurrent._mycodes._setpanelradii(mostCurrent.activityBA,_pnl,mostCurrent._starter._colordarkgreen,mostCurrent._starter._colordarkgreen,new float[]{anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))});
// The 44dip inner panel inside the 48dip save panel leaves a 4dip strip of the outer color along
// the bottom edge.
mostCurrent._pnlsavedata.AddView((android.view.View)(_pnl.getObject()),(int) (0),(int) (0),mostCurrent._pnlsavedata.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (44)));
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._mycodes._createlbl(mostCurrent.activityBA,_lbl,"SaveData",mostCurrent._starter._font,(int) (20),anywheresoftware.b4a.keywords.Common.Colors.White,(int)(anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
_lbl.setText(BA.ObjectToCharSequence("ذخیره تغییرات"));
_pnl.AddView((android.view.View)(_lbl.getObject()),(int) (0),(int) (0),(int) (-1),(int) (-1));
// The inner panel is cut to the save button bottom plus 16dip, for example 770 + 48 + 16 = 834dip,
// replacing the 3500dip placeholder so the scroll range ends there.
mostCurrent._sv.getPanel().setHeight(mostCurrent._pnlsavedata.getTop()+mostCurrent._pnlsavedata.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)));
mostCurrent._sv.SetVisibleAnimated((int) (300),anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _etaddress_textchanged(String _old,String _new) throws Exception{
// The save button is revealed only when the text actually changed and the button is still hidden.
// An event with the same old and new text, or one arriving after the button is already visible,
// does nothing.
if ((_old).equals(_new) == false && mostCurrent._pnlsavedata.getVisible()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._pnlsavedata.SetVisibleAnimated((int) (300),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
public static String  _etfamily_textchanged(String _old,String _new) throws Exception{
// Same rule as the address field, for the last-name field.
if ((_old).equals(_new) == false && mostCurrent._pnlsavedata.getVisible()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._pnlsavedata.SetVisibleAnimated((int) (300),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
public static String  _etname_textchanged(String _old,String _new) throws Exception{
// Same rule as the address field, for the first-name field.
if ((_old).equals(_new) == false && mostCurrent._pnlsavedata.getVisible()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._pnlsavedata.SetVisibleAnimated((int) (300),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
public static String  _etpostalcode_textchanged(String _old,String _new) throws Exception{
// Same rule as the address field, for the postal code field.
if ((_old).equals(_new) == false && mostCurrent._pnlsavedata.getVisible()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._pnlsavedata.SetVisibleAnimated((int) (300),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Sends the GetChild query as {"query": ...} to /graphql with the event prefix rtGetData, so the
 * reply arrives in _rtgetdata_onnext or _rtgetdata_onerror. It then shows a progress dialog that
 * cannot be cancelled; both reply handlers hide it. Retries call this method again.
 */
public static String  _getdata() throws Exception{
aghajari.retrofit.Retrofit _r = null;
anywheresoftware.b4a.objects.collections.Map _mqry = null;
_r = new aghajari.retrofit.Retrofit();
_r.Initialize(processBA,mostCurrent._starter._builder);
_mqry = anywheresoftware.b4a.keywords.Common.createMap(new Object[] {(Object)("query"),(Object)("{\n"+"  GetChild{\n"+"    first_name\n"+"    last_name\n"+"    birthday\n"+"\tgender\n"+"\tavatar\n"+"    user{\n"+"        username\n"+"        address\n"+"        postal_code\n"+"    }\n"+"  }\n"+"}")});
mostCurrent._graphql._post(mostCurrent.activityBA,_r,_mqry,"/graphql","rtGetData");
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence(mostCurrent._mycodes._farsifont(mostCurrent.activityBA,"در حال دریافت اطلاعات...","Right").getObject()),anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Runs once per instance from the globals event and creates fresh view wrappers, so a new instance
 * never reuses views from an earlier one; the avatar path is reset as well.
 */
public static String  _globals() throws Exception{
mostCurrent._pnltop = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._sv = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._glide = new com.glide.Hitex_Glide();
mostCurrent._etname = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._etfamily = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._etaddress = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._etpostalcode = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._lblgendervalue = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbldatevalue = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pnlsavedata = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlbackchilddate = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._ucrop = new ir.torrovik.arucrop.ARUCrop();
mostCurrent._options = new ir.torrovik.arucrop.ARCropOptions();
mostCurrent._picker = new ir.torrovik.arucrop.ARImagePicker();
mostCurrent._imgprofile = new anywheresoftware.b4a.objects.ImageViewWrapper();
_pathpic = "";
return "";
}
/**
 * Receives the picker outcome and starts a resumable sub to copy and crop it; parent is passed as
 * null, as in the other subs.
 */
public static void  _picker_pickresult(int _resultcode,int _reqcode,anywheresoftware.b4a.objects.IntentWrapper _result) throws Exception{
ResumableSub_picker_PickResult rsub = new ResumableSub_picker_PickResult(null,_resultcode,_reqcode,_result);
rsub.resume(processBA, null);
}
public static class ResumableSub_picker_PickResult extends BA.ResumableSub {
public ResumableSub_picker_PickResult(com.torderia.children.actprofile parent,int _resultcode,int _reqcode,anywheresoftware.b4a.objects.IntentWrapper _result) {
this.parent = parent;
this._resultcode = _resultcode;
this._reqcode = _reqcode;
this._result = _result;
}
com.torderia.children.actprofile parent;
int _resultcode;
int _reqcode;
anywheresoftware.b4a.objects.IntentWrapper _result;
String _path = "";
String _path2 = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_path = "";
if (true) break;

case 1:
this.state = 8;
// Result code 0 is Activity.RESULT_CANCELED; a cancelled pick jumps to state 8 and ends without
// touching any file.
if (_resultcode!=0) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
_path = parent.mostCurrent._picker.parsePath(_result.getObject());
if (true) break;

case 4:
this.state = 7;
// An earlier avatar.jpg in the internal folder is deleted before the new pick is copied to the
// same name.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"avatar.jpg")) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"avatar.jpg");
 if (true) break;

case 7:
this.state = 8;
;
// Sleep(0) gives control back to the message loop once; the sub continues at state 9 with the copy
// and crop.
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (0));
this.state = 9;
return;
case 9:
this.state = 8;
;
// The picked path is passed whole as the folder with an empty file name, copying the file to
// avatar.jpg in the internal folder. The crop then reads and writes that same path.
anywheresoftware.b4a.keywords.Common.File.Copy(_path,"",anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"avatar.jpg");
_path2 = "";
_path2 = anywheresoftware.b4a.keywords.Common.File.Combine(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"avatar.jpg");
parent.mostCurrent._ucrop.Initialize2(_path2,_path2);
// The crop is fixed to a 1:1 square with JPG output and started with request code 10 under event
// "UCrop", so its result arrives in _ucrop_ucropresult.
parent.mostCurrent._ucrop.withAspectRatio((float) (1),(float) (1));
parent.mostCurrent._options.Initialize();
parent.mostCurrent._options.setCompressionFormat(parent.mostCurrent._options.JPG);
parent.mostCurrent._ucrop.withOptions(parent.mostCurrent._options.getObject());
parent.mostCurrent._ucrop.start(mostCurrent.activityBA,(int) (10),"UCrop");
 if (true) break;

case 8:
this.state = -1;
;
if (true) break;

            }
        }
    }
}
/**
 * The label shows the tapped title, and the tag is set from the menu id: id 1 (added first in
 * _selectgender_click) becomes "girl", any other id "boy". The save button is then revealed.
 */
public static String  _popgender_itemclicked(de.amberhome.objects.appcompat.ACMenuItemWrapper _mi) throws Exception{
mostCurrent._lblgendervalue.setText(BA.ObjectToCharSequence(_mi.getTitle()));
if (_mi.getId()==1) { 
mostCurrent._lblgendervalue.setTag((Object)("girl"));}
else {
mostCurrent._lblgendervalue.setTag((Object)("boy"));};
mostCurrent._pnlsavedata.SetVisibleAnimated((int) (300),anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Creates the permission helper once per process.
 */
public static String  _process_globals() throws Exception{
_rp = new RuntimePermissions();
return "";
}
/**
 * Network failure for the profile query: the sender is logged, the progress dialog is hidden and a
 * dialog that cannot be cancelled is shown. Its neutral button closes the screen and its positive
 * button repeats _getdata.
 */
public static void  _rtgetdata_onerror() throws Exception{
ResumableSub_rtGetData_onError rsub = new ResumableSub_rtGetData_onError(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_rtGetData_onError extends BA.ResumableSub {
public ResumableSub_rtGetData_onError(com.torderia.children.actprofile parent) {
this.parent = parent;
}
com.torderia.children.actprofile parent;
de.amberhome.materialdialogs.MaterialDialogBuilderWrapper _mtr = null;
de.amberhome.materialdialogs.MaterialDialogWrapper _dialog = null;
String _action = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
anywheresoftware.b4a.keywords.Common.LogImpl("721757953","ErrorloginUser: "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)),0);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
_mtr = new de.amberhome.materialdialogs.MaterialDialogBuilderWrapper();
_mtr.Initialize(mostCurrent.activityBA,"GetDataError");
_mtr.Cancelable(anywheresoftware.b4a.keywords.Common.False);
_mtr.Content(BA.ObjectToCharSequence(parent.mostCurrent._mycodes._farsifont(mostCurrent.activityBA,"خطا در برقراری ارتباط با سرور!","Center").getObject()));
_mtr.PositiveText(BA.ObjectToCharSequence(parent.mostCurrent._mycodes._farsifont(mostCurrent.activityBA,"تلاش مجدد","Center").getObject()));
_mtr.NeutralText(BA.ObjectToCharSequence(parent.mostCurrent._mycodes._farsifont(mostCurrent.activityBA,"بازگشت","Center").getObject()));
_mtr.Show();
// Suspends until getdataerror_buttonpressed, then resumes at state 7 with the dialog and the
// action.
anywheresoftware.b4a.keywords.Common.WaitFor("getdataerror_buttonpressed", processBA, this, null);
this.state = 7;
return;
case 7:
this.state = 1;
_dialog = (de.amberhome.materialdialogs.MaterialDialogWrapper) result[0];
_action = (String) result[1];
;
if (true) break;

case 1:
this.state = 6;
// Index 0 (neutral) finishes the activity and index 1 (positive) resends the query; any other
// action just ends the sub.
switch (BA.switchObjectToInt(_action,_dialog.ACTION_NEUTRAL,_dialog.ACTION_POSITIVE)) {
case 0:
this.state = 3;
break;
case 1:
this.state = 5;
break;
}
if (true) break;

case 3:
this.state = 6;
parent.mostCurrent._activity.Finish();
 if (true) break;

case 5:
this.state = 6;
_getdata();
 if (true) break;

case 6:
this.state = -1;
;
if (true) break;

            }
        }
    }
}
/**
 * Empty body; the dialog buttons are read by the Wait For in the error subs.
 */
public static void  _getdataerror_buttonpressed(de.amberhome.materialdialogs.MaterialDialogWrapper _dialog,String _action) throws Exception{
}
/**
 * Handles a successful HTTP reply for the profile query; parsing runs inside the resumable sub so
 * that any failure shows the same retry dialog as a network error.
 */
public static void  _rtgetdata_onnext() throws Exception{
ResumableSub_rtGetData_onNext rsub = new ResumableSub_rtGetData_onNext(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_rtGetData_onNext extends BA.ResumableSub {
public ResumableSub_rtGetData_onNext(com.torderia.children.actprofile parent) {
this.parent = parent;
}
com.torderia.children.actprofile parent;
anywheresoftware.b4j.object.JavaObject _jo = null;
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.Map _mapdata = null;
anywheresoftware.b4a.objects.collections.Map _mapdata1 = null;
anywheresoftware.b4a.objects.collections.Map _mapdata2 = null;
de.amberhome.materialdialogs.MaterialDialogBuilderWrapper _mtr = null;
de.amberhome.materialdialogs.MaterialDialogWrapper _dialog = null;
String _action = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {

        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
if (true) break;

case 1:
this.state = 12;
// catchState 5 sends any exception raised while in state 3 to state 5 (the error dialog) after
// storing it as the last exception; catchState 0 makes the loop rethrow instead.
this.catchState = 5;
this.state = 3;
if (true) break;

case 3:
this.state = 12;
this.catchState = 5;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA));
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
// The sender's body().string() is read through JavaObject and parsed as JSON; the reply is
// expected to hold data.GetChild. A missing key, a non-map value or malformed JSON throws and
// lands in state 5.
_parser.Initialize(BA.ObjectToString(_jo.RunMethodJO("body",(Object[])(anywheresoftware.b4a.keywords.Common.Null)).RunMethod("string",(Object[])(anywheresoftware.b4a.keywords.Common.Null))));
_mapdata = new anywheresoftware.b4a.objects.collections.Map();
_mapdata = _parser.NextObject();
_mapdata1 = new anywheresoftware.b4a.objects.collections.Map();
_mapdata1 = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_mapdata.Get((Object)("data"))));
_mapdata2 = new anywheresoftware.b4a.objects.collections.Map();
_mapdata2 = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_mapdata1.Get((Object)("GetChild"))));
_createdata(_mapdata2);
 if (true) break;

case 5:
this.state = 6;
this.catchState = 0;
// The parse failure is logged and the same dialog as _rtgetdata_onerror is shown: neutral closes
// the screen and positive resends the query.
anywheresoftware.b4a.keywords.Common.LogImpl("721823500",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
_mtr = new de.amberhome.materialdialogs.MaterialDialogBuilderWrapper();
_mtr.Initialize(mostCurrent.activityBA,"GetDataError");
_mtr.Cancelable(anywheresoftware.b4a.keywords.Common.False);
_mtr.Content(BA.ObjectToCharSequence(parent.mostCurrent._mycodes._farsifont(mostCurrent.activityBA,"خطا در برقراری ارتباط با سرور!","Center").getObject()));
_mtr.PositiveText(BA.ObjectToCharSequence(parent.mostCurrent._mycodes._farsifont(mostCurrent.activityBA,"تلاش مجدد","Center").getObject()));
_mtr.NeutralText(BA.ObjectToCharSequence(parent.mostCurrent._mycodes._farsifont(mostCurrent.activityBA,"بازگشت","Center").getObject()));
_mtr.Show();
anywheresoftware.b4a.keywords.Common.WaitFor("getdataerror_buttonpressed", processBA, this, null);
this.state = 13;
return;
case 13:
this.state = 6;
_dialog = (de.amberhome.materialdialogs.MaterialDialogWrapper) result[0];
_action = (String) result[1];
;
if (true) break;

case 6:
this.state = 11;
switch (BA.switchObjectToInt(_action,_dialog.ACTION_NEUTRAL,_dialog.ACTION_POSITIVE)) {
case 0:
this.state = 8;
break;
case 1:
this.state = 10;
break;
}
if (true) break;

case 8:
this.state = 11;
parent.mostCurrent._activity.Finish();
 if (true) break;

case 10:
this.state = 11;
_getdata();
 if (true) break;

case 11:
this.state = 12;
;
 if (true) break;

case 12:
this.state = -1;
this.catchState = 0;
;
if (true) break;

            }
        }
        catch (Exception e0) {

            // With catchState 0 the exception propagates out of resume; otherwise the loop
            // continues at the catch state.
            if (catchState == 0)
                throw e0;
            else {
                state = catchState;
                processBA.setLastException(e0);}
        }
    }
}
}
/**
 * Upload failure: the progress dialog is hidden and a dialog that cannot be cancelled is shown.
 * Its neutral button only dismisses it, while the positive button uploads _pathpic again, the file
 * written by _uiload_onbitmaploaded.
 */
public static void  _rtsendpic_onerror() throws Exception{
ResumableSub_rtSendPic_onError rsub = new ResumableSub_rtSendPic_onError(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_rtSendPic_onError extends BA.ResumableSub {
public ResumableSub_rtSendPic_onError(com.torderia.children.actprofile parent) {
this.parent = parent;
}
com.torderia.children.actprofile parent;
de.amberhome.materialdialogs.MaterialDialogBuilderWrapper _mtr = null;
de.amberhome.materialdialogs.MaterialDialogWrapper _dialog = null;
String _action = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
anywheresoftware.b4a.keywords.Common.LogImpl("722806529","ErrorSendPic: "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)),0);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
_mtr = new de.amberhome.materialdialogs.MaterialDialogBuilderWrapper();
_mtr.Initialize(mostCurrent.activityBA,"SendPicError");
_mtr.Cancelable(anywheresoftware.b4a.keywords.Common.False);
_mtr.Content(BA.ObjectToCharSequence(parent.mostCurrent._mycodes._farsifont(mostCurrent.activityBA,"خطا در ارسال تصویر!","Center").getObject()));
_mtr.PositiveText(BA.ObjectToCharSequence(parent.mostCurrent._mycodes._farsifont(mostCurrent.activityBA,"تلاش مجدد","Center").getObject()));
_mtr.NeutralText(BA.ObjectToCharSequence(parent.mostCurrent._mycodes._farsifont(mostCurrent.activityBA,"انصراف","Center").getObject()));
_mtr.Show();
anywheresoftware.b4a.keywords.Common.WaitFor("sendpicerror_buttonpressed", processBA, this, null);
this.state = 7;
return;
case 7:
this.state = 1;
_dialog = (de.amberhome.materialdialogs.MaterialDialogWrapper) result[0];
_action = (String) result[1];
;
if (true) break;

case 1:
this.state = 6;
// Index 0 (neutral) dismisses the dialog, and index 1 (positive) retries the upload with the same
// file path.
switch (BA.switchObjectToInt(_action,_dialog.ACTION_NEUTRAL,_dialog.ACTION_POSITIVE)) {
case 0:
this.state = 3;
break;
case 1:
this.state = 5;
break;
}
if (true) break;

case 3:
this.state = 6;
_dialog.Dismiss();
 if (true) break;

case 5:
this.state = 6;
_sendpic(_pathpic);
 if (true) break;

case 6:
this.state = -1;
;
if (true) break;

            }
        }
    }
}
public static void  _sendpicerror_buttonpressed(de.amberhome.materialdialogs.MaterialDialogWrapper _dialog,String _action) throws Exception{
}
/**
 * Handles the upload reply; on success the profile image is reloaded from the avatar path the
 * server returned.
 */
public static void  _rtsendpic_onnext() throws Exception{
ResumableSub_rtSendPic_onNext rsub = new ResumableSub_rtSendPic_onNext(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_rtSendPic_onNext extends BA.ResumableSub {
public ResumableSub_rtSendPic_onNext(com.torderia.children.actprofile parent) {
this.parent = parent;
}
com.torderia.children.actprofile parent;
anywheresoftware.b4j.object.JavaObject _jo = null;
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
String _strsendpic = "";
anywheresoftware.b4a.objects.collections.Map _mapdata = null;
anywheresoftware.b4a.objects.collections.Map _mapdata1 = null;
anywheresoftware.b4a.objects.collections.Map _mapdata2 = null;
de.amberhome.materialdialogs.MaterialDialogBuilderWrapper _mtr = null;
de.amberhome.materialdialogs.MaterialDialogWrapper _dialog = null;
String _action = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {

        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
if (true) break;

case 1:
this.state = 12;
this.catchState = 5;
this.state = 3;
if (true) break;

case 3:
this.state = 12;
this.catchState = 5;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA));
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_strsendpic = BA.ObjectToString(_jo.RunMethodJO("body",(Object[])(anywheresoftware.b4a.keywords.Common.Null)).RunMethod("string",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
_parser.Initialize(_strsendpic);
_mapdata = new anywheresoftware.b4a.objects.collections.Map();
_mapdata = _parser.NextObject();
_mapdata1 = new anywheresoftware.b4a.objects.collections.Map();
_mapdata1 = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_mapdata.Get((Object)("data"))));
_mapdata2 = new anywheresoftware.b4a.objects.collections.Map();
_mapdata2 = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_mapdata1.Get((Object)("UploadChildAvatar"))));
// data.UploadChildAvatar.avatar is appended to _starter._baseurlfiles and stored in
// _starter._imguser, then Glide loads it circle-cropped into the profile view.
parent.mostCurrent._starter._imguser = parent.mostCurrent._starter._baseurlfiles+BA.ObjectToString(_mapdata2.Get((Object)("avatar")));
parent.mostCurrent._glide.Load2(mostCurrent.activityBA,parent.mostCurrent._starter._imguser).Apply(parent.mostCurrent._glide.getRO().CircleCrop()).Into(parent.mostCurrent._imgprofile);
 if (true) break;

case 5:
this.state = 6;
this.catchState = 0;
// Any parse failure is logged and a retry dialog is shown: neutral dismisses it and positive
// re-uploads _pathpic.
anywheresoftware.b4a.keywords.Common.LogImpl("722872080",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
_mtr = new de.amberhome.materialdialogs.MaterialDialogBuilderWrapper();
_mtr.Initialize(mostCurrent.activityBA,"GetDataError");
_mtr.Cancelable(anywheresoftware.b4a.keywords.Common.False);
_mtr.Content(BA.ObjectToCharSequence(parent.mostCurrent._mycodes._farsifont(mostCurrent.activityBA,"خطا در ارسال تصویر!","Center").getObject()));
_mtr.PositiveText(BA.ObjectToCharSequence(parent.mostCurrent._mycodes._farsifont(mostCurrent.activityBA,"تلاش مجدد","Center").getObject()));
_mtr.NeutralText(BA.ObjectToCharSequence(parent.mostCurrent._mycodes._farsifont(mostCurrent.activityBA,"انصراف","Center").getObject()));
_mtr.Show();
anywheresoftware.b4a.keywords.Common.WaitFor("getdataerror_buttonpressed", processBA, this, null);
this.state = 13;
return;
case 13:
this.state = 6;
_dialog = (de.amberhome.materialdialogs.MaterialDialogWrapper) result[0];
_action = (String) result[1];
;
if (true) break;

case 6:
this.state = 11;
switch (BA.switchObjectToInt(_action,_dialog.ACTION_NEUTRAL,_dialog.ACTION_POSITIVE)) {
case 0:
this.state = 8;
break;
case 1:
this.state = 10;
break;
}
if (true) break;

case 8:
this.state = 11;
_dialog.Dismiss();
 if (true) break;

case 10:
this.state = 11;
_sendpic(_pathpic);
 if (true) break;

case 11:
this.state = 12;
;
 if (true) break;

case 12:
this.state = -1;
this.catchState = 0;
;
if (true) break;

            }
        }
        catch (Exception e0) {

            if (catchState == 0)
                throw e0;
            else {
                state = catchState;
                processBA.setLastException(e0);}
        }
    }
}
}
/**
 * Save failure only logs, hides the progress dialog and shows a toast; the save button stays
 * visible, so the user can tap it again.
 */
public static String  _rtsetchilddata_onerror() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("722282241","ErrorCheckUserName: "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)),0);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
mostCurrent._mycodes._createtoast(mostCurrent.activityBA,mostCurrent._activity,(int) (2),"خطا در برقراری ارتباط با سرور!");
return "";
}
/**
 * Reads data.CreateChild.status from the reply. Only a status equal to Boolean true counts as
 * success: it shows the success toast and hides the save button. Any other status leaves the
 * button visible and shows a failure toast. A parse error is logged and reported as a server
 * error.
 */
public static String  _rtsetchilddata_onnext() throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.Map _mapdata = null;
anywheresoftware.b4a.objects.collections.Map _mapdata1 = null;
anywheresoftware.b4a.objects.collections.Map _mapdata2 = null;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
try {
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA));
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(BA.ObjectToString(_jo.RunMethodJO("body",(Object[])(anywheresoftware.b4a.keywords.Common.Null)).RunMethod("string",(Object[])(anywheresoftware.b4a.keywords.Common.Null))));
_mapdata = new anywheresoftware.b4a.objects.collections.Map();
_mapdata = _parser.NextObject();
_mapdata1 = new anywheresoftware.b4a.objects.collections.Map();
_mapdata1 = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_mapdata.Get((Object)("data"))));
_mapdata2 = new anywheresoftware.b4a.objects.collections.Map();
_mapdata2 = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_mapdata1.Get((Object)("CreateChild"))));
if ((_mapdata2.Get((Object)("status"))).equals((Object)(anywheresoftware.b4a.keywords.Common.True))) { 
mostCurrent._mycodes._createtoast(mostCurrent.activityBA,mostCurrent._activity,(int) (2),"ویرایش اطلاعات با موفقیت انجام شد.");
mostCurrent._pnlsavedata.SetVisibleAnimated((int) (300),anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._mycodes._createtoast(mostCurrent.activityBA,mostCurrent._activity,(int) (2),"خطا در ویرایش اطلاعات!");
 };
 } 
       catch (Exception e20) {
			processBA.setLastException(e20);
anywheresoftware.b4a.keywords.Common.LogImpl("722347793",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
mostCurrent._mycodes._createtoast(mostCurrent.activityBA,mostCurrent._activity,(int) (2),"خطا در برقراری ارتباط با سرور!");
 };
return "";
}
/**
 * Builds the mutation variables from the fields. Names are trimmed, gender and birthday come from
 * the label tags rather than their display text, and the address passes through _convertpersian
 * without trimming. The postal code is validated before any request is sent.
 */
public static String  _savedata_click() throws Exception{
anywheresoftware.b4a.objects.collections.Map _mapdata = null;
aghajari.retrofit.Retrofit _r = null;
anywheresoftware.b4a.objects.collections.Map _mqry = null;
_mapdata = new anywheresoftware.b4a.objects.collections.Map();
_mapdata.Initialize();
_mapdata.Put((Object)("first_name"),(Object)(mostCurrent._etname.getText().trim()));
_mapdata.Put((Object)("last_name"),(Object)(mostCurrent._etfamily.getText().trim()));
_mapdata.Put((Object)("gender"),mostCurrent._lblgendervalue.getTag());
_mapdata.Put((Object)("birthday"),mostCurrent._lbldatevalue.getTag());
_mapdata.Put((Object)("address"),(Object)(mostCurrent._mycodes._convertpersian(mostCurrent.activityBA,mostCurrent._etaddress.getText())));
// The emptiness check uses the untrimmed text, so a field holding only spaces counts as filled and
// then fails the length check. For example, "12345" shows the ten-digit toast and returns, while "
// 1234567890 " trims to ten characters and is sent; an empty field sends Null.
if ((mostCurrent._etpostalcode.getText()).equals("") == false) { 
if (mostCurrent._etpostalcode.getText().trim().length()!=10) { 
mostCurrent._mycodes._createtoast(mostCurrent.activityBA,mostCurrent._activity,(int) (2),"کد پستی باید ده رقمی باشد!");
if (true) return "";
 };
_mapdata.Put((Object)("postal_code"),(Object)(mostCurrent._mycodes._convertpersian(mostCurrent.activityBA,mostCurrent._etpostalcode.getText().trim())));
 }else {
_mapdata.Put((Object)("postal_code"),anywheresoftware.b4a.keywords.Common.Null);
 };
_r = new aghajari.retrofit.Retrofit();
_r.Initialize(processBA,mostCurrent._starter._builder);
// The mutation declares first_name, last_name, gender and birthday as non-null strings and address
// and postal_code as nullable. The reply goes to the rtSetChildData handlers, which hide the
// progress dialog shown below.
_mqry = anywheresoftware.b4a.keywords.Common.createMap(new Object[] {(Object)("query"),(Object)("mutation CreateChild($first_name: String!,$last_name : String!,$gender : String!,$birthday : String! , $address : String , $postal_code : String)\n"+"\t\t\t{CreateChild(first_name: $first_name , last_name : $last_name ,gender : $gender , birthday: $birthday , address : $address , postal_code : $postal_code)\n"+"\t\t\t{\n"+"\t\t\t\tstatus\n"+"\t\t\t}\n"+"\t\t\t}\n"),(Object)("variables"),(Object)(_mapdata.getObject())});
mostCurrent._graphql._post(mostCurrent.activityBA,_r,_mqry,"/graphql","rtSetChildData");
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence(mostCurrent._mycodes._farsifont(mostCurrent.activityBA,"در حال ویرایش اطلاعات کودک...","Right").getObject()),anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Clears the overlay, builds a fresh clsselectdate inside it with tag "profile" and fades the
 * overlay in. The back key hides it through _activity_keypress, and a chosen date arrives through
 * _backdateexit.
 */
public static String  _selectdate_click() throws Exception{
com.torderia.children.clsselectdate _sel = null;
mostCurrent._pnlbackchilddate.RemoveAllViews();
_sel = new com.torderia.children.clsselectdate();
_sel._initialize(mostCurrent.activityBA,mostCurrent._pnlbackchilddate,"profile");
mostCurrent._pnlbackchilddate.SetVisibleAnimated((int) (300),anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _selectgender_click() throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _s = null;
de.amberhome.objects.appcompat.ACPopupMenuWrapper _popgender = null;
_s = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
// The sender is the tapped view (value label or arrow), used as the popup's anchor.
_s = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_popgender = new de.amberhome.objects.appcompat.ACPopupMenuWrapper();
_popgender.Initialize(mostCurrent.activityBA,"popGender",(android.view.View)(_s.getObject()));
// Menu ids matter: _popgender_itemclicked maps id 1 to "girl" and any other id to "boy", so
// changing the order or ids here changes the saved tags.
_popgender.AddMenuItem((int) (1),BA.ObjectToCharSequence(mostCurrent._mycodes._farsifont(mostCurrent.activityBA,"دختر","Center").getObject()),(android.graphics.drawable.Drawable)(anywheresoftware.b4a.keywords.Common.Null));
_popgender.AddMenuItem((int) (2),BA.ObjectToCharSequence(mostCurrent._mycodes._farsifont(mostCurrent.activityBA,"پسر","Center").getObject()),(android.graphics.drawable.Drawable)(anywheresoftware.b4a.keywords.Common.Null));
_popgender.Show();
return "";
}
/**
 * Uploads the file at _path as a multipart GraphQL request. The "pic" part is mapped to
 * variables.avatar of the UploadChildAvatar mutation, and the reply goes to the rtSendPic
 * handlers, which hide the progress dialog shown here.
 */
public static String  _sendpic(String _path) throws Exception{
aghajari.retrofit.Retrofit _r = null;
_r = new aghajari.retrofit.Retrofit();
_r.Initialize(processBA,mostCurrent._starter._builder);
mostCurrent._graphql._upload(mostCurrent.activityBA,_r,"pic","{\"pic\": [\"variables.avatar\"]}","{\n  \"query\": \"mutation UploadChildAvatar($avatar : Upload){UploadChildAvatar(avatar : $avatar ) {avatar}}\" \n}",_path,"/graphql","rtSendPic");
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence(mostCurrent._mycodes._farsifont(mostCurrent.activityBA,"در حال ارسال عکس...","Right").getObject()),anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _sv_scrollchanged(int _position) throws Exception{
// Any scroll past the top gives the bar 8dip of elevation so it casts a shadow over the content;
// back at position 0 the shadow is removed.
if (_position>0) { 
mostCurrent._pnltop.setElevation((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8))));
 }else {
mostCurrent._pnltop.setElevation((float) (0));
 };
return "";
}
public static String  _ucrop_ucropresult(int _resultcode,int _reqcode,anywheresoftware.b4a.objects.IntentWrapper _result) throws Exception{
ir.torrovik.arucrop.ARBitmapLoader _loader = null;
// A result code of 0 (cancelled) is ignored; otherwise the cropped output URI is loaded
// asynchronously under event "UiLoad", with the request code as its tag.
if (_resultcode!=0) { 
_loader = new ir.torrovik.arucrop.ARBitmapLoader();
_loader.LoadUriBitmap(processBA,"UiLoad",mostCurrent._ucrop.getOutput(_result.getObject()),_reqcode);
 };
return "";
}
/**
 * Writes the loaded bitmap as JPEG at quality 20 to avatar.jpg in the default external folder,
 * overwriting any earlier file since append is False. It then records that path in _pathpic and
 * uploads it; _pathpic is the file the retry dialogs resend.
 */
public static String  _uiload_onbitmaploaded(Object _tag,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _data,ir.torrovik.arucrop.ARExifInfo _info,String _error) throws Exception{
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _fos = null;
_fos = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
_fos = anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"avatar.jpg",anywheresoftware.b4a.keywords.Common.False);
_data.WriteToStream((java.io.OutputStream)(_fos.getObject()),(int) (20),BA.getEnumFromString(android.graphics.Bitmap.CompressFormat.class,"JPEG"));
_fos.Close();
_pathpic = anywheresoftware.b4a.keywords.Common.File.Combine(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"avatar.jpg");
_sendpic(_pathpic);
return "";
}
/**
 * A bitmap load failure shows a toast and logs the exception; no upload is attempted.
 */
public static String  _uiload_onfailure(anywheresoftware.b4a.objects.B4AException _exception) throws Exception{
mostCurrent._mycodes._createtoast(mostCurrent.activityBA,mostCurrent._activity,(int) (2),"در ثبت تصویر خطایی رخ داد!");
anywheresoftware.b4a.keywords.Common.LogImpl("723134210",BA.ObjectToString(_exception),0);
return "";
}
/**
 * Paints a view with a right-to-left two-color gradient and per-corner radii. The array holds
 * eight values, an x and y radius for each corner in the order GradientDrawable.setCornerRadii
 * expects. API 16 and up use setBackground, and older levels use the older setBackgroundDrawable.
 */
public void setPanelRadii(View view, int color1, int color2, float[] radii) {
    GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, new int[] {color1, color2});
    drawable.setCornerRadii(radii);
    if (Build.VERSION.SDK_INT >= 16) {
        view.setBackground(drawable);
    } else {
        view.setBackgroundDrawable(drawable);
    }
}
}
