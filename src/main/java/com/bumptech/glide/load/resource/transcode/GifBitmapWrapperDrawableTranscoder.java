/*
 * Turns a wrapper that holds either a bitmap or a GIF resource into a single drawable resource. If
 * the wrapper carries a bitmap resource, the work goes to the bitmap transcoder given at
 * construction. Otherwise the wrapper's GIF resource is returned unchanged. Both branches cast
 * through the raw Resource type so that either resource can be returned as a GlideDrawable
 * resource.
 */
package com.bumptech.glide.load.resource.transcode;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.load.resource.gifbitmap.GifBitmapWrapper;

public class GifBitmapWrapperDrawableTranscoder implements ResourceTranscoder<GifBitmapWrapper, GlideDrawable> {
   private final ResourceTranscoder<Bitmap, GlideBitmapDrawable> bitmapDrawableResourceTranscoder;

   public GifBitmapWrapperDrawableTranscoder(ResourceTranscoder<Bitmap, GlideBitmapDrawable> bitmapTranscoder) {
      this.bitmapDrawableResourceTranscoder = bitmapTranscoder;
   }

   @Override
   public Resource<GlideDrawable> transcode(Resource<GifBitmapWrapper> toTranscode) {
      GifBitmapWrapper wrapper = toTranscode.get();
      Resource<Bitmap> bitmapResource = wrapper.getBitmapResource();
      Resource<GlideDrawable> result;
      // The bitmap resource wins whenever it is non-null, so the GIF resource is read only when no
      // bitmap resource is present.
      if(bitmapResource != null) {
         result = (Resource<GlideDrawable>) (Resource) this.bitmapDrawableResourceTranscoder.transcode(bitmapResource);
      } else {
         result = (Resource<GlideDrawable>) (Resource) wrapper.getGifResource();
      }

      return result;
   }

   @Override
   public String getId() {
      // A fixed literal, so every instance reports the same id whatever bitmap transcoder it
      // wraps.
      return "GifBitmapWrapperDrawableTranscoder.com.bumptech.glide.load.resource.transcode";
   }
}
