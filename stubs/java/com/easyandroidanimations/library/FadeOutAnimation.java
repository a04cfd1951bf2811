// Stand-in for the easyandroidanimations library's FadeOutAnimation (written from ir.brarero.animation.SAnimation's calls).
package com.easyandroidanimations.library;

import android.view.View;

/** Lowers the view's alpha to 0; it ends INVISIBLE (alpha 0). */
public class FadeOutAnimation extends Animation<FadeOutAnimation> {
    public FadeOutAnimation(View view) {
        super(view);
    }

    @Override
    public void animate() {
        play(prop(View.ALPHA, view.getAlpha(), 0f), hide());
    }
}
