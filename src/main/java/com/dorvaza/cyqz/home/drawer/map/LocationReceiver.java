/*
 * Receives each fix from the location client, keeps it on the helper, logs its type and turns it
 * into a success or failure call on the helper's callback, skipping the call when no callback is
 * set.
 */
package com.dorvaza.cyqz.home.drawer.map;

import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

public class LocationReceiver implements BDLocationListener {

    final LocationHelper helper;

    public LocationReceiver(LocationHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {

        helper.lastLocation = location;

        Log.i(LocationHelper.TAG, "onReceiveLocation -> error code = " + location.getLocType());

        // Three type values count as success; every other type ends in onLocateFail, since the
        // error branch and the final else do the same thing.
        if (location.getLocType() == BDLocation.TypeGpsLocation
                || location.getLocType() == BDLocation.TypeNetWorkLocation
                || location.getLocType() == 66) {
            if (helper.callback != null)
                helper.callback.onLocateSuccess(location);
        } else if (location.getLocType() == BDLocation.TypeServerError
                || location.getLocType() == BDLocation.TypeNetWorkException
                || location.getLocType() == BDLocation.TypeCriteriaException) {
            if (helper.callback != null)
                helper.callback.onLocateFail();
        } else {
            if (helper.callback != null)
                helper.callback.onLocateFail();
        }
    }


}
