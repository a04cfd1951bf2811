// Stand-in for the easyandroidanimations library's BounceAnimation (written from ir.brarero.animation.SAnimation's calls).
package com.easyandroidanimations.library;

import android.view.View;

/** Bounces the view up by the distance numOfBounces times; it ends where it started. */
public class BounceAnimation extends Animation<BounceAnimation> {
    private int distance = 20, bounces = 3;

    public BounceAnimation(View view) {
        super(view);
    }

    public BounceAnimation setBounceDistance(int distance) {
        this.distance = distance;
        return this;
    }

    public BounceAnimation setNumOfBounces(int n) {
        bounces = Math.max(1, n);
        return this;
    }

    @Override
    public void animate() {
        float base = view.getTranslationY();
        float[] v = new float[2 * bounces + 1];
        for (int i = 0; i < v.length; i++) v[i] = i % 2 == 0 ? base : base - distance;
        play(prop(View.TRANSLATION_Y, v), null);
    }
}
