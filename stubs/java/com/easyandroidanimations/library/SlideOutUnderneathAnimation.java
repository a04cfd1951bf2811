// Stand-in for the easyandroidanimations library's SlideOutUnderneathAnimation (written from ir.brarero.animation.SAnimation's calls).
package com.easyandroidanimations.library;

import android.view.View;

/**
 * Slides the view out of its place under its own edge in the direction (1 left, 2 right, 3 up,
 * 4 down), clipped to its place; it ends INVISIBLE, translated by its size, unclipped.
 */
public class SlideOutUnderneathAnimation extends Animation<SlideOutUnderneathAnimation> {
    private int direction = LEFT;

    public SlideOutUnderneathAnimation(View view) {
        super(view);
    }

    public SlideOutUnderneathAnimation setDirection(int direction) {
        this.direction = direction;
        return this;
    }

    @Override
    public void animate() {
        float[] d = ownSize(direction);
        play(slideClipped(view.getTranslationX(), view.getTranslationY(), d[0], d[1]), hide());
    }
}
