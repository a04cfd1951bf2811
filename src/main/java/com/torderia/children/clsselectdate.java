/*
 * Builds a birth date picker and sends the chosen date to another activity. The picker is a
 * rounded white panel centred in a panel the caller supplies, holding three snapping lists for
 * year, month and day and a confirm button. _initialize must run first: it calls innerInitialize,
 * lays out the views and gives the lists the event names lvYear, lvMonth and lvDay, through which
 * the list library calls the matching getitemcount, oncreateviewholder and onbindviewholder
 * methods. Every list has a blank row at each end, so every real value can snap into the middle of
 * a three-row window. A tap on the button reaches _sabtdate_click, which reads the middle rows,
 * formats them as year/month/day and posts the string to the login or profile activity named at
 * initialization.
 */
package com.torderia.children;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class clsselectdate extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Method table shared by all instances; the first instance fills it through loadHtSubs and
     * later instances reuse it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates this instance's BA context only once, then resets the class globals: by reflection
     * in shell mode, otherwise by raising the class_globals event.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.torderia.children.clsselectdate");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) {
            this.getClass().getMethod("_class_globals", com.torderia.children.clsselectdate.class).invoke(this, new Object[] {null});
        } else {
            ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Outer rounded panel that holds every picker view; _class_globals replaces it with a new wrapper.
 */
public anywheresoftware.b4a.objects.PanelWrapper _pnldatasetdate = null;
/**
 * Each list is 90 dip tall and its rows are 30 dip, so three rows show and the middle one is the
 * selection.
 */
public wir.hitex.recycler.Hitex_LayoutView _lvyear = null;
public wir.hitex.recycler.Hitex_LayoutView _lvmonth = null;
public wir.hitex.recycler.Hitex_LayoutView _lvday = null;
/**
 * Set by _initialize; _sabtdate_click compares it with "login" and "profile" to choose the
 * receiving activity, and any other value means the date is posted nowhere.
 */
public String _actnamemain = "";
public b4a.example.dateutils _dateutils = null;
/**
 * Module references; this class reads fonts and colours from _starter and calls view helpers on
 * _mycodes.
 */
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
/**
 * Runs from innerInitialize and puts new, uninitialized wrappers in the view fields, so every
 * _initialize builds its views from scratch.
 */
public String  _class_globals() throws Exception{
_pnldatasetdate = new anywheresoftware.b4a.objects.PanelWrapper();
_lvyear = new wir.hitex.recycler.Hitex_LayoutView();
_lvmonth = new wir.hitex.recycler.Hitex_LayoutView();
_lvday = new wir.hitex.recycler.Hitex_LayoutView();
_actnamemain = "";
return "";
}
/**
 * _ba is the caller's context and _actname picks the activity that later receives the date.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _pnlmain,String _actname) throws Exception{
innerInitialize(_ba);
anywheresoftware.b4a.objects.LabelWrapper _lbltitle = null;
anywheresoftware.b4a.objects.LabelWrapper _lblsla1 = null;
anywheresoftware.b4a.objects.LabelWrapper _lblsla2 = null;
anywheresoftware.b4a.objects.PanelWrapper _pnlover1 = null;
anywheresoftware.b4a.objects.PanelWrapper _pnlover2 = null;
anywheresoftware.b4a.objects.PanelWrapper _pnlsabt = null;
anywheresoftware.b4a.objects.PanelWrapper _pnlin = null;
anywheresoftware.b4a.objects.LabelWrapper _lblsabt = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
_actnamemain = _actname;
// white background with rounded corners
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd.Initialize(__c.Colors.White,__c.DipToCurrent((int) (16)));
_pnldatasetdate.Initialize(ba,"");
_pnldatasetdate.setBackground(_cd.getObject());
// Centres a 316 x 250 dip panel: left is 50% of the width minus 158 dip, top is 50% of the height
// minus 125 dip.
_pnlmain.AddView((android.view.View)(_pnldatasetdate.getObject()),(int) (__c.PerXToCurrent((float) (50),ba)-__c.DipToCurrent((int) (158))),(int) (__c.PerYToCurrent((float) (50),ba)-__c.DipToCurrent((int) (125))),__c.DipToCurrent((int) (316)),__c.DipToCurrent((int) (250)));
_lbltitle = new anywheresoftware.b4a.objects.LabelWrapper();
_lbltitle.Initialize(ba,"");
_lbltitle.setGravity(__c.Gravity.CENTER);
_lbltitle.setTypeface(_starter._font.getObject());
_lbltitle.setTextSize((float) (25));
_lbltitle.setText(BA.ObjectToCharSequence("انتخاب تاریخ تولد"));
_lbltitle.setTextColor(_starter._colordarkgreen);
// The title spans the panel width less a 16 dip margin on each side.
_pnldatasetdate.AddView((android.view.View)(_lbltitle.getObject()),__c.DipToCurrent((int) (16)),__c.DipToCurrent((int) (16)),(int) (_pnldatasetdate.getWidth()-__c.DipToCurrent((int) (32))),__c.DipToCurrent((int) (40)));
// The event name "lvYear" ties this list to _lvyear_getitemcount and the _lvyear view-holder
// methods; month and day follow the same pattern.
_lvyear.Initializer(ba,"lvYear").ListView().Build();
// Lists start 72 dip down and each takes a third of the panel width, with year on the left, month
// in the middle and day on the right.
_pnldatasetdate.AddView((android.view.View)(_lvyear.getObject()),(int) (0),__c.DipToCurrent((int) (72)),(int) (_pnldatasetdate.getWidth()/(double)3),__c.DipToCurrent((int) (90)));
_lvyear.StartSnapMode(__c.Gravity.CENTER);
_lvyear.Show();
// The starting scroll is set only after Show; month uses 6 and day uses 15 below.
_lvyear.ScrollToPosition((int) (14));
_lblsla1 = new anywheresoftware.b4a.objects.LabelWrapper();
_lblsla1.Initialize(ba,"");
_lblsla1.setGravity(__c.Gravity.CENTER);
_lblsla1.setTypeface(_starter._fontyekann.getObject());
_lblsla1.setTextSize((float) (22));
_lblsla1.setText(BA.ObjectToCharSequence("/"));
_lblsla1.setTextColor(((int)0xff666666));
// The slash is 16 dip wide and starts 8 dip before the year/month boundary, so it sits across that
// boundary.
_pnldatasetdate.AddView((android.view.View)(_lblsla1.getObject()),(int) ((_pnldatasetdate.getWidth()/(double)3)-__c.DipToCurrent((int) (8))),__c.DipToCurrent((int) (72)),__c.DipToCurrent((int) (16)),__c.DipToCurrent((int) (90)));
_lvmonth.Initializer(ba,"lvMonth").ListView().Build();
_pnldatasetdate.AddView((android.view.View)(_lvmonth.getObject()),(int) ((_pnldatasetdate.getWidth()/(double)3)),__c.DipToCurrent((int) (72)),(int) (_pnldatasetdate.getWidth()/(double)3),__c.DipToCurrent((int) (90)));
_lvmonth.StartSnapMode(__c.Gravity.CENTER);
_lvmonth.Show();
_lvmonth.ScrollToPosition((int) (6));
_lblsla2 = new anywheresoftware.b4a.objects.LabelWrapper();
_lblsla2.Initialize(ba,"");
_lblsla2.setGravity(__c.Gravity.CENTER);
_lblsla2.setTypeface(_starter._fontyekann.getObject());
_lblsla2.setTextSize((float) (22));
_lblsla2.setText(BA.ObjectToCharSequence("/"));
_lblsla2.setTextColor(((int)0xff666666));
// Same placement for the month/day boundary at two thirds of the width.
_pnldatasetdate.AddView((android.view.View)(_lblsla2.getObject()),(int) ((_pnldatasetdate.getWidth()/(double)3)*2-__c.DipToCurrent((int) (8))),__c.DipToCurrent((int) (72)),__c.DipToCurrent((int) (16)),__c.DipToCurrent((int) (90)));
_lvday.Initializer(ba,"lvDay").ListView().Build();
_pnldatasetdate.AddView((android.view.View)(_lvday.getObject()),(int) ((_pnldatasetdate.getWidth()/(double)3)*2),__c.DipToCurrent((int) (72)),(int) (_pnldatasetdate.getWidth()/(double)3),__c.DipToCurrent((int) (90)));
_lvday.StartSnapMode(__c.Gravity.CENTER);
_lvday.Show();
_lvday.ScrollToPosition((int) (15));
// translucent overlays dimming the rows above and below the selected one
_pnlover1 = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlover1.Initialize(ba,"");
_pnlover1.setColor(__c.Colors.ARGB((int) (150),(int) (255),(int) (255),(int) (255)));
// This overlay covers 72–102 dip and the second covers 132–162 dip, which leaves the middle row
// (102–132 dip) undimmed. They are added after the lists, so they draw above them.
_pnldatasetdate.AddView((android.view.View)(_pnlover1.getObject()),(int) (0),__c.DipToCurrent((int) (72)),_pnldatasetdate.getWidth(),__c.DipToCurrent((int) (30)));
_pnlover2 = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlover2.Initialize(ba,"");
_pnlover2.setColor(__c.Colors.ARGB((int) (150),(int) (255),(int) (255),(int) (255)));
_pnldatasetdate.AddView((android.view.View)(_pnlover2.getObject()),(int) (0),__c.DipToCurrent((int) (132)),_pnldatasetdate.getWidth(),__c.DipToCurrent((int) (30)));
_pnlsabt = new anywheresoftware.b4a.objects.PanelWrapper();
// The button panel, its inner panel and its label all use the event name "SabtDate", so a tap on
// any of them reaches _sabtdate_click.
_pnlsabt.Initialize(ba,"SabtDate");
// The eight radii are an x and a y radius for each corner, all 16 dip.
_mycodes._setpanelradii(ba,_pnlsabt,((int)0xff00646d),((int)0xff00646d),new float[]{__c.DipToCurrent((int) (16)),__c.DipToCurrent((int) (16)),__c.DipToCurrent((int) (16)),__c.DipToCurrent((int) (16)),__c.DipToCurrent((int) (16)),__c.DipToCurrent((int) (16)),__c.DipToCurrent((int) (16)),__c.DipToCurrent((int) (16))});
// The button is 116 dip wide, centred (half the width minus 58 dip) and placed at 186 dip, below
// the lists, which end at 162 dip.
_pnldatasetdate.AddView((android.view.View)(_pnlsabt.getObject()),(int) ((_pnldatasetdate.getWidth()/(double)2)-__c.DipToCurrent((int) (58))),__c.DipToCurrent((int) (186)),__c.DipToCurrent((int) (116)),__c.DipToCurrent((int) (40)));
_pnlin = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlin.Initialize(ba,"SabtDate");
_mycodes._setpanelradii(ba,_pnlin,_starter._colordarkgreen,_starter._colordarkgreen,new float[]{__c.DipToCurrent((int) (16)),__c.DipToCurrent((int) (16)),__c.DipToCurrent((int) (16)),__c.DipToCurrent((int) (16)),__c.DipToCurrent((int) (16)),__c.DipToCurrent((int) (16)),__c.DipToCurrent((int) (16)),__c.DipToCurrent((int) (16))});
// The inner panel is 36 dip tall inside the 40 dip outer panel, which leaves a 4 dip strip of the
// outer colour along the bottom.
_pnlsabt.AddView((android.view.View)(_pnlin.getObject()),(int) (0),(int) (0),_pnlsabt.getWidth(),__c.DipToCurrent((int) (36)));
_lblsabt = new anywheresoftware.b4a.objects.LabelWrapper();
_mycodes._createlbl(ba,_lblsabt,"SabtDate",_starter._font,(int) (20),__c.Colors.White,__c.Gravity.CENTER);
_lblsabt.setText(BA.ObjectToCharSequence("ادامه"));
// -1 for width and height makes the label fill the button panel.
_pnlsabt.AddView((android.view.View)(_lblsabt.getObject()),(int) (0),(int) (0),(int) (-1),(int) (-1));
return "";
}
/**
 * 33 rows: positions 0 and 32 are blank, positions 1–31 are days.
 */
public int  _lvday_getitemcount() throws Exception{
// 31 days plus a blank row at each end
return (int) (31+2);
}
public String  _lvday_onbindviewholder(anywheresoftware.b4a.objects.PanelWrapper _holder,int _position) throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _v1 = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
String _txt = "";
_v1 = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_v1 = _holder.GetView((int) (0));
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.setObject((android.widget.TextView)(_v1.getObject()));
// Example: position 5 gives "5", the next step pads it to "05", and the result goes through
// _convertenglish before display.
_txt = ((_position==0) ? ("") : ((_position==31+1) ? ("") : (BA.NumberToString(_position))));
// _txt here is either empty or "1"–"31", so the "0" branch is never taken and an empty string
// stays empty.
_txt = ((_txt.equals(BA.NumberToString(0))) ? ("00") : ((_txt.length()==1) ? ("0"+_txt) : (_txt)));
_lbl.setText(BA.ObjectToCharSequence(_mycodes._convertenglish(ba,_txt)));
// A 30 dip row height fits three rows in the 90 dip list, which the overlays rely on.
_holder.setHeight(__c.DipToCurrent((int) (30)));
return "";
}
/**
 * Creates one centred label per row; the bind methods fetch it as child 0, so it must stay the
 * holder's first view.
 */
public String  _lvday_oncreateviewholder(anywheresoftware.b4a.objects.PanelWrapper _holder,int _position) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(ba,"");
_lbl.setTypeface(_starter._fontyekann.getObject());
_lbl.setGravity(__c.Gravity.CENTER);
_lbl.setTextSize((float) (20));
_lbl.setTextColor(((int)0xff666666));
_holder.AddView((android.view.View)(_lbl.getObject()),(int) (0),(int) (0),_holder.getWidth(),__c.DipToCurrent((int) (30)));
return "";
}
/**
 * 14 rows: positions 0 and 13 are blank, positions 1–12 are months.
 */
public int  _lvmonth_getitemcount() throws Exception{
// 12 months plus a blank row at each end
return (int) (12+2);
}
public String  _lvmonth_onbindviewholder(anywheresoftware.b4a.objects.PanelWrapper _holder,int _position) throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _v1 = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
String _txt = "";
_v1 = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_v1 = _holder.GetView((int) (0));
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.setObject((android.widget.TextView)(_v1.getObject()));
// Positions 1–12 show 01–12 after padding; 0 and 13 are blank.
_txt = ((_position==0) ? ("") : ((_position==12+1) ? ("") : (BA.NumberToString(_position))));
_txt = ((_txt.equals(BA.NumberToString(0))) ? ("00") : ((_txt.length()==1) ? ("0"+_txt) : (_txt)));
_lbl.setText(BA.ObjectToCharSequence(_mycodes._convertenglish(ba,_txt)));
_holder.setHeight(__c.DipToCurrent((int) (30)));
return "";
}
public String  _lvmonth_oncreateviewholder(anywheresoftware.b4a.objects.PanelWrapper _holder,int _position) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(ba,"");
_lbl.setTypeface(_starter._fontyekann.getObject());
_lbl.setGravity(__c.Gravity.CENTER);
_lbl.setTextSize((float) (20));
_lbl.setTextColor(((int)0xff666666));
_holder.AddView((android.view.View)(_lbl.getObject()),(int) (0),(int) (0),_holder.getWidth(),__c.DipToCurrent((int) (30)));
return "";
}
/**
 * 18 rows: positions 0 and 17 are blank, positions 1–16 are years.
 */
public int  _lvyear_getitemcount() throws Exception{
// 16 years plus a blank row at each end
return (int) (16+2);
}
public String  _lvyear_onbindviewholder(anywheresoftware.b4a.objects.PanelWrapper _holder,int _position) throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _v1 = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
String _txt = "";
_v1 = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_v1 = _holder.GetView((int) (0));
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.setObject((android.widget.TextView)(_v1.getObject()));
// Positions 1–16 show 1385–1400; these values are four digits, so no padding is applied.
_txt = ((_position==0) ? ("") : ((_position==16+1) ? ("") : (BA.NumberToString(1384+_position))));
_lbl.setText(BA.ObjectToCharSequence(_mycodes._convertenglish(ba,_txt)));
_holder.setHeight(__c.DipToCurrent((int) (30)));
return "";
}
public String  _lvyear_oncreateviewholder(anywheresoftware.b4a.objects.PanelWrapper _holder,int _position) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(ba,"");
_lbl.setTypeface(_starter._fontyekann.getObject());
_lbl.setGravity(__c.Gravity.CENTER);
_lbl.setTextSize((float) (20));
_lbl.setTextColor(((int)0xff666666));
_holder.AddView((android.view.View)(_lbl.getObject()),(int) (0),(int) (0),_holder.getWidth(),__c.DipToCurrent((int) (30)));
return "";
}
/**
 * Turns the reported visible position of each list into a row index and rebuilds the same text the
 * bind methods showed for that row.
 */
public String  _sabtdate_click() throws Exception{
int _selectyear = 0;
int _selectmonth = 0;
int _selectday = 0;
String _txtyear = "";
String _txtmonth = "";
String _txtday = "";
_selectyear = (int) (_lvyear.GetVisibleItemPosition(__c.False,__c.True));
_selectmonth = (int) (_lvmonth.GetVisibleItemPosition(__c.False,__c.True));
_selectday = (int) (_lvday.GetVisibleItemPosition(__c.False,__c.True));
// the selected row sits one position before the reported one
_txtyear = ((_selectyear-1==0) ? ("") : ((_selectyear-1==16+1) ? ("") : (BA.NumberToString(1384+(_selectyear-1)))));
// Month tests the raw reported value for blanks (0 or 14) and subtracts one only for the number. A
// reported 7 gives "6", which is padded to "06"; a reported 1 gives "0", which is padded to "00".
_txtmonth = ((_selectmonth==0) ? ("") : ((_selectmonth==12+2) ? ("") : (BA.NumberToString(_selectmonth-1))));
_txtmonth = ((_txtmonth.length()==1) ? ("0"+_txtmonth) : (_txtmonth));
// A reported 10 gives row 9, shown as "09"; a reported 1 or 33 gives an empty day. Empty parts
// still keep their slashes, for example "1391//09".
_txtday = ((_selectday-1==0) ? ("") : ((_selectday-1==31+1) ? ("") : (BA.NumberToString(_selectday-1))));
_txtday = ((_txtday.equals(BA.NumberToString(0))) ? ("00") : ((_txtday.length()==1) ? ("0"+_txtday) : (_txtday)));
// CallSubDelayed2 queues a call to BackDateExit on the target activity with the date string
// instead of calling it at once.
if (_actnamemain.equals("login")) { 
__c.CallSubDelayed2(ba,(Object)(_actlogin.getObject()),"BackDateExit",(Object)(_txtyear+"/"+_txtmonth+"/"+_txtday));
 }else 
{ if (_actnamemain.equals("profile")) { 
__c.CallSubDelayed2(ba,(Object)(_actprofile.getObject()),"BackDateExit",(Object)(_txtyear+"/"+_txtmonth+"/"+_txtday));
 }};
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
/**
 * Paints pn with a right-to-left gradient from color1 to color2; radii holds eight values, an x
 * and a y radius for each corner.
 */
public void setPanelRadii(View pn ,int color1 , int color2, float[] radii) {
    GradientDrawable shape = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT,new int[] {color1, color2});
    shape.setCornerRadii(radii);
    // setBackground exists from API level 16, so older devices take the setBackgroundDrawable
    // branch.
    if (android.os.Build.VERSION.SDK_INT >=16) {
        pn.setBackground(shape);
    }
    else {
        pn.setBackgroundDrawable(shape);
    }
}
}
