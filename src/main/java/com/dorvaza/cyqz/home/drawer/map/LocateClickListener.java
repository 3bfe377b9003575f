/*
 * Recentres the map on the last known fix when the locate button is tapped, or restarts locating
 * when there is none yet.
 */
package com.dorvaza.cyqz.home.drawer.map;

import android.view.View;

class LocateClickListener implements View.OnClickListener {

    final MapNearbyActivity activity;

    LocateClickListener(MapNearbyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.currentLocation != null) {
            // Zoom 0 lies outside 3..20, so animateToLocation only pans and keeps the current
            // zoom.
            activity.animateToLocation(activity.currentLocation.getLatitude(),
                    activity.currentLocation.getLongitude(), 0);
        } else {
            activity.locationHelper.start();
        }
    }
}
