/*
 * Receives the start, success and failure events that LocationHelper and LocationReceiver report.
 */
package com.dorvaza.cyqz.home.drawer.map;

import com.baidu.location.BDLocation;

public interface LocationCallback {
    public void onLocateSuccess(BDLocation location);

    public void onLocateStart();

    public void onLocateFail();
}
