// Stand-in for the easyandroidanimations library's ShakeAnimation (written from ir.brarero.animation.SAnimation's calls).
package com.easyandroidanimations.library;

import android.view.View;

/** Shakes the view sideways by the distance numOfShakes times; it ends where it started. */
public class ShakeAnimation extends Animation<ShakeAnimation> {
    private int shakes = 2;
    private float distance = 20;

    public ShakeAnimation(View view) {
        super(view);
    }

    public ShakeAnimation setNumOfShakes(int n) {
        shakes = Math.max(1, n);
        return this;
    }

    public ShakeAnimation setShakeDistance(float distance) {
        this.distance = distance;
        return this;
    }

    @Override
    public void animate() {
        float base = view.getTranslationX();
        float[] v = new float[2 * shakes + 2];
        v[0] = base;
        v[v.length - 1] = base;
        for (int i = 1; i < v.length - 1; i++) v[i] = base + (i % 2 == 1 ? distance : -distance);
        play(prop(View.TRANSLATION_X, v), null);
    }
}
