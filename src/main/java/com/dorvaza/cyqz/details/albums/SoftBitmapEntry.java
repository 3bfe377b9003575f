/*
 * Thumbnail cache entry that holds its bitmap through a soft reference, so the garbage collector
 * may reclaim it under memory pressure.
 */
package com.dorvaza.cyqz.details.albums;

import android.graphics.Bitmap;
import android.widget.ImageView;

import java.lang.ref.SoftReference;

class SoftBitmapEntry extends ThumbnailEntry {
    SoftReference<Bitmap> bitmapRef;

    @Override
    public boolean applyTo(ImageView view) {
        // Returning false for a cleared reference makes ThumbnailLoader reset the entry for a
        // reload.
        if (bitmapRef.get() == null) {
            return false;
        }
        view.setImageBitmap(bitmapRef.get());
        return true;
    }

    @Override
    public boolean isEmpty() {
        // Empty means a null image was set, not that the soft reference was cleared.
        return bitmapRef == null;
    }

    @Override
    public void setBitmap(Object image) {
        bitmapRef = image == null ? null : new SoftReference<Bitmap>((Bitmap)image);
    }
}
