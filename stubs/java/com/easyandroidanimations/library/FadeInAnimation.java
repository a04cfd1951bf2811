// Stand-in for the easyandroidanimations library's FadeInAnimation (written from ir.brarero.animation.SAnimation's calls).
package com.easyandroidanimations.library;

import android.view.View;

/** Shows the view and raises its alpha from 0 to 1. */
public class FadeInAnimation extends Animation<FadeInAnimation> {
    public FadeInAnimation(View view) {
        super(view);
    }

    @Override
    public void animate() {
        view.setAlpha(0f);
        view.setVisibility(View.VISIBLE);
        play(prop(View.ALPHA, 0f, 1f), null);
    }
}
