// Stand-in for the easyandroidanimations library's PuffOutAnimation (written from ir.brarero.animation.SAnimation's calls).
package com.easyandroidanimations.library;

import android.view.View;

/** Grows the view to twice its size while its alpha goes to 0; it ends INVISIBLE (scale 2, alpha 0). */
public class PuffOutAnimation extends Animation<PuffOutAnimation> {
    public PuffOutAnimation(View view) {
        super(view);
    }

    @Override
    public void animate() {
        view.setPivotX(view.getWidth() / 2f);
        view.setPivotY(view.getHeight() / 2f);
        play(together(prop(View.SCALE_X, view.getScaleX(), 2f), prop(View.SCALE_Y, view.getScaleY(), 2f),
                prop(View.ALPHA, view.getAlpha(), 0f)), hide());
    }
}
