package com.dorvaza.cyqz.details.adapter;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.dorvaza.cyqz.entity.CommentEntity.CommentInfo;

/**
 * Stores the resolved address on the comment so the next bind shows it without another lookup.
 */
class AddressResolveListener implements OnGetGeoCoderResultListener{

    final CommentInfo info;
    final AllCommentsAdapter adapter;

    AddressResolveListener(AllCommentsAdapter adapter, CommentInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        // Failed or null results are ignored, leaving the address empty so a later bind retries.
        if (null != reverseGeoCodeResult && reverseGeoCodeResult.error == SearchResult.ERRORNO.NO_ERROR) {
            info.setmAddress(reverseGeoCodeResult.getAddress());
            adapter.notifyDataSetChanged();
        }
    }
}
