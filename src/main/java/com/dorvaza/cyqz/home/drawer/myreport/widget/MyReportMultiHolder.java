/*
 * Holds the views of a report row with three image slots, found by id once when the row is
 * created. MyReportAdapter puts a video preview or the first image in image1 and further images in
 * image2 and image3, and toggles the video icon, location pin and address views. The constructor
 * tags the item view with the holder and sends taps to the given NewsItemListener.
 */
package com.dorvaza.cyqz.home.drawer.myreport.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorvaza.cyqz.R;
import com.dorvaza.cyqz.home.news.NewsItemListener;

public class MyReportMultiHolder extends RecyclerView.ViewHolder {

    public RelativeLayout layout;

    public TextView titleText;

    public TextView dateText;

    public ImageView image1;
    public ImageView image2;
    public ImageView image3;

    public ImageView gpsIcon;
    public ImageView videoIcon;


    public TextView addressText;

    public MyReportMultiHolder(View itemView, NewsItemListener callback) {
        super(itemView);

        layout = (RelativeLayout) itemView.findViewById(R.id.case_item_layout);
        titleText = (TextView) itemView.findViewById(R.id.case_title_text);

        // Slots run left to right; image1 is the slot a video preview uses.
        image1 = (ImageView) itemView.findViewById(R.id.case_image1);
        image2 = (ImageView) itemView.findViewById(R.id.case_image2);
        image3 = (ImageView) itemView.findViewById(R.id.case_image3);

        videoIcon = (ImageView) itemView.findViewById(R.id.video_icon);
        addressText = (TextView) itemView.findViewById(R.id.case_address_text);
        gpsIcon = (ImageView) itemView.findViewById(R.id.case_gps_image);
        dateText = (TextView) itemView.findViewById(R.id.case_date_tv);

        // Tag the view holder.
        itemView.setTag(this);
        itemView.setOnClickListener(new MyReportMultiClickListener(this, callback));
    }
}
