/*
 * Measures a file, or a whole directory tree recursively, and converts the byte count to B, KB, MB
 * or GB as a double rounded to two decimals. Errors are logged and count as size 0.
 */
package com.dorvaza.cyqz.common;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class FileSizeUtils {

    public static final int SIZETYPE_B = 1; // 获取文件大小单位为B的double值
    public static final int SIZETYPE_KB = 2; // 获取文件大小单位为KB的double值
    public static final int SIZETYPE_MB = 3; // 获取文件大小单位为MB的double值

    public static final int SIZETYPE_GB = 4; // 获取文件大小单位为GB的double值

    /**
     * sizeType must be one of the SIZETYPE constants; any other value returns 0.
     */
    public static double getFileSize(String filePath, int sizeType) {

        File file = new File(filePath);
        long blockSize = 0;
        try {
            if (file.isDirectory()) {
                blockSize = getDirectorySize(file);
            } else {
                blockSize = getFileLength(file);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("获取文件大小", "获取失败!");
        }
        return formatSize(blockSize, sizeType);
    }

    /**
     * The size comes from FileInputStream.available() on a newly opened stream. A missing file is
     * logged and gives 0.
     */
    private static long getFileLength(File file) throws IOException {

        long size = 0;
        if (file.exists()) {
            FileInputStream fis = null;
            fis = new FileInputStream(file);
            size = fis.available();
            fis.close();
        } else {
            Log.e("获取文件大小", "文件不存在!");
        }
        return size;
    }


    /**
     * Sums the sizes of all entries, recursing into subdirectories.
     */
    private static long getDirectorySize(File f) throws IOException {
        long size = 0;
        File flist[] = f.listFiles();
        for (int i = 0; i < flist.length; i++) {
            if (flist[i].isDirectory()) {
                size = size + getDirectorySize(flist[i]);
            } else {
                size = size + getFileLength(flist[i]);
            }
        }
        return size;
    }


    private static double formatSize(long size, int sizeType) {
        // "#.00" with US symbols always writes '.' as the separator, so Double.valueOf parses the
        // text in any locale. For example, 1536 bytes as KB gives 1.5, formatted "1.50" and parsed
        // back to 1.5.
        DecimalFormat df = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));
        double fileSizeLong = 0;
        switch (sizeType) {
            case SIZETYPE_B:
                fileSizeLong = Double.valueOf(df.format((double) size));
                break;
            case SIZETYPE_KB:
                // Units are powers of 1024: 1024, 1048576 (1024^2) and 1073741824 (1024^3).
                fileSizeLong = Double.valueOf(df.format((double) size / 1024));

                break;
            case SIZETYPE_MB:
                fileSizeLong = Double
                        .valueOf(df.format((double) size / 1048576));
                break;
            case SIZETYPE_GB:
                fileSizeLong = Double.valueOf(df
                        .format((double) size / 1073741824));
                break;
        }
        return fileSizeLong;
    }
}
