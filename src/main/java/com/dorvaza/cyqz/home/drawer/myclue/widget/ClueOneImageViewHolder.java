/*
 * Holds the name and single image views of a one-image clue row, on top of the shared views
 * ClueViewHolder finds. It runs after the superclass constructor, so the tag and listener set here
 * replace those.
 */
package com.dorvaza.cyqz.home.drawer.myclue.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvaza.cyqz.R;
import com.dorvaza.cyqz.home.news.NewsItemListener;

/**
 * 我的线索 单图
 */
public class ClueOneImageViewHolder extends ClueViewHolder {
    public TextView nameView;
    public ImageView imageView;

    public ClueOneImageViewHolder(View itemView, NewsItemListener listener) {
        super(itemView, listener);

        nameView = (TextView) itemView.findViewById(R.id.clue_volumeView);
        imageView = (ImageView) itemView.findViewById(R.id.clue_image);

        // The tag stays this holder; MyClueAdapter.getPosition casts it back to find the row's
        // position.
        itemView.setTag(this);
        itemView.setOnClickListener(new ClueOneImageClickListener(this, listener));

    }

}
