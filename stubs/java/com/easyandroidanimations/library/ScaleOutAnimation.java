// Stand-in for the easyandroidanimations library's ScaleOutAnimation (written from ir.brarero.animation.SAnimation's calls).
package com.easyandroidanimations.library;

import android.view.View;

/** Shrinks the view to nothing about its centre; it ends INVISIBLE (scale 0). */
public class ScaleOutAnimation extends Animation<ScaleOutAnimation> {
    public ScaleOutAnimation(View view) {
        super(view);
    }

    @Override
    public void animate() {
        view.setPivotX(view.getWidth() / 2f);
        view.setPivotY(view.getHeight() / 2f);
        play(together(prop(View.SCALE_X, view.getScaleX(), 0f), prop(View.SCALE_Y, view.getScaleY(), 0f)), hide());
    }
}
