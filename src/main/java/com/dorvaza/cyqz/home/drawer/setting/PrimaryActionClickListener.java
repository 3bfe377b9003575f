package com.dorvaza.cyqz.home.drawer.setting;

import android.view.View;

/**
 * Opens the album to pick a new avatar.
 */
class PrimaryActionClickListener implements View.OnClickListener {
	final MySettingsActivity activity;

	PrimaryActionClickListener(MySettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.openAlbum();
	}
}
