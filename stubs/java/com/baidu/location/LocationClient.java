/*
 * Stands in for the Baidu location SDK's LocationClient (a device). The position comes from a
 * setting: the system properties cyqz.location.latitude / cyqz.location.longitude (bd09ll;
 * default a street corner near the seed police stations of stubs/data/places.json) and
 * cyqz.location.address (default: the address of the nearest place there). start() gives one
 * network fix to the registered listeners, later on the main thread as the real client does;
 * start() on a started client does nothing, stop() drops a fix not yet given.
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.Places;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable fix = new Runnable() {
        @Override
        public void run() {
            BDLocation location = new BDLocation();
            location.locType = BDLocation.TypeNetWorkLocation;
            location.latitude = Double.parseDouble(System.getProperty("cyqz.location.latitude", "30.2592"));
            location.longitude = Double.parseDouble(System.getProperty("cyqz.location.longitude", "120.1713"));
            location.radius = 30f;
            if (option.needAddress) {
                Places.Place place = Places.nearest(new LatLng(location.latitude, location.longitude));
                if (place != null) {
                    location.district = place.district;
                    location.street = place.street;
                    location.streetNumber = place.streetNumber;
                }
                location.addrStr = System.getProperty("cyqz.location.address",
                        place == null ? null : place.address());
            }
            for (BDLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
        }
    };

    /**
     * The context is ignored here. The real client uses it to bind its location service.
     */
    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        if (!started) {
            started = true;
            handler.post(fix);
        }
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(fix);
    }
}
