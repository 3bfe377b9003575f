package com.bumptech.glide.load.resource.gifbitmap;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.bumptech.glide.load.resource.transcode.GifBitmapWrapperDrawableTranscoder;
import com.bumptech.glide.load.resource.transcode.GlideBitmapDrawableTranscoder;
import com.dorvaza.cyqz.AppTestCase;
import com.dorvaza.cyqz.R;
import com.dorvaza.cyqz.photoActivity.PhotoViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class GifBitmapWrapperResourceDecoderTest extends AppTestCase {

    @Test
    public void anImageLoadedByGlideIsDecodedAndTranscodedByTheProjectsGlideClasses() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoViewActivity.class)
                .putExtra("urls", new String[]{"http://img.example/images/case2.png?v=1"});
        PhotoViewActivity activity = Robolectric.buildActivity(PhotoViewActivity.class, intent).setup().get();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.photo_pager);
        waitFor(() -> pager.getChildCount() == 1 && ((ImageView) pager.getChildAt(0)).getDrawable() != null);

        // A PNG goes the bitmap way: GlideBitmapDrawableTranscoder makes the drawable.
        Drawable drawable = ((ImageView) pager.getChildAt(0)).getDrawable();
        assertTrue(String.valueOf(drawable), drawable instanceof GlideBitmapDrawable);
        Bitmap bitmap = ((GlideBitmapDrawable) drawable).getBitmap();
        assertEquals(96, bitmap.getWidth());
        assertEquals(64, bitmap.getHeight());
        // The project's classes come first on the class path, so Glide runs them, not the jar's.
        for (Class<?> type : new Class<?>[]{GifBitmapWrapperResourceDecoder.class,
                GifBitmapWrapperDrawableTranscoder.class, GlideBitmapDrawableTranscoder.class}) {
            String from = String.valueOf(type.getClassLoader().getResource(type.getName().replace('.', '/') + ".class"));
            assertTrue(from, from.startsWith("file:"));
        }
    }
}
