// Stand-in for the easyandroidanimations library's BlinkAnimation (written from ir.brarero.animation.SAnimation's calls).
package com.easyandroidanimations.library;

import android.view.View;

/** Blinks the view: its alpha goes to 0 and back numOfBlinks times; it ends fully shown. */
public class BlinkAnimation extends Animation<BlinkAnimation> {
    private int blinks = 2;

    public BlinkAnimation(View view) {
        super(view);
    }

    public BlinkAnimation setNumOfBlinks(int n) {
        blinks = Math.max(1, n);
        return this;
    }

    @Override
    public void animate() {
        float[] v = new float[2 * blinks + 1];
        for (int i = 0; i < v.length; i++) v[i] = i % 2 == 0 ? 1f : 0f;
        view.setVisibility(View.VISIBLE);
        play(prop(View.ALPHA, v), null);
    }
}
