package ir.PN.SmallBang;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;

import java.util.ArrayList;
import java.util.List;

/**
 * The burst engine behind PNSmallBang: a transparent overlay on the activity's decor view draws, for
 * each bang, a ring of coloured dots flying out from the view's centre to the radius while fading,
 * and the view itself pops from half size back to full size. The wrapper's start event is raised
 * when a bang begins and its end event when the bang's animation is over.
 */
public class SmallBang {
    /**
     * Used when setColors gets null or an empty array.
     */
    private static final int[] DEFAULT_COLORS = {0xFFFFC107, 0xFFFF5722, 0xFFE91E63, 0xFF9C27B0, 0xFF3F51B5, 0xFF03A9F4, 0xFF4CAF50};

    private final Overlay overlay;
    private long duration = 800;
    private float radius;
    private int dots = 16;
    private int[] colors = DEFAULT_COLORS;

    private SmallBang(Overlay overlay) {
        this.overlay = overlay;
        // The default radius is 60 dp in pixels. For example, at density 3 the dots fly 180 px.
        radius = 60 * overlay.getResources().getDisplayMetrics().density;
    }

    /** Attaches the burst overlay to the activity's window (once per activity) and returns an engine drawing on it. */
    public static SmallBang Initialize(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        Overlay overlay = null;
        // An overlay already on this decor view is reused, so calling Initialize again for the
        // same activity adds no second overlay.
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof Overlay) overlay = (Overlay) decor.getChildAt(i);
        }
        if (overlay == null) {
            overlay = new Overlay(activity);
            decor.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return new SmallBang(overlay);
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    /** How far (pixels) the dots fly from the view's centre. */
    public void setRadiusRange(float radius) {
        this.radius = radius;
    }

    public void setDotNumber(int dots) {
        this.dots = dots;
    }

    /** The dots' colours, used in turn round the ring. */
    public void setColors(int[] colors) {
        // The array is cloned, so changing the caller's array later does not change the colours of
        // new bursts.
        this.colors = colors == null || colors.length == 0 ? DEFAULT_COLORS : colors.clone();
    }

    /** Bursts the dots around the view's centre and pops the view; raises the start and end events. */
    public void bang(final View view) {
        int[] v = new int[2], o = new int[2];
        view.getLocationInWindow(v);
        overlay.getLocationInWindow(o);
        // The burst centre is in overlay coordinates. Example: a view at window (100,200) of size
        // 80x40, with the overlay at (0,0), gives a centre of (140,220).
        final Burst burst = new Burst(v[0] - o[0] + view.getWidth() / 2f, v[1] - o[1] + view.getHeight() / 2f,
                radius, Math.max(1, dots), colors);
        overlay.bursts.add(burst);
        // This keeps the overlay above any views added to the decor after it.
        overlay.bringToFront();

        ValueAnimator dotsAnim = ValueAnimator.ofFloat(0f, 1f);
        dotsAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator a) {
                burst.progress = (Float) a.getAnimatedValue();
                overlay.invalidate();
            }
        });
        // The pivot is set to the centre so the view pops in place instead of growing from its
        // top-left corner.
        view.setPivotX(view.getWidth() / 2f);
        view.setPivotY(view.getHeight() / 2f);
        ObjectAnimator sx = ObjectAnimator.ofFloat(view, View.SCALE_X, 0.5f, 1f), sy = ObjectAnimator.ofFloat(view, View.SCALE_Y, 0.5f, 1f);
        // With an overshoot of 3 the view grows past full size and then settles back to 1.
        sx.setInterpolator(new OvershootInterpolator(3f));
        sy.setInterpolator(new OvershootInterpolator(3f));
        AnimatorSet set = new AnimatorSet();
        set.playTogether(dotsAnim, sx, sy);
        set.setDuration(duration);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator a) {
                overlay.bursts.remove(burst);
                overlay.invalidate();
                // The scale is reset to 1 because onAnimationEnd also runs when the set is
                // cancelled part way.
                view.setScaleX(1f);
                view.setScaleY(1f);
                if (PNSmallBang.context != null) PNSmallBang.event.end();
            }
        });
        // Start and end events are raised only while PNSmallBang has a context.
        if (PNSmallBang.context != null) PNSmallBang.event.start();
        set.start();
    }

    /** One burst: its centre, radius, dots and colours, and how far it has gone (0 to 1). */
    static final class Burst {
        final float cx, cy, radius;
        final int dots;
        final int[] colors;
        float progress;

        Burst(float cx, float cy, float radius, int dots, int[] colors) {
            this.cx = cx;
            this.cy = cy;
            this.radius = radius;
            this.dots = dots;
            this.colors = colors;
        }
    }

    /** The transparent full-window view that draws the bursts; it takes no touches. */
    static final class Overlay extends View {
        final List<Burst> bursts = new ArrayList<>();
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        Overlay(Context context) {
            super(context);
            // onDraw must run on each invalidate from the animators, or no dots would appear.
            setWillNotDraw(false);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            for (Burst b : bursts) {
                // The dot radius is the larger of 2 px and radius/12, and it shrinks to half as t
                // reaches 1. Example: radius 180 gives 15 px at first and 7.5 px at the end. Alpha
                // fades from 255 to 0.
                float t = b.progress, r = b.radius * t, dot = Math.max(2f, b.radius / 12f) * (1f - t / 2f);
                int alpha = Math.round(255 * (1f - t));
                for (int i = 0; i < b.dots; i++) {
                    double angle = 2 * Math.PI * i / b.dots;
                    // Colours repeat round the ring. With 16 dots and 7 colours, dots 7 and 14 use
                    // the first colour again.
                    paint.setColor(b.colors[i % b.colors.length]);
                    paint.setAlpha(alpha);
                    canvas.drawCircle(b.cx + (float) (r * Math.cos(angle)), b.cy + (float) (r * Math.sin(angle)), dot, paint);
                }
            }
        }
    }
}
