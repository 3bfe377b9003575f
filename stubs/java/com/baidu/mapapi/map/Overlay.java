/*
 * Stands in for the Baidu map SDK's Overlay: something added to the map, with the caller's extras.
 */
package com.baidu.mapapi.map;

import android.os.Bundle;

public abstract class Overlay {

    Bundle extraInfo;

    public Bundle getExtraInfo() {
        return extraInfo;
    }
}
