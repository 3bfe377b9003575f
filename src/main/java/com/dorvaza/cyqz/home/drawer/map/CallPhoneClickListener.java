/*
 * Handles a tap on the phone line of a place popup: dials the place's number when it has one, then
 * closes the popup either way.
 */
package com.dorvaza.cyqz.home.drawer.map;

import android.text.TextUtils;
import android.view.View;

import com.baidu.mapapi.search.core.PoiInfo;
import com.dorvaza.cyqz.common.StorageUtils;

class CallPhoneClickListener implements View.OnClickListener {
    final MapNearbyActivity activity;
    final PoiInfo poiInfo;

    CallPhoneClickListener(MapNearbyActivity activity, PoiInfo poiInfo) {
        this.activity = activity;
        this.poiInfo = poiInfo;
    }

    @Override
    public void onClick(View view) {
        if (!TextUtils.isEmpty(poiInfo.phoneNum))
            StorageUtils.dialPhone(activity.context, poiInfo.phoneNum);

        // popupWindow was assigned in showPoiPopup just before this listener was attached.
        activity.popupWindow.dismiss();
    }
}
