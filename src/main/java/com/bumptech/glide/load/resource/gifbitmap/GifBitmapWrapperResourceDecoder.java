/*
 * Decodes an image source into a GifBitmapWrapper that holds either an animated gif resource or a
 * bitmap resource. decode borrows a byte buffer from ByteArrayPool for the whole call. When the
 * source has a stream, decodeStream wraps it in a buffered stream over that buffer, reads the
 * header type and rewinds. It then tries decodeGifWrapper for a GIF header and falls back to
 * decodeBitmapWrapper on a null result. A GIF with only one frame becomes a bitmap resource of its
 * first frame, and getId joins the two inner decoders' ids.
 */
package com.bumptech.glide.load.resource.gifbitmap;

import android.graphics.Bitmap;

import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.model.ImageVideoWrapper;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.bitmap.ImageHeaderParser;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.util.ByteArrayPool;

import java.io.IOException;
import java.io.InputStream;

public class GifBitmapWrapperResourceDecoder implements ResourceDecoder<ImageVideoWrapper, GifBitmapWrapper> {
   private static final ImageTypeParser DEFAULT_PARSER = new ImageTypeParser();
   private static final BufferedStreamFactory DEFAULT_STREAM_FACTORY = new BufferedStreamFactory();
   private final ResourceDecoder<ImageVideoWrapper, Bitmap> bitmapDecoder;
   private final ResourceDecoder<InputStream, GifDrawable> gifDecoder;
   private final BitmapPool bitmapPool;
   private final ImageTypeParser parser;
   private final BufferedStreamFactory streamFactory;
   /**
    * Cache for getId, built on the first call from the two inner decoders' ids.
    */
   private String id;

   /**
    * The public constructor uses the shared static parser and stream factory; the package-private
    * one below takes them as arguments.
    */
   public GifBitmapWrapperResourceDecoder(ResourceDecoder<ImageVideoWrapper, Bitmap> bitmapDecoder, ResourceDecoder<InputStream, GifDrawable> gifDecoder, BitmapPool bitmapPool) {
      this(bitmapDecoder, gifDecoder, bitmapPool, DEFAULT_PARSER, DEFAULT_STREAM_FACTORY);
   }

   GifBitmapWrapperResourceDecoder(ResourceDecoder<ImageVideoWrapper, Bitmap> bitmapDecoder, ResourceDecoder<InputStream, GifDrawable> gifDecoder, BitmapPool bitmapPool, ImageTypeParser typeParser, BufferedStreamFactory streamFactory) {
      this.bitmapDecoder = bitmapDecoder;
      this.gifDecoder = gifDecoder;
      this.bitmapPool = bitmapPool;
      this.parser = typeParser;
      this.streamFactory = streamFactory;
   }

   @Override
   public Resource<GifBitmapWrapper> decode(ImageVideoWrapper source, int width, int height) throws IOException {
      // The buffer goes back to the pool in the finally block, so it is returned even when
      // decoding throws.
      ByteArrayPool bytePool = ByteArrayPool.get();
      byte[] buffer = bytePool.getBytes();

      GifBitmapWrapper wrapper;
      try {
         wrapper = this.decode(source, width, height, buffer);
      } finally {
         bytePool.releaseBytes(buffer);
      }

      // A null wrapper, meaning neither decoder produced a resource, gives a null resource rather
      // than an empty wrapper.
      return wrapper != null ? new GifBitmapWrapperResource(wrapper) : null;
   }

   private GifBitmapWrapper decode(ImageVideoWrapper source, int width, int height, byte[] buffer) throws IOException {
      // A source whose stream is non-null has its type checked first. Any other source goes straight
      // to the bitmap decoder.
      return source.getStream() != null?this.decodeStream(source, width, height, buffer):this.decodeBitmapWrapper(source, width, height);
   }

   private GifBitmapWrapper decodeStream(ImageVideoWrapper source, int width, int height, byte[] buffer) throws IOException {
      InputStream stream = this.streamFactory.build(source.getStream(), buffer);
      // The mark lets the header parse read ahead up to 2048 bytes; reset then rewinds so the
      // chosen decoder starts at the first byte.
      stream.mark(2048);
      ImageHeaderParser.ImageType type = this.parser.parse(stream);
      stream.reset();
      GifBitmapWrapper result = null;
      // Any type other than GIF skips the gif decoder and leaves result null, so the bitmap path
      // below runs.
      if(type == ImageHeaderParser.ImageType.GIF) {
         result = this.decodeGifWrapper(stream, width, height);
      }

      // If gif decoding gives null, the bitmap decoder reads the same rewound stream and keeps
      // source.getFileDescriptor().
      if(result == null) {
         ImageVideoWrapper streamSource = new ImageVideoWrapper(stream, source.getFileDescriptor());
         result = this.decodeBitmapWrapper(streamSource, width, height);
      }

      return result;
   }

   private GifBitmapWrapper decodeGifWrapper(InputStream stream, int width, int height) throws IOException {
      GifBitmapWrapper result;
      Resource<GifDrawable> gifResource = this.gifDecoder.decode(stream, width, height);
      if(gifResource != null) {
         GifDrawable drawable = gifResource.get();
         // When getFrameCount() exceeds 1, the gif resource is kept. Otherwise getFirstFrame() is
         // wrapped as a bitmap resource backed by the pool.
         if(drawable.getFrameCount() > 1) {
            // The wrapper holds exactly one of the two resources; the other slot is null.
            result = new GifBitmapWrapper(null, gifResource);
         } else {
            BitmapResource bitmapResource = new BitmapResource(drawable.getFirstFrame(), this.bitmapPool);
            result = new GifBitmapWrapper(bitmapResource, null);
         }
      } else {
         result = null;
      }

      return result;
   }

   private GifBitmapWrapper decodeBitmapWrapper(ImageVideoWrapper source, int width, int height) throws IOException {
      Resource<Bitmap> bitmapResource = this.bitmapDecoder.decode(source, width, height);
      // A null bitmap resource passes on as null, and decode then returns no resource.
      return bitmapResource != null?new GifBitmapWrapper(bitmapResource, null):null;
   }

   @Override
   public String getId() {
      if(this.id == null) {
         // The gif id comes first, then the bitmap id, joined with no separator; because the
         // result is cached, later changes to either decoder's id are not seen.
         this.id = this.gifDecoder.getId() + this.bitmapDecoder.getId();
      }

      return this.id;
   }

   /**
    * Reads the header to tell a gif from any other image.
    */
   static class ImageTypeParser {
      public ImageHeaderParser.ImageType parse(InputStream stream) throws IOException {
         // A new header parser is made for each stream.
         return new ImageHeaderParser(stream).getType();
      }
   }

   /**
    * Wraps the source stream in a buffered stream over the pooled buffer, so it can be marked and
    * reset.
    */
   static class BufferedStreamFactory {
      public InputStream build(InputStream stream, byte[] buffer) {
         return new RecyclableBufferedInputStream(stream, buffer);
      }
   }
}
