package com.torderia.children;

import android.graphics.drawable.GradientDrawable;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextDirectionHeuristics;
import android.text.style.AlignmentSpan;
import android.view.View;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;

public class mycodes {
/**
 * The module's only instance; all its subs are static.
 */
private static mycodes mostCurrent = new mycodes();
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
 
public anywheresoftware.b4a.keywords.Common __c = null;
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
public com.torderia.children.srcextract _srcextract = null;
public com.torderia.children.srclike _srclike = null;
public com.torderia.children.srdownload _srdownload = null;
public com.torderia.children.starter _starter = null;

/**
 * Text in the app's normal font for dialogs, progress and menus, aligned "Right", "Center" or
 * "Left" as seen on the screen.
 */
public static CSBuilder  _farsifont(BA _ba,String _text,String _align) throws Exception{
CSBuilder _cs = null;
_cs = new CSBuilder();
_cs.Initialize();
// Without the loaded font the text keeps the default typeface.
if (starter._fontyekann != null && starter._fontyekann.IsInitialized()) { 
_cs.Typeface(starter._fontyekann.getObject()).Append(BA.ObjectToCharSequence(_text)).Pop();
 }else {
_cs.Append(BA.ObjectToCharSequence(_text));
 };
// The span covers the whole text, so it is added after every Append.
setAlignment(_cs.getObject(), _text, _align);
return _cs;
}
/** Puts an alignment span over the whole text; Right/Left are visual, whatever the text direction. */
public static void setAlignment(SpannableStringBuilder ssb, String text, String align) {
    Layout.Alignment a;
    // Direction comes from the first strong character, LTR when there is none or the text is
    // empty. For RTL text ALIGN_NORMAL is the right edge, so "Right" maps to NORMAL there and to
    // OPPOSITE for LTR.
    boolean rtl = text != null && text.length() > 0
        && TextDirectionHeuristics.FIRSTSTRONG_LTR.isRtl(text, 0, text.length());
    // Only "center" and "left", in any case, are recognised; anything else, null included, aligns
    // right.
    if ("center".equalsIgnoreCase(align))
        a = Layout.Alignment.ALIGN_CENTER;
    else if ("left".equalsIgnoreCase(align))
        a = rtl ? Layout.Alignment.ALIGN_OPPOSITE : Layout.Alignment.ALIGN_NORMAL;
    else
        a = rtl ? Layout.Alignment.ALIGN_NORMAL : Layout.Alignment.ALIGN_OPPOSITE;
    // INCLUSIVE_INCLUSIVE makes text inserted at either end take the alignment too.
    ssb.setSpan(new AlignmentSpan.Standard(a), 0, ssb.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
}
/**
 * Initialises a label with its event name (so its _click sub is reached), font, size, colour
 * and gravity.
 */
public static String  _createlbl(BA _ba,LabelWrapper _lbl,String _eventname,TypefaceWrapper _font,int _textsize,int _textcolor,int _gravity) throws Exception{
_lbl.Initialize(_ba,_eventname);
// A null or uninitialised font keeps the default typeface.
if (_font != null && _font.IsInitialized()) { 
_lbl.setTypeface(_font.getObject());};
_lbl.setTextSize((float) (_textsize));
_lbl.setTextColor(_textcolor);
_lbl.setGravity(_gravity);
return "";
}
/**
 * Initialises an edit text with its event name, background colour, gravity, text colour, font,
 * size and hint colour.
 */
public static String  _createedittext(BA _ba,EditTextWrapper _et,String _eventname,int _backcolor,int _gravity,int _textcolor,TypefaceWrapper _font,int _textsize,int _hintcolor) throws Exception{
_et.Initialize(_ba,_eventname);
_et.setColor(_backcolor);
_et.setGravity(_gravity);
_et.setTextColor(_textcolor);
if (_font != null && _font.IsInitialized()) { 
_et.setTypeface(_font.getObject());};
_et.setTextSize((float) (_textsize));
_et.setHintColor(_hintcolor);
return "";
}
/**
 * A short message drawn on the activity (or on a panel wrapped as one): a rounded dark box near
 * the bottom, removed after the given number of seconds.
 */
public static String  _createtoast(BA _ba,ActivityWrapper _act,int _seconds,String _msg) throws Exception{
// Returns once the box is shown; the rest runs later from the sleep timers.
ResumableSub_CreateToast rsub = new ResumableSub_CreateToast(null,_ba,_act,_seconds,_msg);
rsub.resume(_ba, null);
return "";
}
public static class ResumableSub_CreateToast extends BA.ResumableSub {
public ResumableSub_CreateToast(com.torderia.children.mycodes parent,BA _ba,ActivityWrapper _act,int _seconds,String _msg) {
this.parent = parent;
this._ba = _ba;
this._act = _act;
this._seconds = _seconds;
this._msg = _msg;
}
com.torderia.children.mycodes parent;
BA _ba;
ActivityWrapper _act;
int _seconds;
String _msg;
PanelWrapper _pnl = null;
LabelWrapper _lbl = null;
int _w = 0;
int _h = 0;
int _maxw = 0;
int _textw = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // States: 0 builds and shows the box, 2 fades it out over 300ms, 3 removes it, 1 ends.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_w = _act.getWidth();
_h = _act.getHeight();
// An activity not yet measured has width or height 0; the full screen in percent is used instead.
if (_w <= 0) { 
_w = Common.PerXToCurrent((float) (100),_ba);};
if (_h <= 0) { 
_h = Common.PerYToCurrent((float) (100),_ba);};
_lbl = new LabelWrapper();
_createlbl(_ba,_lbl,"",starter._fontyekann,15,Common.Colors.White,Common.Gravity.CENTER);
_lbl.setText(BA.ObjectToCharSequence(_msg));
// The box is as wide as the text plus 32dip, at most 90% of the width; the text wraps inside.
_maxw = (int) (_w*0.9);
// Example at density 3 on a 1080 px wide screen: a 400 px text gives 400 + 96 = 496, under the 972
// limit, and the box starts at (1080 - 496) / 2 = 292.
_textw = _gettextwidth(_ba,_lbl)+Common.DipToCurrent(32);
if (_textw>_maxw) { 
_textw = _maxw;};
_pnl = new PanelWrapper();
_pnl.Initialize(_ba,"");
_setpanelradii(_ba,_pnl,Common.Colors.ARGB(220,40,40,40),Common.Colors.ARGB(220,40,40,40),new float[]{Common.DipToCurrent(20),Common.DipToCurrent(20),Common.DipToCurrent(20),Common.DipToCurrent(20),Common.DipToCurrent(20),Common.DipToCurrent(20),Common.DipToCurrent(20),Common.DipToCurrent(20)});
// Above the app's overlays (they use 15 to 17dip).
_pnl.setElevation((float) (Common.DipToCurrent(30)));
// Touches pass through the box to the views under it.
_pnl.getObject().setClickable(false);
_pnl.AddView((View)(_lbl.getObject()),Common.DipToCurrent(16),Common.DipToCurrent(8),_textw-Common.DipToCurrent(32),Common.DipToCurrent(24));
// The label is added first so its width is known when the wrapped height is measured; never under
// 24dip.
_lbl.setHeight(Math.max(Common.DipToCurrent(24),new StringUtils().MeasureMultilineTextHeight(_lbl.getObject(),BA.ObjectToCharSequence(_msg))));
// The box leaves 8dip above and below the text, and its bottom edge sits at 85% of the height.
_act.AddView((View)(_pnl.getObject()),(int) ((_w-_textw)/2.0),(int) (_h*0.85-(_lbl.getHeight()+Common.DipToCurrent(16))),_textw,_lbl.getHeight()+Common.DipToCurrent(16));
// Zero or negative seconds count as one.
Common.Sleep(_ba,this,Math.max(1,_seconds)*1000);
this.state = 2;
return;
case 2:
this.state = 1;
_pnl.SetVisibleAnimated(300,Common.False);
Common.Sleep(_ba,this,300);
this.state = 3;
return;
case 3:
this.state = 1;
_pnl.RemoveView();
if (true) break;

case 1:
this.state = -1;
if (true) break;
            }
        }
    }
}
/** ASCII digits to Persian digits, for display. */
public static String  _convertenglish(BA _ba,String _text) throws Exception{
if (_text == null) { 
return "";};
StringBuilder _sb = new StringBuilder(_text.length());
for (int i = 0; i < _text.length(); i++) {
char c = _text.charAt(i);
if (c >= '0' && c <= '9') 
_sb.append((char) ('\u06F0' + (c - '0')));
else
_sb.append(c);
}
return _sb.toString();
}
/** Persian and Arabic-Indic digits to ASCII digits, before checking or sending what was typed. */
public static String  _convertpersian(BA _ba,String _text) throws Exception{
if (_text == null) { 
return "";};
StringBuilder _sb = new StringBuilder(_text.length());
for (int i = 0; i < _text.length(); i++) {
char c = _text.charAt(i);
// Both the Persian range and the Arabic-Indic range U+0660 to U+0669 map by offset onto '0' to
// '9'.
if (c >= '\u06F0' && c <= '\u06F9') 
_sb.append((char) ('0' + (c - '\u06F0')));
else if (c >= '\u0660' && c <= '\u0669') 
_sb.append((char) ('0' + (c - '\u0660')));
else
_sb.append(c);
}
return _sb.toString();
}
/** A background of two colours (right to left) with the eight given corner radii. */
public static String  _setpanelradii(BA _ba,PanelWrapper _pnl,int _color1,int _color2,float[] _radii) throws Exception{
GradientDrawable _gd = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT,new int[]{_color1,_color2});
// Needs at least eight values: an x and a y radius for each corner, from top-left clockwise.
_gd.setCornerRadii(_radii);
_pnl.setBackground(_gd);
return "";
}
/**
 * Sets the text and the largest text size (up to 100) at which it fits the label: on one line
 * for a single-line label, else wrapped within the label's height.
 */
public static String  _textsize(BA _ba,LabelWrapper _lbl,String _text) throws Exception{
TextView _tv = _lbl.getObject();
// The text is set even when the label has no size yet; the size is then left unchanged.
_lbl.setText(BA.ObjectToCharSequence(_text));
int _w = _lbl.getWidth()-_tv.getPaddingLeft()-_tv.getPaddingRight();
int _h = _lbl.getHeight()-_tv.getPaddingTop()-_tv.getPaddingBottom();
if (_w <= 0 || _h <= 0) { 
return "";};
// A label with maxLines 1 is tested on one line; any other is tested wrapped.
boolean _single = _tv.getMaxLines() == 1;
float _lo = 1, _hi = 100;
// binary search on the size, to half a point
while (_hi-_lo > 0.5f) {
// About eight rounds from 1 to 100. _lo ends as the largest size tested that fitted, or 1 if none
// did, in which case the text may still overflow.
float _mid = (_lo+_hi)/2;
_lbl.setTextSize(_mid);
if (textFits(_tv,_text,_w,_h,_single)) 
_lo = _mid;
else
_hi = _mid;
}
_lbl.setTextSize(_lo);
return "";
}
static boolean textFits(TextView tv, String text, int w, int h, boolean singleLine) {
    // Uses the paint at the size just set, so the size must be set before the call.
    android.text.TextPaint p = tv.getPaint();
    android.graphics.Paint.FontMetrics fm = p.getFontMetrics();
    // Ascent is negative, so this is the full line height.
    float lineH = fm.descent - fm.ascent;
    if (singleLine)
        return p.measureText(text) <= w && lineH <= h;
    android.text.StaticLayout sl = new android.text.StaticLayout(text, p, w, Layout.Alignment.ALIGN_NORMAL,
        tv.getLineSpacingMultiplier(), tv.getLineSpacingExtra(), tv.getIncludeFontPadding());
    // A line wider than w holds a word that cannot be broken to fit.
    for (int i = 0; i < sl.getLineCount(); i++)
        if (sl.getLineWidth(i) > w) return false;
    return sl.getHeight() <= h;
}
/** A two-colour gradient background; orientation is a GradientDrawable.Orientation name. */
public static String  _gradient(BA _ba,ConcreteViewWrapper _view,int _color1,int _color2,String _orientation,int _radius) throws Exception{
// An unknown name throws IllegalArgumentException; the radius is in pixels.
GradientDrawable _gd = new GradientDrawable(GradientDrawable.Orientation.valueOf(_orientation),new int[]{_color1,_color2});
_gd.setCornerRadius((float) (_radius));
_view.setBackground(_gd);
return "";
}
/** Thousands separators: "1500000" becomes "1,500,000". */
public static String  _commanumbersplit(BA _ba,String _number) throws Exception{
String _sign = "";
// A null number throws on startsWith.
String _int = _number;
String _frac = "";
if (_int.startsWith("-")) { 
_sign = "-";
_int = _int.substring(1);
 };
int _dot = _int.indexOf('.');
if (_dot >= 0) { 
_frac = _int.substring(_dot);
_int = _int.substring(0,_dot);
 };
StringBuilder _sb = new StringBuilder();
for (int i = 0; i < _int.length(); i++) {
// A comma goes where a multiple of three digits is left: for "1234567" before i = 1 and i = 4. The
// sign and everything from the first dot stay as they are, so "-1234.5" becomes "-1,234.5".
if (i > 0 && (_int.length()-i)%3 == 0) 
_sb.append(',');
_sb.append(_int.charAt(i));
}
return _sign+_sb.toString()+_frac;
}
/** The server's amounts are in rials; the screens show toman (a tenth). */
public static int  _settooman(BA _ba,String _rials) throws Exception{
// Persian digits and commas are accepted; an empty or non-numeric value throws
// NumberFormatException. "15005" gives 1500.5, rounded to 1501.
double _v = Double.parseDouble(_convertpersian(_ba,_rials).replace(",","").trim());
return (int) (Math.round(_v/10.0));
}
/**
 * Decorates a panel as a button: the panel shows colour _shadow, a face of colour _face 6dip
 * shorter lies on it, and the caption is on the face. With _fitwidth the panel is made as wide
 * as the caption (plus 32dip). The face and caption let clicks through to the panel, which keeps
 * its own event.
 */
public static String  _createbtn(BA _ba,PanelWrapper _pnl,int _shadow,int _face,boolean _fitwidth,String _caption) throws Exception{
PanelWrapper _pnlface = null;
LabelWrapper _lbl = null;
float[] _r = new float[]{Common.DipToCurrent(16),Common.DipToCurrent(16),Common.DipToCurrent(16),Common.DipToCurrent(16),Common.DipToCurrent(16),Common.DipToCurrent(16),Common.DipToCurrent(16),Common.DipToCurrent(16)};
// A redraw replaces the old face.
_pnl.RemoveAllViews();
_lbl = new LabelWrapper();
_createlbl(_ba,_lbl,"",starter._font,20,Common.Colors.White,Common.Gravity.CENTER);
_lbl.setSingleLine(Common.True);
_lbl.setText(BA.ObjectToCharSequence(_caption));
if (_fitwidth) { 
// The width is set before the background and the face, so the face takes the new width.
_pnl.setWidth(_gettextwidth(_ba,_lbl)+Common.DipToCurrent(32));};
_setpanelradii(_ba,_pnl,_shadow,_shadow,_r);
_pnlface = new PanelWrapper();
_pnlface.Initialize(_ba,"");
_setpanelradii(_ba,_pnlface,_face,_face,_r);
_pnlface.getObject().setClickable(false);
// The face stops 6dip short of the bottom, so a strip of _shadow shows below it.
_pnl.AddView((View)(_pnlface.getObject()),0,0,_pnl.getWidth(),_pnl.getHeight()-Common.DipToCurrent(6));
_lbl.getObject().setClickable(false);
_pnlface.AddView((View)(_lbl.getObject()),0,0,_pnlface.getWidth(),_pnlface.getHeight());
return "";
}
/** Width in pixels of the label's text in the label's font and size. */
public static int  _gettextwidth(BA _ba,LabelWrapper _lbl) throws Exception{
TextView _tv = _lbl.getObject();
// Measured with the current text, font and size, so set those first; rounded up.
return (int) (Math.ceil(_tv.getPaint().measureText(_tv.getText().toString())));
}
/**
 * Puts the saved sign-in's token on every later request: "Authorization: Bearer <token>" on
 * starter._builder. Without a saved sign-in the header is removed.
 */
public static String  _setheader(BA _ba) throws Exception{
String _token = "";
// Read from the file on every call, so it follows the latest writeAccess.
if (File.Exists(File.getDirInternal(),"access")) { 
_token = readAccessValue("access_token");};
if ((_token).equals("")) { 
// An empty token, including one stored empty, removes the header.
starter._builder.removeHeader("Authorization");
 }else {
starter._builder.addHeader("Authorization","Bearer "+_token);
 };
return "";
}
/**
 * Saves a sign-in reply (ValidateOtp, LoginWithPassword, CreateUser, RefreshToken): the file
 * "access" in the internal folder, JSON {"access_token": ..., "avatar": ...}. Its presence means
 * "signed in". The avatar becomes the profile picture and the token goes on later requests.
 */
public static String  _savemaindata(BA _ba,Map _data) throws Exception{
String _token = "";
String _avatar = "";
if (_data.Get((Object)("access_token")) != null) { 
_token = BA.ObjectToString(_data.Get((Object)("access_token")));};
// A reply without a token keeps the saved one.
if ((_token).equals("") && File.Exists(File.getDirInternal(),"access")) { 
_token = readAccessValue("access_token");};
if (_data.Get((Object)("avatar")) != null) { 
_avatar = BA.ObjectToString(_data.Get((Object)("avatar")));};
// The file is rewritten every time, even with an empty token and avatar.
writeAccess(_token,_avatar);
if ((_avatar).equals("")) { 
starter._imguser = "";
 }else {
starter._imguser = starter._baseurlfiles+_avatar;
 };
// Runs after writeAccess, since it reads the token back from the file.
_setheader(_ba);
return "";
}
/** Writes the "access" file (JSON with access_token and avatar). */
public static void writeAccess(String token, String avatar) throws Exception {
    org.json.JSONObject jo = new org.json.JSONObject();
    jo.put("access_token", token);
    jo.put("avatar", avatar);
    // Replaces the whole file.
    java.io.FileOutputStream out = new java.io.FileOutputStream(new java.io.File(File.getDirInternal(), "access"));
    try {
        out.write(jo.toString().getBytes("UTF-8"));
    } finally {
        out.close();
    }
}
/** A value of the "access" file; "" when the file, the key or its value is missing. */
public static String readAccessValue(String key) {
    try {
        java.io.File f = new java.io.File(File.getDirInternal(), "access");
        if (!f.exists())
            return "";
        byte[] b = java.nio.file.Files.readAllBytes(f.toPath());
        org.json.JSONObject jo = new org.json.JSONObject(new String(b, "UTF-8"));
        // A JSON null reads as "" and a non-string value as its text. Any read or parse error is
        // logged and gives "".
        return jo.isNull(key) ? "" : jo.optString(key, "");
    } catch (Exception e) {
        BA.LogInfo("access: " + e);
        return "";
    }
}
/** True when the device has a connected network. */
public static boolean  _checkconnection(BA _ba) throws Exception{
android.net.ConnectivityManager _cm = (android.net.ConnectivityManager) _ba.context.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
android.net.NetworkInfo _ni = _cm.getActiveNetworkInfo();
// False when there is no active network.
return _ni != null && _ni.isConnected();
}
/** Checks the e-mail syntax (name@domain.tld). */
public static boolean  _verify_email(BA _ba,String _email) throws Exception{
return java.util.regex.Pattern.matches("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$",_email);
}
/** Hides the vertical scroll bar of a ScrollView. */
public static String  _disablescroolbar(BA _ba,ScrollViewWrapper _sv) throws Exception{
_sv.getObject().setVerticalScrollBarEnabled(Common.False);
return "";
}
/** Stops screenshots and screen recording of the calling activity (FLAG_SECURE). */
public static String  _dontscreen(BA _ba) throws Exception{
// Only an activity BA has an activity; with any other BA nothing happens.
if (_ba.activity != null) { 
_ba.activity.getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_SECURE,android.view.WindowManager.LayoutParams.FLAG_SECURE);};
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * The top bar of a secondary screen: the back icon (event "back") on the right and the title fitted into the bar.
 */
public static String  _createtop(BA _ba,ActivityWrapper _activity,PanelWrapper _pnltop,LabelWrapper _lbltitle,String _title) throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _topview = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imgback = null;
_pnltop.Initialize(_ba,"");
_topview = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View) _pnltop.getObject());
// _gradient takes a ConcreteViewWrapper, so the panel is wrapped as one.
mycodes._gradient(_ba,_topview,starter._colordarkgreen,0xFF08787C,"TOP_BOTTOM",0);
_activity.AddView((android.view.View)(_pnltop.getObject()),0,0,Common.PerXToCurrent((float) (100),_ba),Common.DipToCurrent(56));
_imgback = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgback.Initialize(_ba,"back");
_imgback.setGravity(Common.Gravity.FILL);
// The icon is 40dip square, 16dip from the right edge and centred in the 56dip bar.
_pnltop.AddView((android.view.View)(_imgback.getObject()),Common.PerXToCurrent((float) (100),_ba)-Common.DipToCurrent(56),Common.DipToCurrent(8),Common.DipToCurrent(40),Common.DipToCurrent(40));
_imgback.setBitmap(Common.LoadBitmap(Common.File.getDirAssets(),"back-icon.png").getObject());
mycodes._createlbl(_ba,_lbltitle,"",starter._font,26,Common.Colors.White,Common.Gravity.CENTER);
_lbltitle.setSingleLine(Common.True);
// The title leaves 64dip free at each side.
_pnltop.AddView((android.view.View)(_lbltitle.getObject()),Common.DipToCurrent(64),0,Common.PerXToCurrent((float) (100),_ba)-Common.DipToCurrent(128),Common.DipToCurrent(56));
// The title is fitted to the bar but never larger than 26.
mycodes._textsize(_ba,_lbltitle,_title);
if (_lbltitle.getTextSize()>26) { 
_lbltitle.setTextSize((float) (26));};
return "";
}
public static String  _setbackground(BA _ba,ActivityWrapper _activity) throws Exception{
mycodes._gradient(_ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View) _activity.getObject()),starter._colordarkgreen,starter._colorlightgreen,"TOP_BOTTOM",0);
return "";
}
}
