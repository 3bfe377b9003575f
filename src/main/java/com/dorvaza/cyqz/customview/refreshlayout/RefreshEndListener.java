/*
 * Animation listener doing nothing on start or repeat; when the animation ends it calls
 * onFinishAnimationEnd on the RefreshView given at construction.
 */
package com.dorvaza.cyqz.customview.refreshlayout;

import android.view.animation.Animation;

class RefreshEndListener implements Animation.AnimationListener {
    final RefreshView view;

    RefreshEndListener(RefreshView view) {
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
