/*
 * Runs under Robolectric with the stub server. It checks that PhotoViewActivity, through Glide,
 * shows an animated GIF as a GifDrawable and a one-frame GIF as a GlideBitmapDrawable. It also
 * checks that Glide's decoder and transcoder classes are loaded from the project's compiled
 * classes and not from a jar.
 */
package com.bumptech.glide.load.resource.gifbitmap;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.transcode.GifBitmapWrapperDrawableTranscoder;
import com.bumptech.glide.load.resource.transcode.GlideBitmapDrawableTranscoder;
import com.dorvaza.cyqz.AppTestCase;
import com.dorvaza.cyqz.R;
import com.dorvaza.cyqz.photoActivity.PhotoViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Paths;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class GifBitmapWrapperResourceDecoderTest extends AppTestCase {

    @Test
    public void aGifIsDecodedAndTranscodedByTheProjectsGlideClasses() throws Exception {
        String[] urls = new String[2];
        String[] names = {"animated.gif", "still.gif"};
        for (int i = 0; i < 2; i++) {
            // Each GIF is read from the test resources under /images/ and stored in the stub
            // server under its file name. The URL on the next line ends in the same name.
            server.store.files.put(names[i], Files.readAllBytes(Paths.get(getClass().getResource("/images/" + names[i]).toURI())));
            urls[i] = "http://img.example/images/" + names[i];
        }
        // The two URLs go in as the "urls" extra, and the pager is expected to hold one ImageView
        // per URL in the same order.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoViewActivity.class).putExtra("urls", urls);
        PhotoViewActivity activity = Robolectric.buildActivity(PhotoViewActivity.class, intent).setup().get();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.photo_pager);
        // Images load on other threads, so waitFor keeps running the main looper until both pages
        // have a drawable, or fails at its timeout.
        waitFor(() -> pager.getChildCount() == 2 && ((ImageView) pager.getChildAt(0)).getDrawable() != null
                && ((ImageView) pager.getChildAt(1)).getDrawable() != null);

        // An animated GIF stays a GifDrawable; a GIF of one frame goes the bitmap way.
        Drawable animated = ((ImageView) pager.getChildAt(0)).getDrawable();
        assertTrue(String.valueOf(animated), animated instanceof GifDrawable);
        // The fixture animated.gif is expected to have two frames, and still.gif to decode to a 16
        // by 8 bitmap.
        assertEquals(2, ((GifDrawable) animated).getFrameCount());
        Drawable still = ((ImageView) pager.getChildAt(1)).getDrawable();
        assertTrue(String.valueOf(still), still instanceof GlideBitmapDrawable);
        Bitmap bitmap = ((GlideBitmapDrawable) still).getBitmap();
        assertEquals(16, bitmap.getWidth());
        assertEquals(8, bitmap.getHeight());
        // The project's classes come first on the class path, so Glide runs them, not the jar's.
        for (Class<?> type : new Class<?>[]{GifBitmapWrapperResourceDecoder.class,
                GifBitmapWrapperDrawableTranscoder.class, GlideBitmapDrawableTranscoder.class}) {
            // A class's resource path, such as
            // com/bumptech/glide/load/resource/gifbitmap/GifBitmapWrapperResourceDecoder.class,
            // resolves to a file: URL when the class comes from a directory and to a jar: URL when
            // it comes from a jar.
            String from = String.valueOf(type.getClassLoader().getResource(type.getName().replace('.', '/') + ".class"));
            assertTrue(from, from.startsWith("file:"));
        }
    }
}
