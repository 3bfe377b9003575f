/*
 * Forwards each click to the settings activity's openCamera, so one instance can serve any number
 * of views.
 */
package com.dorvaza.cyqz.home.drawer.setting;

import android.view.View;

/**
 * Click listener that opens the camera
 */
class OpenCameraClickListener implements View.OnClickListener {
	final MySettingsActivity activity;

	OpenCameraClickListener(MySettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.openCamera();
	}
}
