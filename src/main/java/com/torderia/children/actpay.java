/*
 * Builds a course purchase screen and runs its payment flow against a GraphQL backend. On create,
 * _activity_create starts a chain of requests. The rtUser handler stores the wallet charge and
 * asks for the education, the education handler stores the course map and asks for discounts, and
 * the discount handler calls _createdata to draw every card. Static totals (_intallprice,
 * _intkossorat, _usercharge) are shared by the layout builder, the optional-item toggle and the
 * payment handlers. Every failed step goes through _seterror, whose retry dialog resends that step
 * by its key. After an online payment, Activity_Resume checks access through _checkuser.
 */
package com.torderia.children;

import aghajari.retrofit.Retrofit;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

import com.glide.Hitex_Glide;

import de.amberhome.materialdialogs.MaterialDialogBuilderWrapper;
import de.amberhome.materialdialogs.MaterialDialogWrapper;
import de.amberhome.objects.CardViewWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import smm.customtabs.CustomTabs;

/**
 * Android activity driven by the BA runtime. Lifecycle callbacks are forwarded to processBA as
 * named events and hooks, and B4AActivity lets the runtime register menu items through
 * addMenuItem.
 */
public class actpay extends Activity implements B4AActivity{
	/**
	 * Instance most recently created or resumed. onPause sets it to null unless dontPause is set,
	 * and every static event sub below reaches its views through it, so those subs expect an
	 * active instance.
	 */
	public static actpay mostCurrent;
	/**
	 * Guards WaitForLayout so the first-layout work runs once per onCreate; onCreate resets it to
	 * false.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create event of this process has been raised, and passed to it
	 * as the FirstTime argument.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA created only by the first onCreate and kept across activity instances. Its
	 * lifetime is why a later onCreate finishes the stale instance in previousOne instead of
	 * building a new processBA.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing. A later onCreate finishes it if
     * it is a different activity, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but neither marks the process paused nor
     * clears mostCurrent.
     */
    public static boolean dontPause;
    /**
     * Cached result of the activity_keypress existence check; null until the first key-down, then
     * reused for every later key.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

    /**
     * Total price of the course activities: the forced prices summed in _createdata plus every
     * optional item ticked in _selectsuggest_click.
     */
    public static int _intallprice = 0;
    /**
     * Expiry time of the shown discount card, parsed from expire_at by _createdata; each countdown
     * tick measures the period from now to this value.
     */
    public static long _sarresid = 0L;
    /**
     * Discount amount subtracted from _intallprice. The payable amount is always _intallprice -
     * _intkossorat, and a result of 0 switches the online path to free activation.
     */
    public static int _intkossorat = 0;
    /**
     * Wallet balance taken from the rtUser response; wallet payment is offered and allowed only
     * when it covers the payable amount.
     */
    public static int _usercharge = 0;
    /**
     * Set when a payment link has been opened; Activity_Resume checks it once to re-query access
     * and then clears it.
     */
    public static boolean _isgoingtolink = false;
    public Common __c = null;
    public PanelWrapper _pnltop = null;
    public ScrollViewWrapper _sv = null;
    public Hitex_Glide _glide = null;
    public MaterialDialogBuilderWrapper _mtr = null;
    /**
     * The education object from the education response; _createdata reads its title, price and
     * activities list.
     */
    public Map _mapdataall = null;
    /**
     * Maps of the activities marked forced, filled by _createdata; they are always listed and
     * always added to the total.
     */
    public List _forcelist = null;
    /**
     * Maps of optional activities in response order; the tag of each select label is an index into
     * this list.
     */
    public List _optionallist = null;
    /**
     * Ids of the ticked optional activities. The two payment requests join them with commas into
     * activities_ids, and a rebuild empties the list.
     */
    public List _optionallistadded = null;
    public LabelWrapper _lblpriceallcount = null;
    /**
     * Discounts whose type is not ACTIVITY; _createdata uses only the first entry and prefers it
     * over an activity discount.
     */
    public List _lstdatadiscountcard = null;
    public List _lstdatadiscountactivity = null;
    /**
     * One-second countdown for a discount card, created in _createdata and stopped in
     * Activity_Pause or when the reservation runs out.
     */
    public Timer _timercountdown = null;
    public dateutils._period _intervalinici = null;
    public dateutils._period _periode1 = null;
    /**
     * Seconds label of the countdown, written by each timer tick.
     */
    public LabelWrapper _lbls = null;
    /**
     * Minutes label of the countdown, written by each timer tick.
     */
    public LabelWrapper _lblm = null;
    public IntentWrapper _inten = null;
    public EditTextWrapper _etcode = null;
    public LabelWrapper _lblpaypricevalue = null;
    /**
     * Container for the discount, payable amount and payment buttons. It is created on each
     * rebuild at 400dip and then shrunk to fit its contents.
     */
    public PanelWrapper _pnldisconut = null;
    /**
     * Wallet button panel, initialized only when the wallet branch of _createdata runs.
     * _selectsuggest_click recolours it only if IsInitialized reports true.
     */
    public PanelWrapper _pnlpaywallet = null;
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
     * The first call in a process creates processBA and sets the device scale. Later calls instead
     * finish a different stale instance found in previousOne.
     */
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        if (processBA == null) {
            processBA = new BA(getApplicationContext(), null, null, "com.torderia.children", "com.torderia.children.actpay");
        	processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (actpay).");
				p.finish();
			}
		}
        // The process counts as paused until afterFirstLayout has raised activity_resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // requestFeature must run before setContentView adds content, so the title is removed
        // here, ahead of the layout.
        if (!includeTitle) {
            this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
		if (fullScreen) 
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Drops the link to the previous activity BA, so process events cannot reach old views
        // before afterFirstLayout installs the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		WaitForLayout wl = new WaitForLayout();
        // startFromActivity also receives wl; the 5 ms post happens here only when that call
        // returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the layout has a non-zero width, which means it has been measured. It
	 * then runs afterFirstLayout once, as long as the activity is still current.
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
			// Copies the measured size into the layout params, so the layout keeps the size it had
			// at its first layout.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Creates the activity BA and links it weakly into processBA. It then initializes process
	 * globals and this activity's globals, which allocate the view wrappers the create sub uses,
	 * raises activity_create and then activity_resume.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.torderia.children", "com.torderia.children.actpay");
        
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode the runtime gets SHELL (first time only) and CREATE events, and the
        // wrapper is re-bound to the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.torderia.children.actpay", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        initializeProcessGlobals();
		initializeGlobals();
        
        BA.LogInfo("** Activity (actpay) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create can make another instance current; in that case this one skips the
		// resume step.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (actpay) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later the menu is invalidated through reflection, so items added during
        // activity_create show up.
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
    }

	/**
	 * Collects items lazily; onCreateOptionsMenu turns them into menu entries.
	 */
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * A hook returning true replaces the default handling. Otherwise each collected item becomes a
	 * menu entry, and items marked addToBar get setShowAsAction(1), which is
	 * MenuItem.SHOW_AS_ACTION_IF_ROOM.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when an activity_actionbarhomeclick sub
            // exists to receive it.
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
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
                }
			}
			// The event name is lowercased with BA.cul, so the raised "<name>_click" matches the
			// sub naming.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item is consumed here and raised as activity_actionbarhomeclick; every other
        // item goes to the superclass.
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
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises "<eventName>_click" with the item title as the sender and always reports the click as
	 * handled.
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
		return actpay.class;
	}
	/**
	 * Returns null when neither the hook nor activity_keypress handles the key, so onKeyDown falls
	 * back to the superclass. On API 18 and later, Back is posted and handled after this call
	 * returns, and true is returned at once.
	 */
	private Boolean onKeyDownHandler(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == KeyCodes.KEYCODE_BACK &&
					Build.VERSION.SDK_INT >= 18) {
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
		return null;
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A null or true result from activity_keypress means the key was consumed. A false result
		 * for Back finishes the activity; this class's _activity_keypress always returns false, so
		 * Back closes the screen.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
		
	}
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event)  {
		// A non-null handler result is returned as is; null hands the key to the default Activity
		// handling.
		Boolean res = onKeyDownHandler(keyCode, event);
        if (res != null)
            return res;
		else
		    return super.onKeyDown(keyCode, event);
	}
	/**
	 * Works like key-down but raises activity_keyup directly; a null or true result consumes the
	 * key.
	 */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event)  {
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
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent, so later GetStartingIntent calls see it.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Returns early when creation never completed (_activity null) or another instance is current.
     * Otherwise it dismisses message boxes and raises activity_pause with UserClosed set to
     * isFinishing.
     */
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (actpay) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (actpay) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only an instance that is not finishing is remembered, so a later onCreate can finish it.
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
    /**
     * Makes this the current instance. The resume event goes through a posted ResumeMessage so it
     * runs after the system callback returns.
     */
    @Override 
	public void onResume() {
        super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the activity weakly. When run, it does nothing unless that activity is still
     * mostCurrent; it then unpauses processBA and raises activity_resume.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            actpay mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (actpay) Resume **");
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // processBA receives the result first, then the hook sees the request and result codes.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
    }
    private static void initializeGlobals() {
        // Raises the globals event, which runs _globals and allocates fresh wrappers for every
        // field before activity_create.
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode,
        String[] permissions, int[] grantResults) {
        // Raises one activity_permissionresult per permission. A grant code of 0 is
        // PackageManager.PERMISSION_GRANTED, so the boolean is true only for granted permissions.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
    }
    public static void initializeProcessGlobals() {
        // Calls initializeProcessGlobals on the package's main class through reflection; any
        // failure is rethrown unchecked and aborts the create.
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals")
                    .invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

/**
 * Draws the gradient background, the 56dip header with back image and title, and the scroll view
 * below it. It then starts the loading chain with the user request and shows a progress dialog
 * that the response handlers hide.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
BA _ba = mostCurrent.activityBA;
mycodes._gradient(_ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) mostCurrent._activity.getObject()),starter._colordarkgreen,starter._colorlightgreen,"TOP_BOTTOM",0);
mostCurrent._inten = mostCurrent._activity.GetStartingIntent();
mostCurrent._optionallistadded.Initialize();
mostCurrent._pnltop.Initialize(_ba,"");
mycodes._gradient(_ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) mostCurrent._pnltop.getObject()),starter._colordarkgreen,0xFF08787C,"TOP_BOTTOM",0);
mostCurrent._activity.AddView(mostCurrent._pnltop.getObject(),0,0,Common.PerXToCurrent(100.0F,_ba),Common.DipToCurrent(56));
ImageViewWrapper _imgback = new ImageViewWrapper();
_imgback.Initialize(_ba,"back");
_imgback.setGravity(Gravity.FILL);
// The back icon sits at the right edge: on a 360dip-wide screen it starts at 360 - 56 = 304dip,
// 8dip from the top, 40dip square.
mostCurrent._pnltop.AddView(_imgback.getObject(),Common.PerXToCurrent(100.0F,_ba)-Common.DipToCurrent(56),Common.DipToCurrent(8),Common.DipToCurrent(40),Common.DipToCurrent(40));
_imgback.setBitmap(Common.LoadBitmap(File.getDirAssets(),"back-icon.png").getObject());
LabelWrapper _lbltitle = new LabelWrapper();
mycodes._createlbl(_ba,_lbltitle,"",starter._font,26,Colors.White,Gravity.CENTER);
_lbltitle.setText(BA.ObjectToCharSequence("خرید دوره"));
mostCurrent._pnltop.AddView(_lbltitle.getObject(),Common.DipToCurrent(64),0,Common.PerXToCurrent(100.0F,_ba)-Common.DipToCurrent(128),Common.DipToCurrent(56));
// The scroll panel starts 1500dip tall; _createdata later sets its real height from the last card.
mostCurrent._sv.Initialize2(_ba,Common.DipToCurrent(1500),"SV");
mostCurrent._activity.AddView(mostCurrent._sv.getObject(),0,Common.DipToCurrent(56),Common.PerXToCurrent(100.0F,_ba),Common.PerYToCurrent(100.0F,_ba)-Common.DipToCurrent(56));
// The request is asynchronous, so the progress dialog appears before any response arrives.
_getdata("user");
Common.ProgressDialogShow2(_ba,BA.ObjectToCharSequence(mycodes._farsifont(_ba,"در حال دریافت اطلاعات...","Right").getObject()),false);
return "";
}
public static boolean _activity_keypress(int _keycode) throws Exception{
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// The tick would touch views while paused, so the countdown stops; Activity_Resume restarts it
// only when a discount card is shown.
if (mostCurrent._timercountdown.IsInitialized()) { 
mostCurrent._timercountdown.setEnabled(false);
 };
return "";
}
public static String  _activity_resume() throws Exception{
mycodes._setheader(mostCurrent.activityBA);
// Activity_Pause stopped the countdown of a shown discount card; it goes on from here.
if (mostCurrent._timercountdown.IsInitialized() && mostCurrent._lstdatadiscountcard.getSize()>0) { 
mostCurrent._timercountdown.setEnabled(true);
 };
// returning from the payment page: re-check whether the purchase went through
if (_isgoingtolink) { 
_checkuser();
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence(mycodes._farsifont(mostCurrent.activityBA,"در حال بررسی خرید...","Right").getObject()),false);
_isgoingtolink = false;
 };
return "";
}
/**
 * The back image was created with event name "back", so its click arrives here and closes the
 * activity.
 */
public static String  _back_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
public static void  _cancelldiscount_click() throws Exception{
// The confirmation dialog waits for a button press, so the work runs as a resumable sub.
ResumableSub_CancellDiscount_Click rsub = new ResumableSub_CancellDiscount_Click(null);
rsub.resume(processBA, null);
}
/**
 * Empty on purpose: the press of the dialog created with event name cancellCode is received by the
 * WaitFor in ResumableSub_CancellDiscount_Click.
 */
public static void  _cancellcode_buttonpressed(MaterialDialogWrapper _dialog,String _action) throws Exception{
}
public static String  _checkuser() throws Exception{
// The query asks for register, user_access, id and slug with a fixed education_id; the response
// goes to the rtCheckUserAccess handlers.
Retrofit _rt = new Retrofit();
_rt.Initialize(processBA,starter._builder);
Map _mpchildrenlist = Common.createMap(new Object[] {"query",("{\n"+"\t\tGetActiveChildrenEducations (education_id :80 ){\n"+"\t\t register\n"+"\t\t user_access\n"+"\t\t id\n"+"\t\t slug\n"+"\t\t }   \n"+"\t\t}")});
graphql._post(mostCurrent.activityBA,_rt,_mpchildrenlist,"/graphql","rtCheckUserAccess");
return "";
}
/**
 * Rebuilds the whole purchase screen from _mapdataall and the discount lists. It also recomputes
 * _intallprice and _intkossorat, so it must run after the education and discount responses have
 * been stored. Each card is a grey elevated card holding a white card 6dip shorter, and the 6dip
 * grey strip at the bottom stays visible.
 */
public static String  _createdata() throws Exception{
BA _ba = mostCurrent.activityBA;
// Clears the previous build, because this runs again after each discount change and after a
// discount card expires.
mostCurrent._sv.getPanel().RemoveAllViews();

CardViewWrapper _cardview1 = new CardViewWrapper();
_cardview1.Initialize(_ba,"");
_cardview1.setColor(0xFFE3E3E3);
_cardview1.setCornerRadius(Common.DipToCurrent(16));
_cardview1.setElevation(Common.DipToCurrent(16));
mostCurrent._sv.getPanel().AddView(_cardview1.getObject(),Common.DipToCurrent(16),Common.DipToCurrent(16),Common.PerXToCurrent(100.0F,_ba)-Common.DipToCurrent(32),Common.DipToCurrent(220));
CardViewWrapper _cardview2 = new CardViewWrapper();
_cardview2.Initialize(_ba,"");
_cardview2.setColor(Colors.White);
_cardview2.setCornerRadius(Common.DipToCurrent(16));
_cardview2.setElevation(0.0F);
_cardview1.AddView(_cardview2.getObject(),0,0,_cardview1.getWidth(),_cardview1.getHeight()-Common.DipToCurrent(6));
PanelWrapper _pnl1x = new PanelWrapper();
_pnl1x.Initialize(_ba,"");
_cardview2.AddView(_pnl1x.getObject(),0,0,-1,-1);
ImageViewWrapper _img1 = new ImageViewWrapper();
_img1.Initialize(_ba,"");
_img1.setGravity(Gravity.FILL);
_img1.setBitmap(Common.LoadBitmap(File.getDirAssets(),"logo-in-pay.png").getObject());
// The logo is centred: on a card 328dip wide, x = 328/2 - 80 = 84dip, so the 160dip image is
// centred.
_pnl1x.AddView(_img1.getObject(),(int) (_cardview1.getWidth()/2.0-Common.DipToCurrent(80)),Common.DipToCurrent(20),Common.DipToCurrent(160),Common.DipToCurrent(130));
LabelWrapper _lblnamecourse = new LabelWrapper();
mycodes._createlbl(_ba,_lblnamecourse,"",starter._fontyekanm,17,Colors.Black,Gravity.CENTER);
_lblnamecourse.setText(BA.ObjectToCharSequence(mostCurrent._mapdataall.Get("title")));
_pnl1x.AddView(_lblnamecourse.getObject(),Common.DipToCurrent(16),_img1.getTop()+_img1.getHeight(),_cardview1.getWidth()-Common.DipToCurrent(32),Common.DipToCurrent(48));

CardViewWrapper _cardview3 = new CardViewWrapper();
_cardview3.Initialize(_ba,"");
_cardview3.setColor(0xFFE3E3E3);
_cardview3.setCornerRadius(Common.DipToCurrent(16));
_cardview3.setElevation(Common.DipToCurrent(16));
// The price card starts 800dip tall; the last steps shrink it to the bottom of the payment
// section.
mostCurrent._sv.getPanel().AddView(_cardview3.getObject(),Common.DipToCurrent(16),_cardview1.getTop()+_cardview1.getHeight()+Common.DipToCurrent(16),Common.PerXToCurrent(100.0F,_ba)-Common.DipToCurrent(32),Common.DipToCurrent(800));
CardViewWrapper _cardview4 = new CardViewWrapper();
_cardview4.Initialize(_ba,"");
_cardview4.setColor(Colors.White);
_cardview4.setCornerRadius(Common.DipToCurrent(16));
_cardview4.setElevation(0.0F);
_cardview3.AddView(_cardview4.getObject(),0,0,_cardview3.getWidth(),_cardview3.getHeight()-Common.DipToCurrent(6));
PanelWrapper _panelcard = new PanelWrapper();
_panelcard.Initialize(_ba,"");
_cardview4.AddView(_panelcard.getObject(),0,0,-1,-1);

LabelWrapper _lblfiatcourse = new LabelWrapper();
mycodes._createlbl(_ba,_lblfiatcourse,"",starter._fontyekanm,18,Colors.Black,Gravity.CENTER_VERTICAL+Gravity.RIGHT);
_lblfiatcourse.setText(BA.ObjectToCharSequence("قیمت دوره"));
// Title on the right half, price on the left half, which suits the right-to-left text.
_panelcard.AddView(_lblfiatcourse.getObject(),(int) (_cardview3.getWidth()/2.0),Common.DipToCurrent(8),(int) (_cardview3.getWidth()/2.0-Common.DipToCurrent(16)),Common.DipToCurrent(40));
LabelWrapper _lblfiatcourse2 = new LabelWrapper();
mycodes._createlbl(_ba,_lblfiatcourse2,"",starter._fontyekanm,18,Colors.Black,Gravity.CENTER_VERTICAL+Gravity.LEFT);
// The course price goes through _settooman, then number-to-string, then _commanumbersplit, gets
// the currency word appended, and passes through _convertenglish.
_lblfiatcourse2.setText(BA.ObjectToCharSequence(mycodes._convertenglish(_ba,mycodes._commanumbersplit(_ba,BA.NumberToString(mycodes._settooman(_ba,BA.ObjectToString(mostCurrent._mapdataall.Get("price")))))+" تومان")));
_panelcard.AddView(_lblfiatcourse2.getObject(),Common.DipToCurrent(16),Common.DipToCurrent(8),(int) (_cardview3.getWidth()/2.0-Common.DipToCurrent(16)),Common.DipToCurrent(40));

// Running y position inside the price card; each section places its views from it and then moves
// it below itself.
int _top = _lblfiatcourse.getTop()+_lblfiatcourse.getHeight()+Common.DipToCurrent(8);
PanelWrapper _pnllistcourse = new PanelWrapper();
_pnllistcourse.Initialize(_ba,"");
_panelcard.AddView(_pnllistcourse.getObject(),0,_top,_cardview3.getWidth(),Common.DipToCurrent(100));
LabelWrapper _lblstatuscource = new LabelWrapper();
mycodes._createlbl(_ba,_lblstatuscource,"",starter._fontyekanm,16,Colors.Black,Gravity.CENTER_VERTICAL+Gravity.RIGHT);
_lblstatuscource.setText(BA.ObjectToCharSequence("شما در حال خرید این موارد هستید:"));
_pnllistcourse.AddView(_lblstatuscource.getObject(),Common.DipToCurrent(16),0,_pnllistcourse.getWidth()-Common.DipToCurrent(32),Common.DipToCurrent(40));

// The activities array from the education response; each entry is a map with id, forced, price,
// show and title.
List _lstactivity = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) mostCurrent._mapdataall.Get("activities"));
// A rebuild draws every optional item unticked, so the selected ids are cleared with it.
mostCurrent._optionallistadded.Initialize();
mostCurrent._forcelist.Initialize();
mostCurrent._optionallist.Initialize();
_intallprice = 0;
_intkossorat = 0;
// forced activities are always charged, optional ones can be selected by the user
for (int _i = 0; _i <= _lstactivity.getSize()-1; _i++) {
// Only a Boolean true in forced counts as forced, and every other value goes to the optional list.
// For example, forced prices 100000 and 50000 give _intallprice 150000. Map.Get returns null for a
// missing forced key, so .equals throws, and the caller's catch routes that to the Discount retry
// dialog.
Map _mp = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _lstactivity.Get(_i));
if (_mp.Get("forced").equals(true)) { 
mostCurrent._forcelist.Add(_mp.getObject());
_intallprice = mycodes._settooman(_ba,BA.ObjectToString(_mp.Get("price")))+_intallprice;
 }else {
mostCurrent._optionallist.Add(_mp.getObject());
 };
}
for (int _j = 0; _j <= mostCurrent._forcelist.getSize()-1; _j++) {
Map _mp = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) mostCurrent._forcelist.Get(_j));
LabelWrapper _lblmark = new LabelWrapper();
TypefaceWrapper _iconfont = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.getMATERIALICONS());
mycodes._createlbl(_ba,_lblmark,"TickListPrice",_iconfont,24,0xFF6A6A6A,Gravity.CENTER_VERTICAL+Gravity.RIGHT);
_lblmark.setText(BA.ObjectToCharSequence(Common.Chr(0xE5CA)));
// Rows are 41dip apart: a 40dip row plus a 1dip divider, below the 40dip heading. Row j=2 starts
// at 40 + 82 = 122dip.
_pnllistcourse.AddView(_lblmark.getObject(),_pnllistcourse.getWidth()-Common.DipToCurrent(56),Common.DipToCurrent(40)+Common.DipToCurrent(41)*_j,Common.DipToCurrent(40),Common.DipToCurrent(40));
PanelWrapper _pnl = new PanelWrapper();
_pnl.Initialize(_ba,"");
_pnl.setColor(0x19000000);
_pnllistcourse.AddView(_pnl.getObject(),Common.DipToCurrent(16),_lblmark.getTop()+_lblmark.getHeight(),_pnllistcourse.getWidth()-Common.DipToCurrent(32),Common.DipToCurrent(1));
LabelWrapper _lblnamepay2 = new LabelWrapper();
mycodes._createlbl(_ba,_lblnamepay2,"",starter._fontyekann,14,Colors.Black,Gravity.CENTER_VERTICAL+Gravity.RIGHT);
_pnllistcourse.AddView(_lblnamepay2.getObject(),Common.DipToCurrent(16),Common.DipToCurrent(40)+Common.DipToCurrent(41)*_j,_pnllistcourse.getWidth()-Common.DipToCurrent(64),Common.DipToCurrent(40));
_lblnamepay2.setText(BA.ObjectToCharSequence(_mp.Get("title")));
// The last row fixes the list height to its bottom plus 8dip. With no forced activities the panel
// keeps its initial 100dip.
if (_j==mostCurrent._forcelist.getSize()-1) { 
_pnllistcourse.setHeight(_lblnamepay2.getTop()+_lblnamepay2.getHeight()+Common.DipToCurrent(8));
 };
}
_top = _pnllistcourse.getTop()+_pnllistcourse.getHeight()+Common.DipToCurrent(8);

// The optional section exists only when at least one activity is not forced. Items start unticked
// and are not counted in the total.
if (mostCurrent._optionallist.getSize()>0) { 
PanelWrapper _pnllistcourse2 = new PanelWrapper();
_pnllistcourse2.Initialize(_ba,"");
_panelcard.AddView(_pnllistcourse2.getObject(),0,_top,_cardview3.getWidth(),Common.DipToCurrent(100));
LabelWrapper _lblstatuscource2 = new LabelWrapper();
mycodes._createlbl(_ba,_lblstatuscource2,"",starter._fontyekanm,16,Colors.Black,Gravity.CENTER_VERTICAL+Gravity.RIGHT);
_lblstatuscource2.setText(BA.ObjectToCharSequence("این موارد را نیز می\u200cتوانید خریداری کنید:"));
_pnllistcourse2.AddView(_lblstatuscource2.getObject(),Common.DipToCurrent(16),0,_pnllistcourse2.getWidth()-Common.DipToCurrent(32),Common.DipToCurrent(40));
for (int _i = 0; _i <= mostCurrent._optionallist.getSize()-1; _i++) {
Map _mp = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) mostCurrent._optionallist.Get(_i));
LabelWrapper _lblselect = new LabelWrapper();
TypefaceWrapper _iconfont = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.getMATERIALICONS());
// The event name selectSuggest routes taps to _selectsuggest_click, which toggles the glyph set
// here.
mycodes._createlbl(_ba,_lblselect,"selectSuggest",_iconfont,25,starter._colordarkgreen,Gravity.CENTER_VERTICAL+Gravity.RIGHT);
_lblselect.setText(BA.ObjectToCharSequence(Common.Chr(0xE835)));
_lblselect.setTextColor(Colors.LightGray);
// the tag holds the index into optionallist
_lblselect.setTag(_i);
_pnllistcourse2.AddView(_lblselect.getObject(),_pnllistcourse2.getWidth()-Common.DipToCurrent(56),Common.DipToCurrent(41)*_i+Common.DipToCurrent(40),Common.DipToCurrent(40),Common.DipToCurrent(40));
PanelWrapper _pnl = new PanelWrapper();
_pnl.Initialize(_ba,"");
_pnl.setColor(0x19000000);
_pnllistcourse2.AddView(_pnl.getObject(),Common.DipToCurrent(16),_lblselect.getTop()+_lblselect.getHeight(),_pnllistcourse2.getWidth()-Common.DipToCurrent(32),Common.DipToCurrent(1));
LabelWrapper _lblnamepay3 = new LabelWrapper();
mycodes._createlbl(_ba,_lblnamepay3,"",starter._fontyekanm,14,Colors.Black,Gravity.CENTER_VERTICAL+Gravity.LEFT);
_pnllistcourse2.AddView(_lblnamepay3.getObject(),Common.DipToCurrent(16),Common.DipToCurrent(41)*_i+Common.DipToCurrent(40),Common.DipToCurrent(40),Common.DipToCurrent(40));
_lblnamepay3.setText(BA.ObjectToCharSequence(mycodes._convertenglish(_ba,mycodes._commanumbersplit(_ba,BA.NumberToString(mycodes._settooman(_ba,BA.ObjectToString(_mp.Get("price")))))+" تومان")));
// The price label is narrowed to its text width plus 8dip, and the title label starts right after
// it and fills the remaining width.
_lblnamepay3.setWidth((int) (mycodes._gettextwidth(_ba,_lblnamepay3)+Common.DipToCurrent(8)));
LabelWrapper _lblnamepay2 = new LabelWrapper();
mycodes._createlbl(_ba,_lblnamepay2,"",starter._fontyekann,14,Colors.Black,Gravity.CENTER_VERTICAL+Gravity.RIGHT);
_pnllistcourse2.AddView(_lblnamepay2.getObject(),Common.DipToCurrent(16)+_lblnamepay3.getWidth(),Common.DipToCurrent(40)+Common.DipToCurrent(41)*_i,_pnllistcourse2.getWidth()-(Common.DipToCurrent(64)+_lblnamepay3.getWidth()),Common.DipToCurrent(40));
_lblnamepay2.setText(BA.ObjectToCharSequence(_mp.Get("title")));
if (_i==mostCurrent._optionallist.getSize()-1) { 
_pnllistcourse2.setHeight(_lblselect.getTop()+_lblselect.getHeight()+Common.DipToCurrent(8));
 };
}
// The next section starts at the bottom of whichever list panel is lowest.
_top = _pnllistcourse2.getTop()+_pnllistcourse2.getHeight();
 }else {
_top = _pnllistcourse.getTop()+_pnllistcourse.getHeight();
 };

LabelWrapper _lblpricetitle = new LabelWrapper();
mycodes._createlbl(_ba,_lblpricetitle,"",starter._fontyekanm,16,Colors.Black,Gravity.CENTER_VERTICAL+Gravity.RIGHT);
_lblpricetitle.setText(BA.ObjectToCharSequence("جمع کل:"));
_panelcard.AddView(_lblpricetitle.getObject(),Common.DipToCurrent(16),_top,_cardview3.getWidth()-Common.DipToCurrent(32),Common.DipToCurrent(40));
// _lblpriceallcount is a field, so _selectsuggest_click can rewrite this total later without a
// rebuild.
mycodes._createlbl(_ba,mostCurrent._lblpriceallcount,"",starter._fontyekanm,16,Colors.Black,Gravity.CENTER_VERTICAL+Gravity.LEFT);
_panelcard.AddView(mostCurrent._lblpriceallcount.getObject(),Common.DipToCurrent(16),_top,Common.DipToCurrent(40),Common.DipToCurrent(40));
mostCurrent._lblpriceallcount.setText(BA.ObjectToCharSequence(mycodes._convertenglish(_ba,mycodes._commanumbersplit(_ba,BA.NumberToString(_intallprice))+" تومان")));
mostCurrent._lblpriceallcount.setWidth((int) (mycodes._gettextwidth(_ba,mostCurrent._lblpriceallcount)+Common.DipToCurrent(8)));

mostCurrent._pnldisconut.Initialize(_ba,"");
// The discount panel starts 16dip below the total. Positions inside it are relative to the panel,
// which is why _top restarts.
_panelcard.AddView(mostCurrent._pnldisconut.getObject(),0,Common.DipToCurrent(16)+mostCurrent._lblpriceallcount.getTop()+mostCurrent._lblpriceallcount.getHeight(),_cardview3.getWidth(),Common.DipToCurrent(400));

// With no discount of either type, the heading and discount row are skipped and the content starts
// at the top of the panel.
if (mostCurrent._lstdatadiscountactivity.getSize()<=0 && mostCurrent._lstdatadiscountcard.getSize()<=0) { 
_top = 0;
 }else {
LabelWrapper _lbldisconutcount = new LabelWrapper();
mycodes._createlbl(_ba,_lbldisconutcount,"",starter._fontyekanm,16,Colors.Black,Gravity.CENTER_VERTICAL+Gravity.RIGHT);
_lbldisconutcount.setText(BA.ObjectToCharSequence("کسورات:"));
mostCurrent._pnldisconut.AddView(_lbldisconutcount.getObject(),Common.DipToCurrent(16),0,_pnllistcourse.getWidth()-Common.DipToCurrent(32),Common.DipToCurrent(40));
// a discount card takes precedence over an activity discount
Map _mapdata;
// With no card, the first activity discount is used. Only element 0 of either list is shown and
// subtracted.
if (mostCurrent._lstdatadiscountcard.getSize()==0) { 
_mapdata = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) mostCurrent._lstdatadiscountactivity.Get(0));
 }else {
_mapdata = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) mostCurrent._lstdatadiscountcard.Get(0));
 };
// _intkossorat was reset to 0 with the total above and is set here only when a discount exists.
_intkossorat = mycodes._settooman(_ba,BA.ObjectToString(_mapdata.Get("amount")));
LabelWrapper _lblrightcheck = new LabelWrapper();
TypefaceWrapper _iconfont = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.getMATERIALICONS());
mycodes._createlbl(_ba,_lblrightcheck,"TickListPrice",_iconfont,20,starter._colorlightgreen,Gravity.CENTER_VERTICAL+Gravity.RIGHT);
_lblrightcheck.setText(BA.ObjectToCharSequence(Common.Chr(0xE5CA)));
mostCurrent._pnldisconut.AddView(_lblrightcheck.getObject(),mostCurrent._pnldisconut.getWidth()-Common.DipToCurrent(56),Common.DipToCurrent(40),Common.DipToCurrent(40),Common.DipToCurrent(36));
LabelWrapper _lblkossorat = new LabelWrapper();
mycodes._createlbl(_ba,_lblkossorat,"",starter._fontyekanm,14,starter._colorlightgreen,Gravity.CENTER_VERTICAL+Gravity.LEFT);
mostCurrent._pnldisconut.AddView(_lblkossorat.getObject(),Common.DipToCurrent(16),Common.DipToCurrent(40),Common.DipToCurrent(40),Common.DipToCurrent(36));
_lblkossorat.setText(BA.ObjectToCharSequence(mycodes._convertenglish(_ba,mycodes._commanumbersplit(_ba,BA.NumberToString(mycodes._settooman(_ba,BA.ObjectToString(_mapdata.Get("amount")))))+" تومان")));
_lblkossorat.setWidth((int) (mycodes._gettextwidth(_ba,_lblkossorat)+Common.DipToCurrent(8)));
LabelWrapper _lbldiscription = new LabelWrapper();
mycodes._createlbl(_ba,_lbldiscription,"",starter._fontyekann,14,starter._colorlightgreen,Gravity.CENTER_VERTICAL+Gravity.RIGHT);
mostCurrent._pnldisconut.AddView(_lbldiscription.getObject(),Common.DipToCurrent(16)+_lblkossorat.getWidth(),Common.DipToCurrent(40),mostCurrent._pnldisconut.getWidth()-(Common.DipToCurrent(64)+_lblkossorat.getWidth()),Common.DipToCurrent(37));
_lbldiscription.setText(BA.ObjectToCharSequence(mycodes._convertenglish(_ba,BA.ObjectToString(_mapdata.Get("description")))));
// The description is sized to its measured multi-line height, with a 40dip minimum, so long
// descriptions push the following views down.
_lbldiscription.setHeight(new StringUtils().MeasureMultilineTextHeight(_lbldiscription.getObject(),BA.ObjectToCharSequence(_lbldiscription.getText())));
if (_lbldiscription.getHeight()<Common.DipToCurrent(40)) { 
_lbldiscription.setHeight(Common.DipToCurrent(40));};
_top = _lbldiscription.getTop()+_lbldiscription.getHeight()+Common.DipToCurrent(8);
 };

if (mostCurrent._lstdatadiscountcard.getSize()>0) { 
// A discount card shows a reservation countdown and a cancel icon. Without a card the user can
// enter a coupon code instead.
Map _mapcard = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) mostCurrent._lstdatadiscountcard.Get(0));
// expire_at is "yyyy-MM-dd HH:mm:ss"
String[] _datetime = Regex.Split(" ",BA.ObjectToString(_mapcard.Get("expire_at")));
String[] _date = Regex.Split("-",_datetime[0]);
String[] _time = Regex.Split(":",_datetime[1]);
// Each part goes through Double.parseDouble before the int cast, so a value such as "05" parses. A
// value with no space or missing parts throws, and the caller's catch sends it to the Discount
// retry.
_sarresid = dateutils._setdateandtime(_ba,(int) Double.parseDouble(_date[0]),(int) Double.parseDouble(_date[1]),(int) Double.parseDouble(_date[2]),(int) Double.parseDouble(_time[0]),(int) Double.parseDouble(_time[1]),(int) Double.parseDouble(_time[2]));
LabelWrapper _lblreserve = new LabelWrapper();
LabelWrapper _lblcancel = new LabelWrapper();
LabelWrapper _lblcolon = new LabelWrapper();
mycodes._createlbl(_ba,_lblreserve,"",starter._fontyekann,14,Colors.Red,Gravity.CENTER);
TypefaceWrapper _iconfont = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.getMATERIALICONS());
mycodes._createlbl(_ba,_lblcancel,"CancellDiscount",_iconfont,25,Colors.Red,Gravity.CENTER_VERTICAL+Gravity.LEFT);
_lblcancel.setText(BA.ObjectToCharSequence(Common.Chr(0xE14C)));
_lblreserve.setText(BA.ObjectToCharSequence("مدت رزرو تخفیف:"));
mycodes._createlbl(_ba,mostCurrent._lblm,"",starter._fontyekann,16,Colors.DarkGray,Gravity.CENTER);
mycodes._createlbl(_ba,_lblcolon,"",starter._fontyekann,20,Colors.DarkGray,Gravity.CENTER);
mycodes._createlbl(_ba,mostCurrent._lbls,"",starter._fontyekann,16,Colors.DarkGray,Gravity.CENTER);
_lblcolon.setText(BA.ObjectToCharSequence(":"));
ColorDrawable _cd2 = new ColorDrawable();
// One transparent drawable with a 1dip red border and 8dip corners, shared by the minutes and
// seconds boxes.
_cd2.Initialize2(Colors.Transparent,Common.DipToCurrent(8),Common.DipToCurrent(1),Colors.Red);
mostCurrent._lblm.setBackground(_cd2.getObject());
mostCurrent._lbls.setBackground(_cd2.getObject());
mostCurrent._pnldisconut.AddView(_lblcancel.getObject(),Common.DipToCurrent(16),_top,Common.DipToCurrent(48),Common.DipToCurrent(40));
// Countdown row from the left: cancel icon at 16dip, minutes at 64dip (15%x wide), colon (4%x),
// seconds at 64dip+19%x, then the caption from 34%x+68dip. On a 360dip screen the seconds box
// starts at 64 + 68.4 ≈ 132dip.
mostCurrent._pnldisconut.AddView(mostCurrent._lblm.getObject(),Common.DipToCurrent(64),_lblcancel.getTop(),Common.PerXToCurrent(15.0F,_ba),Common.DipToCurrent(40));
mostCurrent._pnldisconut.AddView(_lblcolon.getObject(),Common.DipToCurrent(64)+Common.PerXToCurrent(15.0F,_ba),_lblcancel.getTop(),Common.PerXToCurrent(4.0F,_ba),Common.DipToCurrent(40));
mostCurrent._pnldisconut.AddView(mostCurrent._lbls.getObject(),Common.DipToCurrent(64)+Common.PerXToCurrent(19.0F,_ba),_lblcancel.getTop(),Common.PerXToCurrent(15.0F,_ba),Common.DipToCurrent(40));
mostCurrent._pnldisconut.AddView(_lblreserve.getObject(),Common.PerXToCurrent(34.0F,_ba)+Common.DipToCurrent(68),_lblcancel.getTop(),mostCurrent._pnldisconut.getWidth()-(Common.PerXToCurrent(34.0F,_ba)+Common.DipToCurrent(68)),Common.DipToCurrent(40));
_top = _lblcancel.getTop()+_lblcancel.getHeight()+Common.DipToCurrent(24);
// The event name timerCountDown routes each 1000 ms tick to _timercountdown_tick. The timer is
// re-initialized on every rebuild that shows a card.
mostCurrent._timercountdown.Initialize(processBA,"timerCountDown",1000L);
mostCurrent._timercountdown.setEnabled(true);
 }else {
LabelWrapper _lblhaveenterdiscount = new LabelWrapper();
mycodes._createlbl(_ba,_lblhaveenterdiscount,"",starter._fontyekanm,16,Colors.Black,Gravity.CENTER_VERTICAL+Gravity.RIGHT);
_lblhaveenterdiscount.setText(BA.ObjectToCharSequence("کوپن تخفیف:"));
mostCurrent._pnldisconut.AddView(_lblhaveenterdiscount.getObject(),Common.DipToCurrent(16),_top,mostCurrent._pnldisconut.getWidth()-Common.DipToCurrent(32),Common.DipToCurrent(40));
int _codetop = _lblhaveenterdiscount.getTop()+_lblhaveenterdiscount.getHeight();
ColorDrawable _cd2 = new ColorDrawable();
_cd2.Initialize2(Colors.Transparent,Common.DipToCurrent(16),Common.DipToCurrent(1),0x19000000);
// The coupon field keeps the edit text in a field, because the setCodeDiscount request reads its
// text later.
mycodes._createedittext(_ba,mostCurrent._etcode,"etCode",Colors.Transparent,Gravity.CENTER_VERTICAL+Gravity.RIGHT,Colors.DarkGray,starter._fontyekann,14,Colors.LightGray);
mostCurrent._etcode.setHintColor(Colors.LightGray);
mostCurrent._etcode.setBackground(_cd2.getObject());
mostCurrent._etcode.setPadding(new int[]{Common.DipToCurrent(16),0,Common.DipToCurrent(16),0});
mostCurrent._etcode.setHint("کد تخفیف را وارد کنید.");
mostCurrent._pnldisconut.AddView(mostCurrent._etcode.getObject(),Common.DipToCurrent(96),_codetop,mostCurrent._pnldisconut.getWidth()-Common.DipToCurrent(112),Common.DipToCurrent(56));
PanelWrapper _pnlsabtcode = new PanelWrapper();
// The event name SabtCode routes taps on this button to _sabtcode_click.
_pnlsabtcode.Initialize(_ba,"SabtCode");
mostCurrent._pnldisconut.AddView(_pnlsabtcode.getObject(),Common.DipToCurrent(16),_codetop,Common.DipToCurrent(72),Common.DipToCurrent(56));
mycodes._createbtn(_ba,_pnlsabtcode,0xFF005A62,starter._colordarkgreen,false,"ثبت");
_top = _pnlsabtcode.getTop()+_pnlsabtcode.getHeight()+Common.DipToCurrent(24);
 };

LabelWrapper _lblpay = new LabelWrapper();
mycodes._createlbl(_ba,_lblpay,"",starter._fontyekann,18,Colors.Black,Gravity.BOTTOM+Gravity.CENTER_HORIZONTAL);
_lblpay.setText(BA.ObjectToCharSequence("مبلغ قابل پرداخت"));
mostCurrent._pnldisconut.AddView(_lblpay.getObject(),Common.DipToCurrent(16),_top,_pnllistcourse.getWidth()-Common.DipToCurrent(32),Common.DipToCurrent(48));
mycodes._createlbl(_ba,mostCurrent._lblpaypricevalue,"",starter._fontyekanm,26,Colors.Black,Gravity.TOP+Gravity.CENTER_HORIZONTAL);
// Payable = total minus discount. For example, 150000 - 20000 shows 130000.
mostCurrent._lblpaypricevalue.setText(BA.ObjectToCharSequence(mycodes._convertenglish(_ba,mycodes._commanumbersplit(_ba,BA.NumberToString(_intallprice-_intkossorat))+" تومان")));
mostCurrent._pnldisconut.AddView(mostCurrent._lblpaypricevalue.getObject(),Common.DipToCurrent(16),Common.DipToCurrent(48)+_top,_pnllistcourse.getWidth()-Common.DipToCurrent(32),Common.DipToCurrent(48));
_top = mostCurrent._lblpaypricevalue.getTop()+mostCurrent._lblpaypricevalue.getHeight()+Common.DipToCurrent(16);

// wallet payment is offered only when the balance covers a non-zero price
if (_usercharge>=_intallprice-_intkossorat && _intallprice-_intkossorat!=0) { 
// The wallet balance and wallet button appear only in this branch; _pnlpaywallet is initialized
// only here.
LabelWrapper _lblfiatpay = new LabelWrapper();
mycodes._createlbl(_ba,_lblfiatpay,"",starter._fontyekann,16,Colors.Black,Gravity.BOTTOM+Gravity.RIGHT);
_lblfiatpay.setText(BA.ObjectToCharSequence("موجودی کیف پول"));
mostCurrent._pnldisconut.AddView(_lblfiatpay.getObject(),Common.DipToCurrent(16),_top,_pnllistcourse.getWidth()-Common.DipToCurrent(32),Common.DipToCurrent(40));
LabelWrapper _lblfiatpay2 = new LabelWrapper();
mycodes._createlbl(_ba,_lblfiatpay2,"",starter._fontyekanm,18,Colors.Black,Gravity.TOP+Gravity.RIGHT);
_lblfiatpay2.setText(BA.ObjectToCharSequence(mycodes._convertenglish(_ba,mycodes._commanumbersplit(_ba,BA.NumberToString(_usercharge))+" تومان")));
mostCurrent._pnldisconut.AddView(_lblfiatpay2.getObject(),Common.DipToCurrent(16),Common.DipToCurrent(40)+_top,_pnllistcourse.getWidth()-Common.DipToCurrent(32),Common.DipToCurrent(40));
mostCurrent._pnlpaywallet.Initialize(_ba,"PayWallet");
mostCurrent._pnldisconut.AddView(mostCurrent._pnlpaywallet.getObject(),Common.DipToCurrent(16),Common.DipToCurrent(10)+_top,Common.DipToCurrent(30),Common.DipToCurrent(60));
mycodes._createbtn(_ba,mostCurrent._pnlpaywallet,0xFFE2946A,starter._colororange,true,"پرداخت با کیف پول");
_top = mostCurrent._pnlpaywallet.getTop()+mostCurrent._pnlpaywallet.getHeight()+Common.DipToCurrent(24);
 };

PanelWrapper _pnlpayonline = new PanelWrapper();
_pnlpayonline.Initialize(_ba,"PayOnline");
mostCurrent._pnldisconut.AddView(_pnlpayonline.getObject(),Common.DipToCurrent(16),_top,mostCurrent._pnldisconut.getWidth()-Common.DipToCurrent(32),Common.DipToCurrent(56));
// A payable amount of zero relabels the button as course activation. _getdata then sends pay_type
// FREE instead of DIRECT.
if (_intallprice-_intkossorat==0) { 
mycodes._createbtn(_ba,_pnlpayonline,0xFF005A62,starter._colordarkgreen,false,"فعالسازی دوره");
 }else {
mycodes._createbtn(_ba,_pnlpayonline,0xFF005A62,starter._colordarkgreen,false,"پرداخت آنلاین");
 };
// Heights are fitted from the inside out: discount panel, inner panel, white card, grey card (6dip
// more) and scroll panel (16dip margin), so the page scrolls exactly to the last button.
mostCurrent._pnldisconut.setHeight(_pnlpayonline.getTop()+_pnlpayonline.getHeight()+Common.DipToCurrent(16));
_panelcard.setHeight(mostCurrent._pnldisconut.getTop()+mostCurrent._pnldisconut.getHeight());
_cardview4.setHeight(mostCurrent._pnldisconut.getTop()+mostCurrent._pnldisconut.getHeight());
_cardview3.setHeight(_cardview4.getHeight()+Common.DipToCurrent(6));
mostCurrent._sv.getPanel().setHeight(_cardview3.getTop()+_cardview3.getHeight()+Common.DipToCurrent(16));
return "";
}
public static String  _education_onerror() throws Exception{
// Logs the sender and hides the progress dialog; _seterror then offers to resend the education
// request.
Common.LogImpl("720250625","ErrorEducation: "+BA.ObjectToString(Common.Sender(mostCurrent.activityBA)),0);
Common.ProgressDialogHide();
_seterror("education");
return "";
}
/**
 * Reads the response body by reflection (body().string()), parses data.education into _mapdataall
 * and chains to the discount request. Any exception, including a missing key, goes to the
 * education retry dialog.
 */
public static String  _education_onnext() throws Exception{
try {
JavaObject _jo1 = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), Common.Sender(mostCurrent.activityBA));
String _strdata = BA.ObjectToString(_jo1.RunMethodJO("body",(Object[]) Common.Null).RunMethod("string",(Object[]) Common.Null));
JSONParser _parser = new JSONParser();
_parser.Initialize(_strdata);
Map _mapdata = _parser.NextObject();
Map _mapdata2 = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _mapdata.Get("data"));
mostCurrent._mapdataall.Initialize();
mostCurrent._mapdataall = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _mapdata2.Get("education"));
_getdata("Discount");
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.LogImpl("720316176",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
_seterror("education");
 };
return "";
}
/**
 * Builds one GraphQL request per action key and posts it to /graphql. The last argument names the
 * handler prefix, for example rtUser, which reaches _rtuser_onnext and _rtuser_onerror. Keys must
 * match exactly, including case, and an unknown key sends nothing.
 */
public static String  _getdata(String _typeaction) throws Exception{
Retrofit _rt = new Retrofit();
_rt.Initialize(processBA,starter._builder);
switch (BA.switchObjectToInt(_typeaction,"education","user","Discount","cancellCode","setCodeDiscount","PayWallet","PayOnline")) {
case 0: {
// The education query selects by slug, with the placeholder replaced by starter._slug.
String _query = ("\n"+"\t\t\t{\n"+"\t\t\t  education (slug : \"***\" ){\n"+"\t\t\t    title\n"+"\t\t\t    user_access\n"+"\t\t\t    price\n"+"\t\t\t\tupdated_at\n"+"\t\t\t\tslug\n"+"\t\t\t    activities{\n"+"\t\t\t\t  id\n"+"\t\t\t      forced\n"+"\t\t\t      price\n"+"\t\t\t      show\n"+"\t\t\t      title\n"+"\t\t\t    }   \n"+"\t\t\t  }\n"+"\t\t\t}\n"+"\t\t\t").replace("***",starter._slug);
Map _mpchildrenlist = Common.createMap(new Object[] {"query",_query});
graphql._post(mostCurrent.activityBA,_rt,_mpchildrenlist,"/graphql","education");
 break; }
case 1: {
Map _mpcheckuser = Common.createMap(new Object[] {"query",("\n"+"\t\t\t{user\n"+"\t\t\t {charge}\n"+"\t\t\t}\n"+"\t\t\t")});
graphql._post(mostCurrent.activityBA,_rt,_mpcheckuser,"/graphql","rtUser");
 break; }
case 2: {
// starter._eduid is inserted into the query text without quotes; the response goes to
// rtCheckUserEducationDiscount.
String _query = ("\n"+"\t\t\t{\n"+"  \t\t\tCheckUserEducationDiscount (edu : ***)\n"+"\t\t\t\t{\n"+"    \t\t\tamount\n"+"        \t\ttype\n"+"    \t\t\texpire_at\n"+"\t\t\t\tdescription\n"+"  \t\t\t\t}\n"+"\t\t\t}\n"+"\t\t\t").replace("***",starter._eduid);
Map _mpdiscountlist = Common.createMap(new Object[] {"query",_query});
graphql._post(mostCurrent.activityBA,_rt,_mpdiscountlist,"/graphql","rtCheckUserEducationDiscount");
 break; }
case 3: {
Map _variablelist_deletedis = new Map();
_variablelist_deletedis.Initialize();
_variablelist_deletedis.Put("edu",starter._eduid);
// The delete mutation passes edu as a variable instead of splicing it into the query text.
Map _mpcheckuser = Common.createMap(new Object[] {"query",("\n"+"\t\t\tmutation DeleteDiscount($edu: String!) {\n"+"  \t\t\tDeleteDiscount(edu: $edu)\n"+"\t\t\t  {\n"+"\t\t\t  status\n"+"\t\t\t  }\n"+"\t\t\t}\n"+"\t\t\t"),"variables",_variablelist_deletedis.getObject()});
graphql._post(mostCurrent.activityBA,_rt,_mpcheckuser,"/graphql","rtCancellCode");
 break; }
case 4: {
// Trims the field text and passes it through _convertpersian before it is sent as the code
// variable.
String _code = mycodes._convertpersian(mostCurrent.activityBA,mostCurrent._etcode.getText().trim());
Map _variablelist_setcode = new Map();
_variablelist_setcode.Initialize();
_variablelist_setcode.Put("edu",starter._eduid);
_variablelist_setcode.Put("code",_code);
Map _mpcheckuser = Common.createMap(new Object[] {"query",("\n"+"\t\t\tmutation CheckDiscount( $edu: String! , $code : String! ) {\n"+" \t\t\tCheckDiscount( edu: $edu, code : $code) {\n"+"    \t\t\tstatus\n"+"    \t\t\tmessage\n"+"  \t\t\t}\n"+"\t\t\t}\n"+"\t\t\t"),"variables",_variablelist_setcode.getObject()});
graphql._post(mostCurrent.activityBA,_rt,_mpcheckuser,"/graphql","rtsetCodeDiscount");
 break; }
case 5: {
String _listactivityid = "";
// Joins the selected optional ids with commas: ids 12 and 15 give "12,15", and no selection gives
// an empty string.
for (int _i = 0; _i <= mostCurrent._optionallistadded.getSize()-1; _i++) {
if (_i==0) { 
_listactivityid = BA.ObjectToString(mostCurrent._optionallistadded.Get(_i));}
else {
_listactivityid = _listactivityid+","+BA.ObjectToString(mostCurrent._optionallistadded.Get(_i));
 };
}
Map _variablelist_pay = new Map();
_variablelist_pay.Initialize();
_variablelist_pay.Put("edu",starter._eduid);
_variablelist_pay.Put("activities_ids",_listactivityid);
_variablelist_pay.Put("bank","SADAD");
// Wallet payment sends pay_type WALLET with a fixed bank value; the response goes to PayWallet.
_variablelist_pay.Put("pay_type","WALLET");
Map _mppayment = Common.createMap(new Object[] {"query",("\n"+"\t\t\t\tmutation PaymentProcess( $edu: String! , $activities_ids : String  , $pay_type : String! , $bank: String! ) {\n"+"\t\t\t\t  PaymentProcess( edu: $edu, activities_ids : $activities_ids , pay_type : $pay_type , bank : $bank ) {\n"+"\t\t\t\t    status,\n"+"\t\t\t\t    message\n"+"\t\t\t\t  }\n"+"\t\t\t\t}\n"+"\t\t\t"),"variables",_variablelist_pay.getObject()});
graphql._post(mostCurrent.activityBA,_rt,_mppayment,"/graphql","PayWallet");
 break; }
case 6: {
String _listactivityid = "";
for (int _i = 0; _i <= mostCurrent._optionallistadded.getSize()-1; _i++) {
if (_i==0) { 
_listactivityid = BA.ObjectToString(mostCurrent._optionallistadded.Get(_i));}
else {
_listactivityid = _listactivityid+","+BA.ObjectToString(mostCurrent._optionallistadded.Get(_i));
 };
}
Map _variablelist_payonline = new Map();
_variablelist_payonline.Initialize();
_variablelist_payonline.Put("edu",starter._eduid);
_variablelist_payonline.Put("activities_ids",_listactivityid);
_variablelist_payonline.Put("bank","ASANPARDAKHT");
// The same mutation as the wallet branch, but it also asks for payment_link. pay_type is FREE when
// nothing is left to pay, otherwise DIRECT.
if (_intallprice-_intkossorat==0) { 
_variablelist_payonline.Put("pay_type","FREE");
 }else {
_variablelist_payonline.Put("pay_type","DIRECT");
 };
Map _mppayment = Common.createMap(new Object[] {"query",("\n"+"\t\t\t\tmutation PaymentProcess( $edu: String! , $activities_ids : String  , $pay_type : String! , $bank: String! ) {\n"+"\t\t\t\t  PaymentProcess( edu: $edu, activities_ids : $activities_ids , pay_type : $pay_type , bank : $bank ) {\n"+"\t\t\t\t    status,\n"+"\t\t\t\t    message,\n"+"\t\t\t\t\tpayment_link\n"+"\t\t\t\t  }\n"+"\t\t\t\t}\n"+"\t\t\t"),"variables",_variablelist_payonline.getObject()});
graphql._post(mostCurrent.activityBA,_rt,_mppayment,"/graphql","rtPayOnline");
 break; }
default:
 break;
}
return "";
}
/**
 * Raised before every activity_create. It gives each wrapper field a fresh object and resets the
 * totals, discount, balance and link flag.
 */
public static String  _globals() throws Exception{
mostCurrent._pnltop = new PanelWrapper();
mostCurrent._sv = new ScrollViewWrapper();
mostCurrent._glide = new Hitex_Glide();
mostCurrent._mtr = new MaterialDialogBuilderWrapper();
mostCurrent._mapdataall = new Map();
mostCurrent._forcelist = new List();
mostCurrent._optionallist = new List();
mostCurrent._optionallistadded = new List();
_intallprice = 0;
mostCurrent._lblpriceallcount = new LabelWrapper();
mostCurrent._lstdatadiscountcard = new List();
mostCurrent._lstdatadiscountactivity = new List();
mostCurrent._timercountdown = new Timer();
_sarresid = 0L;
mostCurrent._intervalinici = new dateutils._period();
mostCurrent._periode1 = new dateutils._period();
mostCurrent._lbls = new LabelWrapper();
mostCurrent._lblm = new LabelWrapper();
mostCurrent._inten = new IntentWrapper();
mostCurrent._etcode = new EditTextWrapper();
mostCurrent._lblpaypricevalue = new LabelWrapper();
_intkossorat = 0;
_usercharge = 0;
mostCurrent._pnldisconut = new PanelWrapper();
mostCurrent._pnlpaywallet = new PanelWrapper();
_isgoingtolink = false;
return "";
}
/**
 * Sends the request first, then shows a progress message chosen by the same zero-payable test that
 * chose pay_type.
 */
public static String  _payonline_click() throws Exception{
_getdata("PayOnline");
if (_intallprice-_intkossorat==0) { 
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence(mycodes._farsifont(mostCurrent.activityBA,"در حال فعالسازی دوره...","Right").getObject()),false);
 }else {
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence(mycodes._farsifont(mostCurrent.activityBA,"در حال انتقال به درگاه...","Right").getObject()),false);
 };
return "";
}
public static String  _paywallet_click() throws Exception{
// Rechecked on click, because ticking optional items can raise the payable amount after the wallet
// button was drawn.
if (_usercharge>=_intallprice-_intkossorat) { 
_getdata("PayWallet");
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence(mycodes._farsifont(mostCurrent.activityBA,"در حال خرید از اعتبار...","Right").getObject()),false);
 }else {
mycodes._createtoast(mostCurrent.activityBA,mostCurrent._activity,2,"موجودی کیف پول شما کافی نیست!");
 };
return "";
}
/**
 * Logs the sender and lets _seterror offer a wallet payment retry.
 */
public static String  _paywallet_onerror() throws Exception{
Common.LogImpl("719660801","ErrorPayWallet: "+BA.ObjectToString(Common.Sender(mostCurrent.activityBA)),0);
_seterror("PayWallet");
return "";
}
public static void  _paywallet_onnext() throws Exception{
ResumableSub_PayWallet_onNext rsub = new ResumableSub_PayWallet_onNext(null);
rsub.resume(processBA, null);
}
/**
 * Handles the wallet payment response as a state machine. resume returns after WaitFor and is
 * called again with the dialog result, continuing at state 17. A parse failure jumps to state 15
 * for the retry dialog, a true status shows the server message with a course button, and any other
 * status shows the message with a dismiss button.
 */
public static class ResumableSub_PayWallet_onNext extends BA.ResumableSub {
public ResumableSub_PayWallet_onNext(actpay parent) {
this.parent = parent;
}
actpay parent;
JavaObject _jo = null;
String _strdata = "";
JSONParser _parser = null;
Map _mapdata = null;
Map _mapdata2 = null;
Map _mapdata3 = null;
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
state = 1;
// Hides the progress dialog shown by _paywallet_click before the response is parsed.
Common.ProgressDialogHide();
break;

case 1:
state = 16;
catchState = 15;
state = 3;
break;

case 3:
state = 4;
catchState = 15;
_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), Common.Sender(mostCurrent.activityBA));
_strdata = BA.ObjectToString(_jo.RunMethodJO("body",(Object[]) Common.Null).RunMethod("string",(Object[]) Common.Null));
_parser = new JSONParser();
_parser.Initialize(_strdata);
_mapdata = _parser.NextObject();
_mapdata2 = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _mapdata.Get("data"));
_mapdata3 = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _mapdata2.Get("PaymentProcess"));
break;

case 4:
state = 13;
// Only a Boolean true status counts as success; a false or text status takes the message branch.
if (_mapdata3.Get("status").equals(true)) { 
state = 6;
}else {
state = 12;
}
break;

case 6:
state = 7;
// Sets actmain._isbuy before the dialog is shown, so the flag is already set whichever way the
// dialog is left.
actmain._isbuy = true;
mostCurrent._mtr.Initialize(mostCurrent.activityBA,"goToCourse");
mostCurrent._mtr.Cancelable(false);
mostCurrent._mtr.Content(BA.ObjectToCharSequence(mycodes._farsifont(mostCurrent.activityBA,BA.ObjectToString(_mapdata3.Get("message")),"Center").getObject()));
mostCurrent._mtr.PositiveText(BA.ObjectToCharSequence(mycodes._farsifont(mostCurrent.activityBA,"بازگشت به دوره","Center").getObject()));
mostCurrent._mtr.Show();
// Suspends until the goToCourse dialog raises its button event, then resumes at state 17 with the
// dialog and action.
Common.WaitFor("gotocourse_buttonpressed", processBA, this, null);
state = 17;
return;

case 17:
state = 7;
_dialog = (MaterialDialogWrapper) result[0];
_action = (String) result[1];
break;

case 7:
state = 10;
// The dialog cannot be cancelled and has only a positive button, so that press finishes the
// activity.
if (BA.switchObjectToInt(_action,MaterialDialogWrapper.ACTION_POSITIVE) == 0) {
state = 9;
}
break;

case 9:
state = 10;
mostCurrent._activity.Finish();
break;

case 10:
state = 13;
break;

case 12:
state = 13;
mostCurrent._mtr.Initialize(mostCurrent.activityBA,"");
mostCurrent._mtr.Cancelable(false);
mostCurrent._mtr.Content(BA.ObjectToCharSequence(mycodes._farsifont(mostCurrent.activityBA,BA.ObjectToString(_mapdata3.Get("message")),"Center").getObject()));
mostCurrent._mtr.PositiveText(BA.ObjectToCharSequence(mycodes._farsifont(mostCurrent.activityBA,"متوجه شدم","Center").getObject()));
mostCurrent._mtr.Show();
break;

case 13:
state = 16;
break;

case 15:
state = 16;
catchState = 0;
Common.LogImpl("719726370",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
_seterror("PayWallet");
break;

case 16:
state = -1;
catchState = 0;
break;

default:
break;
            }
        } catch (Exception e) {
            // With catchState 0 the exception propagates. Inside a protected region, control jumps
            // to the catch state and LastException is recorded for the log line there.
            if (catchState == 0)
                throw e;
            state = catchState;
            processBA.setLastException(e);
        }
    }
}
}
/**
 * Empty on purpose: the goToCourse button press is received by the WaitFor in the payment
 * handlers.
 */
public static void  _gotocourse_buttonpressed(MaterialDialogWrapper _dialog,String _action) throws Exception{
}
public static String  _process_globals() throws Exception{
return "";
}
public static String  _rtcancellcode_onerror() throws Exception{
Common.LogImpl("720054017","ErrorCancellCode: "+BA.ObjectToString(Common.Sender(mostCurrent.activityBA)),0);
// The key cancelCode matches case 0 of the SetError retry switch, which resends the cancellCode
// request.
_seterror("cancelCode");
return "";
}
/**
 * On a true status, refetches the discounts, and that response rebuilds the screen and hides the
 * progress dialog. Any other status, or a parse failure, opens the retry dialog.
 */
public static String  _rtcancellcode_onnext() throws Exception{
try {
JavaObject _jo1 = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), Common.Sender(mostCurrent.activityBA));
String _strdata = BA.ObjectToString(_jo1.RunMethodJO("body",(Object[]) Common.Null).RunMethod("string",(Object[]) Common.Null));
JSONParser _parser = new JSONParser();
_parser.Initialize(_strdata);
Map _mapdata = _parser.NextObject();
Map _mapdata2 = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _mapdata.Get("data"));
Map _mapdata3 = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _mapdata2.Get("DeleteDiscount"));
if (_mapdata3.Get("status").equals(true)) { 
_getdata("Discount");}
else {
_seterror("cancelCode");
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.LogImpl("720119572",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
_seterror("cancelCode");
 };
return "";
}
/**
 * The access check failed at transport level. The retry dialog either resends _checkuser or closes
 * the activity.
 */
public static void  _rtcheckuseraccess_onerror() throws Exception{
ResumableSub_rtCheckUserAccess_onError rsub = new ResumableSub_rtCheckUserAccess_onError(null);
rsub.resume(processBA, null);
}
/**
 * Shows a non-cancellable dialog with retry and exit, waits for loginerror_buttonpressed (state
 * 7), then branches: neutral finishes the activity, positive calls _checkuser again.
 */
public static class ResumableSub_rtCheckUserAccess_onError extends BA.ResumableSub {
public ResumableSub_rtCheckUserAccess_onError(actpay parent) {
this.parent = parent;
}
actpay parent;
MaterialDialogWrapper _dialog = null;
String _action = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
state = 1;
Common.LogImpl("721233665","ErrorCheckUserAccess: "+BA.ObjectToString(Common.Sender(mostCurrent.activityBA)),0);
mostCurrent._mtr = new MaterialDialogBuilderWrapper();
mostCurrent._mtr.Initialize(mostCurrent.activityBA,"loginError");
mostCurrent._mtr.Cancelable(false);
mostCurrent._mtr.Content(BA.ObjectToCharSequence(mycodes._farsifont(mostCurrent.activityBA,"خطا در برقراری ارتباط با سرور!","Center").getObject()));
mostCurrent._mtr.PositiveText(BA.ObjectToCharSequence(mycodes._farsifont(mostCurrent.activityBA,"تلاش مجدد","Center").getObject()));
mostCurrent._mtr.NeutralText(BA.ObjectToCharSequence(mycodes._farsifont(mostCurrent.activityBA,"خروج","Center").getObject()));
mostCurrent._mtr.Show();
Common.WaitFor("loginerror_buttonpressed", processBA, this, null);
state = 7;
return;

case 7:
state = 1;
_dialog = (MaterialDialogWrapper) result[0];
_action = (String) result[1];
break;

case 1:
state = 6;
switch (BA.switchObjectToInt(_action,MaterialDialogWrapper.ACTION_NEUTRAL,MaterialDialogWrapper.ACTION_POSITIVE)) {
case 0:
state = 3;
break;
case 1:
state = 5;
break;
default:
break;
}
break;

case 3:
state = 6;
mostCurrent._activity.Finish();
break;

case 5:
state = 6;
_checkuser();
break;

case 6:
state = -1;
break;

default:
break;
            }
        }
}
}
/**
 * Empty on purpose: the loginError dialog's press is received by the WaitFor in the access-check
 * subs.
 */
public static void  _loginerror_buttonpressed(MaterialDialogWrapper _dialog,String _action) throws Exception{
}
/**
 * Handles the access check that Activity_Resume starts after returning from the payment page.
 */
public static void  _rtcheckuseraccess_onnext() throws Exception{
ResumableSub_rtCheckUserAccess_onNext rsub = new ResumableSub_rtCheckUserAccess_onNext(null);
rsub.resume(processBA, null);
}
/**
 * Parses GetActiveChildrenEducations into shared starter fields, then reports the purchase result.
 * Success shows a toast, sets the buy flags, waits 2 s and finishes; no access shows a failure
 * toast. A parse failure (state 17) shows the retry/exit dialog. Every path ends at state 24,
 * which hides the progress dialog.
 */
public static class ResumableSub_rtCheckUserAccess_onNext extends BA.ResumableSub {
public ResumableSub_rtCheckUserAccess_onNext(actpay parent) {
this.parent = parent;
}
actpay parent;
JavaObject _jo = null;
String _strdatamain = "";
JSONParser _parser = null;
Map _mapdata = null;
Map _mapdata2 = null;
Map _mapdata3 = null;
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
state = 1;
break;

case 1:
state = 24;
catchState = 17;
state = 3;
break;

case 3:
state = 4;
catchState = 17;
_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), Common.Sender(mostCurrent.activityBA));
_strdatamain = BA.ObjectToString(_jo.RunMethodJO("body",(Object[]) Common.Null).RunMethod("string",(Object[]) Common.Null));
_parser = new JSONParser();
_parser.Initialize(_strdatamain);
_mapdata = _parser.NextObject();
_mapdata2 = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _mapdata.Get("data"));
_mapdata3 = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _mapdata2.Get("GetActiveChildrenEducations"));
// These starter fields are shared with other screens, which read them after this activity closes.
starter._useraccessforcourse = BA.ObjectToBoolean(_mapdata3.Get("user_access"));
break;

case 4:
state = 9;
// A missing register value counts as not registered rather than being passed to ObjectToBoolean.
if (_mapdata3.Get("register") == null) { 
state = 6;
}else {
state = 8;
}
break;

case 6:
state = 9;
starter._regstatus = false;
break;

case 8:
state = 9;
starter._regstatus = BA.ObjectToBoolean(_mapdata3.Get("register"));
break;

case 9:
state = 10;
starter._slug = BA.ObjectToString(_mapdata3.Get("slug"));
starter._eduid = BA.ObjectToString(_mapdata3.Get("id"));
// A zero-length sleep yields to the message queue once before the access decision runs.
Common.Sleep(mostCurrent.activityBA,this,0);
state = 25;
return;

case 25:
state = 10;
break;

case 10:
state = 15;
if (starter._useraccessforcourse) { 
state = 12;
}else {
state = 14;
}
break;

case 12:
state = 15;
mycodes._createtoast(mostCurrent.activityBA,mostCurrent._activity,2,"خرید با موفقیت انجام شد.");
actintro._isgotopay = true;
actmain._isbuy = true;
// The 2000 ms pause keeps the success toast on screen before the activity finishes.
Common.Sleep(mostCurrent.activityBA,this,2000);
state = 26;
return;

case 26:
state = 15;
mostCurrent._activity.Finish();
break;

case 14:
state = 15;
mycodes._createtoast(mostCurrent.activityBA,mostCurrent._activity,2,"خرید ناموفق بود.");
break;

case 15:
state = 24;
break;

case 17:
state = 18;
catchState = 0;
mostCurrent._mtr = new MaterialDialogBuilderWrapper();
mostCurrent._mtr.Initialize(mostCurrent.activityBA,"loginError");
mostCurrent._mtr.Cancelable(false);
mostCurrent._mtr.Content(BA.ObjectToCharSequence(mycodes._farsifont(mostCurrent.activityBA,"خطا در برقراری ارتباط با سرور!","Center").getObject()));
mostCurrent._mtr.PositiveText(BA.ObjectToCharSequence(mycodes._farsifont(mostCurrent.activityBA,"تلاش مجدد","Center").getObject()));
mostCurrent._mtr.NeutralText(BA.ObjectToCharSequence(mycodes._farsifont(mostCurrent.activityBA,"خروج","Center").getObject()));
mostCurrent._mtr.Show();
Common.WaitFor("loginerror_buttonpressed", processBA, this, null);
state = 27;
return;

case 27:
state = 18;
_dialog = (MaterialDialogWrapper) result[0];
_action = (String) result[1];
break;

case 18:
state = 23;
switch (BA.switchObjectToInt(_action,MaterialDialogWrapper.ACTION_NEUTRAL,MaterialDialogWrapper.ACTION_POSITIVE)) {
case 0:
state = 20;
break;
case 1:
state = 22;
break;
default:
break;
}
break;

case 20:
state = 23;
mostCurrent._activity.Finish();
break;

case 22:
state = 23;
_checkuser();
break;

case 23:
state = 24;
break;

// Hides the progress dialog shown in Activity_Resume on every path, including after the error
// dialog's choice.
case 24:
state = -1;
catchState = 0;
Common.ProgressDialogHide();
break;

default:
break;
            }
        } catch (Exception e) {
            if (catchState == 0)
                throw e;
            state = catchState;
            processBA.setLastException(e);
        }
    }
}
}
/**
 * Logs and lets _seterror resend the discount request.
 */
public static String  _rtcheckusereducationdiscount_onerror() throws Exception{
Common.LogImpl("720381697","ErrorCheckUserEducationDiscount: "+BA.ObjectToString(Common.Sender(mostCurrent.activityBA)),0);
_seterror("Discount");
return "";
}
/**
 * Sorts the returned discounts by type: ACTIVITY goes to the activity list, any other type to the
 * card list. It then rebuilds the screen and hides the progress dialog. Both lists are
 * re-initialized first, so a response with no discounts clears the old ones.
 */
public static String  _rtcheckusereducationdiscount_onnext() throws Exception{
try {
JavaObject _jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), Common.Sender(mostCurrent.activityBA));
JSONParser _parser = new JSONParser();
_parser.Initialize(BA.ObjectToString(_jo.RunMethodJO("body",(Object[]) Common.Null).RunMethod("string",(Object[]) Common.Null)));
Map _mapdata = _parser.NextObject();
Map _mapdata2 = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _mapdata.Get("data"));
List _listcheckuserdiscount = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _mapdata2.Get("CheckUserEducationDiscount"));
mostCurrent._lstdatadiscountactivity.Initialize();
mostCurrent._lstdatadiscountcard.Initialize();
for (int _i = 0; _i <= _listcheckuserdiscount.getSize()-1; _i++) {
Map _mpdetailsdis = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _listcheckuserdiscount.Get(_i));
if (_mpdetailsdis.Get("type").equals("ACTIVITY")) { 
mostCurrent._lstdatadiscountactivity.Add(_mpdetailsdis.getObject());}
else {
mostCurrent._lstdatadiscountcard.Add(_mpdetailsdis.getObject());};
}
_createdata();
Common.ProgressDialogHide();
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.LogImpl("720447258",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
_seterror("Discount");
 };
return "";
}
/**
 * Logs and lets _seterror resend the online payment request.
 */
public static String  _rtpayonline_onerror() throws Exception{
Common.LogImpl("719529729","ErrorPayOnline: "+BA.ObjectToString(Common.Sender(mostCurrent.activityBA)),0);
_seterror("PayOnline");
return "";
}
/**
 * Handles the PaymentProcess response of the online or free path.
 */
public static void  _rtpayonline_onnext() throws Exception{
ResumableSub_rtPayOnline_onNext rsub = new ResumableSub_rtPayOnline_onNext(null);
rsub.resume(processBA, null);
}
/**
 * States: 3 parses and hides the progress dialog, 4 checks the status, 7 splits the free and paid
 * paths, 9 and 23 run the course dialog, 15 opens the link, 18 shows a failure message, and 21 is
 * the catch state that opens the retry dialog.
 */
public static class ResumableSub_rtPayOnline_onNext extends BA.ResumableSub {
public ResumableSub_rtPayOnline_onNext(actpay parent) {
this.parent = parent;
}
actpay parent;
JavaObject _jo = null;
String _strdata = "";
JSONParser _parser = null;
Map _mapdata = null;
Map _mapdata2 = null;
Map _mapdata3 = null;
MaterialDialogWrapper _dialog = null;
String _action = "";
CustomTabs _chrome = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
state = 1;
break;

case 1:
state = 22;
catchState = 21;
state = 3;
break;

case 3:
state = 4;
catchState = 21;
_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), Common.Sender(mostCurrent.activityBA));
_strdata = BA.ObjectToString(_jo.RunMethodJO("body",(Object[]) Common.Null).RunMethod("string",(Object[]) Common.Null));
_parser = new JSONParser();
_parser.Initialize(_strdata);
_mapdata = _parser.NextObject();
_mapdata2 = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _mapdata.Get("data"));
_mapdata3 = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _mapdata2.Get("PaymentProcess"));
Common.ProgressDialogHide();
break;

case 4:
state = 19;
// Only a Boolean true status continues to the free or paid branch; anything else shows the server
// message.
if (_mapdata3.Get("status").equals(true)) { 
state = 6;
}else {
state = 18;
}
break;

case 6:
state = 7;
break;

case 7:
state = 16;
// a free course is activated directly, otherwise the payment page is opened
if (_intallprice-_intkossorat==0) { 
state = 9;
}else {
state = 15;
}
break;

case 9:
state = 10;
actmain._isbuy = true;
// Free activation ends like a wallet purchase: the buy flag is set and a dialog leads back to the
// course.
mostCurrent._mtr.Initialize(mostCurrent.activityBA,"goToCourse");
mostCurrent._mtr.Cancelable(false);
mostCurrent._mtr.Content(BA.ObjectToCharSequence(mycodes._farsifont(mostCurrent.activityBA,BA.ObjectToString(_mapdata3.Get("message")),"Center").getObject()));
mostCurrent._mtr.PositiveText(BA.ObjectToCharSequence(mycodes._farsifont(mostCurrent.activityBA,"بازگشت به دوره","Center").getObject()));
mostCurrent._mtr.Show();
Common.WaitFor("gotocourse_buttonpressed", processBA, this, null);
state = 23;
return;

case 23:
state = 10;
_dialog = (MaterialDialogWrapper) result[0];
_action = (String) result[1];
break;

case 10:
state = 13;
if (BA.switchObjectToInt(_action,MaterialDialogWrapper.ACTION_POSITIVE) == 0) {
state = 12;
}
break;

case 12:
state = 13;
mostCurrent._activity.Finish();
break;

case 13:
state = 16;
break;

case 15:
state = 16;
_chrome = new CustomTabs();
_chrome.Initialize(mostCurrent.activityBA,"");
// Opens the returned payment_link in a custom tab. The flag makes the next Activity_Resume check
// whether the purchase went through.
_chrome.chromeCustomTab(BA.ObjectToString(_mapdata3.Get("payment_link")));
_isgoingtolink = true;
break;

case 16:
state = 19;
break;

case 18:
state = 19;
mostCurrent._mtr.Initialize(mostCurrent.activityBA,"");
mostCurrent._mtr.Cancelable(false);
mostCurrent._mtr.Content(BA.ObjectToCharSequence(mycodes._farsifont(mostCurrent.activityBA,BA.ObjectToString(_mapdata3.Get("message")),"Center").getObject()));
mostCurrent._mtr.PositiveText(BA.ObjectToCharSequence(mycodes._farsifont(mostCurrent.activityBA,"متوجه شدم","Center").getObject()));
mostCurrent._mtr.Show();
break;

case 19:
state = 22;
break;

case 21:
state = 22;
catchState = 0;
Common.LogImpl("719595305",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
_seterror("PayOnline");
break;

case 22:
state = -1;
catchState = 0;
break;

default:
break;
            }
        } catch (Exception e) {
            if (catchState == 0)
                throw e;
            state = catchState;
            processBA.setLastException(e);
        }
    }
}
}
public static String  _rtsetcodediscount_onerror() throws Exception{
Common.LogImpl("719922945","ErrorSetCode: "+BA.ObjectToString(Common.Sender(mostCurrent.activityBA)),0);
// The key SetCodeDisc matches case 1 of the SetError retry switch, which resends the code from the
// field.
_seterror("SetCodeDisc");
return "";
}
/**
 * An accepted code refetches the discounts; that response rebuilds the screen and hides the
 * progress dialog. A rejected code hides the dialog and shows the server message, leaving the
 * screen as it was.
 */
public static String  _rtsetcodediscount_onnext() throws Exception{
try {
JavaObject _jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), Common.Sender(mostCurrent.activityBA));
String _strdata = BA.ObjectToString(_jo.RunMethodJO("body",(Object[]) Common.Null).RunMethod("string",(Object[]) Common.Null));
JSONParser _parser = new JSONParser();
_parser.Initialize(_strdata);
Map _mapdata = _parser.NextObject();
Map _mapdata2 = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _mapdata.Get("data"));
Map _mapdata3 = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _mapdata2.Get("CheckDiscount"));
if (_mapdata3.Get("status").equals(true)) { 
_getdata("Discount");
 }else {
Common.ProgressDialogHide();
mostCurrent._mtr.Initialize(mostCurrent.activityBA,"");
mostCurrent._mtr.Cancelable(false);
mostCurrent._mtr.Content(BA.ObjectToCharSequence(mycodes._farsifont(mostCurrent.activityBA,BA.ObjectToString(_mapdata3.Get("message")),"Center").getObject()));
mostCurrent._mtr.PositiveText(BA.ObjectToCharSequence(mycodes._farsifont(mostCurrent.activityBA,"متوجه شدم","Center").getObject()));
mostCurrent._mtr.Show();
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.LogImpl("719988504",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
_seterror("SetCodeDisc");
 };
return "";
}
/**
 * Logs and lets _seterror resend the user request.
 */
public static String  _rtuser_onerror() throws Exception{
Common.LogImpl("719791873","ErrorSetCode: "+BA.ObjectToString(Common.Sender(mostCurrent.activityBA)),0);
_seterror("user");
return "";
}
/**
 * First response of the loading chain: stores the wallet balance and asks for the education.
 */
public static String  _rtuser_onnext() throws Exception{
try {
JavaObject _jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), Common.Sender(mostCurrent.activityBA));
String _strdata = BA.ObjectToString(_jo.RunMethodJO("body",(Object[]) Common.Null).RunMethod("string",(Object[]) Common.Null));
JSONParser _parser = new JSONParser();
_parser.Initialize(_strdata);
Map _mapdata = _parser.NextObject();
Map _mapdata2 = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _mapdata.Get("data"));
Map _mapdata3 = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _mapdata2.Get("user"));
// A missing charge leaves the balance at 10 instead of parsing it; any other value goes through
// _settooman.
if (_mapdata3.Get("charge") == null) { 
_usercharge = 10;
 }else {
_usercharge = mycodes._settooman(mostCurrent.activityBA,BA.ObjectToString(_mapdata3.Get("charge")));
 };
_getdata("education");
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.LogImpl("719857426",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
_seterror("user");
 };
return "";
}
/**
 * An empty or blank code only shows a toast. Otherwise the keyboard is hidden and setCodeDiscount
 * reads the field text itself.
 */
public static String  _sabtcode_click() throws Exception{
if (mycodes._convertpersian(mostCurrent.activityBA,mostCurrent._etcode.getText().trim()).equals("")) { 
mycodes._createtoast(mostCurrent.activityBA,mostCurrent._activity,2,"کد تخفیفی وارد نشده است!");
 }else {
IME _ime = new IME();
_ime.Initialize("");
_ime.HideKeyboard(mostCurrent.activityBA);
_getdata("setCodeDiscount");
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence(mycodes._farsifont(mostCurrent.activityBA,"در حال ثبت کد تخفیف...","Right").getObject()),false);
 };
return "";
}
/**
 * The sender's tag is the optionallist index set in _createdata. Each tap flips the tick glyph,
 * adds or subtracts that item's price and updates the id list. It also redraws the total, the
 * payable amount and the wallet button.
 */
public static String  _selectsuggest_click() throws Exception{
LabelWrapper _lbl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) Common.Sender(mostCurrent.activityBA));
Map _mp = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) mostCurrent._optionallist.Get((int) BA.ObjectToNumber(_lbl.getTag())));
int _price = mycodes._settooman(mostCurrent.activityBA,BA.ObjectToString(_mp.Get("price")));
// toggles the optional item between unchecked (0xE835) and checked (0xE834)
if (_lbl.getText().equals(BA.ObjectToString(Common.Chr(0xE835)))) { 
// Ticking adds the price: a total of 150000 with a 30000 item becomes 180000, and with a 20000
// discount the payable becomes 160000.
_lbl.setText(BA.ObjectToCharSequence(Common.Chr(0xE834)));
_lbl.setTextColor(starter._colordarkgreen);
_intallprice += _price;
mostCurrent._optionallistadded.Add(_mp.Get("id"));
 }else {
_lbl.setText(BA.ObjectToCharSequence(Common.Chr(0xE835)));
_lbl.setTextColor(Colors.LightGray);
_intallprice -= _price;
// Walks the list from the end, so RemoveAt does not shift entries not yet checked; every copy of
// the id is removed.
for (int _i = mostCurrent._optionallistadded.getSize()-1; _i >= 0; _i--) {
if (mostCurrent._optionallistadded.Get(_i).equals(_mp.Get("id"))) { 
mostCurrent._optionallistadded.RemoveAt(_i);};
}
 };
mostCurrent._lblpriceallcount.setText(BA.ObjectToCharSequence(mycodes._convertenglish(mostCurrent.activityBA,mycodes._commanumbersplit(mostCurrent.activityBA,BA.NumberToString(_intallprice))+" تومان")));
mostCurrent._lblpriceallcount.setWidth((int) (mycodes._gettextwidth(mostCurrent.activityBA,mostCurrent._lblpriceallcount)+Common.DipToCurrent(8)));
mostCurrent._lblpaypricevalue.setText(BA.ObjectToCharSequence(mycodes._convertenglish(mostCurrent.activityBA,mycodes._commanumbersplit(mostCurrent.activityBA,BA.NumberToString(_intallprice-_intkossorat))+" تومان")));
// The wallet button stays tappable but turns grey when the balance no longer covers the payable
// amount; _paywallet_click repeats the check.
if (mostCurrent._pnlpaywallet.IsInitialized()) { 
if (_usercharge>=_intallprice-_intkossorat) { 
mycodes._createbtn(mostCurrent.activityBA,mostCurrent._pnlpaywallet,0xFFE2946A,starter._colororange,true,"پرداخت با کیف پول");
 }else {
mycodes._createbtn(mostCurrent.activityBA,mostCurrent._pnlpaywallet,Colors.LightGray,0xFFE1E1E1,true,"پرداخت با کیف پول");
 };
 };
return "";
}
/**
 * Callers pass their own key, which SetError maps to a request. Keys that appear in no case give a
 * dialog whose retry sends nothing.
 */
public static void  _seterror(String _typeaction) throws Exception{
ResumableSub_SetError rsub = new ResumableSub_SetError(null,_typeaction);
rsub.resume(processBA, null);
}
/**
 * Hides any progress dialog, shows a retry/exit dialog and waits for getdataerror_buttonpressed
 * (state 29). Exit finishes the activity. Retry maps the caller's key to the _getdata key, for
 * example cancelCode to cancellCode and SetCodeDisc to setCodeDiscount, resends it and shows the
 * matching progress text.
 */
public static class ResumableSub_SetError extends BA.ResumableSub {
public ResumableSub_SetError(actpay parent,String _typeaction) {
this.parent = parent;
this._typeaction = _typeaction;
}
actpay parent;
String _typeaction;
MaterialDialogWrapper _dialog = null;
String _action = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
state = 1;
Common.ProgressDialogHide();
mostCurrent._mtr.Initialize(mostCurrent.activityBA,"GetDataError");
mostCurrent._mtr.Cancelable(false);
mostCurrent._mtr.Content(BA.ObjectToCharSequence(mycodes._farsifont(mostCurrent.activityBA,"خطا در برقراری ارتباط با سرور!","Center").getObject()));
mostCurrent._mtr.PositiveText(BA.ObjectToCharSequence(mycodes._farsifont(mostCurrent.activityBA,"تلاش مجدد","Center").getObject()));
mostCurrent._mtr.NeutralText(BA.ObjectToCharSequence(mycodes._farsifont(mostCurrent.activityBA,"خروج","Center").getObject()));
mostCurrent._mtr.Show();
Common.WaitFor("getdataerror_buttonpressed", processBA, this, null);
state = 29;
return;

case 29:
state = 1;
_dialog = (MaterialDialogWrapper) result[0];
_action = (String) result[1];
break;

case 1:
state = 28;
switch (BA.switchObjectToInt(_action,MaterialDialogWrapper.ACTION_NEUTRAL,MaterialDialogWrapper.ACTION_POSITIVE)) {
case 0:
state = 3;
break;
case 1:
state = 5;
break;
default:
break;
}
break;

case 3:
state = 28;
mostCurrent._activity.Finish();
break;

case 5:
state = 6;
break;

case 6:
// retry the request that failed
state = 27;
// An unknown key matches no case and falls through to the end, so nothing is resent.
switch (BA.switchObjectToInt(_typeaction,"cancelCode","SetCodeDisc","user","education","Discount","PayWallet","PayOnline")) {
case 0:
state = 8;
break;
case 1:
state = 10;
break;
case 2:
state = 12;
break;
case 3:
state = 14;
break;
case 4:
state = 16;
break;
case 5:
state = 18;
break;
case 6:
state = 20;
break;
default:
break;
}
break;

case 8:
state = 27;
_getdata("cancellCode");
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence(mycodes._farsifont(mostCurrent.activityBA,"در حال حذف کد تخفیف...","Right").getObject()),false);
break;

case 10:
state = 27;
_getdata("setCodeDiscount");
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence(mycodes._farsifont(mostCurrent.activityBA,"در حال ثبت کد تخفیف...","Right").getObject()),false);
break;

case 12:
state = 27;
_getdata("user");
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence(mycodes._farsifont(mostCurrent.activityBA,"در حال دریافت اطلاعات...","Right").getObject()),false);
break;

case 14:
state = 27;
_getdata("education");
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence(mycodes._farsifont(mostCurrent.activityBA,"در حال دریافت اطلاعات...","Right").getObject()),false);
break;

case 16:
state = 27;
_getdata("Discount");
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence(mycodes._farsifont(mostCurrent.activityBA,"در حال دریافت اطلاعات...","Right").getObject()),false);
break;

case 18:
state = 27;
_getdata("PayWallet");
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence(mycodes._farsifont(mostCurrent.activityBA,"در حال خرید از اعتبار...","Right").getObject()),false);
break;

case 20:
state = 21;
// PayOnline sends first and then, in state 21, picks the progress text by the zero-payable test,
// as _payonline_click does.
_getdata("PayOnline");
break;

case 21:
state = 26;
if (_intallprice-_intkossorat==0) { 
state = 23;
}else {
state = 25;
}
break;

case 23:
state = 26;
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence(mycodes._farsifont(mostCurrent.activityBA,"در حال فعالسازی دوره...","Right").getObject()),false);
break;

case 25:
state = 26;
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence(mycodes._farsifont(mostCurrent.activityBA,"در حال انتقال به درگاه...","Right").getObject()),false);
break;

case 26:
state = 27;
break;

case 27:
state = 28;
break;

case 28:
state = -1;
break;

default:
break;
            }
        }
}
}
/**
 * Empty on purpose: the GetDataError dialog's press is received by the WaitFor in
 * ResumableSub_SetError.
 */
public static void  _getdataerror_buttonpressed(MaterialDialogWrapper _dialog,String _action) throws Exception{
}
public static String  _sv_scrollchanged(int _y) throws Exception{
// The header has no shadow while the page is at the top and an 8dip elevation once it is scrolled.
if (_y==0) { 
mostCurrent._pnltop.setElevation(0.0F);}
else {
mostCurrent._pnltop.setElevation(Common.DipToCurrent(8));};
return "";
}
/**
 * Runs once a second while a discount card is shown.
 */
public static void  _timercountdown_tick() throws Exception{
ResumableSub_timerCountDown_Tick rsub = new ResumableSub_timerCountDown_Tick(null);
rsub.resume(processBA, null);
}
/**
 * Computes the period from now to _sarresid and shows its Minutes and Seconds; Hours is not
 * displayed. When the period has ended, the labels read zero, the timer stops, and after one
 * second the education request is resent, which rebuilds the screen with fresh discounts.
 */
public static class ResumableSub_timerCountDown_Tick extends BA.ResumableSub {
public ResumableSub_timerCountDown_Tick(actpay parent) {
this.parent = parent;
}
actpay parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
state = 1;
mostCurrent._intervalinici.Hours = 0;
mostCurrent._periode1 = dateutils._periodbetween(mostCurrent.activityBA,DateTime.getNow(),_sarresid);
break;

case 1:
state = 24;
// && binds tighter than ||: 0m 0s counts as ended and so does 2m -3s, while 1m 0s keeps counting.
if (mostCurrent._periode1.Minutes==0 && mostCurrent._periode1.Seconds==0 || mostCurrent._periode1.Seconds<0) { 
state = 3;
}else {
state = 11;
}
break;

case 3:
state = 4;
break;

case 4:
state = 9;
catchState = 8;
state = 6;
break;

case 6:
state = 9;
catchState = 8;
mostCurrent._lblm.setText(BA.ObjectToCharSequence(mycodes._convertenglish(mostCurrent.activityBA,BA.NumberToString(0))));
mostCurrent._lbls.setText(BA.ObjectToCharSequence(mycodes._convertenglish(mostCurrent.activityBA,BA.NumberToString(0))));
break;

case 8:
state = 9;
catchState = 0;
Common.LogImpl("720840460",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
break;

case 9:
state = 24;
catchState = 0;
break;

case 11:
state = 12;
mostCurrent._lblm.setText(BA.ObjectToCharSequence(mycodes._convertenglish(mostCurrent.activityBA,BA.NumberToString(mostCurrent._periode1.Minutes))));
break;

case 12:
state = 17;
if (mostCurrent._lblm.getText().trim().length()==1) { 
state = 14;
}
break;

case 14:
state = 17;
mostCurrent._lblm.setText(BA.ObjectToCharSequence("\u06f0"+mostCurrent._lblm.getText()));
break;

case 17:
state = 18;
mostCurrent._lbls.setText(BA.ObjectToCharSequence(mycodes._convertenglish(mostCurrent.activityBA,BA.NumberToString(mostCurrent._periode1.Seconds))));
break;

case 18:
state = 23;
if (mostCurrent._lbls.getText().trim().length()==1) { 
state = 20;
}
break;

case 20:
state = 23;
mostCurrent._lbls.setText(BA.ObjectToCharSequence("\u06f0"+mostCurrent._lbls.getText()));
break;

case 23:
state = 24;
break;

case 24:
// the reservation has expired: reload the course data
state = 27;
if (mostCurrent._lblm.getText().trim().equals("\u06f0") && mostCurrent._lbls.getText().trim().equals("\u06f0")) { 
state = 26;
}
break;

case 26:
state = 27;
mostCurrent._timercountdown.setEnabled(false);
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence(mycodes._farsifont(mostCurrent.activityBA,"در حال بروزرسانی اطلاعات...","Right").getObject()),false);
// Waits one second with the progress dialog showing, then requests the education to restart the
// loading chain.
Common.Sleep(mostCurrent.activityBA,this,1000);
state = 28;
return;

case 28:
state = 27;
_getdata("education");
break;

case 27:
state = -1;
break;

default:
break;
            }
        } catch (Exception e) {
            if (catchState == 0)
                throw e;
            state = catchState;
            processBA.setLastException(e);
        }
    }
}
}
/**
 * Asks for confirmation before deleting the discount. Neutral dismisses the dialog; positive sends
 * cancellCode, whose response refetches the discounts and rebuilds the screen.
 */
public static class ResumableSub_CancellDiscount_Click extends BA.ResumableSub {
public ResumableSub_CancellDiscount_Click(actpay parent) {
this.parent = parent;
}
actpay parent;
MaterialDialogWrapper _dialog = null;
String _action = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
state = 1;
mostCurrent._mtr.Initialize(mostCurrent.activityBA,"cancellCode");
mostCurrent._mtr.Content(BA.ObjectToCharSequence(mycodes._farsifont(mostCurrent.activityBA,"از حذف کد تخفیف خود مطمئن هستید\u061f","Center").getObject()));
mostCurrent._mtr.PositiveText(BA.ObjectToCharSequence(mycodes._farsifont(mostCurrent.activityBA,"بله","Center").getObject()));
mostCurrent._mtr.NeutralText(BA.ObjectToCharSequence(mycodes._farsifont(mostCurrent.activityBA,"بازگشت","Center").getObject()));
mostCurrent._mtr.Show();
Common.WaitFor("cancellcode_buttonpressed", processBA, this, null);
state = 7;
return;

case 7:
state = 1;
_dialog = (MaterialDialogWrapper) result[0];
_action = (String) result[1];
break;

case 1:
state = 6;
switch (BA.switchObjectToInt(_action,MaterialDialogWrapper.ACTION_NEUTRAL,MaterialDialogWrapper.ACTION_POSITIVE)) {
case 0:
state = 3;
break;
case 1:
state = 5;
break;
default:
break;
}
break;

case 3:
state = 6;
_dialog.Dismiss();
break;

case 5:
state = 6;
_getdata("cancellCode");
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence(mycodes._farsifont(mostCurrent.activityBA,"در حال حذف کد تخفیف...","Right").getObject()),false);
break;

case 6:
state = -1;
break;

default:
break;
            }
        }
}
}
/**
 * Sets a right-to-left two-colour gradient with per-corner radii as the view background.
 * setCornerRadii takes eight values, two per corner, and API levels below 16 use the older
 * setBackgroundDrawable.
 */
public void setPanelRadii(View view, int startColor, int endColor, float[] radii) {
    GradientDrawable gradient = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, new int[]{startColor, endColor});
    gradient.setCornerRadii(radii);
    if (Build.VERSION.SDK_INT >= 16) {
        view.setBackground(gradient);
    } else {
        view.setBackgroundDrawable(gradient);
    }
}
}
