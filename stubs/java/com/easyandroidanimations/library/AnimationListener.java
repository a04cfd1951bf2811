// Stand-in for the easyandroidanimations library's AnimationListener (written from ir.brarero.animation.SAnimation's needs).
package com.easyandroidanimations.library;

public interface AnimationListener {
    void onAnimationEnd(Animation<?> animation);
}
