/*
 * Sends a click on a three-slot report row to the shared NewsItemListener, passing the clicked
 * view so the receiver can find the row.
 */
package com.dorvaza.cyqz.home.drawer.myreport.widget;

import android.view.View;

import com.dorvaza.cyqz.home.news.NewsItemListener;

class MyReportMultiClickListener implements View.OnClickListener {

    final MyReportMultiHolder holder;
    final NewsItemListener callback;

    MyReportMultiClickListener(MyReportMultiHolder holder, NewsItemListener callback) {
        this.holder = holder;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        callback.onItemClick(v);
    }
}
