/*
 * Base for a per-path thumbnail cache entry that tracks load state and hides how the bitmap is
 * stored; create returns a soft-reference entry.
 */
package com.dorvaza.cyqz.details.albums;

import android.widget.ImageView;

abstract class ThumbnailEntry {
    public static final int STATE_NOT_LOADED = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_LOADED = 2;
    /**
     * Moves from NOT_LOADED to LOADING to LOADED; both the loader and its worker thread set it.
     */
    int state;
    public static ThumbnailEntry create() {
            return new SoftBitmapEntry();
    }
    public abstract void setBitmap(Object image);
    public abstract boolean isEmpty();
    public abstract boolean applyTo(ImageView view);
}
