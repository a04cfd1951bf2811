package com.torderia.children;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.streams.File;

public class starter extends Service {
    /**
     * Set while the service exists: assigned in onCreate and cleared to null in onDestroy.
     */
    public static starter mostCurrent;
    public static BA processBA;

    public static Class<?> getObject() {
        return com.torderia.children.starter.class;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // processBA is made once per process. A starter that is created again after a destroy
        // reuses it and skips the one-time setup below.
        if (processBA == null) {
            processBA = new BA(this, null, null, "com.torderia.children", "com.torderia.children.starter");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
            // Every module's process globals start once per process, through main. Running them
            // here first (and not only from main's first layout) means main's later call is a
            // no-op, so the values Service_Create sets below are not reset afterwards.
            main.initializeProcessGlobals();
            processBA.loadHtSubs(this.getClass());
        }
        BA.LogInfo("** Service (starter) Create **");
        // Service_Create runs on every create, so it can load fonts and read settings again after
        // a destroy.
        processBA.raiseEvent2(null, true, "service_create", false);
        processBA.runHook("oncreate", this, null);
        // The activity that started the starter waits for this call before its first layout
        // runs, so every screen sees the fonts, the colours and the request builder.
        anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.runWaitForLayouts();
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        BA.LogInfo("** Service (starter) Start **");
        IntentWrapper iw = new IntentWrapper();
        // The intent can be null here. Service_Start then gets a wrapper with no intent set.
        if (intent != null)
            iw.setObject(intent);
        processBA.raiseEvent2(null, true, "service_start", false, iw);
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
        // After the system kills the process, the service is not restarted on its own; it runs
        // again only when something starts it.
        return android.app.Service.START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BA.LogInfo("** Service (starter) Destroy **");
        // Service_Destroy runs before mostCurrent is cleared, so it can still reach this instance.
        processBA.raiseEvent2(null, true, "service_destroy", false);
        mostCurrent = null;
        processBA.runHook("ondestroy", this, null);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public static int _colordarkgreen = 0;
public static int _colorlightgreen = 0;
public static int _colororange = 0;
public static int _colorred = 0;
public static int _coloryellow = 0;
public static TypefaceWrapper _font = null;
public static TypefaceWrapper _fontyekanm = null;
public static TypefaceWrapper _fontyekann = null;
public static aghajari.retrofit.Builder _builder = null;
public static String _urlforapi = "";
public static String _baseurlfiles = "";
public static String _shared = "";
public static String _imguser = "";
public static String _loginstatus = "";
public static boolean _regstatus = false;
public static boolean _useraccessforcourse = false;
public static String _eduid = "";
public static String _slug = "";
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
public com.torderia.children.actprofile _actprofile = null;
public com.torderia.children.actsooreh _actsooreh = null;
public com.torderia.children.actsupport _actsupport = null;
public com.torderia.children.geral _geral = null;
public com.torderia.children.graphql _graphql = null;
public com.torderia.children.mycodes _mycodes = null;
public com.torderia.children.srcextract _srcextract = null;
public com.torderia.children.srclike _srclike = null;
public com.torderia.children.srdownload _srdownload = null;

public static String  _process_globals() throws Exception{
// The app palette. Each colour is the face of a button whose darker shadow the screens draw
// themselves (e.g. 0xFF00646D under dark green, 0xFFE4BD6A under yellow).
_colordarkgreen = (int) (0xff00838f);
_colorlightgreen = (int) (0xff46bfa1);
_colororange = (int) (0xffffa66e);
_colorred = (int) (0xffff8a80);
_coloryellow = (int) (0xffffd166);
_font = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_fontyekanm = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_fontyekann = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_builder = new aghajari.retrofit.Builder();
// The server addresses stay "" until Service_Create reads them from the resources.
_urlforapi = "";
_baseurlfiles = "";
_shared = "";
_imguser = "";
// "0" means no screen is waiting for a sign-in; actmain and actsooreh set "1", "2", ... before
// they open the sign-in screen and reload on resume when it is not "0".
_loginstatus = "0";
// Sign-in and course access start false and are not restored here from the saved access file.
_regstatus = false;
_useraccessforcourse = false;
// The course of this app (education id 80, as the requests have it); actmain replaces it with
// the id the server sends.
_eduid = "80";
_slug = "";
return "";
}
public static String  _service_create() throws Exception{
// The three app fonts from the assets.
_font = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), Common.Typeface.LoadFromAssets("yekan.ttf"));
_fontyekanm = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), Common.Typeface.LoadFromAssets("yekan_medium.ttf"));
_fontyekann = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), Common.Typeface.LoadFromAssets("yekan_normal.ttf"));
// The server addresses are settings: string resources url_api and url_files.
_urlforapi = processBA.context.getString(R.string.url_api);
_baseurlfiles = processBA.context.getString(R.string.url_files);
// This must come after _urlforapi is read above; otherwise the builder's base URL would be "".
// Caching and cookies are turned off.
_builder.Initialize(processBA).baseUrl(_urlforapi).addCache(Common.False).addCookie(Common.False);
// Files offered to other apps (share) go here; the FileProvider's paths cover this folder.
_shared = File.Combine(File.getDirInternal(),"shared");
// mkdirs does nothing when the folder already exists, and its result is not checked.
new java.io.File(_shared).mkdirs();
// A saved sign-in: its token goes on every request and its avatar is the profile picture.
if (File.Exists(File.getDirInternal(),"access")) { 
// The access file must exist before the avatar is read. Without it, _imguser keeps the "" set in
// Process_Globals.
String _avatar = mycodes.readAccessValue("avatar");
if ((_avatar).equals("")) { 
_imguser = "";
 }else {
// The two strings are joined with no separator added, so url_files must end where the avatar path
// begins. For example, a base ending in "files/" plus "a.jpg" gives "files/a.jpg".
_imguser = _baseurlfiles+_avatar;
 };
mycodes._setheader(processBA);
 };
return "";
}
public static String  _service_start(IntentWrapper _startingintent) throws Exception{
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
}
