// Stand-in for the easyandroidanimations library's FoldLayout; only its Orientation, which SAnimation uses.
package com.easyandroidanimations.library;

public final class FoldLayout {
    private FoldLayout() {
    }

    /** HORIZONTAL folds the view along its width, VERTICAL along its height. */
    public enum Orientation {
        HORIZONTAL, VERTICAL
    }
}
