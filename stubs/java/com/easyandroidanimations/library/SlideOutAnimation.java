// Stand-in for the easyandroidanimations library's SlideOutAnimation (written from ir.brarero.animation.SAnimation's calls).
package com.easyandroidanimations.library;

import android.view.View;

/**
 * Slides the view out of its parent in the direction (1 left, 2 right, 3 up, 4 down); it ends
 * INVISIBLE, translated outside the parent.
 */
public class SlideOutAnimation extends Animation<SlideOutAnimation> {
    private int direction = LEFT;

    public SlideOutAnimation(View view) {
        super(view);
    }

    public SlideOutAnimation setDirection(int direction) {
        this.direction = direction;
        return this;
    }

    @Override
    public void animate() {
        float[] off = offParent(direction);
        play(together(prop(View.TRANSLATION_X, view.getTranslationX(), off[0]),
                prop(View.TRANSLATION_Y, view.getTranslationY(), off[1])), hide());
    }
}
