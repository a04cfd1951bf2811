// Stand-in for the easyandroidanimations library's SlideInUnderneathAnimation (written from ir.brarero.animation.SAnimation's calls).
package com.easyandroidanimations.library;

import android.view.View;

/**
 * Shows the view sliding into its place from under its own edge, moving in the direction (1 left,
 * 2 right, 3 up, 4 down), clipped to its place. It ends at translation 0, unclipped.
 */
public class SlideInUnderneathAnimation extends Animation<SlideInUnderneathAnimation> {
    private int direction = LEFT;

    public SlideInUnderneathAnimation(View view) {
        super(view);
    }

    public SlideInUnderneathAnimation setDirection(int direction) {
        this.direction = direction;
        return this;
    }

    @Override
    public void animate() {
        float[] d = ownSize(direction);
        view.setTranslationX(-d[0]);
        view.setTranslationY(-d[1]);
        view.setVisibility(View.VISIBLE);
        play(slideClipped(-d[0], -d[1], 0f, 0f), null);
    }
}
