/*
 * An animator listener that sets every view it was given to INVISIBLE when the animation ends. The
 * views disappear but keep their space in the layout.
 */
package com.dorvaza.cyqz.customview.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Hides the like effect's views once its animation ends.
 */
class HideOnEndListener extends AnimatorListenerAdapter {
    final View[] views;

    HideOnEndListener(View... views) {
        this.views = views;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        for (View view : views) {
            view.setVisibility(View.INVISIBLE);
        }
    }
}
