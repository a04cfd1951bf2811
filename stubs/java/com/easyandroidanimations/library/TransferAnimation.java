// Stand-in for the easyandroidanimations library's TransferAnimation (written from ir.brarero.animation.SAnimation's calls).
package com.easyandroidanimations.library;

import android.view.View;

/**
 * Moves and scales the view onto the destination view (its centre onto the destination's centre, its
 * size to the destination's size); it ends INVISIBLE there, as if it went into the destination.
 */
public class TransferAnimation extends Animation<TransferAnimation> {
    private View destination;

    public TransferAnimation(View view) {
        super(view);
    }

    public TransferAnimation setDestinationView(View destination) {
        this.destination = destination;
        return this;
    }

    @Override
    public void animate() {
        int[] a = new int[2], b = new int[2];
        view.getLocationOnScreen(a);
        destination.getLocationOnScreen(b);
        float w = Math.max(1, view.getWidth()), h = Math.max(1, view.getHeight());
        float dx = b[0] + destination.getWidth() / 2f - (a[0] + view.getWidth() / 2f);
        float dy = b[1] + destination.getHeight() / 2f - (a[1] + view.getHeight() / 2f);
        view.setPivotX(view.getWidth() / 2f);
        view.setPivotY(view.getHeight() / 2f);
        float tx = view.getTranslationX(), ty = view.getTranslationY();
        play(together(prop(View.TRANSLATION_X, tx, tx + dx), prop(View.TRANSLATION_Y, ty, ty + dy),
                prop(View.SCALE_X, view.getScaleX(), destination.getWidth() / w),
                prop(View.SCALE_Y, view.getScaleY(), destination.getHeight() / h)), hide());
    }
}
