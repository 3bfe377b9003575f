package com.dorvaza.cyqz;

import android.graphics.ImageDecoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.GraphicsShadowPicker;
import org.robolectric.shadows.ShadowImageDecoder;
import org.robolectric.shadows.ShadowNativeImageDecoder;

import java.io.FileDescriptor;
import java.io.FileInputStream;

/**
 * Used in Robolectric's legacy graphics, which lack SDK 35's decoder for a file descriptor that
 * MediaStore thumbnails are decoded from: read the file as a stream instead. In native graphics,
 * Robolectric's own shadow is kept.
 */
@Implements(value = ImageDecoder.class, isInAndroidSdk = false, minSdk = 28, shadowPicker = ShadowFileImageDecoder.Picker.class)
public class ShadowFileImageDecoder extends ShadowImageDecoder {

    /**
     * The SDK 31+ file-descriptor entry point. The length is ignored: the stream reads from the
     * descriptor's current position to its end.
     */
    @Implementation(minSdk = 31)
    protected static ImageDecoder nCreate(FileDescriptor fd, long length, boolean preferAnimation, ImageDecoder.Source src) {
        // 16 KiB working buffer for the stream decoder.
        return nCreate(new FileInputStream(fd), new byte[16 * 1024], preferAnimation, src);
    }

    public static class Picker extends GraphicsShadowPicker<Object> {
        public Picker() {
            // The first class is used under legacy graphics and the second under native graphics.
            super(ShadowFileImageDecoder.class, ShadowNativeImageDecoder.class);
        }
    }
}
