/*
 * Shows one picture full screen over an activity and offers save and share for it. _initialize
 * must run first: it lays out a dimmed overlay panel holding a zoomable photoview and a button
 * bar, fades the panel in, and asks Glide for the bitmap. When getbitmap_ongetbitmap fires, the
 * bitmap goes into the view and into _img, together with a file name taken from its source. The
 * save and share handlers use those two fields and return early until they are set. Tapping the
 * overlay or the back label fades the overlay out.
 */
package com.torderia.children;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class mdshowpic extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * This sub lookup table is shared by every instance and filled by the first one to initialize.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.torderia.children.mdshowpic");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // class_globals runs on every call, so each _initialize resets _img, _picnamesave, _pnl2
        // and the photoview to fresh objects.
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", com.torderia.children.mdshowpic.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.ActivityWrapper _act2 = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _img = null;
public com.torderia.children.photoview _pv = null;
public String _picnamesave = "";
public anywheresoftware.b4a.objects.PanelWrapper _pnl2 = null;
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
public com.torderia.children.starter _starter = null;
public String  _blackcover_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
// Sender is the panel that raised the click, which is the overlay created in _initialize with
// event prefix blackcover.
_pnl = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
// Fades out over 300 ms; the panel stays in the activity and is only hidden.
_pnl.SetVisibleAnimated((int) (300),anywheresoftware.b4a.keywords.Common.False);
return "";
}
public String  _class_globals() throws Exception{
_act2 = new anywheresoftware.b4a.objects.ActivityWrapper();
_img = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_pv = new com.torderia.children.photoview();
_picnamesave = "";
_pnl2 = new anywheresoftware.b4a.objects.PanelWrapper();
return "";
}
public String  _getbitmap_ongetbitmap(Object _source,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp) throws Exception{
// The bitmap is shown in the zoom view and kept in _img for save and share.
_pv._setbitmap(_bmp);
// _source is the value passed to GetBitmap, and the name is taken after its last slash, e.g.
// a/b/photo.jpg gives photo.jpg. A source without a slash is used whole, since -1 + 1 is 0.
_img = _bmp;
// Save writes the picture under its URL's file name.
_picnamesave = BA.ObjectToString(_source).substring(BA.ObjectToString(_source).lastIndexOf("/")+1);
return "";
}
// Builds the dimmed overlay with the photo view and button bar, then loads the image asynchronously.
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _activity,String _imgp,anywheresoftware.b4a.objects.PanelWrapper _pnl) throws Exception{
innerInitialize(_ba);
anywheresoftware.b4a.objects.PanelWrapper _pnl_btm = null;
com.glide.Hitex_Glide _glide = null;
_act2 = _activity;
// Clicks on the overlay raise blackcover_click, which hides it.
_pnl.Initialize(ba,"blackcover");
// Alpha 210 of 255 gives black at about 82% opacity over the activity.
_pnl.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (210),(int) (0),(int) (0),(int) (0)));
// The panel starts hidden so SetVisibleAnimated below can fade it in over 300 ms.
_pnl.setVisible(anywheresoftware.b4a.keywords.Common.False);
// A 15 dip elevation keeps the overlay drawn above views with lower elevation.
_pnl.setElevation((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15))));
_act2.AddView((android.view.View)(_pnl.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba));
_pnl.SetVisibleAnimated((int) (300),anywheresoftware.b4a.keywords.Common.True);
_pnl2.Initialize(ba,"");
// _pnl2 keeps the caller's overlay so lblback_click can hide it later.
_pnl2 = _pnl;
_pnl_btm = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl_btm.Initialize(ba,"");
_pnl_btm.LoadLayout("showpicbuttons",ba);
// The button bar fills the bottom 10% from 90% down, and the photo view below takes the top 88%,
// leaving a 2% gap. On a 2000 px tall screen the view ends at 1760 px and the bar starts at 1800
// px.
_pnl.AddView((android.view.View)(_pnl_btm.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (90),ba),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),ba));
_pv._initialize(ba,_act2);
// The maximum is raised before the medium is lowered, so the three levels stay ordered after every
// call: minimum 1, then medium 1.5, then maximum 9.
_pv._setmaximumscale((float) (9));
_pv._setminimumscale((float) (1));
_pv._setmediumscale((float) (1.5));
// The picture starts unzoomed at scale 1, with animation.
_pv._setscale((float) (1),anywheresoftware.b4a.keywords.Common.True);
_pnl.AddView((android.view.View)(_pv._asview().getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (88),ba));
_glide = new com.glide.Hitex_Glide();
// Loading is asynchronous, and the result arrives in getbitmap_ongetbitmap through the getbitmap
// event prefix. _img stays uninitialized until then.
_glide.GetBitmap(ba,"getbitmap",_imgp);
return "";
}
public String  _lblback_click() throws Exception{
// Hides the same overlay as blackcover_click, reached through _pnl2 instead of Sender.
_pnl2.SetVisibleAnimated((int) (300),anywheresoftware.b4a.keywords.Common.False);
return "";
}
public String  _lblsave_click() throws Exception{
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _output = null;
// Until the picture arrives in getbitmap_ongetbitmap there is nothing to write.
if (_img.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";};
_output = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
// Creates Pictures/perspolis under the external storage root if it does not exist yet.
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"Pictures/perspolis");
// Append is false, so a picture with the same name is overwritten.
_output = anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/Pictures/perspolis/",_picnamesave,anywheresoftware.b4a.keywords.Common.False);
// Quality 100 JPEG.
_img.WriteToStream(_output.getObject(),(int) (100),BA.getEnumFromString(android.graphics.Bitmap.CompressFormat.class,"JPEG"));
_output.Close();
// Confirms the save with a short toast.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("عکس در گالری ذخیره شد."),anywheresoftware.b4a.keywords.Common.False);
return "";
}
// Shares the picture as mdshowpicgallery's Share does: alone in starter._shared, through the FileProvider.
public String  _lblshare_click() throws Exception{
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _stream = null;
anywheresoftware.b4a.objects.IntentWrapper _i = null;
// Until the picture arrives in getbitmap_ongetbitmap there is nothing to write.
if (_img.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";};
// Every file in starter._shared is deleted first, so the folder holds only the picture being
// shared now.
final anywheresoftware.b4a.BA.IterableList group1 = anywheresoftware.b4a.keywords.Common.File.ListFiles(_starter._shared);
for (int index1 = 0; index1 < group1.getSize(); index1++) anywheresoftware.b4a.keywords.Common.File.Delete(_starter._shared,BA.ObjectToString(group1.Get(index1)));
// The file is always written as bannerinvite.jpg, whatever _picnamesave holds.
_stream = anywheresoftware.b4a.keywords.Common.File.OpenOutput(_starter._shared,"bannerinvite.jpg",anywheresoftware.b4a.keywords.Common.False);
_img.WriteToStream((java.io.OutputStream)(_stream.getObject()),(int) (100),BA.getEnumFromString(android.graphics.Bitmap.CompressFormat.class,"JPEG"));
_stream.Close();
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize("android.intent.action.SEND","");
_i.SetType("image/*");
// The authority is the package name plus .provider. It must match the FileProvider declared for
// the app, which also has to cover starter._shared. The content URI lets the receiving app read
// the file.
_i.PutExtra("android.intent.extra.STREAM",(Object)(androidx.core.content.FileProvider.getUriForFile(ba.context,anywheresoftware.b4a.keywords.Common.Application.getPackageName()+".provider",new java.io.File(_starter._shared,"bannerinvite.jpg"))));
// The shared text is a fixed caption, then a CRLF, a tab and _main._linklanding.
_i.PutExtra("android.intent.extra.TEXT",(Object)("منتشر شده در اپلیکیشن آیه\u200cها ستاره\u200cها"+anywheresoftware.b4a.keywords.Common.CRLF+"\t"+_main._linklanding));
// Wraps the intent so the user picks the target app from a chooser titled with the given text.
_i.WrapAsIntentChooser("انتخاب کنید");
anywheresoftware.b4a.keywords.Common.StartActivity(ba,_i.getObject());
return "";
}
/**
 * Records the sender and reports the sub as not found here, so BA falls back to the reflected
 * htSubs table.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
			BA.senderHolder.set(sender);
			return BA.SubDelegator.SubNotFound;
	}
}
