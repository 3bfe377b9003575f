/*
 * Bitmap helpers that save thumbnails and PNG or JPEG files, correct orientation from EXIF tags,
 * compute decode sample sizes, downscale images and copy files. compressImage ties several
 * together. It reads the bounds only, checks the file size through FileSizeUtils, then either
 * copies the file unchanged or decodes it with a sample size and scales it so its longer side is
 * 640 pixels before saving it as JPEG.
 */
package com.dorvaza.cyqz.common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils {


    private static final String TAG = ImageUtils.class.getSimpleName();
    /**
     * 5 * 1024 = 5120 bytes. PNG output above this is encoded once more.
     */
    private static final int THUMB_SIZE = 5 * 1024;

    private ImageUtils() {
    }

    /**
     * Encodes to PNG. If the result exceeds 5120 bytes, it encodes again with quality 80 and
     * writes that second output whatever its size.
     */
    public static void saveThumbnail(Bitmap bmp, String thumbPath) {
        ByteArrayOutputStream thumbBAOS = new ByteArrayOutputStream();
        thumbBAOS.reset();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, thumbBAOS);
        if (thumbBAOS.size() > THUMB_SIZE) {
            thumbBAOS.reset();
            bmp.compress(Bitmap.CompressFormat.PNG, 80, thumbBAOS);
        }

        try {
            FileUtils.writeFileBytes(thumbBAOS.toByteArray(), thumbPath);
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            thumbBAOS.close();
            // The bitmap is recycled after saving, so callers must not use bmp afterwards.
            bmp.recycle();
        } catch (IOException e) {
            Log.e(TAG, "saveImgThumb->exception:" + e.getMessage());
        }
    }


    /**
     * Returns a rotated copy when EXIF gives 90, 180 or 270 degrees; otherwise it returns target
     * unchanged, which may be null.
     */
    public static Bitmap rotateByExif(String filepath, Bitmap target) {
        int digree = getExifRotation(filepath);
        if (digree > 0 && target != null)
            return rotateBitmap(digree, target);
        else return target;

    }

    /**
     * Builds a new filtered bitmap through a rotation matrix and leaves the original as it is. A
     * null target is returned unchanged.
     */
    public static Bitmap rotateBitmap(int digree, Bitmap target) {
        if (target != null) {
            Matrix m = new Matrix();
            m.postRotate(digree);
            Log.d(TAG, "rotaingImageView->angle2=" + digree);
            target = Bitmap.createBitmap(target, 0, 0, target.getWidth(),
                    target.getHeight(), m, true);
        }

        return target;
    }

    /**
     * writeFileBytes handles write errors itself, so only a failure while closing reaches this
     * catch.
     */
    public static void saveAsPng(Bitmap bitmap, String fileName) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        try {
            FileUtils.writeFileBytes(baos.toByteArray(), fileName);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The first decodeFile call, in bounds-only mode, fills just outWidth and outHeight, which
     * calculateInSampleSize needs. The returned options have bounds mode off, so they decode
     * pixels.
     */
    public static BitmapFactory.Options getSampledOptions(String memoryCardPath,
                                                          int MAX_LONG_SIDE) {

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(memoryCardPath, options);

        options.inSampleSize = calculateInSampleSize(options, MAX_LONG_SIDE);
        options.inPurgeable = true;
        options.inInputShareable = true;
        options.inJustDecodeBounds = false;

        return options;
    }

    /**
     * maxNum = ceil(sqrt(width*height / MAX_LONG_SIDE)), the linear factor that brings the pixel
     * count down to at most MAX_LONG_SIDE. A MAX_LONG_SIDE of zero or less gives 1.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options,
                                            int MAX_LONG_SIDE) {
        double w = options.outWidth;
        double h = options.outHeight;
        int maxNum;
        if (MAX_LONG_SIDE <= 0) {
            maxNum = 1;
        } else {
            maxNum = (int) Math.ceil(Math.sqrt(w * h / MAX_LONG_SIDE));
        }
        int inSampleSize = 1;
        // Up to 8, the result is the smallest power of two at or above maxNum; above 8, it is
        // maxNum rounded up to a multiple of 8. For 4000x3000 with 1,000,000: ceil(sqrt(12))=4,
        // giving 4. With 100,000: ceil(sqrt(120))=11, so (11+7)/8*8=16.
        if (maxNum <= 8) {
            while (inSampleSize < maxNum) {
                inSampleSize <<= 1;
            }
        } else {
            inSampleSize = (maxNum + 7) / 8 * 8;
        }
        return inSampleSize;

    }


    /**
     * Maps the EXIF orientation to 0, 90, 180 or 270 degrees. Any other orientation, a missing tag
     * or a read error gives 0.
     */
    public static int getExifRotation(String filepath) {
        int degree = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(filepath);

            int photoAngle = exifInterface.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (photoAngle) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;

            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return degree;
    }

    /**
     * 缩小图片
     */
    public static Bitmap resampleBitmap(Bitmap target, int MAX_LONG_SIDE) {
        // Re-encodes the bitmap to JPEG at quality 100 in memory, reads its bounds, then decodes
        // the bytes with a sample size from calculateInSampleSize. The result is a new bitmap, and
        // the input is left as it is.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        target.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] data = baos.toByteArray();

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);

        options.inSampleSize = calculateInSampleSize(options, MAX_LONG_SIDE);

        options.inPurgeable = true;
        options.inInputShareable = true;
        options.inJustDecodeBounds = false;
        Bitmap bm = BitmapFactory.decodeStream(new ByteArrayInputStream(data),
                null, options);

        return bm;
    }

    /**
     * @param file 文件路径
     * @param toFielName 输出文件路径
     */
    public static Bitmap compressImage(String file, String toFielName) {
        // Any exception is swallowed, and the bitmap decoded up to that point is returned,
        // possibly null.
        BitmapFactory.Options options;
        float scale = 1;
        Bitmap bm = null;

        try {
            // 解析图片边界
            options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // In bounds-only mode this returns null and fills only the size fields.
            bm = BitmapFactory.decodeFile(file, options);

            // 计算采样率
            options.inJustDecodeBounds = false;
            float srcWidth = options.outWidth;
            float srcHeight = options.outHeight;

            double fileSize = FileSizeUtils.getFileSize(file,
                    FileSizeUtils.SIZETYPE_MB);
            //不需要压缩
            if (fileSize < 1) {
                bm = BitmapFactory.decodeFile(file);
                copyFile(file, toFielName, false);
            } else {//压缩
                // scale makes the longer side 640 pixels. For example, 3200x2400 gives scale 5 and
                // an output of 640x480. Images with both sides at most 640 keep scale 1.
                if (srcWidth >= srcHeight && srcWidth > 640) {// 宽图（含方图）
                    scale = srcWidth / 640;// 缩放比（宽的缩放比）
                } else if (srcWidth < srcHeight && srcHeight > 640) {// 长图
                    scale = srcHeight / 640;// 缩放比（长的缩放比）
                } else {
                    scale = 1.0f;// 缩放比
                }
                if (scale <= 0) {
                    scale = 1;
                }

                // inSampleSize takes the truncated scale, so 2.5 becomes 2, and the decoder may
                // round it down further to a power of two. createScaledBitmap then sets the exact
                // size of srcWidth/scale by srcHeight/scale.
                options.inSampleSize = (int) scale;
                bm = BitmapFactory.decodeFile(file, options);
                bm = Bitmap.createScaledBitmap(bm, (int) (srcWidth / scale),
                        (int) (srcHeight / scale), true);
                saveJpeg(bm, toFielName);

            }

            return bm;

        } catch (Exception e) {

        }
        return bm;
    }

    public static boolean copyFile(String oldFile, String newFile,
                                   boolean isAppend) {
        // Returns false when either path is null or the source does not exist.
        if (oldFile != null && newFile != null) {
            File old = new File(oldFile);
            File dest = new File(newFile);
            return copyFileStreams(old, dest, isAppend);
        }
        return false;
    }

    public static boolean copyFileStreams(File oldFileInstance, File newFileInstance,
                                          boolean isAppend) {
        // Copies in 1 KB chunks, appending when isAppend is true. It returns true only after a
        // full copy and flush; close errors in finally are ignored.
        boolean result = false;
        if (oldFileInstance.exists()) {
            BufferedInputStream inBuff = null;
            BufferedOutputStream outBuff = null;
            try {
                inBuff = new BufferedInputStream(new FileInputStream(oldFileInstance));
                outBuff = new BufferedOutputStream(new FileOutputStream(newFileInstance, isAppend));
                byte[] b = new byte[1024];
                int len;
                while ((len = inBuff.read(b)) != -1) {
                    outBuff.write(b, 0, len);
                }
                outBuff.flush();
                result = true;
            } catch (IOException ex) {

                result = false;
            } finally {
                if (inBuff != null) {
                    try {
                        inBuff.close();
                    } catch (IOException ex) {
                    }
                }
                if (outBuff != null) {
                    try {
                        outBuff.close();
                    } catch (IOException ex) {
                    }
                }

            }
        }
        return result;
    }

    public static void saveJpeg(Bitmap bm, String newFileName) {
        // Deletes any existing file first, then writes JPEG at quality 100. Failures are logged
        // and not reported to the caller.
        File destList = new File(newFileName);
        if (destList.exists()) {
            destList.delete();
        }
        try {
            FileOutputStream out = new FileOutputStream(newFileName);
            bm.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
        } catch (Exception e) {
            Log.d("Exception", "saveFile" + e.getMessage());
            e.printStackTrace();
        }
    }
}
