/*
 * Runs the main course screen: a horizontal, right-to-left lesson path, a navigation drawer that
 * opens from the right, a header with profile image and notification bell, three footer buttons,
 * and a dim overlay that hosts in-app message dialogs. The Android lifecycle methods create one
 * process-wide BA, wait for the first layout, then raise globals, activity_create and
 * activity_resume, and these static subs reach the live instance through mostCurrent. Data flows
 * from the GraphQL post in _getdatamain to the rtGetDataMain reply handlers, which fill _listdata
 * and the starter's course flags that the list binder, footer and click handlers read. Login state
 * is judged throughout by whether an "access" file exists in the internal folder. The flags
 * _isbuy, _isexit and the starter's _loginstatus carry one-time toasts and reloads across visits
 * to other screens.
 */
package com.torderia.children;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import com.glide.Hitex_Glide;

import de.amberhome.navdrawer.NavigationDrawer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import wir.hitex.recycler.Hitex_LayoutView;

public class actmain extends Activity implements B4AActivity
{
    public static final boolean fullScreen = false;
    public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing; the next onCreate finishes it
     * so the older copy does not stay alongside the new one, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When set, onPause still raises activity_pause but keeps the process BA marked as running and
     * leaves mostCurrent pointing at this instance.
     */
    public static boolean dontPause;
    /**
     * The instance whose views the static subs act on. It is set in onCreate and onResume and
     * cleared in onPause unless dontPause is set. Every static sub reads its views through it, so
     * those subs assume an instance is current.
     */
    public static actmain mostCurrent;
    /**
     * Process-wide BA, created by the first onCreate and reused by later instances; it raises the
     * activity events, runs hooks, and holds the last exception that LastException reads.
     */
    public static BA processBA;
    /**
     * Set by WaitForLayout once the root layout has a width; it stops further polling.
     */
    static boolean afterFirstLayout;
    /**
     * True until the first activity_create of the process has been raised; it is passed to that
     * event as the first-time flag.
     */
    static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
    BALayout layout;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
    /**
     * Set when a buy or register dialog button sends the user to the intro screen. On return,
     * activity_resume reloads the data, and the reply shows a registration result toast and clears
     * the flag.
     */
    public static boolean _isbuy = false;
    /**
     * Unread notification count shown in the badge by _setnotecount; zero hides the badge.
     */
    public static int _intcountnote = 0;
    /**
     * Time in ms of the last back press that showed the exit hint. It starts at zero, so the first
     * press always shows the hint.
     */
    public static long _mbackpressed = 0L;
    /**
     * Index in _listdata of the current lesson: the last item whose access and user_access are
     * both true. The binder draws that item larger, and the reply handler scrolls to it.
     */
    public static int _intposactive = 0;
    /**
     * Set on logout so the next main data reply shows the logout toast once and clears it.
     */
    public static boolean _isexit = false;
    /**
     * Raw JSON body of the last main data reply; the gallery button passes it whole to actgallery.
     */
    public static String _strdatamain = "";
    /**
     * Raw JSON body of the last notification count reply.
     */
    public static String _strdatanotemain = "";

  /**
   * Cached result of looking up an activity_keypress sub, so the lookup runs only on the first key
   * press; onKeyUpSubExist does the same for activity_keyup.
   */
  private Boolean onKeySubExist = null;
  private Boolean onKeyUpSubExist = null;
public Common __c = null;
/**
 * Horizontal lesson path list; its items come from _listdata through the LV_ callbacks below.
 */
public Hitex_LayoutView _lv = null;
/**
 * Connector and lesson-state images shared by all lesson items. They are loaded once in
 * activity_create, so binding does not read assets for each item. _bmpliner draws the connector on
 * even positions and _bmplinel on odd ones.
 */
public CanvasWrapper.BitmapWrapper _bmpliner = null;
public CanvasWrapper.BitmapWrapper _bmplinel = null;
public CanvasWrapper.BitmapWrapper _bmplessonactive = null;
public CanvasWrapper.BitmapWrapper _bmplessonnotactive = null;
public CanvasWrapper.BitmapWrapper _bmplessonnow = null;
public NavigationDrawer _navi = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlnavi = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltitle = null;
/**
 * eduGraph items of the active course, each a Map with id, title, access, user_access and
 * r_start_time as the query asks. Binder and click handlers index it by list position.
 */
public anywheresoftware.b4a.objects.collections.List _listdata = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgprofile = null;
public Hitex_Glide _glide = null;
public de.amberhome.objects.CardViewWrapper _cardbackprofile = null;
/**
 * Full-screen translucent overlay that _createmsg fills with a dialog. It is added straight to the
 * activity with 15dip elevation, so it covers the drawer content.
 */
public anywheresoftware.b4a.objects.PanelWrapper _pnlbackmsg = null;
public Hitex_LayoutView _lvdrawer = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlintro = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblintro = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _iconintro = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlhelp = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _iconhelp = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblhelp = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlgallery = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _icongallery = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblgallery = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblnotecount = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgnotif = null;
public b4a.example.dateutils _dateutils = null;
public com.torderia.children.main _main = null;
public com.torderia.children.actayashow _actayashow = null;
public com.torderia.children.actdownload _actdownload = null;
public com.torderia.children.actgallery _actgallery = null;
public com.torderia.children.acthelp _acthelp = null;
public com.torderia.children.actintro _actintro = null;
public com.torderia.children.actlogin _actlogin = null;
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
 * Handles a successful main data reply as a resumable state machine. Each resume call runs states
 * until Sleep or WaitFor returns, and the runtime later calls resume again at the saved state. The
 * sub parses the body into _listdata and the starter flags, refreshes both lists, shows one-time
 * toasts, waits, and scrolls to the current lesson. An exception thrown while catchState is 45
 * jumps to state 45, which offers retry or exit.
 */
public static class ResumableSub_rtGetDataMain_onNext extends BA.ResumableSub {
    public ResumableSub_rtGetDataMain_onNext(com.torderia.children.actmain parent) {
        this.parent = parent;
    }
    com.torderia.children.actmain parent;
    /**
     * Loop bounds and every local are fields so their values survive the returns at the Sleep and
     * WaitFor states.
     */
    int limit22;
    int step22;
    anywheresoftware.b4j.object.JavaObject _jo = null;
    anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
    anywheresoftware.b4a.objects.collections.Map _mapdata = null;
    anywheresoftware.b4a.objects.collections.Map _mapdata1 = null;
    anywheresoftware.b4a.objects.collections.Map _mapdata2 = null;
    int _i = 0;
    anywheresoftware.b4a.objects.collections.Map _map = null;
    de.amberhome.materialdialogs.MaterialDialogBuilderWrapper _mtr = null;
    de.amberhome.materialdialogs.MaterialDialogWrapper _dialog = null;
    String _action = "";

    @Override
    public void resume(BA ba, Object[] result) throws Exception{

        // Each break re-enters the switch with the state just set; the method leaves only at state
        // -1 or right after scheduling a Sleep or WaitFor.
        while (true) {
try {
            switch (state) {
                case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
//try
this.state = 52;
// From here until state 52 clears it, an exception goes to the error dialog at state 45 instead of
// propagating.
this.catchState = 45;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 45;
_jo = new anywheresoftware.b4j.object.JavaObject();
// Sender is the response object that raised this event; its body().string() gives the reply text,
// which is also kept in _strdatamain for the gallery.
_jo = (anywheresoftware.b4j.object.JavaObject)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (Object)(Common.Sender(mostCurrent.activityBA))));
_strdatamain = BA.ObjectToString(_jo.RunMethodJO("body",(Object[])(Common.Null)).RunMethod("string",(Object[])(Common.Null)));
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_strdatamain);
_mapdata = new anywheresoftware.b4a.objects.collections.Map();
// The reply must carry data.GetActiveChildrenEducations, the object the query in _getdatamain asks
// for; the next two steps read it.
_mapdata = _parser.NextObject();
_mapdata1 = new anywheresoftware.b4a.objects.collections.Map();
_mapdata1 = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_mapdata.Get((Object)("data")))));
_mapdata2 = new anywheresoftware.b4a.objects.collections.Map();
_mapdata2 = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_mapdata1.Get((Object)("GetActiveChildrenEducations")))));
// Course-level access flag that the footer, lesson clicks and intro and help clicks read.
// _setbtnfooter runs right after it so the footer buttons match the new value.
mostCurrent._starter._useraccessforcourse = BA.ObjectToBoolean(_mapdata2.Get((Object)("user_access")));
_setbtnfooter();
if (true) break;

case 4:
//if
this.state = 9;
// A missing register key counts as not registered; otherwise the key's value is used.
if (_mapdata2.Get((Object)("register"))== null) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 9;
mostCurrent._starter._regstatus = anywheresoftware.b4a.keywords.Common.False;
 if (true) break;

case 8:
this.state = 9;
mostCurrent._starter._regstatus = BA.ObjectToBoolean(_mapdata2.Get((Object)("register")));
 if (true) break;

case 9:
this.state = 10;
// The course id and slug go to the starter, where other screens can read them.
mostCurrent._starter._eduid = BA.ObjectToString(_mapdata2.Get((Object)("id")));
// The title label gets a fixed prefix before the course title and is then fitted to its text by
// mycodes._textsize.
mostCurrent._lbltitle.setText(BA.ObjectToCharSequence("دوره "+BA.ObjectToString(_mapdata2.Get((Object)("title")))));
mostCurrent._starter._slug = BA.ObjectToString(_mapdata2.Get((Object)("slug")));
mostCurrent._mycodes._textsize(mostCurrent.activityBA,mostCurrent._lbltitle,mostCurrent._lbltitle.getText());
mostCurrent._listdata.Initialize();
// The eduGraph array from the reply becomes _listdata. Both the lesson binder and the click
// handlers index it by position, so it is replaced before the lists are redrawn in state 21.
mostCurrent._listdata = (anywheresoftware.b4a.objects.collections.List)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_mapdata2.Get((Object)("eduGraph")))));
if (true) break;

case 10:
//for
this.state = 21;
this.step22 = 1;
// The loop runs from 0 to size-1. With an empty list, the limit is -1, so state 53 goes straight
// on to state 21.
this.limit22 = (int) (mostCurrent._listdata.getSize()-1);
_i = (int) (0) ;
this.state = 53;
if (true) break;

case 53:
this.state = 21;
// Loop test. State 54 adds the step and returns here; a failed test leaves state 21 set, which
// ends the loop.
if ((step22 > 0 && _i <= limit22) || (step22 < 0 && _i >= limit22)) this.state = 12;
if (true) break;

case 54:
this.state = 53;
_i = ((int)(0 + _i + step22)) ;
if (true) break;

case 12:
this.state = 13;
_map = new anywheresoftware.b4a.objects.collections.Map();
_map = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(mostCurrent._listdata.Get(_i))));
if (true) break;

case 13:
//if
this.state = 20;
// Items without user_access are skipped. Later matches overwrite earlier ones, so with both flags
// true at positions 0, 1 and 2, _intposactive ends at 2. It is not reset before the loop, so if no
// item matches it keeps its earlier value.
if (_map.Get((Object)("user_access"))!= null) { 
this.state = 15;
}if (true) break;

case 15:
this.state = 16;
if (true) break;

case 16:
//if
this.state = 19;
if (_map.Get((Object)("access")).equals((Object)(anywheresoftware.b4a.keywords.Common.True)) && _map.Get((Object)("user_access")).equals((Object)(anywheresoftware.b4a.keywords.Common.True))) { 
this.state = 18;
}if (true) break;

case 18:
this.state = 19;
_intposactive = _i;
 if (true) break;

case 19:
this.state = 20;
 if (true) break;

case 20:
this.state = 54;
 if (true) break;

case 21:
this.state = 22;
// Both lists redraw from the new data. The drawer's items depend on the access file, which a login
// or logout may have changed.
mostCurrent._lv.notifyDataSetChanged();
mostCurrent._lvdrawer.notifyDataSetChanged();
// The progress dialog shown by _getdatamain is hidden only after the lists are refreshed.
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
if (true) break;

case 22:
//if
this.state = 25;
// A value other than "0" means a login screen was opened from this screen. The success toast is
// shown once here and the flag reset.
if (mostCurrent._starter._loginstatus.equals("0") == false) { 
this.state = 24;
}if (true) break;

case 24:
this.state = 25;
mostCurrent._mycodes._createtoast(mostCurrent.activityBA,mostCurrent._activity,(int) (2),"ورود با موفقیت انجام شد.");
mostCurrent._starter._loginstatus = "0";
 if (true) break;

case 25:
//if
this.state = 28;
// Set by the logout drawer item just before it reloads the data; the toast appears once and the
// flag is cleared.
if (_isexit) { 
this.state = 27;
}if (true) break;

case 27:
this.state = 28;
mostCurrent._mycodes._createtoast(mostCurrent.activityBA,mostCurrent._activity,(int) (2),"خروج از حساب با موفقیت انجام شد.");
_isexit = anywheresoftware.b4a.keywords.Common.False;
 if (true) break;

case 28:
//if
this.state = 37;
// _isbuy means the user came back from the intro after a buy or register button. The fresh
// top-level user_access tells which toast to show, and the flag is cleared either way.
if (_isbuy) { 
this.state = 30;
}if (true) break;

case 30:
this.state = 31;
if (true) break;

case 31:
//if
this.state = 36;
if (_mapdata2.Get((Object)("user_access")).equals((Object)(anywheresoftware.b4a.keywords.Common.True))) { 
this.state = 33;
}else {
this.state = 35;
}if (true) break;

case 33:
this.state = 36;
mostCurrent._mycodes._createtoast(mostCurrent.activityBA,mostCurrent._activity,(int) (2),"ثبت‌نام با موفقیت انجام شد.");
 if (true) break;

case 35:
this.state = 36;
mostCurrent._mycodes._createtoast(mostCurrent.activityBA,mostCurrent._activity,(int) (2),"ثبت‌نام موفقیت آمیز نبود!");
 if (true) break;

case 36:
this.state = 37;
_isbuy = anywheresoftware.b4a.keywords.Common.False;
 if (true) break;

case 37:
this.state = 38;
// Pauses 500 ms without blocking; resume continues at state 55 and then runs the scroll.
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (500));
this.state = 55;
return;
case 55:
this.state = 38;
if (true) break;

case 38:
//if
this.state = 43;
// Positions 0 and 1 scroll to themselves, and later ones scroll one item further. For example, a
// current lesson at 5 scrolls to 6, while one at 1 scrolls to 1.
if (_intposactive != 0 && _intposactive != 1) { 
this.state = 42;
}else {
this.state = 40;
}if (true) break;

case 40:
this.state = 43;
mostCurrent._lv.SmoothScrollToPosition(_intposactive);
 if (true) break;

case 42:
this.state = 43;
mostCurrent._lv.SmoothScrollToPosition((int) (_intposactive+1));
 if (true) break;

case 43:
this.state = 52;
 if (true) break;

// Error path for any exception during parsing or display. catchState is cleared first so a failure
// here propagates instead of looping. It then hides the progress dialog, logs the exception and
// shows a non-cancelable dialog with retry and exit buttons.
case 45:
this.state = 46;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.LogImpl("716515141",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
_mtr = new de.amberhome.materialdialogs.MaterialDialogBuilderWrapper();
_mtr.Initialize(mostCurrent.activityBA,"GetDataError");
_mtr.Cancelable(anywheresoftware.b4a.keywords.Common.False);
_mtr.Content(BA.ObjectToCharSequence(mostCurrent._mycodes._farsifont(mostCurrent.activityBA,"خطا در برقراری ارتباط با سرور!","Center").getObject()));
_mtr.PositiveText(BA.ObjectToCharSequence(mostCurrent._mycodes._farsifont(mostCurrent.activityBA,"تلاش مجدد","Center").getObject()));
_mtr.NeutralText(BA.ObjectToCharSequence(mostCurrent._mycodes._farsifont(mostCurrent.activityBA,"خروج","Center").getObject()));
_mtr.Show();
// Suspends until the dialog raises getdataerror_buttonpressed; the runtime then resumes at state
// 56 with the event's arguments in result.
anywheresoftware.b4a.keywords.Common.WaitFor("getdataerror_buttonpressed", processBA, this, null);
this.state = 56;
return;
case 56:
this.state = 46;
// result[0] is the dialog and result[1] the pressed action, the two parameters of the
// getdataerror_buttonpressed event.
_dialog = (de.amberhome.materialdialogs.MaterialDialogWrapper) result[0];
_action = (String) result[1];
if (true) break;

case 46:
//select
this.state = 51;
// Neutral (exit) finishes the activity, and positive (retry) posts the query again. Any other
// action matches neither case, and the sub simply ends.
switch (BA.switchObjectToInt(_action,_dialog.ACTION_NEUTRAL,_dialog.ACTION_POSITIVE)) {
case 0:
this.state = 48;
break;
case 1:
this.state = 50;
break;
}
if (true) break;

case 48:
this.state = 51;
mostCurrent._activity.Finish();
 if (true) break;

case 50:
this.state = 51;
_getdatamain();
 if (true) break;

case 51:
this.state = 52;
 if (true) break;

case 52:
this.state = -1;
this.catchState = 0;
if (true) break;
}
} 
catch (Exception e0) {
	  // With no handler set, the exception propagates. Otherwise control moves to the handler
	  // state, and the exception is stored so LastException can read it there.
	  if (catchState == 0)
		  throw e0;
	  state = catchState;
	  processBA.setLastException(e0);
} 
        }
   }
}
/**
 * Handles a failed main data request. It logs the sender, hides the progress dialog and offers the
 * same retry-or-exit dialog as the parse failure path. It has no try handler, so an exception
 * inside it propagates.
 */
public static class ResumableSub_rtGetDataMain_onError extends BA.ResumableSub {
    public ResumableSub_rtGetDataMain_onError(com.torderia.children.actmain parent) {
        this.parent = parent;
    }
    com.torderia.children.actmain parent;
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
// The sender of the error event is logged as text.
anywheresoftware.b4a.keywords.Common.LogImpl("716449537","ErrorloginUser: "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)),0);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
_mtr = new de.amberhome.materialdialogs.MaterialDialogBuilderWrapper();
_mtr.Initialize(mostCurrent.activityBA,"GetDataError");
_mtr.Cancelable(anywheresoftware.b4a.keywords.Common.False);
_mtr.Content(BA.ObjectToCharSequence(mostCurrent._mycodes._farsifont(mostCurrent.activityBA,"خطا در برقراری ارتباط با سرور!","Center").getObject()));
_mtr.PositiveText(BA.ObjectToCharSequence(mostCurrent._mycodes._farsifont(mostCurrent.activityBA,"تلاش مجدد","Center").getObject()));
_mtr.NeutralText(BA.ObjectToCharSequence(mostCurrent._mycodes._farsifont(mostCurrent.activityBA,"خروج","Center").getObject()));
_mtr.Show();
anywheresoftware.b4a.keywords.Common.WaitFor("getdataerror_buttonpressed", processBA, this, null);
this.state = 7;
return;
case 7:
this.state = 1;
_dialog = (de.amberhome.materialdialogs.MaterialDialogWrapper) result[0];
_action = (String) result[1];
if (true) break;

case 1:
//select
this.state = 6;
// Same dispatch as the success path: neutral finishes the activity and positive reposts the query.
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
mostCurrent._activity.Finish();
 if (true) break;

case 5:
this.state = 6;
_getdatamain();
 if (true) break;

case 6:
this.state = -1;
if (true) break;
}
        }
   }
}
/**
 * Left empty. The dialog's button event is taken by the WaitFor calls in the two resumable subs,
 * which receive its dialog and action arguments.
 */
public static void  _getdataerror_buttonpressed(de.amberhome.materialdialogs.MaterialDialogWrapper _dialog,String _action) throws Exception{
}
/**
 * Entry for the rtGetDataMain error event. It starts the resumable sub with a null parent, since
 * the body reaches the activity only through mostCurrent.
 */
public static void  _rtgetdatamain_onerror() throws Exception{
new com.torderia.children.actmain.ResumableSub_rtGetDataMain_onError(null).resume(processBA, null);
}
/**
 * Entry for the rtGetDataMain success event; like the error entry, it passes a null parent.
 */
public static void  _rtgetdatamain_onnext() throws Exception{
new com.torderia.children.actmain.ResumableSub_rtGetDataMain_onNext(null).resume(processBA, null);
}
/**
 * Only zeroes the count and does not redraw; the badge changes on the next _setnotecount call.
 */
public static String  _rtgetdatanote_onerror() throws Exception{
_intcountnote = (int) (0);
return "";
}
/**
 * Reads data.GetNotificationCount.count from the reply body. Any failure while reading or parsing
 * is logged and sets the count to 0. The badge is redrawn after the try in both cases.
 */
public static String  _rtgetdatanote_onnext() throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.Map _mapdata = null;
anywheresoftware.b4a.objects.collections.Map _mapdata1 = null;
anywheresoftware.b4a.objects.collections.Map _mapdata2 = null;
try {
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo = (anywheresoftware.b4j.object.JavaObject)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (Object)(Common.Sender(mostCurrent.activityBA))));
_strdatanotemain = BA.ObjectToString(_jo.RunMethodJO("body",(Object[])(anywheresoftware.b4a.keywords.Common.Null)).RunMethod("string",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_strdatanotemain);
_mapdata = new anywheresoftware.b4a.objects.collections.Map();
_mapdata = _parser.NextObject();
_mapdata1 = new anywheresoftware.b4a.objects.collections.Map();
_mapdata1 = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_mapdata.Get((Object)("data")))));
_mapdata2 = new anywheresoftware.b4a.objects.collections.Map();
_mapdata2 = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_mapdata1.Get((Object)("GetNotificationCount")))));
// The count may arrive as any number type; it is converted through ObjectToNumber and truncated to
// int.
_intcountnote = (int) (BA.ObjectToNumber(_mapdata2.Get((Object)("count"))));
 } 
       catch (Exception e19) {
			processBA.setLastException(e19);
anywheresoftware.b4a.keywords.Common.LogImpl("716252940",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
_intcountnote = (int) (0);
 };
_setnotecount();
return "";
}
/**
 * Paints the screen dark green and adds a full-height image centred horizontally. Its width is
 * 63.2%y and its left edge is 50%x minus 31.6%y. For example, on a 1080x1920 screen it is 1213 px
 * wide with its left edge at -67 px, so it overhangs both sides. It starts 1dip above the top and
 * is 100%y plus 1dip tall.
 */
public static String  _setbackground() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _linebottom = null;
mostCurrent._activity.setColor(mostCurrent._starter._colordarkgreen);
_linebottom = new anywheresoftware.b4a.objects.ImageViewWrapper();
_linebottom.Initialize(mostCurrent.activityBA,"");
_linebottom.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._navi.getContentPanel().AddView((android.view.View)(_linebottom.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (31.6),mostCurrent.activityBA)),(int) (-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (63.2),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))));
// The bitmap is loaded sampled to roughly the view's width and height, which AddView has just set.
_linebottom.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"home-min.png",_linebottom.getWidth(),_linebottom.getHeight()).getObject());
return "";
}
/**
 * Sets the three footer buttons' icons and labels for the login state. With the access file
 * present and course access, they read last viewed, downloads and gallery; otherwise they read
 * intro, parent guide and gallery. _intro_click and _help_click choose their targets under the
 * same condition, so labels and actions stay in step.
 */
public static String  _setbtnfooter() throws Exception{
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"access") && mostCurrent._starter._useraccessforcourse==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._iconintro.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon-follow-lesson.png").getObject());
mostCurrent._lblintro.setText(BA.ObjectToCharSequence("آخرین مشاهده"));
mostCurrent._iconhelp.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon-downloads.png").getObject());
mostCurrent._lblhelp.setText(BA.ObjectToCharSequence("دانلودها"));
mostCurrent._icongallery.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon-gallery.png").getObject());
mostCurrent._lblgallery.setText(BA.ObjectToCharSequence("گالری"));
// The intro label is fitted to its text, then shrunk by 1.2, so a fitted size of 18 becomes 15.
// That size is copied to the other two labels so all three match.
mostCurrent._mycodes._textsize(mostCurrent.activityBA,mostCurrent._lblintro,mostCurrent._lblintro.getText());
mostCurrent._lblintro.setTextSize((float) (mostCurrent._lblintro.getTextSize()/(double)1.2));
mostCurrent._lblhelp.setTextSize(mostCurrent._lblintro.getTextSize());
mostCurrent._lblgallery.setTextSize(mostCurrent._lblintro.getTextSize());
 }else {
mostCurrent._iconintro.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon-intro.png").getObject());
mostCurrent._lblintro.setText(BA.ObjectToCharSequence("معرفی دوره"));
mostCurrent._iconhelp.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon-help.png").getObject());
mostCurrent._lblhelp.setText(BA.ObjectToCharSequence("راهنمای والدین"));
mostCurrent._icongallery.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon-gallery.png").getObject());
mostCurrent._lblgallery.setText(BA.ObjectToCharSequence("گالری"));
// In this branch, the help label's fitted size is copied to the other two without shrinking.
mostCurrent._mycodes._textsize(mostCurrent.activityBA,mostCurrent._lblhelp,mostCurrent._lblhelp.getText());
mostCurrent._lblintro.setTextSize(mostCurrent._lblhelp.getTextSize());
mostCurrent._lblgallery.setTextSize(mostCurrent._lblhelp.getTextSize());
 };
// The panels start hidden in _setfooter. The first call after data arrives fades them in over 300
// ms, and later calls find them visible and skip this.
if (mostCurrent._pnlhelp.getVisible()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._pnlhelp.SetVisibleAnimated((int) (300),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnlintro.SetVisibleAnimated((int) (300),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnlgallery.SetVisibleAnimated((int) (300),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Builds three footer buttons, each 13%y square at 85%y from the top. Each is an outer rounded
 * panel holding an inner coloured panel 6dip shorter, so a 6dip band of the outer colour shows
 * along the bottom. On 1080x1920, where %y is 19.2 px, each button is 250 px wide. Intro sits at
 * left 713, help at 415 and gallery at 118, with 48 px gaps between them.
 */
public static String  _setfooter() throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
anywheresoftware.b4a.objects.PanelWrapper _pnlyellow = null;
anywheresoftware.b4a.objects.PanelWrapper _pnlorange = null;
anywheresoftware.b4a.objects.PanelWrapper _pnlred = null;
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd.Initialize((int) (-1786518),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)));
// The event names intro, help and GoActGallery send taps to _intro_click, _help_click and
// _goactgallery_click; the panels stay hidden until _setbtnfooter shows them.
mostCurrent._pnlintro.Initialize(mostCurrent.activityBA,"intro");
mostCurrent._pnlintro.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnlintro.setElevation((float) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA)));
mostCurrent._pnlintro.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
mostCurrent._navi.getContentPanel().AddView((android.view.View)(mostCurrent._pnlintro.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (9),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (85),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (13),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (13),mostCurrent.activityBA));
_cd.Initialize(mostCurrent._starter._coloryellow,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)));
_pnlyellow = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlyellow.Initialize(mostCurrent.activityBA,"");
_pnlyellow.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
mostCurrent._pnlintro.AddView((android.view.View)(_pnlyellow.getObject()),(int) (0),(int) (0),mostCurrent._pnlintro.getWidth(),(int) (mostCurrent._pnlintro.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6))));
// Icon and label are created here with empty content; _setbtnfooter fills both once the login
// state and course access are known.
mostCurrent._iconintro.Initialize(mostCurrent.activityBA,"");
mostCurrent._iconintro.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_pnlyellow.AddView((android.view.View)(mostCurrent._iconintro.getObject()),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
// gravity 49: top, horizontally centered
mostCurrent._mycodes._createlbl(mostCurrent.activityBA,mostCurrent._lblintro,"",mostCurrent._starter._font,17,mostCurrent._starter._colordarkgreen,49);
mostCurrent._lblintro.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
_pnlyellow.AddView((android.view.View)(mostCurrent._lblintro.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (13),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16))),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
_cd.Initialize((int) (-1928086),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)));
mostCurrent._pnlhelp.Initialize(mostCurrent.activityBA,"help");
mostCurrent._pnlhelp.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnlhelp.setElevation((float) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA)));
mostCurrent._pnlhelp.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
// Help and gallery copy intro's top, width and height, so the intro panel must be added to the
// layout before them.
mostCurrent._navi.getContentPanel().AddView((android.view.View)(mostCurrent._pnlhelp.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6.5),mostCurrent.activityBA)),mostCurrent._pnlintro.getTop(),mostCurrent._pnlintro.getWidth(),mostCurrent._pnlintro.getHeight());
_cd.Initialize(mostCurrent._starter._colororange,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)));
_pnlorange = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlorange.Initialize(mostCurrent.activityBA,"");
_pnlorange.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
mostCurrent._pnlhelp.AddView((android.view.View)(_pnlorange.getObject()),(int) (0),(int) (0),mostCurrent._pnlhelp.getWidth(),(int) (mostCurrent._pnlhelp.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6))));
mostCurrent._iconhelp.Initialize(mostCurrent.activityBA,"");
mostCurrent._iconhelp.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_pnlorange.AddView((android.view.View)(mostCurrent._iconhelp.getObject()),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
mostCurrent._mycodes._createlbl(mostCurrent.activityBA,mostCurrent._lblhelp,"",mostCurrent._starter._font,17,mostCurrent._starter._colordarkgreen,49);
mostCurrent._lblhelp.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
_pnlorange.AddView((android.view.View)(mostCurrent._lblhelp.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (13),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16))),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
_cd.Initialize((int) (-1671040),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)));
mostCurrent._pnlgallery.Initialize(mostCurrent.activityBA,"GoActGallery");
mostCurrent._pnlgallery.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnlgallery.setElevation((float) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA)));
mostCurrent._pnlgallery.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
mostCurrent._navi.getContentPanel().AddView((android.view.View)(mostCurrent._pnlgallery.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (22),mostCurrent.activityBA)),mostCurrent._pnlintro.getTop(),mostCurrent._pnlintro.getWidth(),mostCurrent._pnlintro.getHeight());
_cd.Initialize(mostCurrent._starter._colorred,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)));
_pnlred = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlred.Initialize(mostCurrent.activityBA,"");
_pnlred.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
mostCurrent._pnlgallery.AddView((android.view.View)(_pnlred.getObject()),(int) (0),(int) (0),mostCurrent._pnlgallery.getWidth(),(int) (mostCurrent._pnlgallery.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6))));
mostCurrent._icongallery.Initialize(mostCurrent.activityBA,"");
mostCurrent._icongallery.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_pnlred.AddView((android.view.View)(mostCurrent._icongallery.getObject()),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
mostCurrent._mycodes._createlbl(mostCurrent.activityBA,mostCurrent._lblgallery,"",mostCurrent._starter._font,17,mostCurrent._starter._colordarkgreen,49);
mostCurrent._lblgallery.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
_pnlred.AddView((android.view.View)(mostCurrent._lblgallery.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (13),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16))),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
return "";
}
/**
 * Lays out the header. The menu icon sits at the right edge, the title is centred between 12%y
 * margins, and the left side holds the profile image on a round card with the bell beside it. The
 * menu icon's left edge is 100%x minus 5.5%y minus 16dip, e.g. 1080 - 106 - 48 = 926 px at density
 * 3. Its event name menu opens the drawer.
 */
public static String  _setheader() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _i = null;
_i = new anywheresoftware.b4a.objects.ImageViewWrapper();
_i.Initialize(mostCurrent.activityBA,"menu");
_i.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._navi.getContentPanel().AddView((android.view.View)(_i.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5.5),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16))),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5.5),mostCurrent.activityBA));
_i.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"menu.png").getObject());
mostCurrent._mycodes._createlbl(mostCurrent.activityBA,mostCurrent._lbltitle,"",mostCurrent._starter._font,26,anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
// The title spans from 12%y to 100%x minus 12%y, leaving equal room on both sides for the icons.
mostCurrent._navi.getContentPanel().AddView((android.view.View)(mostCurrent._lbltitle.getObject()),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (12),mostCurrent.activityBA),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (24),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7.5),mostCurrent.activityBA));
mostCurrent._cardbackprofile.Initialize(mostCurrent.activityBA,"");
// A 255dip corner radius on a 5.5%y square makes the card a circle behind the profile image.
mostCurrent._cardbackprofile.setCornerRadius(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (255)));
mostCurrent._cardbackprofile.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._cardbackprofile.setElevation((float) (0));
mostCurrent._cardbackprofile.setColor(mostCurrent._starter._colorlightgreen);
mostCurrent._navi.getContentPanel().AddView((android.view.View)(mostCurrent._cardbackprofile.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5.5),mostCurrent.activityBA));
mostCurrent._imgprofile.Initialize(mostCurrent.activityBA,"profile");
// The profile image is 5.5%y tall and that size divided by 1.11 wide, e.g. 105.6 by 95 px on a
// 1920 px tall screen.
mostCurrent._navi.getContentPanel().AddView((android.view.View)(mostCurrent._imgprofile.getObject()),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA),(int) ((anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5.5),mostCurrent.activityBA))/(double)1.11),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5.5),mostCurrent.activityBA));
// With no user image, the card is hidden and an asset is chosen by login state. Otherwise, the
// user image URL is loaded through Glide, cropped to a circle over the card. _activity_resume
// repeats this choice on every resume.
if ((mostCurrent._starter._imguser).equals("")) { 
mostCurrent._cardbackprofile.setVisible(anywheresoftware.b4a.keywords.Common.False);
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"access")) { 
mostCurrent._glide.Load(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"childprofile.png").Apply(mostCurrent._glide.getRO().CenterCrop()).Into(mostCurrent._imgprofile);
 }else {
mostCurrent._glide.Load(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"profilelogin.png").Apply(mostCurrent._glide.getRO().FitCenter()).Into(mostCurrent._imgprofile);
 };
 }else {
mostCurrent._cardbackprofile.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._glide.Load2(mostCurrent.activityBA,mostCurrent._starter._imguser).Apply(mostCurrent._glide.getRO().CircleCrop()).Into(mostCurrent._imgprofile);
 };
mostCurrent._imgnotif.Initialize(mostCurrent.activityBA,"Notif");
mostCurrent._imgnotif.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
// The bell's left edge is computed from the profile image's position, so the image must be added
// first; _setnotecount places the badge from the same edge.
mostCurrent._navi.getContentPanel().AddView((android.view.View)(mostCurrent._imgnotif.getObject()),(int) (mostCurrent._imgprofile.getLeft()+mostCurrent._imgprofile.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8))),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1.75),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4),mostCurrent.activityBA));
mostCurrent._imgnotif.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"notification.png").getObject());
return "";
}
public static String  _setnotecount() throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
// A zero count hides the badge, but only if the badge was ever created.
if (_intcountnote==0) { 
if (mostCurrent._lblnotecount.IsInitialized()) { 
mostCurrent._lblnotecount.setVisible(anywheresoftware.b4a.keywords.Common.False);};
 }else {
// The badge is created on the first non-zero count. It is a 16dip red circle 2.5%y right of the
// bell's left edge and 1.5%y from the top. Its event name Notif makes taps on it open
// notifications like the bell.
if (mostCurrent._lblnotecount.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd.Initialize(anywheresoftware.b4a.keywords.Common.Colors.Red,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (255)));
mostCurrent._mycodes._createlbl(mostCurrent.activityBA,mostCurrent._lblnotecount,"Notif",mostCurrent._starter._fontyekanm,12,anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._lblnotecount.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
mostCurrent._navi.getContentPanel().AddView((android.view.View)(mostCurrent._lblnotecount.getObject()),(int) (mostCurrent._imgprofile.getLeft()+mostCurrent._imgprofile.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8))+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2.5),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)));
 };
mostCurrent._lblnotecount.setVisible(anywheresoftware.b4a.keywords.Common.True);
// The count is shown after conversion by mycodes._convertenglish.
mostCurrent._lblnotecount.setText(BA.ObjectToCharSequence(mostCurrent._mycodes._convertenglish(mostCurrent.activityBA,BA.NumberToString(_intcountnote))));
 };
return "";
}
/**
 * Shares an invitation. It empties the starter's shared folder, copies the banner asset there, and
 * sends an ACTION_SEND with the image as a FileProvider content URI plus a text ending in
 * main._linklanding. The intent is shown through a chooser.
 */
public static String  _sharecourse() throws Exception{
String _msg = "";
anywheresoftware.b4a.objects.collections.List _ls = null;
String _item = "";
anywheresoftware.b4a.objects.IntentWrapper _share = null;
_msg = "فرزند من در دوره آیه‌ها ستاره‌ها شرکت کرده است.\nبه شما هم پیشنهاد می‌کنم به لینک زیر رفته و فرزندت را در این دوره ثبت نام کنی.\n"+mostCurrent._main._linklanding;
// Deleting every file first leaves only the fresh bannerinvite.jpg in the shared folder.
_ls = anywheresoftware.b4a.keywords.Common.File.ListFiles(mostCurrent._starter._shared);
final anywheresoftware.b4a.BA.IterableList group4 = _ls;
final int groupLen4 = group4.getSize()
;int index4 = 0;
;
for (; index4 < groupLen4;index4++){
_item = BA.ObjectToString(group4.Get(index4));
anywheresoftware.b4a.keywords.Common.File.Delete(mostCurrent._starter._shared,_item);
 }
;
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"banner.jpg",mostCurrent._starter._shared,"bannerinvite.jpg");
_share = new anywheresoftware.b4a.objects.IntentWrapper();
_share.Initialize(_share.ACTION_SEND,"");
_share.SetType("image/*");
_share.PutExtra("android.intent.extra.STREAM",_createfileprovideruri(mostCurrent._starter._shared,"bannerinvite.jpg"));
_share.PutExtra("android.intent.extra.TEXT",(Object)(_msg));
_share.WrapAsIntentChooser("انتخاب کنید");
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_share.getObject()));
return "";
}
/**
 * Sets b as the single extra initial intent of chooser a.
 */
public void  putIntent(android.content.Intent a, android.content.Intent b)
{
    a.putExtra(android.content.Intent.EXTRA_INITIAL_INTENTS, new Intent[] {b});
}
/**
 * Returns the APK path of the named package, or logs and returns an empty string when the package
 * is not installed.
 */
public String  getApplicationPublicSourceDir(String packageName)
{
    android.content.pm.ApplicationInfo ai;
    try {
        ai = BA.applicationContext.getPackageManager().getApplicationInfo(packageName, 0);
    } catch (final PackageManager.NameNotFoundException e) {
        BA.Log("Not found");
        return "";
    }
    return ai.publicSourceDir;
}
/**
 * Applies a right-to-left two-colour gradient with per-corner radii. radii needs 8 values, an x
 * and y radius for each corner in GradientDrawable's order. Below API 16, the older
 * setBackgroundDrawable is used.
 */
public void  setPanelRadii(android.view.View  v1, int colorStart ,int colorEnd ,float[] radii)
{
    GradientDrawable gd = new GradientDrawable(
        GradientDrawable.Orientation.RIGHT_LEFT, new int[] {colorStart,colorEnd});
    gd.setCornerRadii (radii);
    if (android.os.Build.VERSION.SDK_INT >= 16)
        v1.setBackground(gd);
    else
        v1.setBackgroundDrawable (gd);
}
/**
 * Caps the view at Limit lines and ends cut text with an ellipsis.
 */
public void  limittext(android.widget.TextView t1, int Limit)
{
  t1.setLines(Limit);
  t1.setEllipsize (android.text.TextUtils.TruncateAt.END);
}

/**
 * Calls initializeProcessGlobals on the package's main class by reflection; any failure is
 * rethrown unchecked.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }
    /**
     * Raises the globals sub, which gives this instance fresh view wrappers and resets some
     * statics before activity_create.
     */
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public static Class<?> getObject() {
		return com.torderia.children.actmain.class;
	}
    @Override
	protected void onActivityResult(int requestCode, int resultCode,
			android.content.Intent data) {
		// Results go to processBA, and the onactivityresult hook also sees the request and result
		// codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    @Override
	public void onRequestPermissionsResult(int requestCode,
		String[] permissions, int[] grantResults) {
		// One activity_permissionresult event is raised for each permission. A grant result of 0
		// is PackageManager.PERMISSION_GRANTED, so it becomes true.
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
		mostCurrent = this;
        // The first instance of the process creates processBA, loads its subs and records the
        // display density. Later instances reuse it and finish an earlier paused instance.
        if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.torderia.children", "com.torderia.children.actmain");
			processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (actmain).");
				p.finish();
			}
		}        
        // Marked paused until afterFirstLayout raises the create and resume events.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
		
        // The shared BA has no activity until afterFirstLayout gives it the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // When startFromActivity returns true, layout polling starts here after 5 ms; wl is also
        // handed to it.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a non-zero width, then pins the layout params to
	 * the measured size and runs afterFirstLayout. It stops without acting if the layout was
	 * already handled or no instance is current.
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
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Creates this instance's activity BA and wrapper, then raises globals, activity_create and
	 * activity_resume in that order. The static subs therefore see fresh view wrappers before
	 * building the screen. It returns early if another instance became current, including during
	 * activity_create.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.torderia.children", "com.torderia.children.actmain");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts view id numbering for the new activity's views.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			// In shell mode, the SHELL event is raised only for the first creation, and CREATE is
			// raised each time.
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.torderia.children.actmain", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (actmain) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared after the first activity_create, so later creations in the same process pass
		// false.
		isFirst = false;
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (actmain) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later, the options menu is rebuilt by a reflective call; a failure is only
        // printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Collects menu items added before onCreateOptionsMenu runs; the list is created on the first
	 * add.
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
            // The action bar home button is enabled only when an activity_actionbarhomeclick sub
            // exists.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook returning true takes over the menu entirely. With no collected items, false is
        // returned and no menu shows.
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
                    // Items marked for the bar are shown as actions through setShowAsAction with
                    // the value 1.
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Clicking raises eventName in lower case plus _click, with the item title as sender.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	 
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // 16908332 is android.R.id.home, the action bar home button, which raises
    // activity_actionbarhomeclick.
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
    // Always returns true, so the menu is always shown; the hook may change it first.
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
       // The focus event is raised only if a handler sub exists.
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
		// A hook can consume the key first. If activity_keypress exists, back on API 18 and later
		// is handled on a posted runnable and always reported as consumed. Other keys are handled
		// at once and go to the system only when the sub returns false.
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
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
		 * A null or true result consumes the key. False on back finishes the activity, and false
		 * on other keys lets the system handle the key.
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
			// The same pattern for key release: a hook, then activity_keyup if it exists, where a
			// null or true result consumes the key.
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
		// The new intent replaces the stored one, so later getIntent calls return it.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Ignored before afterFirstLayout has run, when _activity is still null, and for an
        // instance that is no longer current.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Open message boxes are dismissed before the pause event is raised.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (actmain) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (actmain) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // Unless dontPause is set, the process is marked paused and mostCurrent cleared until the
        // next onResume.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // A non-finishing instance is remembered so a later onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// The destroyed instance is no longer a candidate for onCreate to finish.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// The resume event is posted rather than raised directly; ResumeMessage drops it if
        	// another instance became current before it runs.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
     /**
      * Raises activity_resume only if the instance it was posted for is still mostCurrent; the
      * instance is held weakly while the message waits.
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
            BA.LogInfo("** Activity (actmain) Resume **");
		    if (mostCurrent != null)
		        processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[]) null);
		}
    }
/**
 * Builds the whole screen. It creates a drawer 80%x wide over the activity that opens from the
 * right, a gradient panel inside it, the drawer content, background, header and footer, the shared
 * lesson bitmaps, the lesson list, and the hidden message overlay. The background is added before
 * header, footer and list so it draws beneath them. The data request is sent partway through, and
 * its reply arrives through an event after this sub returns.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._navi.Initialize2(mostCurrent.activityBA,"navi",(anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(mostCurrent._activity.getObject()))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),mostCurrent._navi.GRAVITY_RIGHT);
// The drawer panel is translucent black (alpha 200), and _pnlnavi covers it with a light-to-dark
// green gradient.
mostCurrent._navi.getNavigationPanel().setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (200),(int) (0),(int) (0),(int) (0)));
mostCurrent._pnlnavi.Initialize(mostCurrent.activityBA,"");
mostCurrent._mycodes._gradient(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._pnlnavi.getObject()))),mostCurrent._starter._colorlightgreen,mostCurrent._starter._colordarkgreen,"TOP_BOTTOM",(int) (0));
mostCurrent._navi.getNavigationPanel().AddView((android.view.View)(mostCurrent._pnlnavi.getObject()),(int) (0),(int) (0),mostCurrent._navi.getNavigationPanel().getWidth(),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
_createdrawer();
_setbackground();
_setheader();
_setfooter();
mostCurrent._bmplinel = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"lesson-line-l.png");
mostCurrent._bmpliner = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"lesson-line-r.png");
mostCurrent._bmplessonactive = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"lesson-active.png");
mostCurrent._bmplessonnotactive = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"lesson-notactive.png");
mostCurrent._bmplessonnow = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"lesson-now.png");
// _listdata starts empty, so the list shows no items until the reply replaces it.
mostCurrent._listdata.Initialize();
// Horizontal and right to left, so position 0 is on the right. The list is 70%x tall from 10%y,
// matching the 70%x item height set in the binder.
mostCurrent._lv.Initializer(mostCurrent.activityBA,"LV").ListView().Horizontal().RTL().Build();
mostCurrent._navi.getContentPanel().AddView((android.view.View)(mostCurrent._lv.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),mostCurrent.activityBA));
mostCurrent._lv.Show();
_getdatamain();
// Event name pnlBackMsg sends taps on the overlay to _pnlbackmsg_click.
mostCurrent._pnlbackmsg.Initialize(mostCurrent.activityBA,"pnlBackMsg");
mostCurrent._pnlbackmsg.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (200),(int) (0),(int) (0),(int) (0)));
mostCurrent._pnlbackmsg.setElevation((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15))));
mostCurrent._pnlbackmsg.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnlbackmsg.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
return "";
}
/**
 * Back closes, in priority order, the open drawer, then the message overlay, and otherwise asks
 * for a second press. Returning True consumes the key. Other keys return False and reach the
 * system.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
if (mostCurrent._navi.IsDrawerOpen2(mostCurrent._navi.GRAVITY_RIGHT)) { 
mostCurrent._navi.CloseDrawer2(mostCurrent._navi.GRAVITY_RIGHT);
return anywheresoftware.b4a.keywords.Common.True;
 };
if (mostCurrent._pnlbackmsg.getVisible()) { 
mostCurrent._pnlbackmsg.SetVisibleAnimated((int) (300),anywheresoftware.b4a.keywords.Common.False);
return anywheresoftware.b4a.keywords.Common.True;
 };
// a second back press within 1.7 seconds closes the activity
if (_mbackpressed+1700<=anywheresoftware.b4a.keywords.Common.DateTime.getNow()) { 
mostCurrent._mycodes._createtoast(mostCurrent.activityBA,mostCurrent._activity,(int) (2),"برای خروج، کلید بازگشت را مجدداً فشار دهید.");
_mbackpressed = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
return anywheresoftware.b4a.keywords.Common.True;
 };
// Reached on a second press inside the window. For example, with the hint shown at 10000 ms and a
// press at 10900 ms, 11700 <= 10900 is false. The sub then returns False, which the key dispatcher
// also treats as finishing on back.
mostCurrent._activity.Finish();
 };
return anywheresoftware.b4a.keywords.Common.False;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Refreshes what other screens may have changed: the header via mycodes, a data reload after login
 * or purchase, the profile image and the bell. When _loginstatus and _isbuy are both set,
 * _getdatamain is posted twice.
 */
public static String  _activity_resume() throws Exception{
mostCurrent._mycodes._setheader(mostCurrent.activityBA);
// `_loginstatus` is "1" after a login screen was opened. If the user came back logged in, the data
// is reloaded; its reply shows the login toast and resets the flag.
if (mostCurrent._starter._loginstatus.equals("0") == false) { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"access")) { 
_getdatamain();
 };
 };
// _isbuy triggers a reload even when logged out; the reply uses it for the registration toast and
// clears it.
if (_isbuy) { 
_getdatamain();};
if ((mostCurrent._starter._imguser).equals("")) { 
mostCurrent._cardbackprofile.setVisible(anywheresoftware.b4a.keywords.Common.False);
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"access")) { 
mostCurrent._glide.Load(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"childprofile.png").Apply(mostCurrent._glide.getRO().CenterCrop()).Into(mostCurrent._imgprofile);
 }else {
mostCurrent._glide.Load(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"profilelogin.png").Apply(mostCurrent._glide.getRO().FitCenter()).Into(mostCurrent._imgprofile);
 };
 }else {
mostCurrent._cardbackprofile.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._glide.Load2(mostCurrent.activityBA,mostCurrent._starter._imguser).Apply(mostCurrent._glide.getRO().CircleCrop()).Into(mostCurrent._imgprofile);
 };
// When logged out, the bell is hidden and the count zeroed without redrawing the badge. When
// logged in, the bell is shown and the count requested, and its reply redraws the badge.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"access")==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._imgnotif.setVisible(anywheresoftware.b4a.keywords.Common.False);
_intcountnote = (int) (0);
 }else {
mostCurrent._imgnotif.setVisible(anywheresoftware.b4a.keywords.Common.True);
_getnotecount();
 };
return "";
}
/**
 * The dialog's secondary button. The tag "not" only closes the overlay. Any other tag is the
 * lesson index that _createmsg stored for login2 and register, and it opens that lesson in
 * actsooreh with its title and id.
 */
public static String  _btncancelmsg_click() throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _lbl = null;
anywheresoftware.b4a.objects.collections.Map _map = null;
anywheresoftware.b4a.objects.IntentWrapper _intent1 = null;
_lbl = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_lbl = (anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA))));
if ((_lbl.getTag()).equals((Object)("not")) == false) { 
_map = new anywheresoftware.b4a.objects.collections.Map();
_map = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(mostCurrent._listdata.Get((int)(BA.ObjectToNumber(_lbl.getTag()))))));
_intent1 = new anywheresoftware.b4a.objects.IntentWrapper();
_intent1.Initialize("","");
_intent1.SetComponent(anywheresoftware.b4a.keywords.Common.Application.getPackageName()+"/.actsooreh");
_intent1.PutExtra("title",_map.Get((Object)("title")));
_intent1.PutExtra("eduGraph_id",_map.Get((Object)("id")));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_intent1.getObject()));
 };
mostCurrent._pnlbackmsg.SetVisibleAnimated((int) (300),anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * The dialog's main button. The overlay closes first. Buy and register set _isbuy and open the
 * intro. Login and login2 open the login screen and set _loginstatus to "1", so activity_resume
 * reloads afterwards. The tag msg matches no case and only closes the dialog.
 */
public static String  _btnmsg_click() throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _btn = null;
_btn = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_btn = (anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA))));
mostCurrent._pnlbackmsg.SetVisibleAnimated((int) (300),anywheresoftware.b4a.keywords.Common.False);
switch (BA.switchObjectToInt(_btn.getTag(),"buy","login","login2","register")) {
case 0: {
_isbuy = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._actintro.getObject()));
 break; }
case 1: {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._actlogin.getObject()));
mostCurrent._starter._loginstatus = "1";
 break; }
case 2: {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._actlogin.getObject()));
mostCurrent._starter._loginstatus = "1";
 break; }
case 3: {
_isbuy = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._actintro.getObject()));
 break; }
}
;
return "";
}
/**
 * Fills the drawer panel from top to bottom: the logo, the version label, a 2dip line, then the
 * drawer list filling the rest. The logo is centred at 6%y, 34%x wide and 34%x/1.23 tall. On a
 * 1080 px wide screen that is 367 by 298 px at left 248 inside the 864 px panel. Each element's
 * top is read from the one above, so the add order matters.
 */
public static String  _createdrawer() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _i = null;
anywheresoftware.b4a.objects.LabelWrapper _nameversion = null;
anywheresoftware.b4a.objects.ImageViewWrapper _line = null;
_i = new anywheresoftware.b4a.objects.ImageViewWrapper();
_i.Initialize(mostCurrent.activityBA,"");
_i.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_i.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"logo.png").getObject());
mostCurrent._pnlnavi.AddView((android.view.View)(_i.getObject()),(int) (mostCurrent._pnlnavi.getWidth()/(double)2-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (17),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (34),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (34),mostCurrent.activityBA)/(double)1.23));
_nameversion = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._mycodes._createlbl(mostCurrent.activityBA,_nameversion,"",mostCurrent._starter._fontyekanm,13,anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
// The version name goes through mycodes._convertenglish before display.
_nameversion.setText(BA.ObjectToCharSequence("نسخه    "+mostCurrent._mycodes._convertenglish(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.Application.getVersionName())));
mostCurrent._pnlnavi.AddView((android.view.View)(_nameversion.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)),(int) (_i.getTop()+_i.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16))),(int) (mostCurrent._pnlnavi.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32)));
// The label's height is reset to the measured text height, so the line below starts right after
// the text.
_nameversion.setHeight(new anywheresoftware.b4a.objects.StringUtils().MeasureMultilineTextHeight(_nameversion.getObject(),BA.ObjectToCharSequence(_nameversion.getText())));
_line = new anywheresoftware.b4a.objects.ImageViewWrapper();
_line.Initialize(mostCurrent.activityBA,"");
_line.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_line.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"linedrawer.png").getObject());
mostCurrent._pnlnavi.AddView((android.view.View)(_line.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)),(int) (_nameversion.getTop()+_nameversion.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA)),(int) (mostCurrent._pnlnavi.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
mostCurrent._lvdrawer.Initializer(mostCurrent.activityBA,"lvDrawer").ListView().Build();
// The list starts 18dip below the line's top, and its height is 100%y minus that top, so it ends
// at the bottom of the drawer.
mostCurrent._pnlnavi.AddView((android.view.View)(mostCurrent._lvdrawer.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)),(int) (_line.getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (18))),(int) (mostCurrent._pnlnavi.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32))),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-(_line.getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (18)))));
mostCurrent._lvdrawer.Show();
return "";
}
/**
 * Builds a content URI for folder/filename through androidx FileProvider with the authority
 * package name plus ".provider". That authority must match a provider declared for the app, and
 * the folder must be one the provider shares.
 */
public static Object  _createfileprovideruri(String _folder,String _filename) throws Exception{
anywheresoftware.b4j.object.JavaObject _fp = null;
anywheresoftware.b4j.object.JavaObject _context = null;
anywheresoftware.b4j.object.JavaObject _f = null;
_fp = new anywheresoftware.b4j.object.JavaObject();
_context = new anywheresoftware.b4j.object.JavaObject();
_f = new anywheresoftware.b4j.object.JavaObject();
_context.InitializeContext(processBA);
_fp.InitializeStatic("androidx.core.content.FileProvider");
_f.InitializeNewInstance("java.io.File",new Object[]{(Object)(_folder),(Object)(_filename)});
return _fp.RunMethod("getUriForFile",new Object[]{_context.getObject(),anywheresoftware.b4a.keywords.Common.Application.getPackageName()+".provider",_f.getObject()});
}
/**
 * Shows an in-app dialog on the overlay with header, body, a main button tagged _btntag and, for
 * every tag except msg, a cancel button. Old content is removed first. The panels start at a
 * provisional 240dip height, then are resized to the content and centred vertically.
 */
public static String  _createmsg(String _header,String _body,String _btntag,int _lnkcode) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
anywheresoftware.b4a.objects.PanelWrapper _pnlborder = null;
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
anywheresoftware.b4a.objects.ImageViewWrapper _stars = null;
anywheresoftware.b4a.objects.LabelWrapper _lblheader = null;
anywheresoftware.b4a.objects.LabelWrapper _lblbody = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cdbottom = null;
anywheresoftware.b4a.objects.PanelWrapper _pnlbottom = null;
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
mostCurrent._pnlbackmsg.RemoveAllViews();
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd.Initialize((int) (-1644826),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)));
_pnlborder = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlborder.Initialize(mostCurrent.activityBA,"");
_pnlborder.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
mostCurrent._pnlbackmsg.AddView((android.view.View)(_pnlborder.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (50),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (120))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (240)));
_cd.Initialize(anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)));
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl.Initialize(mostCurrent.activityBA,"");
_pnl.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
// The white inner panel is 6dip shorter than the border panel, leaving a 6dip band of the border
// colour along the bottom.
_pnlborder.AddView((android.view.View)(_pnl.getObject()),(int) (0),(int) (0),_pnlborder.getWidth(),(int) (_pnlborder.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6))));
_stars = new anywheresoftware.b4a.objects.ImageViewWrapper();
_stars.Initialize(mostCurrent.activityBA,"");
_stars.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_stars.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"stars-msg.png").getObject());
// The stars image is 128dip wide, centred on the dialog and rising 35dip above it; its top is set
// again at the end after the dialog moves.
mostCurrent._pnlbackmsg.AddView((android.view.View)(_stars.getObject()),(int) (_pnlborder.getLeft()+_pnlborder.getWidth()/(double)2-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (64))),(int) (_pnlborder.getTop()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (128)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
_lblheader = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._mycodes._createlbl(mostCurrent.activityBA,_lblheader,"",mostCurrent._starter._font,22,mostCurrent._starter._colordarkgreen,anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_lblheader.setText(BA.ObjectToCharSequence(_header));
_pnl.AddView((android.view.View)(_lblheader.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32)),(int) (_pnl.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_lblbody = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._mycodes._createlbl(mostCurrent.activityBA,_lblbody,"",mostCurrent._starter._fontyekann,15,anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_lblbody.setText(BA.ObjectToCharSequence(_body));
_pnl.AddView((android.view.View)(_lblbody.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80)),(int) (_pnl.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80)));
// The body height is measured to its text, with a floor of 40dip.
_lblbody.setHeight(new anywheresoftware.b4a.objects.StringUtils().MeasureMultilineTextHeight(_lblbody.getObject(),BA.ObjectToCharSequence(_lblbody.getText())));
if (_lblbody.getHeight()<anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))) { 
_lblbody.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));};
_cdbottom = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cdbottom.Initialize((int) (-16751507),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)));
_pnlbottom = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlbottom.Initialize(mostCurrent.activityBA,"");
_pnlbottom.setBackground((android.graphics.drawable.Drawable)(_cdbottom.getObject()));
// The main button fills the left half: 24dip in and half the panel width minus 32dip wide, 16dip
// below the body.
_pnl.AddView((android.view.View)(_pnlbottom.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24)),(int) (_lblbody.getTop()+_lblbody.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16))),(int) (_pnl.getWidth()/(double)2-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_cdbottom.Initialize(mostCurrent._starter._colordarkgreen,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)));
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.Initialize(mostCurrent.activityBA,"");
_p.setBackground((android.graphics.drawable.Drawable)(_cdbottom.getObject()));
_pnlbottom.AddView((android.view.View)(_p.getObject()),(int) (0),(int) (0),_pnlbottom.getWidth(),(int) (_pnlbottom.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6))));
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
// Event name BtnMsg sends taps to _btnmsg_click, which reads the tag set on the next line.
mostCurrent._mycodes._createlbl(mostCurrent.activityBA,_lbl,"BtnMsg",mostCurrent._starter._font,22,anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_lbl.setTag((Object)(_btntag));
_p.AddView((android.view.View)(_lbl.getObject()),(int) (0),(int) (0),_p.getWidth(),_p.getHeight());
// The label text depends on the tag, and an unknown tag leaves it empty.
switch (BA.switchObjectToInt(_btntag,"msg","buy","login","login2","register")) {
case 0: {
_lbl.setText(BA.ObjectToCharSequence("فهمیدم"));
 break;
}
case 1: {
_lbl.setText(BA.ObjectToCharSequence("ثبت‌نام کن"));
 break;
}
case 2: {
_lbl.setText(BA.ObjectToCharSequence("وارد شو"));
 break;
}
case 3: {
_lbl.setText(BA.ObjectToCharSequence("ورود"));
 break;
}
case 4: {
_lbl.setText(BA.ObjectToCharSequence("ثبت‌نام"));
 break;
}
}
;
if ((_btntag).equals("msg") == false) { 
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
// The cancel button sits on the right half at the main button's top and size, with event name
// BtnCancelMsg.
mostCurrent._mycodes._createlbl(mostCurrent.activityBA,_lbl,"BtnCancelMsg",mostCurrent._starter._font,22,(int) (-6710887),anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_pnl.AddView((android.view.View)(_lbl.getObject()),(int) (_pnl.getWidth()/(double)2+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8))),_pnlbottom.getTop(),_pnlbottom.getWidth(),_pnlbottom.getHeight());
// For login2 and register, the cancel button carries the lesson index _lnkcode so
// _btncancelmsg_click can open that lesson. For login and buy, it carries "not" and only closes
// the dialog.
if ((_btntag).equals("login2") == false && (_btntag).equals("register") == false) { 
_lbl.setTag((Object)("not"));
_lbl.setText(BA.ObjectToCharSequence("نمی‌خوام"));
 }else {
_lbl.setText(BA.ObjectToCharSequence("مشاهده رایگان"));
_lbl.setTag((Object)(_lnkcode));
 };
 };
// For example, a 40dip body gives a body top of 80, a button top of 136 and a panel height of
// 136+40+16 = 192dip. The border becomes 198dip tall, and its top 50%y minus 99dip, centring the
// dialog.
_pnl.setHeight((int) (_pnlbottom.getTop()+_pnlbottom.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16))));
_pnlborder.setHeight((int) (_pnl.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6))));
_pnlborder.setTop((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (50),mostCurrent.activityBA)-_pnlborder.getHeight()/(double)2.0));
_stars.setTop((int) (_pnlborder.getTop()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35))));
mostCurrent._pnlbackmsg.SetVisibleAnimated((int) (300),anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Posts the GraphQL query for the active course and its eduGraph lessons to /graphql, using a new
 * Retrofit client built from the starter's builder. It then shows a non-cancelable progress
 * dialog. The reply is handled by the subs named after the rtGetDataMain prefix, both of which
 * hide the dialog. The course id is fixed in the query text.
 */
public static String  _getdatamain() throws Exception{
aghajari.retrofit.Retrofit _r = null;
anywheresoftware.b4a.objects.collections.Map _data = null;
_r = new aghajari.retrofit.Retrofit();
_r.Initialize(processBA,mostCurrent._starter._builder);
_data = anywheresoftware.b4a.keywords.Common.createMap(new Object[]{(Object)("query"),(Object)("{\n"+"  GetActiveChildrenEducations (education_id :80 ){\n"+"        parent_id\n"+"        register\n"+"        user_access\n"+"        id\n"+"\t\tslug\n"+"        title\n"+"    eduGraph{\n"+"\t    id\n"+"        title\n"+"        access\n"+"\t\tuser_access\n"+"        r_start_time\n"+"    }   \n"+" }   \n"+"}")});
mostCurrent._graphql._post(mostCurrent.activityBA,_r,_data,"/graphql","rtGetDataMain");
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence(mostCurrent._mycodes._farsifont(mostCurrent.activityBA,"در حال دریافت اطلاعات...","Right").getObject()),anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Posts the unread notification count query; the reply goes to the rtGetDataNote handlers, which
 * set _intcountnote. No progress dialog is shown.
 */
public static String  _getnotecount() throws Exception{
aghajari.retrofit.Retrofit _r = null;
anywheresoftware.b4a.objects.collections.Map _data = null;
_r = new aghajari.retrofit.Retrofit();
_r.Initialize(processBA,mostCurrent._starter._builder);
_data = anywheresoftware.b4a.keywords.Common.createMap(new Object[]{(Object)("query"),(Object)("{\n"+"  GetNotificationCount {\n"+"  count\n"+"  }\n"+"}\t"+"\n")});
mostCurrent._graphql._post(mostCurrent.activityBA,_r,_data,"/graphql","rtGetDataNote");
return "";
}
/**
 * Runs before every activity_create through initializeGlobals. It gives the instance fresh view
 * and bitmap wrappers and resets the back-press time, current position, logout flag and reply
 * strings. _isbuy and _intcountnote are not reset here; _process_globals sets them.
 */
public static String  _globals() throws Exception{
_mbackpressed = (long) (0);
mostCurrent._lv = new Hitex_LayoutView();
mostCurrent._bmpliner = new CanvasWrapper.BitmapWrapper();
mostCurrent._bmplinel = new CanvasWrapper.BitmapWrapper();
mostCurrent._bmplessonactive = new CanvasWrapper.BitmapWrapper();
mostCurrent._bmplessonnotactive = new CanvasWrapper.BitmapWrapper();
mostCurrent._bmplessonnow = new CanvasWrapper.BitmapWrapper();
mostCurrent._navi = new de.amberhome.navdrawer.NavigationDrawer();
mostCurrent._pnlnavi = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lbltitle = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._listdata = new anywheresoftware.b4a.objects.collections.List();
_intposactive = 0;
mostCurrent._imgprofile = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._glide = new Hitex_Glide();
mostCurrent._cardbackprofile = new de.amberhome.objects.CardViewWrapper();
mostCurrent._pnlbackmsg = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lvdrawer = new Hitex_LayoutView();
_isexit = anywheresoftware.b4a.keywords.Common.False;
_strdatamain = "";
_strdatanotemain = "";
mostCurrent._pnlintro = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lblintro = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._iconintro = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._pnlhelp = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._iconhelp = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._lblhelp = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pnlgallery = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._icongallery = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._lblgallery = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblnotecount = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._imgnotif = new anywheresoftware.b4a.objects.ImageViewWrapper();
return "";
}
/**
 * Opens the gallery with the raw main data JSON; before the first reply, that string is empty.
 */
public static String  _goactgallery_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _intent1 = null;
_intent1 = new anywheresoftware.b4a.objects.IntentWrapper();
_intent1.Initialize("","");
_intent1.SetComponent(anywheresoftware.b4a.keywords.Common.Application.getPackageName()+"/.actgallery");
_intent1.PutExtra("strMainData",(Object)(_strdatamain));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_intent1.getObject()));
return "";
}
/**
 * Handles a tap on any clickable part of a lesson item; the tag set by the binder gives the
 * position. A missing user_access asks the user to log in, and a false one asks them to register.
 * An open lesson either opens actsooreh or offers login or registration with the index kept for
 * the cancel button. A lesson whose access is not true shows a not-yet message.
 */
public static String  _gotosooreh_click() throws Exception{
int _index = 0;
anywheresoftware.b4a.objects.collections.Map _map = null;
anywheresoftware.b4a.objects.IntentWrapper _intent1 = null;
_index = (int) (BA.ObjectToNumber(((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA))))).getTag()));
_map = new anywheresoftware.b4a.objects.collections.Map();
_map = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(mostCurrent._listdata.Get(_index))));
if (_map.Get((Object)("user_access"))== null) { 
_createmsg("نمی‌تونی بری داخل!","اول وارد حساب کاربریت شو.","login",(int) (0));
 }else if((_map.Get((Object)("user_access"))).equals((Object)(anywheresoftware.b4a.keywords.Common.False))) {
_createmsg("نمی‌تونی بری داخل!","شما توی این دوره ثبت‌نام نکردی.","buy",(int) (0));
 }else if((_map.Get((Object)("access"))).equals((Object)(anywheresoftware.b4a.keywords.Common.True))) {
// A lesson open to everyone still goes through a dialog when logged out or without course access.
// Its cancel button carries _index so the lesson can be opened anyway.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"access")==anywheresoftware.b4a.keywords.Common.False) { 
_createmsg("توجه!","شما هنوز وارد نشده‌اید.\nاما محتوای رایگان را می‌توانید مشاهده کنید.","login2",_index);
 }else if(mostCurrent._starter._useraccessforcourse==anywheresoftware.b4a.keywords.Common.False) { 
_createmsg("توجه!","شما هنوز در دوره ثبت‌نام نکرده‌اید.\nاما محتوای رایگان را می‌توانید مشاهده کنید.","register",_index);
 }else {
_intent1 = new anywheresoftware.b4a.objects.IntentWrapper();
_intent1.Initialize("","");
_intent1.SetComponent(anywheresoftware.b4a.keywords.Common.Application.getPackageName()+"/.actsooreh");
_intent1.PutExtra("title",_map.Get((Object)("title")));
_intent1.PutExtra("eduGraph_id",_map.Get((Object)("id")));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_intent1.getObject()));
 };
 }else {
_createmsg("الان زوده!","این سوره هنوز وقتش نرسیده.","msg",(int) (0));
 };
return "";
}
public static String  _help_click() throws Exception{
// Without login or course access, this opens the parent help screen; with both, it opens
// downloads, matching the labels set by _setbtnfooter.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"access")==anywheresoftware.b4a.keywords.Common.False || mostCurrent._starter._useraccessforcourse==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._acthelp.getObject()));
 }else {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._actdownload.getObject()));
 };
return "";
}
/**
 * Without login or course access, this opens the course intro. Otherwise it resumes the last
 * lesson viewed. The last-lesson file holds a Map stored as a B4X object at offset 0, and its
 * title, subTitle, eduGraph_id and session_id go to actayashow with pageType actMain. A missing
 * file gives a toast instead.
 */
public static String  _intro_click() throws Exception{
anywheresoftware.b4a.randomaccessfile.RandomAccessFile _raf = null;
anywheresoftware.b4a.objects.collections.Map _data = null;
anywheresoftware.b4a.objects.IntentWrapper _intent1 = null;
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"access")==anywheresoftware.b4a.keywords.Common.False || mostCurrent._starter._useraccessforcourse==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._actintro.getObject()));
 }else {
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"last-lesson")==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._mycodes._createtoast(mostCurrent.activityBA,mostCurrent._activity,(int) (2),"شما هنوز هیچ آموزشی را مشاهده نکرده‌اید!");
return "";
 }else {
_raf = new anywheresoftware.b4a.randomaccessfile.RandomAccessFile();
_raf.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"last-lesson",anywheresoftware.b4a.keywords.Common.False);
_data = new anywheresoftware.b4a.objects.collections.Map();
_data = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_raf.ReadB4XObject((long) (0)))));
// The file is closed before the screen starts, as only the Map read from it is needed.
_raf.Close();
_intent1 = new anywheresoftware.b4a.objects.IntentWrapper();
_intent1.Initialize("","");
_intent1.SetComponent(anywheresoftware.b4a.keywords.Common.Application.getPackageName()+"/.actayashow");
_intent1.PutExtra("title",_data.Get((Object)("title")));
_intent1.PutExtra("subTitle",_data.Get((Object)("subTitle")));
_intent1.PutExtra("eduGraph_id",_data.Get((Object)("eduGraph_id")));
_intent1.PutExtra("session_id",_data.Get((Object)("session_id")));
_intent1.PutExtra("pageType","actMain");
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_intent1.getObject()));
 };
 };
return "";
}
/**
 * The list shows one item per entry of _listdata.
 */
public static int  _lv_getitemcount() throws Exception{
return mostCurrent._listdata.getSize();
}
/**
 * Child views are read by index, in the order `_lv_oncreateviewholder` adds them. Indices 3, 4 and
 * 5 are that method's `_pnlhozur`, `_hozur` and `_rtime`, so reordering the adds breaks this
 * binding.
 */
public static String  _lv_onbindviewholder(anywheresoftware.b4a.objects.PanelWrapper _itemview,int _position) throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _line = null;
anywheresoftware.b4a.objects.ImageViewWrapper _lastline = null;
anywheresoftware.b4a.objects.ImageViewWrapper _lessonicon = null;
anywheresoftware.b4a.objects.PanelWrapper _pnldate = null;
anywheresoftware.b4a.objects.LabelWrapper _title = null;
anywheresoftware.b4a.objects.LabelWrapper _rtime = null;
anywheresoftware.b4a.objects.collections.Map _map = null;
int _itemwidth = 0;
int _lineleft = 0;
_line = new anywheresoftware.b4a.objects.ImageViewWrapper();
_lastline = new anywheresoftware.b4a.objects.ImageViewWrapper();
_lessonicon = new anywheresoftware.b4a.objects.ImageViewWrapper();
_pnldate = new anywheresoftware.b4a.objects.PanelWrapper();
_title = new anywheresoftware.b4a.objects.LabelWrapper();
_rtime = new anywheresoftware.b4a.objects.LabelWrapper();
_line.setObject((android.widget.ImageView)(_itemview.GetView((int) (0)).getObject()));
_lastline.setObject((android.widget.ImageView)(_itemview.GetView((int) (1)).getObject()));
_lessonicon.setObject((android.widget.ImageView)(_itemview.GetView((int) (2)).getObject()));
_pnldate.setObject((android.view.ViewGroup)(_itemview.GetView((int) (3)).getObject()));
_title.setObject((android.widget.TextView)(_itemview.GetView((int) (4)).getObject()));
_rtime.setObject((android.widget.TextView)(_itemview.GetView((int) (5)).getObject()));
_map = new anywheresoftware.b4a.objects.collections.Map();
_map = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(mostCurrent._listdata.Get(_position))));
mostCurrent._mycodes._textsize(mostCurrent.activityBA,_title,BA.ObjectToString(_map.Get((Object)("title"))));
if (_title.getTextSize()<19) { 
_title.setTextSize((float) (19));};
// There are three looks. A reachable lesson other than the current one gets the active icon, a
// white title and no date. The current lesson gets the now icon at 30%x, an item 44%x wide and the
// date panel. The rest get the not-active icon, and their start time shows only when user_access
// is present.
if (_map.Get((Object)("user_access"))!= null) { 
if (_position!=_intposactive && _map.Get((Object)("access")).equals((Object)(anywheresoftware.b4a.keywords.Common.True)) && _map.Get((Object)("user_access")).equals((Object)(anywheresoftware.b4a.keywords.Common.True))) { 
_lessonicon.setBitmap(mostCurrent._bmplessonactive.getObject());
_rtime.setVisible(anywheresoftware.b4a.keywords.Common.False);
_lessonicon.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA));
_lessonicon.setHeight(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA));
_itemwidth = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (34),mostCurrent.activityBA));
_lineleft = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA));
_pnldate.setVisible(anywheresoftware.b4a.keywords.Common.False);
_title.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_title.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA));
// Even items put the icon at 5%x and the title at 24%x, while odd items drop both by 25%x.
// Alternating heights give the path its zigzag.
if (_position%2==0) { 
_lessonicon.setTop(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA));
_pnldate.setTop((int) (0));
_title.setTop(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (24),mostCurrent.activityBA));
 }else {
_lessonicon.setTop(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
_pnldate.setTop((int) (0));
_title.setTop(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (49),mostCurrent.activityBA));
 };
 }else if(_position==_intposactive) { 
_lessonicon.setBitmap(mostCurrent._bmplessonnow.getObject());
_rtime.setVisible(anywheresoftware.b4a.keywords.Common.False);
_lessonicon.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
_lessonicon.setHeight(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
_itemwidth = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (44),mostCurrent.activityBA));
_lineleft = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
_pnldate.setVisible(anywheresoftware.b4a.keywords.Common.True);
_title.setTextColor(mostCurrent._starter._colordarkgreen);
_title.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
// For the current lesson, even items put the icon at the top with the panel at 32%x and the title
// at 31%x; odd items shift all three down by 25%x.
if (_position%2==0) { 
_lessonicon.setTop((int) (0));
_pnldate.setTop(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (32),mostCurrent.activityBA));
_title.setTop(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (31),mostCurrent.activityBA));
 }else {
_lessonicon.setTop(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25),mostCurrent.activityBA));
_pnldate.setTop(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (57),mostCurrent.activityBA));
_title.setTop(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (56),mostCurrent.activityBA));
 };
 }else {
_rtime.setVisible(anywheresoftware.b4a.keywords.Common.True);
_lessonicon.setBitmap(mostCurrent._bmplessonnotactive.getObject());
_lessonicon.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA));
_lessonicon.setHeight(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA));
_itemwidth = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (34),mostCurrent.activityBA));
_lineleft = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA));
_pnldate.setVisible(anywheresoftware.b4a.keywords.Common.False);
_title.setTextColor(mostCurrent._starter._colordarkgreen);
_title.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA));
if (_position%2==0) { 
_lessonicon.setTop(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA));
_pnldate.setTop((int) (0));
_title.setTop(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (24),mostCurrent.activityBA));
 }else {
_lessonicon.setTop(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
_pnldate.setTop((int) (0));
_title.setTop(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (49),mostCurrent.activityBA));
 };
 };
 }else {
// Without user_access, every lesson looks not active, and the start time stays hidden.
_rtime.setVisible(anywheresoftware.b4a.keywords.Common.False);
_lessonicon.setBitmap(mostCurrent._bmplessonnotactive.getObject());
_lessonicon.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA));
_lessonicon.setHeight(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA));
_itemwidth = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (34),mostCurrent.activityBA));
_lineleft = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA));
_pnldate.setVisible(anywheresoftware.b4a.keywords.Common.False);
_title.setTextColor(mostCurrent._starter._colordarkgreen);
_title.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA));
if (_position%2==0) { 
_lessonicon.setTop(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA));
_pnldate.setTop((int) (0));
_title.setTop(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (24),mostCurrent.activityBA));
 }else {
_lessonicon.setTop(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
_pnldate.setTop((int) (0));
_title.setTop(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (49),mostCurrent.activityBA));
 };
 };
// The start time is placed 10%x under the title's top.
_rtime.setTop((int) (_title.getTop()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA)));
if (_map.Get((Object)("r_start_time"))== null) { 
_rtime.setText(BA.ObjectToCharSequence(""));}
else {
_rtime.setText(BA.ObjectToCharSequence(mostCurrent._mycodes._convertenglish(mostCurrent.activityBA,BA.ObjectToString(_map.Get((Object)("r_start_time"))))));
mostCurrent._mycodes._textsize(mostCurrent.activityBA,_rtime,mostCurrent._mycodes._convertenglish(mostCurrent.activityBA,BA.ObjectToString(_map.Get((Object)("r_start_time")))));
// The fitted start-time size is capped at 13, while titles are kept at 19 or more.
if (_rtime.getTextSize()>13) { 
_rtime.setTextSize((float) (13));};
 };
if (_position%2==0) { 
_line.setBitmap(mostCurrent._bmpliner.getObject());
 }else {
_line.setBitmap(mostCurrent._bmplinel.getObject());
 };
// Every item is 70%x tall, the same as the list's height.
_itemview.setHeight(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),mostCurrent.activityBA));
// The last item also shows the closing connector and shifts everything right by 12%x to make room
// for it. For example, a plain last item becomes 34%x+12%x = 46%x wide, about 497 px on a 1080 px
// screen. Its connector images take the opposite parity to the main line's.
if (_position==mostCurrent._listdata.getSize()-1) { 
_lastline.setVisible(anywheresoftware.b4a.keywords.Common.True);
if (_position%2==0) { 
_lastline.setBitmap(mostCurrent._bmplinel.getObject());
 }else {
_lastline.setBitmap(mostCurrent._bmpliner.getObject());
 };
_line.setLeft((int) (_lineleft+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12),mostCurrent.activityBA)));
_lessonicon.setLeft((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12),mostCurrent.activityBA)));
_title.setLeft((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12),mostCurrent.activityBA)));
_rtime.setLeft((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12),mostCurrent.activityBA)));
_pnldate.setLeft((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12),mostCurrent.activityBA)));
_itemview.setWidth((int) (_itemwidth+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12),mostCurrent.activityBA)));
 }else {
_lastline.setVisible(anywheresoftware.b4a.keywords.Common.False);
_lastline.setBitmap(mostCurrent._bmplinel.getObject());
_line.setLeft(_lineleft);
_lessonicon.setLeft((int) (0));
_title.setLeft((int) (0));
_rtime.setLeft((int) (0));
_pnldate.setLeft((int) (0));
_itemview.setWidth(_itemwidth);
 };
// Position tags on these views let _gotosooreh_click find the item; the connector lines have no
// click event and get no tag.
_lessonicon.setTag((Object)(_position));
_pnldate.setTag((Object)(_position));
_title.setTag((Object)(_position));
_rtime.setTag((Object)(_position));
return "";
}
/**
 * Creates the lesson item's six direct children once per holder, plus a white panel nested in the
 * fourth, and the binder then resizes and fills them. Every view except the two connector lines
 * uses event name GoToSooreh.
 */
public static String  _lv_oncreateviewholder(anywheresoftware.b4a.objects.PanelWrapper _itemview,int _viewtype) throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _line = null;
anywheresoftware.b4a.objects.ImageViewWrapper _lastline = null;
anywheresoftware.b4a.objects.ImageViewWrapper _lessonicon = null;
anywheresoftware.b4a.objects.PanelWrapper _pnlhozur = null;
anywheresoftware.b4a.objects.LabelWrapper _hozur = null;
anywheresoftware.b4a.objects.PanelWrapper _pnldate = null;
anywheresoftware.b4a.objects.LabelWrapper _rtime = null;
_line = new anywheresoftware.b4a.objects.ImageViewWrapper();
_lastline = new anywheresoftware.b4a.objects.ImageViewWrapper();
_lessonicon = new anywheresoftware.b4a.objects.ImageViewWrapper();
_pnldate = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlhozur = new anywheresoftware.b4a.objects.PanelWrapper();
_hozur = new anywheresoftware.b4a.objects.LabelWrapper();
_rtime = new anywheresoftware.b4a.objects.LabelWrapper();
_line.Initialize(mostCurrent.activityBA,"");
_line.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_itemview.AddView((android.view.View)(_line.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (14),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (14),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25),mostCurrent.activityBA));
_lastline.Initialize(mostCurrent.activityBA,"");
_lastline.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_itemview.AddView((android.view.View)(_lastline.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (14),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (14),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25),mostCurrent.activityBA));
_lessonicon.Initialize(mostCurrent.activityBA,"GoToSooreh");
_lessonicon.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_itemview.AddView((android.view.View)(_lessonicon.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA));
_pnlhozur.Initialize(mostCurrent.activityBA,"GoToSooreh");
// A 20dip radius on all four corners: the 8 values are an x and a y radius per corner.
mostCurrent._mycodes._setpanelradii(mostCurrent.activityBA,_pnlhozur,(int) (-1250068),(int) (-1250068),new float[]{(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)))});
_itemview.AddView((android.view.View)(_pnlhozur.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (28),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (9),mostCurrent.activityBA));
_pnldate.Initialize(mostCurrent.activityBA,"GoToSooreh");
mostCurrent._mycodes._setpanelradii(mostCurrent.activityBA,_pnldate,anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.White,new float[]{(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)))});
_pnlhozur.AddView((android.view.View)(_pnldate.getObject()),(int) (0),(int) (0),_pnlhozur.getWidth(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._mycodes._createlbl(mostCurrent.activityBA,_hozur,"GoToSooreh",mostCurrent._starter._font,20,mostCurrent._starter._colordarkgreen,anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_itemview.AddView((android.view.View)(_hozur.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
// gravity 49: top, horizontally centered
mostCurrent._mycodes._createlbl(mostCurrent.activityBA,_rtime,"GoToSooreh",mostCurrent._starter._fontyekann,12,anywheresoftware.b4a.keywords.Common.Colors.White,49);
_itemview.AddView((android.view.View)(_rtime.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (14),mostCurrent.activityBA));
return "";
}
/**
 * Five drawer items when logged in (help, intro, notifications, share, logout) and four otherwise
 * (help, intro, share, login). _lvdrawer_itemclick and the binder use the same positions.
 */
public static int  _lvdrawer_getitemcount() throws Exception{
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"access")) { 
return (int) (5);
 }else {
return (int) (4);
 }
}
/**
 * The login state is read again at tap time, and the drawer closes after every tap, even one
 * matching no case.
 */
public static String  _lvdrawer_itemclick(anywheresoftware.b4a.objects.PanelWrapper _itemview,int _position) throws Exception{
switch (BA.switchObjectToInt(_position,(int) (0),(int) (1))) {
case 0: {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._acthelp.getObject()));
 break; }
case 1: {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._actintro.getObject()));
 break; }
}
;
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"access")==anywheresoftware.b4a.keywords.Common.False) { 
switch (BA.switchObjectToInt(_position,(int) (2),(int) (3))) {
case 0: {
_sharecourse();
 break; }
case 1: {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._actlogin.getObject()));
// Marks that login was opened from here, so activity_resume reloads on return and the reply shows
// the login toast.
mostCurrent._starter._loginstatus = "1";
 break; }
}
;
 }else {
switch (BA.switchObjectToInt(_position,(int) (2),(int) (3),(int) (4))) {
case 0: {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._actnotif.getObject()));
 break; }
case 1: {
_sharecourse();
 break; }
case 2: {
// Logout deletes the "access" file and rebuilds the request builder without cache or cookies, so
// no earlier session is sent. It then resets the profile image, hides the bell and badge, and
// reloads, and the reload shows the logout toast.
_isexit = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"access");
mostCurrent._starter._builder.Initialize(processBA);
mostCurrent._starter._builder.baseUrl(mostCurrent._starter._urlforapi);
mostCurrent._starter._builder.addCache(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._starter._builder.addCookie(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._starter._imguser = "";
mostCurrent._cardbackprofile.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._glide.Load(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"profilelogin.png").Apply(mostCurrent._glide.getRO().FitCenter()).Into(mostCurrent._imgprofile);
mostCurrent._imgnotif.setVisible(anywheresoftware.b4a.keywords.Common.False);
_intcountnote = (int) (0);
_setnotecount();
_getdatamain();
 break; }
}
;
 };
mostCurrent._navi.CloseDrawer2(mostCurrent._navi.GRAVITY_RIGHT);
return "";
}
/**
 * Child 0 is the icon and child 1 the label, in the order _lvdrawer_oncreateviewholder adds them.
 * Each item is 8%y tall.
 */
public static String  _lvdrawer_onbindviewholder(anywheresoftware.b4a.objects.PanelWrapper _itemview,int _position) throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _i = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
_i = new anywheresoftware.b4a.objects.ImageViewWrapper();
_i = (anywheresoftware.b4a.objects.ImageViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(_itemview.GetView((int) (0)).getObject())));
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl = (anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_itemview.GetView((int) (1)).getObject())));
switch (BA.switchObjectToInt(_position,(int) (0),(int) (1))) {
case 0: {
_i.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"drawer2.png").getObject());
_lbl.setText(BA.ObjectToCharSequence("راهنمای والدین"));
 break; }
case 1: {
_i.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"drawer3.png").getObject());
_lbl.setText(BA.ObjectToCharSequence("معرفی دوره"));
 break; }
}
;
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"access")==anywheresoftware.b4a.keywords.Common.False) { 
switch (BA.switchObjectToInt(_position,(int) (2),(int) (3))) {
case 0: {
_i.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"drawer6.png").getObject());
_lbl.setText(BA.ObjectToCharSequence("معرفی به دوستان"));
 break; }
case 1: {
_i.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"drawer7.png").getObject());
_lbl.setText(BA.ObjectToCharSequence("ورود به کاربری"));
 break; }
}
;
 }else {
switch (BA.switchObjectToInt(_position,(int) (2),(int) (3),(int) (4))) {
case 0: {
_i.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"drawer5.png").getObject());
_lbl.setText(BA.ObjectToCharSequence("اعلان‌ها"));
 break; }
case 1: {
_i.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"drawer6.png").getObject());
_lbl.setText(BA.ObjectToCharSequence("معرفی به دوستان"));
 break; }
case 2: {
_i.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"drawer7.png").getObject());
_lbl.setText(BA.ObjectToCharSequence("خروج از کاربری"));
 break; }
}
;
 };
_lbl.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._mycodes._textsize(mostCurrent.activityBA,_lbl,_lbl.getText());
_lbl.setTextSize(_lbl.getTextSize());
_itemview.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
return "";
}
/**
 * The icon is 4%y square and sits 2%y from the right edge. The label runs from 2%y to 8%y short of
 * the right edge, leaving a 2%y gap before the icon.
 */
public static String  _lvdrawer_oncreateviewholder(anywheresoftware.b4a.objects.PanelWrapper _itemview,int _viewtype) throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _i = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
_i = new anywheresoftware.b4a.objects.ImageViewWrapper();
_i.Initialize(mostCurrent.activityBA,"");
_i.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_itemview.AddView((android.view.View)(_i.getObject()),(int) (_itemview.getWidth()-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4),mostCurrent.activityBA));
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
// gravity 21: right, vertically centered
mostCurrent._mycodes._createlbl(mostCurrent.activityBA,_lbl,"",mostCurrent._starter._font,20,anywheresoftware.b4a.keywords.Common.Colors.White,21);
_itemview.AddView((android.view.View)(_lbl.getObject()),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA),(int) (_itemview.getWidth()-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
return "";
}
/**
 * The drawer opens from the right, the side given to Initialize2 in _activity_create.
 */
public static String  _menu_click() throws Exception{
mostCurrent._navi.OpenDrawer2(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
return "";
}
public static String  _notif_click() throws Exception{
// The bell and the badge both open the notifications screen.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._actnotif.getObject()));
return "";
}
/**
 * Taps on the overlay outside the dialog land here and do nothing; the overlay closes only through
 * its buttons or the back key.
 */
public static String  _pnlbackmsg_click() throws Exception{
return "";
}
/**
 * Process-level flags start cleared: no pending purchase and no unread count.
 */
public static String  _process_globals() throws Exception{
_isbuy = anywheresoftware.b4a.keywords.Common.False;
_intcountnote = (int) (0);
return "";
}
/**
 * When logged in, this opens the profile. Otherwise it opens the login screen and sets
 * _loginstatus, so activity_resume reloads the data on return.
 */
public static String  _profile_click() throws Exception{
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"access")) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._actprofile.getObject()));
 }else {
mostCurrent._starter._loginstatus = "1";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._actlogin.getObject()));
 };
return "";
}
}
