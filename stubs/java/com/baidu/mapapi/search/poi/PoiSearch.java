/*
 * Stands in for the Baidu search SDK's PoiSearch (a server): a nearby search over the places of
 * stubs/data/places.json by keyword and distance. The result reaches the listener later on the
 * main thread, as the real search's answer does; RESULT_NOT_FOUND when nothing is in range.
 */
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.Places;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    /** Ends the search: no result reaches the listener any more. */
    public void destroy() {
        listener = null;
    }

    public boolean searchNearby(final PoiNearbySearchOption option) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                PoiResult result = new PoiResult();
                List<Places.Place> found = Places.near(option.location, option.keyword, option.radius);
                if (found.isEmpty()) {
                    result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
                } else {
                    result.pois = new ArrayList<>();
                    for (Places.Place place : found.subList(0, Math.min(found.size(), option.pageCapacity))) {
                        PoiInfo info = new PoiInfo();
                        info.name = place.name;
                        info.address = place.address();
                        info.phoneNum = place.phone;
                        info.location = place.location();
                        result.pois.add(info);
                    }
                }
                if (listener != null) {
                    listener.onGetPoiResult(result);
                }
            }
        });
        return true;
    }
}
