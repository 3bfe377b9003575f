/*
 * On click, opens an action popup built from the share popup layout over the activity's main
 * layout, then attaches the activity to it.
 */
package com.dorvaza.cyqz.details.widget;

import android.view.View;

import com.dorvaza.cyqz.R;
import com.dorvaza.cyqz.customview.ActionPopup;

class ReportClickListener implements View.OnClickListener {
    final DetailsActivity activity;

    ReportClickListener(DetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ActionPopup popup = new ActionPopup(activity.activity, activity.mMainLayout, R.layout.share_popup_layout);
        popup.show();
        popup.attachActivity(activity.activity);
    }
}
