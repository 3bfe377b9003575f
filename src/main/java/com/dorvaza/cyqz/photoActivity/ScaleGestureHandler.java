/*
 * Applies pinch zoom: each scale step multiplies the view's scale and posts the same factor onto
 * the display matrix around the gesture focus.
 */
package com.dorvaza.cyqz.photoActivity;

import android.view.ScaleGestureDetector;

class ScaleGestureHandler implements ScaleGestureDetector.OnScaleGestureListener {
    final PhotoView view;

    ScaleGestureHandler(PhotoView view) {
        this.view = view;
    }

    @Override public boolean onScale(ScaleGestureDetector detector) {
        final float factor = detector.getScaleFactor();
        // NaN or infinite factors are skipped and reported as unhandled, so they never reach scale
        // or the matrix.
        final boolean valid = !(Float.isNaN(factor) || Float.isInfinite(factor));

        if (valid) {
            view.scale *= factor;
            view.displayMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
            view.applyMatrix();
        }

        return valid;
    }

    @Override public boolean onScaleBegin(ScaleGestureDetector detector) {
        return true;
    }

    @Override public void onScaleEnd(ScaleGestureDetector detector) {}
}
