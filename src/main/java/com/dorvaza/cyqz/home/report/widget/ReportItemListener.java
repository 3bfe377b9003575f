package com.dorvaza.cyqz.home.report.widget;

import android.view.View;

import com.dorvaza.cyqz.details.ItemClickListener;

/**
 * Passes a click on a video cell to the activity.
 */
class ReportItemListener implements ItemClickListener {
    final ReportEditActivity activity;

    ReportItemListener(ReportEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view) {
        // The clicked cell's view is handed on unchanged; the activity decides which cell it was.
        activity.onVideoItemClick(view);
    }
}
