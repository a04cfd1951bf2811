// Stand-in for the easyandroidanimations library's FoldAnimation (written from ir.brarero.animation.SAnimation's calls).
package com.easyandroidanimations.library;

import android.view.View;

/** Folds the view in numOfFolds panels along the orientation (see Animation.fold). */
public class FoldAnimation extends Animation<FoldAnimation> {
    private FoldLayout.Orientation orientation = FoldLayout.Orientation.HORIZONTAL;
    private int folds = 2;

    public FoldAnimation(View view) {
        super(view);
    }

    public FoldAnimation setOrientation(FoldLayout.Orientation orientation) {
        this.orientation = orientation;
        return this;
    }

    public FoldAnimation setNumOfFolds(int n) {
        folds = n;
        return this;
    }

    @Override
    public void animate() {
        fold(orientation, folds, false);
    }
}
