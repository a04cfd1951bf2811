/*
 * Drives sign-in and registration against the local backend that Host starts. Each test gets a
 * fresh process, launches main, waits for actmain and opens actlogin through the profile icon.
 * Tests set field text directly and tap visible texts. Host.run and Host.until advance time so
 * timers, toasts and replies happen. The server's lastOtp, tokenOf and failNext let tests read the
 * code sent, compare the saved token and force request failures. Checks combine shown texts with
 * static fields of actlogin, starter and mycodes.
 */
package com.torderia.children;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Sign-in and registration (actlogin, clsselectdate) reached from the home screen as a guest. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @Before
    public void setUp() {
        // A new process per test, so OTPs, tokens and starter fields from an earlier test cannot
        // leak in.
        Host.newProcess();
    }


    /** Home screen as a guest, then the profile icon: the sign-in screen with its notice. */
    private static void open() {
        // main is the entry point; the test waits up to 20 s for actmain to be on top.
        Host.launch(main.class, 0);
        Host.until(() -> Host.top() instanceof actmain, 20000);
        Host.run(500);
        actmain.mostCurrent._imgprofile.getObject().performClick();
        // Waits until the login screen is on top and its notice button is showing.
        Host.until(() -> Host.top() instanceof actlogin && Host.find("فهمیدم") != null, 10000);
    }

    /** Taps the last visible text equal to the given one (a button after a title of that text), else the first containing it. */
    private static void tap(String text) {
        // Keeps the last exact match, so a button drawn after a title with the same text wins.
        TextView t = null;
        for (TextView v : all(Host.top().getWindow().getDecorView(), TextView.class, new ArrayList<>()))
            if (v.getText().toString().equals(text))
                t = v;
        // Without an exact match, falls back to the first view whose text contains the given text.
        t = t != null ? t : Host.find(text);
        assertNotNull("no " + text + " in " + Host.texts(), t);
        t.performClick();
        // Each tap is followed by a second of phone time so handlers, messages and replies can
        // run.
        Host.run(1000);
    }

    /** The visible views of this type under v, in drawing order. */
    private static <T> List<T> all(View v, Class<T> type, List<T> out) {
        // Hidden subtrees are pruned entirely, so their views never count.
        if (v.getVisibility() != View.VISIBLE)
            return out;
        if (type.isInstance(v))
            out.add(type.cast(v));
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                all(((ViewGroup) v).getChildAt(i), type, out);
        return out;
    }

    private static boolean shows(String text) {
        // Exact match on some view's whole text, not a substring.
        return Host.texts().contains(text);
    }

    private static void see(String... texts) {
        for (String t : texts)
            assertTrue(t + " not in " + Host.texts(), shows(t));
    }

    /** Opens the screen, dismisses the notice, enters the username and asks for a code. */
    private static void askCode(String user) {
        open();
        tap("فهمیدم");
        // Text is set directly, so no key events are sent.
        actlogin.mostCurrent._etnumber.setText(user);
        tap("ادامه");
        Host.until(() -> actlogin.mostCurrent._pnlcode.getVisible(), 10000);
    }

    private static void typeCode(String code) {
        actlogin.mostCurrent._etcode.setText(code);
        // No tap follows: the code screen acts on the entered text itself, and the sign-in tests
        // rely on four digits being submitted without pressing the button.
        Host.run(1500);
    }

    private static void signedInAndClosed(String user) throws Exception {
        Host.until(() -> Host.top() instanceof actmain, 10000);
        assertTrue(Host.top() instanceof actmain);
        // The token saved in the access file must be the one the server issued to this user.
        assertEquals(Host.server.tokenOf(user), mycodes.readAccessValue("access_token"));
        assertEquals("ayeha-setareha", starter._slug);
        assertEquals("80", starter._eduid);
    }

    @Test
    public void openingNoticeGotItAndTapOutsideHidesKeyboard() {
        open();
        see("ورود / ثبت‌نام", "شما هنوز وارد کاربری خود نشده‌اید.", "لطفاً با شماره همراه یا ایمیلی که دوره را با آن خریداری و یا قصد خرید دارید، وارد شوید.");
        tap("فهمیدم");
        assertFalse(shows("فهمیدم"));
        InputMethodManager imm = (InputMethodManager) Host.top().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(actlogin.mostCurrent._etnumber.getObject(), 0);
        assertTrue(shadowOf(imm).isSoftInputVisible());
        // A click on the activity's root view must hide the keyboard shown just before.
        actlogin.mostCurrent._activity.getObject().performClick();
        Host.run(100);
        assertFalse(shadowOf(imm).isSoftInputVisible());
    }

    @Test
    public void usernameRules() {
        open();
        tap("فهمیدم");
        // Invalid usernames: empty, ten digits, an 11-digit number not starting 09, and an address
        // without a dotted domain; each gets its own message.
        String[][] cases = {{"", "ایمیل را به صورت صحیح وارد کنید!"}, {"0912000000", "شماره موبایل را به صورت صحیح وارد کنید!"},
                {"08120000001", "شماره موبایل را به صورت صحیح وارد کنید!"}, {"parent@example", "ایمیل را به صورت صحیح وارد کنید!"}};
        for (String[] c : cases) {
            actlogin.mostCurrent._etnumber.setText(c[0]);
            tap("ادامه");
            see(c[1]);
            // Gives the previous message time to go, so the next case's check is not met by a
            // leftover.
            Host.run(2500);
        }
        assertTrue(actlogin.mostCurrent._pnlmobile.getVisible());
        actlogin.mostCurrent._etnumber.setText("parent@example.com");
        tap("ادامه");
        Host.until(() -> actlogin.mostCurrent._pnlcode.getVisible(), 10000);
        see("کد تأیید به   parent@example.com   ارسال شد.");
        assertNotNull(Host.server.lastOtp("parent@example.com"));
    }

    @Test
    public void persianMobileGetsCodeAndSignsInOnFourthDigit() throws Exception {
        // Typed in Persian digits; the server keys the OTP by the ASCII form, and the screen shows
        // a masked number.
        askCode("۰۹۱۲۰۰۰۰۰۰۱");
        see("کد تأیید به   ۰۹۱۲****۰۰۰۱   ارسال شد.", "ورود", "رمز ثابت دارید؟ ورود با رمز ثابت");
        typeCode(Host.server.lastOtp("09120000001"));
        signedInAndClosed("09120000001");
        // This test user has course access and a registration.
        assertTrue(starter._useraccessforcourse && starter._regstatus);
        Host.until(() -> shows("۳"), 5000);
        see("۳"); // the home screen's requests carry the token: 3 notifications
    }

    @Test
    public void codeButtonRulesAndWrongCode() {
        askCode("09120000002");
        tap("ورود");
        see("کد دریافتی را وارد کنید!");
        typeCode("123");
        tap("ورود");
        Host.until(() -> shows("کد وارد شده صحیح نیست!"), 5000);
        see("کد وارد شده صحیح نیست!");
        String right = Host.server.lastOtp("09120000002");
        Host.run(2500);
        // A wrong four-digit code derived from the right one, wrapping and zero-padding: 0412
        // gives 0413 and 9999 gives 0000, so it always differs and still submits itself.
        typeCode(String.format("%04d", (Integer.parseInt(right) + 1) % 10000));
        Host.until(() -> shows("کد وارد شده صحیح نیست!"), 5000);
        assertTrue(shows("کد وارد شده صحیح نیست!") && actlogin.mostCurrent._pnlcode.getVisible());
        // Back on the code panel returns to the mobile panel inside the same activity.
        Host.back();
        assertTrue(actlogin.mostCurrent._pnlmobile.getVisible() && !actlogin.mostCurrent._pnlcode.getVisible());
    }

    @Test
    public void countdownThenResend() {
        askCode("09120000002");
        assertFalse(shows("ارسال مجدد کد تایید"));
        // The resend option appears only when the countdown ends; 63 s allows for its full length.
        Host.until(() -> shows("ارسال مجدد کد تایید"), 63000);
        see("۰۰:۰۰", "ارسال مجدد کد تایید");
        tap("ارسال مجدد کد تایید");
        assertFalse(shows("ارسال مجدد کد تایید") || shows("۰۰:۰۰"));
        // Resending restarts the timer: the flag is set and more than 50 seconds remain.
        assertTrue(actlogin._checktimerlogin && actlogin._inttimerlogin > 50);
    }

    @Test
    public void passwordPanelRulesWrongPasswordSendCodeAndSignIn() throws Exception {
        askCode("09120000002");
        tap("رمز ثابت دارید؟");
        // The password panel replaces the code panel and names the masked user.
        assertTrue(Host.texts().toString(), shows("شما قصد ورود به کاربری   ۰۹۱۲****۰۰۰۲   را دارید.") && !actlogin.mostCurrent._pnlcode.getVisible());
        // 654320 passes the length check but is wrong; the right password is given later in
        // Persian digits.
        String[][] cases = {{"", "رمز خود را وارد کنید!"}, {"12345", "رمز عبور باید حداقل ۶ حرف باشد!"}, {"654320", "اطلاعات وارد شده صحیح نیست!"}};
        for (String[] c : cases) {
            actlogin.mostCurrent._etpassword.setText(c[0]);
            tap("ورود");
            Host.until(() -> shows(c[1]), 5000);
            see(c[1]);
            Host.run(2500);
        }
        // Asking for a one-time code from the password panel switches back to the code panel.
        tap("ارسال رمز یکبار مصرف");
        Host.until(() -> actlogin.mostCurrent._pnlcode.getVisible(), 5000);
        assertFalse(actlogin.mostCurrent._pnlpassword.getVisible());
        tap("رمز ثابت دارید؟");
        actlogin.mostCurrent._etpassword.setText("۶۵۴۳۲۱");
        tap("ورود");
        signedInAndClosed("09120000002");
        assertFalse(starter._useraccessforcourse);
    }

    @Test
    public void newUserCreatesAccountThenChild() throws Exception {
        // A number the server has no account for, so no password option and the code leads to the
        // account form.
        askCode("09121234567");
        assertFalse(shows("رمز ثابت دارید؟ ورود با رمز ثابت"));
        typeCode(Host.server.lastOtp("09121234567"));
        Host.until(() -> actlogin.mostCurrent._pnlaccount.getVisible(), 5000);
        see("ثبت‌نام");
        // Each case fills one more field; the messages are matched exactly as written, punctuation
        // included.
        String[][] cases = {{"", "", "", "نام خود را وارد کنید!"}, {"رضا", "", "", "نام خانوادگی خود را وارد کنید!"},
                {"رضا", "نیکو", "", "رمز مورد نظر خود را وارد کنید!"}, {"رضا", "نیکو", "12345", "رمز عبور باید حداقل ۶ حرف باشد!!"}};
        for (String[] c : cases) {
            actlogin.mostCurrent._etname.setText(c[0]);
            actlogin.mostCurrent._etfamily.setText(c[1]);
            actlogin.mostCurrent._etpass.setText(c[2]);
            tap("ثبت‌نام");
            see(c[3]);
            Host.run(2500);
        }
        // Persian digits; the later signIn with the ASCII password shows the same password was
        // accepted.
        actlogin.mostCurrent._etpass.setText("۱۲۳۴۵۶");
        tap("ثبت‌نام");
        Host.until(() -> actlogin.mostCurrent._pnlchildren.getVisible(), 5000);
        see("اطلاعات کودک");
        fillChild();
        signedInAndClosed("09121234567");
        assertFalse(starter._useraccessforcourse || starter._regstatus);
        // the password typed with Persian digits signs in later; the child is on the profile
        Host.signIn("09121234567", "123456");
        assertEquals(Host.server.tokenOf("09121234567"), mycodes.readAccessValue("access_token"));
        actmain.mostCurrent._imgprofile.getObject().performClick();
        // The profile screen must list the child created in fillChild.
        Host.until(() -> Host.top() instanceof actprofile && shows("نیما"), 8000);
        see("نیما", "نیکو", "پسر");
    }

    /** The child form: its checks, the girl/boy menu, the date picker, then CreateChild. */
    private static void fillChild() throws Exception {
        String[][] cases = {{"", "", "نام کودک را وارد کنید!"}, {"نیما", "", "نام خانوادگی کودک را وارد کنید!"},
                {"نیما", "نیکو", "جنسیت کودک را وارد کنید!"}};
        for (String[] c : cases) {
            actlogin.mostCurrent._etnamechild.setText(c[0]);
            actlogin.mostCurrent._etfamilychild.setText(c[1]);
            tap("ثبت‌نام");
            see(c[2]);
            Host.run(2500);
        }
        tap("جنسیت");
        // Item 1 of the gender menu must set the boy tag and label.
        pick(1);
        assertEquals("boy", actlogin.mostCurrent._lblgenderchild.getTag());
        see("پسر");
        tap("ثبت‌نام");
        see("تاریخ تولد کودک را وارد کنید!");
        tap("تاریخ تولد");
        // Continuing at once accepts the rows the picker opened on, which must be a 13xx date and
        // close the picker.
        tap("ادامه");
        String date = (String) actlogin.mostCurrent._lblagechild.getTag();
        assertTrue(date, date.matches("13\\d\\d/\\d\\d/\\d\\d") && !actlogin.mostCurrent._pnlbackchilddate.getVisible());
        tap("ثبت‌نام");
    }

    /** Taps an item of the open popup menu. */
    private static void pick(int position) {
        // Takes the first ListView inside the most recent popup.
        ListView lv = all(shadowOf(Host.app()).getLatestPopupWindow().getContentView(), ListView.class, new ArrayList<>()).get(0);
        // Passes the adapter's view and id as a real tap would, so the menu's item listener runs.
        lv.performItemClick(lv.getAdapter().getView(position, null, lv), position, lv.getAdapter().getItemId(position));
        Host.run(500);
    }

    @Test
    public void userWithoutChildGetsChildFormAndBackSteps() {
        childForm();
        see("اطلاعات کودک");
        tap("تاریخ تولد");
        see("انتخاب تاریخ تولد");
        // Back steps out one level each time: date picker, then child form, then the login screen,
        // then home.
        Host.back();
        Host.run(500);
        assertFalse(actlogin.mostCurrent._pnlbackchilddate.getVisible());
        assertTrue(actlogin.mostCurrent._pnlchildren.getVisible());
        Host.back();
        Host.run(500);
        assertTrue(actlogin.mostCurrent._pnlmobile.getVisible() && !actlogin.mostCurrent._pnlchildren.getVisible());
        see("ورود / ثبت‌نام");
        Host.back();
        Host.run(1000);
        assertTrue(Host.top() instanceof actmain);
    }

    private static void childForm() {
        // This user has an account but no child, so the right code goes straight to the child
        // form.
        askCode("09120000003");
        typeCode(Host.server.lastOtp("09120000003"));
        Host.until(() -> actlogin.mostCurrent._pnlchildren.getVisible(), 5000);
    }

    /** Continue gives the rows in the middle of the three lists, as YYYY/MM/DD with ASCII digits. */
    @Test
    public void datePickerResult() throws Exception {
        childForm();
        // moves[i][k] is the position list k is scrolled to; the first case keeps the opening rows
        // and only the middle-versus-result check applies.
        int[][] moves = {{}, {0, 13, 32}, {17, 0, 0}};
        String[] want = {null, "1385/12/31", "1400/01/01"};
        for (int i = 0; i < 3; i++) {
            actlogin.mostCurrent._lblagechild.getObject().performClick();
            Host.run(1000);
            see("انتخاب تاریخ تولد");
            List<RecyclerView> lists = all(actlogin.mostCurrent._pnlbackchilddate.getObject(), RecyclerView.class, new ArrayList<>());
            assertEquals(3, lists.size());
            for (int k = 0; k < moves[i].length; k++)
                lists.get(k).scrollToPosition(moves[i][k]);
            Host.run(500);
            String middle = "";
            for (RecyclerView rv : lists) {
                // Reads the row under each list's centre; its first child holds the text, joined
                // as year/month/day.
                View row = rv.findChildViewUnder(rv.getWidth() / 2f, rv.getHeight() / 2f);
                middle += (middle.isEmpty() ? "" : "/") + ((TextView) ((ViewGroup) row).getChildAt(0)).getText();
            }
            tap("ادامه");
            String date = (String) actlogin.mostCurrent._lblagechild.getTag();
            // The tag passed through mycodes._convertenglish must equal the joined middle rows.
            assertEquals(middle, mycodes._convertenglish(null, date));
            assertTrue(Host.texts().toString(), shows(middle) && !actlogin.mostCurrent._pnlbackchilddate.getVisible());
            if (want[i] != null)
                assertEquals(want[i], date);
        }
    }

    @Test
    public void accessCheckFailureRetryThenExit() throws Exception {
        askCode("09120000001");
        // Two failures are queued so both the first access check and its retry fail, giving a
        // second dialog.
        Host.server.failNext("GetActiveChildrenEducations");
        Host.server.failNext("GetActiveChildrenEducations");
        typeCode(Host.server.lastOtp("09120000001"));
        Host.until(() -> shows("تلاش مجدد"), 5000);
        see("خطا در برقراری ارتباط با سرور!", "تلاش مجدد", "خروج");
        AlertDialog first = (AlertDialog) Host.dialog();
        first.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.run(300);
        Host.until(() -> shows("تلاش مجدد"), 5000);
        // Retry builds a new dialog rather than reshowing the first.
        assertNotSame(first, Host.dialog());
        ((AlertDialog) Host.dialog()).getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        Host.until(() -> Host.top() instanceof actmain, 5000);
        assertTrue(Host.top() instanceof actmain);
        // Leaving through the neutral button still keeps the token saved at sign-in.
        assertEquals(Host.server.tokenOf("09120000001"), mycodes.readAccessValue("access_token"));
    }
}
