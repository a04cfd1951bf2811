// Stand-in for the easyandroidanimations library's FlipHorizontalAnimation (written from ir.brarero.animation.SAnimation's calls).
package com.easyandroidanimations.library;

import android.view.View;

/** Turns the view about its vertical axis (a horizontal flip) by the degrees around the pivot (0 centre, 1 left edge, 2 right edge); it keeps the end angle. */
public class FlipHorizontalAnimation extends Animation<FlipHorizontalAnimation> {
    private float degrees = 360;
    private int pivot;

    public FlipHorizontalAnimation(View view) {
        super(view);
    }

    public FlipHorizontalAnimation setDegrees(float degrees) {
        this.degrees = degrees;
        return this;
    }

    public FlipHorizontalAnimation setPivot(int pivot) {
        this.pivot = pivot;
        return this;
    }

    @Override
    public void animate() {
        view.setPivotX(pivot == 1 ? 0 : pivot == 2 ? view.getWidth() : view.getWidth() / 2f);
        float from = view.getRotationY();
        play(prop(View.ROTATION_Y, from, from + degrees), null);
    }
}
