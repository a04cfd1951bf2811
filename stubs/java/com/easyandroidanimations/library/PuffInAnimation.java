// Stand-in for the easyandroidanimations library's PuffInAnimation (written from ir.brarero.animation.SAnimation's calls).
package com.easyandroidanimations.library;

import android.view.View;

/** Shows the view shrinking from twice its size to its size while its alpha goes from 0 to 1. */
public class PuffInAnimation extends Animation<PuffInAnimation> {
    public PuffInAnimation(View view) {
        super(view);
    }

    @Override
    public void animate() {
        view.setPivotX(view.getWidth() / 2f);
        view.setPivotY(view.getHeight() / 2f);
        view.setAlpha(0f);
        view.setVisibility(View.VISIBLE);
        play(together(prop(View.SCALE_X, 2f, 1f), prop(View.SCALE_Y, 2f, 1f), prop(View.ALPHA, 0f, 1f)), null);
    }
}
