/*
 * Rotation gestures pass a threshold first: turns are summed until the total reaches 35 degrees
 * either way, and only then does each further turn rotate the display matrix about the gesture
 * point.
 */
package com.dorvaza.cyqz.photoActivity;

class RotationGestureHandler implements RotationListener {
    final PhotoView view;

    RotationGestureHandler(PhotoView view) {
        this.view = view;
    }

    @Override public void onRotate(float rotation, float x, float y) {
        view.rotateAccum += rotation;

        if (view.rotating) {
            view.rotation += rotation;
            view.displayMatrix.postRotate(rotation, x, y);
        } else if (Math.abs(view.rotateAccum) >= 35) {
            view.rotating = true;
            view.rotateAccum = 0.0f;
        }
    }
}
