/*
 * Shows a full-screen gallery viewer over a caller's activity and lets the user step through the
 * pictures held in actgallery's _listdata. _initialize stores the start index and builds the
 * dimmed overlay: labels, arrow, close, share and like buttons, and a zoomable photoview inside a
 * rounded card. It then calls _setdata, which reads the entry at _intpos, fills the labels and
 * like state, and asks Glide for the picture. The bitmap arrives later in getbitmap_ongetbitmap,
 * which keeps it in _img and _picnamesave; the share and save handlers return early until then.
 * Backward and Nextward move _intpos within the list bounds and call _setdata again.
 */
package com.torderia.children;

import android.content.Intent;
import android.content.pm.PackageManager;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Extends the B4A class base and implements SubDelegator, so the runtime can route events such as
 * "Close" or "Backward" to the matching lowercase _..._click methods, which it finds through
 * htSubs.
 */
public class mdshowpicgallery
extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Reflection table of this class's sub methods, shared by every instance: the first instance
     * fills it, and each later BA is built with it.
     */
    private static HashMap<String, Method> htSubs;
    /**
     * Creates this instance's BA only on the first call, so a repeated _initialize reuses it. In
     * shell mode _class_globals is called directly through reflection; otherwise it is raised as
     * the class_globals event. Either way, every field is reset on each call.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.torderia.children.mdshowpicgallery");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", mdshowpicgallery.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.ActivityWrapper _act2 = null;
/**
 * Last bitmap delivered by Glide. It stays uninitialized until the first one arrives, and that is
 * the state the share and save handlers check.
 */
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _img = null;
public photoview _pv = null;
/**
 * File name used by _lblsave_click, taken as the text after the last "/" of the label Glide hands
 * back.
 */
public String _picnamesave = "";
/**
 * After _initialize this is the overlay panel itself, so _close_click and the toast in _like_click
 * act on that panel.
 */
public anywheresoftware.b4a.objects.PanelWrapper _pnl2 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imglike = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbllikecount = null;
/**
 * Index into _actgallery._listdata of the picture on screen; the arrow handlers keep it between 0
 * and size minus 1.
 */
public int _intpos = 0;
public String _childname = "";
public String _suraname = "";
public anywheresoftware.b4a.objects.LabelWrapper _lblchildname = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblsuraname = null;
public com.glide.Hitex_Glide _glide = null;
public b4a.example.dateutils _dateutils = null;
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
 * Stops at index 0 but still calls _setdata, so pressing back on the first picture reloads that
 * same picture.
 */
public String  _backward_click() throws Exception{
if (_intpos>0) { 
_intpos = (int) (_intpos-1);};
_setdata();
return "";
}
/**
 * The overlay is initialized with event name "blackcover", so tapping it lands here; Sender
 * returns the tapped panel, which is hidden with a 300 ms animation.
 */
public String  _blackcover_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _sender = null;
_sender = new anywheresoftware.b4a.objects.PanelWrapper();
_sender = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_sender, (android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
_sender.SetVisibleAnimated((int) (300),anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Runs from innerInitialize on every _initialize, replacing every view wrapper and resetting
 * _intpos and the strings, so anything set before is lost.
 */
public String  _class_globals() throws Exception{
_act2 = new anywheresoftware.b4a.objects.ActivityWrapper();
_img = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_pv = new photoview();
_picnamesave = "";
_pnl2 = new anywheresoftware.b4a.objects.PanelWrapper();
_imglike = new anywheresoftware.b4a.objects.ImageViewWrapper();
_lbllikecount = new anywheresoftware.b4a.objects.LabelWrapper();
_intpos = 0;
_childname = "";
_suraname = "";
_lblchildname = new anywheresoftware.b4a.objects.LabelWrapper();
_lblsuraname = new anywheresoftware.b4a.objects.LabelWrapper();
_glide = new com.glide.Hitex_Glide();
return "";
}
public String  _close_click() throws Exception{
_pnl2.SetVisibleAnimated((int) (300),anywheresoftware.b4a.keywords.Common.False);
return "";
}
// Builds a content Uri for the file through the app's FileProvider
public Object  _createfileprovideruri(String _path,String _file) throws Exception{
// Calls the static FileProvider.getUriForFile through JavaObject reflection, with the app context,
// the authority package name plus ".provider", and new File(path, file). For package "a.b" the
// authority is "a.b.provider". A provider with that authority must be declared and must cover the
// folder, or getUriForFile throws IllegalArgumentException.
anywheresoftware.b4j.object.JavaObject _jo = null;
anywheresoftware.b4j.object.JavaObject _ctxt = null;
anywheresoftware.b4j.object.JavaObject _file2 = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_ctxt = new anywheresoftware.b4j.object.JavaObject();
_ctxt.InitializeContext(ba);
_jo.InitializeStatic("androidx.core.content.FileProvider");
_file2 = new anywheresoftware.b4j.object.JavaObject();
_file2.InitializeNewInstance("java.io.File",new Object[]{(Object)(_path),(Object)(_file)});
return _jo.RunMethod("getUriForFile",new Object[]{_ctxt.getObject(),(Object)(anywheresoftware.b4a.keywords.Common.Application.getPackageName()+".provider"),_file2.getObject()});
}
/**
 * Glide raises this for the "getbitmap" event name requested in _setdata; the bitmap is shown in
 * the photoview and kept for sharing and saving.
 */
public String  _getbitmap_ongetbitmap(Object _label1,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp1) throws Exception{
_pv._setbitmap(_bmp1);
_img = _bmp1;
// Save writes the picture under its URL's file name.
_picnamesave = BA.ObjectToString(_label1).substring(BA.ObjectToString(_label1).lastIndexOf("/")+1);
return "";
}
/**
 * The caller passes its activity, an uninitialized panel that becomes the overlay, and the index
 * of the picture to show first. Sizes are percentages of the screen: the card sits at 5%x, 20%y
 * and measures 90%x by 60%y, and the buttons are 9%x squares.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _act1,anywheresoftware.b4a.objects.PanelWrapper _pnlremove,int _pos) throws Exception{
// Must come before _intpos is set, because _class_globals resets _intpos to 0.
innerInitialize(_ba);
anywheresoftware.b4a.objects.ImageViewWrapper _imgback = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imgback2 = null;
anywheresoftware.b4a.objects.PanelWrapper _pnlbuttom = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
de.amberhome.objects.CardViewWrapper _cardview1 = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imgclose = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imgshare = null;
_intpos = _pos;
_act2 = _act1;
// Event name "blackcover" routes taps on the panel to _blackcover_click; black at alpha 200 dims
// the activity beneath.
_pnlremove.Initialize(ba,"blackcover");
_pnlremove.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (200),(int) (0),(int) (0),(int) (0)));
_pnlremove.setVisible(anywheresoftware.b4a.keywords.Common.False);
// An elevation of 15dip lifts the overlay above the activity's other views; it starts hidden and
// is then animated into view.
_pnlremove.setElevation((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15))));
_act2.AddView((android.view.View)(_pnlremove.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba));
_pnlremove.SetVisibleAnimated((int) (300),anywheresoftware.b4a.keywords.Common.True);
_pnl2.Initialize(ba,"");
// From here _pnl2 refers to the overlay panel, which is what later handlers hide or draw on.
_pnl2 = _pnlremove;
_mycodes._createlbl(ba,_lblchildname,"",_starter._font,(int) (22),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
// These tops are only a first placement; _setdata recomputes both labels' height and top from
// their text.
_pnlremove.AddView((android.view.View)(_lblchildname.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (18),ba)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (13),ba),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),ba),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),ba));
_mycodes._createlbl(ba,_lblsuraname,"",_starter._fontyekann,(int) (14),anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (180),(int) (255),(int) (255),(int) (255)),anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_pnlremove.AddView((android.view.View)(_lblsuraname.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (18),ba)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),ba),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),ba),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),ba));
_imgback = new anywheresoftware.b4a.objects.ImageViewWrapper();
// Event name "Backward" sends taps to _backward_click, and "Nextward" below to _nextward_click.
_imgback.Initialize(ba,"Backward");
_imgback.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_imgback.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"gallery-left.png").getObject()));
// Top is 18%y minus 9%x and height is 9%x, so the arrow's bottom sits at 18%y, just above the card
// at 20%y.
_pnlremove.AddView((android.view.View)(_imgback.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (18),ba)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (9),ba),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (9),ba),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (9),ba));
_imgback2 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgback2.Initialize(ba,"Nextward");
_imgback2.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_imgback2.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"gallery-right.png").getObject()));
_pnlremove.AddView((android.view.View)(_imgback2.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (86),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (18),ba)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (9),ba),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (9),ba),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (9),ba));
// Rounded border drawn around the picture card
_pnlbuttom = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlbuttom.Initialize(ba,"");
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// Initialize2 takes fill color, corner radius, border width and border color: a transparent fill
// with 16dip corners and a 2dip light-green border.
_cd.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),_starter._colorlightgreen);
_pnlbuttom.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
// The frame reaches 2dip past the card on every side (left 5%x minus 2dip, width 90%x plus 4dip),
// so its 2dip line is drawn just outside the card. On a 1000 px wide screen at density 1 that
// gives left 48 and width 904.
_pnlremove.AddView((android.view.View)(_pnlbuttom.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),ba)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),ba)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),ba)+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (60),ba)+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)));
_cardview1 = new de.amberhome.objects.CardViewWrapper();
_cardview1.Initialize(ba,"");
_cardview1.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// Same 16dip radius as the border drawable, so the card's corners line up with the frame.
_cardview1.setCornerRadius(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)));
_pnlremove.AddView((android.view.View)(_cardview1.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),ba),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (60),ba));
_imgclose = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgclose.Initialize(ba,"Close");
_imgclose.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_imgclose.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"gallery-close.png").getObject()));
_pnlremove.AddView((android.view.View)(_imgclose.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (82),ba),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (9),ba),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (9),ba));
_imgshare = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgshare.Initialize(ba,"Share");
_imgshare.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_imgshare.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"gallery-share.png").getObject()));
_pnlremove.AddView((android.view.View)(_imgshare.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (86),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (82),ba),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (9),ba),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (9),ba));
// _imglike gets no bitmap here; _setdata chooses the filled or empty star from the entry's
// user_liked value.
_imglike.Initialize(ba,"like");
_imglike.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_pnlremove.AddView((android.view.View)(_imglike.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (82),ba),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (9),ba),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (9),ba));
_mycodes._createlbl(ba,_lbllikecount,"like",_starter._fontyekann,(int) (22),_starter._colorlightgreen,(int) (anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL+anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
_pnlremove.AddView((android.view.View)(_lbllikecount.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (82),ba),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),ba),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),ba));
// Zoomable picture view inside the card
_pv._initialize(ba,_act2);
_pv._setmaximumscale((float) (9));
_pv._setminimumscale((float) (1));
_pv._setmediumscale((float) (1.5));
_pv._setscale((float) (1),anywheresoftware.b4a.keywords.Common.True);
_cardview1.AddView((android.view.View)(_pv._asview().getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (60),ba));
// Shows the entry at the start index and starts loading its picture.
_setdata();
return "";
}
/**
 * Writes the current bitmap into Pictures/perspolis under the external storage root and then shows
 * a toast. MakeDir runs first so OpenOutput has a folder to write into, and append False replaces
 * a file with the same name. The output is always JPEG, whatever format the picture came in.
 */
public String  _lblsave_click() throws Exception{
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _stream = null;
// Until the picture arrives in getbitmap_ongetbitmap there is nothing to write.
if (_img.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";};
_stream = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
// The file name comes from _picnamesave, set when the picture arrived.
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"Pictures/perspolis");
_stream = anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/Pictures/perspolis/",_picnamesave,anywheresoftware.b4a.keywords.Common.False);
// Quality 100 JPEG.
_img.WriteToStream((java.io.OutputStream)(_stream.getObject()),(int) (100),BA.getEnumFromString(android.graphics.Bitmap.CompressFormat.class,"JPEG"));
// Closing flushes the JPEG to the file before the toast reports success.
_stream.Close();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("عکس در گالری ذخیره شد."),anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * The check is only whether a file named "access" exists in the internal folder. When it does, the
 * LikePicture sub of actgallery does the work through CallSubNew. Otherwise the toast is drawn on
 * the overlay panel wrapped as an activity.
 */
public String  _like_click() throws Exception{
// Liking is only allowed once the user has logged in
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"access")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,(Object)(_actgallery.getObject()),"LikePicture");
 }else {
_mycodes._createtoast(ba,(anywheresoftware.b4a.objects.ActivityWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (anywheresoftware.b4a.BALayout)(_pnl2.getObject())),(int) (2),"ابتدا وارد کاربری خود شوید!");
 };
return "";
}
/**
 * Stops at the last index. For a list of 5 at index 4, size minus 1 is 4, so _intpos stays 4; an
 * empty list gives -1 and nothing moves. _setdata still runs either way.
 */
public String  _nextward_click() throws Exception{
if (_intpos<_actgallery._listdata.getSize()-1) { 
_intpos = (int) (_intpos+1);};
_setdata();
return "";
}
/**
 * Each entry must be a map holding "user" then "child" (with first_name and last_name),
 * "attendance" with "education" (title) and "session" (sub_title), plus like_count, user_liked and
 * url. _intpos must be inside the list, since Get is called with it directly.
 */
public String  _setdata() throws Exception{
anywheresoftware.b4a.objects.collections.Map _dataitem = null;
anywheresoftware.b4a.objects.collections.Map _user = null;
anywheresoftware.b4a.objects.collections.Map _child = null;
anywheresoftware.b4a.objects.collections.Map _attendance = null;
anywheresoftware.b4a.objects.collections.Map _education = null;
anywheresoftware.b4a.objects.collections.Map _session = null;
anywheresoftware.b4a.objects.StringUtils _su = null;
_dataitem = new anywheresoftware.b4a.objects.collections.Map();
_user = new anywheresoftware.b4a.objects.collections.Map();
_child = new anywheresoftware.b4a.objects.collections.Map();
_attendance = new anywheresoftware.b4a.objects.collections.Map();
_education = new anywheresoftware.b4a.objects.collections.Map();
_session = new anywheresoftware.b4a.objects.collections.Map();
_dataitem = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_actgallery._listdata.Get(_intpos)));
_user = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_dataitem.Get((Object)("user"))));
_child = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_user.Get((Object)("child"))));
// First and last name are joined with one space, for example "A" and "B" become "A B".
_childname = BA.ObjectToString(_child.Get((Object)("first_name")))+" "+BA.ObjectToString(_child.Get((Object)("last_name")));
_attendance = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_dataitem.Get((Object)("attendance"))));
_education = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_attendance.Get((Object)("education"))));
_session = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_attendance.Get((Object)("session"))));
// Education title and session subtitle are joined by two spaces, a dash character and two more
// spaces, then passed through _convertenglish.
_suraname = _mycodes._convertenglish(ba,BA.ObjectToString(_education.Get((Object)("title")))+"  ـ  "+BA.ObjectToString(_session.Get((Object)("sub_title"))));
_lblsuraname.setText(BA.ObjectToCharSequence(_mycodes._convertenglish(ba,_suraname)));
_lblchildname.setText(BA.ObjectToCharSequence(_childname));
// Fit both labels to their text and stack them above the card
_su = new anywheresoftware.b4a.objects.StringUtils();
// Each label's height is measured from its current text, so long names that wrap to several lines
// get room.
_lblchildname.setHeight(_su.MeasureMultilineTextHeight((android.widget.TextView)(_lblchildname.getObject()),BA.ObjectToCharSequence(_lblchildname.getText())));
_lblsuraname.setHeight(_su.MeasureMultilineTextHeight((android.widget.TextView)(_lblsuraname.getObject()),BA.ObjectToCharSequence(_lblsuraname.getText())));
// The two labels are stacked so that together they end at 19%y, just under the card's frame, with
// the second label pulled 4dip up into the first. For example, heights 60 and 40 with 19%y at 380
// give child top 280 and sura top 280 + 60 - 4 = 336.
_lblchildname.setTop((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (19),ba)-(_lblchildname.getHeight()+_lblsuraname.getHeight())));
_lblsuraname.setTop((int) (_lblchildname.getTop()+_lblchildname.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))));
_lbllikecount.setText(BA.ObjectToCharSequence(_mycodes._convertenglish(ba,BA.ObjectToString(_dataitem.Get((Object)("like_count"))))));
// equals is called on the stored value, so every entry needs a user_liked key; only a value equal
// to Boolean true picks the filled star.
if (_dataitem.Get((Object)("user_liked")).equals((Object)(anywheresoftware.b4a.keywords.Common.True))) { 
_imglike.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"gallery-star2.png").getObject()));
 }else {
_imglike.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"gallery-star.png").getObject()));
 };
// The raw user_liked value is kept on the view's tag along with the chosen star.
_imglike.setTag(_dataitem.Get((Object)("user_liked")));
// The load is asynchronous: until getbitmap_ongetbitmap runs, _img still holds the previous
// picture, and sharing or saving in that window uses it.
_glide.GetBitmap(ba,"getbitmap",_starter._baseurlfiles+BA.ObjectToString(_dataitem.Get((Object)("url"))));
return "";
}
public String  _share_click() throws Exception{
String _text = "";
String _si = "";
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _stream = null;
anywheresoftware.b4a.objects.IntentWrapper _i = null;
// Until the picture arrives in getbitmap_ongetbitmap there is nothing to write.
if (_img.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";};
_text = "";
_text = "منتشر شده در اپلیکیشن آیه\u200cها ستاره\u200cها"+anywheresoftware.b4a.keywords.Common.CRLF+"\t"+_main._linklanding;
// Clear previously shared files before writing the new one
{
// Every file listed in the shared folder is deleted, so after this step only the new picture is in
// it.
final anywheresoftware.b4a.BA.IterableList group6 = anywheresoftware.b4a.keywords.Common.File.ListFiles(_starter._shared);
final int groupLen6 = group6.getSize()
;int index6 = 0;
;
for (; index6 < groupLen6;index6++){
_si = BA.ObjectToString(group6.Get(index6));
anywheresoftware.b4a.keywords.Common.File.Delete(_starter._shared,_si);
 }
};
_stream = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
// The fixed name and append False mean each share overwrites the same file.
_stream = anywheresoftware.b4a.keywords.Common.File.OpenOutput(_starter._shared,"bannerinvite.jpg",anywheresoftware.b4a.keywords.Common.False);
_img.WriteToStream((java.io.OutputStream)(_stream.getObject()),(int) (100),BA.getEnumFromString(android.graphics.Bitmap.CompressFormat.class,"JPEG"));
_stream.Close();
_i = new anywheresoftware.b4a.objects.IntentWrapper();
// The intent is created with an empty data string; the content is carried only in the extras.
_i.Initialize("android.intent.action.SEND","");
_i.SetType("image/*");
_i.PutExtra("android.intent.extra.STREAM",(Object)(_createfileprovideruri(_starter._shared,"bannerinvite.jpg")));
_i.PutExtra("android.intent.extra.TEXT",(Object)(_text));
// The SEND intent is wrapped in a system chooser with the given title, so the user picks the
// target app each time.
_i.WrapAsIntentChooser("انتخاب کنید");
anywheresoftware.b4a.keywords.Common.StartActivity(ba,_i.getObject());
return "";
}
/**
 * Stores the sender so Sender(ba) works inside handlers, then returns SubNotFound so BA falls back
 * to the reflected methods in htSubs.
 */
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
/**
 * Puts initialIntent as a one-element EXTRA_INITIAL_INTENTS array on the chooser, which lists
 * those intents ahead of its own matches.
 */
public void putIntent(Intent chooser, Intent initialIntent) {
chooser.putExtra("android.intent.extra.INITIAL_INTENTS", new Intent[]{initialIntent});
}
/**
 * Looks up the package with flags 0 and returns its publicSourceDir. If the package is not
 * installed, it logs "Not found" and returns an empty string.
 */
public String getApplicationPublicSourceDir(String packageName) {
String publicSourceDir;
try {
publicSourceDir = BA.applicationContext.getPackageManager().getApplicationInfo(packageName, 0).publicSourceDir;
} catch (PackageManager.NameNotFoundException e) {
BA.Log("Not found");
publicSourceDir = "";
}
return publicSourceDir;
}
}
