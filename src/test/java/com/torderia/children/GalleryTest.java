/*
 * Drives the gallery screen, its full-screen viewer, the zoomable picture and the standalone
 * picture module under Robolectric against Host.server, checking the loaded list, likes, paging,
 * sharing, saving and zoom. Each test reaches the home screen, optionally signed in first, taps
 * the gallery panel and waits until the list fills or a dialog appears. Taps go through the root
 * view's dispatchTouchEvent as real down/up pairs, so the app's own hit testing decides what is
 * touched. Host.run then turns the looper so that posted work and server replies land before
 * assertions read static state such as actgallery._listdata and actgallery.mostCurrent._showpic.
 */
package com.torderia.children;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.streams.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;

import static org.junit.Assert.*;

/** The gallery (actgallery), its viewer (mdshowpicgallery), the zoomable picture (photoview) and mdshowpic. */
@RunWith(RobolectricTestRunner.class)
public class GalleryTest {
    @Before
    public void setUp() throws Exception {
        // Every test starts from a new process, so list data and viewer state held in statics by
        // an earlier test are not what this one reads.
        Host.newProcess();
    }

    /** The home screen (signed in as user when given), then its gallery button. */
    private static actgallery gallery(String user, String password) throws Exception {
        home(user, password);
        tap(actmain.mostCurrent._pnlgallery.getObject());
        // The dialog branch covers the load-failure path, where the list stays empty; without it
        // galleryLoadErrorOffersRetry would sit out the whole 15000 ms wait before the dialog
        // could be clicked.
        Host.until(() -> Host.top() instanceof actgallery && (actgallery._listdata.getSize() > 0 || Host.dialog() != null), 15000);
        return (actgallery) Host.top();
    }

    private static void home(String user, String password) throws Exception {
        if (user != null)
            Host.signIn(user, password);
        Host.launch(main.class, 4000);
        // The gallery panel must be visible before gallery() taps it, because a hidden view is not
        // hit by the dispatched touch.
        Host.until(() -> Host.top() instanceof actmain && actmain.mostCurrent._pnlgallery.getVisible(), 15000);
    }


    /** Taps the picture at pos in the grid and waits for it in the viewer. */
    private static mdshowpicgallery open(int pos) throws Exception {
        RecyclerView rv = (RecyclerView) actgallery.mostCurrent._lv.getObject();
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so pos
        // must be a row already on screen; the tests use 0 to 2.
        tap(rv.findViewHolderForAdapterPosition(pos).itemView);
        // An initialized _img means the viewer has received its picture, which the name, like and
        // share assertions that follow depend on.
        Host.until(() -> actgallery.mostCurrent._showpic != null && actgallery.mostCurrent._showpic._img.IsInitialized(), 15000);
        return actgallery.mostCurrent._showpic;
    }

    /** The viewer's views in the order it adds them: 2 Backward, 3 Nextward, 6 Close, 7 Share, 8 the star. */
    private static View overlay(int i) {
        // Indexes follow the order in which the viewer adds its views, so adding a view before the
        // star shifts every index after it.
        return ((ViewGroup) actgallery.mostCurrent._pnlshowpic.getObject()).getChildAt(i);
    }

    /** A finger's tap at the view's centre, through the window's touch dispatch. */
    private static void tap(View v) {
        touch(v, 0);
        // 700 ms lets the click handler, any posted work and a started activity run before the
        // caller asserts.
        Host.run(700);
    }

    private static void touch(View v, long at) {
        int[] p = new int[2];
        v.getLocationInWindow(p);
        // For example, a view at window position (100, 200) that is 80 by 40 is touched at (140,
        // 220).
        float x = p[0] + v.getWidth() / 2f, y = p[1] + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis() + at;
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event follows the down by 50 ms, so the gesture is read as a tap and not as a
        // long press.
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static void doubleTap(View v) {
        touch(v, 0);
        // The second tap starts 150 ms after the first, which falls inside Android's default
        // double-tap timeout, so the picture's gesture detector sees a double tap.
        touch(v, 150);
        Host.run(500);
    }

    private static boolean isJpeg(java.io.File f) throws Exception {
        byte[] b = Files.readAllBytes(f.toPath());
        // The first two bytes must be the JPEG start marker, and the 100-byte floor rejects tiny
        // files such as the 1-byte old.jpg; saved files named .png must still pass this check.
        return b.length > 100 && (b[0] & 0xff) == 0xFF && (b[1] & 0xff) == 0xD8;
    }

    /** The chooser sent outside holds ACTION_SEND of the shared picture through the FileProvider; the picture is alone there. */
    private static void assertSharedPicture() throws Exception {
        // The share must be the most recent activity start, because only the last entry of
        // Host.started is examined.
        Intent chooser = Host.started.get(Host.started.size() - 1);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(main._linklanding));
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals("com.torderia.children.provider", uri.getAuthority());
        // A listing that holds only bannerinvite.jpg shows that old.jpg, written by the caller
        // beforehand, was cleared before the picture was written.
        assertArrayEquals(new String[]{"bannerinvite.jpg"}, new java.io.File(starter._shared).list());
        assertTrue(isJpeg(new java.io.File(starter._shared, "bannerinvite.jpg")));
    }

    @Test
    public void galleryButtonShowsTheServersPicturesWithThisUsersLikes() throws Exception {
        gallery("09120000002", "654321");
        // Four entries come back from the server, and each like count is shown with Persian
        // digits.
        assertTrue(Host.texts().containsAll(java.util.Arrays.asList("گالری دوره آیه‌ها ستاره‌ها", "  ★ ۲", "  ★ ۰", "  ★ ۱", "  ★ ۳")));
        assertEquals(4, actgallery._listdata.getSize());
        // Item 0 is one this user has liked and item 2 is not, so user_liked is read per user and
        // is not a single flag.
        assertEquals(true, ((java.util.Map<?, ?>) actgallery._listdata.Get(0)).get("user_liked"));
        assertEquals(false, ((java.util.Map<?, ?>) actgallery._listdata.Get(2)).get("user_liked"));
    }

    @Test
    public void galleryLoadErrorOffersRetry() throws Exception {
        // Only the next GetGallery call fails, so the retry from the dialog's positive button
        // loads the full list of four.
        Host.server.failNext("GetGallery");
        gallery(null, null);
        assertTrue(Host.texts().contains("خطا در برقراری ارتباط با سرور!"));
        ((AlertDialog) Host.dialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.until(() -> actgallery._listdata.getSize() == 4, 15000);
        assertTrue(Host.texts().contains("  ★ ۳"));
    }

    @Test
    public void viewerShowsNamesStopsAtTheEndsAndCloses() throws Exception {
        gallery(null, null);
        open(0);
        assertTrue(Host.texts().containsAll(java.util.Arrays.asList("سارا احمدی", "حمد  ـ  بازی با کلمه‌ها", "۲")));
        // Index 2 is Backward, so this tap at position 0 checks that paging stops at the first
        // picture.
        tap(overlay(2)); // previous at the first picture stays there
        assertTrue(Host.texts().contains("سارا احمدی"));
        tap(overlay(3));
        assertTrue(Host.texts().containsAll(java.util.Arrays.asList("علی رضایی", "حمد  ـ  داستان سوره")));
        tap(overlay(3));
        tap(overlay(3));
        tap(overlay(3)); // next at the last picture stays there
        // With four pictures the positions run 0 to 3, so three Nextward taps reach the last one
        // and the fourth leaves _intpos at 3.
        assertEquals(3, actgallery.mostCurrent._showpic._intpos);
        assertTrue(Host.texts().containsAll(java.util.Arrays.asList("سارا احمدی", "توحید  ـ  نقاشی", "۳")));
        tap(overlay(6));
        assertFalse(Host.texts().contains("سارا احمدی"));
    }

    @Test
    public void guestLikeAsksToSignIn() throws Exception {
        gallery(null, null);
        open(1);
        tap(overlay(8));
        assertTrue(Host.texts().contains("ابتدا وارد کاربری خود شوید!"));
        // The guest's tap leaves the count at zero, so no like was sent.
        assertEquals("۰", actgallery.mostCurrent._showpic._lbllikecount.getText());
    }

    @Test
    public void likeIsStoredOnTheServerAndAFailedLikeSaysSo() throws Exception {
        gallery("09120000002", "654321");
        mdshowpicgallery g = open(1);
        tap(overlay(8));
        // The first star tap likes the picture: the count goes from zero to one and the image's
        // tag becomes true.
        Host.until(() -> g._lbllikecount.getText().equals("۱"), 15000);
        assertEquals(true, g._imglike.getTag());
        // The second tap would undo the like, but the server refuses it, so the count must stay at
        // one and the error text must show.
        Host.server.failNext("LikePicture");
        tap(overlay(8));
        Host.until(() -> Host.texts().contains("خطا در برقراری ارتباط با سرور!"), 15000);
        assertEquals("۱", g._lbllikecount.getText());
        Host.back(); // closes the viewer
        Host.back(); // closes the gallery
        tap(actmain.mostCurrent._pnlgallery.getObject());
        Host.until(() -> Host.top() instanceof actgallery && actgallery._listdata.getSize() > 0, 15000);
        // Reloading the gallery reads the server's state again: a count of 1 with user_liked true
        // shows that the first like was stored and the failed second tap changed nothing.
        assertEquals(1, ((java.util.Map<?, ?>) actgallery._listdata.Get(1)).get("like_count"));
        assertEquals(true, ((java.util.Map<?, ?>) actgallery._listdata.Get(1)).get("user_liked"));
    }

    @Test
    public void viewerSharesThePictureAndSaveWritesIt() throws Exception {
        gallery(null, null);
        mdshowpicgallery g = open(2);
        // This stale file lets assertSharedPicture prove that sharing empties the shared folder
        // before writing the picture.
        Files.write(Paths.get(starter._shared, "old.jpg"), new byte[]{1});
        tap(overlay(7));
        assertSharedPicture();
        g._lblsave_click(); // no view of the viewer raises it (dead code); called as a module would
        // The picture at position 2 is saved as 3.png, so the file name is not the zero-based
        // position.
        assertTrue(isJpeg(new java.io.File(File.getDirRootExternal() + "/Pictures/perspolis/3.png")));
    }

    @Test
    public void pictureZoomsFromOneToNineAndRotates() throws Exception {
        gallery(null, null);
        mdshowpicgallery g = open(0);
        ImageView pv = (ImageView) g._pv._asview().getObject();
        assertNotNull(pv.getDrawable());
        assertEquals(1f, g._pv._getscale(), 0.01f);
        doubleTap(pv);
        // Each double tap steps the scale from 1 to the medium 1.5, then to the maximum 9, then
        // back to 1.
        assertEquals(1.5f, g._pv._getscale(), 0.01f);
        doubleTap(pv);
        assertEquals(9f, g._pv._getscale(), 0.01f);
        doubleTap(pv);
        assertEquals(1f, g._pv._getscale(), 0.01f);
        g._pv._setrotationto(90);
        float[] m = new float[9];
        pv.getImageMatrix().getValues(m);
        // A 90 degree rotation puts cos 90 = 0 into MSCALE_X, while _getscale still reports 1, so
        // rotating does not count as zooming.
        assertEquals(0f, m[Matrix.MSCALE_X], 0.01f);
        assertEquals(1f, g._pv._getscale(), 0.01f);
    }

    /** mdshowpic has no caller in the app: it is opened on the home screen as a module would. */
    private static mdshowpic showpic(PanelWrapper pnl) throws Exception {
        home(null, null);
        mdshowpic p = new mdshowpic();
        // The module is built on actmain's activity and points at the server's gallery/2.png, so
        // the test can assert the saved 2.png.
        p._initialize(actmain.mostCurrent.activityBA, actmain.mostCurrent._activity, starter._baseurlfiles + "gallery/2.png", pnl);
        Host.until(() -> p._img.IsInitialized(), 15000);
        return p;
    }

    @Test
    public void showpicShowsThePictureWithItsButtonsAndBackCloses() throws Exception {
        PanelWrapper pnl = new PanelWrapper();
        mdshowpic p = showpic(pnl);
        assertTrue(Host.texts().containsAll(java.util.Arrays.asList("ذخیره", "بازگشت", "اشتراک")));
        assertNotNull(((ImageView) p._pv._asview().getObject()).getDrawable());
        assertEquals(9f, p._pv._getmaximumscale(), 0f);
        assertEquals(1.5f, p._pv._getmediumscale(), 0f);
        tap(Host.find("بازگشت"));
        // Going back hides the panel that was passed in, and the module's button labels leave the
        // visible texts.
        assertFalse(pnl.getVisible());
        assertFalse(Host.texts().contains("ذخیره"));
    }

    @Test
    public void showpicSaveWritesThePictureAndShareSendsIt() throws Exception {
        showpic(new PanelWrapper());
        tap(Host.find("ذخیره"));
        assertEquals("عکس در گالری ذخیره شد.", ShadowToast.getTextOfLatestToast());
        // Saving writes the picture under the external root's Pictures/perspolis folder and says
        // so in a toast.
        assertTrue(isJpeg(new java.io.File(File.getDirRootExternal() + "/Pictures/perspolis/2.png")));
        tap(Host.find("اشتراک"));
        assertSharedPicture();
    }

    @Test
    public void shareAndSaveBeforeThePictureArrivesWriteNothing() throws Exception {
        gallery(null, null);
        mdshowpicgallery g = new mdshowpicgallery(); // as actgallery opens it; no looper turn lets the picture arrive
        // Nothing has turned the looper since _initialize, so the picture cannot have arrived yet.
        g._initialize(actgallery.mostCurrent.activityBA, actgallery.mostCurrent._activity, actgallery.mostCurrent._pnlshowpic, 2);
        g._share_click();
        g._lblsave_click();
        mdshowpic p = new mdshowpic();
        p._initialize(actgallery.mostCurrent.activityBA, actgallery.mostCurrent._activity, starter._baseurlfiles + "gallery/2.png", new PanelWrapper());
        p._lblshare_click();
        p._lblsave_click();
        // Share and save on both viewers must be no-ops before their pictures arrive: nothing is
        // started and the save folder is never created.
        assertNull(org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        assertFalse(new java.io.File(File.getDirRootExternal() + "/Pictures/perspolis").exists());
        // Once both pictures have arrived, the same share call must now produce the chooser.
        Host.until(() -> g._img.IsInitialized() && p._img.IsInitialized(), 15000);
        g._share_click();
        // The share is posted, so 300 ms must pass before the chooser is recorded in Host.started.
        Host.run(300);
        assertSharedPicture();
    }
}
