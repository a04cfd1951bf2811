/*
 * Exposes a PagerBullet view to B4A code. _initialize creates the view and hooks page-change
 * callbacks that raise B4A events. The view is placed either by Initialize plus AddToParent, or by
 * the designer, which puts the pager where a placeholder panel sat. Position and size are read and
 * written through BALayout layout params, and the remaining methods pass indicator colours, the
 * current page, an offset and a transition code to the pager. The integer constants are codes for
 * setTransition.
 */
package com.dortenex.pagerbullet;

import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import com.robohorse.pagerbullet.PagerBullet;

@BA.Version(2.0f)
@BA.Author("Example Author")
@BA.ShortName("PagerBullet")
@BA.ActivityObject
public class PagerBulletWrapper extends ViewWrapper<PagerBullet> implements Common.DesignerCustomView {

    private PagerBullet pager;
    private BA ba;
    /**
     * Lowercased event prefix that the callbacks turn into sub names such as pager1_onpagechanged.
     */
    String eventName;

    public static final int DEFAULT = 0;
    public static final int FRONT_TO_BACK = 1;
    public static final int BACK_TO_FRONT = 2;
    public static final int CUBE_DOWN = 3;
    public static final int CUBE_OUT = 4;
    public static final int DEPTH_PAGE = 5;
    public static final int FLIP_HORIZONTAL = 6;
    public static final int FLIP_VERTICAL = 7;
    public static final int PARALLAX_PAGE = 8;
    public static final int ROTATE_DOWN = 9;
    public static final int ROTATE_UP = 10;
    public static final int STACK = 11;
    public static final int TABLET = 12;
    public static final int ZOOM_IN = 13;
    public static final int ZOOM_OUT = 14;
    public static final int ZOOM_OUT_SIDE = 15;
    public static final int ACCORDION = 16;

    /**
     * Builds the view first so that pager exists before the adapter is attached.
     */
    public void Initialize(BA ba, PagerBulletAdapter adapter, String eventName) {
        _initialize(ba, null, eventName);

        pager.setAdapter(adapter);
    }


    @BA.Hide
    @Override
    public void _initialize(BA ba, Object prop, String eventName) {
        // Example: an event name of Pager1 becomes pager1, so switching to page 2 raises
        // pager1_onpagechanged with 2 as its argument.
        this.eventName = eventName.toLowerCase(BA.cul);
        this.ba = ba;
        pager = new PagerBullet(ba.context);
        // setObject makes pager the view that the inherited ViewWrapper methods act on.
        setObject(pager);

        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {


            @Override
            public void onPageSelected(int position) {
                // Each callback first checks subExists, so no event is raised when the B4A code
                // defines no handler for it.
                if (ba.subExists(PagerBulletWrapper.this.eventName.toLowerCase() + "_onpagechanged")) {
                    ba.raiseEventFromDifferentThread(ba.context, null, 0, PagerBulletWrapper.this.eventName.toLowerCase() + "_onpagechanged", true, new Object[]{position});
                }
            }


            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (ba.subExists(PagerBulletWrapper.this.eventName.toLowerCase() + "_onpagescrolled")) {
                    // Raised on each scroll step, passing the page index, the fractional offset
                    // and the offset in pixels.
                    ba.raiseEventFromDifferentThread(ba.context, null, 0, PagerBulletWrapper.this.eventName.toLowerCase() + "_onpagescrolled", true, new Object[]{position, positionOffset, positionOffsetPixels});
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (ba.subExists(PagerBulletWrapper.this.eventName.toLowerCase() + "_onpagescrollstatechanged")) {
                    ba.raiseEventFromDifferentThread(ba.context, null, 0, PagerBulletWrapper.this.eventName.toLowerCase() + "_onpagescrollstatechanged", true, new Object[]{state});
                }
            }

        });

    }


    /**
     * Relies on pager already existing from _initialize. It takes the placeholder panel's parent,
     * left, top, width and height, adds the pager there and then removes the panel, so the pager
     * fills the designer slot.
     */
    @Override
    public void DesignerCreateView(PanelWrapper panelWrapper, LabelWrapper labelWrapper, Map map) {
        AddToParent((ViewGroup) panelWrapper.getObject().getParent(), panelWrapper.getLeft(), panelWrapper.getTop(), panelWrapper.getWidth(), panelWrapper.getHeight());
        panelWrapper.RemoveView();
    }


    /**
     * Wraps the pixel bounds in BALayout params, which the property setters and getters below cast
     * back to.
     */
    @BA.Hide
    public void AddToParent(ViewGroup parent, @BA.Pixel int left, @BA.Pixel int top, @BA.Pixel int width, @BA.Pixel int height) {
        parent.addView(pager, new BALayout.LayoutParams(left, top, width, height));
    }


    /**
     * These setters and getters assume pager is already attached to a BALayout, since they cast its
     * layout params and use its parent. Calling them before AddToParent fails.
     */
    public void setLeft(int left) {
        ((BALayout.LayoutParams) pager.getLayoutParams()).left = left;
        // Asks the parent to lay out again so the changed params take effect; without it the new
        // value shows only on a later layout pass.
        pager.getParent().requestLayout();
    }

    public int getLeft() {
        // Returns the stored params value, not a measured size.
        return ((BALayout.LayoutParams) pager.getLayoutParams()).left;
    }


    public void setTop(int top) {
        ((BALayout.LayoutParams) pager.getLayoutParams()).top = top;
        pager.getParent().requestLayout();
    }

    public int getTop() {
        return ((BALayout.LayoutParams) pager.getLayoutParams()).top;
    }


    public void setWidth(int width) {
        ((BALayout.LayoutParams) pager.getLayoutParams()).width = width;
        pager.getParent().requestLayout();
    }

    public int getWidth() {
        return ((BALayout.LayoutParams) pager.getLayoutParams()).width;
    }


    public void setHeight(int height) {
        ((BALayout.LayoutParams) pager.getLayoutParams()).height = height;
        pager.getParent().requestLayout();
    }

    public int getHeight() {
        return ((BALayout.LayoutParams) pager.getLayoutParams()).height;
    }


    public void setDotsColor(int activeColor, int normalColor) {
        pager.setIndicatorTintColorScheme(activeColor, normalColor);
    }


    public void setCurrentItem(int position) {
        pager.setCurrentItem(position);
    }

    /**
     * Does the same as setCurrentItem, offered as a method call.
     */
    public void GotoPage(int position) {
        pager.setCurrentItem(position);
    }

    public void setTextSeparatorOffset(int offset) {
        pager.setTextSeparatorOffset(offset);
    }

    public void setTransition(int transition) {
        // The value is passed on unchecked; the constants DEFAULT (0) through ACCORDION (16) above
        // are the codes named for it.
        pager.setTransition(transition);
    }


}
