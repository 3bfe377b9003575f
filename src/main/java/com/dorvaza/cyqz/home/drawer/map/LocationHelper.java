/*
 * Wraps a location client. The constructor creates it on the application context, registers a
 * LocationReceiver and applies fixed options. start begins locating and notifies the callback; the
 * receiver later stores each fix in lastLocation and reports it to the same callback; stop ends
 * locating. Set the callback before start, or onLocateStart is skipped.
 */
package com.dorvaza.cyqz.home.drawer.map;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.LocationClientOption.LocationMode;
import com.baidu.mapapi.utils.route.BaiduMapRoutePlan;

public class LocationHelper {

    public LocationClient locationClient;
    public LocationReceiver locationReceiver;

    private LocationMode locationMode = LocationMode.Hight_Accuracy;
    private String coordType = "bd09ll";
    private Context context;

    public LocationCallback callback;

    /**
     * Written by LocationReceiver on every fix, whatever its type.
     */
    BDLocation lastLocation;

    static final String TAG = LocationHelper.class.getSimpleName();

    public LocationHelper(Context context) {
        this.context = context;

        locationClient = new LocationClient(context.getApplicationContext());

        locationReceiver = new LocationReceiver(this);
        locationClient.registerLocationListener(locationReceiver);
        configureOption();
    }

    public void setCallback(LocationCallback callback) {
        this.callback = callback;
    }

    private void configureOption() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(locationMode);
        option.setCoorType(coordType);
        // Address, location description and nearby POI list are all requested along with each fix.
        option.setIsNeedAddress(true);
        option.setAddrType("all");
        option.setIsNeedLocationDescribe(true);
        option.setOpenGps(true);
        option.setLocationNotify(true);
        option.setIgnoreKillProcess(true);
        option.setEnableSimulateGps(false);
        option.setIsNeedLocationPoiList(true);

        locationClient.setLocOption(option);
    }

    public void start() {
        locationClient.start();

        if (callback != null)
            callback.onLocateStart();
    }

    public void stop() {
        locationClient.stop();

        // Also ends any route planning started through the map SDK with this context.
        BaiduMapRoutePlan.finish(context);
    }


}
