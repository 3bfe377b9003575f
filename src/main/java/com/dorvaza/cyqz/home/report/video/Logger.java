/*
 * Writes error lines to logcat, accepting a null message.
 */
package com.dorvaza.cyqz.home.report.video;

import android.util.Log;

public class Logger {

    /**
     * msg 可能为 null（e.getMessage()）
     */
    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
