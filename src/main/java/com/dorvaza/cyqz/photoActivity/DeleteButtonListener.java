package com.dorvaza.cyqz.photoActivity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debouncing drops rapid repeat clicks, so one tap opens only one dialog.
 */
class DeleteButtonListener extends DebouncingOnClickListener {
    final PreviewActivity$$ViewBinder T;
    final PreviewActivity activity;

    DeleteButtonListener(PreviewActivity$$ViewBinder T, PreviewActivity activity) {
        this.T = T;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onDelete();
    }
}
