/*
 * Checks the home screen from launch for three kinds of user (a guest, a signed-in user without
 * the course, and the course owner): the lesson path and its icons, the footer, header, drawer and
 * share, and where each tap leads. Each test starts a new process, may sign in through
 * Host.signIn, launches main and waits until actmain has course data and no dialog is open. Taps
 * here call performClick on the nearest view with a click listener instead of dispatching touches.
 * Lesson rows are found by their title inside actmain's list and then read by child index. Server
 * behaviour comes from Host.server: failNext, markPaid and lastOtp.
 */
package com.torderia.children;

import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The home screen (actmain): the course data, the lesson path and its taps, footer, header, drawer, share. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * OWNER is enrolled in the course and NO_COURSE is signed in without it; the tests pair them
     * with the passwords 123456 and 654321.
     */
    static final String OWNER = "09120000001", NO_COURSE = "09120000002";

    @Before
    public void setUp() {
        // Every test starts from a new process, so a sign-in or flag left by an earlier test does
        // not carry over.
        Host.newProcess();
    }

    // ---- A1, A2, A3, A5, A9: what each kind of user sees ----

    @Test
    public void guestSeesCourseWithFreeLessonCurrentAndGuestFooter() throws Exception {
        home(null, null);
        assertTrue(Host.texts().containsAll(List.of("دوره آیه‌ها ستاره‌ها", "معرفی دوره", "راهنمای والدین", "گالری")));
        // assertSame compares the very Bitmap objects, which ties each row to one of actmain's
        // three lesson-state bitmaps.
        assertSame(actmain.mostCurrent._bmplessonnow.getObject(), icon("حمد"));
        assertSame(actmain.mostCurrent._bmplessonnotactive.getObject(), icon("توحید"));
        // The first lesson's row sits further right than the second's, so the path is not a
        // straight column.
        assertTrue(((View) lesson("حمد").getParent()).getLeft() > ((View) lesson("توحید").getParent()).getLeft());
        // Child 5 is the row's date, which stays hidden for a guest.
        assertNotEquals(View.VISIBLE, rowChild("توحید", 5).getVisibility());
        assertFalse(actmain.mostCurrent._imgnotif.getVisible());
        assertFalse(actmain.mostCurrent._cardbackprofile.getVisible());
    }

    @Test
    public void ownerSeesPathScrolledToCurrentBadgeAvatarAndOwnerFooter() throws Exception {
        home(OWNER, "123456");
        assertTrue(Host.texts().containsAll(List.of("آخرین مشاهده", "دانلودها", "گالری")));
        assertSame(actmain.mostCurrent._bmplessonactive.getObject(), icon("کوثر"));
        assertSame(actmain.mostCurrent._bmplessonnow.getObject(), icon("عصر"));
        assertSame(actmain.mostCurrent._bmplessonnotactive.getObject(), icon("فلق"));
        TextView date = (TextView) rowChild("فلق", 5);
        // For the owner, a lesson after the current one shows its date with Persian digits.
        assertTrue(date.getVisibility() == View.VISIBLE && date.getText().toString().startsWith("۱۴۶۹/"));
        // The notification count reads three and shows together with its icon.
        assertEquals("۳", actmain.mostCurrent._lblnotecount.getText());
        assertTrue(actmain.mostCurrent._lblnotecount.getVisible() && actmain.mostCurrent._imgnotif.getVisible());
        assertTrue(actmain.mostCurrent._cardbackprofile.getVisible());
    }

    @Test
    public void serverErrorOffersExitThenRetryLoads() throws Exception {
        Host.server.failNext("GetActiveChildrenEducations");
        Host.launch(main.class, 0);
        Host.until(() -> Host.texts().contains("خطا در برقراری ارتباط با سرور!"), 20000);
        ((AlertDialog) Host.dialog()).getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        Host.run(1000);
        assertNull(Host.top());
        // failNext covers only one call, so this second launch fails again and the positive
        // button's retry then succeeds and loads the six lessons.
        Host.server.failNext("GetActiveChildrenEducations");
        Host.launch(main.class, 0);
        Host.until(() -> Host.texts().contains("خطا در برقراری ارتباط با سرور!"), 20000);
        ((AlertDialog) Host.dialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.until(() -> Host.texts().contains("دوره آیه‌ها ستاره‌ها"), 5000);
        assertEquals(6, actmain.mostCurrent._listdata.getSize());
    }

    @Test
    public void buyAndComeBackToastsFailureThenSuccess() throws Exception {
        home(NO_COURSE, "654321");
        tap(lesson("توحید"));
        assertTrue(Host.texts().contains("شما توی این دوره ثبت‌نام نکردی."));
        tap("ثبت‌نام کن");
        assertTrue(Host.top() instanceof actintro);
        back();
        // Returning from actintro without paying shows the failure message.
        Host.until(() -> Host.texts().contains("ثبت‌نام موفقیت آمیز نبود!"), 5000);
        // The wait lets the failure message clear before the second attempt.
        Host.run(3000);
        tap(lesson("توحید"));
        tap("ثبت‌نام کن");
        // The server marks the user as paid before the return, so the reload after back shows
        // success and the owner footer.
        Host.server.markPaid(NO_COURSE);
        back();
        Host.until(() -> Host.texts().containsAll(List.of("ثبت‌نام با موفقیت انجام شد.", "آخرین مشاهده", "دانلودها")), 5000);
    }

    @Test
    public void signInFromHomeReloadsAndToastsLogin() throws Exception {
        home(null, null);
        tap(actmain.mostCurrent._imgprofile.getObject());
        Host.until(() -> Host.top() instanceof actlogin && actlogin.mostCurrent._etnumber.IsInitialized(), 5000);
        actlogin.mostCurrent._etnumber.setText(OWNER);
        tap("ادامه");
        // The code typed in is the one-time code the server last issued for this number.
        actlogin.mostCurrent._etcode.setText(Host.server.lastOtp(OWNER));
        tap("ورود");
        Host.until(() -> Host.top() instanceof actmain && Host.texts().contains("ورود با موفقیت انجام شد."), 8000);
        // After sign-in actmain reloads as the owner: the footer changes and the notification
        // count of three appears.
        assertTrue(Host.texts().containsAll(List.of("آخرین مشاهده", "۳")));
    }

    // ---- A4 ----

    @Test
    public void backClosesDrawerThenMessageThenNeedsSecondQuickPress() throws Exception {
        home(null, null);
        tap(menuIcon());
        // The drawer moves only while it is drawn, so it must be drawn through slide() before its
        // open state can be checked.
        slide();
        assertTrue(actmain.mostCurrent._navi.IsDrawerOpen2(actmain.mostCurrent._navi.GRAVITY_RIGHT));
        back();
        // The first back closes the drawer, which again needs drawing to finish.
        slide();
        assertFalse(actmain.mostCurrent._navi.IsDrawerOpen2(actmain.mostCurrent._navi.GRAVITY_RIGHT));
        tap(lesson("توحید"));
        back();
        // A back with the lesson message panel open only hides the panel.
        assertFalse(actmain.mostCurrent._pnlbackmsg.getVisible());
        press();
        assertTrue(Host.texts().contains("برای خروج، کلید بازگشت را مجدداً فشار دهید."));
        // 1800 ms of real time pass, longer than the double-press window, so the next press counts
        // as a first press again and the app stays open.
        Thread.sleep(1800);
        press();
        assertTrue(Host.top() instanceof actmain);
        // This press follows the previous one at once, so the app exits and no activity is left.
        press();
        assertNull(Host.top());
    }

    // ---- A6, A7: a lesson tap for each kind of user ----

    @Test
    public void guestTapsAskToLogInOrOfferTheFreeLesson() throws Exception {
        home(null, null);
        tap(lesson("توحید"));
        // The locked lesson offers two choices to a guest: sign in or decline.
        assertTrue(Host.texts().containsAll(List.of("نمی‌تونی بری داخل!", "اول وارد حساب کاربریت شو.", "وارد شو", "نمی‌خوام")));
        tap("نمی‌خوام");
        assertFalse(actmain.mostCurrent._pnlbackmsg.getVisible());
        tap(lesson("حمد"));
        assertTrue(Host.texts().containsAll(List.of("شما هنوز وارد نشده‌اید.\nاما محتوای رایگان را می‌توانید مشاهده کنید.", "ورود")));
        tap("مشاهده رایگان");
        // The free lesson opens actsooreh with lesson id 11.
        assertSooreh("حمد", 11);
        back();
        tap(lesson("توحید"));
        tap("وارد شو");
        assertTrue(Host.top() instanceof actlogin);
        // Going to login from a lesson sets starter._loginstatus to "1".
        assertEquals("1", starter._loginstatus);
    }

    @Test
    public void signedInWithoutCourseIsOfferedRegistrationOrTheFreeLesson() throws Exception {
        home(NO_COURSE, "654321");
        tap(lesson("حمد"));
        assertTrue(Host.texts().containsAll(List.of("شما هنوز در دوره ثبت‌نام نکرده‌اید.\nاما محتوای رایگان را می‌توانید مشاهده کنید.", "مشاهده رایگان")));
        tap("ثبت‌نام");
        assertTrue(Host.top() instanceof actintro);
        // Choosing registration opens actintro and sets actmain._isbuy.
        assertTrue(actmain._isbuy);
    }

    @Test
    public void ownerOpensReleasedLessonAndIsToldTooEarlyForLaterOne() throws Exception {
        home(OWNER, "123456");
        tap(lesson("فلق"));
        assertTrue(Host.texts().containsAll(List.of("الان زوده!", "این سوره هنوز وقتش نرسیده.", "فهمیدم")));
        // The too-early panel has only the acknowledge button and no decline button.
        assertFalse(Host.texts().contains("نمی‌خوام"));
        tap("فهمیدم");
        assertFalse(actmain.mostCurrent._pnlbackmsg.getVisible());
        tap(lesson("عصر"));
        // The owner's current lesson opens directly, with id 14.
        assertSooreh("عصر", 14);
    }

    // ---- A8: the footer ----

    @Test
    public void guestFooterOpensIntroGuideAndGallery() throws Exception {
        home(null, null);
        tap("معرفی دوره");
        assertTrue(Host.top() instanceof actintro);
        back();
        tap("راهنمای والدین");
        assertTrue(Host.top() instanceof acthelp && Host.texts().contains("راهنمای والدین"));
        back();
        assertTrue(Host.top() instanceof actmain);
        String data = actmain._strdatamain;
        tap("گالری");
        assertTrue(Host.top() instanceof actgallery);
        // The gallery receives actmain._strdatamain unchanged as its strMainData extra.
        assertEquals(data, Host.top().getIntent().getStringExtra("strMainData"));
    }

    @Test
    public void ownerFooterOpensLastViewedSessionAndDownloads() throws Exception {
        home(OWNER, "123456");
        tap("آخرین مشاهده");
        // Before any session is viewed, "last viewed" only shows a message.
        assertTrue(Host.texts().contains("شما هنوز هیچ آموزشی را مشاهده نکرده‌اید!"));
        tap("دانلودها");
        assertTrue(Host.top() instanceof actdownload && Host.texts().contains("دانلودها"));
        back();
        tap(lesson("عصر"));
        // Rows exist only after the list is laid out, so the test waits before clicking row 1.
        Host.until(() -> actsooreh.mostCurrent._lv.getObject().findViewHolderForAdapterPosition(1) != null, 5000);
        actsooreh.mostCurrent._lv.getObject().findViewHolderForAdapterPosition(1).itemView.performClick();
        Host.run(1500);
        assertTrue(Host.top() instanceof actayashow);
        back();
        back();
        assertTrue(Host.top() instanceof actmain);
        tap("آخرین مشاهده");
        Intent i = Host.top().getIntent();
        assertTrue(Host.top() instanceof actayashow && Host.texts().contains("داستان سوره"));
        // The remembered session reopens actayashow with the lesson title, lesson id 14, session
        // 1402 and actMain as the page type.
        assertEquals("عصر", i.getStringExtra("subTitle"));
        assertEquals(14, i.getIntExtra("eduGraph_id", 0));
        assertEquals(1402, i.getIntExtra("session_id", 0));
        assertEquals("actMain", i.getStringExtra("pageType"));
        back();
        assertTrue(Host.top() instanceof actmain);
    }

    // ---- A10: header (the guest's profile tap and the menu are in the sign-in and Back tests) ----

    @Test
    public void headerOpensNotificationsAndProfile() throws Exception {
        home(OWNER, "123456");
        tap(actmain.mostCurrent._imgnotif.getObject());
        assertTrue(Host.top() instanceof actnotif && Host.texts().contains("اعلان‌ها"));
        back();
        tap(actmain.mostCurrent._imgprofile.getObject());
        assertTrue(Host.top() instanceof actprofile);
    }

    // ---- A11, A12: the drawer and share ----

    @Test
    public void guestDrawerListsFourItemsAndSharesTheBanner() throws Exception {
        home(null, null);
        File stale = new File(starter._shared, "old.jpg");
        // The stale file checks that sharing deletes what was left in the shared folder.
        Files.write(stale.toPath(), new byte[] {1});
        assertEquals(4, drawerRows());
        tapDrawer("معرفی به دوستان");
        Intent chooser = Host.started.get(Host.started.size() - 1);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        // The picture is passed through the FileProvider authority, under the shared path, as
        // bannerinvite.jpg.
        assertEquals("content://com.torderia.children.provider/shared/bannerinvite.jpg", send.getParcelableExtra(Intent.EXTRA_STREAM).toString());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("\n" + Host.server.url() + "/files/landing.html"));
        assertFalse(stale.exists());
        byte[] banner = Host.app().getAssets().open("banner.jpg").readAllBytes();
        // The shared file is the bundled banner.jpg asset copied byte for byte.
        assertArrayEquals(banner, Files.readAllBytes(new File(starter._shared, "bannerinvite.jpg").toPath()));
        tapDrawer("راهنمای والدین");
        assertTrue(Host.top() instanceof acthelp);
        back();
        tapDrawer("ورود به کاربری");
        assertTrue(Host.top() instanceof actlogin);
    }

    @Test
    public void signedInDrawerOpensNotificationsAndLogsOut() throws Exception {
        home(OWNER, "123456");
        // A signed-in user has five drawer rows and a guest has four.
        assertEquals(5, drawerRows());
        tapDrawer("اعلان‌ها");
        assertTrue(Host.top() instanceof actnotif);
        back();
        tapDrawer("معرفی دوره");
        assertTrue(Host.top() instanceof actintro);
        back();
        tapDrawer("خروج از کاربری");
        Host.until(() -> Host.texts().contains("خروج از حساب با موفقیت انجام شد."), 5000);
        // Logging out deletes the access file in the app's files directory.
        assertFalse(new File(Host.app().getFilesDir(), "access").exists());
        assertTrue(Host.texts().containsAll(List.of("معرفی دوره", "راهنمای والدین")));
        assertFalse(actmain.mostCurrent._imgnotif.getVisible());
        // The guest footer, the hidden notification icon, the missing count and the four drawer
        // rows show that the screen was rebuilt as a guest's.
        assertFalse(Host.texts().contains("۳"));
        assertEquals(4, drawerRows());
    }

    // ---- helpers ----

    private static void home(String user, String password) throws Exception {
        if (user != null)
            Host.signIn(user, password);
        Host.launch(main.class, 0);
        // Requiring no dialog keeps an error dialog from counting as a loaded home screen.
        Host.until(() -> Host.top() instanceof actmain && actmain.mostCurrent._listdata.getSize() > 0 && Host.dialog() == null, 25000);
        // The extra 1500 ms lets the path finish laying out and scrolling before rows are read.
        Host.run(1500);
    }


    private static void back() {
        Host.back();
        // 100 ms lets the activity underneath resume before the next step.
        Host.run(100);
    }

    /** Back as a quick key press (the double-press rule reads the real clock). */
    private static void press() {
        // onKeyDown is called directly so the activity's own back handling, including the
        // double-press rule, runs.
        Host.top().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Host.run(0);
    }

    private static void tap(String text) {
        // The search starts at the top activity's decor view, so only that screen's views can
        // match.
        tap(find(Host.top().getWindow().getDecorView(), text));
    }

    private static void tap(View v) {
        // The failure message lists the visible texts, which shows what was on screen when nothing
        // matched.
        assertNotNull("nothing to tap in " + Host.texts(), v);
        // Labels often carry no listener of their own, so the click goes to the nearest ancestor
        // that has one.
        clickable(v).performClick();
        // 1500 ms lets a started activity or panel settle before the caller asserts.
        Host.run(1500);
    }

    /** The view itself or the nearest parent that takes the click. */
    private static View clickable(View v) {
        while (v != null && !v.hasOnClickListeners())
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        return v;
    }

    private static TextView find(View v, String text) {
        // Subtrees that are not visible are skipped, so text on hidden panels can never be tapped.
        if (v.getVisibility() != View.VISIBLE)
            return null;
        // Only an exact text match that some ancestor can click is returned.
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text) && clickable(v) != null)
            return (TextView) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                // The search is depth-first in child order, so the first match found wins.
                TextView t = find(((ViewGroup) v).getChildAt(i), text);
                if (t != null)
                    return t;
            }
        return null;
    }

    private static TextView lesson(String title) {
        // The search is limited to the path list, so a footer label with the same text is not
        // matched.
        TextView t = find(actmain.mostCurrent._lv.getObject(), title);
        assertNotNull(title + " not on the path", t);
        return t;
    }

    /** A lesson's row: [line, lastline, icon, pill, title, date], as actmain builds it. */
    private static View rowChild(String title, int i) {
        // The title's parent is the lesson row, and i indexes that row's children.
        return ((ViewGroup) lesson(title).getParent()).getChildAt(i);
    }

    private static Object icon(String title) {
        // This returns the row icon's Bitmap object, for the identity checks.
        return ((BitmapDrawable) ((ImageView) rowChild(title, 2)).getDrawable()).getBitmap();
    }

    /** The menu icon: the header view added just before the title. */
    private static View menuIcon() {
        ViewGroup content = (ViewGroup) actmain.mostCurrent._lbltitle.getObject().getParent();
        // This depends on the menu icon being added to the same parent directly before the title.
        return content.getChildAt(content.indexOfChild(actmain.mostCurrent._lbltitle.getObject()) - 1);
    }

    /** The display's frames for a while: a drawer slides only as it is drawn (computeScroll). */
    private static void slide() {
        View d = Host.top().getWindow().getDecorView();
        Canvas c = new Canvas(Bitmap.createBitmap(d.getWidth(), d.getHeight(), Bitmap.Config.ARGB_8888));
        // Thirty frames, 20 ms apart, give the drawer 600 ms of drawing to finish moving.
        for (int i = 0; i < 30; i++) {
            d.draw(c);
            Host.run(20);
        }
    }

    private static int drawerRows() {
        // 500 ms lets the drawer's list refresh, since the count is read from its adapter.
        Host.run(500);
        return actmain.mostCurrent._lvdrawer.getObject().getAdapter().getItemCount();
    }

    private static void tapDrawer(String item) {
        tap(menuIcon());
        slide();
        // The item is found inside the drawer list only, after the drawer has opened and moved
        // into place.
        tap(find(actmain.mostCurrent._lvdrawer.getObject(), item));
    }

    private static void assertSooreh(String title, int lessonId) {
        assertTrue(Host.top() instanceof actsooreh);
        assertEquals(title, Host.top().getIntent().getStringExtra("title"));
        // The extra comes back as a boxed Integer, which equals the autoboxed lessonId; a Long
        // stored there would fail the check.
        assertEquals(lessonId, Host.top().getIntent().getExtras().get("eduGraph_id"));
    }
}
