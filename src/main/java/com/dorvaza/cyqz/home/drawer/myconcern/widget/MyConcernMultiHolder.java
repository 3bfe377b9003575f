/*
 * Holds the views of a followed-case row that shows a cover plus three grid images, found by id
 * once per created row. Like the single-image holder, it tags the item view with itself and sends
 * taps through a click listener to the given NewsItemListener.
 */
package com.dorvaza.cyqz.home.drawer.myconcern.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorvaza.cyqz.R;
import com.dorvaza.cyqz.home.news.NewsItemListener;

public class MyConcernMultiHolder extends RecyclerView.ViewHolder {

    public RelativeLayout layout;

    public ImageView coverImage;

    public TextView statusText;

    public TextView titleText;

    public ImageView image1;
    public ImageView image2;
    public ImageView image3;



    public MyConcernMultiHolder(View itemView, NewsItemListener callback) {
        super(itemView);

        layout = (RelativeLayout) itemView.findViewById(R.id.case_item_layout);
        // The cover uses the same view id as the thumbnail in the single-image row.
        coverImage = (ImageView) itemView.findViewById(R.id.case_thumb_image);
        statusText = (TextView) itemView.findViewById(R.id.case_status_text);
        titleText = (TextView) itemView.findViewById(R.id.case_title_text);

        image1 = (ImageView) itemView.findViewById(R.id.case_image1);
        image2 = (ImageView) itemView.findViewById(R.id.case_image2);
        image3 = (ImageView) itemView.findViewById(R.id.case_image3);

        // Tag the view holder.
        itemView.setTag(this);
        itemView.setOnClickListener(new MyConcernMultiClickListener(this, callback));
    }
}
