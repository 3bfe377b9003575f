/*
 * Animation listener that ignores start and repeat and, once the animation ends, calls
 * onFinishAnimationEnd on the RefreshView passed to its constructor.
 */
package com.dorvaza.cyqz.customview.refreshlayout;

import android.view.animation.Animation;

class LoadEndListener implements Animation.AnimationListener {
    final RefreshView view;

    LoadEndListener(RefreshView view) {
        this.view = view;
    }

    public void onAnimationStart(Animation animation) {
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationEnd(Animation animation) {
        view.onFinishAnimationEnd();
    }
}
