/*
 * Bitmap LRU cache keyed by string, whose capacity counts bytes because each entry is sized by its
 * pixel data.
 */
package com.dorvaza.cyqz.details.albums;

import android.graphics.Bitmap;
import android.util.LruCache;

final class BitmapLruCache extends LruCache<String,Bitmap> {
	BitmapLruCache(int maxSize) {
		super(maxSize);
	}
	
	@Override
	protected int sizeOf(String key, Bitmap value) {
		return bitmapSize(key,value);
	}
	
	protected int bitmapSize(String key, Bitmap value) {
		// Example: a bitmap 100 rows high with 400 bytes per row counts as 40000 toward maxSize.
		return value.getRowBytes() * value.getHeight();
	}
	
}
