/*
 * Hosts the gallery activity: Android callbacks are passed to processBA, which raises them as
 * events on the static subs below, and the layout wait, single-instance handling and mostCurrent
 * rules guard each call. getgallery posts a GraphQL query and shows a progress dialog. The reply
 * fills _listdata in rtgetgallery_onnext, and the grid then pulls its count and cells through the
 * lv_ subs; a failed reply opens the ShowError dialog, whose retry calls getgallery again. A like
 * stores the viewer's position in _likepos before posting, and its reply writes the new count into
 * that item of _listdata.
 */
package com.torderia.children;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class actgallery extends Activity implements B4AActivity
{
    public static final boolean fullScreen = false;
    public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing; the next onCreate finishes it,
     * and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    public static boolean dontPause;
    public static actgallery mostCurrent;
    /**
     * Made on the first onCreate of the process and kept for every later instance; the reply subs
     * and ShowError resume through it.
     */
    public static BA processBA;
    /**
     * Lets WaitForLayout run the first-layout work once per instance.
     */
    static boolean afterFirstLayout;
    /**
     * Passed to activity_create as firstTime and true only for the first create.
     */
    static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
    BALayout layout;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
    /**
     * Process-wide, so its contents outlive an instance; activity_create empties it, the
     * GetGallery reply replaces it, and the like reply edits one of its maps.
     */
    public static anywheresoftware.b4a.objects.collections.List _listdata = null;
    /**
     * Index of the picture whose like was last sent; the like reply updates that item.
     */
    public static int _likepos = 0;
    /**
     * The strMainData extra of the starting intent; it is "" when that extra is absent.
     */
    public static String _strmaindata = "";
  private Boolean onKeySubExist = null;
  private Boolean onKeyUpSubExist = null;
public Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnltop = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltitle = null;
public anywheresoftware.b4a.objects.IntentWrapper _inten = null;
public wir.hitex.recycler.Hitex_LayoutView _lv = null;
public com.glide.Hitex_Glide _glide = null;
public com.torderia.children.mdshowpicgallery _showpic = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlshowpic = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblempty = null;
public b4a.example.dateutils _dateutils = null;
public com.torderia.children.main _main = null;
public com.torderia.children.actayashow _actayashow = null;
public com.torderia.children.actdownload _actdownload = null;
public com.torderia.children.acthelp _acthelp = null;
public com.torderia.children.actintro _actintro = null;
public com.torderia.children.actlogin _actlogin = null;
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
 * Calls main.initializeProcessGlobals by reflection; failures are rethrown unchecked and stop the
 * create.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }
    private static void initializeGlobals() {
		// Runs _globals, which gives each instance new view wrappers and no viewer.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public static Class<?> getObject() {
		return com.torderia.children.actgallery.class;
	}
    @Override
	protected void onActivityResult(int requestCode, int resultCode,
			android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    @Override
	public void onRequestPermissionsResult(int requestCode,
		String[] permissions, int[] grantResults) {
		// One activity_permissionresult event per permission; a grant result of 0 is passed as
		// true.
		for (int i = 0;i < permissions.length;i++) {
			Object[] o;
			if (grantResults[i] == 0)
				o = new Object[] {permissions[i], true};
			else
				o = new Object[] {permissions[i], false};
			processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
		}
			
	}

    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		// Set first, so the WaitForLayout posted below acts on this instance.
		mostCurrent = this;
        if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.torderia.children", "com.torderia.children.actgallery");
			processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (actgallery).");
				p.finish();
			}
		}        
        // Events are held until afterFirstLayout raises activity_create.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Window features must be requested before setContentView.
        this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
		
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Cleared so the new WaitForLayout is not skipped.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout wait is posted after 5 ms only when startFromActivity returns true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A width of 0 means the layout has not been measured yet, so the check is retried 5
			// ms later.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Pins the root layout to its first measured pixel size.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds activityBA and _activity before any sub runs; the grid and the reply subs use both.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.torderia.children", "com.torderia.children.actgallery");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.torderia.children.actgallery", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (actgallery) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If another instance became current during activity_create, resume is left to it.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (actgallery) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Refreshes the options menu by reflection on API level 11 and above.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled only when an activity_actionbarhomeclick sub exists.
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
			// A click raises the lowercased event name followed by "_click".
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	 
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // This id raises activity_actionbarhomeclick and is consumed.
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
public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
   }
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
    @Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API level 18 and above, Back is consumed here and activity_keypress runs from a
			// posted message, so closing an open picture or finishing happens after onKeyDown
			// returns.
			if (keyCode == android.view.KeyEvent.KEYCODE_BACK &&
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
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * Null or true from activity_keypress consumes the key; false on Back finishes the
		 * activity; false on another key lets onKeyDown pass it on.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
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
			// A null or true result from activity_keyup consumes the key.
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
		// activity_create read strMainData at create time; a new intent does not reload the
		// gallery.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Nothing is reported before afterFirstLayout or for a replaced instance.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (actgallery) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (actgallery) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Kept so the next instance's onCreate can finish this one.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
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
        // Becomes current now; the resume event is posted below.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
     private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			// Skipped if this activity is no longer current when the message runs.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (actgallery) Resume **");
		    if (mostCurrent != null)
		        processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[]) null);
		}
    }
/**
 * The gallery (footer button of the home screen, started with extra strMainData = the home
 * screen's course reply). It loads the pictures with GetGallery into the process global
 * _listdata, shows them in a grid of three, and a tap opens mdshowpicgallery on that picture.
 * mdshowpicgallery reads _listdata and calls LikePicture through CallSubNew.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
BA _ba = mostCurrent.activityBA;
String _course = "";
mostCurrent._inten = mostCurrent._activity.GetStartingIntent();
// Reset before reading, so a value left by an earlier instance is not used when the extra is
// missing.
_strmaindata = "";
if (mostCurrent._inten.getObject() != null && mostCurrent._inten.getObject().hasExtra("strMainData")) { 
_strmaindata = BA.ObjectToString(mostCurrent._inten.GetExtra("strMainData"));};
mycodes._setbackground(mostCurrent.activityBA,mostCurrent._activity);
_course = _getcoursetitle();
// With no course title, the bar shows the plain title; otherwise the course title is added to it.
if ((_course).equals("")) { 
mycodes._createtop(mostCurrent.activityBA,mostCurrent._activity,mostCurrent._pnltop,mostCurrent._lbltitle,"گالری");
 }else {
mycodes._createtop(mostCurrent.activityBA,mostCurrent._activity,mostCurrent._pnltop,mostCurrent._lbltitle,mycodes._convertenglish(_ba,"گالری دوره "+_course));
 };
// Emptied before the request, so the grid counts no items until the reply arrives.
_listdata.Initialize();
// Three columns laid out right to left, with lv as the event prefix for the lv_ subs.
mostCurrent._lv.Initializer(_ba,"lv").GridView((int) (3)).RTL().Build();
// Fills the screen below the 56 dip top bar.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lv.getObject()),0,Common.DipToCurrent(56),Common.PerXToCurrent((float) (100),_ba),Common.PerYToCurrent((float) (100),_ba)-Common.DipToCurrent(56));
mostCurrent._lv.Show();
mycodes._createlbl(_ba,mostCurrent._lblempty,"",starter._fontyekann,16,Common.Colors.White,Common.Gravity.CENTER);
// Hidden until a reply with an empty list arrives.
mostCurrent._lblempty.setVisible(Common.False);
// A label 48 dip high at 40% of the screen height, 16 dip in from each side.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lblempty.getObject()),Common.DipToCurrent(16),Common.PerYToCurrent((float) (40),_ba),Common.PerXToCurrent((float) (100),_ba)-Common.DipToCurrent(32),Common.DipToCurrent(48));
_getgallery();
return "";
}
/** The title in the course reply the gallery was started with, or "". */
public static String  _getcoursetitle() throws Exception{
// Any exception while parsing, for example on a malformed string, is recorded and gives "".
try {
anywheresoftware.b4a.objects.collections.JSONParser _parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_strmaindata);
anywheresoftware.b4a.objects.collections.Map _m = _parser.NextObject();
anywheresoftware.b4a.objects.collections.Map _m1 = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_m.Get((Object)("data"))));
anywheresoftware.b4a.objects.collections.Map _m2 = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_m1.Get((Object)("GetActiveChildrenEducations"))));
// A reply without a title gives "".
if (_m2.Get((Object)("title")) == null) { 
return "";};
return BA.ObjectToString(_m2.Get((Object)("title")));
 } 
       catch (Exception e) {
			processBA.setLastException(e);
return "";
 }
}
public static String  _getgallery() throws Exception{
aghajari.retrofit.Retrofit _rt = null;
anywheresoftware.b4a.objects.collections.Map _q = null;
// The saved sign-in's token goes along, so the server can tell which pictures this user liked.
mycodes._setheader(mostCurrent.activityBA);
// A new Retrofit for each request, built from starter._builder after setheader has set the
// headers.
_rt = new aghajari.retrofit.Retrofit();
_rt.Initialize(processBA,starter._builder);
// Fields asked for here are the ones mdshowpicgallery._setdata and the grid read.
_q = Common.createMap(new Object[]{(Object)("query"),(Object)("{\n"+"  GetGallery {\n"+"    id\n"+"    url\n"+"    like_count\n"+"    user_liked\n"+"    user {\n"+"      child {\n"+"        first_name\n"+"        last_name\n"+"      }\n"+"    }\n"+"    attendance {\n"+"      education {\n"+"        title\n"+"      }\n"+"      session {\n"+"        sub_title\n"+"      }\n"+"    }\n"+"  }\n"+"}")});
// The rtGetGallery prefix sends the reply to rtgetgallery_onnext or rtgetgallery_onerror.
graphql._post(mostCurrent.activityBA,_rt,_q,"/graphql","rtGetGallery");
// The progress dialog cannot be cancelled; it is hidden by the reply or by ShowError.
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence(mycodes._farsifont(mostCurrent.activityBA,"در حال دریافت اطلاعات...","Right").getObject()),Common.False);
return "";
}
public static String  _rtgetgallery_onnext() throws Exception{
try {
// Sender is the response that raised the event; its body is read as text through body().string().
anywheresoftware.b4j.object.JavaObject _jo = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), Common.Sender(mostCurrent.activityBA));
String _str = BA.ObjectToString(_jo.RunMethodJO("body",(Object[]) Common.Null).RunMethod("string",(Object[]) Common.Null));
anywheresoftware.b4a.objects.collections.JSONParser _parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_str);
anywheresoftware.b4a.objects.collections.Map _mapdata = _parser.NextObject();
anywheresoftware.b4a.objects.collections.Map _mapdata1 = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_mapdata.Get((Object)("data"))));
// data.GetGallery must be a list; anything else is a server error.
_listdata = (anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_mapdata1.Get((Object)("GetGallery"))));
// The thrown exception goes to the catch below, which logs it and opens the error dialog.
if (_listdata.getObject() == null) { 
throw new RuntimeException("GetGallery: no list");};
Common.ProgressDialogHide();
// The grid asks lv_getitemcount again and rebinds its cells from the new list.
mostCurrent._lv.notifyDataSetChanged();
// An empty list shows the empty message instead of an empty grid.
if (_listdata.getSize()==0) { 
mostCurrent._lblempty.setText(BA.ObjectToCharSequence("هنوز تصویری در گالری نیست."));
mostCurrent._lblempty.setVisible(Common.True);
 }else {
mostCurrent._lblempty.setVisible(Common.False);
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
// The text of the recorded exception is logged before the dialog opens.
Common.LogImpl("0","GetGallery: "+BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
_showerror();
 };
return "";
}
public static String  _rtgetgallery_onerror() throws Exception{
// A transport failure logs the sender and opens the same dialog as a bad reply.
Common.LogImpl("0","GetGallery error: "+BA.ObjectToString(Common.Sender(mostCurrent.activityBA)),0);
_showerror();
return "";
}
public static void  _showerror() throws Exception{
// Starts the dialog coroutine with no parent; it uses the statics, not an instance.
ResumableSub_ShowError rsub = new ResumableSub_ShowError(null);
rsub.resume(processBA, null);
}
/** The server-error dialog: retry loads the gallery again, back closes the screen. */
public static class ResumableSub_ShowError extends BA.ResumableSub {
    /**
     * A coroutine: each state runs until WaitFor suspends it, and the dialog's button event
     * resumes it in state 7.
     */
    public ResumableSub_ShowError(com.torderia.children.actgallery parent) {
        this.parent = parent;
    }
    com.torderia.children.actgallery parent;
    de.amberhome.materialdialogs.MaterialDialogBuilderWrapper _mtr = null;
    de.amberhome.materialdialogs.MaterialDialogWrapper _dialog = null;
    String _action = "";

    @Override
    public void resume(BA ba, Object[] result) throws Exception{

        // Loops over the states until state -1 returns, or until a WaitFor returns to wait for its
        // event.
        while (true) {
            switch (state) {
                case -1:
return;

case 0:
this.state = 1;
// The loading dialog is hidden first, so only the error dialog is visible.
Common.ProgressDialogHide();
_mtr = new de.amberhome.materialdialogs.MaterialDialogBuilderWrapper();
_mtr.Initialize(mostCurrent.activityBA,"GetDataError");
// Not cancelable, so the dialog closes only through one of its buttons.
_mtr.Cancelable(Common.False);
_mtr.Content(BA.ObjectToCharSequence(mycodes._farsifont(mostCurrent.activityBA,"خطا در برقراری ارتباط با سرور!","Center").getObject()));
_mtr.PositiveText(BA.ObjectToCharSequence(mycodes._farsifont(mostCurrent.activityBA,"تلاش مجدد","Center").getObject()));
_mtr.NeutralText(BA.ObjectToCharSequence(mycodes._farsifont(mostCurrent.activityBA,"بازگشت","Center").getObject()));
_mtr.Show();
// Suspends until getdataerror_buttonpressed is raised; its two arguments arrive in result.
Common.WaitFor("getdataerror_buttonpressed", processBA, this, null);
this.state = 7;
return;
case 7:
this.state = 1;
// result[0] is the dialog and result[1] the action of the pressed button.
_dialog = (de.amberhome.materialdialogs.MaterialDialogWrapper) result[0];
_action = (String) result[1];
if (true) break;

case 1:
this.state = 6;
// The neutral action maps to 0 and finishes the screen; the positive action maps to 1 and retries.
// Any other action matches neither case and ends the coroutine in state 6.
switch (BA.switchObjectToInt(_action,de.amberhome.materialdialogs.MaterialDialogWrapper.ACTION_NEUTRAL,de.amberhome.materialdialogs.MaterialDialogWrapper.ACTION_POSITIVE)) {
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
mostCurrent._activity.Finish();
 if (true) break;

case 5:
this.state = 6;
// The retry posts the query again and shows a new progress dialog.
_getgallery();
 if (true) break;

case 6:
this.state = -1;
if (true) break;
}
        }
   }
}
/** Intentionally empty: the dialog's button event is taken by WaitFor. */
public static void  _getdataerror_buttonpressed(de.amberhome.materialdialogs.MaterialDialogWrapper _dialog,String _action) throws Exception{
}
public static int  _lv_getitemcount() throws Exception{
// The grid counts 0 until the list has been initialized.
if (_listdata.IsInitialized() == false) { 
return (int) (0);};
return _listdata.getSize();
}
/** A cell: the picture (index 0) and its like count (index 1) over its bottom. */
public static String  _lv_oncreateviewholder(anywheresoftware.b4a.objects.PanelWrapper _itemview,int _viewtype) throws Exception{
BA _ba = mostCurrent.activityBA;
anywheresoftware.b4a.objects.ImageViewWrapper _img = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
// A third of the screen width, truncated to whole pixels; for example, on a 1080 px screen each
// cell is 360 px.
int _cell = (int) (Common.PerXToCurrent((float) (100),_ba)/3.0);
_img = new anywheresoftware.b4a.objects.ImageViewWrapper();
_img.Initialize(_ba,"");
_img.setGravity(Common.Gravity.FILL);
// Inset by 4 dip on every side; at density 3 on a 1080 px screen, this gives a 336 px square at
// 12, 12.
_itemview.AddView((android.view.View)(_img.getObject()),Common.DipToCurrent(4),Common.DipToCurrent(4),_cell-Common.DipToCurrent(8),_cell-Common.DipToCurrent(8));
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
mycodes._createlbl(_ba,_lbl,"",starter._fontyekann,13,Common.Colors.White,Common.Gravity.CENTER_VERTICAL+Common.Gravity.LEFT);
_lbl.setColor(Common.Colors.ARGB(120,0,0,0));
// Starts 28 dip above the cell's bottom and is 24 dip high, so it ends 4 dip above the bottom, in
// line with the picture's lower edge.
_itemview.AddView((android.view.View)(_lbl.getObject()),Common.DipToCurrent(4),_cell-Common.DipToCurrent(28),_cell-Common.DipToCurrent(8),Common.DipToCurrent(24));
return "";
}
public static String  _lv_onbindviewholder(anywheresoftware.b4a.objects.PanelWrapper _itemview,int _position) throws Exception{
BA _ba = mostCurrent.activityBA;
anywheresoftware.b4a.objects.ImageViewWrapper _img = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
anywheresoftware.b4a.objects.collections.Map _item = null;
_img = new anywheresoftware.b4a.objects.ImageViewWrapper();
// The child indexes rely on the order in which oncreateviewholder added the views.
_img.setObject((android.widget.ImageView)(_itemview.GetView((int) (0)).getObject()));
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.setObject((android.widget.TextView)(_itemview.GetView((int) (1)).getObject()));
_item = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_listdata.Get(_position)));
// The height matches the cell width used in oncreateviewholder, so every cell is square.
_itemview.setHeight((int) (Common.PerXToCurrent((float) (100),_ba)/3.0));
// "★ <likes>" in Persian digits
_lbl.setText(BA.ObjectToCharSequence(mycodes._convertenglish(_ba,"  ★ "+BA.ObjectToString(_item.Get((Object)("like_count"))))));
// The item's url is appended to starter._baseurlfiles, and the picture is center-cropped into the
// cell.
mostCurrent._glide.Load2(_ba,starter._baseurlfiles+BA.ObjectToString(_item.Get((Object)("url")))).Apply(mostCurrent._glide.getRO().CenterCrop()).Into(_img);
return "";
}
/** A tap opens the viewer on that picture; an earlier viewer's overlay is removed first. */
public static String  _lv_itemclick(anywheresoftware.b4a.objects.PanelWrapper _itemview,int _position) throws Exception{
// Only one viewer overlay stays on the screen.
if (mostCurrent._pnlshowpic.IsInitialized()) { 
mostCurrent._pnlshowpic.RemoveView();};
// A new panel for each tap; mdshowpicgallery builds the viewer on the activity for the tapped
// position.
mostCurrent._pnlshowpic = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._showpic = new com.torderia.children.mdshowpicgallery();
mostCurrent._showpic._initialize(mostCurrent.activityBA,mostCurrent._activity,mostCurrent._pnlshowpic,_position);
return "";
}
/**
 * Called by the open viewer (mdshowpicgallery.like_Click through CallSubNew): sends the like of
 * the picture the viewer shows; the reply updates that item and the viewer.
 */
public static String  _likepicture() throws Exception{
aghajari.retrofit.Retrofit _rt = null;
anywheresoftware.b4a.objects.collections.Map _item = null;
anywheresoftware.b4a.objects.collections.Map _q = null;
// Returns without a request when no screen or viewer is open.
if (mostCurrent == null || mostCurrent._showpic == null) { 
return "";};
// Taken from the viewer now, so the reply updates the picture that was liked even if the viewer
// has moved since.
_likepos = mostCurrent._showpic._intpos;
// The item at that position supplies the id used in the mutation.
_item = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_listdata.Get(_likepos)));
mycodes._setheader(mostCurrent.activityBA);
_rt = new aghajari.retrofit.Retrofit();
_rt.Initialize(processBA,starter._builder);
// The picture id is an Int, pasted unquoted.
_q = Common.createMap(new Object[]{(Object)("query"),(Object)(("mutation {\n"+"  LikePicture(id: ***) {\n"+"    like_count\n"+"    user_liked\n"+"  }\n"+"}").replace("***",BA.ObjectToString(_item.Get((Object)("id")))))});
// The rtLikePicture prefix sends the reply to rtlikepicture_onnext or rtlikepicture_onerror.
graphql._post(mostCurrent.activityBA,_rt,_q,"/graphql","rtLikePicture");
return "";
}
public static String  _rtlikepicture_onnext() throws Exception{
try {
anywheresoftware.b4j.object.JavaObject _jo = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), Common.Sender(mostCurrent.activityBA));
String _str = BA.ObjectToString(_jo.RunMethodJO("body",(Object[]) Common.Null).RunMethod("string",(Object[]) Common.Null));
anywheresoftware.b4a.objects.collections.JSONParser _parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_str);
anywheresoftware.b4a.objects.collections.Map _mapdata = _parser.NextObject();
anywheresoftware.b4a.objects.collections.Map _mapdata1 = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_mapdata.Get((Object)("data"))));
anywheresoftware.b4a.objects.collections.Map _mapdata2 = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_mapdata1.Get((Object)("LikePicture"))));
// Both fields must be present; otherwise the catch shows the failure toast and the item stays as
// it was.
if (_mapdata2.Get((Object)("like_count")) == null || _mapdata2.Get((Object)("user_liked")) == null) { 
throw new RuntimeException("LikePicture: no like_count/user_liked");};
// Writes into the same map that _listdata holds, so the grid and the viewer both read the new
// values.
anywheresoftware.b4a.objects.collections.Map _item = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_listdata.Get(_likepos)));
_item.Put((Object)("like_count"),_mapdata2.Get((Object)("like_count")));
_item.Put((Object)("user_liked"),_mapdata2.Get((Object)("user_liked")));
// Rebinds the grid, so the cell shows the new like count.
mostCurrent._lv.notifyDataSetChanged();
// The viewer shows the new count and star if it is still on that picture.
if (mostCurrent._showpic != null && mostCurrent._showpic._intpos == _likepos) { 
mostCurrent._showpic._setdata();};
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.LogImpl("0","LikePicture: "+BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
_likefailed();
 };
return "";
}
public static String  _rtlikepicture_onerror() throws Exception{
// A transport failure shows the same toast as a bad reply.
_likefailed();
return "";
}
/** The failure toast, drawn over the viewer when it is open. */
public static String  _likefailed() throws Exception{
// The toast is drawn on the viewer's panel when it is visible, and on the activity otherwise.
if (mostCurrent._pnlshowpic.IsInitialized() && mostCurrent._pnlshowpic.getVisible()) { 
mycodes._createtoast(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ActivityWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (anywheresoftware.b4a.BALayout)(mostCurrent._pnlshowpic.getObject())),(int) (2),"خطا در برقراری ارتباط با سرور!");
 }else {
mycodes._createtoast(mostCurrent.activityBA,mostCurrent._activity,(int) (2),"خطا در برقراری ارتباط با سرور!");
 };
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// Back first closes an open picture, then the screen.
if (_keycode==Common.KeyCodes.KEYCODE_BACK) { 
if (mostCurrent._pnlshowpic.IsInitialized() && mostCurrent._pnlshowpic.getVisible()) { 
// Hidden with a 300 ms animation; the panel is kept, and the next tap removes it.
mostCurrent._pnlshowpic.SetVisibleAnimated((int) (300),Common.False);
return Common.True;
 };
 };
return Common.False;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _globals() throws Exception{
mostCurrent._pnltop = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lbltitle = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._inten = new anywheresoftware.b4a.objects.IntentWrapper();
mostCurrent._lv = new wir.hitex.recycler.Hitex_LayoutView();
mostCurrent._glide = new com.glide.Hitex_Glide();
// No viewer exists until the first tap.
mostCurrent._showpic = null;
// Uninitialized until a viewer sets it up, so the IsInitialized checks in the tap, toast and Back
// code are false before that.
mostCurrent._pnlshowpic = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lblempty = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
public static String  _process_globals() throws Exception{
// A new, uninitialized list; lv_getitemcount returns 0 for it.
_listdata = new anywheresoftware.b4a.objects.collections.List();
_likepos = 0;
_strmaindata = "";
return "";
}
public static String  _back_click() throws Exception{
// Closes the gallery; onPause then reports UserClosed as true.
mostCurrent._activity.Finish();
return "";
}

}
