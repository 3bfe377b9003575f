package com.bumptech.glide.load.resource.d;

import android.graphics.Bitmap;

import com.bumptech.glide.load.b.y;
import com.bumptech.glide.load.c.j;
import com.bumptech.glide.load.resource.bitmap.ImageHeaderParser;

import java.io.IOException;
import java.io.InputStream;

/**
 * Chooses between the gif decoder and the bitmap decoder for one source. When neither yields a
 * result, the caller gets null.
 */
public class c implements com.bumptech.glide.load.e<j, a_2> {
   private static final e a = new e();
   private static final d b = new d();
   private final com.bumptech.glide.load.e<j, Bitmap> c;
   private final com.bumptech.glide.load.e<InputStream, com.bumptech.glide.load.resource.c.b_2> d;
   private final com.bumptech.glide.load.b.a.e e;
   private final e f;
   private final d g;
   private String h;

   public c(com.bumptech.glide.load.e<j, Bitmap> bitmapDecoder, com.bumptech.glide.load.e<InputStream, com.bumptech.glide.load.resource.c.b_2> gifDecoder, com.bumptech.glide.load.b.a.e bitmapPool) {
      this(bitmapDecoder, gifDecoder, bitmapPool, a, b);
   }

   c(com.bumptech.glide.load.e<j, Bitmap> bitmapDecoder, com.bumptech.glide.load.e<InputStream, com.bumptech.glide.load.resource.c.b_2> gifDecoder, com.bumptech.glide.load.b.a.e bitmapPool, e typeParser, d streamFactory) {
      this.c = bitmapDecoder;
      this.d = gifDecoder;
      this.e = bitmapPool;
      this.f = typeParser;
      this.g = streamFactory;
   }

   @Override
   public y<a_2> a(j source, int width, int height) throws IOException {
      // The buffer is borrowed from a shared pool. It is handed back in the finally block, so it
      // is released even when decoding throws.
      com.bumptech.glide.i.a_2 bytePool = com.bumptech.glide.i.a_2.a();
      byte[] buffer = bytePool.b();

      a_2 wrapper;
      try {
         wrapper = this.a(source, width, height, buffer);
      } finally {
         bytePool.a(buffer);
      }

      return wrapper != null ? new b_2(wrapper) : null;
   }

   private a_2 a(j source, int width, int height, byte[] buffer) throws IOException {
      // A source whose a() is non-null has its type checked first. Any other source goes straight
      // to the bitmap decoder.
      return source.a() != null?this.b(source, width, height, buffer):this.b(source, width, height);
   }

   private a_2 b(j source, int width, int height, byte[] buffer) throws IOException {
      InputStream stream = this.g.a(source.a(), buffer);
      // The mark is 2048 bytes. The type check must read no more than that, or reset cannot return
      // to the start of the stream.
      stream.mark('\u0800');
      ImageHeaderParser.ImageType type = this.f.a(stream);
      // Rewind so that whichever decoder runs sees the stream from its first byte.
      stream.reset();
      a_2 result = null;
      if(type == ImageHeaderParser.ImageType.GIF) {
         result = this.a(stream, width, height);
      }

      // If gif decoding gives null, the bitmap decoder reads the same rewound stream and keeps
      // source.b().
      if(result == null) {
         j streamSource = new j(stream, source.b());
         result = this.b(streamSource, width, height);
      }

      return result;
   }

   private a_2 a(InputStream stream, int width, int height) throws IOException {
      a_2 result;
      y<com.bumptech.glide.load.resource.c.b_2> gifResource = this.d.a(stream, width, height);
      if(gifResource != null) {
         com.bumptech.glide.load.resource.c.b_2 drawable = gifResource.b();
         // When e() exceeds 1, the gif resource is kept. Otherwise drawable.b() is wrapped as a
         // bitmap resource backed by the pool.
         if(drawable.e() > 1) {
            result = new a_2(null, gifResource);
         } else {
            com.bumptech.glide.load.resource.bitmap.c bitmapResource = new com.bumptech.glide.load.resource.bitmap.c(drawable.b(), this.e);
            result = new a_2(bitmapResource, null);
         }
      } else {
         result = null;
      }

      return result;
   }

   private a_2 b(j source, int width, int height) throws IOException {
      y<Bitmap> bitmapResource = this.c.a(source, width, height);
      return bitmapResource != null?new a_2(bitmapResource, null):null;
   }

   @Override
   public String a() {
      // The id is built once and cached. It is the gif decoder id followed by the bitmap decoder
      // id, so swapping the decoders changes it.
      if(this.h == null) {
         this.h = this.d.a() + this.c.a();
      }

      return this.h;
   }
}
