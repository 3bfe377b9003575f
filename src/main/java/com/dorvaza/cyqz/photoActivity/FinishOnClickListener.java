/*
 * Click handler that finishes the photo viewer activity, closing that screen when the bound view
 * is tapped.
 */
package com.dorvaza.cyqz.photoActivity;

import android.view.View;

class FinishOnClickListener implements View.OnClickListener {
    final PhotoViewActivity activity;

    FinishOnClickListener(PhotoViewActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(View v) {
        activity.finish();
    }
}
