/*
 * Stands in for the Baidu map SDK's UiSettings: which gestures the map answers. The stand-in map
 * only knows one gesture, dragging (scroll); the other switches change nothing.
 */
package com.baidu.mapapi.map;

public class UiSettings {

    boolean scroll = true;

    UiSettings() {
    }

    public void setCompassEnabled(boolean enabled) {
    }

    public void setAllGesturesEnabled(boolean enabled) {
        scroll = enabled;
    }

    public void setOverlookingGesturesEnabled(boolean enabled) {
    }

    public void setRotateGesturesEnabled(boolean enabled) {
    }

    public void setScrollGesturesEnabled(boolean enabled) {
        scroll = enabled;
    }

    public void setZoomGesturesEnabled(boolean enabled) {
    }
}
