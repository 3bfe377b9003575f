package com.dorvaza.cyqz.customview.kenview;

import android.graphics.RectF;

/**
 * One pan/zoom transition: the part of the picture shown moves from one rectangle to another
 * over the duration.
 */
public class SwitchEvent {
    final RectF from;
    final RectF to;
    final long duration;

    /**
     * The rectangles are stored as given, so changing them later changes the transition.
     */
    SwitchEvent(RectF from, RectF to, long duration) {
        this.from = from;
        this.to = to;
        this.duration = duration;
    }

    /** The rectangle shown at the given fraction (0..1) of the transition. */
    void rectAt(float fraction, RectF out) {
        // Each edge is interpolated linearly. Fraction 0 gives from, 1 gives to, and 0.5 the
        // midpoint.
        out.set(from.left + (to.left - from.left) * fraction,
                from.top + (to.top - from.top) * fraction,
                from.right + (to.right - from.right) * fraction,
                from.bottom + (to.bottom - from.bottom) * fraction);
    }
}
