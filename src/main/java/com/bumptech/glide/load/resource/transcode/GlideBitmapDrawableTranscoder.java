package com.bumptech.glide.load.resource.transcode;

import android.content.res.Resources;
import android.graphics.Bitmap;

import com.bumptech.glide.load.b.y;
import com.bumptech.glide.load.resource.bitmap.m;
import com.bumptech.glide.load.resource.bitmap.o;

/**
 * Wraps the bitmap in m using the app resources, and hands the pool to o.
 */
public class GlideBitmapDrawableTranscoder implements c<Bitmap, m> {
   private final Resources a;
   private final com.bumptech.glide.load.b.a.e b;

   public GlideBitmapDrawableTranscoder(Resources resources, com.bumptech.glide.load.b.a.e bitmapPool) {
      this.a = resources;
      this.b = bitmapPool;
   }

   @Override
   public y<m> a(y<Bitmap> toTranscode) {
      m drawable = new m(this.a, toTranscode.b());
      return new o(drawable, this.b);
   }

   @Override
   public String a() {
      // This fixed string is the transcoder id and must stay unique.
      return "GlideBitmapDrawableTranscoder.com.bumptech.glide.load.resource.transcode";
   }
}
