/*
 * Tests ImageUtils.compressImage on two inputs. A 1000 by 1000 noise PNG of over 1 MB must come
 * back as a 640 by 640 bitmap. A small fixture PNG must be written out byte for byte, even when
 * the default locale uses a comma as its decimal mark.
 */
package com.dorvaza.cyqz.common;

import android.graphics.Bitmap;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Locale;
import java.util.Random;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** How a picked photo is made ready for upload: a small one goes as it is, a large one is scaled to 640. */
@RunWith(RobolectricTestRunner.class)
public class ImageUtilsTest {

    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    @Test
    public void aLargeSquarePhotoIsScaledTo640() throws Exception {
        // Random pixels barely compress, which keeps the PNG above the 1 MB asserted below. Seed 1
        // makes the file identical on every run.
        BufferedImage noise = new BufferedImage(1000, 1000, BufferedImage.TYPE_INT_RGB);
        Random random = new Random(1);
        for (int y = 0; y < 1000; y++) {
            for (int x = 0; x < 1000; x++) {
                noise.setRGB(x, y, random.nextInt());
            }
        }
        File photo = dir.newFile("square.png");
        ImageIO.write(noise, "png", photo);
        assertTrue(photo.length() > 1024 * 1024);
        Bitmap sent = ImageUtils.compressImage(photo.getPath(), new File(dir.getRoot(), "sent.jpg").getPath());
        assertEquals(640, sent.getWidth());
        assertEquals(640, sent.getHeight());
    }

    @Test
    public void aSmallPhotoGoesAsItIsWhateverTheLocalesDecimalMark() throws Exception {
        Locale locale = Locale.getDefault();
        // The German locale formats 0.5 as "0,5". The finally block restores the JVM-wide default
        // so later tests are not affected.
        Locale.setDefault(Locale.GERMANY);
        try {
            Path photo = Paths.get("stubs/data/images/case1.png");
            File sent = new File(dir.getRoot(), "sent.png");
            ImageUtils.compressImage(photo.toString(), sent.getPath());
            assertArrayEquals(Files.readAllBytes(photo), Files.readAllBytes(sent.toPath()));
        } finally {
            Locale.setDefault(locale);
        }
    }
}
