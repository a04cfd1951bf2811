/*
 * Wraps the PhotoView widget from uk.co.senab.photoview, reached only by reflection through the
 * JavaObject _jopv. _initialize must run before any other member: it takes the activity's context,
 * creates the native view and stores it in _jopv. Every other method forwards to the PhotoView
 * method of the same name, converting results to float or boolean. _asview hands the native view
 * back as a view wrapper so callers can add it with AddView.
 */
package com.torderia.children;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class photoview extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by all instances and loaded by the first instance to initialize.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.torderia.children.photoview");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Runs class_globals on each call, so a second _initialize replaces _jopv with a new view.
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", com.torderia.children.photoview.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Holds the activity's Context after _initialize; before that it is a plain Object.
 */
public Object _context = null;
public anywheresoftware.b4j.object.JavaObject _jopv = null;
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
public anywheresoftware.b4a.objects.ConcreteViewWrapper  _asview() throws Exception{
// The view lives only inside _jopv, and this wrapper lets callers such as mdshowpic place it with
// AddView.
return (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_jopv.getObject()));
}
public boolean  _canzoom() throws Exception{
// Forwards PhotoView's canZoom flag.
return BA.ObjectToBoolean(_jopv.RunMethod("canZoom",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
}
public String  _class_globals() throws Exception{
_context = new Object();
_jopv = new anywheresoftware.b4j.object.JavaObject();
return "";
}
public float  _getmaximumscale() throws Exception{
// Each getter calls the matching PhotoView getter and narrows the returned number to float.
return (float) (BA.ObjectToNumber(_jopv.RunMethod("getMaximumScale",(Object[])(anywheresoftware.b4a.keywords.Common.Null))));
}
public float  _getmediumscale() throws Exception{
return (float) (BA.ObjectToNumber(_jopv.RunMethod("getMediumScale",(Object[])(anywheresoftware.b4a.keywords.Common.Null))));
}
public float  _getminimumscale() throws Exception{
return (float) (BA.ObjectToNumber(_jopv.RunMethod("getMinimumScale",(Object[])(anywheresoftware.b4a.keywords.Common.Null))));
}
public float  _getscale() throws Exception{
return (float) (BA.ObjectToNumber(_jopv.RunMethod("getScale",(Object[])(anywheresoftware.b4a.keywords.Common.Null))));
}
// Creates the native PhotoView with the activity's context.
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _activity) throws Exception{
innerInitialize(_ba);
anywheresoftware.b4j.object.JavaObject _jo = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _activity.getObject());
// The context must be read before InitializeContext repoints _jo, because after that call _jo no
// longer wraps the activity.
_context = _jo.RunMethod("getContext",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
_jo.InitializeContext(ba);
// InitializeNewInstance calls PhotoView's constructor that takes a Context and returns a
// JavaObject for the new view.
_jopv = _jo.InitializeNewInstance("uk.co.senab.photoview.PhotoView",new Object[]{_context});
return "";
}
public String  _setbitmap(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp) throws Exception{
// Passes the raw Android Bitmap taken out of the wrapper.
_jopv.RunMethod("setImageBitmap",new Object[]{(Object)(_bmp.getObject())});
return "";
}
public String  _setmaximumscale(float _value) throws Exception{
// Set the maximum, minimum and medium levels in an order that keeps them ordered minimum < medium
// < maximum after every call, as mdshowpic does.
_jopv.RunMethod("setMaximumScale",new Object[]{(Object)(_value)});
return "";
}
public String  _setmediumscale(float _value) throws Exception{
_jopv.RunMethod("setMediumScale",new Object[]{(Object)(_value)});
return "";
}
public String  _setminimumscale(float _value) throws Exception{
_jopv.RunMethod("setMinimumScale",new Object[]{(Object)(_value)});
return "";
}
public String  _setrotationby(float _value) throws Exception{
// Rotates by value degrees relative to the current rotation.
_jopv.RunMethod("setRotationBy",new Object[]{(Object)(_value)});
return "";
}
public String  _setrotationto(float _value) throws Exception{
// Sets the absolute rotation to value degrees.
_jopv.RunMethod("setRotationTo",new Object[]{(Object)(_value)});
return "";
}
public String  _setscale(float _newscale,boolean _animate) throws Exception{
// When animate is true the view eases to the new scale instead of jumping.
_jopv.RunMethod("setScale",new Object[]{(Object)(_newscale),(Object)(_animate)});
return "";
}
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
			// Records the sender and reports the sub as not found here, leaving the lookup to the
			// reflected htSubs table.
			BA.senderHolder.set(sender);
			return BA.SubDelegator.SubNotFound;
	}
}
