/*
 * Stands in for the Baidu map SDK's BitmapDescriptorFactory: decodes an icon with the context
 * given to SDKInitializer.
 */
package com.baidu.mapapi.map;

import android.graphics.BitmapFactory;

import com.baidu.mapapi.SDKInitializer;

public class BitmapDescriptorFactory {

    public static BitmapDescriptor fromResource(int resId) {
        return new BitmapDescriptor(
                BitmapFactory.decodeResource(SDKInitializer.getContext().getResources(), resId));
    }
}
