// Stand-in for the B4A runtime's anywheresoftware.b4a.objects.ImageViewWrapper (written from this project's callers).
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.ImageView;

import anywheresoftware.b4a.BA;

/** An ImageView; Gravity picks the scale type (FILL stretches, CENTER keeps the size, else fit). */
public class ImageViewWrapper extends ViewWrapper<ImageView> {
    @Override
    protected void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
        if (!keepOldObject) {
            ImageView iv = new ImageView(ba.context);
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
            setObject(iv);
        }
        super.innerInitialize(ba, eventName, true);
    }

    public void setBitmap(Bitmap bitmap) { getObject().setImageBitmap(bitmap); }

    public Bitmap getBitmap() {
        Drawable d = getObject().getDrawable();
        return d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap() : null;
    }

    public void setGravity(int gravity) {
        ImageView.ScaleType t;
        if (gravity == Gravity.FILL) t = ImageView.ScaleType.FIT_XY;
        else if (gravity == Gravity.CENTER) t = ImageView.ScaleType.CENTER;
        else if (gravity == (Gravity.TOP | Gravity.LEFT)) t = ImageView.ScaleType.FIT_START;
        else t = ImageView.ScaleType.FIT_CENTER;
        getObject().setScaleType(t);
    }

    public int getGravity() {
        switch (getObject().getScaleType()) {
            case FIT_XY: return Gravity.FILL;
            case CENTER: return Gravity.CENTER;
            case FIT_START: return Gravity.TOP | Gravity.LEFT;
            default: return Gravity.CENTER;
        }
    }
}
