/*
 * Animation listener whose sole effect is calling onResetAnimationEnd on the RefreshView given at
 * construction when the animation ends.
 */
package com.dorvaza.cyqz.customview.refreshlayout;

import android.view.animation.Animation;

class ResetAnimationListener implements Animation.AnimationListener {
    final RefreshView view;

    ResetAnimationListener(RefreshView view) {
        this.view = view;
    }

    public void onAnimationStart(Animation animation) {
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationEnd(Animation animation) {
        view.onResetAnimationEnd();
    }
}
