/*
 * Forwards a click on a single-image news row to the NewsItemListener with the clicked view, whose
 * tag ItemViewHolder sets to the holder.
 */
package com.dorvaza.cyqz.home.news.widget;

import android.view.View;

import com.dorvaza.cyqz.home.news.NewsItemListener;

class ItemClickListener implements View.OnClickListener
{
    final ItemViewHolder holder;

    final NewsItemListener listener;

    ItemClickListener(ItemViewHolder holder, NewsItemListener listener)
    {
        this.holder = holder;
        this.listener = listener;
    }

    @Override public void onClick(View v)
    {
        listener.onItemClick(v);
    }
}
