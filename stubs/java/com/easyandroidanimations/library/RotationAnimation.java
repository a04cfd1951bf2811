// Stand-in for the easyandroidanimations library's RotationAnimation (written from ir.brarero.animation.SAnimation's calls).
package com.easyandroidanimations.library;

import android.view.View;

/**
 * Turns the view by the degrees about the pivot (0 centre, 1 top left, 2 top right, 3 bottom left,
 * 4 bottom right); it keeps the end angle.
 */
public class RotationAnimation extends Animation<RotationAnimation> {
    private float degrees = 360;
    private int pivot;

    public RotationAnimation(View view) {
        super(view);
    }

    public RotationAnimation setDegrees(float degrees) {
        this.degrees = degrees;
        return this;
    }

    public RotationAnimation setPivot(int pivot) {
        this.pivot = pivot;
        return this;
    }

    @Override
    public void animate() {
        int w = view.getWidth(), h = view.getHeight();
        view.setPivotX(pivot == 0 ? w / 2f : pivot == 1 || pivot == 3 ? 0 : w);
        view.setPivotY(pivot == 0 ? h / 2f : pivot <= 2 ? 0 : h);
        float from = view.getRotation();
        play(prop(View.ROTATION, from, from + degrees), null);
    }
}
