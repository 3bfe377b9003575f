/*
 * Cancel action of the delete confirmation dialog; it closes the dialog and leaves the album list
 * unchanged.
 */
package com.dorvaza.cyqz.photoActivity;

import android.view.View;

class DismissDialogListener implements View.OnClickListener {
    final PreviewActivity activity;

    DismissDialogListener(PreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.deleteDialog.dismiss();
    }
}
