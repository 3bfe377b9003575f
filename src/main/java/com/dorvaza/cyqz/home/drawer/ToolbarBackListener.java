/*
 * Closes the owning activity when the toolbar's navigation icon is tapped.
 */
package com.dorvaza.cyqz.home.drawer;

import android.view.View;

class ToolbarBackListener implements View.OnClickListener {

    final BaseDrawerItemActivity activity;

    ToolbarBackListener(BaseDrawerItemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
