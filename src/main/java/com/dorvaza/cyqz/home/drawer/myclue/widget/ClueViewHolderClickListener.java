/*
 * Click listener installed by ClueViewHolder: onClick hands the clicked row view to the
 * NewsItemListener, which maps it back to an item.
 */
package com.dorvaza.cyqz.home.drawer.myclue.widget;

import android.view.View;

import com.dorvaza.cyqz.home.news.NewsItemListener;

class ClueViewHolderClickListener implements View.OnClickListener {

    final ClueViewHolder viewHolder;
    final NewsItemListener listener;

    ClueViewHolderClickListener(ClueViewHolder viewHolder, NewsItemListener listener) {
        super();
        this.viewHolder = viewHolder;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        listener.onItemClick(v);
    }
}
