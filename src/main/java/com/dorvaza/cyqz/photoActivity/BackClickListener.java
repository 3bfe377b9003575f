/*
 * Toolbar navigation handler; a click runs the preview activity's back handling, which returns the
 * album list as result.
 */
package com.dorvaza.cyqz.photoActivity;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final PreviewActivity activity;

    BackClickListener(PreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
