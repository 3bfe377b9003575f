/*
 * Closes the details activity when the attached view is clicked.
 */
package com.dorvaza.cyqz.details.widget;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final DetailsActivity activity;

    FinishClickListener(DetailsActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(View view) {
        activity.finish();
    }
}
