/*
 * Sends a click on a multi-image followed-case row to the shared NewsItemListener, passing the
 * clicked view so the receiver can find the row.
 */
package com.dorvaza.cyqz.home.drawer.myconcern.widget;

import android.view.View;

import com.dorvaza.cyqz.home.news.NewsItemListener;

class MyConcernMultiClickListener implements View.OnClickListener {

    final MyConcernMultiHolder holder;
    final NewsItemListener callback;

    MyConcernMultiClickListener(MyConcernMultiHolder holder, NewsItemListener callback) {
        this.holder = holder;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        callback.onItemClick(v);
    }
}
