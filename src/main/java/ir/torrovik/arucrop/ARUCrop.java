package ir.torrovik.arucrop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Locale;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.IntentWrapper;

/**
 * The square (aspect ratio) crop. start() asks the device's crop screen for a result with the intent
 * action {@link #ACTION_CROP} and the extras of Utils.Cropof (input and output Uri) plus the aspect ratio
 * and the ARCropOptions. When the screen answers RESULT_OK, the crop itself is done here: the source is
 * read (turned upright by its EXIF orientation), the centred part matching the aspect ratio is cut and
 * written to the output in the options' format. Then {@code <event>_ucropresult(resultCode, reqCode,
 * intent)} is raised with the output Uri in the intent (see getOutput); a failed crop gives resultCode
 * {@link #RESULT_ERROR} and no output.
 */
public class ARUCrop {
    public static final String ACTION_CROP = "ir.torrovik.arucrop.action.CROP";
    /**
     * A code apart from RESULT_OK (-1) and RESULT_CANCELED (0), so handlers can tell a failed crop
     * from a cancel.
     */
    public static final int RESULT_ERROR = 96;
    static final String INPUT = "com.yalantis.ucrop.InputUri", OUTPUT = "com.yalantis.ucrop.OutputUri";
    static final String RATIO_X = "com.yalantis.ucrop.AspectRatioX", RATIO_Y = "com.yalantis.ucrop.AspectRatioY";
    static final String ERROR = "com.yalantis.ucrop.Error";

    private String src, dst;
    private float ratioX, ratioY;
    private Bundle options;
    private BA.IOnActivityResult pending; // held here so the result callback lives until it is called

    public void Initialize2(String src, String dst) {
        this.src = src;
        this.dst = dst;
        // The ratio and options are reset, so a new crop does not inherit the ones from an earlier
        // crop.
        ratioX = ratioY = 0;
        options = null;
    }

    public void withAspectRatio(float x, float y) {
        ratioX = x;
        ratioY = y;
    }

    /** options: ARCropOptions.getObject(). */
    public void withOptions(Object options) {
        this.options = (Bundle) options;
    }

    public void start(final BA ba, final int reqCode, String eventName) {
        final String ev = eventName.toLowerCase(Locale.ROOT) + "_ucropresult";
        final Intent request = new Intent(ACTION_CROP);
        // A source containing "://" is passed as a Uri; anything else is passed as a path string.
        request.putExtras(src.contains("://") ? Utils.Cropof(Uri.parse(src), dst) : Utils.Cropof(src, dst));
        request.putExtra(RATIO_X, ratioX);
        request.putExtra(RATIO_Y, ratioY);
        // The options go in last. Their format and quality keys override any with the same names
        // already in the request.
        if (options != null) request.putExtras(options);
        pending = new BA.IOnActivityResult() {
            public void ResultArrived(int resultCode, Intent data) {
                Intent result = data != null ? data : new Intent();
                int code = resultCode;
                if (code == Activity.RESULT_OK) {
                    try {
                        // The crop reads its input and output from the request sent, not from the
                        // returned data.
                        result.putExtra(OUTPUT, crop(ba.context, request));
                    } catch (Exception e) {
                        code = RESULT_ERROR;
                        // The output is removed, so getOutput returns null after a failure.
                        result.removeExtra(OUTPUT);
                        result.putExtra(ERROR, e);
                    }
                }
                IntentWrapper w = new IntentWrapper();
                w.setObject(result);
                ba.raiseEventFromDifferentThread(ARUCrop.this, null, 0, ev, false, new Object[]{code, reqCode, w});
            }
        };
        ba.startActivityForResult(pending, request);
    }

    /** The cropped picture's Uri from the result intent; null when there is none. */
    public Object getOutput(Intent result) {
        return result == null ? null : result.getParcelableExtra(OUTPUT);
    }

    /** Cuts the centred part of the source that matches the aspect ratio and writes it to the output. */
    static Uri crop(Context context, Intent request) throws IOException {
        Uri in = request.getParcelableExtra(INPUT), out = request.getParcelableExtra(OUTPUT);
        Bitmap b = ARBitmapLoader.decodeUpright(context, in, ARBitmapLoader.exifRotation(context, in));
        float rx = request.getFloatExtra(RATIO_X, 0), ry = request.getFloatExtra(RATIO_Y, 0);
        int w = b.getWidth(), h = b.getHeight(), cw = w, ch = h;
        // With a ratio of 0, or no ratio set, the whole picture is kept.
        if (rx > 0 && ry > 0) {
            float r = rx / ry;
            // Example, 1:1: 4000x3000 is cut to 3000x3000 at x=500, and 3000x4000 to 3000x3000 at
            // y=500. Math.max(1, ...) keeps at least one pixel.
            if (w > h * r) cw = Math.max(1, Math.round(h * r));
            else ch = Math.max(1, Math.round(w / r));
        }
        Bitmap cut = Bitmap.createBitmap(b, (w - cw) / 2, (h - ch) / 2, cw, ch);
        String format = request.getStringExtra(ARCropOptions.FORMAT);
        // An unknown format name makes valueOf throw. That is caught in start and becomes
        // RESULT_ERROR.
        Bitmap.CompressFormat f = Bitmap.CompressFormat.valueOf(format == null ? "JPEG" : format);
        try (OutputStream os = out.getScheme() == null || "file".equals(out.getScheme())
                ? new FileOutputStream(out.getPath()) : context.getContentResolver().openOutputStream(out)) {
            // A null stream or a failed compress throws, so a partly written output is never
            // reported as a success.
            if (os == null || !cut.compress(f, request.getIntExtra(ARCropOptions.QUALITY, 90), os))
                throw new IOException("Could not write the crop to " + out);
        }
        return out;
    }
}
