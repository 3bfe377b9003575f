/*
 * Converts one bitmap resource into a drawable resource. The result is a new Resource object, not
 * the one passed in. The Resources and pool are fixed at construction and shared by every
 * transcode call.
 */
package com.bumptech.glide.load.resource.transcode;

import android.content.res.Resources;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawableResource;

/**
 * Wraps the bitmap in a GlideBitmapDrawable using the app resources, and hands the pool to its
 * resource.
 */
public class GlideBitmapDrawableTranscoder implements ResourceTranscoder<Bitmap, GlideBitmapDrawable> {
   private final Resources resources;
   private final BitmapPool bitmapPool;

   public GlideBitmapDrawableTranscoder(Resources resources, BitmapPool bitmapPool) {
      this.resources = resources;
      this.bitmapPool = bitmapPool;
   }

   @Override
   public Resource<GlideBitmapDrawable> transcode(Resource<Bitmap> toTranscode) {
      // The bitmap is read from the incoming resource once, and the new drawable is built around
      // that same bitmap instance.
      GlideBitmapDrawable drawable = new GlideBitmapDrawable(this.resources, toTranscode.get());
      return new GlideBitmapDrawableResource(drawable, this.bitmapPool);
   }

   @Override
   public String getId() {
      // A constant id, independent of which Resources or pool the instance holds.
      return "GlideBitmapDrawableTranscoder.com.bumptech.glide.load.resource.transcode";
   }
}
