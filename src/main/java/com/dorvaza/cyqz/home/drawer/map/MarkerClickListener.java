/*
 * Handles marker taps: remembers the marker, pans to it without changing zoom, and when search
 * results exist shows the popup for the place the marker stands for.
 */
package com.dorvaza.cyqz.home.drawer.map;

import android.os.Bundle;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.search.core.PoiInfo;

class MarkerClickListener implements BaiduMap.OnMarkerClickListener {

    final MapNearbyActivity activity;

    MarkerClickListener(MapNearbyActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        activity.selectedMarker = marker;

        activity.animateToLocation(activity.selectedMarker.getPosition().latitude,
                activity.selectedMarker.getPosition().longitude, 0);

        if (activity.poiList != null && activity.poiList.size() > 0) {

            Bundle bundle = activity.selectedMarker.getExtraInfo();
            // The index was stored when onGetPoiResult built the marker, e.g. the third result's
            // marker holds 2 and maps to poiList.get(2).
            int index = bundle.getInt("Index");
            PoiInfo poiInfo = activity.poiList.get(index);
            activity.showPoiPopup(activity.rootLayout, poiInfo);
        }

        return false;
    }
}
