/*
 * Holds the views of a news row with a title, three case images, a date and a bounty, for a
 * RecyclerView adapter. It works the same way as ItemViewHolder apart from the extra images.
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

public class MultiImageHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.title) public TextView mTitle;
    @BindView(R.id.case_img_one) public ImageView mCaseImgOne;
    @BindView(R.id.case_img_two) public ImageView mCaseImgTwo;
    @BindView(R.id.case_img_three) public ImageView mCaseImgThree;
    @BindView(R.id.date) public TextView mData;
    @BindView(R.id.bounty) public TextView mBounty;

    public MultiImageHolder(View itemView, NewsItemListener listener) {
        super(itemView);
        // The six fields stay null until this bind runs.
        ButterKnife.bind(this, itemView);
        // The holder is kept in the tag because MultiImageClickListener passes only the view on to
        // NewsItemListener.
        itemView.setTag(this);
        itemView.setOnClickListener(new MultiImageClickListener(this, listener));
    }
}
