/*
 * Shows one lesson page: it asks a GraphQL endpoint for the sessions of the lesson named in the
 * starting intent, sorts the returned sessions by activity type into a sound clip, a celebration
 * item and a three-column grid, and draws the screen from them. The Android lifecycle methods at
 * the top create a process-wide BA runtime and a per-window BA, then forward lifecycle, key, menu
 * and permission callbacks as named events to the static underscore handlers further down. Those
 * handlers share state through mostCurrent and static fields, so they assume the instance that
 * raised the event is still current. The main path is activity_create, createpage, getdata, then
 * rtgetdata_onnext and createdata, with the error dialog offering a retry through getdata or an
 * exit.
 */
package com.torderia.children;

import aghajari.retrofit.Retrofit;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.audio.MediaPlayerStreamWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.SeekBarWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.randomaccessfile.RandomAccessFile;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

import com.zoomkade.video.player.PHD_StandardVideoPlayer;

import de.amberhome.materialdialogs.MaterialDialogBuilderWrapper;
import de.amberhome.materialdialogs.MaterialDialogWrapper;
import de.amberhome.objects.CardViewWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import wir.hitex.recycler.Hitex_LayoutView;

/**
 * Only one instance is meant to be live at a time: onCreate finishes the instance remembered in
 * previousOne, and every static handler below reaches views and lists through mostCurrent rather
 * than through this.
 */
public class actsooreh extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause unless dontPause is set; the static
	 * event handlers dereference it without a null check, so they must only be raised while an
	 * instance is current.
	 */
	public static actsooreh mostCurrent;
	/**
	 * afterFirstLayout stops WaitForLayout from running the deferred setup twice for one onCreate;
	 * isFirst stays true only until the first activity_create event of the process has been
	 * raised, and that value is passed to the handler as its first-time flag.
	 */
	static boolean afterFirstLayout;
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    public static WeakReference<Activity> previousOne;
    public static boolean dontPause;
    /**
     * Both flags are looked up lazily on the first key event and then cached; null means the
     * lookup has not happened yet, so a handler added at runtime would not be noticed afterwards.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		// processBA is static, so it is created only by the first onCreate in the process; a later
		// onCreate skips this block and instead finishes an older instance still held in
		// previousOne, unless that instance is this one.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.torderia.children", "com.torderia.children.actsooreh");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (actsooreh).");
				p.finish();
			}
		}
        // The runtime is marked paused here and unpaused only in afterFirstLayout, so events do
        // not reach the handlers before the views and the activity BA exist.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	// requestFeature must run before setContentView, which is why this step sits ahead of
        	// installing the layout below.
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        // Clears the link to the previous window's BA so nothing resolves to it while the new
        // activity BA is still being built in afterFirstLayout.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // Only when startFromActivity returns true is the first layout check posted here, 5 ms
        // later; the same WaitForLayout instance is also handed to that call.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a non-zero width, then runs the deferred setup
	 * once; it stops quietly if the setup already ran or no instance is current, for example after
	 * a pause.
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
			// Pins the root layout's parameters to the size measured on the first layout, so the
			// percent-based positions computed later refer to that size.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the activity BA bound to the root layout, raises the shell events when shell mode is
	 * active, initialises process and activity globals, then raises activity_create and
	 * activity_resume in that order. The guard at the top drops a call for an instance that is no
	 * longer current.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.torderia.children", "com.torderia.children.actsooreh");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resetting the id counter means view ids assigned through ViewWrapper start again from
        // zero for this window.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst) 
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.torderia.children.actsooreh", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals come from the main class first, then this page's globals, because
        // _globals creates the wrappers that activity_create and createpage fill in.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (actsooreh) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared right after the first create so any later instance reports firsttime as false.
		isFirst = false;
		// Re-checked because the activity_create handler can start other activities or finish this
		// one, which can make another instance current or clear mostCurrent; in that case the
		// resume event is not raised from here.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (actsooreh) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Asks the platform to rebuild the options menu by reflection, so menu items added during
        // activity_create are shown; a failure is only printed and does not stop the resume.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	/**
	 * Collects menu items before the platform asks for the menu; the list is created on first use,
	 * so a page that never adds items keeps it null and onCreateOptionsMenu then returns false.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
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
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);			
			if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // The value 1 is passed to setShowAsAction by reflection only for items
				        // marked addToBar; other items stay in the overflow menu.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	 @Override
	public boolean onOptionsItemSelected(android.view.MenuItem item) {
        // This item id is the one the code handles as the action-bar home button: it raises
        // activity_actionbarhomeclick and consumes the click, while every other id falls to the
        // platform default.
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
         * The focus change is forwarded only when the page defines activity_windowfocuschanged, so
         * pages without that handler pay no event cost.
         */
        public void onWindowFocusChanged(boolean hasFocus) {
       	 super.onWindowFocusChanged(hasFocus);
       	 if (processBA.subExists("activity_windowfocuschanged"))
       		 processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
        }
    	/**
    	 * Holds the lowercased event name at construction; a click raises that name plus _click
    	 * with the item title as the sender and always reports the click as consumed.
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
		return actsooreh.class;
	}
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
				if (new HandleKeyDelayed().runDirectly(keyCode))
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Runs the activity_keypress handler either later from the queue through run, or inline
	 * through runDirectly, sharing one rule for the result.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			// A null or true result means the page consumed the key. A false result for the back
			// key finishes the activity here, because the deferred path already told the platform
			// the key was consumed and its default back handling will not run; for other keys
			// false is passed on.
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
		@Override
		public void onNewIntent(android.content.Intent intent) {
            super.onNewIntent(intent);
			// Replacing the stored intent means later calls to GetStartingIntent see the new
			// extras rather than the ones the activity was first started with.
			this.setIntent(intent);
            processBA.runHook("onnewintent", this, new Object[] {intent});
		}
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null || this != mostCurrent)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (actsooreh) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (actsooreh) Pause event (activity is not paused). **");
        if (mostCurrent != null)
		    processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only an instance that is not finishing is remembered, so the next onCreate can finish it
        // and keep a single live window.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Dropping the weak reference here stops a destroyed instance from being finished again by
		// a later onCreate.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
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
     * Keeps the activity only weakly and raises activity_resume only if that same activity is
     * still current when the message runs, so a resume queued before a quick pause or a newer
     * instance is dropped.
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
            BA.LogInfo("** Activity (actsooreh) Resume **");
		    if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		// Results go to the runtime first so pending intent callbacks are matched by request code;
		// the hook receives only the two codes, not the returned intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raising the globals event runs _globals, which creates fresh view and collection wrappers
	 * for this instance.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

    /**
     * Raises one activity_permissionresult event per permission, pairing its name with true when
     * the grant code is 0 and false otherwise; for example permissions A and B with codes 0 and -1
     * raise (A, true) then (B, false).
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
     * Looks up the main class of the app package by reflection and runs its process-global setup;
     * any failure, including a missing class or method, is rethrown unchecked and aborts the
     * deferred setup.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * When true at the next activity_resume, the page is rebuilt and the flag is cleared again;
 * process_globals and _globals never set it to true.
 */
public static boolean _isneedreload = false;
/**
 * Number of grid cells reported to the list, padded by _setint to a multiple of three; it can be
 * larger than listdata, and the extra cells are drawn empty.
 */
public static int _intlistdata = 0;
/**
 * True from the moment the stream reports ready until it completes, fails or the page pauses;
 * playsound_click uses it to choose between toggling pause and loading the stream again.
 */
public static boolean _isplay = false;
/**
 * Joined restriction messages of the celebration session, built in createdata and shown by the
 * celebration image when its tag is showMsg.
 */
public static String _jashnmsg = "";
public PanelWrapper _pnltop = null;
public Hitex_LayoutView _lv = null;
public IntentWrapper _inten = null;
/**
 * listall keeps the raw sessions from the last response; listdata holds the grid sessions,
 * listsound and listjashn the sound and celebration sessions, and only index 0 of the last two is
 * ever read.
 */
public List _listall = null;
public List _listdata = null;
public List _listsound = null;
public List _listjashn = null;
public ImageViewWrapper _imgplay = null;
public Timer _timer = null;
public SeekBarWrapper _seekbar = null;
public MediaPlayerStreamWrapper _mpstream = null;
public LabelWrapper _lblsubtitlesound = null;
public PanelWrapper _pnlvideo = null;
public PHD_StandardVideoPlayer _video = null;
public PanelWrapper _pnlbackmsg = null;
public dateutils _dateutils = null;
public main _main = null;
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
public actsupport _actsupport = null;
public geral _geral = null;
public graphql _graphql = null;
public mycodes _mycodes = null;
public srcextract _srcextract = null;
public srclike _srclike = null;
public srdownload _srdownload = null;
public starter _starter = null;
/**
 * The starting intent is stored before createpage because createpage, createdata and getdata read
 * its title and eduGraph_id extras through _inten.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._mycodes._dontscreen(mostCurrent.activityBA);
mostCurrent._inten = mostCurrent._activity.GetStartingIntent();
_createpage();
return "";
}
/**
 * Returns true to consume the back key. With the video overlay visible, a full-screen player is
 * shrunk, otherwise the player is released and the overlay faded out over 300 ms; with the message
 * overlay visible it is faded out. Any other case returns false, which makes HandleKeyDelayed
 * finish the activity for the back key.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK && mostCurrent._pnlvideo.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
if (mostCurrent._video.IsInitialized()) { 
if (mostCurrent._video.checkFullScreen()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._video.setToSmallScreen();
 }else {
mostCurrent._video.ReleaseAllVideos();
mostCurrent._pnlvideo.SetVisibleAnimated((int) (300),anywheresoftware.b4a.keywords.Common.False);
 };
 }else {
mostCurrent._pnlvideo.SetVisibleAnimated((int) (300),anywheresoftware.b4a.keywords.Common.False);
 };
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else if (mostCurrent._pnlbackmsg.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._pnlbackmsg.SetVisibleAnimated((int) (300),anywheresoftware.b4a.keywords.Common.False);
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else {
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
return false;
}
/**
 * Releases the video and, once a stream has been created, stops it and puts the audio controls
 * back in their idle state, matching what mpstream_complete does, so a returning user sees the
 * play icon and the subtitle again.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
if (mostCurrent._video.IsInitialized()) { 
mostCurrent._video.ReleaseAllVideos();
 };
if (mostCurrent._mpstream.IsInitialized()) { 
mostCurrent._mpstream.Stop();
_isplay = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._imgplay.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"playicon.png").getObject()));
mostCurrent._timer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._seekbar.setValue((int) (0));
mostCurrent._lblsubtitlesound.SetVisibleAnimated((int) (300),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._seekbar.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Because && binds tighter than ||, the page is rebuilt when the login status is "2", or when it
 * is "4" and the access file exists in the internal folder; for example status "2" rebuilds even
 * without the file. Setting the status to "5" afterwards stops the same rebuild on the next
 * resume, and if isneedreload is also true the page is rebuilt a second time.
 */
public static String  _activity_resume() throws Exception{
mostCurrent._mycodes._setheader(mostCurrent.activityBA);
if ((mostCurrent._starter._loginstatus).equals("2") || (mostCurrent._starter._loginstatus).equals("4") && anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"access")) { 
_createpage();
mostCurrent._starter._loginstatus = "5";
 };
if (_isneedreload) { 
_createpage();
_isneedreload = anywheresoftware.b4a.keywords.Common.False;
 };
return "";
}
/**
 * Receives user actions from the video player listener registered in setlistener, where the first
 * argument is the action code; code 6 is logged as "Done" and closes the overlay, code 3 is only
 * logged as "Pause", and any other code is logged with its number.
 */
public static String  _amir_event(String _name,Object[] _args) throws Exception{
int _i = 0;
_i = (int) (anywheresoftware.b4a.BA.ObjectToNumber(_args[(int) (0)]));
if (_i==6) { 
anywheresoftware.b4a.keywords.Common.LogImpl("725690115","Done",0);
mostCurrent._video.ReleaseAllVideos();
mostCurrent._pnlvideo.SetVisibleAnimated((int) (300),anywheresoftware.b4a.keywords.Common.False);
 }else if(_i==3) { 
anywheresoftware.b4a.keywords.Common.LogImpl("725690119","Pause",0);
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("725690121","Something happend :) "+BA.NumberToString(_i),0);
 };
return "";
}
/**
 * Both the header label and the back images created with the event name back end up here and close
 * the page.
 */
public static String  _back_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
public static String  _btncancelmsg_click() throws Exception{
mostCurrent._pnlbackmsg.SetVisibleAnimated((int) (300),anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * The sender is the accept label from createmsg, whose tag holds the action. "buy" sets the buy
 * flag on actmain and opens actintro; "login" opens actlogin and sets the login status to "2",
 * which makes activity_resume rebuild this page on return; "msg" matches no case and only hides
 * the overlay.
 */
public static String  _btnmsg_click() throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _btn = null;
_btn = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_btn = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
mostCurrent._pnlbackmsg.SetVisibleAnimated((int) (300),anywheresoftware.b4a.keywords.Common.False);
switch (BA.switchObjectToInt(_btn.getTag(),(Object)("buy"),(Object)("login"))) {
case 0: {
mostCurrent._actmain._isbuy = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._actintro.getObject()));
 break; }
case 1: {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._actlogin.getObject()));
mostCurrent._starter._loginstatus = "2";
 break; }
}
;
return "";
}
/**
 * Builds the three-column grid with its header and footer once the session lists are filled. It
 * needs at least one sound session and one celebration session, since index 0 of both lists is
 * read without a size check. It ends by showing the list and hiding the progress dialog opened in
 * getdata.
 */
public static String  _createdata() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pnlheader = null;
anywheresoftware.b4a.objects.LabelWrapper _back = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imgborder = null;
anywheresoftware.b4a.objects.LabelWrapper _title = null;
anywheresoftware.b4a.objects.PanelWrapper _pnlfooter = null;
anywheresoftware.b4a.objects.ImageViewWrapper _img = null;
anywheresoftware.b4a.objects.ImageViewWrapper _img2 = null;
int _rahlleft = 0;
anywheresoftware.b4a.objects.ImageViewWrapper _imgrahl = null;
Map _mapsound = null;
anywheresoftware.b4a.objects.LabelWrapper _lbltitle = null;
Map _mapjashn = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imgjashn = null;
JSONParser _parser = null;
Map _maprestrict = null;
Map _mapmsg = null;
int _i = 0;
anywheresoftware.b4a.objects.ImageViewWrapper _imgback = null;
_pnlheader = new anywheresoftware.b4a.objects.PanelWrapper();
// The header height is 24dip plus the list width divided by 1.6; with a 1080 px screen at density
// 3 the list is 1080 - 96 = 984 px wide, so the header is 984 / 1.6 + 72 = 687 px, and the footer
// is 72 percent of the screen width, about 778 px.
mostCurrent._lv.Initializer(mostCurrent.activityBA,"LV").GridView((int) (3)).Header((int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24))+(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32)))/1.6)).Footer(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (72),mostCurrent.activityBA)).RTL().Build();
// The list is inset 16dip from the left and is 32dip narrower than the screen, so it keeps a 16dip
// margin on both sides and spans the full screen height.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lv.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32))),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)));
_pnlheader.Initialize(mostCurrent.activityBA,"");
mostCurrent._lv.getHeaderPanel().AddView((android.view.View)(_pnlheader.getObject()),(int) (0),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32))),(int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32)))/1.6+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24))));
_back = new anywheresoftware.b4a.objects.LabelWrapper();
_back.Initialize(mostCurrent.activityBA,"back");
_pnlheader.AddView((android.view.View)(_back.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (72))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_imgborder = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgborder.Initialize(mostCurrent.activityBA,"");
_imgborder.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_imgborder.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"soorehborder.png").getObject()));
_pnlheader.AddView((android.view.View)(_imgborder.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24)),_pnlheader.getWidth(),_pnlheader.getHeight());
_title = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._mycodes._createlbl(mostCurrent.activityBA,_title,"",mostCurrent._starter._font,(int) (30),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
// The title comes from the title extra; after _textsize adjusts it, any size below 30 is raised
// back to 30 so the header title never shrinks further.
_title.setText(BA.ObjectToCharSequence(mostCurrent._inten.GetExtra("title")));
_pnlheader.AddView((android.view.View)(_title.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (19),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24))),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48)));
mostCurrent._mycodes._textsize(mostCurrent.activityBA,_title,_title.getText());
if (_title.getTextSize()<30) { 
_title.setTextSize((float) (30));};
_pnlfooter = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlfooter.Initialize(mostCurrent.activityBA,"");
mostCurrent._lv.getFooterPanel().AddView((android.view.View)(_pnlfooter.getObject()),(int) (0),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (72),mostCurrent.activityBA));
_img = new anywheresoftware.b4a.objects.ImageViewWrapper();
_img.Initialize(mostCurrent.activityBA,"");
_img.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_img.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"soorehborder2.png").getObject()));
// Footer image heights follow the header width: with a width of 984 px the first strip is 984 /
// 14.85 = 66 px tall and the sound frame below it 984 / 4.65 = 211 px tall, placed 5 percent of
// the screen width lower.
_pnlfooter.AddView((android.view.View)(_img.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),_pnlfooter.getWidth(),(int) (_pnlheader.getWidth()/14.85));
_img2 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_img2.Initialize(mostCurrent.activityBA,"");
_img2.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_img2.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"soundborder.png").getObject()));
_pnlfooter.AddView((android.view.View)(_img2.getObject()),(int) (0),(int) (_img.getTop()+_img.getHeight()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA)),_pnlfooter.getWidth(),(int) (_pnlheader.getWidth()/4.65));
mostCurrent._imgplay.Initialize(mostCurrent.activityBA,"playsound");
mostCurrent._imgplay.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._imgplay.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"playicon.png").getObject()));
// The play icon is a square whose side is the sound frame height minus 36dip, placed 18dip below
// the frame's top, which leaves the same 18dip margin above and below it.
_pnlfooter.AddView((android.view.View)(mostCurrent._imgplay.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)),(int) (_img2.getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (18))),(int) (_img2.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (36))),(int) (_img2.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (36))));
// Ticks once a second but stays disabled until mpstream_streamready enables it; each tick moves
// the seek bar to the playback position.
mostCurrent._timer.Initialize(processBA,"Timer",(long) (1000));
mostCurrent._timer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// The icon's width is 1.64 times its height, which is the frame height minus 40dip, and it is
// right-aligned with a 16dip margin; with a 984 by 211 px frame and 40dip = 120 px, the width is
// 91 * 1.64 = 149 px and the left edge 984 - 149 - 48 = 786 px.
_rahlleft = (int) (_img2.getWidth()-(_img2.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)))*1.64-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)));
_imgrahl = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgrahl.Initialize(mostCurrent.activityBA,"");
_imgrahl.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_imgrahl.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"rahlicon.png").getObject()));
_pnlfooter.AddView((android.view.View)(_imgrahl.getObject()),_rahlleft,(int) (_img2.getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),(int) ((_img2.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)))*1.64),_img2.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_mapsound = new Map();
// Only the first sound session is used for the footer title, subtitle and, later, the stream
// source.
_mapsound = (Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(mostCurrent._listsound.Get((int) (0))));
_lbltitle = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._mycodes._createlbl(mostCurrent.activityBA,_lbltitle,"",mostCurrent._starter._font,(int) (20),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL+anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
_lbltitle.setText(BA.ObjectToCharSequence(_mapsound.Get((Object)("title"))));
// The label fills the gap between the play icon plus 4dip and the right-hand icon plus 28dip, and
// takes the upper half of the sound frame.
_pnlfooter.AddView((android.view.View)(_lbltitle.getObject()),(int) (mostCurrent._imgplay.getLeft()+mostCurrent._imgplay.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))),(int) (_img2.getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))),(int) (_pnlfooter.getWidth()-(mostCurrent._imgplay.getLeft()+mostCurrent._imgplay.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)))-(_img2.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)))*1.64-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (28))),(int) (_img2.getHeight()/2d));
mostCurrent._mycodes._textsize(mostCurrent.activityBA,_lbltitle,_lbltitle.getText());
mostCurrent._mycodes._createlbl(mostCurrent.activityBA,mostCurrent._lblsubtitlesound,"",mostCurrent._starter._fontyekann,(int) (13),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Gravity.TOP+anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
// The subtitle is optional: without sub_title the label keeps the empty text set by _createlbl.
if (_mapsound.Get((Object)("sub_title"))!= null) { 
mostCurrent._lblsubtitlesound.setText(BA.ObjectToCharSequence(mostCurrent._mycodes._convertenglish(mostCurrent.activityBA,BA.ObjectToString(_mapsound.Get((Object)("sub_title"))))));};
_pnlfooter.AddView((android.view.View)(mostCurrent._lblsubtitlesound.getObject()),(int) (mostCurrent._imgplay.getLeft()+mostCurrent._imgplay.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))),(int) ((_img2.getTop()+_img2.getHeight()/2d)+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))),(int) (_lbltitle.getWidth()),(int) (_img2.getHeight()/2.2-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))));
mostCurrent._mycodes._textsize(mostCurrent.activityBA,mostCurrent._lblsubtitlesound,mostCurrent._lblsubtitlesound.getText());
// Three points are taken off whatever size _textsize chose, so the subtitle always ends up smaller
// than that fitted size.
mostCurrent._lblsubtitlesound.setTextSize((float) (mostCurrent._lblsubtitlesound.getTextSize()-3));
mostCurrent._seekbar.Initialize(mostCurrent.activityBA,"seekbar");
mostCurrent._seekbar.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._seekbar.setVisible(anywheresoftware.b4a.keywords.Common.False);
// The seek bar occupies the same slot as the subtitle label; the stream handlers show one and hide
// the other, so only one is visible at a time.
_pnlfooter.AddView((android.view.View)(mostCurrent._seekbar.getObject()),(int) (mostCurrent._imgplay.getLeft()+mostCurrent._imgplay.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))),(int) (_img2.getTop()+_img2.getHeight()/2d+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))),(int) (_lbltitle.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16))),(int) (_img2.getHeight()/2d-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))));
_mapjashn = new Map();
_mapjashn = (Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(mostCurrent._listjashn.Get((int) (0))));
_imgjashn = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgjashn.Initialize(mostCurrent.activityBA,"imgJashn");
_imgjashn.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
// The image's tag decides what a click does: a missing user_access gives notLogin, false gives
// notBuy, true with access true gives the full file URL, and true without access gives notReady
// when there is no restrict value or showMsg when there is one.
if (_mapjashn.Get((Object)("user_access"))== null) { 
_imgjashn.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"jashnlock.png").getObject()));
_imgjashn.setTag((Object)("notLogin"));
 }else if((_mapjashn.Get((Object)("user_access"))).equals((Object)(anywheresoftware.b4a.keywords.Common.False))) { 
_imgjashn.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"jashnlock.png").getObject()));
_imgjashn.setTag((Object)("notBuy"));
 }else if((_mapjashn.Get((Object)("user_access"))).equals((Object)(anywheresoftware.b4a.keywords.Common.True))) { 
if ((_mapjashn.Get((Object)("access"))).equals((Object)(anywheresoftware.b4a.keywords.Common.True))) { 
_imgjashn.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"jashnopen.png").getObject()));
// The map variable is reused for the nested file map, whose source is appended to the files base
// URL to form the tag.
_mapjashn = (Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_mapjashn.Get((Object)("file"))));
_imgjashn.setTag((Object)(mostCurrent._starter._baseurlfiles+BA.ObjectToString(_mapjashn.Get((Object)("source")))));
 }else {
_imgjashn.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"jashnlock.png").getObject()));
if (_mapjashn.Get((Object)("restrict"))== null) { 
_imgjashn.setTag((Object)("notReady"));
 }else {
_imgjashn.setTag((Object)("showMsg"));
// The restriction is a JSON object whose entries each carry a message line
_parser = new JSONParser();
_parser.Initialize(BA.ObjectToString(_mapjashn.Get((Object)("restrict"))));
// Cleared before the loop so messages from an earlier build of the page do not carry over.
_jashnmsg = "";
_maprestrict = new Map();
_maprestrict = _parser.NextObject();
{
// Messages are joined in the order the parser lists the keys, the first without a separator and
// each later one after a CRLF; two entries with messages "a" and "b" give "a", CRLF, "b".
final int limit = (int) (_maprestrict.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + 1 ) {
_mapmsg = new Map();
_mapmsg = (Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_maprestrict.Get(_maprestrict.GetKeyAt(_i))));
if (_i==0) { 
_jashnmsg = BA.ObjectToString(_mapmsg.Get((Object)("message")));
 }else {
_jashnmsg = _jashnmsg+anywheresoftware.b4a.keywords.Common.CRLF+BA.ObjectToString(_mapmsg.Get((Object)("message")));
 };
 }
};
 };
 };
 };
// The celebration image spans the footer width and is one third as tall, 5 percent of the screen
// width below the sound frame.
_pnlfooter.AddView((android.view.View)(_imgjashn.getObject()),(int) (0),(int) (_img2.getTop()+_img2.getHeight()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA)),(int) (_pnlfooter.getWidth()),(int) (_pnlfooter.getWidth()/3d));
// Show is called only after the header and footer panels are filled and _intlistdata has been set
// by the caller, so the list is built with its final item count.
mostCurrent._lv.Show();
_imgback = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgback.Initialize(mostCurrent.activityBA,"back");
_imgback.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
// This back image is added to the activity itself at the same spot as the back icon in the top
// bar, so a back control stays reachable while that bar is hidden.
mostCurrent._activity.AddView((android.view.View)(_imgback.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_imgback.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"back-icon.png").getObject()));
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
return "";
}
/**
 * Rebuilds the message overlay on each call, removing the views of the previous message first so
 * repeated calls do not stack. The text of the accept label depends on the action, every action
 * other than "msg" adds a cancel label, and the action is stored as the accept label's tag for
 * btnmsg_click; the card is then resized to its content and centred vertically.
 */
public static String  _createmsg(String _title,String _msg,String _action) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _drable = null;
anywheresoftware.b4a.objects.PanelWrapper _pnlmain = null;
anywheresoftware.b4a.objects.PanelWrapper _pnlmaindetail = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imgstar = null;
anywheresoftware.b4a.objects.LabelWrapper _lbltitle = null;
anywheresoftware.b4a.objects.LabelWrapper _lblmsg = null;
anywheresoftware.b4a.objects.PanelWrapper _pnlaccept = null;
anywheresoftware.b4a.objects.PanelWrapper _pnlacceptinner = null;
anywheresoftware.b4a.objects.LabelWrapper _btnmsg = null;
anywheresoftware.b4a.objects.LabelWrapper _btncancelmsg = null;
mostCurrent._pnlbackmsg.RemoveAllViews();
_drable = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_drable.Initialize(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (230),(int) (230),(int) (230)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)));
_pnlmain = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlmain.Initialize(mostCurrent.activityBA,"");
_pnlmain.setBackground(_drable.getObject());
mostCurrent._pnlbackmsg.AddView((android.view.View)(_pnlmain.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (50),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (120))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (240)));
_drable.Initialize(anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)));
_pnlmaindetail = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlmaindetail.Initialize(mostCurrent.activityBA,"");
_pnlmaindetail.setBackground(_drable.getObject());
// The inner white panel is 6dip shorter than the grey outer panel, so a 6dip grey strip stays
// visible along the bottom edge; the accept button uses the same layering with its own two
// colours.
_pnlmain.AddView((android.view.View)(_pnlmaindetail.getObject()),(int) (0),(int) (0),_pnlmain.getWidth(),(int) (_pnlmain.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6))));
_imgstar = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgstar.Initialize(mostCurrent.activityBA,"");
_imgstar.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_imgstar.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"stars-msg.png").getObject()));
mostCurrent._pnlbackmsg.AddView((android.view.View)(_imgstar.getObject()),(int) (_pnlmain.getLeft()+(_pnlmain.getWidth()/2d)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (64))),(int) (_pnlmain.getTop()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (64*2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
_lbltitle = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._mycodes._createlbl(mostCurrent.activityBA,_lbltitle,"",mostCurrent._starter._font,(int) (22),mostCurrent._starter._colordarkgreen,anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_lbltitle.setText(BA.ObjectToCharSequence(_title));
_pnlmaindetail.AddView((android.view.View)(_lbltitle.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32)),(int) (_pnlmaindetail.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_lblmsg = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._mycodes._createlbl(mostCurrent.activityBA,_lblmsg,"",mostCurrent._starter._fontyekann,(int) (15),anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_lblmsg.setText(BA.ObjectToCharSequence(_msg));
_pnlmaindetail.AddView((android.view.View)(_lblmsg.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80)),(int) (_pnlmaindetail.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80)));
// The message height is measured from its text and raised to at least 40dip, and everything below
// it is positioned from this height.
_lblmsg.setHeight(new StringUtils().MeasureMultilineTextHeight((android.widget.TextView)(_lblmsg.getObject()),BA.ObjectToCharSequence(_lblmsg.getText())));
if (_lblmsg.getHeight()<anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))) { 
_lblmsg.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));};
_drable.Initialize(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (100),(int) (109)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)));
_pnlaccept = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlaccept.Initialize(mostCurrent.activityBA,"");
_pnlaccept.setBackground(_drable.getObject());
// The accept button is 24dip from the left, 16dip below the message, and its width is half the
// card width minus 32dip.
_pnlmaindetail.AddView((android.view.View)(_pnlaccept.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24)),(int) (_lblmsg.getTop()+_lblmsg.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16))),(int) (_pnlmaindetail.getWidth()/2d-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16*2))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_drable.Initialize(mostCurrent._starter._colordarkgreen,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)));
_pnlacceptinner = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlacceptinner.Initialize(mostCurrent.activityBA,"");
_pnlacceptinner.setBackground(_drable.getObject());
_pnlaccept.AddView((android.view.View)(_pnlacceptinner.getObject()),(int) (0),(int) (0),_pnlaccept.getWidth(),(int) (_pnlaccept.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6))));
_btnmsg = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._mycodes._createlbl(mostCurrent.activityBA,_btnmsg,"BtnMsg",mostCurrent._starter._font,(int) (22),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_btnmsg.setTag((Object)(_action));
_pnlacceptinner.AddView((android.view.View)(_btnmsg.getObject()),(int) (0),(int) (0),_pnlacceptinner.getWidth(),_pnlacceptinner.getHeight());
switch (BA.switchObjectToInt(_action,(Object)("msg"),(Object)("buy"),(Object)("login"))) {
case 0: {
_btnmsg.setText(BA.ObjectToCharSequence("\u0641\u0647\u0645\u06cc\u062f\u0645"));
 break; }
case 1: {
_btnmsg.setText(BA.ObjectToCharSequence("\u062b\u0628\u062a\u200c\u0646\u0627\u0645 \u06a9\u0646"));
 break; }
case 2: {
_btnmsg.setText(BA.ObjectToCharSequence("\u0648\u0627\u0631\u062f \u0634\u0648"));
 break; }
}
;
if (anywheresoftware.b4a.keywords.Common.Not((_action).equals("msg"))) { 
_btncancelmsg = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._mycodes._createlbl(mostCurrent.activityBA,_btncancelmsg,"BtnCancelMsg",mostCurrent._starter._font,(int) (22),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (153),(int) (153),(int) (153)),anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_btncancelmsg.setText(BA.ObjectToCharSequence("\u0646\u0645\u06cc\u200c\u062e\u0648\u0627\u0645"));
// The cancel label starts 8dip right of the card's centre and copies the accept button's top,
// width and height, so both sit on one row.
_pnlmaindetail.AddView((android.view.View)(_btncancelmsg.getObject()),(int) ((_pnlmaindetail.getWidth()/2d)+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8))),_pnlaccept.getTop(),_pnlaccept.getWidth(),_pnlaccept.getHeight());
 };
// With a one-line message 40dip tall at top 80dip, the accept button sits at 136dip, the white
// panel becomes 136 + 40 + 16 = 192dip and the card 198dip, whose top is then half the screen
// height minus 99dip, with the star image 35dip above it.
_pnlmaindetail.setHeight((int) (_pnlaccept.getTop()+_pnlaccept.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16))));
_pnlmain.setHeight((int) (_pnlmaindetail.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6))));
_pnlmain.setTop((int) ((anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (50),mostCurrent.activityBA)-_pnlmain.getHeight()/2d)));
_imgstar.setTop((int) (_pnlmain.getTop()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35))));
mostCurrent._pnlbackmsg.SetVisibleAnimated((int) (300),anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Clears the activity and rebuilds the static page: the background, a top bar hidden until the
 * list scrolls, a full-screen video overlay and a full-screen message overlay, then requests the
 * data. It runs again from activity_resume, so every shared panel is re-initialised here rather
 * than only in _globals.
 */
public static String  _createpage() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _img = null;
anywheresoftware.b4a.objects.ImageViewWrapper _back = null;
anywheresoftware.b4a.objects.LabelWrapper _title = null;
mostCurrent._activity.RemoveAllViews();
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (66),(int) (187),(int) (158)));
_img = new anywheresoftware.b4a.objects.ImageViewWrapper();
_img.Initialize(mostCurrent.activityBA,"");
_img.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._activity.AddView((android.view.View)(_img.getObject()),(int) (0),(int) (-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (211),mostCurrent.activityBA)));
// The background bitmap is loaded sampled to the view's size, which is 211 percent of the screen
// width tall, to keep a large image small in memory.
_img.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"gallery-background.jpg",_img.getWidth(),_img.getHeight()).getObject()));
mostCurrent._pnltop.Initialize(mostCurrent.activityBA,"");
mostCurrent._pnltop.setVisible(anywheresoftware.b4a.keywords.Common.False);
// The top bar's 8dip elevation and the overlays' 15dip elevation keep them drawn above the list,
// which createdata adds to the activity later.
mostCurrent._pnltop.setElevation((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8))));
mostCurrent._mycodes._gradient(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._pnltop.getObject()))),mostCurrent._starter._colordarkgreen,anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (8),(int) (120),(int) (124)),"TOP_BOTTOM",(int) (0));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnltop.getObject()),(int) (0),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56)));
_back = new anywheresoftware.b4a.objects.ImageViewWrapper();
_back.Initialize(mostCurrent.activityBA,"back");
_back.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_back.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"back-icon.png").getObject()));
mostCurrent._pnltop.AddView((android.view.View)(_back.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_title = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._mycodes._createlbl(mostCurrent.activityBA,_title,"",mostCurrent._starter._font,(int) (30),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_title.setText(BA.ObjectToCharSequence(mostCurrent._inten.GetExtra("title")));
mostCurrent._pnltop.AddView((android.view.View)(_title.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25),mostCurrent.activityBA),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),mostCurrent._pnltop.getHeight());
mostCurrent._pnlvideo.Initialize(mostCurrent.activityBA,"pnlVideo");
mostCurrent._pnlvideo.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnlvideo.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (210),(int) (0),(int) (0),(int) (0)));
mostCurrent._pnlvideo.setElevation((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15))));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnlvideo.getObject()),(int) (0),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)));
mostCurrent._pnlbackmsg.Initialize(mostCurrent.activityBA,"pnlBackMsg");
mostCurrent._pnlbackmsg.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (200),(int) (0),(int) (0),(int) (0)));
mostCurrent._pnlbackmsg.setElevation((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15))));
mostCurrent._pnlbackmsg.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnlbackmsg.getObject()),(int) (0),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)));
_getdata();
return "";
}
/**
 * Fills the query placeholders, posts it to /graphql through graphql._post with the event prefix
 * rtGetData, so replies arrive at rtgetdata_onnext or rtgetdata_onerror, and shows a progress
 * dialog that cannot be cancelled and is hidden by createdata or by the error paths.
 */
public static String  _getdata() throws Exception{
String _query = "";
Retrofit _r = null;
Map _mapbody = null;
_query = "{\n"+
"  GetEducationSession(edu_id : *** ,eduGraph_id: ###) {\n"+
"    title\n"+
"\tsub_title\n"+
"    access\n"+
"\tuser_access\n"+
"\tr_start_time\n"+
"\trestrict\n"+
"    id\n"+
"    activity_type {\n"+
"      id\n"+
"    }\n"+
"    file{\n"+
"         source\n"+
"     }\n"+
"  }\n"+
"}";
// The eduGraph_id extra goes into the ### slot and the edu id held by starter into the *** slot;
// each replace changes every occurrence of its marker.
_query = _query.replace("###",BA.ObjectToString(mostCurrent._inten.GetExtra("eduGraph_id")));
_query = _query.replace("***",mostCurrent._starter._eduid);
_r = new Retrofit();
_r.Initialize(processBA,mostCurrent._starter._builder);
_mapbody = new Map();
_mapbody = anywheresoftware.b4a.keywords.Common.createMap(new Object[]{(Object)("query"),(Object)(_query)});
mostCurrent._graphql._post(mostCurrent.activityBA,_r,_mapbody,"/graphql","rtGetData");
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence(mostCurrent._mycodes._farsifont(mostCurrent.activityBA,"\u062f\u0631 \u062d\u0627\u0644 \u062f\u0631\u06cc\u0627\u0641\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a...","Right").getObject()),anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Runs on every activity creation through initializeGlobals, giving each instance fresh wrappers
 * and resetting the item count and play flag; the video player listener is registered here as
 * well, before any player is created.
 */
public static String  _globals() throws Exception{
mostCurrent._pnltop = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lv = new wir.hitex.recycler.Hitex_LayoutView();
mostCurrent._inten = new anywheresoftware.b4a.objects.IntentWrapper();
mostCurrent._listall = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._listdata = new anywheresoftware.b4a.objects.collections.List();
_intlistdata = 0;
mostCurrent._listsound = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._listjashn = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._imgplay = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._timer = new anywheresoftware.b4a.objects.Timer();
mostCurrent._seekbar = new anywheresoftware.b4a.objects.SeekBarWrapper();
mostCurrent._mpstream = new anywheresoftware.b4a.audio.MediaPlayerStreamWrapper();
_isplay = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._lblsubtitlesound = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pnlvideo = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._video = new com.zoomkade.video.player.PHD_StandardVideoPlayer();
_setlistener();
mostCurrent._pnlbackmsg = new anywheresoftware.b4a.objects.PanelWrapper();
_jashnmsg = "";
return "";
}
/**
 * Runs the celebration image click as a resumable sub, so the fullscreen request can wait one
 * message-loop turn after playback starts.
 */
public static void  _imgjashn_click() throws Exception{
ResumableSub_imgJashn_Click rsub = new ResumableSub_imgJashn_Click(null);
rsub.resume(processBA, null);
}
/**
 * Each case is one step of the click flow, with state holding the next step. The sender's tag
 * picks a message for notLogin, notBuy, notReady or showMsg; any other tag is treated as a video
 * URL, which stops audio, loads the player into the overlay and plays it.
 */
public static class ResumableSub_imgJashn_Click extends BA.ResumableSub {
public ResumableSub_imgJashn_Click(actsooreh parent) {
this.parent = parent;
}
actsooreh parent;
anywheresoftware.b4a.objects.ConcreteViewWrapper _btn = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
				return;

            case 0:
this.state = 1;
_btn = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_btn = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
if (true) break;

case 1:
this.state = 18;
if ((_btn.getTag()).equals((Object)("notLogin"))) { 
this.state = 3;
}else if((_btn.getTag()).equals((Object)("notBuy"))) { 
this.state = 5;
}else if((_btn.getTag()).equals((Object)("notReady"))) { 
this.state = 7;
}else if((_btn.getTag()).equals((Object)("showMsg"))) { 
this.state = 9;
}else {
this.state = 11;
}if (true) break;

case 3:
this.state = 18;
parent._createmsg("\u0646\u0645\u06cc\u200c\u062a\u0648\u0646\u06cc \u0628\u0631\u06cc \u062f\u0627\u062e\u0644!","\u0627\u0648\u0644 \u0648\u0627\u0631\u062f \u062d\u0633\u0627\u0628 \u06a9\u0627\u0631\u0628\u0631\u06cc\u062a \u0634\u0648.","login");
 if (true) break;

case 5:
this.state = 18;
parent._createmsg("\u0646\u0645\u06cc\u200c\u062a\u0648\u0646\u06cc \u0628\u0631\u06cc \u062f\u0627\u062e\u0644!","\u0634\u0645\u0627 \u062a\u0648\u06cc \u0627\u06cc\u0646 \u062f\u0648\u0631\u0647 \u062b\u0628\u062a\u200c\u0646\u0627\u0645 \u0646\u06a9\u0631\u062f\u06cc.","buy");
 if (true) break;

case 7:
this.state = 18;
parent._createmsg("\u0627\u0644\u0627\u0646 \u0632\u0648\u062f\u0647!","\u0648\u0642\u062a \u062c\u0634\u0646 \u0647\u0646\u0648\u0632 \u0646\u0631\u0633\u06cc\u062f\u0647.","msg");
 if (true) break;

case 9:
this.state = 18;
parent._createmsg("\u062a\u0648\u062c\u0647!",parent.mostCurrent._mycodes._convertenglish(parent.mostCurrent.activityBA,parent._jashnmsg),"msg");
 if (true) break;

case 11:
this.state = 12;
if (true) break;

case 12:
this.state = 17;
if (parent.mostCurrent._mpstream.IsInitialized()) { 
this.state = 14;
}if (true) break;

case 14:
this.state = 17;
parent.mostCurrent._mpstream.Stop();
 if (true) break;

case 17:
this.state = 18;
parent.mostCurrent._timer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._pnlvideo.RemoveAllViews();
parent.mostCurrent._video.Initialize(parent.mostCurrent.activityBA,"video");
parent.mostCurrent._video.Load2(BA.ObjectToString(_btn.getTag()),parent.mostCurrent._video.SCREEN_LAYOUT_NORMAL,"");
parent.mostCurrent._pnlvideo.AddView((android.view.View)(parent.mostCurrent._video.getObject()),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (50),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (35),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),mostCurrent.activityBA)));
parent.mostCurrent._pnlvideo.SetVisibleAnimated((int) (300),anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._video.Play();
// Sleep(0) returns control to the message loop and resumes at state 19, so the fullscreen request
// runs only after the overlay and Play have been handled.
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (0));
this.state = 19;
return;

case 18:
this.state = -1;
if (true) break;

case 19:
this.state = 18;
parent.mostCurrent._video.startFullscreenOrientation();
 if (true) break;
            }
        }
    }
}
/**
 * Reports the padded count rather than the size of listdata, so the last row of three is always
 * complete; the padding cells are hidden in _lv_onbindviewholder.
 */
public static int  _lv_getitemcount() throws Exception{
if (true) return _intlistdata;
return 0;
}
/**
 * Treats the index as 1-based: it accepts indices up to the size of listdata and reads the entry
 * at index - 1, so with five sessions index 5 opens the fifth one and padding cells are ignored.
 * The chosen session's fields decide between the login or buy message, playing a type-19 video,
 * opening the lesson screen, and showing the start time or the restriction messages.
 */
public static String  _lv_itemclick(anywheresoftware.b4a.objects.PanelWrapper _pnl,int _index) throws Exception{
Map _mapdata = null;
Map _map = null;
Map _map2 = null;
anywheresoftware.b4a.objects.IntentWrapper _in = null;
Map _maplastlesson = null;
RandomAccessFile _raf = null;
String _restrict = "";
JSONParser _parser = null;
Map _mapsection = null;
int _i = 0;
Map _mapsubsection = null;
String _msg = "";
if (_index<=mostCurrent._listdata.getSize()) { 
_mapdata = new Map();
_mapdata = (Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(mostCurrent._listdata.Get((int) (_index-1))));
if (_mapdata.Get((Object)("user_access"))== null) { 
_createmsg("\u0646\u0645\u06cc\u200c\u062a\u0648\u0646\u06cc \u0628\u0631\u06cc \u062f\u0627\u062e\u0644!","\u0627\u0648\u0644 \u0648\u0627\u0631\u062f \u062d\u0633\u0627\u0628 \u06a9\u0627\u0631\u0628\u0631\u06cc\u062a \u0634\u0648.","login");
 }else if((_mapdata.Get((Object)("user_access"))).equals((Object)(anywheresoftware.b4a.keywords.Common.False))) { 
_createmsg("\u0646\u0645\u06cc\u200c\u062a\u0648\u0646\u06cc \u0628\u0631\u06cc \u062f\u0627\u062e\u0644!","\u0634\u0645\u0627 \u062a\u0648\u06cc \u0627\u06cc\u0646 \u062f\u0648\u0631\u0647 \u062b\u0628\u062a\u200c\u0646\u0627\u0645 \u0646\u06a9\u0631\u062f\u06cc.","buy");
 }else if((_mapdata.Get((Object)("access"))).equals((Object)(anywheresoftware.b4a.keywords.Common.True))) { 
_map = new Map();
_map = (Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_mapdata.Get((Object)("activity_type"))));
if ((_map.Get((Object)("id"))).equals((Object)(19))) { 
_map2 = new Map();
_map2 = (Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_mapdata.Get((Object)("file"))));
_playfree(mostCurrent._starter._baseurlfiles+BA.ObjectToString(_map2.Get((Object)("source"))));
 }else {
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in.Initialize("","");
// The component is chosen by package and class name, and the extras set below are the ones that
// screen reads, including pageType, which marks this page as the caller.
_in.SetComponent(anywheresoftware.b4a.keywords.Common.Application.getPackageName()+"/.actayashow");
_in.PutExtra("title",_mapdata.Get((Object)("sub_title")));
_in.PutExtra("subTitle",(Object)(mostCurrent._inten.GetExtra("title")));
_in.PutExtra("eduGraph_id",mostCurrent._inten.GetExtra("eduGraph_id"));
_in.PutExtra("session_id",_mapdata.Get((Object)("id")));
_in.PutExtra("pageType","actSooreh");
_maplastlesson = new Map();
_maplastlesson.Initialize();
_maplastlesson.Put((Object)("title"),_mapdata.Get((Object)("sub_title")));
_maplastlesson.Put((Object)("subTitle"),mostCurrent._inten.GetExtra("title"));
_maplastlesson.Put((Object)("eduGraph_id"),mostCurrent._inten.GetExtra("eduGraph_id"));
_maplastlesson.Put((Object)("session_id"),_mapdata.Get((Object)("id")));
_raf = new RandomAccessFile();
// The last opened lesson is written as one object at the start of last-lesson in the internal
// folder before the lesson screen starts; the false flag opens the file for writing.
_raf.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"last-lesson",false);
_raf.WriteB4XObject(_maplastlesson.getObject(),(long) (0));
_raf.Close();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_in.getObject()));
 };
 }else if((_mapdata.Get((Object)("restrict")))== null) { 
_createmsg("\u0627\u0644\u0627\u0646 \u0632\u0648\u062f\u0647!","\u0627\u06cc\u0646 \u062c\u0644\u0633\u0647 \u062f\u0631 \u062a\u0627\u0631\u06cc\u062e"+anywheresoftware.b4a.keywords.Common.CRLF+"\u00ab "+mostCurrent._mycodes._convertenglish(mostCurrent.activityBA,BA.ObjectToString(_mapdata.Get((Object)("r_start_time"))))+" \u00bb"+anywheresoftware.b4a.keywords.Common.CRLF+"\u0641\u0639\u0627\u0644 \u0645\u06cc\u0634\u0647","msg");
 }else {
_restrict = BA.ObjectToString(_mapdata.Get((Object)("restrict")));
_parser = new JSONParser();
_parser.Initialize(_restrict);
_mapsection = new Map();
_mapsection = _parser.NextObject();
{
final int limit46 = (int) (_mapsection.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit46 ;_i = _i + 1 ) {
_mapsubsection = new Map();
_mapsubsection = (Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_mapsection.Get(_mapsection.GetKeyAt(_i))));
if (_i==0) { 
_msg = BA.ObjectToString(_mapsubsection.Get((Object)("message")));
 }else {
_msg = _msg+anywheresoftware.b4a.keywords.Common.CRLF+BA.ObjectToString(_mapsubsection.Get((Object)("message")));
 };
 }
};
_createmsg("\u062a\u0648\u062c\u0647!",mostCurrent._mycodes._convertenglish(mostCurrent.activityBA,_msg),"msg");
 };
 };
return "";
}
/**
 * Finds the views by child position in the order _lv_oncreateviewholder adds them: border, then
 * card, the inner card, its panel, then icon and title, so changing that order breaks this lookup.
 * A session is drawn as open only when both user_access and access are true; cells past the end of
 * listdata are hidden.
 */
public static String  _lv_onbindviewholder(anywheresoftware.b4a.objects.PanelWrapper _pnl,int _index) throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _imgborder = null;
CardViewWrapper _cv = null;
anywheresoftware.b4a.objects.PanelWrapper _pnlmain = null;
CardViewWrapper _cvinner = null;
anywheresoftware.b4a.objects.PanelWrapper _pnlcvinner = null;
anywheresoftware.b4a.objects.PanelWrapper _pnlinner = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imgicon = null;
anywheresoftware.b4a.objects.LabelWrapper _title = null;
Map _map = null;
_imgborder = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgborder = (anywheresoftware.b4a.objects.ImageViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(_pnl.GetView((int) (0)).getObject()));
_imgborder.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"soorehborder3.png").getObject()));
_cv = new CardViewWrapper();
_cv = (CardViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new CardViewWrapper(), (androidx.cardview.widget.CardView)(_pnl.GetView((int) (1)).getObject()));
_pnlmain = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlmain = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_cv.getObject()));
_cvinner = new CardViewWrapper();
_cvinner = (CardViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new CardViewWrapper(), (androidx.cardview.widget.CardView)(_pnlmain.GetView((int) (0)).getObject()));
_pnlcvinner = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlcvinner = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_cvinner.getObject()));
_pnlinner = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlinner = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_pnlcvinner.GetView((int) (0)).getObject()));
_imgicon = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgicon = (anywheresoftware.b4a.objects.ImageViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(_pnlinner.GetView((int) (0)).getObject()));
_title = new anywheresoftware.b4a.objects.LabelWrapper();
_title = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_pnlinner.GetView((int) (1)).getObject()));
if (_index<mostCurrent._listdata.getSize()) { 
_cv.setVisible(anywheresoftware.b4a.keywords.Common.True);
_map = new Map();
_map = (Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(mostCurrent._listdata.Get(_index)));
_title.setText(BA.ObjectToCharSequence(mostCurrent._mycodes._convertenglish(mostCurrent.activityBA,BA.ObjectToString(_map.Get((Object)("title"))))));
mostCurrent._mycodes._textsize(mostCurrent.activityBA,_title,_title.getText());
if (_map.Get((Object)("user_access"))!= null) { 
if ((_map.Get((Object)("user_access"))).equals((Object)(anywheresoftware.b4a.keywords.Common.True)) && (_map.Get((Object)("access"))).equals((Object)(anywheresoftware.b4a.keywords.Common.True))) { 
_title.setTextColor(mostCurrent._starter._colordarkgreen);
_imgicon.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sura-open.png").getObject()));
_cv.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (228),(int) (189),(int) (106)));
_cvinner.setColor(mostCurrent._starter._coloryellow);
 }else {
_title.setTextColor(mostCurrent._starter._colorlightgreen);
_imgicon.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sura-lock.png").getObject()));
_cv.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (100),(int) (109)));
_cvinner.setColor(mostCurrent._starter._colordarkgreen);
 };
 }else {
_title.setTextColor(mostCurrent._starter._colorlightgreen);
_imgicon.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sura-lock.png").getObject()));
_cv.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (100),(int) (109)));
_cvinner.setColor(mostCurrent._starter._colordarkgreen);
 };
 }else {
_cv.setVisible(anywheresoftware.b4a.keywords.Common.False);
_title.setText(BA.ObjectToCharSequence(""));
_title.setTextColor(mostCurrent._starter._colordarkgreen);
_imgicon.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sura-open.png").getObject()));
_cv.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (228),(int) (189),(int) (106)));
_cvinner.setColor(mostCurrent._starter._coloryellow);
 };
// Each cell is one third of the list width wide; with a 984 px list that is 328 px, and its height
// is 34 percent of the screen width minus 32dip.
_pnl.setHeight((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (34),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32))));
_pnl.setWidth((int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32)))/3d));
// Column placement follows the index: 1, 4, 7 up to 19 centre the card with no border, 0, 3, 6 up
// to 18 put the card on the left with the border on the right, and any other index, including
// every index above 19, puts the card on the right with the border on the left.
if (_index==1 || _index==4 || _index==7 || _index==10 || _index==13 || _index==16 || _index==19) { 
_cv.setLeft((int) ((_pnl.getWidth()-_cv.getWidth())/2d));
_imgborder.setVisible(anywheresoftware.b4a.keywords.Common.False);
_imgborder.setLeft((int) (0));
 }else if(_index==0 || _index==3 || _index==6 || _index==9 || _index==12 || _index==15 || _index==18) { 
_cv.setLeft((int) (0));
_imgborder.setVisible(anywheresoftware.b4a.keywords.Common.True);
_imgborder.setLeft((int) (_pnl.getWidth()-_imgborder.getWidth()));
 }else {
_cv.setLeft((int) (_pnl.getWidth()-_cv.getWidth()));
_imgborder.setVisible(anywheresoftware.b4a.keywords.Common.True);
_imgborder.setLeft((int) (0));
 };
return "";
}
/**
 * Creates the view tree of one grid cell once per holder; binding later reuses it by child
 * position. The values of -1 for the inner panel size are the platform's MATCH_PARENT, so it fills
 * the inner card, and the inner card is 38dip shorter than the outer one instead of 32dip.
 */
public static String  _lv_oncreateviewholder(anywheresoftware.b4a.objects.PanelWrapper _pnl,int _index) throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _imgborder = null;
CardViewWrapper _cv = null;
CardViewWrapper _cvinner = null;
anywheresoftware.b4a.objects.PanelWrapper _pnlinner = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imgicon = null;
anywheresoftware.b4a.objects.LabelWrapper _title = null;
_imgborder = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgborder.Initialize(mostCurrent.activityBA,"");
_imgborder.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_pnl.AddView((android.view.View)(_imgborder.getObject()),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0.6f),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (33),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32))));
_cv = new CardViewWrapper();
_cv.Initialize(mostCurrent.activityBA,"");
_cv.setElevation(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA));
_cv.setCornerRadius((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16))));
_pnl.AddView((android.view.View)(_cv.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32))),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32))));
_cvinner = new CardViewWrapper();
_cvinner.Initialize(mostCurrent.activityBA,"");
_cvinner.setElevation((float) (0));
_cvinner.setCornerRadius((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16))));
_cv.AddView((android.view.View)(_cvinner.getObject()),(int) (0),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32))),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16+22))));
_pnlinner = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlinner.Initialize(mostCurrent.activityBA,"");
_cvinner.AddView((android.view.View)(_pnlinner.getObject()),(int) (0),(int) (0),(int) (-1),(int) (-1));
_imgicon = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgicon.Initialize(mostCurrent.activityBA,"");
_imgicon.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_pnlinner.AddView((android.view.View)(_imgicon.getObject()),(int) (0),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32))),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32))));
_title = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._mycodes._createlbl(mostCurrent.activityBA,_title,"",mostCurrent._starter._font,(int) (37),mostCurrent._starter._colordarkgreen,anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_pnlinner.AddView((android.view.View)(_title.getObject()),(int) (0),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32))),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (38))));
return "";
}
/**
 * Uses two thresholds so the top bar does not flicker: it appears once the scroll offset passes
 * 275 and disappears only below 100; at an offset of 200 it keeps whatever state it had.
 */
public static String  _lv_onscrolllistener(int _firstvisibleitem,int _visibleitemcount) throws Exception{
if (mostCurrent._pnltop.getVisible()==anywheresoftware.b4a.keywords.Common.False && mostCurrent._lv.getComputeScrollOffset()>275) { 
mostCurrent._pnltop.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else if(mostCurrent._pnltop.getVisible()==anywheresoftware.b4a.keywords.Common.True && mostCurrent._lv.getComputeScrollOffset()<100) { 
mostCurrent._pnltop.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Stops the finished stream and puts the controls back into the idle state, so the next play click
 * loads the stream again because the play flag is false.
 */
public static String  _mpstream_complete() throws Exception{
mostCurrent._mpstream.Stop();
_isplay = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._imgplay.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"playicon.png").getObject()));
mostCurrent._timer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._seekbar.setValue((int) (0));
mostCurrent._seekbar.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblsubtitlesound.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Hides the progress dialog opened by playsound_click and resets the controls; the toast is shown
 * only when the video overlay is hidden, so it does not appear over a playing video.
 */
public static String  _mpstream_streamerror(String _message,int _errorcode) throws Exception{
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
mostCurrent._mpstream.Stop();
_isplay = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._imgplay.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"playicon.png").getObject()));
if (mostCurrent._pnlvideo.getVisible()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._mycodes._createtoast(mostCurrent.activityBA,mostCurrent._activity,(int) (2),"\u062e\u0637\u0627 \u062f\u0631 \u062f\u0631\u06cc\u0627\u0641\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0627\u0632 \u0633\u0631\u0648\u0631!");
 };
mostCurrent._timer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._seekbar.setValue((int) (0));
mostCurrent._lblsubtitlesound.SetVisibleAnimated((int) (300),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._seekbar.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Called once the stream loaded in playsound_click is ready: playback starts, the pause icon and
 * seek bar replace the play icon and subtitle, the timer starts, and the progress dialog is
 * closed.
 */
public static String  _mpstream_streamready() throws Exception{
mostCurrent._mpstream.Play();
_isplay = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._imgplay.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"pauseicon.png").getObject()));
mostCurrent._timer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._seekbar.SetVisibleAnimated((int) (300),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lblsubtitlesound.setVisible(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
return "";
}
/**
 * Plays a free session's video in the overlay; the URL passed in has already been built from the
 * files base URL.
 */
public static void  _playfree(String _pathvideo) throws Exception{
ResumableSub_PlayFree rsub = new ResumableSub_PlayFree(null,_pathvideo);
rsub.resume(processBA, null);
}
/**
 * Follows the same steps as the video branch of the celebration click: stop audio if a stream
 * exists, load and play in the overlay, yield once with Sleep(0), then request fullscreen in state
 * 7.
 */
public static class ResumableSub_PlayFree extends BA.ResumableSub {
public ResumableSub_PlayFree(actsooreh parent,String _pathvideo) {
this.parent = parent;
this._pathvideo = _pathvideo;
}
actsooreh parent;
String _pathvideo;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
				return;

            case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 6;
if (parent.mostCurrent._mpstream.IsInitialized()) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 6;
parent.mostCurrent._mpstream.Stop();
 if (true) break;

case 6:
this.state = -1;
parent.mostCurrent._timer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._pnlvideo.RemoveAllViews();
parent.mostCurrent._video.Initialize(parent.mostCurrent.activityBA,"video");
parent.mostCurrent._video.Load2(_pathvideo,parent.mostCurrent._video.SCREEN_LAYOUT_NORMAL,"");
parent.mostCurrent._pnlvideo.AddView((android.view.View)(parent.mostCurrent._video.getObject()),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (50),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (35),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),mostCurrent.activityBA)));
parent.mostCurrent._pnlvideo.SetVisibleAnimated((int) (300),anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._video.Play();
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (0));
this.state = 7;
return;

case 7:
this.state = -1;
parent.mostCurrent._video.startFullscreenOrientation();
if (true) break;
            }
        }
    }
}
/**
 * With the play flag set, the click only toggles pause and play of the existing stream and the
 * timer; otherwise it shows a progress dialog and loads the file of the first sound session, and
 * playback starts later in mpstream_streamready.
 */
public static String  _playsound_click() throws Exception{
Map _mapsound = null;
Map _mapfile = null;
if (_isplay) { 
if (mostCurrent._mpstream.IsPlaying()) { 
mostCurrent._mpstream.Pause();
mostCurrent._imgplay.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"playicon.png").getObject()));
mostCurrent._timer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._mpstream.Play();
mostCurrent._imgplay.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"pauseicon.png").getObject()));
mostCurrent._timer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
 }else {
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence(mostCurrent._mycodes._farsifont(mostCurrent.activityBA,"\u062f\u0631 \u062d\u0627\u0644 \u0622\u0645\u0627\u062f\u0647 \u0633\u0627\u0632\u06cc \u067e\u062e\u0634...","Right").getObject()),anywheresoftware.b4a.keywords.Common.False);
_mapsound = new Map();
_mapsound = (Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(mostCurrent._listsound.Get((int) (0))));
_mapfile = new Map();
_mapfile = (Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_mapsound.Get((Object)("file"))));
mostCurrent._mpstream.Initialize(processBA,"mpStream");
mostCurrent._mpstream.Load(processBA,mostCurrent._starter._baseurlfiles+BA.ObjectToString(_mapfile.Get((Object)("source"))));
 };
return "";
}
public static String  _pnlbackmsg_click() throws Exception{
return "";
}
public static String  _pnlvideo_click() throws Exception{
return "";
}
/**
 * Runs once per process through the main class's process-global setup.
 */
public static String  _process_globals() throws Exception{
_isneedreload = anywheresoftware.b4a.keywords.Common.False;
return "";
}
/**
 * Called when the data request fails: logs the sender, hides the progress dialog and shows an
 * error dialog that cannot be cancelled, then waits for its button, where the neutral button
 * closes the page and the positive one calls getdata again.
 */
public static void  _rtgetdata_onerror() throws Exception{
ResumableSub_rtGetData_onError rsub = new ResumableSub_rtGetData_onError(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_rtGetData_onError extends BA.ResumableSub {
public ResumableSub_rtGetData_onError(actsooreh parent) {
this.parent = parent;
}
actsooreh parent;
MaterialDialogBuilderWrapper _mtr = null;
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
anywheresoftware.b4a.keywords.Common.LogImpl("724051713","ErrorloginUser: "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)),0);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
_mtr = new MaterialDialogBuilderWrapper();
_mtr.Initialize(mostCurrent.activityBA,"GetDataError");
_mtr.Cancelable(anywheresoftware.b4a.keywords.Common.False);
_mtr.Content(BA.ObjectToCharSequence(mostCurrent._mycodes._farsifont(mostCurrent.activityBA,"\u062e\u0637\u0627 \u062f\u0631 \u0628\u0631\u0642\u0631\u0627\u0631\u06cc \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631!","Center").getObject()));
_mtr.PositiveText(BA.ObjectToCharSequence(mostCurrent._mycodes._farsifont(mostCurrent.activityBA,"\u062a\u0644\u0627\u0634 \u0645\u062c\u062f\u062f","Center").getObject()));
_mtr.NeutralText(BA.ObjectToCharSequence(mostCurrent._mycodes._farsifont(mostCurrent.activityBA,"\u0628\u0627\u0632\u06af\u0634\u062a","Center").getObject()));
_mtr.Show();
// WaitFor suspends the sub until getdataerror_buttonpressed is raised; the dialog and the chosen
// action arrive as result[0] and result[1] in state 7.
anywheresoftware.b4a.keywords.Common.WaitFor("getdataerror_buttonpressed", processBA, this, null);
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
if (true) break;
            }
        }
    }
}
/**
 * Left empty; the error dialogs receive the button through WaitFor on this event name.
 */
public static void  _getdataerror_buttonpressed(MaterialDialogWrapper _dialog,String _action) throws Exception{
}
/**
 * Handles a successful reply: reads the body, sorts the sessions into the shared lists, sets the
 * padded grid count and builds the page. Any exception in the parsing steps jumps to the same
 * retry or exit dialog as rtgetdata_onerror.
 */
public static void  _rtgetdata_onnext() throws Exception{
ResumableSub_rtGetData_onNext rsub = new ResumableSub_rtGetData_onNext(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_rtGetData_onNext extends BA.ResumableSub {
public ResumableSub_rtGetData_onNext(actsooreh parent) {
this.parent = parent;
}
actsooreh parent;
JavaObject _jo = null;
String _strdata = "";
JSONParser _parser = null;
Map _mapdata = null;
Map _mapdata1 = null;
List _listfirstdata = null;
int _i = 0;
Map _map = null;
Map _map2 = null;
int _b = 0;
Map _map3 = null;
MaterialDialogBuilderWrapper _mtr = null;
MaterialDialogWrapper _dialog = null;
String _action = "";
int step15;
int limit15;
int step28;
int limit28;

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

case 1:
this.state = 29;
this.catchState = 22;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 22;
_jo = new JavaObject();
_jo = (JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new JavaObject(), anywheresoftware.b4a.keywords.Common.Sender(parent.mostCurrent.activityBA));
// The sender is the reply object; its body is read as a string through reflection and parsed as
// JSON, expecting data.GetEducationSession to be a list.
_strdata = BA.ObjectToString(_jo.RunMethodJO("body",(Object[])(anywheresoftware.b4a.keywords.Common.Null)).RunMethod("string",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
_parser = new JSONParser();
_parser.Initialize(_strdata);
_mapdata = new Map();
_mapdata = _parser.NextObject();
_mapdata1 = new Map();
_mapdata1 = (Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_mapdata.Get((Object)("data"))));
parent.mostCurrent._listall.Initialize();
parent.mostCurrent._listall = (List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List)(_mapdata1.Get((Object)("GetEducationSession"))));
_listfirstdata = new List();
_listfirstdata.Initialize();
// The lists are re-initialised on every reply, so a retry through getdata replaces the previous
// sessions instead of appending to them.
parent.mostCurrent._listdata.Initialize();
parent.mostCurrent._listsound.Initialize();
parent.mostCurrent._listjashn.Initialize();
if (true) break;

case 4:
this.state = 17;
step15 = 1;
// The for loop is split into steps: state 30 tests the bound, state 31 advances the index, and
// states 6 to 16 handle one session.
limit15 = (int) (parent.mostCurrent._listall.getSize()-1);
_i = (int) (0) ;
this.state = 30;
if (true) break;

case 30:
this.state = 17;
if ((step15 > 0 && _i <= limit15) || (step15 < 0 && _i >= limit15)) this.state = 6;
if (true) break;

case 31:
this.state = 30;
_i = ((int)(0 + _i + step15)) ;
if (true) break;

case 6:
this.state = 7;
_map = new Map();
_map = (Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(parent.mostCurrent._listall.Get(_i)));
_map2 = new Map();
_map2 = (Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_map.Get((Object)("activity_type"))));
if (true) break;

case 7:
// Sort sessions by activity type: 1 = first items, 7 = sound, 17 = celebration, 19 = grid items
this.state = 16;
if ((_map2.Get((Object)("id"))).equals((Object)(1))) { 
this.state = 9;
}else if((_map2.Get((Object)("id"))).equals((Object)(7))) { 
this.state = 11;
}else if((_map2.Get((Object)("id"))).equals((Object)(17))) { 
this.state = 13;
}else if((_map2.Get((Object)("id"))).equals((Object)(19))) { 
this.state = 15;
}if (true) break;

case 9:
this.state = 16;
_listfirstdata.Add((Object)(_map.getObject()));
 if (true) break;

case 11:
this.state = 16;
parent.mostCurrent._listsound.Add((Object)(_map.getObject()));
 if (true) break;

case 13:
this.state = 16;
parent.mostCurrent._listjashn.Add((Object)(_map.getObject()));
 if (true) break;

case 15:
this.state = 16;
parent.mostCurrent._listdata.Add((Object)(_map.getObject()));
 if (true) break;

case 16:
this.state = 31;
 if (true) break;

case 17:
this.state = 20;
// Sessions of type 1 are appended after all type-19 sessions, so they always fill the last grid
// cells; a reply with 19a, 1b, 19c gives listdata a, c, b.
step28 = 1;
limit28 = (int) (_listfirstdata.getSize()-1);
_b = (int) (0) ;
this.state = 32;
if (true) break;

case 32:
this.state = 20;
if ((step28 > 0 && _b <= limit28) || (step28 < 0 && _b >= limit28)) this.state = 19;
if (true) break;

case 33:
this.state = 32;
_b = ((int)(0 + _b + step28)) ;
if (true) break;

case 19:
this.state = 33;
_map3 = new Map();
_map3 = (Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_listfirstdata.Get(_b)));
parent.mostCurrent._listdata.Add((Object)(_map3.getObject()));
 if (true) break;

case 20:
this.state = 29;
// The padded count is stored before createdata calls Show, so the list asks for the final number
// of cells.
parent.mostCurrent._intlistdata = _setint(parent.mostCurrent._listdata.getSize());
_createdata();
 if (true) break;

// Handler step for any exception raised after catchState was set to 22: resetting catchState to 0
// means an exception inside the handler itself is rethrown instead of looping back here.
case 22:
this.state = 23;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.LogImpl("724117290",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
_mtr = new MaterialDialogBuilderWrapper();
_mtr.Initialize(mostCurrent.activityBA,"GetDataError");
_mtr.Cancelable(anywheresoftware.b4a.keywords.Common.False);
_mtr.Content(BA.ObjectToCharSequence(mostCurrent._mycodes._farsifont(mostCurrent.activityBA,"\u062e\u0637\u0627 \u062f\u0631 \u0628\u0631\u0642\u0631\u0627\u0631\u06cc \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631!","Center").getObject()));
_mtr.PositiveText(BA.ObjectToCharSequence(mostCurrent._mycodes._farsifont(mostCurrent.activityBA,"\u062a\u0644\u0627\u0634 \u0645\u062c\u062f\u062f","Center").getObject()));
_mtr.NeutralText(BA.ObjectToCharSequence(mostCurrent._mycodes._farsifont(mostCurrent.activityBA,"\u0628\u0627\u0632\u06af\u0634\u062a","Center").getObject()));
_mtr.Show();
anywheresoftware.b4a.keywords.Common.WaitFor("getdataerror_buttonpressed", processBA, this, null);
this.state = 34;
return;

case 34:
this.state = 23;
_dialog = (MaterialDialogWrapper) result[0];
_action = (String) result[1];
if (true) break;

case 23:
this.state = 28;
switch (BA.switchObjectToInt(_action,MaterialDialogWrapper.ACTION_NEUTRAL,MaterialDialogWrapper.ACTION_POSITIVE)) {
case 0:
this.state = 25;
break;
case 1:
this.state = 27;
break;
}
if (true) break;

case 25:
this.state = 28;
parent.mostCurrent._activity.Finish();
 if (true) break;

case 27:
this.state = 28;
_getdata();
 if (true) break;

case 28:
this.state = 29;
if (true) break;

case 29:
this.state = -1;
this.catchState = 0;
if (true) break;
            }
        }
    catch (Exception e) {
        // With no handler step set the exception propagates; otherwise the sub jumps to that step
        // and records the exception so LastException can log it there.
        if (this.catchState == 0)
            throw e;
        this.state = this.catchState;
        processBA.setLastException(e);
    }
    }
    }
}
// Rounds the item count up to the next multiple of 3 so the three-column grid is filled.
public static int  _setint(int _i) throws Exception{
int _b = 0;
int _no = 0;
{
final int step5 = 1;
final int limit5 = (int) (3);
_b = (int) (0) ;
for (;_b <= limit5 ;_b = _b + step5 ) {
if (_i%3==0) { 
_no = _i;
 }else {
_i = (int) (_i+1);
 };
 }
};
if (true) return _no;
return 0;
}
/**
 * Only drags by the user during playback move the stream; the bar's 0 to 100 value is a percentage
 * of the duration, so 25 with a 200000 ms track seeks to 50000 ms, and the timer tick then resyncs
 * the bar.
 */
public static String  _seekbar_valuechanged(int _value,boolean _userchanged) throws Exception{
JavaObject _jo = null;
if (_userchanged && _isplay) { 
_jo = new JavaObject();
_jo = (JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new JavaObject(), (Object)(mostCurrent._mpstream));
_jo.RunMethod("setPosition",new Object[]{(Object)((int) (_value/100.0*mostCurrent._mpstream.getDuration()))});
_timer_tick();
 };
return "";
}
/**
 * Registers one static user-action callback on the player class through a JavaObject event proxy;
 * its calls arrive at _amir_event through the Amir prefix and cover every player, since the setter
 * is static.
 */
public static String  _setlistener() throws Exception{
JavaObject _jo = null;
_jo = new JavaObject();
_jo.InitializeStatic("cn.jzvd.JZVideoPlayer");
_jo.RunMethod("setJzUserAction",new Object[]{_jo.CreateEvent(processBA,"cn.jzvd.JZUserAction","Amir",anywheresoftware.b4a.keywords.Common.Null)});
return "";
}
/**
 * The position and duration are both in milliseconds, so 30000 of 120000 moves the bar to 25.
 */
public static String  _timer_tick() throws Exception{
JavaObject _jo = null;
int _currentposition = 0;
_jo = new JavaObject();
_jo = (JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new JavaObject(), (Object)(mostCurrent._mpstream));
_currentposition = (int) (BA.ObjectToNumber(_jo.RunMethod("getPosition",(Object[])(anywheresoftware.b4a.keywords.Common.Null))));
mostCurrent._seekbar.setValue((int) ((_currentposition/(double)mostCurrent._mpstream.getDuration())*100));
return "";
}
}
