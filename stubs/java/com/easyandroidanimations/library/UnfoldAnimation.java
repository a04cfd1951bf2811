// Stand-in for the easyandroidanimations library's UnfoldAnimation (written from ir.brarero.animation.SAnimation's calls).
package com.easyandroidanimations.library;

import android.view.View;

/** Unfolds the view in numOfFolds panels along the orientation (see Animation.fold). */
public class UnfoldAnimation extends Animation<UnfoldAnimation> {
    private FoldLayout.Orientation orientation = FoldLayout.Orientation.HORIZONTAL;
    private int folds = 2;

    public UnfoldAnimation(View view) {
        super(view);
    }

    public UnfoldAnimation setOrientation(FoldLayout.Orientation orientation) {
        this.orientation = orientation;
        return this;
    }

    public UnfoldAnimation setNumOfFolds(int n) {
        folds = n;
        return this;
    }

    @Override
    public void animate() {
        fold(orientation, folds, true);
    }
}
