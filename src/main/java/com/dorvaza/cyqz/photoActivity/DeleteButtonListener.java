/*
 * Remove-button click handler installed by the view binder; the debouncing base class filters
 * repeated clicks before doClick forwards to the activity's delete prompt.
 */
package com.dorvaza.cyqz.photoActivity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DeleteButtonListener extends DebouncingOnClickListener {
    final PreviewActivity$$ViewBinder binder;
    final PreviewActivity activity;

    DeleteButtonListener(PreviewActivity$$ViewBinder binder, PreviewActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onDelete();
    }
}
