/*
 * Runs a sign-in and sign-up screen. Lifecycle callbacks are forwarded through the shared
 * processBA as named events to the static handlers below. Creation stacks several panels in one
 * rectangle under a title label and then toggles which one is visible: username, one-time code,
 * password, new account and child details, plus dimmed overlays for a date picker and a message
 * card. Each submit calls _rtpost, which posts a GraphQL body under an event prefix; the matching
 * _onnext or _onerror handler parses data.<operation> and picks the next panel. The flags
 * _isnewuser, _haspass and _mobileforshow carry the username lookup into later panels, and a
 * finished login ends in _checkuser.
 */
package com.torderia.children;

import aghajari.retrofit.Retrofit;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.object.JavaObject;

import de.amberhome.materialdialogs.MaterialDialogBuilderWrapper;
import de.amberhome.materialdialogs.MaterialDialogWrapper;
import de.amberhome.objects.appcompat.ACMenuItemWrapper;
import de.amberhome.objects.appcompat.ACPopupMenuWrapper;

import java.lang.ref.WeakReference;

/**
 * The activity half of the screen: Android callbacks below turn into events raised on processBA,
 * and the static methods named _<event> further down receive them. Views are held in instance
 * fields of mostCurrent, so those static handlers act on whichever instance is current at the time
 * they run.
 */
public class actlogin extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause unless dontPause is true. Every static
	 * handler reaches its views through this field, so they rely on it pointing at the live
	 * instance; ResumeMessage and afterFirstLayout compare against it to drop work meant for an
	 * instance that is no longer current.
	 */
	public static actlogin mostCurrent;
	/**
	 * Guards WaitForLayout so that afterFirstLayout runs once per onCreate; onCreate resets it to
	 * false before the poll starts, and the poll sets it true just before the call.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised; afterFirstLayout passes
	 * it as the FirstTime argument and then clears it, so later instances receive false.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Built on the first onCreate of the process only and reused by every later instance; it holds
	 * the sub table loaded from this class and carries all event dispatch, hooks and the paused
	 * flag.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing. The next onCreate finishes that
     * older instance so only one stays alive, and the weak reference does not keep a finished
     * activity reachable.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves processBA unpaused and keeps
     * mostCurrent set, so events keep reaching this instance.
     */
    public static boolean dontPause;

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
        // The first creation in the process builds processBA, loads the subs of this class and
        // records the display density for later dip conversions. Any later creation instead
        // finishes a stale instance left in previousOne, skipping it if it is this same activity.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "com.torderia.children", "com.torderia.children.actlogin");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (actlogin).");
				p.finish();
			}
		}
        // Events stay paused until afterFirstLayout clears the flag, so nothing is raised against
        // an activity whose views and activityBA do not exist yet.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
		
        // The shared activityBA is cleared here and only set again in afterFirstLayout, once this
        // instance has its own BA.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // The 5 ms layout poll is posted here only when startFromActivity returns true; the same
        // runnable is also passed to that helper.
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a width, then fixes the layout params to the
	 * measured size and runs afterFirstLayout once. Example: a first run sees width 0 and reposts
	 * itself; a later run sees a width of 1080 px, copies width and height into the params, sets
	 * afterFirstLayout and calls it.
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
			// Freezing the params at the first measured height and width keeps the root at that
			// size afterwards instead of resizing with its content.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the per-activity BA, wraps the activity, runs the process and activity globals,
	 * raises activity_create with isFirst and then activity_resume. The second mostCurrent check
	 * skips the resume if activity_create led to another instance becoming current. On SDK 11 and
	 * up the options menu is rebuilt by reflection; any failure there is only printed.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.torderia.children", "com.torderia.children.actlogin");
        
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // View ids restart from zero for the views this activity creates.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.torderia.children.actlogin", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Both initializers must run before activity_create: _globals, raised through
        // initializeGlobals, creates the wrapper objects for every view field that
        // _activity_create then initializes and adds.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (actlogin) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (actlogin) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
        }
	}
	/**
	 * Items are collected lazily and turned into real menu entries in onCreateOptionsMenu.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * A hook returning true takes over the menu entirely. With no collected items it returns false
	 * and no menu is shown; otherwise each item gets its title, an icon if it has a drawable,
	 * show-as-action flag 1 when addToBar is set on SDK 11 and up, and a listener raising the
	 * lower-cased event name plus _click.
	 */
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled by reflection only when an activity_actionbarhomeclick
            // sub exists; a failure is printed and the menu is still built.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
			return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	 
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The item id 16908332 is routed to activity_actionbarhomeclick and reported as handled; any
    // other id goes to the default handling.
    if (item.getItemId() == 16908332) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");    
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // The hook result is ignored and the method reports true, so the menu is shown whenever it has
    // items.
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    /**
     * Focus changes are raised only when an activity_windowfocuschanged sub exists, avoiding a
     * dispatch for a missing handler.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
    	   processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises <eventname>_click with the item title as sender; the event name was lower-cased when
	 * the listener was created in onCreateOptionsMenu.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return actlogin.class;
	}
    /**
     * Cached subExists results; null until the first key event of this instance, so each lookup
     * runs once.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	/**
	 * A hook may consume the key first. With an activity_keypress sub present, Back on SDK 18 and
	 * up is posted to the handler and reported handled immediately, while other keys run the sub
	 * at once and fall back to the default handling when it returns false. Without the sub every
	 * key goes to the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hke = new HandleKeyDelayed();
				hke.kc = keyCode;
				BA.handler.post(hke);
				return true;
			}
			else {
				if (!new HandleKeyDelayed().runDirectly(keyCode))
					return super.onKeyDown(keyCode, event);
				else
					return true;
			}
		}
		else
			return super.onKeyDown(keyCode, event);
	}
    /**
     * Raises activity_keypress and reads its Boolean result: null or true means consumed; false on
     * Back finishes the activity; false on any other key returns false so onKeyDown passes it on.
     * Example: Back while only the username panel is visible makes _activity_keypress return
     * false, so finish() runs.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;
        public void run() {
            runDirectly(kc);
        }
        public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (res == null || res == true)
                return true;
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
                finish();
                return true;
            }
            return false;
        }
    }
    /**
     * Same pattern as onKeyDown for activity_keyup, without the delayed Back path: a null or true
     * result consumes the key, false passes it to the default handling.
     */
    @Override 
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
            else
                return super.onKeyUp(keyCode, event);
		}
		else
			return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Storing the new intent means later getIntent calls return it rather than the one that
		// started the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
        }
    /**
     * Skipped before afterFirstLayout has created _activity and for an instance that is no longer
     * current. Otherwise open message boxes are dismissed, activity_pause is raised with whether
     * the activity is finishing, and unless dontPause is set events are paused and mostCurrent
     * cleared. A pause that does not finish records this instance in previousOne so a later
     * onCreate can close it.
     */
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null || this != mostCurrent)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (actlogin) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (actlogin) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
    @Override
	public void onDestroy() {
        super.onDestroy();
		// Clearing previousOne on destroy keeps a later onCreate from finishing an activity that
		// is already gone.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    /**
     * mostCurrent is reassigned at once so handlers reach this instance. The resume event is
     * posted only once activityBA exists; on the first start afterFirstLayout raises
     * activity_resume itself after activity_create.
     */
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Posted by onResume and holding the activity weakly. When it runs it does nothing if another
     * instance became current or this one was collected; otherwise it unpauses events and raises
     * activity_resume.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (actlogin) Resume **");
		    if (mostCurrent != null)
		    	processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		// Results go to processBA first; the hook then receives only the request and result codes,
		// not the returned intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raises the globals event, which runs _globals and resets every view field and flag of
		// this screen.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Each permission is raised separately as activity_permissionresult with a granted flag; a
     * grant result of 0, the platform value for granted, maps to true and any other value to
     * false.
     */
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            if (grantResults[i] == 0)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
         
    }
    /**
     * Calls initializeProcessGlobals on the main class of the package by reflection; any failure
     * is rethrown unchecked, so creation stops if that class or method cannot be reached.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public static long _mbackpressed = 0L;
/**
 * Seconds left on the resend countdown; _globals and each restart set it to 60 and
 * ResumableSub_TimerLogin lowers it by one per tick.
 */
public static int _inttimerlogin = 0;
/**
 * Gate for the countdown: a TimerLogin step does nothing while it is false. It is cleared when the
 * user switches to the password panel, when the countdown reaches zero and briefly before each
 * restart.
 */
public static boolean _checktimerlogin = false;
public anywheresoftware.b4a.objects.LabelWrapper _lbltitle = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlmobile = null;
public anywheresoftware.b4a.objects.EditTextWrapper _etnumber = null;
public anywheresoftware.b4a.objects.EditTextWrapper _etname = null;
public anywheresoftware.b4a.objects.EditTextWrapper _etfamily = null;
public anywheresoftware.b4a.objects.EditTextWrapper _etpass = null;
public anywheresoftware.b4a.objects.EditTextWrapper _etnamechild = null;
public anywheresoftware.b4a.objects.EditTextWrapper _etfamilychild = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblgenderchild = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblagechild = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlpassword = null;
public anywheresoftware.b4a.objects.EditTextWrapper _etpassword = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlcode = null;
public anywheresoftware.b4a.objects.EditTextWrapper _etcode = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblsendcodeagain = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlaccount = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlchildren = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltimerlogin = null;
/**
 * Initialized in _activity_create with the event prefix imeKey; the click handlers use it to hide
 * the soft keyboard before acting on input.
 */
public anywheresoftware.b4a.objects.IME _ime = null;
public aghajari.retrofit.Retrofit _rt = null;
/**
 * Set by _rtusername_onnext from user_find; it picks the code-panel button text and decides
 * whether a valid code leads to the new-account panel.
 */
public static boolean _isnewuser = false;
public anywheresoftware.b4a.objects.PanelWrapper _pnlbackchilddate = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _svchildren = null;
/**
 * Set by _rtusername_onnext from has_password; when true the code panel adds a link to the
 * password panel.
 */
public static boolean _haspass = false;
/**
 * The username echoed back by SendOtp and shown in the code and password subtitles; a value
 * containing "**" is treated as masked and its two halves are swapped around "****".
 */
public static String _mobileforshow = "";
public anywheresoftware.b4a.objects.PanelWrapper _pnlbackmsg = null;
public b4a.example.dateutils _dateutils = null;
/**
 * These module fields are never assigned in this class; the code below reaches other modules such
 * as mycodes, starter and graphql through their static members instead.
 */
public com.torderia.children.main _main = null;
public com.torderia.children.actayashow _actayashow = null;
public com.torderia.children.actdownload _actdownload = null;
public com.torderia.children.actgallery _actgallery = null;
public com.torderia.children.acthelp _acthelp = null;
public com.torderia.children.actintro _actintro = null;
public com.torderia.children.actmain _actmain = null;
public com.torderia.children.actnotif _actnotif = null;
public com.torderia.children.actpay _actpay = null;
public com.torderia.children.actprofile _actprofile = null;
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
 * A tap on the activity background hides the soft keyboard.
 */
public static String  _activity_click() throws Exception{
mostCurrent._ime.HideKeyboard(mostCurrent.activityBA);
return "";
}
/**
 * Paints the background gradient, adds the logo and title, then adds the five content panels at
 * one shared rectangle with only the username panel visible, and two full-screen dimmed overlays.
 * It ends by filling the username panel through _pnlmobilecreate, which needs the panels and title
 * already placed.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
ImageViewWrapper _ivlogo = null;
mycodes._gradient(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._activity.getObject())),starter._colordarkgreen,starter._colorlightgreen,"TOP_BOTTOM",(int) (0));
mostCurrent._ime.Initialize("imeKey");
_ivlogo = new ImageViewWrapper();
_ivlogo.Initialize(mostCurrent.activityBA,"");
_ivlogo.setGravity(Common.Gravity.FILL);
_ivlogo.setBitmap(Common.LoadBitmap(File.getDirAssets(),"logo.png").getObject());
// The logo starts at 25% of the width, 12% down, is half the width wide and that width divided by
// 1.23 tall. Example: a 1080 px wide screen gives a 540 px logo at x 270, 439 px tall since
// 540/1.23 is 439.02.
mostCurrent._activity.AddView((View)(_ivlogo.getObject()),Common.PerXToCurrent((float) (25),mostCurrent.activityBA),Common.PerYToCurrent((float) (12),mostCurrent.activityBA),Common.PerXToCurrent((float) (50),mostCurrent.activityBA),(int) (Common.PerXToCurrent((float) (50),mostCurrent.activityBA)/(double)1.23));
mycodes._createlbl(mostCurrent.activityBA,mostCurrent._lbltitle,"",starter._font,(int) (30),Common.Colors.White,Common.Gravity.CENTER);
// The title sits 32 dip below the logo bottom with 16 dip margins on both sides, so its width is
// the screen width minus 32 dip.
mostCurrent._activity.AddView((View)(mostCurrent._lbltitle.getObject()),Common.DipToCurrent((int) (16)),(int) (_ivlogo.getTop()+_ivlogo.getHeight()+Common.DipToCurrent((int) (32))),(int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (32))),Common.DipToCurrent((int) (40)));
mostCurrent._lbltitle.setText(BA.ObjectToCharSequence("\u0648\u0631\u0648\u062f / \u062b\u0628\u062a\u200c\u0646\u0627\u0645"));
mostCurrent._pnlmobile.Initialize(mostCurrent.activityBA,"");
// Each content panel starts 16 dip under the title bottom and its height is the screen height
// minus that top, so it reaches the bottom edge. Example: title bottom at 900 px with 16 dip = 48
// px gives top 948 and, on a 2340 px screen, height 1392.
mostCurrent._activity.AddView((View)(mostCurrent._pnlmobile.getObject()),(int) (0),(int) (mostCurrent._lbltitle.getTop()+mostCurrent._lbltitle.getHeight()+Common.DipToCurrent((int) (16))),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-(mostCurrent._lbltitle.getTop()+mostCurrent._lbltitle.getHeight()+Common.DipToCurrent((int) (16))));
mostCurrent._pnlpassword.Initialize(mostCurrent.activityBA,"");
mostCurrent._pnlpassword.setVisible(Common.False);
mostCurrent._activity.AddView((View)(mostCurrent._pnlpassword.getObject()),(int) (0),(int) (mostCurrent._lbltitle.getTop()+mostCurrent._lbltitle.getHeight()+Common.DipToCurrent((int) (16))),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-(mostCurrent._lbltitle.getTop()+mostCurrent._lbltitle.getHeight()+Common.DipToCurrent((int) (16))));
mostCurrent._pnlcode.Initialize(mostCurrent.activityBA,"");
mostCurrent._pnlcode.setVisible(Common.False);
mostCurrent._activity.AddView((View)(mostCurrent._pnlcode.getObject()),(int) (0),(int) (mostCurrent._lbltitle.getTop()+mostCurrent._lbltitle.getHeight()+Common.DipToCurrent((int) (16))),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-(mostCurrent._lbltitle.getTop()+mostCurrent._lbltitle.getHeight()+Common.DipToCurrent((int) (16))));
mostCurrent._pnlaccount.Initialize(mostCurrent.activityBA,"");
mostCurrent._pnlaccount.setVisible(Common.False);
mostCurrent._activity.AddView((View)(mostCurrent._pnlaccount.getObject()),(int) (0),(int) (mostCurrent._lbltitle.getTop()+mostCurrent._lbltitle.getHeight()+Common.DipToCurrent((int) (16))),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-(mostCurrent._lbltitle.getTop()+mostCurrent._lbltitle.getHeight()+Common.DipToCurrent((int) (16))));
mostCurrent._pnlchildren.Initialize(mostCurrent.activityBA,"");
mostCurrent._pnlchildren.setVisible(Common.False);
mostCurrent._activity.AddView((View)(mostCurrent._pnlchildren.getObject()),(int) (0),(int) (mostCurrent._lbltitle.getTop()+mostCurrent._lbltitle.getHeight()+Common.DipToCurrent((int) (16))),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-(mostCurrent._lbltitle.getTop()+mostCurrent._lbltitle.getHeight()+Common.DipToCurrent((int) (16))));
// The event prefix routes taps on the overlay to _pnlbackchilddate_click, whose body is empty.
mostCurrent._pnlbackchilddate.Initialize(mostCurrent.activityBA,"pnlBackChildDate");
// An elevation of 17 dip and a black fill with alpha 200 draw the overlay above the content panels
// and dim them.
mostCurrent._pnlbackchilddate.setElevation((float) (Common.DipToCurrent((int) (17))));
mostCurrent._pnlbackchilddate.setColor(Colors.ARGB((int) (200),(int) (0),(int) (0),(int) (0)));
mostCurrent._pnlbackchilddate.setVisible(Common.False);
mostCurrent._activity.AddView((View)(mostCurrent._pnlbackchilddate.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
// The message overlay mirrors the date overlay: same dim colour and elevation, taps routed to the
// empty _pnlbackmsg_click, and its content built later by _createmsg.
mostCurrent._pnlbackmsg.Initialize(mostCurrent.activityBA,"pnlBackMsg");
mostCurrent._pnlbackmsg.setColor(Colors.ARGB((int) (200),(int) (0),(int) (0),(int) (0)));
mostCurrent._pnlbackmsg.setElevation((float) (Common.DipToCurrent((int) (17))));
mostCurrent._pnlbackmsg.setVisible(Common.False);
mostCurrent._activity.AddView((View)(mostCurrent._pnlbackmsg.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
_pnlmobilecreate();
return "";
}
/**
 * Back returns to the username panel from the code, password or account panel, resetting the
 * title, and reports the key handled. On the child panel an open date overlay is closed first, and
 * only a second Back leaves the panel. In any other state it returns false, which makes
 * HandleKeyDelayed finish the activity.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==Common.KeyCodes.KEYCODE_BACK) { 
if (mostCurrent._pnlcode.getVisible()) { 
mostCurrent._pnlcode.setVisible(Common.False);
mostCurrent._pnlmobile.SetVisibleAnimated((int) (300),Common.True);
mostCurrent._lbltitle.setText(BA.ObjectToCharSequence("\u0648\u0631\u0648\u062f / \u062b\u0628\u062a\u200c\u0646\u0627\u0645"));
return Common.True;
 };
if (mostCurrent._pnlpassword.getVisible()) { 
mostCurrent._pnlpassword.setVisible(Common.False);
mostCurrent._pnlmobile.SetVisibleAnimated((int) (300),Common.True);
mostCurrent._lbltitle.setText(BA.ObjectToCharSequence("\u0648\u0631\u0648\u062f / \u062b\u0628\u062a\u200c\u0646\u0627\u0645"));
return Common.True;
 };
if (mostCurrent._pnlaccount.getVisible()) { 
mostCurrent._pnlaccount.setVisible(Common.False);
mostCurrent._pnlmobile.SetVisibleAnimated((int) (300),Common.True);
mostCurrent._lbltitle.setText(BA.ObjectToCharSequence("\u0648\u0631\u0648\u062f / \u062b\u0628\u062a\u200c\u0646\u0627\u0645"));
return Common.True;
 };
if (mostCurrent._pnlchildren.getVisible()) { 
if (mostCurrent._pnlbackchilddate.getVisible()) { 
mostCurrent._pnlbackchilddate.SetVisibleAnimated((int) (300),Common.False);
return Common.True;
 };
mostCurrent._pnlchildren.setVisible(Common.False);
mostCurrent._pnlmobile.SetVisibleAnimated((int) (300),Common.True);
mostCurrent._lbltitle.setText(BA.ObjectToCharSequence("\u0648\u0631\u0648\u062f / \u062b\u0628\u062a\u200c\u0646\u0627\u0645"));
return Common.True;
 };
 };
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * The date overlay is emptied and a new clsselectdate is built into it with the tag "login" on
 * every tap, so no earlier picker survives.
 */
public static String  _agechild_click() throws Exception{
com.torderia.children.clsselectdate _clsdate = null;
mostCurrent._pnlbackchilddate.RemoveAllViews();
_clsdate = new com.torderia.children.clsselectdate();
_clsdate._initialize(mostCurrent.activityBA,mostCurrent._pnlbackchilddate,"login");
mostCurrent._pnlbackchilddate.SetVisibleAnimated((int) (300),Common.True);
return "";
}
/**
 * The displayed text goes through mycodes._convertenglish while the raw date is kept as the label
 * tag; that tag is what _setdatachild_click checks for null and what setChildData sends as
 * birthday.
 */
public static String  _backdateexit(String _mdate) throws Exception{
mostCurrent._lblagechild.setText(BA.ObjectToCharSequence(mycodes._convertenglish(mostCurrent.activityBA,_mdate)));
mostCurrent._lblagechild.setTag((Object)(_mdate));
mostCurrent._pnlbackchilddate.SetVisibleAnimated((int) (300),Common.False);
return "";
}
public static String  _btnmsg_click() throws Exception{
mostCurrent._pnlbackmsg.SetVisibleAnimated((int) (300),Common.False);
return "";
}
/**
 * An empty code after trimming gives a toast and no request. Otherwise ValidateOtp is posted and a
 * non-cancelable progress dialog shown; the ValidateOtp handlers or _checkuser's path decide when
 * it closes.
 */
public static String  _checkcode_click() throws Exception{
String _strcode = "";
mostCurrent._ime.HideKeyboard(mostCurrent.activityBA);
_strcode = mycodes._convertpersian(mostCurrent.activityBA,mostCurrent._etcode.getText().trim());
if ((_strcode).equals("")) { 
mycodes._createtoast(mostCurrent.activityBA,mostCurrent._activity,(int) (2),"\u06a9\u062f \u062f\u0631\u06cc\u0627\u0641\u062a\u06cc \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f!");
 }else {
_rtpost("ValidateOtp");
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence(mycodes._farsifont(mostCurrent.activityBA,"\u062f\u0631 \u062d\u0627\u0644 \u0628\u0631\u0631\u0633\u06cc \u06a9\u062f...","Right").getObject()),Common.False);
 };
return "";
}
public static String  _checknumber_click() throws Exception{
String _strnumber = "";
mostCurrent._ime.HideKeyboard(mostCurrent.activityBA);
_strnumber = mycodes._convertpersian(mostCurrent.activityBA,mostCurrent._etnumber.getText().trim());
Common.LogImpl("713959171",_strnumber,0);
if (Common.IsNumber(_strnumber)) { 
if (_strnumber.length()==(int) (11) && _strnumber.startsWith("09")) { 
_rtpost("postNumber");
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence(mycodes._farsifont(mostCurrent.activityBA,"\u062f\u0631 \u062d\u0627\u0644 \u0628\u0631\u0631\u0633\u06cc \u0634\u0645\u0627\u0631\u0647...","Right").getObject()),Common.False);
 }else {
mycodes._createtoast(mostCurrent.activityBA,mostCurrent._activity,(int) (2),"\u0634\u0645\u0627\u0631\u0647 \u0645\u0648\u0628\u0627\u06cc\u0644 \u0631\u0627 \u0628\u0647 \u0635\u0648\u0631\u062a \u0635\u062d\u06cc\u062d \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f!");
 };
 }else {
if (mycodes._verify_email(mostCurrent.activityBA,mostCurrent._etnumber.getText().trim())) { 
_rtpost("postNumber");
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence(mycodes._farsifont(mostCurrent.activityBA,"\u062f\u0631 \u062d\u0627\u0644 \u0628\u0631\u0631\u0633\u06cc \u0627\u06cc\u0645\u06cc\u0644...","Right").getObject()),Common.False);
 }else {
mycodes._createtoast(mostCurrent.activityBA,mostCurrent._activity,(int) (2),"\u0627\u06cc\u0645\u06cc\u0644 \u0631\u0627 \u0628\u0647 \u0635\u0648\u0631\u062a \u0635\u062d\u06cc\u062d \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f!");
 };
 };
return "";
}
/**
 * The password is trimmed and passed through mycodes._convertpersian before two checks: empty,
 * then shorter than 6 characters. Example: "12345" has length 5 and only gets a toast; "123456" is
 * posted as LoginWithPassword.
 */
public static String  _checkpass_click() throws Exception{
String _strpass = "";
mostCurrent._ime.HideKeyboard(mostCurrent.activityBA);
_strpass = mycodes._convertpersian(mostCurrent.activityBA,mostCurrent._etpassword.getText().trim());
if ((_strpass).equals("")) { 
mycodes._createtoast(mostCurrent.activityBA,mostCurrent._activity,(int) (2),"\u0631\u0645\u0632 \u062e\u0648\u062f \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f!");
 }else if(_strpass.length()<(int) (6)) { 
mycodes._createtoast(mostCurrent.activityBA,mostCurrent._activity,(int) (2),"\u0631\u0645\u0632 \u0639\u0628\u0648\u0631 \u0628\u0627\u06cc\u062f \u062d\u062f\u0627\u0642\u0644 \u06f6 \u062d\u0631\u0641 \u0628\u0627\u0634\u062f!");
 }else {
_rtpost("LoginWithPassword");
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence(mycodes._farsifont(mostCurrent.activityBA,"\u062f\u0631 \u062d\u0627\u0644 \u0628\u0631\u0631\u0633\u06cc \u0631\u0645\u0632...","Right").getObject()),Common.False);
 };
return "";
}
/**
 * Each call makes a fresh Retrofit on starter._builder and posts a fixed
 * GetActiveChildrenEducations query with education_id 80. The reply goes to
 * rtCheckUserAccess_onNext or rtCheckUserAccess_onError; callers rely on that path to end the
 * screen.
 */
public static String  _checkuser() throws Exception{
Map _sendmap = null;
mostCurrent._rt = new Retrofit();
mostCurrent._rt.Initialize(processBA,starter._builder);
_sendmap = Common.createMap(new Object[]{(Object)("query"),(Object)("{\nGetActiveChildrenEducations (education_id :80 ){\n register\n user_access\n id\n slug\n }   \n}")});
graphql._post(mostCurrent.activityBA,mostCurrent._rt,_sendmap,"/graphql","rtCheckUserAccess");
return "";
}
/**
 * Fields are checked in order name, family name, password empty, password under 6 characters, and
 * only the first failure is reported. The length is measured on the trimmed text, while the value
 * sent by _rtpost is additionally passed through mycodes._convertpersian.
 */
public static String  _createaccount_click() throws Exception{
if ((mostCurrent._etname.getText().trim()).equals("")) { 
mycodes._createtoast(mostCurrent.activityBA,mostCurrent._activity,(int) (2),"\u0646\u0627\u0645 \u062e\u0648\u062f \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f!");
 }else if(mostCurrent._etfamily.getText().trim().equals("")) { 
mycodes._createtoast(mostCurrent.activityBA,mostCurrent._activity,(int) (2),"\u0646\u0627\u0645 \u062e\u0627\u0646\u0648\u0627\u062f\u06af\u06cc \u062e\u0648\u062f \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f!");
 }else if(mostCurrent._etpass.getText().trim().equals("")) { 
mycodes._createtoast(mostCurrent.activityBA,mostCurrent._activity,(int) (2),"\u0631\u0645\u0632 \u0645\u0648\u0631\u062f \u0646\u0638\u0631 \u062e\u0648\u062f \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f!");
 }else if(mostCurrent._etpass.getText().trim().length()<(int) (6)) { 
mycodes._createtoast(mostCurrent.activityBA,mostCurrent._activity,(int) (2),"\u0631\u0645\u0632 \u0639\u0628\u0648\u0631 \u0628\u0627\u06cc\u062f \u062d\u062f\u0627\u0642\u0644 \u06f6 \u062d\u0631\u0641 \u0628\u0627\u0634\u062f!!");
 }else {
_rtpost("CreateUser");
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence(mycodes._farsifont(mostCurrent.activityBA,"\u062f\u0631 \u062d\u0627\u0644 \u0627\u06cc\u062c\u0627\u062f \u062d\u0633\u0627\u0628...","Right").getObject()),Common.False);
 };
return "";
}
/**
 * Rebuilds the message overlay: a rounded outer card with a white inner card 6 dip shorter, so a
 * strip of the outer colour shows below it, an image overlapping the top edge, a title, a message
 * measured to fit its text, and a button built the same two-layer way. Sizes are first guessed at
 * 240 dip and corrected once the message height is known.
 */
public static String  _createmsg(String _title,String _msg,String _type,int _numbtn) throws Exception{
ColorDrawable _cd = null;
PanelWrapper _pnlbackmsgmini = null;
PanelWrapper _pnlmsg = null;
ImageViewWrapper _ivback = null;
LabelWrapper _lbltitle = null;
LabelWrapper _lblmsg = null;
ColorDrawable _cdbtn = null;
PanelWrapper _pnlbackbtn = null;
PanelWrapper _pnlbackbtn2 = null;
LabelWrapper _btnmsg = null;
mostCurrent._pnlbackmsg.RemoveAllViews();
_cd = new ColorDrawable();
_cd.Initialize((int) (-1644826),Common.DipToCurrent((int) (16)));
_pnlbackmsgmini = new PanelWrapper();
_pnlbackmsgmini.Initialize(mostCurrent.activityBA,"");
_pnlbackmsgmini.setBackground(_cd.getObject());
// The card starts at 10% of the width, 80% wide and 240 dip tall, centred on that guessed height;
// its real height and top are set at the end.
mostCurrent._pnlbackmsg.AddView((View)(_pnlbackmsgmini.getObject()),Common.PerXToCurrent((float) (10),mostCurrent.activityBA),(int) (Common.PerYToCurrent((float) (50),mostCurrent.activityBA)-Common.DipToCurrent((int) (120))),Common.PerXToCurrent((float) (80),mostCurrent.activityBA),Common.DipToCurrent((int) (240)));
_cd.Initialize(Common.Colors.White,Common.DipToCurrent((int) (16)));
_pnlmsg = new PanelWrapper();
_pnlmsg.Initialize(mostCurrent.activityBA,"");
_pnlmsg.setBackground(_cd.getObject());
_pnlbackmsgmini.AddView((View)(_pnlmsg.getObject()),(int) (0),(int) (0),_pnlbackmsgmini.getWidth(),_pnlbackmsgmini.getHeight()-Common.DipToCurrent((int) (6)));
_ivback = new ImageViewWrapper();
_ivback.Initialize(mostCurrent.activityBA,"");
_ivback.setGravity(Common.Gravity.FILL);
_ivback.setBitmap(Common.LoadBitmap(File.getDirAssets(),"stars-msg.png").getObject());
// The image is 128 dip wide centred on the card, and sits 35 dip above the card top so it overlaps
// the edge.
mostCurrent._pnlbackmsg.AddView((View)(_ivback.getObject()),(int) ((_pnlbackmsgmini.getLeft()+_pnlbackmsgmini.getWidth()/(double)2)-Common.DipToCurrent((int) (64))),(int) (_pnlbackmsgmini.getTop()-Common.DipToCurrent((int) (35))),Common.DipToCurrent((int) (128)),Common.DipToCurrent((int) (60)));
_lbltitle = new LabelWrapper();
mycodes._createlbl(mostCurrent.activityBA,_lbltitle,"",starter._font,(int) (22),starter._colordarkgreen,Common.Gravity.CENTER);
_lbltitle.setText(BA.ObjectToCharSequence(_title));
_pnlmsg.AddView((View)(_lbltitle.getObject()),Common.DipToCurrent((int) (16)),Common.DipToCurrent((int) (32)),_pnlmsg.getWidth()-Common.DipToCurrent((int) (32)),Common.DipToCurrent((int) (40)));
_lblmsg = new LabelWrapper();
mycodes._createlbl(mostCurrent.activityBA,_lblmsg,"",starter._fontyekann,(int) (15),Common.Colors.Black,Common.Gravity.CENTER);
_lblmsg.setText(BA.ObjectToCharSequence(_msg));
_pnlmsg.AddView((View)(_lblmsg.getObject()),Common.DipToCurrent((int) (16)),Common.DipToCurrent((int) (80)),_pnlmsg.getWidth()-Common.DipToCurrent((int) (32)),Common.DipToCurrent((int) (80)));
// The message label takes the measured height of its text, with a 40 dip floor below.
_lblmsg.setHeight(new StringUtils().MeasureMultilineTextHeight(_lblmsg.getObject(),BA.ObjectToCharSequence(_lblmsg.getText())));
if (_lblmsg.getHeight()<Common.DipToCurrent((int) (40))) { 
_lblmsg.setHeight(Common.DipToCurrent((int) (40)));};
_cdbtn = new ColorDrawable();
_cdbtn.Initialize((int) (-16751507),Common.DipToCurrent((int) (16)));
_pnlbackbtn = new PanelWrapper();
_pnlbackbtn.Initialize(mostCurrent.activityBA,"");
_pnlbackbtn.setBackground(_cdbtn.getObject());
// The button is 24 dip from the left, half the card width minus 32 dip wide. Example: an 864 px
// card with 32 dip = 96 px gives 432 - 96 = 336 px.
_pnlmsg.AddView((View)(_pnlbackbtn.getObject()),Common.DipToCurrent((int) (24)),(int) (_lblmsg.getTop()+_lblmsg.getHeight()+Common.DipToCurrent((int) (16))),(int) (_pnlmsg.getWidth()/(double)2-Common.DipToCurrent((int) (32))),Common.DipToCurrent((int) (40)));
_cdbtn.Initialize(starter._colordarkgreen,Common.DipToCurrent((int) (16)));
_pnlbackbtn2 = new PanelWrapper();
_pnlbackbtn2.Initialize(mostCurrent.activityBA,"");
_pnlbackbtn2.setBackground(_cdbtn.getObject());
_pnlbackbtn.AddView((View)(_pnlbackbtn2.getObject()),(int) (0),(int) (0),_pnlbackbtn.getWidth(),_pnlbackbtn.getHeight()-Common.DipToCurrent((int) (6)));
_btnmsg = new LabelWrapper();
// The BtnMsg prefix sends taps to _btnmsg_click, and the tag keeps the message type.
mycodes._createlbl(mostCurrent.activityBA,_btnmsg,"BtnMsg",starter._font,(int) (22),Common.Colors.White,Common.Gravity.CENTER);
_btnmsg.setTag((Object)(_type));
_pnlbackbtn2.AddView((View)(_btnmsg.getObject()),(int) (0),(int) (0),_pnlbackbtn2.getWidth(),_pnlbackbtn2.getHeight());
// Only the type "msg" maps to case 0 and gets button text; any other type leaves the button label
// empty.
switch (BA.switchObjectToInt(_type,"msg")) {
case 0: {
_btnmsg.setText(BA.ObjectToCharSequence("\u0641\u0647\u0645\u06cc\u062f\u0645"));
 break; }
}
;
// Heights are recomputed bottom-up: the inner card ends 16 dip under the button, the outer card is
// 6 dip taller, and its top is half the screen height minus half its own. Example: 2340 px screen,
// outer card 900 px gives top 1170 - 450 = 720, and the image top becomes 720 - 105 = 615 at 35
// dip = 105 px.
_pnlmsg.setHeight((int) (_pnlbackbtn.getTop()+_pnlbackbtn.getHeight()+Common.DipToCurrent((int) (16))));
_pnlbackmsgmini.setHeight((int) (_pnlmsg.getHeight()+Common.DipToCurrent((int) (6))));
_pnlbackmsgmini.setTop((int) ((Common.PerYToCurrent((float) (50),mostCurrent.activityBA)-_pnlbackmsgmini.getHeight()/(double)2)));
_ivback.setTop((int) (_pnlbackmsgmini.getTop()-Common.DipToCurrent((int) (35))));
mostCurrent._pnlbackmsg.SetVisibleAnimated((int) (300),Common.True);
return "";
}
/**
 * Transport failure of CreateUser: logs the sender, closes the progress dialog and shows a toast.
 */
public static String  _createuser_onerror() throws Exception{
Common.LogImpl("713631489","ErrorCreateUser: "+BA.ObjectToString(Common.Sender(mostCurrent.activityBA)),0);
Common.ProgressDialogHide();
mycodes._createtoast(mostCurrent.activityBA,mostCurrent._activity,(int) (2),"\u062e\u0637\u0627 \u062f\u0631 \u0628\u0631\u0642\u0631\u0627\u0631\u06cc \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631!");
return "";
}
/**
 * Reads the response body as text through the sender object's body().string(), parses it and takes
 * data.CreateUser. A true status saves the data and either goes on to _checkuser when child is
 * true, keeping the progress dialog open, or opens the child panel. Any exception, including a
 * missing key whose null value is compared, lands in the catch, which closes the dialog and shows
 * a toast.
 */
public static String  _createuser_onnext() throws Exception{
JavaObject _jo = null;
String _strdatamain = "";
JSONParser _parser = null;
Map _mapdata = null;
Map _mapdata1 = null;
Map _mapdata2 = null;
try {
_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), Common.Sender(mostCurrent.activityBA));
_strdatamain = BA.ObjectToString(_jo.RunMethodJO("body",(Object[])(Common.Null)).RunMethod("string",(Object[])(Common.Null)));
_parser = new JSONParser();
_parser.Initialize(_strdatamain.trim());
_mapdata = _parser.NextObject();
_mapdata1 = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_mapdata.Get((Object)("data"))));
_mapdata2 = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_mapdata1.Get((Object)("CreateUser"))));
// The comparison matches a parsed JSON boolean true; a string "true" or a missing status does not
// take this branch.
if ((_mapdata2.Get((Object)("status"))).equals((Object)(Common.True))) { 
mycodes._savemaindata(mostCurrent.activityBA,_mapdata2);
if ((_mapdata2.Get((Object)("child"))).equals((Object)(Common.True))) { 
_checkuser();
 }else {
_pnlchildrencreate();
Common.ProgressDialogHide();
 };
 }else {
mycodes._createtoast(mostCurrent.activityBA,mostCurrent._activity,(int) (2),"\u062e\u0637\u0627 \u062f\u0631 \u0633\u0627\u062e\u062a \u062d\u0633\u0627\u0628!");
Common.ProgressDialogHide();
 };
 } 
       catch (Exception e14) {
			processBA.setLastException(e14);
Common.ProgressDialogHide();
Common.LogImpl("713697049",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
mycodes._createtoast(mostCurrent.activityBA,mostCurrent._activity,(int) (2),"\u062e\u0637\u0627 \u062f\u0631 \u0628\u0631\u0642\u0631\u0627\u0631\u06cc \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631!");
 };
return "";
}
/**
 * Typing into the code field submits automatically when the text becomes exactly 4 characters
 * long; a longer pasted code is not submitted here. Example: after typing "1234" the check runs
 * once, and removing a digit does not trigger it again until the length is 4 again.
 */
public static String  _etcode_textchanged(String _old,String _new) throws Exception{
if (_new.length()==(int) (4)) { 
_checkcode_click();
 };
return "";
}
/**
 * Shows a popup with items of id 1 and 2 anchored on the tapped label; the popGender prefix sends
 * the choice to _popgender_itemclicked.
 */
public static String  _genderchild_click() throws Exception{
ConcreteViewWrapper _view = null;
ACPopupMenuWrapper _pop = null;
_view = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(Common.Sender(mostCurrent.activityBA)));
_pop = new ACPopupMenuWrapper();
_pop.Initialize(mostCurrent.activityBA,"popGender",(View)(_view.getObject()));
_pop.AddMenuItem((int) (1),BA.ObjectToCharSequence(mycodes._farsifont(mostCurrent.activityBA,"\u062f\u062e\u062a\u0631","Center").getObject()),(Drawable)(Common.Null));
_pop.AddMenuItem((int) (2),BA.ObjectToCharSequence(mycodes._farsifont(mostCurrent.activityBA,"\u067e\u0633\u0631","Center").getObject()),(Drawable)(Common.Null));
_pop.Show();
return "";
}
/**
 * Creates new wrapper objects for every view field and resets the countdown to 60 seconds, the
 * flags to false and the shown username to empty. It runs through initializeGlobals before
 * _activity_create, which only initializes and places these wrappers.
 */
public static String  _globals() throws Exception{
_mbackpressed = 0L;
mostCurrent._lbltitle = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pnlmobile = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._etnumber = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._etname = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._etfamily = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._etpass = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._etnamechild = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._etfamilychild = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._lblgenderchild = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblagechild = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pnlpassword = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._etpassword = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._pnlcode = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._etcode = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._lblsendcodeagain = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pnlaccount = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlchildren = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lbltimerlogin = new anywheresoftware.b4a.objects.LabelWrapper();
_inttimerlogin = (int) (60);
_checktimerlogin = Common.False;
mostCurrent._ime = new anywheresoftware.b4a.objects.IME();
mostCurrent._rt = new aghajari.retrofit.Retrofit();
_isnewuser = Common.False;
mostCurrent._pnlbackchilddate = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._svchildren = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._pnlbackmsg = new anywheresoftware.b4a.objects.PanelWrapper();
_haspass = Common.False;
_mobileforshow = "";
return "";
}
/**
 * Clearing the flag stops the countdown at its next step before the code panel is hidden and the
 * password panel built.
 */
public static String  _lblgotopass_click() throws Exception{
_checktimerlogin = Common.False;
mostCurrent._pnlmobile.setVisible(Common.False);
mostCurrent._pnlcode.setVisible(Common.False);
_pnlpasswordcreate();
return "";
}
/**
 * Transport failure of LoginWithPassword: logs the sender, closes the progress dialog and shows a
 * toast.
 */
public static String  _loginwithpassword_onerror() throws Exception{
Common.LogImpl("713762561","ErrorLoginWithPassword: "+BA.ObjectToString(Common.Sender(mostCurrent.activityBA)),0);
Common.ProgressDialogHide();
mycodes._createtoast(mostCurrent.activityBA,mostCurrent._activity,(int) (2),"\u062e\u0637\u0627 \u062f\u0631 \u0628\u0631\u0642\u0631\u0627\u0631\u06cc \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631!");
return "";
}
/**
 * Same parsing as the CreateUser handler, reading data.LoginWithPassword. A true status saves the
 * data and goes to _checkuser when child is true or to the child panel otherwise; a false status
 * shows a toast and closes the dialog. Exceptions are caught, logged and shown as a toast.
 */
public static String  _loginwithpassword_onnext() throws Exception{
JavaObject _jo = null;
String _strdatamain = "";
JSONParser _parser = null;
Map _mapdata = null;
Map _mapdata1 = null;
Map _mapdata2 = null;
try {
_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), Common.Sender(mostCurrent.activityBA));
_strdatamain = BA.ObjectToString(_jo.RunMethodJO("body",(Object[])(Common.Null)).RunMethod("string",(Object[])(Common.Null)));
_parser = new JSONParser();
_parser.Initialize(_strdatamain);
_mapdata = _parser.NextObject();
_mapdata1 = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_mapdata.Get((Object)("data"))));
_mapdata2 = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_mapdata1.Get((Object)("LoginWithPassword"))));
if ((_mapdata2.Get((Object)("status"))).equals((Object)(Common.True))) { 
mycodes._savemaindata(mostCurrent.activityBA,_mapdata2);
if ((_mapdata2.Get((Object)("child"))).equals((Object)(Common.True))) { 
_checkuser();
 }else {
_pnlchildrencreate();
Common.ProgressDialogHide();
 };
 }else {
mycodes._createtoast(mostCurrent.activityBA,mostCurrent._activity,(int) (2),"\u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0648\u0627\u0631\u062f \u0634\u062f\u0647 \u0635\u062d\u06cc\u062d \u0646\u06cc\u0633\u062a!");
Common.ProgressDialogHide();
 };
 } 
       catch (Exception e24) {
			processBA.setLastException(e24);
Common.ProgressDialogHide();
Common.LogImpl("713828120",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
mycodes._createtoast(mostCurrent.activityBA,mostCurrent._activity,(int) (2),"\u062e\u0637\u0627 \u062f\u0631 \u0628\u0631\u0642\u0631\u0627\u0631\u06cc \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631!");
 };
return "";
}
/**
 * Builds the new-account panel: three bordered fields with tops at 16, 72 and 128 dip (48 dip
 * tall), then a button at 192 dip. Both button layers and its label use the createAccount prefix,
 * so a tap on any of them reaches _createaccount_click. Finally the other panels are hidden and
 * this one slides in.
 */
public static String  _pnlacountcreate() throws Exception{
ColorDrawable _cd = null;
PanelWrapper _pnl = null;
PanelWrapper _pnlback = null;
PanelWrapper _pnlbackpass = null;
PanelWrapper _pnlbtn = null;
PanelWrapper _pnlbtn2 = null;
LabelWrapper _lbl = null;
mostCurrent._pnlaccount.RemoveAllViews();
mostCurrent._lbltitle.setText(BA.ObjectToCharSequence("\u062b\u0628\u062a\u200c\u0646\u0627\u0645"));
_cd = new ColorDrawable();
// Transparent fill, 16 dip corners and a 2 px white border; this one drawable is set on all three
// field panels.
_cd.Initialize2(Common.Colors.Transparent,Common.DipToCurrent((int) (16)),(int) (2),Common.Colors.White);
_pnl = new PanelWrapper();
_pnl.Initialize(mostCurrent.activityBA,"");
_pnl.setBackground(_cd.getObject());
mostCurrent._pnlaccount.AddView((View)(_pnl.getObject()),Common.PerXToCurrent((float) (10),mostCurrent.activityBA),Common.DipToCurrent((int) (16)),Common.PerXToCurrent((float) (80),mostCurrent.activityBA),Common.DipToCurrent((int) (48)));
mycodes._createedittext(mostCurrent.activityBA,mostCurrent._etname,"",(int) (0),(int) (21),Common.Colors.White,starter._fontyekann,(int) (16),(int) (-3355444));
mostCurrent._etname.setHintColor(Colors.ARGB((int) (200),(int) (255),(int) (255),(int) (255)));
mostCurrent._etname.setHint("\u0646\u0627\u0645");
// The field is 16 dip narrower than its frame and 4 dip taller, so it is inset on the right and
// overflows the frame slightly at the bottom.
_pnl.AddView((View)(mostCurrent._etname.getObject()),(int) (0),(int) (0),(int) (_pnl.getWidth()-Common.DipToCurrent((int) (16))),(int) (_pnl.getHeight()+Common.DipToCurrent((int) (4))));
mostCurrent._etname.setForceDoneButton(Common.True);
mostCurrent._etname.setSingleLine(Common.True);
_pnlback = new PanelWrapper();
_pnlback.Initialize(mostCurrent.activityBA,"");
_pnlback.setBackground(_cd.getObject());
mostCurrent._pnlaccount.AddView((View)(_pnlback.getObject()),Common.PerXToCurrent((float) (10),mostCurrent.activityBA),Common.DipToCurrent((int) (72)),Common.PerXToCurrent((float) (80),mostCurrent.activityBA),Common.DipToCurrent((int) (48)));
mycodes._createedittext(mostCurrent.activityBA,mostCurrent._etfamily,"",(int) (0),(int) (21),Common.Colors.White,starter._fontyekann,(int) (16),(int) (-3355444));
mostCurrent._etfamily.setHintColor(Colors.ARGB((int) (200),(int) (255),(int) (255),(int) (255)));
mostCurrent._etfamily.setHint("\u0646\u0627\u0645 \u062e\u0627\u0646\u0648\u0627\u062f\u06af\u06cc");
_pnlback.AddView((View)(mostCurrent._etfamily.getObject()),(int) (0),(int) (0),(int) (_pnlback.getWidth()-Common.DipToCurrent((int) (16))),(int) (_pnlback.getHeight()+Common.DipToCurrent((int) (4))));
mostCurrent._etfamily.setForceDoneButton(Common.True);
mostCurrent._etfamily.setSingleLine(Common.True);
_pnlbackpass = new PanelWrapper();
_pnlbackpass.Initialize(mostCurrent.activityBA,"");
_pnlbackpass.setBackground(_cd.getObject());
mostCurrent._pnlaccount.AddView((View)(_pnlbackpass.getObject()),Common.PerXToCurrent((float) (10),mostCurrent.activityBA),Common.DipToCurrent((int) (128)),Common.PerXToCurrent((float) (80),mostCurrent.activityBA),Common.DipToCurrent((int) (48)));
mycodes._createedittext(mostCurrent.activityBA,mostCurrent._etpass,"",(int) (0),(int) (21),Common.Colors.White,starter._fontyekann,(int) (16),(int) (-3355444));
mostCurrent._etpass.setHintColor(Colors.ARGB((int) (200),(int) (255),(int) (255),(int) (255)));
mostCurrent._etpass.setHint(mycodes._convertenglish(mostCurrent.activityBA,"\u06a9\u0644\u0645\u0647 \u0639\u0628\u0648\u0631 (\u062d\u062f\u0627\u0642\u0644 6 \u06a9\u0627\u0631\u0627\u06a9\u062a\u0631)"));
_pnlbackpass.AddView((View)(mostCurrent._etpass.getObject()),(int) (0),(int) (0),(int) (_pnlbackpass.getWidth()-Common.DipToCurrent((int) (16))),(int) (_pnlbackpass.getHeight()+Common.DipToCurrent((int) (4))));
_pnlbtn = new PanelWrapper();
_pnlbtn.Initialize(mostCurrent.activityBA,"createAccount");
// The outer button layer is 56 dip tall and the inner one 50 dip, so 6 dip of the outer colour
// shows beneath as a lower edge.
mycodes._setpanelradii(mostCurrent.activityBA,_pnlbtn,(int) (-16751507),(int) (-16751507),new float[]{Common.DipToCurrent(16),Common.DipToCurrent(16),Common.DipToCurrent(16),Common.DipToCurrent(16),Common.DipToCurrent(16),Common.DipToCurrent(16),Common.DipToCurrent(16),Common.DipToCurrent(16)});
mostCurrent._pnlaccount.AddView((View)(_pnlbtn.getObject()),Common.PerXToCurrent((float) (10),mostCurrent.activityBA),Common.DipToCurrent((int) (192)),Common.PerXToCurrent((float) (80),mostCurrent.activityBA),Common.DipToCurrent((int) (56)));
_pnlbtn2 = new PanelWrapper();
_pnlbtn2.Initialize(mostCurrent.activityBA,"createAccount");
mycodes._setpanelradii(mostCurrent.activityBA,_pnlbtn2,starter._colordarkgreen,starter._colordarkgreen,new float[]{Common.DipToCurrent(16),Common.DipToCurrent(16),Common.DipToCurrent(16),Common.DipToCurrent(16),Common.DipToCurrent(16),Common.DipToCurrent(16),Common.DipToCurrent(16),Common.DipToCurrent(16)});
_pnlbtn.AddView((View)(_pnlbtn2.getObject()),(int) (0),(int) (0),_pnlbtn.getWidth(),Common.DipToCurrent((int) (50)));
_lbl = new LabelWrapper();
mycodes._createlbl(mostCurrent.activityBA,_lbl,"createAccount",starter._font,(int) (25),Common.Colors.White,Common.Gravity.CENTER);
_lbl.setText(BA.ObjectToCharSequence("\u062b\u0628\u062a\u200c\u0646\u0627\u0645"));
// Width and height of -1 make the label fill the button panel.
_pnlbtn.AddView((View)(_lbl.getObject()),(int) (0),(int) (0),(int) (-1),(int) (-1));
mostCurrent._pnlmobile.setVisible(Common.False);
mostCurrent._pnlcode.setVisible(Common.False);
mostCurrent._pnlpassword.setVisible(Common.False);
mostCurrent._pnlaccount.SetVisibleAnimated((int) (300),Common.True);
return "";
}
public static String  _pnlbackchilddate_click() throws Exception{
return "";
}
public static String  _pnlbackmsg_click() throws Exception{
return "";
}
/**
 * Builds the child form inside a scroll view: name and family fields at 16 and 72 dip, gender and
 * birth date labels at 128 and 184 dip with an icon glyph at their left, and a button at 248 dip.
 * Both labels start with a null tag, which _setdatachild_click treats as not chosen. All other
 * panels are hidden before this one slides in.
 */
public static String  _pnlchildrencreate() throws Exception{
ColorDrawable _cd = null;
PanelWrapper _pnl = null;
PanelWrapper _pnlback = null;
LabelWrapper _lblicon = null;
LabelWrapper _lblicon2 = null;
PanelWrapper _pnlbtn = null;
PanelWrapper _pnlbtn2 = null;
LabelWrapper _lbl = null;
mostCurrent._pnlchildren.RemoveAllViews();
mostCurrent._lbltitle.setText(BA.ObjectToCharSequence("\u0627\u0637\u0644\u0627\u0639\u0627\u062a \u06a9\u0648\u062f\u06a9"));
// The scroll content height is 320 dip, enough for the button, which ends at 248 + 56 = 304 dip.
mostCurrent._svchildren.Initialize(mostCurrent.activityBA,Common.DipToCurrent((int) (320)));
mycodes._disablescroolbar(mostCurrent.activityBA,mostCurrent._svchildren);
mostCurrent._pnlchildren.AddView((View)(mostCurrent._svchildren.getObject()),(int) (0),(int) (0),mostCurrent._pnlchildren.getWidth(),mostCurrent._pnlchildren.getHeight());
_cd = new ColorDrawable();
_cd.Initialize2(Common.Colors.Transparent,Common.DipToCurrent((int) (16)),(int) (2),Common.Colors.White);
_pnl = new PanelWrapper();
_pnl.Initialize(mostCurrent.activityBA,"");
_pnl.setBackground(_cd.getObject());
mostCurrent._svchildren.getPanel().AddView((View)(_pnl.getObject()),Common.PerXToCurrent((float) (10),mostCurrent.activityBA),Common.DipToCurrent((int) (16)),Common.PerXToCurrent((float) (80),mostCurrent.activityBA),Common.DipToCurrent((int) (48)));
mycodes._createedittext(mostCurrent.activityBA,mostCurrent._etnamechild,"",(int) (0),(int) (21),Common.Colors.White,starter._fontyekann,(int) (16),(int) (-3355444));
mostCurrent._etnamechild.setHintColor(Colors.ARGB((int) (200),(int) (255),(int) (255),(int) (255)));
mostCurrent._etnamechild.setHint("\u0646\u0627\u0645");
_pnl.AddView((View)(mostCurrent._etnamechild.getObject()),(int) (0),(int) (0),(int) (_pnl.getWidth()-Common.DipToCurrent((int) (16))),(int) (_pnl.getHeight()+Common.DipToCurrent((int) (4))));
mostCurrent._etnamechild.setSingleLine(Common.True);
mostCurrent._etnamechild.setForceDoneButton(Common.True);
_pnlback = new PanelWrapper();
_pnlback.Initialize(mostCurrent.activityBA,"");
_pnlback.setBackground(_cd.getObject());
mostCurrent._svchildren.getPanel().AddView((View)(_pnlback.getObject()),Common.PerXToCurrent((float) (10),mostCurrent.activityBA),Common.DipToCurrent((int) (72)),Common.PerXToCurrent((float) (80),mostCurrent.activityBA),Common.DipToCurrent((int) (48)));
mycodes._createedittext(mostCurrent.activityBA,mostCurrent._etfamilychild,"",(int) (0),(int) (21),Common.Colors.White,starter._fontyekann,(int) (16),(int) (-3355444));
mostCurrent._etfamilychild.setHintColor(Colors.ARGB((int) (200),(int) (255),(int) (255),(int) (255)));
mostCurrent._etfamilychild.setHint("\u0646\u0627\u0645 \u062e\u0627\u0646\u0648\u0627\u062f\u06af\u06cc");
mostCurrent._etfamilychild.setSingleLine(Common.True);
mostCurrent._etfamilychild.setForceDoneButton(Common.True);
_pnlback.AddView((View)(mostCurrent._etfamilychild.getObject()),(int) (0),(int) (0),(int) (_pnlback.getWidth()-Common.DipToCurrent((int) (16))),(int) (_pnlback.getHeight()+Common.DipToCurrent((int) (4))));
// The GenderChild and AgeChild prefixes send taps on these labels to _genderchild_click and
// _agechild_click.
mycodes._createlbl(mostCurrent.activityBA,mostCurrent._lblgenderchild,"GenderChild",starter._fontyekann,(int) (16),Colors.ARGB((int) (200),(int) (255),(int) (255),(int) (255)),(int) (21));
mostCurrent._lblgenderchild.setBackground(_cd.getObject());
mostCurrent._lblgenderchild.setPadding(new int[]{(int) (0),(int) (0),Common.DipToCurrent((int) (16)),(int) (0)});
mostCurrent._lblgenderchild.setText(BA.ObjectToCharSequence("\u062c\u0646\u0633\u06cc\u062a"));
mostCurrent._svchildren.getPanel().AddView((View)(mostCurrent._lblgenderchild.getObject()),Common.PerXToCurrent((float) (10),mostCurrent.activityBA),Common.DipToCurrent((int) (128)),Common.PerXToCurrent((float) (80),mostCurrent.activityBA),Common.DipToCurrent((int) (48)));
_lblicon = new LabelWrapper();
// The same glyph from the Material icons typeface is placed over the left edge of both the gender
// and the date rows.
mycodes._createlbl(mostCurrent.activityBA,_lblicon,"",(TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.getMATERIALICONS()),(int) (25),Colors.ARGB((int) (200),(int) (255),(int) (255),(int) (255)),(int) (19));
_lblicon.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr((int) (58831)))));
mostCurrent._svchildren.getPanel().AddView((View)(_lblicon.getObject()),(int) (Common.PerXToCurrent((float) (10),mostCurrent.activityBA)+Common.DipToCurrent((int) (16))),Common.DipToCurrent((int) (128)),Common.DipToCurrent((int) (40)),Common.DipToCurrent((int) (48)));
mycodes._createlbl(mostCurrent.activityBA,mostCurrent._lblagechild,"AgeChild",starter._fontyekann,(int) (16),Colors.ARGB((int) (200),(int) (255),(int) (255),(int) (255)),(int) (21));
mostCurrent._lblagechild.setBackground(_cd.getObject());
mostCurrent._lblagechild.setPadding(new int[]{(int) (0),(int) (0),Common.DipToCurrent((int) (16)),(int) (0)});
mostCurrent._lblagechild.setText(BA.ObjectToCharSequence("\u062a\u0627\u0631\u06cc\u062e \u062a\u0648\u0644\u062f"));
mostCurrent._svchildren.getPanel().AddView((View)(mostCurrent._lblagechild.getObject()),Common.PerXToCurrent((float) (10),mostCurrent.activityBA),Common.DipToCurrent((int) (184)),Common.PerXToCurrent((float) (80),mostCurrent.activityBA),Common.DipToCurrent((int) (48)));
_lblicon2 = new LabelWrapper();
mycodes._createlbl(mostCurrent.activityBA,_lblicon2,"",(TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.getMATERIALICONS()),(int) (25),Colors.ARGB((int) (200),(int) (255),(int) (255),(int) (255)),(int) (19));
_lblicon2.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr((int) (58831)))));
mostCurrent._svchildren.getPanel().AddView((View)(_lblicon2.getObject()),(int) (Common.PerXToCurrent((float) (10),mostCurrent.activityBA)+Common.DipToCurrent((int) (16))),Common.DipToCurrent((int) (184)),Common.DipToCurrent((int) (40)),Common.DipToCurrent((int) (48)));
_pnlbtn = new PanelWrapper();
_pnlbtn.Initialize(mostCurrent.activityBA,"setDataChild");
mycodes._setpanelradii(mostCurrent.activityBA,_pnlbtn,(int) (-16751507),(int) (-16751507),new float[]{Common.DipToCurrent(16),Common.DipToCurrent(16),Common.DipToCurrent(16),Common.DipToCurrent(16),Common.DipToCurrent(16),Common.DipToCurrent(16),Common.DipToCurrent(16),Common.DipToCurrent(16)});
mostCurrent._svchildren.getPanel().AddView((View)(_pnlbtn.getObject()),Common.PerXToCurrent((float) (10),mostCurrent.activityBA),Common.DipToCurrent((int) (248)),Common.PerXToCurrent((float) (80),mostCurrent.activityBA),Common.DipToCurrent((int) (56)));
_pnlbtn2 = new PanelWrapper();
_pnlbtn2.Initialize(mostCurrent.activityBA,"setDataChild");
mycodes._setpanelradii(mostCurrent.activityBA,_pnlbtn2,starter._colordarkgreen,starter._colordarkgreen,new float[]{Common.DipToCurrent(16),Common.DipToCurrent(16),Common.DipToCurrent(16),Common.DipToCurrent(16),Common.DipToCurrent(16),Common.DipToCurrent(16),Common.DipToCurrent(16),Common.DipToCurrent(16)});
_pnlbtn.AddView((View)(_pnlbtn2.getObject()),(int) (0),(int) (0),_pnlbtn.getWidth(),Common.DipToCurrent((int) (50)));
_lbl = new LabelWrapper();
mycodes._createlbl(mostCurrent.activityBA,_lbl,"setDataChild",starter._font,(int) (25),Common.Colors.White,Common.Gravity.CENTER);
_lbl.setText(BA.ObjectToCharSequence("\u062b\u0628\u062a\u200c\u0646\u0627\u0645"));
_pnlbtn.AddView((View)(_lbl.getObject()),(int) (0),(int) (0),(int) (-1),(int) (-1));
mostCurrent._pnlmobile.setVisible(Common.False);
mostCurrent._pnlcode.setVisible(Common.False);
mostCurrent._pnlpassword.setVisible(Common.False);
mostCurrent._pnlaccount.setVisible(Common.False);
mostCurrent._pnlchildren.SetVisibleAnimated((int) (300),Common.True);
return "";
}
/**
 * Starts the code-panel build; resume runs synchronously up to the one-second Sleep in state 16
 * and returns, and the rest runs when that Sleep ends.
 */
public static void  _pnlcodecreate() throws Exception{
ResumableSub_PnlCodeCreate rsub = new ResumableSub_PnlCodeCreate(null);
rsub.resume(processBA, null);
}
/**
 * States: 0 clears the panel and adds the subtitle; 1 picks masked or plain text and 3 or 5 builds
 * it; 6 adds the code field and button; 7 to 11 set the button text from _isnewuser; 12 adds the
 * countdown label and the hidden resend link; 13 and 15 add the password link when _haspass is
 * set; 16 shows the panel and sleeps; 17 restarts the countdown.
 */
public static class ResumableSub_PnlCodeCreate extends BA.ResumableSub {
public ResumableSub_PnlCodeCreate(com.torderia.children.actlogin parent) {
this.parent = parent;
}
com.torderia.children.actlogin parent;
LabelWrapper _lblsubtitle = null;
CSBuilder _cs = null;
String[] _str = null;
ColorDrawable _cd = null;
PanelWrapper _pnlbackcode = null;
PanelWrapper _pnlbackcheckcode = null;
PanelWrapper _pnlbackcheckcode2 = null;
LabelWrapper _lblcheckcode = null;
LabelWrapper _lblgotopass = null;

@Override
public void resume(BA _ba, Object[] _result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
mostCurrent._pnlcode.RemoveAllViews();
mostCurrent._lbltitle.setText(BA.ObjectToCharSequence("\u0648\u0631\u0648\u062f"));
_lblsubtitle = new LabelWrapper();
mycodes._createlbl(mostCurrent.activityBA,_lblsubtitle,"",starter._fontyekann,(int) (14),Common.Colors.White,Common.Gravity.CENTER);
mostCurrent._pnlcode.AddView((View)(_lblsubtitle.getObject()),Common.DipToCurrent((int) (16)),(int) (0),(int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (32))),Common.DipToCurrent((int) (48)));
_cs = new CSBuilder();
break;

case 1:
this.state = 6;
// A username containing "**" takes the masked branch; any other value is shown unchanged.
if (_mobileforshow.contains("**")) { 
this.state = 3;
}else {
this.state = 5;
}
break;

case 3:
this.state = 6;
// the masked username arrives as "<tail>****<head>" and is shown swapped around the mask
_str = Regex.Split("#",_mobileforshow.replace("****","#"));
// Example: "6789****0912" becomes "6789#0912", splits into "6789" and "0912", and is shown as
// "0912****6789" in yellow with the second font between the two fixed text parts.
_cs.Initialize().Append(BA.ObjectToCharSequence("\u06a9\u062f \u062a\u0623\u06cc\u06cc\u062f \u0628\u0647   ")).Color(Common.Colors.Yellow).Typeface(starter._fontyekanm.getObject()).Append(BA.ObjectToCharSequence(mycodes._convertenglish(mostCurrent.activityBA,_str[(int) (1)]+"****"+_str[(int) (0)]))).Pop().Pop().Append(BA.ObjectToCharSequence("   \u0627\u0631\u0633\u0627\u0644 \u0634\u062f."));
break;

case 5:
this.state = 6;
_cs.Initialize().Append(BA.ObjectToCharSequence("\u06a9\u062f \u062a\u0623\u06cc\u06cc\u062f \u0628\u0647   ")).Color(Common.Colors.Yellow).Typeface(starter._fontyekanm.getObject()).Append(BA.ObjectToCharSequence(_mobileforshow)).Pop().Pop().Append(BA.ObjectToCharSequence("   \u0627\u0631\u0633\u0627\u0644 \u0634\u062f."));
break;

case 6:
this.state = 7;
_lblsubtitle.setText(BA.ObjectToCharSequence(_cs.getObject()));
_cd = new ColorDrawable();
_cd.Initialize2(Common.Colors.Transparent,Common.DipToCurrent((int) (16)),(int) (2),Common.Colors.White);
_pnlbackcode = new PanelWrapper();
_pnlbackcode.Initialize(mostCurrent.activityBA,"");
_pnlbackcode.setBackground(_cd.getObject());
mostCurrent._pnlcode.AddView((View)(_pnlbackcode.getObject()),Common.PerXToCurrent((float) (10),mostCurrent.activityBA),(int) (_lblsubtitle.getTop()+_lblsubtitle.getHeight()+Common.DipToCurrent((int) (16))),Common.PerXToCurrent((float) (80),mostCurrent.activityBA),Common.DipToCurrent((int) (48)));
// The etCode prefix sends text changes of this field to _etcode_textchanged, which submits at 4
// characters.
mycodes._createedittext(mostCurrent.activityBA,mostCurrent._etcode,"etCode",(int) (0),(int) (21),Common.Colors.White,starter._fontyekann,(int) (16),(int) (-3355444));
mostCurrent._etcode.setHintColor(Colors.ARGB((int) (200),(int) (255),(int) (255),(int) (255)));
mostCurrent._etcode.setInputType((int) (12290));
mostCurrent._etcode.setHint("\u06a9\u062f \u062f\u0631\u06cc\u0627\u0641\u062a\u06cc \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f.");
_pnlbackcode.AddView((View)(mostCurrent._etcode.getObject()),(int) (0),(int) (0),(int) (_pnlbackcode.getWidth()-Common.DipToCurrent((int) (16))),(int) (_pnlbackcode.getHeight()+Common.DipToCurrent((int) (4))));
_pnlbackcheckcode = new PanelWrapper();
// The button layers and label use the CheckCode prefix so a tap on any of them reaches
// _checkcode_click.
_pnlbackcheckcode.Initialize(mostCurrent.activityBA,"CheckCode");
mycodes._setpanelradii(mostCurrent.activityBA,_pnlbackcheckcode,(int) (-16751507),(int) (-16751507),new float[]{Common.DipToCurrent(16),Common.DipToCurrent(16),Common.DipToCurrent(16),Common.DipToCurrent(16),Common.DipToCurrent(16),Common.DipToCurrent(16),Common.DipToCurrent(16),Common.DipToCurrent(16)});
mostCurrent._pnlcode.AddView((View)(_pnlbackcheckcode.getObject()),Common.PerXToCurrent((float) (10),mostCurrent.activityBA),(int) (_pnlbackcode.getTop()+_pnlbackcode.getHeight()+Common.DipToCurrent((int) (16))),Common.PerXToCurrent((float) (80),mostCurrent.activityBA),Common.DipToCurrent((int) (56)));
_pnlbackcheckcode2 = new PanelWrapper();
_pnlbackcheckcode2.Initialize(mostCurrent.activityBA,"CheckCode");
mycodes._setpanelradii(mostCurrent.activityBA,_pnlbackcheckcode2,starter._colordarkgreen,starter._colordarkgreen,new float[]{Common.DipToCurrent(16),Common.DipToCurrent(16),Common.DipToCurrent(16),Common.DipToCurrent(16),Common.DipToCurrent(16),Common.DipToCurrent(16),Common.DipToCurrent(16),Common.DipToCurrent(16)});
_pnlbackcheckcode.AddView((View)(_pnlbackcheckcode2.getObject()),(int) (0),(int) (0),_pnlbackcheckcode.getWidth(),Common.DipToCurrent((int) (50)));
_lblcheckcode = new LabelWrapper();
mycodes._createlbl(mostCurrent.activityBA,_lblcheckcode,"CheckCode",starter._font,(int) (25),Common.Colors.White,Common.Gravity.CENTER);
break;

case 7:
this.state = 12;
if (_isnewuser) { 
this.state = 9;
}else {
this.state = 11;
}
break;

case 9:
this.state = 12;
_lblcheckcode.setText(BA.ObjectToCharSequence("\u0627\u062f\u0627\u0645\u0647"));
break;

case 11:
this.state = 12;
_lblcheckcode.setText(BA.ObjectToCharSequence("\u0648\u0631\u0648\u062f"));
break;

case 12:
this.state = 13;
_pnlbackcheckcode.AddView((View)(_lblcheckcode.getObject()),(int) (0),(int) (0),(int) (-1),(int) (-1));
mostCurrent._lbltimerlogin.Initialize(mostCurrent.activityBA,"");
mostCurrent._lbltimerlogin.setTypeface(starter._fontyekann.getObject());
mostCurrent._lbltimerlogin.setTextSize((float) (15));
mostCurrent._lbltimerlogin.setGravity((int) (19));
mostCurrent._lbltimerlogin.setTextColor(Common.Colors.White);
// The countdown label sits inside the code field frame, 16 dip from the left and 15% of the screen
// wide.
_pnlbackcode.AddView((View)(mostCurrent._lbltimerlogin.getObject()),Common.DipToCurrent((int) (16)),(int) (0),Common.PerXToCurrent((float) (15),mostCurrent.activityBA),_pnlbackcode.getHeight());
mycodes._createlbl(mostCurrent.activityBA,mostCurrent._lblsendcodeagain,"SendCodeAgain",starter._fontyekann,(int) (14),Common.Colors.White,Common.Gravity.CENTER);
// The resend link stays hidden until the countdown reaches its last step, where TimerLogin reveals
// it.
mostCurrent._lblsendcodeagain.setVisible(Common.False);
mostCurrent._lblsendcodeagain.setText(BA.ObjectToCharSequence("\u0627\u0631\u0633\u0627\u0644 \u0645\u062c\u062f\u062f \u06a9\u062f \u062a\u0627\u06cc\u06cc\u062f"));
mostCurrent._pnlcode.AddView((View)(mostCurrent._lblsendcodeagain.getObject()),Common.PerXToCurrent((float) (10),mostCurrent.activityBA),(int) (_pnlbackcheckcode.getTop()+Common.DipToCurrent((int) (60))),Common.PerXToCurrent((float) (80),mostCurrent.activityBA),Common.DipToCurrent((int) (40)));
break;

case 13:
this.state = 16;
if (_haspass) { 
this.state = 15;
}
break;

case 15:
this.state = 16;
_lblgotopass = new LabelWrapper();
mycodes._createlbl(mostCurrent.activityBA,_lblgotopass,"lblGoToPass",starter._fontyekann,(int) (14),Common.Colors.White,Common.Gravity.CENTER);
_lblgotopass.setText(BA.ObjectToCharSequence("\u0631\u0645\u0632 \u062b\u0627\u0628\u062a \u062f\u0627\u0631\u06cc\u062f\u061f \u0648\u0631\u0648\u062f \u0628\u0627 \u0631\u0645\u0632 \u062b\u0627\u0628\u062a"));
// The password link is anchored 56 dip above the bottom of the code panel, away from the button
// rows near the top.
mostCurrent._pnlcode.AddView((View)(_lblgotopass.getObject()),Common.PerXToCurrent((float) (10),mostCurrent.activityBA),(int) (mostCurrent._pnlcode.getHeight()-Common.DipToCurrent((int) (56))),Common.PerXToCurrent((float) (80),mostCurrent.activityBA),Common.DipToCurrent((int) (40)));
break;

case 16:
this.state = -1;
mostCurrent._pnlmobile.setVisible(Common.False);
mostCurrent._pnlpassword.setVisible(Common.False);
mostCurrent._pnlcode.SetVisibleAnimated((int) (300),Common.True);
// The flag is cleared and "00:60" shown before the one-second pause, so a countdown left from an
// earlier code panel finds the flag false at its next step and stops, and only the one started in
// state 17 keeps counting.
_checktimerlogin = Common.False;
mostCurrent._lbltimerlogin.setText(BA.ObjectToCharSequence(mycodes._convertenglish(mostCurrent.activityBA,"00:60")));
Common.Sleep(mostCurrent.activityBA,this,(int) (1000));
this.state = 17;
return;

case 17:
this.state = -1;
// The countdown restarts from 60 with the gate open; the first TimerLogin step shows 59.
_inttimerlogin = (int) (60);
_checktimerlogin = Common.True;
_timerlogin();
break;

            }
        }
    }
}
/**
 * Starts the username-panel build; resume builds the panel synchronously and returns at the 300 ms
 * Sleep, after which the notice message is shown.
 */
public static void  _pnlmobilecreate() throws Exception{
ResumableSub_PnlMobileCreate rsub = new ResumableSub_PnlMobileCreate(null);
rsub.resume(processBA, null);
}
/**
 * State 0 sets the title, adds the subtitle, the bordered username field and the two-layer button,
 * then sleeps 300 ms; state 1 shows the notice card through _createmsg with type "msg", which
 * gives it a button that closes the overlay.
 */
public static class ResumableSub_PnlMobileCreate extends BA.ResumableSub {
public ResumableSub_PnlMobileCreate(com.torderia.children.actlogin parent) {
this.parent = parent;
}
com.torderia.children.actlogin parent;
LabelWrapper _lblsubtitle = null;
ColorDrawable _cd = null;
PanelWrapper _pnlbacknumber = null;
PanelWrapper _pnlbacksendcode = null;
PanelWrapper _pnlbacksendcode2 = null;
LabelWrapper _lblchecknumber = null;

@Override
public void resume(BA _ba, Object[] _result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
mostCurrent._lbltitle.setText(BA.ObjectToCharSequence("\u0648\u0631\u0648\u062f / \u062b\u0628\u062a\u200c\u0646\u0627\u0645"));
_lblsubtitle = new LabelWrapper();
mycodes._createlbl(mostCurrent.activityBA,_lblsubtitle,"",starter._fontyekann,(int) (14),Common.Colors.White,Common.Gravity.CENTER);
mostCurrent._pnlmobile.AddView((View)(_lblsubtitle.getObject()),Common.DipToCurrent((int) (16)),(int) (0),(int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (32))),Common.DipToCurrent((int) (48)));
_lblsubtitle.setText(BA.ObjectToCharSequence("\u0634\u0645\u0627 \u0647\u0646\u0648\u0632 \u0648\u0627\u0631\u062f \u06a9\u0627\u0631\u0628\u0631\u06cc \u062e\u0648\u062f \u0646\u0634\u062f\u0647\u200c\u0627\u06cc\u062f."));
_cd = new ColorDrawable();
_cd.Initialize2(Common.Colors.Transparent,Common.DipToCurrent((int) (16)),(int) (2),Common.Colors.White);
_pnlbacknumber = new PanelWrapper();
_pnlbacknumber.Initialize(mostCurrent.activityBA,"");
_pnlbacknumber.setBackground(_cd.getObject());
mostCurrent._pnlmobile.AddView((View)(_pnlbacknumber.getObject()),Common.PerXToCurrent((float) (10),mostCurrent.activityBA),(int) (_lblsubtitle.getTop()+_lblsubtitle.getHeight()+Common.DipToCurrent((int) (16))),Common.PerXToCurrent((float) (80),mostCurrent.activityBA),Common.DipToCurrent((int) (48)));
mycodes._createedittext(mostCurrent.activityBA,mostCurrent._etnumber,"",(int) (0),(int) (21),Common.Colors.White,starter._fontyekann,(int) (16),(int) (-3355444));
mostCurrent._etnumber.setHintColor(Colors.ARGB((int) (200),(int) (255),(int) (255),(int) (255)));
mostCurrent._etnumber.setHint("\u0646\u0627\u0645 \u06a9\u0627\u0631\u0628\u0631\u06cc");
_pnlbacknumber.AddView((View)(mostCurrent._etnumber.getObject()),(int) (0),(int) (0),(int) (_pnlbacknumber.getWidth()-Common.DipToCurrent((int) (16))),(int) (_pnlbacknumber.getHeight()+Common.DipToCurrent((int) (4))));
_pnlbacksendcode = new PanelWrapper();
// Both button layers have an empty event prefix; taps are handled by the label carrying the
// CheckNumber prefix, which fills the whole button.
_pnlbacksendcode.Initialize(mostCurrent.activityBA,"");
mycodes._setpanelradii(mostCurrent.activityBA,_pnlbacksendcode,(int) (-16751507),(int) (-16751507),new float[]{Common.DipToCurrent(16),Common.DipToCurrent(16),Common.DipToCurrent(16),Common.DipToCurrent(16),Common.DipToCurrent(16),Common.DipToCurrent(16),Common.DipToCurrent(16),Common.DipToCurrent(16)});
mostCurrent._pnlmobile.AddView((View)(_pnlbacksendcode.getObject()),Common.PerXToCurrent((float) (10),mostCurrent.activityBA),(int) (_pnlbacknumber.getTop()+_pnlbacknumber.getHeight()+Common.DipToCurrent((int) (16))),Common.PerXToCurrent((float) (80),mostCurrent.activityBA),Common.DipToCurrent((int) (56)));
_pnlbacksendcode2 = new PanelWrapper();
_pnlbacksendcode2.Initialize(mostCurrent.activityBA,"");
mycodes._setpanelradii(mostCurrent.activityBA,_pnlbacksendcode2,starter._colordarkgreen,starter._colordarkgreen,new float[]{Common.DipToCurrent(16),Common.DipToCurrent(16),Common.DipToCurrent(16),Common.DipToCurrent(16),Common.DipToCurrent(16),Common.DipToCurrent(16),Common.DipToCurrent(16),Common.DipToCurrent(16)});
_pnlbacksendcode.AddView((View)(_pnlbacksendcode2.getObject()),(int) (0),(int) (0),_pnlbacksendcode.getWidth(),Common.DipToCurrent((int) (50)));
_lblchecknumber = new LabelWrapper();
mycodes._createlbl(mostCurrent.activityBA,_lblchecknumber,"CheckNumber",starter._font,(int) (25),Common.Colors.White,Common.Gravity.CENTER);
_lblchecknumber.setText(BA.ObjectToCharSequence("\u0627\u062f\u0627\u0645\u0647"));
_pnlbacksendcode.AddView((View)(_lblchecknumber.getObject()),(int) (0),(int) (0),(int) (-1),(int) (-1));
Common.Sleep(mostCurrent.activityBA,this,(int) (300));
this.state = 1;
return;

case 1:
this.state = -1;
_createmsg("\u062a\u0648\u062c\u0647!","\u0644\u0637\u0641\u0627\u064b \u0628\u0627 \u0634\u0645\u0627\u0631\u0647 \u0647\u0645\u0631\u0627\u0647 \u06cc\u0627 \u0627\u06cc\u0645\u06cc\u0644\u06cc \u06a9\u0647 \u062f\u0648\u0631\u0647 \u0631\u0627 \u0628\u0627 \u0622\u0646 \u062e\u0631\u06cc\u062f\u0627\u0631\u06cc \u0648 \u06cc\u0627 \u0642\u0635\u062f \u062e\u0631\u06cc\u062f \u062f\u0627\u0631\u06cc\u062f\u060c \u0648\u0627\u0631\u062f \u0634\u0648\u06cc\u062f.","msg",(int) (0));
break;

            }
        }
    }
}
/**
 * Builds the password panel: a subtitle naming the account, masked the same way as on the code
 * panel, a bordered password field, a CheckPass button reaching _checkpass_click and a SendCode
 * link reaching _sendcode_click. Unlike the other builders it does not hide other panels;
 * _lblgotopass_click hides them before calling it.
 */
public static String  _pnlpasswordcreate() throws Exception{
ColorDrawable _cd = null;
LabelWrapper _lbl = null;
CSBuilder _cs = null;
String[] _str = null;
PanelWrapper _pnlbackpass = null;
PanelWrapper _pnlbackcheckpass = null;
PanelWrapper _pnlbackcheckpass2 = null;
LabelWrapper _lblcheckpass = null;
LabelWrapper _lblsendcode = null;
mostCurrent._pnlpassword.RemoveAllViews();
mostCurrent._lbltitle.setText(BA.ObjectToCharSequence("\u0648\u0631\u0648\u062f"));
_lbl = new LabelWrapper();
mycodes._createlbl(mostCurrent.activityBA,_lbl,"",starter._fontyekann,(int) (14),Common.Colors.White,Common.Gravity.CENTER);
mostCurrent._pnlpassword.AddView((View)(_lbl.getObject()),Common.DipToCurrent((int) (16)),(int) (0),(int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (32))),Common.DipToCurrent((int) (48)));
_cs = new CSBuilder();
if (_mobileforshow.contains("**")) { 
// the masked username arrives as "<tail>****<head>" and is shown swapped around the mask
_str = Regex.Split("#",_mobileforshow.replace("****","#"));
// A masked name is swapped around "****" and passed through mycodes._convertenglish, the same as
// on the code panel.
_cs.Initialize().Append(BA.ObjectToCharSequence("\u0634\u0645\u0627 \u0642\u0635\u062f \u0648\u0631\u0648\u062f \u0628\u0647 \u06a9\u0627\u0631\u0628\u0631\u06cc   ")).Color(Common.Colors.Yellow).Typeface(starter._fontyekanm.getObject()).Append(BA.ObjectToCharSequence(mycodes._convertenglish(mostCurrent.activityBA,_str[(int) (1)]+"****"+_str[(int) (0)]))).Pop().Pop().Append(BA.ObjectToCharSequence("   \u0631\u0627 \u062f\u0627\u0631\u06cc\u062f."));
 }else {
_cs.Initialize().Append(BA.ObjectToCharSequence("\u0634\u0645\u0627 \u0642\u0635\u062f \u0648\u0631\u0648\u062f \u0628\u0647 \u06a9\u0627\u0631\u0628\u0631\u06cc   ")).Color(Common.Colors.Yellow).Typeface(starter._fontyekanm.getObject()).Append(BA.ObjectToCharSequence(_mobileforshow)).Pop().Pop().Append(BA.ObjectToCharSequence("   \u0631\u0627 \u062f\u0627\u0631\u06cc\u062f."));
 };
_lbl.setText(BA.ObjectToCharSequence(_cs.getObject()));
_cd = new ColorDrawable();
_cd.Initialize2(Common.Colors.Transparent,Common.DipToCurrent((int) (16)),(int) (2),Common.Colors.White);
_pnlbackpass = new PanelWrapper();
_pnlbackpass.Initialize(mostCurrent.activityBA,"");
_pnlbackpass.setBackground(_cd.getObject());
mostCurrent._pnlpassword.AddView((View)(_pnlbackpass.getObject()),Common.PerXToCurrent((float) (10),mostCurrent.activityBA),(int) (_lbl.getTop()+_lbl.getHeight()+Common.DipToCurrent((int) (16))),Common.PerXToCurrent((float) (80),mostCurrent.activityBA),Common.DipToCurrent((int) (48)));
mycodes._createedittext(mostCurrent.activityBA,mostCurrent._etpassword,"",(int) (0),(int) (21),Common.Colors.White,starter._fontyekann,(int) (16),(int) (-3355444));
mostCurrent._etpassword.setHintColor(Colors.ARGB((int) (200),(int) (255),(int) (255),(int) (255)));
mostCurrent._etpassword.setHint("\u06a9\u0644\u0645\u0647 \u0639\u0628\u0648\u0631 \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f.");
_pnlbackpass.AddView((View)(mostCurrent._etpassword.getObject()),(int) (0),(int) (0),(int) (_pnlbackpass.getWidth()-Common.DipToCurrent((int) (16))),(int) (_pnlbackpass.getHeight()+Common.DipToCurrent((int) (4))));
_pnlbackcheckpass = new PanelWrapper();
_pnlbackcheckpass.Initialize(mostCurrent.activityBA,"CheckPass");
mycodes._setpanelradii(mostCurrent.activityBA,_pnlbackcheckpass,(int) (-16751507),(int) (-16751507),new float[]{Common.DipToCurrent(16),Common.DipToCurrent(16),Common.DipToCurrent(16),Common.DipToCurrent(16),Common.DipToCurrent(16),Common.DipToCurrent(16),Common.DipToCurrent(16),Common.DipToCurrent(16)});
mostCurrent._pnlpassword.AddView((View)(_pnlbackcheckpass.getObject()),Common.PerXToCurrent((float) (10),mostCurrent.activityBA),(int) (_pnlbackpass.getTop()+_pnlbackpass.getHeight()+Common.DipToCurrent((int) (16))),Common.PerXToCurrent((float) (80),mostCurrent.activityBA),Common.DipToCurrent((int) (56)));
_pnlbackcheckpass2 = new PanelWrapper();
_pnlbackcheckpass2.Initialize(mostCurrent.activityBA,"CheckPass");
mycodes._setpanelradii(mostCurrent.activityBA,_pnlbackcheckpass2,starter._colordarkgreen,starter._colordarkgreen,new float[]{Common.DipToCurrent(16),Common.DipToCurrent(16),Common.DipToCurrent(16),Common.DipToCurrent(16),Common.DipToCurrent(16),Common.DipToCurrent(16),Common.DipToCurrent(16),Common.DipToCurrent(16)});
_pnlbackcheckpass.AddView((View)(_pnlbackcheckpass2.getObject()),(int) (0),(int) (0),_pnlbackcheckpass.getWidth(),Common.DipToCurrent((int) (50)));
_lblcheckpass = new LabelWrapper();
mycodes._createlbl(mostCurrent.activityBA,_lblcheckpass,"CheckPass",starter._font,(int) (25),Common.Colors.White,Common.Gravity.CENTER);
_lblcheckpass.setText(BA.ObjectToCharSequence("\u0648\u0631\u0648\u062f"));
_pnlbackcheckpass.AddView((View)(_lblcheckpass.getObject()),(int) (0),(int) (0),(int) (-1),(int) (-1));
_lblsendcode = new LabelWrapper();
mycodes._createlbl(mostCurrent.activityBA,_lblsendcode,"SendCode",starter._fontyekann,(int) (14),Common.Colors.White,Common.Gravity.CENTER);
_lblsendcode.setText(BA.ObjectToCharSequence("\u0627\u0631\u0633\u0627\u0644 \u0631\u0645\u0632 \u06cc\u06a9\u0628\u0627\u0631 \u0645\u0635\u0631\u0641"));
// The link sits 72 dip below the button top; with the button 56 dip tall that leaves a 16 dip gap.
mostCurrent._pnlpassword.AddView((View)(_lblsendcode.getObject()),Common.PerXToCurrent((float) (10),mostCurrent.activityBA),(int) (_pnlbackcheckpass.getTop()+Common.DipToCurrent((int) (72))),Common.PerXToCurrent((float) (80),mostCurrent.activityBA),Common.DipToCurrent((int) (40)));
mostCurrent._pnlpassword.SetVisibleAnimated((int) (300),Common.True);
return "";
}
/**
 * Puts the item title plus a fixed suffix on the age label, turns its text white and stores the
 * item id as the tag.
 */
public static String  _popage_itemclicked(ACMenuItemWrapper _item) throws Exception{
mostCurrent._lblagechild.setText(BA.ObjectToCharSequence(_item.getTitle()+" \u0633\u0627\u0644"));
mostCurrent._lblagechild.setTextColor(Common.Colors.White);
mostCurrent._lblagechild.setTag((Object)(_item.getId()));
return "";
}
/**
 * Id 1 is stored as "girl" and any other id as "boy"; that tag is sent as gender by setChildData
 * and marks the field as chosen.
 */
public static String  _popgender_itemclicked(ACMenuItemWrapper _item) throws Exception{
mostCurrent._lblgenderchild.setText(BA.ObjectToCharSequence(_item.getTitle()));
mostCurrent._lblgenderchild.setTextColor(Common.Colors.White);
if (_item.getId()==1) { 
mostCurrent._lblgenderchild.setTag((Object)("girl"));
 }else {
mostCurrent._lblgenderchild.setTag((Object)("boy"));
 };
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Starts the error dialog for _checkuser's request; resume shows it and returns at the WaitFor,
 * and the rest runs when a button is pressed.
 */
public static void  _rtcheckuseraccess_onerror() throws Exception{
ResumableSub_rtCheckUserAccess_onError rsub = new ResumableSub_rtCheckUserAccess_onError(null);
rsub.resume(processBA, null);
}
/**
 * Shows a non-cancelable dialog with a retry and an exit button and waits for
 * loginerror_buttonpressed. The neutral action finishes the activity and the positive one calls
 * _checkuser again, which can bring this dialog back on another failure. Any other action matches
 * neither case and ends without effect.
 */
public static class ResumableSub_rtCheckUserAccess_onError extends BA.ResumableSub {
public ResumableSub_rtCheckUserAccess_onError(com.torderia.children.actlogin parent) {
this.parent = parent;
}
com.torderia.children.actlogin parent;
MaterialDialogBuilderWrapper _mtr = null;
MaterialDialogWrapper _dialog = null;
String _action = "";

@Override
public void resume(BA _ba, Object[] _result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
Common.LogImpl("715532033","ErrorCheckUserAccess: "+BA.ObjectToString(Common.Sender(mostCurrent.activityBA)),0);
_mtr = new MaterialDialogBuilderWrapper();
_mtr.Initialize(mostCurrent.activityBA,"loginError");
_mtr.Cancelable(Common.False);
_mtr.Content(BA.ObjectToCharSequence(mycodes._farsifont(mostCurrent.activityBA,"\u062e\u0637\u0627 \u062f\u0631 \u0628\u0631\u0642\u0631\u0627\u0631\u06cc \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631!","Center").getObject()));
_mtr.PositiveText(BA.ObjectToCharSequence(mycodes._farsifont(mostCurrent.activityBA,"\u062a\u0644\u0627\u0634 \u0645\u062c\u062f\u062f","Center").getObject()));
_mtr.NeutralText(BA.ObjectToCharSequence(mycodes._farsifont(mostCurrent.activityBA,"\u062e\u0631\u0648\u062c","Center").getObject()));
_mtr.Show();
// The dialog and action come back as _result[0] and _result[1] when this resumes in state 7.
Common.WaitFor("loginerror_buttonpressed", processBA, this, null);
this.state = 7;
return;

case 7:
this.state = 1;
_dialog = (MaterialDialogWrapper) _result[0];
_action = (String) _result[1];
break;

case 1:
this.state = 6;
// The switch gives 0 for the neutral action and 1 for the positive action; anything else yields
// -1, leaving state 6 and ending the sub.
switch (BA.switchObjectToInt(_action,MaterialDialogWrapper.ACTION_NEUTRAL,MaterialDialogWrapper.ACTION_POSITIVE)) {
case 0: {
this.state = 3;
break; }
case 1: {
this.state = 5;
break; }
}
break;

case 3:
this.state = 6;
mostCurrent._activity.Finish();
break;

case 5:
this.state = 6;
_checkuser();
break;

case 6:
this.state = -1;
break;

            }
        }
    }
}
/**
 * Empty; the button press is consumed by the resumable subs that wait on this event name.
 */
public static void  _loginerror_buttonpressed(MaterialDialogWrapper _dialog,String _action) throws Exception{
}
/**
 * Starts the handler for a successful _checkuser reply; resume parses synchronously and returns at
 * the Sleep(0) before finishing the activity.
 */
public static void  _rtcheckuseraccess_onnext() throws Exception{
ResumableSub_rtCheckUserAccess_onNext rsub = new ResumableSub_rtCheckUserAccess_onNext(null);
rsub.resume(processBA, null);
}
/**
 * Parses data.GetActiveChildrenEducations and copies user_access, register, slug and id into
 * fields of starter, then finishes the activity after a zero-length Sleep. While parsing,
 * catchState is 11, so any exception jumps to state 11, which shows the same retry or exit dialog
 * as the error handler.
 */
public static class ResumableSub_rtCheckUserAccess_onNext extends BA.ResumableSub {
public ResumableSub_rtCheckUserAccess_onNext(com.torderia.children.actlogin parent) {
this.parent = parent;
}
com.torderia.children.actlogin parent;
JavaObject _jo = null;
String _strdatamain = "";
JSONParser _parser = null;
Map _mapdata = null;
Map _mapdata1 = null;
Map _mapdata2 = null;
MaterialDialogBuilderWrapper _mtr = null;
MaterialDialogWrapper _dialog = null;
String _action = "";

@Override
public void resume(BA _ba, Object[] _result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
break;

case 1:
this.state = 18;
// State 18 is stored first only to be replaced by 3; catchState 11 makes the parsing states fall
// through to the dialog on error.
this.catchState = 11;
this.state = 3;
break;

case 3:
this.state = 4;
this.catchState = 11;
_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), Common.Sender(mostCurrent.activityBA));
_strdatamain = BA.ObjectToString(_jo.RunMethodJO("body",(Object[])(Common.Null)).RunMethod("string",(Object[])(Common.Null)));
_parser = new JSONParser();
_parser.Initialize(_strdatamain);
_mapdata = _parser.NextObject();
_mapdata1 = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_mapdata.Get((Object)("data"))));
_mapdata2 = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_mapdata1.Get((Object)("GetActiveChildrenEducations"))));
starter._useraccessforcourse = BA.ObjectToBoolean(_mapdata2.Get((Object)("user_access")));
break;

case 4:
this.state = 9;
// A missing or null register field sets the flag to false instead of converting null.
if (_mapdata2.Get((Object)("register"))== null) { 
this.state = 6;
}else {
this.state = 8;
}
break;

case 6:
this.state = 9;
starter._regstatus = Common.False;
break;

case 8:
this.state = 9;
starter._regstatus = BA.ObjectToBoolean(_mapdata2.Get((Object)("register")));
break;

case 9:
this.state = 18;
starter._slug = BA.ObjectToString(_mapdata2.Get((Object)("slug")));
starter._eduid = BA.ObjectToString(_mapdata2.Get((Object)("id")));
// Sleep(0) returns control to the message loop once, so Finish runs on a later turn after the
// starter fields are set.
Common.Sleep(mostCurrent.activityBA,this,(int) (0));
this.state = 19;
return;

case 19:
this.state = 18;
mostCurrent._activity.Finish();
break;

// catchState goes back to 0 so an exception inside the dialog path is rethrown instead of looping
// back here.
case 11:
this.state = 12;
this.catchState = 0;
_mtr = new MaterialDialogBuilderWrapper();
_mtr.Initialize(mostCurrent.activityBA,"loginError");
_mtr.Cancelable(Common.False);
_mtr.Content(BA.ObjectToCharSequence(mycodes._farsifont(mostCurrent.activityBA,"\u062e\u0637\u0627 \u062f\u0631 \u0628\u0631\u0642\u0631\u0627\u0631\u06cc \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631!","Center").getObject()));
_mtr.PositiveText(BA.ObjectToCharSequence(mycodes._farsifont(mostCurrent.activityBA,"\u062a\u0644\u0627\u0634 \u0645\u062c\u062f\u062f","Center").getObject()));
_mtr.NeutralText(BA.ObjectToCharSequence(mycodes._farsifont(mostCurrent.activityBA,"\u062e\u0631\u0648\u062c","Center").getObject()));
_mtr.Show();
Common.WaitFor("loginerror_buttonpressed", processBA, this, null);
this.state = 20;
return;

case 20:
this.state = 12;
_dialog = (MaterialDialogWrapper) _result[0];
_action = (String) _result[1];
break;

case 12:
this.state = 17;
switch (BA.switchObjectToInt(_action,MaterialDialogWrapper.ACTION_NEUTRAL,MaterialDialogWrapper.ACTION_POSITIVE)) {
case 0: {
this.state = 14;
break; }
case 1: {
// Retry runs _checkuser again with a fresh Retrofit; the reply comes back through this same
// handler.
this.state = 16;
break; }
}
break;

case 14:
this.state = 17;
mostCurrent._activity.Finish();
break;

case 16:
this.state = 17;
_checkuser();
break;

case 17:
this.state = 18;
break;

case 18:
this.state = -1;
this.catchState = 0;
break;

            }
        } catch (Exception e) {
            // With catchState 0 the exception escapes the sub; otherwise the loop continues at the
            // catch state and the exception is recorded for LastException.
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            processBA.setLastException(e);
        }
        }
    }
}
/**
 * Reinitializes _rt on each call and builds a {query, variables} map for the named request, posted
 * to /graphql with the event prefix of its handler. Indexes: 0 postNumber to GetUsername
 * (rtUserName), 1 postSendCode to SendOtp (rtSendCode), 2 ValidateOtp, 3 CreateUser, 4
 * LoginWithPassword, 5 setChildData to CreateChild (rtSetChildData). A name not in the list gives
 * -1 and posts nothing.
 */
public static String  _rtpost(String _request) throws Exception{
String _strnumber = "";
String _strcode = "";
String _strpass = "";
Map _mapping = null;
Map _sendmap = null;
mostCurrent._rt.Initialize(processBA,starter._builder);
switch (BA.switchObjectToInt(_request,"postNumber","postSendCode","ValidateOtp","CreateUser","LoginWithPassword","setChildData")) {
case 0: {
// The username sent is the trimmed field text after mycodes._convertpersian, the same value used
// by postSendCode, ValidateOtp and LoginWithPassword.
_strnumber = mycodes._convertpersian(mostCurrent.activityBA,mostCurrent._etnumber.getText().trim());
_mapping = new Map();
_mapping.Initialize();
_mapping.Put((Object)("username"),(Object)(_strnumber));
_sendmap = Common.createMap(new Object[]{(Object)("query"),(Object)("mutation GetUsername ($username : String!) {\n\t\t\t  \tGetUsername(username : $username) {\n\t\t\t    user_find\n\t\t\t    has_password\n\t\t\t  }\n\t\t\t}"),(Object)("variables"),(Object)(_mapping.getObject())});
graphql._post(mostCurrent.activityBA,mostCurrent._rt,_sendmap,"/graphql","rtUserName");
 break; }
case 1: {
_strnumber = mycodes._convertpersian(mostCurrent.activityBA,mostCurrent._etnumber.getText().trim());
_mapping = new Map();
_mapping.Initialize();
_mapping.Put((Object)("username"),(Object)(_strnumber));
_sendmap = Common.createMap(new Object[]{(Object)("query"),(Object)("mutation SendOtp ($username : String!) {\n  SendOtp(username : $username) {\n    status\n\tusername\n  }\n}"),(Object)("variables"),(Object)(_mapping.getObject())});
graphql._post(mostCurrent.activityBA,mostCurrent._rt,_sendmap,"/graphql","rtSendCode");
 break; }
case 2: {
_strnumber = mycodes._convertpersian(mostCurrent.activityBA,mostCurrent._etnumber.getText().trim());
_strcode = mycodes._convertpersian(mostCurrent.activityBA,mostCurrent._etcode.getText().trim());
_mapping = new Map();
_mapping.Initialize();
_mapping.Put((Object)("username"),(Object)(_strnumber));
_mapping.Put((Object)("code"),(Object)(_strcode));
_sendmap = Common.createMap(new Object[]{(Object)("query"),(Object)("mutation ValidateOtp ($username : String!, $code : String!) {\n\t\t\t  \tValidateOtp(username : $username , code : $code) {\n\t\t\t\t    status\n\t\t\t\t\taccess_token\n\t\t\t\t    child_name\n\t\t\t\t\tavatar\n\t\t\t\t\tusername\n\t\t\t\t\tchild\n\t\t\t  \t}\n\t\t\t\t}"),(Object)("variables"),(Object)(_mapping.getObject())});
graphql._post(mostCurrent.activityBA,mostCurrent._rt,_sendmap,"/graphql","ValidateOtp");
 break; }
case 3: {
_mapping = new Map();
_mapping.Initialize();
_mapping.Put((Object)("first_name"),(Object)(mostCurrent._etname.getText().trim()));
_mapping.Put((Object)("last_name"),(Object)(mostCurrent._etfamily.getText().trim()));
// Only the password goes through mycodes._convertpersian; first and last names are sent as
// trimmed.
_mapping.Put((Object)("password"),(Object)(mycodes._convertpersian(mostCurrent.activityBA,mostCurrent._etpass.getText().trim())));
_sendmap = Common.createMap(new Object[]{(Object)("query"),(Object)("mutation CreateUser ($first_name : String! , $last_name : String! , $password : String!) {\n\t\t\t\t  CreateUser(first_name : $first_name , last_name : $last_name , password : $password ) {\n\t\t\t\t\tstatus\n\t\t\t\t\taccess_token\n\t\t\t    \tchild_name\n\t\t\t\t\tavatar\n\t\t\t\t\tusername\n\t\t\t\t\tchild\n\t\t\t\t  }\n\t\t\t\t}\n\t\t\t\t"),(Object)("variables"),(Object)(_mapping.getObject())});
graphql._post(mostCurrent.activityBA,mostCurrent._rt,_sendmap,"/graphql","CreateUser");
 break; }
case 4: {
_strnumber = mycodes._convertpersian(mostCurrent.activityBA,mostCurrent._etnumber.getText().trim());
_strpass = mycodes._convertpersian(mostCurrent.activityBA,mostCurrent._etpassword.getText().trim());
_mapping = new Map();
_mapping.Initialize();
_mapping.Put((Object)("username"),(Object)(_strnumber));
_mapping.Put((Object)("password"),(Object)(_strpass));
_sendmap = Common.createMap(new Object[]{(Object)("query"),(Object)("mutation LoginWithPassword ($username : String! , $password: String!) {\n \t\t\t\tLoginWithPassword(username : $username , password : $password) {\n \t\t\t\t\tstatus\n\t\t\t\t\taccess_token\n\t\t\t    \tchild_name\n\t\t\t\t\tavatar\n\t\t\t\t\tusername\n\t\t\t\t\tchild\n\t\t\t\t  }\n\t\t\t\t}"),(Object)("variables"),(Object)(_mapping.getObject())});
graphql._post(mostCurrent.activityBA,mostCurrent._rt,_sendmap,"/graphql","LoginWithPassword");
 break; }
case 5: {
_mapping = new Map();
_mapping.Initialize();
_mapping.Put((Object)("first_name"),(Object)(mostCurrent._etnamechild.getText().trim()));
_mapping.Put((Object)("last_name"),(Object)(mostCurrent._etfamilychild.getText().trim()));
// The gender tag is "girl" or "boy" from the popup, and the birthday tag is the raw date from
// _backdateexit; _setdatachild_click rejects a null tag for either before this runs.
_mapping.Put((Object)("gender"),mostCurrent._lblgenderchild.getTag());
_mapping.Put((Object)("birthday"),mostCurrent._lblagechild.getTag());
_sendmap = Common.createMap(new Object[]{(Object)("query"),(Object)("mutation CreateChild($first_name: String!,$last_name : String!,$gender : String!,$birthday : String!){\n\t\t\tCreateChild(first_name: $first_name , last_name : $last_name ,gender : $gender , birthday: $birthday) {\n\t\t\t\tstatus\n\t\t\t\taccess_token\n\t\t\t\tavatar\n\t\t\t}\n\t\t\t}\n\t\t\t"),(Object)("variables"),(Object)(_mapping.getObject())});
graphql._post(mostCurrent.activityBA,mostCurrent._rt,_sendmap,"/graphql","rtSetChildData");
 break; }
}
;
return "";
}
/**
 * Transport failure of SendOtp: logs the sender, closes the progress dialog and shows a toast.
 */
public static String  _rtsendcode_onerror() throws Exception{
Common.LogImpl("713369345","ErrorSendCode: "+BA.ObjectToString(Common.Sender(mostCurrent.activityBA)),0);
Common.ProgressDialogHide();
mycodes._createtoast(mostCurrent.activityBA,mostCurrent._activity,(int) (2),"\u062e\u0637\u0627 \u062f\u0631 \u0627\u0631\u0633\u0627\u0644 \u06a9\u062f!");
return "";
}
/**
 * Closes the progress dialog before parsing, so every outcome ends with it closed. A true status
 * in data.SendOtp stores the echoed username, rebuilds the code panel and hides the username
 * panel. A resend from the code panel takes the same route, which clears the panel and restarts
 * the countdown at 60. A false status or an exception gives a toast.
 */
public static String  _rtsendcode_onnext() throws Exception{
JavaObject _jo = null;
String _strdatamain = "";
JSONParser _parser = null;
Map _mapdata = null;
Map _mapdata1 = null;
Map _mapdata2 = null;
Common.ProgressDialogHide();
try {
_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), Common.Sender(mostCurrent.activityBA));
_strdatamain = BA.ObjectToString(_jo.RunMethodJO("body",(Object[])(Common.Null)).RunMethod("string",(Object[])(Common.Null)));
_parser = new JSONParser();
_parser.Initialize(_strdatamain);
Common.LogImpl("713434887",_strdatamain,0);
_mapdata = _parser.NextObject();
_mapdata1 = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_mapdata.Get((Object)("data"))));
_mapdata2 = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_mapdata1.Get((Object)("SendOtp"))));
if ((_mapdata2.Get((Object)("status"))).equals((Object)(Common.True))) { 
_mobileforshow = BA.ObjectToString(_mapdata2.Get((Object)("username")));
_pnlcodecreate();
mostCurrent._pnlmobile.setVisible(Common.False);
 }else {
mycodes._createtoast(mostCurrent.activityBA,mostCurrent._activity,(int) (2),"\u062e\u0637\u0627 \u062f\u0631 \u0627\u0631\u0633\u0627\u0644 \u06a9\u062f!");
 };
 } 
       catch (Exception e12) {
			processBA.setLastException(e12);
Common.LogImpl("713434900",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
mycodes._createtoast(mostCurrent.activityBA,mostCurrent._activity,(int) (2),"\u062e\u0637\u0627 \u062f\u0631 \u0628\u0631\u0642\u0631\u0627\u0631\u06cc \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631!");
 };
return "";
}
/**
 * Transport failure of CreateChild: logs the sender, closes the progress dialog and shows a toast.
 */
public static String  _rtsetchilddata_onerror() throws Exception{
Common.LogImpl("713107201","ErrorCheckUserName: "+BA.ObjectToString(Common.Sender(mostCurrent.activityBA)),0);
Common.ProgressDialogHide();
mycodes._createtoast(mostCurrent.activityBA,mostCurrent._activity,(int) (2),"\u062e\u0637\u0627 \u062f\u0631 \u0628\u0631\u0642\u0631\u0627\u0631\u06cc \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631!");
return "";
}
/**
 * A true status in data.CreateChild goes on to _checkuser with the progress dialog still open; a
 * false status or an exception closes it and shows a toast.
 */
public static String  _rtsetchilddata_onnext() throws Exception{
JavaObject _jo = null;
String _strdatamain = "";
JSONParser _parser = null;
Map _mapdata = null;
Map _mapdata1 = null;
Map _mapdata2 = null;
try {
_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), Common.Sender(mostCurrent.activityBA));
_strdatamain = BA.ObjectToString(_jo.RunMethodJO("body",(Object[])(Common.Null)).RunMethod("string",(Object[])(Common.Null)));
_parser = new JSONParser();
_parser.Initialize(_strdatamain);
_mapdata = _parser.NextObject();
_mapdata1 = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_mapdata.Get((Object)("data"))));
_mapdata2 = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_mapdata1.Get((Object)("CreateChild"))));
if ((_mapdata2.Get((Object)("status"))).equals((Object)(Common.True))) { 
_checkuser();
 }else {
mycodes._createtoast(mostCurrent.activityBA,mostCurrent._activity,(int) (2),"\u062e\u0637\u0627 \u062f\u0631 \u0633\u0627\u062e\u062a \u062d\u0633\u0627\u0628!");
Common.ProgressDialogHide();
 };
 } 
       catch (Exception e21) {
			processBA.setLastException(e21);
Common.ProgressDialogHide();
Common.LogImpl("713172753",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
mycodes._createtoast(mostCurrent.activityBA,mostCurrent._activity,(int) (2),"\u062e\u0637\u0627 \u062f\u0631 \u0628\u0631\u0642\u0631\u0627\u0631\u06cc \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631!");
 };
return "";
}
public static String  _rtusername_onerror() throws Exception{
Common.LogImpl("713238273","ErrorCheckUserName: "+BA.ObjectToString(Common.Sender(mostCurrent.activityBA)),0);
Common.ProgressDialogHide();
mycodes._createtoast(mostCurrent.activityBA,mostCurrent._activity,(int) (2),"\u062e\u0637\u0627 \u062f\u0631 \u0628\u0631\u0642\u0631\u0627\u0631\u06cc \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631!");
return "";
}
/**
 * Reads data.GetUsername. A user_find of false marks a new user without a password; otherwise
 * has_password sets _haspass. Both branches request a code through postSendCode, so the progress
 * dialog stays open until the SendOtp handlers close it, and the password panel is reached from a
 * link on the code panel. A missing user_find compares null and lands in the catch.
 */
public static String  _rtusername_onnext() throws Exception{
JavaObject _jo = null;
JSONParser _parser = null;
Map _mapdata = null;
Map _mapdata1 = null;
Map _mapdata2 = null;
try {
_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), Common.Sender(mostCurrent.activityBA));
_parser = new JSONParser();
_parser.Initialize(BA.ObjectToString(_jo.RunMethodJO("body",(Object[])(Common.Null)).RunMethod("string",(Object[])(Common.Null))));
_mapdata = _parser.NextObject();
_mapdata1 = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_mapdata.Get((Object)("data"))));
_mapdata2 = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_mapdata1.Get((Object)("GetUsername"))));
if ((_mapdata2.Get((Object)("user_find"))).equals((Object)(Common.False))) { 
_isnewuser = Common.True;
_haspass = Common.False;
_rtpost("postSendCode");
 }else {
_isnewuser = Common.False;
if ((_mapdata2.Get((Object)("has_password"))).equals((Object)(Common.True))) { 
_haspass = Common.True;
 }else {
_haspass = Common.False;
 };
_rtpost("postSendCode");
 };
 } 
       catch (Exception e28) {
			processBA.setLastException(e28);
Common.ProgressDialogHide();
Common.LogImpl("713303832",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
mycodes._createtoast(mostCurrent.activityBA,mostCurrent._activity,(int) (2),"\u062e\u0637\u0627 \u062f\u0631 \u0628\u0631\u0642\u0631\u0627\u0631\u06cc \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631!");
 };
return "";
}
/**
 * Requests a new code from the password panel; success rebuilds and shows the code panel through
 * _rtsendcode_onnext.
 */
public static String  _sendcode_click() throws Exception{
_rtpost("postSendCode");
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence(mycodes._farsifont(mostCurrent.activityBA,"\u062f\u0631 \u062d\u0627\u0644 \u0627\u0631\u0633\u0627\u0644 \u06a9\u062f...","Right").getObject()),Common.False);
return "";
}
/**
 * Same request as _sendcode_click, made from the resend link under the code panel once the
 * countdown has ended.
 */
public static String  _sendcodeagain_click() throws Exception{
_rtpost("postSendCode");
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence(mycodes._farsifont(mostCurrent.activityBA,"\u062f\u0631 \u062d\u0627\u0644 \u0627\u0631\u0633\u0627\u0644 \u06a9\u062f...","Right").getObject()),Common.False);
return "";
}
/**
 * Checks child name, family name, gender tag and birth date tag in that order and reports only the
 * first missing one; only when all pass is setChildData posted with a progress dialog.
 */
public static String  _setdatachild_click() throws Exception{
if ((mostCurrent._etnamechild.getText().trim()).equals("")) { 
mycodes._createtoast(mostCurrent.activityBA,mostCurrent._activity,(int) (2),"\u0646\u0627\u0645 \u06a9\u0648\u062f\u06a9 \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f!");
 }else if(mostCurrent._etfamilychild.getText().trim().equals("")) { 
mycodes._createtoast(mostCurrent.activityBA,mostCurrent._activity,(int) (2),"\u0646\u0627\u0645 \u062e\u0627\u0646\u0648\u0627\u062f\u06af\u06cc \u06a9\u0648\u062f\u06a9 \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f!");
 }else if(mostCurrent._lblgenderchild.getTag()==null) { 
mycodes._createtoast(mostCurrent.activityBA,mostCurrent._activity,(int) (2),"\u062c\u0646\u0633\u06cc\u062a \u06a9\u0648\u062f\u06a9 \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f!");
 }else if(mostCurrent._lblagechild.getTag()==null) { 
mycodes._createtoast(mostCurrent.activityBA,mostCurrent._activity,(int) (2),"\u062a\u0627\u0631\u06cc\u062e \u062a\u0648\u0644\u062f \u06a9\u0648\u062f\u06a9 \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f!");
 }else {
_rtpost("setChildData");
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence(mycodes._farsifont(mostCurrent.activityBA,"\u062f\u0631 \u062d\u0627\u0644 \u062b\u0628\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u06a9\u0648\u062f\u06a9...","Right").getObject()),Common.False);
 };
return "";
}
/**
 * Runs one countdown step in a new sub; a step that sleeps calls _timerlogin again after one
 * second, so the countdown is a chain of subs, one per second.
 */
public static void  _timerlogin() throws Exception{
ResumableSub_TimerLogin rsub = new ResumableSub_TimerLogin(null);
rsub.resume(processBA, null);
}
/**
 * Does nothing while the gate is closed. From 11 up it decrements and shows "00:" plus the number;
 * from 10 down to 2 it decrements and pads with "0"; at 1 or below it shows "00:00", reveals the
 * resend link, closes the gate and resets to 60. Example: 60 shows 00:59, 11 shows 00:10, 10 shows
 * 00:09, 2 shows 00:01, and the next step at 1 shows 00:00.
 */
public static class ResumableSub_TimerLogin extends BA.ResumableSub {
public ResumableSub_TimerLogin(com.torderia.children.actlogin parent) {
this.parent = parent;
}
com.torderia.children.actlogin parent;

@Override
public void resume(BA _ba, Object[] _result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
break;

case 1:
this.state = 12;
if (_checktimerlogin) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
break;

case 4:
this.state = 11;
// The test is made before decrementing, so 10 falls into the padded branch and becomes "00:09",
// while 11 takes the other branch and becomes "00:10".
if (_inttimerlogin<=10 && _inttimerlogin>1) { 
this.state = 6;
}else if(_inttimerlogin>10) { 
this.state = 8;
}else {
this.state = 10;
}
break;

case 6:
this.state = 11;
_inttimerlogin = (int) (_inttimerlogin-1);
mostCurrent._lbltimerlogin.setText(BA.ObjectToCharSequence(mycodes._convertenglish(mostCurrent.activityBA,"00:0"+BA.NumberToString(_inttimerlogin))));
mostCurrent._lblsendcodeagain.setVisible(Common.False);
Common.Sleep(mostCurrent.activityBA,this,(int) (1000));
this.state = 13;
return;

case 13:
this.state = 11;
_timerlogin();
break;

case 8:
this.state = 11;
_inttimerlogin = (int) (_inttimerlogin-1);
mostCurrent._lbltimerlogin.setText(BA.ObjectToCharSequence(mycodes._convertenglish(mostCurrent.activityBA,"00:"+BA.NumberToString(_inttimerlogin))));
mostCurrent._lblsendcodeagain.setVisible(Common.False);
Common.Sleep(mostCurrent.activityBA,this,(int) (1000));
this.state = 14;
return;

case 14:
this.state = 11;
_timerlogin();
break;

case 10:
this.state = 11;
mostCurrent._lbltimerlogin.setText(BA.ObjectToCharSequence(mycodes._convertenglish(mostCurrent.activityBA,"00:00")));
mostCurrent._lblsendcodeagain.SetVisibleAnimated((int) (300),Common.True);
_checktimerlogin = Common.False;
_inttimerlogin = (int) (60);
break;

case 11:
this.state = 12;
break;

case 12:
this.state = -1;
break;

            }
        }
    }
}
/**
 * Transport failure of ValidateOtp: logs the sender, closes the progress dialog and shows a toast.
 */
public static String  _validateotp_onerror() throws Exception{
Common.LogImpl("713500417","ErrorValidateOtp: "+BA.ObjectToString(Common.Sender(mostCurrent.activityBA)),0);
Common.ProgressDialogHide();
mycodes._createtoast(mostCurrent.activityBA,mostCurrent._activity,(int) (2),"\u062e\u0637\u0627 \u062f\u0631 \u0628\u0631\u0631\u0633\u06cc \u0635\u062d\u062a \u06a9\u062f!");
return "";
}
/**
 * Reads data.ValidateOtp. A true status saves the data; a new user then gets the account panel
 * with the code panel hidden, while an existing user goes to _checkuser when child is true,
 * keeping the dialog open, or to the child panel otherwise. A false status closes the dialog and
 * shows a toast, and any exception is logged and shown the same way.
 */
public static String  _validateotp_onnext() throws Exception{
JavaObject _jo = null;
JSONParser _parser = null;
Map _mapdata = null;
Map _mapdata1 = null;
Map _mapdata2 = null;
try {
_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), Common.Sender(mostCurrent.activityBA));
_parser = new JSONParser();
_parser.Initialize(BA.ObjectToString(_jo.RunMethodJO("body",(Object[])(Common.Null)).RunMethod("string",(Object[])(Common.Null))));
_mapdata = _parser.NextObject();
_mapdata1 = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_mapdata.Get((Object)("data"))));
_mapdata2 = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_mapdata1.Get((Object)("ValidateOtp"))));
if ((_mapdata2.Get((Object)("status"))).equals((Object)(Common.True))) { 
mycodes._savemaindata(mostCurrent.activityBA,_mapdata2);
if (_isnewuser) { 
Common.ProgressDialogHide();
_pnlacountcreate();
mostCurrent._pnlcode.setVisible(Common.False);
 }else {
if ((_mapdata2.Get((Object)("child"))).equals((Object)(Common.True))) { 
_checkuser();
 }else {
_pnlchildrencreate();
Common.ProgressDialogHide();
 };
 };
 }else {
Common.ProgressDialogHide();
mycodes._createtoast(mostCurrent.activityBA,mostCurrent._activity,(int) (2),"\u06a9\u062f \u0648\u0627\u0631\u062f \u0634\u062f\u0647 \u0635\u062d\u06cc\u062d \u0646\u06cc\u0633\u062a!");
 };
 } 
       catch (Exception e17) {
			processBA.setLastException(e17);
Common.ProgressDialogHide();
Common.LogImpl("713565983",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
mycodes._createtoast(mostCurrent.activityBA,mostCurrent._activity,(int) (2),"\u062e\u0637\u0627 \u062f\u0631 \u0628\u0631\u0642\u0631\u0627\u0631\u06cc \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631!");
 };
return "";
}

	/**
	 * Paints a view with a two-colour right-to-left gradient and per-corner radii. The rad array
	 * follows GradientDrawable.setCornerRadii: eight values, an x and y radius for each corner
	 * starting top-left and going clockwise. SDK 16 and up use setBackground, older versions
	 * setBackgroundDrawable.
	 */
	public void setPanelRadii(View panel,int color1,int color2,float rad[]){

		GradientDrawable g = new GradientDrawable(

				GradientDrawable.Orientation.RIGHT_LEFT,

				new int[]{color1,color2});

		g.setCornerRadii(rad);

		if (android.os.Build.VERSION.SDK_INT >= 16) {

			panel.setBackground(g);

		}else{

			panel.setBackgroundDrawable(g);

		}

	}
}
