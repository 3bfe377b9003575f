/*
 * Sends a click on a followed-case row to the shared NewsItemListener, passing the clicked view so
 * the receiver can work out which row it was.
 */
package com.dorvaza.cyqz.home.drawer.myconcern.widget;

import android.view.View;

import com.dorvaza.cyqz.home.news.NewsItemListener;

class MyConcernClickListener implements View.OnClickListener {

    final MyConcernHolder holder;
    final NewsItemListener callback;

    MyConcernClickListener(MyConcernHolder holder, NewsItemListener callback) {
        this.holder = holder;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        callback.onItemClick(v);
    }
}
