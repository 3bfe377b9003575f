/*
 * Clears the comment input whenever the dialog it is attached to is dismissed, by any means.
 */
package com.dorvaza.cyqz.details.widget;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnDismissListener {
    final DetailsActivity activity;

    DialogDismissListener(DetailsActivity activity) {
        this.activity = activity;
    }

    @Override public void onDismiss(DialogInterface dialog) {
        activity.clearCommentInput();
    }
}
