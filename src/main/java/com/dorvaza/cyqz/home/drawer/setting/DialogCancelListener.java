/*
 * Dismisses whichever dialog reports the cancel, acting on the dialog passed to onCancel rather
 * than on a dialog held by the activity.
 */
package com.dorvaza.cyqz.home.drawer.setting;

import android.content.DialogInterface;

/**
 * Dismisses the dialog when it is cancelled
 */
class DialogCancelListener implements DialogInterface.OnCancelListener {
	final MySettingsActivity activity;

	DialogCancelListener(MySettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		dialog.dismiss();
	}
}
