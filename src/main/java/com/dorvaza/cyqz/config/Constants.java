/*
 * Gives the video thumbnail and captured image directories as subdirectories of the app's files
 * directory, each ending in a slash.
 */
package com.dorvaza.cyqz.config;

import com.dorvaza.cyqz.common.StorageUtils;

public class Constants {

    /**
     * 视频缩略图保存目录
     */
    public static String getVideoThumbSavePath() {
        return StorageUtils.getFilesDirPath() + "video/";
    }

    /**
     * 拍照图片保存目录
     */
    public static String getDefaultImageSavePath() {
        return StorageUtils.getFilesDirPath() + "image/";
    }
}
