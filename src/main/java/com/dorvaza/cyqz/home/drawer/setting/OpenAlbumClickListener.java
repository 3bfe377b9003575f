/*
 * Forwards each click to the settings activity's openAlbum, whichever view was clicked.
 */
package com.dorvaza.cyqz.home.drawer.setting;

import android.view.View;

class OpenAlbumClickListener implements View.OnClickListener {
	final MySettingsActivity activity;

	OpenAlbumClickListener(MySettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.openAlbum();
	}
}
