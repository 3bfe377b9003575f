/*
 * Path and device helpers: app files and data directory paths with fallbacks, the external storage
 * root and mount state, the SDK level, free-space checks, and opening the dialer. Directory paths
 * are returned ending in "/", so file names can be appended directly.
 */
package com.dorvaza.cyqz.common;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import com.dorvaza.cyqz.MyApplication;

import java.io.File;

public class StorageUtils {


    public static String getFilesDirPath() {
        // Uses getFilesDir when that directory exists; otherwise it creates "files" under the data
        // directory. A trailing slash is then added.
        File filesDir = MyApplication.getInstance().getFilesDir();
        if (filesDir == null || !filesDir.exists()) {
            filesDir = new File(getDataDirPath(), "files");
            if (!filesDir.exists())
                filesDir.mkdirs();
        }
        String absolutePath = filesDir.getAbsolutePath();
        if (!absolutePath.endsWith("/")) {
            absolutePath = absolutePath + "/";
        }
        return absolutePath;
    }


    public static String getDataDirPath() {
        String dataDir = MyApplication.getInstance().getApplicationInfo().dataDir;
        // Falls back to a fixed package data path when ApplicationInfo.dataDir is null or blank.
        if (dataDir == null || "".equals(dataDir.trim())) {
            dataDir = "/data/data/com.dorvaza.cyqz/";
        } else {
            if (!dataDir.endsWith("/")) {
                dataDir = dataDir + "/";
            }
        }

        return dataDir;
    }


    public static String getExternalStoragePath() {
        String sdcardRoot = Environment.getExternalStorageDirectory().getAbsolutePath();
        // Falls back to a fixed sdcard path when the root is blank or does not exist.
        if (sdcardRoot == null || "".equals(sdcardRoot.trim()) || !FileUtils.fileExists(sdcardRoot)) {
            sdcardRoot = "/mnt/sdcard/";
        } else {
            if (!sdcardRoot.endsWith("/")) {
                sdcardRoot = sdcardRoot + "/";
            }
        }

        return sdcardRoot;
    }


    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }


    public static boolean isExternalStorageMounted() {
        String status = Environment.getExternalStorageState();
        return status.equals(Environment.MEDIA_MOUNTED);
    }


    public static long getAvailableBytes(File file) {
        // Free bytes are block size times available blocks from StatFs; any exception leaves -1.
        long bytes = -1;
        try {
            StatFs statFs = new StatFs(file.getPath());
            long blockSize = statFs.getBlockSize();
            bytes = blockSize * statFs.getAvailableBlocks();
        } catch (Exception e) {
        }
        return bytes;
    }

    public static boolean hasEnoughSpace(String path) {
        long availableBytes = getAvailableBytes(new File(path));
        // Requires at least 0x100000 = 1,048,576 bytes. The error value -1 fails the first test.
        return (availableBytes > 0) && (availableBytes >= 0x100000);
    }

    public static void dialPhone(Context context, String phoneNum) {
        // Opens the dialer with the number filled in rather than placing the call.
        Intent i = new Intent("android.intent.action.DIAL",
                Uri.parse("tel:" + phoneNum));
        context.startActivity(i);
    }

}
