/*
 * Sends a click on a single-thumbnail report row to the shared NewsItemListener, passing the
 * clicked view so the receiver can find the row.
 */
package com.dorvaza.cyqz.home.drawer.myreport.widget;

import android.view.View;

import com.dorvaza.cyqz.home.news.NewsItemListener;

class MyReportClickListener implements View.OnClickListener {

    final MyReportHolder holder;
    final NewsItemListener callback;

    MyReportClickListener(MyReportHolder holder, NewsItemListener callback) {
        this.holder = holder;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        callback.onItemClick(v);
    }
}
