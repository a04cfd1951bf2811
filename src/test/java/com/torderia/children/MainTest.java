/*
 * Tests for the launch screen main on Robolectric. Every test starts a fresh Host process, sets up
 * the network, server or saved sign-in, launches main, then works its dialogs. Each test ends
 * either on actmain, checked with home(), or with an empty activity stack, meaning the app exited.
 * The helpers read the saved token from the files/access JSON, switch the shadowed connectivity on
 * or off, and read or press the showing AlertDialog. One test builds main without Host to show
 * that it waits for the starter.
 */
package com.torderia.children;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

/** main's jobs (splash, offline, version check, token refresh, server error) and the runtime rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class MainTest {
    /**
     * USER is the account the tests sign in with. ERROR and OFFLINE are the exact dialog messages
     * the tests expect.
     */
    static final String USER = "09120000001", ERROR = "خطا در برقراری ارتباط با سرور!", OFFLINE = "اتصال به اینترنت نیاز است!";

    @Before
    public void setUp() {
        // Runs before every test, so no test relies on activities or files left by the one before
        // it.
        Host.newProcess();
    }

    private static File access() {
        return new File(Host.app().getFilesDir(), "access");
    }

    /**
     * Parses the saved access file as UTF-8 JSON and returns its access_token. It throws if the
     * file or the key is missing.
     */
    private static String token() throws Exception {
        return new org.json.JSONObject(new String(Files.readAllBytes(access().toPath()), "UTF-8")).getString("access_token");
    }

    private static void online(boolean on) {
        // Sets the active network the app sees to a Wi-Fi entry that is either connected or
        // disconnected, so main's connectivity check takes the chosen branch.
        ConnectivityManager cm = (ConnectivityManager) Host.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(on ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, on ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
    }


    private static void launch() throws InterruptedException {
        Host.launch(main.class, 4400);
    }

    private static void home() throws InterruptedException {
        Host.until(() -> Host.top() instanceof actmain, 20000);
    }

    /**
     * Waits up to 20 s until the text either equals the whole message of the showing dialog or is
     * found by Host.find in the views.
     */
    private static void shown(String text) throws InterruptedException {
        Host.until(() -> text.equals(dialogText()) || Host.find(text) != null, 20000);
    }

    /** Presses a button of the showing dialog. */
    private static void press(int which) {
        ((AlertDialog) Host.dialog()).getButton(which).performClick();
        Host.run(500);
    }

    private static String dialogText() {
        AlertDialog d = (AlertDialog) Host.dialog();
        // Returns null when no dialog is showing; otherwise returns the dialog's message view text
        // as a String.
        return d == null ? null : String.valueOf(((android.widget.TextView) d.findViewById(android.R.id.message)).getText());
    }

    /**
     * Walks the views depth first. n[0] counts ImageViews and n[1] counts indeterminate
     * ProgressBars. A view that is not VISIBLE is skipped together with its whole subtree.
     */
    private static void count(View v, int[] n) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof ImageView) n[0]++;
        if (v instanceof ProgressBar && ((ProgressBar) v).isIndeterminate()) n[1]++;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) count(((ViewGroup) v).getChildAt(i), n);
    }

    @Test
    public void splashShowsBackgroundLogoFiveStarsLabelAndSpinnerThenHome() throws Exception {
        // The shorter wait still catches the splash: main must be on top here.
        Host.launch(main.class, 4100);
        assertTrue(Host.top() instanceof main);
        int[] n = new int[2];
        count(Host.top().getWindow().getDecorView(), n);
        // 7 = 1 background + 1 logo + 5 stars.
        assertEquals("background, logo and five stars", 7, n[0]);
        assertEquals(1, n[1]);
        assertNotNull(Host.find("محصولی از شرکت نمونه"));
        home();
        // Only actmain is left on the stack, so main closed itself when it opened home.
        assertEquals(1, Host.stack.size());
        assertEquals(Host.server.url() + "/files/landing.html", main._linklanding);
    }

    @Test
    public void offlineDialogExitsOrChecksAgain() throws Exception {
        online(false);
        launch();
        // Offline, main stops on the offline dialog. The neutral button exits with nothing left on
        // the stack.
        assertEquals(OFFLINE, dialogText());
        press(AlertDialog.BUTTON_NEUTRAL);
        assertTrue(Host.stack.isEmpty());

        launch(); // opened again, still offline
        // The positive button checks again. Still offline, the same dialog returns and main stays
        // on top. Once online, the same button leads home.
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals("still offline: the dialog again", OFFLINE, dialogText());
        assertTrue(Host.top() instanceof main);
        online(true);
        press(AlertDialog.BUTTON_POSITIVE);
        home();
    }

    @Test
    public void newerVersionOffersDownloadAndLater() throws Exception {
        Host.server.publishRelease(2, false);
        launch();
        shown("دریافت");
        List<String> t = Host.texts();
        assertTrue(t.toString(), t.contains("نسخهٔ جدید آیه‌ها ستاره‌ها") && t.contains("بعداً"));
        Host.find("دریافت").performClick();
        Host.run(500);
        // The last started intent is a VIEW of the apk URL, and main exits after starting it.
        Intent i = Host.started.get(Host.started.size() - 1);
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals(Host.server.url() + "/files/app/children.apk", i.getDataString());
        assertTrue(Host.stack.isEmpty());

        launch(); // opened again
        shown("بعداً");
        Host.find("بعداً").performClick();
        home();
    }

    @Test
    public void forcedUpdateOnlyExits() throws Exception {
        Host.server.publishRelease(5, true);
        launch();
        shown("دریافت");
        // A release published with true has no later button. Its exit button starts nothing.
        assertNull(Host.find("بعداً"));
        Host.find("خروج").performClick();
        Host.run(500);
        assertTrue(Host.stack.isEmpty());
        assertTrue(Host.started.isEmpty());
    }

    @Test
    public void savedSignInIsRefreshedAndKept() throws Exception {
        Host.signIn(USER, "123456");
        String old = token();
        launch();
        home();
        String now = token();
        // Launching swaps the saved token for a new one, and the new one matches what the server
        // now holds for USER.
        assertNotEquals(old, now);
        assertEquals(Host.server.tokenOf(USER), now);
    }

    @Test
    public void tokenTheServerDoesNotKnowSignsOutSilently() throws Exception {
        // the phone keeps a token this server never issued
        Files.write(access().toPath(), "{\"access_token\":\"left-from-an-old-install\",\"avatar\":\"\"}".getBytes("UTF-8"));
        launch();
        home();
        // The unknown token is dropped: the access file is gone, the avatar path is empty, and no
        // dialog is shown.
        assertFalse(access().exists());
        assertEquals("", starter._imguser);
        assertNull(Host.dialog());
    }

    @Test
    public void serverErrorShowsExitOrRetryAndRetryAsksAgain() throws Exception {
        // GetVersion is failed once before each launch. The first error dialog exits through the
        // neutral button; the second retries through the positive button and reaches home.
        Host.server.failNext("GetVersion");
        launch();
        shown(ERROR);
        press(AlertDialog.BUTTON_NEUTRAL);
        assertTrue(Host.stack.isEmpty());

        Host.server.failNext("GetVersion");
        launch(); // opened again
        shown(ERROR);
        press(AlertDialog.BUTTON_POSITIVE);
        home();
    }

    @Test
    public void starterHandshakeHoldsMainUntilStarterRan() {
        // main built by hand: the starter it asks for is not started yet
        main m = Robolectric.buildActivity(main.class).setup().get();
        // Looper time alone does not move main on. After 2000 ms its panel is still null and the
        // starter's API URL is still empty. Both appear only after Host.run, so main builds its
        // views after the starter has set the local server URL.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(2000));
        assertNull("no Activity_Create yet", m._pnlbackmsg);
        assertEquals("", starter._urlforapi);
        Host.run(1500);
        assertTrue(starter._urlforapi.startsWith("http://127.0.0.1"));
        assertTrue(m._pnlbackmsg.IsInitialized());
    }

    @Test
    public void replyReachesPausedMainOnlyOnResume() throws Exception {
        Host.launch(main.class, 4200);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200)); // the version request goes out
        // Polls up to 500 × 10 ms = 5 s of wall time for queued work on the main looper, because
        // the reply is posted from another thread and idleFor does not wait for it.
        for (int i = 0; i < 500 && shadowOf(Looper.getMainLooper()).isIdle(); i++)
            Thread.sleep(10); // its reply is posted from the network thread
        // Paused, main holds the reply: 3000 ms later it is still on top. Only resume lets it go
        // on to home.
        Host.stack.get(0).pause();
        Host.run(3000);
        assertTrue("held while paused", Host.top() instanceof main);
        Host.stack.get(0).resume();
        home();
    }
}
