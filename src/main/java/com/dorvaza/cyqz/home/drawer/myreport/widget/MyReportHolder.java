/*
 * Holds the views of a single-thumbnail report row, found by id once when the row is created, for
 * MyReportAdapter to fill with title, date, media and location. The constructor tags the item view
 * with the holder and sends taps through a click listener to the given NewsItemListener.
 */
package com.dorvaza.cyqz.home.drawer.myreport.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorvaza.cyqz.R;
import com.dorvaza.cyqz.home.news.NewsItemListener;

public class MyReportHolder extends RecyclerView.ViewHolder {

    public RelativeLayout layout;

    public TextView titleText;

    public TextView dateText;

    public ImageView thumbImage;

    public ImageView gpsIcon;
    public ImageView videoIcon;

    public TextView addressText;

    public MyReportHolder(View itemView, NewsItemListener callback) {
        super(itemView);

        layout = (RelativeLayout) itemView.findViewById(R.id.case_item_layout);
        // The thumbnail field is bound to the view with id case_icon_image, not a thumb id.
        thumbImage = (ImageView) itemView.findViewById(R.id.case_icon_image);
        videoIcon = (ImageView) itemView.findViewById(R.id.video_icon);
        addressText = (TextView) itemView.findViewById(R.id.case_address_text);
        dateText = (TextView) itemView.findViewById(R.id.case_date_tv);
        gpsIcon = (ImageView) itemView.findViewById(R.id.case_gps_image);
        titleText = (TextView) itemView.findViewById(R.id.case_title_tv);

        // Tag the view holder.
        itemView.setTag(this);
        itemView.setOnClickListener(new MyReportClickListener(this, callback));
    }
}
