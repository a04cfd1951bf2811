// Stand-in for the easyandroidanimations library's Animation base class (written from the calls of
// ir.brarero.animation.SAnimation): the duration and the helpers its animations share.
// Every animation runs for real with Android's animators on the view.
package com.easyandroidanimations.library;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.util.Property;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;

public abstract class Animation<A extends Animation<A>> {
    /** Direction codes as SAnimation passes them; a direction is the way the view moves. */
    static final int LEFT = 1, RIGHT = 2, UP = 3, DOWN = 4;

    protected final View view;
    protected long duration = 300;

    protected Animation(View view) {
        this.view = view;
    }

    @SuppressWarnings("unchecked")
    public A setDuration(long duration) {
        this.duration = duration;
        return (A) this;
    }

    public abstract void animate();

    /** Starts the animator over the duration; at its end runs {@code end}. */
    protected void play(Animator animator, final Runnable end) {
        animator.setDuration(duration);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator a) {
                if (end != null) end.run();
            }
        });
        animator.start();
    }

    protected ObjectAnimator prop(Property<View, Float> p, float... values) {
        return ObjectAnimator.ofFloat(view, p, values);
    }

    protected static Animator together(Animator... animators) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animators);
        return set;
    }

    protected Runnable hide() {
        return new Runnable() {
            public void run() {
                view.setVisibility(View.INVISIBLE);
            }
        };
    }

    /** Distance (x, y) that moves the view fully out of its parent in the given direction. */
    protected float[] offParent(int direction) {
        View p = view.getParent() instanceof View ? (View) view.getParent() : null;
        int pw = p != null ? p.getWidth() : view.getWidth(), ph = p != null ? p.getHeight() : view.getHeight();
        switch (direction) {
            case LEFT: return new float[]{-view.getRight(), 0};
            case RIGHT: return new float[]{pw - view.getLeft(), 0};
            case UP: return new float[]{0, -view.getBottom()};
            default: return new float[]{0, ph - view.getTop()};
        }
    }

    /** Own-size offset (x, y) for moving the view by its width or height in the direction. */
    protected float[] ownSize(int direction) {
        switch (direction) {
            case LEFT: return new float[]{-view.getWidth(), 0};
            case RIGHT: return new float[]{view.getWidth(), 0};
            case UP: return new float[]{0, -view.getHeight()};
            default: return new float[]{0, view.getHeight()};
        }
    }

    /**
     * Moves the view from one translation to another while clipping it to the place it occupies
     * untranslated, so it seems to slide from under its own edge. The clip is removed at the end.
     */
    protected Animator slideClipped(final float fx, final float fy, final float tx, final float ty) {
        ValueAnimator a = ValueAnimator.ofFloat(0f, 1f);
        a.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator va) {
                float t = (Float) va.getAnimatedValue();
                float x = fx + (tx - fx) * t, y = fy + (ty - fy) * t;
                view.setTranslationX(x);
                view.setTranslationY(y);
                view.setClipBounds(new Rect(Math.round(-x), Math.round(-y), Math.round(view.getWidth() - x), Math.round(view.getHeight() - y)));
            }
        });
        a.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                view.setClipBounds(null);
            }
        });
        return a;
    }

    protected interface Frame {
        void at(float t);
    }

    /** An animator that calls the frame with t going from 0 to 1 over the duration. */
    protected static Animator frames(final Frame frame) {
        ValueAnimator a = ValueAnimator.ofFloat(0f, 1f);
        a.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator va) {
                frame.at((Float) va.getAnimatedValue());
            }
        });
        return a;
    }

    /**
     * Folds the view (or unfolds it) like a paper in n panels: the view is hidden, its picture is cut
     * into n strips across the orientation, drawn on the parent's overlay, and the strips are squeezed
     * towards the start edge (left or top) with every other strip shaded. Fold ends INVISIBLE; unfold
     * ends VISIBLE. The strips are removed at the end.
     */
    void fold(final FoldLayout.Orientation orientation, int n, final boolean unfold) {
        final boolean horizontal = orientation != FoldLayout.Orientation.VERTICAL;
        final int folds = Math.max(1, n);
        final Bitmap snap = snapshot();
        final ViewGroupOverlay overlay = overlay();
        final java.util.List<BitmapDrawable> strips = new java.util.ArrayList<>();
        final int left = view.getLeft() + Math.round(view.getTranslationX()), top = view.getTop() + Math.round(view.getTranslationY());
        final int w = view.getWidth(), h = view.getHeight();
        if (snap != null && overlay != null) {
            int size = horizontal ? w : h;
            for (int i = 0; i < folds; i++) {
                int a = i * size / folds, b = (i + 1) * size / folds;
                if (b <= a) continue;
                Bitmap part = horizontal ? Bitmap.createBitmap(snap, a, 0, b - a, h) : Bitmap.createBitmap(snap, 0, a, w, b - a);
                BitmapDrawable d = new BitmapDrawable(view.getResources(), part);
                overlay.add(d);
                strips.add(d);
            }
        }
        final float strip = (horizontal ? w : h) / (float) folds;
        view.setVisibility(View.INVISIBLE);
        Frame frame = new Frame() {
            public void at(float t) {
                float open = unfold ? t : 1f - t;
                for (int i = 0; i < strips.size(); i++) {
                    int a = Math.round(i * strip * open), b = Math.round((i + 1) * strip * open);
                    BitmapDrawable d = strips.get(i);
                    if (horizontal) d.setBounds(left + a, top, left + b, top + h);
                    else d.setBounds(left, top + a, left + w, top + b);
                    d.setAlpha(i % 2 == 1 ? Math.round(255 * (0.5f + 0.5f * open)) : 255);
                }
            }
        };
        frame.at(0f);
        play(frames(frame), new Runnable() {
            public void run() {
                for (BitmapDrawable d : strips) overlay.remove(d);
                view.setVisibility(unfold ? View.VISIBLE : View.INVISIBLE);
            }
        });
    }

    /** The view as drawn now, or null when it has no size yet. */
    protected Bitmap snapshot() {
        if (view.getWidth() <= 0 || view.getHeight() <= 0) return null;
        Bitmap b = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(b));
        return b;
    }

    /** The parent's overlay, where pieces of the view are drawn while it is hidden; null without a parent. */
    protected ViewGroupOverlay overlay() {
        return view.getParent() instanceof ViewGroup ? ((ViewGroup) view.getParent()).getOverlay() : null;
    }
}
