/*
 * Tests for the child profile screen actprofile, opened by clicking the home screen's profile
 * picture after each test signs in USER and launches main. Each test edits fields, picks from
 * menus and overlays, saves, or changes the picture. It then reads the result back from the server
 * through child(), a GetChild query under the user's token. The picture tests play the system's
 * part. permission answers the storage request, and pickAndCrop returns a 300×200 JPEG from the
 * chooser and OK from the crop screen. Helpers find popup list items and send raw touches.
 */
package com.torderia.children;

import static android.content.DialogInterface.BUTTON_NEUTRAL;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

/** actprofile, reached from the home screen's profile picture of a signed-in user. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileTest {
    /**
     * ADDRESS is the address as the server stores it. The screen shows the same address with
     * Persian digits.
     */
    static final String USER = "09120000001", SAVE = "ذخیره تغییرات", ADDRESS = "تهران، خیابان آزادی، کوچهٔ 5، پلاک 12";

    @Before
    public void setUp() throws Exception {
        // Every test starts from a new process, signed in as USER and with main launched.
        Host.newProcess();
        Host.signIn(USER, "123456");
        Host.launch(main.class, 7000);
    }

    @Test
    public void homePictureOpensFilledForm() throws Exception {
        open();
        assertTrue(Host.texts().containsAll(java.util.List.of("پروفایل کودک", "۰۹۱۲۰۰۰۰۰۰۱", "سارا", "احمدی", "دختر",
                "۱۳۹۷/۰۵/۱۴", "۱۲۳۴۵۶۷۸۹۰", "تهران، خیابان آزادی، کوچهٔ ۵، پلاک ۱۲")));
        // The save button is hidden until something is edited.
        assertFalse(Host.texts().contains(SAVE));
        assertEquals(Host.server.url() + "/files/avatars/sara.png", starter._imguser);
        assertNotNull(((ImageView) p()._imgprofile.getObject()).getDrawable());
    }

    @Test
    public void loadErrorOffersRetryAndBack() throws Exception {
        Host.server.failNext("GetChild");
        open();
        assertTrue(Host.texts().contains("خطا در برقراری ارتباط با سرور!"));
        press(BUTTON_POSITIVE); // تلاش مجدد
        assertTrue(Host.texts().contains("سارا"));
        Host.back();
        Host.server.failNext("GetChild");
        open();
        press(BUTTON_NEUTRAL); // بازگشت
        assertTrue(Host.top() instanceof actmain);
    }

    @Test
    public void editingAFieldShowsSave() throws Exception {
        open();
        p()._etname.setText("مریم");
        Host.run(500);
        assertTrue(Host.texts().contains(SAVE));
    }

    @Test
    public void genderMenuSetsGender() throws Exception {
        open();
        p()._lblgendervalue.getObject().performClick();
        Host.run(500);
        popupItem("پسر");
        assertEquals("پسر", p()._lblgendervalue.getText());
        assertTrue(Host.texts().contains(SAVE));
        tap(SAVE);
        // The menu shows the Persian label, and the server stores the value boy.
        assertEquals("boy", child().getString("gender"));
    }

    @Test
    public void datePickerSetsBirthday() throws Exception {
        open();
        p()._lbldatevalue.getObject().performClick();
        Host.run(1000);
        assertTrue(Host.texts().contains("انتخاب تاریخ تولد"));
        // While the date overlay is open, a touch at the family-name field's position does not
        // focus that field. Back closes the overlay and stays on actprofile.
        touch(p()._etfamily.getObject()); // a tap on the dimmed area stays on the overlay
        assertFalse(p()._etfamily.getObject().hasFocus());
        Host.back();
        assertFalse(Host.texts().contains("انتخاب تاریخ تولد"));
        assertTrue(Host.top() instanceof actprofile);
        p()._lbldatevalue.getObject().performClick();
        Host.run(1000);
        tap("ادامه");
        // Continuing without changes sets the overlay's current date, and saving sends it as
        // 1399-07-16 with Latin digits and dashes.
        assertEquals("۱۳۹۹/۰۷/۱۶", p()._lbldatevalue.getText());
        assertFalse(Host.texts().contains("انتخاب تاریخ تولد"));
        tap(SAVE);
        assertEquals("1399-07-16", child().getString("birthday"));
    }

    @Test
    public void saveSendsChildAndReports() throws Exception {
        open();
        p()._etname.setText("مریم");
        p()._etfamily.setText(" رضوی ");
        // The failed save keeps the server's old first name. After the pause the second save goes
        // through and the save button hides again.
        Host.server.failNext("CreateChild");
        tap(SAVE);
        assertTrue(Host.texts().contains("خطا در برقراری ارتباط با سرور!"));
        assertEquals("سارا", child().getString("first_name"));
        Host.run(2500);
        tap(SAVE);
        assertTrue(Host.texts().contains("ویرایش اطلاعات با موفقیت انجام شد."));
        Host.run(1000);
        assertFalse(Host.texts().contains(SAVE));
        JSONObject c = child();
        assertEquals("مریم", c.getString("first_name"));
        // The surrounding spaces of " رضوی " are trimmed before sending. The unchanged birthday
        // shown as ۱۳۹۷/۰۵/۱۴ is sent as 1397-05-14.
        assertEquals("رضوی", c.getString("last_name"));
        assertEquals("1397-05-14", c.getString("birthday"));
        assertEquals(ADDRESS, c.getJSONObject("user").getString("address")); // digits come back as they were
    }

    @Test
    public void postalCodeMustHaveTenDigitsWhenGiven() throws Exception {
        open();
        // Five digits are refused and the server keeps 1234567890. Ten Persian digits are sent as
        // Latin digits, and an empty field clears the value to null.
        p()._etpostalcode.setText("12345");
        tap(SAVE);
        assertTrue(Host.texts().contains("کد پستی باید ده رقمی باشد!"));
        assertEquals("1234567890", child().getJSONObject("user").getString("postal_code"));
        Host.run(2500);
        p()._etpostalcode.setText("۰۹۸۷۶۵۴۳۲۱");
        tap(SAVE);
        assertEquals("0987654321", child().getJSONObject("user").getString("postal_code"));
        p()._etpostalcode.setText("");
        tap(SAVE);
        assertTrue(child().getJSONObject("user").isNull("postal_code"));
    }

    @Test
    public void changePictureCropsAndUploads() throws Exception {
        open();
        tap("تغییر تصویر");
        // The first tap shows an explanation dialog before any permission request. The positive
        // button leads to the request.
        assertTrue(Host.texts().contains("برای انتخاب تصویر، دسترسی به حافظه نیاز است!"));
        press(BUTTON_POSITIVE); // تأیید
        permission(true);
        pickAndCrop();
        // The 300×200 photo comes back as a 200×200 JPEG, both in files/avatar.jpg and in the
        // external copy that is uploaded.
        assertEquals(200, size(new File(Host.app().getFilesDir(), "avatar.jpg"))); // cropped square in place
        File sent = new File(actprofile._pathpic);
        assertEquals(new File(Host.app().getExternalFilesDir(null), "avatar.jpg"), sent);
        assertEquals(200, size(sent));
        // After the upload the starter's avatar URL points at the server's new avatar file, and
        // that file's bytes equal the sent file.
        assertEquals(Host.server.url() + "/files/" + child().getString("avatar"), starter._imguser);
        byte[] served = new java.net.URL(starter._imguser).openStream().readAllBytes();
        assertArrayEquals(java.nio.file.Files.readAllBytes(sent.toPath()), served);
    }

    @Test
    public void refusedPermissionShowsDenied() throws Exception {
        open();
        tap("تغییر تصویر");
        press(BUTTON_NEUTRAL); // بازگشت
        assertNull(Host.dialog());
        // Leaving the explanation dialog through the neutral button requests no permission at all.
        // A refused request shows the denied message and opens no chooser.
        assertNull(shadowOf(Host.top()).getLastRequestedPermission());
        tap("تغییر تصویر");
        press(BUTTON_POSITIVE);
        permission(false);
        assertTrue(Host.texts().contains("دسترسی غیر مجاز!"));
        for (Intent i : Host.started) assertNotEquals(Intent.ACTION_CHOOSER, i.getAction());
    }

    @Test
    public void failedUploadOffersCancelAndRetry() throws Exception {
        shadowOf(Host.app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        open();
        String before = starter._imguser;
        Host.server.failNext("UploadChildAvatar");
        // With storage read granted before the tap, no explanation dialog shows and the picker
        // opens at once.
        tap("تغییر تصویر"); // granted already: straight to the picker
        pickAndCrop();
        assertTrue(Host.texts().contains("خطا در ارسال تصویر!"));
        // Cancelling the failed upload leaves the avatar URL unchanged. A second failure retried
        // with the positive button uploads and changes it.
        press(BUTTON_NEUTRAL); // انصراف
        assertNull(Host.dialog());
        assertEquals(before, starter._imguser);
        Host.server.failNext("UploadChildAvatar");
        tap("تغییر تصویر");
        pickAndCrop();
        press(BUTTON_POSITIVE); // تلاش مجدد
        assertEquals(Host.server.url() + "/files/" + child().getString("avatar"), starter._imguser);
        assertNotEquals(before, starter._imguser);
    }

    @Test
    public void headerShadowOnScrollAndBackIcon() throws Exception {
        open();
        p()._sv.getObject().scrollTo(0, 300);
        Host.run(200);
        // Scrolled down, the header rises to 8 dp, worked out as 8 × density in pixels. At the top
        // it drops back to 0.
        assertEquals(8 * Host.app().getResources().getDisplayMetrics().density, p()._pnltop.getObject().getElevation(), 0.01);
        p()._sv.getObject().scrollTo(0, 0);
        Host.run(200);
        assertEquals(0f, p()._pnltop.getObject().getElevation(), 0.01);
        ((ViewGroup) p()._pnltop.getObject()).getChildAt(0).performClick(); // the back icon
        Host.run(1000);
        assertTrue(Host.top() instanceof actmain);
    }

    /**
     * mostCurrent is read on each call, so a rebuilt activity is picked up.
     */
    private static actprofile p() {
        return actprofile.mostCurrent;
    }

    private static void open() {
        // Clicks the home screen's profile picture and expects actprofile on top afterwards.
        actmain.mostCurrent._imgprofile.getObject().performClick();
        Host.run(3000);
        assertTrue(Host.top() instanceof actprofile);
    }

    private static void tap(String text) {
        Host.find(text).performClick();
        Host.run(1500);
    }

    private static void press(int button) {
        ((AlertDialog) Host.dialog()).getButton(button).performClick();
        Host.run(3000);
    }

    /**
     * Sends a DOWN then an UP at the view's centre in window coordinates through the top window's
     * decor view, as a real tap would. The touch is not sent to the view itself.
     */
    private static void touch(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP})
            Host.top().getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
        Host.run(500);
    }

    /** The system's permission screen answers the app's request. */
    private static void permission(boolean grant) {
        Activity a = Host.top();
        // Takes the last permission request actprofile made, checks it asks only for
        // READ_EXTERNAL_STORAGE, and grants it in the shadow app first when grant is true. It then
        // hands the result back with the same request code.
        ShadowActivity.PermissionsRequest r = shadowOf(a).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, r.requestedPermissions);
        if (grant) shadowOf(Host.app()).grantPermissions(r.requestedPermissions);
        a.onRequestPermissionsResult(r.requestCode, r.requestedPermissions,
                new int[]{grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
        Host.run(1500);
    }

    /** The system picker returns a 300x200 photo the test made; the crop screen answers OK. */
    private static void pickAndCrop() throws Exception {
        Intent chooser = Host.started.get(Host.started.size() - 1);
        Intent get = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, get.getAction());
        assertEquals("image/*", get.getType());
        Bitmap b = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.RED);
        File photo = new File(Host.app().getCacheDir(), "photo.jpg");
        try (FileOutputStream os = new FileOutputStream(photo)) {
            b.compress(Bitmap.CompressFormat.JPEG, 90, os);
        }
        // After the picked file is returned, the app starts the crop screen. Both its input and
        // its output are files/avatar.jpg, so the crop overwrites the copy in place.
        answer(chooser, new Intent().setData(Uri.fromFile(photo)));
        Intent crop = Host.started.get(Host.started.size() - 1);
        Uri internal = Uri.fromFile(new File(Host.app().getFilesDir(), "avatar.jpg"));
        assertEquals(internal, crop.getParcelableExtra("com.yalantis.ucrop.InputUri"));
        assertEquals(internal, crop.getParcelableExtra("com.yalantis.ucrop.OutputUri"));
        answer(crop, new Intent());
    }

    private static void answer(Intent request, Intent data) {
        // Delivers RESULT_OK with the data to whichever activity is on top, matched to the started
        // request.
        shadowOf(Host.top()).receiveResult(request, Activity.RESULT_OK, data);
        Host.run(3000);
    }

    private static int size(File f) throws Exception {
        // Decodes only the bounds, asserts the image is a square JPEG, and returns its side in
        // pixels.
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        try (java.io.InputStream in = new java.io.FileInputStream(f)) {
            BitmapFactory.decodeStream(in, null, o);
        }
        assertEquals(o.outWidth, o.outHeight);
        assertEquals("image/jpeg", o.outMimeType);
        return o.outWidth;
    }

    private static void popupItem(String text) {
        // Searches every window's root, so a popup in its own window is found too. Only the first
        // ListView under each root is checked, and the first item whose text contains the label is
        // clicked.
        for (View root : android.view.WindowManagerGlobal.getInstance().getWindowViews()) {
            ListView lv = listIn(root);
            for (int i = 0; lv != null && i < lv.getChildCount(); i++)
                if (textOf(lv.getChildAt(i)).contains(text)) {
                    lv.performItemClick(lv.getChildAt(i), i, lv.getItemIdAtPosition(i));
                    Host.run(500);
                    return;
                }
        }
        fail("no popup item " + text);
    }

    /**
     * Depth-first search that returns the first ListView, or null when none is present.
     */
    private static ListView listIn(View v) {
        if (v instanceof ListView) return (ListView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            ListView l = listIn(((ViewGroup) v).getChildAt(i));
            if (l != null) return l;
        }
        return null;
    }

    /**
     * A TextView gives its own text. A ViewGroup joins its descendants' texts in child order, and
     * any other view gives "".
     */
    private static String textOf(View v) {
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        StringBuilder b = new StringBuilder();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) b.append(textOf(((ViewGroup) v).getChildAt(i)));
        return b.toString();
    }

    /** The child as the server now holds it (GetChild asked with the user's token). */
    private static JSONObject child() throws Exception {
        // The same GraphQL POST as the app sends, under USER's token. It returns data.GetChild
        // from the response.
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(Host.server.url() + "/graphql").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.setRequestProperty("Authorization", "Bearer " + Host.server.tokenOf(USER));
        c.getOutputStream().write("{\"query\":\"{GetChild{first_name last_name birthday gender avatar user{address postal_code}}}\"}".getBytes("UTF-8"));
        return new JSONObject(new String(c.getInputStream().readAllBytes(), "UTF-8")).getJSONObject("data").getJSONObject("GetChild");
    }
}
