/*
 * Builds the cache, avatar and photo directory paths by appending a subdirectory name and a
 * trailing slash to StorageUtils' files directory path.
 */
package com.dorvaza.cyqz.config;

import com.dorvaza.cyqz.common.StorageUtils;

/**
 * 缓存目录：都在应用自己的 files 目录下，重启后仍在
 */
public class CachePaths {

    public static String getCacheDirPath() {
        return StorageUtils.getFilesDirPath() + "cache/";
    }

    public static String getAvatarDir() {
        return StorageUtils.getFilesDirPath() + "avatar/";
    }

    public static String photoDir() {
        return StorageUtils.getFilesDirPath() + "photo/";
    }
}
