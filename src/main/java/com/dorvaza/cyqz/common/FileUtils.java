/*
 * File helpers that delete, check and create paths, and read or write a whole file as bytes. A
 * failed read gives null and a failed write gives false, and most errors are logged or swallowed
 * rather than thrown.
 */
package com.dorvaza.cyqz.common;

import android.support.annotation.NonNull;

import com.dorvaza.cyqz.home.report.video.Logger;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtils {

    /**
     * 删除文件
     */
    public static boolean deleteFile(@NonNull String fileName) {
        // Returns true when the file is absent or deleted. If File.delete fails, it runs "rm -r
        // -f" on the path and returns true unless starting that process throws IOException.
        File tempFile = new File(fileName);
        if (tempFile.exists() && !tempFile.delete()) {
            try {
                Runtime.getRuntime().exec(new String[]{"rm", "-r", "-f", fileName});
            } catch (IOException e) {
                return false;
            }
        }
        return true;
    }

    /**
     * 文件是否存在
     */

    public static boolean fileExists(String path) {
        if (path == null) {
            return false;
        }

        File file = new File(path);
        return file.exists();
    }

    /**
     * 文件夹不存在创建目录
     */
    public static boolean ensureDirectory(String path) {
        // Creates the directory and any missing parents. It returns true if the path already
        // exists, even as a file, and false for null or when mkdirs fails.
        if (path == null) {
            return false;
        }
        File f = new File(path);
        File dir = null;
        if (!f.exists()) {
            dir = new File(f.getAbsolutePath());
            return dir.mkdirs();
        }
        return true;
    }

    /**
     * 读取文件流
     */
    public static byte[] readFileBytes(String path) {
        // Returns the whole content, or null for a missing path, a directory or a read error.
        File file = new File(path);
        if (file.exists() && !file.isDirectory()) {

            FileInputStream fs = null;
            BufferedInputStream bis = null;
            ByteArrayOutputStream baos = null;
            try {
                fs = new FileInputStream(file);
                bis = new BufferedInputStream(fs);

                // Presized to the file length so the buffer need not grow while copying.
                baos = new ByteArrayOutputStream((int) file.length());
                byte[] temp = new byte[1024];
                int size = 0;

                // The loop stops on the end-of-stream value -1 or any count of zero or less.
                while ((size = bis.read(temp)) > 0) {
                    baos.write(temp, 0, size);
                }
                return baos.toByteArray();

            } catch (IOException e) {
                return null;
            } finally {
                try {
                    if (bis != null) {
                        bis.close();
                    }

                    if (fs != null) {
                        fs.close();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * 写入文件流
     */
    public static boolean writeFileBytes(byte[] bytes, String destFullPathName)
            throws IOException {
        // Overwrites the file. Open and write errors are logged and return false; only an
        // IOException from close in finally reaches the caller.
        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(destFullPathName);
            outputStream.write(bytes);
            outputStream.flush();
            return true;
        } catch (Exception ex) {
            Logger.error(FileUtils.class.getName(), ex.getMessage());
            ex.printStackTrace();
            return false;
        } finally {
            if (outputStream != null) {
                outputStream.close();
            }
        }
    }
}
