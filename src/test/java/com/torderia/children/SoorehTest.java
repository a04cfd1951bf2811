/*
 * Robolectric tests for a lesson's sessions screen, driven the way a user reaches it: optionally
 * sign in, launch main, wait for the home list, then tap a lesson title, or start actsooreh
 * directly with its extras. Every wait goes through until, which polls Host until a condition
 * holds, so replies from the fake server arriving on other threads are in place before any
 * assertion. The tests then read the screen's joined texts, the top dialog, the video overlay and
 * the stream player. Host.server.failNext makes a chosen request fail.
 */
package com.torderia.children;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.SeekBar;
import androidx.recyclerview.widget.RecyclerView;
import cn.jzvd.JZVideoPlayerManager;
import java.io.File;
import java.io.IOException;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** A lesson's sessions (actsooreh), reached from the home screen's lesson path. */
@RunWith(RobolectricTestRunner.class)
public class SoorehTest {
    /**
     * Prefix of every media URL the fake server hands out; the played and tagged URLs are compared
     * against it.
     */
    private static final String FILES = "http://127.0.0.1:18931/files/";
    /**
     * The prompts for a guest and for a user not enrolled in the course, matched in more than one
     * test.
     */
    private static final String LOGIN = "اول وارد حساب کاربریت شو.", BUY = "شما توی این دوره ثبت‌نام نکردی.";

    @Before
    public void setUp() {
        // Runs before each test, so every test begins from Host.newProcess rather than from what
        // the previous test left.
        Host.newProcess();
    }

    // ---- the journey: home (signed in or not), then a lesson tapped on the path ----
    private static void home(String user, String password) throws Exception {
        // A null user means a guest; signing in comes before the launch so the home screen is
        // built for that user.
        if (user != null)
            Host.signIn(user, password);
        Host.launch(main.class, 7000);
        // list returns null until a RecyclerView exists in the window, so the condition also keeps
        // the scroll below from dereferencing null.
        until(() -> Host.top() instanceof actmain && list(Host.top().getWindow().getDecorView()) != null && !loading());
        list(Host.top().getWindow().getDecorView()).scrollToPosition(0); // the user scrolls to the first lessons
        Host.run(300);
    }

    /**
     * The assertion fails the test here if the wait ended without actsooreh on top, instead of on
     * a later field access.
     */
    private static actsooreh lesson(String title) {
        tap(title);
        until(() -> Host.top() instanceof actsooreh && !loading());
        assertTrue(Host.top() instanceof actsooreh);
        return actsooreh.mostCurrent;
    }

    /** actsooreh for a lesson that the home screen does not open for this user, started as home starts it. */
    private static actsooreh open(String title, int id) {
        // Carries the same title and eduGraph_id extras the screen reads when home starts it.
        Host.launch(new Intent(Host.app(), actsooreh.class).putExtra("title", title).putExtra("eduGraph_id", id), 1000);
        until(() -> !loading());
        return actsooreh.mostCurrent;
    }

    /** Lets the phone run until the condition holds (the network replies come on real threads). */
    private static void until(java.util.function.BooleanSupplier done) {
        // Gives up after 20 seconds, then runs 300 ms more so work posted once the condition holds
        // also finishes.
        Host.until(done, 20000);
        Host.run(300);
    }

    /**
     * Only a progress dialog counts, so waiting for !loading() also ends when an error AlertDialog
     * replaces it.
     */
    private static boolean loading() {
        return Host.dialog() instanceof android.app.ProgressDialog;
    }

    /**
     * Depth-first search that returns the first RecyclerView in child order, or null when the tree
     * has none.
     */
    private static RecyclerView list(View v) {
        if (v instanceof RecyclerView)
            return (RecyclerView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            RecyclerView r = list(((ViewGroup) v).getChildAt(i));
            if (r != null)
                return r;
        }
        return null;
    }

    private static void tap(String text) {
        View v = Host.find(text);
        // The found view is often a label inside a clickable panel, so the click goes to the
        // nearest ancestor that has a listener.
        while (!v.hasOnClickListeners())
            v = (View) v.getParent();
        v.performClick();
        Host.run(1000);
    }

    private static void click(View v, int ms) {
        v.performClick();
        Host.run(ms);
    }

    private static View celebration() {
        // The celebration item is the last child of the first child of the list's footer panel;
        // its tag holds the video URL, "notLogin" or "notBuy".
        ViewGroup f = (ViewGroup) ((ViewGroup) actsooreh.mostCurrent._lv.getFooterPanel().getObject()).getChildAt(0);
        return f.getChildAt(f.getChildCount() - 1);
    }

    private static String shown() {
        // Joining all visible texts with "|" lets an assertion check their order, for example
        // title, then cells, then the audio item.
        return String.join("|", Host.texts());
    }

    private static String playingUrl() {
        // String.valueOf turns a null URL into "null", so the equality assertion fails instead of
        // throwing.
        return String.valueOf(JZVideoPlayerManager.getCurrentJzvd().getCurrentUrl());
    }

    // ---- J1 ----
    @Test
    public void sessionsSplitByTypeIntoGridAudioAndCelebration() throws Exception {
        home("09120000001", "123456");
        actsooreh s = lesson("حمد");
        String t = shown();
        assertTrue(t, t.contains("حمد|۱|۲|۳|۴|۵|1|تلاوت سوره حمد")); // video + four type-1 cells, then the audio item
        assertFalse(t.contains("۶"));
        // Five cells show (the video plus four), but the count is 6 because the grid is padded to
        // whole rows.
        assertEquals(6, actsooreh._intlistdata); // padded to whole rows
        assertEquals(starter._colordarkgreen, Host.find("۲").getCurrentTextColor()); // open
        assertEquals(starter._colorlightgreen, Host.find("۴").getCurrentTextColor()); // not yet open
        assertEquals(FILES + "video/celebration.mp4", celebration().getTag());
        // FLAG_SECURE on the window keeps its content out of screenshots and recordings.
        assertNotEquals(0, s.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Test
    public void serverErrorOffersRetryOrExit() throws Exception {
        home("09120000001", "123456");
        // The first load fails, so the error dialog offers back and retry; the positive button
        // retries and the list then loads.
        Host.server.failNext("GetEducationSession");
        lesson("حمد");
        assertTrue(shown().contains("خطا در برقراری ارتباط با سرور!|بازگشت|تلاش مجدد"));
        click(((AlertDialog) Host.dialog()).getButton(AlertDialog.BUTTON_POSITIVE), 200);
        until(() -> !loading());
        assertNull(Host.dialog());
        assertTrue(shown().contains("۵|1|تلاوت سوره حمد"));
        Host.back();
        Host.run(500);
        // Fails again on another lesson, where the neutral button leaves for the home screen.
        Host.server.failNext("GetEducationSession");
        lesson("توحید");
        click(((AlertDialog) Host.dialog()).getButton(AlertDialog.BUTTON_NEUTRAL), 1000);
        assertTrue(Host.top() instanceof actmain);
    }

    // ---- J2, J4, J6, J7 ----
    @Test
    public void gridTapPlaysVideoOrTellsWhyNot() throws Exception {
        home("09120000001", "123456");
        actsooreh s = lesson("حمد");
        // Cell ۱ is type 19, a video: it opens the overlay straight into full screen.
        tap("۱"); // type 19
        assertTrue(s._pnlvideo.getVisible());
        assertEquals(FILES + "video/lesson.mp4", playingUrl());
        assertTrue(s._video.checkFullScreen());
        Host.back(); // full screen -> small
        assertTrue(s._pnlvideo.getVisible());
        assertFalse(s._video.checkFullScreen());
        Host.back(); // small -> closed
        Host.run(500);
        assertFalse(s._pnlvideo.getVisible());
        assertNull(JZVideoPlayerManager.getCurrentJzvd());
        // Cell ۴ is not open yet, so its message shows the date it opens, written in Persian
        // digits.
        tap("۴"); // too early
        assertTrue(shown(), shown().matches("(?s).*الان زوده!\\|این جلسه در تاریخ\n« [۰-۹/]+ »\nفعال میشه\\|فهمیدم.*"));
        tap("فهمیدم");
        assertFalse(s._pnlbackmsg.getVisible());
        tap("۵"); // restricted
        assertTrue(shown().contains("توجه!|ابتدا جلسه‌های قبلی را ببینید.|فهمیدم"));
        Host.back(); // Back closes the message first, then the screen
        assertFalse(s._pnlbackmsg.getVisible());
        Host.back();
        assertTrue(Host.top() instanceof actmain);
    }

    @Test
    public void typeOneSessionOpensAyashowAndBecomesLastViewed() throws Exception {
        home("09120000001", "123456");
        lesson("حمد");
        // A type-1 cell opens actayashow and records the last lesson in a file; home's last-viewed
        // entry reopens it with pageType actMain.
        tap("۲");
        assertTrue(Host.top() instanceof actayashow);
        android.os.Bundle x = Host.top().getIntent().getExtras();
        assertEquals("بازی با کلمه‌ها|حمد|11|1103|actSooreh", x.get("title") + "|" + x.get("subTitle") + "|" + x.get("eduGraph_id") + "|" + x.get("session_id") + "|" + x.get("pageType"));
        assertTrue(new File(Host.app().getFilesDir(), "last-lesson").exists());
        Host.back();
        Host.back();
        assertTrue(Host.top() instanceof actmain);
        tap("آخرین مشاهده");
        x = Host.top().getIntent().getExtras();
        assertEquals("بازی با کلمه‌ها|حمد|11|1103|actMain", x.get("title") + "|" + x.get("subTitle") + "|" + x.get("eduGraph_id") + "|" + x.get("session_id") + "|" + x.get("pageType"));
    }

    @Test
    public void guestIsAskedToLogInAndTheScreenReloadsOnReturn() throws Exception {
        home(null, null);
        // The guest cannot open this lesson from home, so the screen is started directly with id
        // 12.
        actsooreh s = open("توحید", 12);
        assertEquals("notLogin", celebration().getTag());
        click(celebration(), 1000);
        assertTrue(shown().contains(LOGIN + "|وارد شو|نمی‌خوام"));
        tap("نمی‌خوام");
        assertFalse(s._pnlbackmsg.getVisible());
        tap("۱");
        assertTrue(shown().contains(LOGIN + "|وارد شو"));
        tap("وارد شو");
        assertTrue(Host.top() instanceof actlogin);
        // Coming back from login rebuilds the same instance, which _loginstatus "5" shows.
        Host.back();
        Host.run(2000);
        assertSame(s, Host.top());
        assertEquals("5", starter._loginstatus); // the page was built again
        assertTrue(shown().contains("توحید|۱|۲|1"));
    }

    @Test
    public void notBoughtIsOfferedTheCourse() throws Exception {
        home("09120000002", "654321");
        open("توحید", 12);
        assertEquals("notBuy", celebration().getTag());
        tap("۲");
        assertTrue(shown().contains(BUY + "|ثبت‌نام کن|نمی‌خوام"));
        // Registering sets actmain._isbuy and moves to the course intro.
        tap("ثبت‌نام کن");
        assertTrue(actmain._isbuy);
        assertTrue(Host.top() instanceof actintro);
    }

    // ---- J3, J8 ----
    @Test
    public void celebrationOpenRestrictedOrNotYet() throws Exception {
        home("09120000001", "123456");
        actsooreh s = lesson("حمد");
        click(celebration(), 1000);
        assertTrue(s._pnlvideo.getVisible());
        assertEquals(FILES + "video/celebration.mp4", playingUrl());
        // Simulates the player reaching the end; the overlay has to close by itself.
        JZVideoPlayerManager.getCurrentJzvd().onAutoCompletion(); // the media engine reports the end
        Host.run(500);
        assertFalse(s._pnlvideo.getVisible()); // the overlay closes itself
        Host.back();
        lesson("توحید");
        click(celebration(), 1000);
        assertTrue(shown().contains("توجه!|جشن پس از دیدن همهٔ جلسه‌ها باز می‌شود.\nمسابقهٔ سوره را کامل کنید.|فهمیدم"));
        Host.back();
        Host.back();
        lesson("کوثر");
        click(celebration(), 1000);
        assertTrue(shown().contains("الان زوده!|وقت جشن هنوز نرسیده.|فهمیدم"));
    }

    // ---- J5, J7 ----
    @Test
    public void audioPlaysPausesSeeksEndsAndFails() throws Exception {
        // The track lasts 10000 ms and takes 500 ms to prepare; the create listener keeps every
        // player so the last one's state can be checked.
        DataSource audio = DataSource.toDataSource(FILES + "audio/recitation.wav");
        ShadowMediaPlayer.addMediaInfo(audio, new ShadowMediaPlayer.MediaInfo(10000, 500));
        java.util.List<ShadowMediaPlayer> players = new java.util.ArrayList<>();
        ShadowMediaPlayer.setCreateListener((mp, shadow) -> players.add(shadow));
        home("09120000001", "123456");
        actsooreh s = lesson("حمد");
        View play = s._imgplay.getObject();
        click(play, 100);
        assertTrue(shown().contains("در حال آماده سازی پخش..."));
        // 3000 ms minus the 500 ms preparation leaves about 2500 ms of play, about 25% of 10 s,
        // which is why the bar must read 20 to 35.
        Host.run(3000); // ready after 0.5 s, then the 1 s timer moves the bar
        assertNull(Host.dialog());
        assertTrue(actsooreh._isplay && s._mpstream.IsPlaying());
        assertFalse(shown().contains("تلاوت سوره حمد")); // the bar replaces the subtitle
        SeekBar bar = s._seekbar.getObject();
        assertTrue(bar.isShown() && bar.getProgress() >= 20 && bar.getProgress() <= 35);
        click(play, 2000); // pause
        assertFalse(s._mpstream.IsPlaying());
        // Dragging to 80% of 10000 ms seeks to 8000 ms.
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 80, true); // the user drags to 80 %
        Host.run(100);
        assertEquals(8000, s._mpstream.getPosition());
        // Resuming at 8000 ms for 3000 ms runs past the end, so the bar resets to 0 and the
        // subtitle comes back.
        click(play, 3000); // play on to the end
        assertFalse(actsooreh._isplay);
        assertEquals(0, bar.getProgress());
        assertTrue(shown().contains("تلاوت سوره حمد"));
        click(play, 1000); // playing again, then the lesson's session opens: pausing stops the sound
        // Opening a session while audio plays must leave the player stopped, not just paused.
        tap("۳");
        assertFalse(actsooreh._isplay);
        assertEquals(ShadowMediaPlayer.State.STOPPED, players.get(players.size() - 1).getState());
        Host.back();
        // The next prepare throws, so no progress dialog remains, the server error text shows and
        // _isplay stays false.
        ShadowMediaPlayer.addException(audio, new IOException("not found"));
        click(play, 300);
        assertNull(Host.dialog());
        assertTrue(shown().contains("خطا در دریافت اطلاعات از سرور!"));
        assertFalse(actsooreh._isplay);
    }
}
