package com.dorvaza.cyqz.photoActivity;

/**
 * provides Y pivot for scale operations
 */
public interface PivotProvider {
    /**
     * Y coordinate of the pivot, read on every transform animation frame.
     */
    float getPivot();
}
