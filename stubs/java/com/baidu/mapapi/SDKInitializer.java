/*
 * Stands in for the Baidu map SDK's initializer. The stand-in map needs no key check or native
 * engine; it only keeps the application context (marker icons are decoded with it).
 */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    private static Context context;

    public static void initialize(Context context) {
        SDKInitializer.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
