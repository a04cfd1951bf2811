// Stand-in for uk.co.senab.photoview.PhotoView (Chris Banes' PhotoView), written from the calls that
// com.torderia.children.photoview makes through JavaObject: an ImageView that zooms and rotates its
// picture through its image matrix (the scale is relative to the picture fitted in the view).
package uk.co.senab.photoview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

public class PhotoView extends ImageView {
    private final Matrix base = new Matrix();   // fits the picture in the view, centred
    private final Matrix supp = new Matrix();   // the user's zoom, rotation and pan on top of it
    private float minScale = 1f, midScale = 1.75f, maxScale = 3f;
    private final GestureDetector taps;
    private final ScaleGestureDetector pinch;

    public PhotoView(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
        taps = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                float s = getScale();
                float next = s < midScale - 0.01f ? midScale : s < maxScale - 0.01f ? maxScale : minScale;
                animateTo(next, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                supp.postTranslate(-dx, -dy);
                update();
                return true;
            }
        });
        pinch = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                zoomTo(getScale() * d.getScaleFactor(), d.getFocusX(), d.getFocusY());
                return true;
            }
        });
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        supp.reset();
        fit();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        pinch.onTouchEvent(ev);
        if (!pinch.isInProgress()) taps.onTouchEvent(ev);
        return true;
    }

    public boolean canZoom() {
        return getDrawable() != null && maxScale > minScale;
    }

    /** The current zoom: 1 is the picture fitted in the view. */
    public float getScale() {
        float[] v = new float[9];
        supp.getValues(v);
        return (float) Math.hypot(v[Matrix.MSCALE_X], v[Matrix.MSKEW_Y]);
    }

    /** Zooms about the view's centre to the scale, kept between the minimum and maximum scales. */
    public void setScale(float scale, boolean animate) {
        // An out-of-range scale is clamped here, unlike PhotoView, which throws
        // IllegalArgumentException for a scale outside the minimum and maximum.
        if (animate) animateTo(scale, getWidth() / 2f, getHeight() / 2f);
        else zoomTo(scale, getWidth() / 2f, getHeight() / 2f);
    }

    public float getMinimumScale() {
        return minScale;
    }

    public float getMediumScale() {
        return midScale;
    }

    public float getMaximumScale() {
        return maxScale;
    }

    /**
     * These setters never check the order of the scales, unlike PhotoView, which throws
     * IllegalArgumentException unless minimum < medium < maximum.
     */
    public void setMinimumScale(float v) {
        minScale = v;
    }

    public void setMediumScale(float v) {
        midScale = v;
    }

    public void setMaximumScale(float v) {
        maxScale = v;
    }

    /** Turns the picture to the absolute angle (degrees) about the view's centre, keeping the zoom. */
    public void setRotationTo(float degrees) {
        setRotationBy(degrees - currentRotation());
    }

    /** Turns the picture by the degrees about the view's centre. */
    public void setRotationBy(float degrees) {
        supp.postRotate(degrees % 360, getWidth() / 2f, getHeight() / 2f);
        update();
    }

    private float currentRotation() {
        float[] v = new float[9];
        supp.getValues(v);
        return (float) Math.toDegrees(Math.atan2(v[Matrix.MSKEW_Y], v[Matrix.MSCALE_X]));
    }

    private void animateTo(float scale, final float fx, final float fy) {
        float target = Math.max(minScale, Math.min(maxScale, scale));
        ValueAnimator a = ValueAnimator.ofFloat(getScale(), target);
        a.setDuration(200);
        a.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator va) {
                zoomTo((Float) va.getAnimatedValue(), fx, fy);
            }
        });
        a.start();
    }

    private void zoomTo(float scale, float fx, float fy) {
        float target = Math.max(minScale, Math.min(maxScale, scale));
        float cur = getScale();
        if (cur <= 0) return;
        float f = target / cur;
        supp.postScale(f, f, fx, fy);
        update();
    }

    private void fit() {
        Drawable d = getDrawable();
        base.reset();
        if (d != null && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0 && getWidth() > 0 && getHeight() > 0) {
            base.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        }
        update();
    }

    /** Keeps the picture centred when it is smaller than the view and its edges on the view's edges otherwise; shows it. */
    private void update() {
        Drawable d = getDrawable();
        if (d != null && getWidth() > 0 && getHeight() > 0) {
            Matrix m = new Matrix(base);
            m.postConcat(supp);
            RectF r = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            m.mapRect(r);
            supp.postTranslate(edge(r.left, r.right, getWidth()), edge(r.top, r.bottom, getHeight()));
        }
        Matrix m = new Matrix(base);
        m.postConcat(supp);
        setImageMatrix(m);
    }

    private static float edge(float lo, float hi, int size) {
        if (hi - lo <= size) return (size - (hi - lo)) / 2f - lo;
        if (lo > 0) return -lo;
        if (hi < size) return size - hi;
        return 0;
    }
}
