/*
 * Holds the views of one followed-case row, found by id once when the row is created so binding
 * can reuse them. The constructor also stores the holder as the item view's tag and attaches a
 * click listener that hands taps to the given NewsItemListener.
 */
package com.dorvaza.cyqz.home.drawer.myconcern.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorvaza.cyqz.R;
import com.dorvaza.cyqz.home.news.NewsItemListener;

public class MyConcernHolder extends RecyclerView.ViewHolder {

    public RelativeLayout layout;

    public TextView titleText;

    public ImageView thumbImage;

    public ImageView iconImage;

    public TextView statusText;

    public MyConcernHolder(View itemView, NewsItemListener callback) {
        super(itemView);

        layout = (RelativeLayout) itemView.findViewById(R.id.case_item_layout);
        thumbImage = (ImageView) itemView.findViewById(R.id.case_thumb_image);
        iconImage = (ImageView) itemView.findViewById(R.id.case_icon_image);
        statusText = (TextView) itemView.findViewById(R.id.case_status_text);
        titleText = (TextView) itemView.findViewById(R.id.case_title_text);

        // Tag the view holder.
        itemView.setTag(this);
        // Each holder gets its own listener, which carries the callback given at creation.
        itemView.setOnClickListener(new MyConcernClickListener(this, callback));
    }
}
