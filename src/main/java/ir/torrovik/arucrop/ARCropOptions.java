package ir.torrovik.arucrop;

import android.graphics.Bitmap;
import android.os.Bundle;

/**
 * Options for ARUCrop: the compression format of the cropped picture. The options object is a Bundle of
 * crop extras (under the same "com.yalantis.ucrop." prefix as Utils.Cropof) that ARUCrop.withOptions
 * adds to the crop request.
 */
public class ARCropOptions {
    /**
     * ARUCrop.crop reads these two keys from the crop request.
     */
    static final String FORMAT = "com.yalantis.ucrop.CompressionFormatName";
    static final String QUALITY = "com.yalantis.ucrop.CompressionQuality";

    public final Object JPG = Bitmap.CompressFormat.JPEG;
    private Bundle options;

    public void Initialize() {
        options = new Bundle();
        options.putString(FORMAT, Bitmap.CompressFormat.JPEG.name());
        // Initialize must run before the setter or getObject. JPEG at quality 90 is also what crop
        // uses when the keys are absent.
        options.putInt(QUALITY, 90);
    }

    /** format: a Bitmap.CompressFormat such as JPG. */
    public void setCompressionFormat(Object format) {
        // The format is stored by its name because crop rebuilds it with CompressFormat.valueOf. A
        // value that is not a CompressFormat throws ClassCastException.
        options.putString(FORMAT, ((Bitmap.CompressFormat) format).name());
    }

    public Object getObject() {
        return options;
    }
}
