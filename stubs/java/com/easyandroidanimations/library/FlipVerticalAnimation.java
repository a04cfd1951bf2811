// Stand-in for the easyandroidanimations library's FlipVerticalAnimation (written from ir.brarero.animation.SAnimation's calls).
package com.easyandroidanimations.library;

import android.view.View;

/** Turns the view about its horizontal axis (a vertical flip) by the degrees around the pivot (0 centre, 1 top edge, 2 bottom edge); it keeps the end angle. */
public class FlipVerticalAnimation extends Animation<FlipVerticalAnimation> {
    private float degrees = 360;
    private int pivot;

    public FlipVerticalAnimation(View view) {
        super(view);
    }

    public FlipVerticalAnimation setDegrees(float degrees) {
        this.degrees = degrees;
        return this;
    }

    public FlipVerticalAnimation setPivot(int pivot) {
        this.pivot = pivot;
        return this;
    }

    @Override
    public void animate() {
        view.setPivotY(pivot == 1 ? 0 : pivot == 2 ? view.getHeight() : view.getHeight() / 2f);
        float from = view.getRotationX();
        play(prop(View.ROTATION_X, from, from + degrees), null);
    }
}
