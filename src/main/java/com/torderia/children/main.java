/*
 * Runs the app's launch screen and the activity lifecycle glue around it. The Android callbacks
 * create one process-wide BA, wait until the first layout has a real size, and then raise the
 * scripted globals, activity_create and activity_resume events in that order. Activity_Create
 * animates the splash images and stars. It then either posts a GraphQL version query through
 * _checkupdate or shows an offline dialog. The rtCheckUpdate handlers show the update panel built
 * by _createmsg, refresh the stored token through _refreshtoken, or open actmain. Static state is
 * shared across all of this: mostCurrent, processBA, the two link strings and the starter module's
 * builder.
 */
package com.torderia.children;

import aghajari.retrofit.Retrofit;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.objects.ActivityWrapper;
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

import b4a.example.dateutils;

import de.amberhome.materialdialogs.MaterialDialogBuilderWrapper;
import de.amberhome.materialdialogs.MaterialDialogWrapper;

import java.lang.ref.WeakReference;

public class main extends AppCompatActivity implements B4AActivity{
	/**
	 * The instance currently on screen. onCreate and onResume set it, and onPause clears it unless
	 * dontPause is set. Static handlers reach the UI through it, and WaitForLayout and
	 * ResumeMessage compare against it to drop work that belongs to an older instance.
	 */
	public static main mostCurrent;
	/**
	 * Becomes true once WaitForLayout has seen a non-zero width. Each onCreate resets it to false,
	 * so every new instance waits for its own layout.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised in this process. It is passed to that
	 * event as the first-time flag, so setup meant for one run per process can test it.
	 */
	static boolean isFirst = true;
    /**
     * Guards initializeProcessGlobals so each module's _process_globals runs at most once per
     * process.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Built by the first onCreate in the process and reused by every later instance. Nearly all
	 * events and hooks in this class are dispatched through it.
	 */
	public static BA processBA;
	/**
	 * Stays null until afterFirstLayout builds it. onResume reads that null as "creation is still
	 * waiting for layout" and skips its own resume message.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak link to an instance that paused without finishing. The next onCreate finishes it, so
     * only one launch screen stays alive.
     */
    public static WeakReference<Activity> previousOne;
    public static boolean dontPause;
    /**
     * Lazily cached result of subExists, so the handler lookup runs on the first key press only
     * and not on every key event.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    public Common __c = null;
    /**
     * Dialog builder created in _globals. It is reinitialised before each dialog, and the event
     * name passed at that point picks which handler receives the button press.
     */
    public MaterialDialogBuilderWrapper _mtr = null;
    /**
     * Full-screen dim overlay that hosts the update message. It is created in _globals and laid
     * out in Activity_Create.
     */
    public PanelWrapper _pnlbackmsg = null;
    /**
     * Landing link taken from the version response in rtCheckUpdate_onNext. It is reset to empty
     * in _process_globals.
     */
    public static String _linklanding = "";
    public static String _linkdidar = "";
    public dateutils _dateutils = null;
    public actayashow _actayashow = null;
    public actdownload _actdownload = null;
    public actgallery _actgallery = null;
    public acthelp _acthelp = null;
    public actintro _actintro = null;
    public actlogin _actlogin = null;
    public actmain _actmain = null;
    public actnotif _actnotif = null;
    public actpay _actpay = null;
    public actprofile _actprofile = null;
    public actsooreh _actsooreh = null;
    public actsupport _actsupport = null;
    public geral _geral = null;
    public graphql _graphql = null;
    public mycodes _mycodes = null;
    public srcextract _srcextract = null;
    public srclike _srclike = null;
    public srdownload _srdownload = null;
    public starter _starter = null;

/**
 * Sets up the process-wide BA once per process, finishes an older paused instance, installs an
 * empty BALayout as the content view and starts polling for its first layout. No scripted event is
 * raised here. Those wait for afterFirstLayout.
 */
public void onCreate(Bundle savedInstanceState) {

    super.onCreate(savedInstanceState);

		mostCurrent = this;
        // First creation in the process: the shared BA is built and the device density is recorded
        // for dip-based sizing.
        if (processBA == null) {
		    processBA = new BA(this.getApplicationContext(), null, null, "com.torderia.children", "com.torderia.children.main");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			// Later creations finish an earlier instance that paused without finishing, but never
			// this one.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        // Treated as paused until afterFirstLayout clears it, after activity_create and just
        // before activity_resume is raised.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
		
        // Drops the link to any earlier instance's activity BA. afterFirstLayout sets a new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // startFromActivity receives the waiter. When it returns true, the waiter is also posted
        // here with a 5 ms delay.
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the layout has a non-zero width. It then pins the layout params to
	 * the measured size and calls afterFirstLayout exactly once per instance.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
            // Stops polling if layout was already handled or no instance is current, for example
            // after a pause.
            if (afterFirstLayout || mostCurrent == null)
                return;
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
            // Copies the measured size into the params so the root keeps the size it first got.
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
	}
	/**
	 * Builds the per-activity BA and ActivityWrapper, then raises the events in a fixed order.
	 * Process globals and globals must run before activity_create, because Activity_Create uses
	 * _pnlbackmsg and _mtr, which _globals creates.
	 */
	private void afterFirstLayout() {
        // Another instance became current while this one waited for layout, so this one does
        // nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.torderia.children", "com.torderia.children.main");
		processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the SHELL and CREATE events are raised first, and the wrapper is
        // reinitialised before the normal flow continues.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "com.torderia.children.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        initializeProcessGlobals();		
        initializeGlobals();
		
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared right after the first create, so every later activity_create receives false.
		isFirst = false;
		// Re-checked because activity_create can run code that pauses or replaces this instance.
		// In that case the resume event is not raised.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called through reflection on API 11 and higher, so the menu is
        // rebuilt with any items added during activity_create.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
        }
    }
	/**
	 * Collects menu items in the order they were added. The list is created lazily, so it stays
	 * null when no item was ever added.
	 */
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * Enables the action bar home button through reflection when an activity_actionbarhomeclick
	 * handler exists. A hook that returns true replaces the default menu. Otherwise one menu entry
	 * is added per collected item.
	 */
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
			if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
				return true;		
		// Returning false with no items tells Android not to show a menu.
		if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // The value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, which places the item in
				        // the action bar when there is space.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
                } catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased with the BA culture, so a click raises "<name>_click"
			// in lowercase.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
	 /**
	  * The action bar home button raises activity_actionbarhomeclick and consumes the selection.
	  * Other items go to the superclass, because custom items use their own click listeners.
	  */
	 @Override
	public boolean onOptionsItemSelected(android.view.MenuItem item) {
		 if (item.getItemId() == android.R.id.home) {
			processBA.raiseEvent(null, "activity_actionbarhomeclick");
			return true;
		}
        else
            return super.onOptionsItemSelected(item); 
    }
    @Override
    public boolean onPrepareOptionsMenu(android.view.Menu menu) {
        super.onPrepareOptionsMenu(menu);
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
     * Forwards focus changes only when an activity_windowfocuschanged handler exists.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Holds the lowercased event name for one menu item and raises "<name>_click" from the UI
	 * thread, with the item title as the sender.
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
    /**
     * Class token passed to StartActivity by other code to open this activity.
     */
    public static Class<?> getObject() {
		return main.class;
	}
	/**
	 * A hook gets the first chance to consume the key. When an activity_keypress handler exists,
	 * Back on API 18 and higher is posted to run after the key dispatch returns and is consumed at
	 * once. Other keys run the handler immediately and fall back to default handling when it
	 * returns false.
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
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Runs activity_keypress for one key code. kc is only set for the posted Back case.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A null or true result consumes the key. A false result for Back finishes the activity
		 * itself, and a false result for any other key returns false. For example, Back with a
		 * handler that returns false finishes the activity, while volume-up with the same handler
		 * falls through to super.onKeyDown.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
    /**
     * Same pattern as onKeyDown: hook first, then a cached activity_keyup check, where a null or
     * true result consumes the key.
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
		}
		return super.onKeyUp(keyCode, event);
	}
	/**
	 * setIntent makes later getIntent calls return this new intent rather than the one the
	 * activity started with.
	 */
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
    }
    /**
     * Ignored before afterFirstLayout has built the wrapper and for instances that are no longer
     * current. Open message boxes are dismissed and activity_pause is raised with isFinishing as
     * the user-closed flag. Unless dontPause is set, the instance then stops being current.
     */
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (main) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance that is pausing but not finishing is remembered, so the next onCreate can
        // finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	/**
	 * Forgets the remembered instance so the next onCreate has nothing to finish.
	 */
	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    /**
     * Becomes current again and posts a resume message. On the first resume activityBA is still
     * null, so afterFirstLayout raises activity_resume instead.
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
     * Raises activity_resume after a post. It holds the activity weakly and does nothing if
     * another instance became current, or none is, before it ran.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			main mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
		    if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
	/**
	 * Forwards the result to the shared BA first, then runs the hook with only the request and
	 * result codes.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
    /**
     * Raises one activity_permissionresult per permission, with a true or false granted flag,
     * using the permission and grant arrays index by index. For example, camera granted and
     * storage denied give two events: (camera, true) and (storage, false).
     */
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
        
    }

/**
 * True when any of the listed activities has a non-null mostCurrent. Since onPause normally clears
 * that field, this means some listed activity is between resume and pause.
 */
public static boolean isAnyActivityVisible() {
boolean _b;
_b = anywheresoftware.b4a.keywords.Common.Not(main.mostCurrent== null) || anywheresoftware.b4a.keywords.Common.Not(actayashow.mostCurrent== null) || anywheresoftware.b4a.keywords.Common.Not(actdownload.mostCurrent== null) || anywheresoftware.b4a.keywords.Common.Not(actgallery.mostCurrent== null) || anywheresoftware.b4a.keywords.Common.Not(acthelp.mostCurrent== null) || anywheresoftware.b4a.keywords.Common.Not(actintro.mostCurrent== null) || anywheresoftware.b4a.keywords.Common.Not(actlogin.mostCurrent== null) || anywheresoftware.b4a.keywords.Common.Not(actmain.mostCurrent== null) || anywheresoftware.b4a.keywords.Common.Not(actnotif.mostCurrent== null) || anywheresoftware.b4a.keywords.Common.Not(actpay.mostCurrent== null) || anywheresoftware.b4a.keywords.Common.Not(actprofile.mostCurrent== null) || anywheresoftware.b4a.keywords.Common.Not(actsooreh.mostCurrent== null) || anywheresoftware.b4a.keywords.Common.Not(actsupport.mostCurrent== null);
return _b;
}
public static String  _activity_click() throws Exception{
return "";
}
/**
 * Starts the splash state machine. The parent is null, but every parent.mostCurrent read works
 * because mostCurrent is static and Java resolves it without the reference.
 */
public static void  _activity_create(boolean _firsttime) throws Exception{
ResumableSub_Activity_Create rsub = new ResumableSub_Activity_Create(null,_firsttime);
rsub.resume(processBA, null);
}
/**
 * The splash sequence written as a state machine. Each Sleep or WaitFor stores the next state and
 * returns, and the later resume call continues from that state. Before the connection check runs,
 * the waits add up to 1000 + 600 + 5×400 + 700 = 4300 ms.
 */
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
public ResumableSub_Activity_Create(com.torderia.children.main parent,boolean _firsttime) {
this.parent = parent;
this._firsttime = _firsttime;
}
com.torderia.children.main parent;
boolean _firsttime;
anywheresoftware.b4a.objects.ImageViewWrapper _imgback = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imglogo = null;
int _i = 0;
anywheresoftware.b4a.objects.ImageViewWrapper _imgstar = null;
anywheresoftware.b4a.objects.LabelWrapper _lblco = null;
anywheresoftware.b4a.objects.ProgressBarWrapper _progress = null;
/**
 * Bounds of the star loop: i runs from 0 to limit49 in steps of step49, which here gives 0 to 4.
 */
int step49;
int limit49;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

// Clears the thread policy, paints the vertical green gradient, adds the hidden overlay, then adds
// the background and logo images.
case 0:
this.state = 1;
_disablestrictmode();
// background gradient, then the dimmed overlay that later hosts the update message
mycodes._gradient(parent.mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) parent.mostCurrent._activity.getObject()),starter._colordarkgreen,starter._colorlightgreen,"TOP_BOTTOM",(int) (0));
parent.mostCurrent._pnlbackmsg.Initialize(parent.mostCurrent.activityBA,"pnlBackMsg");
// Alpha 200 of 255 gives black at about 78% opacity.
parent.mostCurrent._pnlbackmsg.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (200),(int) (0),(int) (0),(int) (0)));
// A 15dip elevation keeps the overlay drawn above the splash views added after it, which have
// none.
parent.mostCurrent._pnlbackmsg.setElevation((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15))));
parent.mostCurrent._pnlbackmsg.setVisible(anywheresoftware.b4a.keywords.Common.False);
// The overlay covers 100%x by 100%y and stays hidden until _createmsg fills it.
parent.mostCurrent._activity.AddView((android.view.View)(parent.mostCurrent._pnlbackmsg.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),parent.mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),parent.mostCurrent.activityBA));
_imgback = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgback.Initialize(parent.mostCurrent.activityBA,"");
_imgback.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_imgback.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"splashback.png").getObject());
parent.mostCurrent._activity.AddView((android.view.View)(_imgback.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),parent.mostCurrent.activityBA)-(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (40),parent.mostCurrent.activityBA)*1.54/(double)2)),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),parent.mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (40),parent.mostCurrent.activityBA)*1.54),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (40),parent.mostCurrent.activityBA));
_imgback.SetLayoutAnimated((int) (1000),_imgback.getLeft(),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (50),parent.mostCurrent.activityBA),_imgback.getWidth(),_imgback.getHeight());
_imglogo = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imglogo.Initialize(parent.mostCurrent.activityBA,"");
_imglogo.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_imglogo.setVisible(anywheresoftware.b4a.keywords.Common.False);
_imglogo.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"logooutline.png").getObject());
// The logo is 22%y tall and 1.23 times as wide, centred, with its top at 26%y. On a 600×1000 px
// screen that gives 270×220 px at left 164.
parent.mostCurrent._activity.AddView((android.view.View)(_imglogo.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),parent.mostCurrent.activityBA)-((anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (22),parent.mostCurrent.activityBA)*1.23)/(double)2)),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (26),parent.mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (22),parent.mostCurrent.activityBA)*1.23),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (22),parent.mostCurrent.activityBA));
// Sleep records state 23 and returns. The machine resumes there after 1000 ms.
anywheresoftware.b4a.keywords.Common.Sleep(parent.mostCurrent.activityBA,this,(int) (1000));
this.state = 23;
return;
// The logo fades in over 500 ms. The 600 ms wait lets the fade finish before the stars begin.
case 23:
this.state = 1;
_imglogo.SetVisibleAnimated((int) (500),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.Sleep(parent.mostCurrent.activityBA,this,(int) (600));
this.state = 24;
return;
case 24:
this.state = 1;
if (true) break;

// Loop start: i = 0, step 1, limit 4, so exactly five stars.
case 1:
// five decorative stars, shown one after another
this.state = 16;
this.step49 = 1;
this.limit49 = (int) (4);
_i = (int) (0) ;
this.state = 25;
if (true) break;

// Loop test. When i passes 4 the machine goes to state 16, the label and spinner.
case 25:
this.state = 16;
if ((step49 > 0 && _i <= limit49) || (step49 < 0 && _i >= limit49)) this.state = 3;
if (true) break;

case 26:
this.state = 25;
_i = ((int)(0 + _i + step49)) ;
if (true) break;

// Each pass creates a fresh hidden star view from the same bitmap.
case 3:
this.state = 4;
_imgstar = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgstar.Initialize(parent.mostCurrent.activityBA,"");
_imgstar.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_imgstar.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"star1.png").getObject());
_imgstar.setVisible(anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

// Picks a fixed position and size for star i. Sizes use %y for both sides, so the stars stay
// square on any aspect ratio.
case 4:
this.state = 15;
switch (BA.switchObjectToInt(_i,(int) (0),(int) (1),(int) (2),(int) (3),(int) (4))) {
case 0: {
this.state = 6;
continue; }
case 1: {
this.state = 8;
continue; }
case 2: {
this.state = 10;
continue; }
case 3: {
this.state = 12;
continue; }
case 4: {
this.state = 14;
continue; }
}
if (true) break;

case 6:
this.state = 15;
parent.mostCurrent._activity.AddView((android.view.View)(_imgstar.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),parent.mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (12),parent.mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (9),parent.mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (9),parent.mostCurrent.activityBA));
 if (true) break;

case 8:
this.state = 15;
parent.mostCurrent._activity.AddView((android.view.View)(_imgstar.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (75),parent.mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (19),parent.mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),parent.mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),parent.mostCurrent.activityBA));
 if (true) break;

case 10:
this.state = 15;
parent.mostCurrent._activity.AddView((android.view.View)(_imgstar.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25),parent.mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),parent.mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),parent.mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),parent.mostCurrent.activityBA));
 if (true) break;

case 12:
this.state = 15;
parent.mostCurrent._activity.AddView((android.view.View)(_imgstar.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),parent.mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (13),parent.mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),parent.mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),parent.mostCurrent.activityBA));
 if (true) break;

case 14:
this.state = 15;
// The fifth star's left edge is 100%x minus 10%y. With a width of 3%y, its right edge sits 7%y
// from the screen edge.
parent.mostCurrent._activity.AddView((android.view.View)(_imgstar.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),parent.mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),parent.mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),parent.mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),parent.mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),parent.mostCurrent.activityBA));
 if (true) break;

// Fades the current star in over 400 ms and waits the same time, so the five stars appear one
// after another over 2000 ms.
case 15:
this.state = 26;
_imgstar.SetVisibleAnimated((int) (400),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.Sleep(parent.mostCurrent.activityBA,this,(int) (400));
this.state = 27;
return;
case 27:
this.state = 26;
 if (true) break;

// Adds the single-line credit label at 92%y, 16dip in from each side. It is sized by
// mycodes._textsize and then made 3 units smaller.
case 16:
this.state = 17;
_lblco = new anywheresoftware.b4a.objects.LabelWrapper();
mycodes._createlbl(parent.mostCurrent.activityBA,_lblco,"",starter._fontyekann,(int) (Double.parseDouble("16")),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_lblco.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._activity.AddView((android.view.View)(_lblco.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (92),parent.mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),parent.mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32))),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4),parent.mostCurrent.activityBA));
_lblco.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
mycodes._textsize(parent.mostCurrent.activityBA,_lblco,"محصولی از شرکت نمونه");
_lblco.setTextSize((float) (_lblco.getTextSize()-3));
_lblco.SetVisibleAnimated((int) (300),anywheresoftware.b4a.keywords.Common.True);
_progress = new anywheresoftware.b4a.objects.ProgressBarWrapper();
_progress.Initialize(parent.mostCurrent.activityBA,"");
_progress.setIndeterminate(anywheresoftware.b4a.keywords.Common.True);
// A 40dip indeterminate spinner centred horizontally, with its bottom 8dip above 90%y.
parent.mostCurrent._activity.AddView((android.view.View)(_progress.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),parent.mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (90),parent.mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
anywheresoftware.b4a.keywords.Common.Sleep(parent.mostCurrent.activityBA,this,(int) (700));
this.state = 28;
return;
case 28:
this.state = 17;
if (true) break;

// Online leads to the version query. Offline leads to a non-cancelable mtrOffline dialog, whose
// buttons are handled by _mtroffline_buttonpressed.
case 17:
this.state = 22;
if (mycodes._checkconnection(parent.mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 19;
}else {
this.state = 21;
}if (true) break;

case 19:
this.state = 22;
_checkupdate();
 if (true) break;

case 21:
this.state = 22;
parent.mostCurrent._mtr.Initialize(parent.mostCurrent.activityBA,"mtrOffline");
parent.mostCurrent._mtr.Cancelable(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._mtr.Content(BA.ObjectToCharSequence(mycodes._farsifont(parent.mostCurrent.activityBA,"اتصال به اینترنت نیاز است!","Center").getObject()));
parent.mostCurrent._mtr.PositiveText(BA.ObjectToCharSequence(mycodes._farsifont(parent.mostCurrent.activityBA,"بررسی اتصال","Center").getObject()));
parent.mostCurrent._mtr.NeutralText(BA.ObjectToCharSequence(mycodes._farsifont(parent.mostCurrent.activityBA,"خروج","Center").getObject()));
parent.mostCurrent._mtr.Show();
 if (true) break;

case 22:
this.state = -1;
if (true) break;

            }
        }
    
}
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Handles the onNext event for the rtCheckUpdate request by running its resumable sub.
 */
public static void  _rtcheckupdate_onnext() throws Exception{
ResumableSub_rtCheckUpdate_onNext rsub = new ResumableSub_rtCheckUpdate_onNext(null);
rsub.resume(processBA, null);
}

/**
 * Parses the version response and chooses the update message, the token refresh or actmain. Any
 * exception from state 3 through the branches moves to state 17, a retry dialog, because
 * catchState is 17 there.
 */
public static class ResumableSub_rtCheckUpdate_onNext extends BA.ResumableSub {
    public ResumableSub_rtCheckUpdate_onNext(com.torderia.children.main parent) {
this.parent = parent;
    }
    com.torderia.children.main parent;
    JavaObject _jo = null;
    String _strparser = "";
    JSONParser _parser = null;
    Map _mapdata = null;
    Map _mapdata1 = null;
    Map _mapdata2 = null;
    int _intversion = 0;
    MaterialDialogWrapper _dialog = null;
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
if (true) break;

// From here until state 17 resets it, an exception sets state to 17 and records the exception
// instead of throwing.
case 1:
this.state = 24;
this.catchState = 17;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 17;
_jo = new JavaObject();
// The sender is the response. Its body is read as one JSON string.
_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), Common.Sender(parent.mostCurrent.activityBA));
_strparser = BA.ObjectToString(_jo.RunMethodJO("body",(Object[]) Common.Null).RunMethod("string",(Object[]) Common.Null));
_parser = new JSONParser();
_parser.Initialize(_strparser);
_mapdata = new Map();
_mapdata = _parser.NextObject();
_mapdata1 = new Map();
// The response is read as data.GetVersion. The three Map wrappers walk that nesting one level at a
// time.
_mapdata1 = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _mapdata.Get("data"));
_mapdata2 = new Map();
_mapdata2 = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _mapdata1.Get("GetVersion"));
// Both links are stored in static fields for use after this handler returns.
main._linklanding = BA.ObjectToString(_mapdata2.Get("landing"));
main._linkdidar = BA.ObjectToString(_mapdata2.Get("didar_url"));
_intversion = (int) (BA.ObjectToNumber(_mapdata2.Get("version")));
if (true) break;

case 4:
// a newer version on the server shows the update message instead of continuing
this.state = 15;
// Example: server version 12 against an installed versionCode of 12 or 13 continues normally,
// while server version 13 against installed 12 shows the update message.
if (_intversion<=B4AApplication.getVersionCode()) { 
this.state = 6;
}else {
this.state = 14;
}if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 12;
// The access file decides between refreshing the stored token and opening actmain directly.
// _refreshtoken_onnext deletes that file when the refresh fails.
if (File.Exists(File.getDirInternal(),"access")) { 
this.state = 9;
}else {
this.state = 11;
}if (true) break;

case 9:
this.state = 12;
_refreshtoken();
 if (true) break;

case 11:
this.state = 12;
Common.StartActivity(main.processBA,actmain.getObject());
parent.mostCurrent._activity.Finish();
 if (true) break;

case 12:
this.state = 15;
if (true) break;

case 14:
this.state = 15;
_createmsg(_mapdata2);
 if (true) break;

case 15:
this.state = 24;
 if (true) break;

// Error path: catchState is reset to 0, so an exception here is thrown. It hides any progress
// dialog, logs the last exception and waits for a button on the loginError dialog.
case 17:
this.state = 18;
this.catchState = 0;
Common.ProgressDialogHide();
Common.LogImpl("7655386",BA.ObjectToString(Common.LastException(parent.mostCurrent.activityBA)),0);
parent.mostCurrent._mtr.Initialize(parent.mostCurrent.activityBA,"loginError");
parent.mostCurrent._mtr.Cancelable(Common.False);
parent.mostCurrent._mtr.Content(BA.ObjectToCharSequence(mycodes._farsifont(parent.mostCurrent.activityBA,"خطا در برقراری ارتباط با سرور!","Center").getObject()));
parent.mostCurrent._mtr.PositiveText(BA.ObjectToCharSequence(mycodes._farsifont(parent.mostCurrent.activityBA,"تلاش مجدد","Center").getObject()));
parent.mostCurrent._mtr.NeutralText(BA.ObjectToCharSequence(mycodes._farsifont(parent.mostCurrent.activityBA,"خروج","Center").getObject()));
parent.mostCurrent._mtr.Show();
// WaitFor resumes at state 25 with result[0] as the dialog and result[1] as the action string.
Common.WaitFor("loginerror_buttonpressed", main.processBA, this, null);
this.state = 25;
return;
case 25:
this.state = 18;
_dialog = (MaterialDialogWrapper) result[0];
_action = (String) result[1];
if (true) break;

case 18:
this.state = 23;
// Neutral exits the activity and positive retries the version query. Any other action ends the
// machine without doing either.
switch (BA.switchObjectToInt(_action,MaterialDialogWrapper.ACTION_NEUTRAL,MaterialDialogWrapper.ACTION_POSITIVE)) {
case 0: {
this.state = 20;
continue; }
case 1: {
this.state = 22;
continue; }
}
if (true) break;

case 20:
this.state = 23;
parent.mostCurrent._activity.Finish();
 if (true) break;

case 22:
this.state = 23;
_checkupdate();
 if (true) break;

case 23:
this.state = 24;
 if (true) break;

case 24:
this.state = -1;
this.catchState = 0;
if (true) break;

}
        } catch (Exception e) {
            // Outside the guarded states the exception propagates. Inside them the machine jumps
            // to the catch state and records the exception for LastException in state 17.
            if (catchState == 0)
                throw e;
            state = catchState;
            main.processBA.setLastException(e);
        }
    }
}
}
/**
 * Handles a successful RefreshToken response. A true status saves the returned data through
 * mycodes._savemaindata. A false status, or any exception while parsing or saving, deletes the
 * access file, restarts the shared builder without cache or cookies and clears the user image.
 * Both paths then open actmain and finish this activity.
 */
public static String  _refreshtoken_onnext() throws Exception{
try {
JavaObject _jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), Common.Sender(mostCurrent.activityBA));
String _strparser = BA.ObjectToString(_jo.RunMethodJO("body",(Object[]) Common.Null).RunMethod("string",(Object[]) Common.Null));
JSONParser _parser = new JSONParser();
_parser.Initialize(_strparser);
Map _mapdata = _parser.NextObject();
Map _mapdata1 = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _mapdata.Get("data"));
Map _mapdata2 = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _mapdata1.Get("RefreshToken"));
// Only a Boolean true status counts as success. A string "true" or any other value takes the reset
// branch.
if (_mapdata2.Get("status").equals(true)) {
mycodes._savemaindata(mostCurrent.activityBA,_mapdata2);
}else {
// token rejected: forget the stored token and reset the API client
File.Delete(File.getDirInternal(),"access");
// The shared builder is reinitialised with the API base URL, and cache and cookies are turned off.
starter._builder.Initialize(processBA);
starter._builder.baseUrl(starter._urlforapi);
starter._builder.addCache(false);
starter._builder.addCookie(false);
starter._imguser = "";
}
} catch (Exception e) {
processBA.setLastException(e);
File.Delete(File.getDirInternal(),"access");
starter._builder.Initialize(processBA);
starter._builder.baseUrl(starter._urlforapi);
starter._builder.addCache(false);
starter._builder.addCookie(false);
starter._imguser = "";
Common.LogImpl("7458774",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
}
// Runs on every path, so after a refresh attempt the user always lands in actmain.
Common.StartActivity(processBA,actmain.getObject());
mostCurrent._activity.Finish();
return "";
}
/**
 * Handles a failed rtCheckUpdate request: it logs the sender, hides any progress dialog and offers
 * to exit or retry the version query.
 */
public static void  _rtcheckupdate_onerror() throws Exception{
ResumableSub_rtCheckUpdate_onError rsub = new ResumableSub_rtCheckUpdate_onError(null);
rsub.resume(processBA, null);
}

/**
 * Two-step machine. State 0 shows the dialog and waits. State 7 reads the dialog and action, and
 * state 1 branches: neutral finishes, positive calls _checkupdate again.
 */
public static class ResumableSub_rtCheckUpdate_onError extends BA.ResumableSub {
    public ResumableSub_rtCheckUpdate_onError(com.torderia.children.main parent) {
this.parent = parent;
    }
    com.torderia.children.main parent;
    MaterialDialogWrapper _dialog = null;
    String _action = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
Common.LogImpl("7589825","ErrorloginUser: "+BA.ObjectToString(Common.Sender(parent.mostCurrent.activityBA)),0);
Common.ProgressDialogHide();
parent.mostCurrent._mtr.Initialize(parent.mostCurrent.activityBA,"loginError");
parent.mostCurrent._mtr.Cancelable(Common.False);
parent.mostCurrent._mtr.Content(BA.ObjectToCharSequence(mycodes._farsifont(parent.mostCurrent.activityBA,"خطا در برقراری ارتباط با سرور!","Center").getObject()));
parent.mostCurrent._mtr.PositiveText(BA.ObjectToCharSequence(mycodes._farsifont(parent.mostCurrent.activityBA,"تلاش مجدد","Center").getObject()));
parent.mostCurrent._mtr.NeutralText(BA.ObjectToCharSequence(mycodes._farsifont(parent.mostCurrent.activityBA,"خروج","Center").getObject()));
parent.mostCurrent._mtr.Show();
Common.WaitFor("loginerror_buttonpressed", main.processBA, this, null);
this.state = 7;
return;
case 7:
this.state = 1;
_dialog = (MaterialDialogWrapper) result[0];
_action = (String) result[1];
if (true) break;

case 1:
this.state = 6;
switch (BA.switchObjectToInt(_action,MaterialDialogWrapper.ACTION_NEUTRAL,MaterialDialogWrapper.ACTION_POSITIVE)) {
case 0: {
this.state = 3;
continue; }
case 1: {
this.state = 5;
continue; }
}
if (true) break;

case 3:
this.state = 6;
parent.mostCurrent._activity.Finish();
 if (true) break;

case 5:
this.state = 6;
_checkupdate();
 if (true) break;

case 6:
this.state = -1;
if (true) break;

}
}
}
}
/**
 * Handles a failed RefreshToken request. It shows the same loginError dialog, but retry calls
 * _refreshtoken instead of _checkupdate.
 */
public static void  _refreshtoken_onerror() throws Exception{
ResumableSub_RefreshToken_onError rsub = new ResumableSub_RefreshToken_onError(null);
rsub.resume(processBA, null);
}

public static class ResumableSub_RefreshToken_onError extends BA.ResumableSub {
    public ResumableSub_RefreshToken_onError(com.torderia.children.main parent) {
this.parent = parent;
    }
    com.torderia.children.main parent;
    MaterialDialogWrapper _dialog = null;
    String _action = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
Common.LogImpl("7393217","ErrorRefreshToken: "+BA.ObjectToString(Common.Sender(parent.mostCurrent.activityBA)),0);
Common.ProgressDialogHide();
parent.mostCurrent._mtr.Initialize(parent.mostCurrent.activityBA,"loginError");
parent.mostCurrent._mtr.Cancelable(Common.False);
parent.mostCurrent._mtr.Content(BA.ObjectToCharSequence(mycodes._farsifont(parent.mostCurrent.activityBA,"خطا در برقراری ارتباط با سرور!","Center").getObject()));
parent.mostCurrent._mtr.PositiveText(BA.ObjectToCharSequence(mycodes._farsifont(parent.mostCurrent.activityBA,"تلاش مجدد","Center").getObject()));
parent.mostCurrent._mtr.NeutralText(BA.ObjectToCharSequence(mycodes._farsifont(parent.mostCurrent.activityBA,"خروج","Center").getObject()));
parent.mostCurrent._mtr.Show();
Common.WaitFor("loginerror_buttonpressed", main.processBA, this, null);
this.state = 7;
return;
case 7:
this.state = 1;
_dialog = (MaterialDialogWrapper) result[0];
_action = (String) result[1];
if (true) break;

case 1:
this.state = 6;
// As in the other error subs, an action that is neither neutral nor positive simply ends the
// machine.
switch (BA.switchObjectToInt(_action,MaterialDialogWrapper.ACTION_NEUTRAL,MaterialDialogWrapper.ACTION_POSITIVE)) {
case 0: {
this.state = 3;
continue; }
case 1: {
this.state = 5;
continue; }
}
if (true) break;

case 3:
this.state = 6;
parent.mostCurrent._activity.Finish();
 if (true) break;

case 5:
this.state = 6;
_refreshtoken();
 if (true) break;

case 6:
this.state = -1;
if (true) break;

}
}
}
}
public static void  _loginerror_buttonpressed(de.amberhome.materialdialogs.MaterialDialogWrapper _dialog,String _action) throws Exception{
}
/**
 * Handles the second button of the update message, using the tag set in _createmsg. "exit"
 * finishes the activity. "allow" continues as for a current version: token refresh if the access
 * file exists, otherwise actmain. The overlay is then faded out over 300 ms whatever the tag.
 */
public static String  _btncancelmsg_click() throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _sender = null;
_sender = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_sender = (anywheresoftware.b4a.objects.ConcreteViewWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA))));
switch (BA.switchObjectToInt(_sender.getTag(),(Object)("exit"),(Object)("allow"))) {
case 0: {
mostCurrent._activity.Finish();
 break; }
case 1: {
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"access")) { 
_refreshtoken();
}else {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._actmain.getObject()));
mostCurrent._activity.Finish();
 };
 break; }
}
;
mostCurrent._pnlbackmsg.SetVisibleAnimated((int) (300),anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Opens the "file" value stored in the download button's tag with an ACTION_VIEW intent, then
 * finishes this activity.
 */
public static String  _btnmsg_click() throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _sender = null;
anywheresoftware.b4a.objects.IntentWrapper _intent1 = null;
_sender = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_sender = (anywheresoftware.b4a.objects.ConcreteViewWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA))));
_intent1 = new anywheresoftware.b4a.objects.IntentWrapper();
_intent1.Initialize(_intent1.ACTION_VIEW,BA.ObjectToString(_sender.getTag()));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_intent1.getObject()));
mostCurrent._activity.Finish();
return "";
}
/**
 * Posts a GraphQL query for GetVersion to /graphql on a Retrofit built from the shared builder,
 * tagged rtCheckUpdate. The fields requested include those read by rtCheckUpdate_onNext and
 * _createmsg: version, landing, didar_url, title, history, file and force.
 */
public static String  _checkupdate() throws Exception{
Retrofit _rt = null;
Map _q = null;
_rt = new Retrofit();
_rt.Initialize(processBA,starter._builder);
_q = new Map();
_q = Common.createMap(new Object[]{"query","{\n\tGetVersion{\n    title\n\thistory\n    force\n    file\n    version\n\tlanding\n\tdidar_url\n  }\n}"});
graphql._post(mostCurrent.activityBA,_rt,_q,"/graphql","rtCheckUpdate");
return "";
}
/**
 * Builds the update message inside the overlay: title from "title", body from "history", and a
 * download button plus a later-or-exit button. Heights are fixed up after the body is measured.
 * For example, a 100dip body gives buttons at 196dip, an inner panel of 252dip and an outer panel
 * of 258dip, centred at 50%y.
 */
public static String  _createmsg(Map _mapdata2) throws Exception{
ColorDrawable _cd = null;
PanelWrapper _pnl = null;
PanelWrapper _pnlm = null;
ImageViewWrapper _imgstarmsg = null;
LabelWrapper _lblcapt = null;
LabelWrapper _lblmsgmsg = null;
ColorDrawable _cdbtn = null;
PanelWrapper _pnldida = null;
PanelWrapper _pnlbtnmsg = null;
LabelWrapper _lblbtnmsg = null;
LabelWrapper _lblbtncancelmsg = null;
// Clears any earlier message, so a retry does not stack a second panel.
mostCurrent._pnlbackmsg.RemoveAllViews();
// grey outer panel with a white panel inside; the 6dip gap acts as a bottom shadow
_cd = new ColorDrawable();
_cd.Initialize((int) (0xffe6e6e6),Common.DipToCurrent(16));
_pnl = new PanelWrapper();
_pnl.Initialize(mostCurrent.activityBA,"");
_pnl.setBackground(_cd.getObject());
mostCurrent._pnlbackmsg.AddView((View)(_pnl.getObject()),Common.PerXToCurrent(10.0F,mostCurrent.activityBA),Common.PerYToCurrent(50.0F,mostCurrent.activityBA)-Common.DipToCurrent(120),Common.PerXToCurrent(80.0F,mostCurrent.activityBA),Common.DipToCurrent(240));
_cd.Initialize(Colors.White,Common.DipToCurrent(16));
_pnlm = new PanelWrapper();
_pnlm.Initialize(mostCurrent.activityBA,"");
_pnlm.setBackground(_cd.getObject());
// The inner panel is 6dip shorter than the outer one, so a grey strip shows along the bottom.
_pnl.AddView((View)(_pnlm.getObject()),0,0,_pnl.getWidth(),_pnl.getHeight()-Common.DipToCurrent(6));
_imgstarmsg = new ImageViewWrapper();
_imgstarmsg.Initialize(mostCurrent.activityBA,"");
_imgstarmsg.setGravity(Gravity.FILL);
_imgstarmsg.setBitmap(Common.LoadBitmap(File.getDirAssets(),"stars-msg.png").getObject());
// The 128×60dip star image is centred on the panel and rises 35dip above its top edge.
mostCurrent._pnlbackmsg.AddView((View)(_imgstarmsg.getObject()),(int) (_pnl.getLeft()+_pnl.getWidth()/2.0-Common.DipToCurrent(64)),_pnl.getTop()-Common.DipToCurrent(35),Common.DipToCurrent(128),Common.DipToCurrent(60));
_lblcapt = new LabelWrapper();
mycodes._createlbl(mostCurrent.activityBA,_lblcapt,"",starter._font,22,starter._colordarkgreen,Gravity.CENTER);
_lblcapt.setText(BA.ObjectToCharSequence(_mapdata2.Get("title")));
_pnlm.AddView((View)(_lblcapt.getObject()),Common.DipToCurrent(16),Common.DipToCurrent(32),_pnlm.getWidth()-Common.DipToCurrent(32),Common.DipToCurrent(40));
_lblmsgmsg = new LabelWrapper();
mycodes._createlbl(mostCurrent.activityBA,_lblmsgmsg,"",starter._fontyekann,15,Colors.Black,Gravity.CENTER_VERTICAL+Gravity.RIGHT);
_lblmsgmsg.setText(BA.ObjectToCharSequence(_mapdata2.Get("history")));
_pnlm.AddView((View)(_lblmsgmsg.getObject()),Common.DipToCurrent(16),Common.DipToCurrent(80),_pnlm.getWidth()-Common.DipToCurrent(32),Common.DipToCurrent(80));
// The body label takes the measured height of its text at its current width, with a floor of 40dip
// on the next line.
_lblmsgmsg.setHeight(new StringUtils().MeasureMultilineTextHeight(_lblmsgmsg.getObject(),BA.ObjectToCharSequence(_lblmsgmsg.getText())));
if (_lblmsgmsg.getHeight()<Common.DipToCurrent(40)) { 
_lblmsgmsg.setHeight(Common.DipToCurrent(40));};
// download button: coloured base panel with a darker face panel on top
_cdbtn = new ColorDrawable();
_cdbtn.Initialize((int) (0xff00646d),Common.DipToCurrent(16));
_pnldida = new PanelWrapper();
_pnldida.Initialize(mostCurrent.activityBA,"");
_pnldida.setBackground(_cdbtn.getObject());
// The download button sits 16dip below the body at the left, with a width of half the inner panel
// minus 32dip.
_pnlm.AddView((View)(_pnldida.getObject()),Common.DipToCurrent(24),_lblmsgmsg.getTop()+_lblmsgmsg.getHeight()+Common.DipToCurrent(16),(int) (_pnlm.getWidth()/2.0-Common.DipToCurrent(32)),Common.DipToCurrent(40));
_cdbtn.Initialize(starter._colordarkgreen,Common.DipToCurrent(16));
_pnlbtnmsg = new PanelWrapper();
_pnlbtnmsg.Initialize(mostCurrent.activityBA,"");
_pnlbtnmsg.setBackground(_cdbtn.getObject());
_pnldida.AddView((View)(_pnlbtnmsg.getObject()),0,0,_pnldida.getWidth(),_pnldida.getHeight()-Common.DipToCurrent(6));
_lblbtnmsg = new LabelWrapper();
mycodes._createlbl(mostCurrent.activityBA,_lblbtnmsg,"BtnMsg",starter._font,22,Colors.White,Gravity.CENTER);
// The tag carries the download address that _btnmsg_click opens.
_lblbtnmsg.setTag(_mapdata2.Get("file"));
_pnlbtnmsg.AddView((View)(_lblbtnmsg.getObject()),0,0,_pnlbtnmsg.getWidth(),_pnlbtnmsg.getHeight());
_lblbtnmsg.setText(BA.ObjectToCharSequence("دریافت"));
_lblbtncancelmsg = new LabelWrapper();
mycodes._createlbl(mostCurrent.activityBA,_lblbtncancelmsg,"BtnCancelMsg",starter._font,22,Colors.ARGB(255,153,153,153),Gravity.CENTER);
// The cancel label fills the right half at the same top, width and height as the download button.
_pnlm.AddView((View)(_lblbtncancelmsg.getObject()),(int) (_pnlm.getWidth()/2.0+Common.DipToCurrent(8)),_pnldida.getTop(),_pnldida.getWidth(),_pnldida.getHeight());
// a forced update only offers to exit
if (_mapdata2.Get("force").equals(true)) { 
_lblbtncancelmsg.setText(BA.ObjectToCharSequence("خروج"));
// The "exit" and "allow" tags are what _btncancelmsg_click switches on. Only a Boolean true force
// value selects exit.
_lblbtncancelmsg.setTag("exit");
 }else {
_lblbtncancelmsg.setText(BA.ObjectToCharSequence("بعداً"));
_lblbtncancelmsg.setTag("allow");
 };
// Final sizes: 16dip of space under the buttons, and the outer panel 6dip taller than the inner
// one.
_pnlm.setHeight(_pnldida.getTop()+_pnldida.getHeight()+Common.DipToCurrent(16));
_pnl.setHeight(_pnlm.getHeight()+Common.DipToCurrent(6));
// The outer panel is recentred vertically from its new height, and the star image is moved to stay
// 35dip above it.
_pnl.setTop((int) (Common.PerYToCurrent(50.0F,mostCurrent.activityBA)-_pnl.getHeight()/2.0));
_imgstarmsg.setTop(_pnl.getTop()-Common.DipToCurrent(35));
mostCurrent._pnlbackmsg.SetVisibleAnimated(300,true);
return "";
}
/**
 * On SDK levels above 9, reads the SDK level and installs a permit-all StrictMode thread policy
 * through reflection, so StrictMode raises no violations for network or disk calls on the calling
 * thread.
 */
public static String  _disablestrictmode() throws Exception{
JavaObject _jo = null;
JavaObject _policy = null;
_jo = new JavaObject();
_jo.InitializeStatic("android.os.Build.VERSION");
if (BA.ObjectToNumber(_jo.GetField("SDK_INT"))>9) { 
_policy = new JavaObject();
_policy = (JavaObject) (new JavaObject().InitializeNewInstance("android.os.StrictMode.ThreadPolicy.Builder",(Object[])(anywheresoftware.b4a.keywords.Common.Null)).RunMethodJO("permitAll",(Object[])(anywheresoftware.b4a.keywords.Common.Null)).RunMethodJO("build",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
_jo.InitializeStatic("android.os.StrictMode");
_jo.RunMethod("setThreadPolicy",new Object[]{_policy.getObject()});
 };
return "";
}
/**
 * Creates the per-instance dialog builder and overlay panel. It runs through the globals event
 * before activity_create on every creation.
 */
public static String  _globals() throws Exception{
mostCurrent._mtr = new de.amberhome.materialdialogs.MaterialDialogBuilderWrapper();
mostCurrent._pnlbackmsg = new anywheresoftware.b4a.objects.PanelWrapper();
return "";
}
/**
 * Positive re-checks the connection and either posts the version query or shows the same offline
 * dialog again. Neutral finishes the activity, and any other action does nothing.
 */
public static String  _mtroffline_buttonpressed(de.amberhome.materialdialogs.MaterialDialogWrapper _dialog,String _action) throws Exception{
switch (BA.switchObjectToInt(_action,MaterialDialogBuilderWrapper.ACTION_POSITIVE,MaterialDialogBuilderWrapper.ACTION_NEUTRAL)) {
case 0: {
if (mycodes._checkconnection(mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.True) { 
_checkupdate();
 }else {
mostCurrent._mtr.Initialize(mostCurrent.activityBA,"mtrOffline");
mostCurrent._mtr.Cancelable(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._mtr.Content(BA.ObjectToCharSequence(mycodes._farsifont(mostCurrent.activityBA,"اتصال به اینترنت نیاز است!","Center").getObject()));
mostCurrent._mtr.PositiveText(BA.ObjectToCharSequence(mycodes._farsifont(mostCurrent.activityBA,"بررسی اتصال","Center").getObject()));
mostCurrent._mtr.NeutralText(BA.ObjectToCharSequence(mycodes._farsifont(mostCurrent.activityBA,"خروج","Center").getObject()));
mostCurrent._mtr.Show();
 };
 break; }
case 1: {
mostCurrent._activity.Finish();
 break; }
}
;
return "";
}
public static String  _pnlbackmsg_click() throws Exception{
return "";
}
/**
 * Runs every module's _process_globals once per process. The flag is set before the calls, so a
 * failure is not retried, and any exception is rethrown wrapped in a RuntimeException.
 */
public static void initializeProcessGlobals() {
    if (!processGlobalsRun) {
        processGlobalsRun = true;
        try {
            dateutils._process_globals();
            _process_globals();
            actayashow._process_globals();
            actdownload._process_globals();
            actgallery._process_globals();
            acthelp._process_globals();
            actintro._process_globals();
            actlogin._process_globals();
            actmain._process_globals();
            actnotif._process_globals();
            actpay._process_globals();
            actprofile._process_globals();
            actsooreh._process_globals();
            actsupport._process_globals();
            geral._process_globals();
            graphql._process_globals();
            mycodes._process_globals();
            srcextract._process_globals();
            srclike._process_globals();
            srdownload._process_globals();
            starter._process_globals();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
public static String  _process_globals() throws Exception{
_linklanding = "";
_linkdidar = "";
return "";
}
/**
 * Sets request headers through mycodes._setheader, then posts the RefreshToken mutation, asking
 * for access_token, status and avatar. The result goes to the RefreshToken onNext and onError
 * handlers.
 */
public static String  _refreshtoken() throws Exception{
Retrofit _rt = null;
Map _q = null;
mycodes._setheader(mostCurrent.activityBA);
_rt = new Retrofit();
_rt.Initialize(processBA,starter._builder);
_q = new Map();
_q = Common.createMap(new Object[]{"query","\n\t\t\tmutation  {\n\t\t\t  RefreshToken {\n\t\t\t    access_token\n\t\t\t    status\n\t\t\t\tavatar\n\t\t\t  }\n\t\t\t}\n\t\t"});
graphql._post(mostCurrent.activityBA,_rt,_q,"/graphql","RefreshToken");
return "";
}
}
