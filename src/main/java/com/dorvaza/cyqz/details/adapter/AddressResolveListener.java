/*
 * Receives the reverse-geocode result for one comment's coordinates; AllCommentsAdapter.bindHolder
 * creates it with a new GeoCoder for each lookup.
 */
package com.dorvaza.cyqz.details.adapter;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.dorvaza.cyqz.entity.CommentEntity.CommentInfo;

/**
 * Stores the resolved address on the comment so the next bind shows it without another lookup,
 * then ends the lookup's GeoCoder.
 */
class AddressResolveListener implements OnGetGeoCoderResultListener{

    final CommentInfo info;
    final AllCommentsAdapter adapter;
    final GeoCoder geoCoder;

    AddressResolveListener(AllCommentsAdapter adapter, CommentInfo info, GeoCoder geoCoder) {
        this.adapter = adapter;
        this.info = info;
        this.geoCoder = geoCoder;
    }

    /**
     * The adapter only starts reverse lookups, so this forward-geocode callback has nothing to
     * handle.
     */
    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        // The GeoCoder is destroyed before the result is checked, so it is released on failure as
        // well as on success.
        geoCoder.destroy();
        if (null != reverseGeoCodeResult && reverseGeoCodeResult.error == SearchResult.ERRORNO.NO_ERROR) {
            // On a null or failed result the address stays empty, and the next bind of this
            // comment starts a new lookup.
            info.setmAddress(reverseGeoCodeResult.getAddress());
            adapter.notifyDataSetChanged();
        }
    }
}
