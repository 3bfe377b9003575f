/*
 * Stands in for the Baidu map SDK's Marker: an icon standing at a position, its bottom centre on
 * the point.
 */
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public final class Marker extends Overlay {

    private final LatLng position;
    private final BitmapDescriptor icon;

    Marker(LatLng position, BitmapDescriptor icon) {
        this.position = position;
        this.icon = icon;
    }

    public LatLng getPosition() {
        return position;
    }

    /** Whether the screen point (x, y) falls on the icon when the position is at the anchor. */
    boolean covers(Point anchor, float x, float y) {
        int w = icon.getBitmap().getWidth();
        int h = icon.getBitmap().getHeight();
        return x >= anchor.x - w / 2f && x <= anchor.x + w / 2f && y >= anchor.y - h && y <= anchor.y;
    }
}
