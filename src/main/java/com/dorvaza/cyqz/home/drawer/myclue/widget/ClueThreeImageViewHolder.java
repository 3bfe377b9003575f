/*
 * Holds the name view and three grid image views of a multi-image clue row, besides the shared
 * views ClueViewHolder finds. The superclass constructor runs first, so the tag and click listener
 * set here replace those. The tag is still this holder, which MyClueAdapter.getPosition reads
 * back.
 */
package com.dorvaza.cyqz.home.drawer.myclue.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvaza.cyqz.R;
import com.dorvaza.cyqz.home.news.NewsItemListener;

/**
 * 我的线索 多图
 */
public class ClueThreeImageViewHolder extends ClueViewHolder {
    public TextView nameView;
    public ImageView firstImageView;
    public ImageView secondImageView;
    public ImageView thirdImageView;

    public ClueThreeImageViewHolder(View itemView, NewsItemListener listener) {
        super(itemView, listener);

        nameView = (TextView) itemView.findViewById(R.id.clue_volumeView);
        firstImageView = (ImageView) itemView.findViewById(R.id.clue_first_image);
        secondImageView = (ImageView) itemView.findViewById(R.id.clue_second_image);
        thirdImageView = (ImageView) itemView.findViewById(R.id.clue_third_image);

        itemView.setTag(this);
        itemView.setOnClickListener(new ClueThreeImageClickListener(this, listener));

    }

}
