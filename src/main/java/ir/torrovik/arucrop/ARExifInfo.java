package ir.torrovik.arucrop;

/**
 * The EXIF facts of a picture that ARBitmapLoader loaded. The loader already turns the bitmap upright by
 * the EXIF orientation; the app reads nothing more, so this only passes the event's third argument.
 */
public class ARExifInfo {
    /** Rotation (degrees) the loader applied from the picture's EXIF orientation. */
    final int rotation;

    ARExifInfo(int rotation) {
        // Only ARBitmapLoader builds this, with 0, 90, 180 or 270.
        this.rotation = rotation;
    }
}
