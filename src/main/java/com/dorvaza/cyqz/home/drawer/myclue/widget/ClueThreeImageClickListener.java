/*
 * Click listener for three-image clue rows: onClick hands the clicked row view to the
 * NewsItemListener, which MyClueActivity resolves back to an item.
 */
package com.dorvaza.cyqz.home.drawer.myclue.widget;

import android.view.View;

import com.dorvaza.cyqz.home.news.NewsItemListener;

class ClueThreeImageClickListener implements View.OnClickListener {

    final ClueThreeImageViewHolder viewHolder;
    final NewsItemListener listener;

    ClueThreeImageClickListener(ClueThreeImageViewHolder viewHolder, NewsItemListener listener) {
        super();
        this.viewHolder = viewHolder;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        listener.onItemClick(v);
    }
}
