/*
 * Names a file after the current time in milliseconds, so calls within the same millisecond give
 * equal names.
 */
package com.dorvaza.cyqz.common;

public class FileNameUtils {

    /**
     * 以当前时间生成文件名（不含扩展名）
     */
    public static String newFileName() {
        return String.valueOf(System.currentTimeMillis());
    }
}
