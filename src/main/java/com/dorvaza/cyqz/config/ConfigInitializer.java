package com.dorvaza.cyqz.config;

import com.dorvaza.cyqz.common.FileUtils;

/**
 * 应用启动时的配置：创建程序要写入的目录
 */
public class ConfigInitializer {

    public static void init() {
        FileUtils.ensureDirectory(CachePaths.getCacheDirPath());
        FileUtils.ensureDirectory(CachePaths.getAvatarDir());
        FileUtils.ensureDirectory(CachePaths.photoDir());
        FileUtils.ensureDirectory(Constants.getVideoThumbSavePath());
        FileUtils.ensureDirectory(Constants.getDefaultImageSavePath());
    }
}
