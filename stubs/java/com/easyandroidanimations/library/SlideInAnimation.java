// Stand-in for the easyandroidanimations library's SlideInAnimation (written from ir.brarero.animation.SAnimation's calls).
package com.easyandroidanimations.library;

import android.view.View;

/**
 * Shows the view sliding into its place from outside its parent, moving in the direction (1 left,
 * 2 right, 3 up, 4 down; so LEFT comes in from the right side). It ends at translation 0.
 */
public class SlideInAnimation extends Animation<SlideInAnimation> {
    private int direction = LEFT;

    public SlideInAnimation(View view) {
        super(view);
    }

    public SlideInAnimation setDirection(int direction) {
        this.direction = direction;
        return this;
    }

    @Override
    public void animate() {
        int opposite = direction == LEFT ? RIGHT : direction == RIGHT ? LEFT : direction == UP ? DOWN : UP;
        float[] off = offParent(opposite);
        view.setTranslationX(off[0]);
        view.setTranslationY(off[1]);
        view.setVisibility(View.VISIBLE);
        play(together(prop(View.TRANSLATION_X, off[0], 0f), prop(View.TRANSLATION_Y, off[1], 0f)), null);
    }
}
