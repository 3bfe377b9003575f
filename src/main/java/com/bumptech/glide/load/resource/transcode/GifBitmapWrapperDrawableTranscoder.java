package com.bumptech.glide.load.resource.transcode;

import android.graphics.Bitmap;

import com.bumptech.glide.load.b.y;
import com.bumptech.glide.load.resource.bitmap.m;

/**
 * A wrapper holding a bitmap goes through the bitmap transcoder. Any other wrapper has its second
 * resource returned unchanged.
 */
public class GifBitmapWrapperDrawableTranscoder implements c<com.bumptech.glide.load.resource.d.a_2, com.bumptech.glide.load.resource.a.b_2> {
   private final c<Bitmap, m> a;

   public GifBitmapWrapperDrawableTranscoder(c<Bitmap, m> bitmapTranscoder) {
      this.a = bitmapTranscoder;
   }

   @Override
   public y<com.bumptech.glide.load.resource.a.b_2> a(y<com.bumptech.glide.load.resource.d.a_2> toTranscode) {
      com.bumptech.glide.load.resource.d.a_2 wrapper = toTranscode.b();
      y<Bitmap> bitmapResource = wrapper.b();
      y<com.bumptech.glide.load.resource.a.b_2> result;
      // The bitmap wins when both are set. Both casts are unchecked, so each result must really be
      // usable as this resource type.
      if(bitmapResource != null) {
         result = (y<com.bumptech.glide.load.resource.a.b_2>) (y) this.a.a(bitmapResource);
      } else {
         result = (y<com.bumptech.glide.load.resource.a.b_2>) (y) wrapper.c();
      }

      return result;
   }

   @Override
   public String a() {
      return "GifBitmapWrapperDrawableTranscoder.com.bumptech.glide.load.resource.transcode";
   }
}
