/*
 * Holds one image transition's bounds: start and end rectangles, start and end clip rectangles,
 * start and end scale, and the scale type.
 */
package com.dorvaza.cyqz.photoActivity;

import android.graphics.RectF;
import android.widget.ImageView;

/**
 * Bit of information about an image in the activity view.
 */
public class ImageTransitionState {
    RectF startRect = new RectF();
    RectF endRect = new RectF();

    RectF startClipRect = new RectF();
    RectF endClipRect = new RectF();

    float startScale;
    float endScale;
    ImageView.ScaleType scaleType;

    /**
     * Each rectangle is copied into this object's own RectF, so later changes to the caller's
     * rectangles leave the stored state intact; pivotScale is stored as endScale.
     */
    public ImageTransitionState(
            RectF startRect,
            RectF endRect,
            RectF startClipRect,
            RectF endClipRect,
            float startScale,
            float pivotScale,
            ImageView.ScaleType scaleType
    ) {
        this.startRect.set(startRect);
        this.endRect.set(endRect);
        this.startClipRect.set(startClipRect);
        this.endClipRect.set(endClipRect);
        this.startScale = startScale;
        this.scaleType = scaleType;
        this.endScale = pivotScale;
    }
}
