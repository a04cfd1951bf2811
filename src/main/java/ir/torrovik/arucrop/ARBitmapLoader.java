/*
 * LoadUriBitmap starts a new thread for each call. On that thread, toUri normalises the input,
 * exifRotation reads the orientation, and decodeUpright decodes and turns the picture. Each of
 * those two steps reopens the source through open, so the picture is read twice. Any exception
 * along the way becomes the failure event. ARUCrop and ARImagePicker reuse open, exifRotation and
 * decodeUpright.
 */
package ir.torrovik.arucrop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4AException;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

/**
 * Loads a picture from a Uri (file:// or content://, or a plain path) on a background thread, turned
 * upright by its EXIF orientation, and raises {@code <event>_onbitmaploaded(tag, bitmap, exif, "")} or
 * {@code <event>_onfailure(exception)} on the main thread.
 */
public class ARBitmapLoader {

    /**
     * Locale.ROOT keeps the event name the same on every device locale.
     */
    public void LoadUriBitmap(final BA ba, String eventName, final Object uri, final int tag) {
        final String ev = eventName.toLowerCase(Locale.ROOT);
        // Concurrent loads finish in any order, so the caller's tag identifies each result.
        new Thread(new Runnable() {
            public void run() {
                try {
                    // A null source arrives as a failure event, not as an exception in the caller.
                    if (uri == null) throw new FileNotFoundException("No picture to load");
                    Uri u = toUri(uri);
                    int rotation = exifRotation(ba.context, u);
                    CanvasWrapper.BitmapWrapper bmp = new CanvasWrapper.BitmapWrapper();
                    bmp.setObject(decodeUpright(ba.context, u, rotation));
                    ba.raiseEventFromDifferentThread(ARBitmapLoader.this, null, 0, ev + "_onbitmaploaded", false,
                            new Object[]{tag, bmp, new ARExifInfo(rotation), ""});
                } catch (Exception e) {
                    B4AException ex = new B4AException();
                    ex.setObject(e);
                    ba.raiseEventFromDifferentThread(ARBitmapLoader.this, null, 0, ev + "_onfailure", false, new Object[]{ex});
                }
            }
        }).start();
    }

    /**
     * A leading "/" marks a plain path. Anything else is parsed, and a scheme-less relative path
     * is then read as a file by open.
     */
    static Uri toUri(Object o) {
        if (o instanceof Uri) return (Uri) o;
        String s = String.valueOf(o);
        return s.startsWith("/") ? Uri.fromFile(new File(s)) : Uri.parse(s);
    }

    static InputStream open(Context context, Uri uri) throws IOException {
        if (uri.getScheme() == null || "file".equals(uri.getScheme())) return new FileInputStream(uri.getPath());
        InputStream in = context.getContentResolver().openInputStream(uri);
        // The content resolver can return null, so null becomes an exception here.
        if (in == null) throw new FileNotFoundException(uri.toString());
        return in;
    }

    /** The clockwise rotation (0, 90, 180, 270) that the picture's EXIF orientation asks for; 0 without EXIF. */
    static int exifRotation(Context context, Uri uri) {
        try (InputStream in = open(context, uri)) {
            switch (new ExifInterface(in).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90: return 90;
                case ExifInterface.ORIENTATION_ROTATE_180: return 180;
                case ExifInterface.ORIENTATION_ROTATE_270: return 270;
                // The default case covers normal, undefined and mirrored orientations, all of
                // which get 0.
                default: return 0;
            }
        } catch (Exception e) {
            // An unreadable EXIF header still lets the picture load, unrotated.
            return 0;
        }
    }

    static Bitmap decodeUpright(Context context, Uri uri, int rotation) throws IOException {
        Bitmap b;
        try (InputStream in = open(context, uri)) {
            b = BitmapFactory.decodeStream(in);
        }
        // decodeStream gives null for data that is not an image.
        if (b == null) throw new IOException("Not a picture: " + uri);
        if (rotation == 0) return b;
        Matrix m = new Matrix();
        m.postRotate(rotation);
        // For example, a 4000x3000 picture rotated by 90 degrees comes out 3000x4000.
        return Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight(), m, true);
    }
}
