/*
 * Forwards a click on a three-image news row to the NewsItemListener with the clicked view, whose
 * tag MultiImageHolder sets to the holder.
 */
package com.dorvaza.cyqz.home.news.widget;

import android.view.View;

import com.dorvaza.cyqz.home.news.NewsItemListener;

class MultiImageClickListener implements View.OnClickListener
{
    final MultiImageHolder holder;

    final NewsItemListener listener;

    MultiImageClickListener(MultiImageHolder holder, NewsItemListener listener)
    {
        this.holder = holder;
        this.listener = listener;
    }

    @Override public void onClick(View v)
    {
        listener.onItemClick(v);
    }
}
