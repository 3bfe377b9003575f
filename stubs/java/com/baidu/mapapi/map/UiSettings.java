/*
 * Stands in for the Baidu map SDK's UiSettings: which gestures the map answers. The stand-in map
 * only knows one gesture, dragging (scroll); the other switches are kept.
 */
package com.baidu.mapapi.map;

public class UiSettings {

    boolean compass;
    boolean scroll = true;
    boolean zoom = true;
    boolean rotate = true;
    boolean overlooking = true;

    UiSettings() {
    }

    public void setCompassEnabled(boolean enabled) {
        compass = enabled;
    }

    public void setAllGesturesEnabled(boolean enabled) {
        scroll = zoom = rotate = overlooking = enabled;
    }

    public void setOverlookingGesturesEnabled(boolean enabled) {
        overlooking = enabled;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        rotate = enabled;
    }

    public void setScrollGesturesEnabled(boolean enabled) {
        scroll = enabled;
    }

    public void setZoomGesturesEnabled(boolean enabled) {
        zoom = enabled;
    }
}
