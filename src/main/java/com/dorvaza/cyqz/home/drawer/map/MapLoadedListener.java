/*
 * Registered as the map's loaded callback but does nothing when the map finishes loading.
 */
package com.dorvaza.cyqz.home.drawer.map;

import com.baidu.mapapi.map.BaiduMap;

class MapLoadedListener implements BaiduMap.OnMapLoadedCallback {

    final MapNearbyActivity activity;

    MapLoadedListener(MapNearbyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMapLoaded() {

    }
}
