/*
 * Tests for the course purchase screen actpay, opened by a signed-in user through home, a locked
 * lesson and actintro. Each test drives the page with the helpers tap, tapView, press and coupon.
 * It checks the shown texts and the price labels, then checks the server's side with GraphQL
 * queries sent by ask under the buyer's own token. Wallet charges are compared as raw numbers.
 * freeActivation leaves 5,000,000, and every paid case lowers it by ten times the toman total
 * shown. backFromGateway imitates leaving for the payment gateway and coming back, which is the
 * moment the page checks the purchase.
 */
package com.torderia.children;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The course purchase (actpay), reached from the home screen through actintro. */
@RunWith(RobolectricTestRunner.class)
public class PayTest {
    /**
     * BUYER and PARENT are two accounts. In walletNotEnough the PARENT account starts without the
     * wallet button.
     */
    private static final String BUYER = "09120000002", PARENT = "parent@example.com";
    private static final String ERROR = "خطا در برقراری ارتباط با سرور!";

    @Before
    public void start() {
        Host.newProcess();
    }

    // ---- C1, C2: the page ----

    @Test
    public void pageShowsCourseItemsTotalsAndPayButtons() throws Exception {
        open(BUYER, "654321");
        for (String t : new String[] {"آیه‌ها ستاره‌ها", "قیمت دوره", "جلسه‌های آموزشی سوره‌ها", "کتاب کار کودک",
                "جشن پایان دوره", "۳۰,۰۰۰ تومان", "بستهٔ رنگ‌آمیزی", "جمع کل:", "کوپن تخفیف:", "موجودی کیف پول",
                "۵۰۰,۰۰۰ تومان", "پرداخت با کیف پول", "پرداخت آنلاین"})
            assertTrue(t, shows(t));
        // With nothing ticked and no coupon, the payable amount and the overall total both show
        // the 200,000 toman course price.
        assertEquals("۲۰۰,۰۰۰ تومان", actpay.mostCurrent._lblpaypricevalue.getText());
        assertEquals("۲۰۰,۰۰۰ تومان", actpay.mostCurrent._lblpriceallcount.getText());
    }

    // ---- C3: an optional item in and out of the total and the request ----

    @Test
    public void optionalItemTogglesTotalAndRequest() throws Exception {
        open(BUYER, "654321");
        View box = Host.find("\uE835");
        // Ticking the optional item adds 30,000: 200,000 + 30,000 = 230,000. Ticking it again
        // removes it.
        tapView(box);
        assertEquals("۲۳۰,۰۰۰ تومان", actpay.mostCurrent._lblpriceallcount.getText());
        assertEquals("۲۳۰,۰۰۰ تومان", actpay.mostCurrent._lblpaypricevalue.getText());
        tapView(box);
        assertEquals("۲۰۰,۰۰۰ تومان", actpay.mostCurrent._lblpaypricevalue.getText());
        tapView(box);
        tap("پرداخت با کیف پول");
        press(DialogInterface.BUTTON_POSITIVE);
        // The box is ticked again before paying, so the charge is 5,000,000 − 2,300,000 =
        // 2,700,000.
        assertTrue(ask(BUYER, "{user{charge}}").contains("\"charge\":2700000"));
    }

    /** Slip mended: a rebuild drew the ticked item unticked but still sent its id in the payment. */
    @Test
    public void rebuildDropsTheSelectionFromTheRequest() throws Exception {
        open(BUYER, "654321");
        tapView(Host.find("\uE835"));
        // Applying a coupon rebuilds the item list. The ticked item is drawn again but no longer
        // counted, so the payable amount is 200,000 − 50,000 = 150,000.
        coupon("1111");
        assertEquals("۱۵۰,۰۰۰ تومان", actpay.mostCurrent._lblpaypricevalue.getText());
        assertNotNull(Host.find("\uE835"));
        tap("پرداخت با کیف پول");
        press(DialogInterface.BUTTON_POSITIVE);
        // 5,000,000 − 1,500,000 = 3,500,000, so the payment held neither the item nor its price.
        assertTrue(ask(BUYER, "{user{charge}}").contains("\"charge\":3500000"));
    }

    // ---- C4: a coupon ----

    @Test
    public void couponEmptyAcceptedRefused() throws Exception {
        open(BUYER, "654321");
        // Pressing the submit button with an empty code gives the empty-code message, and code
        // 9999 is refused. Code 1111 replaces the coupon row with a deductions block that shows a
        // reservation time.
        tap("ثبت");
        assertTrue(shows("کد تخفیفی وارد نشده است!"));
        coupon("9999");
        assertTrue(shows("کد تخفیف وارد شده معتبر نیست!"));
        press(DialogInterface.BUTTON_POSITIVE);
        coupon("1111");
        assertTrue(shows("کسورات:"));
        assertTrue(shows("پنجاه هزار تومان تخفیف ویژه"));
        assertTrue(shows("مدت رزرو تخفیف:"));
        assertFalse(shows("کوپن تخفیف:"));
        assertEquals("۱۵۰,۰۰۰ تومان", actpay.mostCurrent._lblpaypricevalue.getText());
        assertEquals("۱۴", actpay.mostCurrent._lblm.getText());
    }

    // ---- C5: cancel a reserved discount; slip: the deduction was kept after a rebuild ----

    @Test
    public void cancelDiscountRebuildsWithoutDeduction() throws Exception {
        open(BUYER, "654321");
        coupon("2222");
        // Code 2222 covers the whole price (0 toman), so the pay buttons are replaced by an
        // activation button.
        assertEquals("۰ تومان", actpay.mostCurrent._lblpaypricevalue.getText());
        assertTrue(shows("فعالسازی دوره"));
        tap("\uE14C");
        assertTrue(shows("از حذف کد تخفیف خود مطمئن هستید"));
        // The neutral button in the confirmation keeps the discount. Only the positive button
        // deletes it, both on screen and on the server, where the discount query for education 80
        // then returns an empty list.
        press(DialogInterface.BUTTON_NEUTRAL);
        assertTrue(shows("مدت رزرو تخفیف:"));
        tap("\uE14C");
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(shows("کوپن تخفیف:"));
        assertFalse(shows("کسورات:"));
        assertEquals("۲۰۰,۰۰۰ تومان", actpay.mostCurrent._lblpaypricevalue.getText());
        assertTrue(shows("پرداخت آنلاین"));
        assertTrue(ask(BUYER, "{CheckUserEducationDiscount(edu:80){amount}}").contains("[]"));
    }

    // ---- C6: the countdown reaching zero reloads (code 3333 expires in 3 s of real time), also after
    // an unpaid visit to the gateway paused the screen (slip mended: the countdown stayed stopped) ----

    @Test
    public void expiredDiscountReloadsThePage() throws Exception {
        open(BUYER, "654321");
        coupon("3333");
        // 3333 takes off 20,000 (200,000 → 180,000). The unpaid gateway trip pauses and resumes
        // the screen. The 4 s of real sleep then let the reservation expire, and Host.run gives
        // the restarted countdown time to reload the page without the discount.
        assertEquals("۱۸۰,۰۰۰ تومان", actpay.mostCurrent._lblpaypricevalue.getText());
        tap("پرداخت آنلاین");
        backFromGateway();
        assertTrue(shows("خرید ناموفق بود."));
        Thread.sleep(4000);
        Host.run(5000);
        assertTrue(shows("کوپن تخفیف:"));
        assertFalse(shows("مدت رزرو تخفیف:"));
        assertEquals("۲۰۰,۰۰۰ تومان", actpay.mostCurrent._lblpaypricevalue.getText());
    }

    // ---- C7: the wallet ----

    @Test
    public void walletPaymentBuysAndReturns() throws Exception {
        open(BUYER, "654321");
        tap("پرداخت با کیف پول");
        assertTrue(shows("خرید با موفقیت انجام شد"));
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(Host.top() instanceof actintro);
        assertTrue(owns(BUYER));
        // 5,000,000 − 2,000,000 = 3,000,000 after buying at 200,000, and the buyer is back on
        // actintro owning the course.
        assertTrue(ask(BUYER, "{user{charge}}").contains("\"charge\":3000000"));
    }

    @Test
    public void walletNotEnough() throws Exception {
        open(PARENT, "abcdef");
        // This account starts without the wallet button. After the charge, reopening the page
        // shows it.
        assertFalse(shows("پرداخت با کیف پول"));
        Host.back();
        Host.server.chargeWallet(PARENT, 1900000);
        tap("ثبت‌نام در دوره");
        Host.run(2000);
        assertTrue(shows("پرداخت با کیف پول"));
        // A charge of 2,000,000 covers 200,000 toman but not 230,000 once the item is ticked. The
        // refusal leaves the charge at 2,000,000 and the course unowned.
        tapView(Host.find("\uE835"));
        tap("پرداخت با کیف پول");
        assertTrue(shows("موجودی کیف پول شما کافی نیست!"));
        assertFalse(owns(PARENT));
        assertTrue(ask(PARENT, "{user{charge}}").contains("\"charge\":2000000"));
    }

    // ---- C8, C9: online payment, free activation, back from the gateway ----

    @Test
    public void onlinePaymentFromTheFooterUnpaidThenPaid() throws Exception {
        Host.signIn(BUYER, "654321");
        Host.launch(main.class, 7000);
        tap("معرفی دوره");
        tap("ثبت‌نام در دوره");
        Host.run(2000);
        tap("پرداخت آنلاین");
        // Online payment starts exactly one intent, whose data is a /pay/ link on the test server.
        assertEquals(1, Host.started.size());
        String link = Host.started.get(0).getData().toString();
        assertTrue(link, link.startsWith(Host.server.url() + "/pay/"));
        backFromGateway();
        assertTrue(shows("خرید ناموفق بود."));
        assertTrue(Host.top() instanceof actpay);
        assertFalse(owns(BUYER));
        tap("پرداخت آنلاین");
        // The server marks the purchase paid while the app is away, so the return shows success.
        // After 3000 ms the app has moved on to actmain.
        Host.server.markPaid(BUYER);
        backFromGateway();
        assertTrue(shows("خرید با موفقیت انجام شد."));
        Host.run(3000);
        assertTrue(Host.top() instanceof actmain);
        Host.until(() -> Host.texts().contains("آخرین مشاهده"), 5000);
    }

    @Test
    public void freeActivation() throws Exception {
        open(BUYER, "654321");
        coupon("2222");
        assertFalse(shows("پرداخت با کیف پول"));
        tap("فعالسازی دوره");
        assertTrue(Host.started.isEmpty());
        assertTrue(shows("دوره برای شما فعال شد."));
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(Host.top() instanceof actintro);
        assertTrue(owns(BUYER));
        assertTrue(ask(BUYER, "{user{charge}}").contains("\"charge\":5000000"));
    }

    // ---- C10: each step's retry / exit dialog ----

    @Test
    public void loadingStepsRetry() throws Exception {
        // One failure is set for each of the three loading requests. The page shows the error
        // dialog three times, each retried with the positive button, before it is complete.
        Host.server.failNext("user");
        Host.server.failNext("education");
        Host.server.failNext("CheckUserEducationDiscount");
        open(BUYER, "654321");
        for (int i = 0; i < 3; i++) {
            assertTrue(shows(ERROR));
            press(DialogInterface.BUTTON_POSITIVE);
        }
        assertTrue(shows("پرداخت آنلاین"));
    }

    @Test
    public void couponCancelPayStepsRetryAndExit() throws Exception {
        open(BUYER, "654321");
        Host.server.failNext("CheckDiscount");
        coupon("1111");
        // Each step below fails once and is retried with the positive button, except the last.
        // That wallet payment is left through the neutral button, which returns to actintro
        // without buying.
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(shows("مدت رزرو تخفیف:"));
        Host.server.failNext("DeleteDiscount");
        tap("\uE14C");
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(shows(ERROR));
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(shows("کوپن تخفیف:"));
        Host.server.failNext("PaymentProcess");
        tap("پرداخت آنلاین");
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, Host.started.size());
        Host.server.failNext("GetActiveChildrenEducations");
        backFromGateway();
        assertTrue(shows(ERROR));
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(shows("خرید ناموفق بود."));
        Host.server.failNext("PaymentProcess");
        tap("پرداخت با کیف پول");
        press(DialogInterface.BUTTON_NEUTRAL);
        assertTrue(Host.top() instanceof actintro);
        assertFalse(owns(BUYER));
    }

    // ---- C11: Back, the header shadow, the timer on pause ----

    @Test
    public void backShadowAndTimerPause() throws Exception {
        open(BUYER, "654321");
        actpay a = (actpay) Host.top();
        // Scrolling down gives the header an elevation, and scrolling back to the top drops it to
        // 0.
        a._sv.getObject().scrollTo(0, 300);
        Host.run(100);
        assertTrue(a._pnltop.getObject().getElevation() > 0);
        a._sv.getObject().scrollTo(0, 0);
        Host.run(100);
        assertEquals(0f, a._pnltop.getObject().getElevation(), 0f);
        coupon("1111");
        ActivityController<?> c = Host.stack.get(Host.stack.size() - 1);
        // The countdown timer is disabled while the screen is paused and enabled again after
        // resume.
        c.pause();
        assertFalse(a._timercountdown.getEnabled());
        c.resume();
        Host.run(500);
        assertTrue(a._timercountdown.getEnabled());
        Host.back();
        Host.run(500);
        assertTrue(Host.top() instanceof actintro);
        tap("ثبت‌نام در دوره");
        Host.run(2000);
        // The header's first child acts as a back control, like Host.back.
        tapView(((android.view.ViewGroup) actpay.mostCurrent._pnltop.getObject()).getChildAt(0));
        assertTrue(Host.top() instanceof actintro);
    }

    // ---- helpers ----

    /** Signed in, from the home screen: a locked lesson, "sign up" in its message, the intro's button. */
    private static void open(String user, String password) throws Exception {
        Host.signIn(user, password);
        Host.launch(main.class, 7000);
        tap("توحید");
        tap("ثبت‌نام کن");
        tap("ثبت‌نام در دوره");
        Host.run(2000);
    }

    /**
     * Writes straight into actpay's code field, then presses the submit button.
     */
    private static void coupon(String code) {
        actpay.mostCurrent._etcode.setText(code);
        tap("ثبت");
    }

    /** The gateway (an outside app) covered the screen; the user comes back. */
    private static void backFromGateway() {
        // Pause plus stop, then restart plus resume, goes through the same lifecycle as an outside
        // activity covering the screen and leaving. That is when actpay checks the purchase.
        ActivityController<?> c = Host.stack.get(Host.stack.size() - 1);
        c.pause().stop();
        Host.run(500);
        c.restart().resume();
        Host.run(1500);
    }

    private static void tap(String text) {
        View v = Host.find(text);
        assertNotNull(text, v);
        tapView(v);
    }

    /** A touch reaches the innermost clickable view under the finger. */
    private static void tapView(View v) {
        // Climbs from v towards the root until it reaches a view with a click listener, and clicks
        // that view.
        while (!v.hasOnClickListeners())
            v = (View) v.getParent();
        v.performClick();
        Host.run(1500);
    }

    private static void press(int which) {
        AlertDialog d = (AlertDialog) Host.dialog();
        assertNotNull(d);
        d.getButton(which).performClick();
        Host.run(1500);
    }

    /**
     * Matches on substrings of every text Host.texts returns, so part of a label is enough.
     */
    private static boolean shows(String text) {
        for (String s : Host.texts())
            if (s.contains(text))
                return true;
        return false;
    }

    private static boolean owns(String user) throws Exception {
        // Education 80 is owned when the server reports user_access true for this user.
        return ask(user, "{GetActiveChildrenEducations(education_id:80){user_access}}").contains("\"user_access\":true");
    }

    /** The server's state as this user's own requests see it. */
    private static String ask(String user, String query) throws Exception {
        // POSTs {"query": …} as JSON to /graphql under the user's token and returns the raw
        // response body.
        HttpURLConnection c = (HttpURLConnection) new URL(Host.server.url() + "/graphql").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.setRequestProperty("Authorization", "Bearer " + Host.server.tokenOf(user));
        c.getOutputStream().write(new org.json.JSONObject().put("query", query).toString().getBytes("UTF-8"));
        return new String(c.getInputStream().readAllBytes(), "UTF-8");
    }
}
