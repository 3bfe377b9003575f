/*
 * Stands in for the Baidu map SDK's route planning launcher. The stand-in opens no route planning,
 * so there is nothing to finish.
 */
package com.baidu.mapapi.utils.route;

import android.content.Context;

public class BaiduMapRoutePlan {

    public static void finish(Context context) {
    }
}
