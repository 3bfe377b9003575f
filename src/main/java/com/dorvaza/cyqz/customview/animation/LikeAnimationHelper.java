/*
 * Two one-shot effects built from ObjectAnimators. animateLike swells and fades a circle while a
 * heart pops in, fades the heart afterwards, and hides both views when done. animateFollow swaps
 * the follow button's icon and gives it an overshooting bounce.
 */
package com.dorvaza.cyqz.customview.animation;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;

import com.dorvaza.cyqz.R;

/**
 * The "followed" effect: a circle that swells and fades behind a popping heart, and the follow
 * button switching to its pressed icon with a small bounce.
 */
public class LikeAnimationHelper {

    public void animateLike(View bgCircle, ImageView heart) {
        // Visibility and alpha are reset first because the previous run left both views at alpha 0
        // and INVISIBLE.
        bgCircle.setVisibility(View.VISIBLE);
        heart.setVisibility(View.VISIBLE);
        bgCircle.setAlpha(1f);
        heart.setAlpha(1f);

        AnimatorSet circle = new AnimatorSet();
        circle.playTogether(ObjectAnimator.ofFloat(bgCircle, View.SCALE_X, 0.1f, 1.6f),
                ObjectAnimator.ofFloat(bgCircle, View.SCALE_Y, 0.1f, 1.6f),
                ObjectAnimator.ofFloat(bgCircle, View.ALPHA, 1f, 0f));
        circle.setDuration(500);
        circle.setInterpolator(new AccelerateInterpolator());

        AnimatorSet pop = new AnimatorSet();
        pop.playTogether(ObjectAnimator.ofFloat(heart, View.SCALE_X, 0.2f, 1f),
                ObjectAnimator.ofFloat(heart, View.SCALE_Y, 0.2f, 1f));
        pop.setDuration(400);
        // A tension of 4 makes the heart grow past full size before it settles back to 1.
        pop.setInterpolator(new OvershootInterpolator(4f));

        ObjectAnimator fade = ObjectAnimator.ofFloat(heart, View.ALPHA, 1f, 0f);
        fade.setDuration(300);

        AnimatorSet all = new AnimatorSet();
        // Timeline: the circle (500 ms) and the pop (400 ms) start together, the fade runs from
        // 400 to 700 ms, and the views are hidden when everything ends.
        all.play(circle).with(pop);
        all.play(fade).after(pop);
        all.addListener(new HideOnEndListener(bgCircle, heart));
        all.start();
    }

    public void animateFollow(ImageView followBtn) {
        // The icon changes at once and is never changed back here; only its scale is animated.
        followBtn.setImageResource(R.drawable.icon_follow_press);
        AnimatorSet bounce = new AnimatorSet();
        bounce.playTogether(ObjectAnimator.ofFloat(followBtn, View.SCALE_X, 0.6f, 1f),
                ObjectAnimator.ofFloat(followBtn, View.SCALE_Y, 0.6f, 1f));
        bounce.setDuration(300);
        bounce.setInterpolator(new OvershootInterpolator(3f));
        bounce.start();
    }
}
