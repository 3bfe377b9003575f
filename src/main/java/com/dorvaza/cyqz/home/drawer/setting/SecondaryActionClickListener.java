package com.dorvaza.cyqz.home.drawer.setting;

import android.view.View;

/**
 * Click listener that opens the camera
 */
class SecondaryActionClickListener implements View.OnClickListener {
	/**
	 * Lets the user take an avatar photo with the camera.
	 */
	final MySettingsActivity activity;

	SecondaryActionClickListener(MySettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.openCamera();
	}
}
