// Stand-in for the easyandroidanimations library's ScaleInAnimation (written from ir.brarero.animation.SAnimation's calls).
package com.easyandroidanimations.library;

import android.view.View;

/** Shows the view growing from nothing to its size (scale 0 to 1) about its centre. */
public class ScaleInAnimation extends Animation<ScaleInAnimation> {
    public ScaleInAnimation(View view) {
        super(view);
    }

    @Override
    public void animate() {
        view.setPivotX(view.getWidth() / 2f);
        view.setPivotY(view.getHeight() / 2f);
        view.setScaleX(0f);
        view.setScaleY(0f);
        view.setVisibility(View.VISIBLE);
        play(together(prop(View.SCALE_X, 0f, 1f), prop(View.SCALE_Y, 0f, 1f)), null);
    }
}
