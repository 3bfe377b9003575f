package com.dorvaza.cyqz.home.report.widget;

import android.view.View;
import android.widget.ImageView;

import com.dorvaza.cyqz.R;
import com.dorvaza.cyqz.details.adapter.AlbumItemBinder;
import com.dorvaza.cyqz.details.albums.MediaItem;

/**
 * Binds a cell of the video grid: type 1 is the add-video cell, type 2 a frame of the video.
 */
class ReportThumbBinder implements AlbumItemBinder {
    final ReportEditActivity activity;

    ReportThumbBinder(ReportEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void bindItem(View view, int type, MediaItem item) {
        // The cast throws unless every cell in this grid is an ImageView.
        ImageView imageView = (ImageView) view;
        if (type == 1) {
            imageView.setImageResource(R.drawable.report_add_video);
        } else if (type == 2) {
            // A thumbnail is made from the file on every bind. Any type other than 1 or 2 leaves
            // the cell's previous image in place.
            imageView.setImageBitmap(activity.createThumbnail(item.path));
        }
    }
}
