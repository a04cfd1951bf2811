/*
 * Calls several view libraries the way a B4A activity module would. setUp builds a bare activity
 * and gives it a process BA and an activity BA linked to each other. The process BA has Module's
 * subs loaded, so events the libraries raise by prefix land in Module.events. Each test builds
 * views through the wrappers and lets Host.run advance the looper so animations and layout finish.
 * It then checks view properties and the recorded events.
 */
package com.torderia.children;

import static org.junit.Assert.*;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

import com.dortenex.pagerbullet.PagerBulletAdapter;
import com.dortenex.pagerbullet.PagerBulletWrapper;

import ir.PN.SmallBang.PNSmallBang;
import ir.brarero.animation.SAnimation;
import wir.hitex.recycler.HiRelativeLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The first commit's libraries no screen uses, called as a B4A activity module calls them. */
@RunWith(RobolectricTestRunner.class)
public class LibrariesTest {
    /** The subs of a small B4A activity module: the events the libraries raise land here. */
    public static class Module {
        /**
         * Static because the subs are called without an instance; setUp clears it so each test
         * sees only its own events.
         */
        static final List<String> events = new ArrayList<>();

        /**
         * Reached through the prefix "Pager" given at Initialize; the pager test expects exactly
         * one entry after GotoPage(2), so only the final page is reported.
         */
        public static void _pager_onpagechanged(int position) {
            events.add("page " + position);
        }

        /**
         * tag is StartAnimation's second argument, which is why the SmallBang test expects "start
         * like".
         */
        public static void _bang_onanimationstart(Object tag) {
            events.add("start " + tag);
        }

        public static void _bang_onanimationend(Object tag) {
            events.add("end " + tag);
        }
    }

    /**
     * The activity BA; its vg is the BALayout set as content view, the parent every test adds to.
     */
    BA ba;
    ActivityWrapper activity;

    /** An activity with its process and activity BAs, the way the generated activity code makes them. */
    @Before
    public void setUp() {
        // Resets the app's statics and starts a fresh backend before the activity exists.
        Host.newProcess();
        Module.events.clear();
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        // The process BA gets the application context and no layout or parent; loadHtSubs
        // registers Module's methods so raised events can find their sub.
        BA processBA = new BA(a.getApplicationContext(), null, null, "com.torderia.children", Module.class.getName());
        processBA.loadHtSubs(Module.class);
        BALayout layout = new BALayout(a);
        a.setContentView(layout);
        // The activity BA holds the layout and points to processBA as its parent.
        ba = new BA(a, layout, processBA, "com.torderia.children", Module.class.getName());
        // Links the shared process state back to this activity BA, mirroring the generated
        // activity code.
        processBA.sharedProcessBA.activityBA = new WeakReference<>(ba);
        // Marks the activity as running before any library raises an event.
        processBA.setActivityPaused(false);
        activity = new ActivityWrapper(ba, "activity");
        Host.run(100);
    }

    /**
     * size 0 builds the panel without adding it, so it can become a pager page or be handed to
     * another parent; a positive size adds it to the activity at left, top as a square.
     */
    private View panel(int color, int left, int top, int size) {
        PanelWrapper p = new PanelWrapper();
        p.Initialize(ba, "");
        p.setColor(color);
        if (size > 0)
            activity.AddView(p.getObject(), left, top, size, size);
        return p.getObject();
    }

    /**
     * Returns the last selected bullet's index, or -1 when none is selected.
     */
    private static int selectedBullet(LinearLayout bullets) {
        int sel = -1;
        for (int i = 0; i < bullets.getChildCount(); i++)
            if (bullets.getChildAt(i).isSelected()) sel = i;
        return sel;
    }

    @Test
    public void pagerBulletPagesBulletsTransitionAndPageEvent() {
        PagerBulletAdapter adapter = new PagerBulletAdapter();
        adapter.Initialize(ba);
        PagerBulletWrapper pager = new PagerBulletWrapper();
        pager.Initialize(ba, adapter, "Pager");
        pager.AddToParent(ba.vg, 0, 0, 400, 600);
        for (int c : new int[]{Color.RED, Color.GREEN, Color.BLUE})
            adapter.AddPage(panel(c, 0, 0, 0));
        pager.setTransition(PagerBulletWrapper.ZOOM_OUT);
        Host.run(200);
        ViewPager vp = pager.getObject().getViewPager();
        // The bullet row is the pager container's second child.
        LinearLayout bullets = (LinearLayout) pager.getObject().getChildAt(1);
        assertEquals(3, bullets.getChildCount());
        assertEquals(0, selectedBullet(bullets));

        pager.GotoPage(2);
        Host.run(1000);
        assertEquals(2, vp.getCurrentItem());
        assertEquals(2, selectedBullet(bullets));
        assertEquals(List.of("page 2"), Module.events);
        View left = (View) adapter.GetPageObject(1);
        // With ZOOM_OUT, a neighbour of the shown page is scaled to about 0.85 while the shown
        // page stays at 1.
        assertEquals("the page beside the shown one is zoomed out", 0.85f, left.getScaleX(), 0.01f);
        assertEquals(1f, ((View) adapter.GetPageObject(2)).getScaleX(), 0.01f);

        // pages added and deleted after the pager was laid out
        View fourth = panel(Color.BLACK, 0, 0, 0);
        adapter.AddPage(fourth);
        Host.run(200);
        // Adding a fourth page adds a bullet without moving the selection off index 2.
        assertEquals(4, bullets.getChildCount());
        assertEquals(2, selectedBullet(bullets));
        adapter.DeletePage(0);
        Host.run(200);
        assertEquals(3, bullets.getChildCount());
        // Deleting page 0 shifts later pages down one, so the fourth page is now index 2 and still
        // a child of the ViewPager.
        assertSame(fourth, adapter.GetPageObject(2));
        assertSame(vp, fourth.getParent());
    }

    @Test
    public void smallBangBurstsPopsTheViewAndRaisesStartAndEnd() {
        View heart = panel(Color.RED, 100, 100, 80);
        Host.run(100);
        PNSmallBang bang = new PNSmallBang();
        bang.Initialize(ba, "Bang");
        bang.SetDuration(400);
        bang.SetDotNumber(8);
        bang.SetRadiusRange(60);
        bang.SetColors(new int[]{Color.YELLOW, Color.MAGENTA});
        bang.StartAnimation(heart, "like");
        // The start event is raised synchronously inside StartAnimation, and the view is already
        // at half scale.
        assertEquals(List.of("start like"), Module.events);
        assertEquals("the view pops from half size", 0.5f, heart.getScaleX(), 0f);
        // 600 ms covers the 400 ms duration set above, so the end event and full scale are in
        // place.
        Host.run(600);
        assertEquals(List.of("start like", "end like"), Module.events);
        assertEquals(1f, heart.getScaleX(), 0f);
    }

    @Test
    public void sAnimationLeavesEachViewInItsEndState() {
        View fade = panel(Color.RED, 0, 0, 50), slide = panel(Color.GREEN, 100, 0, 50), turn = panel(Color.BLUE, 200, 0, 50),
                grow = panel(Color.BLACK, 0, 100, 50), move = panel(Color.CYAN, 0, 200, 50), target = panel(Color.GRAY, 300, 300, 100);
        // Hidden first, so ScaleIn must make it visible again.
        grow.setVisibility(View.INVISIBLE);
        Host.run(100);
        SAnimation anim = new SAnimation();
        anim.FadeOut(fade, SAnimation.DURATION_DEFAULT);
        anim.SlideOut(slide, SAnimation.DURATION_SHORT, SAnimation.DIRECTION_RIGHT);
        anim.Rotation(turn, SAnimation.DURATION_LONG, SAnimation.ROTATION_PIVOT_TOP_LEFT, 90);
        anim.ScaleIn(grow, SAnimation.DURATION_DEFAULT);
        anim.Transfer(move, target, SAnimation.DURATION_DEFAULT);
        Host.run(1000);
        assertEquals(View.INVISIBLE, fade.getVisibility());
        assertEquals(0f, fade.getAlpha(), 0f);
        assertEquals(View.INVISIBLE, slide.getVisibility());
        // Sliding right ends with the view moved by the parent's width minus its left of 100.
        assertEquals(ba.vg.getWidth() - 100, slide.getTranslationX(), 0.5f);
        assertEquals(90f, turn.getRotation(), 0f);
        assertEquals(0f, turn.getPivotX(), 0f);
        assertEquals(View.VISIBLE, grow.getVisibility());
        assertEquals(1f, grow.getScaleX(), 0f);
        assertEquals(View.INVISIBLE, move.getVisibility());
        // Transfer scales move to the target's size, 100 / 50 = 2, and moves its centre onto the
        // target's: x 350 − 25 = 325, y 350 − 225 = 125.
        assertEquals(2f, move.getScaleX(), 0.01f);
        assertEquals(325f, move.getTranslationX(), 0.5f);
        assertEquals(125f, move.getTranslationY(), 0.5f);
    }

    @Test
    public void relativeLayoutAddView3PlacesTheViewAtItsLeftAndTop() {
        HiRelativeLayout rl = new HiRelativeLayout();
        rl.Initialize(ba, "rl");
        activity.AddView(rl.getObject(), 0, 0, 400, 400);
        ConcreteViewWrapper v = new ConcreteViewWrapper();
        v.setObject(panel(Color.RED, 0, 0, 0));
        // AddView3 takes left, top, width and height, checked one by one after layout: 30, 40,
        // 100, 50.
        rl.AddView3(v, 30, 40, 100, 50);
        Host.run(100);
        assertEquals(30, v.getObject().getLeft());
        assertEquals(40, v.getObject().getTop());
        assertEquals(100, v.getObject().getWidth());
        assertEquals(50, v.getObject().getHeight());
    }
}
