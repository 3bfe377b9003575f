/*
 * Shows the comment popup whenever the attached view is clicked.
 */
package com.dorvaza.cyqz.details.widget;

import android.view.View;

class ToggleClickListener implements View.OnClickListener {
    final DetailsActivity activity;

    ToggleClickListener(DetailsActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(View view) {
        activity.showCommentPopup();
    }
}
