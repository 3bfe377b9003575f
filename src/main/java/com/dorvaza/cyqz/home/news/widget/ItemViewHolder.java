/*
 * Holds the title, image, bounty and date views of one single-image news row for a RecyclerView
 * adapter.
 */
package com.dorvaza.cyqz.home.news.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvaza.cyqz.R;
import com.dorvaza.cyqz.home.news.NewsItemListener;

public class ItemViewHolder extends RecyclerView.ViewHolder {

  @BindView(R.id.news_img) public ImageView mNewsImg;

  @BindView(R.id.title) public TextView mTitle;

  @BindView(R.id.bounty) public TextView mBounty;

  @BindView(R.id.date) public TextView mData;

  public ItemViewHolder(View itemView, NewsItemListener listener) {
    super(itemView);
    // The four @BindView fields stay null until this bind runs.
    ButterKnife.bind(this, itemView);
    // The holder goes into the row's tag because the click listener hands NewsItemListener only
    // the view, and the tag is how it gets back to this holder.
    itemView.setTag(this);
    itemView.setOnClickListener(new ItemClickListener(this, listener));
  }
}
