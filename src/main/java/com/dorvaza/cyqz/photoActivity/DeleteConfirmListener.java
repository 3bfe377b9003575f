/*
 * Confirm action of the delete dialog: removes the current page's item, refreshes pager and
 * counter, leaves the screen once the list is empty, then closes the dialog.
 */
package com.dorvaza.cyqz.photoActivity;

import android.view.View;

class DeleteConfirmListener implements View.OnClickListener {
    final PreviewActivity activity;

    DeleteConfirmListener(PreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.albums.remove(activity.currentPosition);
        activity.pagerAdapter.notifyDataSetChanged();
        activity.updateCounterText();
        if (activity.albums.isEmpty()) {
            activity.onBackPressed();
        }
        activity.deleteDialog.dismiss();
    }
}
