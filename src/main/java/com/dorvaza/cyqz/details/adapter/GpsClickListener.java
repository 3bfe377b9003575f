/*
 * Click handler set on each comment row's location text, keeping a reference to the comments
 * adapter.
 */
package com.dorvaza.cyqz.details.adapter;

import android.view.View;

class GpsClickListener implements View.OnClickListener{

    final AllCommentsAdapter adapter;

    GpsClickListener(AllCommentsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {

    }
}
