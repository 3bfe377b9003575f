/*
 * Click listener for one-image clue rows: onClick hands the clicked row view to the
 * NewsItemListener, which MyClueActivity resolves back to an item.
 */
package com.dorvaza.cyqz.home.drawer.myclue.widget;

import android.view.View;

import com.dorvaza.cyqz.home.news.NewsItemListener;

class ClueOneImageClickListener implements View.OnClickListener {

    final ClueOneImageViewHolder viewHolder;
    final NewsItemListener listener;

    ClueOneImageClickListener(ClueOneImageViewHolder viewHolder, NewsItemListener listener) {
        super();
        this.viewHolder = viewHolder;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        listener.onItemClick(v);
    }
}
